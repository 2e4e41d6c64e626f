package com.garsalix.drivertransportjs.SubActivity;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.bean.SpecifiedPhotoBean;
import com.garsalix.drivertransportjs.config.AppInterfaceConfig;
import com.garsalix.drivertransportjs.utils.UserManger;
import com.squareup.picasso.Picasso;
import java.util.List;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Activity that fills up to five course photo slots from the server's photo list. Which slots are
 * filled, and whether each photo is shown at all, depends on values kept in a per-user preferences
 * file named after this class plus the user id.
 */
public class AccidentTrainingCourseDetalisActivity extends TwoBaseAty implements SurfaceHolder.Callback, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {
    @Bind(R.id.le_course1)
    LinearLayout le_course1;
    @Bind(R.id.id_show_camera_iv)
    ImageView show_camera_iv;
    @Bind(R.id.id_show_camera_iv1)
    ImageView show_camera_iv1;
    @Bind(R.id.id_show_camera_iv2)
    ImageView show_camera_iv2;
    @Bind(R.id.id_show_camera_iv3)
    ImageView show_camera_iv3;
    @Bind(R.id.id_show_camera_iv4)
    ImageView show_camera_iv4;

    /**
     * Loads the photo list for the stored "sn" and fills the image views in order. It reads "sn",
     * "photoMark", "otcSn", "learnsn" and a "format" time string from the per-user preferences. It
     * writes each URL it shows back under an "imgurl" key. When sn is 0, no request is made.
     */
    private void initcoursephoto() {
        // Mode 0 is Context.MODE_PRIVATE. The file name embeds the user id, so each user has
        // separate values, and after a user switch this reads a different file.
        // getUserInfo().getData() must be non-null here.
        int sn = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + UserManger.getUserInfo().getData().getUserId(), 0).getInt("sn", 0);
        // An absent or zero sn means there is nothing to request. The method hides the extra row,
        // puts tongming in the first slot and returns before the loading dialog is shown, so
        // nothing is left to dismiss.
        if(sn==0){
            // le_course1 is hidden here and in every branch below, except photoMark 4 or 5 when at
            // least four rows come back.
            le_course1.setVisibility(View.GONE);
            show_camera_iv.setImageResource(R.mipmap.tongming);
            return;
        }
        // Dismissed as the first step of onSuccess.
        showLoadingDialog("");
        // sn is appended as the last path segment, e.g. sn 57 requests .../findTc/57.
        RequestParams params = new RequestParams("http://api.transport.example:8000/course/userTcPhoto/findTc/" + sn);
        x.http().get(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The dialog is dismissed before parsing, so an exception thrown further down
                // cannot leave it on screen.
                dismissLoadingDialog();
                // Row i of the result feeds slot i: row 0 goes to show_camera_iv, row 1 to
                // show_camera_iv1, and so on up to row 4 to show_camera_iv4. Rows beyond what
                // photoMark allows are ignored.
                SpecifiedPhotoBean bean = JSON.parseObject(result, SpecifiedPhotoBean.class);
                List<SpecifiedPhotoBean.RowsBean> rows = bean.getRows();
                // The id is read when the response arrives, so the preferences consulted belong to
                // whoever is signed in at that moment, not necessarily at request time.
                String id = UserManger.getUserInfo().getData().getUserId();
                // photoMark caps how many slots are filled, from 1 to 5. Any other value,
                // including the default 0, matches no branch, and every view keeps whatever it
                // already showed.
                int photoMark = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + id, 0).getInt("photoMark", 0);
                // photoMark 1 uses only row 0, whatever the row count.
                if(photoMark==1){
                    le_course1.setVisibility(View.GONE);
                    // An empty list shows tongming in the first slot and writes nothing.
                    if (rows.size() == 0) {
                        show_camera_iv.setImageResource(R.mipmap.tongming);
                    } else {
                        String url = bean.getRows().get(0).getUrl();
                        // A null URL in row 0 gets tongming instead of a load, and no imgurl key
                        // is written.
                        if (url == null) {
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        } else {
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences sharedPreferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId, 0);
                            // otcSn and learnsn together select which stored time string and which
                            // imgurl keys apply. Both default to 0 when absent.
                            int otcSn = sharedPreferences.getInt("otcSn", 0);
                            int learnsn = sharedPreferences.getInt("learnsn", 0);
                            // The key is plain string concatenation: otcSn 12 and learnsn 3 give
                            // "format123". An empty result, which is also the default when the key
                            // is absent, means no time is stored, and the first slot falls back to
                            // tongming.
                            String format = sharedPreferences.getString("format" + otcSn + learnsn, "");
                            if (format.equals("")) {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            } else {
                                // The stored string must hold at least three ':'-separated integer
                                // fields: hours, minutes, seconds. Fewer parts throw
                                // ArrayIndexOutOfBoundsException and a non-numeric field throws
                                // NumberFormatException inside this callback. Fields after the
                                // third are ignored.
                                String[] split = format.split(":");
                                String numHour = split[0];
                                String numMin = split[1];
                                String numSecond = split[2];
                                // Converts to total seconds. For example, "00:01:05" gives 0*3600
                                // + 1*60 + 5 = 65, and "01:00:00" gives 3600.
                                int num = Integer.valueOf(numHour) * 3600 + Integer.valueOf(numMin) * 60 + Integer.valueOf(numSecond) * 1;
                                // At least 60 seconds are needed before a photo is shown.
                                // "00:00:59" gives 59, so the slot shows tongming. "00:01:00"
                                // gives exactly 60, so the photo loads.
                                if (num >= 60) {
                                    SharedPreferences.Editor edit = sharedPreferences.edit();
                                    // The URL is stored exactly as received, before any prefix is
                                    // added for loading, under "imgurl" + otcSn + learnsn. With
                                    // otcSn 12 and learnsn 3 the key is "imgurl123".
                                    edit.putString("imgurl" + otcSn + learnsn, url);
                                    // commit() writes synchronously before the image load starts.
                                    // Its boolean result is not checked.
                                    edit.commit();
                                    //展示课程 url不包含aliyuncs.com就拼接
                                if (url.contains("aliyuncs.com")) {
                                    // Picasso shows no_data in the slot until the download
                                    // completes.
                                    Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(url)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                } else {
                                    Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                }
                                } else {
                                    // Below 60 seconds the slot shows tongming and no imgurl key
                                    // is written, so a URL stored earlier under that key is kept.
                                    show_camera_iv.setImageResource(R.mipmap.tongming);
                                }
                            }
                        }
                    }
                }else if(photoMark==2){
                    le_course1.setVisibility(View.GONE);
                    if (rows.size() == 0) {
                        show_camera_iv.setImageResource(R.mipmap.tongming);
                    } else if(rows.size() == 1){
                        // Unlike photoMark 1, a null URL is not checked for here.
                        String url = bean.getRows().get(0).getUrl();
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sharedPreferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId, 0);
                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        String format = sharedPreferences.getString("format" + otcSn + learnsn, "");
                        if (format.equals("")) {
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        } else {
                            String[] split = format.split(":");
                            String numHour = split[0];
                            String numMin = split[1];
                            String numSecond = split[2];
                            int num = Integer.valueOf(numHour) * 3600 + Integer.valueOf(numMin) * 60 + Integer.valueOf(numSecond) * 1;
                            if (num >= 60) {
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl" + otcSn + learnsn, url);
                                edit.commit();
                                //展示课程 url不包含aliyuncs.com就拼接
                            if (url.contains("aliyuncs.com")) {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(url)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                            } else {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                            }
                            } else {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            }
                        }
                    } else if(rows.size() >= 2){
                        String url = bean.getRows().get(0).getUrl();
                        String url1 = bean.getRows().get(1).getUrl();
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sharedPreferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId, 0);
                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        String format = sharedPreferences.getString("format" + otcSn + learnsn, "");
                        sharedPreferences.getInt("numFifthpart" + otcSn, 0);
                        // An empty time string resets only the first slot; show_camera_iv1 keeps
                        // whatever it showed before.
                        if (format.equals("")) {
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        } else {
                            String[] split = format.split(":");
                            String numHour = split[0];
                            String numMin = split[1];
                            String numSecond = split[2];
                            int num = Integer.valueOf(numHour) * 3600 + Integer.valueOf(numMin) * 60 + Integer.valueOf(numSecond) * 1;
                            if (num >= 60) {
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl" + otcSn + learnsn, url);
                                edit.commit();
                                //展示课程 url不包含aliyuncs.com就拼接
                            if (url.contains("aliyuncs.com")) {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(url)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                            } else {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                            }
                            } else {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            }
                            // This reuses the same num as slot 0, so slot 1 is shown exactly when
                            // slot 0 is, and both keys are written together.
                            if (num >= 60) {
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                // The second slot's key has a "1" before the suffix: otcSn 12 and
                                // learnsn 3 give "imgurl1123".
                                edit.putString("imgurl1" + otcSn + learnsn, url1);
                                edit.commit();
                                //展示课程 url不包含aliyuncs.com就拼接
                            if (url1.contains("aliyuncs.com")) {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(url1)).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                            } else {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url1))).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                            }
                            } else {
                                show_camera_iv1.setImageResource(R.mipmap.tongming);
                            }
                        }
                    }
                }else if(photoMark==3){
                    le_course1.setVisibility(View.GONE);
                    if (rows.size() == 0) {
                        show_camera_iv.setImageResource(R.mipmap.tongming);
                    } else if(rows.size() == 1){
                        String url = bean.getRows().get(0).getUrl();
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sharedPreferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId, 0);
                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        String format = sharedPreferences.getString("format" + otcSn + learnsn, "");
                        if (format.equals("")) {
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        } else {
                            String[] split = format.split(":");
                            String numHour = split[0];
                            String numMin = split[1];
                            String numSecond = split[2];
                            int num = Integer.valueOf(numHour) * 3600 + Integer.valueOf(numMin) * 60 + Integer.valueOf(numSecond) * 1;
                            if (num >= 60) {
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl" + otcSn + learnsn, url);
                                edit.commit();
                                //展示课程 url不包含aliyuncs.com就拼接
                            if (url.contains("aliyuncs.com")) {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(url)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                            } else {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                            }
                            } else {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            }
                        }
                    } else if(rows.size() == 2){
                        String url = bean.getRows().get(0).getUrl();
                        String url1 = bean.getRows().get(1).getUrl();
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sharedPreferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId, 0);
                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        String format = sharedPreferences.getString("format" + otcSn + learnsn, "");
                        sharedPreferences.getInt("numsecondpart" + otcSn, 0);
                        if (format.equals("")) {
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        } else {
                            String[] split = format.split(":");
                            String numHour = split[0];
                            String numMin = split[1];
                            String numSecond = split[2];
                            int num = Integer.valueOf(numHour) * 3600 + Integer.valueOf(numMin) * 60 + Integer.valueOf(numSecond) * 1;
                            if (num >= 60) {
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl" + otcSn + learnsn, url);
                                edit.commit();
                                //展示课程 url不包含aliyuncs.com就拼接
                            if (url.contains("aliyuncs.com")) {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(url)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                            } else {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                            }
                            } else {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            }
                            if (num >= 60) {
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl1" + otcSn + learnsn, url1);
                                edit.commit();
                                //展示课程 url不包含aliyuncs.com就拼接
                            if (url1.contains("aliyuncs.com")) {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(url1)).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                            } else {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url1))).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                            }
                            } else {
                                show_camera_iv1.setImageResource(R.mipmap.tongming);
                            }
                        }
                    }else if(rows.size() >= 3){
                        String url = bean.getRows().get(0).getUrl();
                        String url1 = bean.getRows().get(1).getUrl();
                        String url2 = bean.getRows().get(2).getUrl();
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sharedPreferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId, 0);
                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        String format = sharedPreferences.getString("format" + otcSn + learnsn, "");
                        sharedPreferences.getInt("numsecondpart" + otcSn, 0);
                        sharedPreferences.getInt("numFifthpart" + otcSn, 0);
                        // If no time is stored, only the first slot falls back to tongming; slots
                        // 1 and 2 are left unchanged.
                        if (format.equals("")) {
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        } else {
                            String[] split = format.split(":");
                            String numHour = split[0];
                            String numMin = split[1];
                            String numSecond = split[2];
                            int num = Integer.valueOf(numHour) * 3600 + Integer.valueOf(numMin) * 60 + Integer.valueOf(numSecond) * 1;
                            if (num >= 60) {
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl" + otcSn + learnsn, url);
                                edit.commit();
                                //展示课程 url不包含aliyuncs.com就拼接
                            if (url.contains("aliyuncs.com")) {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(url)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                            } else {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                            }
                            } else {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            }
                            // All slots share one num, so they are either all shown or all set to
                            // tongming.
                            if (num >= 60) {
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl1" + otcSn + learnsn, url1);
                                edit.commit();
                                //展示课程 url不包含aliyuncs.com就拼接
                            if (url1.contains("aliyuncs.com")) {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(url1)).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                            } else {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url1))).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                            }
                            } else {
                                show_camera_iv1.setImageResource(R.mipmap.tongming);
                            }

                            if (num >= 60) {
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                // The third slot's key is "imgurl2" + otcSn + learnsn; otcSn 12
                                // and learnsn 3 give "imgurl2123".
                                edit.putString("imgurl2" + otcSn + learnsn, url2);
                                edit.commit();
                                //展示课程 url不包含aliyuncs.com就拼接
                            if (url2.contains("aliyuncs.com")) {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(url2)).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                            } else {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url2))).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                            }
                            } else {
                                show_camera_iv2.setImageResource(R.mipmap.tongming);
                            }
                        }
                    }
                }else if(photoMark==4){
                    if (rows.size() == 0) {
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv.setImageResource(R.mipmap.tongming);
                    } else if(rows.size() == 1){
                        le_course1.setVisibility(View.GONE);
                        String url = bean.getRows().get(0).getUrl();
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sharedPreferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId, 0);
                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        String format = sharedPreferences.getString("format" + otcSn + learnsn, "");
                        if (format.equals("")) {
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        } else {
                            String[] split = format.split(":");
                            String numHour = split[0];
                            String numMin = split[1];
                            String numSecond = split[2];
                            int num = Integer.valueOf(numHour) * 3600 + Integer.valueOf(numMin) * 60 + Integer.valueOf(numSecond) * 1;
                            if (num >= 60) {
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl" + otcSn + learnsn, url);
                                edit.commit();
                                //展示课程 url不包含aliyuncs.com就拼接
                            if (url.contains("aliyuncs.com")) {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(url)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                            } else {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                            }
                            } else {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            }
                        }
                    } else if(rows.size() == 2){
                        le_course1.setVisibility(View.GONE);
                        String url = bean.getRows().get(0).getUrl();
                        String url1 = bean.getRows().get(1).getUrl();
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sharedPreferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId, 0);
                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        String format = sharedPreferences.getString("format" + otcSn + learnsn, "");
                        sharedPreferences.getInt("numsecondpart" + otcSn, 0);
                        if (format.equals("")) {
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        } else {
                            String[] split = format.split(":");
                            String numHour = split[0];
                            String numMin = split[1];
                            String numSecond = split[2];
                            int num = Integer.valueOf(numHour) * 3600 + Integer.valueOf(numMin) * 60 + Integer.valueOf(numSecond) * 1;
                            if (num >= 60) {
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl" + otcSn + learnsn, url);
                                edit.commit();
                                //展示课程 url不包含aliyuncs.com就拼接
                            if (url.contains("aliyuncs.com")) {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(url)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                            } else {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                            }
                            } else {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            }
                            if (num >= 60) {
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl1" + otcSn + learnsn, url1);
                                edit.commit();
                                //展示课程 url不包含aliyuncs.com就拼接
                            if (url1.contains("aliyuncs.com")) {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(url1)).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                            } else {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url1))).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                            }
                            } else {
                                show_camera_iv1.setImageResource(R.mipmap.tongming);
                            }
                        }
                    }else if(rows.size() ==3){
                        le_course1.setVisibility(View.GONE);
                        String url = bean.getRows().get(0).getUrl();
                        String url1 = bean.getRows().get(1).getUrl();
                        String url2 = bean.getRows().get(2).getUrl();
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sharedPreferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId, 0);
                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        String format = sharedPreferences.getString("format" + otcSn + learnsn, "");
                        sharedPreferences.getInt("numsecondpart" + otcSn, 0);
                        sharedPreferences.getInt("numFifthpart" + otcSn, 0);
                        if (format.equals("")) {
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        } else {
                            String[] split = format.split(":");
                            String numHour = split[0];
                            String numMin = split[1];
                            String numSecond = split[2];
                            int num = Integer.valueOf(numHour) * 3600 + Integer.valueOf(numMin) * 60 + Integer.valueOf(numSecond) * 1;
                            if (num >= 60) {
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl" + otcSn + learnsn, url);
                                edit.commit();
                                //展示课程 url不包含aliyuncs.com就拼接
                            if (url.contains("aliyuncs.com")) {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(url)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                            } else {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                            }
                            } else {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            }
                            if (num >= 60) {
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl1" + otcSn + learnsn, url1);
                                edit.commit();
                                //展示课程 url不包含aliyuncs.com就拼接
                            if (url1.contains("aliyuncs.com")) {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(url1)).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                            } else {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url1))).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                            }
                            } else {
                                show_camera_iv1.setImageResource(R.mipmap.tongming);
                            }

                            if (num >= 60) {
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl2" + otcSn + learnsn, url2);
                                edit.commit();
                                //展示课程 url不包含aliyuncs.com就拼接
                            if (url2.contains("aliyuncs.com")) {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(url2)).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                            } else {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url2))).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                            }
                            } else {
                                show_camera_iv2.setImageResource(R.mipmap.tongming);
                            }
                        }
                    } else if(rows.size() >= 4){
                        le_course1.setVisibility(View.VISIBLE);
                        String url = bean.getRows().get(0).getUrl();
                        String url1 = bean.getRows().get(1).getUrl();
                        String url2 = bean.getRows().get(2).getUrl();
                        String url3 = bean.getRows().get(3).getUrl();
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sharedPreferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId, 0);
                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        String format = sharedPreferences.getString("format" + otcSn + learnsn, "");
                        sharedPreferences.getInt("numsecondpart" + otcSn, 0);
                        sharedPreferences.getInt("numthirdpart" + otcSn, 0);
                        sharedPreferences.getInt("numFifthpart" + otcSn, 0);
                        // Visibility is already set, so le_course1 stays visible even when no time
                        // is stored and its slots are not filled here.
                        if (format.equals("")) {
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        } else {
                            String[] split = format.split(":");
                            String numHour = split[0];
                            String numMin = split[1];
                            String numSecond = split[2];
                            int num = Integer.valueOf(numHour) * 3600 + Integer.valueOf(numMin) * 60 + Integer.valueOf(numSecond) * 1;
                            if (num >= 60) {
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl" + otcSn + learnsn, url);
                                edit.commit();
                                //展示课程 url不包含aliyuncs.com就拼接
                            if (url.contains("aliyuncs.com")) {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(url)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                            } else {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                            }
                            } else {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            }
                            if (num >= 60) {
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl1" + otcSn + learnsn, url1);
                                edit.commit();
                                //展示课程 url不包含aliyuncs.com就拼接
                            if (url1.contains("aliyuncs.com")) {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(url1)).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                            } else {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url1))).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                            }
                            } else {
                                show_camera_iv1.setImageResource(R.mipmap.tongming);
                            }

                            if (num >= 60) {
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl2" + otcSn + learnsn, url2);
                                edit.commit();
                                //展示课程 url不包含aliyuncs.com就拼接
                            if (url2.contains("aliyuncs.com")) {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(url2)).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                            } else {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url2))).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                            }
                            } else {
                                show_camera_iv2.setImageResource(R.mipmap.tongming);
                            }

                            // The fourth slot's key is "imgurl3" + otcSn + learnsn.
                            if (num >= 60) {
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl3" + otcSn + learnsn, url3);
                                edit.commit();
                                //展示课程 url不包含aliyuncs.com就拼接
                            if (url3.contains("aliyuncs.com")) {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(url3)).placeholder(R.mipmap.no_data).into(show_camera_iv3);
                            } else {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url3))).placeholder(R.mipmap.no_data).into(show_camera_iv3);
                            }
                            } else {
                                show_camera_iv3.setImageResource(R.mipmap.tongming);
                            }
                        }
                    }
                }else if(photoMark==5){
                    if (rows.size() == 0) {
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv.setImageResource(R.mipmap.tongming);
                    } else if(rows.size() == 1){
                        le_course1.setVisibility(View.GONE);
                        String url = bean.getRows().get(0).getUrl();
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sharedPreferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId, 0);
                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        String format = sharedPreferences.getString("format" + otcSn + learnsn, "");
                        if (format.equals("")) {
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        } else {
                            String[] split = format.split(":");
                            String numHour = split[0];
                            String numMin = split[1];
                            String numSecond = split[2];
                            int num = Integer.valueOf(numHour) * 3600 + Integer.valueOf(numMin) * 60 + Integer.valueOf(numSecond) * 1;
                            if (num >= 60) {
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl" + otcSn + learnsn, url);
                                edit.commit();
                                //展示课程 url不包含aliyuncs.com就拼接
                            if (url.contains("aliyuncs.com")) {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(url)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                            } else {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                            }
                            } else {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            }
                        }
                    } else if(rows.size() == 2){
                        le_course1.setVisibility(View.GONE);
                        String url = bean.getRows().get(0).getUrl();
                        String url1 = bean.getRows().get(1).getUrl();
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sharedPreferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId, 0);
                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        String format = sharedPreferences.getString("format" + otcSn + learnsn, "");
                        sharedPreferences.getInt("numsecondpart" + otcSn, 0);
                        if (format.equals("")) {
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        } else {
                            String[] split = format.split(":");
                            String numHour = split[0];
                            String numMin = split[1];
                            String numSecond = split[2];
                            int num = Integer.valueOf(numHour) * 3600 + Integer.valueOf(numMin) * 60 + Integer.valueOf(numSecond) * 1;
                            if (num >= 60) {
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl" + otcSn + learnsn, url);
                                edit.commit();
                                //展示课程 url不包含aliyuncs.com就拼接
                            if (url.contains("aliyuncs.com")) {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(url)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                            } else {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                            }
                            } else {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            }
                            if (num >= 60) {
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl1" + otcSn + learnsn, url1);
                                edit.commit();
                                //展示课程 url不包含aliyuncs.com就拼接
                            if (url1.contains("aliyuncs.com")) {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(url1)).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                            } else {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url1))).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                            }
                            } else {
                                show_camera_iv1.setImageResource(R.mipmap.tongming);
                            }
                        }
                    }else if(rows.size() ==3){
                        le_course1.setVisibility(View.GONE);
                        String url = bean.getRows().get(0).getUrl();
                        String url1 = bean.getRows().get(1).getUrl();
                        String url2 = bean.getRows().get(2).getUrl();
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sharedPreferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId, 0);
                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        String format = sharedPreferences.getString("format" + otcSn + learnsn, "");
                        sharedPreferences.getInt("numsecondpart" + otcSn, 0);
                        sharedPreferences.getInt("numFifthpart" + otcSn, 0);
                        if (format.equals("")) {
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        } else {
                            String[] split = format.split(":");
                            String numHour = split[0];
                            String numMin = split[1];
                            String numSecond = split[2];
                            int num = Integer.valueOf(numHour) * 3600 + Integer.valueOf(numMin) * 60 + Integer.valueOf(numSecond) * 1;
                            if (num >= 60) {
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl" + otcSn + learnsn, url);
                                edit.commit();
                                //展示课程 url不包含aliyuncs.com就拼接
                            if (url.contains("aliyuncs.com")) {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(url)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                            } else {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                            }
                            } else {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            }
                            if (num >= 60) {
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl1" + otcSn + learnsn, url1);
                                edit.commit();
                                //展示课程 url不包含aliyuncs.com就拼接
                            if (url1.contains("aliyuncs.com")) {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(url1)).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                            } else {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url1))).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                            }
                            } else {
                                show_camera_iv1.setImageResource(R.mipmap.tongming);
                            }

                            if (num >= 60) {
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl2" + otcSn + learnsn, url2);
                                edit.commit();
                                //展示课程 url不包含aliyuncs.com就拼接
                            if (url2.contains("aliyuncs.com")) {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(url2)).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                            } else {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url2))).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                            }
                            } else {
                                show_camera_iv2.setImageResource(R.mipmap.tongming);
                            }
                        }
                    } else if(rows.size() ==4){
                        le_course1.setVisibility(View.VISIBLE);
                        String url = bean.getRows().get(0).getUrl();
                        String url1 = bean.getRows().get(1).getUrl();
                        String url2 = bean.getRows().get(2).getUrl();
                        String url3 = bean.getRows().get(3).getUrl();
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sharedPreferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId, 0);
                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        String format = sharedPreferences.getString("format" + otcSn + learnsn, "");
                        sharedPreferences.getInt("numsecondpart" + otcSn, 0);
                        sharedPreferences.getInt("numthirdpart" + otcSn, 0);
                        sharedPreferences.getInt("numFifthpart" + otcSn, 0);
                        if (format.equals("")) {
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        } else {
                            String[] split = format.split(":");
                            String numHour = split[0];
                            String numMin = split[1];
                            String numSecond = split[2];
                            int num = Integer.valueOf(numHour) * 3600 + Integer.valueOf(numMin) * 60 + Integer.valueOf(numSecond) * 1;
                            if (num >= 60) {
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl" + otcSn + learnsn, url);
                                edit.commit();
                                //展示课程 url不包含aliyuncs.com就拼接
                            if (url.contains("aliyuncs.com")) {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(url)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                            } else {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                            }
                            } else {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            }
                            if (num >= 60) {
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl1" + otcSn + learnsn, url1);
                                edit.commit();
                                //展示课程 url不包含aliyuncs.com就拼接
                            if (url1.contains("aliyuncs.com")) {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(url1)).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                            } else {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url1))).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                            }
                            } else {
                                show_camera_iv1.setImageResource(R.mipmap.tongming);
                            }

                            if (num >= 60) {
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl2" + otcSn + learnsn, url2);
                                edit.commit();
                                //展示课程 url不包含aliyuncs.com就拼接
                            if (url2.contains("aliyuncs.com")) {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(url2)).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                            } else {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url2))).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                            }
                            } else {
                                show_camera_iv2.setImageResource(R.mipmap.tongming);
                            }

                            if (num >= 60) {
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl3" + otcSn + learnsn, url3);
                                edit.commit();
                                //展示课程 url不包含aliyuncs.com就拼接
                            if (url3.contains("aliyuncs.com")) {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(url3)).placeholder(R.mipmap.no_data).into(show_camera_iv3);
                            } else {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url3))).placeholder(R.mipmap.no_data).into(show_camera_iv3);
                            }
                            } else {
                                show_camera_iv3.setImageResource(R.mipmap.tongming);
                            }
                        }
                    }else if(rows.size() >= 5){

                        // With five or more rows, all five slots are used and rows after index 4
                        // are ignored. The extra row is visible whether or not a time is stored.
                        le_course1.setVisibility(View.VISIBLE);
                        String url = bean.getRows().get(0).getUrl();
                        String url1 = bean.getRows().get(1).getUrl();
                        String url2 = bean.getRows().get(2).getUrl();
                        String url3 = bean.getRows().get(3).getUrl();
                        String url4 = bean.getRows().get(4).getUrl();
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sharedPreferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId, 0);
                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        String format = sharedPreferences.getString("format" + otcSn + learnsn, "");
                        sharedPreferences.getInt("numsecondpart" + otcSn, 0);
                        sharedPreferences.getInt("numthirdpart" + otcSn, 0);
                        sharedPreferences.getInt("numfourpart" + otcSn, 0);
                        sharedPreferences.getInt("numFifthpart" + otcSn, 0);
                        // Only the first slot falls back to tongming here; the other four keep
                        // their previous images.
                        if (format.equals("")) {
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        } else {
                            String[] split = format.split(":");
                            String numHour = split[0];
                            String numMin = split[1];
                            String numSecond = split[2];
                            int num = Integer.valueOf(numHour) * 3600 + Integer.valueOf(numMin) * 60 + Integer.valueOf(numSecond) * 1;
                            if (num >= 60) {
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl" + otcSn + learnsn, url);
                                edit.commit();
                                //展示课程 url不包含aliyuncs.com就拼接
                            if (url.contains("aliyuncs.com")) {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(url)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                            } else {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                            }
                            } else {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            }
                            if (num >= 60) {
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl1" + otcSn + learnsn, url1);
                                edit.commit();
                                //展示课程 url不包含aliyuncs.com就拼接
                            if (url1.contains("aliyuncs.com")) {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(url1)).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                            } else {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url1))).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                            }
                            } else {
                                show_camera_iv1.setImageResource(R.mipmap.tongming);
                            }

                            if (num >= 60) {
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl2" + otcSn + learnsn, url2);
                                edit.commit();
                                //展示课程 url不包含aliyuncs.com就拼接
                            if (url2.contains("aliyuncs.com")) {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(url2)).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                            } else {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url2))).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                            }
                            } else {
                                show_camera_iv2.setImageResource(R.mipmap.tongming);
                            }

                            if (num >= 60) {
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl3" + otcSn + learnsn, url3);
                                edit.commit();
                                //展示课程 url不包含aliyuncs.com就拼接
                            if (url3.contains("aliyuncs.com")) {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(url3)).placeholder(R.mipmap.no_data).into(show_camera_iv3);
                            } else {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url3))).placeholder(R.mipmap.no_data).into(show_camera_iv3);
                            }
                            } else {
                                show_camera_iv3.setImageResource(R.mipmap.tongming);
                            }

                            // The fifth slot's key is "imgurl4" + otcSn + learnsn, and it uses the
                            // same 60-second test as the others.
                            if (num >= 60) {
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl4" + otcSn + learnsn, url4);
                                edit.commit();
                                //展示课程 url不包含aliyuncs.com就拼接
                            if (url4.contains("aliyuncs.com")) {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(url4)).placeholder(R.mipmap.no_data).into(show_camera_iv4);
                            } else {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url4))).placeholder(R.mipmap.no_data).into(show_camera_iv4);
                            }
                            } else {
                                show_camera_iv4.setImageResource(R.mipmap.tongming);
                            }
                        }
                    }
                }
            }

            // A failed request changes no view and writes nothing to preferences.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            // A cancelled request also leaves views and preferences as they were.
            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
            }

            // Nothing runs here, so any work needed on every outcome has to be placed elsewhere.
            @Override
            public void onFinished() {
            }
        });
    }
}
