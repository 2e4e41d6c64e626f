/*
 * Shows the detail page for the "sn" id taken from the intent extras. requestData sets the
 * subtitle from extras, then fetches the record with a GET request, fills the title and date and
 * loads up to three attachment images. The HTML body is passed to a worker thread whose Runnable
 * posts it to the handler, and the handler sanitizes it with Jsoup, stretches its images to full
 * width and loads it into the WebView. Tapping an attachment opens a full-screen popup with a
 * zoomable copy of the image that the attachment URL points to. The attachment URL fields are
 * empty until the request succeeds, and onClick relies on that state.
 */
package com.garsalix.drivertransportjs.recruit;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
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
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.bean.JobSearchdetailBean;
import com.garsalix.drivertransportjs.config.AppInterfaceConfig;
import com.githang.statusbar.StatusBarCompat;
import com.github.chrisbanes.photoview.PhotoView;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.safety.Whitelist;
import org.jsoup.select.Elements;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class JobSearchdetailsActivity extends TwoBaseAty {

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
    @Bind(R.id.le_img)
    LinearLayout le_img;

    @Bind(R.id.img_attachmentUrl)
    ImageView img_attachmentUrl;

    @Bind(R.id.img_attachmentUrl1)
    ImageView img_attachmentUrl1;

    @Bind(R.id.img_attachmentUrl2)
    ImageView img_attachmentUrl2;
    private PopupWindow mPopWindow;
    /**
     * Set only in the request callback. Until then they are null, and the popup method returns
     * without showing anything.
     */
    private String attachmentUrl,attachmentUrl2,attachmentUrl3;


    @Override
    @OnClick({R.id.img_recruitback,R.id.img_attachmentUrl,R.id.img_attachmentUrl1,R.id.img_attachmentUrl2})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.img_recruitback:
                finish();
                break;
            // The view ids and the URL fields are offset by one in their names. The first image
            // shows attachmentUrl, the second shows attachmentUrl2 and the third shows
            // attachmentUrl3.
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

    private void showimgviewPopwindow(String attemp) {
        // nothing to show while the attachment is missing or not loaded yet
        if (attemp == null || attemp.equals("")) {
            return;
        }
        View popView = View.inflate(JobSearchdetailsActivity.this, R.layout.photo_view_layout, null);
        // A focusable popup the size of the whole screen. It replaces the stored reference on
        // every call, so dismiss only ever acts on the latest one.
        mPopWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        PhotoView photo_view = (PhotoView) popView.findViewById(R.id.photoview);
        // URLs containing that host substring are loaded as they stand. Any other value is passed
        // through AppInterfaceConfig.getRequestUrl first, and the same rule is used where the
        // thumbnails are loaded.
        if (attemp.contains("aliyuncs.com")){
            Picasso.with(JobSearchdetailsActivity.this).load(Uri.parse(attemp)).placeholder(R.mipmap.no_data).into(photo_view);
        }else {
            Picasso.with(JobSearchdetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(attemp))).placeholder(R.mipmap.no_data).into(photo_view);
        }

        // Shown at the centre of the screen. The attachment view serves only as the anchor that
        // supplies the window to attach to.
        mPopWindow.showAtLocation(img_attachmentUrl, Gravity.CENTER,0,0 );
        // A tap on the zoomable image closes the popup.
        photo_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindow.dismiss();
            }
        });
    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        // Returning true keeps link taps inside the loaded content from navigating the WebView.
        wv_content.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true; // 如果希望点击链接跳出当前Web View，那么将返回值改成false即可
            }
        });
    }

    @Override
    public void requestData() {
        Intent intent=getIntent();
        Bundle extras = intent.getExtras();
        int sn=extras.getInt("sn");
        String title=extras.getString("gmTitle");
        // A missing title gives an empty subtitle.
        if (title==null){
            tv_title1.setText("");
        }else {
            tv_title1.setText(title);
        }

        // The record is fetched by appending the sn id to the path.
        String url="http://backend.example:8000/sys/generalMessage/find/"+sn;
        RequestParams requestParams=new RequestParams(url);
        x.http().get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                JobSearchdetailBean jobSearchdetailBean= JSON.parseObject(result,JobSearchdetailBean.class);
                JobSearchdetailBean.DataBean data = jobSearchdetailBean.getData();
                String gmtName = data.getGmtName();
                String gmContent = data.getGmContent();
                long creationDate = data.getCreationDate();
                // Stored on the activity so that later taps in onClick can open the full-size
                // image.
                attachmentUrl = data.getAttachmentUrl();
                attachmentUrl2 = data.getAttachmentUrl2();
                attachmentUrl3 = data.getAttachmentUrl3();
                if (gmtName==null){
                    tv_title.setText("详情页");
                }else {
                    tv_title.setText(gmtName+"详情页");
                }
                // The content is handed to a new thread, which only posts it to the handler, and
                // all WebView work happens in handleMessage. When the content is null the WebView
                // is left as it is.
                if (gmContent!=null){
                    new Thread(new runn(gmContent)).start();
                }
                // As in the list screen, a positive value is read as epoch milliseconds, and other
                // values give an empty date.
                if(creationDate>0){
                    Date date=new Date(creationDate);
                    try {
                        SimpleDateFormat  format= new SimpleDateFormat("yyyy年MM月dd日");
                        String begin = format.format(date);
                        tv_date.setText(begin);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }else {
                    tv_date.setText("");
                }

                // Only the first attachment reveals the image row. The second and third load into
                // their views without changing that row's visibility.
                if (attachmentUrl!=null&&!attachmentUrl.equals("")){
                    le_img.setVisibility(View.VISIBLE);
                    if (attachmentUrl.contains("aliyuncs.com")){
                        Picasso.with(JobSearchdetailsActivity.this).load(Uri.parse(attachmentUrl)).placeholder(R.mipmap.no_data).into(img_attachmentUrl);
                    }else {
                        Picasso.with(JobSearchdetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(attachmentUrl))).placeholder(R.mipmap.no_data).into(img_attachmentUrl);
                    }

                }

                // Same URL rule for the second attachment, shown in img_attachmentUrl1.
                if (attachmentUrl2!=null&&!attachmentUrl2.equals("")){
                    if (attachmentUrl2.contains("aliyuncs.com")){
                        Picasso.with(JobSearchdetailsActivity.this).load(Uri.parse(attachmentUrl2)).placeholder(R.mipmap.no_data).into(img_attachmentUrl1);
                    }else {
                        Picasso.with(JobSearchdetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(attachmentUrl2))).placeholder(R.mipmap.no_data).into(img_attachmentUrl1);
                    }

                }

                if (attachmentUrl3!=null&&!attachmentUrl3.equals("")){
                    if (attachmentUrl3.contains("aliyuncs.com")){
                        Picasso.with(JobSearchdetailsActivity.this).load(Uri.parse(attachmentUrl3)).placeholder(R.mipmap.no_data).into(img_attachmentUrl2);
                    }else {
                        Picasso.with(JobSearchdetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(attachmentUrl3))).placeholder(R.mipmap.no_data).into(img_attachmentUrl2);
                    }
                }


            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // On a network or server error a toast appears and the fields stay as they were.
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
     * Carries the HTML content into a Bundle under the key "value" and posts it to the activity's
     * handler.
     */
    public class runn implements Runnable {

        String content=null;
        public runn(String gmContent) {
            this.content=gmContent;
        }

        @Override
        public void run() {
            Message message=new Message();
            Bundle bundle=new Bundle();
            bundle.putString("value",content);
            message.setData(bundle);
            handler.sendMessage(message);

        }
    }
    /**
     * Created during activity construction, so it takes the main thread's Looper and its
     * handleMessage can touch the WebView.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String data=msg.getData().getString("value");
            // Jsoup.clean with the relaxed whitelist drops any tag or attribute outside that list.
            // Null content becomes an empty body inside the html and body wrapper.
            String html="<html><body>"+ (data == null ? "" : Jsoup.clean(data, Whitelist.relaxed())) +"</body></html>";


            wv_content.loadDataWithBaseURL(null, getNewContent(html), "text/html", "utf-8", null);
        }
    };
    /**
     * Sets every img element to 100% width and auto height so that images scale to fit the
     * WebView. It returns the re-serialized document.
     */
    private String getNewContent(String htmltext){
        Document doc= Jsoup.parse(htmltext);
        Elements elements=doc.getElementsByTag("img");
        for (Element element:elements){
            element.attr("width","100%").attr("height","auto");
        }

        return doc.toString();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_job_searchdetails;
    }
}
