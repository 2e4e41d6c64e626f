/*
 * Shows one news comment with its replies, and lets the user post replies and delete their own.
 * requestData copies the launch extras into a private SharedPreferences file, fills the header and
 * calls NewscommentListData. The add, reload, back and result handlers all read their identifiers
 * back from that file, and onDestroy clears it. Network replies arrive in onSuccess and onError,
 * told apart by request code: 1 is a list load that rebuilds the adapter, and 2 is an added reply
 * that triggers a reload. Deletion goes through a separate xUtils GET that reloads the list
 * whether it succeeds or fails, and tapping a row's reply count opens CommentNewsActivity3 for a
 * result.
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

/**
 * 评论新闻界面
 */
public class CommentNewsActivity2 extends TwoBaseAty {

    /**
     * Header views filled once in requestData from the launch extras: the author, text and
     * formatted time of the comment being shown.
     */
    @Bind(R.id.tv_comment)
    TextView tv_comment;
    @Bind(R.id.tv_comment1)
    TextView tv_comment1;
    @Bind(R.id.tv_comment2)
    TextView tv_comment2;
    /**
     * Reply count label, set on every list load to the row count followed by the 条 suffix.
     */
    @Bind(R.id.tv_news4)
    TextView tv_news4;
    /**
     * Holds the reply rows; its adapter is replaced on each successful list load.
     */
    @Bind(R.id.lv_comment)
    LinearListView lv_comment;
    /**
     * Only the compose bar re_news1 is bound to this handler, and any other id falls through to
     * the empty default.
     */
    @Override
    @OnClick(R.id.re_news1)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.re_news1:
                showCommentDialog();//显示发表评论界面
                break;
            default:
                break;
        }
    }

    /**
     * Recreated on every list load, and the delete handler in each row calls notifyDataSetChanged
     * on whichever instance is current at that moment.
     */
    private CommentlistAdapter commentlistAdapter;
    /**
     * Backing list handed to each new adapter; onSuccess clears and refills it in place, so the
     * adapter's mList refers to this same object.
     */
    ArrayList<NewsCommentListBean.RowsBean> commentlist = new ArrayList<>();
    @Bind(R.id.re_news1)
    RelativeLayout re_news1;
    /**
     * Reassigned each time the compose dialog opens, so the dismiss listener and the text watcher
     * act on the newest dialog's field.
     */
    private EditText edComment;
    /**
     * Draft text kept across dialog openings; the watcher updates it on every edit, and both the
     * empty check and NewscommentAdd read it.
     */
    private String commentText;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    /**
     * Main-thread handler used to defer the scroll until the current click handling has finished.
     */
    Handler mHandler = new Handler();

    /**
     * Builds a bottom-anchored dialog with no title, a white background, zero decor padding, full
     * width and wrap-content height, so it sits flush against the bottom edge; the window
     * attributes are applied before show().
     */
    private void showCommentDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.popu_comment_layout);
        Window w = dialog.getWindow();
        w.setBackgroundDrawableResource(android.R.color.white);
        w.setGravity(Gravity.BOTTOM);
        w.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; //设置宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        w.setAttributes(lp);
        dialog.show();

        edComment = (EditText) dialog.findViewById(R.id.ed_comment);
        TextView btnSendComment = (TextView) dialog.findViewById(R.id.btn_fabu_pl);
        btnSendComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty draft stops here with a toast and leaves the dialog open.
                if (TextUtils.isEmpty(commentText)) {
                    showToast("请输入您要评论的内容");
                    return;
                }
                //评论页面刷新在最底部
                mHandler.post(new Runnable() {
                    public void run() {
                        scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                });
                // Order matters: dismissing fires the listener that hides the keyboard,
                // NewscommentAdd then sends the current commentText, and only afterwards does
                // setText("") run the watcher and reset commentText to an empty string.
                dialog.dismiss();
                NewscommentAdd();
                edComment.setText("");//清空内容
            }
        });

        // Restores an unsent draft with the cursor at its end; the watcher is attached after this,
        // so the restore does not pass through it.
        if (!TextUtils.isEmpty(commentText)) {
            edComment.setText(commentText);
            edComment.setSelection(commentText.length());
        }
        edComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Mirrors every edit into commentText, including the clearing setText after a
                // send.
                commentText = edComment.getText().toString();
            }
        });
        // The keyboard is raised shortly after the dialog shows and hidden whenever the dialog is
        // dismissed, whether by the send button or otherwise.
        showSoft();
        dismissSofo(dialog);
    }

    private void dismissSofo(Dialog dialog) {
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface dialogInterface) {
                // Hides the keyboard using the window token of the current edComment.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edComment.getWindowToken(), 0);
            }
        });
    }

    /**
     * 该方法执行后 自动弹出键盘
     */
    private void showSoft() {
        // Runs 100 ms later on the thread that created this Handler; toggleSoftInput flips the
        // keyboard's current state rather than forcing it open.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 100);
    }

    /**
     * Posts a reply using the stored sn and newsSn (0 when a key is absent), the logged-in user's
     * id and the draft. Request code 2 routes the response to the reload branch of onSuccess, or
     * to the message dialog in onError.
     */
    private void NewscommentAdd() {
        SharedPreferences share = getSharedPreferences("CommentNewsActivity2", Context.MODE_PRIVATE);
        int sn = share.getInt("sn", 0);
        int newsSn = share.getInt("newsSn", 0);
        String s = UserManger.getUserInfo().getData().getUserId();
        new Login().getNewscommentAdd(newsSn, sn, s, commentText, this, 2);//评论新闻--添加数据接口
    }

    @Override
    protected void onDestroy() {
        // Wipes every key in the preferences file after the superclass teardown, so the
        // identifiers last only as long as this screen, and requestData writes them again on the
        // next launch.
        super.onDestroy();
        SharedPreferences share = getSharedPreferences("CommentNewsActivity2", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = share.edit();
        edit.clear();
        edit.commit();
    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
    }

    /**
     * Returns the stored ncSn and newsSn to the caller with result code 1 and closes; these are
     * the same result code and extra keys that onActivityResult here accepts.
     */
    public void back(View view) {
        SharedPreferences share = getSharedPreferences("CommentNewsActivity2", Context.MODE_PRIVATE);
        int ncSn = share.getInt("ncSn", 0);
        int newsSn = share.getInt("newsSn", 0);
        Intent intent = new Intent();
        intent.putExtra("ncSn", ncSn);
        intent.putExtra("newsSn", newsSn);
        this.setResult(1, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Handles only request code 0, the one used when opening CommentNewsActivity3, together
        // with result code 1; every other result is ignored.
        if (requestCode == 0 && resultCode == 1) {
            int stringExtra = data.getIntExtra("ncSn", 0);
            int newsSN = data.getIntExtra("newsSn", 0);
            SharedPreferences share = getSharedPreferences("CommentNewsActivity2", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = share.edit();
            // The returned ncSn is stored under the sn key, so the reload below and any later
            // reply use it as the comment identifier, and newsSn is overwritten with the returned
            // value.
            edit.putInt("sn", stringExtra);
            edit.putInt("newsSn", newsSN);
            edit.commit();
            showLoadingDialog("");
            // Same window as NewscommentListData: the start is now minus three months and the end
            // is now.
            Date date4 = new Date();
            final Date date5 = new Date();
            Calendar rightNow2 = Calendar.getInstance();
            rightNow2.setTime(date5);
            rightNow2.add(rightNow2.MONTH, -3);// 日期减3个月
            Date dt3 = rightNow2.getTime();
            SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String startTime = simpleDateFormat3.format(dt3);
            String endTime = ToolsUtils.millis2String(System.currentTimeMillis());
            // Request code 1 routes the response to the list branch of onSuccess.
            new Login().getNewscommentList(startTime, endTime, newsSN, stringExtra, 1, 1000, this, 1);
        }
    }

    @Override
    public void requestData() {
        // Dereferences the launch extras directly, so they must be present; a missing int key
        // reads as 0 and a missing string as null.
        Bundle bd = super.getIntent().getExtras();
        int ncSn = bd.getInt("ncSn");
        int sn = bd.getInt("sn");
        int newsSn = bd.getInt("newsSn");
        // Persisting ncSn, sn and newsSn lets the add, reload, back and result handlers read them
        // later without the Intent.
        SharedPreferences share = getSharedPreferences("CommentNewsActivity2", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = share.edit();
        edit.putInt("ncSn", ncSn);
        edit.putInt("sn", sn);
        edit.putInt("newsSn", newsSn);
        edit.commit();


        long creationDate = bd.getLong("creationDate");
        String userName = bd.getString("userName");
        String comments = bd.getString("comments");

        tv_comment.setText(userName);
        tv_comment1.setText(comments);
        // creationDate is a millisecond timestamp, turned into display text by
        // Utils.getTimeFormatText.
        Date date = new Date(creationDate);
        String dateStr = Utils.getTimeFormatText(date);//转换为指定格式时间
        tv_comment2.setText(dateStr);

        NewscommentListData();
    }

    /**
     * Requests the replies for the stored sn and newsSn created between three months ago and now,
     * after showing a loading dialog that the list branch of onSuccess dismisses.
     */
    public void NewscommentListData() {
        SharedPreferences share = getSharedPreferences("CommentNewsActivity2", Context.MODE_PRIVATE);
        int sn = share.getInt("sn", 0);//通过传递 获得新闻表sn
        int newsSn = share.getInt("newsSn", 0);

        showLoadingDialog("");
        Date date = new Date();
        final Date date1 = new Date();
        // Calendar.add subtracts three calendar months and clamps the day when needed; for
        // example, the 31st of a month whose target month has 30 days becomes the 30th.
        Calendar rightNow = Calendar.getInstance();
        rightNow.setTime(date1);
        rightNow.add(rightNow.MONTH, -3);// 日期减3个月
        Date dt = rightNow.getTime();
        // The start is formatted here with a 24-hour pattern, while the end comes from
        // ToolsUtils.millis2String applied to the current time.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String startTime = simpleDateFormat.format(dt);
        String endTime = ToolsUtils.millis2String(System.currentTimeMillis());
        new Login().getNewscommentList(startTime, endTime, newsSn, sn, 1, 1000, this, 1);
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int requestCode) {
        // Code 1 parses the JSON into NewsCommentListBean, replaces the contents of commentlist
        // and installs a fresh adapter; code 2 means a reply was added and just reloads the list.
        // The superclass handler runs last in every case.
        if (requestCode == 1) {
            dismissLoadingDialog();
            //评论新闻--列表接口
            NewsCommentListBean newsCommentListBean = JSON.parseObject(result, NewsCommentListBean.class);
            List<NewsCommentListBean.RowsBean> rows = newsCommentListBean.getRows();
            commentlist.clear();
            commentlist.addAll(rows);
            // Both branches give the count followed by 条; for example, 0 rows shows 0条 and 7 rows
            // shows 7条.
            if (commentlist.size() == 0) {
                tv_news4.setText("0条");
            } else {
                tv_news4.setText(commentlist.size() + "条");
            }
            commentlistAdapter = new CommentlistAdapter(this, commentlist, R.layout.newscomment_item);
            lv_comment.setAdapter(commentlistAdapter);
        } else if (requestCode == 2) {
            NewscommentListData();//添加新闻评论的 新闻评论列表
        }
        super.onSuccess(result, call, response, requestCode);
    }

    @Override
    public void onError(String result, Call call, Response response, int requestCode) {
        // Only a failed reply post (code 2) shows the server's msg field in a dialog with a single
        // dismiss button; other failures go straight to the superclass.
        if (requestCode == 2) {
            String msg = AppJsonUtil.getString(result, "msg");

            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
        super.onError(result, call, response, requestCode);
    }

    /**
     * Renders each reply row and wires its delete and open-detail actions, keeping its own
     * reference to the list it was built with so the click handlers can look rows up by position.
     */
    public class CommentlistAdapter extends CommonAdapter<NewsCommentListBean.RowsBean> {

        private Context context;
        private List<NewsCommentListBean.RowsBean> mList;

        public CommentlistAdapter(Context context, List<NewsCommentListBean.RowsBean> list, int layoutId) {
            super(context, list, layoutId);
            this.context = context;
            this.mList = list;
        }

        @Override
        public void convert(ViewHolder holder, NewsCommentListBean.RowsBean rowsBean, final int position) {
            TextView textView1 = (TextView) holder.getView(R.id.tv_comment);
            TextView textView2 = (TextView) holder.getView(R.id.tv_comment1);
            TextView textView3 = (TextView) holder.getView(R.id.tv_comment2);
            TextView textView4 = (TextView) holder.getView(R.id.tv_comment3);//评论
            TextView textView5 = (TextView) holder.getView(R.id.tv_comment4);//删除

            String userName = mList.get(position).getUserName();
            if (userName == null) {
                textView1.setText("");
            } else {
                textView1.setText(userName);
            }

            long creationDate = mList.get(position).getCreationDate();
            Date date = new Date(creationDate);
            String dateStr = Utils.getTimeFormatText(date);//转换为指定格式时间
            textView3.setText(dateStr);

            String comments = mList.get(position).getComments();
            if (comments == null) {
                textView2.setText("");
            } else {
                textView2.setText(comments);
            }

            // A reply count of 0 shows the bare label; otherwise the count comes first, so 3 gives
            // "3 评论".
            int cmtNo = mList.get(position).getCmtNo();
            if (cmtNo == 0) {
                textView4.setText("评论");
            } else {
                textView4.setText(cmtNo + " " + "评论");
            }
            String userId = mList.get(position).getUserId();
            // The delete view is shown only when the row's author id equals the logged-in user's
            // id; INVISIBLE, unlike GONE, keeps the view's layout space.
            String userId1 = UserManger.getUserInfo().getData().getUserId();
            if (userId1.equals(userId)) {//若id 相同 则显示删除
                textView5.setVisibility(View.VISIBLE);
            } else {
                textView5.setVisibility(View.INVISIBLE);
            }

            //删除评论
            textView5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // Asks for confirmation first, and cancelling only closes the dialog.
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(CommentNewsActivity2.this);
                    builder.setMessage("确定删除此评论?");
                    builder.setTitle("提示:");

                    builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // The row's sn is read before removal; the row disappears locally at
                            // once, and the server delete follows.
                            int sn = mList.get(position).getSn();
                            mList.remove(position);
                            //刷新适配器
                            commentlistAdapter.notifyDataSetChanged();
                            initDeletnewscommentdata(sn);//删除评论（Get）
                        }
                    });

                    builder.setNegativeButton("放弃", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }
            });
            //跳转评论详情
            textView4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the row's identifiers and text under the keys requestData reads, plus
                    // cmtNo, and opens CommentNewsActivity3 with request code 0, which
                    // onActivityResult matches.
                    int ncSn = mList.get(position).getNcSn();
                    int sn = mList.get(position).getSn();
                    long creationDate1 = mList.get(position).getCreationDate();
                    int newsSn = mList.get(position).getNewsSn();
                    String userName1 = mList.get(position).getUserName();
                    String comments1 = mList.get(position).getComments();
                    int cmtNo1 = mList.get(position).getCmtNo();

                    Bundle bundle = new Bundle();
                    bundle.putInt("ncSn", ncSn);
                    bundle.putInt("sn", sn);
                    bundle.putInt("newsSn", newsSn);
                    bundle.putLong("creationDate", creationDate1);
                    bundle.putString("userName", userName1);
                    bundle.putString("comments", comments1);
                    bundle.putInt("cmtNo", cmtNo1);

                    startActivityForResult(CommentNewsActivity3.class, bundle, 0);
                }
            });
        }
    }

    /**
     * Sends the delete as a GET with the sn appended to the path. The success and error callbacks
     * both reload the list so the view matches the server again, while cancel and finish do
     * nothing.
     */
    private void initDeletnewscommentdata(int id) {
        RequestParams params = new RequestParams("http://server.example:8000/sys/newsComment/delBySn/" + id);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                showToast("删除成功");
                NewscommentListData();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showToast("网络连接错误");
                NewscommentListData();
            }

            @Override
            public void onFinished() {
            }
        });
    }

    @Override
    public int getLayoutId() {
        // Layout supplied to the base activity for this screen.
        return R.layout.activity_comment_news2;
    }
}
