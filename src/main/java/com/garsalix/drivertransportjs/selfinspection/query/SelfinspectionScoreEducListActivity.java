/*
 * Shows the score education records for the adId and idcNo taken from the launch extras. A
 * pull-to-refresh gesture calls requestData, which sends one query tagged with id 1. onSuccess
 * rebuilds the list from the parsed rows for that id, and onError shows a message dialog for it.
 * In each row, a button stores that row's scoreEducId in preferences and opens
 * IllegalLearningActivity with organisation values read from the StaticData preferences.
 */
package com.garsalix.drivertransportjs.selfinspection.query;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.frame.util.AppJsonUtil;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.SubActivity.IllegalLearningActivity;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.bean.SelfinsScoreEducListBean;
import com.garsalix.drivertransportjs.header.WindmillHeader;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.TiShiDialog;
import com.githang.statusbar.StatusBarCompat;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class SelfinspectionScoreEducListActivity extends TwoBaseAty {
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.ac_selfInsEduList_rv)
    RecyclerView acSelfInsEduListRv;
    @Bind(R.id.tv_nodata)
    TextView tvNodata;
    @Bind(R.id.ac_selfIns_ll)
    LinearLayout acSelfInsLl;
    @Bind(R.id.ptr_main)
    PtrClassicFrameLayout ptrMain;
    /**
     * Both values are set in initData from the extras and are sent with every query, so they must
     * be set before requestData runs. The row click handler reads a separate adId from preferences
     * instead of this field.
     */
    private String adId;
    private String idcNo;

    /**
     * The back button's binding in the generated binder calls this method, which closes the
     * screen.
     */
    @OnClick({R.id.img_back})
    public void onClick() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_selfinspection_scoreeduclist;
    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        // The screen expects launch extras; without them getExtras returns null and the next line
        // throws.
        Bundle bundle = getIntent().getExtras();
        adId = bundle.getString("adId");
        idcNo = bundle.getString("idcNo");
        //大风车
        WindmillHeader windmillHeader = new WindmillHeader(SelfinspectionScoreEducListActivity.this);
        ImageLoadingListener imageLoadingListener = new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                ptrMain.refreshComplete();
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                ptrMain.refreshComplete();
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                ptrMain.refreshComplete();
            }
        };
        // The header is used as the pull view and also as a UI handler, so its animation follows
        // the pull progress and the refresh state.
        ptrMain.setHeaderView(windmillHeader);
        ptrMain.addPtrUIHandler(windmillHeader);
        ptrMain.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The request runs on its own callbacks, but the header is released after a fixed
                // 1000 ms whether or not the response has arrived. The loading dialog is what
                // follows the request itself.
                requestData();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ptrMain.refreshComplete();
                    }
                }, 1000);
            }
        });
    }

    @Override
    public void requestData() {
        showLoadingDialog("");
        Login login = new Login();
        // The trailing 1 is the request id. onSuccess and onError check for it, so callbacks from
        // other requests on this screen are ignored here.
        login.queryScoreEducList(adId, idcNo, SelfinspectionScoreEducListActivity.this, 1);
    }

    @Override
    public void onSuccess(String response, Call call, Response response1, int id) {
        super.onSuccess(response, call, response1, id);
        // Only responses to the score education query (id 1) are handled. The superclass call
        // above runs for every id.
        if (id == 1) {
            dismissLoadingDialog();
            // fastjson maps the response body onto the bean, and the rows list from it becomes the
            // adapter's data.
            SelfinsScoreEducListBean selfinsScoreEducListBean = JSON.parseObject(response, SelfinsScoreEducListBean.class);
            List<SelfinsScoreEducListBean.RowsBean> rows = selfinsScoreEducListBean.getRows();
            // A refresh can bring rows after an empty load, so the note is hidden again then.
            acSelfInsLl.setVisibility(rows.size() <= 0 ? View.VISIBLE : View.GONE);
            // Each successful load sets a new layout manager and a new adapter, so a refresh
            // replaces the whole list instead of adding to it.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(SelfinspectionScoreEducListActivity.this);
            acSelfInsEduListRv.setLayoutManager(linearLayoutManager);
            SelfinsScoreEduListAdapter selfinsScoreEduListAdapter = new SelfinsScoreEduListAdapter(SelfinspectionScoreEducListActivity.this, rows);
            acSelfInsEduListRv.setAdapter(selfinsScoreEduListAdapter);
        }
    }

    @Override
    public void onError(String response, Call call, Response response1, int id) {
        super.onError(response, call, response1, id);
        if (id == 1) {
            dismissLoadingDialog();
            // The error body is read only for its msg. Confirming the dialog
            // also finishes this screen, so there is no retry here.
            TiShiDialog.Builder builder = new TiShiDialog.Builder(SelfinspectionScoreEducListActivity.this);
            // The message shown is the msg field of the error body.
            builder.setMessage(AppJsonUtil.getString(response, "msg"));
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    finish();
                }

            });
            builder.create().show();
        }
    }

    /**
     * Binds each record to a shared item layout. It uses four label and value pairs and shows the
     * apply button.
     */
    class SelfinsScoreEduListAdapter extends RecyclerView.Adapter<SelfinsScoreEduListAdapter.ViewHolder> {
        private List<SelfinsScoreEducListBean.RowsBean> lists;
        private Context context;

        /**
         * The adapter keeps the list it is given. getItemCount and every bind read from that same
         * list.
         */
        public SelfinsScoreEduListAdapter(Context context, List<SelfinsScoreEducListBean.RowsBean> lists) {
            this.context = context;
            this.lists = lists;
        }


        @NonNull
        @Override
        public SelfinsScoreEduListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_selfinspection_alllayout, parent, false);
            ViewHolder viewHolder = new ViewHolder(inflate);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // The shared item layout has more rows than this screen fills. Row five is hidden, and
            // the fifth and sixth label and value views are looked up but never set here.
            holder.layout5.setVisibility(View.GONE);
            holder.applyRepaire.setVisibility(View.VISIBLE);
            holder.hint1.setText("从业人员姓名：");
            holder.hint2.setText("评定年度：");
            holder.hint3.setText("记分日期：");
            holder.hint4.setText("累积记分：");
            //内容复制
            holder.content1.setText(lists.get(position).getPracName());
            // Units are added to the raw values. For example, a score of 6 is shown as "6分".
            holder.content2.setText(lists.get(position).getCreditYear() + "年");
            holder.content3.setText(lists.get(position).getRecordTime());
            holder.content4.setText(lists.get(position).getScore() + "分");
            //填写整改
            holder.applyRepaire.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any key that is missing from StaticData is passed on as an empty string.
                    SharedPreferences staticData = getSharedPreferences("StaticData", MODE_PRIVATE);
                    String orgName = staticData.getString("orgName", "");
                    String orgId = staticData.getString("orgId", "");
                    String adId = staticData.getString("adId", "");
                    //保存scoreEducId，跳转并传值过去
                    SharedPreferences sharedPreferences = getSharedPreferences("SelfinspectionScoreEducListActivity", MODE_PRIVATE);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putString("scoreEducId", lists.get(position).getScoreEducId());
                    edit.commit();
                    Bundle bundle = new Bundle();
                    bundle.putString("orgName", orgName);
                    bundle.putString("orgId", orgId);
                    bundle.putString("adId", adId);
                    // jumpType is always "eduList" for launches from this screen.
                    bundle.putString("jumpType", "eduList");
                    startActivity(IllegalLearningActivity.class, bundle);
                }
            });
        }

        @Override
        public int getItemCount() {
            // The count follows the list taken from the response. An empty list shows no rows, and
            // the empty-state layout is switched on in onSuccess.
            return lists.size();
        }

        /**
         * Each view is looked up once, when an item is inflated, so binds reuse the found
         * references instead of searching the item again.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            private LinearLayout layout5;
            private TextView applyRepaire;
            private TextView hint1;
            private TextView hint2;
            private TextView hint3;
            private TextView hint4;
            private TextView hint5;
            private TextView hint6;
            private TextView content1;
            private TextView content2;
            private TextView content3;
            private TextView content4;
            private TextView content5;
            private TextView content6;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                applyRepaire = (TextView) itemView.findViewById(R.id.ac_selfInsDishInfo_tv_applyRepair);
                layout5 = (LinearLayout) itemView.findViewById(R.id.item_selfIns_ll5);
                hint1 = (TextView) itemView.findViewById(R.id.item_allLayout_hint1);
                hint2 = (TextView) itemView.findViewById(R.id.item_allLayout_hint2);
                hint3 = (TextView) itemView.findViewById(R.id.item_allLayout_hint3);
                hint4 = (TextView) itemView.findViewById(R.id.item_allLayout_hint4);
                hint5 = (TextView) itemView.findViewById(R.id.item_allLayout_hint5);
                hint6 = (TextView) itemView.findViewById(R.id.item_allLayout_hint6);
                content1 = (TextView) itemView.findViewById(R.id.item_allLayout_content1);
                content2 = (TextView) itemView.findViewById(R.id.item_allLayout_content2);
                content3 = (TextView) itemView.findViewById(R.id.item_allLayout_content3);
                content4 = (TextView) itemView.findViewById(R.id.item_allLayout_content4);
                content5 = (TextView) itemView.findViewById(R.id.item_allLayout_content5);
                content6 = (TextView) itemView.findViewById(R.id.item_allLayout_content6);
            }
        }
    }
}
