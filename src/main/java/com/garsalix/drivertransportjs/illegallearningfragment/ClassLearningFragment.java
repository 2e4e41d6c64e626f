/*
 * Shows the course groups for a stored uvtSn as an expandable list, with each group's courses as
 * its children. requestData fetches the groups over HTTP with OkGo. Its callback rebuilds
 * ParentList and the dataset map, from each group row to its course list, then sets a new
 * MyExpandableListViewAdapter over them. Every onResume reloads the data and also closes the
 * loading dialog shown before a course screen is opened. Tapping a course first checks that the
 * camera can be used, then opens it directly or, for finishMark 1, after a confirmation dialog.
 */
package com.garsalix.drivertransportjs.illegallearningfragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.SubActivity.IllegallearningCourseDetailsActivity;
import com.garsalix.drivertransportjs.SubActivity.SpecifiedLearningCourseDetailsAgainActivity;
import com.garsalix.drivertransportjs.bean.ClassLearningBean;
import com.garsalix.drivertransportjs.fragment.TwoBaseFgt;
import com.garsalix.drivertransportjs.utils.CameraCanUseUtils;
import com.garsalix.drivertransportjs.utils.TiShiDialog;
import com.garsalix.drivertransportjs.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 课堂学习
 */
public class ClassLearningFragment extends TwoBaseFgt {
    @Bind(R.id.illegal_expandablelistview)
    ExpandableListView illegal_lv;
    @Bind(R.id.empty_view)
    View empty_view;
    /**
     * Replaced with a new instance on each successful response.
     */
    private MyExpandableListViewAdapter adapter;

    /**
     * Group order for the list. The adapter receives this same list object, so clearing it in the
     * response callback affects the adapter until a new one is set.
     */
    private List<ClassLearningBean.RowsBean> ParentList = new ArrayList<>();
    /**
     * Maps each group row to its course list. Children are looked up as
     * dataset.get(ParentList.get(group)).get(child), so both collections must be filled together.
     */
    Map<ClassLearningBean.RowsBean, List<ClassLearningBean.RowsBean.CourseListBean>> dataset = new HashMap<>();


    @Override
    public int getLayoutId() {
        return R.layout.fragment_class_learning;
    }

    @Override
    public void initData() {
        // Stores the uvtSn argument in the preferences file uvtSnandmark, separate from the one
        // AdditionalCoursesFragment uses. Without arguments, the stored value, or 0, is used.
        if(getArguments()!=null){
            int uvtSn = getArguments().getInt("uvtSn");
            SharedPreferences.Editor editor = getActivity().getSharedPreferences("uvtSnandmark", Activity.MODE_PRIVATE).edit();
            editor.putInt("uvtSn",uvtSn);
            editor.commit();
        }
        initUi();
    }

    private void initUi() {
        //去掉默认带的箭头
        illegal_lv.setGroupIndicator(null);
        // The list shows empty_view while the adapter has no groups, including before the first
        // response.
        illegal_lv.setEmptyView(empty_view);
        //实现了二级列表的item点击事件
        illegal_lv.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, final int parentPosition, final int childPosition, long id) {
                // When the camera check fails, only a toast asking to allow the camera in settings
                // is shown, and the course is not opened.
                if (!CameraCanUseUtils.isCameraCanUse()) {
                    ToastUtil.showShortToast(getActivity(),"请到手机设置界面里找驾运宝允许开启照相");
                }else {
                    // finishMark 0 shows a loading dialog, which onResume dismisses on return, and
                    // opens the details screen with tcsn, sn and minPer 100. finishMark 1 asks for
                    // confirmation first; other values do nothing.
                    if (dataset.get(ParentList.get(parentPosition)).get(childPosition).getFinishMark() == 0) {
                        showLoadingDialog("正在加载");
                        int tcSn = dataset.get(ParentList.get(parentPosition)).get(childPosition).getTcSn();
                        int sn = dataset.get(ParentList.get(parentPosition)).get(childPosition).getSn();
                        Bundle args = new Bundle();
                        args.putInt("tcsn", tcSn);
                        args.putInt("sn", sn);
                        args.putInt("minPer", 100);
                        startActivity(IllegallearningCourseDetailsActivity.class, args);
                    } else if (dataset.get(ParentList.get(parentPosition)).get(childPosition).getFinishMark() == 1) {

                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                        builder.setMessage("您已学习了该课程，继续浏览课程将不记录时间");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                Bundle args;
                                // Only tcsn is passed when re-viewing a finished course.
                                int tcSn = dataset.get(ParentList.get(parentPosition)).get(childPosition).getTcSn();
                                args = new Bundle();
                                args.putInt("tcsn", tcSn);
                                startActivity(SpecifiedLearningCourseDetailsAgainActivity.class, args);

                            }
                        });
                        //设置取消按钮
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                    }
                }

                // Returning true reports the child click as handled.
                return true;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Closes the loading dialog left open by a child click, then reloads so finish marks are
        // fetched again after returning.
        dismissLoadingDialog();
        requestData();
    }

    @Override
    public void requestData() {
        SharedPreferences sp = getActivity().getSharedPreferences("uvtSnandmark", Activity.MODE_PRIVATE);
        int uvtSn = sp.getInt("uvtSn", 0);
        // GET request to the query path with uvtSn appended, e.g. uvtSn 0 when nothing was stored.
        // Tagging with this fragment lets OkGo find or cancel the request by that tag.
        OkGo.get("http://app.example:8000/course/userViolationTCourse/query/" + uvtSn)
                .tag(this)
                .execute(new StringCallback(){
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                            // rows is parsed from the whole reply. Both collections are cleared
                            // before refilling, so a repeated response does not add duplicate
                            // groups.
                            final List<ClassLearningBean.RowsBean> rows = JSON.parseObject(s, ClassLearningBean.class).getRows();
                            ParentList.clear();
                            dataset.clear();
                            ParentList.addAll(rows);
                            for (int i = 0; i < ParentList.size(); i++) {
                                List<ClassLearningBean.RowsBean.CourseListBean> courseList = ParentList.get(i).getCourseList();
                                dataset.put(ParentList.get(i), courseList);
                            }
                            // A new adapter is built for each response over the refreshed list and
                            // map.
                            adapter = new MyExpandableListViewAdapter(getContext(),ParentList,dataset);
                            illegal_lv.setAdapter(adapter);
                        }
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }
    /**
     * Adapter over the fragment's group list and map. Every lookup goes through ParentList for the
     * position and dataset for the courses, so group and child indexes must be in range of both.
     */
    private class MyExpandableListViewAdapter extends BaseExpandableListAdapter {
        private Context context;
        private List<ClassLearningBean.RowsBean> ParentList;
        private Map<ClassLearningBean.RowsBean, List<ClassLearningBean.RowsBean.CourseListBean>> dataset;


        public MyExpandableListViewAdapter(Context context, List<ClassLearningBean.RowsBean> ParentList, Map<ClassLearningBean.RowsBean, List<ClassLearningBean.RowsBean.CourseListBean>> dataset) {
            this.context = context;
            this.ParentList = ParentList;
            this.dataset = dataset;
        }
        /**
         * 获取对应二级列表Item
         *
         * @param groupPosition     一级列表Id
         * @param childPosition     二级列表Id
         * @return 对应的二级列表Item
         */
        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return dataset.get(ParentList.get(groupPosition)).get(childPosition);
        }

        /**
         * The group count comes from the map's size, which matches ParentList when each row was
         * stored under its own key.
         */
        @Override
        public int getGroupCount() {
            return dataset.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return dataset.get(ParentList.get(groupPosition)).size();
        }

        /**
         * Returns the group's course list from the map, not the row itself.
         */
        @Override
        public Object getGroup(int groupPosition) {
            return dataset.get(ParentList.get(groupPosition));
        }

        /**
         * Ids are plain positions, so they change whenever the data changes; hasStableIds reports
         * false accordingly.
         */
        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }
        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            if (convertView == null) {
                LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                //填充布局资源
                convertView = layoutInflater.inflate(R.layout.parent_illegal_item, null);
            }
            //设置item的tag，用于判断是否为不同的item
            convertView.setTag(R.layout.parent_illegal_item, groupPosition);
            // Group views carry child tag -1 and the group position, while child views carry both
            // positions, so a recycled view's tags tell which kind of row it last showed.
            convertView.setTag(R.layout.child_item, -1);

            final ImageView parent_img = convertView.findViewById(R.id.img_parent);
            final TextView tv_line = convertView.findViewById(R.id.parent_line);
            TextView tv = convertView.findViewById(R.id.tv_parent);
            final LinearLayout no_data = convertView.findViewById(R.id.re_nodata);
            // Skips filling the row when the position is past ParentList's end.
            if (ParentList != null && groupPosition < ParentList.size()) {
                tv.setText(ParentList.get(groupPosition).getVttName());
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tv_line.getLayoutParams();
                // When expanded, the no-data row appears only for a group with no courses, the
                // icon switches to the minus image, and the line under the title shrinks to 3
                // pixels. When collapsed, no-data is hidden, the plus image is shown, and the line
                // height is 30 pixels.
                if (isExpanded == true) {
                    if (ParentList.get(groupPosition).getCourseList().size() == 0) {
                        no_data.setVisibility(View.VISIBLE);
                    } else {
                        no_data.setVisibility(View.GONE);
                    }
                    parent_img.setImageResource(R.mipmap.jianhao);
                    lp.height=3;
                    tv_line.setLayoutParams(lp);
                } else {
                    no_data.setVisibility(View.GONE);
                    parent_img.setImageResource(R.mipmap.jiahao);
                    lp.height=30;
                    tv_line.setLayoutParams(lp);
                }
            }

            return convertView;
        }
        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            if (convertView == null) {
                LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                //填充布局资源
                convertView = layoutInflater.inflate(R.layout.child_item, null);
            }
            //根据position设置item的tag，tag可用来判断是否为同一个item
            convertView.setTag(R.layout.parent_illegal_item, groupPosition);
            convertView.setTag(R.layout.child_item, childPosition);

            TextView tv_title = convertView.findViewById(R.id.tv_child);
            TextView tv_name = convertView.findViewById(R.id.tv_child2);
            TextView tv_time = convertView.findViewById(R.id.tv_child3);
            ImageView tv_img = convertView.findViewById(R.id.tv_child4);


            tv_title.setText(dataset.get(ParentList.get(groupPosition)).get(childPosition).getTtName());
            tv_name.setText(dataset.get(ParentList.get(groupPosition)).get(childPosition).getCourseName());
            // Shows the duration in minutes, e.g. readLength 45 becomes 课程时长:45分钟.
            tv_time.setText("课程时长:"+dataset.get(ParentList.get(groupPosition)).get(childPosition).getReadLength()+"分钟");
            // finishMark 0 and 1 pick different status icons; these are the same two values the
            // child click handler acts on.
            if (dataset.get(ParentList.get(groupPosition)).get(childPosition).getFinishMark() == 0){
                tv_img.setImageResource(R.mipmap.wxx);

            } else if (dataset.get(ParentList.get(groupPosition)).get(childPosition).getFinishMark() == 1){
                tv_img.setImageResource(R.mipmap.yxx);
            }

            return convertView;
        }

        /**
         * Returning true keeps child rows enabled, so taps reach the OnChildClickListener set in
         * initUi.
         */
        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    }

    @Override
    public void onClick(View v) {

    }
    /**
     * Returns false, so the touch is not reported as consumed.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    /**
     * Does nothing; loading here is driven by onResume.
     */
    @Override
    public void onUserVisible() {

    }
}
