/*
 * Takes a photo with the camera app, shrinks it, rewrites it as JPEG and uploads it with the
 * current user's id, then closes and reports back to the caller. onCreate asks for storage write
 * permission if needed, and the camera is opened either there or in onRequestPermissionsResult
 * once access is granted. tempFile holds the photo's path from gotoCamera to onActivityResult and
 * is kept across recreation through the saved state. The result code is 1 with a "url" extra when
 * the server reports success, and 2 for a cancelled camera, refused permission, or a failed or
 * rejected upload.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.bean.UpPhotoBean;
import com.garsalix.drivertransportjs.utils.FileUtil;
import com.garsalix.drivertransportjs.utils.ImageUtil;
import com.garsalix.drivertransportjs.utils.UserManger;
import com.garsalix.drivertransportjs.view.ChangeView;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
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

public class TakePersonPictureActivity extends AppCompatActivity {

    /**
     * One client for this screen, used for its upload request.
     */
    private final OkHttpClient client = new OkHttpClient();
    /**
     * Screen size in pixels, used to scale the layout and the size of the text drawn onto the
     * photo.
     */
    private int screenWidth;
    private int screenHeight;

    private static final int REQUEST_CAPTURE = 100;
    private int type;
    private File tempFile;
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 104;
    /**
     * Content type given to the uploaded file part.
     */
    private static final MediaType MEDIA_TYPE_JPEG = MediaType
            .parse("image/jpeg");
    private ProgressDialog mProgressDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_person_picture);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        //字体大小变化
        ChangeView.changeViewSize((ViewGroup) findViewById(android.R.id.content), screenWidth, screenHeight);

        // 读取权限检查，用户SD卡写入
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // Without permission the camera is not opened here; onRequestPermissionsResult opens
            // it once access is granted.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
        } else if (savedInstanceState == null) {
            gotoCamera();
        }
    }

    // The camera app may outlive this screen; the photo's path comes back with the saved state,
    // and the camera is not opened a second time.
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
        // path is null when the state was saved before gotoCamera set tempFile.
        String path = savedInstanceState.getString("tempFile");
        if (path != null) {
            tempFile = new File(path);
        }
    }


    private void gotoCamera() {
        Log.d("evan", "*****************打开相机********************");
        // Each shot gets a new file, named by the current time in milliseconds, in the image
        // folder of external storage.
        tempFile = new File(FileUtil.checkDirPath(Environment.getExternalStorageDirectory().getPath() + "/image/"), System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "com.garsalix.drivertransportjs.fileProvider", tempFile));
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        // The camera writes the full-size photo into tempFile, and its result comes back to
        // onActivityResult under REQUEST_CAPTURE.
        startActivityForResult(intent, REQUEST_CAPTURE);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CAPTURE) { // 调用相机拍照
            if (resultCode == RESULT_OK) {
                // tempFile was set either by gotoCamera or by onRestoreInstanceState after
                // recreation.
                Uri localUri = Uri.fromFile(tempFile);
                if (localUri == null) {
                    return;
                }
                // The photo is read back through this path, and the same file is overwritten
                // below.
                String filePath = FileUtil.getRealFilePathFromUri(this, localUri); // 本地图片地址
                File galleryTempFile = new File(filePath);
                try {
                    Bitmap tempBitmap = ImageUtil.decodeFile(galleryTempFile);
                    // The bitmap is reduced before the text is drawn, so the rewritten file is
                    // built from the smaller image.
                    tempBitmap=compressScale(tempBitmap);
                    // Text is drawn at the right-bottom corner, in a size computed from the screen
                    // dimensions and in the organger colour.
                    Bitmap mWaterBitmap = ImageUtil.drawTextToRightBottom(TakePersonPictureActivity.this,
                            tempBitmap, "", ChangeView.adjustFontSize(screenWidth, screenHeight), getResources().getColor(R.color.organger), 5, 5);
                    // The processed bitmap replaces the photo in the same file at JPEG quality
                    // 100, and that file is then uploaded.
                    BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(galleryTempFile));
                    mWaterBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                    bos.flush();
                    bos.close();
                    uploadImg(galleryTempFile, UserManger.getUserInfo().getData().getUserId());
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                }
            } else if (resultCode == RESULT_CANCELED) {
                // A cancelled camera ends the screen with result code 2 and no data.
                setResult(2, null);
                finish();
            }
        }
    }

    private void uploadImg(File tempFile, String userId) {

        // A multipart form carrying the photo under "headPhoto", named after the file, and the
        // user id under "userId".
        MultipartBody.Builder requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        if (tempFile != null) {
            requestBody.addFormDataPart("headPhoto", tempFile.getName(),
                    RequestBody.create(MEDIA_TYPE_JPEG, tempFile));
            requestBody.addFormDataPart("userId", userId);
        }

        // Covers the screen with a spinner that cannot be cancelled, until one of the callbacks
        // below dismisses it.
        mProgressDialog = new ProgressDialog(TakePersonPictureActivity.this, ProgressDialog.THEME_HOLO_DARK);
        mProgressDialog.setMessage("上传中...");
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();


        RequestBody body = requestBody.build();
        Request request = new Request.Builder()
                .url("http://upload.example:8000/wx/uploadOfHeadPhoto")
                .post(body)
                .build();
        // enqueue sends the request asynchronously. Each callback path dismisses the spinner and
        // finishes the screen with a result code.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network failures end with result code 2.
                Log.e("上传失败", String.valueOf(e.getLocalizedMessage()));
                mProgressDialog.dismiss();
                setResult(2, null);
                finish();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                mProgressDialog.dismiss();
                // A status outside 200–299 closes the response and ends with result code 2.
                if (!response.isSuccessful()) {
                    response.close();
                    setResult(2, null);
                    finish();
                    return;
                }
                final String t = response.body().string();
                Log.e("上传成功", t);
                UpPhotoBean upPhotoBean = null;
                // A body that fastjson cannot parse leaves upPhotoBean null and leads to result
                // code 2.
                try {
                    upPhotoBean = JSON.parseObject(t, UpPhotoBean.class);
                } catch (RuntimeException e) {
                    Log.e("上传失败", String.valueOf(e.getMessage()));
                }
                if (upPhotoBean == null) {
                    setResult(2, null);
                    finish();
                    return;
                }
                String data = upPhotoBean.getData();
                boolean result = upPhotoBean.isResult();
                // When result is true, the server's data string goes back to the caller as the
                // "url" extra with result code 1.
                if (result) {
                    Intent intent = new Intent();
                    intent.putExtra("url", data);
                    setResult(1, intent);
                    finish();
                } else {
                    Log.e("上传空值", String.valueOf(data));
                    setResult(2, null);
                    finish();
                }
            }
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == WRITE_EXTERNAL_STORAGE_REQUEST_CODE) {
            // An empty grantResults, as when the request is interrupted, counts as refusal and
            // ends with result code 2.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                gotoCamera();
            } else {
                setResult(2, null);
                finish();
            }
        }
    }


    /**
     * 按尺寸压缩
     */
    public static Bitmap compressScale(Bitmap image) {
        // Encodes the bitmap as JPEG, then decodes it again with a sample size chosen from its
        // dimensions, returning a smaller bitmap.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);// 质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        //超过1MB时降低质量
        if ((baos.toByteArray().length / 1024) > 1024) {
            // The size test uses integer division: 1,049,600 bytes gives 1025 and is re-encoded at
            // quality 80, while 1,049,599 bytes gives 1024 and keeps quality 100.
            baos.reset();
            image.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        BitmapFactory.Options newOp = new BitmapFactory.Options();
        //只读取图片尺寸
        newOp.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels are
        // decoded.
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, newOp);
        newOp.inJustDecodeBounds = false;
        int w = newOp.outWidth;
        int h = newOp.outHeight;
        //目标尺寸
        float hh = 600f;
        float ww = 450f;
        //缩放比，1表示不缩放
        int be = 1;
        // Example: a 4000x3000 landscape photo gives be = (int)(4000/450) = 8, and a 3000x4000
        // portrait gives (int)(4000/600) = 6. A square photo matches neither branch and keeps be =
        // 1.
        if (w > h && w > ww) {
            be = (int) (newOp.outWidth / ww);
        } else if (w < h && h > hh) {
            be = (int) (newOp.outHeight / hh);
        }
        //设置采样率
        if (be <= 0) {
            be = 1;
        }
        // The sample size is applied when the stored JPEG bytes are decoded again below.
        newOp.inSampleSize = be;
        //读取图片
        isBm = new ByteArrayInputStream(baos.toByteArray());
        // A new stream over the same bytes is needed, because the bounds pass already read the
        // first one.
        bitmap = BitmapFactory.decodeStream(isBm, null, newOp);
        return bitmap;
    }

}
