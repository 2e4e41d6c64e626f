/*
 * Static helpers for an Android app: decoding bitmaps from a file path or content Uri, rotating
 * them a quarter turn, formatting timestamps, showing a custom two-button dialog, converting files
 * to and from Base64, and uploading a file to object storage. The upload runs in two asynchronous
 * steps. An HTTP POST describing the file returns temporary credentials plus a bucket and object
 * name, and those drive an object-storage put. Results reach the caller only through
 * OSSUpFileListener. The class holds no state, and each method stands alone.
 */
package com.garsalix.drivertransportjs.utils;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.bean.WriterBean;
import com.garsalix.drivertransportjs.thirdparty.oss.OSSConfig;
import com.garsalix.drivertransportjs.thirdparty.oss.OSSUpFileListener;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class HelpUtil {

    /**
     * 根据地址获取到bitmap对象
     */
    public static Bitmap getBitmapByUrl(String path) {
        // Despite the name, path is a local file path opened with FileInputStream; a missing file
        // is logged and null returned, and null also comes back for data BitmapFactory cannot
        // decode.
        FileInputStream fis = null;
        Bitmap bitmap = null;
        try {
            fis = new FileInputStream(path);
            bitmap = BitmapFactory.decodeStream(fis);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            // The stream is closed on both paths, and a close failure is only logged, so any
            // decoded bitmap is still returned.
            try {
                if (fis != null) {
                    fis.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return bitmap;
    }

    /**
     * 将位图旋转90度
     */
    public static Bitmap createRotateBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            Matrix matrix = new Matrix();
            try {
                // Rotation pivots at the centre, and createBitmap sizes the result to the rotated
                // bounds, so a 400x300 input yields a 300x400 bitmap.
                matrix.setRotate(90, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
                Bitmap nbmap = Bitmap.createBitmap(bitmap, 0, 0,
                        bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                // The source is recycled once the rotated copy exists, so callers must not touch
                // the bitmap they passed in after a successful call; if creation throws, the
                // original is returned unrotated.
                bitmap.recycle();
                bitmap = nbmap;
            } catch (Exception e) {
                System.out.print("创建图片失败！" + e);
            }
        }
        return bitmap;
    }

    /**
     * 从Uri获得bitmap
     */
    public static Bitmap getBitmapByUri(Uri imageUri, ContentResolver cont) {
        Bitmap bitmap = null;
        try {
            // openInputStream resolves the Uri through the given resolver; a Uri it cannot open is
            // logged and gives null.
            bitmap = BitmapFactory.decodeStream(cont.openInputStream(imageUri));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    //得到格式化后的日期与时间字符串，格式：yyyyMMdd_HHmmss
    @SuppressLint("SimpleDateFormat")
    public static String getDateFormatString(Date date) {
        // A null date means the current time; with a four-digit year the result is 15 characters,
        // eight date digits, an underscore and six time digits.
        if (date == null) {
            date = new Date();
        }

        String dateString = new String();
        // HH is the 24-hour clock, and the formatter uses the device's default locale and time
        // zone.
        SimpleDateFormat temp = new SimpleDateFormat("yyyyMMdd_HHmmss");
        dateString = temp.format(date);
        return dateString;
    }

    /**
     * Callback for showAlertDialog; each button click runs exactly one of these methods before the
     * dialog is dismissed.
     */
    public interface DialogListener {
        void onConfirm();

        void onCancel();
    }

    /**
     * Builds a dialog from a custom layout, with the title always shown; title and massage go into
     * the layout's text views, and the button labels come from cancle and confirm.
     */
    public static void showAlertDialog(Context context, String title, String massage, String cancle, String confirm,
                                       final HelpUtil.DialogListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        @SuppressLint("InflateParams") View contentView = View.inflate(context, R.layout.diolog_learn_layout, null);
        TextView message = (TextView) contentView.findViewById(R.id.message);
        TextView titleTv = (TextView) contentView.findViewById(R.id.title);

        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText(title);
        message.setText(massage);


        TextView positiveButton = (TextView) contentView.findViewById(R.id.positiveButton);
        TextView negativeButton = (TextView) contentView.findViewById(R.id.negativeButton);

        // cancle and confirm must be non-null since equals is called on them; an empty string
        // hides that button, so two empty strings leave a dialog with no visible button.
        if (cancle.equals("")) {
            negativeButton.setVisibility(View.GONE);
        } else {
            negativeButton.setText(cancle);
        }

        if (confirm.equals("")) {
            positiveButton.setVisibility(View.GONE);
        } else {
            positiveButton.setText(confirm);

        }

        final AlertDialog dialog = builder.create();
        dialog.show();
        // The window's content view is replaced only after show(), swapping the default dialog
        // frame for the custom layout, and the transparent background removes the default panel
        // behind it.
        dialog.getWindow().setContentView(contentView);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back presses cannot close it, so the buttons are the only way out.
        dialog.setCancelable(false);
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss and must be non-null once a visible button is
                // clicked.
                listener.onConfirm();
                dialog.dismiss();
            }
        });

        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCancel();
                dialog.dismiss();
            }
        });

    }


    // 将文件转换成Base64字符串
    public static String fileBase64String(String pathandname) {
        try {
            // Reads the whole file into memory in 1 KB chunks before encoding; Base64.DEFAULT
            // wraps lines at 76 characters and ends with a newline, so a 3-byte file gives four
            // characters plus a newline.
            InputStream in = new FileInputStream(pathandname);
            ByteArrayOutputStream bs = new ByteArrayOutputStream();
            int len = -1;
            byte[] bytes = new byte[1024];
            while ((len = in.read(bytes)) >= 0) {
                bs.write(bytes, 0, len);
            }
            in.close();
            String encodedString = new String(Base64.encodeToString(bs.toByteArray(), Base64.DEFAULT));

            return encodedString;
        } catch (Exception e) {

        }
        // Any failure, including a missing file, ends up here and returns null.
        return null;
    }

    public static void uploadFile(Context context, File file, int type, final OSSUpFileListener ossUpFileListener) {
        // Needs a logged-in user, since the user id is read first; it is sent with type as oprType
        // and the file's bare name.
        String userId = UserManger.getUserInfo().getData().getUserId();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("oprType", type);
            jsonObject.put("name", file.getName());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // First step: POST the JSON body, and parse the string reply into a WriterBean.
        RequestParams rp = new RequestParams("http://api.example:8000/sys/assumeRole/writer");
        rp.setAsJsonContent(true);
        rp.setBodyContent(jsonObject.toString());
        x.http().post(rp, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                final WriterBean writerBean = JSON.parseObject(result, WriterBean.class);
                // The reply supplies the endpoint, temporary key pair and security token, plus the
                // bucket and object name, so the server decides where the file is stored.
                WriterBean.DataBean dataBean = writerBean.getData();
                OSSConfig ossConfig = new OSSConfig(context, dataBean.getEndPoint(), dataBean.getAccessKeyId(), dataBean.getAccessKeySecret(), dataBean.getSecurityToken());
                // The put reads from the file's absolute path, so the file must still exist when
                // the asynchronous put runs.
                PutObjectRequest putObjectRequest = new PutObjectRequest(dataBean.getBucketName(), dataBean.getObjectName(), file.getAbsolutePath());
                ossConfig.getOss().asyncPutObject(putObjectRequest, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        // Success passes on the WriterBean from the first step, not the put
                        // result.
                        ossUpFileListener.onSuccess(writerBean);
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                        // A client-side error wins over a service error when choosing the message;
                        // each branch calls onFail once with the bean.
                        if (clientExcepion != null) {
                            clientExcepion.printStackTrace();
                            ossUpFileListener.onFail("本地网络异常", writerBean);
                        } else if (serviceException != null) {
                            // 服务异常
                            Log.e("ErrorCode", serviceException.getErrorCode());
                            Log.e("RequestId", serviceException.getRequestId());
                            Log.e("HostId", serviceException.getHostId());
                            Log.e("RawMessage", serviceException.getRawMessage());
                            ossUpFileListener.onFail("服务异常", writerBean);
                        } else {
                            ossUpFileListener.onFail("上传失败", writerBean);
                        }
                        Log.e("测试", "onFailure: " + (serviceException != null ? serviceException.getRawMessage() : null)
                                + " " + (clientExcepion != null ? clientExcepion.getMessage() : null));
                    }
                });
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("测试", "onError: ");
                // If the credential request fails, onFail gets a null bean, so listeners must
                // handle null.
                ossUpFileListener.onFail("上传失败", null);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                // Cancellation only logs, so a cancelled request reaches neither onSuccess nor
                // onFail.
                Log.e("测试", "onParseFail: ");

            }

            @Override
            public void onFinished() {
                Log.e("测试", "onFailure: ");

            }
        });
    }


    public static File base64ToFile(String base64, String fileName) {
        byte[] buffer;
        FileOutputStream fos = null;
        ByteArrayInputStream bais = null;
        File dir;
        File file = null;
        try {

            // Files go under download/document in the external storage root, with missing
            // directories created first.
            dir = new File(Environment.getExternalStorageDirectory() + "/download/document/");
            if (!dir.exists()) {// 判断文件目录是否存在
                dir.mkdirs();
            }
            file = new File(Environment.getExternalStorageDirectory() + "/download/document/", fileName);

            if (!file.exists()) {
                file.createNewFile();
            }

            // Base64解码
            byte[] decode = Base64.decode(base64, Base64.DEFAULT);
            // 写入文件
            bais = new ByteArrayInputStream(decode);
            // The decode above throws IllegalArgumentException on malformed Base64, which leaves
            // this method because only IOException is caught; the decoded bytes are then copied 1
            // KB at a time.
            buffer = new byte[1024];

            // FileOutputStream truncates the file, so an existing file of the same name is
            // overwritten.
            fos = new FileOutputStream(file);
            int byteCount = 0;
            while ((byteCount = bais.read(buffer)) != -1) {
                fos.write(buffer, 0, byteCount);
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // After an IOException the File is still returned, so a non-null result does not show that
        // the write succeeded.
        return file;
    }

}
