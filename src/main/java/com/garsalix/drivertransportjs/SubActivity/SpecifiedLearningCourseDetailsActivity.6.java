package com.garsalix.drivertransportjs.SubActivity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.bean.CheckBean;
import com.garsalix.drivertransportjs.bean.SpecifiedPhotoBean;
import com.garsalix.drivertransportjs.config.AppInterfaceConfig;
import com.garsalix.drivertransportjs.utils.TiShiDialog;
import com.garsalix.drivertransportjs.utils.UserManger;
import com.squareup.picasso.Picasso;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Course details screen. The code here loads up to five study photos into show_camera_iv through
 * show_camera_iv4 and handles request codes 3 and 4 in the base class's failure and error hooks.
 * Every stored value it reads comes from a SharedPreferences file named after this class plus the
 * current user id, so each user on the device has a separate file.
 */
public class SpecifiedLearningCourseDetailsActivity extends TwoBaseAty implements SurfaceHolder.Callback, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {

    @Bind(R.id.le_course1)
    LinearLayout le_course1;
    @Bind(R.id.id_show_camera_iv1)
    ImageView show_camera_iv1;
    @Bind(R.id.id_show_camera_iv2)
    ImageView show_camera_iv2;
    @Bind(R.id.id_show_camera_iv3)
    ImageView show_camera_iv3;
    @Bind(R.id.id_show_camera_iv4)
    ImageView show_camera_iv4;
    @Bind(R.id.id_show_camera_iv)
    ImageView show_camera_iv;

    /**
     * Not assigned anywhere in this file, yet both hooks below dismiss it for codes 3 and 4
     * without a null check. It has to be created before either of those requests is sent.
     */
    private ProgressDialog mProgressDialog;


    /**
     * Transport-level failure for a request sent through the base class. The superclass runs
     * first. Only codes 3 and 4 are handled here: each closes the progress dialog and shows a long
     * toast asking the user to submit (3) or save (4) again. Any other code gets only the
     * superclass handling.
     */
    @Override
    public void onFailure(Call call, int requestCode) {
        super.onFailure(call, requestCode);
        if (requestCode == 3) {
            mProgressDialog.dismiss();
            Toast.makeText(SpecifiedLearningCourseDetailsActivity.this, "提交失败，重新提交", Toast.LENGTH_LONG).show();
        } else if (requestCode == 4) {
            mProgressDialog.dismiss();
            Toast.makeText(SpecifiedLearningCourseDetailsActivity.this, "保存失败，重新保存", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Error response with a body. For codes 3 and 4 the body is parsed as a CheckBean and its msg
     * is shown in a dialog with one dismiss button. The body must therefore be JSON carrying a msg
     * field. A body fastjson cannot parse throws here, and super.onError is never reached.
     */
    @Override
    public void onError(String response, Call call, Response response1, int requestCode) {
        // The two branches differ only in the request code. Both dismiss the progress dialog
        // before building the message dialog, so the progress dialog never stays behind the
        // message.
        if (requestCode == 3) {
            mProgressDialog.dismiss();
            CheckBean checkBean = JSON.parseObject(response, CheckBean.class);
            String msg = checkBean.getMsg();
            TiShiDialog.Builder builder = new TiShiDialog.Builder(SpecifiedLearningCourseDetailsActivity.this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        } else if (requestCode == 4) {
            mProgressDialog.dismiss();
            CheckBean checkBean = JSON.parseObject(response, CheckBean.class);
            String msg = checkBean.getMsg();
            TiShiDialog.Builder builder = new TiShiDialog.Builder(SpecifiedLearningCourseDetailsActivity.this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
        // Runs for every request code, after the dialog for code 3 or 4 has already been shown.
        super.onError(response, call, response1, requestCode);
    }

    /**
     * Starts the three loaders in this order. initcoursephoto returns as soon as its GET is
     * queued, so the two calls after it do not wait for the photos to arrive.
     */
    @Override
    public void requestData() {
        initcoursephoto();
        initcourseData();
        initcoursesubject();
    }

    //拍照水印
    private void initcoursephoto() {
        // Loads the study photos for the record numbered sn. All inputs come from the per-user
        // preferences file: sn picks the server record, photoMark sets how many image slots to
        // fill, and otcSn with learnsn build the keys for the stored study time and the saved
        // image URLs.
        String userId = UserManger.getUserInfo().getData().getUserId();
        // The file name is the class name followed by the user id, e.g. user id "u1" gives
        // "SpecifiedLearningCourseDetailsActivityu1". The callback below rebuilds the same name to
        // reach the same file.
        SharedPreferences preferences = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, Context.MODE_PRIVATE);
        int sn = preferences.getInt("sn", 0); //有值用有值的初始化数据
        // An sn of 0 is the default when nothing was stored. In that case le_course1 is hidden,
        // all five image views are reset to the tongming image, and no network call is made, so
        // the loading dialog is never shown on this path.
        if (sn == 0) {
            le_course1.setVisibility(View.GONE);
            show_camera_iv.setImageResource(R.mipmap.tongming);
            show_camera_iv1.setImageResource(R.mipmap.tongming);
            show_camera_iv2.setImageResource(R.mipmap.tongming);
            show_camera_iv3.setImageResource(R.mipmap.tongming);
            show_camera_iv4.setImageResource(R.mipmap.tongming);
            return;
        }
        // Shown before the request is queued. Only onSuccess below closes it.
        showLoadingDialog("");
        // sn becomes the last path segment, e.g. sn 42 gives .../findTc/42.
        String url = "http://api.example:8000/course/userTcPhoto/findTc/" + sn;
        RequestParams params = new RequestParams(url);
        // onError, onCancelled and onFinished are empty, so a failed or cancelled request leaves
        // every image view as it was.
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Closed before any parsing, so an exception thrown further down in this callback
                // still leaves the dialog closed.
                dismissLoadingDialog();
                // The body must parse to a SpecifiedPhotoBean with a rows list. Slot i takes
                // rows.get(i).getUrl(), so row order decides which image view each photo lands in.
                SpecifiedPhotoBean specifiedPhotoBean = JSON.parseObject(result, SpecifiedPhotoBean.class);
                List<SpecifiedPhotoBean.RowsBean> rows = specifiedPhotoBean.getRows();
                //读取照片水印数量
                String markUserId = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences markPreferences = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + markUserId, Context.MODE_PRIVATE);
                // photoMark defaults to 0 when it was never written. It caps how many slots are
                // filled: a value n uses at most the first n rows, and any further rows are
                // ignored. A value outside 1 to 5 matches no branch, so the views keep their
                // previous images and only the loading dialog has changed.
                int photoMark = markPreferences.getInt("photoMark", 0);
                //不同步骤 加载指定的参数显示在特定的位置
                if (photoMark == 1) {  //一个水印
                    // For photoMark 1 to 3, le_course1 is hidden no matter how many rows arrive.
                    // It can become visible only once a fourth slot is filled.
                    le_course1.setVisibility(View.GONE);
                    // With no rows, only show_camera_iv is reset and the other four views keep
                    // their previous images. Every photoMark branch below handles an empty list
                    // the same way.
                    if (rows.size() == 0) {
                        show_camera_iv.setImageResource(R.mipmap.tongming);
                    } else {
                        String imgstr = specifiedPhotoBean.getRows().get(0).getUrl(); //小图图片路径
                        // A null url puts the placeholder into slot 0 and skips the stored-time
                        // check entirely.
                        if (imgstr == null) {
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        } else {
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences preferences = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, Context.MODE_PRIVATE);
                            // Both values default to 0, so missing entries still build a key, e.g.
                            // "format00".
                            int otcSn = preferences.getInt("otcSn", 0);
                            int learnsn = preferences.getInt("learnsn", 0);
                            String firstpart = otcSn + "";
                            String thirdpart = learnsn + "";
                            // The key joins the two numbers with no separator: otcSn 12 and
                            // learnsn 3 give "format123". An empty string means no study time was
                            // stored for this pair, and slot 0 gets the placeholder.
                            String format = preferences.getString("format" + firstpart + thirdpart, "");
                            // Only show_camera_iv is reset when no time is stored; in the
                            // multi-slot branches below the other views keep their previous images
                            // in this case.
                            if (format.equals("")) {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            } else {
                                // format must be "hours:minutes:seconds" with three integer
                                // fields. Fewer fields throw ArrayIndexOutOfBoundsException and a
                                // non-numeric field throws NumberFormatException, both inside the
                                // network callback.
                                String[] split = format.split(":");
                                String hour = split[0];
                                String muniper = split[1];
                                String second = split[2];
                                // Converts to total seconds, e.g. "00:01:05" gives 0*3600 + 1*60 +
                                // 5 = 65.
                                int hoursecond = Integer.valueOf(hour).intValue() * 3600;
                                int munipersecond = Integer.valueOf(muniper).intValue() * 60;
                                int secondsecondreu = Integer.valueOf(second).intValue() * 1;
                                // Photos are shown only once at least 60 seconds are recorded.
                                // "00:00:59" gives 59 and leaves the placeholder; "00:01:00" gives
                                // 60 and loads.
                                if (hoursecond + munipersecond + secondsecondreu >= 60) {
                                    SharedPreferences.Editor editor = preferences.edit();
                                    // The URL is stored exactly as the server returned it, before
                                    // the prefixing below. Slot 0 uses "imgurl" + otcSn + learnsn,
                                    // e.g. "imgurl123" for 12 and 3. commit() writes
                                    // synchronously, so the value is on disk before Picasso
                                    // starts.
                                    editor.putString("imgurl" + otcSn + learnsn, imgstr);
                                    editor.commit();
                                    // URLs containing "aliyuncs.com" are loaded unchanged; any
                                    // other value goes through AppInterfaceConfig.getRequestUrl
                                    // first. The no_data image is shown while Picasso loads.
                                    if (imgstr.contains("aliyuncs.com")) {
                                        Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(imgstr)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    } else {
                                        Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgstr))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }
                                } else {
                                    show_camera_iv.setImageResource(R.mipmap.tongming);
                                }
                            }
                        }
                    }
                } else if (photoMark == 2) { //两个水印
                    // Two slots. One row fills only show_camera_iv. Two or more rows fill
                    // show_camera_iv and show_camera_iv1, and anything from the third row on is
                    // ignored. show_camera_iv2 to show_camera_iv4 are never touched under
                    // photoMark 2.
                    le_course1.setVisibility(View.GONE);
                    if (rows.size() == 0) {
                        show_camera_iv.setImageResource(R.mipmap.tongming);
                    } else if (rows.size() == 1) { //返回1条数据
                        // From here on, each url is used without a null check. Once the stored
                        // time reaches 60 seconds, every row in range needs a non-null url for
                        // contains() to run.
                        String imgstr = specifiedPhotoBean.getRows().get(0).getUrl(); //小图图片路径
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences preferences = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, Context.MODE_PRIVATE);
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        String firstpart = otcSn + "";
                        String thirdpart = learnsn + "";
                        String format = preferences.getString("format" + firstpart + thirdpart, "");
                        if (format.equals("")) {
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        } else {
                            String[] split = format.split(":");
                            String hour = split[0];
                            String muniper = split[1];
                            String second = split[2];
                            int hoursecond = Integer.valueOf(hour).intValue() * 3600;
                            int munipersecond = Integer.valueOf(muniper).intValue() * 60;
                            int secondsecondreu = Integer.valueOf(second).intValue() * 1;
                            if (hoursecond + munipersecond + secondsecondreu >= 60) {
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putString("imgurl" + otcSn + learnsn, imgstr);
                                editor.commit();
                                if (imgstr.contains("aliyuncs.com")) {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(imgstr)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                } else {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgstr))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                }
                            } else {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            }
                        }
                    } else if (rows.size() >= 2) { //两条以上数据
                        // Rows 0 and 1 feed slots 0 and 1. Both slots read the same stored time,
                        // so they pass or fail the 60-second test together.
                        String imgstr = specifiedPhotoBean.getRows().get(0).getUrl(); //小图图片路径
                        String imgstr1 = specifiedPhotoBean.getRows().get(1).getUrl(); //小图图片路径
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences preferences = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, Context.MODE_PRIVATE);
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        String firstpart = otcSn + "";
                        String thirdpart = learnsn + "";
                        String format = preferences.getString("format" + firstpart + thirdpart, "");
                        int numFifthpart = preferences.getInt("numFifthpart" + firstpart, 0);
                        if (format.equals("")) {
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        } else {
                            String[] split = format.split(":");
                            String hour = split[0];
                            String muniper = split[1];
                            String second = split[2];
                            int hoursecond = Integer.valueOf(hour).intValue() * 3600;
                            int munipersecond = Integer.valueOf(muniper).intValue() * 60;
                            int secondsecondreu = Integer.valueOf(second).intValue() * 1;
                            if (hoursecond + munipersecond + secondsecondreu >= 60) {
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putString("imgurl" + otcSn + learnsn, imgstr);
                                editor.commit();
                                if (imgstr.contains("aliyuncs.com")) {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(imgstr)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                } else {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgstr))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                }
                            } else {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            }
                            // Each slot repeats the same 60-second test on the same total. All
                            // filled slots therefore either load their photos together or all get
                            // the placeholder.
                            if (hoursecond + munipersecond + secondsecondreu >= 60) {
                                SharedPreferences.Editor editor = preferences.edit();
                                // Slots 1 to 4 put their index right after "imgurl" and before the
                                // two numbers: slot 1 with otcSn 12 and learnsn 3 writes
                                // "imgurl1123".
                                editor.putString("imgurl" + "1" + otcSn + learnsn, imgstr1);
                                editor.commit();
                                if (imgstr1.contains("aliyuncs.com")) {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(imgstr1)).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                } else {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgstr1))).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                }
                            } else {
                                show_camera_iv1.setImageResource(R.mipmap.tongming);
                            }
                        }
                    }
                } else if (photoMark == 3) {  //三个水印
                    // Three slots. One, two, or three-plus rows fill the first one, two or three
                    // views. show_camera_iv3 and show_camera_iv4 are never touched under photoMark
                    // 3.
                    le_course1.setVisibility(View.GONE);
                    if (rows.size() == 0) {
                        show_camera_iv.setImageResource(R.mipmap.tongming);
                    } else if (rows.size() == 1) { //返回1条数据
                        String imgstr = specifiedPhotoBean.getRows().get(0).getUrl(); //小图图片路径
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences preferences = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, Context.MODE_PRIVATE);
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        String firstpart = otcSn + "";
                        String thirdpart = learnsn + "";
                        String format = preferences.getString("format" + firstpart + thirdpart, "");
                        if (format.equals("")) {
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        } else {
                            String[] split = format.split(":");
                            String hour = split[0];
                            String muniper = split[1];
                            String second = split[2];
                            int hoursecond = Integer.valueOf(hour).intValue() * 3600;
                            int munipersecond = Integer.valueOf(muniper).intValue() * 60;
                            int secondsecondreu = Integer.valueOf(second).intValue() * 1;
                            if (hoursecond + munipersecond + secondsecondreu >= 60) {
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putString("imgurl" + otcSn + learnsn, imgstr);
                                editor.commit();
                                if (imgstr.contains("aliyuncs.com")) {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(imgstr)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                } else {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgstr))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                }
                            } else {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            }
                        }
                    } else if (rows.size() == 2) { //返回2条数据
                        String imgstr = specifiedPhotoBean.getRows().get(0).getUrl(); //小图图片路径
                        String imgstr1 = specifiedPhotoBean.getRows().get(1).getUrl(); //小图图片路径
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences preferences = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, Context.MODE_PRIVATE);
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        String firstpart = otcSn + "";
                        String thirdpart = learnsn + "";
                        String format = preferences.getString("format" + firstpart + thirdpart, "");
                        int numsecondpart = preferences.getInt("numsecondpart" + firstpart, 0);
                        if (format.equals("")) {
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        } else {
                            String[] split = format.split(":");
                            String hour = split[0];
                            String muniper = split[1];
                            String second = split[2];
                            int hoursecond = Integer.valueOf(hour).intValue() * 3600;
                            int munipersecond = Integer.valueOf(muniper).intValue() * 60;
                            int secondsecondreu = Integer.valueOf(second).intValue() * 1;
                            if (hoursecond + munipersecond + secondsecondreu >= 60) {
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putString("imgurl" + otcSn + learnsn, imgstr);
                                editor.commit();
                                if (imgstr.contains("aliyuncs.com")) {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(imgstr)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                } else {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgstr))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                }
                            } else {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            }
                            if (hoursecond + munipersecond + secondsecondreu >= 60) {
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putString("imgurl" + "1" + otcSn + learnsn, imgstr1);
                                editor.commit();
                                if (imgstr1.contains("aliyuncs.com")) {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(imgstr1)).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                } else {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgstr1))).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                }
                            } else {
                                show_camera_iv1.setImageResource(R.mipmap.tongming);
                            }
                        }
                    } else if (rows.size() >= 3) { //返回3条以上数据
                        // Rows 0 to 2 feed slots 0 to 2, and a fourth row onward is ignored.
                        String imgstr = specifiedPhotoBean.getRows().get(0).getUrl(); //小图图片路径
                        String imgstr1 = specifiedPhotoBean.getRows().get(1).getUrl(); //小图图片路径
                        String imgstr2 = specifiedPhotoBean.getRows().get(2).getUrl(); //小图图片路径
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences preferences = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, Context.MODE_PRIVATE);
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        String firstpart = otcSn + "";
                        String thirdpart = learnsn + "";
                        String format = preferences.getString("format" + firstpart + thirdpart, "");
                        int numsecondpart = preferences.getInt("numsecondpart" + firstpart, 0);
                        int numFifthpart = preferences.getInt("numFifthpart" + firstpart, 0);
                        if (format.equals("")) {
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        } else {
                            String[] split = format.split(":");
                            String hour = split[0];
                            String muniper = split[1];
                            String second = split[2];
                            int hoursecond = Integer.valueOf(hour).intValue() * 3600;
                            int munipersecond = Integer.valueOf(muniper).intValue() * 60;
                            int secondsecondreu = Integer.valueOf(second).intValue() * 1;
                            if (hoursecond + munipersecond + secondsecondreu >= 60) {
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putString("imgurl" + otcSn + learnsn, imgstr);
                                editor.commit();
                                if (imgstr.contains("aliyuncs.com")) {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(imgstr)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                } else {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgstr))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                }
                            } else {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            }
                            if (hoursecond + munipersecond + secondsecondreu >= 60) {
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putString("imgurl" + "1" + otcSn + learnsn, imgstr1);
                                editor.commit();
                                if (imgstr1.contains("aliyuncs.com")) {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(imgstr1)).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                } else {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgstr1))).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                }
                            } else {
                                show_camera_iv1.setImageResource(R.mipmap.tongming);
                            }
                            if (hoursecond + munipersecond + secondsecondreu >= 60) {
                                SharedPreferences.Editor editor = preferences.edit();
                                // Slot 2 key, e.g. "imgurl2123" for otcSn 12 and learnsn 3.
                                editor.putString("imgurl" + "2" + otcSn + learnsn, imgstr2);
                                editor.commit();
                                if (imgstr2.contains("aliyuncs.com")) {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(imgstr2)).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                } else {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgstr2))).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                }
                            } else {
                                show_camera_iv2.setImageResource(R.mipmap.tongming);
                            }
                        }
                    }
                } else if (photoMark == 4) {   //四个水印
                    // Four slots. Here le_course1 is set in each row-count branch instead of once.
                    // It becomes visible only when four or more rows arrive and show_camera_iv3 is
                    // filled.
                    if (rows.size() == 0) {
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv.setImageResource(R.mipmap.tongming);
                    } else if (rows.size() == 1) { //返回1条数据
                        le_course1.setVisibility(View.GONE);
                        String imgstr = specifiedPhotoBean.getRows().get(0).getUrl(); //小图图片路径
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences preferences = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, Context.MODE_PRIVATE);
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        String firstpart = otcSn + "";
                        String thirdpart = learnsn + "";
                        String format = preferences.getString("format" + firstpart + thirdpart, "");
                        if (format.equals("")) {
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        } else {
                            String[] split = format.split(":");
                            String hour = split[0];
                            String muniper = split[1];
                            String second = split[2];
                            int hoursecond = Integer.valueOf(hour).intValue() * 3600;
                            int munipersecond = Integer.valueOf(muniper).intValue() * 60;
                            int secondsecondreu = Integer.valueOf(second).intValue() * 1;
                            if (hoursecond + munipersecond + secondsecondreu >= 60) {
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putString("imgurl" + otcSn + learnsn, imgstr);
                                editor.commit();
                                if (imgstr.contains("aliyuncs.com")) {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(imgstr)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                } else {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgstr))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                }
                            } else {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            }
                        }
                    } else if (rows.size() == 2) { //返回2条数据
                        le_course1.setVisibility(View.GONE);
                        String imgstr = specifiedPhotoBean.getRows().get(0).getUrl(); //小图图片路径
                        String imgstr1 = specifiedPhotoBean.getRows().get(1).getUrl(); //小图图片路径
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences preferences = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, Context.MODE_PRIVATE);
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        String firstpart = otcSn + "";
                        String thirdpart = learnsn + "";
                        String format = preferences.getString("format" + firstpart + thirdpart, "");
                        int numsecondpart = preferences.getInt("numsecondpart" + firstpart, 0);
                        if (format.equals("")) {
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        } else {
                            String[] split = format.split(":");
                            String hour = split[0];
                            String muniper = split[1];
                            String second = split[2];
                            int hoursecond = Integer.valueOf(hour).intValue() * 3600;
                            int munipersecond = Integer.valueOf(muniper).intValue() * 60;
                            int secondsecondreu = Integer.valueOf(second).intValue() * 1;
                            if (hoursecond + munipersecond + secondsecondreu >= 60) {
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putString("imgurl" + otcSn + learnsn, imgstr);
                                editor.commit();
                                if (imgstr.contains("aliyuncs.com")) {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(imgstr)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                } else {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgstr))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                }
                            } else {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            }
                            if (hoursecond + munipersecond + secondsecondreu >= 60) {
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putString("imgurl" + "1" + otcSn + learnsn, imgstr1);
                                editor.commit();
                                if (imgstr1.contains("aliyuncs.com")) {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(imgstr1)).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                } else {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgstr1))).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                }
                            } else {
                                show_camera_iv1.setImageResource(R.mipmap.tongming);
                            }
                        }
                    } else if (rows.size() == 3) { //返回3条数据
                        le_course1.setVisibility(View.GONE);
                        String imgstr = specifiedPhotoBean.getRows().get(0).getUrl(); //小图图片路径
                        String imgstr1 = specifiedPhotoBean.getRows().get(1).getUrl(); //小图图片路径
                        String imgstr2 = specifiedPhotoBean.getRows().get(2).getUrl(); //小图图片路径
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences preferences = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, Context.MODE_PRIVATE);
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        String firstpart = otcSn + "";
                        String thirdpart = learnsn + "";
                        String format = preferences.getString("format" + firstpart + thirdpart, "");
                        int numsecondpart = preferences.getInt("numsecondpart" + firstpart, 0);
                        int numFifthpart = preferences.getInt("numFifthpart" + firstpart, 0);
                        if (format.equals("")) {
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        } else {
                            String[] split = format.split(":");
                            String hour = split[0];
                            String muniper = split[1];
                            String second = split[2];
                            int hoursecond = Integer.valueOf(hour).intValue() * 3600;
                            int munipersecond = Integer.valueOf(muniper).intValue() * 60;
                            int secondsecondreu = Integer.valueOf(second).intValue() * 1;
                            if (hoursecond + munipersecond + secondsecondreu >= 60) {
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putString("imgurl" + otcSn + learnsn, imgstr);
                                editor.commit();
                                if (imgstr.contains("aliyuncs.com")) {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(imgstr)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                } else {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgstr))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                }
                            } else {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            }
                            if (hoursecond + munipersecond + secondsecondreu >= 60) {
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putString("imgurl" + "1" + otcSn + learnsn, imgstr1);
                                editor.commit();
                                if (imgstr1.contains("aliyuncs.com")) {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(imgstr1)).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                } else {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgstr1))).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                }
                            } else {
                                show_camera_iv1.setImageResource(R.mipmap.tongming);
                            }
                            if (hoursecond + munipersecond + secondsecondreu >= 60) {
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putString("imgurl" + "2" + otcSn + learnsn, imgstr2);
                                editor.commit();
                                if (imgstr2.contains("aliyuncs.com")) {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(imgstr2)).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                } else {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgstr2))).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                }
                            } else {
                                show_camera_iv2.setImageResource(R.mipmap.tongming);
                            }
                        }
                    } else if (rows.size() >= 4) {  //返回4条以上数据
                        // The only case under photoMark 4 that shows le_course1. Rows 0 to 3 go to
                        // show_camera_iv through show_camera_iv3; a fifth row is ignored and
                        // show_camera_iv4 keeps its previous image.
                        le_course1.setVisibility(View.VISIBLE);
                        String imgstr = specifiedPhotoBean.getRows().get(0).getUrl(); //小图图片路径
                        String imgstr1 = specifiedPhotoBean.getRows().get(1).getUrl(); //小图图片路径
                        String imgstr2 = specifiedPhotoBean.getRows().get(2).getUrl(); //小图图片路径
                        String imgstr3 = specifiedPhotoBean.getRows().get(3).getUrl(); //小图图片路径
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences preferences = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, Context.MODE_PRIVATE);
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        String firstpart = otcSn + "";
                        String thirdpart = learnsn + "";
                        String format = preferences.getString("format" + firstpart + thirdpart, "");
                        int numsecondpart = preferences.getInt("numsecondpart" + firstpart, 0);
                        int numthirdpart = preferences.getInt("numthirdpart" + firstpart, 0);
                        int numFifthpart = preferences.getInt("numFifthpart" + firstpart, 0);
                        if (format.equals("")) {
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        } else {
                            String[] split = format.split(":");
                            String hour = split[0];
                            String muniper = split[1];
                            String second = split[2];
                            int hoursecond = Integer.valueOf(hour).intValue() * 3600;
                            int munipersecond = Integer.valueOf(muniper).intValue() * 60;
                            int secondsecondreu = Integer.valueOf(second).intValue() * 1;
                            if (hoursecond + munipersecond + secondsecondreu >= 60) {
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putString("imgurl" + otcSn + learnsn, imgstr);
                                editor.commit();
                                if (imgstr.contains("aliyuncs.com")) {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(imgstr)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                } else {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgstr))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                }
                            } else {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            }
                            if (hoursecond + munipersecond + secondsecondreu >= 60) {
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putString("imgurl" + "1" + otcSn + learnsn, imgstr1);
                                editor.commit();
                                if (imgstr1.contains("aliyuncs.com")) {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(imgstr1)).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                } else {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgstr1))).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                }
                            } else {
                                show_camera_iv1.setImageResource(R.mipmap.tongming);
                            }
                            if (hoursecond + munipersecond + secondsecondreu >= 60) {
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putString("imgurl" + "2" + otcSn + learnsn, imgstr2);
                                editor.commit();
                                if (imgstr2.contains("aliyuncs.com")) {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(imgstr2)).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                } else {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgstr2))).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                }
                            } else {
                                show_camera_iv2.setImageResource(R.mipmap.tongming);
                            }
                            if (hoursecond + munipersecond + secondsecondreu >= 60) {
                                SharedPreferences.Editor editor = preferences.edit();
                                // Slot 3 key, e.g. "imgurl3123" for otcSn 12 and learnsn 3.
                                editor.putString("imgurl" + "3" + otcSn + learnsn, imgstr3);
                                editor.commit();
                                if (imgstr3.contains("aliyuncs.com")) {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(imgstr3)).placeholder(R.mipmap.no_data).into(show_camera_iv3);
                                } else {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgstr3))).placeholder(R.mipmap.no_data).into(show_camera_iv3);
                                }
                            } else {
                                show_camera_iv3.setImageResource(R.mipmap.tongming);
                            }
                        }
                    }
                } else if (photoMark == 5) { //五个水印
                    // Five slots. le_course1 is visible with exactly four rows or with five or
                    // more, and hidden with fewer than four.
                    if (rows.size() == 0) {
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv.setImageResource(R.mipmap.tongming);
                    } else if (rows.size() == 1) { //返回1条数据
                        le_course1.setVisibility(View.GONE);
                        String imgstr = specifiedPhotoBean.getRows().get(0).getUrl(); //小图图片路径
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences preferences = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, Context.MODE_PRIVATE);
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        String firstpart = otcSn + "";
                        String thirdpart = learnsn + "";
                        String format = preferences.getString("format" + firstpart + thirdpart, "");
                        if (format.equals("")) {
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        } else {
                            String[] split = format.split(":");
                            String hour = split[0];
                            String muniper = split[1];
                            String second = split[2];
                            int hoursecond = Integer.valueOf(hour).intValue() * 3600;
                            int munipersecond = Integer.valueOf(muniper).intValue() * 60;
                            int secondsecondreu = Integer.valueOf(second).intValue() * 1;
                            if (hoursecond + munipersecond + secondsecondreu >= 60) {
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putString("imgurl" + otcSn + learnsn, imgstr);
                                editor.commit();
                                if (imgstr.contains("aliyuncs.com")) {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(imgstr)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                } else {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgstr))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                }
                            } else {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            }
                        }
                    } else if (rows.size() == 2) { //返回2条数据
                        le_course1.setVisibility(View.GONE);
                        String imgstr = specifiedPhotoBean.getRows().get(0).getUrl(); //小图图片路径
                        String imgstr1 = specifiedPhotoBean.getRows().get(1).getUrl(); //小图图片路径
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences preferences = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, Context.MODE_PRIVATE);
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        String firstpart = otcSn + "";
                        String thirdpart = learnsn + "";
                        String format = preferences.getString("format" + firstpart + thirdpart, "");
                        int numsecondpart = preferences.getInt("numsecondpart" + firstpart, 0);
                        if (format.equals("")) {
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        } else {
                            String[] split = format.split(":");
                            String hour = split[0];
                            String muniper = split[1];
                            String second = split[2];
                            int hoursecond = Integer.valueOf(hour).intValue() * 3600;
                            int munipersecond = Integer.valueOf(muniper).intValue() * 60;
                            int secondsecondreu = Integer.valueOf(second).intValue() * 1;
                            if (hoursecond + munipersecond + secondsecondreu >= 60) {
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putString("imgurl" + otcSn + learnsn, imgstr);
                                editor.commit();
                                if (imgstr.contains("aliyuncs.com")) {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(imgstr)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                } else {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgstr))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                }
                            } else {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            }
                            if (hoursecond + munipersecond + secondsecondreu >= 60) {
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putString("imgurl" + "1" + otcSn + learnsn, imgstr1);
                                editor.commit();
                                if (imgstr1.contains("aliyuncs.com")) {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(imgstr1)).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                } else {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgstr1))).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                }
                            } else {
                                show_camera_iv1.setImageResource(R.mipmap.tongming);
                            }
                        }
                    } else if (rows.size() == 3) { //返回3条数据
                        le_course1.setVisibility(View.GONE);
                        String imgstr = specifiedPhotoBean.getRows().get(0).getUrl(); //小图图片路径
                        String imgstr1 = specifiedPhotoBean.getRows().get(1).getUrl(); //小图图片路径
                        String imgstr2 = specifiedPhotoBean.getRows().get(2).getUrl(); //小图图片路径
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences preferences = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, Context.MODE_PRIVATE);
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        String firstpart = otcSn + "";
                        String thirdpart = learnsn + "";
                        String format = preferences.getString("format" + firstpart + thirdpart, "");
                        int numsecondpart = preferences.getInt("numsecondpart" + firstpart, 0);
                        int numFifthpart = preferences.getInt("numFifthpart" + firstpart, 0);
                        if (format.equals("")) {
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        } else {
                            String[] split = format.split(":");
                            String hour = split[0];
                            String muniper = split[1];
                            String second = split[2];
                            int hoursecond = Integer.valueOf(hour).intValue() * 3600;
                            int munipersecond = Integer.valueOf(muniper).intValue() * 60;
                            int secondsecondreu = Integer.valueOf(second).intValue() * 1;
                            if (hoursecond + munipersecond + secondsecondreu >= 60) {
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putString("imgurl" + otcSn + learnsn, imgstr);
                                editor.commit();
                                if (imgstr.contains("aliyuncs.com")) {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(imgstr)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                } else {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgstr))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                }
                            } else {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            }
                            if (hoursecond + munipersecond + secondsecondreu >= 60) {
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putString("imgurl" + "1" + otcSn + learnsn, imgstr1);
                                editor.commit();
                                if (imgstr1.contains("aliyuncs.com")) {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(imgstr1)).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                } else {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgstr1))).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                }
                            } else {
                                show_camera_iv1.setImageResource(R.mipmap.tongming);
                            }
                            if (hoursecond + munipersecond + secondsecondreu >= 60) {
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putString("imgurl" + "2" + otcSn + learnsn, imgstr2);
                                editor.commit();
                                if (imgstr2.contains("aliyuncs.com")) {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(imgstr2)).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                } else {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgstr2))).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                }
                            } else {
                                show_camera_iv2.setImageResource(R.mipmap.tongming);
                            }
                        }
                    } else if (rows.size() == 4) { //返回4条数据
                        // Four rows fill the first four views and leave show_camera_iv4 with its
                        // previous image, while le_course1 is already visible.
                        le_course1.setVisibility(View.VISIBLE);
                        String imgstr = specifiedPhotoBean.getRows().get(0).getUrl(); //小图图片路径
                        String imgstr1 = specifiedPhotoBean.getRows().get(1).getUrl(); //小图图片路径
                        String imgstr2 = specifiedPhotoBean.getRows().get(2).getUrl(); //小图图片路径
                        String imgstr3 = specifiedPhotoBean.getRows().get(3).getUrl(); //小图图片路径
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences preferences = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, Context.MODE_PRIVATE);
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        String firstpart = otcSn + "";
                        String thirdpart = learnsn + "";
                        String format = preferences.getString("format" + firstpart + thirdpart, "");
                        int numsecondpart = preferences.getInt("numsecondpart" + firstpart, 0);
                        int numthirdpart = preferences.getInt("numthirdpart" + firstpart, 0);
                        int numFifthpart = preferences.getInt("numFifthpart" + firstpart, 0);
                        if (format.equals("")) {
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        } else {
                            String[] split = format.split(":");
                            String hour = split[0];
                            String muniper = split[1];
                            String second = split[2];
                            int hoursecond = Integer.valueOf(hour).intValue() * 3600;
                            int munipersecond = Integer.valueOf(muniper).intValue() * 60;
                            int secondsecondreu = Integer.valueOf(second).intValue() * 1;
                            if (hoursecond + munipersecond + secondsecondreu >= 60) {
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putString("imgurl" + otcSn + learnsn, imgstr);
                                editor.commit();
                                if (imgstr.contains("aliyuncs.com")) {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(imgstr)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                } else {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgstr))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                }
                            } else {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            }
                            if (hoursecond + munipersecond + secondsecondreu >= 60) {
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putString("imgurl" + "1" + otcSn + learnsn, imgstr1);
                                editor.commit();
                                if (imgstr1.contains("aliyuncs.com")) {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(imgstr1)).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                } else {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgstr1))).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                }
                            } else {
                                show_camera_iv1.setImageResource(R.mipmap.tongming);
                            }
                            if (hoursecond + munipersecond + secondsecondreu >= 60) {
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putString("imgurl" + "2" + otcSn + learnsn, imgstr2);
                                editor.commit();
                                if (imgstr2.contains("aliyuncs.com")) {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(imgstr2)).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                } else {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgstr2))).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                }
                            } else {
                                show_camera_iv2.setImageResource(R.mipmap.tongming);
                            }
                            if (hoursecond + munipersecond + secondsecondreu >= 60) {
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putString("imgurl" + "3" + otcSn + learnsn, imgstr3);
                                editor.commit();
                                if (imgstr3.contains("aliyuncs.com")) {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(imgstr3)).placeholder(R.mipmap.no_data).into(show_camera_iv3);
                                } else {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgstr3))).placeholder(R.mipmap.no_data).into(show_camera_iv3);
                                }
                            } else {
                                show_camera_iv3.setImageResource(R.mipmap.tongming);
                            }
                        }
                    } else if (rows.size() >= 5) {  //返回5条以上数据
                        // Rows 0 to 4 fill all five views; anything from the sixth row on is
                        // ignored.
                        le_course1.setVisibility(View.VISIBLE);
                        String imgstr = specifiedPhotoBean.getRows().get(0).getUrl(); //小图图片路径
                        String imgstr1 = specifiedPhotoBean.getRows().get(1).getUrl(); //小图图片路径
                        String imgstr2 = specifiedPhotoBean.getRows().get(2).getUrl(); //小图图片路径
                        String imgstr3 = specifiedPhotoBean.getRows().get(3).getUrl(); //小图图片路径
                        String imgstr4 = specifiedPhotoBean.getRows().get(4).getUrl(); //小图图片路径
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences preferences = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, Context.MODE_PRIVATE);
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        String firstpart = otcSn + "";
                        String thirdpart = learnsn + "";
                        String format = preferences.getString("format" + firstpart + thirdpart, "");
                        int numsecondpart = preferences.getInt("numsecondpart" + firstpart, 0);
                        int numthirdpart = preferences.getInt("numthirdpart" + firstpart, 0);
                        int numfourpart = preferences.getInt("numfourpart" + firstpart, 0);
                        int numFifthpart = preferences.getInt("numFifthpart" + firstpart, 0);
                        if (format.equals("")) {
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        } else {
                            String[] split = format.split(":");
                            String hour = split[0];
                            String muniper = split[1];
                            String second = split[2];
                            int hoursecond = Integer.valueOf(hour).intValue() * 3600;
                            int munipersecond = Integer.valueOf(muniper).intValue() * 60;
                            int secondsecondreu = Integer.valueOf(second).intValue() * 1;
                            if (hoursecond + munipersecond + secondsecondreu >= 60) {
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putString("imgurl" + otcSn + learnsn, imgstr);
                                editor.commit();
                                if (imgstr.contains("aliyuncs.com")) {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(imgstr)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                } else {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgstr))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                }
                            } else {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            }
                            if (hoursecond + munipersecond + secondsecondreu >= 60) {
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putString("imgurl" + "1" + otcSn + learnsn, imgstr1);
                                editor.commit();
                                if (imgstr1.contains("aliyuncs.com")) {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(imgstr1)).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                } else {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgstr1))).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                }
                            } else {
                                show_camera_iv1.setImageResource(R.mipmap.tongming);
                            }
                            if (hoursecond + munipersecond + secondsecondreu >= 60) {
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putString("imgurl" + "2" + otcSn + learnsn, imgstr2);
                                editor.commit();
                                if (imgstr2.contains("aliyuncs.com")) {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(imgstr2)).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                } else {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgstr2))).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                }
                            } else {
                                show_camera_iv2.setImageResource(R.mipmap.tongming);
                            }
                            if (hoursecond + munipersecond + secondsecondreu >= 60) {
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putString("imgurl" + "3" + otcSn + learnsn, imgstr3);
                                editor.commit();
                                if (imgstr3.contains("aliyuncs.com")) {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(imgstr3)).placeholder(R.mipmap.no_data).into(show_camera_iv3);
                                } else {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgstr3))).placeholder(R.mipmap.no_data).into(show_camera_iv3);
                                }
                            } else {
                                show_camera_iv3.setImageResource(R.mipmap.tongming);
                            }
                            if (hoursecond + munipersecond + secondsecondreu >= 60) {
                                SharedPreferences.Editor editor = preferences.edit();
                                // Slot 4 key, e.g. "imgurl4123". Together with slots 0 to 3 this
                                // gives up to five keys per otcSn and learnsn pair. They hold the
                                // raw server URLs from the last load that passed the 60-second
                                // test and are overwritten on each such load.
                                editor.putString("imgurl" + "4" + otcSn + learnsn, imgstr4);
                                editor.commit();
                                if (imgstr4.contains("aliyuncs.com")) {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(imgstr4)).placeholder(R.mipmap.no_data).into(show_camera_iv4);
                                } else {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgstr4))).placeholder(R.mipmap.no_data).into(show_camera_iv4);
                                }
                            } else {
                                show_camera_iv4.setImageResource(R.mipmap.tongming);
                            }
                        }
                    }
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

}
