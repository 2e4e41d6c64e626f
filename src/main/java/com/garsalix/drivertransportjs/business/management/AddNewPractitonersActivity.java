/*
 * Collects a new practitioner's details on one screen and sends them to the server; when that
 * create request fails with one of two specific codes, it offers to import the account named in
 * the response into the current organisation instead. initData fills three spinners from fixed
 * lists, and each spinner's selection listener writes its value into a private preferences file.
 * The confirm handler and initintroduceuser read those values back, so this file is the shared
 * state between selection and submission, and onDestroy empties it. Requests go out through Login
 * with request id 1 for create and 2 for import, and onSuccess and onError branch on that id to
 * close the screen or explain the failure.
 */
package com.garsalix.drivertransportjs.business.management;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.Spanned;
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
import com.garsalix.drivertransportjs.bean.ColorBean;
import com.garsalix.drivertransportjs.bean.SexBean;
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
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Response;

/**
 *  Explain:   新增从业人员
 */

public class AddNewPractitonersActivity extends TwoBaseAty {


    @Bind(R.id.img_addpractitionerback)
    ImageView img_addpractitionerback;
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
    @Bind(R.id.sp_practitioners1)
    Spinner sp_practitioners1;
    @Bind(R.id.sp_practitioners2)
    Spinner sp_practitioners2;
    @Bind(R.id.tv_practitioners1)
    TextView tv_practitioners1;
    @Bind(R.id.tv_sure)
    TextView tv_sure;

    /**
     * 当前组织ID
     */
    private String orgId;
    /**
     * Item lists for the three spinners; initData clears and refills each one, and each adapter
     * reads its rows from the same list object.
     */
    ArrayList<UserStatusBean> userStatuslist = new ArrayList<>();
    ArrayList<ColorBean> colorlist = new ArrayList<>();
    ArrayList<SexBean> sexlist = new ArrayList<>();
    /**
     * Adapters are kept as fields so the selection listeners can map a spinner position back to
     * its bean.
     */
    private ColorerApt colorerApt;
    private SexApt sexApt;
    private PractitionerApt practitionerApt;
    @Bind(R.id.le_date)
    LinearLayout le_date;


    @Override
    public int getLayoutId() {
        return R.layout.activity_add_new_practitoners;
    }

    @Override
    public void requestData() {

    }



    /**
     * Handles the three views bound for clicks: back closes the screen, the start-date text opens
     * the month picker, and confirm validates the form and sends the create request.
     */
    @Override
    @OnClick({R.id.img_addpractitionerback, R.id.tv_practitioners1, R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_addpractitionerback:
                finish();
                break;
            case R.id.tv_practitioners1:
                showDateYearpopwindow();
                break;
            case R.id.tv_sure:
                //获取输入的值
               String userName =  ed_practitioners.getText().toString().trim();
                // Name and mobile are required but only checked for emptiness after trimming; the
                // identity card number may be left blank, but a non-blank one must pass
                // Utils.IsIDcard.
                if(userName.equals("")){
                    showToast("请输入用户姓名");
                    return;
                }

               String mobile =  ed_practitioners1.getText().toString().trim();
                if(mobile.equals("")){
                    showToast("请输入手机号");
                    return;
                }

               String idCard =  ed_practitioners2.getText().toString().trim();
                if(!idCard.equals("")&&!Utils.IsIDcard(idCard)){
                    showToast("身份证无效");
                    return;
                }

               String carrierRemark =  ed_practitioners3.getText().toString().trim();

                // Colour, training class and sex come from the preferences the spinner listeners
                // wrote, not from the spinners themselves; the fallbacks, empty strings and class
                // 1, apply only when the file holds no value.
                SharedPreferences pref = getSharedPreferences("AddNewPractitonersActivity", Context.MODE_PRIVATE);
                String colorer = pref.getString("colorer", "");
                int    trainClass = pref.getInt("mark",1);
                String sex = pref.getString("sexType", "");
                //入职时间
                String comeTime = tv_practitioners1.getText().toString().trim();

                // The loading dialog stays up until the id 1 branch of onSuccess or onError
                // dismisses it; the trailing 1 in the request below is that id.
                showLoadingDialog("");
                Login login = new Login();
                // A random password, known to nobody: the practitioner logs in by SMS code.
                login.getAddnewPractitioners(mobile,UUID.randomUUID().toString(),mobile,userName,orgId,sex,idCard,carrierRemark,colorer,trainClass+"",comeTime,this,1);
                break;
            default:
                break;
        }
    }
    @Override
    public void initData() {
        // Sets the status bar colour, then reads orgId from the launching intent's extras; both
        // the create and the import request send it.
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));

        /**获取组织ID**/
        orgId = getIntent().getExtras().getString("orgId");

        // Each of the four text fields shows its cursor again on a finger-down; returning false
        // lets the touch go on to the field's normal handling, so focus and typing are unaffected.
        ed_practitioners.setOnTouchListener(new View.OnTouchListener() {
            @Override
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ed_practitioners.setCursorVisible(true);// 再次点击显示光标
                }

                return false;

            }
        });
        ed_practitioners1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ed_practitioners1.setCursorVisible(true);// 再次点击显示光标
                }

                return false;

            }
        });
        ed_practitioners2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ed_practitioners2.setCursorVisible(true);// 再次点击显示光标
                }

                return false;

            }
        });
        ed_practitioners3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ed_practitioners3.setCursorVisible(true);// 再次点击显示光标
                }

                return false;

            }
        });



        // The status list holds two entries, built with 1 and 4, which are the two marks the
        // selection listener below handles.
        userStatuslist.clear();
        userStatuslist.add(new UserStatusBean(1,"正常"));

        userStatuslist.add(new UserStatusBean(4,"非包年日常培训用户"));

        practitionerApt = new PractitionerApt(AddNewPractitonersActivity.this, userStatuslist, R.layout.bussness_item_layout);
        sp_practitioners1.setAdapter(practitionerApt);
        //设置初始值
        SharedPreferences.Editor editor = getSharedPreferences("AddNewPractitonersActivity", Context.MODE_PRIVATE).edit();
        // Seeds mark 1, the value that keeps the date row visible, so a submit without touching
        // this spinner still finds a class; commit writes synchronously before going on.
        editor.putInt("mark", 1);
        editor.commit();
        sp_practitioners1.setSelection(0, true);
        sp_practitioners1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the chosen item's mark, then shows the start-date row for mark 1 or hides
                // it for mark 4. When the row is hidden, submit still reads and sends the date
                // text.
                int  mark = practitionerApt.getItem(position).getMark();
                SharedPreferences.Editor editor = getSharedPreferences("AddNewPractitonersActivity", Context.MODE_PRIVATE).edit();
                editor.putInt("mark", mark);
                editor.commit();
                if(mark==1){
                    le_date.setVisibility(View.VISIBLE);
                }else if(mark==4){
                    le_date.setVisibility(View.GONE);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Five colour entries; the first entry's name is also written below as the default, so the
        // stored value matches the row shown first.
        colorlist.clear();
        colorlist.add(new ColorBean("黄色"));
        colorlist.add(new ColorBean("蓝色"));
        colorlist.add(new ColorBean("白色"));
        colorlist.add(new ColorBean("黑色"));
        colorlist.add(new ColorBean("绿色"));
        colorerApt = new ColorerApt(AddNewPractitonersActivity.this, colorlist, R.layout.bussness_item_layout);
        sp_practitioners.setAdapter(colorerApt);
        //设置初始值
        SharedPreferences.Editor editor3 = getSharedPreferences("AddNewPractitonersActivity", Context.MODE_PRIVATE).edit();
        editor3.putString("colorer", "黄色");
        editor3.commit();
        sp_practitioners.setSelection(0, true);
        sp_practitioners.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                 // Stores the selected row's name, the same string the adapter displays, as the
                 // colour value.
                 String colorer = colorerApt.getItem(position).getColorer();
                SharedPreferences.Editor editor = getSharedPreferences("AddNewPractitonersActivity", Context.MODE_PRIVATE).edit();
                editor.putString("colorer", colorer);
                editor.commit();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // The adapter shows each bean's getSex while the listener stores its getSexType; M, the
        // first entry's first argument, is written as the default.
        sexlist.clear();
        sexlist.add(new SexBean("M","男"));
        sexlist.add(new SexBean("F","女"));
        sexApt = new SexApt(AddNewPractitonersActivity.this, sexlist, R.layout.bussness_item_layout);
        sp_practitioners2.setAdapter(sexApt);
        //设置初始值
        SharedPreferences.Editor editor2 = getSharedPreferences("AddNewPractitonersActivity", Context.MODE_PRIVATE).edit();
        editor2.putString("sexType", "M");
        editor2.commit();
        sp_practitioners2.setSelection(0, true);
        sp_practitioners2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String sexType = sexApt.getItem(position).getSexType();

                SharedPreferences.Editor editor = getSharedPreferences("AddNewPractitonersActivity", Context.MODE_PRIVATE).edit();
                editor.putString("sexType", sexType);
                editor.commit();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Pre-fills the start date with the current month in the same year-month pattern the
        // picker writes, so a submit without opening the picker still sends a date.
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM");
        Date date2 = new Date(System.currentTimeMillis());
       String  comeTime = simpleDateFormat2.format(date2);
        tv_practitioners1.setText(comeTime);






        /** 对名字进行输入过滤 **/
        ed_practitioners.setFilters(new InputFilter[]{filter,new InputFilter.LengthFilter(18)});
        // Moves the cursor to the end of any existing name text; the filters above apply the
        // Chinese-only check first, then cap the name at 18 characters.
        ed_practitioners.setSelection(ed_practitioners.getText().length());

    }

    /**
     * 只允许输入中文
     */

    InputFilter filter = new InputFilter() {
        // Checks each character being inserted, from start to end. If any one fails
        // Utils.isChinese, the method returns an empty string, which discards the whole insertion,
        // so a pasted mixed string inserts nothing. Returning null keeps the source as typed, and
        // a deletion (start equal to end) always passes.
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            for (int i = start; i < end; ++i) {
                if (!Utils.isChinese(source.charAt(i)))
                    return "";

            }

            return null;
        }
    };


    /**
     * Shows each status bean's label in the tv_company text of the shared row layout.
     */
    public class PractitionerApt extends CommonAdapter<UserStatusBean> {
        private int index = -1;
        private Context context;
        private final List<UserStatusBean> mList;

        public PractitionerApt(Context context, List<UserStatusBean> list, int layoutId) {
            super(context, list, layoutId);
            this.context = context;
            this.mList = list;
        }

        @Override
        public void convert(ViewHolder holder, UserStatusBean bean, int position) {
            TextView textView = holder.getView(R.id.tv_company);
            // The row text comes from mList at this position, the list given to the constructor,
            // not from the bean argument.
            UserStatusBean goodsBean = mList.get(position);
            textView.setText(goodsBean.getStatus());
        }
    }

    /**
     * Same row binding as PractitionerApt, showing getSex of each sex bean.
     */
    public class SexApt extends CommonAdapter<SexBean> {
        private int index = -1;
        private Context context;
        private final List<SexBean> mList;

        public SexApt(Context context, List<SexBean> list, int layoutId) {
            super(context, list, layoutId);
            this.context = context;
            this.mList = list;
        }

        @Override
        public void convert(ViewHolder holder, SexBean bean, int position) {
            TextView textView = holder.getView(R.id.tv_company);
            SexBean goodsBean = mList.get(position);
            textView.setText(goodsBean.getSex());
        }
    }

    /**
     * Same row binding as PractitionerApt, showing the colour name.
     */
    public class ColorerApt extends CommonAdapter<ColorBean> {
        private int index = -1;
        private Context context;
        private final List<ColorBean> mList;

        public ColorerApt(Context context, List<ColorBean> list, int layoutId) {
            super(context, list, layoutId);
            this.context = context;
            this.mList = list;
        }

        @Override
        public void convert(ViewHolder holder, ColorBean bean, int position) {
            TextView textView = holder.getView(R.id.tv_company);
            ColorBean goodsBean = mList.get(position);
            textView.setText(goodsBean.getColorer());
        }
    }






    /**
     * Builds a new year-and-month picker on each call, limited to the range from the first day of
     * 2008 up to today, and writes the chosen month into the start-date text.
     */
    private void showDateYearpopwindow() {
        SimpleDateFormat sdfYear = new SimpleDateFormat("yyyy ");
        SimpleDateFormat sdfMonth = new SimpleDateFormat("MM ");
        SimpleDateFormat sdfDay = new SimpleDateFormat("dd ");

        Calendar startDate = Calendar.getInstance();
        startDate.set(2008, Calendar.JANUARY, 1);

        Calendar selectedDate = Calendar.getInstance();

        Date date2 = new Date(System.currentTimeMillis());
        //获取年月日
        int number0 = (int) Double.parseDouble(sdfYear.format(date2));
        int number1 = (int) Double.parseDouble(sdfMonth.format(date2));
        int number2 = (int) Double.parseDouble(sdfDay.format(date2));
        Calendar endDate = Calendar.getInstance();
        // Calendar months count from zero, hence the minus one: month 3 becomes index 2, March.
        endDate.set(number0, number1 - 1, number2);

        // The picker shows only year and month, and the year-month pattern drops any day part of
        // the chosen date.
        TimePickerView pvTime = new TimePickerBuilder(AddNewPractitonersActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM");
                String time = simpleDateFormat2.format(date);
                tv_practitioners1.setText(time);
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})// 只显示年月
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleSize(20)//标题文字大小
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setTextColorCenter(Color.parseColor("#767676"))
                .setTitleColor(Color.parseColor("#767676"))
               .setSubmitColor(Color.parseColor("#1F80C4"))
                .setCancelColor(Color.parseColor("#1F80C4"))
                .isCenterLabel(false)
                .build();
        // Places the picker on the current date right before it is shown.
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }



    /**
     * Empties the shared preferences file so selections from this screen do not carry over to a
     * later visit; initData writes the defaults again in any case.
     */
    @Override
    protected void onDestroy() {
        SharedPreferences.Editor editor = getSharedPreferences("AddNewPractitonersActivity", Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.commit();
        super.onDestroy();
    }


    /**
     * Each branch, id 1 for create and id 2 for import, hides the loading dialog, shows its own
     * success message and closes the screen; the base class handling then runs for every id.
     */
    @Override
    public void onSuccess(String result, Call call, Response response, int Id) {
        if(Id==1){
            dismissLoadingDialog();
            showToast("操作成功");
             finish();
        }else if(Id==2) {
            dismissLoadingDialog();
            showToast("引入成功");
            finish();
        }
        super.onSuccess(result, call, response,  Id);
    }

    @Override
    public void onError(String result, Call call, Response response, int Id) {
        // The error body is parsed as a CheckPractitionBean. If parsing throws, the bean stays
        // null and msg, data and code fall back to empty, empty and 0, which leads to the plain
        // message dialog.
        if(Id==1){
            dismissLoadingDialog();
            CheckPractitionBean  checkPractitionBean = null;
            try {
                checkPractitionBean = JSON.parseObject(result,CheckPractitionBean.class);
            } catch (Exception e) {
            }
            String msg =checkPractitionBean == null ? "" : checkPractitionBean.getMsg();
           final String  data = checkPractitionBean == null ? "" : checkPractitionBean.getData();

           int code =  checkPractitionBean == null ? 0 : checkPractitionBean.getCode();

           // Codes 1016 and 1014 open a yes/cancel prompt whose yes button passes the response's
           // data string to initintroduceuser; any other code shows the server message in a dialog
           // with one dismiss button.
           if(code==1016||code==1014){
               //该用户账户名或手机号已存在,是否引入？
               final TiShiDialog.Builder builder = new TiShiDialog.Builder(AddNewPractitonersActivity.this);
               builder.setMessage("账户名或手机号已存在，是否引入？");
               builder.setTitle("提示:");
               builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
                   public void onClick(DialogInterface dialog, int which) {
                       dialog.dismiss();
                       initintroduceuser(data);
                   }
               });

               builder.setNegativeButton("取消",
                       new android.content.DialogInterface.OnClickListener() {
                           @Override
                           public void onClick(DialogInterface dialog, int which) {
                               dialog.dismiss();
                           }
                       });

               builder.create().show();
           }else{
               final TiShiDialog.Builder builder = new TiShiDialog.Builder(AddNewPractitonersActivity.this);
               builder.setMessage(msg);
               builder.setTitle("提示:");
               builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                   public void onClick(DialogInterface dialog, int which) {
                       dialog.dismiss();
                   }
               });
               builder.create().show();
           }

        }else if(Id==2){
            // An import failure only hides the loading dialog and toasts the msg field read from
            // the raw response.
            dismissLoadingDialog();
            showToast(AppJsonUtil.getString(result, "msg"));
        }
        super.onError(result, call, response, Id);
    }

    /**
     * Sends the import request for the account identified by data into orgId, with request id 2 so
     * the outcome reaches the id 2 branches. It reuses the current remark, colour, training class
     * and start date, but not the name, mobile, sex or identity card.
     */
    public void initintroduceuser(String data){



       String carrierRemark =  ed_practitioners3.getText().toString().trim();

        SharedPreferences pref = getSharedPreferences("AddNewPractitonersActivity", Context.MODE_PRIVATE);
        String colorer = pref.getString("colorer", "");
        int    trainClass = pref.getInt("mark",1);
        //入职时间
        String comeTime = tv_practitioners1.getText().toString().trim();

        showLoadingDialog("");
       // With an empty remark, both remark and colour go out as empty strings; with a remark, the
       // stored colour is sent with it.
       if(carrierRemark.equals("")){
           new Login().getIntroducenewPractitioners(data,orgId,"","",trainClass+"",comeTime,this,2);
       }else{
           new Login().getIntroducenewPractitioners(data,orgId,carrierRemark,colorer,trainClass+"",comeTime,this,2);
       }

    }

}
