/*
 * Lists a user's learning records for one organisation as an expandable list, one group per record
 * and one child per course. initData writes the organisation values from the launch extras into
 * the orgId101 preferences, and then requestData reads the user id and that stored orgId and asks
 * Login for the records under request code 1; onResume sends the same request again. onSuccess
 * parses the reply into rows, maps each row to its course list and gives both to the inner
 * adapter. The adapter chooses status icons, sign buttons and course-detail targets from each
 * row's pjtMark, chType, checkMark and finishMark and the stored signMark.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.adapter.MyGridViewAdapter;
import com.garsalix.drivertransportjs.bean.LearnRecordBean;
import com.garsalix.drivertransportjs.bean.LoginUserBean;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.UserManger;
import com.garsalix.drivertransportjs.utils.Utils;
import com.garsalix.drivertransportjs.view.ShowGridView;
import com.githang.statusbar.StatusBarCompat;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Extends TwoBaseAty, whose initData, requestData, onSuccess and getLayoutId hooks this screen
 * overrides; the base class also supplies showLoadingDialog and startActivity(Class, Bundle).
 */
public class SubLearnRecordActivity extends TwoBaseAty {

    /**
     * The generated binder fills these four fields and attaches the debounced back-click to
     * onClick.
     */
    @Bind(R.id.img_recordback)
    ImageView img_recordback;
    @Bind(R.id.record_expandablelistview)
    ExpandableListView record_lv;
    @Bind(R.id.tv_record)
    TextView tv_record;
    /**
     * The list shows this view instead of rows while it has no adapter or the adapter has no
     * groups, so it covers both the wait for the first reply and an empty reply.
     */
    @Bind(R.id.empty_view)
    View empty_view;
    /**
     * Null until the first successful record reply, then replaced by a new instance on every later
     * one.
     */
    private MyExpandableListViewAdapter adapter;

    @OnClick({R.id.img_recordback})
    @Override
    public void onClick(View view) {
        // The binder routes only the back image here; any other id does nothing.
        if (view.getId() == R.id.img_recordback) {
            finish();
        }
    }

    /**
     * initCompany stores the extras and starts the first request, and then initUi sets up the
     * list's indicator, empty view and child clicks.
     */
    @Override
    public void initData() {
//        改变状态栏颜色
       StatusBarCompat.setStatusBarColor(this,Color.parseColor("#1F80C4"));
        // This must come first, because requestData reads the orgId that initCompany has just
        // stored.
        initCompany();
        initUi();
    }

    private void initUi() {
        // With the default indicator removed, expansion is shown only by the img_parent image that
        // getGroupView swaps between jianhao and jiahao.
        record_lv.setGroupIndicator(null);
//        设置请无数据时的views
        record_lv.setEmptyView(empty_view);
        // The list delivers every child tap here, and returning true marks it as handled, so
        // tapping a course row itself does nothing; only the tv_child5 button inside the row
        // starts a screen.
        record_lv.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                                        int childPosition, long id) {
                return true;
            }
        });
    }

    private void initCompany() {
        // The screen must be started with an extras bundle, because getExtras is used without a
        // check; a missing int key reads as 0 and a missing string key as null.
        Bundle extras = getIntent().getExtras();
        int pjtMinPer = extras.getInt("pjtMinPer");
        int minPer = extras.getInt("minPer");
        int signMark = extras.getInt("signMark");
        int photoMark = extras.getInt("photoMark");
        String orgId = extras.getString("orgId");
        String orgName = extras.getString("orgName");
        // The title shows the organisation name passed in by the caller, not one loaded from the
        // server.
        tv_record.setText(orgName);
        // The orgId101 file is the shared store for this screen: requestData and onResume read
        // orgId from it, getGroupView reads signMark, and the course button reads pjtMinPer,
        // minPer and photoMark.
        SharedPreferences sharedPreferences = getSharedPreferences("orgId101", Context
                .MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("orgId", orgId);
        edit.putInt("minPer", minPer);
        edit.putInt("pjtMinPer", pjtMinPer);
        edit.putInt("photoMark", photoMark);
        edit.putInt("signMark", signMark);
        // commit writes synchronously, so the orgId that requestData reads immediately after this
        // already holds the new value.
        edit.commit();
//        获取数据
        requestData();
    }

    /**
     * Request code 1 is the learning-record call made by both requestData and onResume; the
     * adapter is rebuilt only for that code, and every code still reaches the base handler
     * afterwards.
     */
    @Override
    public void onSuccess(String result, Call call, Response response, int which) {
//        获取学习记录成功
        if (which == 1) {
            // The result must hold a rows list; an empty list produces an adapter with no groups,
            // and the list then shows empty_view.
            LearnRecordBean learnRecordBean = JSON.parseObject(result, LearnRecordBean.class);
            // childData keys each row object to its own listCourse, so the adapter can reach a
            // group's courses through rows.get(position); for example rows [A, B] gives {A: A's
            // courses, B: B's courses}.
            Map<LearnRecordBean.RowsBean, List<LearnRecordBean
                    .RowsBean.ListCourseBean>> childData = new HashMap<>();
            List<LearnRecordBean.RowsBean> rows = learnRecordBean.getRows();
            // The loop keeps the row order only in rows; the HashMap itself has no order, which is
            // why the adapter always indexes rows first.
            for (int i = 0; i < rows.size(); i++) {
                List<LearnRecordBean.RowsBean.ListCourseBean> listCourse = rows.get(i)
                        .getListCourse();
                childData.put(rows.get(i), listCourse);
            }
            // A new adapter is built from this reply and replaces any earlier one, so the whole
            // list is redrawn from the latest rows.
            adapter = new MyExpandableListViewAdapter(SubLearnRecordActivity
                    .this, rows, childData);
            record_lv.setAdapter(adapter);
        }
        // The parent's onSuccess runs after the adapter is set, whatever the request code.
        super.onSuccess(result, call, response, which);
    }

    /**
     * Sends the record request for the current user and the stored organisation, with a loading
     * dialog; the reply arrives in onSuccess with code 1.
     */
    @Override
    public void requestData() {
        // If the stored user has no data, the method returns before any dialog or request, and the
        // list keeps showing whatever it had or empty_view.
        LoginUserBean.DataBean userBean = UserManger.getUserInfo().getData();
        if (userBean == null) {
            return;
        }
        String userId = userBean.getUserId();
        SharedPreferences orgId101 = getSharedPreferences("orgId101", Context.MODE_PRIVATE);
        // orgId comes from initCompany's preferences and falls back to an empty string if none was
        // stored.
        String orgId = orgId101.getString("orgId", "");
        // The dialog is shown only on this path; the onResume request below shows none.
        showLoadingDialog("正在加载");
        //		学习记录
        new Login().getrRecordLearning(userId, orgId, this, 1);
    }

    /**
     * Runs every time the screen comes back to the foreground, for example after a sign or
     * course-detail screen started from this list closes, so the records are fetched again and the
     * adapter is rebuilt.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // This repeats requestData's user check, so no request is made when the stored user has no
        // data.
        LoginUserBean.DataBean userBean = UserManger.getUserInfo().getData();
        if (userBean == null) {
            return;
        }
        String userId = userBean.getUserId();
        SharedPreferences orgId101 = getSharedPreferences("orgId101", Context.MODE_PRIVATE);
        // This reads the same orgId101 key as requestData, so both requests target the
        // organisation that initCompany last stored.
        String orgId = orgId101.getString("orgId", "");
//		学习记录
        new Login().getrRecordLearning(userId, orgId, this, 1);
    }

    @Override
    public int getLayoutId() {
        // The base class uses this layout, and the binder expects the back image, expandable list,
        // title text and empty view ids to be in it.
        return R.layout.activity_sub_learn_record;
    }

    //    ExpandableListView的适配器
    private class MyExpandableListViewAdapter extends BaseExpandableListAdapter {
        /**
         * Holds the context passed in at construction, but inflation below goes through the
         * activity's own getSystemService.
         */
        private Context context;
        /**
         * rows gives the group order, and dataset maps each of those row objects to its course
         * list; both are the objects built in onSuccess.
         */
        private List<LearnRecordBean.RowsBean> rows;
        private Map<LearnRecordBean.RowsBean, List<LearnRecordBean.RowsBean.ListCourseBean>> dataset;

        /**
         * Only references are stored, so the adapter reads the caller's list and map directly
         * rather than snapshots.
         */
        public MyExpandableListViewAdapter(Context context,
                                           List<LearnRecordBean.RowsBean> rows,
                                           Map<LearnRecordBean.RowsBean,
                                                   List<LearnRecordBean.RowsBean.ListCourseBean>> dataset) {
            this.context = context;
            this.rows = rows;
            this.dataset = dataset;
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            // Goes from row to course list to course; for example group 1, child 0 returns the
            // first course of rows.get(1). An index past either list's end throws.
            return dataset.get(rows.get(groupPosition)).get(childPosition);
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            // Ids are just positions, and since hasStableIds returns false the list does not rely
            // on them staying tied to the same item.
            return childPosition;
        }

        @Override
        public int getGroupCount() {
            // This counts map entries, not rows, so it equals rows.size() only while each row is a
            // distinct key in dataset.
            return dataset.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Each row's listCourse must be non-null, because its size is read directly whenever
            // the list asks for a group's child count.
            return dataset.get(rows.get(groupPosition)).size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            // Returns the group's course list rather than the row bean; getGroupView reads the row
            // from rows instead of calling this.
            return dataset.get(rows.get(groupPosition));
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        /**
         * Fills one record row: title, last-study date, hours and minutes, then status icons and
         * the sign button chosen by pjtMark, chType, checkMark and finishMark, then the spot-check
         * icon, and, when expanded, the photo grid, the no-data notice and the check description.
         * Because the view may be recycled from another group, each branch must set every
         * visibility, image, text and listener it depends on.
         */
        @Override
        public View getGroupView(final int groupPosition, boolean isExpanded, View Rowview, ViewGroup parent) {
            // A recycled view skips inflation, so the state left by an earlier group stays unless
            // a branch below overwrites it.
            if (Rowview == null) {
//                加载布局
                LayoutInflater inflater = (LayoutInflater)
                        getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                Rowview = inflater.inflate(R.layout.record_parent_item, null);
            }
            // The two tags store the group position and -1 as the child position, marking the view
            // as a group row; getChildView sets the same two keys with a real child index.
            Rowview.setTag(R.layout.record_parent_item, groupPosition);
            Rowview.setTag(R.layout.record_child_item, -1);
            ImageView img_parent = (ImageView) Rowview.findViewById(R.id.img_parent);
            TextView tv_parent = (TextView) Rowview.findViewById(R.id.tv_parent);
            TextView tv_parent3 = (TextView) Rowview.findViewById(R.id.tv_parent3);
            TextView tv_parent2 = (TextView) Rowview.findViewById(R.id.tv_parent2);
            TextView tv_parent6 = (TextView) Rowview.findViewById(R.id.tv_parent6);
            ImageView tv_parent4 = (ImageView) Rowview.findViewById(R.id.tv_parent4);
            ImageView img_tvparent8 = (ImageView) Rowview.findViewById(R.id.tv_parent8);
            ImageView tv_parent5 = (ImageView) Rowview.findViewById(R.id.tv_parent5);
            ImageView tv_parent7 = (ImageView) Rowview.findViewById(R.id.tv_parent7);
            TextView record_parent_line = (TextView) Rowview.findViewById(R.id.record_parent_line);
            TextView tv_parent9 = (TextView) Rowview.findViewById(R.id.tv_parent9);
            RelativeLayout rl_des = (RelativeLayout) Rowview.findViewById(R.id.re_des);
            TextView tv_des = (TextView) Rowview.findViewById(R.id.tv_des);
            ShowGridView shownGridView_parent = (ShowGridView) Rowview.findViewById(R.id.gv_parent);
            LinearLayout rl_nodata = (LinearLayout) Rowview.findViewById(R.id.re_nodata);
            // Clicks, pressed state and enabled state are all turned off on the photo grid, so its
            // cells are display-only inside the group row.
            shownGridView_parent.setClickable(false);
            shownGridView_parent.setPressed(false);
            shownGridView_parent.setEnabled(false);
            // The row is read from rows by position; getGroup is not used here.
            final LearnRecordBean.RowsBean groupData = rows.get(groupPosition);
            // creationDate is a millisecond timestamp passed straight to SimpleDateFormat.format,
            // which accepts a Number; for example 0 formats as 1970/01/01 in a UTC time zone.
            final long creationDate = groupData.getCreationDate();
            String format = "";
            String dataFormat = "yyyy/MM/dd";
            // If formatting throws, format stays empty and the label shows only its prefix.
            try {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dataFormat);
                format = simpleDateFormat.format(creationDate);
            } catch (Exception e) {
                e.printStackTrace();
            }
            tv_parent3.setText("最近学习时间: " + format);
            // For example chNo 3 shows "3学时", and the next line with actual 20 and set 45 shows
            // "20分钟/45分钟".
            tv_parent2.setText(groupData.getChNo() + "学时");
            tv_parent6.setText(groupData.getActualChLength() + "分钟" + "/" + groupData.getSetChLength()
                    + "分钟");
//			岗前培训
            if (groupData.getPjtMark() == 1) {
//				设置课程的名字
                tv_parent.setText("岗前培训 · " + groupData.getChName());
                // For pre-job rows (pjtMark 1) the title gets a fixed prefix. checkMark 2 and 1
                // differ only in the tv_parent5 image, both show the sign controls, and checkMark
                // 0 is then split again by finishMark.
                if (groupData.getCheckMark() == 2) {
                    tv_parent5.setVisibility(View.VISIBLE);
                    tv_parent5.setImageResource(R.mipmap.bj_21);
                    tv_parent4.setImageResource(R.mipmap.bj_11);
                    img_tvparent8.setVisibility(View.VISIBLE);
                    tv_parent9.setVisibility(View.VISIBLE);
                    // The URL is read once at bind time and declared final, so the listener below
                    // uses that value even if the bean changes later.
                    final String signPicUrl = groupData.getSignPicUrl();
                    // A null URL shows the sign state: the button opens SignActivity with the
                    // row's sn and an empty signPicUrl. Otherwise it opens SignCourseActivity with
                    // the URL alone.
                    if (signPicUrl == null) {
                        img_tvparent8.setImageResource(R.mipmap.bj_112);
                        tv_parent9.setText("签名");
                        tv_parent9.setOnClickListener(new View.OnClickListener() {
                            //		跳转到签名页
                            @Override
                            public void onClick(View v) {
                                // When Utils.isFastDoubleClick returns true the tap is dropped
                                // before any bundle is built, so no screen opens for it.
                                if (Utils.isFastDoubleClick()) {
                                    return;
                                }
                                int sn = groupData.getSn();
                                Bundle bundle = new Bundle();
                                bundle.putInt("sn", sn);
                                bundle.putString("signPicUrl", "");
                                // Because the listener captured groupData, the sn sent is that of
                                // the group this view was last bound to, even on a recycled view.
                                startActivity(SignActivity.class, bundle);
                            }
                        });
                    } else {
                        //查看签字-跳转显示页面
                        img_tvparent8.setImageResource(R.mipmap.bj_111);
                        tv_parent9.setText("查看签名");
                        tv_parent9.setOnClickListener(new View.OnClickListener() {
                            //		跳转到签名页
                            @Override
                            public void onClick(View v) {
                                if (Utils.isFastDoubleClick()) {
                                    return;
                                }

                                Bundle bundle = new Bundle();
                                bundle.putString("signPicUrl", signPicUrl);
                                startActivity(SignCourseActivity.class, bundle);
                            }
                        });
                    }
                } else if (groupData.getCheckMark() == 1) {
                    // checkMark 1 is handled exactly like checkMark 2 except for the tv_parent5
                    // image.
                    tv_parent5.setVisibility(View.VISIBLE);
                    tv_parent5.setImageResource(R.mipmap.bj_09);
                    tv_parent4.setImageResource(R.mipmap.bj_11);
                    img_tvparent8.setVisibility(View.VISIBLE);
                    tv_parent9.setVisibility(View.VISIBLE);
                    final String signPicUrl = groupData.getSignPicUrl();
                    if (signPicUrl == null) {
                        img_tvparent8.setImageResource(R.mipmap.bj_112);
                        tv_parent9.setText("签名");
                        tv_parent9.setOnClickListener(new View.OnClickListener() {
                            //		跳转到签名页
                            @Override
                            public void onClick(View v) {
                                if (Utils.isFastDoubleClick()) {
                                    return;
                                }
                                int sn = groupData.getSn();
                                Bundle bundle = new Bundle();
                                bundle.putInt("sn", sn);
                                bundle.putString("signPicUrl", "");
                                startActivity(SignActivity.class, bundle);
                            }
                        });
                    } else {
                        //查看签字-跳转显示页面
                        img_tvparent8.setImageResource(R.mipmap.bj_111);
                        tv_parent9.setText("查看签名");
                        tv_parent9.setOnClickListener(new View.OnClickListener() {
                            //		跳转到签名页
                            @Override
                            public void onClick(View v) {
                                if (Utils.isFastDoubleClick()) {
                                    return;
                                }

                                Bundle bundle = new Bundle();
                                bundle.putString("signPicUrl", signPicUrl);
                                startActivity(SignCourseActivity.class, bundle);
                            }
                        });
                    }
                } else if (groupData.getCheckMark() == 0) {
//				岗前培訓，判斷簽名狀態
                    if (groupData.getFinishMark() == 1) {
//		需要签名但未签名状态
                        tv_parent4.setImageResource(R.mipmap.bj_11);
                        // With checkMark 0, finishMark decides the state: 1 offers signing, 2
                        // offers viewing, and 0 hides the state icon and sign controls. No other
                        // value is handled in this branch.
                        tv_parent5.setVisibility(View.VISIBLE);
                        tv_parent5.setImageResource(R.mipmap.bj_03);
                        img_tvparent8.setVisibility(View.VISIBLE);
                        img_tvparent8.setImageResource(R.mipmap.bj_112);
                        tv_parent9.setVisibility(View.VISIBLE);
                        tv_parent9.setText("签名");
                        tv_parent9.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (Utils.isFastDoubleClick()) {
                                    return;
                                }
                                // The sn is read from the bean when the button is tapped, not when
                                // the row is bound.
                                int sn = groupData.getSn();
                                Bundle bundle = new Bundle();
                                bundle.putInt("sn", sn);
                                bundle.putString("signPicUrl", "");
                                startActivity(SignActivity.class, bundle);
                            }
                        });
                    } else if (groupData.getFinishMark() == 2) {
//				岗前培訓，需要签名并已签名
                        tv_parent4.setImageResource(R.mipmap.bj_11);
                        tv_parent5.setVisibility(View.VISIBLE);
                        tv_parent5.setImageResource(R.mipmap.bj_03);
                        img_tvparent8.setVisibility(View.VISIBLE);
                        img_tvparent8.setImageResource(R.mipmap.bj_111);
                        tv_parent9.setVisibility(View.VISIBLE);
                        tv_parent9.setText("查看签名");
                        tv_parent9.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (Utils.isFastDoubleClick()) {
                                    return;
                                }
                                int sn = groupData.getSn();
                                // Unlike the checkMark 1 and 2 branches, viewing here reads the
                                // URL at tap time and opens SignActivity with both sn and URL
                                // instead of SignCourseActivity.
                                String signPicUrl2 = groupData.getSignPicUrl();
                                Bundle bundle = new Bundle();
                                bundle.putInt("sn", sn);
                                bundle.putString("signPicUrl", signPicUrl2);
                                startActivity(SignActivity.class, bundle);
                            }
                        });
                    } else if (groupData.getFinishMark() == 0) {
//						岗前培训，但是不需要进行签名了
                        tv_parent4.setImageResource(R.mipmap.bj_23);
                        // GONE removes these views from the layout, so the row shrinks instead of
                        // leaving blank slots.
                        tv_parent5.setVisibility(View.GONE);
                        img_tvparent8.setVisibility(View.GONE);
                        tv_parent9.setVisibility(View.GONE);
                    }
                }
            } else {
                // Rows that are not pre-job training branch on chType, and only chType 1, 3 and 4
                // set the title and status views here.
                int chType = groupData.getChType();
                if (chType == 1) {
//				不是岗前培训
                    tv_parent.setText(groupData.getChName());
                    // Type 1 rows also check the organisation's signMark saved in initCompany,
                    // which reads as 0 if it is missing: 1 offers signing as in the other types,
                    // and 0 shows the sign controls only for viewing an existing signature.
                    SharedPreferences signMark = getSharedPreferences("orgId101", Context.MODE_PRIVATE);
                    int mark = signMark.getInt("signMark", 0);
                    if (mark == 1) {
//	需要进行签名
                        if (groupData.getCheckMark() == 2) {
                            // signMark 1 with checkMark 2 is drawn exactly like the pre-job
                            // checkMark 2 case.
                            tv_parent5.setVisibility(View.VISIBLE);
                            tv_parent5.setImageResource(R.mipmap.bj_21);
                            tv_parent4.setImageResource(R.mipmap.bj_11);
                            img_tvparent8.setVisibility(View.VISIBLE);
                            tv_parent9.setVisibility(View.VISIBLE);
                            final String signPicUrl = groupData.getSignPicUrl();
                            if (signPicUrl == null) {
//			抽查已通过，需要签名状态 可签名
                                img_tvparent8.setImageResource(R.mipmap.bj_112);
                                tv_parent9.setText("签名");
                                tv_parent9.setOnClickListener(new View.OnClickListener() {
                                    //		跳转到签名页
                                    @Override
                                    public void onClick(View v) {
                                        if (Utils.isFastDoubleClick()) {
                                            return;
                                        }
                                        int sn = groupData.getSn();
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("sn", sn);
                                        bundle.putString("signPicUrl", "");
                                        startActivity(SignActivity.class, bundle);
                                    }
                                });
                            } else {
                                //查看签字-跳转显示页面
                                img_tvparent8.setImageResource(R.mipmap.bj_111);
                                tv_parent9.setText("查看签名");
                                tv_parent9.setOnClickListener(new View.OnClickListener() {
                                    //		跳转到签名页
                                    @Override
                                    public void onClick(View v) {
                                        if (Utils.isFastDoubleClick()) {
                                            return;
                                        }

                                        Bundle bundle = new Bundle();
                                        bundle.putString("signPicUrl", signPicUrl);
                                        startActivity(SignCourseActivity.class, bundle);
                                    }
                                });
                            }
                        } else if (groupData.getCheckMark() == 1) {
                            // signMark 1 with checkMark 1 again matches its pre-job counterpart,
                            // with the tv_parent5 image as the only difference from checkMark 2.
                            tv_parent5.setVisibility(View.VISIBLE);
                            tv_parent5.setImageResource(R.mipmap.bj_09);
                            tv_parent4.setImageResource(R.mipmap.bj_11);
                            img_tvparent8.setVisibility(View.VISIBLE);
                            tv_parent9.setVisibility(View.VISIBLE);
                            final String signPicUrl = groupData.getSignPicUrl();
                            if (signPicUrl == null) {
                                img_tvparent8.setImageResource(R.mipmap.bj_112);
                                tv_parent9.setText("签名");
                                tv_parent9.setOnClickListener(new View.OnClickListener() {
                                    //		跳转到签名页
                                    @Override
                                    public void onClick(View v) {
                                        if (Utils.isFastDoubleClick()) {
                                            return;
                                        }
                                        int sn = groupData.getSn();
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("sn", sn);
                                        bundle.putString("signPicUrl", "");
                                        startActivity(SignActivity.class, bundle);
                                    }
                                });
                            } else {
                                //查看签字-跳转显示页面
                                img_tvparent8.setImageResource(R.mipmap.bj_111);
                                tv_parent9.setText("查看签名");
                                tv_parent9.setOnClickListener(new View.OnClickListener() {
                                    //		跳转到签名页
                                    @Override
                                    public void onClick(View v) {
                                        if (Utils.isFastDoubleClick()) {
                                            return;
                                        }

                                        Bundle bundle = new Bundle();
                                        bundle.putString("signPicUrl", signPicUrl);
                                        startActivity(SignCourseActivity.class, bundle);
                                    }
                                });
                            }
                        } else if (groupData.getCheckMark() == 0) {
                            // The finishMark split here mirrors the pre-job rules, including
                            // SignActivity receiving both sn and URL for finishMark 2.
                            if (groupData.getFinishMark() == 1) {
//		需要签名但未签名状态
                                tv_parent4.setImageResource(R.mipmap.bj_11);
                                tv_parent5.setVisibility(View.VISIBLE);
                                tv_parent5.setImageResource(R.mipmap.bj_03);
                                img_tvparent8.setVisibility(View.VISIBLE);
                                img_tvparent8.setImageResource(R.mipmap.bj_112);
                                tv_parent9.setVisibility(View.VISIBLE);
                                tv_parent9.setText("签名");
                                tv_parent9.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (Utils.isFastDoubleClick()) {
                                            return;
                                        }
                                        int sn = groupData.getSn();
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("sn", sn);
                                        bundle.putString("signPicUrl", "");
                                        startActivity(SignActivity.class, bundle);
                                    }
                                });
                            } else if (groupData.getFinishMark() == 2) {
//				需要签名并已签名
                                tv_parent4.setImageResource(R.mipmap.bj_11);
                                tv_parent5.setVisibility(View.VISIBLE);
                                tv_parent5.setImageResource(R.mipmap.bj_03);
                                img_tvparent8.setVisibility(View.VISIBLE);
                                img_tvparent8.setImageResource(R.mipmap.bj_111);
                                tv_parent9.setVisibility(View.VISIBLE);
                                tv_parent9.setText("查看签名");
                                tv_parent9.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (Utils.isFastDoubleClick()) {
                                            return;
                                        }
                                        int sn = groupData.getSn();
                                        String signPicUrl2 = groupData.getSignPicUrl();
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("sn", sn);
                                        bundle.putString("signPicUrl", signPicUrl2);
                                        startActivity(SignActivity.class, bundle);
                                    }
                                });
                            } else if (groupData.getFinishMark() == 0) {
//						不需要签名了
                                tv_parent4.setImageResource(R.mipmap.bj_23);
                                tv_parent5.setVisibility(View.GONE);
                                img_tvparent8.setVisibility(View.GONE);
                                tv_parent9.setVisibility(View.GONE);
                            }
                        }
                    } else if (mark == 0) {
//	不需要进行签名
                        if (groupData.getCheckMark() == 2) {
                            // With signMark 0, the icons are still set from checkMark, but the
                            // sign controls are shown only when a signature URL exists.
                            tv_parent5.setVisibility(View.VISIBLE);
                            tv_parent5.setImageResource(R.mipmap.bj_21);
                            tv_parent4.setImageResource(R.mipmap.bj_11);
                            final String signPicUrl = groupData.getSignPicUrl();
                            // A row without a signature hides both sign controls instead of
                            // offering SignActivity.
                            if (signPicUrl == null) {
//			抽查已通过，不需要签名状态 没有签名
                                img_tvparent8.setVisibility(View.GONE);
                                tv_parent9.setVisibility(View.GONE);
                            } else {
                                //查看签字-跳转显示页面
                                tv_parent9.setVisibility(View.VISIBLE);
                                img_tvparent8.setVisibility(View.VISIBLE);
                                img_tvparent8.setImageResource(R.mipmap.bj_111);
                                tv_parent9.setText("查看签名");
                                tv_parent9.setOnClickListener(new View.OnClickListener() {
                                    //		跳转到签名页
                                    @Override
                                    public void onClick(View v) {
                                        if (Utils.isFastDoubleClick()) {
                                            return;
                                        }
                                        Bundle bundle = new Bundle();
                                        bundle.putString("signPicUrl", signPicUrl);
                                        startActivity(SignCourseActivity.class, bundle);
                                    }
                                });
                            }
                        } else if (groupData.getCheckMark() == 1) {
                            // checkMark 1 follows the same rule as checkMark 2 under signMark 0:
                            // view-only controls, and only when a URL exists.
                            tv_parent5.setVisibility(View.VISIBLE);
                            tv_parent5.setImageResource(R.mipmap.bj_09);
                            tv_parent4.setImageResource(R.mipmap.bj_11);
                            final String signPicUrl = groupData.getSignPicUrl();
                            if (signPicUrl == null) {
//			抽查未通过，不需要签名状态 没有签名
                                img_tvparent8.setVisibility(View.GONE);
                                tv_parent9.setVisibility(View.GONE);
                            } else {
//								抽查未通过，不需要签名了 有签名，查看签名
                                img_tvparent8.setVisibility(View.VISIBLE);
                                tv_parent9.setVisibility(View.VISIBLE);
                                img_tvparent8.setImageResource(R.mipmap.bj_111);
                                tv_parent9.setText("查看签名");
                                tv_parent9.setOnClickListener(new View.OnClickListener() {
                                    //		跳转到签名页
                                    @Override
                                    public void onClick(View v) {
                                        if (Utils.isFastDoubleClick()) {
                                            return;
                                        }
                                        Bundle bundle = new Bundle();
                                        bundle.putString("signPicUrl", signPicUrl);
                                        startActivity(SignCourseActivity.class, bundle);
                                    }
                                });
                            }
                        } else if (groupData.getCheckMark() == 0) {
                            // Under signMark 0, finishMark 1 shows the state icon but no sign
                            // button, so an unsigned row cannot be signed from here.
                            if (groupData.getFinishMark() == 1) {
//		需要签名但未签名状态
                                tv_parent4.setImageResource(R.mipmap.bj_11);
                                tv_parent5.setVisibility(View.VISIBLE);
                                tv_parent5.setImageResource(R.mipmap.bj_03);
                                // These two must be hidden explicitly because a recycled view may
                                // still show them from a signMark 1 row.
                                img_tvparent8.setVisibility(View.GONE);
                                tv_parent9.setVisibility(View.GONE);
                            } else if (groupData.getFinishMark() == 2) {
//				需要签名并已签名
                                tv_parent4.setImageResource(R.mipmap.bj_11);
                                tv_parent5.setVisibility(View.VISIBLE);
                                tv_parent5.setImageResource(R.mipmap.bj_03);
                                img_tvparent8.setVisibility(View.VISIBLE);
                                img_tvparent8.setImageResource(R.mipmap.bj_111);
                                tv_parent9.setVisibility(View.VISIBLE);
                                tv_parent9.setText("查看签名");
                                // In contrast to the signMark 1 branch, viewing here opens
                                // SignCourseActivity with only the URL, which is read at tap time.
                                tv_parent9.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (Utils.isFastDoubleClick()) {
                                            return;
                                        }
                                        String signPicUrl2 = groupData.getSignPicUrl();
                                        Bundle bundle = new Bundle();
                                        bundle.putString("signPicUrl", signPicUrl2);
                                        startActivity(SignCourseActivity.class, bundle);
                                    }
                                });
                            } else if (groupData.getFinishMark() == 0) {
//						不需要签名了
                                tv_parent4.setImageResource(R.mipmap.bj_23);
                                tv_parent5.setVisibility(View.GONE);
                                img_tvparent8.setVisibility(View.GONE);
                                tv_parent9.setVisibility(View.GONE);
                            }
                        }
                    }
                } else if (chType == 3) {
                    // Types 3 and 4 ignore signMark and follow the same checkMark and finishMark
                    // rules as pre-job rows, without the title prefix.
                    tv_parent.setText(groupData.getChName());
                    if (groupData.getCheckMark() == 2) {
                        tv_parent5.setVisibility(View.VISIBLE);
                        tv_parent5.setImageResource(R.mipmap.bj_21);
                        tv_parent4.setImageResource(R.mipmap.bj_11);
                        img_tvparent8.setVisibility(View.VISIBLE);
                        tv_parent9.setVisibility(View.VISIBLE);
                        final String signPicUrl = groupData.getSignPicUrl();
                        // A null URL offers signing through SignActivity with the row's sn;
                        // otherwise the button opens SignCourseActivity to view the signature.
                        if (signPicUrl == null) {
//			抽查已通过，需要签名状态 可签名
                            img_tvparent8.setImageResource(R.mipmap.bj_112);
                            tv_parent9.setText("签名");
                            //		跳转到签名页
                            tv_parent9.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (Utils.isFastDoubleClick()) {
                                        return;
                                    }
                                    int sn = groupData.getSn();
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("sn", sn);
                                    bundle.putString("signPicUrl", "");
                                    startActivity(SignActivity.class, bundle);
                                }
                            });
                        } else {
                            //查看签字-跳转显示页面
                            img_tvparent8.setImageResource(R.mipmap.bj_111);
                            tv_parent9.setText("查看签名");
                            tv_parent9.setOnClickListener(new View.OnClickListener() {
                                //		跳转到签名页
                                @Override
                                public void onClick(View v) {
                                    if (Utils.isFastDoubleClick()) {
                                        return;
                                    }
                                    Bundle bundle = new Bundle();
                                    bundle.putString("signPicUrl", signPicUrl);
                                    startActivity(SignCourseActivity.class, bundle);
                                }
                            });
                        }
                    } else if (groupData.getCheckMark() == 1) {
                        // checkMark 1 differs from checkMark 2 only in the tv_parent5 image.
                        tv_parent5.setVisibility(View.VISIBLE);
                        tv_parent5.setImageResource(R.mipmap.bj_09);
                        tv_parent4.setImageResource(R.mipmap.bj_11);
                        img_tvparent8.setVisibility(View.VISIBLE);
                        tv_parent9.setVisibility(View.VISIBLE);
                        final String signPicUrl = groupData.getSignPicUrl();
                        if (signPicUrl == null) {
                            img_tvparent8.setImageResource(R.mipmap.bj_112);
                            tv_parent9.setText("签名");
                            tv_parent9.setOnClickListener(new View.OnClickListener() {
                                //		跳转到签名页
                                @Override
                                public void onClick(View v) {
                                    if (Utils.isFastDoubleClick()) {
                                        return;
                                    }
                                    int sn = groupData.getSn();
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("sn", sn);
                                    bundle.putString("signPicUrl", "");
                                    startActivity(SignActivity.class, bundle);
                                }
                            });
                        } else {
                            //查看签字-跳转显示页面
                            img_tvparent8.setImageResource(R.mipmap.bj_111);
                            tv_parent9.setText("查看签名");
                            tv_parent9.setOnClickListener(new View.OnClickListener() {
                                //		跳转到签名页
                                @Override
                                public void onClick(View v) {
                                    if (Utils.isFastDoubleClick()) {
                                        return;
                                    }
                                    Bundle bundle = new Bundle();
                                    bundle.putString("signPicUrl", signPicUrl);
                                    startActivity(SignCourseActivity.class, bundle);
                                }
                            });
                        }
                    } else if (groupData.getCheckMark() == 0) {
                        // finishMark 1 offers signing, 2 opens SignActivity with sn and the URL
                        // read at tap time, and 0 hides the sign controls.
                        if (groupData.getFinishMark() == 1) {
//		需要签名但未签名状态
                            tv_parent4.setImageResource(R.mipmap.bj_11);
                            tv_parent5.setVisibility(View.VISIBLE);
                            tv_parent5.setImageResource(R.mipmap.bj_03);
                            img_tvparent8.setVisibility(View.VISIBLE);
                            img_tvparent8.setImageResource(R.mipmap.bj_112);
                            tv_parent9.setVisibility(View.VISIBLE);
                            tv_parent9.setText("签名");
                            tv_parent9.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (Utils.isFastDoubleClick()) {
                                        return;
                                    }
                                    int sn = groupData.getSn();
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("sn", sn);
                                    bundle.putString("signPicUrl", "");
                                    startActivity(SignActivity.class, bundle);
                                }
                            });
                        } else if (groupData.getFinishMark() == 2) {
//				需要签名并已签名
                            tv_parent4.setImageResource(R.mipmap.bj_11);
                            tv_parent5.setVisibility(View.VISIBLE);
                            tv_parent5.setImageResource(R.mipmap.bj_03);
                            img_tvparent8.setVisibility(View.VISIBLE);
                            img_tvparent8.setImageResource(R.mipmap.bj_111);
                            tv_parent9.setVisibility(View.VISIBLE);
                            tv_parent9.setText("查看签名");
                            tv_parent9.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (Utils.isFastDoubleClick()) {
                                        return;
                                    }
                                    int sn = groupData.getSn();
                                    String signPicUrl2 = groupData.getSignPicUrl();
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("sn", sn);
                                    bundle.putString("signPicUrl", signPicUrl2);
                                    startActivity(SignActivity.class, bundle);
                                }
                            });
                        } else if (groupData.getFinishMark() == 0) {
//						不需要签名了
                            tv_parent4.setImageResource(R.mipmap.bj_23);
                            tv_parent5.setVisibility(View.GONE);
                            img_tvparent8.setVisibility(View.GONE);
                            tv_parent9.setVisibility(View.GONE);
                        }
                    }
                } else if (chType == 4) {
                    // chType 4 rows are drawn exactly like chType 3 rows, and in getChildView both
                    // open the same detail screen with the same keys.
                    tv_parent.setText(groupData.getChName());
                    if (groupData.getCheckMark() == 2) {
                        tv_parent5.setVisibility(View.VISIBLE);
                        tv_parent5.setImageResource(R.mipmap.bj_21);
                        tv_parent4.setImageResource(R.mipmap.bj_11);
                        img_tvparent8.setVisibility(View.VISIBLE);
                        tv_parent9.setVisibility(View.VISIBLE);
                        final String signPicUrl = groupData.getSignPicUrl();
                        if (signPicUrl == null) {
//			抽查已通过，需要签名状态 可签名
                            img_tvparent8.setImageResource(R.mipmap.bj_112);
                            tv_parent9.setText("签名");
                            tv_parent9.setOnClickListener(new View.OnClickListener() {
                                //		跳转到签名页
                                @Override
                                public void onClick(View v) {
                                    if (Utils.isFastDoubleClick()) {
                                        return;
                                    }
                                    int sn = groupData.getSn();
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("sn", sn);
                                    bundle.putString("signPicUrl", "");
                                    startActivity(SignActivity.class, bundle);
                                }
                            });
                        } else {
                            //查看签字-跳转显示页面
                            img_tvparent8.setImageResource(R.mipmap.bj_111);
                            tv_parent9.setText("查看签名");
                            tv_parent9.setOnClickListener(new View.OnClickListener() {
                                //		跳转到签名页
                                @Override
                                public void onClick(View v) {
                                    if (Utils.isFastDoubleClick()) {
                                        return;
                                    }
                                    Bundle bundle = new Bundle();
                                    bundle.putString("signPicUrl", signPicUrl);
                                    startActivity(SignCourseActivity.class, bundle);
                                }
                            });
                        }
                    } else if (groupData.getCheckMark() == 1) {
                        // checkMark 1 again changes only the tv_parent5 image compared with
                        // checkMark 2.
                        tv_parent5.setVisibility(View.VISIBLE);
                        tv_parent5.setImageResource(R.mipmap.bj_09);
                        tv_parent4.setImageResource(R.mipmap.bj_11);
                        img_tvparent8.setVisibility(View.VISIBLE);
                        tv_parent9.setVisibility(View.VISIBLE);
                        final String signPicUrl = groupData.getSignPicUrl();
                        if (signPicUrl == null) {
                            img_tvparent8.setImageResource(R.mipmap.bj_112);
                            tv_parent9.setText("签名");
                            tv_parent9.setOnClickListener(new View.OnClickListener() {
                                //		跳转到签名页
                                @Override
                                public void onClick(View v) {
                                    if (Utils.isFastDoubleClick()) {
                                        return;
                                    }
                                    int sn = groupData.getSn();
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("sn", sn);
                                    bundle.putString("signPicUrl", "");
                                    startActivity(SignActivity.class, bundle);
                                }
                            });
                        } else {
                            //查看签字-跳转显示页面
                            img_tvparent8.setImageResource(R.mipmap.bj_111);
                            tv_parent9.setText("查看签名");
                            tv_parent9.setOnClickListener(new View.OnClickListener() {
                                //		跳转到签名页
                                @Override
                                public void onClick(View v) {
                                    if (Utils.isFastDoubleClick()) {
                                        return;
                                    }

                                    Bundle bundle = new Bundle();
                                    bundle.putString("signPicUrl", signPicUrl);
                                    startActivity(SignCourseActivity.class, bundle);
                                }
                            });
                        }
                    } else if (groupData.getCheckMark() == 0) {
                        // The finishMark handling is the same as for chType 3 and for pre-job
                        // rows.
                        if (groupData.getFinishMark() == 1) {
//		需要签名但未签名状态
                            tv_parent4.setImageResource(R.mipmap.bj_11);
                            tv_parent5.setVisibility(View.VISIBLE);
                            tv_parent5.setImageResource(R.mipmap.bj_03);
                            img_tvparent8.setVisibility(View.VISIBLE);
                            img_tvparent8.setImageResource(R.mipmap.bj_112);
                            tv_parent9.setVisibility(View.VISIBLE);
                            tv_parent9.setText("签名");
                            tv_parent9.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (Utils.isFastDoubleClick()) {
                                        return;
                                    }
                                    int sn = groupData.getSn();
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("sn", sn);
                                    bundle.putString("signPicUrl", "");
                                    startActivity(SignActivity.class, bundle);
                                }
                            });
                        } else if (groupData.getFinishMark() == 2) {
//				需要签名并已签名
                            tv_parent4.setImageResource(R.mipmap.bj_11);
                            tv_parent5.setVisibility(View.VISIBLE);
                            tv_parent5.setImageResource(R.mipmap.bj_03);
                            img_tvparent8.setVisibility(View.VISIBLE);
                            img_tvparent8.setImageResource(R.mipmap.bj_111);
                            tv_parent9.setVisibility(View.VISIBLE);
                            tv_parent9.setText("查看签名");
                            tv_parent9.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (Utils.isFastDoubleClick()) {
                                        return;
                                    }
                                    int sn = groupData.getSn();
                                    String signPicUrl2 = groupData.getSignPicUrl();
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("sn", sn);
                                    bundle.putString("signPicUrl", signPicUrl2);
                                    startActivity(SignActivity.class, bundle);
                                }
                            });
                        } else if (groupData.getFinishMark() == 0) {
//						不需要签名了
                            tv_parent4.setImageResource(R.mipmap.bj_23);
                            tv_parent5.setVisibility(View.GONE);
                            img_tvparent8.setVisibility(View.GONE);
                            tv_parent9.setVisibility(View.GONE);
                        }
                    }
                }
            }
            // The icon is made visible again first, because the recycled view may have been hidden
            // by a previous group. spotCheckMark 1 and 2 each pick an image, and any other value
            // hides the icon while keeping its space.
            tv_parent7.setVisibility(View.VISIBLE);
            if (groupData.getSpotCheckMark() == 1) {
                tv_parent7.setImageResource(R.mipmap.bj_07);
            } else if (groupData.getSpotCheckMark() == 2) {
                tv_parent7.setImageResource(R.mipmap.bj_19);
            } else {
                tv_parent7.setVisibility(View.INVISIBLE);
            }
            // Only expanded groups fill the grid, the notice and the description; collapsed groups
            // hide them all, so no collapsed row keeps stale details.
            if (isExpanded) {
//                如果里面没有内容，则显示提示
                if (groupData.getListCourse().size() == 0) {
//                    设置没有数据可以显示
                    rl_nodata.setVisibility(View.VISIBLE);
                } else {
                    // The notice depends on the row's own listCourse, which must be non-null when
                    // the group is expanded.
                    rl_nodata.setVisibility(View.GONE);
                }
                // jianhao marks the expanded state and jiahao the collapsed one, replacing the
                // indicator removed in initUi.
                img_parent.setImageResource(R.mipmap.jianhao);
                record_parent_line.setVisibility(View.GONE);
                shownGridView_parent.setVisibility(View.VISIBLE);
                // A new grid adapter is built from the row's photoList every time an expanded row
                // is drawn.
                List<LearnRecordBean.RowsBean.PhotoListBean> photoList = rows.get(groupPosition)
                        .getPhotoList();
//                设置数据适配器
                shownGridView_parent.setAdapter(new MyGridViewAdapter(SubLearnRecordActivity.this, photoList));
                // Only checkMark 2 shows the description box, filled with checkDesc; 1 and 0 hide
                // it.
                if (groupData.getCheckMark() == 2) {
//				设置未通过抽查的理由
                    rl_des.setVisibility(View.VISIBLE);
                    tv_des.setText(rows.get(groupPosition).getCheckDesc());
                } else if (groupData.getCheckMark() == 1) {
                    rl_des.setVisibility(View.GONE);
                } else if (groupData.getCheckMark() == 0) {
                    rl_des.setVisibility(View.GONE);
                }
            } else {
//                收起时隐藏详情
                rl_nodata.setVisibility(View.GONE);
                // When collapsed the grid, notice and description are hidden and
                // record_parent_line is shown; the list does not draw child rows for a collapsed
                // group.
                shownGridView_parent.setVisibility(View.GONE);
                rl_des.setVisibility(View.GONE);
                img_parent.setImageResource(R.mipmap.jiahao);
                record_parent_line.setVisibility(View.VISIBLE);
            }
            return Rowview;
        }

        /**
         * Draws one course under a group: name, date as yyyy-MM-dd, a required mark when muMark is
         * 1, and a study button shown only while the group's checkMark is 0 and its chType is not
         * 2.
         */
        @Override
        public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild,
                                 View Rowview, ViewGroup parent) {
            if (Rowview == null) {
                //加载布局
                LayoutInflater inflater = (LayoutInflater)
                        getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                Rowview = inflater.inflate(R.layout.record_child_item, null);
            }
            // These are the same two tag keys as the group view, and here the second holds the
            // real child index, so a view's tags show which row it was last bound to.
            Rowview.setTag(R.layout.record_parent_item, groupPosition);
            Rowview.setTag(R.layout.record_child_item, childPosition);
            TextView tv_child = (TextView) Rowview.findViewById(R.id.tv_child);
            TextView tv_child1 = (TextView) Rowview.findViewById(R.id.tv_child1);
            ImageView img_child2 = (ImageView) Rowview.findViewById(R.id.tv_child2);
            TextView tv_child5 = (TextView) Rowview.findViewById(R.id.tv_child5);
            // The course is reached the same way as in getChild, by going from rows to dataset to
            // the child index.
            final LearnRecordBean.RowsBean recordGroupDataBean = rows.get(groupPosition);
            final LearnRecordBean.RowsBean.ListCourseBean recordChildDataBean = dataset.get
                    (recordGroupDataBean).get(childPosition);
            tv_child.setText(recordChildDataBean.getCourseName());
            // For example a creationDate of 86400000 formats as 1970-01-02 in a UTC time zone, and
            // a formatting failure leaves the date text empty.
            long creationDate = recordChildDataBean.getCreationDate();
            String format = "";
            String dataFormat = "yyyy-MM-dd";
            try {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dataFormat);
                format = simpleDateFormat.format(creationDate);
            } catch (Exception e) {
                e.printStackTrace();
            }
            tv_child1.setText(format);
//            是否是必修课
            if (recordChildDataBean.getMuMark() == 1) {
                //说明是必修课
                img_child2.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the mark's slot, so the other views in the row stay in place.
                img_child2.setVisibility(View.INVISIBLE);
            }
            // The study button is tied to the group's checkMark: only 0 shows it and attaches a
            // listener, and other values hide it.
            if (recordGroupDataBean.getCheckMark() == 0) {
                // chType 2 hides the button even when checkMark is 0, and the tap handler below
                // also has no case for that type.
                if (recordGroupDataBean.getChType() == 2) {
                    tv_child5.setVisibility(View.INVISIBLE);
                } else {
                    tv_child5.setVisibility(View.VISIBLE);
                }
                // The listener captures this bind's group and course beans. Pre-job groups open
                // NewPrejobCourseDetailsActivity, and other groups pick a screen by chType.
                tv_child5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
//                        判读是否是岗前培训
                        if (recordGroupDataBean.getPjtMark() == 1) {
                            showLoadingDialog("正在加载");
                            // utchSn is the group row's sn, sn is the course's sn and tcSn is the
                            // course's tcSn; pjtMinPer comes from initCompany's preferences and is
                            // 0 if absent.
                            int utchSn = recordGroupDataBean.getSn();
                            int sn = recordChildDataBean.getSn();
                            int tcSn = recordChildDataBean.getTcSn();
                            SharedPreferences sharedPreferences = getSharedPreferences("orgId101",
                                    Context.MODE_PRIVATE);
                            int pjtMinPer = sharedPreferences.getInt("pjtMinPer", 0);
                            Bundle bundle = new Bundle();
                            bundle.putInt("utchSn", utchSn);
                            bundle.putInt("sn", sn);
                            bundle.putInt("tcSn", tcSn);
                            bundle.putInt("pjtMinPer", pjtMinPer);
//                            岗前培训点击进入页面
                            startActivity(NewPrejobCourseDetailsActivity.class, bundle);
                        } else {
                            showLoadingDialog("正在加载");
                            // Watch the local names: sn holds the group's sn, tcSn the course's sn
                            // and TcSn the course's tcSn. The bundles put them under utchSn, sn
                            // and tcSn, which matches the pre-job keys.
                            int sn = recordGroupDataBean.getSn();
                            int tcSn = recordChildDataBean.getSn();
                            int TcSn = recordChildDataBean.getTcSn();
                            int chType = recordGroupDataBean.getChType();
                            SharedPreferences sharedPreferences = getSharedPreferences("orgId101",
                                    Context.MODE_PRIVATE);
                            // minPer and photoMark reach this point from the launch extras by way
                            // of the orgId101 preferences, and each defaults to 0.
                            int minPer = sharedPreferences.getInt("minPer", 0);
                            int photoMark = sharedPreferences.getInt("photoMark", 0);
                            // chType 1 also sends utchSn and photoMark. Types 3 and 4 send only
                            // sn, tcSn and minPer to the same screen, and other chType values
                            // start no screen after the dialog is shown.
                            if (chType == 1) {
//                                选择性课程
                                Bundle bundle = new Bundle();
                                bundle.putInt("utchSn", sn);
                                bundle.putInt("sn", tcSn);
                                bundle.putInt("tcSn", TcSn);
                                bundle.putInt("minPer", minPer);
                                bundle.putInt("photoMark", photoMark);
                                startActivity(NewSpecifiedAndCourseDetailsActivity.class, bundle);
                            } else if (chType == 3) {
//                                业务学习课程
                                Bundle bundle = new Bundle();
                                bundle.putInt("sn", tcSn);
                                bundle.putInt("tcSn", TcSn);
                                bundle.putInt("minPer", minPer);
                                startActivity(NewSpecifiedAndCourseBusinessDetailsActivity.class,
                                        bundle);
                            } else if (chType == 4) {
                                //业务学习和课程
                                Bundle bundle = new Bundle();
                                bundle.putInt("sn", tcSn);
                                bundle.putInt("tcSn", TcSn);
                                bundle.putInt("minPer", minPer);
                                startActivity(NewSpecifiedAndCourseBusinessDetailsActivity.class,
                                        bundle);
                            }
                        }
                    }
                });
            } else {
                // Any checkMark other than 0 hides the button; an invisible view receives no taps,
                // so a listener left over from recycling cannot fire.
                tv_child5.setVisibility(View.INVISIBLE);
            }
            return Rowview;
        }

        /**
         * Returning true makes child rows enabled list items, so taps reach the child-click
         * listener from initUi, which consumes them.
         */
        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    }
}
