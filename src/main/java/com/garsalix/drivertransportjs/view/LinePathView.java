/*
 * The stroke in progress is built in path and drawn over an off-screen bitmap. On lift, the path
 * is baked into cacheBitmap, which holds the finished signature. onSizeChanged creates that
 * bitmap, so clear() only erases and save() only writes once the view has been laid out. isTouched
 * is set by finger movement only.
 */
package com.garsalix.drivertransportjs.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * A signature pad: the finger draws black strokes on a white sheet. getTouched() tells whether
 * anything was drawn since the last clear(); save() writes the sheet as a PNG file.
 */
public class LinePathView extends View {
    /**
     * Holds the white sheet plus all finished strokes; this is what save() writes.
     */
    private Bitmap cacheBitmap;
    private Canvas cacheCanvas;
    /**
     * Holds only the stroke in progress; it is reset after being copied to the cache.
     */
    private Path path = new Path();
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastX;
    private float lastY;
    private boolean isTouched = false;

    public LinePathView(Context context) {
        super(context);
        init();
    }

    public LinePathView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setColor(Color.BLACK);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A zero size would make createBitmap throw, so the existing sheet is kept instead.
        if (w <= 0 || h <= 0) {
            return;
        }
        Bitmap old = cacheBitmap;
        cacheBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        cacheCanvas = new Canvas(cacheBitmap);
        cacheCanvas.drawColor(Color.WHITE);
        // Copies the old sheet at the top-left, so a resize keeps the strokes drawn so far; parts
        // beyond the new size are cut off.
        if (old != null) {
            cacheCanvas.drawBitmap(old, 0, 0, null);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cacheBitmap != null) {
            canvas.drawBitmap(cacheBitmap, 0, 0, null);
        }
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                path.reset();
                path.moveTo(x, y);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // Curves to the midpoint of the last two points, using the last point as control,
                // which smooths the stroke. Moving from (10,10) to (20,30) ends the segment at
                // (15,20).
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                lastX = x;
                lastY = y;
                // Only movement counts as signing, so a tap without moving leaves getTouched()
                // false.
                isTouched = true;
                break;
            case MotionEvent.ACTION_UP:
                // Ends the stroke at the lift point; the whole stroke is then drawn into the
                // cache.
                path.lineTo(x, y);
                if (cacheCanvas != null) {
                    cacheCanvas.drawPath(path, paint);
                }
                path.reset();
                break;
            default:
                break;
        }
        // Every event redraws, so the stroke in progress follows the finger.
        invalidate();
        return true;
    }

    /**
     * Whether something was signed since the pad was made or cleared.
     */
    public boolean getTouched() {
        return isTouched;
    }

    public void clear() {
        if (cacheCanvas != null) {
            // Painting white over the cache erases the finished strokes but keeps the bitmap.
            cacheCanvas.drawColor(Color.WHITE);
        }
        path.reset();
        isTouched = false;
        invalidate();
    }

    /**
     * Writes the signature as a PNG to path, making its folder if needed.
     */
    public void save(String path) throws IOException {
        // Before the first layout there is no sheet to write.
        if (cacheBitmap == null) {
            throw new IOException("签名板尚未显示");
        }
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        FileOutputStream out = new FileOutputStream(file);
        try {
            // PNG is lossless, so the quality value of 100 has no effect.
            cacheBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
        } finally {
            // Closing in finally releases the file even when compress or flush throws.
            out.close();
        }
    }
}
