/*
 * Shows the learning topics offered to the signed-in user for an organisation and role, and routes
 * a tap on a topic to one of several places: a disabled-topic notice, an organisation-status
 * notice, the payment screen, a zero-price enrolment request, or the topic's learning screen.
 * requestData runs on every onResume. It copies the launching intent's extras into the
 * "AlltopicsActivity" preferences and asks for the topic list; the tag-1 success fills slgvlist,
 * which SpecifiedLearnGVAdapter draws. The item-click handler reads those preferences and writes
 * the tapped topic's fields back into them. This matters because both the tag-2 enrolment success
 * and the type-13 purchase event rebuild the learning screen's extras from preferences, not from
 * the row. EventBus registration in initData is paired with unregistration in onDestroy.
 */
package com.garsalix.drivertransportjs.thematic.learning;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.android.frame.util.AppJsonUtil;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.bean.LoginUserBean;
import com.garsalix.drivertransportjs.bean.OrgIdBean;
import com.garsalix.drivertransportjs.bean.SpecifiedLearnAllBean;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.MessageEvent;
import com.garsalix.drivertransportjs.utils.TiShiDialog;
import com.garsalix.drivertransportjs.utils.UserManger;
import com.garsalix.drivertransportjs.utils.Utils;
import com.githang.statusbar.StatusBarCompat;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The "AlltopicsActivity" preferences file is the state shared between requestData, the click
 * handler, the network callbacks and the EventBus handler.
 */
public class AlltopicsActivity extends TwoBaseAty {

    @Bind(R.id.img_allback)
    ImageView img_allback;
    @Bind(R.id.gv_alltopics)
    ListView lv_alltopics;
    @Bind(R.id.empty_view)
    View empty_view;
    /**
     * Emptied and refilled with the rows of each successful judgeData response, so it only ever
     * holds the latest reply.
     */
    ArrayList<OrgIdBean.RowsBean> orgidlist = new ArrayList<>();
    ArrayList<OrgIdBean.RowsBean> orgidsublist = new ArrayList<>();
    /**
     * Backing list for the topic adapter, which keeps this same reference as mList. Clearing it
     * here therefore empties what the adapter draws once notifyDataSetChanged runs.
     */
    ArrayList<SpecifiedLearnAllBean.RowsBean> slgvlist = new ArrayList<>();
    /**
     * Stays null until the first non-empty topic list arrives; a new adapter is then created for
     * every non-empty response.
     */
    private SpecifiedLearnGVAdapter specifiedLearnGVAdapter;
    /**
     * Cache for getUUID; it is reloaded from preferences on each call.
     */
    private String uuid;

    @Override
    public int getLayoutId() {
        return R.layout.activity_alltopics;
    }

    @OnClick({R.id.img_allback})
    @Override
    public void onClick(View v) {
        // The back image is the only clickable view bound here, and tapping it simply closes this
        // screen.
        switch (v.getId()) {
            case R.id.img_allback:
                finish();
                break;
        }
    }

    @Override
    public void initData() {
        // Registered only here and unregistered in onDestroy, so the type-13 and type-2 events
        // reach this screen for as long as it exists.
        EventBus.getDefault().register(this);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        // Tap routing. A disabled topic is checked first, then the organisation status. Only after
        // both checks pass is the topic saved and sent on by uschSn, chargeMark and payMark.
        lv_alltopics.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps that Utils.isFastClicker flags are dropped, so a quick double tap does not
                // start two screens or two enrolment requests.
                if (Utils.isFastClicker()) {
                    return;
                }
                // Every value comes from the adapter row at the tapped position. uschSn,
                // chargeMark and payMark are kept as Integer because the null check on uschSn
                // picks between the two routing branches below.
                int stId = ((SpecifiedLearnAllBean.RowsBean) specifiedLearnGVAdapter.getItem(position)).getStId();
                int disableMark = ((SpecifiedLearnAllBean.RowsBean) specifiedLearnGVAdapter.getItem(position)).getDisableMark();
                String disableDesc = ((SpecifiedLearnAllBean.RowsBean) specifiedLearnGVAdapter.getItem(position)).getDisableDesc();
                String stName = ((SpecifiedLearnAllBean.RowsBean) specifiedLearnGVAdapter.getItem(position)).getStName();
                float price = ((SpecifiedLearnAllBean.RowsBean) specifiedLearnGVAdapter.getItem(position)).getPrice();
                Integer uschSn = ((SpecifiedLearnAllBean.RowsBean) specifiedLearnGVAdapter.getItem(position)).getUschSn();
                String iconUrl2 = ((SpecifiedLearnAllBean.RowsBean) specifiedLearnGVAdapter.getItem(position)).getIconUrl2();
                Integer chargeMark = ((SpecifiedLearnAllBean.RowsBean) specifiedLearnGVAdapter.getItem(position)).getChargeMark();
                Integer payMark = ((SpecifiedLearnAllBean.RowsBean) specifiedLearnGVAdapter.getItem(position)).getPayMark();
                Integer tmenuMark = ((SpecifiedLearnAllBean.RowsBean) specifiedLearnGVAdapter.getItem(position)).getTmenuMark();
                Integer qmenuMark = ((SpecifiedLearnAllBean.RowsBean) specifiedLearnGVAdapter.getItem(position)).getQmenuMark();
                Integer peMenuMark = ((SpecifiedLearnAllBean.RowsBean) specifiedLearnGVAdapter.getItem(position)).getPeMenuMark();
                Integer emenuMark = ((SpecifiedLearnAllBean.RowsBean) specifiedLearnGVAdapter.getItem(position)).getEmenuMark();
                int seqTMark = ((SpecifiedLearnAllBean.RowsBean) specifiedLearnGVAdapter.getItem(position)).getSeqTMark();
                // These values were stored by requestData from the intent extras. If nothing was
                // stored, orgMark falls back to 0, which leads to the invalid-organisation notice
                // below.
                SharedPreferences alltopicshare = getSharedPreferences("AlltopicsActivity", MODE_PRIVATE);
                final int orgMark = alltopicshare.getInt("orgMark", 0);
                final int ihveMark = alltopicshare.getInt("ihveMark", 0);
                final String orgName = alltopicshare.getString("orgName", "");
                String orgId = alltopicshare.getString("orgId", "");
                String adId = alltopicshare.getString("adId", "");
                String rolename = alltopicshare.getString("rolename", "");

                // A disabled topic shows its description with HTML tags removed and returns before
                // anything is saved or any screen is started.
                if (disableMark == 1) {
                    String newdis = Utils.removeHtmlTag(disableDesc);
                    final AlertDialog.Builder builder = new AlertDialog.Builder(AlltopicsActivity.this);
                    View view1 = View.inflate(AlltopicsActivity.this, R.layout.diolog_learn_layout, null);
                    TextView tv_message = view1.findViewById(R.id.message);
                    TextView title = view1.findViewById(R.id.title);
                    title.setVisibility(View.VISIBLE);
                    title.setText("温馨提示");
                    tv_message.setText(newdis);
                    // The view with id positiveButton is kept as the single cancel button and the
                    // negativeButton view is hidden, so this dialog offers only one way to close
                    // it.
                    TextView ll_negativeButton = view1.findViewById(R.id.positiveButton);
                    TextView ll_positiveButto = view1.findViewById(R.id.negativeButton);
                    ll_negativeButton.setText("取消");
                    ll_positiveButto.setVisibility(View.GONE);
                    final AlertDialog dialog = builder.create();
                    // The custom layout goes onto the window after show(), because AlertDialog
                    // installs its own content when first shown and would replace a view set
                    // earlier.
                    dialog.show();

                    // A transparent window background lets the custom layout's own shape show
                    // instead of the default dialog frame.
                    dialog.getWindow().setContentView(view1);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCancelable(true);

                    ll_negativeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    return;
                } else {
                    if (orgMark == 0) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(AlltopicsActivity.this);
                        builder.setMessage("您所在的企业" + orgName + "是无效状态，请联系管理员");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                        return;
                    } else {
                        if (orgMark == 2) {
                            TiShiDialog.Builder builder = new TiShiDialog.Builder(AlltopicsActivity.this);
                            builder.setMessage("您所在的企业" + orgName + "是待审核状态，请联系管理员");
                            builder.setTitle("提示:");
                            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.create().show();
                            return;
                        } else {
                            if (orgMark == 3) {
                                TiShiDialog.Builder builder = new TiShiDialog.Builder(AlltopicsActivity.this);
                                builder.setMessage("您所在的企业" + orgName + "是还未审核通过，请联系管理员");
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
                        }
                    }
                }

                // The chosen topic is saved before routing because the enrolment callback
                // (onSuccess tag 2) and the purchase event (type 13) read it from here. commit
                // writes synchronously, so the values exist before either callback can run.
                SharedPreferences.Editor edit = alltopicshare.edit();
                edit.putInt("stId", stId);
                edit.putInt("tmenuMark", tmenuMark);
                edit.putInt("qmenuMark", qmenuMark);
                edit.putInt("peMenuMark", peMenuMark);
                edit.putInt("emenuMark", emenuMark);
                edit.putInt("position", position);
                edit.putString("stName", stName);//主题名称
                edit.putString("iconUrl", iconUrl2);
                edit.putInt("seqTMark", seqTMark);
                edit.commit();
                // A null uschSn leads to enrolment or payment; a non-null one usually opens the
                // learning screen. For example, uschSn null with chargeMark 3 calls initPayMent;
                // its tag-2 success then opens ThematiclearningActivity using the preferences just
                // written.
                if (uschSn == null) {
                    // chargeMark 1 and chargeMark 3 both send the same zero-price request. Because
                    // the next check is an if/else-if chain on 3 and 2, chargeMark 1 still sends
                    // only one request.
                    if (chargeMark == 1) {

                        String userId = UserManger.getUserInfo().getData().getUserId();
                        String phoneSign = getPhoneSign();
                        initPayMent(userId, orgId, 0, phoneSign, stId);
                    }
                    if (chargeMark == 3) {//免费
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        String phoneSign = getPhoneSign();
                        initPayMent(userId, orgId, 0, phoneSign, stId);
                    } else if (chargeMark == 2) {//收费
                        Bundle bundle = new Bundle();
                        bundle.putString("orgId", orgId);
                        bundle.putInt("stId", stId);
                        bundle.putInt("paytag", 2);

                        bundle.putFloat("price", price);
                        bundle.putString("stName", stName);
                        startActivity(NewPaymentActivity.class, bundle);
                    }

                } else {
                    // With uschSn present, chargeMark 1 and chargeMark 3 open the learning screen
                    // directly with the same extras the callbacks rebuild from preferences.
                    if (chargeMark == 1) {//免费
                        Bundle bundle = new Bundle();
                        bundle.putString("orgId", orgId);
                        bundle.putString("rolename", rolename);
                        bundle.putInt("stId", stId);
                        bundle.putString("orgName", orgName);
                        bundle.putString("adId", adId);
                        bundle.putString("iconUrl", iconUrl2);
                        bundle.putInt("position", position);
                        bundle.putInt("ihveMark", ihveMark);
                        bundle.putInt("tmenuMark", tmenuMark);
                        bundle.putInt("qmenuMark", qmenuMark);
                        bundle.putInt("peMenuMark", peMenuMark);
                        bundle.putInt("emenuMark", emenuMark);
                        bundle.putInt("seqTMark", seqTMark);
                        startActivity(ThematiclearningActivity.class, bundle);
                    } else if (chargeMark == 3) {//免费
                        Bundle bundle = new Bundle();
                        bundle.putString("orgId", orgId);
                        bundle.putString("rolename", rolename);
                        bundle.putInt("stId", stId);
                        bundle.putString("orgName", orgName);
                        bundle.putString("adId", adId);
                        bundle.putString("iconUrl", iconUrl2);
                        bundle.putInt("position", position);
                        bundle.putInt("ihveMark", ihveMark);
                        bundle.putInt("tmenuMark", tmenuMark);
                        bundle.putInt("qmenuMark", qmenuMark);
                        bundle.putInt("peMenuMark", peMenuMark);
                        bundle.putInt("emenuMark", emenuMark);
                        bundle.putInt("seqTMark", seqTMark);
                        startActivity(ThematiclearningActivity.class, bundle);

                    } else if (chargeMark == 2) {//收费


                        // With a charge, payMark 2 or payMark 1 opens the learning screen and
                        // payMark 0 opens the payment screen; any other payMark value does
                        // nothing.
                        if (payMark == 2) {
                            Bundle bundle = new Bundle();
                            bundle.putString("orgId", orgId);
                            bundle.putString("rolename", rolename);
                            bundle.putInt("stId", stId);
                            bundle.putString("orgName", orgName);
                            bundle.putString("adId", adId);
                            bundle.putString("iconUrl", iconUrl2);
                            bundle.putInt("position", position);
                            bundle.putInt("ihveMark", ihveMark);
                            bundle.putInt("tmenuMark", tmenuMark);
                            bundle.putInt("qmenuMark", qmenuMark);
                            bundle.putInt("peMenuMark", peMenuMark);
                            bundle.putInt("emenuMark", emenuMark);
                            bundle.putInt("seqTMark", seqTMark);
                            startActivity(ThematiclearningActivity.class, bundle);

                        } else {
                            if (payMark == 0) {
                                Bundle bundle = new Bundle();
                                bundle.putString("orgId", orgId);
                                bundle.putInt("stId", stId);
                                bundle.putInt("paytag", 2);
                                bundle.putFloat("price", price);

                                bundle.putString("stName", stName);
                                startActivity(NewPaymentActivity.class, bundle);
                            } else if (payMark == 1) {
                                //进入学习
                                Bundle bundle = new Bundle();
                                bundle.putString("orgId", orgId);
                                bundle.putString("rolename", rolename);
                                bundle.putInt("stId", stId);
                                bundle.putString("orgName", orgName);
                                bundle.putString("adId", adId);
                                bundle.putString("iconUrl", iconUrl2);
                                bundle.putInt("position", position);
                                bundle.putInt("ihveMark", ihveMark);
                                bundle.putInt("tmenuMark", tmenuMark);
                                bundle.putInt("qmenuMark", qmenuMark);
                                bundle.putInt("peMenuMark", peMenuMark);
                                bundle.putInt("emenuMark", emenuMark);
                                bundle.putInt("seqTMark", seqTMark);
                                startActivity(ThematiclearningActivity.class, bundle);
                            }
                        }


                    }
                }
            }
        });
    }

    /**
     * Sends the enrolment or payment request with this activity as the callback and tag 2, which
     * onSuccess and onError branch on. Both callers pass a price of 0.
     */
    private void initPayMent(String userId, String orgId, float price, String phoneSign, int stId) {
        new Login().getPayMentApp(userId, orgId, 2, stId, "APP", price, phoneSign, "YOUR_WX_APP_ID", AlltopicsActivity.this, 2);
    }

    //请求网络数据
    private void judgeData() {
        // The request is tagged with this activity so OkGo can find it by tag. A successful reply
        // replaces orgidlist with the parsed rows; a failure only reaches the default
        // StringCallback handling.
        OkGo.get("http://api.example:8000/wx/specTWhiteOrg")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        OrgIdBean orgIdBean = JSON.parseObject(s, OrgIdBean.class);
                        List<OrgIdBean.RowsBean> rows = orgIdBean.getRows();
                        orgidlist.clear();
                        orgidlist.addAll(rows);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }

    /**
     * Runs from onResume, so the list reloads every time the screen comes back, for example after
     * returning from payment. A missing int extra reads as 0 through Bundle.getInt.
     */
    @Override
    public void requestData() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        String adId = bundle.getString("adId");
        final String orgId = bundle.getString("orgId");
        String rolename = bundle.getString("rolename");
        String orgName = bundle.getString("orgName");//企业名称
        int orgMark = bundle.getInt("orgMark");//orgMark:企业状态(0:无效,1:有效,2:待审核,3:未通过审核）
        int ihveMark = bundle.getInt("ihveMark");

        // The extras are saved before the user check, so the click handler sees this launch's
        // organisation and role even when the list request is skipped.
        SharedPreferences alltopicshare = getSharedPreferences("AlltopicsActivity", MODE_PRIVATE);
        SharedPreferences.Editor edit = alltopicshare.edit();
        edit.putString("rolename", rolename);
        edit.putString("orgId", orgId);//企业id
        edit.putString("adId", adId);
        edit.putString("orgName", orgName);
        edit.putInt("orgMark", orgMark);
        edit.putInt("ihveMark", ihveMark);
        edit.commit();
        LoginUserBean.DataBean info = UserManger.getUserInfo().getData();
        // Without user data neither the list request nor judgeData is sent.
        if (info == null) {
            return;
        }
        String userId = info.getUserId();
        // The role decides which of the three flag arguments gets "1". Driver and vehicle owner
        // set the first, the organisation head sets the second, and manager or unit staff set the
        // third. Any other role string sends no list request, although judgeData still runs.
        if (rolename.equals("我是从业人员")) {
            new Login().getRolespecifiedlearn(adId, orgId, userId, "1", "", "", AlltopicsActivity.this, 1);

        } else if (rolename.equals("我是车主")) {
            new Login().getRolespecifiedlearn(adId, orgId, userId, "1", "", "", AlltopicsActivity.this, 1);

        } else if (rolename.equals("我是企业负责人")) {
            new Login().getRolespecifiedlearn(adId, orgId, userId, "", "1", "", AlltopicsActivity.this, 1);

        } else if (rolename.equals("我是企业管理人员") || rolename.equals("我是单位人员")) {
            new Login().getRolespecifiedlearn(adId, orgId, userId, "", "", "1", AlltopicsActivity.this, 1);


        }

        // Sent after the role request and independently of it, so its reply can arrive in either
        // order.
        judgeData();

    }

    @Override
    public void onSuccess(String data, Call call, Response response, int tag) {
        // Tag 1 is what requestData passes with the topic-list request.
        if (tag == 1) {
            SpecifiedLearnAllBean specifiedLearnAllBean = JSON.parseObject(data, SpecifiedLearnAllBean.class);
            final List<SpecifiedLearnAllBean.RowsBean> rows = specifiedLearnAllBean.getRows();
            // The shared list is cleared first, so an empty reply removes the topics shown
            // previously.
            slgvlist.clear();
            // When the reply is empty, any existing adapter is only notified, so it redraws from
            // the now-empty list, and the placeholder view is attached as the list's empty view.
            if (rows.size() == 0) {
                if (specifiedLearnGVAdapter != null) {
                    specifiedLearnGVAdapter.notifyDataSetChanged();
                }
                lv_alltopics.setEmptyView(empty_view);
                return;
            }

            slgvlist.addAll(rows);
            // Each non-empty reply builds a new adapter over the same slgvlist instance rather
            // than notifying the old one.
            specifiedLearnGVAdapter = new SpecifiedLearnGVAdapter(this, slgvlist, R.layout.alltopics_item_layout);
            lv_alltopics.setAdapter(specifiedLearnGVAdapter);
        } else if (tag == 2) {
            // Tag 2 is the initPayMent enrolment. On success the learning screen opens with the
            // topic saved in preferences by the click handler, because this callback has no access
            // to the tapped row.
            SharedPreferences alltopicshare = getSharedPreferences("AlltopicsActivity", MODE_PRIVATE);

            String orgId = alltopicshare.getString("orgId", "");
            String orgName = alltopicshare.getString("orgName", "");
            String rolename = alltopicshare.getString("rolename", "");
            String iconUrl = alltopicshare.getString("iconUrl", "");
            int stId1 = alltopicshare.getInt("stId", 0);
            String adId = alltopicshare.getString("adId", "");
            int position = alltopicshare.getInt("position", 0);
            final int ihveMark = alltopicshare.getInt("ihveMark", 0);
            int tmenuMark = alltopicshare.getInt("tmenuMark", 0);
            int qmenuMark = alltopicshare.getInt("qmenuMark", 0);
            int peMenuMark = alltopicshare.getInt("peMenuMark", 0);
            int emenuMark = alltopicshare.getInt("emenuMark", 0);
            int seqTMark = alltopicshare.getInt("seqTMark", 0);

            Bundle bundle = new Bundle();
            bundle.putString("orgId", orgId);
            bundle.putString("rolename", rolename);
            bundle.putInt("stId", stId1);
            bundle.putString("orgName", orgName);
            bundle.putString("adId", adId);
            bundle.putString("iconUrl", iconUrl);
            bundle.putInt("position", position);
            bundle.putInt("ihveMark", ihveMark);
            bundle.putInt("tmenuMark", tmenuMark);
            bundle.putInt("qmenuMark", qmenuMark);
            bundle.putInt("peMenuMark", peMenuMark);
            bundle.putInt("emenuMark", emenuMark);
            bundle.putInt("seqTMark", seqTMark);
            startActivity(ThematiclearningActivity.class, bundle);
        }
        // The base class handling runs after both tags have been handled.
        super.onSuccess(data, call, response, tag);
    }

    @Override
    public void onError(String data, Call call, Response response, int tag) {
        // For a failed enrolment, the error body is read as JSON and its msg is shown.
        if (tag == 2) {
            // The msg field is shown as-is in the notice dialog.
            String msg = AppJsonUtil.getString(data, "msg");
            TiShiDialog.Builder builder = new TiShiDialog.Builder(AlltopicsActivity.this);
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
        super.onError(data, call, response, tag);
    }

    /**
     * Draws one topic row: a role label, the topic icon, and a status text whose wording and
     * colour follow uschSn, chargeMark and payMark.
     */
    public class SpecifiedLearnGVAdapter extends CommonAdapter<SpecifiedLearnAllBean.RowsBean> {
        private final List<SpecifiedLearnAllBean.RowsBean> mList;
        private int index = -1;
        private Context context;

        /**
         * mList holds the same list object that is passed to the base adapter, so rows are read
         * straight from the activity's slgvlist.
         */
        public SpecifiedLearnGVAdapter(Context context, List<SpecifiedLearnAllBean.RowsBean> datas, int layoutId) {
            super(context, datas, layoutId);
            this.context = context;
            this.mList = datas;
        }

        @Override
        public void convert(ViewHolder holder, SpecifiedLearnAllBean.RowsBean rowsBean, int position) {
            ImageView iv_bg = holder.getView(R.id.img_alltop);
            TextView tv_name = holder.getView(R.id.tv_name);
            TextView tv_inside = holder.getView(R.id.tv_inside);
            String iconUrl = mList.get(position).getIconUrl();

            // The role is read from the preferences that requestData writes, so every row shows
            // the same label. A role string outside the four handled ones leaves the recycled
            // view's previous text in place.
            SharedPreferences alltopicshare = getSharedPreferences("AlltopicsActivity", MODE_PRIVATE);
            String rolename = alltopicshare.getString("rolename", "");
            if (rolename.equals("我是从业人员")) {
                tv_name.setText("驾驶员");
            } else if (rolename.equals("我是企业负责人")) {
                tv_name.setText("负责人");
            } else if (rolename.equals("我是企业管理人员") || rolename.equals("我是单位人员")) {
                tv_name.setText("安全员");
            } else if (rolename.equals("我是车主")) {
                tv_name.setText("车主");
            }

            // The image is loaded only when iconUrl is non-null, with no_data2 shown while it
            // loads. Note that this row uses getIconUrl, while the click handler saves
            // getIconUrl2.
            if (iconUrl != null) {
                Picasso.with(mContext).load(Uri.parse(iconUrl)).placeholder(R.mipmap.no_data2).into(iv_bg);
            }
            Integer uschSn = mList.get(position).getUschSn();
            Integer chargeMark = mList.get(position).getChargeMark();
            Integer payMark = mList.get(position).getPayMark();
            // Status rules: without uschSn, chargeMark 1 shows the blue enter text and chargeMark
            // 2 or 3 shows the red not-joined text. With uschSn, chargeMark 1, 2 or 3 always shows
            // blue enter, whatever payMark is. For example, uschSn 5 with chargeMark 2 and payMark
            // 0 shows enter.
            if (uschSn == null) {
                if (chargeMark == 1) {
                    tv_inside.setText("进入");
                    tv_inside.setTextColor(getResources().getColor(R.color.project_blue));

                } else if (chargeMark == 2) {//收费
                    tv_inside.setText("未参加");
                    tv_inside.setTextColor(getResources().getColor(R.color.project_redsecond));

                } else if (chargeMark == 3) {//免费
                    tv_inside.setText("未参加");
                    tv_inside.setTextColor(getResources().getColor(R.color.project_redsecond));

                }
            } else {
                if (chargeMark == 1) {//免费
                    tv_inside.setText("进入");
                    tv_inside.setTextColor(getResources().getColor(R.color.project_blue));

                } else if (chargeMark == 3) {//免费
                    tv_inside.setText("进入");
                    tv_inside.setTextColor(getResources().getColor(R.color.project_blue));
                } else if (chargeMark == 2) {//收费
                    if (payMark == 2) {
                        tv_inside.setText("进入");
                        tv_inside.setTextColor(getResources().getColor(R.color.project_blue));

                    } else {
                        tv_inside.setText("进入");
                        tv_inside.setTextColor(getResources().getColor(R.color.project_blue));

                    }


                }
            }

        }

    }

    @Override
    protected void onResume() {
        // The reload is placed after super.onResume, so the list refreshes whenever this screen
        // returns to the foreground.
        super.onResume();
        requestData();
    }

    @Override
    protected void onDestroy() {
        // Unregistering pairs with the registration in initData, so events stop reaching this
        // screen once it is destroyed.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the dialogs can be built directly here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        int type = event.getType();
        // Type 13 means the purchase succeeded. stName comes from preferences because the click
        // handler saved it before opening the payment screen.
        if (type == 13) {
            SharedPreferences alltopicshare = getSharedPreferences("AlltopicsActivity", MODE_PRIVATE);
            final String stName = alltopicshare.getString("stName", "");
            TiShiDialog.Builder builder = new TiShiDialog.Builder(AlltopicsActivity.this);
            builder.setMessage("你已成功购买 [专题学习]" + stName + "。");
            builder.setTitle("提示:");
            builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // After confirmation the learning screen is opened with extras rebuilt from
                    // the saved topic, in the same way as the tag-2 success path.
                    dialog.dismiss();
                    SharedPreferences alltopicshare = getSharedPreferences("AlltopicsActivity", MODE_PRIVATE);
                    String orgId = alltopicshare.getString("orgId", "");
                    String orgName = alltopicshare.getString("orgName", "");
                    String rolename = alltopicshare.getString("rolename", "");
                    String iconUrl = alltopicshare.getString("iconUrl", "");
                    int stId = alltopicshare.getInt("stId", 0);
                    String adId = alltopicshare.getString("adId", "");
                    int position = alltopicshare.getInt("position", 0);
                    int ihveMark = alltopicshare.getInt("ihveMark", 0);
                    int tmenuMark = alltopicshare.getInt("tmenuMark", 0);
                    int qmenuMark = alltopicshare.getInt("qmenuMark", 0);
                    int peMenuMark = alltopicshare.getInt("peMenuMark", 0);
                    int emenuMark = alltopicshare.getInt("emenuMark", 0);
                    int seqTMark = alltopicshare.getInt("seqTMark", 0);
                    Bundle bundle = new Bundle();
                    bundle.putString("orgId", orgId);
                    bundle.putString("rolename", rolename);
                    bundle.putInt("stId", stId);
                    bundle.putString("orgName", orgName);
                    bundle.putString("iconUrl", iconUrl);
                    bundle.putString("adId", adId);
                    bundle.putInt("position", position);
                    bundle.putInt("ihveMark", ihveMark);
                    bundle.putInt("tmenuMark", tmenuMark);
                    bundle.putInt("qmenuMark", qmenuMark);
                    bundle.putInt("peMenuMark", peMenuMark);
                    bundle.putInt("emenuMark", emenuMark);
                    bundle.putInt("seqTMark", seqTMark);
                    startActivity(ThematiclearningActivity.class, bundle);

                }
            });
            builder.create().show();

        } else if (type == 2) {
            TiShiDialog.Builder builder = new TiShiDialog.Builder(AlltopicsActivity.this);
            builder.setMessage("你购买失败");
            builder.setTitle("提示:");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();

        }

    }

    /**
     * Builds a device sign as "a" plus the first non-empty source: "imei" plus the device id,
     * otherwise "sn" plus the SIM serial, otherwise "id" plus the stored UUID. For example, device
     * id 123 gives "aimei123". Any exception, such as a SecurityException from the telephony
     * calls, falls back to "a" + "id" + UUID.
     */
    @SuppressLint("MissingPermission")
    public String getPhoneSign() {
        StringBuilder sb = new StringBuilder();
        sb.append("a");
        try {
            final TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
            final String tmDevice, tmSerial, androidId;
            tmDevice = tm.getDeviceId();
            if (!TextUtils.isEmpty(tmDevice)) {
                sb.append("imei");
                sb.append(tmDevice);
                return sb.toString();
            }
            tmSerial = tm.getSimSerialNumber();
            if (!TextUtils.isEmpty(tmSerial)) {
                sb.append("sn");
                sb.append(tmSerial);
                return sb.toString();
            }
            androidId = getUUID();
            if (!TextUtils.isEmpty(androidId)) {
                sb.append("id");
                sb.append(androidId);
                return sb.toString();
            }

        } catch (Exception e) {
            e.printStackTrace();
            sb.append("id");
            sb.append(getUUID());
            return sb.toString();
        }

        return sb.toString();
    }

    /**
     * Returns a random UUID that is created on first use and saved in the "uuid" preferences, so
     * later calls and later launches reuse the same value. commit makes sure it is stored before
     * the value is returned.
     */
    public String getUUID() {
        SharedPreferences mShare = getSharedPreferences("uuid", MODE_PRIVATE);
        if (mShare != null) {
            uuid = mShare.getString("uuid", "");
        }

        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            mShare.edit().putString("uuid", uuid).commit();
        }
        return uuid;
    }
}
