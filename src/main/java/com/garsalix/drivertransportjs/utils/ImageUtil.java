package com.garsalix.drivertransportjs.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class ImageUtil {

    /** The image in file, decoded; the stream opened on it is closed again. A missing file throws FileNotFoundException. */
    public static Bitmap decodeFile(File file) throws IOException {
        FileInputStream fis = new FileInputStream(file);
        try {
            return BitmapFactory.decodeStream(fis);
        } finally {
            fis.close();
        }
    }

    /**
     * The image scaled down, keeping its proportions, so that it fits 480 x 800 (either way up);
     * a smaller image comes back as it is.
     */
    public static Bitmap compressScale(Bitmap image) {
        int w = image.getWidth();
        int h = image.getHeight();
        float longSide = 800f;
        float shortSide = 480f;
        float scale = Math.max(Math.max(w, h) / longSide, Math.min(w, h) / shortSide);
        if (scale <= 1) {
            return image;
        }
        return Bitmap.createScaledBitmap(image, Math.round(w / scale), Math.round(h / scale), true);
    }

    /**
     * A copy of the bitmap with the text drawn in its bottom right corner, size and color as given,
     * paddingRight and paddingBottom (dp) away from the edges.
     */
    public static Bitmap drawTextToRightBottom(Context context, Bitmap bitmap, String text, int size, int color,
                                               int paddingRight, int paddingBottom) {
        float density = context.getResources().getDisplayMetrics().density;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(size);
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        Bitmap.Config config = bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap result = bitmap.copy(config, true);
        Canvas canvas = new Canvas(result);
        float x = result.getWidth() - bounds.width() - paddingRight * density;
        float y = result.getHeight() - paddingBottom * density;
        canvas.drawText(text, x, y, paint);
        return result;
    }
}
