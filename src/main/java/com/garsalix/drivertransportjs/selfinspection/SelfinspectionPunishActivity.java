/*
 * Shows a form to add or edit one administrative punishment attached to a self-inspection, then
 * sends it to the server. initData reads selfCheckId and punishId from the launching extras and
 * fills the two spinners; requestData then treats an empty punishId as add mode, or otherwise
 * fetches the existing record with tag 1. Form state lives partly in the views and partly in
 * illegalTime, isDeleted, discreditLevel and repairState, which the date picker, radio clicks,
 * spinner listeners and parsePunishData all write. The commit click validates the form and sends
 * an add (tag 2) or an update (tag 3); onSuccess dispatches on those tags and closes the screen
 * after a successful save.
 */
package com.garsalix.drivertransportjs.selfinspection;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.bean.LoginUserBean;
import com.garsalix.drivertransportjs.bean.PunishDetailBean;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.UserManger;
import com.garsalix.drivertransportjs.view.LiumRadioGroup;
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

public class SelfinspectionPunishActivity extends TwoBaseAty {
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.ac_selfIns_tv_punishDate)
    TextView acSelfInsTvPunishDate;
    @Bind(R.id.ac_selfIns_et_punishArea)
    EditText acSelfInsEtPunishArea;
    @Bind(R.id.ac_selfIns_et_punishContent)
    EditText acSelfInsEtPunishContent;
    @Bind(R.id.ac_selfIns_et_punishPenalties)
    EditText acSelfInsEtPunishPenalties;
    @Bind(R.id.ac_selfIns_sp_punishLevel)
    Spinner acSelfInsSpPunishLevel;
    @Bind(R.id.ac_selfIns_sp_punishRepair)
    Spinner acSelfInsSpPunishRepair;
    @Bind(R.id.ac_selfIns_rb_punishDelete)
    RadioButton acSelfInsRbPunishDelete;
    @Bind(R.id.ac_selfIns_rb_punishUnDelete)
    RadioButton acSelfInsRbPunishUnDelete;
    @Bind(R.id.ac_selfIns_lrg_punish)
    LiumRadioGroup acSelfInsLrgPunish;
    @Bind(R.id.ac_selfIns_tv_punishCommit)
    TextView acSelfInsTvPunishCommit;
    @Bind(R.id.ac_selfInspection_ll_punish)
    LinearLayout acSelfInspectionLlPunish;
    /**
     * Both ids come from the launch extras; an empty punishId, not a null one, is what selects add
     * mode.
     */
    private String selfCheckId = null;
    private String punishId = null;
    /**
     * Stays null until a time is picked or an existing record is loaded, and while it is null
     * submission is blocked.
     */
    private String illegalTime = null;
    /**
     * 1 marks the record deleted and 0 not deleted, set by the radio clicks or by loaded data.
     */
    private int isDeleted = 0;
    /**
     * Holds the level spinner's position, where 0 is the prompt entry, so 0 means no level was
     * chosen and is rejected on submit; 1 and 2 are the two real levels.
     */
    private int discreditLevel = 0;
    /**
     * Position in the repair spinner: 0 for unrepaired, 1 for repaired.
     */
    private int repairState = 0;
    /**
     * Backing lists for the spinners; initSpinner appends to them, so it must run only once per
     * activity.
     */
    private List<String> levels = new ArrayList<>();
    private List<String> repaire = new ArrayList<>();
    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        Bundle bundle = getIntent().getExtras();
        selfCheckId = bundle.getString("selfCheckId");
        punishId = bundle.getString("punishId");
        initSpinner();
    }

    @Override
    public void requestData() {
        // Relies on initData having already stored punishId from the extras.
        if (punishId.equals("")) {
            acSelfInsTvPunishCommit.setText("提  交");

        } else {
            Login login = new Login();
            login.checkPunishFindById(punishId, this, 1);
            // The button label switches to modify here; the fields are filled later, when the tag
            // 1 reply arrives.
            acSelfInsTvPunishCommit.setText("修  改");
        }
    }
    @Override
    @OnClick({R.id.img_back, R.id.ac_selfIns_tv_punishDate,R.id.ac_selfIns_rb_punishDelete,R.id.ac_selfIns_tv_punishCommit,R.id.ac_selfIns_rb_punishUnDelete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ac_selfIns_tv_punishDate:
                showDateYearpopwindow( acSelfInsTvPunishDate);
                break;
            case R.id.ac_selfIns_rb_punishDelete:
                // Clicks only record the choice; the value is sent on commit.
                isDeleted = 1;
                break;
            case R.id.ac_selfIns_rb_punishUnDelete:
                isDeleted = 0;
                break;
            case R.id.ac_selfIns_tv_punishCommit://提交
                modifyPunishInfo();
                break;
        }
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int id) {
        super.onSuccess(result, call, response, id);
        // Tags match the ids passed to the Login calls: 1 from requestData, 2 and 3 from
        // modifyPunishInfo.
        switch (id) {
            case 1:
                parsePunishData(result);
                break;
            case 2:
                showToast("自检行政处罚添加成功");
                finish();
                break;
            case 3:
                showToast("自检行政处罚修改成功");
                finish();
                break;
        }
    }

    private void modifyPunishInfo() {
        LoginUserBean.DataBean data = UserManger.getUserInfo().getData();
        SharedPreferences sp = getSharedPreferences("StaticData", MODE_PRIVATE);
        String orgId = sp.getString("orgId", "");
        String createBy = data.getUserId();// 添加人用户id

        String location = getString(acSelfInsEtPunishArea);
        String content = getString(acSelfInsEtPunishContent);
        String penalties = getString(acSelfInsEtPunishPenalties);
        // Checks stop at the first failure with a single toast and no request sent.
        if (illegalTime == null) {
            showToast("请选择处罚时间");
            return;
        }
        if (location.equals("")) {
            showToast("请填写地点");
            return;
        }

        if (content.equals("")) {
            showToast("请填写违法违规事实");
            return;
        }
        if (penalties.equals("")) {
            showToast("请填写处罚情况");
            return;
        }
        // repairState and isDeleted need no check, since 0 is a valid value for both.
        if (discreditLevel == 0) {
            showToast("请选择失信等级");
            return;
        }

        // Add sends the creator id and orgId with the record, while update sends punishId instead.
        // The ints go as strings, so a discreditLevel of 2 is sent as "2".
        if (punishId.equals("")) {
            Login login = new Login();
            login.checkPunishAdd(selfCheckId, createBy, orgId, illegalTime, location, content, penalties, discreditLevel + "", repairState + "", isDeleted + "", this, 2);
        } else {
            Login login = new Login();
            login.checkPunishUpdate(punishId, selfCheckId, illegalTime, location, content, penalties, discreditLevel + "", repairState + "", isDeleted + "", this, 3);
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_selfinspection_punish;
    }

    /**
     * The prompt entry comes first so that spinner positions line up with level values 1 and 2;
     * the repair list has no prompt, so its position equals the state.
     */
    private void initSpinner(){
        levels.add("请选择失信等级");
        levels.add("一般失信行为");
        levels.add("严重失信行为");
        repaire.add("未修复");
        repaire.add("已修复");

        ArrayAdapter<String> adapterLevel = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, levels);
        // 设置下拉列表的风格
        adapterLevel.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        acSelfInsSpPunishLevel.setAdapter(adapterLevel);


        ArrayAdapter<String> adapterRepair = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, repaire);
        // 设置下拉列表的风格
        adapterRepair.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        acSelfInsSpPunishRepair.setAdapter(adapterRepair);
        // The listeners copy each selected position straight into the state field that submission
        // reads.
        acSelfInsSpPunishLevel.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                discreditLevel = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        acSelfInsSpPunishRepair.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                repairState = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void parsePunishData(String result) {
        // Restores the state fields before the views, so submission uses the loaded values even if
        // the user changes nothing.
        PunishDetailBean bean = JSON.parseObject(result, PunishDetailBean.class);
        PunishDetailBean.DataBean data = bean.getData();
        illegalTime=data.getIllegalTime();
        discreditLevel = data.getDiscreditLevel();
        repairState = data.getRepairState();
        isDeleted=data.getIsDeleted();
        acSelfInsTvPunishDate.setText(illegalTime);
        acSelfInsEtPunishArea.setText(data.getLocation());
        acSelfInsEtPunishContent.setText(data.getContent());
        acSelfInsEtPunishPenalties.setText(data.getPenalties());

        // Server values are used directly as spinner positions, so they must fall within 0 to 2
        // for the level and 0 to 1 for the repair state.
        acSelfInsSpPunishLevel.setSelection(discreditLevel);
        acSelfInsSpPunishRepair.setSelection(repairState);
        // setChecked fires no click, so isDeleted is assigned from the data above rather than
        // through onClick.
        if (isDeleted==0){
            acSelfInsRbPunishUnDelete.setChecked(true);
        }else {
            acSelfInsRbPunishDelete.setChecked(true);
        }
    }

    private void showDateYearpopwindow(final TextView tv_time) {
        // Picking a time both shows it in the given text view and stores it in illegalTime, which
        // is what submission checks and sends.
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String time = getTime(date);
                tv_time.setText(time);
                illegalTime = time;
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleSize(20)
                .setTitleText("请选择日期")
                .setOutSideCancelable(true)
                .isCyclic(true)
                .setTextColorCenter(Color.parseColor("#767676"))
                .setTitleColor(Color.parseColor("#767676"))
                .setSubmitColor(Color.parseColor("#1F80C4"))
                .setCancelColor(Color.parseColor("#1F80C4"))
                .isCenterLabel(false)
                .build();
        // The picker opens at the current time, not at a previously chosen or loaded one.
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }

    public String getTime(Date date) {//可根据需要自行截取数据显示
        // The pattern carries minutes but no seconds, matching a picker that shows year through
        // minute; MM and HH pad to two digits, so 9 o'clock reads as 09.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

    private String getString(EditText editText) {
        // Trimming makes whitespace-only input equal to the empty string that the submit checks
        // reject.
        return editText.getText().toString().trim();
    }
}
