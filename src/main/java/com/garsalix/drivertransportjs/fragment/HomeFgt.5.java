package com.garsalix.drivertransportjs.fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.adapter.PopWindowRoleApt;
import com.garsalix.drivertransportjs.bean.RoleNameBean;
import java.util.ArrayList;

/**
 * 主界面
 */
public class HomeFgt extends TwoBaseFgt {
    /**
     * Roles offered in the switch popup. Each branch clears and refills it, and entry 0 is the
     * default role. The same list object goes to every new adapter.
     */
    ArrayList<RoleNameBean> roleList = new ArrayList<RoleNameBean>();
    /**
     * Recreated on every call; its item count decides whether the arrow is shown.
     */
    private PopWindowRoleApt popWindowRoleApt;

    /**
     * Assigned by Butter Knife when the view is bound; it stays null before that.
     */
    @Bind(R.id.tv_role)
    TextView tv_role;
    /**
     * Arrow beside the role label, hidden whenever only one role exists.
     */
    @Bind(R.id.img_role)
    ImageView img_role;


    /**
     * Rebuilds the role switcher for the current user from four flags and saves the chosen role in
     * the "role" preferences. The list order sets the default: entry 0 is used when nothing is
     * stored for this user yet. userMark 1 matches any eeMark. userMark 2 and 3 need eeMark 0 or
     * 1, and leaderMark and driverMark of 0 or 1. userMark 0 needs driverMark 0 or 1. Call it only
     * while the fragment is attached, because getActivity() is null otherwise, and only after the
     * views are bound.
     */
    private void initroleData(int userMark, int eeMark, final String keyRead, final String userId, final int leaderMark, final int driverMark) {
        // The "homefgt" preferences supply only the organisation id checked below.
        SharedPreferences homesp = getActivity().getSharedPreferences("homefgt", Context.MODE_PRIVATE);//构建一个SP。
        final String orgId = homesp.getString("orgId", "");
        // getString returns "" when no orgId was saved, and that counts as no organisation. The
        // early return comes before roleList is cleared or anything is written, so the previous
        // roles, label and arrow stay as they were.
        if (orgId.equals("")) {
            return;
        }

        if (userMark == 1) {//单位人员
            roleList.clear();
            // Each label text is shown on screen, stored as the user's choice, and compared
            // against literals in every branch below. If a wording changes here but not in those
            // literals, saved choices no longer match.
            roleList.add(new RoleNameBean("我是单位人员"));
            final String nameb = roleList.get(0).getName();
            tv_role.setText(nameb);
            SharedPreferences rolesp = getActivity().getSharedPreferences("role", Context.MODE_PRIVATE);//构建一个SP。
            SharedPreferences.Editor edit = rolesp.edit();
            // The name key is per user: userId "42" gives "name42". userMark and eeMark are not
            // keyed by user, so they hold whatever the last call wrote for any user. A single-role
            // user always has the name overwritten, so a choice saved under a different set of
            // roles is dropped.
            edit.putString("name" + userId, nameb);
            edit.putInt("userMark", userMark);
            edit.putInt("eeMark", eeMark);
            // commit() writes the values synchronously before appModule runs, unlike apply().
            edit.commit();//提交修改。

            // appModule receives the name of the role now shown. keyRead is passed through
            // unchanged.
            appModule(keyRead, userMark, eeMark, nameb);

            popWindowRoleApt = new PopWindowRoleApt(getContext(), roleList, R.layout.popwindow_item_layout);
            // The arrow only hints that the popup has other roles, so it is hidden when there is
            // just one. INVISIBLE rather than GONE keeps its space in the layout, so the label
            // does not shift.
            if (popWindowRoleApt.getCount() == 1) {
                img_role.setVisibility(View.INVISIBLE);
            } else {
                img_role.setVisibility(View.VISIBLE);
            }
        } else if (userMark == 2 && eeMark == 0) {
            if (leaderMark == 0) {//不是企业负责人
                if (driverMark == 0) {//不是车主
                    roleList.clear();
                    roleList.add(new RoleNameBean("我是企业管理人员"));
                    final String nameb = roleList.get(0).getName();

                    SharedPreferences rolesp = getActivity().getSharedPreferences("role", Context.MODE_PRIVATE);//构建一个SP。
                    SharedPreferences.Editor edit = rolesp.edit();
                    edit.putString("name" + userId, nameb);
                    edit.putInt("userMark", userMark);
                    edit.putInt("eeMark", eeMark);
                    edit.commit();//提交修改。

                    appModule(keyRead, userMark, eeMark, nameb);

                    tv_role.setText(nameb);

                    popWindowRoleApt = new PopWindowRoleApt(getContext(), roleList, R.layout.popwindow_item_layout);
                    if (popWindowRoleApt.getCount() == 1) {
                        img_role.setVisibility(View.INVISIBLE);
                    } else {
                        img_role.setVisibility(View.VISIBLE);
                    }
                } else if (driverMark == 1) {//是车主
                    roleList.clear();
                    roleList.add(new RoleNameBean("我是企业管理人员"));
                    roleList.add(new RoleNameBean("我是车主"));
                    final String nameb = roleList.get(0).getName();

                    SharedPreferences rolesp = getActivity().getSharedPreferences("role", Context.MODE_PRIVATE);//构建一个SP。
                    String name = rolesp.getString("name" + userId, "");
                    SharedPreferences.Editor edit = rolesp.edit();
                    // First call for this user: the default is stored and shown.
                    if (name.equals("")) {
                        // The literal 2 equals userMark in this branch; it is written as a
                        // constant to match the userMark 3 branches.
                        edit.putInt("userMark", 2);
                        edit.putInt("eeMark", eeMark);
                        edit.putString("name" + userId, nameb);
                        edit.commit();//提交修改。
                        appModule(keyRead, userMark, eeMark, nameb);

                        tv_role.setText(nameb);
                    } else if (name.equals(nameb)) {
                        edit.putInt("userMark", 2);
                        edit.putInt("eeMark", eeMark);
                        edit.commit();//提交修改。
                        // name equals nameb here, so passing either makes no difference.
                        appModule(keyRead, userMark, eeMark, name);

                        tv_role.setText(nameb);
                    } else {
                        edit.putInt("userMark", 2);
                        edit.putInt("eeMark", 3);
                        edit.commit();//提交修改。
                        appModule(keyRead, userMark, 3, name);

                        tv_role.setText("我是车主");
                    }

                    popWindowRoleApt = new PopWindowRoleApt(getContext(), roleList, R.layout.popwindow_item_layout);
                    if (popWindowRoleApt.getCount() == 1) {
                        img_role.setVisibility(View.INVISIBLE);
                    } else {
                        img_role.setVisibility(View.VISIBLE);
                    }
                }
            } else if (leaderMark == 1) {//是企业负责人
                if (driverMark == 0) {//不是车主
                    roleList.clear();
                    roleList.add(new RoleNameBean("我是企业管理人员"));
                    roleList.add(new RoleNameBean("我是企业负责人"));
                    final String nameb = roleList.get(0).getName();

                    SharedPreferences rolesp = getActivity().getSharedPreferences("role", Context.MODE_PRIVATE);//构建一个SP。
                    String name = rolesp.getString("name" + userId, "");
                    SharedPreferences.Editor edit = rolesp.edit();

                    // Same order of checks in every multi-role list: nothing stored, then the
                    // default, then the other labels one by one.
                    if (name.equals("")) {
                        edit.putInt("userMark", 2);
                        edit.putInt("eeMark", eeMark);
                        edit.putString("name" + userId, nameb);
                        edit.commit();//提交修改。
                        appModule(keyRead, userMark, eeMark, nameb);
                        tv_role.setText(nameb);
                    } else if (name.equals(nameb)) {
                        edit.putInt("userMark", 2);
                        edit.putInt("eeMark", eeMark);
                        edit.commit();//提交修改。
                        appModule(keyRead, userMark, eeMark, name);
                        tv_role.setText(nameb);
                    } else if (name.equals("我是企业负责人")) {
                        edit.putInt("userMark", 2);
                        edit.putInt("eeMark", eeMark);
                        edit.commit();//提交修改。
                        appModule(keyRead, userMark, eeMark, name);
                        tv_role.setText("我是企业负责人");
                    } else if (nameb.equals("我是企业管理人员")) {
                        edit.putString("name" + userId, nameb);
                        edit.putInt("userMark", userMark);
                        edit.putInt("eeMark", eeMark);
                        edit.commit();//提交修改。
                        appModule(keyRead, userMark, eeMark, nameb);

                        tv_role.setText(nameb);
                    } else if (nameb.equals("我是企业负责人")) {
                        edit.putString("name" + userId, nameb);
                        edit.putInt("userMark", userMark);
                        edit.putInt("eeMark", eeMark);
                        edit.commit();//提交修改。
                        appModule(keyRead, userMark, eeMark, nameb);

                        tv_role.setText("我是企业负责人");
                    }
                    popWindowRoleApt = new PopWindowRoleApt(getContext(), roleList, R.layout.popwindow_item_layout);
                    if (popWindowRoleApt.getCount() == 1) {
                        img_role.setVisibility(View.INVISIBLE);
                    } else {
                        img_role.setVisibility(View.VISIBLE);
                    }
                } else if (driverMark == 1) {//是车主
                    // Leader and owner together: four-role lists follow this same pattern with the
                    // practitioner label added.
                    roleList.clear();
                    roleList.add(new RoleNameBean("我是企业管理人员"));
                    roleList.add(new RoleNameBean("我是企业负责人"));
                    roleList.add(new RoleNameBean("我是车主"));
                    final String nameb = roleList.get(0).getName();

                    SharedPreferences rolesp = getActivity().getSharedPreferences("role", Context.MODE_PRIVATE);//构建一个SP。
                    String name = rolesp.getString("name" + userId, "");
                    SharedPreferences.Editor edit = rolesp.edit();

                    // Three roles: manager and leader both keep eeMark 0, and only the owner
                    // choice switches it to 3.
                    if (name.equals("")) {
                        edit.putInt("userMark", 2);
                        edit.putInt("eeMark", eeMark);
                        edit.putString("name" + userId, nameb);
                        edit.commit();//提交修改。
                        appModule(keyRead, userMark, eeMark, nameb);

                        tv_role.setText(nameb);
                    } else if (name.equals(nameb)) {
                        edit.putInt("userMark", 2);
                        edit.putInt("eeMark", eeMark);
                        edit.commit();//提交修改。
                        appModule(keyRead, userMark, eeMark, name);
                        tv_role.setText(nameb);
                    } else if (name.equals("我是企业负责人")) {
                        edit.putInt("userMark", 2);
                        edit.putInt("eeMark", eeMark);
                        edit.commit();//提交修改。
                        appModule(keyRead, userMark, eeMark, name);
                        tv_role.setText("我是企业负责人");
                    } else if (name.equals("我是车主")) {
                        edit.putInt("userMark", 2);
                        edit.putInt("eeMark", 3);
                        edit.commit();//提交修改。
                        appModule(keyRead, userMark, 3, name);

                        tv_role.setText("我是车主");
                    }

                    popWindowRoleApt = new PopWindowRoleApt(getContext(), roleList, R.layout.popwindow_item_layout);
                    if (popWindowRoleApt.getCount() == 1) {
                        img_role.setVisibility(View.INVISIBLE);
                    } else {
                        img_role.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else if (userMark == 3 && eeMark == 0) {
            // userMark 3 is never stored or passed on: every branch from here writes and sends 2
            // instead. This method only ever writes 0, 1 or 2 to "userMark".
            if (leaderMark == 0) {//不是企业负责人
                if (driverMark == 0) {//不是车主
                    roleList.clear();
                    roleList.add(new RoleNameBean("我是企业管理人员"));
                    final String nameb = roleList.get(0).getName();

                    SharedPreferences rolesp = getActivity().getSharedPreferences("role", Context.MODE_PRIVATE);//构建一个SP。
                    SharedPreferences.Editor edit = rolesp.edit();
                    edit.putString("name" + userId, nameb);
                    edit.putInt("userMark", 2);
                    edit.putInt("eeMark", eeMark);
                    edit.commit();//提交修改。
                    // The single-manager case still sends userMark 2 to appModule, not the 3 it
                    // received.
                    appModule(keyRead, 2, eeMark, nameb);

                    tv_role.setText(nameb);

                    popWindowRoleApt = new PopWindowRoleApt(getContext(), roleList, R.layout.popwindow_item_layout);
                    if (popWindowRoleApt.getCount() == 1) {
                        img_role.setVisibility(View.INVISIBLE);
                    } else {
                        img_role.setVisibility(View.VISIBLE);
                    }
                } else if (driverMark == 1) {//是车主
                    roleList.clear();
                    roleList.add(new RoleNameBean("我是企业管理人员"));
                    roleList.add(new RoleNameBean("我是车主"));
                    final String nameb = roleList.get(0).getName();

                    SharedPreferences rolesp = getActivity().getSharedPreferences("role", Context.MODE_PRIVATE);//构建一个SP。
                    String name = rolesp.getString("name" + userId, "");
                    SharedPreferences.Editor edit = rolesp.edit();
                    if (name.equals("")) {
                        edit.putInt("userMark", 2);
                        edit.putInt("eeMark", eeMark);
                        edit.putString("name" + userId, nameb);
                        edit.commit();//提交修改。
                        appModule(keyRead, 2, eeMark, nameb);

                        tv_role.setText(nameb);
                    } else if (name.equals(nameb)) {
                        edit.putInt("userMark", 2);
                        edit.putInt("eeMark", eeMark);
                        edit.commit();//提交修改。
                        appModule(keyRead, 2, eeMark, name);

                        tv_role.setText(nameb);
                    } else {
                        // As in the userMark 2 list, any non-default stored name is treated as the
                        // owner choice, with userMark 2 and eeMark 3.
                        edit.putInt("userMark", 2);
                        edit.putInt("eeMark", 3);
                        edit.commit();//提交修改。
                        appModule(keyRead, 2, 3, name);
                        tv_role.setText("我是车主");
                    }

                    popWindowRoleApt = new PopWindowRoleApt(getContext(), roleList, R.layout.popwindow_item_layout);
                    if (popWindowRoleApt.getCount() == 1) {
                        img_role.setVisibility(View.INVISIBLE);
                    } else {
                        img_role.setVisibility(View.VISIBLE);
                    }
                }
            } else if (leaderMark == 1) {//是企业负责人
                if (driverMark == 0) {//不是车主
                    roleList.clear();
                    roleList.add(new RoleNameBean("我是企业管理人员"));
                    roleList.add(new RoleNameBean("我是企业负责人"));
                    final String nameb = roleList.get(0).getName();

                    SharedPreferences rolesp = getActivity().getSharedPreferences("role", Context.MODE_PRIVATE);//构建一个SP。
                    String name = rolesp.getString("name" + userId, "");
                    SharedPreferences.Editor edit = rolesp.edit();

                    if (name.equals("")) {
                        edit.putInt("userMark", 2);
                        edit.putInt("eeMark", eeMark);
                        edit.putString("name" + userId, nameb);
                        edit.commit();//提交修改。
                        appModule(keyRead, 2, eeMark, nameb);
                        tv_role.setText(nameb);
                    } else if (name.equals(nameb)) {
                        edit.putInt("userMark", 2);
                        edit.putInt("eeMark", eeMark);
                        edit.commit();//提交修改。
                        appModule(keyRead, 2, eeMark, name);
                        tv_role.setText(nameb);
                    } else if (name.equals("我是企业负责人")) {
                        edit.putInt("userMark", 2);
                        edit.putInt("eeMark", eeMark);
                        edit.commit();//提交修改。
                        appModule(keyRead, 2, eeMark, name);
                        tv_role.setText("我是企业负责人");
                    } else if (nameb.equals("我是企业管理人员")) {
                        edit.putString("name" + userId, nameb);
                        edit.putInt("userMark", 2);
                        edit.putInt("eeMark", eeMark);
                        edit.commit();//提交修改。
                        appModule(keyRead, 2, eeMark, nameb);

                        tv_role.setText(nameb);
                    } else if (nameb.equals("我是企业负责人")) {
                        edit.putString("name" + userId, nameb);
                        edit.putInt("userMark", 2);
                        edit.putInt("eeMark", eeMark);
                        edit.commit();//提交修改。
                        appModule(keyRead, 2, eeMark, nameb);

                        tv_role.setText("我是企业负责人");
                    }
                    popWindowRoleApt = new PopWindowRoleApt(getContext(), roleList, R.layout.popwindow_item_layout);
                    if (popWindowRoleApt.getCount() == 1) {
                        img_role.setVisibility(View.INVISIBLE);
                    } else {
                        img_role.setVisibility(View.VISIBLE);
                    }
                } else if (driverMark == 1) {//是车主
                    roleList.clear();
                    roleList.add(new RoleNameBean("我是企业管理人员"));
                    roleList.add(new RoleNameBean("我是企业负责人"));
                    roleList.add(new RoleNameBean("我是车主"));
                    final String nameb = roleList.get(0).getName();

                    SharedPreferences rolesp = getActivity().getSharedPreferences("role", Context.MODE_PRIVATE);//构建一个SP。
                    String name = rolesp.getString("name" + userId, "");
                    SharedPreferences.Editor edit = rolesp.edit();

                    if (name.equals("")) {
                        edit.putInt("userMark", 2);
                        edit.putInt("eeMark", eeMark);
                        edit.putString("name" + userId, nameb);
                        edit.commit();//提交修改。
                        appModule(keyRead, 2, eeMark, nameb);
                        tv_role.setText(nameb);
                    } else if (name.equals(nameb)) {
                        edit.putInt("userMark", 2);
                        edit.putInt("eeMark", eeMark);
                        edit.commit();//提交修改。
                        appModule(keyRead, 2, eeMark, name);
                        tv_role.setText(nameb);
                    } else if (name.equals("我是企业负责人")) {
                        edit.putInt("userMark", 2);
                        edit.putInt("eeMark", eeMark);
                        edit.commit();//提交修改。
                        appModule(keyRead, 2, eeMark, name);
                        tv_role.setText("我是企业负责人");
                    } else if (name.equals("我是车主")) {
                        edit.putInt("userMark", 2);
                        edit.putInt("eeMark", 3);
                        edit.commit();//提交修改。
                        appModule(keyRead, 2, 3, name);
                        tv_role.setText("我是车主");
                    }

                    popWindowRoleApt = new PopWindowRoleApt(getContext(), roleList, R.layout.popwindow_item_layout);
                    if (popWindowRoleApt.getCount() == 1) {
                        img_role.setVisibility(View.INVISIBLE);
                    } else {
                        img_role.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else if (userMark == 2 && eeMark == 1) {
            // eeMark arrives as 1 here but is rewritten according to the chosen role: eeMark - 1 =
            // 0 for manager and leader, the unchanged 1 for practitioner, and 3 for owner. This
            // keeps the stored eeMark consistent with the eeMark 0 branches above.
            if (leaderMark == 0) {//不是企业负责人
                if (driverMark == 0) {//不是车主
                    roleList.clear();
                    roleList.add(new RoleNameBean("我是企业管理人员"));
                    roleList.add(new RoleNameBean("我是从业人员"));
                    final String nameb = roleList.get(0).getName();

                    SharedPreferences rolesp = getActivity().getSharedPreferences("role", Context.MODE_PRIVATE);//构建一个SP。
                    String name = rolesp.getString("name" + userId, "");
                    SharedPreferences.Editor edit = rolesp.edit();

                    if (name.equals("")) {
                        edit.putInt("userMark", userMark);
                        // eeMark is always 1 in this branch, so eeMark - 1 stores 0 for the
                        // manager view.
                        edit.putInt("eeMark", eeMark - 1);
                        edit.putString("name" + userId, nameb);
                        edit.commit();//提交修改。
                        appModule(keyRead, userMark, eeMark - 1, nameb);
                        tv_role.setText(nameb);
                    } else if (name.equals(nameb)) {
                        edit.putInt("userMark", userMark);
                        edit.putInt("eeMark", eeMark - 1);
                        edit.commit();//提交修改。
                        appModule(keyRead, userMark, eeMark - 1, name);
                        tv_role.setText(nameb);
                    } else if (name.equals("我是从业人员")) {
                        edit.putInt("userMark", userMark);
                        edit.putInt("eeMark", eeMark);
                        edit.commit();//提交修改。
                        appModule(keyRead, userMark, eeMark, name);
                        tv_role.setText("我是从业人员");
                    } else if (nameb.equals("我是企业管理人员")) {
                        edit.putString("name" + userId, nameb);
                        edit.putInt("userMark", userMark);
                        edit.putInt("eeMark", eeMark - 1);
                        edit.commit();//提交修改。
                        appModule(keyRead, userMark, eeMark - 1, nameb);

                        tv_role.setText(nameb);
                    } else if (nameb.equals("我是从业人员")) {
                        edit.putString("name" + userId, nameb);
                        edit.putInt("userMark", userMark);
                        edit.putInt("eeMark", eeMark);
                        edit.commit();//提交修改。
                        appModule(keyRead, userMark, eeMark, nameb);

                        tv_role.setText("我是从业人员");
                    }

                    popWindowRoleApt = new PopWindowRoleApt(getContext(), roleList, R.layout.popwindow_item_layout);
                    if (popWindowRoleApt.getCount() == 1) {
                        img_role.setVisibility(View.INVISIBLE);
                    } else {
                        img_role.setVisibility(View.VISIBLE);
                    }
                } else if (driverMark == 1) {//是车主
                    roleList.clear();
                    roleList.add(new RoleNameBean("我是企业管理人员"));
                    roleList.add(new RoleNameBean("我是从业人员"));
                    roleList.add(new RoleNameBean("我是车主"));
                    final String nameb = roleList.get(0).getName();

                    SharedPreferences rolesp = getActivity().getSharedPreferences("role", Context.MODE_PRIVATE);//构建一个SP。
                    String name = rolesp.getString("name" + userId, "");
                    SharedPreferences.Editor edit = rolesp.edit();

                    if (name.equals("")) {
                        edit.putInt("userMark", userMark);
                        edit.putInt("eeMark", eeMark - 1);
                        edit.putString("name" + userId, nameb);
                        edit.commit();//提交修改。
                        appModule(keyRead, userMark, eeMark - 1, nameb);

                        tv_role.setText(nameb);
                    } else if (name.equals(nameb)) {
                        edit.putInt("userMark", userMark);
                        edit.putInt("eeMark", eeMark - 1);
                        edit.commit();//提交修改。
                        appModule(keyRead, userMark, eeMark - 1, name);
                        tv_role.setText(nameb);
                    } else if (name.equals("我是从业人员")) {
                        edit.putInt("userMark", userMark);
                        edit.putInt("eeMark", eeMark);
                        edit.commit();//提交修改。
                        appModule(keyRead, userMark, eeMark, name);
                        tv_role.setText("我是从业人员");
                    } else if (name.equals("我是车主")) {
                        edit.putInt("userMark", userMark);
                        edit.putInt("eeMark", 3);
                        edit.commit();//提交修改。
                        appModule(keyRead, userMark, 3, name);

                        tv_role.setText("我是车主");
                    }

                    popWindowRoleApt = new PopWindowRoleApt(getContext(), roleList, R.layout.popwindow_item_layout);
                    if (popWindowRoleApt.getCount() == 1) {
                        img_role.setVisibility(View.INVISIBLE);
                    } else {
                        img_role.setVisibility(View.VISIBLE);
                    }
                }
            } else if (leaderMark == 1) {//是企业负责人
                if (driverMark == 0) {//不是车主
                    roleList.clear();
                    roleList.add(new RoleNameBean("我是企业管理人员"));
                    roleList.add(new RoleNameBean("我是从业人员"));
                    roleList.add(new RoleNameBean("我是企业负责人"));
                    final String nameb = roleList.get(0).getName();

                    SharedPreferences rolesp = getActivity().getSharedPreferences("role", Context.MODE_PRIVATE);//构建一个SP。
                    String name = rolesp.getString("name" + userId, "");
                    SharedPreferences.Editor edit = rolesp.edit();


                    if (name.equals("")) {
                        edit.putInt("userMark", userMark);
                        edit.putInt("eeMark", eeMark - 1);
                        edit.putString("name" + userId, nameb);
                        edit.commit();//提交修改。
                        appModule(keyRead, userMark, eeMark - 1, nameb);
                        tv_role.setText(nameb);
                    } else if (name.equals(nameb)) {
                        edit.putInt("userMark", userMark);
                        edit.putInt("eeMark", eeMark - 1);
                        edit.commit();//提交修改。
                        appModule(keyRead, userMark, eeMark - 1, name);
                        tv_role.setText(nameb);
                    } else if (name.equals("我是从业人员")) {
                        edit.putInt("userMark", userMark);
                        edit.putInt("eeMark", eeMark);
                        edit.commit();//提交修改。
                        appModule(keyRead, userMark, eeMark, name);
                        tv_role.setText("我是从业人员");
                    } else if (name.equals("我是企业负责人")) {
                        edit.putInt("userMark", userMark);
                        edit.putInt("eeMark", eeMark - 1);
                        edit.commit();//提交修改。
                        appModule(keyRead, userMark, eeMark - 1, name);
                        tv_role.setText("我是企业负责人");
                    } else if (nameb.equals("我是企业管理人员")) {
                        edit.putString("name" + userId, nameb);
                        edit.putInt("userMark", 2);
                        edit.putInt("eeMark", eeMark - 1);
                        edit.commit();//提交修改。
                        appModule(keyRead, 2, eeMark - 1, nameb);

                        tv_role.setText(nameb);
                    } else if (nameb.equals("我是从业人员")) {
                        edit.putString("name" + userId, nameb);
                        edit.putInt("userMark", 2);
                        edit.putInt("eeMark", eeMark);
                        edit.commit();//提交修改。
                        appModule(keyRead, 2, eeMark, nameb);

                        tv_role.setText(nameb);
                    } else if (nameb.equals("我是企业负责人")) {
                        edit.putString("name" + userId, nameb);
                        edit.putInt("userMark", 2);
                        edit.putInt("eeMark", eeMark - 1);
                        edit.commit();//提交修改。
                        appModule(keyRead, 2, eeMark - 1, nameb);

                        tv_role.setText("我是企业负责人");
                    }

                    popWindowRoleApt = new PopWindowRoleApt(getContext(), roleList, R.layout.popwindow_item_layout);
                    if (popWindowRoleApt.getCount() == 1) {
                        img_role.setVisibility(View.INVISIBLE);
                    } else {
                        img_role.setVisibility(View.VISIBLE);
                    }
                } else if (driverMark == 1) {//是车主
                    roleList.clear();
                    roleList.add(new RoleNameBean("我是企业管理人员"));
                    roleList.add(new RoleNameBean("我是从业人员"));
                    roleList.add(new RoleNameBean("我是企业负责人"));
                    roleList.add(new RoleNameBean("我是车主"));
                    // The default is still the manager label, stored with eeMark 0 because eeMark
                    // - 1 is 0 here.
                    final String nameb = roleList.get(0).getName();

                    SharedPreferences rolesp = getActivity().getSharedPreferences("role", Context.MODE_PRIVATE);//构建一个SP。
                    String name = rolesp.getString("name" + userId, "");
                    SharedPreferences.Editor edit = rolesp.edit();

                    if (name.equals("")) {
                        edit.putInt("userMark", userMark);
                        edit.putInt("eeMark", eeMark - 1);
                        edit.putString("name" + userId, nameb);
                        edit.commit();//提交修改。
                        appModule(keyRead, userMark, eeMark - 1, nameb);
                        tv_role.setText(nameb);
                    } else if (name.equals(nameb)) {
                        edit.putInt("userMark", userMark);
                        edit.putInt("eeMark", eeMark - 1);
                        edit.commit();//提交修改。
                        appModule(keyRead, userMark, eeMark - 1, name);
                        tv_role.setText(nameb);
                    } else if (name.equals("我是从业人员")) {
                        edit.putInt("userMark", userMark);
                        edit.putInt("eeMark", eeMark);
                        edit.commit();//提交修改。
                        appModule(keyRead, userMark, eeMark, name);
                        tv_role.setText("我是从业人员");
                    } else if (name.equals("我是企业负责人")) {
                        edit.putInt("userMark", userMark);
                        edit.putInt("eeMark", eeMark - 1);
                        edit.commit();//提交修改。
                        appModule(keyRead, userMark, eeMark - 1, name);
                        tv_role.setText("我是企业负责人");
                    } else if (name.equals("我是车主")) {
                        edit.putInt("userMark", userMark);
                        edit.putInt("eeMark", 3);
                        edit.commit();//提交修改。
                        appModule(keyRead, userMark, 3, name);
                        tv_role.setText("我是车主");
                    }

                    popWindowRoleApt = new PopWindowRoleApt(getContext(), roleList, R.layout.popwindow_item_layout);
                    if (popWindowRoleApt.getCount() == 1) {
                        img_role.setVisibility(View.INVISIBLE);
                    } else {
                        img_role.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else if (userMark == 3 && eeMark == 1) {
            if (leaderMark == 0) {//不是企业负责人
                if (driverMark == 0) {//不是车主
                    // Same rules as the userMark 2, eeMark 1 branch, except that userMark is
                    // written and sent as 2.
                    roleList.clear();
                    roleList.add(new RoleNameBean("我是企业管理人员"));
                    roleList.add(new RoleNameBean("我是从业人员"));
                    final String nameb = roleList.get(0).getName();

                    SharedPreferences rolesp = getActivity().getSharedPreferences("role", Context.MODE_PRIVATE);//构建一个SP。
                    String name = rolesp.getString("name" + userId, "");
                    SharedPreferences.Editor edit = rolesp.edit();

                    if (name.equals("")) {
                        edit.putInt("userMark", 2);
                        edit.putInt("eeMark", eeMark - 1);
                        edit.putString("name" + userId, nameb);
                        edit.commit();//提交修改。
                        appModule(keyRead, 2, eeMark - 1, nameb);
                        tv_role.setText(nameb);
                    } else if (name.equals(nameb)) {
                        edit.putInt("userMark", 2);
                        edit.putInt("eeMark", eeMark - 1);
                        edit.commit();//提交修改。
                        appModule(keyRead, 2, eeMark - 1, name);
                        tv_role.setText(nameb);
                    } else if (name.equals("我是从业人员")) {
                        edit.putInt("userMark", 2);
                        edit.putInt("eeMark", eeMark);
                        edit.commit();//提交修改。
                        appModule(keyRead, 2, eeMark, name);
                        tv_role.setText("我是从业人员");
                    } else if (nameb.equals("我是企业管理人员")) {
                        edit.putString("name" + userId, nameb);
                        edit.putInt("userMark", 2);
                        edit.putInt("eeMark", eeMark - 1);
                        edit.commit();//提交修改。
                        appModule(keyRead, 2, eeMark - 1, nameb);
                        tv_role.setText("我是企业管理人员");
                    } else if (nameb.equals("我是从业人员")) {
                        edit.putString("name" + userId, nameb);
                        edit.putInt("userMark", 2);
                        edit.putInt("eeMark", eeMark);
                        edit.commit();//提交修改。
                        appModule(keyRead, 2, eeMark, nameb);
                        tv_role.setText("我是从业人员");
                    }

                    popWindowRoleApt = new PopWindowRoleApt(getContext(), roleList, R.layout.popwindow_item_layout);
                    if (popWindowRoleApt.getCount() == 1) {
                        img_role.setVisibility(View.INVISIBLE);
                    } else {
                        img_role.setVisibility(View.VISIBLE);
                    }
                } else if (driverMark == 1) {//是车主
                    roleList.clear();
                    roleList.add(new RoleNameBean("我是企业管理人员"));
                    roleList.add(new RoleNameBean("我是从业人员"));
                    roleList.add(new RoleNameBean("我是车主"));
                    final String nameb = roleList.get(0).getName();

                    SharedPreferences rolesp = getActivity().getSharedPreferences("role", Context.MODE_PRIVATE);//构建一个SP。
                    String name = rolesp.getString("name" + userId, "");
                    SharedPreferences.Editor edit = rolesp.edit();

                    if (name.equals("")) {
                        edit.putInt("userMark", 2);
                        edit.putInt("eeMark", eeMark - 1);
                        edit.putString("name" + userId, nameb);
                        edit.commit();//提交修改。
                        appModule(keyRead, 2, eeMark - 1, nameb);
                        tv_role.setText(nameb);
                    } else if (name.equals(nameb)) {
                        edit.putInt("userMark", 2);
                        edit.putInt("eeMark", eeMark - 1);
                        edit.commit();//提交修改。
                        appModule(keyRead, 2, eeMark - 1, name);
                        tv_role.setText(nameb);
                    } else if (name.equals("我是从业人员")) {
                        edit.putInt("userMark", 2);
                        edit.putInt("eeMark", eeMark);
                        edit.commit();//提交修改。
                        appModule(keyRead, 2, eeMark, name);
                        tv_role.setText("我是从业人员");
                    } else if (name.equals("我是车主")) {
                        // The owner choice gives userMark 2 and eeMark 3, like every owner branch.
                        edit.putInt("userMark", 2);
                        edit.putInt("eeMark", 3);
                        edit.commit();//提交修改。
                        appModule(keyRead, 2, 3, name);
                        tv_role.setText("我是车主");
                    }

                    popWindowRoleApt = new PopWindowRoleApt(getContext(), roleList, R.layout.popwindow_item_layout);
                    if (popWindowRoleApt.getCount() == 1) {
                        img_role.setVisibility(View.INVISIBLE);
                    } else {
                        img_role.setVisibility(View.VISIBLE);
                    }
                }
            } else if (leaderMark == 1) {//是企业负责人
                // Example: userMark 3, eeMark 1 and a stored "我是企业负责人" take the leader branch
                // below. It writes userMark 2 and eeMark 0 and calls appModule(keyRead, 2, 0,
                // "我是企业负责人").
                if (driverMark == 0) {//不是车主
                    roleList.clear();
                    roleList.add(new RoleNameBean("我是企业管理人员"));
                    roleList.add(new RoleNameBean("我是从业人员"));
                    roleList.add(new RoleNameBean("我是企业负责人"));
                    final String nameb = roleList.get(0).getName();

                    SharedPreferences rolesp = getActivity().getSharedPreferences("role", Context.MODE_PRIVATE);//构建一个SP。
                    String name = rolesp.getString("name" + userId, "");
                    SharedPreferences.Editor edit = rolesp.edit();

                    if (name.equals("")) {
                        edit.putInt("userMark", 2);
                        edit.putInt("eeMark", eeMark - 1);
                        edit.putString("name" + userId, nameb);
                        edit.commit();//提交修改。
                        appModule(keyRead, 2, eeMark - 1, nameb);
                        tv_role.setText(nameb);
                    } else if (name.equals(nameb)) {
                        edit.putInt("userMark", 2);
                        edit.putInt("eeMark", eeMark - 1);
                        edit.commit();//提交修改。
                        appModule(keyRead, 2, eeMark - 1, name);
                        tv_role.setText(nameb);
                    } else if (name.equals("我是从业人员")) {
                        edit.putInt("userMark", 2);
                        edit.putInt("eeMark", eeMark);
                        edit.commit();//提交修改。
                        appModule(keyRead, 2, eeMark, name);
                        tv_role.setText("我是从业人员");
                    } else if (name.equals("我是企业负责人")) {
                        edit.putInt("userMark", 2);
                        edit.putInt("eeMark", eeMark - 1);
                        edit.commit();//提交修改。
                        appModule(keyRead, 2, eeMark - 1, name);
                        tv_role.setText("我是企业负责人");
                    } else if (nameb.equals("我是企业管理人员")) {
                        // Fallback for names outside this list: the manager default is stored
                        // again with userMark 2 and eeMark 0.
                        edit.putString("name" + userId, nameb);
                        edit.putInt("userMark", 2);
                        edit.putInt("eeMark", eeMark - 1);
                        edit.commit();//提交修改。
                        appModule(keyRead, 2, eeMark - 1, nameb);

                        tv_role.setText(nameb);
                    } else if (nameb.equals("我是从业人员")) {
                        edit.putString("name" + userId, nameb);
                        edit.putInt("userMark", 2);
                        edit.putInt("eeMark", eeMark);
                        edit.commit();//提交修改。
                        appModule(keyRead, 2, eeMark, nameb);

                        tv_role.setText(nameb);
                    } else if (nameb.equals("我是企业负责人")) {
                        edit.putString("name" + userId, nameb);
                        edit.putInt("userMark", 2);
                        edit.putInt("eeMark", eeMark - 1);
                        edit.commit();//提交修改。
                        appModule(keyRead, 2, eeMark - 1, nameb);

                        tv_role.setText("我是企业负责人");
                    }

                    popWindowRoleApt = new PopWindowRoleApt(getContext(), roleList, R.layout.popwindow_item_layout);
                    if (popWindowRoleApt.getCount() == 1) {
                        img_role.setVisibility(View.INVISIBLE);
                    } else {
                        img_role.setVisibility(View.VISIBLE);
                    }
                } else if (driverMark == 1) {//是车主
                    roleList.clear();
                    roleList.add(new RoleNameBean("我是企业管理人员"));
                    roleList.add(new RoleNameBean("我是从业人员"));
                    roleList.add(new RoleNameBean("我是企业负责人"));
                    roleList.add(new RoleNameBean("我是车主"));
                    final String nameb = roleList.get(0).getName();

                    SharedPreferences rolesp = getActivity().getSharedPreferences("role", Context.MODE_PRIVATE);//构建一个SP。
                    String name = rolesp.getString("name" + userId, "");
                    SharedPreferences.Editor edit = rolesp.edit();

                    if (name.equals("")) {
                        edit.putInt("userMark", 2);
                        edit.putInt("eeMark", eeMark - 1);
                        edit.putString("name" + userId, nameb);
                        edit.commit();//提交修改。
                        appModule(keyRead, 2, eeMark - 1, nameb);
                        tv_role.setText(nameb);
                    } else if (name.equals(nameb)) {
                        edit.putInt("userMark", 2);
                        edit.putInt("eeMark", eeMark - 1);
                        edit.commit();//提交修改。
                        appModule(keyRead, 2, eeMark - 1, name);
                        tv_role.setText(nameb);
                    } else if (name.equals("我是从业人员")) {
                        edit.putInt("userMark", 2);
                        edit.putInt("eeMark", eeMark);
                        edit.commit();//提交修改。
                        appModule(keyRead, 2, eeMark, name);
                        tv_role.setText("我是从业人员");
                    } else if (name.equals("我是企业负责人")) {
                        edit.putInt("userMark", 2);
                        edit.putInt("eeMark", eeMark - 1);
                        edit.commit();//提交修改。
                        appModule(keyRead, 2, eeMark - 1, name);
                        tv_role.setText("我是企业负责人");
                    } else if (name.equals("我是车主")) {
                        edit.putInt("userMark", 2);
                        edit.putInt("eeMark", 3);
                        edit.commit();//提交修改。
                        appModule(keyRead, 2, 3, name);
                        tv_role.setText("我是车主");
                    }

                    popWindowRoleApt = new PopWindowRoleApt(getContext(), roleList, R.layout.popwindow_item_layout);
                    if (popWindowRoleApt.getCount() == 1) {
                        img_role.setVisibility(View.INVISIBLE);
                    } else {
                        img_role.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else if (userMark == 0) {

            // Without a management role, only the practitioner and owner roles are offered.
            if (driverMark == 0) {//不是车主

                if (eeMark == 1) {
                    roleList.clear();
                    roleList.add(new RoleNameBean("我是从业人员"));
                    // A practitioner with no other role always gets the name overwritten and keeps
                    // userMark 0 and eeMark 1.
                    final String nameb = roleList.get(0).getName();
                    SharedPreferences rolesp = getActivity().getSharedPreferences("role", Context.MODE_PRIVATE);//构建一个SP。
                    SharedPreferences.Editor edit = rolesp.edit();
                    edit.putString("name" + userId, nameb);
                    edit.putInt("userMark", userMark);
                    edit.putInt("eeMark", eeMark);
                    edit.commit();//提交修改。
                    appModule(keyRead, userMark, eeMark, nameb);
                    tv_role.setText(nameb);
                    popWindowRoleApt = new PopWindowRoleApt(getContext(), roleList, R.layout.popwindow_item_layout);
                    if (popWindowRoleApt.getCount() == 1) {
                        img_role.setVisibility(View.INVISIBLE);
                    } else {
                        img_role.setVisibility(View.VISIBLE);
                    }
                }
            } else if (driverMark == 1) {//车主
                if (eeMark == 1) {
                    roleList.clear();
                    roleList.add(new RoleNameBean("我是从业人员"));
                    roleList.add(new RoleNameBean("我是车主"));
                    final String nameb = roleList.get(0).getName();

                    SharedPreferences rolesp = getActivity().getSharedPreferences("role", Context.MODE_PRIVATE);//构建一个SP。
                    String name = rolesp.getString("name" + userId, "");
                    SharedPreferences.Editor edit = rolesp.edit();
                    // First call for this user: the practitioner label, entry 0, becomes the
                    // stored default.
                    if (name.equals("")) {
                        edit.putInt("userMark", userMark);
                        edit.putInt("eeMark", eeMark);
                        edit.putString("name" + userId, nameb);
                        edit.commit();//提交修改。
                        appModule(keyRead, userMark, eeMark, nameb);
                        tv_role.setText(nameb);
                    } else if (name.equals(nameb)) {
                        edit.putInt("userMark", userMark);
                        edit.putInt("eeMark", eeMark);
                        edit.commit();//提交修改。
                        appModule(keyRead, userMark, eeMark, name);
                        tv_role.setText(nameb);
                    } else {
                        edit.putInt("userMark", 2);
                        edit.putInt("eeMark", 3);
                        edit.commit();//提交修改。
                        appModule(keyRead, 2, 3, name);
                        tv_role.setText("我是车主");
                    }
                } else {
                    roleList.clear();
                    roleList.add(new RoleNameBean("我是车主"));
                    final String nameb = roleList.get(0).getName();
                    SharedPreferences rolesp = getActivity().getSharedPreferences("role", Context.MODE_PRIVATE);//构建一个SP。
                    SharedPreferences.Editor edit = rolesp.edit();
                    edit.putString("name" + userId, nameb);
                    edit.putInt("userMark", userMark);
                    edit.putInt("eeMark", eeMark);
                    edit.commit();//提交修改。
                    appModule(keyRead, userMark, eeMark, nameb);
                    tv_role.setText(nameb);
                }
                // This check covers both owner cases above: two roles show the arrow, and the sole
                // owner hides it.
                popWindowRoleApt = new PopWindowRoleApt(getContext(), roleList, R.layout.popwindow_item_layout);
                if (popWindowRoleApt.getCount() == 1) {
                    img_role.setVisibility(View.INVISIBLE);
                } else {
                    img_role.setVisibility(View.VISIBLE);
                }

            }
        }
    }

}
