package com.garsalix.drivertransportjs.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.garsalix.drivertransportjs.LoginActivity;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.MainActivity;
import com.garsalix.drivertransportjs.adapter.LearnPagerAdapter;
import com.garsalix.drivertransportjs.bean.CheckBean;
import com.garsalix.drivertransportjs.bean.LoginUserBean;
import com.garsalix.drivertransportjs.bean.NewstypesBean;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.subfragment.JournalismFragment;
import com.garsalix.drivertransportjs.subfragment.MechanismNoticeFragment;
import com.garsalix.drivertransportjs.utils.HelpUtil;
import com.garsalix.drivertransportjs.utils.MessageEventOrgid;
import com.garsalix.drivertransportjs.utils.UserManger;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class NoticeFragment extends TwoBaseFgt {
    @Bind(R.id.tab_FindFragment_title1)
    TabLayout TabLayout1;
    @Bind(R.id.myviewpager)
    ViewPager myviewpager;

    @Bind(R.id.rl_msg_countFrame)
    RelativeLayout rlMsgCountFrame;

    private int TAB_MARGIN_DIP = 10;
    private ArrayList<NewstypesBean.RowsBean> newsstypelist = new ArrayList<>();
    private LearnPagerAdapter adapter;

    public void setIndicator(Context context, TabLayout tabs, int leftDip, int rightDip) {
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        tabStrip.setAccessible(true);
        LinearLayout ll_tab = null;
        try {
            ll_tab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        int left = (int) (getDisplayMetrics(context).density * leftDip);
        int right = (int) (getDisplayMetrics(context).density * rightDip);
        for (int i = 0; i < ll_tab.getChildCount(); i++) {
            View child = ll_tab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    public DisplayMetrics getDisplayMetrics(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Activity act = (Activity) context;
        act.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics;
    }

    /**
     * 将dp值转换为px.
     */
    public float getPXfromDP(float dpValue, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }

    @Override
    public void requestData() {
        //获取新闻分类
        Login login = new Login();
        login.getNewstypes(1, this, 1);
        //获取消息未读状态
        LoginUserBean.DataBean userInfo = UserManger.getUserInfo().getData();
        if (userInfo == null) {
            return;
        }
        String userId = userInfo.getUserId();
        ((GetRequest) OkGo.get("http://api.example:8000/sys/notice/getUnViewStatus/" + userId)
                .tag(this))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        CheckBean checkBean = JSON.parseObject(s, CheckBean.class);
                        Integer data = checkBean.getData();
                        if (data >= 1) {
                            rlMsgCountFrame.setVisibility(View.VISIBLE);
                        } else if (data == 0) {
                            rlMsgCountFrame.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
        showLoadingDialog("");
    }

    @Override
    public void initData() {
        TabLayout1.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.custom_tab_layout_text);
                }
                View customView = tab.getCustomView();
                TextView customTitle = (TextView) customView.findViewById(android.R.id.text1);
                customTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                customTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                if (customTitle.getText().toString().trim().equals("通知")) {
                    customTitle.setTextColor(getActivity().getResources().getColor(R.color.newgreen));
                } else {
                    customTitle.setTextColor(getActivity().getResources().getColor(R.color.white_name));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.custom_tab_layout_text);
                }
                View customView = tab.getCustomView();
                TextView customTitle = (TextView) customView.findViewById(android.R.id.text1);
                customTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                customTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                if (customTitle.getText().toString().trim().equals("通知")) {
                    customTitle.setTextColor(getActivity().getResources().getColor(R.color.newgreen));
                } else {
                    customTitle.setTextColor(getActivity().getResources().getColor(R.color.white_name));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public void onSuccess(String s, Call call, Response response, int id) {
        if (id == 1) {
            dismissLoadingDialog();
            NewstypesBean newstypesBean = JSON.parseObject(s, NewstypesBean.class);
            List<NewstypesBean.RowsBean> rows = newstypesBean.getRows();
            newsstypelist.clear();
            newsstypelist.addAll(rows);
            initTablayout();
        }

        super.onSuccess(s, call, response, id);
    }

    private void initTablayout() {
        //创建集合保存Fragment，传递给适配器
        final ArrayList<Fragment> fragments = new ArrayList<>();
        //创建集合保存标题，同样传递给适配器
        final ArrayList<String> titles = new ArrayList<>();
        for (int i = 0; i < newsstypelist.size(); i++) {
            JournalismFragment journalismFragment = new JournalismFragment();
            fragments.add(journalismFragment);
            Bundle bundle = new Bundle();
            int ntId = newsstypelist.get(i).getNtId();
            bundle.putInt("ntId", ntId);
            journalismFragment.setArguments(bundle);
            titles.add(newsstypelist.get(i).getNtName());
            TabLayout1.addTab(TabLayout1.newTab().setText(titles.get(i)));
        }
        titles.add("通知");
        TabLayout1.addTab(TabLayout1.newTab().setText("通知"));
        fragments.add(new MechanismNoticeFragment());
        //初始化适配器并传递对应数据
        adapter = new LearnPagerAdapter(getChildFragmentManager(), fragments, titles);
        myviewpager.setOffscreenPageLimit(1);
        myviewpager.setAdapter(adapter);
        TabLayout1.setupWithViewPager(myviewpager);
        setIndicator(getActivity(), TabLayout1, TAB_MARGIN_DIP, TAB_MARGIN_DIP);

        TabLayout1.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                LoginUserBean.DataBean userInfo = UserManger.getUserInfo().getData();
                //判断是否有登录进去
                if (tab.getText().equals("通知") && userInfo==null) {
                    HelpUtil.showAlertDialog(getContext(), "提示", "当前用户未登录，无法获取个人信息", "取消", "去登录", new HelpUtil.DialogListener() {
                        @Override
                        public void onConfirm() {
                            startActivity(LoginActivity.class, null);
                        }

                        @Override
                        public void onCancel() {
                            startActivity(MainActivity.class, null);
                        }
                    });
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }


    @Override
    public void onUserVisible() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_notice;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            default:
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        //获取消息未读状态
        LoginUserBean.DataBean userInfo = UserManger.getUserInfo().getData();
        if (userInfo == null) {
            return;
        }
        String userId = userInfo.getUserId();
        ((GetRequest) OkGo.get("http://api.example:8000/sys/notice/getUnViewStatus/" + userId)
                .tag(this))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        CheckBean checkBean = JSON.parseObject(s, CheckBean.class);
                        Integer data = checkBean.getData();
                        if (data >= 1) {
                            rlMsgCountFrame.setVisibility(View.VISIBLE);
                        } else if (data == 0) {
                            rlMsgCountFrame.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
        //发布MessageEventOrgid事件
        EventBus.getDefault().post(new MessageEventOrgid(1));
        super.onResume();
    }
}
