/*
 * Shows the user's current head photo and lets them replace it by taking a picture or picking one
 * from the gallery, after checking the needed storage permission. The chosen or captured image is
 * scaled with ImageUtil, saved as JPEG and posted as a multipart upload with the logged-in user's
 * id. The server's returned photo value is kept in the "photoUrl12" preferences under "photoUrl".
 * When the user leaves through the back image or the system back key, that value is posted as a
 * MessageEventPhoto and the preferences are cleared.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.Manifest;
import android.app.Activity;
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.bean.UpPhotoBean;
import com.garsalix.drivertransportjs.utils.CameraCanUseUtils;
import com.garsalix.drivertransportjs.utils.FileUtil;
import com.garsalix.drivertransportjs.utils.ImageUtil;
import com.garsalix.drivertransportjs.utils.MessageEventPhoto;
import com.garsalix.drivertransportjs.utils.ToastUtil;
import com.garsalix.drivertransportjs.utils.UserManger;
import com.githang.statusbar.StatusBarCompat;
import com.squareup.picasso.Picasso;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class NewPhotoActivity extends TwoBaseAty {
    /**
     * The three views are assigned and given click handling by NewPhotoActivity$$ViewBinder, which
     * writes these package-private fields directly.
     */
    @Bind(R.id.img_back)
    ImageView img_back;
    @Bind(R.id.img_newphoto)
    ImageView img_newphoto;
    @Bind(R.id.tv_uponline)
    TextView tv_uponline;
    //上传图片
    private final OkHttpClient client = new OkHttpClient();
    private static final MediaType MEDIA_TYPE_JPEG = MediaType.parse("image/jpeg");
    /**
     * Permission request codes. onRequestPermissionsResult maps each one back to the action that
     * asked for it, so they must stay distinct from each other and from the activity request
     * codes.
     */
    private static final int READ_EXTERNAL_STORAGE_REQUEST_CODE = 103;
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 104;
    /**
     * Request codes for startActivityForResult; onActivityResult switches on them.
     */
    private static final int REQUEST_CAPTURE = 100;
    private static final int REQUEST_PICK = 101;
    private static final int REQUEST_CROP_PHOTO = 102;


    private int type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_photo;
    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(NewPhotoActivity.this, Color.parseColor("#1F80C4"));
        // Uri.parse needs a non-null "photoUrl1", so callers must always supply that extra. The
        // my_head placeholder shows until Picasso finishes loading.
        Bundle bundle = getIntent().getExtras();
        String photoUrl=bundle.getString("photoUrl1");

        Picasso.with(this)
                .load(Uri.parse(photoUrl)).placeholder(R.mipmap.my_head)
                .into(img_newphoto);

    }

    @Override
    @OnClick({R.id.img_back, R.id.tv_uponline})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                // A non-empty "photoUrl" means an upload finished while this screen was open. It
                // is forwarded once, then the whole preference file is cleared so a later visit
                // does not resend it.
                SharedPreferences pref = getSharedPreferences("photoUrl12", MODE_PRIVATE);
                String url = pref.getString("photoUrl", "");
                if (!url.equals("")){
                    EventBus.getDefault().post(new MessageEventPhoto(url));
                    //最后用完清空
                    SharedPreferences.Editor editor = pref.edit();
                    editor.clear();
                    editor.commit();
                    finish();
                }else{
                    finish();
                }
                break;
            case R.id.tv_uponline:
                showUpOnelinePhoto();
                break;
        }
    }

    //按下手机自带的返回按钮
    @Override
    public void onBackPressed() {
        // Same forwarding as the back image, so either way out delivers the uploaded value. If the
        // upload response has not arrived yet, the stored value is empty and nothing is posted.
        SharedPreferences pref = getSharedPreferences("photoUrl12", MODE_PRIVATE);
        String url = pref.getString("photoUrl", "");
        if (!url.equals("")){
            EventBus.getDefault().post(new MessageEventPhoto(url));
            //最后用完清空
            SharedPreferences.Editor editor = pref.edit();
            editor.clear();
            editor.commit();
            finish();
        }else{
            finish();
        }
        super.onBackPressed();
    }

    /**
     * 底部弹出上传本地图片或者拍照对话框
     */
    private PopupWindow mPopWindow;

    private void showUpOnelinePhoto() {
        //利用layoutInflater获得View
        View view = LayoutInflater.from(this).inflate(
                R.layout.popwindow_uponline_layout, null);
        // The last argument makes the popup focusable, so it takes input such as the back key
        // ahead of the activity.
        mPopWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        TextView tv_takephoto = (TextView) view.findViewById(R.id.tv_takephoto);
        TextView tv_choicephoto = (TextView) view.findViewById(R.id.tv_choicephoto);
        TextView tv_quxiao = (TextView) view.findViewById(R.id.tv_quxiao);
        tv_takephoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //先查询权限
                int hasWriteStoragePermission = ContextCompat.checkSelfPermission(NewPhotoActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                // Storage permission is checked first. If it is granted but the camera cannot be
                // used, a toast is shown and the return leaves the popup open.
                if (hasWriteStoragePermission == PackageManager.PERMISSION_GRANTED) {
                    if (!CameraCanUseUtils.isCameraCanUse()) {//判断相机是否可用
                        //进入到这里代表没有权限
                        ToastUtil.showShortToast(NewPhotoActivity.this, "请到手机设置界面里找示例应用允许开启照相");
                        return;
                    } else {
                        gotoCamera();
                    }
                }else {
                    // Without permission, the request is made and the popup closes. The camera
                    // opens later from onRequestPermissionsResult, which calls gotoCamera without
                    // repeating the camera check.
                    ActivityCompat.requestPermissions(NewPhotoActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
                }
                mPopWindow.dismiss();
            }
        });
        tv_choicephoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //先查询权限
                int hasReadStoragePermission = ContextCompat.checkSelfPermission(NewPhotoActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE);
                // Picking needs only read permission; on a missing grant the flow resumes through
                // READ_EXTERNAL_STORAGE_REQUEST_CODE.
                if (hasReadStoragePermission == PackageManager.PERMISSION_GRANTED) {
                    //有权限，直接打开图集
                    gotoPhoto();
                } else {
                    ActivityCompat.requestPermissions(NewPhotoActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, READ_EXTERNAL_STORAGE_REQUEST_CODE);
                }
                mPopWindow.dismiss();
            }
        });
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindow.dismiss();
            }
        });
        // tv_uponline serves only to supply a window. Gravity.BOTTOM with zero offsets places the
        // popup at the bottom edge.
        mPopWindow.showAtLocation(tv_uponline,
                Gravity.BOTTOM, 0, 0);
    }

    /**
     * 跳转到图集
     */
    private void gotoPhoto() {
        Log.d("devuser", "*****************打开图库********************");
        //跳转值图集
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // The chooser wraps the pick intent, and the selected image's URI comes back in
        // data.getData() under REQUEST_PICK.
        startActivityForResult(Intent.createChooser(intent, "请选择图片"), REQUEST_PICK);
    }


    /**
     * 跳转到相机
     */
    private File tempFile;

    private void gotoCamera() {
        Log.d("devuser", "*****************打开相机********************");
        // The capture target is a .jpg named by the current time in milliseconds inside an image
        // folder on external storage, so each capture gets a new file.
        String pathDir = Environment.getExternalStorageDirectory().getPath();
        //创建图片文件
        tempFile = new File(FileUtil.checkDirPath(pathDir + "/image/"), System.currentTimeMillis() + ".jpg");
        //跳转相机
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE); //拉起相机
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri uri = FileProvider.getUriForFile(this, "com.garsalix.drivertransportjs.fileProvider", tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        // The camera writes the photo into tempFile, so onActivityResult reads that file rather
        // than the intent data.
        startActivityForResult(intent, REQUEST_CAPTURE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The system may recreate this activity while the camera is in front, so tempFile is
        // saved; without it the capture result would have no file to read.
        if (tempFile != null) {
            outState.putString("tempFile", tempFile.getPath());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        String path = savedInstanceState.getString("tempFile");
        // tempFile is set only when a path was saved, so a restore before any capture leaves it
        // null.
        if (path != null) {
            tempFile = new File(path);
        }
    }

    /**
     * 拍照或选图的回调
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CAPTURE:
                if (resultCode == Activity.RESULT_OK) {
                    //返回成功
                    String url = FileUtil.getRealFilePathFromUri(this, Uri.fromFile(tempFile));
                    Bitmap bm = BitmapFactory.decodeFile(url);
                    img_newphoto.setImageBitmap(bm);
                    //文件路径
                    File file = new File(url);
                    // The logged-in user's id, read from UserManger, goes into the upload form as
                    // "userId".
                    final String userId = UserManger.getUserInfo().getData().getUserId();
                    try {
                        //进行尺寸压缩，然后再上传
                        Bitmap image = ImageUtil.compressScale(ImageUtil.decodeFile(file));
                        //图片转成流，返回给原图片文件
                        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
                        image.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                        bos.flush();
                        bos.close();
                        //上传图片
                        uploadImg(file,userId);
                    } catch (FileNotFoundException e) {
                        // A FileNotFoundException is only printed and any other IOException is
                        // ignored. Either way nothing is uploaded, and the full-size preview
                        // stays.
                        e.printStackTrace();
                    } catch (IOException e) {
                    }
                    return;
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    return;
                }
                // Result codes other than OK and CANCELED fall through to here and do nothing.
                break;
            case REQUEST_PICK:
                if (resultCode == Activity.RESULT_OK) {
                    // The picker's URI is resolved to a file path by FileUtil before decoding, and
                    // that path backs both the preview and the scaled copy.
                    Uri uri = data.getData();
                    String path = FileUtil.getRealFilePathFromUri(this, uri);
                    Bitmap bitmap = BitmapFactory.decodeFile(path);
                    img_newphoto.setImageBitmap(bitmap);
                    File file = new File(path);
                    final String userId = UserManger.getUserInfo().getData().getUserId();
                    try {
                        //进行尺寸压缩，然后再上传
                        Bitmap image = ImageUtil.compressScale(ImageUtil.decodeFile(file));
                        //图片转成流，写到缓存目录的副本，相册原图不变
                        File scaledFile = new File(getCacheDir(), file.getName());
                        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(scaledFile));
                        image.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                        bos.flush();
                        bos.close();
                        //上传图片
                        uploadImg(scaledFile,userId);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                    }
                    return;
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    return;
                }
                break;
        }
    }

    /**
     * Builds a form with the image as "headPhoto", typed image/jpeg, plus "userId". The call is
     * enqueued, so both callbacks run on OkHttp's threads, not the main thread.
     */
    private void uploadImg(File file,String userId) {
        MultipartBody.Builder buider = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (file != null) {
            buider.addFormDataPart("headPhoto", file.getName(), RequestBody.create(MEDIA_TYPE_JPEG, file));
            buider.addFormDataPart("userId", userId);
        }
        RequestBody requestBody = buider.build();
        Request request = new Request.Builder()
                .url("http://app-server.example:8000/wx/uploadOfHeadPhoto")
                .post(requestBody)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Failures are only logged and no preference is written, so leaving the screen
                // afterwards posts nothing.
                Log.e("上传失败",String.valueOf(e.getLocalizedMessage()));

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read once here, before the status check, so the error text can be
                // logged for non-2xx replies.
                String json=response.body().string();
                if (!response.isSuccessful()) {
                    Log.e("上传失败", json);
                    return;
                }
                Log.e("上传成功",json);
                UpPhotoBean upPhotoBean = JSON.parseObject(json, UpPhotoBean.class);
                // A null bean returns early and leaves any stored value unchanged.
                if (upPhotoBean == null) {
                    return;
                }
                final String photoImg = upPhotoBean.getData();
                SharedPreferences preferences=getSharedPreferences("photoUrl12",MODE_PRIVATE);
                SharedPreferences.Editor editor=preferences.edit();
                // commit() writes synchronously on this background thread. The stored value
                // replaces any earlier upload's value and is what the back handlers later forward.
                editor.putString("photoUrl",photoImg);
                editor.commit();
                Log.e("上传图片",String.valueOf(photoImg));
            }
        });
    }

    /**
     * 动态权限的回调
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //写入存储卡的回调
        if (requestCode == WRITE_EXTERNAL_STORAGE_REQUEST_CODE) {
            // Only the first result is checked because each request asks for a single permission;
            // if it is not granted, nothing happens.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                gotoCamera();//拉起相机
            }
            return;
        }
        if (requestCode == READ_EXTERNAL_STORAGE_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                gotoPhoto();//跳转相册
            }
            return;
        }
    }

    @Override
    public void requestData() {

    }

}
