/*
 * Abstract activity base adding nothing to BaseActivity.
 */
package com.garsalix.drivertransportjs.activity;

import com.android.frame.ui.BaseActivity;

public abstract class TwoBaseAty extends BaseActivity {}
