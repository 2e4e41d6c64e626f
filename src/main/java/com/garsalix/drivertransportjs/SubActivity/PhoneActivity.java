/*
 * Shows the activity_phone layout with a blue status bar and a back image that closes the screen.
 * It loads no data, so requestData is empty and initData only colours the status bar.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.githang.statusbar.StatusBarCompat;

public class PhoneActivity extends TwoBaseAty {
    @Bind(R.id.img_back)
    ImageView img_back;


    @Override
    public int getLayoutId() {
        return R.layout.activity_phone;
    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));

    }

    @Override
    public void requestData() {

    }

    @Override
    @OnClick({R.id.img_back})
    public void onClick(View view) {
        // Only img_back is bound to this handler, so the switch has a single case, and that case
        // finishes the activity.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }
}
