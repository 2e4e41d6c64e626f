/*
 * Shows one news comment with its replies, and lets the user post a reply, delete their own
 * replies and open a reply's own thread. requestData takes the comment's ids and text from the
 * launching intent and saves ncSn, sn and newsSn in a private preferences file named after the
 * class. It then loads the reply list, and later requests read the ids back from that file rather
 * than from the intent. Network results come back through onSuccess and onError keyed by request
 * type: 1 is the list load and 2 is posting a reply. Opening a reply starts CommentNewsActivity1
 * with request code 0, and its result code 1 replaces the stored ids and reloads the list.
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

import org.xutils.http.RequestParams;
import org.xutils.x;

public class CommentNewsActivity extends TwoBaseAty {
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
     * Rebuilt on every list load; it wraps commentlist itself, so removing a row from its list
     * also removes it from commentlist.
     */
    private CommentlistAdapter commentlistAdapter;
    /**
     * Rows of the last list response; cleared and refilled on each type 1 response.
     */
    ArrayList<NewsCommentListBean.RowsBean> commentlist = new ArrayList<>();
    Handler mHandler = new Handler();
    /**
     * Input of the most recently opened comment dialog; it is replaced each time showCommentDialog
     * runs, and the dismiss listener uses it to find the window whose keyboard to hide.
     */
    private EditText edComment;
    /**
     * Draft reply text, kept in step with the dialog's input by the text watcher; it outlives the
     * dialog, so an unsent draft comes back the next time the dialog opens, and it is the text
     * NewscommentAdd sends.
     */
    private String str;

    @Override
    @OnClick({R.id.re_news1})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.re_news1:
                showCommentDialog();
                break;
        }
    }

    /**
     * Builds a title-less, full-width dialog pinned to the bottom of the screen with no decor
     * padding, then wires publishing, draft restore, keyboard show and keyboard hide.
     */
    private void showCommentDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);//去除标题;
        dialog.setContentView(R.layout.popu_comment_layout);
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.white);
        window.setGravity(Gravity.BOTTOM);//在底部
        window.getDecorView().setPadding(0, 0, 0, 0);//设置边距为0
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;//设置宽度
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        dialog.show();
        edComment = (EditText) dialog.findViewById(R.id.ed_comment);
        TextView btn_fabu_pl = (TextView) dialog.findViewById(R.id.btn_fabu_pl);
        btn_fabu_pl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tests the saved draft rather than the input itself; the two match because the
                // watcher copies every edit into str.
                if (TextUtils.isEmpty(str)) {
                    showToast("请输入您要评论的内容");
                } else {
                    // Posted rather than called directly, so the scroll to the bottom runs after
                    // the current click has been handled.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                        }
                    });
                    dialog.dismiss();
                    // NewscommentAdd reads str, so it must run before the input is cleared;
                    // clearing fires the watcher, which resets str to an empty string, so the next
                    // dialog opens empty.
                    NewscommentAdd();
                    edComment.setText("");
                }
            }
        });
        // Restores an unsent draft and puts the cursor after its last character, e.g. a
        // 12-character draft gets selection 12.
        if (!TextUtils.isEmpty(str)) {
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
                // Copies the full text after every change, so str holds exactly what is in the
                // field, including an empty string once the last character is deleted.
                str = edComment.getText().toString();

            }
        });
        showSoft();
        dismissSofo(dialog);
    }


    // 对话框关闭时隐藏软键盘
    private void dismissSofo(Dialog dialog){
        // Hides the keyboard through the window token of edComment, the input of the latest
        // dialog, whenever the dialog is dismissed, whether after publishing or by cancelling.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // 得到InputMethodManager的实例
                // 隐藏软键盘
                imm.hideSoftInputFromWindow(edComment.getWindowToken(),0);
            }
        });
    }

    private void showSoft() {
        // Runs 100 ms after show() has returned; toggleSoftInput flips the keyboard's current
        // state rather than forcing it open, with HIDE_NOT_ALWAYS as the hide flag.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }

        }, 100);

    }

    /**
     * Sends the draft as a reply using the ids stored in preferences, with 0 for any key not
     * stored; the outcome comes back as request type 2.
     */
    private void NewscommentAdd() {
        SharedPreferences preferences = getSharedPreferences("CommentNewsActivity", MODE_PRIVATE);
        int sn = preferences.getInt("sn", 0);
        int newsSn = preferences.getInt("newsSn", 0);
        String userId = UserManger.getUserInfo().getData().getUserId();
        new Login().getNewscommentAdd(newsSn, sn, userId, str, CommentNewsActivity.this, 2);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears every key in this activity's preferences file so the stored ids don't outlive the
        // screen.
        SharedPreferences sp = getSharedPreferences("CommentNewsActivity", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.commit();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_comment_news;
    }

    @Override
    public void initData() {
       StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
    }

    /**
     * Returns the stored ncSn and newsSn with result code 1, the same shape this activity's
     * onActivityResult accepts from CommentNewsActivity1, then finishes.
     */
    public void back(View view) {
        SharedPreferences preferences = getSharedPreferences("CommentNewsActivity", MODE_PRIVATE);
        int ncSn = preferences.getInt("ncSn", 0);
        int newsSn = preferences.getInt("newsSn", 0);
        Intent intent1 = new Intent();
        intent1.putExtra("ncSn",ncSn);
        intent1.putExtra("newsSn",newsSn);
        setResult(1,intent1);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Handles only the result of the reply screen the adapter opens with request code 0, and
        // only when that screen finished with result code 1.
        if (requestCode == 0 && resultCode == 1) {
            int ncSn = data.getIntExtra("ncSn", 0);//newsComment
            int newsSn = data.getIntExtra("newsSn", 0);//news

            SharedPreferences sp = getSharedPreferences("CommentNewsActivity", MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            // The returned ncSn is stored under "sn", the key that NewscommentListData and
            // NewscommentAdd read as the parent id, so later loads and replies follow the thread
            // the child screen returned.
            editor.putInt("sn", ncSn);
            editor.putInt("newsSn", newsSn);
            editor.commit();

            showLoadingDialog("");
            Date date = new Date();
            Date StartTime = new Date();
            Calendar ca = Calendar.getInstance();
            ca.setTime(date);
            // The window starts three calendar months before now, e.g. a call in the seventh month
            // starts at the same day and time in the fourth; Calendar clamps the day when the
            // earlier month is shorter.
            ca.add(Calendar.MONTH, -3);//月份减3
            Date result = ca.getTime(); //结果
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String StartTime1 = sdf.format(result);
            // Asks, as request type 1, for page 1 with up to 1000 rows, from the start time up to
            // now.
            new Login().getNewscommentList(StartTime1, ToolsUtils.millis2String(System.currentTimeMillis()), newsSn,ncSn, 1, 1000, CommentNewsActivity.this, 1);
        }


    }

    @Override
    public void requestData() {
        // Any int key missing from the extras reads as 0, and a missing creationDate reads as 0
        // ms.
        Bundle bundle = getIntent().getExtras();
        int ncSn = bundle.getInt("ncSn");//newsComment
        int sn = bundle.getInt("sn");
        int newsSn = bundle.getInt("newsSn");//被评论的新闻Sn

        SharedPreferences preferences = getSharedPreferences("CommentNewsActivity", MODE_PRIVATE);
        SharedPreferences.Editor et = preferences.edit();
        et.putInt("ncSn", ncSn);
        et.putInt("sn", sn);
        et.putInt("newsSn", newsSn);
        et.commit();

        // creationDate is epoch milliseconds, wrapped in a Date for Utils' display text.
        long creationDate = bundle.getLong("creationDate");
        String userName = bundle.getString("userName");
        String comments = bundle.getString("comments");
        tv_comment.setText(userName);
        tv_comment1.setText(comments);
        String format = Utils.getTimeFormatText(new Date(creationDate));
        tv_comment2.setText(format);
        NewscommentListData();
    }

    /**
     * Loads replies for the ids in preferences rather than the intent, so it follows any update
     * made by onActivityResult.
     */
    public void NewscommentListData() {
        SharedPreferences preferences = getSharedPreferences("CommentNewsActivity", MODE_PRIVATE);
        int sn = preferences.getInt("sn", 0);
        int newsSn = preferences.getInt("newsSn", 0);
        showLoadingDialog("");
        Date date = new Date();
        Date StartTime = new Date();
        Calendar ca = Calendar.getInstance();
        ca.setTime(date);
        ca.add(Calendar.MONTH, -3);//月份减3
        Date result = ca.getTime(); //结果
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String StartTime1 = sdf.format(result);
        new Login().getNewscommentList(StartTime1, ToolsUtils.millis2String(System.currentTimeMillis()), newsSn,sn, 1, 1000, CommentNewsActivity.this, 1);
    }

    @Override
    public void onSuccess(String response, Call call, okhttp3.Response response1, int requestType) {
        // Type 1 replaces the whole list and builds a new adapter; type 2 means a reply was posted
        // and starts a fresh type 1 load.
        if (requestType == 1) {
            dismissLoadingDialog();
            NewsCommentListBean newsCommentListBean = JSON.parseObject(response, NewsCommentListBean.class);
            List<NewsCommentListBean.RowsBean> rows = newsCommentListBean.getRows();
            commentlist.clear();
            commentlist.addAll(rows);
            // Shows the row count followed by the unit character, e.g. 3 rows give "3条".
            if (commentlist.size() == 0) {
                tv_news4.setText("0条");
            } else {
                tv_news4.setText(commentlist.size() + "条");
            }
            commentlistAdapter = new CommentlistAdapter(CommentNewsActivity.this, commentlist, R.layout.newscomment_item);
            lv_comment.setAdapter(commentlistAdapter);
        } else if (requestType == 2) {
            NewscommentListData();
        }
        // The base class still receives every response after the local handling.
        super.onSuccess(response, call, response1, requestType);
    }

    @Override
    public void onError(String response, Call call, okhttp3.Response response1, int requestType) {
        // Only a failed post shows the response's "msg" field, in a dialog with a single dismiss
        // button; other failures go only to the base class.
        if (requestType == 2) {
            String msg = AppJsonUtil.getString(response, "msg");
            TiShiDialog.Builder builder = new TiShiDialog.Builder(CommentNewsActivity.this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            TiShiDialog tsDialog = builder.create();
            tsDialog.show();
        }
        super.onError(response, call, response1, requestType);
    }

    /**
     * Binds each reply row, reading rows by position from the list it was built with.
     */
    public class CommentlistAdapter extends CommonAdapter<NewsCommentListBean.RowsBean> {
        private Context context;
        private List<NewsCommentListBean.RowsBean> mList;

        public CommentlistAdapter(Context context, List<NewsCommentListBean.RowsBean> list, int layoutRes) {
            super(context, list, layoutRes);
            this.context = context;
            this.mList = list;
        }

        @Override
        public void convert(final ViewHolder holder, NewsCommentListBean.RowsBean newsCommentListBean, final int position) {
            TextView tv_comment = (TextView) holder.getView(R.id.tv_comment);
            TextView tv_comment1 = (TextView) holder.getView(R.id.tv_comment1);
            TextView tv_comment2 = (TextView) holder.getView(R.id.tv_comment2);
            TextView tv_comment3 = (TextView) holder.getView(R.id.tv_comment3);
            TextView tv_comment4 = (TextView) holder.getView(R.id.tv_comment4);

            // A null name or null text is shown as empty rather than as the literal "null".
            String adapterUserName = mList.get(position).getUserName();
            if (adapterUserName == null) {
                tv_comment.setText("");
            } else {
                tv_comment.setText(adapterUserName);
            }
            long creationDate = mList.get(position).getCreationDate();
            String format = Utils.getTimeFormatText(new Date(creationDate));
            tv_comment2.setText(format);

            String userName = mList.get(position).getComments();
            if (userName == null) {
                tv_comment1.setText("");
            } else {
                tv_comment1.setText(userName);
            }

            int cmtNo = mList.get(position).getCmtNo();
            // A reply with no sub-replies shows the bare label, while 5 sub-replies show "5 评论".
            if (cmtNo == 0) {
                tv_comment3.setText("评论");
            } else {
                tv_comment3.setText(cmtNo + " 评论");
            }

            String rowsBeanUserId = mList.get(position).getUserId();
            String userId = UserManger.getUserInfo().getData().getUserId();
            // Only the current user's own replies show the delete control, and equals is false
            // when the row's user id is null; INVISIBLE keeps the control's space so rows stay
            // aligned.
            if (userId.equals(rowsBeanUserId)) {
                tv_comment4.setVisibility(View.VISIBLE);
            } else {
                tv_comment4.setVisibility(View.INVISIBLE);
            }
            tv_comment4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(CommentNewsActivity.this);
                    builder.setMessage("确定删除此评论?");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            int sn = mList.get(position).getSn();
                            // Removes the row and redraws at once, then asks the server to delete
                            // it by sn; either outcome of that request reloads the list, which
                            // replaces the local removal with the server's list.
                            mList.remove(position);
                            commentlistAdapter.notifyDataSetChanged();
                            initDeletnewscommentdata(sn);
                        }
                    });

                    builder.setNegativeButton("放弃",
                            new android.content.DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });

                    TiShiDialog tsDialog = builder.create();
                    tsDialog.show();

                }
            });
            tv_comment3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Passes the reply's ids, text and count under the keys this screen's
                    // requestData reads, with request code 0, the code onActivityResult expects.
                    int ncSn = mList.get(position).getNcSn();
                    int sn = mList.get(position).getSn();
                    long creationDate = mList.get(position).getCreationDate();
                    int newsSn = mList.get(position).getNewsSn();
                    String userName = mList.get(position).getUserName();
                    String comments = mList.get(position).getComments();
                    int cmtNo = mList.get(position).getCmtNo();

                    Bundle bundle = new Bundle();
                    bundle.putInt("ncSn", ncSn);//newsComment
                    bundle.putInt("sn", sn);
                    bundle.putInt("newsSn", newsSn);//被评论的新闻Sn
                    bundle.putLong("creationDate", creationDate);
                    bundle.putString("userName", userName);
                    bundle.putString("comments", comments);
                    bundle.putInt("cmtNo", cmtNo);
                    startActivityForResult(CommentNewsActivity1.class, bundle, 0);
                }
            });
        }
    }

    //删除评论
    private void initDeletnewscommentdata(int sn) {
        // Deletes the reply with the given sn through a GET whose path ends with that sn; success
        // and error each show a toast and reload the list.
        RequestParams params = new RequestParams("http://api.example:8000/sys/newsComment/delBySn/" + sn);
        x.http().get(params, new org.xutils.common.Callback.CommonCallback<String>() {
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
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

}
