/*
 * Lists a company's specified-learning plans as expandable groups, each holding its courses, and
 * opens SpecifiedLearningBusinessDetailsActivity for a course not yet studied. initData first runs
 * initCompany, which copies minPer, readInterval and Mark from the arguments into three preference
 * files and loads the plans. It then runs initUi, which wires the child clicks. initUiData stores
 * the orgId in "orgId12" and sends request code 1; onResume repeats this with the stored orgId.
 * onSuccess rebuilds ParentList and the dataset map, and the click handler later reads both
 * together with the stored preferences.
 */
package com.garsalix.drivertransportjs.fragment;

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
import com.garsalix.drivertransportjs.SubActivity.SpecifiedLearningBusinessDetailsActivity;
import com.garsalix.drivertransportjs.bean.LoginUserBean;
import com.garsalix.drivertransportjs.bean.SpecifiedLearningBusinessBean;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.CameraCanUseUtils;
import com.garsalix.drivertransportjs.utils.TiShiDialog;
import com.garsalix.drivertransportjs.utils.ToastUtil;
import com.garsalix.drivertransportjs.utils.UserManger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class SpecifiedLearningCompanyFragment extends TwoBaseFgt {
    @Bind(R.id.specified_companyexpandablelistview)
    ExpandableListView specified_lv;

    @Bind(R.id.tv_specified_learning)
    TextView tv_specified_learning;
    private MyExpandableListViewAdapter adapter;

    /**
     * Plan rows in reply order; group positions index into this list.
     */
    private List<SpecifiedLearningBusinessBean.RowsBean> ParentList = new ArrayList<>();

    /**
     * Maps each plan row to its course list; the adapter and the click handler look children up
     * through the row taken from ParentList.
     */
    Map<SpecifiedLearningBusinessBean.RowsBean, List<SpecifiedLearningBusinessBean.RowsBean.CourseListBean>> dataset = new HashMap<>();
    /**
     * Reused buffer of the plan's other unstudied courses, cleared and refilled on each accepted
     * click before it goes into the bundle.
     */
    ArrayList<SpecifiedLearningBusinessBean.RowsBean.CourseListBean> sbcourselist = new ArrayList<>();

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public void requestData() {

    }

    @Override
    public void initData() {

        initCompany();
        initUi();

    }

    /**
     * Expects arguments to be set. The values go to preferences because the click handler and
     * onResume read them back from there; minPer shares the "orgId12" file with the orgId that
     * initUiData writes.
     */
    private void initCompany() {

        Bundle arguments = getArguments();
        String orgName = arguments.getString("orgName");
        String orgId = arguments.getString("orgId");
        int minPer = arguments.getInt("minPer");
        int readInterval = arguments.getInt("readInterval");

        int Mark = arguments.getInt("Mark");
        SharedPreferences orgId12 = getActivity().getSharedPreferences("orgId12", Context.MODE_PRIVATE);

        SharedPreferences.Editor edit1 = orgId12.edit();
        edit1.putInt("minPer", minPer);

        edit1.commit();


        SharedPreferences readInterval7 = getActivity().getSharedPreferences("readInterval7", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit2 = readInterval7.edit();
        edit2.putInt("readInterval", readInterval);

        edit2.commit();


        SharedPreferences Mark7 = getActivity().getSharedPreferences("Mark7", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit3 = Mark7.edit();
        edit3.putInt("Mark", Mark);

        edit3.commit();

        tv_specified_learning.setText(orgName);
        initUiData(orgId);

    }

    /**
     * Reloads the plans on each resume using the orgId last saved by initUiData; before any was
     * saved it sends an empty string, and initUiData saves that same value back.
     */
    @Override
    public void onResume() {
        super.onResume();
        SharedPreferences orgId12 = getActivity().getSharedPreferences("orgId12", Context.MODE_PRIVATE);
        String orgId2 = orgId12.getString("orgId", "");
        initUiData(orgId2);

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_specified_learning_company;
    }


    @Override
    public void onUserVisible() {

    }


    /**
     * Returns without saving or requesting when the user has no data. Otherwise the orgId is
     * committed first, so onResume and the click handler use the organisation of the latest
     * request, and then the plan query goes out with this fragment as callback and request code 1.
     */
    public void initUiData(String orgId) {
        LoginUserBean.DataBean data = UserManger.getUserInfo().getData();
        if (data == null) {
            return;
        }
        String userId = data.getUserId();

        SharedPreferences orgId1 = getActivity().getSharedPreferences("orgId12", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = orgId1.edit();
        edit.putString("orgId", orgId);
        edit.commit();

        new Login().getSpecifiedBusinessLearning(orgId,
                userId, 1, 1, 1, 1000, this, 1);
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int requestCode) {
        if (requestCode == 1) {
            List<SpecifiedLearningBusinessBean.RowsBean> rows = JSON.parseObject(result, SpecifiedLearningBusinessBean.class).getRows();


            // Both collections are cleared before refilling, so a reload replaces rather than
            // appends; each row then becomes the map key for its own course list.
            ParentList.clear();
            dataset.clear();

            ParentList.addAll(rows);

            for (int i = 0; i < ParentList.size(); i++) {
                List<SpecifiedLearningBusinessBean.RowsBean.CourseListBean> courseList = ParentList.get(i).getCourseList();
                dataset.put(ParentList.get(i), courseList);
            }


            // A new adapter is built on every reply, over the same ParentList and dataset objects.
            adapter = new MyExpandableListViewAdapter(getContext(), ParentList, dataset);
            specified_lv.setAdapter(adapter);

        }
        super.onSuccess(result, call, response, requestCode);
    }

    private void initUi() {

        // Removing the default indicator leaves the plus and minus images drawn in getGroupView as
        // the only expand markers.
        specified_lv.setGroupIndicator(null);
        specified_lv.setEmptyView(empty_view);
        specified_lv.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

                // Mark defaults to 1 when never stored, so only an explicit 0 from the arguments
                // blocks the click with the disabled-user dialog.
                SharedPreferences mark7 = getActivity().getSharedPreferences("Mark7", Context.MODE_PRIVATE);
                int mark = mark7.getInt("Mark", 1);
                if (mark == 0) {
                    TiShiDialog.Builder builder1 = new TiShiDialog.Builder(getActivity());
                    builder1.setMessage("您已被企业管理员禁用,请联系企业管理员");
                    builder1.setTitle("提示:");
                    builder1.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder1.create().show();
                    return true;
                }
                // Every branch returns true, marking the click as handled; when the camera cannot
                // be used, the click stops here with a toast.
                if (!CameraCanUseUtils.isCameraCanUse())
                {
                    ToastUtil.showShortToast(getActivity(),"请到手机设置界面里找驾运宝允许开启照相");
                    return true;
                }
                // A creationDate of 0 marks a course not yet studied and a positive one a studied
                // course; a negative value matches neither branch, and the click is consumed with
                // nothing shown.
                long creationDate = dataset.get(ParentList.get(groupPosition)).get(childPosition).getCreationDate();
                if (creationDate==0) {
                    showLoadingDialog("正在加载");
                    int tcSn = dataset.get(ParentList.get(groupPosition)).get(childPosition).getTcSn();
                    int sn = dataset.get(ParentList.get(groupPosition)).get(childPosition).getSn();

                    int planSn = ParentList.get(groupPosition).getSn();

                    List<SpecifiedLearningBusinessBean.RowsBean.CourseListBean> courseList = ParentList.get(groupPosition).getCourseList();


                    sbcourselist.clear();

                    // Collects the plan's other courses with creationDate 0, skipping the clicked
                    // one by sn; for a plan with courses A, B and C where only C is studied,
                    // clicking A yields just B.
                    for (int i = 0; i < courseList.size(); i++) {
                        if (courseList.get(i).getSn() != sn && courseList.get(i).getCreationDate() == 0)
                            sbcourselist.add(courseList.get(i));
                    }
                    // readInterval and minPer fall back to 0 when never stored, and orgId to an
                    // empty string.
                    SharedPreferences readInterval7 = getActivity().getSharedPreferences("readInterval7", Context.MODE_PRIVATE);
                    int readInterval = readInterval7.getInt("readInterval", 0);


                    SharedPreferences orgId12 = getActivity().getSharedPreferences("orgId12", Context.MODE_PRIVATE);
                    String orgId = orgId12.getString("orgId", "");
                    int minPer = orgId12.getInt("minPer",0);

                    Bundle bundle = new Bundle();
                    bundle.putInt("readInterval", readInterval);
                    bundle.putInt("tcsn", tcSn);
                    bundle.putInt("atcSn", sn);
                    bundle.putInt("atpSn", planSn);
                    bundle.putString("orgId", orgId);

                    bundle.putInt("minPer", minPer);
                    bundle.putSerializable("sbcourselist", sbcourselist);
                    startActivity(SpecifiedLearningBusinessDetailsActivity.class, bundle);

                    return true;
                }
                if (creationDate>0)
                {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(getContext());
                    builder.setMessage("该课程已学习");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                    return true;
                }



                return true;
            }
        });


    }
    /**
     * The expandable list shows this view whenever its adapter is missing or empty, including
     * before the first reply.
     */
    @Bind(R.id.empty_view)
    View empty_view;

    /**
     * Reads groups from ParentList and children from dataset through that row, so both must come
     * from the same onSuccess pass; it holds the fragment's own collections, not copies.
     */
    private class MyExpandableListViewAdapter extends BaseExpandableListAdapter {
        private Context context;
        private List<SpecifiedLearningBusinessBean.RowsBean> ParentList;
        private Map<SpecifiedLearningBusinessBean.RowsBean, List<SpecifiedLearningBusinessBean.RowsBean.CourseListBean>> dataset;

        public MyExpandableListViewAdapter(Context context, List<SpecifiedLearningBusinessBean.RowsBean> ParentList, Map<SpecifiedLearningBusinessBean.RowsBean, List<SpecifiedLearningBusinessBean.RowsBean.CourseListBean>> dataset) {
            this.context = context;
            this.ParentList = ParentList;
            this.dataset = dataset;
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return dataset.get(ParentList.get(groupPosition)).get(childPosition);
        }

        /**
         * Ids are plain positions and hasStableIds reports false, so ids shift whenever the data
         * is reloaded.
         */
        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public int getGroupCount() {
            // Counts map entries, which matches ParentList's size only while every row is a
            // distinct key.
            return dataset.size();

        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return dataset.get(ParentList.get(groupPosition)).size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return dataset.get(ParentList.get(groupPosition));
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }


        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            if (convertView == null) {
                LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = layoutInflater.inflate(R.layout.parent_item, null);
            }
            // The two tags record the positions on the row view; a group view carries -1 as its
            // child tag, which tells it apart from a child view.
            convertView.setTag(R.layout.parent_item, groupPosition);
            convertView.setTag(R.layout.child_item, -1);
            ImageView imgParent = (ImageView) convertView.findViewById(R.id.img_parent);
            TextView parentLine = (TextView) convertView.findViewById(R.id.parent_line);
            TextView textView = (TextView) convertView.findViewById(R.id.tv_parent);
            TextView planDate = (TextView) convertView.findViewById(R.id.tv_parent2);
            LinearLayout re_nodata = (LinearLayout) convertView.findViewById(R.id.re_nodata);
            // Guards against a position beyond the current list; a view that fails the check is
            // returned with whatever text it last held.
            if (ParentList != null && groupPosition < ParentList.size()) {
                textView.setText(ParentList.get(groupPosition).getPlanName());

                // Begin and end are epoch milliseconds, formatted as yyyy/MM/dd and shown joined
                // by two dashes.
                long beginDate = ParentList.get(groupPosition).getBeginDate();
                long endDate = ParentList.get(groupPosition).getEndDate();

                Date date = new Date(beginDate);
                Date date1 = new Date(endDate);
                String start = "";
                String end = "";
                try {

                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");

                    start = simpleDateFormat.format(date);

                    end = simpleDateFormat.format(date1);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                planDate.setText(start + "--" + end);
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) parentLine.getLayoutParams();
                // An expanded group shows the no-data panel only when the plan has no courses,
                // switches to the minus image and thins the separator to 3 pixels; a collapsed
                // group hides the panel, shows the plus image and uses 13 pixels.
                if (isExpanded) {
                    if (ParentList.get(groupPosition).getCourseList().size() == 0) {
                        re_nodata.setVisibility(View.VISIBLE);
                    } else {
                        re_nodata.setVisibility(View.GONE);
                    }
                    imgParent.setImageResource(R.mipmap.jianhao);
                    linearParams.height = 3;
                    parentLine.setLayoutParams(linearParams);
                } else {
                    re_nodata.setVisibility(View.GONE);
                    imgParent.setImageResource(R.mipmap.jiahao);
                    linearParams.height = 13;
                    parentLine.setLayoutParams(linearParams);
                }
            }
            return convertView;

        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            if (convertView == null) {
                LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = layoutInflater.inflate(R.layout.child_item, null);
            }
            // Child views carry both positions in the same tags that group views use.
            convertView.setTag(R.layout.parent_item, groupPosition);
            convertView.setTag(R.layout.child_item, childPosition);

            TextView tv_child = (TextView) convertView.findViewById(R.id.tv_child);
            TextView tv_child2 = (TextView) convertView.findViewById(R.id.tv_child2);
            TextView tv_child3 = (TextView) convertView.findViewById(R.id.tv_child3);
            ImageView tv_child4 = (ImageView) convertView.findViewById(R.id.tv_child4);
            tv_child.setText(dataset.get(ParentList.get(groupPosition)).get(childPosition).getTtName());
            tv_child2.setText(dataset.get(ParentList.get(groupPosition)).get(childPosition).getCourseName());


            // The course length is shown with a minutes label.
            tv_child3.setText("课程时长:" + dataset.get(ParentList.get(groupPosition)).get(childPosition).getCourseLength() + "分钟");
            long creationDate = dataset.get(ParentList.get(groupPosition)).get(childPosition).getCreationDate();

            // The status image follows the same creationDate rule as the click handler; for a
            // negative value, a recycled view keeps its previous image.
            if (creationDate==0) {
                tv_child4.setImageResource(R.mipmap.wxx);
            }
            else if (creationDate>0)
            {
                tv_child4.setImageResource(R.mipmap.yxx);
            }

            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    }
}
