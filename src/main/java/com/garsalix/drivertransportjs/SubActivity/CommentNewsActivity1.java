/*
 * Shows one comment (user name, text and time passed in the launching Intent) with the list of
 * comments under it from the last three months, and lets the user post, delete or open a listed
 * comment. The ids sn, ncSn and newsSn live in a private SharedPreferences file. requestData and
 * onActivityResult write them, each list or post request reads them back, and onDestroy clears
 * them. Network replies come back through onSuccess and onError keyed by request code: 1 is a list
 * load and 2 is a posted comment that triggers a reload. Deletes use a separate xUtils GET whose
 * success and failure both reload the list.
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

public class CommentNewsActivity1 extends TwoBaseAty {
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
     * Backing list shared with the adapter; onSuccess clears and refills this same object, and the
     * adapter's mList is this reference too, so a delete removes from it directly.
     */
    ArrayList<NewsCommentListBean.RowsBean> commentlist = new ArrayList<>();
    /**
     * Replaced by a new instance on every list response; the delete handler notifies whichever
     * instance is current at click time.
     */
    private CommentlistAdapter commentlistAdapter;

    @Override
    @OnClick({R.id.re_news1})
    public void onClick(View view) {
        // Only re_news1 is handled; the ButterKnife binder calls this for that id.
        switch (view.getId()) {
            case R.id.re_news1:
                showCommentDialog();
                break;
        }
    }

    //评论弹窗
    private String commentText;
    /**
     * Holds the EditText of the most recently opened dialog; the dismiss listener reads its window
     * token.
     */
    private EditText edComment;
    Handler mHandler = new Handler();

    /**
     * 评论试图和popup
     */
    private void showCommentDialog() {
        // Builds a title-less, full-width white sheet anchored to the screen bottom; zero decor
        // padding removes the default inset around the content.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.popu_comment_layout);

        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.white);
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        dialog.show();
        edComment = (EditText) dialog.findViewById(R.id.ed_comment);
        TextView btnSend = (TextView) dialog.findViewById(R.id.btn_fabu_pl);

        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks the cached draft rather than the box; the TextWatcher below keeps the two
                // in step.
                if (TextUtils.isEmpty(commentText)) {
                    showToast("请输入您要评论的内容");
                } else {
                    // 发评论，刷新评论列表
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                        }
                    });
                    dialog.dismiss();
                    // NewscommentAdd reads commentText, so it must run before the box is cleared.
                    // setText("") then fires afterTextChanged, which resets commentText to empty
                    // so the next dialog opens blank.
                    NewscommentAdd();
                    edComment.setText("");
                }
            }
        });

        // Restores a draft from a dialog closed without sending, with the cursor at its end; this
        // runs before the watcher is attached.
        if (!TextUtils.isEmpty(commentText)) {
            edComment.setText(commentText);
            edComment.setSelection(commentText.length());
        }
        // Each dialog gets a new EditText, so each gets its own watcher.
        edComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                commentText = edComment.getText().toString();
            }
        });
        showSoft();
        dismissSofo(dialog);
    }

    //弹窗关闭时隐藏软键盘
    private void dismissSofo(Dialog dialog) {
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // 隐藏软键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edComment.getWindowToken(), 0);
            }
        });
    }

    //显示软键盘
    private void showSoft() {
        // toggleSoftInput flips keyboard visibility rather than forcing it open; the 100 ms delay
        // makes it run after the dialog has been shown.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 显示软键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY);
            }
        }, 100);
    }

    //评论新增
    private void NewscommentAdd() {
        // Posts commentText against the stored newsSn and sn with the logged-in user's id; missing
        // keys read as 0. Request code 2 makes onSuccess reload the list and onError show the
        // server's msg.
        SharedPreferences preferences = getSharedPreferences("CommentNewsActivity1", Context.MODE_PRIVATE);
        int sn = preferences.getInt("sn", 0);
        int newsSn = preferences.getInt("newsSn", 0);
        String id = UserManger.getUserInfo().getData().getUserId();
        new Login().getNewscommentAdd(newsSn, sn, id, commentText, this, 2);
    }

    @Override
    protected void onDestroy() {
        // Clearing the file limits the stored ids to this screen's lifetime; a later instance
        // starts from its own Intent extras.
        super.onDestroy();
        SharedPreferences preferences = getSharedPreferences("CommentNewsActivity1", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.commit();
    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
    }

    public void back(View view) {
        // Returns the stored ncSn and newsSn with result code 1, the same shape this screen
        // expects back from CommentNewsActivity2 in onActivityResult.
        SharedPreferences preferences = getSharedPreferences("CommentNewsActivity1", Context.MODE_PRIVATE);
        int ncSn = preferences.getInt("ncSn", 0);
        int newsSn = preferences.getInt("newsSn", 0);
        Intent intent = new Intent();
        intent.putExtra("ncSn", ncSn);
        intent.putExtra("newsSn", newsSn);
        setResult(1, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Request 0 is the launch of CommentNewsActivity2 from a row's comment label. On result
        // code 1 the returned ncSn is stored under key sn, replacing the stored newsSn too, and
        // then the list is reloaded.
        if (requestCode == 0 && resultCode == 1) {// 返回数据
            int sn = data.getIntExtra("ncSn", 0);
            int newsSn = data.getIntExtra("newsSn", 0);
            SharedPreferences preferences = getSharedPreferences("CommentNewsActivity1", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("sn", sn);
            editor.putInt("newsSn", newsSn);
            editor.commit();

            //重新获取评论列表
            showLoadingDialog("");
            java.util.Date date = new Date();
            Date date1 = new Date();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // Calendar.add moves the month back three and clamps the day when the earlier month is
            // shorter.
            calendar.add(Calendar.MONTH, -3);// 当前时间前推三个月
            date1 = calendar.getTime();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String format1 = simpleDateFormat.format(date1);

            String format2 = ToolsUtils.millis2String(System.currentTimeMillis());
            // Requests page 1 with up to 1000 rows between format1 and format2, tagged with
            // request code 1.
            new Login().getNewscommentList(format1, format2, newsSn, sn, 1, 1000, this, 1);
        }
    }

    @Override
    public void requestData() {
        // The extras come from the caller; Bundle.getInt gives 0 and getLong gives 0 for a missing
        // key.
        Bundle bundle = getIntent().getExtras();
        int ncSn = bundle.getInt("ncSn");
        int sn = bundle.getInt("sn");
        int newsSn = bundle.getInt("newsSn");
        SharedPreferences preferences = getSharedPreferences("CommentNewsActivity1", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Written before NewscommentListData runs because that method reads the ids only from the
        // prefs.
        editor.putInt("ncSn", ncSn);
        editor.putInt("sn", sn);
        editor.putInt("newsSn", newsSn);
        editor.commit();

        long creationDate = bundle.getLong("creationDate");
        String userName = bundle.getString("userName");
        String comments = bundle.getString("comments");
        tv_comment.setText(userName);//用户名
        tv_comment1.setText(comments);//评论内容
        // creationDate is epoch milliseconds, turned into display text by Utils.getTimeFormatText.
        String millis2String = Utils.getTimeFormatText(new Date(creationDate));
        tv_comment2.setText(millis2String);//发布时间

        NewscommentListData();//网络请求数据
    }

    //获取近三个月的评论列表
    public void NewscommentListData() {
        // Builds the same query as onActivityResult: from three months ago, formatted as
        // yyyy-MM-dd HH:mm:ss, up to now via ToolsUtils.millis2String.
        SharedPreferences preferences = getSharedPreferences("CommentNewsActivity1", Context.MODE_PRIVATE);
        int sn = preferences.getInt("sn", 0);
        int newsSn = preferences.getInt("newsSn", 0);
        showLoadingDialog("");
        java.util.Date date = new Date();
        Date date1 = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.MONTH, -3);// 当前时间前推三个月
        date1 = calendar.getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String format1 = simpleDateFormat.format(date1);

        String format2 = ToolsUtils.millis2String(System.currentTimeMillis());
        new Login().getNewscommentList(format1, format2, newsSn, sn, 1, 1000, this, 1);
    }


    @Override
    public void onSuccess(String result, Call call, Response response, int requestCode) {
        // Code 1 replaces the list contents, updates the count label and installs a new adapter.
        // Code 2 follows a successful post and only triggers a reload.
        if (requestCode == 1) {
            dismissLoadingDialog();
            NewsCommentListBean newsCommentListBean = JSON.parseObject(result, NewsCommentListBean.class);
            List<NewsCommentListBean.RowsBean> rows = newsCommentListBean.getRows();
            commentlist.clear();
            commentlist.addAll(rows);
            // The count label shows the row count with 条 appended; for example, 3 rows gives 3条.
            if (commentlist.size() == 0) {
                tv_news4.setText("0条");
            } else {
                tv_news4.setText(commentlist.size() + "条");
            }
            commentlistAdapter = new CommentlistAdapter(this, commentlist, R.layout.newscomment_item);
            lv_comment.setAdapter(commentlistAdapter);
        } else if (requestCode == 2) {
            NewscommentListData();
        }
        // The base class handling runs after this screen's own handling for every code.
        super.onSuccess(result, call, response, requestCode);
    }


    /**
     * Binds each row and wires its delete and reply-count labels; mList is the list passed in,
     * here commentlist.
     */
    public class CommentlistAdapter extends CommonAdapter<NewsCommentListBean.RowsBean> {
        private Context context;
        private List<NewsCommentListBean.RowsBean> mList;

        public CommentlistAdapter(Context context, List<NewsCommentListBean.RowsBean> list, int item) {
            super(context, list, item);
            this.context = context;
            this.mList = list;
        }

        @Override
        public void convert(ViewHolder viewHolder, NewsCommentListBean.RowsBean rowsBean, final int position) {
            TextView tv_comment = viewHolder.getView(R.id.tv_comment);//用户名
            TextView tv_comment1 = viewHolder.getView(R.id.tv_comment1);//评论
            TextView tv_comment2 = viewHolder.getView(R.id.tv_comment2);//时间
            TextView tv_comment3 = viewHolder.getView(R.id.tv_comment3);//评论
            TextView tv_comment4 = viewHolder.getView(R.id.tv_comment4);//删除

            String userName = mList.get(position).getUserName();
            // A null user name or comment body is shown as empty text.
            if (userName == null) {
                tv_comment.setText("");
            } else {
                tv_comment.setText(userName);
            }

            long creationDate = mList.get(position).getCreationDate();
            String millis2String = Utils.getTimeFormatText(new Date(creationDate));

            tv_comment2.setText(millis2String);

            String comments = mList.get(position).getComments();
            if (comments == null) {
                tv_comment1.setText("");
            } else {
                tv_comment1.setText(comments);
            }

            int cmtNo = mList.get(position).getCmtNo();
            // A count of 0 shows only the label; 5 shows "5 评论".
            if (cmtNo == 0) {
                tv_comment3.setText("评论");
            } else {
                tv_comment3.setText(cmtNo + " 评论");
            }

            String userId = mList.get(position).getUserId();
            //当前登录人的userId和发表评论的userId,相等的则显示删除按钮
            boolean equals = UserManger.getUserInfo().getData().getUserId().equals(userId);
            // INVISIBLE rather than GONE keeps the delete label's space in rows the current user
            // did not write.
            if (equals) {
                tv_comment4.setVisibility(View.VISIBLE);
            } else {
                tv_comment4.setVisibility(View.INVISIBLE);
            }

            tv_comment4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //弹窗，提示
                    final TiShiDialog.Builder builder = new TiShiDialog.Builder(CommentNewsActivity1.this);
                    builder.setMessage("确定删除此评论?");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("删除",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // sn is read before remove because after removal position
                                    // refers to the next row.
                                    int sn = mList.get(position).getSn();
                                    // The row is removed and redrawn locally before the server
                                    // call, and either outcome of the delete then reloads the full
                                    // list.
                                    mList.remove(position);  // 移除点击的item项
                                    commentlistAdapter.notifyDataSetChanged();
                                    initDeletnewscommentdata(sn);
                                }
                            });
                    builder.setNegativeButton("放弃",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    builder.create().show();
                }
            });

            tv_comment3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Copies the row's fields into a bundle and starts CommentNewsActivity2 with
                    // request code 0, which onActivityResult matches.
                    int ncSn = mList.get(position).getNcSn();
                    int sn = mList.get(position).getSn();
                    long creationDate = mList.get(position).getCreationDate();
                    int newsSn = mList.get(position).getNewsSn();
                    String rowUserName = mList.get(position).getUserName();
                    String rowComments = mList.get(position).getComments();
                    int cmtNo = mList.get(position).getCmtNo();
                    Bundle bundle = new Bundle();
                    bundle.putInt("ncSn", ncSn);
                    bundle.putInt("sn", sn);
                    bundle.putInt("newsSn", newsSn);
                    bundle.putLong("creationDate", creationDate);
                    bundle.putString("userName", rowUserName);
                    bundle.putString("comments", rowComments);
                    bundle.putInt("cmtNo", cmtNo);
                    startActivityForResult(CommentNewsActivity2.class, bundle, 0);
                }
            });
        }
    }


    @Override
    public void onError(String result, Call call, Response response, int requestCode) {
        // Only a failed post (code 2) shows the server's msg field in a dialog; other codes go
        // straight to the base class.
        if (requestCode == 2) {
            String msg = AppJsonUtil.getString(result, "msg");
            final TiShiDialog.Builder builder = new TiShiDialog.Builder(CommentNewsActivity1.this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            builder.create().show();
        }
        super.onError(result, call, response, requestCode);
    }

    //删除NewscommentData
    private void initDeletnewscommentdata(int sn) {
        // The comment's sn is appended to the delete path; for sn 42 the path ends in delBySn/42.
        RequestParams params = new RequestParams("http://app.example:8000/sys/newsComment/delBySn/" + sn);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                showToast("删除成功");
                NewscommentListData();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The list is reloaded on failure too, which brings back a row removed locally if
                // the server still has it.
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

    @Override
    public int getLayoutId() {
        return R.layout.activity_comment_news1;
    }
}
