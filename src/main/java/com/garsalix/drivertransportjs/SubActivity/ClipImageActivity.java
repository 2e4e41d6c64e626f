/*
 * initData decodes the image named by the intent's data Uri into the bitmap field and shows it,
 * and closes the screen if decoding fails. onClick crops from that same bitmap. Cancel finishes
 * without setting a result, so the caller sees RESULT_CANCELED.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.githang.statusbar.StatusBarCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 裁剪头像：选中或拍好的照片居中裁成正方形，存成文件，以RESULT_OK和文件的Uri返回
 */
public class ClipImageActivity extends TwoBaseAty {
    @Bind(R.id.img_clip)
    ImageView img_clip;
    @Bind(R.id.tv_clip_cancel)
    TextView tv_clip_cancel;
    @Bind(R.id.tv_clip_sure)
    TextView tv_clip_sure;
    /**
     * Decoded at full resolution with no sampling; the crop is cut from this same bitmap.
     */
    private Bitmap bitmap;

    @Override
    public int getLayoutId() {
        return R.layout.activity_clip_image;
    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#000000"));
        Uri uri = getIntent().getData();
        // Any failure, including a null Uri or an unreadable stream, is caught here and leaves
        // bitmap null.
        try {
            InputStream in = getContentResolver().openInputStream(uri);
            bitmap = BitmapFactory.decodeStream(in);
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If nothing could be decoded the screen closes with no result, before any image is shown.
        if (bitmap == null) {
            showToast("图片读取失败");
            finish();
            return;
        }
        img_clip.setImageBitmap(bitmap);
    }

    @Override
    public void requestData() {
    }

    @Override
    @OnClick({R.id.tv_clip_cancel, R.id.tv_clip_sure})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_clip_cancel:
                finish();
                break;
            case R.id.tv_clip_sure:
                //取中间最大的正方形
                int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
                // The offsets centre the square: a 3000x4000 image gives size 3000, x 0 and y 500.
                Bitmap clip = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - size) / 2, (bitmap.getHeight() - size) / 2, size, size);
                // A timestamped name in the cache directory gives each confirm its own file.
                File file = new File(getCacheDir(), "clip_" + System.currentTimeMillis() + ".jpg");
                try {
                    FileOutputStream out = new FileOutputStream(file);
                    clip.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    out.close();
                } catch (IOException e) {
                    showToast("图片保存失败");
                    // If the write fails the screen stays open and no result is set.
                    return;
                }
                Intent intent = new Intent();
                intent.setData(Uri.fromFile(file));
                // The caller reads the file Uri from the result intent's data.
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }
}
