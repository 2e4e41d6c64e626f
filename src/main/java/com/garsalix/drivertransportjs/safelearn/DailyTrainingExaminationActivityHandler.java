/*
 * Runs the exam countdown shown in tv_overtime when a message with what 0 arrives. It reads the
 * exam length in minutes and any saved remaining time from the activity's private preferences,
 * then schedules a one-second TimerTask on activity.timer1 whose work is posted to the UI thread.
 * With no saved time it counts down from the full length, stops at a point derived from
 * activity.firsttime, and saves the remaining and elapsed times. With a saved time it resumes from
 * there, saves progress each tick, and shows the sign popup at zero.
 */
package com.garsalix.drivertransportjs.safelearn;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.TimerTask;

class DailyTrainingExaminationActivityHandler
        extends Handler {
    final  DailyTrainingExaminationActivity activity;

    DailyTrainingExaminationActivityHandler( DailyTrainingExaminationActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message message) {
        super.handleMessage(message);
        if (message.what != 0) {
            return;
        }
        final SharedPreferences sharedPreferences=activity.getSharedPreferences("DailyTrainingExaminationActivity", Context.MODE_PRIVATE);
        final int qpLength=sharedPreferences.getInt("qpLength",0);
        String ss=sharedPreferences.getString("format","");
        // An empty or absent "format" means no remaining time was saved, so the countdown starts
        // from the full length.
        if (ss.equals("")){
            activity.timerTask=new TimerTask() {
                SharedPreferences sp=activity.getSharedPreferences("DailyTrainingExaminationActivity", Context.MODE_PRIVATE);
                // Remaining seconds, post-decremented on each tick: with qpLength 30 the first
                // tick shows 1800 and the next shows 1799.
                int qpLengthtime=qpLength*60;

                @Override
                public void run() {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String firsttimeString=activity.getStringTime1(activity.firsttime);
                            // The stop target is the length minus activity.firsttime, recomputed
                            // on each tick. With 1800 seconds and firsttime 600 the target is
                            // 1200, which is reached on the 601st tick.
                            int firsttime1=qpLength*60-activity.firsttime;
                            String firsttime1String=activity.getStringTime1(firsttime1);
                            String sss=activity.getStringTime1(qpLengthtime--);
                            String format1=sss.split(":")[0];
                            String format2=sss.split(":")[1];
                            String format3=sss.split(":")[2];
                            activity.tv_overtime.setText(format1+"小时"+format2+"分"+format3+"秒");
                            if (sss.equals(firsttime1String)){
                                SharedPreferences.Editor et = sp.edit();
                                et.putString("format", sss);
                                et.putString("time", firsttimeString);
                                // commit writes synchronously before the popup opens, so the saved
                                // remaining and elapsed strings are already in place.
                                et.commit();//提交数据存入到xml文件中
                                activity.timerTask.cancel();
                                if (!activity.isFinishing()) {
                                    activity.showUserfirstPopwindow(firsttimeString);
                                }

                            }
                            Log.e("format",sss);
                            Log.e("firsttime1",firsttime1String);
                        }
                    });

                }
            };
            // A delay of 0 runs the first tick at once and then every 1000 ms on the timer thread,
            // which is why each tick posts its view updates through runOnUiThread.
            activity.timer1.schedule(activity.timerTask,0,1000);
        }else {
            // Parses the saved h:m:s string back to seconds, and each of its three parts must be
            // numeric. For example, "0:10:05" gives 605, and formattimecnt starts at 604, so the
            // first tick shows one second less than was saved.
            String[]ss23=ss.split(":");
            String format1=ss23[0];
            String format2=ss23[1];
            String format3=ss23[2];
            int hour=Integer.valueOf(format1).intValue()*3600;
            int min=Integer.valueOf(format2).intValue()*60;
            int secondd=Integer.valueOf(format3).intValue()*1;
            int formattime=hour+min+secondd;
            activity.formattimecnt=formattime-1;
            activity.timerTask=new TimerTask() {
                @Override
                public void run() {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String format=activity.getStringTime1(activity.formattimecnt--);
                            String sss=format;
                            String format1=sss.split(":")[0];
                            String format2=sss.split(":")[1];
                            String format3=sss.split(":")[2];
                            activity.tv_overtime.setText(format1+"小时"+format2+"分"+format3+"秒");
                            int qpLengthtime=sharedPreferences.getInt("qpLength", 0)*60;
                            String[] aaa=sss.split(":");
                            String aa=aaa[0];
                            String bb=aaa[1];
                            String cc=aaa[2];
                            int hour=Integer.valueOf(aa).intValue()*3600;
                            int min=Integer.valueOf(bb).intValue()*60;
                            int secondd=Integer.valueOf(cc).intValue()*1;
                            int formattime=hour+min+secondd;
                            int firsttime=qpLengthtime-formattime;
                            // true once the remaining time reaches zero
                            if (qpLengthtime==firsttime) {
                                activity.timerTask.cancel();
                                activity.showUserSignPopwindow();

                            } else {
                                // Saves each displayed value so that a later run of this handler
                                // resumes from the last second shown. apply writes in the
                                // background.
                                sharedPreferences.edit().putString("format", sss).apply();
                            }
                        }
                    });
                }
            };
            activity.timer1.schedule(activity.timerTask,0,1000);

        }


    }
}
