/*
 * Shows one news comment passed in through Intent extras and lists its replies, which it fetches
 * for a three-month window ending now. A bottom dialog lets the user post a reply, the user can
 * delete their own replies, and tapping a reply's count opens it in CommentNewsActivity4. The
 * SharedPreferences file "CommentNewsActivity3" is the shared state. requestData writes ncSn, sn
 * and newsSn, onActivityResult overwrites sn and newsSn, and the load, post and back paths read
 * them again. Server replies are routed by tag: 1 for the list and 2 for a posted reply, and a
 * successful post reloads the list. Deletion uses a separate xUtils GET and reloads the list
 * whether it succeeds or fails.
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
 * 新闻模块-->新闻评论
 */

public class CommentNewsActivity3 extends TwoBaseAty {

    /**
     * Filled by Butter Knife from these ids, and null before binding and after unbinding.
     */
    @Bind(R.id.tv_comment) TextView tv_comment;
    @Bind(R.id.tv_comment1) TextView tv_comment1;
    @Bind(R.id.tv_comment2) TextView tv_comment2;
    @Bind(R.id.tv_news4) TextView tv_news4;
    @Bind(R.id.lv_comment) LinearListView lv_comment;
    @Bind(R.id.re_news1) RelativeLayout re_news1;
    @Bind(R.id.scrollView) ScrollView scrollView;

    /**
     * The adapter keeps this same list instance as mList. A deletion in the adapter therefore
     * edits this list, and every tag 1 success clears and refills it.
     */
    ArrayList<NewsCommentListBean.RowsBean> commentlist=new ArrayList<>();//评论
    /**
     * Replaced with a new instance on each list load, and the delete handler calls
     * notifyDataSetChanged on it.
     */
    private CommentlistAdapter commentlistAdapter;//评论适配器

    /**
     * Reassigned each time a dialog opens, so the dismiss listener hides the keyboard using the
     * latest dialog's field.
     */
    private EditText edComment;

    Handler mHandler = new Handler();
    /**
     * Holds the draft text across dialogs. The TextWatcher updates it, the next dialog restores
     * it, the send button checks it and NewscommentAdd posts it.
     */
    private String str;//输入评论内容

    @Override
    public int getLayoutId() {
        return R.layout.activity_comment_news3;
    }

    @Override
    public void initData() {


        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
    }

    //返回
    public void back(View view){

        // Reads ncSn as stored by requestData, and newsSn, which onActivityResult may have
        // replaced. Both default to 0 when the key is absent, and the pair goes back to the caller
        // with result code 1.
        SharedPreferences preferences = getSharedPreferences("CommentNewsActivity3", Context.MODE_PRIVATE);
        int ncSn = preferences.getInt("ncSn",0);
        int newsSn = preferences.getInt("newsSn",0);
        //创建intent对象
        Intent intent=new Intent();
        intent.putExtra("ncSn",ncSn);
        intent.putExtra("newsSn",newsSn);
        //设置结果
        setResult(1,intent);
        finish();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        // Reacts only to request code 0, the code the adapter uses to start CommentNewsActivity4,
        // combined with result code 1.
        if(requestCode==0&&resultCode==1){

            int ncSn = data.getIntExtra("ncSn",0);//评论ID
            int newsSn = data.getIntExtra("newsSn",0);

            //保存数据
            SharedPreferences.Editor edit = getSharedPreferences("CommentNewsActivity3",MODE_PRIVATE).edit();
            // The returned ncSn is stored under "sn", the key NewscommentListData and
            // NewscommentAdd read as the comment id. The "ncSn" key, which back returns, is left
            // unchanged.
            edit.putInt("sn",ncSn);
            edit.putInt("newsSn",newsSn);
            edit.commit();

            // What follows repeats the body of NewscommentListData with the freshly returned ids.
            showLoadingDialog("");
            //获取当前的日期
            Date date = new Date();
            Date date1 = new Date();
            //这里呢是得到的当前日期,如果没有什么需求呢，下面试取三个月之前的日期
            Calendar instance = Calendar.getInstance();
            instance.setTime(date);
            // Calendar clamps the day when the month is shorter. For example, the 31st minus three
            // months lands on the 30th of a 30-day month.
            instance.add(Calendar.MONTH, -3);
            Date date2 = instance.getTime();

            //创建一个SimpleDateFormat
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            //调用format方法，返回一个String类型
            String str=format.format(date2);

            // The final 1 matches the tag==1 branch in onSuccess, which fills the list and
            // dismisses the loading dialog.
            new Login().getNewscommentList(str, ToolsUtils.millis2String(System.currentTimeMillis()),newsSn,ncSn,1,1000,this,1);

        }
    }

    @Override
    public void requestData() {

        // Absent int keys read as 0 and absent strings as null. A null name or text is passed to
        // setText as is.
        Bundle mBundle = getIntent().getExtras();

        int ncSn = mBundle.getInt("ncSn");//评论ID
        int sn = mBundle.getInt("sn");
        int newsSn = mBundle.getInt("newsSn");

        //保存数据
        SharedPreferences.Editor edit = getSharedPreferences("CommentNewsActivity3",MODE_PRIVATE).edit();
        edit.putInt("ncSn",ncSn);
        edit.putInt("sn",sn);
        edit.putInt("newsSn",newsSn);
        edit.commit();

        long creationDate = mBundle.getLong("creationDate");//评论时间
        String userName = mBundle.getString("userName");//用户姓名
        String comments = mBundle.getString("comments");//评论内容

        tv_comment.setText(userName);
        tv_comment1.setText(comments);
        //普通日期转换成字符串
        Date date = new Date(creationDate);//毫秒数 必须是Long类型
        // creationDate is in epoch milliseconds, and Utils formats it as relative display text.
        String time = Utils.getTimeFormatText(date);
        tv_comment2.setText(time);

        NewscommentListData();
    }

    //获取评论详情的接口
    public void NewscommentListData(){

        // The comment id comes from the "sn" key, not "ncSn". This is the same key
        // onActivityResult updates.
        SharedPreferences preferences = getSharedPreferences("CommentNewsActivity3", Context.MODE_PRIVATE);
        int ncSn = preferences.getInt("sn",0);//评论数据
        int newsSn = preferences.getInt("newsSn",0);//新闻数据

        // This dialog is dismissed only in the tag 1 success branch of onSuccess.
        showLoadingDialog("");

        //获取当前的日期
        Date date = new Date();
        Date date1 = new Date();
        //这里呢是得到的当前日期,如果没有什么需求呢，下面试取三个月之前的日期
        Calendar instance = Calendar.getInstance();
        instance.setTime(date);
        instance.add(Calendar.MONTH, -3);
        // This gives the window start, three months before now. The end is the current time passed
        // through ToolsUtils.millis2String.
        Date date2 = instance.getTime();

        //创建一个SimpleDateFormat
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        //调用format方法，返回一个String类型
        String str=format.format(date2);

        // The tag 1 reply rebuilds commentlist and the adapter.
        new Login().getNewscommentList(str, ToolsUtils.millis2String(System.currentTimeMillis()),newsSn,ncSn,1,1000,this,1);

    }

    @OnClick({R.id.re_news1}) @Override public void onClick(View view) {

        // re_news1 is the only view wired to this handler, by both @OnClick and the generated
        // binder.
        if(view.getId()==R.id.re_news1){

            showCommentDialog();
        }
    }

    private void showCommentDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog layout must contain ed_comment and btn_fabu_pl, because both are looked up
        // below without null checks.
        dialog.setContentView(R.layout.popu_comment_layout);//注意此处引入的地方
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.white);//注意此处 一定要设置颜色
        // Bottom gravity, zero decor padding and a MATCH_PARENT width make the dialog a full-width
        // bar along the screen's bottom edge.
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        dialog.show();
        edComment = (EditText) dialog.findViewById(R.id.ed_comment);
        TextView btncomment = (TextView) dialog
                .findViewById(R.id.btn_fabu_pl);

        btncomment.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Tests the cached str rather than reading the EditText, so it relies on the
                // watcher having run for every edit.
                if (TextUtils.isEmpty(str)) {
                    showToast("请输入您要评论的内容");
                    return;
                }
                // Posting defers the scroll until this click has been handled. FOCUS_DOWN then
                // scrolls to the bottom of the page.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                });
                // Dismissing fires the listener from dismissSofo, which hides the keyboard.
                dialog.dismiss();
                // Must run before the field is cleared, because NewscommentAdd reads str. The
                // setText("") below triggers the watcher, sets str to "" and blocks an immediate
                // resend.
                NewscommentAdd();
                edComment.setText("");
            }
        });

        // Restores an unsent draft and puts the cursor at its end. For example, a 5-character
        // draft gives setSelection(5).
        if (!TextUtils.isEmpty(str)) {
            edComment.setText(str);
            edComment.setSelection(str.length());
        }

        //监听输入内容改变
        edComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                str = edComment.getText().toString();
            }
        });

        // Asks for the keyboard after a delay. dismissSofo then arranges for the keyboard to be
        // hidden when the dialog closes.
        showSoft();

        dismissSofo(dialog);

    }

    private void dismissSofo(final Dialog dialog) {

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            // 监听对话框消失

            @Override
            public void onDismiss(DialogInterface dialog) {

                // 利用InputMethodManager调用hideSoftInputFromWindow方法
                // 第一个参数 输入框所在窗口的令牌
                // 第二个参数 用来进行隐藏操作, 默认写0;

                InputMethodManager imm = (InputMethodManager) CommentNewsActivity3.this
                        .getSystemService(INPUT_METHOD_SERVICE);

                // The window token of edComment identifies the window whose keyboard to hide, and
                // the 0 flag adds no options.
                imm.hideSoftInputFromWindow(edComment.getWindowToken(), 0);

            }
        });

    }

    private void showSoft() {// 自动显示软键盘
        // The 100 ms delay gives the dialog window time to appear. toggleSoftInput with
        // SHOW_FORCED then shows the keyboard.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) CommentNewsActivity3.this
                        .getSystemService(INPUT_METHOD_SERVICE);
                inputManager.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
            }
        }, 100);// 延迟100毫秒后弹出
    }

    //新闻--添加新闻评论数据
    private void NewscommentAdd(){

        SharedPreferences preferences = getSharedPreferences("CommentNewsActivity3", Context.MODE_PRIVATE);
        // Uses the same preference keys as NewscommentListData, so the reply is attached to the
        // comment whose list is on screen.
        int ncSn = preferences.getInt("sn",0);//评论数据
        int newsSn = preferences.getInt("newsSn",0);//新闻数据

        String userId = UserManger.getUserInfo().getData().getUserId();

        // Tag 2 sends the reply to onSuccess, which reloads the list, or to onError, which shows
        // the server's message.
        new Login().getNewscommentAdd(newsSn,ncSn,userId,str,this,2);

    }


    @Override
    public void onSuccess(String result, Call call, Response response, int tag) {

        if(tag==1){
            //此时是 获取  新闻评论列表 的 接口
            dismissLoadingDialog();
            // fastjson maps the JSON reply onto NewsCommentListBean, and its rows replace the
            // current list contents.
            NewsCommentListBean newsCommentListBean = JSON.parseObject(result, NewsCommentListBean.class);
            List<NewsCommentListBean.RowsBean> rows = newsCommentListBean.getRows();
            commentlist.clear();
            commentlist.addAll(rows);

            if(commentlist.size()==0){

                tv_news4.setText("0条");

            }else{

                // For example, 12 rows display as "12条". An empty list takes the branch above and
                // shows "0条".
                tv_news4.setText(commentlist.size()+"条");
            }
            // Each load builds a new adapter over the same commentlist instance.
            commentlistAdapter = new CommentlistAdapter(this, commentlist,R.layout.newscomment_item);
            lv_comment.setAdapter(commentlistAdapter);
        }else  if(tag==2){

            //添加新闻评论数据
            //添加成功以后,再次刷新数据
            NewscommentListData();
        }
        // The base handler runs after the branch for every tag.
        super.onSuccess(result, call, response, tag);
    }

    @Override
    public void onError(String result, Call call, Response response, int tag) {

        // Only failed posts show a dialog, and it displays the "msg" field read from the error
        // body.
        if(tag==2){
            //添加新闻评论
            String msg = AppJsonUtil.getString(result, "msg");
            TiShiDialog.Builder builder = new TiShiDialog.Builder(CommentNewsActivity3.this);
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

        super.onError(result, call, response, tag);

    }

    /**
     * Binds each reply row. mList is the list passed in, which here is commentlist, so removing
     * from it also changes the activity's list.
     */
    public class CommentlistAdapter extends CommonAdapter<NewsCommentListBean.RowsBean> {

        private Context context;
        private List<NewsCommentListBean.RowsBean>  mList;

        public CommentlistAdapter(Context context, List<NewsCommentListBean.RowsBean> datas, int layoutId) {
            super(context, datas, layoutId);
            this.context=context;
            this.mList=datas;

        }

        @Override
        public void convert(ViewHolder holder, final NewsCommentListBean.RowsBean newsCommentListBean, final int positon) {
            TextView tv_comment= holder.getView(R.id.tv_comment);//用户姓名
            TextView tv_comment1= holder.getView(R.id.tv_comment1);//评论内容
            TextView tv_comment2= holder.getView(R.id.tv_comment2);//评论时间
            TextView tv_comment3= holder.getView(R.id.tv_comment3);//是否评论
            final TextView tv_comment4= holder.getView(R.id.tv_comment4);//删除

            // Reads fields through mList.get(positon) rather than the item argument. The adapter
            // is built over this same list.
            String userName = mList.get(positon).getUserName();
            if(userName==null){
                tv_comment.setText("");
            }else{
                tv_comment.setText(userName);
            }

            long creationDate = mList.get(positon).getCreationDate();

            Date date = new Date(creationDate);//毫秒数 必须是Long类型
            String time = Utils.getTimeFormatText(date);
            tv_comment2.setText(time);

            String comments = mList.get(positon).getComments();
            if(comments==null){
                tv_comment1.setText("");
            }else{
                tv_comment1.setText(comments);
            }

            // cmtNo is the reply count. 0 shows only the label, and 3 shows "3 评论".
            int cmtNo = mList.get(positon).getCmtNo();
            if(cmtNo==0){
                tv_comment3.setText("评论");
            }else {
                tv_comment3.setText(cmtNo + " 评论");//评论回复
            }

            String userId = mList.get(positon).getUserId();

            //删除这条评论
            String userid= UserManger.getUserInfo().getData().getUserId();
            // The delete button shows only when the row's userId equals the logged-in user's.
            // INVISIBLE keeps its space in the row.
            if(userid.equals(userId)){
                //是自己的评论，有删除按钮
                tv_comment4.setVisibility(View.VISIBLE);
            }else{
                tv_comment4.setVisibility(View.INVISIBLE);
            }

            tv_comment4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(CommentNewsActivity3.this);
                    builder.setMessage("确定删除此评论?");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            dialog.dismiss();

                            //删除评论
                            int sn = mList.get(positon).getSn();

                            // Removing locally first updates the list at once. Both callbacks of
                            // initDeletnewscommentdata then reload it from the server.
                            mList.remove(positon);
                            commentlistAdapter.notifyDataSetChanged();

                            //传递到接口，此条评论为删除状态
                            initDeletnewscommentdata(sn);

                        }
                    });
                    builder.setNegativeButton("放弃", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();

                }
            });

            //点击对话框进入详情页,此时可以回复
            tv_comment3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The reply's ids and fields go into the bundle under the same keys
                    // requestData reads, so CommentNewsActivity4 receives this comment's data.
                    int ncSn = mList.get(positon).getNcSn();//评论id

                    int sn = mList.get(positon).getSn();

                    long creationDate = mList.get(positon).getCreationDate();//评论时间

                    int newsSn = mList.get(positon).getNewsSn();//用来传递到第四个Activity

                    String userName = mList.get(positon).getUserName();//用户姓名


                    String comments = mList.get(positon).getComments();//评论内容

                    int cmtNo = mList.get(positon).getCmtNo();//评论数量


                    Bundle bundle=new Bundle();
                    bundle.putInt("ncSn",ncSn);
                    bundle.putInt("sn",sn);
                    bundle.putInt("newsSn",newsSn);
                    bundle.putLong("creationDate",creationDate);
                    bundle.putString("userName",userName);
                    bundle.putString("comments",comments);
                    bundle.putInt("cmtNo",cmtNo);


                    // Request code 0 is the value onActivityResult checks before reloading.
                    startActivityForResult(CommentNewsActivity4.class,bundle,0);

                }
            });

        }
    }

    //删除评论的接口
    private void initDeletnewscommentdata(final int sn) {

        // The sn is appended as the last path segment of the delete request.
        String ip="http://api.example:8000/sys/newsComment/delBySn/"+sn;

        RequestParams params=new RequestParams(ip);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                // Reloading replaces the locally edited list with the server's rows.
                showToast("删除成功");
                //重新刷新评论接口的数据
                NewscommentListData();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showToast("网络连接错误");
                // Reloading after a failure restores the removed row if the server still returns
                // it.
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
