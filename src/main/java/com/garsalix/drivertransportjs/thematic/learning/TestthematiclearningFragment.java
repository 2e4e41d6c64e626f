/*
 * Shows a user's list of practice tests for one orgId and stId, and lets them start, resume or
 * review a test. requestData saves orgId and stId from the arguments into a private
 * SharedPreferences file. onResume, onClick and the tag 1 callback read them back from there, so
 * requestData must run first or the defaults of an empty string and 0 are sent. Requests go
 * through Login with this fragment as callback and an int tag: 1 applies for a new test, 2 loads
 * the list for display, and 3 reloads it after an application to open the first unfinished test.
 * newrows lists unfinished rows ahead of finished ones, and the button label depends on whether
 * unfinished rows exist.
 */
package com.garsalix.drivertransportjs.thematic.learning;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.android.frame.view.linearlistview.LinearListView;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.bean.CheckBean;
import com.garsalix.drivertransportjs.bean.DaikaoBean;
import com.garsalix.drivertransportjs.bean.LoginUserBean;
import com.garsalix.drivertransportjs.fragment.TwoBaseFgt;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.thematic.learning.test.HaveTestthematiclearnActivity;
import com.garsalix.drivertransportjs.thematic.learning.test.TestthematiclearningActivity;
import com.garsalix.drivertransportjs.utils.TiShiDialog;
import com.garsalix.drivertransportjs.utils.UserManger;
import com.garsalix.drivertransportjs.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class TestthematiclearningFragment extends TwoBaseFgt {
    @Bind(R.id.tv_text_learning)
    TextView tv_text_learning;
    @Bind(R.id.lv_test)
    LinearListView lv_test;
    @Bind(R.id.re_test)
    RelativeLayout re_test;
    @Bind(R.id.tv_test3)
    TextView tv_test3;
    private TestAdapter testAdapter;
    /**
     * finishrows and finishnorows split the last loaded rows by finishMark == 1. The tag 3 branch
     * reuses finishnorows for its own result.
     */
    List<DaikaoBean.RowsBean> finishrows = new ArrayList<>();
    List<DaikaoBean.RowsBean> finishnorows = new ArrayList<>();
    /**
     * newrows backs testAdapter and the continue branch of onClick. It is cleared and refilled in
     * place on each tag 2 result.
     */
    List<DaikaoBean.RowsBean> newrows = new ArrayList<>();

    @OnClick({R.id.tv_text_learning})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_text_learning://考试按钮
                // The action is picked by the label text, which only the tag 2 branch of onSuccess
                // sets. Any other label does nothing.
                String btn = tv_text_learning.getText().toString().trim();
                if (btn.equals("我知道了，申请测验")) {
                    SharedPreferences cv = getActivity().getSharedPreferences("TestthematiclearningFragment",
                            Context.MODE_PRIVATE);
                    String orgId = cv.getString("orgId", "");
                    int stId = cv.getInt("stId", 0);
                    LoginUserBean userInfo = UserManger.getUserInfo();
                    LoginUserBean.DataBean data = userInfo.getData();
                    // Without logged-in user data, no application is sent and no loading dialog is
                    // shown.
                    if (data == null) {
                        return;
                    }
                    String userId = data.getUserId();
                    showLoadingDialog("");
                    // Tag 1 succeeds into a tag 3 reload that opens the new test. Its failures are
                    // handled in onError.
                    new Login().getApplyTestthematiclear(userId, orgId, stId, this, 1);
                } else if (btn.equals("我知道了，继续测验")) {
                    showLoadingDialog("");
                    Bundle bundle = new Bundle();
                    // newrows is non-empty here, because this label is set only when finishnorows
                    // has a row and those rows come first in newrows. Example: finishMark values
                    // 1,0,1,0 give newrows [row2, row4, row1, row3], so row2 opens.
                    bundle.putInt("sn", newrows.get(0).getSn());
                    bundle.putInt("qpsn", newrows.get(0).getQpSn());
                    startActivity(TestthematiclearningActivity.class, bundle);
                }
                break;
        }
    }

    @Override
    public void initData() {
        // Finished rows (finishMark 1) open the review screen with the row's dates, names and
        // score details. Any other row opens the test screen by sn and qpsn, as the continue
        // button does.
        lv_test.setOnItemClickListener(new LinearListView.OnItemClickListener() {
            @Override
            public void onItemClick(LinearListView parent, View view, int position, long id) {
                // Returns without action whenever Utils.isFastClicker() reports true.
                if (Utils.isFastClicker()) {
                    return;
                }
                if (testAdapter.getItem(position).getFinishMark() == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("havesn", testAdapter.getItem(position).getSn());
                    bundle.putLong("havecreation", testAdapter.getItem(position).getCreationDate());
                    bundle.putInt("haveqpsn", testAdapter.getItem(position).getQpSn());
                    bundle.putString("haveqptName", testAdapter.getItem(position).getQptName());
                    bundle.putString("haveqpName", testAdapter.getItem(position).getQpName());
                    bundle.putInt("havetotalScore", testAdapter.getItem(position).getTotalScore());
                    bundle.putInt("havepassScore", testAdapter.getItem(position).getPassScore());
                    bundle.putInt("havescore", testAdapter.getItem(position).getScore());
                    bundle.putInt("havepassMark", testAdapter.getItem(position).getPassMark());
                    // This key lacks the have prefix used by the other keys, so the receiving
                    // screen must read it under exactly this name.
                    bundle.putLong("testEndDate", testAdapter.getItem(position).getTestEndDate());
                    startActivity(HaveTestthematiclearnActivity.class, bundle);
                } else {
                    showLoadingDialog("");
                    Bundle bundle = new Bundle();
                    bundle.putInt("sn", testAdapter.getItem(position).getSn());
                    bundle.putInt("qpsn", testAdapter.getItem(position).getQpSn());
                    startActivity(TestthematiclearningActivity.class, bundle);
                }
            }
        });
    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onResume() {
        // Reloads the list with tag 2 on every resume, using the stored orgId and stId. Results
        // from a test taken in another activity therefore appear when the user comes back.
        super.onResume();
        SharedPreferences cv = getActivity().getSharedPreferences("TestthematiclearningFragment", Context
                .MODE_PRIVATE);
        String orgId = cv.getString("orgId", "");
        int stId = cv.getInt("stId", 0);
        LoginUserBean userInfo = UserManger.getUserInfo();
        LoginUserBean.DataBean data = userInfo.getData();
        String userId = data.getUserId();
        showLoadingDialog("");
        new Login().getTestandexamination(userId, orgId, stId, 1, this, 2);
    }

    @Override
    public void requestData() {
        // Only here do orgId and stId come from the fragment arguments. commit writes them
        // synchronously, so they are stored before any later read by onResume or a click.
        Bundle arguments = getArguments();
        String orgId = arguments.getString("orgId");
        int stId = arguments.getInt("stId");
        SharedPreferences cv = getActivity().getSharedPreferences("TestthematiclearningFragment", Context
                .MODE_PRIVATE);
        SharedPreferences.Editor edit = cv.edit();
        edit.putInt("stId", stId);
        edit.putString("orgId", orgId);
        edit.commit();
        LoginUserBean userInfo = UserManger.getUserInfo();
        LoginUserBean.DataBean data = userInfo.getData();
        String userId = data.getUserId();
        showLoadingDialog("");
        new Login().getTestandexamination(userId, orgId, stId, 1, this, 2);
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int tag) {
        // A successful application does not redraw the list. The list is fetched again with tag 3
        // so the newly created test can be opened directly.
        if (tag == 1) {
            dismissLoadingDialog();//移除进度
            SharedPreferences cv = getActivity().getSharedPreferences("TestthematiclearningFragment", Context
                    .MODE_PRIVATE);
            String orgId = cv.getString("orgId", "");
            int stId = cv.getInt("stId", 0);
            LoginUserBean userInfo = UserManger.getUserInfo();
            LoginUserBean.DataBean data = userInfo.getData();
            String userId = data.getUserId();
            // No loading dialog is shown for this request, so none needs dismissing in the tag 3
            // branch.
            new Login().getTestandexamination(userId, orgId, stId, 1, this, 3);
        } else if (tag == 2) {
            dismissLoadingDialog();//移除进度
            DaikaoBean daikaoBean = JSON.parseObject(result, DaikaoBean.class);
            List<DaikaoBean.RowsBean> rows = daikaoBean.getRows();
            // All three lists are cleared first so no rows from an earlier load remain. An empty
            // result hides re_test.
            finishrows.clear();
            finishnorows.clear();
            newrows.clear();
            if (rows.size() == 0) {
                re_test.setVisibility(View.GONE);
                return;
            } else {
                re_test.setVisibility(View.VISIBLE);
                for (int i = 0; i < rows.size(); i++) {
                    if (rows.get(i).getFinishMark() == 1) {
                        finishrows.add(rows.get(i));
                    } else {
                        finishnorows.add(rows.get(i));
                    }
                }
                // One or more unfinished rows set the continue label, and none sets the apply
                // label. Both branches re-enable the button, undoing the disabled state onError
                // sets for code 1880.
                if (finishnorows.size() >= 1) {
                    tv_text_learning.setEnabled(true);
                    tv_text_learning.setBackgroundResource(R.drawable.shape_home_selector);
                    tv_text_learning.setText("我知道了，继续测验");
                } else if (finishnorows.size() == 0) {
                    tv_text_learning.setEnabled(true);
                    tv_text_learning.setBackgroundResource(R.drawable.shape_home_selector);
                    tv_text_learning.setText("我知道了，申请测验");
                }
                newrows.addAll(finishnorows);
                newrows.addAll(finishrows);
                // A new adapter is built over newrows on each load.
                testAdapter = new TestAdapter(getContext(), newrows, R.layout.testandexamiantion_item_layout2);
                lv_test.setAdapter(testAdapter);
            }
        } else if (tag == 3) {
            DaikaoBean listbean = JSON.parseObject(result, DaikaoBean.class);
            List<DaikaoBean.RowsBean> rows2 = listbean.getRows();
            // Only finishnorows is rebuilt, from rows whose finishMark is not 1. If there are
            // none, a toast appears and nothing opens. Otherwise the first such row's sn and qpSn
            // open the test screen.
            finishnorows.clear();
            if (rows2.size() == 0) {
                showToast("未生成新模拟试卷");
                return;
            } else {
                for (int i = 0; i < rows2.size(); i++) {
                    if (rows2.get(i).getFinishMark() != 1) {
                        finishnorows.add(rows2.get(i));
                    }
                }
                if (finishnorows.size() == 0) {
                    showToast("未生成新模拟试卷");
                    return;
                }
                int sn = finishnorows.get(0).getSn();
                int qpSn = finishnorows.get(0).getQpSn();
                Bundle bundle = new Bundle();
                bundle.putInt("sn", sn);
                bundle.putInt("qpsn", qpSn);
                startActivity(TestthematiclearningActivity.class, bundle);
            }
        }
        // The early returns for an empty tag 2 result and for tag 3 without unfinished rows skip
        // this call.
        super.onSuccess(result, call, response, tag);
    }

    @Override
    public void onError(String result, Call call, Response response, int tag) {
        super.onError(result, call, response, tag);
        // Only tag 1 failures get handling here. Errors for tags 2 and 3 go only to the base
        // class.
        if (tag == 1) {
            dismissLoadingDialog();
            CheckBean bean = null;
            try {
                // A parse failure is swallowed and leaves bean null, which leads to the dialog
                // with an empty message.
                bean = JSON.parseObject(result, CheckBean.class);
            } catch (Exception e) {
            }
            // Code 1880 disables the button and gives it the notestbutton background instead of
            // showing a dialog. Any other code shows its msg in a dialog closed by its single
            // button.
            if (bean != null && bean.getCode() == 1880) {
                tv_text_learning.setEnabled(false);
                tv_text_learning.setBackgroundResource(R.drawable.notestbutton);
            } else {
                String msg = bean == null ? "" : bean.getMsg();
                TiShiDialog.Builder builder = new TiShiDialog.Builder(getContext());
                builder.setMessage(msg);
                builder.setTitle("提示:");
                //设置提示
                builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
        }
    }

    /**
     * Renders one row per position. convert reads the row from mList, the same list handed to
     * CommonAdapter, rather than from the bean parameter.
     */
    public class TestAdapter extends CommonAdapter<DaikaoBean.RowsBean> {
        private Context context;
        private List<DaikaoBean.RowsBean> mList;

        public TestAdapter(Context context, List<DaikaoBean.RowsBean> mList, int layoutId) {
            super(context, mList, layoutId);
            this.context = context;
            this.mList = mList;
        }

        @Override
        public void convert(ViewHolder holder, final DaikaoBean.RowsBean bean, int position) {
            TextView tv_time2 = holder.getView(R.id.tv_time);
            TextView tv_scon1 = holder.getView(R.id.tv_scon1);
            TextView tv_scon2 = holder.getView(R.id.tv_scon2);
            if (mList.get(position).getFinishMark() == 1) {
                long createTime = mList.get(position).getCreationDate();
                // creationDate is taken as epoch milliseconds and formatted as year, month and
                // day. A value of 0 or less leaves tv_time2's text as it was.
                if (createTime > 0) {
                    Date date = new Date(createTime);
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
                    String Time = "";
                    try {
                        Time = sdf.format(date);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    tv_time2.setText("测验时间:" + Time);
                }
                // The score gets a points suffix. passMark 1 picks the pass text in hiddengreen,
                // and any other value picks the fail text in bixue_red.
                tv_scon1.setText(mList.get(position).getScore() + "分");
                tv_scon1.setTextColor(getResources().getColor(R.color.hidetroublenext));
                tv_scon2.setVisibility(View.VISIBLE);
                if (mList.get(position).getPassMark() == 1) {
                    tv_scon2.setText("及格");
                    tv_scon2.setTextColor(getResources().getColor(R.color.hiddengreen));
                } else {
                    tv_scon2.setText("不及格");
                    tv_scon2.setTextColor(getResources().getColor(R.color.bixue_red));
                }
            } else {
                // Unfinished rows show an empty date and the not-completed text in holetotal_red,
                // and hide tv_scon2.
                tv_time2.setText("测验时间:");
                tv_scon1.setText("未完成测验");
                tv_scon1.setTextColor(getResources().getColor(R.color.holetotal_red));
                tv_scon2.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves every touch event unconsumed.
        return false;
    }

    @Override
    public int getLayoutId() {
        // Returns the layout resource id used for this fragment's view.
        return R.layout.fragment_testthematiclearning;
    }
}
