/*
 * Shows one notice. requestData reads a notice number from the launching intent, fetches the
 * notice's title, creation time and HTML body, and separately fetches its attached files into a
 * list. The body goes through a Handler to the main thread, where its images are widened to the
 * page width before it loads into the WebView. Tapping an attachment's download label saves the
 * file to external storage, reports the download to the server, re-fetches the list so counts
 * refresh, and offers to open the file.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.bean.NoticeDetaingBean;
import com.garsalix.drivertransportjs.bean.NoticeResourceBean;
import com.garsalix.drivertransportjs.utils.OpenFileUtil;
import com.garsalix.drivertransportjs.utils.TiShiDialog;
import com.garsalix.drivertransportjs.utils.Utils;
import com.garsalix.drivertransportjs.view.MyListView;
import com.githang.statusbar.StatusBarCompat;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.request.BaseRequest;
import com.lzy.okgo.request.GetRequest;

import java.io.File;
import java.text.SimpleDateFormat;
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

public class NoticeItemActivity extends TwoBaseAty {

    @Bind(R.id.tv_notice)
    TextView tv_notice;
    @Bind(R.id.tv_notice1)
    TextView tv_notice1;
    @Bind(R.id.wv_content)
    WebView wv_content;
    @Bind(R.id.lv_notice)
    MyListView lv_notice;

    /**
     * Notice number taken from the intent extra "pic_url"; the detail request, the attachment
     * request and every later refresh of the list all use it.
     */
    private int noticesn;
    private String creatimestr;

    @Override
    public void initData() {

        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));

        wv_content.setHorizontalScrollBarEnabled(false);
        wv_content.setVerticalScrollBarEnabled(false);
        // Returning true from shouldOverrideUrlLoading cancels the navigation, so tapping a link
        // inside the notice body keeps the WebView on the notice.
        wv_content.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true;
            }
        });
    }

    /**
     * Created in a field initializer while the activity is constructed on the main thread, so it
     * handles messages on the main looper; that lets handleMessage touch wv_content although runn
     * sends the message from a worker thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String value = msg.getData().getString("value");
            // The body fragment is wrapped in html and body tags before Jsoup parses it, so a body
            // like "<p>x</p>" becomes a complete document.
            String s = "<html><body>" + value + "</body></html>";
            NoticeItemActivity.this.wv_content.loadDataWithBaseURL(null, getNewContent(s), "text/html", "utf-8", null);
        }
    };

    public void back(View view) {
        finish();
    }

    @Override
    public void requestData() {

        Bundle extras = getIntent().getExtras();
        // The launching intent must carry extras with an int under "pic_url"; getInt gives 0 when
        // the key is missing, and 0 would then be used as the notice number.
        noticesn = extras.getInt("pic_url");
        extras.getString("creatime");

        // The detail request and the attachment request started at the end of this method run
        // concurrently; neither waits on the other, so the title and the file list can appear in
        // either order.
        RequestParams params = new RequestParams("http://notice-server.example:8000/sys/notice/" + noticesn);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                NoticeDetaingBean noticeBean = JSON.parseObject(result, NoticeDetaingBean.class);
                NoticeDetaingBean.DataBean data = noticeBean.getData();
                String noticeTitle = data.getNoticeTitle();
                String noticeContent = data.getNoticeContent();
                long creationDate = data.getCreationDate();
                // A missing title or a non-positive creation date blanks the matching text view
                // instead of leaving whatever the layout showed.
                if (noticeTitle == null)
                    NoticeItemActivity.this.tv_notice.setText("");
                else
                    NoticeItemActivity.this.tv_notice.setText(noticeTitle);
                if (creationDate > 0) {
                    Date time = new Date(creationDate);
                    try {
                        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        creatimestr = sdr.format(time);
                        tv_notice1.setText(creatimestr);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else
                    tv_notice1.setText("");


                // The body goes to a new thread running runn, which posts it to handler; a null
                // body skips this and leaves the WebView unloaded.
                if (noticeContent != null) {
                    new Thread(new runn(noticeContent)).start();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showToast("网络连接错误");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });

        NotifyNoticeData();
    }

    /**
     * Fetches the attached file rows for noticesn and shows them through a new NoticeDocAdapter
     * each time; noticeUpdateNo calls it again after each counted download, which is how the shown
     * counts refresh.
     */
    private void NotifyNoticeData() {
        RequestParams params = new RequestParams("http://notice-server.example:8000/sys/noticeFile/query/" + noticesn);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                NoticeResourceBean noticeResourceBean = JSON.parseObject(result, NoticeResourceBean.class);
                List<NoticeResourceBean.RowsBean> rows = noticeResourceBean.getRows();
                // An empty row list keeps whatever adapter lv_notice already has, including the
                // previous list after a refresh.
                if (rows.size() == 0) {
                    return;
                }

                NoticeDocAdapter meetDocAdapter = new NoticeDocAdapter(NoticeItemActivity.this, rows);
                lv_notice.setAdapter(meetDocAdapter);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showToast("网络连接错误");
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
        return R.layout.activity_notice_item;
    }

    // Hands the notice content to the handler, which renders it in the WebView.
    public class runn implements Runnable {
        String vv;

        public runn(String var) {
            vv = var;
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


    // Scales images to the full width of the page.
    private String getNewContent(String htmltext) {
        Document doc = Jsoup.parse(htmltext);
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {
            // Each img gets width 100% and height auto, so <img src=a.png> becomes <img src=a.png
            // width="100%" height="auto">; doc.toString then returns the whole document, with a
            // head element added by Jsoup.
            element.attr("width", "100%").attr("height", "auto");
        }
        return doc.toString();
    }

    /**
     * Lists the attachment rows; each row shows the file name, a download count label and a
     * download label that starts the download on tap.
     */
    public class NoticeDocAdapter extends BaseAdapter {

        private Context mContext;
        private List<NoticeResourceBean.RowsBean> itemGridList;

        public NoticeDocAdapter(Context mContext, List<NoticeResourceBean.RowsBean> itemGridList) {
            super();
            this.mContext = mContext;
            this.itemGridList = itemGridList;
        }

        @Override
        public int getCount() {
            return itemGridList.size();
        }

        @Override
        public Object getItem(int position) {
            return itemGridList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Directory every download is saved into: the external storage root plus a slash, fixed
         * when the adapter is created; the file is later opened from download plus its name, so
         * both rely on this prefix.
         */
        private String download = Environment.getExternalStorageDirectory() + "/";

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Rows are recycled, so all text and the click listener are set again below and a
            // reused row shows this position's data.
            if (convertView == null) {
                convertView = View.inflate(mContext, R.layout.notice_recourseitem_layout, null);
            }
            final TextView tv_meetdoc = (TextView) convertView.findViewById(R.id.tv_meetdoc);
            final TextView tv_down = (TextView) convertView.findViewById(R.id.tv_meetdoc1);
            final TextView tv_meetdoc2 = (TextView) convertView.findViewById(R.id.tv_meetdoc2);
            final String fileurl = itemGridList.get(position).getFileUrl();
            final String fileName = itemGridList.get(position).getFileName();
            int downloadNo = itemGridList.get(position).getDownloadNo();
            if (fileName == null) {
                tv_meetdoc.setText("");
            } else {
                tv_meetdoc.setText(fileName);
            }
            // The count sits between the two text pieces, e.g. downloadNo 3 gives 已下3次 and 0 gives
            // 已下0次.
            if (downloadNo == 0) {
                tv_meetdoc2.setText("已下" + "0" + "次");
            } else
                tv_meetdoc2.setText("已下" + downloadNo + "次");
            // sn identifies the attachment to the server; capturing it here makes the click report
            // this row's file even after the view is recycled.
            final int sn = itemGridList.get(position).getSn();
            tv_down.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When Utils.isFastClicker returns true the tap is ignored, so a quick second
                    // tap does not start a second download.
                    if (Utils.isFastClicker()) {
                        return;
                    }
                    GetRequest request = OkGo.get(fileurl);
                    request.tag(NoticeItemActivity.this)
                            .headers("header1", "headerValue1")
                            .params("param1", "paramValue1", new boolean[0])
                            .execute(new FileCallback(download, localFileName(fileName)) {
                                // On success the server count for sn is bumped, the label returns
                                // to its idle text, and a dialog appears whose button dismisses it
                                // and opens download plus the saved file's name.
                                @Override
                                public void onSuccess(final File file, Call call, Response response) {
                                    noticeUpdateNo(sn);
                                    tv_down.setText("下载");
                                    TiShiDialog.Builder builder = new TiShiDialog.Builder(NoticeItemActivity.this);
                                    builder.setMessage("您好!下载已完成请在手机文件管理器打开此文件或者手机里已下载WPS Office软件可以直接打开此文件");
                                    builder.setTitle("提示:");
                                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            OpenFileUtil.openFiles(NoticeItemActivity.this, download + file.getName());
                                        }
                                    });
                                    builder.create().show();
                                }

                                @Override
                                public void onError(Call call, Response response, Exception e) {
                                    super.onError(call, response, e);
                                    tv_down.setText("错误");
                                }

                                @Override
                                public void onBefore(BaseRequest request) {
                                    super.onBefore(request);
                                    tv_down.setText("下载中");
                                }
                            });
                }
            });
            return convertView;
        }
    }

    /**
     * Keeps only the last path element of a server file name so the file lands directly in
     * download: "a/b/report.pdf" gives "report.pdf", while null, an empty result, "." or ".." give
     * null.
     */
    private static String localFileName(String name) {
        if (name == null) {
            return null;
        }
        String last = new File(name).getName();
        if (last.isEmpty() || ".".equals(last) || "..".equals(last)) {
            return null;
        }
        return last;
    }

    /**
     * Reports one download of attachment i to the server and, on success, reloads the attachment
     * list so the new count shows; on failure only a toast appears and the old count stays.
     */
    private void noticeUpdateNo(int i) {
        RequestParams params = new RequestParams("http://notice-server.example:8000/sys/noticeFile/updateNo/" + i);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                NotifyNoticeData();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showToast("网络连接错误");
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
