/*
 * Lets the user compose a post by picking an information type, entering a title and content, and
 * attaching up to three photos, then submits it through Login.getGeneralMessagesave. The private
 * SharedPreferences file named after the activity holds the state shared between steps: initData
 * stores orgId, the type popup stores typemark, a slot click stores imgmark, and each finished
 * upload stores its returned URL under photoUrl, photoUrl1 or photoUrl2. Photos come from the
 * camera or the gallery, are re-encoded as JPEG, uploaded with OkHttp, and the returned URL is
 * downloaded again to fill the slot. onDestroy wipes that file, so nothing carries over to the
 * next visit.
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
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.frame.util.AppJsonUtil;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.bean.InformationBean;
import com.garsalix.drivertransportjs.bean.UpPhotoBean;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.CameraCanUseUtils;
import com.garsalix.drivertransportjs.utils.FileUtil;
import com.garsalix.drivertransportjs.utils.ImageUtil;
import com.garsalix.drivertransportjs.utils.TiShiDialog;
import com.garsalix.drivertransportjs.utils.ToastUtil;
import com.garsalix.drivertransportjs.utils.UserManger;
import com.garsalix.drivertransportjs.utils.Utils;
import com.githang.statusbar.StatusBarCompat;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/*
 * 发布求职招聘页面
 */
public class MyjobSearchActivity extends TwoBaseAty {

    /**
     * These fields are filled by the generated ViewBinder. They are null before binding and after
     * unbind.
     */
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

    @Bind(R.id.re_mujob)
    RelativeLayout re_mujob;
    @Bind(R.id.tv_myjob1)
    TextView tv_myjob1;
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

    private int type;

    /**
     * Codes 100 and 101 are matched in onActivityResult, and codes 103 and 104 are matched in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_CAPTURE = 100;
    private static final int REQUEST_PICK = 101;
    private static final int REQUEST_CROP_PHOTO = 102;
    private static final int READ_EXTERNAL_STORAGE_REQUEST_CODE = 103;
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 104;

    /**
     * Holds the type-list popup, which is rebuilt on every showtypePopwindow call. The
     * camera/gallery picker popup is kept separately in mOnelinePopWindow.
     */
    private PopupWindow mPopWindow;
    /**
     * The list is cleared before it is refilled, so opening the popup repeatedly does not
     * duplicate rows.
     */
    ArrayList<InformationBean> inforlist = new ArrayList<InformationBean>();
    private PopupWindow mOnelinePopWindow;

    /**
     * The camera writes its output into this file, and the result comes back in a later callback.
     * It is kept in a field and in the saved instance state so onActivityResult can find it.
     */
    private File tempFile;
    /**
     * One client is shared by every upload made from this screen.
     */
    private final OkHttpClient client = new OkHttpClient();
    private static final MediaType MEDIA_TYPE_JPEG = MediaType.parse("image/jpeg");

    @Override
    public int getLayoutId() {
        return R.layout.activity_myjob_search;
    }

    @Override
    public void requestData() {

    }

    /**
     * Dispatches on the id of the bound view. Back and re_mujob act at once, while the slot, label
     * and submit cases are skipped when Utils.isFastClicker reports a rapid repeat.
     */
    @Override
    @OnClick({R.id.img_recruitback, R.id.tv_myjobsure, R.id.tv_job6, R.id.re_mujob, R.id.img_takephoto, R.id.img_takephoto1, R.id.tv_job7, R.id.img_takephoto2, R.id.tv_job8})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_recruitback:
                finish();
                break;
            case R.id.img_takephoto:
                if (!Utils.isFastClicker()) {
                    // A slot opens the picker only while it still shows the photo_more
                    // placeholder. Comparing ConstantState matches the shared resource state
                    // rather than the Drawable instance. After setPicBitmap replaces the image,
                    // taps here do nothing, and removal goes through tv_job6 instead.
                    if (img_takephoto.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.photo_more).getConstantState())) {
                        SharedPreferences spf = getSharedPreferences("MyjobSearchActivity", Activity.MODE_PRIVATE);
                        SharedPreferences.Editor editor = spf.edit();
                        // Records which slot (1, 2 or 3) the next upload should fill, and
                        // uploadImg's callback reads it back. commit writes synchronously, so the
                        // value is in place before the picker opens.
                        editor.putInt("imgmark", 1);
                        editor.commit();
                        showUpOnelinePhoto();
                    }
                }
                break;
            case R.id.img_takephoto1:
                if (!Utils.isFastClicker()) {
                    if (img_takephoto1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.photo_more).getConstantState())) {
                        SharedPreferences spf = getSharedPreferences("MyjobSearchActivity", Activity.MODE_PRIVATE);
                        SharedPreferences.Editor editor = spf.edit();
                        editor.putInt("imgmark", 2);
                        editor.commit();
                        showUpOnelinePhoto();
                    }
                }
                break;
            case R.id.img_takephoto2:
                if (!Utils.isFastClicker()) {
                    if (img_takephoto2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.photo_more).getConstantState())) {
                        SharedPreferences spf = getSharedPreferences("MyjobSearchActivity", Activity.MODE_PRIVATE);
                        SharedPreferences.Editor editor = spf.edit();
                        editor.putInt("imgmark", 3);
                        editor.commit();
                        showUpOnelinePhoto();
                    }
                }
                break;
            case R.id.tv_job6:
                if (!Utils.isFastClicker()) {
                    // The label changes to the delete text only after setPicBitmap has shown a
                    // downloaded image. While it still shows the attachment name, a tap is
                    // ignored.
                    if (tv_job6.getText().toString().equals("删除")) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(MyjobSearchActivity.this);
                        builder.setMessage("确认要删除照片?");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("确定",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // Removing the stored URL makes submit send an empty
                                        // string for this attachment. Restoring the placeholder
                                        // makes the image tappable again for a new photo.
                                        SharedPreferences spf = getSharedPreferences("MyjobSearchActivity", Activity.MODE_PRIVATE);
                                        SharedPreferences.Editor editor = spf.edit();
                                        editor.remove("photoUrl");
                                        editor.commit();
                                        img_takephoto.setImageResource(R.mipmap.photo_more);
                                        tv_job6.setText("附件1");
                                    }
                                });
                        builder.setNegativeButton("取消",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                        builder.create().show();
                    }
                }
                break;
            case R.id.tv_job7:
                if (!Utils.isFastClicker()) {
                    if (tv_job7.getText().toString().equals("删除")) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(MyjobSearchActivity.this);
                        builder.setMessage("确认要删除照片?");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("确定",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        SharedPreferences spf = getSharedPreferences("MyjobSearchActivity", Activity.MODE_PRIVATE);
                                        SharedPreferences.Editor editor = spf.edit();
                                        // Same removal as slot 1, but for the second slot's key
                                        // and views.
                                        editor.remove("photoUrl1");
                                        editor.commit();
                                        img_takephoto1.setImageResource(R.mipmap.photo_more);
                                        tv_job7.setText("附件2");
                                    }
                                });
                        builder.setNegativeButton("取消",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                        builder.create().show();
                    }
                }
                break;
            case R.id.tv_job8:
                if (!Utils.isFastClicker()) {
                    if (tv_job8.getText().toString().equals("删除")) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(MyjobSearchActivity.this);
                        builder.setMessage("确认要删除照片?");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("确定",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        SharedPreferences spf = getSharedPreferences("MyjobSearchActivity", Activity.MODE_PRIVATE);
                                        SharedPreferences.Editor editor = spf.edit();
                                        // Same removal again for the third slot, paired with
                                        // img_takephoto2 and tv_job8.
                                        editor.remove("photoUrl2");
                                        editor.commit();
                                        img_takephoto2.setImageResource(R.mipmap.photo_more);
                                        tv_job8.setText("附件3");
                                    }
                                });
                        builder.setNegativeButton("取消",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                        builder.create().show();
                    }
                }
                break;
            case R.id.re_mujob:
                showtypePopwindow();
                break;
            case R.id.tv_myjobsure:
                if (!Utils.isFastClicker()) {
                    SharedPreferences spf = getSharedPreferences("MyjobSearchActivity", Activity.MODE_PRIVATE);
                    // orgId was saved by initData from the launching intent. It falls back to an
                    // empty string if it was never stored.
                    String orgId = spf.getString("orgId", "");
                    int typemark = spf.getInt("typemark", 0);
                    // Zero means either that no type was chosen yet or that the first list row,
                    // which carries mark 0, was picked.
                    if (typemark == 0) {
                        showToast("请选择信息种类");
                    } else {
                        // Both inputs are trimmed, so text made only of whitespace fails the
                        // emptiness checks below.
                        String title = ed_recruit.getText().toString().trim();
                        String businessdetails = ed_recruit1.getText().toString().trim();
                        if (title.equals("")) {
                            showToast("标题不为空");
                        } else if (businessdetails.equals("")) {
                            showToast("内容不为空");
                        } else {
                            //附件1
                            String photoUrl = spf.getString("photoUrl", "");
                            //附件2
                            String photoUrl1 = spf.getString("photoUrl1", "");
                            //附件3
                            String photoUrl2 = spf.getString("photoUrl2", "");
                            // The loading dialog is dismissed in onSuccess or onError for id 1.
                            showLoadingDialog("");
                            //用户编号
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            // Maps the chosen mark to the second argument: 114001 or 114003 pass
                            // 1, and 114002 passes 2. For example, picking the row with mark
                            // 114002 sends (114002, 2, orgId, userId, title, content, "", urls…).
                            // The trailing 1 is the id that onSuccess and onError act on.
                            if (typemark == 114001 || typemark == 114003) {
                                //企业招聘或者车辆交易
                                new Login().getGeneralMessagesave(typemark, 1, orgId, userId, title, businessdetails, "", photoUrl, photoUrl1, photoUrl2, 1, MyjobSearchActivity.this, 1);
                            } else if (typemark == 114002) {
                                //个人求职
                                new Login().getGeneralMessagesave(typemark, 2, orgId, userId, title, businessdetails, "", photoUrl, photoUrl1, photoUrl2, 1, MyjobSearchActivity.this, 1);
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * Builds a new focusable, full-width bottom popup with camera, gallery and cancel actions on
     * each call. Only the current instance is kept in mOnelinePopWindow.
     */
    private void showUpOnelinePhoto() {
        View view = LayoutInflater.from(MyjobSearchActivity.this).inflate(R.layout.popwindow_uponline_layout, null);
        mOnelinePopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        TextView tv_takephoto = (TextView) view.findViewById(R.id.tv_takephoto);
        TextView tv_choicephoto = (TextView) view.findViewById(R.id.tv_choicephoto);
        TextView tv_quxiao = (TextView) view.findViewById(R.id.tv_quxiao);

        tv_takephoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taking a photo needs write access, because the file goes to external storage.
                // Without it the permission is requested and the popup closes, and
                // onRequestPermissionsResult continues with gotoCamera once access is granted.
                if (ContextCompat.checkSelfPermission(MyjobSearchActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(MyjobSearchActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
                } else {
                    if (CameraCanUseUtils.isCameraCanUse()) {
                        gotoCamera();
                    } else {
                        ToastUtil.showShortToast(MyjobSearchActivity.this, "请到手机设置界面里找驾运宝允许开启照相");
                        // Returning here skips the dismiss below, so the popup stays open after
                        // the toast.
                        return;
                    }
                }
                mOnelinePopWindow.dismiss();
            }
        });

        tv_choicephoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picking from the gallery needs read access, because the chosen image is later
                // opened as a file path.
                if (ContextCompat.checkSelfPermission(MyjobSearchActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(MyjobSearchActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, READ_EXTERNAL_STORAGE_REQUEST_CODE);
                } else {
                    gotoPhoto();
                }
                mOnelinePopWindow.dismiss();
            }
        });

        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnelinePopWindow.dismiss();
            }
        });

        // tv_title1 only supplies the window token. The popup is placed at the bottom of that
        // window.
        mOnelinePopWindow.showAtLocation(tv_title1, Gravity.BOTTOM, 0, 0);
    }

    private void gotoPhoto() {
        Log.d("evan", "*****************打开图库********************");
        //调用相册
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Wrapping the intent in a chooser lets the user choose which gallery app handles the
        // pick.
        startActivityForResult(Intent.createChooser(intent, "请选择图片"), REQUEST_PICK);
    }


    /**
     * Creates a timestamp-named .jpg under the image folder on external storage, then asks the
     * camera app to write its photo there.
     */
    private void gotoCamera() {
        Log.d("evan", "*****************打开相机********************");
        //创建拍照存储的图片文件
        tempFile = new File(FileUtil.checkDirPath(Environment.getExternalStorageDirectory().getPath() + "/image/"), System.currentTimeMillis() + ".jpg");
        //跳转到调用系统相机
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {   //如果在Android7.0以上,使用FileProvider获取Uri
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "com.garsalix.drivertransportjs.fileProvider", tempFile));
        } else {    //否则使用Uri.fromFile(file)方法获取Uri
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        startActivityForResult(intent, REQUEST_CAPTURE);
    }

    /**
     * The activity may be recreated while the camera app is in front. Saving the path lets
     * onRestoreInstanceState rebuild tempFile so the capture result can still be found.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (tempFile != null) {
            outState.putString("tempFile", tempFile.getPath());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        String tempPath = savedInstanceState.getString("tempFile");
        if (tempPath != null) {
            tempFile = new File(tempPath);
        }
    }

    /**
     * Both branches decode the image, scale it with ImageUtil.compressScale, write it as JPEG at
     * quality 100, and upload it. Results other than RESULT_OK, such as a cancel, leave everything
     * unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            //相机页面
            case REQUEST_CAPTURE:
                if (resultCode == RESULT_OK) {
                    // The camera branch overwrites tempFile in place with the scaled JPEG.
                    String path = FileUtil.getRealFilePathFromUri(MyjobSearchActivity.this, Uri.fromFile(tempFile));
                    File file = new File(path);
                    try {
                        Bitmap image = ImageUtil.decodeFile(file);
                        //压缩
                        Bitmap bitmap = ImageUtil.compressScale(image);
                        try {
                            // The stream is closed in finally even when compress throws. uploadImg
                            // runs only after the close, so the uploaded file is complete.
                            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
                            try {
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                                bos.flush();
                            } finally {
                                bos.close();
                            }
                            uploadImg(file);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            //写入失败时不上传，提示用户
                            e.printStackTrace();
                            showToast("图片保存失败");
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case REQUEST_PICK:
                if (resultCode == RESULT_OK) {
                    // Resolves the gallery's content URI in data to a file path before decoding
                    // it.
                    String path = FileUtil.getRealFilePathFromUri(MyjobSearchActivity.this, data.getData());
                    File file = new File(path);
                    try {
                        Bitmap image = ImageUtil.decodeFile(file);
                        //压缩
                        Bitmap bitmap = ImageUtil.compressScale(image);
                        try {
                            //压缩后图片缓存区
                            File scaledFile = new File(getCacheDir(), file.getName());
                            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(scaledFile));
                            //把压缩后的图片写到缓存目录的副本，相册原图不变
                            try {
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                                bos.flush();
                            } finally {
                                bos.close();
                            }
                            uploadImg(scaledFile);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            //写入失败时不上传，提示用户
                            e.printStackTrace();
                            showToast("图片保存失败");
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * Posts a multipart form with one part named file, or an empty form when imgFile is null.
     * enqueue returns at once, the callbacks run on OkHttp's background thread, and both dismiss
     * the loading dialog.
     */
    private void uploadImg(File imgFile) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        showLoadingDialog("");
        if (imgFile != null) {
            builder.addFormDataPart("file", imgFile.getName(), RequestBody.create(MEDIA_TYPE_JPEG, imgFile));
        }
        MultipartBody multipartBody = builder.build();
        Request request = new Request.Builder()
                .url("http://upload.example:8000/app/uploadFile")
                .post(multipartBody)
                .build();
        client.newCall(request)
                .enqueue(new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        dismissLoadingDialog();
                        Log.e("上传失败", String.valueOf(e.getLocalizedMessage()));
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        dismissLoadingDialog();
                        // The body is read before the success check so that error responses are
                        // logged as well. string() consumes the body, so it can be read only once.
                        String string = response.body().string();
                        if (!response.isSuccessful()) {
                            Log.e("上传失败", string);
                            return;
                        }
                        Log.e("上传成功", string);
                        // The body is parsed with fastjson. A null result leaves every slot and
                        // stored URL unchanged.
                        UpPhotoBean upPhoto = JSON.parseObject(string, UpPhotoBean.class);
                        if (upPhoto == null) {
                            return;
                        }
                        //回显图片的地址
                        String photoUrl = upPhoto.getData();

                        //用户保存图片的地址
                        SharedPreferences spf = getSharedPreferences("MyjobSearchActivity", MODE_PRIVATE);
                        SharedPreferences.Editor editor = spf.edit();
                        //标记1 2 3
                        int imgmark = spf.getInt("imgmark", 0);
                        if (imgmark == 1) {
                            editor.putString("photoUrl", photoUrl);
                            editor.commit();
                            setPicBitmap(photoUrl, MyjobSearchActivity.this, img_takephoto, tv_job6);
                        } else if (imgmark == 2) {
                            editor.putString("photoUrl1", photoUrl);
                            editor.commit();
                            setPicBitmap(photoUrl, MyjobSearchActivity.this, img_takephoto1, tv_job7);
                        } else if (imgmark == 3) {
                            editor.putString("photoUrl2", photoUrl);
                            editor.commit();
                            setPicBitmap(photoUrl, MyjobSearchActivity.this, img_takephoto2, tv_job8);
                        }
                        // Logs the returned address for every successful parse, including when
                        // imgmark matched no slot.
                        Log.e("上传图片", String.valueOf(photoUrl));
                    }
                });
    }

    /**
     * 网络图片可以 网络切换为uri  首先将图片转为bitmap
     */

    public static void setPicBitmap(final String url, final Activity activity, final ImageView image, final TextView textview) {
        // Downloads and decodes the image on a new thread, because network access on the main
        // thread is not allowed. It then posts to the UI thread to show the bitmap and switch the
        // label to the delete text, which enables removal and makes the image ignore further
        // picker taps. IOExceptions are only logged, and in that case the views stay as they were.
        new Thread() {
            @Override
            public void run() {
                try {
                    URL picUrl = new URL(url);
                    HttpURLConnection con = (HttpURLConnection) picUrl.openConnection();
                    con.connect();
                    InputStream is = con.getInputStream();
                    final Bitmap bmp = BitmapFactory.decodeStream(is);
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            image.setImageBitmap(bmp);
                            textview.setText("删除");
                        }
                    });
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }


    //处理权限问题
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // grantResults can be empty when the request is interrupted, hence the length check. A
        // denial does nothing.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == WRITE_EXTERNAL_STORAGE_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                gotoCamera();
            }
        } else if (requestCode == READ_EXTERNAL_STORAGE_REQUEST_CODE) {//相册请求码
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                gotoPhoto();
            }
        }
    }

    //选择发布信息的种类
    private void showtypePopwindow() {
        // The list is rebuilt on each open. The first row carries mark 0, so choosing it stores
        // typemark 0 and makes submit ask for a type again.
        View view = LayoutInflater.from(MyjobSearchActivity.this).inflate(R.layout.strationcitypopwindow_item_layout, null);
        mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ListView mListView = (ListView) view.findViewById(R.id.lv_strationcity);
        inforlist.clear();
        inforlist.add(new InformationBean("请选择", 0));
        inforlist.add(new InformationBean("个人求职", 114002));
        inforlist.add(new InformationBean("企业招聘", 114001));
        inforlist.add(new InformationBean("车辆交易", 114003));

        final Inforapt inforapt = new Inforapt(MyjobSearchActivity.this, inforlist);
        mListView.setAdapter(inforapt);
        // The popup drops down below tv_myjob1, the label that later shows the chosen name.
        mPopWindow.showAsDropDown(tv_myjob1);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mPopWindow.dismiss();
                //信息种类名称
                String tv_private = inforapt.getItem(position).getName();
                // The mark is stored for the submit handler and the row's name is shown in
                // tv_myjob1. For example, the third row stores 114001.
                int typemark = inforapt.getItem(position).getMark();
                SharedPreferences spf = getSharedPreferences("MyjobSearchActivity", MODE_PRIVATE);
                SharedPreferences.Editor et = spf.edit();
                et.putInt("typemark", typemark);
                et.commit();
                tv_myjob1.setText(tv_private);
            }
        });
    }

    //信息种类 适配器
    public class Inforapt extends BaseAdapter {
        /**
         * The adapter keeps the list it was given rather than a copy. The activity clears and
         * refills inforlist before building a new adapter.
         */
        private Context ctx;
        private ArrayList<InformationBean> dataList;
        private LayoutInflater li;

        public Inforapt(Context ctx, ArrayList<InformationBean> dataList) {
            this.ctx = ctx;
            this.li = LayoutInflater.from(ctx);
            this.dataList = dataList;
        }

        @Override
        public int getCount() {
            return dataList.size();
        }

        @Override
        public InformationBean getItem(int i) {
            return dataList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A new row is inflated only when there is no recycled view. The ViewHolder
            // constructor stores itself as the view's tag, which getTag reads back on the next
            // line for both new and recycled rows.
            if (view == null) {
                view = View.inflate(ctx, R.layout.holecompany_item_layout, null);
                new ViewHolder(view);
            }
            ViewHolder holder = (ViewHolder) view.getTag();
            holder.tv_cost.setText(getItem(i).getName());
            holder.tv_cost.setGravity(Gravity.CENTER);
            return view;
        }

        class ViewHolder {
            TextView tv_cost;

            public ViewHolder(View view) {
                this.tv_cost = (TextView) view.findViewById(R.id.tv_company);
                view.setTag(this);
            }
        }
    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(MyjobSearchActivity.this, Color.parseColor("#1F80C4"));
        //获取bundle
        Bundle bundle = getIntent().getExtras();
        // Reads orgId from the launching intent's extras and stores it in the shared preferences
        // file, which is where the submit handler looks for it.
        String orgId = bundle.getString("orgId");
        SharedPreferences spf = getSharedPreferences("MyjobSearchActivity", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = spf.edit();
        editor.putString("orgId", orgId);
        editor.commit();

        ed_recruit.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the cursor is turned on when the field is pressed. Returning false lets the
                // EditText handle the touch normally, including focus and cursor placement.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ed_recruit.setCursorVisible(true);
                }
                return false;
            }
        });

        ed_recruit1.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ed_recruit1.setCursorVisible(true);
                }
                return false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears every key at once (orgId, typemark, imgmark and the three photo URLs), so a later
        // visit starts empty.
        SharedPreferences spf = getSharedPreferences("MyjobSearchActivity", MODE_PRIVATE);
        SharedPreferences.Editor editor = spf.edit();
        editor.clear();
        editor.commit();
    }

    @Override
    public void onSuccess(String response, Call call, Response response1, int id) {
        // Id 1 is the submit request. Success closes the loading dialog, shows a toast and closes
        // the screen, and other ids only reach super.
        switch (id) {
            case 1:
                dismissLoadingDialog();
                showToast("发布成功");
                finish();
                break;
        }
        super.onSuccess(response, call, response1, id);
    }

    @Override
    public void onError(String response, Call call, Response response1, int id) {
        switch (id) {
            case 1:
                dismissLoadingDialog();
                // Reads the msg field from the error response JSON and shows it in a dialog that
                // has a single dismiss button.
                final String msg = AppJsonUtil.getString(response, "msg");
                TiShiDialog.Builder builder = new TiShiDialog.Builder(MyjobSearchActivity.this);
                builder.setMessage(msg);
                builder.setTitle("提示:");
                builder.setPositiveButton("我知道",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                builder.create().show();
                break;
        }
        super.onError(response, call, response1, id);
    }
}
