/*
 * Shows one news comment with its replies, lets the user post a reply through a bottom dialog, and
 * lets them delete their own replies. requestData reads the comment from the launching intent,
 * stores its serial numbers in a private preferences file, fills the header and queries the server
 * for the reply list. onSuccess with request code 1 rebuilds the list, and code 2 (a posted reply)
 * triggers a reload. Tapping a row's reply label opens another instance of this activity for that
 * row. When that instance returns with result code 1, onActivityResult writes the returned numbers
 * back to preferences and reloads; because all instances use the same preferences file, a nested
 * instance overwrites what its parent stored.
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
 * Network results arrive through the TwoBaseAty onSuccess/onError overrides, keyed by request
 * code: 1 for the list query, 2 for posting a reply.
 */
public class CommentNewsActivity5 extends TwoBaseAty {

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

    private CommentlistAdapter commentlistAdapter;
    /**
     * Rows shown by lv_comment, cleared and refilled from each list response.
     */
    ArrayList<NewsCommentListBean.RowsBean> commentlist = new ArrayList();

    @OnClick(R.id.re_news1)
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.re_news1) {

            showCommentDialog();

        }
    }

    /**
     * Reply draft kept by the text watcher across dialogs: closing a dialog without submitting
     * leaves it set, and the next dialog shows it again.
     */
    private String str;
    private EditText edComment;
    /**
     * Main-thread handler used to defer the scroll until after the submit click has been handled.
     */
    Handler mHandler = new Handler();

    /**
     * Builds an untitled, full-width dialog pinned to the bottom of the screen, restores any saved
     * draft, tracks edits in str, opens the keyboard and hides it again on dismiss.
     */
    private void showCommentDialog() {
        final Dialog dialog = new Dialog(this);
        //去标题
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.popu_comment_layout);

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setBackgroundDrawableResource(android.R.color.white);
        dialogWindow.setGravity(Gravity.BOTTOM);

        // Zero decor padding together with MATCH_PARENT width lets the white dialog span the whole
        // screen instead of the default inset window.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        dialog.show();


        edComment = (EditText) dialog.findViewById(R.id.ed_comment);
        TextView tvSubmit = (TextView) dialog.findViewById(R.id.btn_fabu_pl);

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks str, not the field itself; str only changes through the watcher, so a
                // null or empty draft is rejected with a toast.
                if (android.text.TextUtils.isEmpty(str)) {
                    showToast("请输入您要评论的内容");
                } else {
                    // Posted instead of run at once, so the scroll to the bottom happens on a
                    // later main-loop pass, after this click handler returns.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.fullScroll(ScrollView.FOCUS_DOWN);

                        }
                    });
                    dialog.dismiss();

                    // NewscommentAdd must run before the text is cleared, because it reads str;
                    // clearing fires the watcher, which sets str to an empty string.
                    NewscommentAdd();
                    edComment.setText("");
                }
            }
        });


        //回显数据
        if (!android.text.TextUtils.isEmpty(str)) {
            // Restores the draft and puts the cursor at its end; this runs before the watcher is
            // added, so it does not rewrite str.
            edComment.setText(str);
            edComment.setSelection(str.length());
        }

        edComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Copies the whole text after every edit, so str mirrors the field.
                str = edComment.getText().toString();
            }
        });

        showSoft();

        // Every way the dialog can close, whether submit, back or a tap outside, ends in the
        // dismiss listener, which hides the keyboard.
        dismissSofo(dialog);
    }

    //软键盘隐藏监听
    private void dismissSofo(Dialog dialog) {
        // Uses the edit field's window token, since the keyboard was opened for that field.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                InputMethodManager imm = (InputMethodManager) CommentNewsActivity5.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edComment.getWindowToken(), 0);
            }
        });
    }

    private void showSoft() {
        //显示键盘
        new Handler().postDelayed(() -> {
            // Runs 100 ms after being posted. toggleSoftInput flips the keyboard's state rather
            // than forcing it open, so it opens the keyboard only when it is closed.
            InputMethodManager inputManager =
                    (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }, 100) ;

    }

    /**
     * Posts str as a reply. The value stored under key sn by requestData or onActivityResult is
     * sent in the ncSn position, together with newsSn and the logged-in user's id. Request code 2
     * makes onSuccess reload the list and onError show the server's message.
     */
    private void NewscommentAdd() {
        SharedPreferences share = getSharedPreferences("CommentNewsActivity5", Context.MODE_PRIVATE);
        int ncSn = share.getInt("sn", 0);
        int newsSn = share.getInt("newsSn", 0);
        String userId = UserManger.getUserInfo().getData().getUserId();
        new Login().getNewscommentAdd(newsSn, ncSn, userId, str, CommentNewsActivity5.this, 2);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_comment_news5;
    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
    }

    /**
     * Returns to the parent instance with result code 1, the code onActivityResult checks
     * alongside request code 0. The extras come from the preferences keys ncSn and newsSn.
     */
    public void back(View view) {
        SharedPreferences share = getSharedPreferences("CommentNewsActivity5", Context.MODE_PRIVATE);
        int sn = share.getInt("ncSn", 0);
        int newsSn = share.getInt("newsSn", 0);
        Intent intent = new Intent();
        intent.putExtra("ncSn", sn);
        intent.putExtra("newsSn", newsSn);
        setResult(1, intent);
        this.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only a child opened from a row's reply label (request 0) that left through back (result
        // 1) triggers a reload; any other return leaves the list as it is.
        if (requestCode == 0 && resultCode == 1) {
            int sn = data.getIntExtra("ncSn", 0);
            int newsSn = data.getIntExtra("newsSn", 0);
            // The child's requestData overwrote the shared preferences, so the returned values are
            // written back before querying; note that the ncSn extra is stored under key sn.
            SharedPreferences.Editor ed1 = getSharedPreferences("CommentNewsActivity5", Context.MODE_PRIVATE).edit();
            ed1.putInt("sn", sn);//值唯一的编号
            ed1.putInt("newsSn", newsSn);
            ed1.commit();

            //查询新闻评论列表
            showLoadingDialog("");
            // Same three-month window and list query as NewscommentListData, written inline with
            // the numbers just read from the intent.
            Date date = new Date();
            Date resultDate = new Date();
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            cal.add(cal.MONTH, -3);
            resultDate = cal.getTime();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String beforeTime = sdf.format(resultDate);//查询三个月之前的数据
            String nowTime = ToolsUtils.millis2String(System.currentTimeMillis());

            new Login().getNewscommentList(beforeTime, nowTime, newsSn, sn, 1, 1000, this, 1);
        }
    }

    @Override
    public void requestData() {
        // Extras come from the launching bundle, and a missing int key reads as 0. All three
        // numbers are stored so that posting, back and reloading can read them later without the
        // intent.
        Bundle b = getIntent().getExtras();
        int ncSn = b.getInt("ncSn");
        int sn = b.getInt("sn");
        int newsSn = b.getInt("newsSn");
        SharedPreferences.Editor ed1 = getSharedPreferences("CommentNewsActivity5", Context.MODE_PRIVATE).edit();
        ed1.putInt("ncSn", ncSn);
        ed1.putInt("sn", sn);
        ed1.putInt("newsSn", newsSn);//主新闻表的唯一编号
        ed1.commit();
        long creationDate = b.getLong("creationDate");
        String userName = b.getString("userName");
        String comments = b.getString("comments");

        tv_comment.setText(userName);
        tv_comment1.setText(comments);
        // creationDate is epoch milliseconds, turned into display text by Utils.getTimeFormatText.
        Date date = new Date(creationDate);
        String timeFormattext = Utils.getTimeFormatText(date);
        tv_comment2.setText(timeFormattext);


        //回填列表
        NewscommentListData();


    }

    /**
     * Queries replies created between three months ago and now for the newsSn and sn stored in
     * preferences. It passes 1 and 1000 plus request code 1, so onSuccess rebuilds the list;
     * onSuccess with code 1 also closes the loading dialog shown here.
     */
    public void NewscommentListData() {

        SharedPreferences share = getSharedPreferences("CommentNewsActivity5", Context.MODE_PRIVATE);
        int sn = share.getInt("sn", 0);
        int newsSn = share.getInt("newsSn", 0);

        //查询新闻评论列表
        showLoadingDialog("");
        // cal.add with MONTH and -3 moves back three calendar months and clamps the day when
        // needed; for example, the 31st becomes the last day of a shorter month.
        Date date = new Date();
        Date resultDate = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(cal.MONTH, -3);
        resultDate = cal.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String beforeTime = sdf.format(resultDate);//查询三个月之前的数据
        String nowTime = ToolsUtils.millis2String(System.currentTimeMillis());

        new Login().getNewscommentList(beforeTime, nowTime, newsSn, sn, 1, 1000, this, 1);
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int requestCode) {
        // A list response: the parsed rows replace the contents of commentlist, and a new adapter
        // is set, so the whole list is redrawn each time.
        if (requestCode == 1) {
            dismissLoadingDialog();

            NewsCommentListBean newsCommentListBean = JSON.parseObject(result, NewsCommentListBean.class);
            List<NewsCommentListBean.RowsBean> rows = newsCommentListBean.getRows();


            commentlist.clear();
            commentlist.addAll(rows);
            // The count label is the row count followed by a fixed suffix; 5 rows show 5 and the
            // suffix, and an empty result shows 0 the same way.
            if (commentlist.size() == 0) {
                tv_news4.setText("0条");
            } else {
                tv_news4.setText(commentlist.size() + "条");
            }

            commentlistAdapter = new CommentlistAdapter(CommentNewsActivity5.this, commentlist, R.layout.newscomment_item);
            lv_comment.setAdapter(commentlistAdapter);

        } else if (requestCode == 2) {//评论回复内容操作反馈
            // A reply was posted, so the list is replaced with the server's current rows.
            NewscommentListData();
        }

        // The base handler runs after this class's own handling, for every request code.
        super.onSuccess(result, call, response, requestCode);
    }

    @Override
    public void onError(String result, Call call, Response response, int requestCode) {
        // Only a failed reply post shows a dialog; its message is the msg field of the error body.
        if (requestCode == 2) {
            String msg = AppJsonUtil.getString(result, "msg");
            TiShiDialog.Builder builder = new TiShiDialog.Builder(CommentNewsActivity5.this);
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

    //评论列表数据
    public class CommentlistAdapter extends CommonAdapter<NewsCommentListBean.RowsBean> {
        /**
         * mList holds the same list object the activity passes in (commentlist), so removals made
         * here also change the activity's list.
         */
        private Context context;
        private List<NewsCommentListBean.RowsBean> mList;

        public CommentlistAdapter(Context context, List<NewsCommentListBean.RowsBean> list, int layoutId) {
            super(context, list, layoutId);
            this.context = context;
            this.mList = list;
        }

        /**
         * Fills one row from mList at positon. The click listeners capture positon, so they act on
         * whatever row sits at that index when they are clicked.
         */
        @Override
        public void convert(final ViewHolder holder, NewsCommentListBean.RowsBean rowsBean, final int positon) {
            TextView tvComment1 = (TextView) holder.getView(R.id.tv_comment);//用户名字
            TextView tvComment2 = (TextView) holder.getView(R.id.tv_comment1);//评论内容
            TextView tvComment3 = (TextView) holder.getView(R.id.tv_comment2);//评论时间
            TextView tvComment4 = (TextView) holder.getView(R.id.tv_comment3);//评论数
            TextView tvComment5 = (TextView) holder.getView(R.id.tv_comment4);//删除

            String userName = mList.get(positon).getUserName();
            // A null name or comment text is shown as empty text.
            if (userName == null) {
                tvComment1.setText("");
            } else {
                tvComment1.setText(userName);
            }
            long creationDate = mList.get(positon).getCreationDate();
            Date date = new Date(creationDate);
            String timeFormattext = Utils.getTimeFormatText(date);
            tvComment3.setText(timeFormattext);
            String comments = mList.get(positon).getComments();
            if (comments == null) {
                tvComment2.setText("");
            } else {
                tvComment2.setText(comments);
            }
            int cmtNo = mList.get(positon).getCmtNo();
            // Zero replies shows only the label word; 3 replies shows 3, a space, then the word.
            if (cmtNo == 0) {
                tvComment4.setText("评论");
            } else {
                tvComment4.setText(cmtNo + " " + "评论");
            }

            String comuserid = mList.get(positon).getUserId();
            String userId = UserManger.getUserInfo().getData().getUserId();
            // The delete label is shown only on the current user's own rows. INVISIBLE keeps its
            // space, so rows keep the same layout, and a null row userId never matches.
            if (userId.equals(comuserid)) {
                tvComment5.setVisibility(View.VISIBLE);
            } else {
                tvComment5.setVisibility(View.INVISIBLE);
            }

            tvComment5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(CommentNewsActivity5.this);
                    builder.setMessage("确定删除此评论?");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            int sn = mList.get(positon).getSn();
                            // The row is removed locally and redrawn first, then deleted on the
                            // server. Both delete callbacks reload the list, so the screen ends up
                            // showing the server's rows either way.
                            mList.remove(positon);
                            commentlistAdapter.notifyDataSetChanged();
                            //服务器删除这个评论
                            initDeletnewscommentdata(sn);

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


            //评论回复的点击事件
            tvComment4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every row field goes into the bundle that requestData reads in the new
                    // instance; request code 0 is what onActivityResult expects on return.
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

    /**
     * Sends a GET request through xUtils with the comment's sn appended to the delete path; cancel
     * and finish need no action.
     */
    private void initDeletnewscommentdata(int sn) {
        String url = "http://api.example:8000/sys/newsComment/delBySn/" + sn;
        RequestParams params = new RequestParams(url);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                showToast("删除成功");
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

}
