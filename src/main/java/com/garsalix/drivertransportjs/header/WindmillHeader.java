/*
 * Pull-to-refresh header that draws four blades around a hub. While no refresh is running, each
 * position change sets the angle to twice the pull distance, so the blades follow the finger.
 * onUIRefreshBegin starts the spin runnable, which adds 10 degrees and reposts itself every 16 ms
 * while refreshing is true. onUIRefreshComplete stops the loop, and onUIReset returns the angle to
 * 0. The angle and refreshing flag are shared between the callbacks and the runnable.
 */
package com.garsalix.drivertransportjs.header;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

/**
 * Pull-to-refresh header: a four-bladed windmill that turns as the list is pulled down and keeps
 * turning while the refresh runs.
 */
public class WindmillHeader extends View implements PtrUIHandler {
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float angle;
    private boolean refreshing;
    private Runnable spin = new Runnable() {
        @Override
        public void run() {
            if (refreshing) {
                // At 10 degrees per 16 ms the windmill turns about 625 degrees a second.
                angle += 10;
                invalidate();
                postDelayed(this, 16);
            }
        }
    };

    public WindmillHeader(Context context) {
        super(context);
        paint.setColor(Color.parseColor("#1F80C4"));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Fixed height of 60 dp in pixels, for example 120 px at density 2. The width follows the
        // measure spec.
        int height = (int) (60 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // With a 120 px height, r is 40, each blade is 16 px wide (2r/5), and the hub radius is 5.
        float r = getHeight() / 3f;
        canvas.save();
        canvas.rotate(angle, cx, cy);
        for (int i = 0; i < 4; i++) {
            // Each oval runs from the centre up by r. Turning 90 degrees after each one places the
            // four blades at right angles.
            canvas.drawOval(cx - r / 5, cy - r, cx + r / 5, cy, paint);
            canvas.rotate(90, cx, cy);
        }
        canvas.restore();
        canvas.drawCircle(cx, cy, r / 8, paint);
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        refreshing = false;
        angle = 0;
        invalidate();
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        refreshing = true;
        // Removing any pending spin first keeps a repeated begin from starting a second loop,
        // which would double the speed.
        removeCallbacks(spin);
        post(spin);
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        refreshing = false;
        removeCallbacks(spin);
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
        if (!refreshing) {
            // A 30 px pull gives 60 degrees. During a refresh the spin loop owns the angle, so
            // pulling is ignored.
            angle = ptrIndicator.getCurrentPosY() * 2;
            invalidate();
        }
    }
}
