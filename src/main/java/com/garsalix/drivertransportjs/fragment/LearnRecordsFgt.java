/*
 * Shows the signed-in user's learning records for one organization as an expandable list, with an
 * organization picker in a popup. initCompany takes the user's first organization, stores its id
 * and minPer in a private preferences file, and calls requestData. requestData reads that stored
 * id back and fetches records with request code 1. Picking another organization in the popup
 * rewrites the same preferences and fetches again. onSuccess turns the reply into an adapter whose
 * group rows show progress, assessment and signature state, and whose child rows list courses that
 * open a course-detail screen while assessment is pending.
 */
package com.garsalix.drivertransportjs.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.SubActivity.NewPrejobCourseDetailsActivity;
import com.garsalix.drivertransportjs.SubActivity.NewSpecifiedAndCourseDetailsActivity;
import com.garsalix.drivertransportjs.SubActivity.SignActivity;
import com.garsalix.drivertransportjs.SubActivity.SignCourseActivity;
import com.garsalix.drivertransportjs.adapter.MyGridViewAdapter;
import com.garsalix.drivertransportjs.adapter.PopWindowApt;
import com.garsalix.drivertransportjs.bean.LearnRecordBean;
import com.garsalix.drivertransportjs.bean.LoginUserBean;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.CustomProgressDialog;
import com.garsalix.drivertransportjs.utils.UserManger;
import com.garsalix.drivertransportjs.utils.Utils;
import com.garsalix.drivertransportjs.view.ShowGridView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 学习记录
 */

public class LearnRecordsFgt extends TwoBaseFgt {

    @Bind(R.id.record_expandablelistview)
    ExpandableListView record_lv;
    @Bind(R.id.tv_record)
    TextView tv_record;
    /**
     * Bound to a TextView despite the name; initCompany makes it visible only when there is more
     * than one organization to pick.
     */
    @Bind(R.id.img_record)
    TextView img_down;
    @Bind(R.id.empty_view)
    View empty_view;

    /**
     * Created in initCompany only when the user has at least one organization; while it is null,
     * taps on the title do nothing.
     */
    private PopWindowApt popWindowApt;
    /**
     * A new popup replaces this one every time the picker opens; the item listener dismisses the
     * current one.
     */
    private PopupWindow mPopWindow;
    private CustomProgressDialog dialog;
    /**
     * Rebuilt on each successful record reply; its rows list and map share the same RowsBean
     * objects.
     */
    private MyExpandableListViewAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.main_learn_records_fgt;
    }

    @Override
    @OnClick({R.id.tv_record})
    public void onClick(View view) {
        // With no adapter, or with a single organization, there is nothing to choose, so the popup
        // is not shown.
        switch (view.getId()) {
            case R.id.tv_record:
                if (null == popWindowApt) {
                    return;
                }
                if (popWindowApt.getCount() == 1) {
                    return;
                }
                showPopupWindow();
                break;

        }
    }

    @Override
    public void initData() {
        initCompany();
        initUi();
    }

    private void initUi() {
        // Passing null removes the built-in expand arrow; getGroupView draws its own plus and
        // minus icons instead.
        record_lv.setGroupIndicator(null);
        // The empty view is shown while no adapter is set and whenever the adapter has no groups.
        record_lv.setEmptyView(empty_view);
        record_lv.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Returning true reports every child click as handled; course rows act only
                // through their own button.
                return true;  //点击不到子条目
            }
        });
    }

    private void initCompany() {
        // Without user data nothing is stored or requested, and popWindowApt stays null.
        LoginUserBean.DataBean userInfo = UserManger.getUserInfo().getData();
        if (null == userInfo) {
            return;
        }
        List<LoginUserBean.DataBean.CurUserOrgBean> cur_userOrg = userInfo.getCur_userOrg();
        // An empty organization list hides the arrow and skips the request, leaving the title text
        // as it was.
        if (cur_userOrg.size() == 0) {
            img_down.setVisibility(View.INVISIBLE);
            return;
        }
        // The first organization becomes the selection every time this runs, overwriting any
        // choice made earlier in the popup.
        String orgName = cur_userOrg.get(0).getOrgName();
        String orgId = cur_userOrg.get(0).getOrgId();
        int minPer = cur_userOrg.get(0).getMinPer();
        tv_record.setText(orgName);
        // orgId must be written before requestData, because requestData reads it back from this
        // file instead of taking a parameter; commit writes synchronously, so the value is present
        // when it is read.
        SharedPreferences orgId100 = getActivity().getSharedPreferences("orgId100", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = orgId100.edit();
        edit.putString("orgId", orgId);
        // minPer is kept for the course-detail screens, which receive it from this file when a
        // course button is tapped.
        edit.putInt("minPer", minPer);
        edit.commit();
        requestData();
        // The adapter holds the same organization list; its count decides whether the arrow is
        // shown and whether taps on the title open the picker.
        popWindowApt = new PopWindowApt(getActivity(), cur_userOrg, R.layout.popwindow_item_layout);
        if (popWindowApt.getCount() == 1) {
            img_down.setVisibility(View.INVISIBLE);
        } else {
            img_down.setVisibility(View.VISIBLE);
        }
    }

    private void showPopupWindow() {
        // The popup fills the screen and is created focusable, so it takes input until an item is
        // picked and it is dismissed.
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.popwindow_layout, null);
        mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        ListView lv_company = (ListView) contentView.findViewById(R.id.lv_company);
        lv_company.setAdapter(popWindowApt);
        mPopWindow.showAtLocation(tv_record, Gravity.CENTER, 0, 0);
        lv_company.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each selection repeats initCompany's steps for the tapped organization: update
                // the title, store orgId and minPer, then request that organization's records.
                if (null != popWindowApt) {
                    String orgName = ((LoginUserBean.DataBean.CurUserOrgBean) popWindowApt.getItem(position)).getOrgName();
                    String orgId = ((LoginUserBean.DataBean.CurUserOrgBean) popWindowApt.getItem(position)).getOrgId();
                    int minPer = ((LoginUserBean.DataBean.CurUserOrgBean) popWindowApt.getItem(position)).getMinPer();
                    mPopWindow.dismiss();
                    tv_record.setText(orgName);
                    SharedPreferences orgId100 = getActivity().getSharedPreferences("orgId100", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = orgId100.edit();
                    edit.putString("orgId", orgId);
                    edit.putInt("minPer", minPer);
                    edit.commit();
                    requestData();
                }
            }
        });
    }

    @Override
    public void onSuccess(String response, Call call, Response response1, int requestCode) {
        if (requestCode == 1) {
            Map<LearnRecordBean.RowsBean, List<LearnRecordBean.RowsBean.ListCourseBean>> dataset = new HashMap<>();
            LearnRecordBean learnRecordBean = JSON.parseObject(response, LearnRecordBean.class);
            List<LearnRecordBean.RowsBean> rows = learnRecordBean.getRows();
            // For example, two rows with two courses and zero courses give a map of two entries,
            // the second holding an empty list, which getGroupView shows as the no-data panel when
            // that group is expanded.
            for (int i = 0; i < rows.size(); i++) {
                List<LearnRecordBean.RowsBean.ListCourseBean> listCourse = rows.get(i).getListCourse();
                dataset.put(rows.get(i), listCourse);
            }
            adapter = new MyExpandableListViewAdapter(getActivity(), rows, dataset);
            record_lv.setAdapter(adapter);
        }
        // The base handler runs for every request code, after the list is rebuilt.
        super.onSuccess(response, call, response1, requestCode);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return false;
    }

    @Override
    public void requestData() {
        LoginUserBean.DataBean userInfo = UserManger.getUserInfo().getData();
        if (null == userInfo) {
            return;
        }
        String userId = userInfo.getUserId();
        SharedPreferences orgId100 = getActivity().getSharedPreferences("orgId100", Context.MODE_PRIVATE);
        String orgId = orgId100.getString("orgId", "");
        showLoadingDialog("加载 . . .");
        Login login = new Login();
        login.getrRecordLearning(userId, orgId, this, 1);

    }

    @Override
    public void onUserVisible() {
        LoginUserBean.DataBean userInfo = UserManger.getUserInfo().getData();
        if (null == userInfo) {
            return;
        }
        String userId = userInfo.getUserId();
        SharedPreferences orgId100 = getActivity().getSharedPreferences("orgId100", Context.MODE_PRIVATE);
        String orgId = orgId100.getString("orgId", "");
        Login login = new Login();
        login.getrRecordLearning(userId, orgId, this, 1);
    }

    /**
     * Adapts record rows to the expandable list: rows fixes the group order and positions, and
     * dataset maps each row to its course list for the children. Lookups always go through the row
     * object taken from rows at the given position.
     */
    private class MyExpandableListViewAdapter extends BaseExpandableListAdapter {


        private Map<LearnRecordBean.RowsBean, List<LearnRecordBean.RowsBean.ListCourseBean>> dataset;
        private List<LearnRecordBean.RowsBean> rows;
        private Context context;

        public MyExpandableListViewAdapter(Context context, List<LearnRecordBean.RowsBean> rows, Map<LearnRecordBean.RowsBean, List<LearnRecordBean.RowsBean.ListCourseBean>> dataset) {
            this.context = context;
            this.rows = rows;
            this.dataset = dataset;
        }

        //拿到child
        public Object getChild(int groupPosition, int childPosition) {
            // Takes the row at groupPosition, then that row's course list, then the course at
            // childPosition.
            return (dataset.get(rows.get(groupPosition))).get(childPosition);
        }


        //孩子在父亲所在的位置
        public long getChildId(int groupPosition, int childPosition) {
            // Positions serve as ids, so an id is valid only for the current data, which
            // hasStableIds reports.
            return childPosition;
        }

        //组中孩子的数量
        public int getChildrenCount(int groupPosition) {
            return (dataset.get(rows.get(groupPosition))).size();
        }

        //获取孩子的view
        public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            View childView = null;
            // A recycled view is reused as it is, so every field of the child view, including
            // visibility and listeners, is set again below.
            if (null == convertView) {
                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                childView = inflater.inflate(R.layout.record_child_item, null);
            } else {
                childView = convertView;
            }
            // Both positions are stored under layout-id tags; group views store -1 as the child
            // tag, which tells a group view apart from a child view.
            childView.setTag(R.layout.record_parent_item, groupPosition);
            childView.setTag(R.layout.record_child_item, childPosition);
            TextView child1 = (TextView) childView.findViewById(R.id.tv_child);
            TextView child2 = (TextView) childView.findViewById(R.id.tv_child1);
            TextView child5 = (TextView) childView.findViewById(R.id.tv_child5);
            ImageView child_p = (ImageView) childView.findViewById(R.id.tv_child2);
            final LearnRecordBean.RowsBean rowsBean = rows.get(groupPosition);
            final LearnRecordBean.RowsBean.ListCourseBean listCourseBean = dataset.get(rowsBean).get(childPosition);
            child1.setText(listCourseBean.getCourseName());

            // creationDate is milliseconds since the epoch; for example, 0 formats as 1970-01-01
            // at UTC offset zero, and the device's default time zone decides the day in other
            // cases.
            long creationDate = listCourseBean.getCreationDate();
            //调用Date构造器 date 为Date类型对象
            java.util.Date date = new java.util.Date(creationDate);
            String time = "";
            try {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                time = format.format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }

            child2.setText(time);
            // muMark 1 shows the image; any other value hides it but keeps its space in the
            // layout.
            if (listCourseBean.getMuMark() == 1) {
                child_p.setVisibility(View.VISIBLE);
            } else {
                child_p.setVisibility(View.INVISIBLE);
            }
            // The course button is offered only while the row's checkMark is 0; for any other
            // value it is removed from the layout.
            if (rowsBean.getCheckMark() == 0) {
                child5.setVisibility(View.VISIBLE);
                child5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        // Both branches send the same four values and differ only in the target
                        // screen: pjtMark 1 opens the pre-job course screen, and any other value
                        // opens the specified-course screen. utchSn carries the row's sn and sn
                        // carries the course's sn.
                        if (rowsBean.getPjtMark() == 1) {
                            showLoadingDialog("正在加载");
                            int sn = rowsBean.getSn();
                            int sn1 = listCourseBean.getSn();
                            int tcSn = listCourseBean.getTcSn();
                            SharedPreferences orgId100 = getActivity().getSharedPreferences("orgId100", Context.MODE_PRIVATE);
                            // minPer falls back to 0 if no organization was ever stored.
                            int minPer = orgId100.getInt("minPer", 0);
                            Bundle bundle = new Bundle();
                            bundle.putInt("utchSn", sn);
                            bundle.putInt("sn", sn1);
                            bundle.putInt("tcSn", tcSn);
                            bundle.putInt("minPer", minPer);
                            startActivity(NewPrejobCourseDetailsActivity.class, bundle);
                        } else {
                            showLoadingDialog("正在加载");
                            int sn = rowsBean.getSn();
                            int sn1 = listCourseBean.getSn();
                            int tcSn = listCourseBean.getTcSn();
                            SharedPreferences orgId100 = getActivity().getSharedPreferences("orgId100", Context.MODE_PRIVATE);
                            int minPer = orgId100.getInt("minPer", 0);
                            Bundle bundle = new Bundle();
                            bundle.putInt("utchSn", sn);
                            bundle.putInt("sn", sn1);
                            bundle.putInt("tcSn", tcSn);
                            bundle.putInt("minPer", minPer);
                            startActivity(NewSpecifiedAndCourseDetailsActivity.class, bundle);
                        }
                    }
                });
            } else {
                child5.setVisibility(View.GONE);
            }
            return childView;
        }


        //拿到父亲
        public Object getGroup(int groupPosition) {
            // Returns the row's course list, not the row itself.
            return dataset.get(rows.get(groupPosition));
        }

        //组的数量
        public int getGroupCount() {
            // Counts map entries, one per row key put in by onSuccess.
            return dataset.size();
        }

        //父视图在父亲所在位置的ID
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        //这为父视图
        public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            View parentView = null;  //父级view
            // As with child views, a recycled group view keeps its old state, so each field is set
            // again below.
            if (null == convertView) {
                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                parentView = inflater.inflate(R.layout.record_parent_item, null);
            } else {
                parentView = convertView;
            }
            parentView.setTag(R.layout.record_parent_item, groupPosition);
            // The child tag of -1 marks this view as a group header.
            parentView.setTag(R.layout.record_child_item, -1);

            //父级
            ImageView parent_down_up = (ImageView) parentView.findViewById(R.id.img_parent);       //右侧箭头
            TextView parent_title = (TextView) parentView.findViewById(R.id.tv_parent);          //父级标题
            TextView parent_time = (TextView) parentView.findViewById(R.id.tv_parent3);          //开始时间
            TextView parent_total_hours = (TextView) parentView.findViewById(R.id.tv_parent6);   //总学时
            TextView parent_class_hours = (TextView) parentView.findViewById(R.id.tv_parent2);   //课程学时
            ImageView parent_status = (ImageView) parentView.findViewById(R.id.tv_parent4);         //父级状态
            ImageView parent_sign = (ImageView) parentView.findViewById(R.id.tv_parent8);           //签名
            ImageView parent_user_status = (ImageView) parentView.findViewById(R.id.tv_parent5);    //用户学习状态
            final TextView tv_line = (TextView) parentView.findViewById(R.id.record_parent_line);     //线
            TextView operation = (TextView) parentView.findViewById(R.id.tv_parent9);
            RelativeLayout re_des = (RelativeLayout) parentView.findViewById(R.id.re_des);
            TextView tv_des = (TextView) parentView.findViewById(R.id.tv_des);
            final ShowGridView showGridView = (ShowGridView) parentView.findViewById(R.id.gv_parent);

            ImageView tv_parent7 = (ImageView) parentView.findViewById(R.id.tv_parent7);

            LinearLayout re_nodata = (LinearLayout) parentView.findViewById(R.id.re_nodata);

            // The photo grid is disabled so that it does not react to taps inside the group row.
            showGridView.setClickable(false);
            showGridView.setPressed(false);
            showGridView.setEnabled(false);
            final LearnRecordBean.RowsBean rowsBean = rows.get(groupPosition);


            // pjtMark 1 marks pre-job training and adds a prefix to the title; for example, a
            // chName of A becomes 岗前培训 · A.
            if (rowsBean.getPjtMark() == 1) {
                parent_title.setText("岗前培训 · " + rowsBean.getChName());
            } else {
                parent_title.setText(rowsBean.getChName());
            }

            long creationDate = rowsBean.getCreationDate();
            //调用Date构造器 date 为Date类型对象
            java.util.Date date1 = new java.util.Date(creationDate);
            String time = "";
            try {
                // Group dates use slashes, while child rows use dashes.
                SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
                time = format.format(date1);

            } catch (Exception e) {
                e.printStackTrace();
            }

            parent_time.setText("开始时间: " + time);
            parent_class_hours.setText(rowsBean.getChNo() + "学时");
            // For example, an actual length of 30 and a set length of 45 display as 30分钟/45分钟.
            parent_total_hours.setText(rowsBean.getActualChLength() + "分钟/" + rowsBean.getSetChLength() + "分钟");

            // checkMark picks one of three status images; whether that image is visible is decided
            // by finishMark below.
            if (rowsBean.getCheckMark() == 2) {
                parent_user_status.setImageResource(R.mipmap.bj_21);    //  已考核
            } else if (rowsBean.getCheckMark() == 1) {
                parent_user_status.setImageResource(R.mipmap.bj_09);    //无需考核
            } else if (rowsBean.getCheckMark() == 0) {
                parent_user_status.setImageResource(R.mipmap.bj_03);    //待考核
            }

            // finishMark 1 offers signing, 2 offers viewing the saved signature, and 0 hides the
            // status image, the signature image and the button.
            if (rowsBean.getFinishMark() == 1) {                  //已完成
                parent_status.setImageResource(R.mipmap.bj_11);
                parent_user_status.setVisibility(View.VISIBLE);
                parent_sign.setVisibility(View.VISIBLE);
                parent_sign.setImageResource(R.mipmap.bj_112);
                operation.setVisibility(View.VISIBLE);
                operation.setText("签名");
                operation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Fast repeated taps are ignored so the sign screen opens only once.
                        if (Utils.isFastDoubleClick()) {
                            return;
                        }
                        // The sign screen receives the row's sn.
                        int sn = rowsBean.getSn();
                        Bundle bundle = new Bundle();
                        bundle.putInt("sn", sn);
                        startActivity(SignActivity.class, bundle);
                    }
                });
            } else if (rowsBean.getFinishMark() == 2) {
                parent_status.setImageResource(R.mipmap.bj_11);
                parent_user_status.setVisibility(View.VISIBLE);
                parent_sign.setVisibility(View.VISIBLE);
                parent_sign.setImageResource(R.mipmap.bj_111);

                //查看签名
                operation.setVisibility(View.VISIBLE);
                operation.setText("查看签名");
                operation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (Utils.isFastDoubleClick()) {
                            return;
                        }
                        // Only the signature image URL is passed to the viewer screen.
                        String signPicUrl = rowsBean.getSignPicUrl();
                        Bundle bundle = new Bundle();
                        bundle.putString("signPicUrl", signPicUrl);
                        startActivity(SignCourseActivity.class, bundle);
                    }
                });

            } else if (rowsBean.getFinishMark() == 0) {         //未完成
                parent_status.setImageResource(R.mipmap.bj_23);
                parent_user_status.setVisibility(View.GONE);
                parent_sign.setVisibility(View.GONE);
                operation.setVisibility(View.GONE);
            }

            //抽查状态
            if (rowsBean.getSpotCheckMark() == 1) {// 通过
                // Values other than 1 and 2 hide the spot-check badge but keep its space in the
                // layout.
                tv_parent7.setVisibility(View.VISIBLE);
                tv_parent7.setImageResource(R.mipmap.bj_07);
            } else if (rowsBean.getSpotCheckMark() == 2) {// 不通过
                tv_parent7.setVisibility(View.VISIBLE);
                tv_parent7.setImageResource(R.mipmap.bj_19);
            } else {
                tv_parent7.setVisibility(View.INVISIBLE);
            }


            // An expanded group shows the photo grid, the no-data panel when it has no courses, a
            // minus icon and, for assessed rows, the assessment text. A collapsed group hides all
            // of these and shows the separator line instead.
            if (isExpanded) {
                if (rowsBean.getListCourse().size() == 0) {
                    re_nodata.setVisibility(View.VISIBLE);
                } else {
                    re_nodata.setVisibility(View.GONE);
                }
                showGridView.setVisibility(View.VISIBLE);
                List<LearnRecordBean.RowsBean.PhotoListBean> photoList = rows.get(groupPosition).getPhotoList();
                // A new grid adapter is built on every bind of an expanded group.
                showGridView.setAdapter(new MyGridViewAdapter(getActivity(), photoList));
                parent_down_up.setImageResource(R.mipmap.jianhao);
                tv_line.setVisibility(View.GONE);

                if (rowsBean.getCheckMark() == 2) {//已考核
                    re_des.setVisibility(View.VISIBLE);
                    tv_des.setText(rows.get(groupPosition).getCheckDesc());
                } else if (rowsBean.getCheckMark() == 1) {//无需考核
                    re_des.setVisibility(View.GONE);

                } else if (rowsBean.getCheckMark() == 0) {//待考核
                    re_des.setVisibility(View.GONE);
                }

            } else {
                re_nodata.setVisibility(View.GONE);
                showGridView.setVisibility(View.GONE);
                re_des.setVisibility(View.GONE);
                parent_down_up.setImageResource(R.mipmap.jiahao);
                tv_line.setVisibility(View.VISIBLE);
            }

            return parentView;
        }

        public boolean hasStableIds() {
            // Ids come from positions, so they are not stable.
            return false;
        }

        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Every child reports itself as selectable.
            return true;
        }
    }

}
