// Stand-in for the com.android.frame library (ui.BaseFragment), written for this project.
package com.android.frame.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.android.frame.http.HttpListener;

import butterknife.ButterKnife;
import okhttp3.Call;
import okhttp3.Response;

/**
 * Base page: onCreateView inflates getLayoutId and binds the ButterKnife views; once the view is
 * made, initData and requestData run. onUserVisible runs each time the page is shown to the user
 * again after its first showing (pager page selected, or shown after being hidden).
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener, View.OnTouchListener, HttpListener {
    private final Loading loading = new Loading();
    private boolean shownOnce;

    public abstract int getLayoutId();

    public abstract void initData();

    public abstract void requestData();

    public void onUserVisible() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        requestData();
        if (getUserVisibleHint() && !isHidden()) {
            shownOnce = true;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getView() != null) {
            userVisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && getView() != null) {
            userVisible();
        }
    }

    private void userVisible() {
        if (shownOnce) {
            onUserVisible();
        }
        shownOnce = true;
    }

    public void showLoadingDialog(String msg) {
        loading.show(getActivity(), msg);
    }

    public void dismissLoadingDialog() {
        loading.dismiss();
    }

    public void showToast(String msg) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        startActivity(Loading.intent(getActivity(), cls, bundle));
    }

    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        startActivityForResult(Loading.intent(getActivity(), cls, bundle), requestCode);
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
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    @Override
    public void onDestroyView() {
        dismissLoadingDialog();
        ButterKnife.unbind(this);
        super.onDestroyView();
    }
}
