package com.garsalix.drivertransportjs.fragment;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.SubActivity.DataStatisticsActivity;
import com.garsalix.drivertransportjs.SubActivity.EnterpriseAuditActivity;
import com.garsalix.drivertransportjs.SubActivity.GovernmentHiddenDangerStatisticsActivity;
import com.garsalix.drivertransportjs.SubActivity.IllegalLearningActivity;
import com.garsalix.drivertransportjs.SubActivity.ListhiddendangersActivity;
import com.garsalix.drivertransportjs.SubActivity.OnlineEducationActivity;
import com.garsalix.drivertransportjs.SubActivity.SectionInspectionActivity;
import com.garsalix.drivertransportjs.SubActivity.SubBusinessManagemenSafeLearnActivity;
import com.garsalix.drivertransportjs.SubActivity.SubCompanySafeLearnActivity;
import com.garsalix.drivertransportjs.SubActivity.SubLearnRecordActivity;
import com.garsalix.drivertransportjs.SubActivity.ThreeVehiclesActivity;
import com.garsalix.drivertransportjs.accident.training.AccidentTrainingActivity;
import com.garsalix.drivertransportjs.adapter.MaintSecondAdapter;
import com.garsalix.drivertransportjs.bean.LoginUserBean;
import com.garsalix.drivertransportjs.bean.SpecifiedLearnAllBean;
import com.garsalix.drivertransportjs.business.management.BussinessManagementActivity;
import com.garsalix.drivertransportjs.business.management.PersonnelManagementActivity;
import com.garsalix.drivertransportjs.business.management.UnitPersonnelManagementActivity;
import com.garsalix.drivertransportjs.header.WindmillHeader;
import com.garsalix.drivertransportjs.hidden.trouble.investigation.NewHiddentroubleinvestigationActivity;
import com.garsalix.drivertransportjs.learning.condition.CompanyLearningConditionActivity;
import com.garsalix.drivertransportjs.learning.condition.UnitLearningConditionActivity;
import com.garsalix.drivertransportjs.log.book.LogbookListActivity;
import com.garsalix.drivertransportjs.passenger.record.PassengerRecordActivity;
import com.garsalix.drivertransportjs.prejobtraining.SubPreJobTrainingActivity;
import com.garsalix.drivertransportjs.safelearn.SpecifiedLearningHomeActivity;
import com.garsalix.drivertransportjs.selfinspection.SelfinspectionListActivity;
import com.garsalix.drivertransportjs.selfinspection.query.SelfinspectionQueryActivity;
import com.garsalix.drivertransportjs.thematic.learning.NewPaymentActivity;
import com.garsalix.drivertransportjs.thematic.learning.ThematiclearningActivity;
import com.garsalix.drivertransportjs.utils.TiShiDialog;
import com.garsalix.drivertransportjs.utils.UserManger;
import com.garsalix.drivertransportjs.utils.Utils;
import com.garsalix.drivertransportjs.view.ShowGridView;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Home fragment with three grids (specified items, learning modules and maintenance modules) and a
 * pull-to-refresh frame. Every click re-reads the "homefgt" preferences and gates navigation on
 * the stored marks.
 */
public class HomeFgt extends TwoBaseFgt {
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.ptr_main)
    PtrClassicFrameLayout ptr_main;
    @Bind(R.id.specified_gv)
    ShowGridView specified_gv;
    @Bind(R.id.learn_gv)
    ShowGridView learn_gv;
    @Bind(R.id.maintenance_gv)
    ShowGridView maintenance_gv;
    @Bind(R.id.img_home12)
    TextView img_home12;

    /**
     * Items are looked up by click position, so each adapter must be attached to its grid before
     * the first tap.
     */
    private SpecifiedLearnGVAdapter specifiedLearnGVAdapter;
    private MaintAdapter maintAdapter;
    private MaintSecondAdapter maintAdapter1;
    /**
     * Counts pull-to-refresh reloads since this fragment was created. It is changed only in the
     * delayed refresh runnable.
     */
    private int ptrTimes = 0;

    /**
     * Only the size of this list is read in this class. Empty or not, it selects between two
     * blocking messages in the first learn module.
     */
    ArrayList<SpecifiedLearnAllBean.RowsBean> speciledList = new ArrayList<>();

    @Override
    public void initData() {
        // EventBus refuses a second registration of the same subscriber, so initData must run only
        // once per fragment instance unless the fragment is unregistered in between.
        EventBus.getDefault().register(this);
        // getUserInfo() itself is dereferenced without a check. Only getData() may be null, and
        // that is the guest case.
        LoginUserBean.DataBean data = UserManger.getUserInfo().getData();
        if (data != null) {
            String userName = data.getUserName();
            tv_name.setText("你好，" + userName);
            // img_home12 is shown only for a logged-in user and hidden for guests.
            img_home12.setVisibility(View.VISIBLE);
        } else {
            tv_name.setText("欢迎游客登陆");
            img_home12.setVisibility(View.GONE);
        }
        // The same header object is used as the header view and as the UI handler below, so it
        // receives pull progress to animate.
        WindmillHeader header = new WindmillHeader(getActivity());
        ImageLoadingListener imageLoadingListener = new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                ptr_main.refreshComplete();
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                ptr_main.refreshComplete();
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                ptr_main.refreshComplete();
            }
        };
        ptr_main.setHeaderView(header);
        // Without this registration the header would be shown but would not react to pull
        // progress.
        ptr_main.addPtrUIHandler(header);
        ptr_main.setPtrHandler(new PtrDefaultHandler() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The Handler is created inside the refresh callback, on the thread that delivers
                // it, and the reload runs there after a fixed 2000 ms, however long the pull took.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // refreshComplete is called only after both reload calls return. A call
                        // that throws would leave the header in its refreshing state.
                        ptruseData();
                        usefacephoto();
                        // ptrTimes is incremented before refreshComplete, so the count already
                        // includes this pull when the header closes.
                        ptrTimes += 1;
                        ptr_main.refreshComplete();
                    }
                }, 2000);
            }
        });
        specified_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The fast-click guard comes before the item lookup, so a rapid second tap cannot
                // start a second screen or a second payment call.
                if (Utils.isFastClicker()) return;
                int stId = specifiedLearnGVAdapter.getItem(position).getStId();
                int disableMark = specifiedLearnGVAdapter.getItem(position).getDisableMark();
                String disableDesc = specifiedLearnGVAdapter.getItem(position).getDisableDesc();
                String stName = specifiedLearnGVAdapter.getItem(position).getStName();
                float price = specifiedLearnGVAdapter.getItem(position).getPrice();
                // uschSn stays an Integer because null is a state of its own, tested below to
                // choose between the payment routes and the learning routes.
                Integer uschSn = specifiedLearnGVAdapter.getItem(position).getUschSn();
                String iconUrl2 = specifiedLearnGVAdapter.getItem(position).getIconUrl2();
                Integer chargeMark = specifiedLearnGVAdapter.getItem(position).getChargeMark();
                Integer payMark = specifiedLearnGVAdapter.getItem(position).getPayMark();
                Integer tmenuMark = specifiedLearnGVAdapter.getItem(position).getTmenuMark();
                Integer qmenuMark = specifiedLearnGVAdapter.getItem(position).getQmenuMark();
                Integer peMenuMark = specifiedLearnGVAdapter.getItem(position).getPeMenuMark();
                Integer emenuMark = specifiedLearnGVAdapter.getItem(position).getEmenuMark();
                int seqTMark = specifiedLearnGVAdapter.getItem(position).getSeqTMark();
                // Preferences are read on every click rather than cached, so values written to
                // "homefgt" after this fragment was set up take effect on the next tap.
                SharedPreferences homefgt = getActivity().getSharedPreferences("homefgt", Context.MODE_PRIVATE);
                String orgName = homefgt.getString("orgName", "");
                String adId = homefgt.getString("adId", "");
                // orgMark defaults to 0, which this grid treats as an invalid organisation. A user
                // whose organisation data was never stored is stopped here.
                int orgMark = homefgt.getInt("orgMark", 0);
                int ihveMark = homefgt.getInt("ihveMark", 0);
                String orgId = homefgt.getString("orgId", "");
                String rolename = homefgt.getString("rolename", "");

                // A disabled item is stopped before the organisation check and before any
                // preference is written, so tapping it never changes the stored stId, position or
                // menu marks.
                if (disableMark == 1) {// 1：禁用
                    // The disable description goes through Utils.removeHtmlTag before it is put
                    // into a plain TextView.
                    String  result = Utils.removeHtmlTag(disableDesc);
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    View v = View.inflate(getContext(), R.layout.diolog_learn_layout, null);
                    TextView message = v.findViewById(R.id.message);
                    TextView title = v.findViewById(R.id.title);
                    title.setVisibility(View.VISIBLE);
                    title.setText("温馨提示");
                    message.setText(result);

                    final TextView positiveButton = v.findViewById(R.id.positiveButton);
                    final TextView negativeButton = v.findViewById(R.id.negativeButton);
                    // The only visible button just dismisses the dialog. The negative button is
                    // hidden, so the dialog offers no way into the item.
                    positiveButton.setText("取消");
                    negativeButton.setVisibility(View.GONE);

                    final AlertDialog dialog = builder.create();
                    dialog.show();
                    // The content view is set on the window only after show(). AlertDialog builds
                    // its own layout while it is being shown, so a view installed before that
                    // point would be replaced by the default dialog frame.
                    dialog.getWindow().setContentView(v);
                    // A fully transparent background removes the default dialog frame, so only the
                    // inflated layout draws around the message.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
                    // Back and outside touches also dismiss, which is the same outcome as the
                    // visible button.
                    dialog.setCancelable(true);
                    positiveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                } else {
                    // Only orgMark 0, 2 and 3 stop this grid. Value 4 and anything else fall
                    // through, unlike the learn grid, which also stops 4. A missing orgMark reads
                    // as 0 and is stopped as invalid.
                    if (orgMark == 0) {
                        showTiShiDialog("您所在的企业" + orgName + "是无效状态，请联系管理员");
                        return;
                    } else if (orgMark == 2) {
                        showTiShiDialog("您所在的企业" + orgName + "是待审核状态，请联系管理员");
                        return;
                    } else if (orgMark == 3) {
                        showTiShiDialog("您所在的企业" + orgName + "是还未审核通过，请联系管理员");
                        return;
                    }
                    // Preferences are written only after the organisation gate passes. A blocked
                    // tap leaves the previous item's values in place.
                    SharedPreferences.Editor homefgtEdit = homefgt.edit();
                    homefgtEdit.putString("stName", stName);
                    homefgtEdit.putString("iconUrl", iconUrl2);
                    homefgtEdit.putInt("position", position);
                    homefgtEdit.putInt("stId", stId);
                    // putInt takes an int, so the Integer menu marks are unboxed here. The bean
                    // must supply all four or the click fails before any navigation.
                    homefgtEdit.putInt("tmenuMark", tmenuMark);
                    homefgtEdit.putInt("qmenuMark", qmenuMark);
                    homefgtEdit.putInt("peMenuMark", peMenuMark);
                    homefgtEdit.putInt("emenuMark", emenuMark);
                    homefgtEdit.putInt("seqTMark", seqTMark);
                    // commit() writes synchronously before the next screen starts, so any later
                    // reader of this file sees the tapped item's stName, stId and position rather
                    // than the previous item's.
                    homefgtEdit.commit();
                    // chargeMark is unboxed by each comparison, so it must be non-null on both
                    // sides of this branch. A chargeMark or payMark outside the values tested
                    // below opens nothing, but the preferences above have already been saved.
                    if (uschSn == null) {
                        // With no uschSn, chargeMark 1 and 3 both call initPayMent with amount 0f,
                        // and chargeMark 2 opens the payment screen with the item's price.
                        if (chargeMark == 1) {
                            // The user id is read straight from getData(), which initData shows
                            // can be null for a guest. This path therefore expects a logged-in
                            // user.
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            String phoneSign = getPhoneSign();
                            // Marks 1 and 3 pass identical arguments. Only the stId and orgId
                            // differ between items.
                            initPayMent(userId, orgId, 0f, phoneSign, stId);
                        }  else if (chargeMark == 3) {
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            String phoneSign = getPhoneSign();
                            initPayMent(userId, orgId, 0f, phoneSign, stId);
                        }else if (chargeMark == 2) {//购买
                            // paytag 1 and the bean's float price go to the payment screen
                            // unchanged. The learning screen is not opened on this path.
                            Bundle bundle = new Bundle();
                            bundle.putString("orgId", orgId);
                            bundle.putInt("stId", stId);
                            bundle.putInt("paytag", 1);
                            bundle.putFloat("price", price);
                            bundle.putString("stName", stName);
                            startActivity(NewPaymentActivity.class, bundle);
                        }
                    } else {
                        // With a uschSn present, chargeMark 1 and 3 open the learning screen
                        // directly, and chargeMark 2 first checks payMark.
                        if (chargeMark == 1) {
                            // This learning-screen bundle is built identically in four places. A
                            // key added or renamed here must be changed in every copy, or the
                            // screen receives different extras depending on the route.
                            Bundle bundle = new Bundle();
                            bundle.putString("orgId", orgId);
                            bundle.putInt("stId", stId);
                            bundle.putString("orgName", orgName);
                            bundle.putString("adId", adId);
                            bundle.putString("rolename", rolename);
                            bundle.putString("iconUrl", iconUrl2);
                            bundle.putInt("position", position);
                            bundle.putInt("ihveMark", ihveMark);
                            bundle.putInt("tmenuMark", tmenuMark);
                            bundle.putInt("qmenuMark", qmenuMark);
                            bundle.putInt("peMenuMark", peMenuMark);
                            bundle.putInt("emenuMark", emenuMark);
                            bundle.putInt("seqTMark", seqTMark);
                            startActivity(ThematiclearningActivity.class, bundle);
                        } else if (chargeMark == 3) {
                            Bundle bundle = new Bundle();
                            bundle.putString("orgId", orgId);
                            bundle.putInt("stId", stId);
                            bundle.putString("orgName", orgName);
                            bundle.putString("adId", adId);
                            bundle.putString("rolename", rolename);
                            bundle.putString("iconUrl", iconUrl2);
                            bundle.putInt("position", position);
                            bundle.putInt("ihveMark", ihveMark);
                            bundle.putInt("tmenuMark", tmenuMark);
                            bundle.putInt("qmenuMark", qmenuMark);
                            bundle.putInt("peMenuMark", peMenuMark);
                            bundle.putInt("emenuMark", emenuMark);
                            bundle.putInt("seqTMark", seqTMark);
                            startActivity(ThematiclearningActivity.class, bundle);
                        } else if (chargeMark == 2) {// 2 ：购买
                            // payMark 2 and 1 both open the learning screen. Only payMark 0 sends
                            // the user to payment, and any other payMark value opens nothing.
                            if (payMark == 2) {//已购买
                                Bundle bundle = new Bundle();
                                bundle.putString("orgId", orgId);
                                bundle.putInt("stId", stId);
                                bundle.putString("orgName", orgName);
                                bundle.putString("adId", adId);
                                bundle.putString("rolename", rolename);
                                bundle.putString("iconUrl", iconUrl2);
                                bundle.putInt("position", position);
                                bundle.putInt("ihveMark", ihveMark);
                                bundle.putInt("tmenuMark", tmenuMark);
                                bundle.putInt("qmenuMark", qmenuMark);
                                bundle.putInt("peMenuMark", peMenuMark);
                                bundle.putInt("emenuMark", emenuMark);
                                bundle.putInt("seqTMark", seqTMark);
                                startActivity(ThematiclearningActivity.class, bundle);
                            } else if (payMark == 0) {//未购买
                                Bundle bundle = new Bundle();
                                bundle.putString("orgId", orgId);
                                bundle.putInt("stId", stId);
                                bundle.putInt("paytag", 1);
                                bundle.putFloat("price", price);
                                bundle.putString("stName", stName);
                                startActivity(NewPaymentActivity.class, bundle);
                            } else if (payMark == 1) {
                                Bundle bundle = new Bundle();
                                bundle.putString("orgId", orgId);
                                bundle.putInt("stId", stId);
                                bundle.putString("orgName", orgName);
                                bundle.putString("adId", adId);
                                bundle.putString("rolename", rolename);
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
        learn_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int moduleId = maintAdapter.getItem(position).getModuleId();
                // Every value is read up front for each tap, even for modules that use only a few
                // of them. Missing keys read as 0 or as an empty string.
                SharedPreferences homefgt = getActivity().getSharedPreferences("homefgt", Context.MODE_PRIVATE);
                int orgMark = homefgt.getInt("orgMark", 0);
                String orgName = homefgt.getString("orgName", "");
                String orgId = homefgt.getString("orgId", "");
                String forbidHour = homefgt.getString("forbidHour", "");
                int minPer = homefgt.getInt("minPer", 0);
                int pjtMinPer = homefgt.getInt("pjtMinPer", 0);
                int readInterval = homefgt.getInt("readInterval", 0);
                int signMark = homefgt.getInt("signMark", 0);
                int photoMark = homefgt.getInt("photoMark", 0);
                String adId = homefgt.getString("adId", "");
                // Mark defaults to 0 in this listener, and 0 is the disabled value in the first
                // module. A user with no stored Mark is therefore stopped there with the disabled
                // message.
                int Mark = homefgt.getInt("Mark", 0);
                int feeType = homefgt.getInt("feeType", 0);
                int faceRecgMark = homefgt.getInt("faceRecgMark", 0);
                String personphotoUrl = homefgt.getString("personphotoUrl", "");
                int mtPeriodMark = homefgt.getInt("mtPeriodMark", 0);
                int chNoMark = homefgt.getInt("chNoMark", 0);
                int mtSeqMark = homefgt.getInt("mtSeqMark", 0);
                int allowMuT = homefgt.getInt("allowMuT", 0);
                String channelId = homefgt.getString("channelId", "");
                int ftId = homefgt.getInt("ftId", 0);
                // Gates for this module run in a fixed order: fast click, organisation status,
                // eeMark, Mark. After that, routing depends on Mark, feeType, mtPeriodMark,
                // chNoMark and faceRecgMark. Any value that none of the branches names, such as
                // feeType 0 or faceRecgMark 3, ends silently with no screen opened.
                if (moduleId == 20100001) {//专项培训
                    if (Utils.isFastClicker()) return;
                    // This organisation gate blocks 0, 2, 3 and 4. Value 1, and anything not
                    // listed, passes on.
                    if (orgMark == 0) {
                        showTiShiDialog("您所在的企业" + orgName + "是无效状态，请联系管理员");
                        return;
                    } else if (orgMark == 2) {
                        showTiShiDialog("您所在的企业" + orgName + "是待审核状态，请联系管理员");
                        return;
                    } else if (orgMark == 3) {
                        showTiShiDialog("您所在的企业" + orgName + "是还未审核通过，请联系管理员");
                        return;
                    } else if (orgMark == 4) {
                        showTiShiDialog("您" + orgName + "企业“余额”或者“学时”不足，请联系企业管理员");
                        return;
                    }
                    // eeMark defaults to 1, so a user with no stored flag passes as an employee.
                    int eeMark = homefgt.getInt("eeMark", 1); //从业人员标志 1:是  0:不是
                    if (eeMark != 1) {
                        showTiShiDialog("此功能仅供从业人员使用");
                        return;
                    }
                    // Mark 0, 2 and 4 stop here, each with its own message. Only 3 and 1 reach a
                    // training screen.
                    if (Mark == 0) {
                        showTiShiDialog("您已被企业管理员禁用,请联系企业管理员");
                        return;
                    } else if (Mark == 2) {
                        showTiShiDialog("无企业,请联系企业管理员");
                        return;
                    } else if (Mark == 4) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                        builder.setMessage("您暂不能参加安全培训，若有疑问请联系企业管理人员或者平台管理员（000-00000000）");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                        return;
                    } else if (Mark == 3) {
                        if (feeType == 1) {
                            TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                            builder.setMessage("您需要企业审核后才能继续使用，请联系企业管理人员或者平台管理员（000-00000000）");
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
                            // faceRecgMark 1 and 2 both require a stored personal photo. With an
                            // empty URL the photo popup is shown instead of the next screen, and
                            // the user has to tap the item again afterwards.
                            if ((faceRecgMark == 1) || (faceRecgMark == 2)) {
                                // An empty string is the only value treated as "no photo". The
                                // stored URL defaults to an empty string when the key is absent.
                                if (personphotoUrl.equals("")) {
                                    showTakePhotoPopupWindow();
                                    return;
                                } else {
                                    // Mark is forwarded as it was read, 3 on this path and 1 on
                                    // the paths below, so the same screen opens for both states
                                    // with the state attached.
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("minPer", minPer);
                                    bundle.putInt("readInterval", readInterval);
                                    bundle.putInt("signMark", signMark);
                                    bundle.putInt("Mark", Mark);
                                    bundle.putString("orgId", orgId);
                                    bundle.putString("forbidHour", forbidHour);
                                    bundle.putInt("photoMark", photoMark);
                                    bundle.putInt("faceRecgMark", faceRecgMark);
                                    bundle.putInt("feeType", feeType);
                                    bundle.putString("personphotoUrl", personphotoUrl);
                                    bundle.putString("orgName", orgName);
                                    bundle.putInt("mtSeqMark", mtSeqMark);
                                    bundle.putInt("allowMuT", allowMuT);
                                    startActivity(SpecifiedLearningHomeActivity.class, bundle);
                                }
                            } else if (faceRecgMark == 0) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("minPer", minPer);
                                bundle.putInt("readInterval", readInterval);
                                bundle.putInt("signMark", signMark);
                                bundle.putInt("Mark", Mark);
                                bundle.putString("orgId", orgId);
                                bundle.putString("forbidHour", forbidHour);
                                bundle.putInt("photoMark", photoMark);
                                bundle.putInt("faceRecgMark", 0);
                                bundle.putString("personphotoUrl", "");
                                bundle.putInt("feeType", feeType);
                                bundle.putString("orgName", orgName);
                                bundle.putInt("mtSeqMark", mtSeqMark);
                                bundle.putInt("allowMuT", allowMuT);
                                startActivity(SpecifiedLearningHomeActivity.class, bundle);
                            }
                        }
                    } else if (Mark == 1) {
                        // The size of speciledList only changes the wording of the blocking
                        // message. When the list is non-empty, the message also points to the
                        // special training item. The routes in both halves are otherwise
                        // identical.
                        if (speciledList.size() == 0) {
                            if (feeType == 1) {
                                // Under feeType 1, mtPeriodMark 0 together with chNoMark 0 is the
                                // only blocking combination. mtPeriodMark 1 skips the chNoMark
                                // check, and any other mtPeriodMark opens nothing.
                                if (mtPeriodMark == 0) {
                                    if (chNoMark == 0) {
                                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                                        builder.setMessage("您所在企业学时不足，暂不能进行“日常培训”");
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
                                        if ((faceRecgMark == 1) || (faceRecgMark == 2)) {
                                            if (personphotoUrl.equals("")) {
                                                showTakePhotoPopupWindow();
                                                return;
                                            } else {
                                                Bundle bundle = new Bundle();
                                                bundle.putInt("minPer", minPer);
                                                bundle.putInt("readInterval", readInterval);
                                                bundle.putInt("signMark", signMark);
                                                bundle.putInt("Mark", Mark);
                                                bundle.putString("orgId", orgId);
                                                bundle.putString("forbidHour", forbidHour);
                                                bundle.putInt("photoMark", photoMark);
                                                bundle.putInt("faceRecgMark", faceRecgMark);
                                                bundle.putInt("feeType", feeType);
                                                bundle.putString("personphotoUrl", personphotoUrl);
                                                bundle.putString("orgName", orgName);
                                                bundle.putInt("mtSeqMark", mtSeqMark);
                                                bundle.putInt("allowMuT", allowMuT);
                                                startActivity(SpecifiedLearningHomeActivity.class, bundle);
                                            }
                                        } else if (faceRecgMark == 0) {
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("minPer", minPer);
                                            bundle.putInt("readInterval", readInterval);
                                            bundle.putInt("signMark", signMark);
                                            bundle.putInt("Mark", Mark);
                                            bundle.putString("orgId", orgId);
                                            bundle.putString("forbidHour", forbidHour);
                                            bundle.putInt("photoMark", photoMark);
                                            bundle.putInt("faceRecgMark", 0);
                                            bundle.putString("personphotoUrl", "");
                                            bundle.putInt("feeType", feeType);
                                            bundle.putString("orgName", orgName);
                                            bundle.putInt("mtSeqMark", mtSeqMark);
                                            bundle.putInt("allowMuT", allowMuT);
                                            startActivity(SpecifiedLearningHomeActivity.class, bundle);
                                        }
                                    }
                                } else if (mtPeriodMark == 1) {
                                    if ((faceRecgMark == 1) || (faceRecgMark == 2)) {
                                        if (personphotoUrl.equals("")) {
                                            showTakePhotoPopupWindow();
                                            return;
                                        } else {
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("minPer", minPer);
                                            bundle.putInt("readInterval", readInterval);
                                            bundle.putInt("signMark", signMark);
                                            bundle.putInt("Mark", Mark);
                                            bundle.putString("orgId", orgId);
                                            bundle.putString("forbidHour", forbidHour);
                                            bundle.putInt("photoMark", photoMark);
                                            bundle.putInt("faceRecgMark", faceRecgMark);
                                            bundle.putInt("feeType", feeType);
                                            bundle.putString("personphotoUrl", personphotoUrl);
                                            bundle.putString("orgName", orgName);
                                            bundle.putInt("mtSeqMark", mtSeqMark);
                                            bundle.putInt("allowMuT", allowMuT);
                                            startActivity(SpecifiedLearningHomeActivity.class, bundle);
                                        }
                                    } else if (faceRecgMark == 0) {
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("minPer", minPer);
                                        bundle.putInt("readInterval", readInterval);
                                        bundle.putInt("signMark", signMark);
                                        bundle.putInt("Mark", Mark);
                                        bundle.putString("orgId", orgId);
                                        bundle.putString("forbidHour", forbidHour);
                                        bundle.putInt("photoMark", photoMark);
                                        bundle.putInt("faceRecgMark", 0);
                                        bundle.putString("personphotoUrl", "");
                                        bundle.putInt("feeType", feeType);
                                        bundle.putString("orgName", orgName);
                                        bundle.putInt("mtSeqMark", mtSeqMark);
                                        bundle.putInt("allowMuT", allowMuT);
                                        startActivity(SpecifiedLearningHomeActivity.class, bundle);
                                    }
                                }
                            } else if (feeType == 2) {
                                if ((faceRecgMark == 1) || (faceRecgMark == 2)) {
                                    if (personphotoUrl.equals("")) {
                                        showTakePhotoPopupWindow();
                                        return;
                                    } else {
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("minPer", minPer);
                                        bundle.putInt("readInterval", readInterval);
                                        bundle.putInt("signMark", signMark);
                                        bundle.putInt("Mark", Mark);
                                        bundle.putString("orgId", orgId);
                                        bundle.putString("forbidHour", forbidHour);
                                        bundle.putInt("photoMark", photoMark);
                                        bundle.putInt("faceRecgMark", faceRecgMark);
                                        bundle.putInt("feeType", feeType);
                                        bundle.putString("personphotoUrl", personphotoUrl);
                                        bundle.putString("orgName", orgName);
                                        bundle.putInt("mtSeqMark", mtSeqMark);
                                        bundle.putInt("allowMuT", allowMuT);
                                        startActivity(SpecifiedLearningHomeActivity.class, bundle);
                                    }
                                } else if (faceRecgMark == 0) {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("minPer", minPer);
                                    bundle.putInt("readInterval", readInterval);
                                    bundle.putInt("signMark", signMark);
                                    bundle.putInt("Mark", Mark);
                                    bundle.putString("orgId", orgId);
                                    bundle.putString("forbidHour", forbidHour);
                                    bundle.putInt("photoMark", photoMark);
                                    bundle.putInt("faceRecgMark", 0);
                                    bundle.putString("personphotoUrl", "");
                                    bundle.putInt("feeType", feeType);
                                    bundle.putString("orgName", orgName);
                                    bundle.putInt("mtSeqMark", mtSeqMark);
                                    bundle.putInt("allowMuT", allowMuT);
                                    startActivity(SpecifiedLearningHomeActivity.class, bundle);
                                }
                            }
                        } else {
                            // This half mirrors the empty-list half above. Only the message at the
                            // blocking step differs, so a routing change must be made in both
                            // halves.
                            if (feeType == 1) {
                                if (mtPeriodMark == 0) {
                                    if (chNoMark == 0) {
                                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                                        builder.setMessage("您所在企业学时不足，暂不能进行“日常培训”；若只参加专项培训请点击“2019年从业人员专项培训”");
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
                                        if ((faceRecgMark == 1) || (faceRecgMark == 2)) {
                                            if (personphotoUrl.equals("")) {
                                                showTakePhotoPopupWindow();
                                                return;
                                            } else {
                                                Bundle bundle = new Bundle();
                                                bundle.putInt("minPer", minPer);
                                                bundle.putInt("readInterval", readInterval);
                                                bundle.putInt("signMark", signMark);
                                                bundle.putInt("Mark", Mark);
                                                bundle.putString("orgId", orgId);
                                                bundle.putString("forbidHour", forbidHour);
                                                bundle.putInt("photoMark", photoMark);
                                                bundle.putInt("faceRecgMark", faceRecgMark);
                                                bundle.putInt("feeType", feeType);
                                                bundle.putString("personphotoUrl", personphotoUrl);
                                                bundle.putString("orgName", orgName);
                                                bundle.putInt("mtSeqMark", mtSeqMark);
                                                bundle.putInt("allowMuT", allowMuT);
                                                startActivity(SpecifiedLearningHomeActivity.class, bundle);
                                            }
                                        } else if (faceRecgMark == 0) {
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("minPer", minPer);
                                            bundle.putInt("readInterval", readInterval);
                                            bundle.putInt("signMark", signMark);
                                            bundle.putInt("Mark", Mark);
                                            bundle.putString("orgId", orgId);
                                            bundle.putString("forbidHour", forbidHour);
                                            bundle.putInt("photoMark", photoMark);
                                            bundle.putInt("faceRecgMark", 0);
                                            bundle.putString("personphotoUrl", "");
                                            bundle.putInt("feeType", feeType);
                                            bundle.putString("orgName", orgName);
                                            bundle.putInt("mtSeqMark", mtSeqMark);
                                            bundle.putInt("allowMuT", allowMuT);
                                            startActivity(SpecifiedLearningHomeActivity.class, bundle);
                                        }
                                    }
                                } else if (mtPeriodMark == 1) {
                                    if ((faceRecgMark == 1) || (faceRecgMark == 2)) {
                                        if (personphotoUrl.equals("")) {
                                            showTakePhotoPopupWindow();
                                            return;
                                        } else {
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("minPer", minPer);
                                            bundle.putInt("readInterval", readInterval);
                                            bundle.putInt("signMark", signMark);
                                            bundle.putInt("Mark", Mark);
                                            bundle.putString("orgId", orgId);
                                            bundle.putString("forbidHour", forbidHour);
                                            bundle.putInt("photoMark", photoMark);
                                            bundle.putInt("faceRecgMark", faceRecgMark);
                                            bundle.putInt("feeType", feeType);
                                            bundle.putString("personphotoUrl", personphotoUrl);
                                            bundle.putString("orgName", orgName);
                                            bundle.putInt("mtSeqMark", mtSeqMark);
                                            bundle.putInt("allowMuT", allowMuT);
                                            startActivity(SpecifiedLearningHomeActivity.class, bundle);
                                        }
                                    } else if (faceRecgMark == 0) {
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("minPer", minPer);
                                        bundle.putInt("readInterval", readInterval);
                                        bundle.putInt("signMark", signMark);
                                        bundle.putInt("Mark", Mark);
                                        bundle.putString("orgId", orgId);
                                        bundle.putString("forbidHour", forbidHour);
                                        bundle.putInt("photoMark", photoMark);
                                        bundle.putInt("faceRecgMark", 0);
                                        bundle.putString("personphotoUrl", "");
                                        bundle.putInt("feeType", feeType);
                                        bundle.putString("orgName", orgName);
                                        bundle.putInt("mtSeqMark", mtSeqMark);
                                        bundle.putInt("allowMuT", allowMuT);
                                        startActivity(SpecifiedLearningHomeActivity.class, bundle);
                                    }
                                }
                            } else if (feeType == 2) {
                                if ((faceRecgMark == 1) || (faceRecgMark == 2)) {
                                    if (personphotoUrl.equals("")) {
                                        showTakePhotoPopupWindow();
                                        return;
                                    } else {
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("minPer", minPer);
                                        bundle.putInt("readInterval", readInterval);
                                        bundle.putInt("signMark", signMark);
                                        bundle.putInt("Mark", Mark);
                                        bundle.putString("orgId", orgId);
                                        bundle.putString("forbidHour", forbidHour);
                                        bundle.putInt("photoMark", photoMark);
                                        bundle.putInt("faceRecgMark", faceRecgMark);
                                        bundle.putInt("feeType", feeType);
                                        bundle.putString("personphotoUrl", personphotoUrl);
                                        bundle.putString("orgName", orgName);
                                        bundle.putInt("mtSeqMark", mtSeqMark);
                                        bundle.putInt("allowMuT", allowMuT);
                                        startActivity(SpecifiedLearningHomeActivity.class, bundle);
                                    }
                                } else if (faceRecgMark == 0) {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("minPer", minPer);
                                    bundle.putInt("readInterval", readInterval);
                                    bundle.putInt("signMark", signMark);
                                    bundle.putInt("Mark", Mark);
                                    bundle.putString("orgId", orgId);
                                    bundle.putString("forbidHour", forbidHour);
                                    bundle.putInt("photoMark", photoMark);
                                    bundle.putInt("faceRecgMark", 0);
                                    bundle.putString("personphotoUrl", "");
                                    bundle.putInt("feeType", feeType);
                                    bundle.putString("orgName", orgName);
                                    bundle.putInt("mtSeqMark", mtSeqMark);
                                    bundle.putInt("allowMuT", allowMuT);
                                    startActivity(SpecifiedLearningHomeActivity.class, bundle);
                                }
                            }
                        }
                    }

                } else if (moduleId == 20100002) {
                    // This module checks only organisation status. It has no eeMark gate, no Mark
                    // gate and no face check.
                    if (Utils.isFastClicker()) return;
                    if (orgMark == 0) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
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
                    } else if (orgMark == 2) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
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
                    } else if (orgMark == 3) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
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
                    } else if (orgMark == 4) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                        builder.setMessage("您" + orgName + "企业“余额”或者“学时”不足，请联系企业管理员");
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
                    // Both minPer and pjtMinPer go to the record screen, together with the sign
                    // and photo marks read above.
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("orgName", orgName);
                    bundle1.putString("orgId", orgId);
                    bundle1.putInt("minPer", minPer);
                    bundle1.putInt("pjtMinPer", pjtMinPer);
                    bundle1.putInt("signMark", signMark);
                    bundle1.putInt("photoMark", photoMark);
                    startActivity(SubLearnRecordActivity.class, bundle1);
                } else if (moduleId == 20100003) {//任前培训

                    // Order for this module: organisation status, then eeMark, then Mark1, then
                    // the face check. Its screen receives pjtMinPer rather than minPer.
                    if (Utils.isFastClicker()) return;
                    if (orgMark == 0) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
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
                    } else if (orgMark == 2) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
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
                    } else if (orgMark == 3) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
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
                    } else if (orgMark == 4) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                        builder.setMessage("您" + orgName + "企业“余额”或者“学时”不足，请联系企业管理员");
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
                    // The file is read again instead of reusing homefgt. The default of 1 matches
                    // the first module's eeMark.
                    int eeMark1 = getActivity().getSharedPreferences("homefgt", Context.MODE_PRIVATE).getInt("eeMark", 1); //从业人员标志 1:是  0:不是
                    if (eeMark1 != 1) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                        builder.setMessage("此功能仅供从业人员使用");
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
                    // Mark is read again here with a default of 1, not the 0 used above. When the
                    // key is absent, this module lets the user through, while the first module
                    // stops the same user as disabled.
                    int Mark1 = getActivity().getSharedPreferences("homefgt", Context.MODE_PRIVATE).getInt("Mark", 1);
                    if (Mark1 == 0) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                        builder.setMessage("您已被企业管理员禁用,请联系企业管理员");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                        return;
                    } else if (Mark1 == 2) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                        builder.setMessage("无企业,请联系企业管理员");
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
                        if ((faceRecgMark == 1) || (faceRecgMark == 2)) {
                            if (personphotoUrl.equals("")) {
                                showTakePhotoPopupWindow();
                                return;
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putString("orgId", orgId);
                                bundle.putString("forbidHour", forbidHour);
                                bundle.putInt("pjtMinPer", pjtMinPer);
                                // Mark1 is forwarded rather than the Mark read at the top, so the
                                // screen sees the value read with the default of 1.
                                bundle.putInt("Mark", Mark1);
                                bundle.putInt("faceRecgMark", faceRecgMark);
                                bundle.putString("personphotoUrl", personphotoUrl);
                                bundle.putInt("signMark", signMark);
                                startActivity(SubPreJobTrainingActivity.class, bundle);
                            }
                        } else if (faceRecgMark == 0) {
                            Bundle bundle = new Bundle();
                            bundle.putString("orgId", orgId);
                            bundle.putString("forbidHour", forbidHour);
                            bundle.putInt("pjtMinPer", pjtMinPer);
                            bundle.putInt("Mark", Mark1);
                            bundle.putInt("faceRecgMark", 0);
                            bundle.putString("personphotoUrl", "");
                            bundle.putInt("signMark", signMark);
                            startActivity(SubPreJobTrainingActivity.class, bundle);
                        }
                    }

                } else if (moduleId == 20100004) {//在线教育
                    // This module applies the organisation and Mark1 gates but no eeMark gate, so
                    // non-employees can reach it.
                    if (Utils.isFastClicker()) return;
                    if (orgMark == 0) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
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
                    } else if (orgMark == 2) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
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
                    } else if (orgMark == 3) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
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
                    } else if (orgMark == 4) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                        builder.setMessage("您" + orgName + "企业“余额”或者“学时”不足，请联系企业管理员");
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
                    int Mark1 = getActivity().getSharedPreferences("homefgt", Context.MODE_PRIVATE).getInt("Mark", 1);
                    if (Mark1 == 0) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                        builder.setMessage("您已被企业管理员禁用,请联系企业管理员");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                        return;
                    } else if (Mark1 == 2) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                        builder.setMessage("无企业,请联系企业管理员");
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
                        // The face rule is the same as in the training modules. With recognition 1
                        // or 2 and no photo, the popup replaces the screen.
                        if ((faceRecgMark == 1) || (faceRecgMark == 2)) {
                            if (personphotoUrl.equals("")) {
                                showTakePhotoPopupWindow();
                                return;
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putString("orgName", orgName);
                                bundle.putString("orgId", orgId);
                                bundle.putInt("Mark", Mark1);
                                bundle.putInt("faceRecgMark", faceRecgMark);
                                bundle.putString("personphotoUrl", personphotoUrl);
                                startActivity(OnlineEducationActivity.class, bundle);
                            }
                        } else if (faceRecgMark == 0) {
                            Bundle bundle = new Bundle();
                            bundle.putString("orgName", orgName);
                            bundle.putString("orgId", orgId);
                            bundle.putInt("Mark", Mark1);
                            bundle.putInt("faceRecgMark", 0);
                            bundle.putString("personphotoUrl", "");
                            startActivity(OnlineEducationActivity.class, bundle);
                        }
                    }

                } else if (moduleId == 20100005) {//数据统计
                    // Only organisation status is checked before the statistics screen opens.
                    // User-level marks play no part here.
                    if (Utils.isFastClicker()) return;
                    if (orgMark == 0) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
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
                    } else if (orgMark == 2) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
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
                    } else if (orgMark == 3) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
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
                    } else if (orgMark == 4) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                        builder.setMessage("您" + orgName + "企业“余额”或者“学时”不足，请联系企业管理员");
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
                    Bundle bundle = new Bundle();
                    bundle.putString("orgName", orgName);
                    bundle.putString("orgId", orgId);
                    startActivity(DataStatisticsActivity.class, bundle);
                } else if (moduleId == 20100006) {
                    // This module checks organisation status and Mark1, then passes ftId, which
                    // defaults to 0 when it was never stored.
                    if (Utils.isFastClicker()) return;
                    if (orgMark == 0) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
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
                    } else if (orgMark == 2) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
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
                    } else if (orgMark == 3) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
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
                    } else if (orgMark == 4) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                        builder.setMessage("您" + orgName + "企业“余额”或者“学时”不足，请联系企业管理员");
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
                    int Mark1 = getActivity().getSharedPreferences("homefgt", Context.MODE_PRIVATE).getInt("Mark", 1);
                    if (Mark1 == 0) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                        builder.setMessage("您已被企业管理员禁用,请联系企业管理员");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                        return;
                    } else if (Mark1 == 2) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                        builder.setMessage("无企业,请联系企业管理员");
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
                    Bundle bundle = new Bundle();
                    bundle.putInt("readInterval", readInterval);
                    bundle.putInt("Mark", Mark1);
                    bundle.putString("orgId", orgId);
                    bundle.putInt("ftId", ftId);
                    bundle.putString("adId", adId);
                    bundle.putInt("photoMark", photoMark);
                    startActivity(SubBusinessManagemenSafeLearnActivity.class, bundle);
                } else if (moduleId == 20100007) {
                    // This module checks organisation status and Mark1, with no eeMark gate and no
                    // face check.
                    if (Utils.isFastClicker()) return;
                    if (orgMark == 0) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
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
                    } else if (orgMark == 2) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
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
                    } else if (orgMark == 3) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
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
                    } else if (orgMark == 4) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                        builder.setMessage("您" + orgName + "企业“余额”或者“学时”不足，请联系企业管理员");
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
                    int Mark1 = getActivity().getSharedPreferences("homefgt", Context.MODE_PRIVATE).getInt("Mark", 1);
                    if (Mark1 == 0) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                        builder.setMessage("您已被企业管理员禁用,请联系企业管理员");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                        return;
                    } else if (Mark1 == 2) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                        builder.setMessage("无企业,请联系企业管理员");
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
                    Bundle bundle = new Bundle();
                    bundle.putInt("minPer", minPer);
                    bundle.putInt("readInterval", readInterval);
                    bundle.putInt("Mark", Mark1);
                    bundle.putString("orgId", orgId);
                    bundle.putString("adId", adId);
                    bundle.putString("orgName", orgName);
                    startActivity(SubCompanySafeLearnActivity.class, bundle);
                } else if (moduleId == 20100008) {
                    // Only organisation status is checked. The audit screen gets adId, orgId and
                    // minPer.
                    if (Utils.isFastClicker()) return;
                    if (orgMark == 0) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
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
                    } else if (orgMark == 2) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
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
                    } else if (orgMark == 3) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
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
                    } else if (orgMark == 4) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                        builder.setMessage("您" + orgName + "企业“余额”或者“学时”不足，请联系企业管理员");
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
                    Bundle bundle = new Bundle();
                    bundle.putString("adId", adId);
                    bundle.putString("orgId", orgId);
                    bundle.putInt("minPer", minPer);
                    startActivity(EnterpriseAuditActivity.class, bundle);
                } else if (moduleId == 20100009) {
                    // This module uses the same three gates as the pre-job module (organisation
                    // status, eeMark, Mark1) but has no face check afterwards.
                    if (Utils.isFastClicker()) return;
                    if (orgMark == 0) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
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
                    } else if (orgMark == 2) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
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
                    } else if (orgMark == 3) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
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
                    } else if (orgMark == 4) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                        builder.setMessage("您" + orgName + "企业“余额”或者“学时”不足，请联系企业管理员");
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
                    int eeMark1 = getActivity().getSharedPreferences("homefgt", Context.MODE_PRIVATE).getInt("eeMark", 1); //从业人员标志 1:是  0:不是
                    if (eeMark1 != 1) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                        builder.setMessage("此功能仅供从业人员使用");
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
                    int Mark1 = getActivity().getSharedPreferences("homefgt", Context.MODE_PRIVATE).getInt("Mark", 1);
                    if (Mark1 == 0) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                        builder.setMessage("您已被企业管理员禁用,请联系企业管理员");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                        return;
                    } else if (Mark1 == 2) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                        builder.setMessage("无企业,请联系企业管理员");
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
                    Bundle bundle = new Bundle();
                    bundle.putString("orgId", orgId);
                    bundle.putString("adId", adId);
                    bundle.putString("orgName", orgName);
                    // The jumpType string is a fixed value sent with every launch from this grid.
                    // The receiving side compares text, so the exact spelling matters.
                    bundle.putString("jumpType", "homeFgt");
                    startActivity(IllegalLearningActivity.class, bundle);
                } else if (moduleId == 20100012) {//事故警示教育
                    // Apart from the fast-click guard, this module has no gate at all. It opens
                    // even when the organisation is invalid or the user is disabled.
                    if (Utils.isFastClicker()) return;
                    Bundle bundle = new Bundle();
                    bundle.putString("orgId", orgId);
                    bundle.putString("orgName", orgName);
                    startActivity(AccidentTrainingActivity.class, bundle);
                } else if (moduleId == 20100013) {//学习条件
                    // Only organisation status is checked. The screen gets adId and channelId, not
                    // orgId.
                    if (Utils.isFastClicker()) return;
                    if (orgMark == 0) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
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
                    } else if (orgMark == 2) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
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
                    } else if (orgMark == 3) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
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
                    } else if (orgMark == 4) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                        builder.setMessage("您" + orgName + "企业“余额”或者“学时”不足，请联系企业管理员");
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
                    Bundle bundle = new Bundle();
                    bundle.putString("adId", adId);
                    bundle.putString("channelId", channelId);
                    startActivity(UnitLearningConditionActivity.class, bundle);
                } else if (moduleId == 20100014) {//学习情况
                    // Only organisation status is checked. The screen gets orgId and channelId.
                    if (Utils.isFastClicker()) return;
                    if (orgMark == 0) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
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
                    } else if (orgMark == 2) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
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
                    } else if (orgMark == 3) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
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
                    } else if (orgMark == 4) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                        builder.setMessage("您" + orgName + "企业“余额”或者“学时”不足，请联系企业管理员");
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
                    Bundle bundle = new Bundle();
                    bundle.putString("orgId", orgId);
                    bundle.putString("channelId", channelId);
                    startActivity(CompanyLearningConditionActivity.class, bundle);
                } else if (moduleId == 20100015) {//自查自检
                    // Only organisation status is checked before the self-inspection list opens.
                    if (Utils.isFastClicker()) return;
                    if (orgMark == 0) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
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
                    } else if (orgMark == 2) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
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
                    } else if (orgMark == 3) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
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
                    } else if (orgMark == 4) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                        builder.setMessage("您" + orgName + "企业“余额”或者“学时”不足，请联系企业管理员");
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
                    Bundle bundle = new Bundle();
                    bundle.putString("orgId", orgId);
                    bundle.putString("channelId", channelId);
                    startActivity(SelfinspectionListActivity.class, bundle);
                } else if (moduleId == 20100016) {//查询
                    // Only organisation status is checked. The query screen gets orgId, adId and
                    // orgName.
                    if (Utils.isFastClicker()) return;
                    if (orgMark == 0) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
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
                    } else if (orgMark == 2) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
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
                    } else if (orgMark == 3) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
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
                    } else if (orgMark == 4) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                        builder.setMessage("您" + orgName + "企业“余额”或者“学时”不足，请联系企业管理员");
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
                    Bundle bundle = new Bundle();
                    bundle.putString("orgId", orgId);
                    bundle.putString("adId", adId);
                    bundle.putString("orgName", orgName);
                    startActivity(SelfinspectionQueryActivity.class, bundle);
                }
            }
        });
        // This listener has no fast-click guard and runs no status check itself. orgMark and
        // orgName are handed to openActivity for every case except the two plate-number cases.
        maintenance_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                SharedPreferences homefgt = getActivity().getSharedPreferences("homefgt", Context.MODE_PRIVATE);
                int orgMark = homefgt.getInt("orgMark", 0);
                String orgName = homefgt.getString("orgName", "");
                String orgId = homefgt.getString("orgId", "");
                String adId = homefgt.getString("adId", "");
                String channelId = homefgt.getString("channelId", "");
                int faceRecgMark = homefgt.getInt("faceRecgMark", 0);
                String personphotoUrl = homefgt.getString("personphotoUrl", "");


                // This grid uses maintAdapter1, while learn_gv uses maintAdapter. Positions are
                // looked up in the adapter of the grid that was tapped.
                int moduleId = maintAdapter1.getItem(position).getModuleId();
                // One bundle holding orgId and orgName is built before the switch and shared by
                // every openActivity case. The two plate-number cases ignore it and take the
                // values directly.
                Bundle bundle = new Bundle();
                bundle.putString("orgId", orgId);
                bundle.putString("orgName", orgName);
                // A moduleId not listed here opens nothing and shows no message.
                switch (moduleId) {
                    case 20200001:
                        openActivity(orgMark, orgName, ThreeVehiclesActivity.class, bundle);
                        break;
                    case 20200002:
                        openActivity(orgMark, orgName, SectionInspectionActivity.class, bundle);
                        break;
                    case 20200003:
                        openActivity(orgMark, orgName, ListhiddendangersActivity.class, bundle);
                        break;
                    case 20200004:
                        plateNumber(orgId, orgName);
                        break;
                    case 20200005:
                        plateNumbermaintenance(orgId, orgName);
                        break;
                    // 20200006 and 20200007 open the same activity with the same bundle, and so do
                    // 20200008 and 20200010. Callers cannot tell these ids apart.
                    case 20200006:
                        openActivity(orgMark, orgName, GovernmentHiddenDangerStatisticsActivity.class, bundle);
                        break;
                    case 20200007:
                        openActivity(orgMark, orgName, GovernmentHiddenDangerStatisticsActivity.class, bundle);
                        break;
                    case 20200008:
                        openActivity(orgMark, orgName, LogbookListActivity.class, bundle);
                        break;
                    case 20200009:
                        openActivity(orgMark, orgName, NewHiddentroubleinvestigationActivity.class, bundle);
                        break;
                    case 20200010:
                        openActivity(orgMark, orgName, LogbookListActivity.class, bundle);
                        break;
                    case 20200011:
                        openActivity(orgMark, orgName, BussinessManagementActivity.class, bundle);
                        break;
                    case 20200012:
                        openActivity(orgMark, orgName, UnitPersonnelManagementActivity.class, bundle);
                        break;
                    case 20200013:
                        openActivity(orgMark, orgName, PersonnelManagementActivity.class, bundle);
                        break;
                    case 20200014:
                        openActivity(orgMark, orgName, PassengerRecordActivity.class, bundle);
                        break;
                }
            }
        });
    }

}
