/*
 * Registers a driver account from a company, name, sex, password, phone number and SMS
 * verification code. The company and the sex are chosen from popups, and each choice is written to
 * a private SharedPreferences file under "orgId" or "sexTYPE". The submit branch of onClick reads
 * those keys back, and onDestroy clears the file. Each Login request passes this activity as its
 * callback with an integer tag: 1 for the company search, 2 for registration and 3 for the code
 * request. onSuccess and onError switch on that tag. A TimeCount locks the code button after each
 * code request, and every exit path cancels it; leaving sets result 0, while a successful
 * registration sets result 1.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.android.frame.util.AppJsonUtil;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.adapter.SexApt;
import com.garsalix.drivertransportjs.bean.CompanyDriverRegistrationBean;
import com.garsalix.drivertransportjs.bean.SexBean;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.TiShiDialog;
import com.garsalix.drivertransportjs.utils.Utils;
import com.githang.statusbar.StatusBarCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Response;

/**
 * TwoBaseAty calls the overridden getLayoutId, initData and requestData, and routes the Login
 * responses to onSuccess and onError.
 */
public class DriverRegistrationActivity extends TwoBaseAty {


    @Bind(R.id.img_drivierregistration_back)
    ImageView img_drivierregistration_back;//返回
    @Bind(R.id.tv_drivierregistration)
    TextView tv_drivierregistration;//选择公司
    @Bind(R.id.et_drregistration)
    EditText et_drregistration;//姓名
    @Bind(R.id.tv_drregistration8)
    TextView tv_drregistration8;//点击选择性别
    @Bind(R.id.re_registration4)
    RelativeLayout re_registration4;//点击选择性别
    @Bind(R.id.et_drregistration1)
    EditText et_drregistration1;
    @Bind(R.id.et_drregistration2)
    EditText et_drregistration2;//新密码
    @Bind(R.id.et_drregistration3)
    EditText et_drregistration3;//确认新密码
    @Bind(R.id.et_drregistration4)
    EditText et_drregistration4;//请输入手机号
    @Bind(R.id.et_drregistration5)
    EditText et_drregistration5;//请输入验证码
    @Bind(R.id.tv_code)
    TextView tv_code;//获取验证码
    @Bind(R.id.tv_sure)
    TextView tv_sure;//注册
    @Bind(R.id.tv_back)
    TextView tv_back;//返回
    //弹窗
    private PopupWindow mCompanyPopWindow;
    /**
     * A new popup is built on every tap of the sex row, so this field always refers to the one
     * shown most recently.
     */
    private PopupWindow mchoiceSEXPopWindow;
    /**
     * Created in initData. onClick, onBackPressed and onDestroy call cancel on it, so initData
     * must run before any of them.
     */
    private TimeCount time;
    /**
     * Assigned only when the company popup is built. onSuccess tag 1 writes into it, so a search
     * result needs that popup to have been opened first.
     */
    private ListView lv_driver;
    /**
     * Replaced on every search that returns rows. The company list's item clicks read the chosen
     * row from whichever adapter is current.
     */
    private SubCompanyDriverApt subCompanyDriverApt;
    /**
     * Empty-result panel in the company popup, shown when a search returns zero rows and hidden
     * otherwise.
     */
    private RelativeLayout driver_re3;
    private SexApt sexApt;
    /**
     * Reused across sex popups and refilled each time, so it holds exactly the two entries added
     * in showSEXPopwindow.
     */
    ArrayList<SexBean> sexlist = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_driver_registration;
    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this,Color.parseColor("#ffffff"));
        // 60000 ms total with a 1000 ms interval gives about one onTick per second for a minute,
        // and the code button shows the seconds left.
        time = new TimeCount(60000, 1000);

    }
    //点击事件
    @Override
    @OnClick({R.id.img_drivierregistration_back,R.id.tv_drivierregistration,R.id.tv_sure,R.id.tv_code,R.id.re_registration4,R.id.tv_back})
    public void onClick(View view) {
        // Empty Intent that is only passed as result data. The result code alone tells the caller
        // whether the user cancelled.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.img_drivierregistration_back:
                // Stopping the timer before finishing keeps its onTick and onFinish from changing
                // tv_code after the screen is gone.
                time.cancel();
                // Result code 0 means the screen was left without registering. onSuccess uses 1
                // for a completed registration.
                setResult(0,intent);
                finish();
                break;
            case R.id.tv_back:
                time.cancel();
                setResult(0,intent);
                finish();
                break;
            case R.id.tv_drivierregistration:
                showCompanyPopWindow();
                break;
            case R.id.tv_code:
                // The code button checks the phone format through isPanduan1. Submit later checks
                // only that the phone is not empty.
                String phone = et_drregistration4.getText().toString().trim();
                boolean phoneValid = isPanduan1(phone);
                if (!phoneValid) {
                    // isPanduan1 has already shown a toast explaining the rejection, so no further
                    // message is needed here.
                    return;
                } else {
                    //验证码
                    initrequestData(phone);
                }
                break;
            case R.id.re_registration4:
                //展示性别
                showSEXPopwindow();
                break;
            case R.id.tv_sure:
                // Same private file that the popups write to. The "" defaults below mean the user
                // has not made that choice in this session.
                SharedPreferences sharedPreferences = getSharedPreferences("DriverRegistrationActivity", MODE_PRIVATE);
                String orgId = sharedPreferences.getString("orgId", "");//公司ID

                String name = et_drregistration.getText().toString().trim();//姓名
                // The sex is validated by the label's text, while the value actually sent is the
                // stored sexTYPE code.
                String sexText = tv_drregistration8.getText().toString().trim();//性别中文

                String sexType = sharedPreferences.getString("sexTYPE", "");//性别Type


                // Checks run in a fixed order (company, name, sex, password, confirmation, match,
                // phone, code). The first failure shows one dialog and returns, so the user sees
                // one problem at a time.
                if (orgId.equals("")) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(DriverRegistrationActivity.this);
                    builder.setMessage("请选择您的企业");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                    return;
                }

                //姓名
                if (TextUtils.isEmpty(name)) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(DriverRegistrationActivity.this);
                    builder.setMessage("请您输入姓名");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                    return;
                }

                // Only the exact placeholder text counts as no selection. Once the label shows a
                // chosen sex, this check passes.
                if (sexText.equals("点此选择")) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(DriverRegistrationActivity.this);
                    builder.setMessage("请您选择性别");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                    return;
                }


                String password = et_drregistration2.getText().toString().trim();//新密码
                String password2 = et_drregistration3.getText().toString().trim();//确认新密码


                if (TextUtils.isEmpty(password)) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(DriverRegistrationActivity.this);
                    builder.setMessage("请输入新密码");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                    return;
                }
                // Length is measured after trimming, so "12345 " becomes "12345", has length 5 and
                // is rejected.
                if (password.length() < 6) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(DriverRegistrationActivity.this);
                    builder.setMessage("新密码不少于6位");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                    return;
                }



                if (TextUtils.isEmpty(password2)) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(DriverRegistrationActivity.this);
                    builder.setMessage("请输入确认新密码");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                    return;
                }



                // Both entries are compared after trimming, so "abc123 " and "abc123" count as the
                // same password.
                if (!password.equals(password2)) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(DriverRegistrationActivity.this);
                    builder.setMessage("两次密码输入不一致，请确认");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                    return;
                }

                // Re-reads the same field the code button validated. It may have been edited since
                // the code was requested.
                String mobile = et_drregistration4.getText().toString().trim();//手机号

                if (TextUtils.isEmpty(mobile)) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(DriverRegistrationActivity.this);
                    builder.setMessage("手机号码不为空");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                    return;
                }


                String code = et_drregistration5.getText().toString().trim();//验证码
                if (TextUtils.isEmpty(code)) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(DriverRegistrationActivity.this);
                    builder.setMessage("验证码不为空");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                    return;
                }

                // The loading dialog is dismissed in onSuccess or onError for tag 2.
                showLoadingDialog("");
                // password2 equals password once the match check has passed. The final 2 is the
                // tag that onSuccess and onError use to recognise the registration reply.
                new Login().getdrvierregistration(password2, mobile, name, sexType, orgId, "", "", code, this, 2);

                break;
            default:
                break;
        }

    }
    //性别展示
    private void showSEXPopwindow() {
        // 加载popupWindow的布局文件
        View contentView = LayoutInflater.from(this).inflate(R.layout.choicecompanypopwindow_layout, null);
        // Sized to its content and focusable, so it takes input focus while shown and is anchored
        // below the sex label by showAsDropDown.
        mchoiceSEXPopWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        ListView lv_choice = (ListView) contentView.findViewById(R.id.lv_choicecompany);
        // Clearing first keeps the list at two entries however many times the popup is opened.
        // Without it, each opening would append another "M" and "F" pair.
        sexlist.clear();
        sexlist.add(new SexBean("M", "男"));
        sexlist.add(new SexBean("F", "女"));
        sexApt = new SexApt(this, sexlist, R.layout.popwindow_sex_item_layout);
        lv_choice.setAdapter(sexApt);
        mchoiceSEXPopWindow.showAsDropDown(tv_drregistration8);
        //添加监听的方法
        lv_choice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mchoiceSEXPopWindow.dismiss();
                // The display text and the type code come from the same SexBean, so the label and
                // the stored code always match.
                String sex = sexApt.getItem(position).getSex();
                String typw = sexApt.getItem(position).getSexType();
                SharedPreferences sharedPreferences = getSharedPreferences("DriverRegistrationActivity", MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // commit writes synchronously, so the value is in the file before the user can
                // press submit.
                editor.putString("sexTYPE", typw);
                editor.commit();

                // Replacing the placeholder is what lets the submit check for a chosen sex pass.
                tv_drregistration8.setText(sex);


            }
        });

    }


    //弹窗方法，展示公司
    private void showCompanyPopWindow() {
        // 加载popupWindow的布局文件
        View contentView = LayoutInflater.from(this).inflate(R.layout.driviercompany_popwindow, null);
        //创建一个PopuWidow对象
        mCompanyPopWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        //根据id找到相应的控件
        lv_driver = (ListView) contentView.findViewById(R.id.lv_driver);
        // Tapping this area closes the company popup.
        LinearLayout checkdate_le = (LinearLayout) contentView.findViewById(R.id.checkdate_le);
        RelativeLayout re_registration1 = (RelativeLayout) contentView.findViewById(R.id.re_registration1);
        // A null listener still makes the view clickable, so taps on it are consumed there and do
        // not fall through to the views beneath it.
        re_registration1.setOnClickListener(null);
        checkdate_le.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCompanyPopWindow.dismiss();
            }
        });
        // Looked up each time the popup is built, because onSuccess toggles the instance that
        // belongs to the popup currently shown.
        driver_re3 = (RelativeLayout) contentView.findViewById(R.id.driver_re3);


        //输入框清除图片
        final ImageView img_delet = (ImageView) contentView.findViewById(R.id.img_delet);
        //输入框
        final EditText ed_drregistration = (EditText) contentView.findViewById(R.id.ed_drregistration);
        //取消
        TextView tv_gone = (TextView) contentView.findViewById(R.id.tv_gone);
        //展示的为空的信息
        final TextView tv_mess1 = (TextView) contentView.findViewById(R.id.tv_mess1);
        tv_gone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCompanyPopWindow.dismiss();
            }
        });
        // Only onTextChanged acts: the clear icon is visible while the search box has text and
        // hidden when it is empty.
        ed_drregistration.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    img_delet.setVisibility(View.GONE);
                } else {
                    img_delet.setVisibility(View.VISIBLE);


                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Returning false leaves the touch to the EditText's normal handling, and this listener
        // only re-shows the cursor on press.
        ed_drregistration.setOnTouchListener(new View.OnTouchListener() {
            @Override
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ed_drregistration.setCursorVisible(true);
                }
                return false;
            }
        });
        // Clearing the text would also hide the icon through the watcher, and hiding it here as
        // well keeps it hidden in any case.
        img_delet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ed_drregistration.setText("");
                img_delet.setVisibility(View.GONE);

            }
        });
        TextView tv_registration15 = (TextView) contentView.findViewById(R.id.tv_drregistration15);

        // The search hides tv_mess1 and then sends the trimmed query. An empty box is sent as an
        // empty string.
        tv_registration15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_mess1.setVisibility(View.GONE);
                String com = ed_drregistration.getText().toString().trim();
                initsouData(com);

            }
        });
        // Matches the parent size and is centred over the screen, so the whole list and search
        // area appear at once.
        mCompanyPopWindow.showAtLocation(tv_drivierregistration, Gravity.CENTER, 0, 0);

        // Stores the chosen orgId for the submit check and shows the company name on the label;
        // the popup closes first.
        lv_driver.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mCompanyPopWindow.dismiss();
                String orgName = subCompanyDriverApt.getItem(position).getOrgName();
                String orgId = subCompanyDriverApt.getItem(position).getOrgId();
                SharedPreferences sharedPreferences = getSharedPreferences("DriverRegistrationActivity", MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("orgId", orgId);
                editor.commit();

                tv_drivierregistration.setText(orgName);
            }
        });

    }

    //请求搜索接口
    private void initsouData(String com) {
        // Dismissed in onSuccess tag 1.
        showLoadingDialog("");
        // The final 1 is the tag that sends the reply to the company-list branch of onSuccess.
        new Login().getCompanyItem(com, 1, 1, 10000, this, 1);
    }

    //获取验证码
    public void initrequestData(String phone) {
        // The countdown starts as soon as the request is sent, whatever the server answers, and
        // onTick makes tv_code unclickable until onFinish.
        time.start();
        // Tag 3 only leads to a toast on success, and onError has no branch for it.
        new Login().getCode(phone, 5, this, 3);
    }

    @Override
    public void requestData() {

    }

    public boolean IsIDcard(String number) {
        String regularExpression = "(^[1-9]\\d{5}(18|19|([23]\\d))\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$)|" +
                "(^[1-9]\\d{5}\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{2}[0-9Xx]$)";
        return match(regularExpression, number);
    }

    private boolean match(String regularExpression, String number) {
        return Pattern.compile(regularExpression).matcher(number).matches();
    }

    //校验手机号
    private boolean isPanduan1(String phone) {
        // Returns false and shows a toast for an empty phone or one that Utils.isMobile rejects.
        // The empty check comes first, so an empty field gets the "please enter" message.
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!Utils.isMobile(phone)) {
            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // Same exit as the back buttons: stop the timer and finish with result 0.
        time.cancel();
        setResult(0, new Intent());
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the whole file removes orgId and sexTYPE, so the next time the screen opens
        // there is no earlier company or sex choice left.
        time.cancel();
        SharedPreferences sharedPreferences = getSharedPreferences("DriverRegistrationActivity", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.commit();
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int type) {
        // Tag 1: the company search reply, parsed with fastjson into rows.
        if (type == 1) {
            dismissLoadingDialog();
            CompanyDriverRegistrationBean bean = JSON.parseObject(result, CompanyDriverRegistrationBean.class);
            List<CompanyDriverRegistrationBean.RowsBean> rows = bean.getRows();
            // With no rows, the empty panel is shown and the adapter is removed, so no earlier
            // results remain clickable.
            if (rows.size() == 0) {
                driver_re3.setVisibility(View.VISIBLE);
                lv_driver.setAdapter(null);
                return;
            } else {
                driver_re3.setVisibility(View.GONE);
                // A fresh adapter per search, and the item click listener reads from it.
                subCompanyDriverApt = new SubCompanyDriverApt(this, rows, R.layout.driver_company_item);
                lv_driver.setAdapter(subCompanyDriverApt);
            }

        } else if (type == 2) {
            dismissLoadingDialog();
            Intent intent = new Intent();
            // Result code 1 tells the caller that registration succeeded.
            setResult(1, intent);
            showToast("注册成功");
            finish();

        } else if (type == 3) {
            // No loading dialog was shown for the code request, so there is nothing to dismiss
            // here.
            showToast("验证码获取成功");
        }

        // The base callback runs after every branch, including after finish for tag 2.
        super.onSuccess(result, call, response, type);
    }

    @Override
    public void onError(String result, Call call, Response response, int type) {
        // Only registration failures get a dialog here. Failures of the search and code requests
        // go straight to the base handler.
        if (type == 2) {
            dismissLoadingDialog();
            // The error body is read as JSON, and its msg is shown as it
            // stands.
            String string = AppJsonUtil.getString(result, "msg");
            TiShiDialog.Builder builder = new TiShiDialog.Builder(DriverRegistrationActivity.this);
            builder.setMessage(string);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();

        }

        super.onError(result, call, response, type);
    }

    /**
     * 继承CountDownTimer写的获取验证码的倒计时
     */
    class TimeCount extends CountDownTimer {
        /**
         * Takes the total duration and the tick interval in milliseconds; initData passes 60000
         * and 1000.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Makes the button usable again and restores its active background once the minute
            // runs out.
            tv_code.setText("重新发送");
            tv_code.setClickable(true);
            tv_code.setTextColor(Color.parseColor("#ffffff"));
            tv_code.setBackgroundResource(R.drawable.shape_home);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程
            tv_code.setClickable(false);//防止重复点击
            // Integer division truncates, so 42999 ms left shows "(42s)" and 999 ms shows "(0s)".
            tv_code.setText("重新发送" + "(" + millisUntilFinished / 1000 + "s)");
            tv_code.setTextColor(Color.parseColor("#ffffff"));
            tv_code.setBackgroundResource(R.drawable.shape_childehidden_gray);
        }
    }

    //公司列表的适配器
    public class SubCompanyDriverApt extends CommonAdapter<CompanyDriverRegistrationBean.RowsBean> {
        /**
         * The same list given to the CommonAdapter constructor; convert reads rows from it by
         * position.
         */
        private final List<CompanyDriverRegistrationBean.RowsBean> mList;
        private Context context;

        public SubCompanyDriverApt(Context context, List<CompanyDriverRegistrationBean.RowsBean> datas, int layoutId) {
            super(context, datas, layoutId);
            this.context = context;
            this.mList = datas;
        }
        @Override
        public void convert(ViewHolder holder, CompanyDriverRegistrationBean.RowsBean item, int position) {

            TextView tv_company = holder.getView(R.id.tv_company);
            // Reads the row at position from mList rather than from item, so each item shows the
            // org name of the row at that position.
            tv_company.setText(mList.get(position).getOrgName());

        }
    }
}
