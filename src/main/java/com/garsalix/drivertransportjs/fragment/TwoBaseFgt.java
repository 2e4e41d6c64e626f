/*
 * An abstract base fragment that adds nothing to BaseFragment.
 */
package com.garsalix.drivertransportjs.fragment;

import com.android.frame.ui.BaseFragment;

public abstract class TwoBaseFgt extends BaseFragment {
}
