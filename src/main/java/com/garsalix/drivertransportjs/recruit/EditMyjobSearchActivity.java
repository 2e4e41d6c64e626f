/*
 * Edits an existing posting: it loads its title, content and up to three image attachments, lets
 * the user replace or remove each image, and saves the result. requestData() stores the posting's
 * sn and fetches its details. Tapping an empty image slot records which slot is being filled as
 * "imgmark" and opens a camera/gallery popup. The captured or picked image is scaled, written to a
 * file and uploaded, and the server's returned URL is stored under photoUrl, photoUrl1 or
 * photoUrl2. Save reads sn and the three URLs back from the same private SharedPreferences file,
 * which onDestroy() wipes.
 */
package com.garsalix.drivertransportjs.recruit;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.frame.util.AppJsonUtil;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.bean.JobSearchdetailBean;
import com.garsalix.drivertransportjs.bean.UpPhotoBean;
import com.garsalix.drivertransportjs.config.AppInterfaceConfig;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.CameraCanUseUtils;
import com.garsalix.drivertransportjs.utils.FileUtil;
import com.garsalix.drivertransportjs.utils.ImageUtil;
import com.garsalix.drivertransportjs.utils.TiShiDialog;
import com.garsalix.drivertransportjs.utils.ToastUtil;
import com.garsalix.drivertransportjs.utils.Utils;
import com.githang.statusbar.StatusBarCompat;
import com.squareup.picasso.Picasso;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * All editing state that outlives a single callback (sn, active slot, attachment URLs) is kept in
 * the "EditMyjobSearchActivity" preferences file rather than in fields. That is why the upload
 * callback can look up the target slot long after the click that started it.
 */
public class EditMyjobSearchActivity extends TwoBaseAty {

    @Bind(R.id.img_recruitback)
    ImageView img_recruitback;
    @Bind(R.id.tv_title1)
    TextView tv_title1;
    @Bind(R.id.ed_recruit)
    EditText ed_recruit;
    @Bind(R.id.ed_recruit1)
    EditText ed_recruit1;
    @Bind(R.id.tv_myjobsure)
    TextView tv_myjobsure;
    @Bind(R.id.tv_myjob1)
    TextView tv_myjob1;

    /**
     * Each attachment slot is an image view paired with a label under it: img_takephoto/tv_job6,
     * img_takephoto1/tv_job7, img_takephoto2/tv_job8, matching preference keys photoUrl, photoUrl1
     * and photoUrl2.
     */
    @Bind(R.id.img_takephoto)
    ImageView img_takephoto;
    @Bind(R.id.tv_job6)
    TextView tv_job6;

    @Bind(R.id.img_takephoto1)
    ImageView img_takephoto1;
    @Bind(R.id.tv_job7)
    TextView tv_job7;

    @Bind(R.id.img_takephoto2)
    ImageView img_takephoto2;
    @Bind(R.id.tv_job8)
    TextView tv_job8;

    /**
     * Rebuilt on every showUpOnelinePhoto() call; the three popup buttons dismiss whichever
     * instance was built last.
     */
    private PopupWindow mOnelinePopWindow;
    private static final int REQUEST_CAPTURE = 100; // 拍照请求码
    private static final int REQUEST_PICK = 101; // 选择图片请求码
    private static final int REQUEST_CROP_PHOTO = 102; // 裁剪图片请求码
    private static final int READ_EXTERNAL_STORAGE_REQUEST_CODE = 103;
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 104;
    /**
     * Destination file for the camera app. It has to survive until onActivityResult, so it is also
     * saved in and restored from the instance state.
     */
    private File tempFile; // 创建的临时文件
    private final OkHttpClient client = new OkHttpClient();

    //表明请求参数的种类

    private static final MediaType MEDIA_TYPE_JPEG = MediaType.parse("image/jpeg");
    private int type;

    /**
     * One handler for every bound click, called through the generated binder. The image cases only
     * act on empty slots, the label cases only act on filled slots, and the save case validates
     * the text and hands the stored values to the save request.
     */
    @Override
    @OnClick({R.id.img_recruitback, R.id.img_takephoto, R.id.img_takephoto1, R.id.img_takephoto2, R.id.tv_job6, R.id.tv_job7, R.id.tv_job8, R.id.tv_myjobsure})

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_recruitback:
                finish();
                break;

            case R.id.img_takephoto://更换照片
                // When Utils.isFastClicker() returns true the tap is dropped, so only one popup or
                // dialog opens per burst of taps.
                if (Utils.isFastClicker()) {
                    return;
                }

                // A slot counts as empty when its current drawable shares its constant state with
                // the photo_more placeholder. Once an attachment image is loaded into it, tapping
                // does nothing until the attachment is deleted through its label.
                if (img_takephoto.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(EditMyjobSearchActivity.this, R.mipmap.photo_more).getConstantState())) {
                    SharedPreferences sp = getSharedPreferences("EditMyjobSearchActivity", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();
                    // Committed before the popup opens because uploadImg's response callback reads
                    // "imgmark" to decide which slot receives the uploaded URL. Slot 1 maps to
                    // photoUrl/img_takephoto/tv_job6.
                    editor.putInt("imgmark", 1);
                    editor.commit();
                    showUpOnelinePhoto();
                }


                break;

            case R.id.img_takephoto1://更换照片
                if (Utils.isFastClicker()) {
                    return;
                }

                if (img_takephoto1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(EditMyjobSearchActivity.this, R.mipmap.photo_more).getConstantState())) {
                    SharedPreferences sp = getSharedPreferences("EditMyjobSearchActivity", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putInt("imgmark", 2);
                    editor.commit();
                    showUpOnelinePhoto();
                }

                break;
            case R.id.img_takephoto2://更换照片
                if (Utils.isFastClicker()) {
                    return;
                }

                if (img_takephoto2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(EditMyjobSearchActivity.this, R.mipmap.photo_more).getConstantState())) {
                    SharedPreferences sp = getSharedPreferences("EditMyjobSearchActivity", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putInt("imgmark", 3);
                    editor.commit();
                    showUpOnelinePhoto();
                }

                break;

            case R.id.tv_job6://删除照片
                if (Utils.isFastClicker()) {
                    return;
                }
                // The label reads "删除" only while the slot holds an attachment: requestData and
                // setPicBitmap set it, and the delete confirmation resets it to "附件1".
                if (tv_job6.getText().toString().equals("删除")) {
                    final TiShiDialog.Builder builder = new TiShiDialog.Builder(EditMyjobSearchActivity.this);
                    builder.setMessage("确认要删除照片?");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("确定",
                            new android.content.DialogInterface.OnClickListener() {
                                public void onClick(
                                        DialogInterface dialog,
                                        int id) {
                                    dialog.dismiss();
                                    SharedPreferences sp = getSharedPreferences("EditMyjobSearchActivity", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor = sp.edit();
                                    // The key is removed rather than set to an empty string. The
                                    // save case reads it with a default of "", so the server still
                                    // receives an empty value for this slot.
                                    editor.remove("photoUrl");
                                    editor.commit();

                                    // Putting the placeholder back makes the image tappable again
                                    // (see the equality check in the image cases), so the slot can
                                    // be refilled.
                                    img_takephoto.setImageResource(R.mipmap.photo_more);
                                    tv_job6.setText("附件1");
                                }
                            });
                    builder.setNegativeButton("取消",
                            new android.content.DialogInterface.OnClickListener() {
                                public void onClick(
                                        DialogInterface dialog,
                                        int id) {
                                    dialog.dismiss();
                                }
                            });
                    builder.create().show();


                }

                break;
            case R.id.tv_job7://删除照片
                if (Utils.isFastClicker()) {
                    return;
                }
                if (tv_job7.getText().toString().equals("删除")) {
                    final TiShiDialog.Builder builder = new TiShiDialog.Builder(EditMyjobSearchActivity.this);
                    builder.setMessage("确认要删除照片?");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("确定",
                            new android.content.DialogInterface.OnClickListener() {
                                public void onClick(
                                        DialogInterface dialog,
                                        int id) {
                                    dialog.dismiss();
                                    SharedPreferences sp = getSharedPreferences("EditMyjobSearchActivity", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor = sp.edit();
                                    editor.remove("photoUrl1");
                                    editor.commit();

                                    img_takephoto1.setImageResource(R.mipmap.photo_more);
                                    tv_job7.setText("附件2");

                                }
                            });
                    builder.setNegativeButton("取消",
                            new android.content.DialogInterface.OnClickListener() {
                                public void onClick(
                                        DialogInterface dialog,
                                        int id) {
                                    dialog.dismiss();
                                }
                            });
                    builder.create().show();
                }

                break;
            case R.id.tv_job8://删除照片
                if (Utils.isFastClicker()) {
                    return;
                }
                if (tv_job8.getText().toString().equals("删除")) {
                    final TiShiDialog.Builder builder = new TiShiDialog.Builder(EditMyjobSearchActivity.this);
                    builder.setMessage("确认要删除照片?");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("确定",
                            new android.content.DialogInterface.OnClickListener() {
                                public void onClick(
                                        DialogInterface dialog,
                                        int id) {
                                    dialog.dismiss();
                                    SharedPreferences sp = getSharedPreferences("EditMyjobSearchActivity", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor = sp.edit();
                                    editor.remove("photoUrl2");
                                    editor.commit();

                                    img_takephoto2.setImageResource(R.mipmap.photo_more);
                                    tv_job8.setText("附件3");
                                }
                            });
                    builder.setNegativeButton("取消",
                            new android.content.DialogInterface.OnClickListener() {
                                public void onClick(
                                        DialogInterface dialog,
                                        int id) {
                                    dialog.dismiss();
                                }
                            });
                    builder.create().show();
                }

                break;

            case R.id.tv_myjobsure://保存
                if (Utils.isFastClicker()) {
                    return;
                }
                // sn was written by requestData(). The default 0 is only returned if requestData
                // never stored one, for example after onDestroy cleared the file.
                SharedPreferences sh = getSharedPreferences("EditMyjobSearchActivity", Context.MODE_PRIVATE);
                int sn = sh.getInt("sn", 0);
                String ed_rec = ed_recruit.getText().toString().trim();
                String ed_rec1 = ed_recruit1.getText().toString().trim();
                // Both fields are trimmed first, so input made only of spaces counts as empty and
                // blocks the save.
                if (ed_rec.equals("")) {
                    showToast("标题不为空");
                    return;
                }
                if (ed_rec1.equals("")) {
                    showToast("内容不为空");
                    return;
                }
                // Empty strings stand for slots with no attachment, whether requestData stored ""
                // or a delete removed the key.
                String photo = sh.getString("photoUrl", "");
                String photo1 = sh.getString("photoUrl1", "");
                String photo2 = sh.getString("photoUrl2", "");
                // The loading dialog stays up until onSuccess or onError receives requestCode 1,
                // which is how this save's reply is recognised there.
                showLoadingDialog("");
                new Login().getGeneralModMessagesave(sn, ed_rec, ed_rec1, "", photo, photo1, photo2, 1, EditMyjobSearchActivity.this, 1);
                break;

        }
    }

    @Override
    public void initData() {
        // Sets the status bar colour, then attaches cursor listeners to the two text fields.
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));


        // Makes the cursor visible again on each new press in the title field.
        ed_recruit.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ed_recruit.setCursorVisible(true);// 再次点击显示光标
                }
                // Returning false leaves the touch unconsumed, so the EditText still handles
                // focus, cursor placement and the keyboard as usual.
                return false;
            }
        });
        ed_recruit1.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ed_recruit1.setCursorVisible(true);// 再次点击显示光标
                }
                return false;
            }
        });

    }

    /**
     * Clears every key in the shared preferences file (sn, imgmark and the three photo URLs). The
     * next visit therefore starts from requestData's values and never sees attachments left over
     * from this edit.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        SharedPreferences sh = getSharedPreferences("EditMyjobSearchActivity", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sh.edit();
        editor.clear();
        editor.commit();
    }

    /**
     * Reads the posting identity from the launching intent, shows the passed title at once, and
     * stores sn for the save. It then fetches the full record asynchronously to fill the name,
     * content and the three attachment slots.
     */
    @Override
    public void requestData() {
        Bundle bundle = getIntent().getExtras();
        // Assumes the intent carries extras. getInt returns 0 when "sn" is absent, and that 0
        // would then be stored and used in the request path.
        final int sn = bundle.getInt("sn");
        String title = bundle.getString("gmTitle");
        if (null == title) {
            ed_recruit.setText("");
        } else {
            ed_recruit.setText(title);
        }

        SharedPreferences sh = getSharedPreferences("EditMyjobSearchActivity", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sh.edit();
        editor.putInt("sn", sn);
        editor.commit();

        // The posting's sn is appended as the final path segment of the lookup request.
        RequestParams params = new RequestParams("http://api.example:8000/sys/generalMessage/find/" + sn);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The reply is parsed with fastjson. Only the data object's name, content and
                // three attachment URLs are used; the title field is left as set from the intent.
                JobSearchdetailBean bean = JSON.parseObject(result, JobSearchdetailBean.class);
                JobSearchdetailBean.DataBean data = bean.getData();
                String gmtName = data.getGmtName();
                String gmContent = data.getGmContent();
                String path = data.getAttachmentUrl();
                String path1 = data.getAttachmentUrl2();
                String path2 = data.getAttachmentUrl3();
                if (null == gmtName) {
                    tv_myjob1.setText("");
                } else {
                    tv_myjob1.setText(gmtName);
                }
                if (null == gmContent) {
                    ed_recruit1.setText("");
                } else {
                    ed_recruit1.setText(gmContent);
                }


                // Each slot gets the same two-way treatment. A null or empty URL stores "" and
                // shows the placeholder with its "附件N" caption; otherwise the URL is stored for
                // the save and the label switches to "删除".
                if (path == null || path.equals("")) {
                    SharedPreferences sp = getSharedPreferences("EditMyjobSearchActivity", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString("photoUrl", "");
                    editor.commit();
                    img_takephoto.setImageResource(R.mipmap.photo_more);
                    tv_job6.setText("附件1");
                } else {
                    SharedPreferences sp = getSharedPreferences("EditMyjobSearchActivity", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString("photoUrl", path);
                    editor.commit();
                    tv_job6.setText("删除");
                    // URLs containing this host substring are loaded as they are. Any other value
                    // is treated as relative and passed through AppInterfaceConfig.getRequestUrl
                    // before loading. The no_data placeholder shows until Picasso finishes.
                    if (path.contains("aliyuncs.com")) {
                        Picasso.with(EditMyjobSearchActivity.this).load(Uri.parse(path)).placeholder(R.mipmap.no_data).into(img_takephoto);
                    } else {
                        Picasso.with(EditMyjobSearchActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(path))).placeholder(R.mipmap.no_data).into(img_takephoto);
                    }
                }

                // Second slot: photoUrl1, img_takephoto1 and tv_job7, handled exactly like the
                // first.
                if (path1 == null || path1.equals("")) {
                    SharedPreferences sp = getSharedPreferences("EditMyjobSearchActivity", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString("photoUrl1", "");
                    editor.commit();
                    img_takephoto1.setImageResource(R.mipmap.photo_more);
                    tv_job7.setText("附件2");
                } else {
                    SharedPreferences sp = getSharedPreferences("EditMyjobSearchActivity", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString("photoUrl1", path1);
                    editor.commit();
                    tv_job7.setText("删除");
                    if (path1.contains("aliyuncs.com")) {
                        Picasso.with(EditMyjobSearchActivity.this).load(Uri.parse(path1)).placeholder(R.mipmap.no_data).into(img_takephoto1);
                    } else {
                        Picasso.with(EditMyjobSearchActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(path1))).placeholder(R.mipmap.no_data).into(img_takephoto1);
                    }
                }

                // Third slot: photoUrl2, img_takephoto2 and tv_job8.
                if (path2 == null || path2.equals("")) {
                    SharedPreferences sp = getSharedPreferences("EditMyjobSearchActivity", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString("photoUrl2", "");
                    editor.commit();
                    img_takephoto2.setImageResource(R.mipmap.photo_more);
                    tv_job8.setText("附件3");
                } else {
                    SharedPreferences sp = getSharedPreferences("EditMyjobSearchActivity", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString("photoUrl2", path2);
                    editor.commit();
                    tv_job8.setText("删除");
                    if (path2.contains("aliyuncs.com")) {
                        Picasso.with(EditMyjobSearchActivity.this).load(Uri.parse(path2)).placeholder(R.mipmap.no_data).into(img_takephoto2);
                    } else {
                        Picasso.with(EditMyjobSearchActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(path2))).placeholder(R.mipmap.no_data).into(img_takephoto2);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Any network or parse failure only shows a toast. The fields keep whatever was
                // set before the request, including the title taken from the intent.
                showToast("网络连接错误");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_myjob_search;
    }

    /**
     * 打开上传照片的窗口
     */
    private void showUpOnelinePhoto() {
        // Builds a bottom-anchored popup with camera, gallery and cancel buttons. The focusable
        // flag (last constructor argument) lets outside touches and back dismiss it.
        View popView = LayoutInflater.from(this).inflate(R.layout.popwindow_uponline_layout, null);
        mOnelinePopWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);

        TextView tv_takephoto = (TextView) popView
                .findViewById(R.id.tv_takephoto);
        TextView tv_choicephoto = (TextView) popView
                .findViewById(R.id.tv_choicephoto);
        TextView tv_quxiao = (TextView) popView.findViewById(R.id.tv_quxiao);

        tv_takephoto.setOnClickListener(new View.OnClickListener() { // 拍照

            @Override
            public void onClick(View arg0) {
                // When the storage permission is missing, the request is made and the popup
                // closes. The camera then opens from onRequestPermissionsResult only if the user
                // grants it.
                if (ContextCompat.checkSelfPermission(EditMyjobSearchActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(EditMyjobSearchActivity.this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
                } else {
                    boolean cameraAvailable = CameraCanUseUtils.isCameraCanUse();
                    // This early return skips the dismiss below, so the popup stays open after the
                    // toast.
                    if (!cameraAvailable) {
                        ToastUtil.showShortToast(EditMyjobSearchActivity.this, "请到手机设置界面里找示例应用允许开启照相");
                        return;
                    }
                    gotoCamera();
                }
                mOnelinePopWindow.dismiss();
            }
        });
        tv_choicephoto.setOnClickListener(new View.OnClickListener() { // 图库

            @Override
            public void onClick(View arg0) {
                if (ContextCompat.checkSelfPermission(EditMyjobSearchActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(EditMyjobSearchActivity.this,
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, READ_EXTERNAL_STORAGE_REQUEST_CODE);
                } else {
                    gotoPhoto();
                }
                mOnelinePopWindow.dismiss();
            }
        });
        tv_quxiao.setOnClickListener(new View.OnClickListener() { // 取消

            @Override
            public void onClick(View arg0) {
                mOnelinePopWindow.dismiss();
            }
        });
        // tv_title1 only supplies a window token for the popup; Gravity.BOTTOM with zero offsets
        // pins it to the bottom edge of the screen.
        mOnelinePopWindow.showAtLocation(tv_title1, Gravity.BOTTOM, 0, 0);
    }


    private void gotoPhoto() {
        Log.d("evan", "*****************打开图库********************");
        // 跳转到图库
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // The picked image comes back in onActivityResult under REQUEST_PICK, with its content URI
        // in data.getData().
        startActivityForResult(Intent.createChooser(intent, "请选择图片"),
                REQUEST_PICK);


    }

    private void gotoCamera() {
        Log.d("evan", "*****************打开相机********************");
        // Builds a unique name from the current time in milliseconds, such as 1700000000000.jpg,
        // inside an "image" folder on external storage. FileUtil.checkDirPath is given the folder
        // path before the file is created there.
        tempFile = new File(FileUtil.checkDirPath(Environment
                .getExternalStorageDirectory().getPath() + "/image/"),
                System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 判断版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {   //如果在Android7.0以上,使用FileProvider获取Uri
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(EditMyjobSearchActivity.this, "com.garsalix.drivertransportjs.fileProvider", tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
        } else {    //否则使用Uri.fromFile(file)方法获取Uri
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    Uri.fromFile(tempFile));
        }
        startActivityForResult(intent, REQUEST_CAPTURE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the camera target path, because the activity may be destroyed while the camera app
        // is in front and tempFile would otherwise be null when the result arrives.
        if (tempFile != null) {
            outState.putString("tempFile", tempFile.getPath());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        String path = savedInstanceState.getString("tempFile");
        if (path != null) {
            tempFile = new File(path);
        }
    }

    //以上是相机的相关代码


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both branches decode the chosen file, scale it with ImageUtil.compressScale, write it
        // back as JPEG at quality 100 (the highest setting), and upload the written file. A
        // cancelled result does nothing, and other request codes fall through to default.
        Bitmap bm;
        switch (requestCode) {
            case REQUEST_CAPTURE:// 调用相机后返回
                if (resultCode == RESULT_OK) {
                    // The camera wrote into tempFile, so its path is used rather than anything in
                    // data, which can be null when EXTRA_OUTPUT was set.
                    Uri uri = Uri.fromFile(tempFile);
                    String filePath = FileUtil.getRealFilePathFromUri(EditMyjobSearchActivity.this, uri);
                    File file = new File(filePath);
                    try {
                        // 压缩后覆盖原文件，再上传
                        Bitmap bm1 = ImageUtil.decodeFile(file);
                        bm1 = ImageUtil.compressScale(bm1);
                        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
                        try {
                            // The finally block closes the stream even when compress or flush
                            // throws. The exception then reaches the catches below and uploadImg
                            // is skipped.
                            bm1.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                            bos.flush();
                        } finally {
                            bos.close();
                        }
                        uploadImg(file);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        // 写入失败时提示用户
                        e.printStackTrace();
                        showToast("图片保存失败");
                    }
                }
                break;
            case REQUEST_PICK:// 直接从相册获取
                if (resultCode == RESULT_OK) {
                    String filePath = FileUtil.getRealFilePathFromUri(EditMyjobSearchActivity.this, data.getData());
                    File file = new File(filePath);
                    try {
                        // 压缩后写到缓存目录的副本（相册原图不变），再上传
                        bm = ImageUtil.decodeFile(file);
                        bm = ImageUtil.compressScale(bm);
                        // The copy keeps the picked file's name but goes into the app cache
                        // directory, so picking the same gallery image twice overwrites the
                        // earlier copy.
                        File scaledFile = new File(getCacheDir(), file.getName());
                        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(scaledFile));
                        try {
                            bm.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                            bos.flush();
                        } finally {
                            bos.close();
                        }
                        uploadImg(scaledFile);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        // 写入失败时提示用户
                        e.printStackTrace();
                        showToast("图片保存失败");
                    }
                }

                break;

            default:
                break;
        }

    }

    /**
     * Posts one image as a multipart form part named "file" and, on success, stores the returned
     * URL in the slot chosen by "imgmark" and shows the image there. With a null file the request
     * is still sent, but with no parts.
     */
    private void uploadImg(File file) {
        // 以 multipart/form-data 格式上传文件
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        showLoadingDialog("");
        if (file != null) {
            RequestBody fileBody = RequestBody.create(MEDIA_TYPE_JPEG, file);
            builder.addFormDataPart("file", file.getName(), fileBody);
        }
        MultipartBody requestBody = builder.build();
        Request request = new Request.Builder()
                .url("http://api.example:8000/app/uploadFile")
                .post(requestBody)
                .build();
        // enqueue runs asynchronously; OkHttp delivers both callbacks on its own worker thread,
        // not the main thread.
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                dismissLoadingDialog();
                //网络加载失败
                Log.e("上传失败", String.valueOf(e.getLocalizedMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                dismissLoadingDialog();
                // The body is read once, before the status check, so the error text can be logged
                // for failed responses too. Calling string() again would find the body already
                // consumed.
                String responses = response.body().string();
                if (!response.isSuccessful()) {
                    Log.e("上传失败", responses);
                    return;
                }
                Log.e("上传成功", responses);
                UpPhotoBean photoBean = JSON.parseObject(responses, UpPhotoBean.class);
                // A null parse result stops here without touching any slot. The loading dialog was
                // already dismissed above.
                if (photoBean == null) {
                    return;
                }
                String data = photoBean.getData();
                SharedPreferences sp = getSharedPreferences("EditMyjobSearchActivity", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                // Routes the URL by the slot recorded in onClick. For example imgmark 2 writes
                // photoUrl1 and loads into img_takephoto1 with tv_job7 as the label. The default
                // 0, or any other value, stores nothing and loads nothing.
                int imgmark = sp.getInt("imgmark", 0);
                if (imgmark == 1) {
                    editor.putString("photoUrl", data);
                    editor.commit();
                    setPicBitmap(data, EditMyjobSearchActivity.this, img_takephoto, tv_job6);
                } else if (imgmark == 2) {
                    editor.putString("photoUrl1", data);
                    editor.commit();
                    setPicBitmap(data, EditMyjobSearchActivity.this, img_takephoto1, tv_job7);
                } else if (imgmark == 3) {
                    editor.putString("photoUrl2", data);
                    editor.commit();
                    setPicBitmap(data, EditMyjobSearchActivity.this, img_takephoto2, tv_job8);
                }
                Log.e("上传图片", String.valueOf(data));
            }
        });
    }

    //Android 加载网络图片
    public static void setPicBitmap(final String path, final Activity activity, final ImageView imageView, final TextView textView) {

        // Opens a plain HttpURLConnection on a new thread, decodes the whole stream into a Bitmap,
        // and posts the view update to the main thread. The label only turns into "删除" after the
        // download and decode finish.
        new Thread() {

            @Override
            public void run() {
                try {
                    HttpURLConnection connection =
                            (HttpURLConnection) new URL(path).openConnection();
                    connection.connect();
                    final InputStream inputStream = connection.getInputStream();//获取输入流

                    // decodeStream returns null when the bytes are not a decodable image. The UI
                    // step below would then clear the image view and still set the label.
                    final Bitmap bitmap = BitmapFactory.decodeStream(inputStream);//从输入流中读取位图
                    //更新UI，放在主线程中执行
                    activity.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            imageView.setImageBitmap(bitmap);
                            textView.setText("删除");
                        }
                    });
                    // The stream is closed after runOnUiThread is called, which only queues the
                    // Runnable. By then the bitmap is fully decoded, so the queued update does not
                    // need the stream.
                    inputStream.close();//关闭此输入流
                } catch (IOException e) {
                    e.printStackTrace();//将异常输出。
                }
            }
        }.start();
    }

    /**
     * Continues the action that triggered each request: a granted storage-write permission opens
     * the camera, and a granted storage-read permission opens the gallery. Index 0 is checked
     * because each request asks for a single permission. An empty result array, as when the
     * request is interrupted, does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == WRITE_EXTERNAL_STORAGE_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                gotoCamera();
            }
        } else {
            if (requestCode == READ_EXTERNAL_STORAGE_REQUEST_CODE) {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    gotoPhoto();
                }

            }
        }

    }

    /**
     * Only requestCode 1 (the save) is handled here: the dialog closes, a toast confirms and the
     * activity finishes, which triggers the preferences wipe in onDestroy. Every code is still
     * passed on to the base class.
     */
    @Override
    public void onSuccess(String response, Call call, Response response1, int requestCode) {
        if (requestCode == 1) {
            dismissLoadingDialog();
            showToast("保存成功");
            finish();
        }
        super.onSuccess(response, call, response1, requestCode);
    }

    /**
     * For the save request, reads the "msg" field from the error text with AppJsonUtil and shows
     * it in a one-button dialog. The activity stays open so the user can retry.
     */
    @Override
    public void onError(String e, Call call, Response response, int requestCode) {
        if (requestCode == 1) {
            dismissLoadingDialog();
            String msg = AppJsonUtil.getString(e, "msg");
            final TiShiDialog.Builder builder = new TiShiDialog.Builder(EditMyjobSearchActivity.this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道",
                    new android.content.DialogInterface.OnClickListener() {
                        public void onClick(
                                DialogInterface dialog,
                                int id) {
                            dialog.dismiss();
                        }
                    });

            builder.create().show();
        }

        super.onError(e, call, response, requestCode);
    }
}
