/*
 * Shows one news article with its like and dislike counts, share buttons and comment thread.
 * requestData reads sn, topPicUrl and topMark from the launching intent and stores the news sn and
 * picture URL in the "BannerItemAty" preferences file. That file is also where like state is
 * cached, and it is read by the click handlers, the share popup and the request builders, then
 * cleared in onDestroy. NewscommentListData asks for the comment list and, for a logged-in user,
 * the article details. Each Login call passes a trailing int that picks the matching requst branch
 * in onSuccess: 1 list, 2 comment posted, 3 details, 4 like or dislike sent. Article HTML travels
 * through a worker thread and a Handler before it is loaded into the WebView.
 */
package com.garsalix.drivertransportjs.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.android.frame.util.AppJsonUtil;
import com.android.frame.view.linearlistview.LinearListView;
import com.garsalix.drivertransportjs.LoginActivity;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.SubActivity.CommentNewsActivity;
import com.garsalix.drivertransportjs.bean.LoginUserBean;
import com.garsalix.drivertransportjs.bean.NewsCommentListBean;
import com.garsalix.drivertransportjs.bean.NewsdetailsBean;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.HelpUtil;
import com.garsalix.drivertransportjs.utils.TiShiDialog;
import com.garsalix.drivertransportjs.utils.ToolsUtils;
import com.garsalix.drivertransportjs.utils.UserManger;
import com.garsalix.drivertransportjs.utils.Utils;
import com.githang.statusbar.StatusBarCompat;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * The bound views below are filled in by BannerItemAty$$ViewBinder. The four clickable IDs all go
 * to the one onClick switch.
 */
public class BannerItemAty extends TwoBaseAty {

    /**
     * These fields are package-private so the generated binder can assign them without reflection.
     */
    @Bind(R.id.tv_news)
    TextView tv_news;
    @Bind(R.id.tv_news1)
    TextView tv_news1;
    @Bind(R.id.tv_like)
    TextView tv_like;
    @Bind(R.id.tv_nolike)
    TextView tv_nolike;

    @Bind(R.id.img_news2)
    ImageView img_news2;

    @Bind(R.id.wv_content)
    WebView wv_content;
    @Bind(R.id.tv_news3)
    TextView tv_news3;
    @Bind(R.id.tv_news4)
    TextView tv_news4;
    @Bind(R.id.lv_comment)
    LinearListView lv_comment;
    @Bind(R.id.re_news1)
    RelativeLayout re_news1;
    @Bind(R.id.re_news3)
    RelativeLayout re_news3;
    @Bind(R.id.scrollview)
    ScrollView scrollview;

    @Bind(R.id.le_banner)
    LinearLayout le_banner;



    /**
     * edComment is replaced by each new comment dialog. The dismiss listener and the send button
     * both use whichever dialog's field is current.
     */
    private EditText edComment;
    /**
     * commentContent holds the comment draft while the user types. It survives closing the dialog
     * without sending and is restored the next time the dialog opens.
     */
    private String commentContent;

    private CommentlistAdapter commentlistAdapter;

    /**
     * newsTitle stays null until a details response (requst 3) arrives. Sharing before that passes
     * a null title.
     */
    private String newsTitle;

    /**
     * mHandler handles message what 0 by reloading the comment list and the details. It is used to
     * delay the reload after a comment is posted.
     */
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    NewscommentListData();   //评论刷新
                    break;

            }

        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.banner_item_show;
    }

    @Override
    public void initData() {
        //沉浸式状态栏
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        //隐藏横向、纵向滚动条
        wv_content.setHorizontalScrollBarEnabled(false);
        wv_content.setVerticalScrollBarEnabled(false);
        // Returning true consumes every link navigation, so tapping a link in the article loads
        // nothing, either in this WebView or in a browser.
        wv_content.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //不跳转页面内的链接
                return true;
            }

        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // This refreshes the list and details each time the screen comes back to the front, for
        // example after the reply screen. onActivityResult is empty, so this is how updated reply
        // counts show up.
        NewscommentListData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the file drops newsn, topPicUrl, likeMark and unrSn, so the next article opened
        // does not read values cached for this one.
        SharedPreferences sp = getSharedPreferences("BannerItemAty", Context.MODE_PRIVATE);
        SharedPreferences.Editor spEdit = sp.edit();
        spEdit.clear();
        spEdit.commit();
    }

    /**
     * Takes a View so it can be used as a click handler, and simply closes the screen.
     */
    public void back(View v) {
        finish();

    }

    @OnClick({R.id.re_news1,R.id.tv_like,R.id.tv_nolike,R.id.tv_news3})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.re_news1:         //发表评论
                showCommentDialog();
                break;

            case R.id.tv_nolike:       //不喜欢
                // likeMark and unrSn are cached by the details branch (requst 3). Until that
                // response has arrived both read as 0, so a dislike is sent with unrSn 0. Example:
                // likeMark 1 (liked) and a tap on dislike gives 1 ≠ 2, so the request goes out
                // with type 2.
                SharedPreferences sp = getSharedPreferences("BannerItemAty", Context.MODE_PRIVATE);
                int mark0 = sp.getInt("likeMark", 0);
                int unrSn = sp.getInt("unrSn", 0);
                if (mark0 == 2){             //不处理
                    return;
                }

                Login newsmodlink = new Login();
                // Tag 4 makes onSuccess fetch the details again, which refreshes the counts and
                // re-caches likeMark, so a second tap on dislike is then ignored.
                newsmodlink.getNewsmodLike(unrSn, 2, this, 4);

                break;

            case R.id.tv_like:        //喜欢
                SharedPreferences sp1 = getSharedPreferences("BannerItemAty", Context.MODE_PRIVATE);
                int mark1 = sp1.getInt("likeMark", 0);
                int unrSn1 = sp1.getInt("unrSn", 0);
                // This is the mirror of dislike: the request is skipped only when the cached mark
                // already says liked (1).
                if (mark1 == 1){             //不处理
                    return;
                }

                Login newsmodlike = new Login();
                newsmodlike.getNewsmodLike(unrSn1, 1, this, 4);

                break;

            case R.id.tv_news3:       //分享
                showsharepopwindow();
                break;

        }

    }

    /**
     * 分享弹出框
     */
    private void showsharepopwindow() {

        // Both values were written by requestData. An empty topPicUrl makes the share thumbnail
        // fall back to the bundled logo drawable.
        SharedPreferences sp = getSharedPreferences("BannerItemAty", Context.MODE_PRIVATE);
        final int newsn = sp.getInt("newsn", 0);
        final String topPicUrl = sp.getString("topPicUrl","");

        View popup = LayoutInflater.from(this).inflate(R.layout.popwindow_share_layout, null);
        // The popup is full screen and focusable. Tapping le_specified dismisses it.
        final PopupWindow mPopWindow = new PopupWindow(popup, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        ImageView img_wxin = (ImageView) popup.findViewById(R.id.img_wxin);
        ImageView img_wxinfriend = (ImageView) popup.findViewById(R.id.img_wxinfriend);
        LinearLayout le_specified = (LinearLayout) popup.findViewById(R.id.le_specified);

        le_specified.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });

        RelativeLayout re_specified = (RelativeLayout) popup.findViewById(R.id.re_specified);
        // setOnClickListener marks the view clickable even when given null, so taps on
        // re_specified are consumed there.
        re_specified.setOnClickListener(null);

        // scrollview only supplies the window to attach to. Gravity.BOTTOM with offset 0,0 pins
        // the popup to the bottom of the screen.
        mPopWindow.showAtLocation(scrollview, Gravity.BOTTOM, 0, 0);

        img_wxin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
                // The share link is built from the cached news sn. If requestData never stored it,
                // the link carries sn=0.
                String newsUrl = "http://app-server.example:8000/app/news/info?sn=" + newsn;
                UMWeb web = new UMWeb(newsUrl);
                //分享标题
                web.setTitle(newsTitle);
                //缩略图
                if (topPicUrl.equals("")){
                    web.setThumb(new UMImage(BannerItemAty.this, R.drawable.logo_share));
                }else {
                    web.setThumb(new UMImage(BannerItemAty.this,  topPicUrl)
                    );
                }
                //分享描述
                web.setDescription("驾运宝，专为互联网道路安全教育而生，快来看看吧！");

                // This shares to the WEIXIN session target with title, thumbnail and description.
                // Whatever the outcome, shareListener shows the result as a toast.
                new ShareAction(BannerItemAty.this)
                        .withMedia(web)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(shareListener)
                        .share();
            }
        });

        img_wxinfriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
                String newsUrl = "http://app-server.example:8000/app/news/info?sn=" + newsn;
                UMWeb web = new UMWeb(newsUrl);
                //分享标题
                web.setTitle(newsTitle);
                //缩略图
                if (topPicUrl.equals("")){
                    web.setThumb(new UMImage(BannerItemAty.this, R.drawable.logo_share));
                }else {
                    web.setThumb(new UMImage(BannerItemAty.this,  topPicUrl)
                    );
                }

                // This is the WEIXIN_CIRCLE variant. It builds the same link and thumbnail but
                // sets no description.
                new ShareAction(BannerItemAty.this)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(web)
                        .setCallback(shareListener)
                        .share();
            }
        });
    }

    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
//分享开始的回调
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(BannerItemAty.this, "分享成功", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            String message = t.getMessage();
            // A specific toast is shown when the error message contains the SDK's not-installed
            // text. Any other failure shows the raw message.
            if (message.contains("没有安装应用")){
                Toast.makeText(BannerItemAty.this, "没有安装微信应用", Toast.LENGTH_LONG).show();
            }else {
                Toast.makeText(BannerItemAty.this, "分享失败" + t.getMessage(), Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(BannerItemAty.this, "分享取消", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * 评论框
     */
    private void showCommentDialog() {
        // The dialog has no title, a white background and no decor padding, and fills the width at
        // the bottom of the screen so it sits above the keyboard.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.popu_comment_layout);
        Window dlgwin = dialog.getWindow();
        dlgwin.setBackgroundDrawableResource(android.R.color.white);
        dlgwin.setGravity(Gravity.BOTTOM);
        dlgwin.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dlgwin.getAttributes();
        lp.width = WindowManager.LayoutParams.FILL_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dlgwin.setAttributes(lp);
        dialog.show();

        edComment = (EditText) dialog.findViewById(R.id.ed_comment);
        TextView btnFabupl = (TextView) dialog.findViewById(R.id.btn_fabu_pl);

        btnFabupl.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The check uses commentContent rather than the EditText, which works because the
                // TextWatcher below keeps the two in step.
                if (TextUtils.isEmpty(commentContent)) {
                    showToast("请输入您要评论的内容");
                    return;
                }
                dialog.dismiss();

                //隐藏输入框后，重新滚动到底部
                scrollview.fullScroll(ScrollView.FOCUS_DOWN);
                NewscommentAdd();
                // setText("") fires afterTextChanged, which sets commentContent to "", so the next
                // dialog opens empty. This happens only after a non-empty comment has been sent.
                edComment.setText("");
            }
        });


        // Restores the unsent draft with the cursor at its end.
        if (!TextUtils.isEmpty(commentContent)) {
            edComment.setText(commentContent);
            edComment.setSelection(commentContent.length());
        }
        edComment.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                commentContent = edComment.getText().toString();
            }
        });
        // The keyboard is toggled open after a delay, and dismissSofo hides it again when the
        // dialog closes by any route.
        showSoft();
        dismissSofo(dialog);

    }

    private void NewscommentAdd() {

        SharedPreferences sp = getSharedPreferences("BannerItemAty", Context.MODE_PRIVATE);
        int newsSn = sp.getInt("newsn", 0);
        // The loading dialog shown here stays up after a successful post. It is dismissed by the
        // list reload (requst 1) that the requst 2 branch schedules.
        String userId = UserManger.getUserInfo().getData().getUserId();
        showLoadingDialog("");
        Login newscommentAdd = new Login();
        // On failure, onError's requst 2 branch shows the server's "msg" field in a dialog.
        newscommentAdd.getNewscommentAdd(newsSn, 0, userId, commentContent, this, 2);

    }

    private void dismissSofo(Dialog dialog) {
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // edComment's window token is used here, which at this point belongs to the dialog
                // being dismissed.
                imm.hideSoftInputFromWindow(edComment.getWindowToken(), 0);
            }
        });
    }

    private void showSoft() {
        // The 100 ms delay lets the dialog window appear first. toggleSoftInput flips the
        // keyboard's state, which opens it when it is hidden.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 100);
    }

    /**
     * Results from the reply screen started in the adapter are ignored. onResume does the refresh
     * instead.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    }

    @Override
    public void requestData() {
        // The extras sn, topPicUrl and topMark are expected. Int keys that are missing read as 0.
        Bundle mBundle = getIntent().getExtras();
        //接收值
        int sn = mBundle.getInt("sn");      //新闻sn
        String topPicurl = mBundle.getString("topPicUrl");      //新闻图片  缩略图
        int topmark = mBundle.getInt("topMark");


        SharedPreferences sp = getSharedPreferences("BannerItemAty", Context.MODE_PRIVATE);
        SharedPreferences.Editor spEdit = sp.edit();
        spEdit.putInt("newsn", sn);
        spEdit.putString("topPicUrl",topPicurl);
        // commit writes synchronously, so NewscommentListData below already sees the new sn.
        spEdit.commit();

        // A topMark other than 0 or 1 leaves the image's layout visibility as it is. INVISIBLE
        // hides the image but keeps its space.
        if (topmark == 1){     //0 不显示图片    1显示图片  ，推荐阅读
            img_news2.setVisibility(View.VISIBLE);
        }else if (topmark == 0){
            img_news2.setVisibility(View.INVISIBLE);
        }

        NewscommentListData();      //评论列表数据
    }

    //评论列表数据
    public void NewscommentListData() {
        // This loading dialog is dismissed only by the list response (requst 1).
        showLoadingDialog("");
        SharedPreferences sp = getSharedPreferences("BannerItemAty", Context.MODE_PRIVATE);
        int newsSn = sp.getInt("newsn", 0);
        //手机时间
        Date date = new Date();
        new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // The start time is three months before the device clock and is formatted as yyyy-MM-dd
        // HH:mm:ss. When the earlier month is shorter, Calendar.add clamps the day to that month's
        // length.
        calendar.add(Calendar.MONTH, -3);
        Date time = calendar.getTime();
        String endTime = "";
        String starTime = "";
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        starTime = formatter.format(time);
        endTime = ToolsUtils.millis2String(System.currentTimeMillis());

        Login newscommentList = new Login();
        // The list request is sent even for a user who is not logged in. Only the details request
        // below depends on login.
        newscommentList.getNewscommentList(starTime, endTime, newsSn, 0, 1, 1000, this, 1);

        LoginUserBean.DataBean data = UserManger.getUserInfo().getData();
        // Without user data, a dialog offers the login screen or the main screen, and details are
        // not requested, so the header, counts and article body stay unfilled.
        if (data == null) {
            //未登录

            HelpUtil.showAlertDialog(this, "提示","当前用户未登录，无法获取新闻详情","取消","去登录",
                    new HelpUtil.DialogListener() {
                        @Override
                        public void onConfirm() {
                            startActivity(LoginActivity.class,null);
                        }

                        @Override
                        public void onCancel() {
                            startActivity(MainActivity.class,null);
                        }
                    });

            return;
        }

        String userId = data.getUserId();
        //请求新闻详情数据
        Login newsdetail = new Login();
        // The details response (requst 3) fills the header, counts and body and caches the like
        // state.
        newsdetail.getNewsdetail(newsSn, userId, this, 3);
        
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int requst) {

        if (requst == 1) {
            dismissLoadingDialog();

            // A fresh adapter over a new list copy is built on every reload. Deletions made
            // through the adapter change only this copy until the next reload.
            NewsCommentListBean newsCommentListBean = com.alibaba.fastjson.JSON.parseObject(result,NewsCommentListBean.class);
            List<NewsCommentListBean.RowsBean> rows = newsCommentListBean.getRows();

            ArrayList<NewsCommentListBean.RowsBean> news = new ArrayList<NewsCommentListBean.RowsBean>();
            news.clear();
            news.addAll(rows);
            commentlistAdapter = new CommentlistAdapter(BannerItemAty.this, news, R.layout.newscomment_item);
            lv_comment.setAdapter(commentlistAdapter);

        }else if (requst == 2){     //发表评论

            // The list reload is delayed by 500 ms and runs through mHandler what 0, which also
            // fetches the details again.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(0);
                }
            }, 500);

        }else if (requst == 3){      //新闻详情数据
            NewsdetailsBean newsdetailsBean = com.alibaba.fastjson.JSON.parseObject(result, NewsdetailsBean.class);

            NewsdetailsBean.DataBean data = newsdetailsBean.getData();

            newsTitle = data.getNewsTitle();
            int cmtNo = data.getCmtNo();          //评论数
            int shareNo = data.getShareNo();         //分享数
            long creationDate = data.getCreationDate();
            int likeNo = data.getLikeNo();
            int dislikeNo = data.getDislikeNo();
            int unrSn = data.getUnrSn();
            int likeMark = data.getLikeMark();          //1喜欢 0不操作 2不喜欢
            String newsContent = data.getNewsContent();


            // A zero count shows the label text instead of a number. For example, likeNo 0 shows
            // "喜欢" and likeNo 5 shows "5".
            if (likeNo == 0){
                tv_like.setText("喜欢");
            }else {
                tv_like.setText(likeNo + "");
            }

            if (dislikeNo == 0){
                tv_nolike.setText("不喜欢");
            }else{
                tv_nolike.setText(dislikeNo + "");
            }

            // When likeMark is 0, 1 or 2, it is cached with unrSn for onClick's repeat-tap check.
            // Any other value leaves the earlier cached pair in place.
            if (likeMark == 0){                //不操作
                SharedPreferences sp = getSharedPreferences("BannerItemAty", Context.MODE_PRIVATE);
                SharedPreferences.Editor spEdit = sp.edit();
                spEdit.putInt("likeMark",0);
                spEdit.putInt("unrSn",unrSn);
                spEdit.commit();
            }else if (likeMark == 1){

                SharedPreferences sp = getSharedPreferences("BannerItemAty", Context.MODE_PRIVATE);
                SharedPreferences.Editor spEdit = sp.edit();
                spEdit.putInt("likeMark",1);
                spEdit.putInt("unrSn",unrSn);
                spEdit.commit();
                //点过喜欢
            }else if (likeMark == 2){

                SharedPreferences sp = getSharedPreferences("BannerItemAty", Context.MODE_PRIVATE);
                SharedPreferences.Editor spEdit = sp.edit();
                spEdit.putInt("likeMark",2);
                spEdit.putInt("unrSn",unrSn);
                spEdit.commit();
                //点过不喜欢
            }


            if (newsTitle == null){
                tv_news.setText("");
            }else {
                tv_news.setText(newsTitle);
            }

            // creationDate is taken as milliseconds since the epoch.
            Date date =new Date(creationDate);
            String timeFormatText = Utils.getTimeFormatText(date);
            tv_news1.setText(timeFormatText);

            if (newsContent != null){
                // The body is sent to a background thread that hands it straight to handler, so
                // loadDataWithBaseURL still runs on the main thread.
                new Thread(new runn(newsContent)).start();
            }

            if (shareNo == 0){
                tv_news3.setText("分享");
            }else {
                tv_news3.setText("分享  "+ shareNo);
            }


            if (cmtNo == 0){
                tv_news4.setText("0" +"条");
            }else {
                tv_news4.setText(cmtNo +"条");
            }

            // cmtMark 1 shows the comment count, the banner and the list, and 0 hides all three
            // with GONE. Other values change nothing.
            int cmtMark = data.getCmtMark();
            if (cmtMark == 1){          //显示评论数等
                le_banner.setVisibility(View.VISIBLE);
                re_news3.setVisibility(View.VISIBLE);
                lv_comment.setVisibility(View.VISIBLE);
            }else if (cmtMark == 0){    //不显示评论数
                re_news3.setVisibility(View.GONE);
                le_banner.setVisibility(View.GONE);
                lv_comment.setVisibility(View.GONE);
            }


        }else if (requst == 4){

            SharedPreferences sp = getSharedPreferences("BannerItemAty", Context.MODE_PRIVATE);
            int newsSn = sp.getInt("newsn", 0);
            String userId = UserManger.getUserInfo().getData().getUserId();

            Login newsdetail = new Login();
            newsdetail.getNewsdetail(newsSn, userId, this, 3);

        }
        // The base class handler runs after every branch, whatever the tag.
        super.onSuccess(result, call, response, requst);
    }

    @Override
    public void onError(String result, Call call, Response response, int requst) {
        // Only errors from posting a comment get their own dialog, showing the server's "msg"
        // field. Other tags go to the base class alone.
        if (requst == 2){

           String msg = AppJsonUtil.getString(result, "msg");

            TiShiDialog.Builder builder = new TiShiDialog.Builder(BannerItemAty.this);
            builder.setMessage(msg);
            builder.setTitle("提示:");

            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            builder.create().show();
        }


        super.onError(result, call, response, requst);
    }

    /**
     * A Handler created without a Looper binds to the thread that builds the activity, the main
     * thread, so handleMessage can safely touch wv_content.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            Bundle data = msg.getData();
            String html = data.getString("value");
            // The fragment is wrapped in a body so getNewContent parses it as a full document.
            html = "<html><body>" + html + "</body></html>";
            //进行适配处理,参数width这边还是给100%，手机会作自适应处理，给具体值则不同手机的显示效果一样
            html = getNewContent(html);
            // A null base URL means relative links and image paths in the article are not resolved
            // against any server.
            wv_content.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        }

    };

    /**
     * runn only carries the article HTML from the worker thread into a Message, under the key
     * "value" that handler reads.
     */
    public class runn implements Runnable {
        String vv;

        public runn(String newsContent) {
            vv = newsContent;
        }

        @Override
        public void run() {

            Message msg = new Message();
            Bundle data = new Bundle();
            data.putString("value", vv);
            msg.setData(data);
            handler.sendMessage(msg);
        }

    }

    /**
     * Every img gets width="100%" and height="auto", replacing any existing values, so images
     * scale to the WebView's width. Example: <img src="a.png" width="800"> becomes <img
     * src="a.png" width="100%" height="auto">.
     */
    private String getNewContent(String htmltext) {
        Document doc = Jsoup.parse(htmltext);
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {
            element.attr("width", "100%").attr("height", "auto");
        }
        return doc.toString();
    }

    /**
     * mList is the same list that was passed to super, so removing from it here changes the rows
     * the adapter shows.
     */
    public class CommentlistAdapter extends CommonAdapter<NewsCommentListBean.RowsBean> {

        private List<NewsCommentListBean.RowsBean> mList;
        private Context context;

        public CommentlistAdapter(Context context, List<NewsCommentListBean.RowsBean> mData, int layoutId) {
            super(context, mData, layoutId);
            this.context = context;
            this.mList = mData;
        }

        @Override
        public void convert(ViewHolder holder, NewsCommentListBean.RowsBean item, final int positon) {
            TextView tv_comment = holder.getView(R.id.tv_comment);
            TextView tv_comment1 = holder.getView(R.id.tv_comment1);
            TextView tv_comment2 = holder.getView(R.id.tv_comment2);
            TextView tv_comment3 = holder.getView(R.id.tv_comment3);

            TextView tv_comment4 = holder.getView(R.id.tv_comment4);




            String userName = mList.get(positon).getUserName();
            if (userName == null) {
                tv_comment.setText("");
            } else {
                tv_comment.setText(userName);
            }

            long creationDate = mList.get(positon).getCreationDate();
            Date date =new Date(creationDate);
            String timeFormatText = Utils.getTimeFormatText(date);
            tv_comment2.setText(timeFormatText);

            String comments = mList.get(positon).getComments();      //评论内容
            if (comments == null){
                tv_comment1.setText("");
            }else {
                tv_comment1.setText(comments);
            }

            int cmtNo = mList.get(positon).getCmtNo();      //回复数
            if (cmtNo == 0){
                tv_comment3.setText("评论");
            }else {
                tv_comment3.setText(cmtNo + " 评论");
            }

            // The delete control shows only on the logged-in user's own comments. INVISIBLE keeps
            // the row layout the same either way.
            String userId = mList.get(positon).getUserId();
            LoginUserBean.DataBean userData = UserManger.getUserInfo().getData();
            if (userData != null && userData.getUserId().equals(userId)){
                tv_comment4.setVisibility(View.VISIBLE);
            }else {
                tv_comment4.setVisibility(View.INVISIBLE);
            }
            /**
             * 删除评论
             */
            tv_comment4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    TiShiDialog.Builder builder = new TiShiDialog.Builder(BannerItemAty.this);
                    builder.setMessage("确定删除此评论?");
                    builder.setTitle("提示:");

                    builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // The sn is read before removal, because remove shifts later rows down
                            // one position.
                            int sn = mList.get(positon).getSn();
                            mList.remove(positon);
                            commentlistAdapter.notifyDataSetChanged();
                            // The row is removed locally first. The server delete then reloads the
                            // list on both success and failure, so the screen ends up matching the
                            // server.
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



            /**
             * 评论
             */
            tv_comment3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int ncSn = mList.get(positon).getNcSn();
                    int sn =mList.get(positon).getSn();
                    long creationDate = mList.get(positon).getCreationDate();
                    int newsSn = mList.get(positon).getNewsSn();
                    String userName = mList.get(positon).getUserName();
                    String comments = mList.get(positon).getComments();
                    int cmtNo = mList.get(positon).getCmtNo();

                    Bundle bundle = new Bundle();
                    // The bundle passes the row's identifiers and its display fields to
                    // CommentNewsActivity. Its result is ignored, and onResume reloads the list
                    // when the user comes back.
                    bundle.putInt("ncSn", ncSn);         //父评论的sn
                    bundle.putInt("sn", sn);         //创建评论的sn
                    bundle.putInt("newsSn", newsSn);         //新闻sn

                    bundle.putLong("creationDate", creationDate);         //创建评论的时间
                    bundle.putString("userName", userName);         //创建评论的用户名
                    bundle.putString("comments", comments);           //创建评论的内容
                    bundle.putInt("cmtNo", cmtNo);         //创建评论的回复数

                    startActivityForResult(CommentNewsActivity.class, bundle, 0);

                }
            });

        }
    }

    //删除评论
    private void initDeletnewscommentdata(int sn) {

        String url = "http://app-server.example:8000/sys/newsComment/delBySn/"+ sn;
        RequestParams params = new RequestParams(url);
        // This uses xUtils rather than Login, so the result never reaches this activity's
        // onSuccess or onError. The callbacks below handle the outcome themselves.
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                showToast("删除成功");

                NewscommentListData();   //评论刷新
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showToast("网络连接错误");
                NewscommentListData();   //评论刷新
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
