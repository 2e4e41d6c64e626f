/*
 * Shows a paged list of learning plans selected by the fragment arguments, and turns each row tap
 * into joining, studying or signing based on the row's finishMark, utchSn and faceRecgMark.
 * Replies arrive in onSuccess and onError by request code: 1 is a list page, 2 a plan join and 3
 * the user profile. A SharedPreferences file named after the class holds shared state: requestData
 * stores orgId and adId, a join stores the plan's marks, and the profile reply stores photoUrl for
 * the row handlers. A face plan without a stored photo leads through gallery or camera, then
 * cropping, upload and a fresh profile request.
 */
package com.garsalix.drivertransportjs.specifiedLearning.business;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.android.frame.util.AppJsonUtil;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.SubActivity.ClipImageActivity;
import com.garsalix.drivertransportjs.SubActivity.SignActivity;
import com.garsalix.drivertransportjs.adapter.ListBaseAdapter;
import com.garsalix.drivertransportjs.adapter.SuperViewHolder;
import com.garsalix.drivertransportjs.bean.CheckBean;
import com.garsalix.drivertransportjs.bean.LoginUserBean;
import com.garsalix.drivertransportjs.bean.MineUseBean;
import com.garsalix.drivertransportjs.bean.SpecifiedLearningBusinessBean;
import com.garsalix.drivertransportjs.bean.UpPhotoBean;
import com.garsalix.drivertransportjs.fragment.TwoBaseFgt;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.CameraCanUseUtils;
import com.garsalix.drivertransportjs.utils.FileUtil;
import com.garsalix.drivertransportjs.utils.TakePhotoDialog;
import com.garsalix.drivertransportjs.utils.TiShiDialog;
import com.garsalix.drivertransportjs.utils.ToastUtil;
import com.garsalix.drivertransportjs.utils.UserManger;
import com.garsalix.drivertransportjs.utils.Utils;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Every Login request started here passes this fragment as the listener together with a request
 * code, and the reply comes back to onSuccess or onError with that code.
 */
public class SpecifiedLearningBusinessFragment extends TwoBaseFgt {
    /**
     * Content type attached to the cropped photo file in the multipart upload.
     */
    private final static MediaType MEDIA_TYPE_JPEG = MediaType.parse("image/jpeg");
    @Bind(R.id.lv_splbusiness)
    LRecyclerView specified_lv;
    @Bind(R.id.empty_view)
    View empty_view;
    private LRecyclerViewAdapter lRecyclerViewAdapter1;
    /**
     * Paging offset sent with each list request. A value of 1 marks the first page, whose reply
     * replaces the adapter contents instead of appending to them. Load-more adds pageSize, so with
     * 15 the second request sends 16.
     */
    private int firstIndex = 1;
    /**
     * Rows asked for per request. A reply with fewer rows than this switches load-more off.
     */
    private int pageSize = 15;
    private SpecifiedLearningBusinessApt specifiedLearningBusinessApt;
    //调用照相机返回图片的路径
    private File tempFile;
    /**
     * One client is shared by every photo upload this fragment starts.
     */
    private final OkHttpClient client = new OkHttpClient();
    /**
     * Sent to the crop screen as its type extra. This class only reads it, so it keeps its default
     * of 0.
     */
    private int type;

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    /**
     * Only builds the list. The first load comes from the refresh call at the end of initUi.
     */
    @Override
    public void initData() {
        initUi();
    }

    /**
     * Reloads the list each time the fragment resumes, so rows reflect joins, study progress or
     * signatures made in the screens launched from here.
     */
    @Override
    public void onResume() {
        super.onResume();
        specified_lv.refresh();
        requestData();
    }

    /**
     * Requests the logged-in user's profile under request code 3. onSuccess stores the returned
     * photoUrl in preferences. Returns without a request when the cached user has no data.
     */
    private void usefacephoto() {
        LoginUserBean user = UserManger.getUserInfo();
        LoginUserBean.DataBean dataBean = user.getData();
        if (dataBean == null) {
            return;
        }
        String userId = dataBean.getUserId();
        Login login = new Login();
        login.getUser(userId, this, 3);
    }

    /**
     * Handles the reply by request code, then always passes it on to the base class.
     */
    @Override
    public void onSuccess(String json, Call call, Response response, int requestCode) {
        // Code 1 is one page of plans. firstIndex decides whether the rows replace the adapter
        // contents or extend them.
        if (requestCode == 1) {
            SpecifiedLearningBusinessBean specifiedLearningBusinessBean = JSON.parseObject(json, SpecifiedLearningBusinessBean.class);

            if (specifiedLearningBusinessBean != null) {
                try {
                    // A non-empty page makes the list visible. A page shorter than pageSize also
                    // marks the end of the data.
                    if (specifiedLearningBusinessBean.getRows() != null && specifiedLearningBusinessBean.getRows().size() > 0) {
                        specified_lv.setVisibility(View.VISIBLE);
                        if (firstIndex == 1) {
                            specifiedLearningBusinessApt.clear();
                            specifiedLearningBusinessApt.setDataList(specifiedLearningBusinessBean.getRows());
                        } else {
                            specifiedLearningBusinessApt.addAll(specifiedLearningBusinessBean.getRows());
                        }
                        // For example, 9 rows with pageSize 15 sets no-more. Exactly 15 rows
                        // leaves load-more enabled, so one more request runs before an empty page
                        // ends paging.
                        if (specifiedLearningBusinessBean.getRows().size() < pageSize) {
                            specified_lv.setNoMore(true);
                        }
                    } else {
                        // An empty first page shows the empty view and drops old rows. An empty
                        // later page only ends paging.
                        if (firstIndex == 1) {
                            specified_lv.setEmptyView(empty_view);
                            specifiedLearningBusinessApt.clear();
                        } else {
                            specified_lv.setNoMore(true);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Ends the refresh or load-more indicator with the row count, or 0 when rows are
                // null. The redraw goes through the wrapping adapter that the list actually holds.
                specified_lv.refreshComplete(specifiedLearningBusinessBean.getRows() != null ? specifiedLearningBusinessBean.getRows().size() : 0);
                lRecyclerViewAdapter1.notifyDataSetChanged();
            }
        } else if (requestCode == 2) {
            dismissLoadingDialog();
            CheckBean checkBean = JSON.parseObject(json, CheckBean.class);
            Integer utchSn = checkBean.getData();
            SharedPreferences sharedPreferences = getActivity().getSharedPreferences("SpecifiedLearningBusinessFragment", Context.MODE_PRIVATE);
            int tphotoMark = sharedPreferences.getInt("tphotoMark", 0);
            int faceRecgMark = sharedPreferences.getInt("faceRecgMark", 0);
            // When no join has stored these keys yet, the integers default to 0 and the photo URL
            // to an empty string.
            int plansn = sharedPreferences.getInt("plansn", 0);
            String photoUrl = sharedPreferences.getString("photoUrl", "");
            // Face-recognition plans (mark 1 or 2) get the stored photo URL and plans with mark 0
            // get an empty one. Any other mark opens nothing.
            if (faceRecgMark == 1 || faceRecgMark == 2) {
                //人脸识别
                Bundle bundle = new Bundle();
                bundle.putInt("tphotoMark", tphotoMark);
                bundle.putInt("plansn", plansn);
                bundle.putInt("faceRecgMark", faceRecgMark);
                bundle.putInt("utchSn", utchSn);
                bundle.putString("photoUrl", photoUrl);
                startActivity(SpecifiedLearningBusinessActivity.class, bundle);

            } else if (faceRecgMark == 0) {
                Bundle bun = new Bundle();
                bun.putInt("tphotoMark", tphotoMark);
                bun.putInt("plansn", plansn);
                bun.putInt("faceRecgMark", 0);
                bun.putInt("utchSn", utchSn);
                bun.putString("photoUrl", "");
                startActivity(SpecifiedLearningBusinessActivity.class, bun);
            }
        } else if (requestCode == 3) {
            MineUseBean mineUseBean = JSON.parseObject(json, MineUseBean.class);
            MineUseBean.DataBean data = mineUseBean.getData();
            String photoUrl = data.getPhotoUrl();
            if (photoUrl == null) {
                SharedPreferences.Editor share = getContext().getSharedPreferences("SpecifiedLearningBusinessFragment", Context.MODE_PRIVATE).edit();
                share.putString("photoUrl", "");
                share.commit();

            } else {
                SharedPreferences.Editor share = getContext().getSharedPreferences("SpecifiedLearningBusinessFragment", Context.MODE_PRIVATE).edit();
                share.putString("photoUrl", photoUrl);
                share.commit();
            }
        }
        // Runs after the per-code handling, so the base class sees each reply last.
        super.onSuccess(json, call, response, requestCode);
    }

    /**
     * Only a failed join (code 2) is handled here. The loading dialog is closed and the reply's
     * msg field is shown in a one-button dialog. Other codes go straight to the base class.
     */
    @Override
    public void onError(String json, Call call, Response response, int requestCode) {
        if(requestCode == 2){
            dismissLoadingDialog();
            String msg = AppJsonUtil.getString(json, "msg");
            final TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
        super.onError(json, call, response, requestCode);
    }

    /**
     * Reads the plan filters from the fragment arguments, which must be set. orgId and adId are
     * also saved to preferences, because the join request reads them from there rather than from
     * the arguments.
     */
    @Override
    public void requestData() {
        Bundle arguments = getArguments();
        String orgId = arguments.getString("orgId");
        String adId = arguments.getString("adId");
        int ftId = arguments.getInt("ftId");
        SharedPreferences local = getActivity().getSharedPreferences("SpecifiedLearningBusinessFragment", Context.MODE_PRIVATE);
        SharedPreferences.Editor share = local.edit();
        share.putString("orgId", orgId);
        share.putString("adId", adId);
        share.commit();

        // Asks for one page at firstIndex with pageSize rows under request code 1. It then
        // refreshes the profile so photoUrl is current when a row is tapped.
        LoginUserBean user = UserManger.getUserInfo();
        String userId = user.getData().getUserId();
        Login login = new Login();
        login.getNewSpecifiedBusinessLearning(ftId, orgId, userId, 2, adId, firstIndex, pageSize, this, 1);
        usefacephoto();
    }

    /**
     * Builds a vertical list whose plan adapter is wrapped in an LRecyclerViewAdapter. onSuccess
     * notifies the wrapper, not the inner adapter.
     */
    private void initUi() {
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity());
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        specified_lv.setLayoutManager(linearLayoutManager1);
        specifiedLearningBusinessApt = new SpecifiedLearningBusinessApt(getActivity());
        lRecyclerViewAdapter1 = new LRecyclerViewAdapter(specifiedLearningBusinessApt);
        specified_lv.setAdapter(lRecyclerViewAdapter1);
        // Footer colours and the texts shown while loading, when all rows are shown, and on a
        // network failure that offers a tap to retry.
        specified_lv.setFooterViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        specified_lv.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
        specified_lv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes the reply replace the list instead of appending to it.
                firstIndex = 1;
                requestData();
            }
        });

        //设置加载更多监听
        specified_lv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Moves the offset forward one page before the request, so onSuccess appends
                // because firstIndex is no longer 1.
                firstIndex += pageSize;
                requestData();
            }
        });

        // Tapping the empty view retries through the same refresh path.
        empty_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                specified_lv.refresh();
            }
        });
        // Starts the first load once the adapter and listeners are in place.
        specified_lv.refresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_specified_learning_business;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Returns false so touches are never consumed here.
        return false;
    }

    /**
     * Binds each plan row and picks the row's styling and actions from finishMark, utchSn and
     * faceRecgMark. Going by the texts shown, finishMark 0 is unfinished, with utchSn 0 meaning
     * not joined and above 0 meaning joined. finishMark 1 is finished and unsigned, and 2 is
     * finished and signed.
     */
    public class SpecifiedLearningBusinessApt extends ListBaseAdapter<SpecifiedLearningBusinessBean.RowsBean> {
        protected Context context = null;

        public SpecifiedLearningBusinessApt(Context context) {
            super(context);
            this.context = context;
        }

        @Override
        public int getLayoutId() {
            return R.layout.specifiedlearningbusiness_item_layout;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            // Row values are captured as finals, so the listeners created below act on this row
            // and not on whatever row the holder is bound to later.
            final SpecifiedLearningBusinessBean.RowsBean rowsBean = getDataList().get(position);
            TextView tv_chNo = holder.getView(R.id.tv_chNo);
            TextView tv_title = holder.getView(R.id.tv_title);
            TextView tv_date = holder.getView(R.id.tv_date);
            TextView tv_parent4 = holder.getView(R.id.tv_parent4);
            TextView tv_parent8 = holder.getView(R.id.tv_parent8);
            TextView tv_line_specified = holder.getView(R.id.tv_line_specified);
            TextView tv_specified_learning = holder.getView(R.id.tv_specified_learning);
            RelativeLayout re_specified1 = holder.getView(R.id.re_specified1);
            final String planName;
            planName = rowsBean.getPlanName();
            final int finishMark = rowsBean.getFinishMark();
            final int utchSn = rowsBean.getUtchSn();
            final int tphotoMark = rowsBean.gettPhotoMark();
            final int sn = rowsBean.getSn();
            final int faceRecgMark = rowsBean.getFaceRecgMark();
            // Whole-row tap. A face plan with no stored photo first opens the photo dialog and
            // stops. Otherwise the marks route the tap much like the action button.
            re_specified1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Returns early when Utils.isFastClicker reports a rapid repeat tap.
                    if (Utils.isFastClicker()) {
                        return;
                    }
                    // photoUrl is read at tap time, not at bind time, so a photo uploaded after
                    // binding is already picked up.
                    SharedPreferences getPhotoUrl = getActivity().getSharedPreferences("SpecifiedLearningBusinessFragment", Context.MODE_PRIVATE);
                    String photoUrl = getPhotoUrl.getString("photoUrl", "");
                    if (faceRecgMark == 1 || faceRecgMark == 2) {
                        if (photoUrl.equals("")) {
                            showTakePhotoPopupWindow();
                            return;
                        }
                    }
                    // For an unfinished plan, joined rows (utchSn above 0) open the study screen,
                    // and rows not yet joined (utchSn 0) ask for confirmation and then send the
                    // join.
                    if (finishMark == 0) {
                        if (utchSn > 0) {
                            if (faceRecgMark == 1 || faceRecgMark == 2) {
                                //脸
                                Bundle bundle = new Bundle();
                                bundle.putInt("tphotoMark", tphotoMark);
                                bundle.putInt("plansn", sn);
                                bundle.putInt("faceRecgMark", faceRecgMark);
                                bundle.putInt("utchSn", utchSn);
                                bundle.putString("photoUrl", photoUrl);
                                startActivity(SpecifiedLearningBusinessActivity.class, bundle);
                            } else if (faceRecgMark == 0) {
                                Bundle bun = new Bundle();
                                bun.putInt("tphotoMark", tphotoMark);
                                bun.putInt("plansn", sn);
                                bun.putInt("faceRecgMark", 0);
                                bun.putInt("utchSn", utchSn);
                                bun.putString("photoUrl", "");
                                startActivity(SpecifiedLearningBusinessActivity.class, bun);
                            }
                        } else if (utchSn == 0) {
                            final TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                            builder.setMessage("是否确认参与本次学习计划");
                            builder.setTitle("提示:");
                            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    AddSpecifiedBusinessLearningData(sn, tphotoMark, faceRecgMark);
                                }
                            });
                            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.create().show();
                        }
                    } else if (finishMark == 1 || finishMark == 2) {
                        if (faceRecgMark == 1 || faceRecgMark == 2) {
                            //脸
                            Bundle bundle = new Bundle();
                            bundle.putInt("tphotoMark", tphotoMark);
                            bundle.putInt("plansn", sn);
                            bundle.putInt("faceRecgMark", faceRecgMark);
                            bundle.putInt("utchSn", utchSn);
                            bundle.putString("photoUrl", photoUrl);
                            startActivity(SpecifiedLearningBusinessActivity.class, bundle);
                        } else if (faceRecgMark == 0) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("tphotoMark", tphotoMark);
                            bundle.putInt("plansn", sn);
                            bundle.putInt("faceRecgMark", 0);
                            bundle.putInt("utchSn", utchSn);
                            bundle.putString("photoUrl", "");
                            startActivity(SpecifiedLearningBusinessActivity.class, bundle);
                        }
                    }
                }
            });
            // Hours label. With 0 only the unit is shown; otherwise the number comes first, so 4
            // yields "4" followed by the unit.
            final int chNo = rowsBean.getChNo();
            if (chNo == 0) {
                tv_chNo.setText("学时");
            } else {
                tv_chNo.setText(chNo + "学时");
            }

            // A null plan name shows as blank text.
            if (planName == null) {
                tv_title.setText("");
            } else {
                tv_title.setText(planName);
            }

            // Begin and end dates are epoch milliseconds, formatted as year, month and day in the
            // device time zone. If formatting fails, both stay empty.
            final long beginDate = rowsBean.getBeginDate();
            final long endDate = rowsBean.getEndDate();
            Date begin = new Date(beginDate);
            Date end = new Date(endDate);
            String beginData = "";
            String endData = "";
            try {
                SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy年MM月dd日");
                beginData = sdf2.format(begin);
                endData = sdf2.format(end);
            } catch (Exception e) {
                e.printStackTrace();
            }
            tv_date.setText(beginData + "  \u2014  " + endData);
            // Every handled state sets the status colour, the tv_parent8 visibility and the button
            // listener, so a recycled holder does not keep the previous row's look or action.
            // Buttons read study, not joined, sign and view signature, in that order.
            if (finishMark == 0) {
                if (utchSn > 0) {
                    tv_line_specified.setBackgroundResource(R.color.specified_red);
                    tv_parent4.setText("未完成");
                    tv_parent4.setBackgroundResource(R.drawable.shape_specified_nored);
                    tv_parent8.setVisibility(View.GONE);
                    tv_specified_learning.setText("学习");
                    // Study button. Face plans need a stored photo first, otherwise the photo
                    // dialog opens. Plans with mark 0 open the study screen with an empty photo
                    // URL.
                    tv_specified_learning.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (Utils.isFastClicker()) {
                                return;
                            }
                            SharedPreferences getPhotoUrl = getActivity().getSharedPreferences("SpecifiedLearningBusinessFragment", Context.MODE_PRIVATE);
                            String photoUrl = getPhotoUrl.getString("photoUrl", "");
                            if (faceRecgMark == 1 || faceRecgMark == 2) {
                                if (photoUrl.equals("")) {
                                    showTakePhotoPopupWindow();
                                } else {
                                    //脸
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("tphotoMark", tphotoMark);
                                    bundle.putInt("plansn", sn);
                                    bundle.putInt("faceRecgMark", faceRecgMark);
                                    bundle.putInt("utchSn", utchSn);
                                    bundle.putString("photoUrl", photoUrl);
                                    startActivity(SpecifiedLearningBusinessActivity.class, bundle);
                                }
                            } else if (faceRecgMark == 0) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("tphotoMark", tphotoMark);
                                bundle.putInt("plansn", sn);
                                bundle.putInt("faceRecgMark", 0);
                                bundle.putInt("utchSn", utchSn);
                                bundle.putString("photoUrl", "");
                                startActivity(SpecifiedLearningBusinessActivity.class, bundle);
                            }
                        }
                    });
                } else if (utchSn == 0) {
                    tv_line_specified.setBackgroundResource(R.color.specified_red);
                    tv_parent4.setText("未完成");
                    tv_parent4.setBackgroundResource(R.drawable.shape_specified_nored);
                    tv_parent8.setVisibility(View.GONE);
                    tv_specified_learning.setText("未参与");
                    // Join button. It confirms before calling AddSpecifiedBusinessLearningData. A
                    // face plan without a stored photo goes to the photo dialog instead. Any mark
                    // other than 1 or 2 goes straight to confirmation.
                    tv_specified_learning.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (Utils.isFastClicker()) {
                                return;
                            }
                            SharedPreferences getPhotoUrl = getActivity().getSharedPreferences("SpecifiedLearningBusinessFragment", Context.MODE_PRIVATE);
                            String photoUrl = getPhotoUrl.getString("photoUrl", "");
                            if (faceRecgMark == 1 || faceRecgMark == 2) {
                                if (photoUrl.equals("")) {
                                    showTakePhotoPopupWindow();
                                } else {
                                    final TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                                    builder.setMessage("是否确认参与本次学习计划");
                                    builder.setTitle("提示:");
                                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            AddSpecifiedBusinessLearningData(sn, tphotoMark, faceRecgMark);
                                        }
                                    });
                                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    builder.create().show();
                                }
                            } else {
                                final TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                                builder.setMessage("是否确认参与本次学习计划");
                                builder.setTitle("提示:");
                                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        AddSpecifiedBusinessLearningData(sn, tphotoMark, faceRecgMark);
                                    }
                                });
                                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder.create().show();
                            }
                        }
                    });
                }
            } else if (finishMark == 1) {
                tv_line_specified.setBackgroundResource(R.color.holetotal_yellow);
                tv_parent4.setText("已完成");
                tv_parent4.setBackgroundResource(R.drawable.shape_specified_yes);
                tv_parent8.setVisibility(View.VISIBLE);
                tv_parent8.setText("未签名");
                tv_parent8.setBackgroundResource(R.drawable.shape_specified_noorange);
                tv_specified_learning.setText("签名");
                // Unsigned plan. Opens the signing screen with the study record number and an
                // empty picture URL.
                tv_specified_learning.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (Utils.isFastClicker()) {
                            return;
                        }
                        String signPicUrl = "";
                        //finishMark = 1 没有签名
                        Bundle bundle = new Bundle();
                        bundle.putInt("sn", utchSn);
                        bundle.putString("signPicUrl", signPicUrl);
                        bundle.putInt("signMark", 1);
                        startActivity(SignActivity.class, bundle);
                    }
                });

            } else if (finishMark == 2) {
                tv_line_specified.setBackgroundResource(R.color.holetotal_yellow);
                tv_parent4.setText("已完成");
                tv_parent4.setBackgroundResource(R.drawable.shape_specified_yes);
                tv_parent8.setVisibility(View.VISIBLE);
                tv_parent8.setText("已签名");
                tv_parent8.setBackgroundResource(R.drawable.shape_specified_yes);
                tv_specified_learning.setText("查看签名");
                // Signed plan. Same launch as the unsigned case, but it passes the row's signature
                // picture URL instead of an empty one.
                tv_specified_learning.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (Utils.isFastClicker()) {
                            return;
                        }
                        String signPicUrl = rowsBean.getSignPicUrl();
                        Bundle bundle = new Bundle();
                        bundle.putInt("sn", utchSn);
                        bundle.putString("signPicUrl", signPicUrl);
                        bundle.putInt("signMark", 1);
                        startActivity(SignActivity.class, bundle);
                    }
                });
            }
        }

    }

    /**
     * Stores the chosen plan's marks before the join is sent, because the code-2 success reply
     * carries only the record number and onSuccess rebuilds the launch bundle from these stored
     * values. commit writes synchronously, so the values are in place before any reply arrives.
     */
    private void AddSpecifiedBusinessLearningData(int sn, int tphotoMark, int faceRecgMark) {
        SharedPreferences local = getActivity().getSharedPreferences("SpecifiedLearningBusinessFragment", Context.MODE_PRIVATE);
        SharedPreferences.Editor share = local.edit();
        share.putInt("tphotoMark", tphotoMark);
        share.putInt("plansn", sn);
        share.putInt("faceRecgMark", faceRecgMark);
        share.commit();

        // orgId and adId are the values requestData last stored, or empty strings if it has not
        // run.
        String orgId = local.getString("orgId", "");
        String adId = local.getString("adId", "");
        LoginUserBean user = UserManger.getUserInfo();
        String userId = user.getData().getUserId();
        // onSuccess or onError closes this dialog when the code-2 reply arrives.
        showLoadingDialog("");
        Login login = new Login();
        login.getAddSpecifiedBusinessLearning(sn, orgId, userId, adId, this, 2);
    }

    /**
     * Offers gallery, camera or skip. When the needed storage permission is missing, it is
     * requested, and onRequestPermissionsResult resumes the same choice once it is granted.
     */
    private void showTakePhotoPopupWindow() {
        final TakePhotoDialog.Builder builderUpload = new TakePhotoDialog.Builder(getActivity());
        builderUpload.setTitle("为方便后台管理员审核您的学习");
        builderUpload.setMessage("请上传您的个人照片");
        //从手机中选择照片
        builderUpload.setPositiveButton("从手机中选择照片", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, READ_EXTERNAL_STORAGE_REQUEST_CODE);
                } else {
                    gotoPhoto();
                }
                dialog.dismiss();
            }
        });
        //拍摄照片
        builderUpload.setPositiveButton1("拍摄照片", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
                } else {
                    // When CameraCanUseUtils reports the camera unusable, a toast points to the
                    // phone settings and the method returns before the dismiss call below.
                    if (!CameraCanUseUtils.isCameraCanUse()) {
                        ToastUtil.showShortToast(getActivity(), "请到手机设置界面里找驾运宝允许开启照相");
                        return;
                    }
                    gotoCamera();
                }
                dialog.dismiss();
            }
        });
        // Skip only closes the dialog. The row action that led here is not resumed.
        builderUpload.setNegativeButton("跳过", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builderUpload.create().show();
    }

    /**
     * Request codes for startActivityForResult, told apart in onActivityResult.
     */
    private static final int REQUEST_CAPTURE = 100;
    private static final int REQUEST_PICK = 101;
    private static final int REQUEST_CROP_PHOTO = 102;
    //外部存储的读写权限
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 104;
    //外部存储的读写权限
    private static final int READ_EXTERNAL_STORAGE_REQUEST_CODE = 103;

    /**
     * Opens a chooser over image-picking apps. The chosen image's URI comes back under
     * REQUEST_PICK.
     */
    private void gotoPhoto() {
        Log.d("photo", "*****************打开图库********************");
        //跳转到系统的图库
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(Intent.createChooser(intent, "请选择图片"), REQUEST_PICK);
    }

    /**
     * Creates a jpg named after the current time under an image folder on external storage, and
     * asks the camera app to write the photo into it. onActivityResult later reads the photo from
     * tempFile, not from the result intent.
     */
    private void gotoCamera() {
        Log.d("photo", "*****************打开相机********************");
        //创建拍照存储的图片文件
        tempFile = new File(FileUtil.checkDirPath(Environment.getExternalStorageDirectory().getPath() + "/image/"), System.currentTimeMillis() + ".jpg");

        //跳转到调用系统相机
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //如果在Android7.0以上,使用FileProvider获取Uri
        if (Build.VERSION.SDK_INT >= 24) {
            // The write grant lets the camera app write through the content URI. The authority
            // string has to match the FileProvider declared for the app.
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getContext(), "com.garsalix.drivertransportjs.fileProvider", tempFile));
        } else {
            // Older versions pass a plain file URI.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        startActivityForResult(intent, REQUEST_CAPTURE);
    }

    /**
     * Keeps the capture path across recreation, since the fragment can be destroyed while the
     * camera app is in front. onCreate restores it.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (tempFile != null) {
            outState.putString("tempFile", tempFile.getPath());
        }
    }

    /**
     * Restores tempFile from saved state when present, so a capture result can still be located
     * after recreation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = savedInstanceState == null ? null : savedInstanceState.getString("tempFile");
        if (path != null) {
            tempFile = new File(path);
        }
    }

    /**
     * Chains the photo steps. A capture or a pick goes to the crop screen, and a crop result is
     * uploaded for the logged-in user. A result that is not OK ends the chain at that step.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CAPTURE://调用相机后返回
                if (resultCode == Activity.RESULT_OK) {
                    // Uses tempFile, since the capture intent wrote the photo to that path.
                    gotoClipActivity(Uri.fromFile(tempFile));
                }
                break;
            case REQUEST_PICK:  //调用图库后返回
                if (resultCode == Activity.RESULT_OK) {
                    gotoClipActivity(data.getData());
                }
                break;
            case REQUEST_CROP_PHOTO:  //剪切图片返回
                if (resultCode == Activity.RESULT_OK) {
                    // The crop screen returns its output as a URI, which is converted to a file
                    // path for the multipart upload.
                    final Uri uri = data.getData();
                    if (uri == null) {
                        return;
                    }
                    String cropImagePath = FileUtil.getRealFilePathFromUri(getActivity(), uri);
                    File file = new File(cropImagePath);   //filepath
                    LoginUserBean user = UserManger.getUserInfo();
                    LoginUserBean.DataBean dataBean = user.getData();
                    // Without cached user data, nothing is uploaded.
                    if (dataBean == null) {
                        return;
                    }
                    String userId = dataBean.getUserId();
                    uploadImg(file, userId);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Posts the cropped image and the user id as a multipart form, asynchronously, on the shared
     * client. A null file sends a form with neither part. After a successful reply the profile is
     * fetched again, so the stored photoUrl is updated.
     */
    private void uploadImg(File file, String userId) {
        //这里构造一个请求体
        MultipartBody.Builder requestBodyBuilder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);

        if (file != null) {
            requestBodyBuilder.addFormDataPart("headPhoto", file.getName(), RequestBody.create(MEDIA_TYPE_JPEG, file));
            requestBodyBuilder.addFormDataPart("userId", userId);

        }

        RequestBody requestBody = requestBodyBuilder.build();

        //构建请求
        Request request = new Request.Builder()
                .url("http://upload.example:8000/wx/uploadOfHeadPhoto")//地址
                .post(requestBody)//添加请求体
                .build();

        // OkHttp runs enqueue callbacks on a background thread, so the profile request is posted
        // to the main looper before it touches the fragment.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("上传失败", String.valueOf(e.getLocalizedMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once, so it is kept in json and used both for the
                // failure log and for parsing.
                String json = response.body().string();
                if (!response.isSuccessful()) {
                    Log.e("上传失败", json);
                    return;
                }
                Log.e("上传成功", json);
                UpPhotoBean upPhotoBean = JSON.parseObject(json, UpPhotoBean.class);
                // A null parse result stops here, without a profile refresh.
                if (upPhotoBean == null) {
                    return;
                }
                String data = upPhotoBean.getData();
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        usefacephoto();
                    }
                });
                Log.e("上传图片", String.valueOf(data));
            }
        });
    }

    /**
     * Resumes the action that was waiting on a permission: write storage leads to the camera and
     * read storage to the gallery. A denial or an empty result array does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == WRITE_EXTERNAL_STORAGE_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                gotoCamera();
            }
        } else if (requestCode == READ_EXTERNAL_STORAGE_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                gotoPhoto();
            }
        }
    }

    /**
     * 打开截图界面
     *
     * @param uri uri地址
     */
    public void gotoClipActivity(final Uri uri) {
        // Without a URI there is nothing to crop, so no screen opens.
        if (uri == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(getContext(), ClipImageActivity.class);
        // The crop screen gets the type field and the image as intent data. Its result returns
        // under REQUEST_CROP_PHOTO.
        intent.putExtra("type", type);
        intent.setData(uri);
        startActivityForResult(intent, REQUEST_CROP_PHOTO);
    }

}
