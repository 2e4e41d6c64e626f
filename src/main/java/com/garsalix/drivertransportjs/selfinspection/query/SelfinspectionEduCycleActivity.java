/*
 * Shows one practitioner's profile, certificate and list of education cycles fetched from the
 * server. initData reads adId and idcNo from the intent and sets up pull-to-refresh, whose pull
 * calls requestData. requestData shows a loading dialog and sends the query with flag 1. onSuccess
 * and onError react only to that flag: success parses the JSON into the text views and a fresh
 * list adapter, and failure shows the server's message in a dialog that closes the page once it is
 * confirmed.
 */
package com.garsalix.drivertransportjs.selfinspection.query;

import android.content.Context;
import android.content.DialogInterface;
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.frame.util.AppJsonUtil;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.bean.SelfinsUserAndEduBean;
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

public class SelfinspectionEduCycleActivity extends TwoBaseAty {

    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.ac_selfInsEduCycler_tv_pracName)
    TextView acSelfInsEduCyclerTvPracName;
    @Bind(R.id.ac_selfInsEduCycler_tv_mobile)
    TextView acSelfInsEduCyclerTvMobile;
    @Bind(R.id.ac_selfInsEduCycler_tv_email)
    TextView acSelfInsEduCyclerTvEmail;
    @Bind(R.id.ac_selfInsEduCycler_tv_driveVehicle)
    TextView acSelfInsEduCyclerTvDriveVehicle;
    @Bind(R.id.ac_selfInsEduCycler_tv_driveFirDate)
    TextView acSelfInsEduCyclerTvDriveFirDate;
    @Bind(R.id.ac_selfInsEduCycler_tv_pracTypeNames)
    TextView acSelfInsEduCyclerTvPracTypeNames;
    @Bind(R.id.ac_selfInsEduCycler_tv_pracCertNum)
    TextView acSelfInsEduCyclerTvPracCertNum;
    @Bind(R.id.ac_selfInsEduCycler_tv_pracCertStartDate)
    TextView acSelfInsEduCyclerTvPracCertStartDate;
    @Bind(R.id.ac_selfInsEduCycler_tv_issueOrgName)
    TextView acSelfInsEduCyclerTvIssueOrgName;
    @Bind(R.id.ac_selfInsEduCycler_tv_certState)
    TextView acSelfInsEduCyclerTvCertState;
    @Bind(R.id.ac_selfInsEduCycler_tv_pracTypeNames1)
    TextView acSelfInsEduCyclerTvPracTypeNames1;
    @Bind(R.id.ac_selfInsUAE_rv)
    RecyclerView acSelfInsUAERv;
    @Bind(R.id.ptr_main)
    PtrClassicFrameLayout ptrMain;
    /**
     * Read once from the launching intent in initData and sent unchanged with every query,
     * including those started by pulling down.
     */
    private String adId, idcNo;

    @Override
    public void initData() {
        //设置状态栏颜色
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        // The launching intent must carry extras holding both keys; a missing key leaves the
        // matching field null, and that null is then sent with the query.
        Bundle extras = getIntent().getExtras();
        adId = extras.getString("adId");
        idcNo = extras.getString("idcNo");
        //初始化下拉刷新头
        WindmillHeader windmillHeader = new WindmillHeader(SelfinspectionEduCycleActivity.this);
        //图片加载回调
        final ImageLoadingListener animateFirstListener = new ImageLoadingListener() {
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


        // The same header object is both the visible header and a UI handler, so it receives the
        // pull progress and refresh state changes it animates with.
        ptrMain.setHeaderView(windmillHeader);
        ptrMain.addPtrUIHandler(windmillHeader);
        // Pulling down fetches again; the header closes 1000 ms after the pull begins.
        ptrMain.setPtrHandler(new PtrDefaultHandler() {

            // Runs when the user pulls past the refresh threshold; the network result and the
            // header timer are independent, so the header may close before or after the data
            // arrives.
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                requestData();
                // The Handler binds to the looper of the thread that runs onRefreshBegin, so the
                // delayed refreshComplete runs on that same thread.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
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
        // The dialog stays up until onSuccess or onError sees flag 1 and dismisses it.
        showLoadingDialog("");
        // The activity passes itself as the callback, and the trailing 1 is the requestFlag that
        // comes back to onSuccess and onError to identify this query.
        new Login().queryUserAndEduCycle(adId, idcNo, SelfinspectionEduCycleActivity.this, 1);
    }

    @Override
    public void onSuccess(String response, Call call, Response response1, int requestFlag) {
        // The base class handles the response first; responses carrying any other flag go no
        // further here.
        super.onSuccess(response, call, response1, requestFlag);
        if (requestFlag == 1) {
            dismissLoadingDialog();
            parseUserAndEduDate(response);
        }
    }

    @Override
    public void onError(String response, Call call, Response response1, int requestFlag) {
        super.onError(response, call, response1, requestFlag);
        if (requestFlag == 1) {
            dismissLoadingDialog();
            // The error body is read as JSON so that its msg can be shown.
            //提示错误信息，确认后关闭页面
            TiShiDialog.Builder builder = new TiShiDialog.Builder(SelfinspectionEduCycleActivity.this);
            // The dialog's message is the msg field of the error body.
            builder.setMessage(AppJsonUtil.getString(response, "msg"));
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Confirming the dialog also closes the page, so a failed query never leaves
                    // an empty screen behind.
                    SelfinspectionEduCycleActivity.this.finish();
                }
            });
            builder.create().show();
        }
    }

    @OnClick(R.id.img_back)
    public void onClick() {
        SelfinspectionEduCycleActivity.this.finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_selfinspcetion_userandedu;
    }

    /**
     * The path goes response to bean to data, then splits into the practitioner, the certificate
     * and the education list; each part fills its own group of views.
     */
    private void parseUserAndEduDate(String response) {
        SelfinsUserAndEduBean selfinsUserAndEduBean = JSON.parseObject(response, SelfinsUserAndEduBean.class);
        SelfinsUserAndEduBean.DataBean data = selfinsUserAndEduBean.getData();
        SelfinsUserAndEduBean.DataBean.PractitionerBean practitioner = data.getPractitioner();
        SelfinsUserAndEduBean.DataBean.PracCertificateBean pracCertificateBean = data.getPracCertificate();
        List<SelfinsUserAndEduBean.DataBean.PracEducationsBean> practitionerEduList = data.getPracEducations();

        acSelfInsEduCyclerTvPracName.setText(judgeNull(practitioner.getPracName()));
        acSelfInsEduCyclerTvMobile.setText(judgeNull(practitioner.getMobile() + ""));
        acSelfInsEduCyclerTvEmail.setText(judgeNull(practitioner.getEmail()));
        acSelfInsEduCyclerTvDriveVehicle.setText(judgeNull(practitioner.getDrivingVehicle()));
        acSelfInsEduCyclerTvDriveFirDate.setText(judgeNull(practitioner.getDrivLiceFirstDate()));
        acSelfInsEduCyclerTvPracTypeNames.setText(judgeNull(practitioner.getPracTypeNames()));


        acSelfInsEduCyclerTvPracCertNum.setText(judgeNull(pracCertificateBean.getPracCertNum() + ""));
        // Both ends pass through judgeNull, so a missing end date shows as the start date followed
        // by " ～ " and nothing after it.
        acSelfInsEduCyclerTvPracCertStartDate.setText(judgeNull(pracCertificateBean.getPracCertStartDate()) + " ～ "
                + judgeNull(pracCertificateBean.getPracCertEndDate()));
        acSelfInsEduCyclerTvIssueOrgName.setText(judgeNull(pracCertificateBean.getIssueOrgName()));

        // Only states 1 and 2 have labels; any other value leaves whatever text the view already
        // held, including text from an earlier refresh.
        if (pracCertificateBean.getCertState() == 1) {
            acSelfInsEduCyclerTvCertState.setText("有效");
        } else if (pracCertificateBean.getCertState() == 2) {
            acSelfInsEduCyclerTvCertState.setText("无效");
        }
        acSelfInsEduCyclerTvPracTypeNames1.setText(pracCertificateBean.getPracTypeNames());

        // Every successful response builds a new layout manager and adapter, so a refresh replaces
        // the whole list instead of updating the old adapter.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(SelfinspectionEduCycleActivity.this);
        acSelfInsUAERv.setLayoutManager(linearLayoutManager);
        PracEducationsAdapter render = new PracEducationsAdapter(SelfinspectionEduCycleActivity.this, practitionerEduList);
        acSelfInsUAERv.setAdapter(render);
    }

    /**
     * Maps null to an empty string and returns any other string as is, e.g. null gives "" and
     * "abc" gives "abc"; the adapter calls it too because it is an inner class of this activity.
     */
    public String judgeNull(String str) {
        if (str == null) {
            return "";
        }
        return str;
    }

    /**
     * Non-static inner class, so its rows can reuse the activity's judgeNull; it holds the list it
     * was given and reads from it on every bind.
     */
    class PracEducationsAdapter extends RecyclerView.Adapter<PracEducationsAdapter.ViewHolder> {

        private Context context;
        private List<SelfinsUserAndEduBean.DataBean.PracEducationsBean> lists;

        public PracEducationsAdapter(Context context, List<SelfinsUserAndEduBean.DataBean.PracEducationsBean> lists) {
            this.context = context;
            this.lists = lists;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView adds the row to the parent itself;
            // the parent is still passed so the row's layout params are taken from it.
            View view = LayoutInflater.from(context).inflate(R.layout.item_selfinspection_alllayout, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
            // Rows are recycled, so the labels are written again on every bind along with the
            // values.
            viewHolder.hint1.setText("开始日期：");
            viewHolder.hint2.setText("结束日期：");
            viewHolder.hint3.setText("应完成学时：");
            viewHolder.hint4.setText("已学累计学时：");
            viewHolder.hint5.setText("从业人员类别：");

            viewHolder.content1.setText(lists.get(i).getStartDate());
            viewHolder.content2.setText(lists.get(i).getEndDate());
            // The two hour counts pass through judgeNull, so an absent count shows as blank.
            viewHolder.content3.setText(judgeNull(lists.get(i).getRequiredHour()));
            viewHolder.content4.setText(judgeNull(lists.get(i).getClassHour()));

            // Codes 1, 2 and 5 each map to a category label; other codes clear the label.
            int type = lists.get(i).getType();
            if (type == 1) {
                viewHolder.content5.setText("道路运输驾驶员");
            } else if (type == 2) {
                viewHolder.content5.setText("出租车驾驶员");
            } else if (type == 5) {
                viewHolder.content5.setText("危险品从业人员");
            } else {
                viewHolder.content5.setText("");
            }


        }

        @Override
        public int getItemCount() {
            // The row count is the size of the list from the last parsed response.
            return lists.size();
        }

        /**
         * Holds the row's label and value views, looked up once when the row is inflated so that
         * each bind can reuse them.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            private TextView hint1, hint2, hint3, hint4, hint5, hint6, content1, content2, content3, content4,
                    content5, content6;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                hint1 = itemView.findViewById(R.id.item_allLayout_hint1);
                hint2 = itemView.findViewById(R.id.item_allLayout_hint2);
                hint3 = itemView.findViewById(R.id.item_allLayout_hint3);
                hint4 = itemView.findViewById(R.id.item_allLayout_hint4);
                hint5 = itemView.findViewById(R.id.item_allLayout_hint5);
                hint6 = itemView.findViewById(R.id.item_allLayout_hint6);

                content1 = itemView.findViewById(R.id.item_allLayout_content1);
                content2 = itemView.findViewById(R.id.item_allLayout_content2);
                content3 = itemView.findViewById(R.id.item_allLayout_content3);
                content4 = itemView.findViewById(R.id.item_allLayout_content4);
                content5 = itemView.findViewById(R.id.item_allLayout_content5);
                content6 = itemView.findViewById(R.id.item_allLayout_content6);

            }
        }
    }
}
