/*
 * Abstract activity base whose requestData does nothing and which cancels the ToastUtil
 * singleton's toast before back navigation or finishing.
 */
package com.garsalix.drivertransportjs.activity;

import com.android.frame.ui.BaseActivity;
import com.garsalix.drivertransportjs.utils.ToastUtil;

public abstract class BaseAty extends BaseActivity {
    /**
     * Empty default, so subclasses need not override it.
     */
    @Override
    public void requestData() {

    }

    @Override
    public void onBackPressed() {
        ToastUtil.getInstance().cancelToast();
        super.onBackPressed();
    }

    @Override
    public void finish() {
        ToastUtil.getInstance().cancelToast();
        super.finish();
    }
}
