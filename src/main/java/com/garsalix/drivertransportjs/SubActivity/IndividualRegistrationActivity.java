/*
 * Runs a self-registration screen for an individual. It loads administrative divisions level by
 * level plus an industry list, then collects name, sex, ID card number, a password pair, phone
 * number and SMS code, checks them, and submits them through Login. Replies arrive in onSuccess
 * and onError, which branch on the request code passed with each Login call: 1 top level, 2
 * cities, 3 districts, 4 submission, 5 code request. Popup choices are kept in a private
 * SharedPreferences file named after the activity; the submit handler reads them back and
 * onDestroy clears it. A 60 second countdown locks the code button after each request.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.frame.util.AppJsonUtil;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.adapter.ChoiceCompayApt;
import com.garsalix.drivertransportjs.adapter.SexApt;
import com.garsalix.drivertransportjs.adapter.StrationCityApt;
import com.garsalix.drivertransportjs.bean.CompanyDictBean;
import com.garsalix.drivertransportjs.bean.SexBean;
import com.garsalix.drivertransportjs.bean.StrationCityBean;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.TiShiDialog;
import com.garsalix.drivertransportjs.utils.Utils;
import com.githang.statusbar.StatusBarCompat;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Response;

public class IndividualRegistrationActivity extends TwoBaseAty {


    @Bind(R.id.img_registration_back)
    ImageView img_registration_back;
    @Bind(R.id.re_registration)
    RelativeLayout re_registration;
    @Bind(R.id.tv_registration1)
    TextView tv_registration1;
    @Bind(R.id.re_registration1)
    RelativeLayout re_registration1;
    @Bind(R.id.tv_registration2)
    TextView tv_registration2;
    @Bind(R.id.re_registration2)
    RelativeLayout re_registration2;
    @Bind(R.id.tv_registration3)
    TextView tv_registration3;
    @Bind(R.id.tv_registration5)
    TextView tv_registration5;
    @Bind(R.id.re_registration3)
    RelativeLayout re_registration3;
    @Bind(R.id.re_registration4)
    RelativeLayout re_registration4;
    @Bind(R.id.tv_registration8)
    TextView tv_registration8;
    @Bind(R.id.tv_code)
    TextView tv_code;
    @Bind(R.id.et_registration4)
    EditText et_registration4;
    @Bind(R.id.et_registration)
    EditText et_registration;
    @Bind(R.id.et_registration1)
    EditText et_registration1;
    @Bind(R.id.tv_sure)
    TextView tv_sure;
    @Bind(R.id.et_registration2)
    EditText et_registration2;
    @Bind(R.id.et_registration3)
    EditText et_registration3;
    @Bind(R.id.et_registration5)
    EditText et_registration5;
    @Bind(R.id.tv_back)
    TextView tv_back;

    /**
     * Created in initData and cancelled on each exit path, so those paths rely on initData having
     * run first.
     */
    private TimeCount time;
    /**
     * A single field is shared by all three division popups. Each show method replaces it, and
     * each item listener dismisses whichever window the field holds at that moment.
     */
    private PopupWindow mStratisCityPopWindow;
    private PopupWindow mchoiceSEXPopWindow;
    private PopupWindow mchoiceCompanyPopWindow;
    private ListView lv_strationcity2;
    private ListView lv_choicecompany;
    /**
     * The city adapter is filled by the code 2 reply. Like the other two division adapters, it is
     * rebuilt on every matching reply and is null until the first one arrives.
     */
    private StrationCityApt strationCityApt1;
    /**
     * The district adapter is filled by the code 3 reply. It is not rebuilt when the chosen city
     * has no districts.
     */
    private StrationCityApt strationCityApt2;
    /**
     * The top-level adapter is built once the code 1 reply has been reordered.
     */
    private StrationCityApt strationCityApt;
    private SexApt sexApt;
    private ChoiceCompayApt choiceCompayApt;

    /**
     * The list behind the first popup. It is assembled from nextDatayesList followed by
     * nextDatanoList, so rows named 江苏省 come first.
     */
    ArrayList<StrationCityBean.DataBean.NextListBean> nextDataList = new ArrayList<>();
    ArrayList<StrationCityBean.DataBean.NextListBean> nextDatayesList = new ArrayList<>();
    ArrayList<StrationCityBean.DataBean.NextListBean> nextDatanoList = new ArrayList<>();
    /**
     * City rows and, on the next line, district rows. Each list starts with a placeholder row
     * whose id is the parent level's id.
     */
    ArrayList<StrationCityBean.DataBean.NextListBean> nextDataList1 = new ArrayList<>();
    ArrayList<StrationCityBean.DataBean.NextListBean> nextDataList2 = new ArrayList<>();
    /**
     * Industries kept from the dictionary reply, filtered by name in requestData.
     */
    ArrayList<CompanyDictBean.RowsBean> companydictlist = new ArrayList<>();
    /**
     * Refilled with two fixed rows each time the sex popup opens.
     */
    ArrayList<SexBean> sexlist = new ArrayList<>();


    @Override
    @OnClick({R.id.re_registration, R.id.re_registration1, R.id.re_registration2, R.id.re_registration3, R.id.re_registration4,
            R.id.img_registration_back, R.id.tv_code, R.id.tv_sure, R.id.tv_back})
    public void onClick(View v) {
        // The empty intent is only passed to setResult on the two back paths; the other cases
        // never use it.
        Intent data = new Intent();
        switch (v.getId()) {
            case R.id.img_registration_back://返回
                time.cancel();
                setResult(0, data);
                finish();
                break;
            case R.id.re_registration://到市区划
                // The division lists stay empty until their reply has arrived, so tapping a row
                // earlier does nothing. nextDataList2 is also emptied when a new province is
                // picked or when the chosen city has no districts.
                if (nextDataList.size() == 0) {
                    return;
                }
                showStrationCityPopwindow();
                break;
            case R.id.re_registration1://市
                if (nextDataList1.size() == 0) {
                    return;
                }
                showStrationCityPopwindow1();
                break;
            case R.id.re_registration2://县
                if (nextDataList2.size() == 0) {
                    return;
                }
                showStrationCityPopwindow2();
                break;
            case R.id.re_registration3://行业分类
                showCompanyPopwindow();
                break;
            case R.id.re_registration4://性别
                showSEXPopwindow();
                break;

            // The number is validated before the countdown starts. An invalid number therefore
            // neither locks the button nor sends a request.
            case R.id.tv_code://获取验证码
                String mobileno1 = et_registration4.getText().toString().trim();
                if (!isPanduan1(mobileno1)) {
                    return;
                }
                initrequestData(mobileno1);
                break;

            case R.id.tv_sure://提交填写
                // Checks run top to bottom and stop at the first failure, so only one dialog
                // appears per tap. nextAdId2 exists only after a district is chosen, or holds the
                // city id when that city has no districts. Picking a new province or city removes
                // it again. ddId reads 0 when no industry was chosen, because 0 is the default.
                SharedPreferences osharedPreferences = getSharedPreferences("IndividualRegistrationActivity", MODE_PRIVATE);
                String adidstring = osharedPreferences.getString("nextAdId2", "");//区县ID
                int ddId = osharedPreferences.getInt("ddId", 0);//行业分类
                String uName = et_registration.getText().toString().trim();//个人名字
                String idCard = et_registration1.getText().toString().trim();//身份证
                String sexText = tv_registration8.getText().toString().trim();//性别
                String mysexTYPE = osharedPreferences.getString("sexTYPE", "");

                if (adidstring.equals("")) {
                    showAlertDialog("请您选择到市区划");
                    return;
                }
                if (ddId == 0) {
                    showAlertDialog("请您选择行业分类");
                    return;
                }
                if (TextUtils.isEmpty(uName)) {
                    showAlertDialog("请您输入姓名");
                    return;
                }
                // Sex is judged by its label, not by the stored key. While the label still shows
                // the placeholder text the form stops here; sexTYPE itself is read with an empty
                // default.
                if (sexText.equals("点此选择")) {
                    showAlertDialog("请您选择性别");
                    return;
                }
                if (TextUtils.isEmpty(idCard)) {
                    showAlertDialog("身份证不能为空");
                    return;
                }
                if (!IsIDcard(idCard)) {
                    showAlertDialog("身份证无效");
                    return;
                }

                // Passwords are compared after trimming. For example, a 5 character "abc12" fails
                // the length rule before the confirmation is even checked.
                String oldPassword = et_registration2.getText().toString().trim();//新密码
                String enterNewPassword = et_registration3.getText().toString().trim();//确认新密码
                if (TextUtils.isEmpty(oldPassword)) {
                    showAlertDialog("请输入新密码");
                    return;
                }
                if (oldPassword.length() < 6) {
                    showAlertDialog("新密码不少于6位");
                    return;
                }
                if (TextUtils.isEmpty(enterNewPassword)) {
                    showAlertDialog("请输入确认新密码");
                    return;
                }
                if (!oldPassword.equals(enterNewPassword)) {
                    showAlertDialog("两次密码输入不一致，请确认");
                    return;
                }
                // Only emptiness is checked here. The number's format is checked only when a code
                // is requested.
                String companyPhone = et_registration4.getText().toString().trim();//手机号码
                if (TextUtils.isEmpty(companyPhone)) {
                    showAlertDialog("手机号码不为空");
                    return;
                }
                String testCode = et_registration5.getText().toString().trim();//验证码
                if (TextUtils.isEmpty(testCode)) {
                    showAlertDialog("验证码不为空");
                    return;
                }

                // The loading dialog stays up until a code 4 reply closes it in onSuccess or
                // onError. The confirmed password is the one sent with the submission.
                showLoadingDialog("");
                new Login().getregistration(adidstring, ddId, enterNewPassword, companyPhone, uName, mysexTYPE, idCard, testCode, this, 4);
                break;
            case R.id.tv_back://返回
                time.cancel();
                setResult(0, data);
                finish();
                break;
        }
    }

    @Override
    public void initData() {
        // Sets a white status bar and creates the countdown: 60000 ms in total, ticking every 1000
        // ms.
        StatusBarCompat.setStatusBarColor(IndividualRegistrationActivity.this, Color.parseColor("#ffffff"));
        // 设置状态栏颜色为白色

        //  注意：时间和间隔单位是毫秒
        time = new TimeCount(60000, 1000);

    }

    /**
     * 验证身份证号
     */
    public boolean IsIDcard(String idCard) {
        // The first alternative is 18 characters long: a six-digit region starting with 1 to 9, a
        // year beginning with 18, 19, 2x or 3x, a month from 01 to 12, a day, three digits, and a
        // final digit, X or x. For example, 123456199001011234 matches this form. The second
        // alternative is 15 characters: region, two-digit year, month, day, two digits and a final
        // character. A month of 13 fails both alternatives.
        String regex = "(^[1-9]\\d{5}(18|19|([23]\\d))\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$)|(^[1-9]\\d{5}\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{2}[0-9Xx]$)";
        return match(regex, idCard);
    }

    /**
     * 判断字符串是否完整匹配正则
     */
    private boolean match(String regex, String str) {
        // The pattern is compiled on every call. matches() requires the whole string to fit the
        // pattern, not just a substring of it.
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(str);
        return matcher.matches();
    }

    /**
     * Shows a toast and returns false for an empty number, or for one that Utils.isMobile rejects;
     * otherwise it returns true.
     */
    private boolean isPanduan1(String mobileno) {

        if (TextUtils.isEmpty(mobileno)) {
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (!Utils.isMobile(mobileno)) {
            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    public void initrequestData(String treamNo) {
        // The countdown starts as soon as the request is sent, regardless of the reply. A
        // successful reply only triggers the code 5 toast.
        time.start();
        new Login().getCode(treamNo, 5, this, 5);
    }

    @Override
    public void onBackPressed() {
        // The back key returns result 0 and stops the timer, exactly like the two back controls.
        Intent data = new Intent();
        time.cancel();
        setResult(0, data);
        finish();
    }

    @Override
    public void requestData() {
        // Asking for parent id "1" with code 1 starts the division chain. Its reply loads cities
        // for the first entry, so this one call fills two levels. The industry dictionary is
        // fetched at the same time with OkGo, tagged with this activity.
        new Login().getstrationDivision("1", this, 1);
        OkGo.get("http://registration.example:8000/sys/dataDict/100")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        CompanyDictBean companyDictBean = JSON.parseObject(s, CompanyDictBean.class);
                        List<CompanyDictBean.RowsBean> rows = companyDictBean.getRows();
                        companydictlist.clear();
                        // Keeps only rows whose name matches one of six industry names, in server
                        // order. For example, eight rows with four matches and no rental row give
                        // those four rows plus the rental row appended below, five in all.
                        for (int i = 0; i < rows.size(); i++) {
                            if (rows.get(i).getDname().equals("道路城市客运") || rows.get(i).getDname().equals("道路普通货运") || rows.get(i).getDname().equals("道路旅客运输")
                                    || rows.get(i).getDname().equals("出租汽车") || rows.get(i).getDname().equals("网约车") || rows.get(i).getDname().equals("汽车租赁")) {
                                companydictlist.add(rows.get(i));
                            }
                        }
                        boolean hasRental = false;
                        for (int i = 0; i < companydictlist.size(); i++) {
                            if (companydictlist.get(i).getDname().equals("汽车租赁")) {
                                hasRental = true;
                            }
                        }
                        // When the reply lacks the 汽车租赁 row, one is added with ddId 100018. After
                        // this step the list always contains that row.
                        if (!hasRental) {
                            CompanyDictBean.RowsBean rowsBean = new CompanyDictBean.RowsBean();
                            rowsBean.setDname("汽车租赁");
                            rowsBean.setDdId(100018);
                            companydictlist.add(rowsBean);
                        }

                        // Resets the industry label to the placeholder text. The popup shows
                        // whichever adapter exists at the moment it opens.
                        tv_registration5.setText("点此选择");
                        choiceCompayApt = new ChoiceCompayApt(IndividualRegistrationActivity.this, companydictlist, R.layout.holecompany_item_layout);


                    }

                });

    }

    /**
     * The popup rebuilds its two rows on each opening. Choosing a row stores its type value under
     * sexTYPE and writes its display value to the label, which is what the submit check reads.
     */
    private void showSEXPopwindow() {
        View view1 = LayoutInflater.from(this).inflate(R.layout.choicecompanypopwindow_layout, null);
        mchoiceSEXPopWindow = new PopupWindow(view1, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ListView viewById = (ListView) view1.findViewById(R.id.lv_choicecompany);
        sexlist.clear();
        sexlist.add(new SexBean("M", "男"));
        sexlist.add(new SexBean("F", "女"));
        sexApt = new SexApt(this, sexlist, R.layout.popwindow_sex_item_layout);
        viewById.setAdapter(sexApt);
        mchoiceSEXPopWindow.showAsDropDown(tv_registration8);
        viewById.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mchoiceSEXPopWindow.dismiss();
                String sex = ((SexBean) (sexApt.getItem(position))).getSex();
                String sexType = ((SexBean) (sexApt.getItem(position))).getSexType();

                SharedPreferences mySharedPreferences = getSharedPreferences("IndividualRegistrationActivity", MODE_PRIVATE);
                SharedPreferences.Editor editor = mySharedPreferences.edit();
                editor.putString("sexTYPE", sexType);
                editor.commit();
                tv_registration8.setText(sex);
            }
        });

    }

    /**
     * Choosing an industry writes its ddId to preferences and its name to the label. A nonzero
     * ddId is what lets submission pass the industry check.
     */
    private void showCompanyPopwindow() {
        View view1 = LayoutInflater.from(this).inflate(R.layout.choicecompanypopwindow_layout, null);
        mchoiceCompanyPopWindow = new PopupWindow(view1, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        lv_choicecompany = (ListView) view1.findViewById(R.id.lv_choicecompany);
        lv_choicecompany.setAdapter(choiceCompayApt);
        mchoiceCompanyPopWindow.showAsDropDown(tv_registration5);
        lv_choicecompany.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mchoiceCompanyPopWindow.dismiss();
                String stringdname = ((CompanyDictBean.RowsBean) (choiceCompayApt.getItem(position))).getDname();
                int ddId = ((CompanyDictBean.RowsBean) (choiceCompayApt.getItem(position))).getDdId();

                SharedPreferences mySharedPreferences = getSharedPreferences("IndividualRegistrationActivity", MODE_PRIVATE);
                SharedPreferences.Editor editor = mySharedPreferences.edit();
                editor.putInt("ddId", ddId);
                editor.commit();
                tv_registration5.setText(stringdname);
            }
        });

    }

    /**
     * Choosing a province stores nextAdId and removes nextAdId2. It then resets the district label
     * and list and loads cities with code 2; the city label changes when that reply arrives.
     */
    private void showStrationCityPopwindow() {
        View view1 = LayoutInflater.from(this).inflate(R.layout.strationcitypopwindow_item_layout, null);
        mStratisCityPopWindow = new PopupWindow(view1, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ListView lv_strationcity = (ListView) view1.findViewById(R.id.lv_strationcity);
        lv_strationcity.setAdapter(strationCityApt);
        mStratisCityPopWindow.showAsDropDown(re_registration);

        lv_strationcity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mStratisCityPopWindow.dismiss();
                String nextAdName = ((StrationCityBean.DataBean.NextListBean) (strationCityApt.getItem(position))).getNextAdName();
                String nextAdId = ((StrationCityBean.DataBean.NextListBean) (strationCityApt.getItem(position))).getNextAdId();

                SharedPreferences mySharedPreferences = getSharedPreferences("IndividualRegistrationActivity", MODE_PRIVATE);
                SharedPreferences.Editor editor = mySharedPreferences.edit();
                editor.putString("nextAdId", nextAdId);
                editor.remove("nextAdId2");
                editor.commit();
                tv_registration1.setText(nextAdName);
                tv_registration3.setText("选择区县");
                nextDataList2.clear();
                initadid(nextAdId);
            }
        });
    }

    /**
     * Choosing a city stores nextAdId1, removes nextAdId2 and loads its districts with code 3. The
     * placeholder row carries the province id, so choosing it sends the province id into that
     * request.
     */
    private void showStrationCityPopwindow1() {
        View view1 = LayoutInflater.from(this).inflate(R.layout.strationcitypopwindow_item_layout, null);
        mStratisCityPopWindow = new PopupWindow(view1, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ListView lv_strationcity = (ListView) view1.findViewById(R.id.lv_strationcity);
        lv_strationcity.setAdapter(strationCityApt1);
        mStratisCityPopWindow.showAsDropDown(re_registration1);

        lv_strationcity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mStratisCityPopWindow.dismiss();
                String nextAdName = ((StrationCityBean.DataBean.NextListBean) (strationCityApt1.getItem(position))).getNextAdName();
                String nextAdId = ((StrationCityBean.DataBean.NextListBean) (strationCityApt1.getItem(position))).getNextAdId();

                SharedPreferences mySharedPreferences = getSharedPreferences("IndividualRegistrationActivity", MODE_PRIVATE);
                SharedPreferences.Editor editor = mySharedPreferences.edit();
                editor.putString("nextAdId1", nextAdId);
                editor.remove("nextAdId2");
                editor.commit();
                tv_registration2.setText(nextAdName);
                initadid1(nextAdId);
            }
        });
    }

    /**
     * Choosing here writes nextAdId2, the division key the submit check requires. The placeholder
     * row carries the city id, so choosing it submits the city.
     */
    private void showStrationCityPopwindow2() {
        View view1 = LayoutInflater.from(this).inflate(R.layout.strationcitypopwindow_item_layout, null);
        mStratisCityPopWindow = new PopupWindow(view1, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        lv_strationcity2 = (ListView) view1.findViewById(R.id.lv_strationcity);
        lv_strationcity2.setAdapter(strationCityApt2);
        mStratisCityPopWindow.showAsDropDown(re_registration2);
        lv_strationcity2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mStratisCityPopWindow.dismiss();
                String nextAdName = ((StrationCityBean.DataBean.NextListBean) (strationCityApt2.getItem(position))).getNextAdName();
                String nextAdId = ((StrationCityBean.DataBean.NextListBean) (strationCityApt2.getItem(position))).getNextAdId();

                SharedPreferences mySharedPreferences = getSharedPreferences("IndividualRegistrationActivity", MODE_PRIVATE);
                SharedPreferences.Editor editor = mySharedPreferences.edit();
                editor.putString("nextAdId2", nextAdId);
                editor.commit();
                tv_registration3.setText(nextAdName);
            }
        });
    }

    /**
     * The level-2 and level-3 loaders differ only in request code, which tells onSuccess which
     * list to fill.
     */
    private void initadid(String adId) {
        new Login().getstrationDivision(adId, this, 2);
    }

    private void initadid1(String adId) {
        new Login().getstrationDivision(adId, this, 3);
    }

    @Override
    public void onSuccess(String s, Call call, Response response, int requestCode) {
        if (requestCode == 1) {
            StrationCityBean strationCityBean = JSON.parseObject(s, StrationCityBean.class);
            StrationCityBean.DataBean data = strationCityBean.getData();
            List<StrationCityBean.DataBean.NextListBean> dataList = data.getNextList();
            nextDataList.clear();
            nextDatanoList.clear();
            nextDatayesList.clear();
            // Splits the rows while keeping their order. For example, [A, 江苏省, B] becomes [江苏省, A,
            // B].
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).getNextAdName().equals("江苏省")) {
                    nextDatayesList.add(dataList.get(i));
                } else {
                    nextDatanoList.add(dataList.get(i));
                }
            }
            nextDataList.addAll(nextDatayesList);
            nextDataList.addAll(nextDatanoList);

            // The first row after reordering becomes the default province. Its id is stored and
            // its cities are loaded without the user choosing anything.
            String nextAdName = nextDataList.get(0).getNextAdName();
            String nextAdId = nextDataList.get(0).getNextAdId();

            SharedPreferences mySharedPreferences = getSharedPreferences("IndividualRegistrationActivity", MODE_PRIVATE);
            SharedPreferences.Editor editor = mySharedPreferences.edit();
            editor.putString("nextAdId", nextAdId);
            editor.commit();
            initadid(nextAdId);
            tv_registration1.setText(nextAdName);

            strationCityApt = new StrationCityApt(this, nextDataList, R.layout.holecompany_item_layout);


        } else if (requestCode == 2) {
            StrationCityBean strationCityBean = JSON.parseObject(s, StrationCityBean.class);
            StrationCityBean.DataBean data = strationCityBean.getData();
            List<StrationCityBean.DataBean.NextListBean> nextList = data.getNextList();
            nextDataList1.clear();
            nextDataList1.addAll(nextList);
            // Reversing, appending and reversing again puts the placeholder first and keeps the
            // server order. For example, [A,B,C] → [C,B,A] → [C,B,A,P] → [P,A,B,C].
            Collections.reverse(nextDataList1);
            StrationCityBean.DataBean.NextListBean nextListBean = new StrationCityBean.DataBean.NextListBean();
            nextListBean.setNextAdName("选择市");
            SharedPreferences osharedPreferences = getSharedPreferences("IndividualRegistrationActivity", MODE_PRIVATE);
            String adidstring = osharedPreferences.getString("nextAdId", "");
            // The placeholder takes its id from nextAdId, the current province.
            nextListBean.setNextAdId(adidstring);
            nextDataList1.add(nextListBean);
            Collections.reverse(nextDataList1);

            String nextAdName = nextDataList1.get(0).getNextAdName();
            // The label shows the placeholder row's name, so no city is chosen yet after a reload.
            tv_registration2.setText(nextAdName);
            strationCityApt1 = new StrationCityApt(this, nextDataList1, R.layout.holecompany_item_layout);

        } else if (requestCode == 3) {
            StrationCityBean strationCityBean = JSON.parseObject(s, StrationCityBean.class);
            StrationCityBean.DataBean data = strationCityBean.getData();
            List<StrationCityBean.DataBean.NextListBean> nextList = data.getNextList();
            nextDataList2.clear();

            // When a city has no districts, its id is copied into nextAdId2 so submission can go
            // ahead. The list stays empty, so the district row ignores taps.
            if (nextList.size() == 0) {
                SharedPreferences osharedPreferences = getSharedPreferences("IndividualRegistrationActivity", MODE_PRIVATE);
                String adidstring = osharedPreferences.getString("nextAdId1", "");
                SharedPreferences mySharedPreferences = getSharedPreferences("IndividualRegistrationActivity", MODE_PRIVATE);
                SharedPreferences.Editor editor = mySharedPreferences.edit();
                editor.putString("nextAdId2", adidstring);
                editor.commit();
                tv_registration3.setText("暂无区县");

                return;
            } else {
                nextDataList2.addAll(nextList);

            }
            // Same reverse–append–reverse step as for cities, this time with the city id on the
            // placeholder.
            Collections.reverse(nextDataList2);
            StrationCityBean.DataBean.NextListBean nextListBean = new StrationCityBean.DataBean.NextListBean();
            nextListBean.setNextAdName("选择区县");
            SharedPreferences osharedPreferences2 = getSharedPreferences("IndividualRegistrationActivity", MODE_PRIVATE);
            String adidstring2 = osharedPreferences2.getString("nextAdId1", "");
            nextListBean.setNextAdId(adidstring2);
            nextDataList2.add(nextListBean);
            Collections.reverse(nextDataList2);
            String nextAdName = nextDataList2.get(0).getNextAdName();
            tv_registration3.setText(nextAdName);
            strationCityApt2 = new StrationCityApt(this, nextDataList2, R.layout.holecompany_item_layout);
        } else if (requestCode == 4) {
            // Result 1 tells the caller that registration succeeded, unlike the result 0 returned
            // by the back paths.
            dismissLoadingDialog();
            Intent data = new Intent();
            setResult(1, data);
            showToast("注册成功");
            finish();
        } else if (requestCode == 5) {
            showToast("验证码获取成功");
        }
        // The base class handler runs after the branch for every code.
        super.onSuccess(s, call, response, requestCode);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown and wipes the preferences file, so no selection carries over into
        // the next opening of this screen.
        time.cancel();
        SharedPreferences mySharedPreferences = getSharedPreferences("IndividualRegistrationActivity", MODE_PRIVATE);
        SharedPreferences.Editor editor = mySharedPreferences.edit();
        editor.clear();
        editor.commit();
    }

    @Override
    public void onError(String s, Call call, Response response, int requestCode) {
        // Only submission errors show a dialog. It displays the "msg" field that AppJsonUtil reads
        // from the reply body.
        if (requestCode == 4) {
            dismissLoadingDialog();
            String msg = AppJsonUtil.getString(s, "msg");
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new android.content.DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
        super.onError(s, call, response, requestCode);
    }

    /**
     * Used by each validation failure in the submit handler; its single button only dismisses the
     * dialog.
     */
    public void showAlertDialog(String s) {

        TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
        builder.setMessage(s);
        builder.setTitle("提示:");
        builder.setPositiveButton("我知道", new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_individual_registration;
    }

    /**
     * Drives the code button: each tick disables it and shows the remaining seconds, and the
     * finish callback restores it.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);  //参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {                            //计时完毕时触发
            tv_code.setText("重新发送");
            tv_code.setClickable(true);
            tv_code.setTextColor(Color.WHITE);
            // Restores the clickable background and sets the retry text, so the user can request
            // another code.
            tv_code.setBackgroundResource(R.drawable.shape_home);
        }

        @Override
        public void onTick(long millisUntilFinished) {      //计时过程显示
            tv_code.setClickable(false);
            // Integer division drops the remainder. For example, 42500 ms left shows "42s".
            tv_code.setText("重新发送(" + millisUntilFinished / 1000 + "s)");
            tv_code.setTextColor(Color.WHITE);
            tv_code.setBackgroundResource(R.drawable.shape_childehidden_gray);

        }
    }

}
