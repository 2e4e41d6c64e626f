/*
 * Builds the organisation bundle for the specified-learning tab from the logged-in user instead of
 * from fragment arguments. It scans the user's organisation list and copies name, id, minPer,
 * readInterval and Mark from the first entry whose mark is not 2. The base fragment then reads
 * that bundle in initData.
 */
package com.garsalix.drivertransportjs.fragment;

import android.os.Bundle;

import com.garsalix.drivertransportjs.bean.LoginUserBean;
import com.garsalix.drivertransportjs.utils.UserManger;

import java.util.List;

/**
 * 安全学习页的指定学习标签：没有参数，取用户所在的第一个企业（mark为2的除外）
 */
public class SpecifiedLearningFragment extends SpecifiedLearningHomeFragment {

    @Override
    protected Bundle orgArguments() {
        Bundle args = new Bundle();
        LoginUserBean.DataBean data = UserManger.getUserInfo().getData();
        // With no user data an empty bundle is returned. The base then shows a null organisation
        // name, and requestData stops at its own data check.
        if (data == null) {
            return args;
        }
        List<LoginUserBean.DataBean.CurUserOrgBean> curUserOrg = data.getCur_userOrg();
        // The first entry that qualifies wins. If the list is empty or every entry has mark 2, the
        // bundle stays empty.
        for (int i = 0; i < curUserOrg.size(); i++) {
            if (curUserOrg.get(i).getMark() != 2) {
                args.putString("orgName", curUserOrg.get(i).getOrgName());
                args.putString("orgId", curUserOrg.get(i).getOrgId());
                args.putInt("minPer", curUserOrg.get(i).getMinPer());
                args.putInt("readInterval", curUserOrg.get(i).getReadInterval());
                args.putInt("Mark", curUserOrg.get(i).getMark());
                break;
            }
        }
        return args;
    }
}
