/*
 * Shows a paged list of violation documents for one organisation, filtered by a violation category
 * picked from a popup. Shared state lives in two SharedPreferences files: "orgId205" holds the
 * organisation taken from the intent, and "subddId" holds the chosen category id. requestData
 * reads both before asking Login for a page, and the reply comes back in onSuccess under request
 * code 1. firstIndex is the paging offset that refresh resets and load-more advances, and
 * onSuccess uses it to decide between replacing and appending rows. Leaving through the back image
 * or the back key clears both preference files.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.adapter.ListBaseAdapter;
import com.garsalix.drivertransportjs.adapter.SuperViewHolder;
import com.garsalix.drivertransportjs.adapter.ViolationDictApt;
import com.garsalix.drivertransportjs.bean.LoginUserBean;
import com.garsalix.drivertransportjs.bean.ViolationDictBean;
import com.garsalix.drivertransportjs.bean.ViolationSystemBean;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.UserManger;
import com.garsalix.drivertransportjs.utils.Utils;
import com.githang.statusbar.StatusBarCompat;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ViolationSystemActivity extends TwoBaseAty {
    /**
     * 1-based start row of the next page, not a page number: with pageSize 10, successive pages
     * start at 1, 11 and 21. The value 1 marks a first page, which replaces the list.
     */
    private int firstIndex = 1;
    private int pageSize = 10;
    @Bind(R.id.img_back)
    ImageView img_back;
    @Bind(R.id.re_violation)
    RelativeLayout re_violation;
    @Bind(R.id.lv_violation)
    LRecyclerView lv_violation;
    @Bind(R.id.empty_view)View empty_view;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    @Bind(R.id.tv_violation)
    TextView tv_violation;
    @Bind(R.id.tv_violation1)
    TextView tv_violation1;
    private PopupWindow mchoiceViolationPopWindow;//选择违规种类弹窗
    /**
     * Categories shown in the popup; once the dictionary loads, index 0 is the added entry "全部种类"
     * with ddId 0.
     */
    ArrayList<ViolationDictBean.RowsBean> violationdictList = new ArrayList<>();
    private ViolationDictApt violationDictApt;
    private ViolationSystemApt violationSystemApt;

    @Override
    public int getLayoutId() {
        return R.layout.activity_violation_system;
    }


    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        // initCompany runs first so "orgId205" already holds the organisation when initUi's
        // refresh and the first requestData read it; the category dictionary loads independently
        // afterwards.
        initCompany();
        initUi();
        initdataDict();
    }

    private void initdataDict() {
        String url = "http://service.example:8000/sys/dataDict/110";
        OkGo.get(url)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        ViolationDictBean violationDictBean = JSON.parseObject(s, ViolationDictBean.class);
                        if (violationDictBean == null) {
                            return;
                        }
                        List<ViolationDictBean.RowsBean> rows = violationDictBean.getRows();
                        violationdictList.clear();
                        violationdictList.addAll(rows);
                        // Reverse, append, reverse inserts the extra entry at the front while
                        // keeping server order: rows [A, B, C] become [C, B, A], then [C, B, A,
                        // all], then [all, A, B, C].
                        Collections.reverse(violationdictList);//反转
                        ViolationDictBean.RowsBean rowsBean1 = new ViolationDictBean.RowsBean();
                        rowsBean1.setDname("全部种类");
                        rowsBean1.setDdId(0);
                        violationdictList.add(rowsBean1);
                        //反转
                        Collections.reverse(violationdictList);
                        // Index 0 is now the added entry, so the label shows it and ddId 0 is
                        // stored as the starting filter, the same value requestData falls back to
                        // when the key is missing.
                        tv_violation.setText(violationdictList.get(0).getDname());
                        int ddId = violationdictList.get(0).getDdId();
                        SharedPreferences sharedPreferences= getSharedPreferences("subddId", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor=sharedPreferences.edit();//获取编辑器
                        editor.putInt("ddId",ddId);
                        editor.commit();
                        // The popup's adapter is built here over the same list, after it has been
                        // filled.
                        violationDictApt=new ViolationDictApt(ViolationSystemActivity.this,violationdictList,R.layout.violationdict_item_layout);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }

    private void initUi() {
        //创建默认的线性LayoutManager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lv_violation.setLayoutManager(mLayoutManager);
        violationSystemApt = new ViolationSystemApt(this);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(violationSystemApt);
        lv_violation.setAdapter(lRecyclerViewAdapter);
        lv_violation.setFooterViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        lv_violation.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
        // Pull-to-refresh resets the offset to 1 so the reply replaces the whole list in
        // onSuccess; load-more instead moves the offset forward by one page.
        lv_violation.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                //刷新
                firstIndex = 1;
                requestData();
            }
        });
        lv_violation.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advances to the next page's first row, so 1 becomes 11 and then 21 with pageSize
                // 10, and the reply is appended.
                firstIndex = firstIndex + pageSize;
                //加载更多
                requestData();
            }
        });

        empty_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the empty placeholder starts a refresh, so the user can retry loading
                // from the first page.
                lv_violation.refresh();
            }
        });

        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Ignores a tap that Utils.isFastDoubleClick reports as too soon after the
                // previous one, so one tap opens one detail screen.
                if(Utils.isFastDoubleClick()){
                    return;
                }
                SharedPreferences sharedPreferences_curlCompany= getSharedPreferences("orgId205", Context.MODE_PRIVATE);
                // orgId is read back from "orgId205", which initCompany writes; it defaults to an
                // empty string once the file has been cleared.
                String orgId=sharedPreferences_curlCompany.getString("orgId","");
                int  ofmdSn=violationSystemApt.getDataList().get(position).getOfmdSn();
                String signPicUrl=violationSystemApt.getDataList().get(position).getSignPicUrl();
                // A row without a signature picture URL opens SubViolationSystemActivity with
                // ofmdSn and orgId; a row with one opens SubViolationSystemSignurlActivity, which
                // also gets sn and the URL.
                if(signPicUrl==null){
                    Bundle bundle=new Bundle();
                    bundle.putInt("ofmdSn",ofmdSn);
                    bundle.putString("orgId",orgId);
                    startActivity(SubViolationSystemActivity.class,bundle);
                }else{
                    int sn=violationSystemApt.getDataList().get(position).getSn();
                    Bundle bundle=new Bundle();
                    bundle.putInt("ofmdSn",ofmdSn);
                    bundle.putInt("sn",sn);
                    bundle.putString("signPicUrl",signPicUrl);
                    bundle.putString("orgId",orgId);
                    startActivity(SubViolationSystemSignurlActivity.class,bundle);
                }
            }
        });
        //刷新
        lv_violation.refresh();
    }

    private void initCompany() {
        //获取数据
        Bundle bundle=getIntent().getExtras();
        String orgId=bundle.getString("orgId");
        String orgName=bundle.getString("orgName");
        // Saving the organisation lets requestData and row taps read it later without the intent;
        // commit writes synchronously, so the requestData call below already sees it.
        SharedPreferences sharedPreferences= getSharedPreferences("orgId205", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();//获取编辑器
        editor.putString("orgId",orgId);
        editor.putString("orgName",orgName);
        editor.commit();
        tv_violation1.setText(orgName);
        // Requests the first page right away, before initUi attaches the list's listeners.
        requestData();
    }
    @Override
    @OnClick({R.id.img_back, R.id.re_violation})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                // Clearing both files before finishing means the next visit starts without a stale
                // category filter or organisation; onBackPressed repeats the same steps for the
                // back key.
                SharedPreferences sharedPreferences_ddid= getSharedPreferences("subddId", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor_ddid=sharedPreferences_ddid.edit();//获取编辑器
                editor_ddid.clear();
                editor_ddid.commit();
                SharedPreferences sharedPreferences_curlCompany= getSharedPreferences("orgId205", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor_curlCompany=sharedPreferences_curlCompany.edit();//获取编辑器
                editor_curlCompany.clear();
                editor_curlCompany.commit();
                finish();
                break;
            case R.id.re_violation:
                showViolationPopwindow();
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // Same cleanup as the back image, done before the default back handling finishes the
        // activity.
        SharedPreferences sharedPreferences_ddid= getSharedPreferences("subddId", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor_ddid=sharedPreferences_ddid.edit();//获取编辑器
        editor_ddid.clear();
        editor_ddid.commit();
        SharedPreferences sharedPreferences_curlCompany= getSharedPreferences("orgId205", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor_curlCompany=sharedPreferences_curlCompany.edit();//获取编辑器
        editor_curlCompany.clear();
        editor_curlCompany.commit();
        super.onBackPressed();
    }

    /**
     * 违规种类选择弹窗
     */
    private void showViolationPopwindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.choiceviolationpopwindow_layout,
                null);
        // Full-screen and focusable, so the popup takes touches and the back key while it is
        // shown.
        mchoiceViolationPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        ListView lv_ChoiceUnusualStatus = (ListView) view.findViewById(R.id.lv_choiceviolation);
        // With three or more categories, the list height is fixed at six rows measured from the
        // first one: a 40px row and a 1px divider give (40 + 1) × 6 = 246px. With fewer, the
        // layout's own height stays.
        if (violationdictList.size() >= 3) {
            View listItem = violationDictApt.getView(0, null, lv_ChoiceUnusualStatus);
            // measure(0, 0) passes UNSPECIFIED specs, so the row reports its natural height.
            listItem.measure(0, 0);
            int view_Height = (listItem.getMeasuredHeight() + lv_ChoiceUnusualStatus.getDividerHeight()) * 6;
            lv_ChoiceUnusualStatus.getLayoutParams().height = view_Height;
            lv_ChoiceUnusualStatus.setAdapter(violationDictApt);
        } else {
            lv_ChoiceUnusualStatus.setAdapter(violationDictApt);
        }
        mchoiceViolationPopWindow.showAtLocation(re_violation, Gravity.CENTER, 0, 0);
        mchoiceViolationPopWindow.setAnimationStyle(R.style.contextMenuAnim);
        lv_ChoiceUnusualStatus.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking a category closes the popup and stores its ddId in "subddId" before the
                // reload, so requestData filters by it; the label is updated last.
                mchoiceViolationPopWindow.dismiss();
                String dname= ((ViolationDictBean.RowsBean) violationDictApt.getItem(position)).getDname();
                int ddId= ((ViolationDictBean.RowsBean) violationDictApt.getItem(position)).getDdId();
                SharedPreferences sharedPreferences= getSharedPreferences("subddId", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor=sharedPreferences.edit();//获取编辑器
                editor.putInt("ddId",ddId);
                editor.commit();
                lv_violation.refresh();
                requestData();
                tv_violation.setText(dname);
            }
        });
    }

    /**
     * Reloads the list whenever the activity returns to the foreground, including after a detail
     * screen closes.
     */
    @Override
    protected void onResume() {
        //刷新
        lv_violation.refresh();
        requestData();
        super.onResume();
    }

    @Override
    public void requestData() {
        SharedPreferences sharedPreferences_curlCompany= getSharedPreferences("orgId205", Context.MODE_PRIVATE);

        String orgId=sharedPreferences_curlCompany.getString("orgId","");
        // With no organisation stored, the empty view is shown and the refresh indicator is
        // stopped with zero items instead of sending a request.
        if(orgId.equals("")){
            lv_violation.setEmptyView(empty_view);
            lv_violation.refreshComplete(0);
            return;
        }
        LoginUserBean.DataBean data = UserManger.getUserInfo().getData();
        // Without logged-in user data, no request is made.
        if (data==null) return;
        String userId=data.getUserId();
        SharedPreferences sharedPreferences_ddid= getSharedPreferences("subddId", Context.MODE_PRIVATE);
        // ddId 0 is the default when no category has been stored, matching the "全部种类" entry.
        int ddId=sharedPreferences_ddid.getInt("ddId",0);

        // Request code 1 is what routes the reply to the matching case in onSuccess.
        new Login().getViolationSystemData(orgId, userId,ddId,firstIndex, pageSize,this,1);

    }

    @Override
    public void onSuccess(String s, Call call, Response response, int requestCode) {
        switch (requestCode){
            case 1:
                ViolationSystemBean violationSystemBean = JSON.parseObject(s, ViolationSystemBean.class);
                if (violationSystemBean!=null){
                    try {
                        if (violationSystemBean.getRows()!=null&&violationSystemBean.getRows().size()>0){
                            lv_violation.setVisibility(View.VISIBLE);
                            // Offset 1 means a first page, which replaces the adapter's rows; any
                            // later offset appends to them.
                            if (firstIndex==1){
                                //清空数据
                                violationSystemApt.clear();
                                violationSystemApt.setDataList(violationSystemBean.getRows());
                            }else{
                                violationSystemApt.addAll(violationSystemBean.getRows());
                            }
                            // A short page ends paging: 7 rows with pageSize 10 sets no-more,
                            // while exactly 10 rows leaves load-more enabled, and the next empty
                            // page then ends it.
                            if (violationSystemBean.getRows().size()<pageSize){
                                lv_violation.setNoMore(true);
                            }
                        }else {
                            // An empty first page clears the rows and shows the placeholder; an
                            // empty later page only marks the end.
                            if (firstIndex==1){
                                lv_violation.setEmptyView(empty_view);
                                violationSystemApt.clear();
                            }else{
                                lv_violation.setNoMore(true);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    //更新数据
                   lv_violation.refreshComplete(violationSystemBean.getRows()!=null?violationSystemBean.getRows().size():0);
                    // After refreshComplete has been given this page's row count (0 when rows is
                    // null), the wrapping adapter is told to redraw.
                    lRecyclerViewAdapter.notifyDataSetChanged();
                }

                break;
        }
        super.onSuccess(s, call, response, requestCode);
    }
    /**
     * Row adapter for the list; ListBaseAdapter holds the rows, which onSuccess replaces or
     * extends.
     */
    public class ViolationSystemApt extends ListBaseAdapter<ViolationSystemBean.RowsBean>{
        protected Context context = null;
        public ViolationSystemApt(Context context){
            super(context);
            this.context = context;
        }

        @Override
        public int getLayoutId() {
            return R.layout.violation_item_layout;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            TextView tv_content=holder.getView(R.id.tv_violation);//文件名称
            TextView tv_state=holder.getView(R.id.tv_violation1);//状态
            ImageView img_state=holder.getView(R.id.img_violation1);
            String docName=getDataList().get(position).getDocName();
            // A null document name is shown as empty text.
            if(docName==null){
                tv_content.setText("");
            }else{
                tv_content.setText(docName);
            }
            // The signature picture URL decides the row state: null hides the status text and
            // shows the weidu icon, while non-null shows the text and the yidu icon.
            if(getDataList().get(position).getSignPicUrl()==null){
                tv_state.setVisibility(View.GONE);
                img_state.setImageResource(R.mipmap.weidu);
            }else{
                tv_state.setVisibility(View.VISIBLE);
                img_state.setImageResource(R.mipmap.yidu);
            }

        }
    }
}
