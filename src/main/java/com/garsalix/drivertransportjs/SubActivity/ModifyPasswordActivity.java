/*
 * Lets a signed-in user set a new password. The password and its confirmation are checked on the
 * device, then sent with the stored user id through Login. The reply comes back to onSuccess or
 * onError under request id 1. A reply with code 0 closes the screen; an error reply shows its
 * message, or a fixed fallback, in a dialog. Views are filled in by the ButterKnife binder.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.bean.CheckBean;
import com.garsalix.drivertransportjs.bean.LoginUserBean;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.TiShiDialog;
import com.garsalix.drivertransportjs.utils.UserManger;
import com.githang.statusbar.StatusBarCompat;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 修改密码
 */

public class ModifyPasswordActivity extends TwoBaseAty {

    @Bind(R.id.img_back)
    ImageView img_back;
    @Bind(R.id.ed_modifyword2)
    EditText ed_pword;
    @Bind(R.id.ed_modifyword3)
    EditText ed_pwordnew;
    @Bind(R.id.tv_sure)
    TextView tv_sure;

    /**
     * The checks run in order, and each failure shows a toast and stops: empty first field, first
     * field under 6 characters (so "12345" stops here), empty second field, then a mismatch. Both
     * values are trimmed first, so surrounding spaces are not counted.
     */
    @OnClick({R.id.img_back, R.id.tv_sure})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_sure:
                String pword = ed_pword.getText().toString().trim();
                String pwordnew = ed_pwordnew.getText().toString().trim();
                if (TextUtils.isEmpty(pword)) {
                    Toast.makeText(this, "请输入新密码", Toast.LENGTH_LONG).show();
                    return;
                }
                if (pword.length()<6){
                    Toast.makeText(this, "新密码不少于6位", Toast.LENGTH_LONG).show();
                    return;
                }
                if (TextUtils.isEmpty(pwordnew)) {
                    Toast.makeText(this, "请输入确认新密码", Toast.LENGTH_LONG).show();
                    return;
                }
                if (!pword.equals(pwordnew)) {
                    Toast.makeText(this, "两次密码输入不一致，请确认", Toast.LENGTH_LONG).show();
                    return;
                }
                LoginUserBean.DataBean uerInfo = UserManger.getUserInfo().getData();
                // With no stored user data the tap stops here, before any loading dialog is shown.
                if (uerInfo == null) return;
                String phone = uerInfo.getUserId();
                showLoadingDialog("");
                // By this point both entries are equal, so sending the confirmation sends the new
                // password. The final 1 is the id that onSuccess and onError check.
                new Login().getsureModifypassword(phone, pwordnew, 2, this, 1);
                break;
        }
    }


    @Override
    public void onSuccess(String result, Call call, Response response, int id) {
        // Only code 0 closes the screen with a success toast. Any other code leaves the screen
        // open, with nothing shown by this method.
        if (id == 1) {
            CheckBean checkBean = JSON.parseObject(result,CheckBean.class);
            if (checkBean.getCode()==0) {
                finish();
                Toast.makeText(this, "修改密码成功", Toast.LENGTH_LONG).show();
            }
        }
        // The base handler runs for every reply, whatever the id or code.
        super.onSuccess(result, call, response, id);
    }

    @Override
    public void onError(String result, Call call, Response response, int id) {
        switch (id) {
            case 1:
                CheckBean checkBean = null;
                try {
                    // A body that fastjson cannot parse throws a RuntimeException. That case, or a
                    // parse that yields null, falls back to the fixed failure message.
                    checkBean = JSON.parseObject(result, CheckBean.class);
                } catch (RuntimeException e) {
                    checkBean = null;
                }

                String exception = checkBean != null ? checkBean.getMsg() : "修改密码失败";//获取返回的认证错误信息

                // The dialog has a single button, which only dismisses it.
                TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                builder.setMessage(exception);
                builder.setTitle("提示:");

                //添加按钮

                builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                    @Override

                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                builder.create().show();
                break;
        }
        super.onError(result, call, response,id);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_password;
    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor((this), Color.parseColor("#1F80C4"));
    }

    /**
     * Left empty, so opening the screen sends no request; one is sent only from the confirm tap.
     */
    @Override
    public void requestData() {

    }
}
