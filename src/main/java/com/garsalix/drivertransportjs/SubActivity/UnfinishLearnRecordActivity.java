/*
 * Shows a user's learning records as an expandable list, one group per record row and its courses
 * as children. requestData reads orgId, userId and minPer from the launching intent and stores
 * them in the "userIdandorgid" preferences. It then asks the Login helper for the records with
 * request code 1. onSuccess parses the JSON into rows, maps each row to its course list and hands
 * both to the inner adapter. When a group is expanded, the adapter fetches that row's photos by sn
 * into a grid. Leaving by the back image or the back key clears the stored preferences, and a
 * code-1 error shows the server's msg in a dialog.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.content.Context;
import android.content.DialogInterface;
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
import com.android.frame.util.AppJsonUtil;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.adapter.MyGridViewrecordAdapter;
import com.garsalix.drivertransportjs.bean.LearnRecordBean;
import com.garsalix.drivertransportjs.bean.SpecifiedPhotoBean;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.TiShiDialog;
import com.garsalix.drivertransportjs.utils.Utils;
import com.garsalix.drivertransportjs.view.ShowGridView;
import com.githang.statusbar.StatusBarCompat;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Fills the TwoBaseAty hooks getLayoutId, initData and requestData and its onSuccess/onError
 * callbacks. The recode argument of those callbacks is the request code handed to Login, so only
 * code 1 is treated as the record list.
 */
public class UnfinishLearnRecordActivity extends TwoBaseAty {

    /**
     * These three fields are package-private so the generated ViewBinder can assign them directly
     * and null them again on unbind.
     */
    @Bind(R.id.img_recordback)
    ImageView img_recordback;
    @Bind(R.id.record_expandablelistview)
    ExpandableListView record_lv;
    @Bind(R.id.empty_view)
    View empty_view;
    /**
     * Rebuilt on every successful record response, so the list always shows the latest rows.
     */
    private MyExpandableListViewAdapter adapter;
    /**
     * Written only by the photo callbacks in initphotodata.
     */
    ArrayList<SpecifiedPhotoBean.RowsBean> photoList = new ArrayList<>();

    @Override
    @OnClick({R.id.img_recordback})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_recordback:
                // Clearing the whole preferences file removes the minPer, orgId and userId written
                // by requestData. commit runs synchronously, so the file is already empty when
                // finish runs.
                SharedPreferences preferences1 = getSharedPreferences("userIdandorgid", MODE_PRIVATE);
                SharedPreferences.Editor edit1 = preferences1.edit();
                edit1.clear();
                edit1.commit();
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Same clearing as the back image, so both ways out of the screen leave no stored ids
        // behind.
        SharedPreferences preferences1 = getSharedPreferences("userIdandorgid", MODE_PRIVATE);
        SharedPreferences.Editor edit1 = preferences1.edit();
        edit1.clear();
        edit1.commit();
        super.onBackPressed();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_unfinish_learn_record;
    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        // initUi only configures the list; rows arrive later through requestData and onSuccess.
        initUi();

    }

    private void initUi() {
        // Removes the default expand arrow, because each group view draws its own expanded or
        // collapsed image in img_parent.
        record_lv.setGroupIndicator(null);
        // The list shows empty_view while it has no adapter or the adapter reports zero groups.
        record_lv.setEmptyView(empty_view);
        // Returning true consumes every child click, so tapping a course row does nothing further.
        record_lv.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                                        int childPosition, long id) {
                return true;
            }
        });
    }

    @Override
    public void requestData() {
        // Expects the launching intent to carry extras, and getInt yields 0 when "minPer" is
        // absent.
        Bundle extras = getIntent().getExtras();
        String orgId = extras.getString("orgId");
        String userId = extras.getString("userId");
        int minPer = extras.getInt("minPer");

        // The three values are kept in preferences only until the user leaves, when onClick or
        // onBackPressed clears them.
        SharedPreferences preferences = getSharedPreferences("userIdandorgid", MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putInt("minPer", minPer);
        edit.putString("orgId", orgId);
        edit.putString("userId", userId);
        edit.commit();

        // Dismissed again in onSuccess or onError when the answer carries code 1.
        showLoadingDialog("正在加载");
        // Request code 1 is what onSuccess and onError check to recognise this response.
        new Login().getrRecordLearning(userId, orgId, this, 1);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onSuccess(String json, Call call, Response response, int recode) {
        // Other codes skip the list building and only reach super.onSuccess.
        if (recode == 1) {
            dismissLoadingDialog();
            // Keyed by the same row objects that go into the adapter's rows list, so the adapter's
            // lookups dataset.get(rows.get(i)) find each row's courses.
            Map<LearnRecordBean.RowsBean, List<LearnRecordBean.RowsBean.ListCourseBean>> map = new HashMap<>();
            LearnRecordBean learnRecordBean = JSON.parseObject(json, LearnRecordBean.class);
            List<LearnRecordBean.RowsBean> rows = learnRecordBean.getRows();
            // For example, three rows produce three map entries, each pointing at that row's own
            // listCourse.
            for (int i = 0; i < rows.size(); i++) {
                List<LearnRecordBean.RowsBean.ListCourseBean> listCourse = rows.get(i).getListCourse();
                map.put(rows.get(i), listCourse);
            }
            adapter = new MyExpandableListViewAdapter(this, rows, map);
            record_lv.setAdapter(adapter);

        }
        // Runs for every code, after the list has been built.
        super.onSuccess(json, call, response, recode);
    }

    @Override
    public void onError(String json, Call call, Response response, int recode) {
        // Unlike onSuccess, the base handler runs first here.
        super.onError(json, call, response, recode);
        if (recode == 1) {
            dismissLoadingDialog();
            // The error body is read as JSON and its msg is shown unchanged.
            String msg = AppJsonUtil.getString(json, "msg");
            dismissLoadingDialog();
            // A one-button dialog whose button only closes it.
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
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
    }

    /**
     * Groups come from rows in order, and children come from looking up each row in dataset. Group
     * views carry the record's status icons and, when expanded, a photo grid and the check
     * description.
     */
    private class MyExpandableListViewAdapter extends BaseExpandableListAdapter {

        private List<LearnRecordBean.RowsBean> rows;
        private Map<LearnRecordBean.RowsBean, List<LearnRecordBean.RowsBean.ListCourseBean>> dataset;
        private Context context;

        public MyExpandableListViewAdapter(Context context, List<LearnRecordBean.RowsBean> rows, Map<LearnRecordBean.RowsBean, List<LearnRecordBean.RowsBean.ListCourseBean>> dataset) {
            this.context = context;
            this.rows = rows;
            this.dataset = dataset;
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            // Finds the group's course list through its row key, then takes the child by index.
            List<LearnRecordBean.RowsBean.ListCourseBean> items = dataset.get(rows.get(groupPosition));
            return items.get(childPosition);
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            // Ids are plain positions, which matches hasStableIds returning false.
            return childPosition;
        }

        @Override
        public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild,
                                 View convertView, ViewGroup parent) {

            // A view is inflated only when there is none to recycle. Every field below is set
            // again on each call, so nothing from a previous course survives.
            if (convertView == null) {
                LayoutInflater infalInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = infalInflater.inflate(R.layout.record_child_item, null);
            }
            // The layout ids serve as tag keys: one tag holds the group index, the other the child
            // index, and getGroupView stores -1 in the child tag.
            convertView.setTag(R.layout.record_parent_item, Integer.valueOf(groupPosition));
            convertView.setTag(R.layout.record_child_item, Integer.valueOf(childPosition));

            TextView tv_child = (TextView) convertView.findViewById(R.id.tv_child);
            TextView tv_child1 = (TextView) convertView.findViewById(R.id.tv_child1);
            ImageView tv_child2 = (ImageView) convertView.findViewById(R.id.tv_child2);
            LearnRecordBean.RowsBean rowsBean = rows.get(groupPosition);
            List<LearnRecordBean.RowsBean.ListCourseBean> listChapter = dataset.get(rowsBean);
            final LearnRecordBean.RowsBean.ListCourseBean chapterBean = listChapter.get(childPosition);
            tv_child.setText(chapterBean.getCourseName());


            // creationDate is treated as epoch milliseconds and formatted in the default time
            // zone, so 0 becomes 1970-01-01 in UTC.
            long creationDate1 = chapterBean.getCreationDate();
            String dateStr1 = "";
            // If formatting throws, the date text stays empty.
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                dateStr1 = sdf.format(creationDate1);
            } catch (Exception e) {
                e.printStackTrace();
            }
            tv_child1.setText(dateStr1);
            // muMark 1 shows the marker icon. Any other value makes it INVISIBLE, which keeps its
            // space in the row.
            if (chapterBean.getMuMark() == 1) {
                tv_child2.setVisibility(View.VISIBLE);
            } else {
                tv_child2.setVisibility(View.INVISIBLE);
            }

            return convertView;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Needs a non-null course list for every row, since size is called directly.
            return dataset.get(rows.get(groupPosition)).size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            // Returns the row's course list, not the row itself.
            return dataset.get(rows.get(groupPosition));
        }

        @Override
        public int getGroupCount() {
            // Counts map entries, which equals rows.size() as long as every row is a distinct key.
            return dataset.size();
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            if (convertView == null) {
                LayoutInflater infalInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = infalInflater.inflate(R.layout.record_parent_item, null);
            }
            // A child tag of -1 marks this view as a group header.
            convertView.setTag(R.layout.record_parent_item, Integer.valueOf(groupPosition));
            convertView.setTag(R.layout.record_child_item, Integer.valueOf(-1));

            ImageView img_parent = (ImageView) convertView.findViewById(R.id.img_parent);
            TextView tv_parent = (TextView) convertView.findViewById(R.id.tv_parent);
            TextView tv_parent3 = (TextView) convertView.findViewById(R.id.tv_parent3);
            TextView tv_parent2 = (TextView) convertView.findViewById(R.id.tv_parent2);
            TextView tv_parent6 = (TextView) convertView.findViewById(R.id.tv_parent6);
            ImageView tv_parent4 = (ImageView) convertView.findViewById(R.id.tv_parent4);
            ImageView tv_parent8 = (ImageView) convertView.findViewById(R.id.tv_parent8);
            ImageView tv_parent5 = (ImageView) convertView.findViewById(R.id.tv_parent5);
            ImageView tv_parent7 = (ImageView) convertView.findViewById(R.id.tv_parent7);
            TextView record_parent_line = (TextView) convertView.findViewById(R.id.record_parent_line);
            final TextView tv_parent9 = (TextView) convertView.findViewById(R.id.tv_parent9);
            final RelativeLayout re_des = (RelativeLayout) convertView.findViewById(R.id.re_des);
            final TextView tv_des = (TextView) convertView.findViewById(R.id.tv_des);
            final ShowGridView gv_parent = (ShowGridView) convertView.findViewById(R.id.gv_parent);
            LinearLayout re_nodata = (LinearLayout) convertView.findViewById(R.id.re_nodata);

            // The photo grid is made non-clickable and disabled, so it does not react to touches
            // itself.
            gv_parent.setClickable(false);
            gv_parent.setPressed(false);
            gv_parent.setEnabled(false);

            final LearnRecordBean.RowsBean rowsBean = rows.get(groupPosition);

            // pjtMark 1 puts the fixed prefix and " · " before the row's name.
            if (rowsBean.getPjtMark() == 1) {
                tv_parent.setText("岗前培训" + " · " + rowsBean.getChName());
            } else {
                tv_parent.setText(rowsBean.getChName());
            }

            // The group date uses slashes (yyyy/MM/dd), unlike the dashes in child rows, and stays
            // empty if formatting fails.
            long creationDate = rowsBean.getCreationDate();
            String dateStr = "";
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
                dateStr = sdf.format(creationDate);

            } catch (Exception e) {
                e.printStackTrace();
            }
            tv_parent3.setText("最近学习时间: " + dateStr);
            // For example, chNo 2 shows "2学时", and actual 30 with set 45 shows "30分钟/45分钟".
            tv_parent2.setText(rowsBean.getChNo() + "学时");
            tv_parent6.setText(rowsBean.getActualChLength() + "分钟/" + rowsBean.getSetChLength() + "分钟");

            // checkMark 2 and 1 set the same icons except the image in tv_parent5, and both show
            // the signature link. For checkMark 0, finishMark decides what appears.
            if (rowsBean.getCheckMark() == 2) {
                tv_parent5.setVisibility(View.VISIBLE);
                tv_parent5.setImageResource(R.mipmap.bj_21);

                tv_parent4.setImageResource(R.mipmap.bj_11);

                tv_parent8.setVisibility(View.VISIBLE);
                tv_parent8.setImageResource(R.mipmap.bj_111);
                tv_parent9.setVisibility(View.VISIBLE);
                tv_parent9.setText("查看签名");

                // A new listener is attached on every bind, so it always captures this group's
                // rowsBean even in a recycled view.
                tv_parent9.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

						/* preventing double clicks */
                        if (Utils.isFastDoubleClick()) {
                            return;
                        }
                        String signPicUrl = rowsBean.getSignPicUrl();
                        Bundle bundle = new Bundle();
                        bundle.putString("signPicUrl", signPicUrl);
                        // SignCourseActivity receives the signature picture URL under
                        // "signPicUrl".
                        startActivity(SignCourseActivity.class, bundle);
                    }
                });

            } else if (rowsBean.getCheckMark() == 1) {
                tv_parent5.setVisibility(View.VISIBLE);
                tv_parent5.setImageResource(R.mipmap.bj_09);
                tv_parent4.setImageResource(R.mipmap.bj_11);
                tv_parent8.setVisibility(View.VISIBLE);
                tv_parent8.setImageResource(R.mipmap.bj_111);
                tv_parent9.setVisibility(View.VISIBLE);
                tv_parent9.setText("查看签名");

                tv_parent9.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

						/* preventing double clicks */
                        if (Utils.isFastDoubleClick()) {
                            return;
                        }
                        String signPicUrl = rowsBean.getSignPicUrl();
                        Bundle bundle = new Bundle();
                        bundle.putString("signPicUrl", signPicUrl);
                        startActivity(SignCourseActivity.class, bundle);
                    }
                });


            } else if (rowsBean.getCheckMark() == 0) {
                // finishMark 1 shows tv_parent5 and tv_parent8 without the signature link.
                // finishMark 2 differs in tv_parent8's image and shows the link. finishMark 0
                // hides all three and swaps tv_parent4's image.
                if (rowsBean.getFinishMark() == 1) {
                    tv_parent4.setImageResource(R.mipmap.bj_11);
                    tv_parent5.setVisibility(View.VISIBLE);
                    tv_parent5.setImageResource(R.mipmap.bj_03);
                    tv_parent8.setVisibility(View.VISIBLE);
                    tv_parent8.setImageResource(R.mipmap.bj_112);
                    tv_parent9.setVisibility(View.GONE);
                } else if (rowsBean.getFinishMark() == 2) {
                    tv_parent4.setImageResource(R.mipmap.bj_11);
                    tv_parent5.setVisibility(View.VISIBLE);
                    tv_parent5.setImageResource(R.mipmap.bj_03);
                    tv_parent8.setVisibility(View.VISIBLE);
                    tv_parent8.setImageResource(R.mipmap.bj_111);
                    tv_parent9.setVisibility(View.VISIBLE);
                    tv_parent9.setText("查看签名");
                    tv_parent9.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

						/* preventing double clicks */
                            if (Utils.isFastDoubleClick()) {
                                return;
                            }

                            String signPicUrl = rowsBean.getSignPicUrl();
                            Bundle bundle = new Bundle();
                            bundle.putString("signPicUrl", signPicUrl);
                            startActivity(SignCourseActivity.class, bundle);


                        }
                    });

                } else if (rowsBean.getFinishMark() == 0) {
                    tv_parent4.setImageResource(R.mipmap.bj_23);
                    tv_parent5.setVisibility(View.GONE);
                    tv_parent8.setVisibility(View.GONE);
                    tv_parent9.setVisibility(View.GONE);
                }

            }
            // spotCheckMark 1 and 2 each pick an icon. Any other value hides it with INVISIBLE,
            // keeping its space.
            if (rowsBean.getSpotCheckMark() == 1) {
                tv_parent7.setVisibility(View.VISIBLE);
                tv_parent7.setImageResource(R.mipmap.bj_07);
            } else if (rowsBean.getSpotCheckMark() == 2) {
                tv_parent7.setVisibility(View.VISIBLE);
                tv_parent7.setImageResource(R.mipmap.bj_19);
            } else {
                tv_parent7.setVisibility(View.INVISIBLE);
            }
            // Everything under this branch runs on every bind of an expanded group, so scrolling
            // an open group back into view starts a new photo request.
            if (isExpanded) {
                // The no-data panel depends on the row's own course list, the same list stored as
                // its dataset value.
                if (rowsBean.getListCourse().size() == 0) {
                    re_nodata.setVisibility(View.VISIBLE);
                } else {
                    re_nodata.setVisibility(View.GONE);
                }
                img_parent.setImageResource(R.mipmap.jianhao);
                record_parent_line.setVisibility(View.GONE);
                gv_parent.setVisibility(View.VISIBLE);
                // The grid is filled asynchronously, when the photo response for this row's sn
                // arrives.
                initphotodata(rows.get(groupPosition).getSn(), gv_parent);


                // The check description panel appears only for checkMark 2.
                if (rowsBean.getCheckMark() == 2) {
                    re_des.setVisibility(View.VISIBLE);
                    tv_des.setText(rows.get(groupPosition).getCheckDesc());
                } else if (rowsBean.getCheckMark() == 1) {
                    re_des.setVisibility(View.GONE);

                } else if (rowsBean.getCheckMark() == 0) {
                    re_des.setVisibility(View.GONE);

                }

            } else {
                // A collapsed group hides the grid, the no-data panel and the description, and
                // shows the separator line.
                re_nodata.setVisibility(View.GONE);
                gv_parent.setVisibility(View.GONE);
                re_des.setVisibility(View.GONE);
                img_parent.setImageResource(R.mipmap.jiahao);
                record_parent_line.setVisibility(View.VISIBLE);
            }

            return convertView;
        }

        // Loads the photos of the record with the given sn into the grid.
        private void initphotodata(int sn, final ShowGridView gv_parent) {
            GetRequest request = OkGo.get("http://api.example:8000/course/userTcPhoto/find/" + sn);
            // The request is tagged with this adapter, so OkGo can cancel it by that tag.
            request.tag(this).execute(new StringCallback() {

                @Override
                public void onSuccess(String s, Call call, Response response) {
                    SpecifiedPhotoBean proviceBean2 = JSON.parseObject(s, SpecifiedPhotoBean.class);

                    // Assumes the response has a rows list, since size is called on it at once.
                    List<SpecifiedPhotoBean.RowsBean> photolist = proviceBean2.getRows();
                    // photoList belongs to the activity and is shared by all groups. Each response
                    // replaces its whole content, and every grid adapter built here wraps its own
                    // copy of the group's photos.
                    photoList.clear();
                    if (photolist.size() == 0) {
                        // With no photos the grid gets an empty adapter.
                        gv_parent.setAdapter(new MyGridViewrecordAdapter(UnfinishLearnRecordActivity.this, new ArrayList<SpecifiedPhotoBean.RowsBean>()));
                        return;
                    }
                    photoList.addAll(photolist);

                    // The grid adapter gets its own copy of the photos, so later clears of
                    // photoList do not change the grid.
                    MyGridViewrecordAdapter adapter = new MyGridViewrecordAdapter(UnfinishLearnRecordActivity.this, new ArrayList<SpecifiedPhotoBean.RowsBean>(photolist));
                    gv_parent.setAdapter(adapter);

                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    // On failure the grid gets an empty adapter, replacing whatever it showed
                    // before.
                    gv_parent.setAdapter(new MyGridViewrecordAdapter(UnfinishLearnRecordActivity.this, new ArrayList<SpecifiedPhotoBean.RowsBean>()));
                }

            });
        }

        @Override
        public boolean hasStableIds() {
            // False because ids are positions, which shift whenever the rows change.
            return false;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Children count as selectable, but the activity's child-click listener consumes their
            // clicks.
            return true;
        }
    }

}
