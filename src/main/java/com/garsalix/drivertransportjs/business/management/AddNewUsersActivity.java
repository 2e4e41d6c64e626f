/*
 * Screen for adding a user to an organization. It collects name, phone, account name and password,
 * lets the user pick through a spinner whether the person is a practitioner, and for practitioners
 * only, a year-month date. initData prepares the form and stores the spinner choice as eeMark in a
 * private SharedPreferences file. onClick reads that value when the confirm text is tapped, to
 * choose which add request to send with tag 1. The result arrives through onSuccess or onError,
 * and for two error codes the user can confirm a second request with tag 2 through
 * initintroduceuser.
 */
package com.garsalix.drivertransportjs.business.management;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.android.frame.util.AppJsonUtil;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.bean.CheckPractitionBean;
import com.garsalix.drivertransportjs.bean.UserStatusBean;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.TiShiDialog;
import com.garsalix.drivertransportjs.utils.Utils;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.githang.statusbar.StatusBarCompat;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 用户添加
 */
public class AddNewUsersActivity extends TwoBaseAty {
    @Bind(R.id.img_adduserback)
    ImageView img_adduserback;
    @Bind(R.id.ed_practitioners)
    EditText ed_practitioners;
    @Bind(R.id.ed_practitioners1)
    EditText ed_practitioners1;
    @Bind(R.id.ed_practitioners2)
    EditText ed_practitioners2;
    @Bind(R.id.ed_practitioners3)
    EditText ed_practitioners3;
    @Bind(R.id.sp_practitioners)
    Spinner sp_practitioners;
    @Bind(R.id.tv_practitioners1)
    TextView tv_practitioners1;
    @Bind(R.id.le_date)
    LinearLayout le_date;
    @Bind(R.id.tv_sure)
    TextView tv_sure;

    /**
     * Organization id read from the launching intent's extras in initData. It is sent with both
     * the add request and the introduce request.
     */
    private String orgId;
    /**
     * Spinner entries with mark 0 and mark 1, rebuilt in initData. The mark of the selected entry
     * becomes eeMark.
     */
    ArrayList<UserStatusBean> userStatuslist = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.activity_add_new_users;
    }

    @Override
    public void requestData() {

    }

    /**
     * Views are told apart by id. The view binder routes all three clickable views to this method.
     */
    @Override
    @OnClick({R.id.img_adduserback, R.id.tv_practitioners1, R.id.tv_sure})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_adduserback:
                finish();
                break;
            case R.id.tv_practitioners1:
                showDateYearpopwindow();
                break;
            case R.id.tv_sure:
                // Name, phone and account name must be non-empty after trimming. Each failed check
                // shows a prompt and returns before the loading dialog or any request.
                String user = ed_practitioners.getText().toString().trim();
                if (user.equals("")) {
                    showToast("请输入用户姓名");
                    return;
                }
                String phone = ed_practitioners1.getText().toString().trim();
                if (phone.equals("")) {
                    showToast("请输入手机号");
                    return;
                }
                String pass = ed_practitioners2.getText().toString().trim();
                if (pass.equals("")) {
                    showToast("请输入账户名");
                    return;
                }
                String password = ed_practitioners3.getText().toString().trim();
                SharedPreferences addnewusers = getSharedPreferences("AddNewUsersActivity", Context.MODE_PRIVATE);
                // eeMark holds the last value written by initData or by the spinner's selection
                // listener. 0 is also the default when the key is missing.
                int eeMark = addnewusers.getInt("eeMark", 0);
                String times = tv_practitioners1.getText().toString().trim();
                // Shown before the request, and dismissed in the tag 1 branch of onSuccess or
                // onError.
                showLoadingDialog("");
                // Tag 1 makes the reply land in the add-user branches of onSuccess and onError.
                // Only the practitioner call sends the yyyy-MM text from tv_practitioners1.
                if (eeMark == 1) {
//                    从业人员,附加时间参数
                    new Login().getAddnewusers(pass, password, phone, user, orgId, "2", "1", times, AddNewUsersActivity.this, 1);
                } else if (eeMark == 0) {
//                    非从业人员,不需附加时间参数
                    new Login().getAddnewusers(phone, password, phone, user, orgId, "2", "0", "", AddNewUsersActivity.this, 1);
                }
                break;
        }
    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        // getExtras() must be non-null and must carry orgId, otherwise this line throws before the
        // form is set up.
        orgId = getIntent().getExtras().getString("orgId");
        // Each touch listener only makes the cursor visible on ACTION_DOWN and returns false. The
        // EditText therefore still handles the touch itself, including focus, cursor placement and
        // keyboard.
        ed_practitioners.setOnTouchListener(new View.OnTouchListener() {
            @Override
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ed_practitioners.setCursorVisible(true);
                }
                return false;
            }
        });
        ed_practitioners1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ed_practitioners1.setCursorVisible(true);
                }
                return false;
            }
        });
        ed_practitioners2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ed_practitioners2.setCursorVisible(true);
                }
                return false;
            }
        });
        ed_practitioners3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ed_practitioners3.setCursorVisible(true);
                }
                return false;
            }
        });
//        在手机号输入处输入后将数据赋给账户名处
        ed_practitioners1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change to the phone field replaces the whole account-name field with the
                // phone text. Anything typed into the account name earlier is overwritten the next
                // time the phone changes.
                ed_practitioners2.setText(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        // Cleared first so the list holds just these two entries even if initData runs again.
        userStatuslist.clear();
        userStatuslist.add(new UserStatusBean(0, "非一线从业人员"));
        userStatuslist.add(new UserStatusBean(1, "从业人员"));
        practitionerApt = new PractitionerApt(this, userStatuslist, R.layout.bussness_item_layout);
        sp_practitioners.setAdapter(practitionerApt);
        // eeMark is reset to 0 to match the spinner's initial position 0. commit writes
        // synchronously, so the value is in place before any click reads it.
        SharedPreferences addnewusers = getSharedPreferences("AddNewUsersActivity", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = addnewusers.edit();
        editor.putInt("eeMark", 0);
        editor.commit();
        sp_practitioners.setSelection(0, true);
        // Each selection stores the chosen mark and shows the date row only for mark 1. This keeps
        // the visible form in step with the eeMark that onClick reads.
        sp_practitioners.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                int eeMark = ((UserStatusBean) practitionerApt.getItem(position)).getMark();
                SharedPreferences addnewusers = getSharedPreferences("AddNewUsersActivity", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = addnewusers.edit();
                editor.putInt("eeMark", eeMark);
                editor.commit();
                if (eeMark == 0) {
                    le_date.setVisibility(View.GONE);
                } else if (eeMark == 1) {
                    le_date.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
//获取当前时间
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM");
        Date date = new Date(System.currentTimeMillis());
        String times = formatter.format(date);
        // The date text starts at the current month in yyyy-MM form. A practitioner submitted
        // without opening the picker therefore sends the current month.
        tv_practitioners1.setText(times);
        // The Chinese-only filter runs together with an 18-character maximum. setFilters replaces
        // any filters set in the layout.
        ed_practitioners.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(18)});
        ed_practitioners.setSelection(ed_practitioners.getText().length());
    }

    /**
     * Rejects the whole inserted span if any one character fails Utils.isChinese: returning an
     * empty string drops the span, while null keeps the source unchanged. For example, pasting two
     * characters where the second is a Latin letter inserts nothing, not even the first character.
     */
    InputFilter filter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            for (int i = start; i < end; i++) {
                if (!Utils.isChinese(source.charAt(i))) {
                    return "";
                }
            }
            return null;
        }
    };

    /**
     * 日期选择
     */
    private void showDateYearpopwindow() {
        // The trailing space in each pattern ends up in the formatted text. Double.parseDouble
        // ignores surrounding whitespace, so the parse still yields the plain year, month and day.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy ");
        SimpleDateFormat farmatter1 = new SimpleDateFormat("MM ");
        SimpleDateFormat farmatter2 = new SimpleDateFormat("dd ");

        //系统开始时间
        Calendar calendar = Calendar.getInstance();
        // Earliest selectable date. Only year, month and day are set, so the time of day from
        // getInstance is kept.
        calendar.set(2008, Calendar.JANUARY, 1);
        Calendar selectedDate = Calendar.getInstance();
        Date date = new Date(System.currentTimeMillis());
        int endyear = (int) Double.parseDouble(formatter.format(date));
        int endmonth = (int) Double.parseDouble(farmatter1.format(date));
        int endday = (int) Double.parseDouble(farmatter2.format(date));
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so the formatted month is reduced by one. endDate thus
        // ends at today, which makes the current month the latest choice.
        endDate.set(endyear, endmonth - 1, endday);


        TimePickerView pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {// 选中事件回调
                // Only year and month are kept, matching the picker type below and the initial
                // text set in initData.
                SimpleDateFormat format=new SimpleDateFormat("yyyy-MM");
                String format1 = format.format(date);
                tv_practitioners1.setText(format1);
            }
        })

                .setType(new boolean[]{true, true, false, false, false, false})// 只显示年月
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleSize(20)//标题文字大小
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(calendar, endDate)//起始终止年月日设定
                .setTextColorCenter(Color.parseColor("#767676"))//设置选中项文字颜色
                .setTitleColor(Color.parseColor("#767676"))//标题文字颜色
                .setSubmitColor(Color.parseColor("#1F80C4"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#1F80C4"))//取消按钮文字颜色
                .isCenterLabel(false)
                .build();
        Calendar ca = Calendar.getInstance();
        pvCustomTime.setDate(ca);
        pvCustomTime.show();
    }


    PractitionerApt practitionerApt;

    /**
     * Adapter for the spinner. convert looks up each entry by position in the list passed to the
     * constructor and writes its status text into the tv_company view of the item layout.
     */
    public class PractitionerApt extends CommonAdapter<UserStatusBean> {
        private Context context;
        private int index = -1;
        private final List<UserStatusBean> mList;

        public PractitionerApt(Context context, List<UserStatusBean> list, int layoutId) {
            super(context, list, layoutId);
            this.context = context;
            this.mList = list;
        }


        @Override
        public void convert(ViewHolder holder, UserStatusBean item, int position) {

            ((TextView) holder.getView(R.id.tv_company)).setText(mList.get(position).getStatus());
        }
    }


    @Override
    protected void onDestroy() {
        // Clearing the whole preferences file drops eeMark, so a new instance starts from the
        // reset done in initData.
        SharedPreferences addnewusers = getSharedPreferences("AddNewUsersActivity", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = addnewusers.edit();
        editor.clear();
        editor.commit();
        super.onDestroy();
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int tag) {
        // Tag 1 is the add request from onClick and tag 2 the introduce request from
        // initintroduceuser. Both close the screen on success, and any other tag only reaches
        // super.
        if (tag == 1) {
            dismissLoadingDialog();
            showToast("操作成功");
            finish();
        } else if (tag == 2) {
            dismissLoadingDialog();
            showToast("引入成功");
            finish();
        }
        super.onSuccess(result, call, response, tag);
    }

    @Override
    public void onError(String result, Call call, Response response, int tag) {
        if (tag == 1) {
            dismissLoadingDialog();
            // If fastjson cannot parse the body, the bean stays null. msg and data then become
            // empty and code becomes 0, so the else branch shows a dialog with an empty message.
            CheckPractitionBean checkPractitionBean = null;
            try {
                checkPractitionBean = JSON.parseObject(result, CheckPractitionBean.class);
            } catch (Exception e) {
            }
            final String msg = checkPractitionBean == null ? "" : checkPractitionBean.getMsg();
            final String datacheck = checkPractitionBean == null ? "" : checkPractitionBean.getData();
            int code = checkPractitionBean == null ? 0 : checkPractitionBean.getCode();
            // Codes 1016 and 1014 offer to bring in the existing account. Confirming passes the
            // response's data field to initintroduceuser, and cancelling only closes the dialog.
            if (code == 1016 || code == 1014) {
                TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                builder.setMessage("账户名或手机号已存在，是否引入？");
                builder.setTitle("提示:");
                builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        initintroduceuser(datacheck);
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            } else {
                TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                builder.setMessage(msg);
                builder.setTitle("提示:");
                builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
        } else if (tag == 2) {
            dismissLoadingDialog();
            // For introduce errors, only the msg field of the body is read and shown as a toast.
            final String msg = AppJsonUtil.getString(result, "msg");
            showToast(msg);
        }
        // super runs after the local handling for every tag.
        super.onError(result, call, response, tag);
    }

    /**
     * 用户引入
     */
    public void initintroduceuser(String phone) {
        // Tag 2 routes the reply to the introduce branches of onSuccess and onError. The argument
        // is the data value taken from the add error, sent together with orgId.
        showLoadingDialog("");
        new Login().getIntroducenewusers(phone, orgId, "2", AddNewUsersActivity.this, 2);
    }
}
