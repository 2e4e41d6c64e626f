/*
 * Each time the screen resumes it asks for the logged-in user's profile with request code 1.
 * onSuccess parses that reply into user and fills the text rows and the head photo. onClick then
 * uses the same user object: it copies the field being edited into a Bundle and opens that field's
 * editor, so an editor opens only after a profile has arrived. The private text helper turns null
 * into an empty string for every value shown or passed on, except sex.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.bean.LoginUserBean;
import com.garsalix.drivertransportjs.bean.MineUseBean;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.UserManger;
import com.githang.statusbar.StatusBarCompat;
import com.squareup.picasso.Picasso;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 个人信息：shows the user's profile and opens the editor of each field; the profile is read again
 * each time the screen comes back, so an edit shows at once.
 */
public class PersonalInformationActivity extends TwoBaseAty {
    /**
     * ButterKnife fills these views from the layout. The re_ rows are the click targets handled in
     * onClick, and the tv_ views are what onSuccess writes.
     */
    @Bind(R.id.img_back)
    ImageView img_back;
    @Bind(R.id.img_photo)
    ImageView img_photo;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.tv_phone)
    TextView tv_phone;
    @Bind(R.id.tv_id)
    TextView tv_id;
    @Bind(R.id.tv_sex)
    TextView tv_sex;
    @Bind(R.id.tv_birthday)
    TextView tv_birthday;
    @Bind(R.id.tv_dlno)
    TextView tv_dlno;
    @Bind(R.id.tv_bcno)
    TextView tv_bcno;
    @Bind(R.id.re_photo)
    RelativeLayout re_photo;
    @Bind(R.id.re_phone)
    RelativeLayout re_phone;
    @Bind(R.id.re_id)
    RelativeLayout re_id;
    @Bind(R.id.re_sex)
    RelativeLayout re_sex;
    @Bind(R.id.re_birthday)
    RelativeLayout re_birthday;
    @Bind(R.id.re_dlno)
    RelativeLayout re_dlno;
    @Bind(R.id.re_bcno)
    RelativeLayout re_bcno;

    /**
     * Null until the first code-1 reply is parsed, and replaced by each later reply, so it holds
     * the latest profile fetched.
     */
    private MineUseBean.DataBean user;

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_information;
    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
    }

    @Override
    public void requestData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        LoginUserBean.DataBean data = UserManger.getUserInfo().getData();
        // With no saved login data, no request is made and no loading dialog is shown, so the rows
        // keep whatever they showed before.
        if (data == null) {
            return;
        }
        showLoadingDialog("");
        // Request code 1 is what onSuccess checks before it treats the reply as a profile.
        new Login().getUser(data.getUserId(), this, 1);
    }

    @Override
    @OnClick({R.id.img_back, R.id.re_photo, R.id.re_phone, R.id.re_id, R.id.re_sex, R.id.re_birthday, R.id.re_dlno, R.id.re_bcno})
    public void onClick(View view) {
        if (view.getId() == R.id.img_back) {
            finish();
            return;
        }
        // Until the profile has loaded, every row except back is ignored, because each editor
        // needs a value from user.
        if (user == null) {
            return;
        }
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.re_photo:
                bundle.putString("photoUrl1", text(user.getPhotoUrl()));
                startActivity(NewPhotoActivity.class, bundle);
                break;
            case R.id.re_phone:
                // The phone editor gets no extras.
                startActivity(PhoneActivity.class, null);
                break;
            case R.id.re_id:
                bundle.putString("id", text(user.getIdcNo()));
                startActivity(IDActivity.class, bundle);
                break;
            case R.id.re_sex:
                // Sex is passed as stored, such as "M", "F" or null, and not through text(), so
                // this editor may receive null.
                bundle.putString("sex", user.getSex());
                startActivity(SexActivity.class, bundle);
                break;
            case R.id.re_birthday:
                bundle.putString("birthdate", text(user.getBirthday()));
                startActivity(BirthDayActivity.class, bundle);
                break;
            case R.id.re_dlno:
                bundle.putString("dlno", text(user.getDlNo()));
                startActivity(DlNoActivity.class, bundle);
                break;
            case R.id.re_bcno:
                bundle.putString("bcNo", text(user.getBcNo()));
                startActivity(bcNoActivity.class, bundle);
                break;
        }
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int code) {
        if (code == 1) {
            user = JSON.parseObject(result, MineUseBean.class).getData();
            tv_name.setText(text(user.getUserName()));
            tv_phone.setText(text(user.getUserMobile()));
            tv_id.setText(text(user.getIdcNo()));
            // Maps the stored code to a label: "M" shows 男, "F" shows 女, and anything else, null
            // included, leaves the row empty.
            if ("M".equals(user.getSex())) {
                tv_sex.setText("男");
            } else if ("F".equals(user.getSex())) {
                tv_sex.setText("女");
            } else {
                tv_sex.setText("");
            }
            tv_birthday.setText(text(user.getBirthday()));
            tv_dlno.setText(text(user.getDlNo()));
            tv_bcno.setText(text(user.getBcNo()));
            // A null URL shows the bundled head image. Otherwise Picasso loads the URL and shows
            // that same image until the download arrives.
            if (user.getPhotoUrl() == null) {
                img_photo.setImageResource(R.mipmap.my_head);
            } else {
                Picasso.with(this).load(Uri.parse(user.getPhotoUrl())).placeholder(R.mipmap.my_head).into(img_photo);
            }
        }
        // The base handler runs for every request code, after the fields are filled.
        super.onSuccess(result, call, response, code);
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }
}
