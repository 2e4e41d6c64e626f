package com.garsalix.drivertransportjs.SubActivity;

import android.content.Context;
import android.content.DialogInterface;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.bean.CourseDetailSubjectBean;
import com.garsalix.drivertransportjs.config.AppInterfaceConfig;
import com.garsalix.drivertransportjs.utils.TiShiDialog;
import com.garsalix.drivertransportjs.view.LiumRadioGroup;
import com.squareup.picasso.Picasso;
import java.io.IOException;
import java.util.List;

/**
 * Course screen that plays media through its SurfaceHolder and MediaPlayer callbacks and lists the
 * course's multiple-choice questions for the learner to answer.
 */
public class SpecifiedLearningCourseDetailsActivity extends TwoBaseAty
        implements SurfaceHolder.Callback, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {

    private static final String TAG;

    /**
     * The preview surface is attached before startPreview, because a preview has nowhere to draw
     * without a surface. If attaching throws IOException, the error is only logged and the preview
     * is never started.
     */
    private void setStartPreview(Camera camera, SurfaceHolder holder) {
        try {
            camera.setPreviewDisplay(holder);
            // Rotates the preview by 90 degrees so it shows upright in portrait.
            camera.setDisplayOrientation(90);//预览竖屏显示
            camera.startPreview();
        } catch (IOException e) {
            Log.d(TAG, "Error starting camera preview: " + e.getMessage());
        }
    }

    /**
     * Passes vv to the main thread by way of handler, under the Bundle key "value". The receiver
     * must read that same key.
     */
    public class runn implements Runnable {
        String vv;

        public runn(String vv) {
            this.vv = vv;
        }

        @Override
        public void run() {
            //使用handler将数据以message消息发送给主线程
            Message msg = new Message();
            Bundle b = new Bundle();
            b.putString("value", this.vv);
            msg.setData(b);
            // Here the run stops; the message itself is delivered on the handler's thread.
            handler.sendMessage(msg);//将消息发给handler处理
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_specified_learning_course_details;
    }
    /**
     * Binds one question per row. It shows the stem, an optional image and up to four options, and
     * checks the pick against getRightOption.
     */
    public class SpecifiedCourseDetailSubjectApt extends CommonAdapter<CourseDetailSubjectBean.RowsBean> {
        private LiumRadioGroup radioGroup;
        private RadioButton radioButtonA;
        private RadioButton radioButtonB;
        private RadioButton radioButtonC;
        private RadioButton radioButtonD;
        private Context context;
        private final List<CourseDetailSubjectBean.RowsBean> mList;

        public SpecifiedCourseDetailSubjectApt(Context context, List<CourseDetailSubjectBean.RowsBean> data,
                                               int layoutId) {
            super(context, data, layoutId);
            this.context = context;
            this.mList = data;
        }

        @Override
        public void convert(ViewHolder myView, final CourseDetailSubjectBean.RowsBean item, final int position) {
            TextView textView = myView.getView(R.id.tv_course2);
            final ImageView img_course_item = myView.getView(R.id.img_course_item);
            // Numbering is one-based: position 0 shows as "1. " followed by the description.
            textView.setText(position + 1 + ". " + mList.get(position).getQuestionDesc());
            // A null url hides the image. Each row sets visibility both ways, so a reused row
            // never keeps the last question's image state.
            if(mList.get(position).getUrl()==null){
                img_course_item.setVisibility(View.GONE);
            }else {
                img_course_item.setVisibility(View.VISIBLE);
                // Urls containing "aliyuncs.com" are loaded as they are. Any other url is first
                // passed through AppInterfaceConfig.getRequestUrl. no_data2 shows while the image
                // loads.
                if(  mList.get(position).getUrl().contains("aliyuncs.com")){
                    Picasso.with(context).load(Uri.parse(mList.get(position).getUrl())).placeholder(R.mipmap.no_data2).into(img_course_item);
                }else {
                    Picasso.with(context).load(Uri.parse(AppInterfaceConfig.getRequestUrl(mList.get(position).getUrl()))).placeholder(R.mipmap.no_data2).into(img_course_item);
                }
            }
            radioGroup = myView.getView(R.id.course_rg);
            radioButtonA = (RadioButton) radioGroup.findViewById(R.id.radioButton_course);
            radioButtonB = (RadioButton) radioGroup.findViewById(R.id.radioButton_course1);
            radioButtonC = (RadioButton) radioGroup.findViewById(R.id.radioButton_course2);
            radioButtonD = (RadioButton) radioGroup.findViewById(R.id.radioButton_course3);
            // A null option hides its button, so a question can show fewer than four choices. The
            // letter prefix here is only display text and plays no part in grading.
            if (mList.get(position).getOptionA() == null) {
                radioButtonA.setVisibility(View.GONE);
            } else {
                radioButtonA.setVisibility(View.VISIBLE);
                radioButtonA.setText("A." + mList.get(position).getOptionA());
            }

            if (mList.get(position).getOptionB() == null) {
                radioButtonB.setVisibility(View.GONE);
            } else {
                radioButtonB.setVisibility(View.VISIBLE);
                radioButtonB.setText("B." + mList.get(position).getOptionB());
            }

            if (mList.get(position).getOptionC() == null) {
                radioButtonC.setVisibility(View.GONE);
            } else {
                radioButtonC.setVisibility(View.VISIBLE);
                radioButtonC.setText("C." + mList.get(position).getOptionC());
            }

            if (mList.get(position).getOptionD() == null) {
                radioButtonD.setVisibility(View.GONE);
            } else {
                radioButtonD.setVisibility(View.VISIBLE);
                radioButtonD.setText("D." + mList.get(position).getOptionD());
            }
            // Any check marks the item as answered through setSelect(true). setLOOP then records
            // whether the pick was right.
            radioGroup.setOnCheckedChangeListener(new LiumRadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(LiumRadioGroup liumRadioGroup, int i) {
                    item.setSelect(true);
                    switch (i) {
                        case R.id.radioButton_course:
                            String selectACont = radioButtonA.getText().toString();
                            // Grading compares getRightOption with the single capital letter "A",
                            // "B", "C" or "D". Any other value, null included, counts as wrong. A
                            // wrong pick also opens a notice that only dismisses itself.
                            if ("A".equals(mList.get(position).getRightOption())) {
                                item.setLOOP(true);
                            } else {
                                item.setLOOP(false);
                                TiShiDialog.Builder builder = new TiShiDialog.Builder(context);
                                builder.setMessage("A不是正确答案");
                                builder.setTitle("提示:");
                                builder.setPositiveButton("我知道", new android.content.DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder.create().show();
                            }
                            break;
                        case R.id.radioButton_course1:
                            String selectBCont = radioButtonB.getText().toString();
                            if ("B".equals(mList.get(position).getRightOption())) {
                                item.setLOOP(true);
                            } else {
                                item.setLOOP(false);
                                TiShiDialog.Builder builder1 = new TiShiDialog.Builder(context);
                                builder1.setMessage("B不是正确答案");
                                builder1.setTitle("提示:");
                                builder1.setPositiveButton("我知道", new android.content.DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder1.create().show();
                            }
                            break;
                        case R.id.radioButton_course2:
                            String selectCCont = radioButtonC.getText().toString();
                            if ("C".equals(mList.get(position).getRightOption())) {
                                item.setLOOP(true);
                            } else {
                                item.setLOOP(false);
                                TiShiDialog.Builder builder2 = new TiShiDialog.Builder(context);
                                builder2.setMessage("C不是正确答案");
                                builder2.setTitle("提示:");
                                builder2.setPositiveButton("我知道", new android.content.DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder2.create().show();
                            }
                            break;
                        case R.id.radioButton_course3:
                            String selectDCont = radioButtonD.getText().toString();
                            if ("D".equals(mList.get(position).getRightOption())) {
                                item.setLOOP(true);
                            } else {
                                item.setLOOP(false);
                                TiShiDialog.Builder builder3 = new TiShiDialog.Builder(context);
                                builder3.setMessage("D不是正确答案");
                                builder3.setTitle("提示:");
                                builder3.setPositiveButton("我知道", new android.content.DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder3.create().show();
                            }
                            break;
                    }
                }

            });
        }
    }
    /**
     * Each dispatched message runs updateProgress and then queues a what=0 message 1000 ms later.
     * Once started, the progress update repeats every second until pending messages are removed.
     * Every message sent to this handler starts its own chain, whatever its what.
     */
    public class MusicHandler extends Handler { // 更新界面进度条的处理
        @Override
        public void dispatchMessage(Message msg) {
            // The base dispatch runs first, so any callback or handleMessage runs before the
            // progress update.
            super.dispatchMessage(msg);
            updateProgress();
            // 发送延时消息时候重新更新进度
            sendEmptyMessageDelayed(0, 1000);
        }
    }
}
