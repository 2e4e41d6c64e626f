/*
 * onDraw sums the entries' values, fits a square into the padded view and draws one wedge per
 * entry, each scaled by progress. startAnimation runs progress from 0 to 1 with a redraw per
 * frame; since progress starts at 1, a chart never animated is drawn full.
 */
package com.garsalix.drivertransportjs.chart;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A pie chart: one arc per entry, in list order clockwise from the top, each as wide as its share
 * of the total. startAnimation sweeps the slices in over the given time.
 */
public class NewPieChart extends View {
    private List<PieDataEntity> dataList = new ArrayList<>();
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF oval = new RectF();
    private float progress = 1f;

    public NewPieChart(Context context) {
        super(context);
    }

    public NewPieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Stores the caller's list itself, which must not be null since onDraw loops over it.
     */
    public void setDataList(List<PieDataEntity> dataList) {
        this.dataList = dataList;
        invalidate();
    }

    /**
     * Draws the slices growing from nothing to full size in duration milliseconds.
     */
    public void startAnimation(int duration) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float total = 0;
        for (PieDataEntity entity : dataList) {
            total += entity.getValue();
        }
        // Empty lists or non-positive totals draw nothing, which also avoids dividing by zero
        // below.
        if (total <= 0) {
            return;
        }
        // Largest square in the padded area, centred: a 400 by 300 view without padding gives size
        // 300, left 50, top 0.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        oval.set(left, top, left + size, top + size);
        float start = -90;
        for (PieDataEntity entity : dataList) {
            // Starting at -90, twelve o'clock, values 1 and 3 sweep 90 then 270 degrees; at
            // progress 0.5, 45 and 135.
            float sweep = entity.getValue() / total * 360 * progress;
            paint.setColor(entity.getColor());
            canvas.drawArc(oval, start, sweep, true, paint);
            start += sweep;
        }
    }
}
