/*
 * Shows one news comment passed in by the launching screen and the list of replies under it, and
 * lets the user post, delete and open replies. requestData copies the ids from the intent extras
 * into the private preferences file "CommentNewsActivity4". The list load, the reply post and back
 * all read those ids back from that file, so requestData has to run first, and onDestroy wipes the
 * file. Network replies arrive in onSuccess and onError, where id 1 marks the list request and id
 * 2 the posting request; a successful post or any delete reloads the list. Tapping a reply's count
 * opens CommentNewsActivity5 with request code 0, and a result code of 1 from it stores new ids
 * and reloads.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.android.frame.util.AppJsonUtil;
import com.android.frame.view.linearlistview.LinearListView;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.bean.NewsCommentListBean;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.TiShiDialog;
import com.garsalix.drivertransportjs.utils.ToolsUtils;
import com.garsalix.drivertransportjs.utils.UserManger;
import com.garsalix.drivertransportjs.utils.Utils;
import com.githang.statusbar.StatusBarCompat;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class CommentNewsActivity4 extends TwoBaseAty {

    @Bind(R.id.tv_comment)
    TextView tv_comment;
    @Bind(R.id.tv_comment1)
    TextView tv_comment1;
    @Bind(R.id.tv_comment2)
    TextView tv_comment2;
    @Bind(R.id.tv_news4)
    TextView tv_news4;
    @Bind(R.id.lv_comment)
    LinearListView lv_comment;
    @Bind(R.id.re_news1)
    RelativeLayout re_news1;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    /**
     * Holds the rows of the last list response. The adapter is given this same list object, so
     * removing a row through the adapter also removes it here.
     */
    ArrayList<NewsCommentListBean.RowsBean> commentlist = new ArrayList<NewsCommentListBean.RowsBean>();
    private CommentlistAdapter commentlistAdapter;
    /**
     * Draft text of the comment, kept in step with the dialog's EditText by a TextWatcher. It
     * outlives each dialog, so unsent text is shown again the next time the dialog opens.
     */
    private String str;
    private EditText edComment;
    /**
     * Handler created with the activity on the main thread; it is used to scroll to the bottom
     * after the publish click has been processed.
     */
    Handler mHandler = new Handler();


    @Override
    @OnClick({R.id.re_news1})
    public void onClick(View view) {
        // Only re_news1 is wired to this method, through the ButterKnife binding.
        switch (view.getId()) {
            case R.id.re_news1:
                showCommentDialog();
                break;


        }
    }


    /**
     * Builds a full-width dialog docked at the bottom of the screen that holds the comment input.
     * It restores any draft, opens the keyboard and arranges for the keyboard to close when the
     * dialog goes away.
     */
    private void showCommentDialog() {
        // 评论

        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.popu_comment_layout);
        Window win = dialog.getWindow();
        win.setBackgroundDrawableResource(android.R.color.white);
        win.setGravity(Gravity.BOTTOM); //显示在底部
        // Zeroing the decor padding together with the MATCH_PARENT width lets the dialog span the
        // screen from edge to edge instead of using the default inset size.
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);
        dialog.show();
        // Kept in a field so the dismiss listener can reach the current dialog's input.
        edComment = (EditText) dialog.findViewById(R.id.ed_comment);
        TextView btn_fabu_pl = (TextView) dialog.findViewById(R.id.btn_fabu_pl);
        btn_fabu_pl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 发布评论请求
                if (TextUtils.isEmpty(str)) {
                    showToast("请输入您要评论的内容");
                } else {
                    // Posted rather than run directly, so the scroll happens after this click has
                    // been handled.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.fullScroll(View.FOCUS_DOWN);
                        }
                    });
                    dialog.dismiss();
                    // NewscommentAdd must read str before the next line runs. Clearing the
                    // EditText fires afterTextChanged, which sets str to an empty string and also
                    // discards the draft for the next dialog.
                    NewscommentAdd();
                    edComment.setText("");

                }
            }
        });
        // Refills the input with an unsent draft and puts the cursor after its last character.
        // This runs before the watcher is attached, so it does not fire the watcher.
        if (!TextUtils.isEmpty(str)) {
            edComment.setText(str);
            edComment.setSelection(str.length());
        }
        edComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                str = edComment.getText().toString();
            }
        });
        // The keyboard is toggled after a 100 ms delay, and the dismiss listener hides it again
        // however the dialog is closed.
        showSoft();
        dismissSofo(dialog);
    }

    /**
     * 关闭软键盘
     */
    private void dismissSofo(Dialog dialog) {
        // Runs on every dismissal, whether from publishing or from the user cancelling, and uses
        // the input's window token to hide the keyboard.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // 关闭软键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE); //隐藏软键盘
                imm.hideSoftInputFromWindow(edComment.getWindowToken(), 0);
            }
        });
    }

    /**
     * 打开软键盘
     */
    private void showSoft() {
        // The delay gives the newly shown dialog time to take focus before the keyboard is
        // toggled; toggleSoftInput flips the current keyboard state instead of forcing it open.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 100);
    }

    /**
     * Posts str as a reply tagged with request id 2, so onSuccess reloads the list and onError
     * shows the server message. The comment and news ids come from the preferences written by
     * requestData or onActivityResult, and a missing key reads as 0.
     */
    private void NewscommentAdd() {

        SharedPreferences sp = getSharedPreferences("CommentNewsActivity4", Context.MODE_PRIVATE);
        int sn = sp.getInt("sn", 0);
        int newsSn = sp.getInt("newsSn", 0);
        // Requires a logged-in user, because the user id is read from UserManger's stored user
        // info.
        String driverId = UserManger.getUserInfo().getData().getUserId();
        new Login().getNewscommentAdd(newsSn, sn, driverId, str, this, 2);

    }


    /**
     * Clears every key in the preferences file when the activity is destroyed, so a later instance
     * starts only from its own intent extras.
     */
    protected void onDestroy() {
        super.onDestroy();
        SharedPreferences sharedPreferences = getSharedPreferences("CommentNewsActivity4", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.clear();
        edit.commit(); //退出清空数据
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_comment_news4;
    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
    }

    /**
     * Returns to the caller with result code 1 and the ncSn and newsSn read from preferences; a
     * key that was never stored is sent as 0.
     */
    public void back(View view) {
        SharedPreferences sp = getSharedPreferences("CommentNewsActivity4", Context.MODE_PRIVATE);
        int ncSn = sp.getInt("ncSn", 0);
        int newsSn = sp.getInt("newsSn", 0);
        //数据是使用Intent返回
        Intent intent = new Intent();
        //把返回数据存入Intent
        intent.putExtra("ncSn", ncSn);
        intent.putExtra("newsSn", newsSn);
        //设置返回数据
        CommentNewsActivity4.this.setResult(1, intent);
        this.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Handles only the result of CommentNewsActivity5 started from the adapter (request code
        // 0) that comes back with result code 1. That result is expected to carry an intent
        // holding both ids.
        if (requestCode == 0 && resultCode == 1) {
            int ncSn = data.getIntExtra("ncSn", 0);
            int newsSn = data.getIntExtra("newsSn", 0);
            SharedPreferences sharedPreferences = getSharedPreferences("CommentNewsActivity4", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit2 = sharedPreferences.edit();
            // The returned ncSn is saved under the key "sn", which NewscommentListData and
            // NewscommentAdd read as the comment id. The "ncSn" key that back returns is left
            // unchanged.
            edit2.putInt("sn", ncSn);
            edit2.putInt("newsSn", newsSn);
            edit2.commit();
            // The lines below repeat the request built in NewscommentListData, but use the ids
            // just received.
            showLoadingDialog("");
            //当前日期
            Date date = new Date();
            //三个月前的日期
            Date dateBefore = new Date();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            //减少三个月
            calendar.add(Calendar.MONTH, -3);
            dateBefore = calendar.getTime();
            //设置日期格式
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String startTime = df.format(dateBefore);  // 开始时间
            // Loads the list over the window from three months ago to now; id 1 routes the reply
            // to the list branch of onSuccess.
            new Login().getNewscommentList(startTime, ToolsUtils.millis2String(System.currentTimeMillis()), newsSn, ncSn, 1, 1000, this, 1);
        }
    }

    @Override
    public void requestData() {
        // The screen must be started with a bundle of extras; a missing int key reads as 0.
        Bundle extra = getIntent().getExtras();
        int ncSn = extra.getInt("ncSn");
        int sn = extra.getInt("sn");
        int newsSn = extra.getInt("newsSn");
        SharedPreferences sharedPreferences = getSharedPreferences("CommentNewsActivity4", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putInt("ncSn", ncSn);
        edit.putInt("sn", sn);
        edit.putInt("newsSn", newsSn);
        // The ids are committed before NewscommentListData runs below, and it reads them back from
        // this file.
        edit.commit();
        long creationDate = extra.getLong("creationDate");
        String userName = extra.getString("userName");
        String comments = extra.getString("comments");
        tv_comment.setText(userName);
        tv_comment1.setText(comments);
        // Utils turns the creation time, given in epoch milliseconds, into display text.
        String timeFormatText = Utils.getTimeFormatText(new Date(creationDate));
        tv_comment2.setText(timeFormatText);
        NewscommentListData();
    }

    /**
     * Reloads the reply list for the comment stored under "sn" and the news stored under "newsSn".
     * It shows a loading dialog that the id 1 branch of onSuccess dismisses.
     */
    public void NewscommentListData() {

        SharedPreferences sharedPreferences = getSharedPreferences("CommentNewsActivity4", Context.MODE_PRIVATE);
        int ncSn = sharedPreferences.getInt("sn", 0);
        int newsSn = sharedPreferences.getInt("newsSn", 0);
        showLoadingDialog("");
        //当前日期
        Date date = new Date();
        //三个月前的日期
        Date dateBefore = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        //减少三个月
        calendar.add(Calendar.MONTH, -3);
        dateBefore = calendar.getTime();
        //设置日期格式
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String startTime = df.format(dateBefore);  // 开始时间
        new Login().getNewscommentList(startTime, ToolsUtils.millis2String(System.currentTimeMillis()), newsSn, ncSn, 1, 1000, this, 1);

    }


    @Override
    public void onSuccess(String response, Call call, Response response2, int id) {

        // Id 1 is the list response. Its rows replace the current list, and a new adapter is set
        // each time rather than the old one being notified.
        if (id == 1) {
            dismissLoadingDialog();
            NewsCommentListBean newsCommentListBean = JSON.parseObject(response, NewsCommentListBean.class);
            List<NewsCommentListBean.RowsBean> rows = newsCommentListBean.getRows();
            commentlist.clear();
            commentlist.addAll(rows);
            // Both branches give the count followed by 条, for example 0条 for no rows or 5条 for
            // five rows.
            if (commentlist.size() == 0) {
                tv_news4.setText("0条");
            } else {
                tv_news4.setText(commentlist.size() + "条");
            }
            commentlistAdapter = new CommentlistAdapter(CommentNewsActivity4.this, commentlist, R.layout.newscomment_item);
            lv_comment.setAdapter(commentlistAdapter);

        } else if (id == 2) {
            NewscommentListData();
        }

        // The base class still receives every response after this screen has handled it.
        super.onSuccess(response, call, response2, id);
    }

    @Override
    public void onError(String body, Call call, Response response, int id) {
        // Only a failed post gets a dialog here, which shows the "msg" field of the error body;
        // other failures go straight to the base class.
        if (id == 2) {
            String msg = AppJsonUtil.getString(body, "msg");
            TiShiDialog.Builder builder = new TiShiDialog.Builder(CommentNewsActivity4.this);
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
        super.onError(body, call, response, id);

    }

    /**
     * 删除评论
     */
    private void initDeletnewscommentdata(int sn) {
        // Deletes a reply by its sn with a GET to a server path ending in that number. The row has
        // already been removed locally before this call.
        RequestParams params = new RequestParams("http://server.example:8000/sys/newsComment/delBySn/" + sn);
        x.http().get(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                showToast("删除成功");
                // The list is reloaded after both success and failure, so a locally removed row
                // reappears if the server still lists it.
                NewscommentListData();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showToast("网络连接错误");
                NewscommentListData();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }


    /**
     * Adapter for the reply rows. It keeps its own reference to the list it was given, which is
     * the activity's commentlist.
     */
    public class CommentlistAdapter extends CommonAdapter<NewsCommentListBean.RowsBean> {
        private Context context;
        private List<NewsCommentListBean.RowsBean> mList;

        public CommentlistAdapter(Context context, List<NewsCommentListBean.RowsBean> mList, int mLayoutId) {
            super(context, mList, mLayoutId);
            this.context = context;
            this.mList = mList;
        }

        @Override
        public void convert(ViewHolder holder, NewsCommentListBean.RowsBean item, final int positon) {
            TextView tv_comment = (TextView) holder.getView(R.id.tv_comment);
            TextView tv_comment1 = (TextView) holder.getView(R.id.tv_comment1);
            TextView tv_comment2 = (TextView) holder.getView(R.id.tv_comment2);
            TextView tv_comment3 = (TextView) holder.getView(R.id.tv_comment3);
            TextView tv_comment4 = (TextView) holder.getView(R.id.tv_comment4);
            String userName = mList.get(positon).getUserName();
            // A null name or null text is shown as an empty string.
            if (userName == null) {
                tv_comment.setText("");
            } else {
                tv_comment.setText(userName);
            }

            long creationDate = mList.get(positon).getCreationDate();
            tv_comment2.setText(Utils.getTimeFormatText(new Date(creationDate)));
            String comments = mList.get(positon).getComments();
            if (comments == null) {
                tv_comment1.setText("");
            } else {
                tv_comment1.setText(comments);
            }
            int cmtNo = mList.get(positon).getCmtNo();
            // A reply with no sub-comments shows just 评论; otherwise the count comes first, so 3
            // gives "3 评论".
            if (cmtNo == 0) {
                tv_comment3.setText("评论");
            } else {
                tv_comment3.setText(cmtNo + " 评论");
            }
            String driverId = mList.get(positon).getUserId();
            String userId = UserManger.getUserInfo().getData().getUserId();
            // The delete control is visible only on the current user's own replies, and INVISIBLE
            // keeps its space in the row layout. The current user id must be non-null, because
            // equals is called on it.
            if (userId.equals(driverId)) {
                tv_comment4.setVisibility(View.VISIBLE);
            } else {
                tv_comment4.setVisibility(View.INVISIBLE);
            }

            // 删除当前条目评论
            tv_comment4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(CommentNewsActivity4.this);
                    builder.setMessage("确定删除此评论?");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // The sn is read before the row is removed, because afterwards the
                            // position points to the next row or is out of range.
                            int ncSn = mList.get(positon).getSn();
                            // Removing from mList also removes the row from the activity's
                            // commentlist, since both refer to the same list.
                            mList.remove(positon);
                            commentlistAdapter.notifyDataSetChanged();  // 更新数据
                            // 去服务器更新数据
                            initDeletnewscommentdata(ncSn);
                        }
                    });

                    builder.setNegativeButton("放弃",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });

                    builder.create().show();


                }
            });

            // 点击条目去下一界面
            tv_comment3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes this reply's ids, time, author, text and count to
                    // CommentNewsActivity5 with request code 0, which onActivityResult checks for.
                    int ncSn = mList.get(positon).getNcSn();
                    int sn = mList.get(positon).getSn();

                    long creationDate = mList.get(positon).getCreationDate();
                    int newsSn = mList.get(positon).getNewsSn();
                    String userName = mList.get(positon).getUserName();
                    String comments = mList.get(positon).getComments();
                    int cmtNo = mList.get(positon).getCmtNo();
                    Bundle bundle = new Bundle();
                    bundle.putInt("ncSn", ncSn);
                    bundle.putInt("sn", sn);
                    bundle.putInt("newsSn", newsSn);
                    bundle.putLong("creationDate", creationDate);
                    bundle.putString("userName", userName);
                    bundle.putString("comments", comments);
                    bundle.putInt("cmtNo", cmtNo);
                    startActivityForResult(CommentNewsActivity5.class, bundle, 0);
                }
            });

        }
    }
}
