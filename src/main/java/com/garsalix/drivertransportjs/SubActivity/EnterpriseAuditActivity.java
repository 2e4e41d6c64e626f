/*
 * Shows an organisation's audit records for a chosen year-month and lets the user search by
 * keyword, filter by completion and audit state, open a record, or open the unfinished-learning
 * screen. initData stores the intent's adId, orgId and minPer with the current month in the
 * "EnterpriseAuditActivity" preferences, and every list query reads orgId and setYm back from
 * there. Each query goes through Login.getfindUnChUserAudit with 1 as its last argument, the code
 * onSuccess checks before it refills auditlist and rebuilds SubAuditApt over it. Filter choices
 * live in the separate "finishMark" and "CheckMark" preferences and are applied only by the filter
 * popup's confirm button. Search, the month picker and onResume all query without filters.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.bean.AuditBean;
import com.garsalix.drivertransportjs.bean.SpecifiedPhotoBean;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.Utils;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.githang.statusbar.StatusBarCompat;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 审核
 */
public class EnterpriseAuditActivity extends TwoBaseAty {
    @Bind(R.id.img_audit_back)
    ImageView img_audit_back;
    @Bind(R.id.ed_audit)
    EditText ed_audit;
    /**
     * Bound to R.id.tv_audit2; it shows the chosen month as text like the setYm value and opens
     * the month picker when tapped.
     */
    @Bind(R.id.tv_audit2)
    TextView tv_date;
    @Bind(R.id.tv_audit3)
    TextView tv_audit3;
    @Bind(R.id.tv_audit1)
    TextView tv_audit1;
    /**
     * Tapping this opens UnfinishedLearningActivity with the stored orgId and minPer.
     */
    @Bind(R.id.re_audit)
    RelativeLayout re_audit;
    @Bind(R.id.lv_audit)
    ListView lv_audit;
    @Bind(R.id.empty_view)
    View empty_view;
    /**
     * Holds the filter popup currently shown; its background and confirm handlers dismiss it
     * through this field, and each showScreenpopwindow call replaces it.
     */
    private PopupWindow mPopWindow;
    /**
     * firstIndex 1 and pageSize 10000 go unchanged into every list query; nothing here changes
     * them, so the screen asks for a single page.
     */
    private int firstIndex = 1;
    private int pageSize = 10000;
    private SubAuditApt subAuditApt;
    /**
     * Holds the rows from the latest non-empty reply; the adapter shows this same list and the
     * item click handler indexes it by ListView position, so the two stay aligned.
     */
    ArrayList<AuditBean.RowsBean> auditlist =new ArrayList<>();
    @OnClick({R.id.img_audit_back,R.id.tv_audit3,R.id.re_audit,R.id.tv_audit1,R.id.tv_audit2})
    public void onClick (View v){
        switch (v.getId()){
            case R.id.re_audit://未完成课程
                // Ignores a tap that Utils.isFastDoubleClick reports as too close to the previous
                // one, so the next screen is not opened twice.
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                // orgId and minPer come from the preferences written in initData and fall back to
                // "" and 0 if missing.
                SharedPreferences mySharePreferences = getSharedPreferences("EnterpriseAuditActivity", Activity.MODE_PRIVATE);
                String orgId = mySharePreferences.getString("orgId", "");
                int minPer = mySharePreferences.getInt("minPer", 0);
                Bundle bundle =new Bundle();
                bundle.putString("orgId",orgId);
                bundle.putInt("minPer",minPer);
                startActivity(UnfinishedLearningActivity.class,bundle);
            break;
            case R.id.img_audit_back://返回
                finish();
                break;
            case R.id.tv_audit2://选择月份
                showDateYearpopwindow();
                break;
            case R.id.tv_audit1://搜索
                // Search sends 12 and -1, the values initAuditData uses for no selection, together
                // with the typed keyword, so any popup choices are not applied here.
                SharedPreferences mySharePreferences3= getSharedPreferences("EnterpriseAuditActivity", Activity.MODE_PRIVATE);
                String orgId2 = mySharePreferences3.getString("orgId", "");
                String yearMonth2 = mySharePreferences3.getString("setYm", "");
                // Trimming means input made only of spaces counts as no keyword.
                String key = ed_audit.getText().toString().trim();//关键字
                showLoadingDialog("");
                if (key.equals("")){
                    new Login().getfindUnChUserAudit(orgId2,yearMonth2,"",12,12,-1,0,firstIndex,pageSize,EnterpriseAuditActivity.this,1);
                }else {
                    new Login().getfindUnChUserAudit(orgId2,yearMonth2,key,12,12,-1,0,firstIndex,pageSize,EnterpriseAuditActivity.this,1);
                }
                break;
            case R.id.tv_audit3://弹出筛选框
                //弹出前清空上次选中的筛选
                SharedPreferences sharedPreferences = getSharedPreferences("finishMark", Activity.MODE_PRIVATE);
                // Clearing both filter stores before opening resets them to the defaults tv_sure
                // reads back (12 and -1), so confirming without tapping anything queries with no
                // filter.
                SharedPreferences.Editor mySharePreferences4 = sharedPreferences.edit();
                mySharePreferences4.clear();
                mySharePreferences4.commit();
                SharedPreferences checks = getSharedPreferences("CheckMark", Activity.MODE_PRIVATE);
                SharedPreferences.Editor mySharePreferences5 = checks.edit();
                mySharePreferences5.clear();
                mySharePreferences5.commit();
                showScreenpopwindow();
                break;
        }
    }

    /**
     * Wipes both filter stores before finishing, so a later visit starts with no stored selection.
     */
    @Override
    public void onBackPressed() {
        //返回时清空选中的筛选
        SharedPreferences sharedPreferences = getSharedPreferences("finishMark", Activity.MODE_PRIVATE);
        SharedPreferences.Editor mySharePreferences4 = sharedPreferences.edit();
        mySharePreferences4.clear();  //finish关闭再次进入不保存（选中的筛选）
        mySharePreferences4.commit();
        SharedPreferences checks = getSharedPreferences("CheckMark", Activity.MODE_PRIVATE);
        SharedPreferences.Editor mySharePreferences5 = checks.edit();
        mySharePreferences5.clear();  //finish关闭再次进入不保存（选中的筛选）
        mySharePreferences5.commit();
        super.onBackPressed();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears orgId, adId, setYm and minPer when the activity is destroyed, so the next launch
        // relies on initData writing them again.
        SharedPreferences mySharePreferences3= getSharedPreferences("EnterpriseAuditActivity", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySharePreferences3.edit();
        editor.clear();  //关闭再次进入不保存
        editor.commit();
    }
    //筛选框
    private void showScreenpopwindow() {
        // 利用layoutInflater获得View
        LayoutInflater inflater = LayoutInflater.from(this);
        // Builds the filter popup from popwindowscreen_layout and wires its images to write the
        // completion choice to "finishMark" and the audit choice to "CheckMark"; nothing is
        // queried until tv_sure is tapped.
        View view = inflater.inflate(R.layout.popwindowscreen_layout, null);
        // The popup fills the screen, and the true flag makes it focusable so it receives touch
        // and key input while shown.
        mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // 居中显示
        mPopWindow.showAtLocation(tv_audit3,
                Gravity.CENTER, 0, 0);
        FrameLayout fe_screen = (FrameLayout) view.findViewById(R.id.fe_screen);
        RelativeLayout re_screen = (RelativeLayout) view.findViewById(R.id.re_screen);
        ImageView img_sign = (ImageView) view.findViewById(R.id.img_sign);//已完成
        ImageView img_unsign = (ImageView) view.findViewById(R.id.img_unsign);//未完成
        ImageView img_examine = (ImageView) view.findViewById(R.id.img_examine);//审核
        ImageView img_examine1 = (ImageView) view.findViewById(R.id.img_examine1);//通过
        ImageView img_examine2 = (ImageView) view.findViewById(R.id.img_examine2);//未通过
        TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);//确定

        // Setting a click listener, even a null one, makes re_screen clickable, so taps on the
        // panel are consumed there instead of reaching fe_screen's dismiss handler.
        re_screen.setOnClickListener(null);
        /**
         * 点击空白处弹框消失
         */
        fe_screen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping outside the panel dismisses the popup and also erases any choices made,
                // so a cancelled popup leaves no filter stored.
                mPopWindow.dismiss();
                //关闭弹出框的时候保存清零
                SharedPreferences sharedPreferences = getSharedPreferences("finishMark", Activity.MODE_PRIVATE);
                SharedPreferences.Editor mySharePreferences4 = sharedPreferences.edit();
                mySharePreferences4.clear();
                mySharePreferences4.commit();
                SharedPreferences checks = getSharedPreferences("CheckMark", Activity.MODE_PRIVATE);
                SharedPreferences.Editor mySharePreferences5 = checks.edit();
                mySharePreferences5.clear();
                mySharePreferences5.commit();
            }
        });
        img_sign.setOnClickListener(new View.OnClickListener() {//已完成
            @Override
            public void onClick(View view) {
                // The two completion images act as a radio pair: the tapped one shows its pressed
                // icon and the other its normal icon.
                img_sign.setImageResource(R.mipmap.signedpress);
                img_unsign.setImageResource(R.mipmap.unsignenormal);
                //记录选中已完成的标记值
                SharedPreferences mySharePreferences2= getSharedPreferences("finishMark", Activity.MODE_PRIVATE);
                SharedPreferences.Editor editor = mySharePreferences2.edit();
                // The stored value 2 means completed; tv_sure reads it as finishMark, and
                // initAuditData sends it as the fifth query argument.
                editor.putInt("finishMark",2);//值2是已完成
                editor.commit();
            }
        });
        img_unsign.setOnClickListener(new View.OnClickListener() {//未完成
            @Override
            public void onClick(View view) {
                img_sign.setImageResource(R.mipmap.signednormal);
                img_unsign.setImageResource(R.mipmap.unsignedpress);
                //记录选中未完成的标记值
                SharedPreferences mySharePreferences2= getSharedPreferences("finishMark", Activity.MODE_PRIVATE);
                SharedPreferences.Editor editor = mySharePreferences2.edit();
                // The stored value 1 means unfinished.
                editor.putInt("finishMark",1);//值1是未完成
                editor.commit();
            }
        });
        img_examine.setOnClickListener(new View.OnClickListener() {//审核
            @Override
            public void onClick(View view) {
                // The three audit images form a second radio group, independent of the completion
                // pair, and each tap resets the other two icons to normal.
                img_examine.setImageResource(R.mipmap.auditedpress);
                img_examine1.setImageResource(R.mipmap.passthroughnormal);
                img_examine2.setImageResource(R.mipmap.failedpassnormal);
                //记录选中审核的标记值
                SharedPreferences mySharePreferences2= getSharedPreferences("CheckMark", Activity.MODE_PRIVATE);
                SharedPreferences.Editor editor = mySharePreferences2.edit();
                // Audit choices are stored under the key "mark": 0 here, 1 for passed and 2 for
                // failed, and each ends up as the sixth query argument.
                editor.putInt("mark",0);//值0是审核
                editor.commit();
            }
        });
        img_examine1.setOnClickListener(new View.OnClickListener() {//通过
            @Override
            public void onClick(View view) {
                img_examine1.setImageResource(R.mipmap.passthroughpress);
                img_examine.setImageResource(R.mipmap.auditednormal);
                img_examine2.setImageResource(R.mipmap.failedpassnormal);
                //记录选中通过的标记值
                SharedPreferences mySharePreferences2= getSharedPreferences("CheckMark", Activity.MODE_PRIVATE);
                SharedPreferences.Editor editor = mySharePreferences2.edit();
                editor.putInt("mark",1);//值1是通过
                editor.commit();
            }
        });
        img_examine2.setOnClickListener(new View.OnClickListener() {//未通过
            @Override
            public void onClick(View view) {
                img_examine2.setImageResource(R.mipmap.failedpasspress);
                img_examine1.setImageResource(R.mipmap.passthroughnormal);
                img_examine.setImageResource(R.mipmap.auditednormal);
                //记录选中未通过的标记值
                SharedPreferences mySharePreferences2= getSharedPreferences("CheckMark", Activity.MODE_PRIVATE);
                SharedPreferences.Editor editor = mySharePreferences2.edit();
                editor.putInt("mark",2);//值2是未通过
                editor.commit();
            }
        });
       tv_sure.setOnClickListener(new View.OnClickListener() {//确定请求网络
           @Override
           public void onClick(View view) {
               // The popup is dismissed first, then the choices are read; a choice never made
               // reads back as 12 or -1, which initAuditData treats as no selection.
               mPopWindow.dismiss();
               SharedPreferences mySharePreferences3= getSharedPreferences("EnterpriseAuditActivity", Activity.MODE_PRIVATE);
               String orgId = mySharePreferences3.getString("orgId", "");
               String setYm = mySharePreferences3.getString("setYm", "");
               String keys = ed_audit.getText().toString().trim();//关键字
               SharedPreferences mySharePreferences4= getSharedPreferences("finishMark", Activity.MODE_PRIVATE);
               SharedPreferences mySharePreferences6= getSharedPreferences("CheckMark", Activity.MODE_PRIVATE);
               final int finishMark = mySharePreferences4.getInt("finishMark", 12);
               final int mark = mySharePreferences6.getInt("mark", -1);
               showLoadingDialog("");
               // For example, tapping unfinished then passed stores 1 and 1, so the query sends
               // 12, 1, 1 after the keyword.
               initAuditData(orgId, setYm, keys, finishMark, mark);
           }
       });
    }
    /**
     *每次点击条件刷新数据
     */
    private void initAuditData(String orgId, String yearMonth, String key, int finishMark, int checkMark) {
        /**
         * 未选择完成状态的查询
         */
        if (finishMark==12){
            /**
             * 未选择审核状态
             */
            if (checkMark==-1){
                // Maps the choice pair onto the query by passing finishMark (12, 1 or 2) as the
                // fifth argument and checkMark (-1, 1, 2 or 0) as the sixth, unchanged, while the
                // fourth stays 12 and the seventh 0; a pair outside these values sends no request.
                if (key.equals("")){//关键字为空
                    new Login().getfindUnChUserAudit(orgId,yearMonth,"",12,12,-1,0,firstIndex,pageSize,EnterpriseAuditActivity.this,1);
                }else {
                    new Login().getfindUnChUserAudit(orgId,yearMonth,key,12,12,-1,0,firstIndex,pageSize,EnterpriseAuditActivity.this,1);
                }
            }else if (checkMark==1){/**
                 * 通过
                 */
                if (key.equals("")){//关键字为空
                    new Login().getfindUnChUserAudit(orgId,yearMonth,"",12,12,1,0,firstIndex,pageSize,EnterpriseAuditActivity.this,1);
                }else {
                    new Login().getfindUnChUserAudit(orgId,yearMonth,key,12,12,1,0,firstIndex,pageSize,EnterpriseAuditActivity.this,1);
                }
            }else if (checkMark==2){/**
                 * 未通过审核
                 */
                if (key.equals("")){//关键字为空
                    new Login().getfindUnChUserAudit(orgId,yearMonth,"",12,12,2,0,firstIndex,pageSize,EnterpriseAuditActivity.this,1);
                }else {
                    new Login().getfindUnChUserAudit(orgId,yearMonth,key,12,12,2,0,firstIndex,pageSize,EnterpriseAuditActivity.this,1);
                }
            }else if (checkMark==0){/**
             * 审核
             */
                if (key.equals("")){//关键字为空
                    new Login().getfindUnChUserAudit(orgId,yearMonth,"",12,12,0,0,firstIndex,pageSize,EnterpriseAuditActivity.this,1);
                }else {
                    new Login().getfindUnChUserAudit(orgId,yearMonth,key,12,12,0,0,firstIndex,pageSize,EnterpriseAuditActivity.this,1);
                }
            }
        }else if (finishMark==1){/**
         * 未完成的查询
         */
            /**
             * 未选择审核状态
             */
            if (checkMark==-1){
                if (key.equals("")){//关键字为空
                    // Unfinished with no audit choice sends 12, 1, -1; the pattern repeats for
                    // each checkMark below.
                    new Login().getfindUnChUserAudit(orgId,yearMonth,"",12,1,-1,0,firstIndex,pageSize,EnterpriseAuditActivity.this,1);
                }else {
                    new Login().getfindUnChUserAudit(orgId,yearMonth,key,12,1,-1,0,firstIndex,pageSize,EnterpriseAuditActivity.this,1);
                }
            }else if (checkMark==1){/**
             * 通过
             */
                if (key.equals("")){//关键字为空
                    new Login().getfindUnChUserAudit(orgId,yearMonth,"",12,1,1,0,firstIndex,pageSize,EnterpriseAuditActivity.this,1);
                }else {
                    new Login().getfindUnChUserAudit(orgId,yearMonth,key,12,1,1,0,firstIndex,pageSize,EnterpriseAuditActivity.this,1);
                }
            }else if (checkMark==2){/**
             * 未通过审核
             */
                if (key.equals("")){//关键字为空
                    new Login().getfindUnChUserAudit(orgId,yearMonth,"",12,1,2,0,firstIndex,pageSize,EnterpriseAuditActivity.this,1);
                }else {
                    new Login().getfindUnChUserAudit(orgId,yearMonth,key,12,1,2,0,firstIndex,pageSize,EnterpriseAuditActivity.this,1);
                }
            }else if (checkMark==0){/**
             * 审核
             */
                if (key.equals("")){//关键字为空
                    new Login().getfindUnChUserAudit(orgId,yearMonth,"",12,1,0,0,firstIndex,pageSize,EnterpriseAuditActivity.this,1);
                }else {
                    new Login().getfindUnChUserAudit(orgId,yearMonth,key,12,1,0,0,firstIndex,pageSize,EnterpriseAuditActivity.this,1);
                }
            }
        }else if (finishMark==2){/**
         * 已完成的查询
         */
            /**
             * 未选择审核状态
             */
            if (checkMark==-1){
                if (key.equals("")){//关键字为空
                    // Completed with no audit choice sends 12, 2, -1.
                    new Login().getfindUnChUserAudit(orgId,yearMonth,"",12,2,-1,0,firstIndex,pageSize,EnterpriseAuditActivity.this,1);
                }else {
                    new Login().getfindUnChUserAudit(orgId,yearMonth,key,12,2,-1,0,firstIndex,pageSize,EnterpriseAuditActivity.this,1);
                }
            }else if (checkMark==1){/**
             * 通过
             */
                if (key.equals("")){//关键字为空
                    new Login().getfindUnChUserAudit(orgId,yearMonth,"",12,2,1,0,firstIndex,pageSize,EnterpriseAuditActivity.this,1);
                }else {
                    new Login().getfindUnChUserAudit(orgId,yearMonth,key,12,2,1,0,firstIndex,pageSize,EnterpriseAuditActivity.this,1);
                }
            }else if (checkMark==2){/**
             * 未通过审核
             */
                if (key.equals("")){//关键字为空
                    new Login().getfindUnChUserAudit(orgId,yearMonth,"",12,2,2,0,firstIndex,pageSize,EnterpriseAuditActivity.this,1);
                }else {
                    new Login().getfindUnChUserAudit(orgId,yearMonth,key,12,2,2,0,firstIndex,pageSize,EnterpriseAuditActivity.this,1);
                }
            }else if (checkMark==0){/**
             * 审核
             */
                if (key.equals("")){//关键字为空
                    new Login().getfindUnChUserAudit(orgId,yearMonth,"",12,2,0,0,firstIndex,pageSize,EnterpriseAuditActivity.this,1);
                }else {
                    new Login().getfindUnChUserAudit(orgId,yearMonth,key,12,2,0,0,firstIndex,pageSize,EnterpriseAuditActivity.this,1);
                }
            }
        }
    }
    /**
     * 选择年月弹框
     */
    private void showDateYearpopwindow() {
        // Shows a picker with only year and month wheels; confirming writes the picked month to
        // tv_date and to setYm, then reloads the list.
        TimePickerView pvData = new TimePickerBuilder(EnterpriseAuditActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String yearMonth = getTime(date);
                tv_date.setText(yearMonth);
                SharedPreferences mySharePreferences= getSharedPreferences("EnterpriseAuditActivity", Activity.MODE_PRIVATE);
                SharedPreferences.Editor editor = mySharePreferences.edit();
                editor.putString("setYm",yearMonth);
                editor.commit();
                // requestData sends the unfiltered query for the new month, so any popup filter is
                // dropped on reload.
                requestData();
            }
        }).setType(new boolean[]{true, true, false, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleSize(20)
                .setOutSideCancelable(true)
                .isCyclic(true)
                .setTextColorCenter(Color.BLACK)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .isCenterLabel(false) //是否只显示中间选中项的  label 文字，false则每项 item 全部都带有 label。
                .build();
        // The wheels open on the current time, not on the month already shown in tv_date.
        Calendar calendar1 = Calendar.getInstance();
        pvData.setDate(calendar1);
        pvData.show();
    }
    /**
     * 获取年月
     */
    public String getTime(Date date) {
        // Formats as a four-digit year, a dash and a two-digit month, the same pattern initData
        // uses, so setYm and tv_date hold the same text.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        return format.format(date);
    }
    /**
     * Reads adId, orgId and minPer from the intent extras and records them, with the current
     * month, in the shared preferences. It also installs the cursor and list-item handlers, but
     * sends no query itself.
     */
    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(EnterpriseAuditActivity.this, Color.parseColor("#1F80C4"));
        // getString yields null for a missing key and getInt yields 0, and those values are what
        // gets stored.
        Bundle extras = getIntent().getExtras();
        final String st = extras.getString("adId");
        final String orgId = extras.getString("orgId");
        int minPer = extras.getInt("minPer");
        /*设置点击输入框时显示光标*/
        ed_audit.setOnTouchListener(new View.OnTouchListener() {//监听触摸事件
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The cursor appears on the first touch; returning false leaves the event to the
                // EditText's own handling.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ed_audit.setCursorVisible(true);
                }

                return false;
            }
        });
        //获取系统现在时间
        String format = new SimpleDateFormat("yyyy-MM").format(new Date(System.currentTimeMillis()));
        // tv_date and setYm start from the same current-month text.
        tv_date.setText(format);
        SharedPreferences mySharePreferences= getSharedPreferences("EnterpriseAuditActivity", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySharePreferences.edit();
        editor.putString("adId",st);
        editor.putString("orgId",orgId);
        editor.putString("setYm",format);
        editor.putInt("minPer",minPer);
        // commit writes synchronously, so handlers that read these keys afterwards see them
        // straight away.
        editor.commit();
        /**
         * ListView的条目的点击事件
         */
        lv_audit.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //防止多次点击
                if (Utils.isFastDoubleClick()){
                    return;
                }
                // Every record field is copied into finals before the photo request, because the
                // async callback can only use those; position indexes auditlist, the list the
                // adapter shows.
                final int sn = auditlist.get(position).getSn();
                final String chName = auditlist.get(position).getChName();//章节名
                final long updateDate = auditlist.get(position).getUpdateDate();
                final String userName = auditlist.get(position).getUserName();//用户名称
                final long creationDate = auditlist.get(position).getCreationDate();//创建日期
                final String photoUrl = auditlist.get(position).getPhotoUrl();
                final int chNo = auditlist.get(position).getChNo();
                final int checkMark = auditlist.get(position).getCheckMark();
                final String checkUserName = auditlist.get(position).getCheckUserName();
                final String checkDesc = auditlist.get(position).getCheckDesc();
                final int spotCheckMark = auditlist.get(position).getSpotCheckMark();
                final String signPicUrl = auditlist.get(position).getSignPicUrl();
                //用户人课程照片列表
                OkGo.get("http://audit.example:8000/course/userTcPhoto/find/"+sn)
                        .tag(this)
                        .execute(new StringCallback() {
                                     // The record's photo list is fetched by its sn first, and
                                     // SubEnterpriseAuditActivity opens only when that request
                                     // succeeds, receiving the record fields plus the photo rows.
                                     @Override
                                     public void onSuccess(String response, Call call, Response response1) {
                                         SpecifiedPhotoBean specifiedPhotoBean = JSON.parseObject(response, SpecifiedPhotoBean.class);
                                         List<SpecifiedPhotoBean.RowsBean> rows1 = specifiedPhotoBean.getRows();
                                         Bundle bundle = new Bundle();
                                         bundle.putString("chName",chName);
                                         bundle.putString("userName",userName);
                                         bundle.putInt("sn",sn);
                                         bundle.putLong("updateDate",updateDate);
                                         bundle.putLong("creationDate",creationDate);
                                         bundle.putString("photoUrl",photoUrl);
                                         bundle.putInt("chNo",chNo);
                                         bundle.putInt("checkMark",checkMark);
                                         bundle.putString("checkUserName",checkUserName);
                                         bundle.putString("checkDesc",checkDesc);
                                         bundle.putInt("spotCheckMark",spotCheckMark);
                                         bundle.putString("signPicUrl",signPicUrl);
                                         bundle.putSerializable("photoList", (Serializable) rows1);
                                         startActivity(SubEnterpriseAuditActivity.class,bundle);
                                     }

                                     @Override
                                     public void onError(Call call, Response response, Exception e) {
                                         super.onError(call, response, e);
                                         // On failure only a toast appears, and no screen opens.
                                         Toast.makeText(EnterpriseAuditActivity.this, "加载失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
                                     }
                                 }
                        );
            }
        });
    }
    @Override
    protected void onResume() {
        // Reloads the unfiltered list for the stored month and current keyword on every resume,
        // including the return from a detail screen, without showing the loading dialog.
        SharedPreferences mySharePreferences3= getSharedPreferences("EnterpriseAuditActivity", Activity.MODE_PRIVATE);
        String orgId = mySharePreferences3.getString("orgId", "");
        String setYm = mySharePreferences3.getString("setYm", "");
        String key = ed_audit.getText().toString().trim();//关键字
        //查询审核详情列表
        if (key.equals("")){
            new Login().getfindUnChUserAudit(orgId,setYm,"",12,12,-1,0,firstIndex,pageSize,EnterpriseAuditActivity.this,1);
        }else {
            new Login().getfindUnChUserAudit(orgId,setYm,key,12,12,-1,0,firstIndex,pageSize,EnterpriseAuditActivity.this,1);
        }
        super.onResume();
    }

    /**
     * Runs the same unfiltered query as onResume but shows the loading dialog, which onSuccess
     * dismisses for code 1.
     */
    @Override
    public void requestData() {
        SharedPreferences mySharePreferences3= getSharedPreferences("EnterpriseAuditActivity", Activity.MODE_PRIVATE);
        String orgId = mySharePreferences3.getString("orgId", "");
        String setYm = mySharePreferences3.getString("setYm", "");
        String key = ed_audit.getText().toString().trim();//关键字
        //查询审核详情列表
        showLoadingDialog("");
        if (key.equals("")){
            new Login().getfindUnChUserAudit(orgId,setYm,"",12,12,-1,0,firstIndex,pageSize,EnterpriseAuditActivity.this,1);
        }else {
            new Login().getfindUnChUserAudit(orgId,setYm,key,12,12,-1,0,firstIndex,pageSize,EnterpriseAuditActivity.this,1);
        }
    }

    /**
     * Handles replies with code 1, the value every query here passes last: it dismisses the
     * loading dialog, parses an AuditBean and shows its rows.
     */
    @Override
    public void onSuccess(String s, Call call, Response response, int i) {
        if (i==1){
            dismissLoadingDialog();
            AuditBean auditBean = JSON.parseObject(s, AuditBean.class);
            List<AuditBean.RowsBean> rows = auditBean.getRows();
            // An empty reply shows empty_view, removes the adapter and returns before
            // super.onSuccess; auditlist keeps its old rows, but with no adapter the list has no
            // items to click.
            if (rows.size()==0){
                lv_audit.setEmptyView(empty_view);
                lv_audit.setAdapter(null);
                return;
            }
            // The list is refilled in place and a new adapter is built over it, so the click
            // handler and the adapter read the same rows.
            auditlist.clear();
            auditlist.addAll(rows);
            subAuditApt = new SubAuditApt(EnterpriseAuditActivity.this,auditlist);
            lv_audit.setAdapter(subAuditApt);
        }
        // Replies with any other code go only to the base class handler.
        super.onSuccess(s, call, response, i);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_enterprise_audit;
    }
    /**
     * Row adapter over the audit records: each row shows a date, the user and chapter names, and
     * an icon with a label chosen from checkMark.
     */
    public class SubAuditApt extends BaseAdapter {
        private Context mContext;
        private List<AuditBean.RowsBean> mDatas;
        /**
         * Hold the last formatted date for each of getView's two date branches.
         */
        private String dateStr;
        private String dateStr1;
        public SubAuditApt(Context context,List<AuditBean.RowsBean> datas){
            this.mContext=context;
            this.mDatas = datas;
        }
        @Override
        public int getCount() {
            // A null list counts as zero rows.
            return mDatas==null?0:mDatas.size();
        }
        @Override
        public Object getItem(int position) {
            return mDatas==null?null:mDatas.get(position);
        }
        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Each row is inflated once with its child views cached in a ViewHolder tag, and
            // recycled rows take the holder back from getTag.
            if (null == convertView){
                convertView = LayoutInflater.from(mContext).inflate(R.layout.audit_item_layout,parent,false);
                holder = new ViewHolder();

                holder.tv_date = (TextView) convertView.findViewById(R.id.tv_audit);//日期
                holder.tv_mark = (TextView) convertView.findViewById(R.id.tv_audit1);//标记点击
                holder.tv_name = (TextView) convertView.findViewById(R.id.tv_audit4);//姓名
                holder.tv_chname = (TextView) convertView.findViewById(R.id.tv_audit5);//课程
                holder.img_mark = (ImageView) convertView.findViewById(R.id.img_audit);//标记点击
                convertView.setTag(holder);

            }else{
                holder = (ViewHolder) convertView.getTag();

            }
            long updateDate = mDatas.get(position).getUpdateDate();
            long creationDate = mDatas.get(position).getCreationDate();
            /*
             *设置时间格式
             */
            if (updateDate>0){
                // The date prefers updateDate, falls back to creationDate, and is blank when both
                // are zero or negative; a millisecond timestamp becomes a two-digit month followed
                // by 月, then a two-digit day followed by 日.
                Date date = new Date(updateDate);
                try {
                    dateStr = new SimpleDateFormat("MM月dd日").format(date);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                holder.tv_date.setText(dateStr);
            }else if(creationDate>0){
                Date date = new Date(creationDate);
                try {
                    dateStr1 = new SimpleDateFormat("MM月dd日").format(date);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                holder.tv_date.setText(dateStr1);
            }else {
                holder.tv_date.setText("");

            }
            int checkMark = mDatas.get(position).getCheckMark();
            // checkMark 0 shows the bj_03 icon with the audit label, while 1 and 2 both show the
            // view label, with bj_09 and bj_21 icons respectively.
            if (checkMark==0){
                holder.img_mark.setImageResource(R.mipmap.bj_03);
                holder.tv_mark.setText("审核");
            }else if (checkMark==1){
                holder.img_mark.setImageResource(R.mipmap.bj_09);
                holder.tv_mark.setText("查看");
            }
            else if (checkMark==2){
                holder.img_mark.setImageResource(R.mipmap.bj_21);
                holder.tv_mark.setText("查看");
            }
            String userName = mDatas.get(position).getUserName();
            // A null user name or chapter name is shown as empty text.
            if (userName==null){
                holder.tv_name.setText("");
            }else {
                holder.tv_name.setText(userName);
            }
            String chName = mDatas.get(position).getChName();
            if (chName==null){
                holder.tv_chname.setText("");
            }else {
                holder.tv_chname.setText(chName);
            }

            return convertView;
        }

        /**
         * Caches the five child views of audit_item_layout, so recycled rows skip findViewById.
         */
        class ViewHolder{
            public TextView tv_date;
            public TextView tv_mark;
            public ImageView img_mark;
            public TextView tv_name;
            public TextView tv_chname;
        }

    }
}
