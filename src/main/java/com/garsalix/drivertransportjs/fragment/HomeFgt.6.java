package com.garsalix.drivertransportjs.fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.adapter.PopWindowApt;
import com.garsalix.drivertransportjs.bean.LoginUserBean;
import com.garsalix.drivertransportjs.bean.OrgIdBean;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.UserManger;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class HomeFgt extends TwoBaseFgt {
    @Bind(R.id.tv_company)
    TextView tvcompany;

    private PopWindowApt popWindowApt;
    private PopupWindow mPopWindow;
    ArrayList<OrgIdBean.RowsBean> orgidlist = new ArrayList<>();

    @Override
    public void onResume() {
        super.onResume();
        // adId and orgId come from the "homefgt" file, which the company picker writes; userMark,
        // eeMark and the role name come from the separate "role" file.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("homefgt", Context.MODE_PRIVATE);
        String adId = sharedPreferences.getString("adId", "");
        String orgId = sharedPreferences.getString("orgId", "");
        SharedPreferences myData = getActivity().getSharedPreferences("role", Context.MODE_PRIVATE);
        int userMark = myData.getInt("userMark", 0);
        int eeMark = myData.getInt("eeMark", 0);
        // The role name is keyed per organization, so orgId "12" reads the key "name12".
        String roleName = myData.getString("name" + orgId, "");
        // With no organization chosen yet, neither the module list nor the notifications are
        // requested.
        if (orgId.equals("")) {
            return;
        } else {
            // userMark is passed into appModule's mark parameter.
            appModule(adId, userMark, eeMark, roleName);
            initnoficationdata(orgId);
        }
    }



    private void showPopupWindow() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.popwindow_layout, null);
        // Full-screen and focusable, so the popup takes touches and back presses until it is
        // dismissed.
        mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        ListView popListView = (ListView) view.findViewById(R.id.lv_company);
        popListView.setAdapter(popWindowApt);
        mPopWindow.showAtLocation(tvcompany, Gravity.CENTER, 0, 0);

        //选择公司  赋值账号
        popListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // If the adapter is missing, a tap does nothing and the popup stays open.
                if (popWindowApt != null) {
                    String orgName = ((LoginUserBean.DataBean.CurUserOrgBean) popWindowApt.getItem(position)).getOrgName();
                    String orgId = ((LoginUserBean.DataBean.CurUserOrgBean) popWindowApt.getItem(position)).getOrgId();
                    int eeMark = ((LoginUserBean.DataBean.CurUserOrgBean) popWindowApt.getItem(position)).getEeMark();
                    int mark = ((LoginUserBean.DataBean.CurUserOrgBean) popWindowApt.getItem(position)).getMark();
                    String adId = ((LoginUserBean.DataBean.CurUserOrgBean) popWindowApt.getItem(position)).getAdId();
                    int userMark = ((LoginUserBean.DataBean.CurUserOrgBean) popWindowApt.getItem(position)).getUserMark();
                    int orgMark = ((LoginUserBean.DataBean.CurUserOrgBean) popWindowApt.getItem(position)).getOrgMark();
                    int minPer = ((LoginUserBean.DataBean.CurUserOrgBean) popWindowApt.getItem(position)).getMinPer();
                    int gettSignMark = ((LoginUserBean.DataBean.CurUserOrgBean) popWindowApt.getItem(position)).gettSignMark();
                    int gettPhotoMark = ((LoginUserBean.DataBean.CurUserOrgBean) popWindowApt.getItem(position)).gettPhotoMark();
                    int pjtMinPer = ((LoginUserBean.DataBean.CurUserOrgBean) popWindowApt.getItem(position)).getPjtMinPer();
                    String forbidHour = ((LoginUserBean.DataBean.CurUserOrgBean) popWindowApt.getItem(position)).getForbidHour();
                    int headMark = ((LoginUserBean.DataBean.CurUserOrgBean) popWindowApt.getItem(position)).getHeadMark();
                    int faceRecgMark = ((LoginUserBean.DataBean.CurUserOrgBean) popWindowApt.getItem(position)).getFaceRecgMark();

                    int ihveMark = ((LoginUserBean.DataBean.CurUserOrgBean) popWindowApt.getItem(position)).getIhveMark();
                    int feeType = ((LoginUserBean.DataBean.CurUserOrgBean) popWindowApt.getItem(position)).getFeeType();
                    int voMark = ((LoginUserBean.DataBean.CurUserOrgBean) popWindowApt.getItem(position)).getVoMark();
                    int mtPeriodMark = ((LoginUserBean.DataBean.CurUserOrgBean) popWindowApt.getItem(position)).getMtPeriodMark();
                    int chNoMark = ((LoginUserBean.DataBean.CurUserOrgBean) popWindowApt.getItem(position)).getChNoMark();
                    int mtSeqMark = ((LoginUserBean.DataBean.CurUserOrgBean) popWindowApt.getItem(position)).getMtSeqMark();
                    int allowMuT = ((LoginUserBean.DataBean.CurUserOrgBean) popWindowApt.getItem(position)).getAllowMuT();

                    String channelId = ((LoginUserBean.DataBean.CurUserOrgBean) popWindowApt.getItem(position)).getChannelId();
                    int ftId = ((LoginUserBean.DataBean.CurUserOrgBean) popWindowApt.getItem(position)).getFtId();

                    // commit() writes synchronously, so the new organization is on disk before
                    // initroleData and initnoficationdata run below.
                    SharedPreferences.Editor edit = getActivity().getSharedPreferences("homefgt", Context.MODE_PRIVATE).edit();
                    edit.putInt("eeMark", eeMark);
                    edit.putString("orgId", orgId);
                    edit.putString("orgName", orgName);
                    edit.putInt("minPer", minPer);
                    edit.putInt("pjtMinPer", pjtMinPer);
                    edit.putInt("Mark", mark);
                    edit.putString("adId", adId);
                    edit.putString("forbidHour", forbidHour);
                    edit.putInt("userMark", userMark);
                    edit.putInt("orgMark", orgMark);
                    edit.putInt("signMark", gettSignMark);
                    edit.putInt("photoMark", gettPhotoMark);
                    // Stores the list position of the chosen row, not an organization id.
                    edit.putInt("orgIdlist", position);
                    edit.putInt("headMark", headMark);
                    edit.putInt("faceRecgMark", faceRecgMark);
                    edit.putString("channelId", channelId);
                    edit.putInt("ihveMark", ihveMark);
                    edit.putInt("feeType", feeType);
                    edit.putInt("voMark", voMark);
                    edit.putInt("mtPeriodMark", mtPeriodMark);
                    edit.putInt("chNoMark", chNoMark);
                    edit.putInt("mtSeqMark", mtSeqMark);
                    edit.putInt("allowMuT", allowMuT);
                    edit.putInt("ftId", ftId);
                    edit.commit();

                    // The three shared keys are removed and committed first, then rewritten and
                    // committed again.
                    SharedPreferences sharedPreferences = getActivity().getSharedPreferences("StaticData", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.remove("adId");
                    editor.remove("orgId");
                    editor.remove("orgName");
                    editor.commit();
                    editor.putString("adId", adId);
                    editor.putString("orgId", orgId);
                    editor.putString("orgName", orgName);
                    editor.commit();

                    // The popup is dismissed before the label is set and the reloads for the new
                    // organization start.
                    mPopWindow.dismiss();
                    tvcompany.setText(orgName);
                    // Only the fields passed here feed the role reload; the rest are read later
                    // from "homefgt".
                    initroleData(userMark, eeMark, adId, orgId, headMark, voMark);
                    initnoficationdata(orgId);
                }
            }
        });
    }

    //屏蔽菜单方法
    private void appModule(String adId, int mark, int eeMark, String roleName) {
        // The role name is saved under "rolename" before the module request, so it is already
        // stored when the response arrives.
        SharedPreferences sharedPreferences1 = getActivity().getSharedPreferences("homefgt", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences1.edit();
        editor.putString("rolename", roleName);
        editor.commit();
        // Request code 4 tells the module response apart from the other Login calls answered by
        // this fragment.
        new Login().getAppModule(adId, mark, eeMark, this, 4);
    }


    //    获取绑定账号
    private void useData() {
        LoginUserBean.DataBean dataBean = UserManger.getUserInfo().getData();
        if (dataBean == null) {
            return;
        }
        String userId = dataBean.getUserId();
        // Code 6 marks this response; ptruseData sends the same request with code 8 so its result
        // can be handled differently.
        new Login().getUseData(userId, 1, this, 6);
    }

    private void ptruseData() {
        LoginUserBean.DataBean dataBean = UserManger.getUserInfo().getData();
        if (dataBean == null) {
            return;
        }
        String userId = dataBean.getUserId();
        new Login().getUseData(userId, 1, this, 8);
    }

    @Override
    public void requestData() {
        // Without logged-in user data, only the module list is requested, with an empty adId and
        // zero marks.
        LoginUserBean.DataBean dataBean = UserManger.getUserInfo().getData();
        if (dataBean == null) {
            appModule("", 0, 0, "");
        } else {
            // Each call returns early on its own if the user data is missing.
            useData();
            useDatapop();
            usephoto();
            usefacephoto();
            judgeData();
        }
    }

    // Loads the organization list into orgidlist
    private void judgeData() {
        OkGo.get("http://transport.example:8000/wx/specTWhiteOrg")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String data, Call call, Response response) {
                        OrgIdBean orgIdBean = JSON.parseObject(data, OrgIdBean.class);
                        List<OrgIdBean.RowsBean> orgidList1 = orgIdBean.getRows();
                        // Clearing first stops rows from piling up when the list is loaded more
                        // than once.
                        orgidlist.clear();
                        orgidlist.addAll(orgidList1);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // On failure orgidlist keeps whatever the last successful load put there.
                        super.onError(call, response, e);
                    }
                });
    }

    private void usefacephoto() {
        LoginUserBean.DataBean dataBean = UserManger.getUserInfo().getData();
        if (dataBean == null) {
            return;
        }
        String userId = dataBean.getUserId();
        // Same user request as usephoto, sent with code 12 so its response goes to the face-photo
        // handling.
        new Login().getUser(userId, this, 12);

    }


    //请求HeadPhote
    private void usephoto() {
        LoginUserBean.DataBean dataBean = UserManger.getUserInfo().getData();
        if (dataBean == null) {
            return;
        }
        String userId = dataBean.getUserId();
        // Code 9 routes this response to the head-photo handling.
        new Login().getUser(userId, this, 9);

    }

    //获取绑定的上级账号
    private void useDatapop() {
        LoginUserBean.DataBean dataBean = UserManger.getUserInfo().getData();
        if (dataBean == null) {
            return;
        }
        String userId = dataBean.getUserId();
        // Same request as useData, with code 7 so the superior-account response is handled
        // separately.
        new Login().getUseData(userId, 1, this, 7);
    }


}
