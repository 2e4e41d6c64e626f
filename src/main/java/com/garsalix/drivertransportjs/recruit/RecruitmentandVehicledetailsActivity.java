/*
 * Shows the detail of one general message and lets the user submit it through Login with request
 * id 1. requestData reads the message number, organisation id and title from the intent extras. It
 * fetches the message detail as JSON, fills the title, date and up to three attachment images, and
 * stores the attachment URLs in fields that later clicks read. The message body goes to a worker
 * thread that posts it back through a Handler, where its img tags are resized before it loads into
 * the WebView. onSuccess and onError act only on results with id 1, and pass every id on to the
 * base class.
 */
package com.garsalix.drivertransportjs.recruit;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.frame.util.AppJsonUtil;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.bean.JobSearchdetailBean;
import com.garsalix.drivertransportjs.config.AppInterfaceConfig;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.TiShiDialog;
import com.garsalix.drivertransportjs.utils.UserManger;
import com.githang.statusbar.StatusBarCompat;
import com.github.chrisbanes.photoview.PhotoView;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Response;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class RecruitmentandVehicledetailsActivity extends TwoBaseAty {

    @Bind(R.id.img_recruitback)
    ImageView img_recruitback;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_title1)
    TextView tv_title1;
    @Bind(R.id.tv_date)
    TextView tv_date;
    @Bind(R.id.wv_content)
    WebView wv_content;
    @Bind(R.id.tv_myjobsure)
    TextView tv_myjobsure;
    @Bind(R.id.le_img)
    LinearLayout le_img;
    @Bind(R.id.tv_attachmentName)
    TextView tv_attachmentName;
    @Bind(R.id.img_attachmentUrl)
    ImageView img_attachmentUrl;
    @Bind(R.id.img_attachmentUrl1)
    ImageView img_attachmentUrl1;
    @Bind(R.id.img_attachmentUrl2)
    ImageView img_attachmentUrl2;
    /**
     * sn and orgId are filled by requestData from the intent extras and reused by the send click,
     * so that click relies on requestData having run first.
     */
    private int sn;
    private String orgId;
    /**
     * Holds the most recent image popup so the photo view's click listener can dismiss it. Each
     * call to showimgviewPopwindow replaces it.
     */
    private PopupWindow mPopWindow;
    /**
     * The three attachment URLs stay null until the detail request succeeds. Clicking an
     * attachment image before then opens nothing, because showimgviewPopwindow returns on null.
     */
    private String attachmentUrl;
    private String attachmentUrl2;
    private String attachmentUrl3;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recruitmentand_vehicledetails;
    }

    @Override
    @OnClick({R.id.img_recruitback, R.id.tv_myjobsure, R.id.img_attachmentUrl, R.id.img_attachmentUrl1, R.id.img_attachmentUrl2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_recruitback:
                finish();
                break;
            case R.id.tv_myjobsure:
                // The loading dialog is dismissed in onSuccess or onError when a result arrives
                // with id 1, which is the same id passed as the last argument below.
                showLoadingDialog("");
                // Takes the user id from UserManger's stored user info, so this assumes a user is
                // already logged in.
                String userId = UserManger.getUserInfo().getData().getUserId();
                new Login().getGeneralMessagesaveForT(sn, orgId, userId, this, 1);
                break;
            case R.id.img_attachmentUrl:
                showimgviewPopwindow(attachmentUrl);
                break;
            case R.id.img_attachmentUrl1:
                showimgviewPopwindow(attachmentUrl2);
                break;
            case R.id.img_attachmentUrl2:
                showimgviewPopwindow(attachmentUrl3);
                break;
        }

    }

    /**
     * Opens a full-screen, focusable popup that shows one attachment image with PhotoView zooming.
     * Tapping the image closes it.
     */
    private void showimgviewPopwindow(String imagePath) {
        if (imagePath == null) {
            return;
        }
        View contentView = LayoutInflater.from(this).inflate(R.layout.photo_view_layout, null);
        mPopWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
                true);

        PhotoView photoView = (PhotoView) contentView.findViewById(R.id.photoview);

        // URLs containing the checked host substring load as given. Any other value is treated as
        // a path and expanded through AppInterfaceConfig.getRequestUrl first. The no_data image
        // shows until loading finishes.
        if (imagePath.contains("aliyuncs.com")) {
            Picasso.with(this).load(Uri.parse(imagePath))
                    .placeholder(R.mipmap.no_data)
                    .into(photoView);
        } else {
            Picasso.with(this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imagePath)))
                    .placeholder(R.mipmap.no_data)
                    .into(photoView);
        }
        // The first attachment view is used only to reach the window. Gravity.CENTER with zero
        // offsets places the popup in the middle, whichever image was tapped.
        mPopWindow.showAtLocation(img_attachmentUrl, Gravity.CENTER, 0, 0);
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindow.dismiss();
            }
        });
    }


    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(RecruitmentandVehicledetailsActivity.this, Color.parseColor("#1F80C4"));
        // Returning true tells the WebView the app has handled the URL, so links tapped inside the
        // message content do not navigate.
        wv_content.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view,
                                                    String url) {
                return true;
            }
        });

    }

    @Override
    public void onSuccess(String response, Call call, Response m, int id) {
        // Only the send click's id 1 dismisses the dialog, shows the success toast and closes the
        // activity.
        if (id == 1) {
            dismissLoadingDialog();
            showToast("发送成功");
            finish();

        }
        super.onSuccess(response, call, m, id);
    }

    @Override
    public void onError(String response, Call call, Response m, int id) {
        // On failure, the "msg" field of the response body is shown in a dialog with a single
        // dismiss button. The activity stays open so the send can be tried again.
        if (id == 1) {
            dismissLoadingDialog();
            String msg = AppJsonUtil.getString(response, "msg");
            TiShiDialog.Builder jglz = new TiShiDialog.Builder(RecruitmentandVehicledetailsActivity.this);
            jglz.setMessage(msg);
            jglz.setTitle("提示:");
            jglz.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            jglz.create().show();
        }
        super.onError(response, call, m, id);
    }

    @Override
    public void requestData() {
        Intent data = getIntent();
        Bundle extras = data.getExtras();
        // Bundle.getString returns null for a missing key. getInt returns 0 for a missing sn, and
        // that 0 then becomes part of the request path.
        orgId = extras.getString("orgId");
        String tv_content1 = extras.getString("gmTitle");
        if (tv_content1 == null) {
            tv_title1.setText("");
        } else {
            tv_title1.setText(tv_content1);
        }
        sn = extras.getInt("sn");

        // The detail is looked up by appending sn to the path. The response is parsed with
        // fastjson into JobSearchdetailBean before any view is filled.
        final RequestParams params = new RequestParams("http://transport.example:8000/sys/generalMessage/find/" + sn);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                JobSearchdetailBean jobSearchdetailBean = JSON.parseObject(s, JobSearchdetailBean.class);
                JobSearchdetailBean.DataBean data = jobSearchdetailBean.getData();
                String gmtName = data.getGmtName();  //顶部标题
                String gmContent = data.getGmContent();    //内容
                long creationDate = data.getCreationDate();     //时间
                attachmentUrl = data.getAttachmentUrl();
                attachmentUrl2 = data.getAttachmentUrl2();
                attachmentUrl3 = data.getAttachmentUrl3();

                // A null name gives just the fixed suffix as the title; a name such as "A" gives
                // "A" followed by the same suffix.
                if (gmtName == null) {
                    tv_title.setText("详情页");
                } else {
                    tv_title.setText(gmtName + "详情页");
                }
                // The body is not parsed here. The runn thread only wraps it in a Message for the
                // handler, so the HTML work happens on the handler's thread. A null body leaves
                // the WebView empty.
                if (gmContent != null) {
                    new Thread(new runn(gmContent)).start();
                }
                // creationDate is read as milliseconds since the epoch. Zero or a negative value
                // clears the date label instead of formatting.
                if (creationDate > 0) {
                    Date dat = new Date(creationDate);
                    SimpleDateFormat sdf = null;
                    try {
                        sdf = new SimpleDateFormat("yyyy年MM月dd日");
                        String date = sdf.format(dat);
                        tv_date.setText(date);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    tv_date.setText("");
                }

                // An empty string counts as no attachment. Only the first attachment makes le_img
                // visible; the second and third load into their views without changing that
                // visibility.
                if (attachmentUrl != null && !attachmentUrl.equals("")) {
                    le_img.setVisibility(View.VISIBLE);
                    if (attachmentUrl.contains("aliyuncs.com")) {
                        Picasso.with(RecruitmentandVehicledetailsActivity.this).load(Uri.parse(attachmentUrl))
                                .placeholder(R.mipmap.no_data)
                                .into(img_attachmentUrl);
                    } else {
                        Picasso.with(RecruitmentandVehicledetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(attachmentUrl)))
                                .placeholder(R.mipmap.no_data)
                                .into(img_attachmentUrl);
                    }

                }
                if (attachmentUrl2 != null && !attachmentUrl2.equals("")) {
                    if (attachmentUrl2.contains("aliyuncs.com")) {
                        Picasso.with(RecruitmentandVehicledetailsActivity.this).load(Uri.parse(attachmentUrl2))
                                .placeholder(R.mipmap.no_data)
                                .into(img_attachmentUrl1);
                    } else {
                        Picasso.with(RecruitmentandVehicledetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(attachmentUrl2)))
                                .placeholder(R.mipmap.no_data)
                                .into(img_attachmentUrl1);
                    }
                }
                if (attachmentUrl3 != null && !attachmentUrl3.equals("")) {
                    if (attachmentUrl3.contains("aliyuncs.com")) {
                        Picasso.with(RecruitmentandVehicledetailsActivity.this).load(Uri.parse(attachmentUrl3))
                                .placeholder(R.mipmap.no_data)
                                .into(img_attachmentUrl2);
                    } else {
                        Picasso.with(RecruitmentandVehicledetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(attachmentUrl3)))
                                .placeholder(R.mipmap.no_data)
                                .into(img_attachmentUrl2);
                    }
                }

            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                showToast("网络连接错误");
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });

    }

    /**
     * Sets width "100%" and height "auto" on every img element so images scale to the WebView
     * width. For example, an img tag with only a src gains both attributes, while any existing
     * width or height is overwritten. Returns the whole re-serialised document.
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
     * Created in the instance initializer while the activity is constructed, so the no-argument
     * Handler binds to that thread's looper and handleMessage runs there.
     */
    Handler handler;

    {
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // The body arrives under the key "value" set by runn and is wrapped in html and
                // body tags before Jsoup parses it.
                String content = msg.getData().getString("value");
                StringBuffer sb = new StringBuffer();
                sb.append("<html><body>");
                sb.append(content);
                sb.append("</body></html>");
                String newContent = getNewContent(sb.toString());
                // With a null base URL, relative image or link paths in the content are not
                // resolved against the server.
                wv_content.loadDataWithBaseURL(null, newContent, "text/html", "utf-8", null);
            }
        };
    }

    /**
     * Carries the message body to the handler. run does nothing except build and send the Message,
     * so the worker thread ends right after sending.
     */
    public class runn implements Runnable {
        String content;

        public runn(String content) {
            this.content = content;
        }

        @Override
        public void run() {
            Message msg = new Message();
            Bundle bundle = new Bundle();
            bundle.putString("value", content);
            msg.setData(bundle);
            handler.sendMessage(msg);
        }
    }
}
