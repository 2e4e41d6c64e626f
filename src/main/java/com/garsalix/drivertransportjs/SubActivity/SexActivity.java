/*
 * Lets the user pick male or female and save that choice to the server for the current user. The
 * pending choice lives in the private SharedPreferences file "sex" under key "sex": initData seeds
 * it from the intent extra, the two checkbox taps overwrite it with "M" or "F", and the save tap
 * reads it back. Saving shows a blocking progress dialog and starts Login.getImputUserSex with tag
 * 1. onSuccess and onError act only on that tag, closing the dialog and then either finishing with
 * a toast or showing the server's message.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.frame.util.AppJsonUtil;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.TiShiDialog;
import com.garsalix.drivertransportjs.utils.UserManger;
import com.githang.statusbar.StatusBarCompat;

import okhttp3.Call;
import okhttp3.Response;

public class SexActivity extends TwoBaseAty {
    @Bind(R.id.img_back)
    ImageView img_back;
    @Bind(R.id.tv_imput)
    TextView tv_imput;
    @Bind(R.id.img_id)
    ImageView img_id;
    @Bind(R.id.img_id1)
    ImageView img_id1;
    /**
     * Created on each save tap and dismissed by onSuccess or onError for tag 1; those callbacks
     * call dismiss on it without a null check.
     */
    private ProgressDialog mProgressDialog;
    @OnClick({R.id.img_back, R.id.tv_imput,R.id.img_id,R.id.img_id1})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_imput:
                //保存性别
                SharedPreferences sharedPreferences = getSharedPreferences("sex", Context.MODE_PRIVATE);
                // An empty string means nothing has been chosen yet: initData writes "" when the
                // extra is missing, and the default covers a wiped file.
                String sex = sharedPreferences.getString("sex", "");
                if (sex.equals("")) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                    builder.setMessage("请您选好性别才能保存");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                } else {
                    String userId = UserManger.getUserInfo().getData().getUserId();
                    // Not cancelable, so the back key and outside touches cannot close it while
                    // the request is running.
                    mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
                    mProgressDialog.setMessage("修改中...");
                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    mProgressDialog.setCancelable(false);
                    mProgressDialog.show();
                    // The last argument 1 is the tag that onSuccess and onError test for.
                    new Login().getImputUserSex(userId, sex, this, 1);
                }
                break;
            case R.id.img_id:
                // Tapping the first box checks it, unchecks the second and stores "M"; commit
                // writes synchronously, so a save tap made right after reads the new value.
                img_id.setImageResource(R.mipmap.checkbox_on_light);
                img_id1.setImageResource(R.mipmap.checkbox_off_light);
                SharedPreferences sharedPreferences1=getSharedPreferences("sex",MODE_PRIVATE);
                SharedPreferences.Editor editor1 = sharedPreferences1.edit();
                editor1.putString("sex", "M");
                editor1.commit();
                break;
            case R.id.img_id1:
                // Mirror of the case above for the second box, storing "F".
                img_id.setImageResource(R.mipmap.checkbox_off_light);
                img_id1.setImageResource(R.mipmap.checkbox_on_light);
                SharedPreferences sharedPreferences2=getSharedPreferences("sex",MODE_PRIVATE);
                SharedPreferences.Editor editor2 = sharedPreferences2.edit();
                editor2.putString("sex", "F");
                editor2.commit();
                break;
        }
    }

    @Override
    public void requestData() {

    }
    @Override
    public void onSuccess(String data, Call call, Response response, int hand) {
        // Tag 1 is the request started by the save tap; any other tag is left to the base class
        // call below.
        if (hand == 1) {
            mProgressDialog.dismiss();
            finish();
            Toast.makeText(SexActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
        }
        super.onSuccess(data, call, response, hand);
    }
    @Override
    public void onError(String data, Call call, Response response, int hand) {
        if (hand == 1) {
            // The error body is read as JSON, and its "msg" field becomes the dialog text.
            String msg = AppJsonUtil.getString(data, "msg");
            mProgressDialog.dismiss();
            TiShiDialog.Builder builder = new TiShiDialog.Builder(SexActivity.this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
        super.onError(data, call, response, hand);
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_sex;
    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor( this, Color.parseColor("#1F80C4"));
        // The caller must pass extras, because getExtras() is null when the intent has none. A
        // missing "sex" extra clears both boxes and stores "", so saving is refused until a box is
        // tapped.
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        String sex = extras.getString("sex");
        if (sex == null) {
            img_id.setImageResource(R.mipmap.checkbox_off_light);
            img_id1.setImageResource(R.mipmap.checkbox_off_light);
            SharedPreferences sharedPreferences=getSharedPreferences("sex",MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("sex", "");
            editor.commit();
        } else {
            // Only "M" and "F" are recognised; for any other value neither box image is set here
            // and the file is left as it was.
            if (sex.equals("M")) {
                img_id.setImageResource(R.mipmap.checkbox_on_light);
                img_id1.setImageResource(R.mipmap.checkbox_off_light);
                SharedPreferences sharedPreferences=getSharedPreferences("sex",MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("sex", sex);
                editor.commit();
            } else if (sex.equals("F")) {
                img_id.setImageResource(R.mipmap.checkbox_off_light);
                img_id1.setImageResource(R.mipmap.checkbox_on_light);
                SharedPreferences sharedPreferences=getSharedPreferences("sex",MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("sex", sex);
                editor.commit();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Clearing the file on destroy drops the unsaved choice, so the next opening of this
        // screen starts from its intent extra again.
        SharedPreferences sharedPreferences=getSharedPreferences("sex",MODE_PRIVATE);
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.clear();
            editor.commit();
        }
        super.onDestroy();
    }
}
