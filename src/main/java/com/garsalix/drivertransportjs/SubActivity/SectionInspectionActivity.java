/*
 * Lists one organisation's hidden-danger inspection records for a chosen month, page by page, and
 * starts new inspections. initData saves the orgId from the intent and the current month's start
 * and end times to SharedPreferences, then initUi wires the LRecyclerView and fires the first
 * refresh. requestData reads those preferences back on every page request. Replies reach onSuccess
 * and onError by request id: 1 is a list page, 2 creates a record, 3 deletes one and 4 fetches the
 * inspection forms. Creating goes from a tap on tv_section to the form fetch, then to a direct
 * create or a form chooser, then to SubSectionInspectionActivity.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.android.frame.http.HttpListener;
import com.android.frame.util.AppJsonUtil;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.adapter.CarApt;
import com.garsalix.drivertransportjs.adapter.CarTypeApt;
import com.garsalix.drivertransportjs.adapter.ListBaseAdapter;
import com.garsalix.drivertransportjs.adapter.SuperViewHolder;
import com.garsalix.drivertransportjs.bean.CarBean;
import com.garsalix.drivertransportjs.bean.FormBean;
import com.garsalix.drivertransportjs.bean.LoginUserBean;
import com.garsalix.drivertransportjs.bean.SecionInspectionBean;
import com.garsalix.drivertransportjs.bean.ThreeVehiclesSureBean;
import com.garsalix.drivertransportjs.bean.VehicleOrgTypeBean;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.CameraCanUseUtils;
import com.garsalix.drivertransportjs.utils.TiShiDialog;
import com.garsalix.drivertransportjs.utils.ToastUtil;
import com.garsalix.drivertransportjs.utils.UserManger;
import com.garsalix.drivertransportjs.utils.Utils;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.githang.statusbar.StatusBarCompat;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class SectionInspectionActivity extends TwoBaseAty {
    /**
     * Request code for the storage permission prompt shown before a record is created or opened.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Only WRITE_EXTERNAL_STORAGE is checked before prompting, but both permissions are asked for
     * in the same prompt.
     */
    private static String[] PERMISSIONS_STORAGE = {"android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};
    @Bind(R.id.listview_message)
    LRecyclerView lv_section;
    @Bind(R.id.tv_section)
    TextView tv_section;//新增
    @Bind(R.id.tv_section1)
    TextView tv_year;//年
    @Bind(R.id.tv_section2)
    TextView tv_mounth;//月
    private SecionApt secionApt;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    ArrayList<SecionInspectionBean.RowsBean> secionList = new ArrayList<>();
    ArrayList<CarBean.RowsBean> carList = new ArrayList<>();
    ArrayList<VehicleOrgTypeBean.RowsBean> carTypeList = new ArrayList<>();
    /**
     * 1-based start row of the page to request. A refresh resets it to 1 and each load-more adds
     * pageSize, so pages start at 1, 11, 21 and so on.
     */
    private int firstIndex = 1;
    /**
     * Rows per page. A reply with fewer rows than this marks the list as fully loaded.
     */
    private int pageSize = 10;
    private CarApt carApt;
    private ListView lv_cartype;
    private PopupWindow mPopWindow;
    private CarTypeApt carTypeApt;
    @Bind(R.id.empty_view)
    View empty_view;
    private FormTypeApt formTypeApt;
    /**
     * Forms from the last id 4 reply. It is cleared and refilled on each such reply, and the
     * chooser popup's adapter uses it directly.
     */
    private ArrayList<FormBean.RowsBean> formlist = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.activity_section_inspection;
    }

    /**
     * Handles the three bound labels. The add label starts a new inspection after its checks, and
     * the year and month labels open the same month picker.
     */
    @Override
    @OnClick({R.id.tv_section, R.id.tv_section1, R.id.tv_section2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_section:
                // Ignores the tap when Utils.isFastDoubleClick reports a rapid repeat, so a second
                // forms request is not sent.
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                // Without write permission the prompt is shown and this tap ends; the user has to
                // tap again after granting.
                if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
                    return;
                }
                // If the camera check fails, a toast points the user to system settings to allow
                // the camera, and no request is sent.
                if (!CameraCanUseUtils.isCameraCanUse()) {
                    ToastUtil.showShortToast(SectionInspectionActivity.this, "请到手机设置界面里找驾运宝允许开启照相");
                    return;
                }
                // orgId comes from the preferences written in initData. It reads as an empty
                // string once onBackPressed or the back icon has cleared them.
                String orgId = getSharedPreferences("SectionInspectionActivity", Context.MODE_PRIVATE).getString("orgId", "");

                ExamFormData(orgId);

                break;
            case R.id.tv_section1:
                showDateYearpopwindow();
                break;
            case R.id.tv_section2:
                showDateYearpopwindow();
                break;
        }
    }

    //验证表单
    private void ExamFormData(String orgId){
        // Fetches the forms for orgId as request 4. The id 4 branch of onSuccess chooses between
        // creating directly and showing the chooser.
        new Login().getSectionFormCourse(orgId, 1, this, 4);

    }


    private void showPopwindow(final ArrayList<FormBean.RowsBean> list) {
        // Clears any earlier choice first, so the confirm button sees lefSn 0 until a row is
        // checked.
        SharedPreferences preferences1 = getSharedPreferences("formName", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit1 = preferences1.edit();
        edit1.clear();
        edit1.commit();
        //选择表单界面
        View popView = LayoutInflater.from(SectionInspectionActivity.this).inflate(R.layout.secion_popwindow, null);
        // A focusable, full-screen popup shown centred over tv_section. Its ListView shows one
        // radio row per form.
        mPopWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        lv_cartype = (ListView) popView.findViewById(R.id.lv_car1);


        formTypeApt = new FormTypeApt(this, list, R.layout.car_item_layout);
        lv_cartype.setAdapter(formTypeApt);
        mPopWindow.showAtLocation(tv_section, Gravity.CENTER, 0, 0);
        TextView tv_secion_sure = (TextView) popView.findViewById(R.id.tv_secion_sure);
        tv_secion_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences preferences = getSharedPreferences("formName", Context.MODE_PRIVATE);
                int lefSn = preferences.getInt("lefSn", 0);
                String formName1 = preferences.getString("formName", "");
                // lefSn defaults to 0 when nothing has been picked, so 0 counts as no selection
                // and the popup stays open with a toast.
                if (lefSn == 0){
                    Toast.makeText(SectionInspectionActivity.this, "请选中隐患排查表单项", Toast.LENGTH_LONG).show();
                    return;
                }
                mPopWindow.dismiss();
                String orgId = getSharedPreferences("SectionInspectionActivity", Context.MODE_PRIVATE).getString("orgId", "");
                String userId = UserManger.getUserInfo().getData().getUserId();

                // Creates the record with the picked form's sn and name.
                MoreThreeSecionCourseData(userId, orgId, lefSn, formName1);

            }
        });


    }

    //新增巡检记录，成功后跳转巡检界面
    private void MoreThreeSecionCourseData(String userId, String orgId, int templateBeanId, String templateName) {
        // Shows a loading dialog, then sends create request 2. Success opens the new record and
        // failure shows the server message.
        showLoadingDialog("加载 . . .");
        new Login().getMoreThreeSecionCourse(userId, orgId, templateBeanId, templateName, this, 2);
    }


    /**
     * 设置隐患排查时间
     */
    private void showDateYearpopwindow() {
        // Year-month picker. On confirm it shows the choice in the two labels, stores that month's
        // first and last day in "beginTime1" as the list's range, and reloads the list.
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String time = getTime(date);
                // getTime returns "yyyy年MM月", so the first five characters are the year plus 年 and
                // the rest is "MM月".
                String year = time.substring(0, 5);
                tv_year.setText(year);
                String mounth = time.substring(5);
                tv_mounth.setText(mounth);


                Calendar cal = Calendar.getInstance();
                cal.set(Calendar.YEAR, Integer.parseInt(year.substring(0, 4)));

                //月份从0开始，设为所选月份的下一个月
                cal.set(Calendar.MONTH, Integer.parseInt(mounth.substring(0, 2)));
                // Example: "12月" sets MONTH to 12, which the lenient Calendar rolls into January
                // of the next year. Day 1 minus one day then lands on December 31 of the chosen
                // year.
                cal.set(Calendar.DATE, 1);

                cal.add(Calendar.DATE, -1);//退一天，变为所选月份的最后一天
                Date lastDate = cal.getTime();
                // cal now sits on the chosen month's last day, so setting day 1 moves it to that
                // same month's first day.
                cal.set(Calendar.DAY_OF_MONTH, 1);
                Date firstDate = cal.getTime();

                // Digits and colons are not pattern letters, so the fixed times are copied as they
                // stand. The range therefore covers the whole month, both ends included.
                SimpleDateFormat matter1 = new SimpleDateFormat("yyyy-MM-dd 23:59:59");
                String end = matter1.format(lastDate);

                SimpleDateFormat matter2 = new SimpleDateFormat("yyyy-MM-dd 00:00:00");
                String start = matter2.format(firstDate);

                SharedPreferences preferences = getSharedPreferences("beginTime1", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = preferences.edit();
                edit.putString("beginTime", start);
                edit.putString("endTime", end);
                edit.commit();
                // Reloads the list; requestData reads the new range back from preferences.
                lv_section.refresh();
                requestData();
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})// 只显示年、月
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleSize(20)//标题文字大小
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setTextColorCenter(Color.parseColor("#767676"))//设置选中项的颜色
                .setTitleColor(Color.parseColor("#767676"))//标题文字颜色
                .setSubmitColor(Color.parseColor("#1F80C4"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#1F80C4"))//取消按钮文字颜色
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .build();
        pvTime.setDate(Calendar.getInstance());//弹出时选中当前时间
        pvTime.show();

    }

    public String getTime(Date date) {
        // The year and month parsing in the picker and in initData splits this exact format at
        // index 5, so changing the pattern breaks both.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月");
        return format.format(date);
    }


    @Override
    public void onBackPressed() {
        // Clearing orgId here means requestData finds it empty and shows the empty view until
        // initData stores one again.
        SharedPreferences preferences = getSharedPreferences("SectionInspectionActivity", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.clear();
        edit.commit();
        super.onBackPressed();
    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));

        // getExtras() returns null when the intent carries no extras, so this screen must be
        // started with an orgId extra.
        String orgId = getIntent().getExtras().getString("orgId");
        SharedPreferences preferences = getSharedPreferences("SectionInspectionActivity", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        // Stored in preferences, where every later handler, adapter and requestData in this class
        // reads it by key.
        edit.putString("orgId", orgId);
        edit.commit();
        ImageView back = (ImageView) findViewById(R.id.img_back);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences preferences = getSharedPreferences("SectionInspectionActivity", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = preferences.edit();
                edit.clear();
                edit.commit();

                finish();
            }
        });
        // Defaults the range to the current month, using the same derivation as the picker's
        // confirm handler.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月");
        String time = format.format(new Date(System.currentTimeMillis()));
        String year = time.substring(0, 5);
        tv_year.setText(year);
        String mounth = time.substring(5);
        tv_mounth.setText(mounth);


        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, Integer.parseInt(year.substring(0, 4)));

        //月份从0开始，设为本月的下一个月
        cal.set(Calendar.MONTH, Integer.parseInt(mounth.substring(0, 2)));
        cal.set(Calendar.DATE, 1);

        cal.add(Calendar.DATE, -1);//退一天，变为本月的最后一天
        Date lastDate = cal.getTime();
        cal.set(Calendar.DAY_OF_MONTH, 1);
        Date firstDate = cal.getTime();

        SimpleDateFormat matter1 = new SimpleDateFormat("yyyy-MM-dd 23:59:59");
        String end = matter1.format(lastDate);

        SimpleDateFormat matter2 = new SimpleDateFormat("yyyy-MM-dd 00:00:00");
        String start = matter2.format(firstDate);

        SharedPreferences preferences1 = getSharedPreferences("beginTime1", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit1 = preferences1.edit();
        edit1.putString("beginTime", start);
        edit1.putString("endTime", end);
        edit1.commit();
        // initUi ends with the first refresh, which reads them.
        initUi();
    }

    private void initUi() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(manager.VERTICAL);
        lv_section.setLayoutManager(manager);
        secionApt = new SecionApt(this);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(secionApt);
        lv_section.setAdapter(lRecyclerViewAdapter);

        // Sets the footer colours and three texts: one while loading, one after setNoMore, and one
        // after a failed load that invites a retry.
        lv_section.setFooterViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        lv_section.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
        lv_section.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts at the first row, so the next reply replaces the list.
                firstIndex = 1;
                requestData();

            }
        });
        lv_section.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: after the first page firstIndex goes from 1 to 11, so the next request
                // starts at row 11.
                firstIndex += pageSize;
                requestData();
            }
        });

        //设置空控件
        empty_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the empty view retries by refreshing the list.
                lv_section.refresh();
            }
        });

        //点击列表条目
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            // Opening an existing record goes through the same double-tap, permission and camera
            // checks as creating one. It then passes the record's sn under "data" and the orgId to
            // SubSectionInspectionActivity.
            @Override
            public void onItemClick(View view, int position) {
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                if (ActivityCompat.checkSelfPermission(SectionInspectionActivity.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(SectionInspectionActivity.this, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
                    return;
                }
                if (!CameraCanUseUtils.isCameraCanUse()) {
                    ToastUtil.showShortToast(SectionInspectionActivity.this, "请到手机设置界面里找驾运宝允许开启照相");
                    return;
                }
                String orgId = getSharedPreferences("SectionInspectionActivity", Context.MODE_PRIVATE).getString("orgId", "");
                int sn = secionApt.getDataList().get(position).getSn();
                Bundle bundle = new Bundle();
                bundle.putInt("data", sn);
                bundle.putString("orgId", orgId);

                startActivity(SubSectionInspectionActivity.class, bundle);
            }
        });

        // First load; requestData reads the range that initData stored just before.
        lv_section.refresh();
    }

    @Override
    public void requestData() {
        // Builds a list-page request from shared state: the month range, the current user, orgId,
        // firstIndex and pageSize.
        SharedPreferences preferences = getSharedPreferences("beginTime1", Context.MODE_PRIVATE);
        String beginTime = preferences.getString("beginTime", "");
        String endTime = preferences.getString("endTime", "");
        LoginUserBean.DataBean userBean = UserManger.getUserInfo().getData();
        // Without user data nothing is sent and the list's refresh state is left as it is.
        if (userBean == null) {
            return;
        }
        String userId = userBean.getUserId();
        String orgId = getSharedPreferences("SectionInspectionActivity", Context.MODE_PRIVATE).getString("orgId", "");
        // An empty orgId, as after the preferences are cleared, ends the refresh with 0 rows and
        // shows the empty view without calling the server.
        if (orgId.equals("")) {
            lv_section.setEmptyView(empty_view);
            lv_section.refreshComplete(0);
        } else {
            // Sent as request 1; its reply is handled in the id == 1 branches of onSuccess and
            // onError.
            new Login().getSectionCourse(userId, "", orgId, beginTime, endTime, firstIndex, pageSize, 1, this, 1);
        }

    }

    @Override
    protected void onResume() {
        // Runs on every resume, so the list is reloaded after returning from the record screen
        // opened here.
        lv_section.refresh();
        requestData();
        super.onResume();
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int id) {

        if (id == 1) {

            SecionInspectionBean secionBean = JSON.parseObject(result, SecionInspectionBean.class);
            if (secionBean != null) {
                try {

                    if (secionBean.getRows() != null && secionBean.getRows().size() > 0) {
                        lv_section.setVisibility(View.VISIBLE);

                        // firstIndex == 1 means a refresh, so this page replaces the list; any
                        // later page is appended.
                        if (firstIndex == 1) {
                            secionApt.clear();
                            secionApt.setDataList(secionBean.getRows());
                        } else {

                            secionApt.addAll(secionBean.getRows());
                        }
                        // Example: a reply of 7 rows with pageSize 10 is the last page, so
                        // load-more stops.
                        if (secionBean.getRows().size() < pageSize) {
                            lv_section.setNoMore(true);
                        }
                    } else {
                        // An empty first page clears the list and shows the empty view; an empty
                        // later page only ends paging.
                        if (firstIndex == 1) {
                            lv_section.setEmptyView(empty_view);
                            secionApt.clear();
                        } else {
                            lv_section.setNoMore(true);
                        }

                    }


                } catch (Exception e) {
                    e.printStackTrace();


                }
                // Runs even if the block above threw, so the refresh indicator always stops. It
                // passes this reply's row count, or 0 when rows is null.
                lv_section.refreshComplete(secionBean.getRows() != null ? secionBean.getRows().size() : 0);
                lRecyclerViewAdapter.notifyDataSetChanged();
            }

        } else if (id == 2) {
            ThreeVehiclesSureBean sureBean = JSON.parseObject(result, ThreeVehiclesSureBean.class);
            // The create reply's data is the new record's sn, and the record is opened right away.
            int sn = sureBean.getData();
            Bundle bundle = new Bundle();
            bundle.putInt("data", sn);
            bundle.putString("orgId", getSharedPreferences("SectionInspectionActivity", Context.MODE_PRIVATE).getString("orgId", ""));
            startActivity(SubSectionInspectionActivity.class, bundle);

            // The stored form choice is cleared once used, so the next creation starts with none.
            SharedPreferences preferences1 = getSharedPreferences("formName", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit1 = preferences1.edit();
            edit1.clear();
            edit1.commit();


        } else if (id == 3) {

            // The delete reply only shows a toast, because the adapter removed the row before
            // sending.
            Toast.makeText(this, "删除成功", Toast.LENGTH_LONG).show();
        }else if (id == 4) {
            //验证表单
            FormBean formBean = JSON.parseObject(result, FormBean.class);
            List<FormBean.RowsBean> rowsBeen = formBean.getRows();
            formlist.clear();
            // With zero forms a dialog asks for forms to be set up, and nothing is created.
            if (rowsBeen.size()==0){
                TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                builder.setMessage("请维护隐患排查表单！");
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

            formlist.addAll(rowsBeen);
            // Exactly one form is used directly without the popup; two or more open the chooser.
            if (formlist.size() == 1) {
                String formName = formlist.get(0).getFormName();
                int sn = formlist.get(0).getSn();
                String orgId = getSharedPreferences("SectionInspectionActivity", Context.MODE_PRIVATE).getString("orgId", "");
                String userId = UserManger.getUserInfo().getData().getUserId();

                MoreThreeSecionCourseData(userId, orgId, sn, formName);

            } else if (formlist.size() > 1) {
                showPopwindow(formlist);
            }
        }
        super.onSuccess(result, call, response, id);
    }

    @Override
    public void onError(String result, Call call, Response response, int id) {

        // Shows the server's "msg" field in a dialog for create (2) and form fetch (4) failures. A
        // failed page (1) rolls paging back, and delete (3) has no branch here.
        if (id == 2){
            // Clears the stored form choice, so a retry starts from no selection.
            SharedPreferences preferences1 = getSharedPreferences("formName", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit1 = preferences1.edit();
            edit1.clear();
            edit1.commit();
            String msg = AppJsonUtil.getString(result, "msg");
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }else if (id == 1){
            // A failed page moves the offset back, so the next load asks for the same rows.
            if (firstIndex > 1) {
                // Example: a failed load at 21 sets it back to 11, so the next load-more asks for
                // row 21 again.
                firstIndex -= pageSize;
            }
            lv_section.refreshComplete(pageSize);
            lRecyclerViewAdapter.notifyDataSetChanged();
        }else if (id==4){
            String msg = AppJsonUtil.getString(result, "msg");
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
        super.onError(result, call, response, id);
    }

    /**
     * Row adapter for the records. Each row shows the creation date as month and day, the plate
     * number and the uploader, with a delete action on some rows.
     */
    public class SecionApt extends ListBaseAdapter<SecionInspectionBean.RowsBean> {
        protected Context context = null;

        public SecionApt(Context context) {
            super(context);
            this.context = context;

        }

        @Override
        public int getLayoutId() {
            return R.layout.secion_item_layout;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, final int position) {

            TextView tv_secion3 = (TextView) holder.getView(R.id.tv_secion3);//时间
            TextView tv_secion4 = (TextView) holder.getView(R.id.tv_secion4);//车牌号
            TextView tv_secion6 = (TextView) holder.getView(R.id.tv_secion6);//上传人
            TextView sncion_del = (TextView) holder.getView(R.id.tv_sncion_del);//删除


            // creationDate is read as epoch milliseconds for the Date built below.
            long creationDate = getDataList().get(position).getCreationDate();
            String beeUserName = getDataList().get(position).getBeeUserName();//上传人
            final int sn = getDataList().get(position).getSn();
            String plateNo = getDataList().get(position).getPlateNo();

            // A creationDate of zero or less is shown blank rather than formatted.
            if (creationDate > 0) {
                Date date = new Date(creationDate);//时间
                String stf = "";
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");
                    stf = sdf.format(date);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                tv_secion3.setText(stf);
            } else {
                tv_secion3.setText("");
            }

            // A null uploader or plate shows as blank text instead of the text left over from a
            // reused holder.
            if (beeUserName == null) {

                tv_secion6.setText("");
            } else {
                tv_secion6.setText(beeUserName);

            }
            if (plateNo == null) {

                tv_secion4.setText("");
            } else {
                tv_secion4.setText(plateNo);

            }

            // Delete is offered only when both plate and uploader are null; other rows hide the
            // button, because recycled holders keep their last visibility.
            if (beeUserName == null && plateNo == null) {
                sncion_del.setVisibility(View.VISIBLE);
                sncion_del.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(SectionInspectionActivity.this);
                        builder.setMessage("是否确定删除");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // The row is removed locally first, then delete request 3 is sent.
                                // context is cast to HttpListener, so this adapter must be created
                                // with this activity.
                                getDataList().remove(position);
                                secionApt.notifyDataSetChanged();
                                new Login().getdeletSectionCourse(sn, (HttpListener) context, 3);
                            }
                        });

                        builder.setNegativeButton("放弃", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();


                    }


                });
            } else {
                sncion_del.setVisibility(View.GONE);
            }


        }
    }

    /**
     * Radio list of forms in the chooser popup. The chosen form's sn and name go to the "formName"
     * preferences, which the popup's confirm button reads.
     */
    public class FormTypeApt extends CommonAdapter<FormBean.RowsBean> {

        private final List<FormBean.RowsBean> mList;
        private Context context;
        /**
         * -1 means no row has been chosen. Checking a row stores its position here, and each bind
         * compares against it to style only that row as selected.
         */
        private int index = -1;
        private RadioButton tv_cartype;

        public FormTypeApt(Context context, List<FormBean.RowsBean> mList, int layoutId) {
            super(context, mList, layoutId);
            this.mList = mList;
            this.context = context;
        }

        @Override
        public void convert(ViewHolder holder, FormBean.RowsBean carTypeBean, final int position) {
            tv_cartype = (RadioButton) holder.getView(R.id.tv_car);
            // With a single form, that form is written as the choice and shown checked as soon as
            // it is drawn, without a tap.
            if (mList.size() == 1) {
                tv_cartype.setText(mList.get(0).getFormName());
                int lefSn = mList.get(0).getSn();
                SharedPreferences preferences = context.getSharedPreferences("formName", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = preferences.edit();
                edit.putInt("lefSn", lefSn);
                edit.putString("formName", mList.get(0).getFormName());
                edit.commit();


                tv_cartype.setChecked(true);
                tv_cartype.setBackgroundResource(R.drawable.carbtnpress);
                tv_cartype.setTextColor(context.getResources().getColor(R.color.white_name));
            } else if (mList.size() > 1) {
                tv_cartype.setText(mList.get(position).getFormName());
                // Checking a row stores its sn and name, records its position and redraws the list
                // so the other rows lose their selected look.
                tv_cartype.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
                        if (isChecked) {
                            String formName1 = mList.get(position).getFormName();
                            int lefSn = mList.get(position).getSn();
                            SharedPreferences preferences = context.getSharedPreferences("formName", Context.MODE_PRIVATE);
                            SharedPreferences.Editor edit = preferences.edit();
                            edit.putInt("lefSn", lefSn);
                            edit.putString("formName", formName1);
                            edit.commit();
                            index = position;
                            notifyDataSetChanged();
                        }
                    }
                });
                // Rows are restyled on every bind, because ListView reuses item views and would
                // otherwise keep an old row's checked state.
                if (index == position) {
                    //设置一个默认选中的状态
                    tv_cartype.setChecked(true);
                    tv_cartype.setBackgroundResource(R.drawable.carbtnpress);
                    tv_cartype.setTextColor(context.getResources().getColor(R.color.white_name));

                } else {
                    tv_cartype.setChecked(false);
                    tv_cartype.setBackgroundResource(R.drawable.carbtn);
                    tv_cartype.setTextColor(context.getResources().getColor(R.color.project_blue));
                }
            }
        }
    }
}
