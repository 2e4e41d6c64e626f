// Stand-in for the com.android.frame library (ui.BaseActivity), written for this project.
package com.android.frame.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.android.frame.http.HttpListener;

import butterknife.ButterKnife;
import okhttp3.Call;
import okhttp3.Response;

/**
 * Base screen: onCreate sets the layout of getLayoutId, binds the ButterKnife views, then runs
 * initData and requestData. The HttpListener callbacks close the loading dialog.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener, HttpListener {
    private final Loading loading = new Loading();
    private boolean hasAnimiation = true;

    public abstract int getLayoutId();

    public abstract void initData();

    public abstract void requestData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initData();
        requestData();
    }

    /** With false, screens started from here and the closing of this one switch without window animation. */
    public void setHasAnimiation(boolean hasAnimiation) {
        this.hasAnimiation = hasAnimiation;
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        if (!hasAnimiation) {
            overridePendingTransition(0, 0);
        }
    }

    @Override
    public void finish() {
        super.finish();
        if (!hasAnimiation) {
            overridePendingTransition(0, 0);
        }
    }

    public void showLoadingDialog(String msg) {
        loading.show(this, msg);
    }

    public void dismissLoadingDialog() {
        loading.dismiss();
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        startActivity(Loading.intent(this, cls, bundle));
    }

    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        startActivityForResult(Loading.intent(this, cls, bundle), requestCode);
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int requestCode) {
        dismissLoadingDialog();
    }

    @Override
    public void onError(String result, Call call, Response response, int requestCode) {
        dismissLoadingDialog();
    }

    @Override
    public void onFailure(Call call, int requestCode) {
        dismissLoadingDialog();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onDestroy() {
        dismissLoadingDialog();
        ButterKnife.unbind(this);
        super.onDestroy();
    }
}
