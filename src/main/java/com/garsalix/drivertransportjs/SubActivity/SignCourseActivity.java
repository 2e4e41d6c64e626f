/*
 * Displays the signature picture whose URL arrives as the "signPicUrl" extra, with a back button
 * that closes the screen. getLayoutId names the layout. initData tints the status bar, then either
 * loads the URL through Picasso with no_data1 as the placeholder or, when the extra is missing,
 * shows no_data1 alone.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.githang.statusbar.StatusBarCompat;
import com.squareup.picasso.Picasso;

public class SignCourseActivity extends TwoBaseAty {
    @Bind(R.id.img_sign)
    ImageView img_sign;
    @Bind(R.id.img_sign_back)
    ImageView img_sign_back;
    @OnClick({R.id.img_sign_back})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_sign_back:
                finish();
                break;
                default:break;
        }
    }

    @Override
    public void requestData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_course;
    }
    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor( this, Color.parseColor("#1F80C4"));
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // The caller must pass extras, because getExtras() is null when the intent carries none.
        String signPicUrl = extras.getString("signPicUrl");
        if(signPicUrl==null){
            img_sign.setImageResource(R.mipmap.no_data1);
        }else{
            Picasso.with(this).load(Uri.parse(signPicUrl)).placeholder(R.mipmap.no_data1).into(img_sign);
            // This plain listener replaces the debounced one the binder attached; it also just
            // finishes.
            img_sign_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });}
    }
}
