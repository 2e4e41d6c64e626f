/*
 * Divides the view's height into count equal rows, draws each number centred in its row, and maps
 * a touch's y to a row. touched holds the row under the finger: onDraw uses it for the highlight
 * colour, and a lift or cancel resets it to -1. With count zero or below nothing is drawn and
 * touches go to the default handling.
 */
package com.garsalix.drivertransportjs.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The question index bar beside an exam paper: the numbers 1 to count from top to bottom. A finger
 * on the bar reports the number under it (onTouch) each time it changes, and up() when it lifts.
 */
public class CustomView extends View {
    private int count;
    /**
     * A value of -1 means no row is pressed, so no number is highlighted.
     */
    private int touched = -1;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchLister onTouchLister;

    public interface OnTouchLister {
        void onTouch(int i);

        void up();
    }

    public CustomView(Context context) {
        super(context);
    }

    public CustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTouchMyLister(OnTouchLister onTouchLister) {
        this.onTouchLister = onTouchLister;
    }

    public void setCount(int count) {
        this.count = count;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (count <= 0) {
            return;
        }
        // Float division: a height of 600 with 20 questions gives rows of 30 px.
        float itemHeight = getHeight() / (float) count;
        float maxSize = 12 * getResources().getDisplayMetrics().scaledDensity;
        // The text is at most 12 sp and never taller than 80% of a row, so numbers do not overlap
        // on long papers.
        paint.setTextSize(Math.min(maxSize, itemHeight * 0.8f));
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 1; i <= count; i++) {
            paint.setColor(i == touched ? Color.parseColor("#1F80C4") : Color.parseColor("#666666"));
            // Subtracting half of descent plus ascent centres the glyphs vertically on the row's
            // middle.
            float y = itemHeight * (i - 1) + itemHeight / 2 - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(String.valueOf(i), getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count <= 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Height 600, count 20 and y 95 give 95 / 600 * 20 = 3.16, so row 4. The clamp
                // puts moves above or below the view on row 1 or row count.
                int i = (int) (event.getY() / getHeight() * count) + 1;
                i = Math.max(1, Math.min(count, i));
                // Only a change of row notifies, so sliding within one row calls onTouch once.
                if (i != touched) {
                    touched = i;
                    invalidate();
                    if (onTouchLister != null) {
                        onTouchLister.onTouch(i);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touched = -1;
                invalidate();
                if (onTouchLister != null) {
                    onTouchLister.up();
                }
                return true;
            default:
                // Consuming every event keeps the rest of the gesture coming to this view.
                return true;
        }
    }
}
