/*
 * Every RadioButton inside a child passed to addView, at any depth, gets one shared listener. When
 * a button turns on, the group unchecks the previous button by id and records the new id.
 * mProtectFromCheckedChange stops the group's own setChecked calls from re-entering that listener.
 * Buttons must already be in a child's tree when the child is added, since only addView on this
 * group is watched.
 */
package com.garsalix.drivertransportjs.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * A radio group whose RadioButtons may sit inside nested layouts (rows of options): checking one
 * unchecks the others, and the listener gets the id of the checked button.
 */
public class LiumRadioGroup extends LinearLayout {
    /**
     * A value of -1 means nothing is checked.
     */
    private int mCheckedId = -1;
    /**
     * True while the group itself changes a button, so the shared listener ignores those changes.
     */
    private boolean mProtectFromCheckedChange = false;
    private OnCheckedChangeListener mOnCheckedChangeListener;
    private CompoundButton.OnCheckedChangeListener mChildOnCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Unchecking events are ignored; the group acts only when a button turns on.
            if (mProtectFromCheckedChange || !isChecked) {
                return;
            }
            mProtectFromCheckedChange = true;
            // Turns the previous button off; when the same id comes again this step is skipped.
            if (mCheckedId != -1 && mCheckedId != buttonView.getId()) {
                setCheckedStateForView(mCheckedId, false);
            }
            mProtectFromCheckedChange = false;
            setCheckedId(buttonView.getId());
        }
    };

    public interface OnCheckedChangeListener {
        void onCheckedChanged(LiumRadioGroup group, int checkedId);
    }

    public LiumRadioGroup(Context context) {
        super(context);
    }

    public LiumRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Buttons are wired before the child is attached, and a button already checked in XML
        // becomes the selection without notifying the listener.
        watchRadioButtons(child);
        super.addView(child, index, params);
    }

    private void watchRadioButtons(View view) {
        if (view instanceof RadioButton) {
            RadioButton button = (RadioButton) view;
            // Buttons are found again by id with findViewById, so a button without an id gets a
            // generated one.
            if (button.getId() == View.NO_ID) {
                button.setId(View.generateViewId());
            }
            // When several children arrive checked, the last one wins and the earlier ones are
            // unchecked.
            if (button.isChecked()) {
                mProtectFromCheckedChange = true;
                if (mCheckedId != -1) {
                    setCheckedStateForView(mCheckedId, false);
                }
                mProtectFromCheckedChange = false;
                mCheckedId = button.getId();
            }
            button.setOnCheckedChangeListener(mChildOnCheckedChangeListener);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                watchRadioButtons(group.getChildAt(i));
            }
        }
    }

    /**
     * Checks the button with this id, or clears the group for -1.
     */
    public void check(int id) {
        // Checking the current id again does nothing and fires no callback, while check(-1) always
        // reports.
        if (id != -1 && id == mCheckedId) {
            return;
        }
        if (mCheckedId != -1) {
            setCheckedStateForView(mCheckedId, false);
        }
        if (id != -1) {
            // The guard in setCheckedStateForView keeps the child listener from reporting this
            // change as well, so setCheckedId notifies exactly once.
            setCheckedStateForView(id, true);
        }
        setCheckedId(id);
    }

    public void clearCheck() {
        check(-1);
    }

    private void setCheckedId(int id) {
        mCheckedId = id;
        if (mOnCheckedChangeListener != null) {
            mOnCheckedChangeListener.onCheckedChanged(this, mCheckedId);
        }
    }

    /**
     * findViewById searches the whole subtree, which is how nested buttons are reached. An id that
     * does not belong to a RadioButton is skipped.
     */
    private void setCheckedStateForView(int viewId, boolean checked) {
        View checkedView = findViewById(viewId);
        if (checkedView instanceof RadioButton) {
            mProtectFromCheckedChange = true;
            ((RadioButton) checkedView).setChecked(checked);
            mProtectFromCheckedChange = false;
        }
    }
}
