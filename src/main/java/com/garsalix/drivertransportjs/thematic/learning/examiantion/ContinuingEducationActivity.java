/*
 * Shows a continuing-education completion certificate. requestData reads identifiers from the
 * launching intent, starts a certificate query tagged with request id 1, and draws a QR code for
 * the record at once. The query's reply reaches onSuccess, which parses the JSON, formats the
 * validity dates and fills the certificate text views. A failure reaches onError, which shows the
 * server's message in a dialog. Both callbacks act only for id 1 and always pass on to the base
 * class afterwards.
 */
package com.garsalix.drivertransportjs.thematic.learning.examiantion;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.frame.util.AppJsonUtil;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.bean.CertificateCompletionBean;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.QRCodeUtil;
import com.garsalix.drivertransportjs.utils.TiShiDialog;
import com.garsalix.drivertransportjs.utils.UserManger;
import com.githang.statusbar.StatusBarCompat;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 继续教育证明页面
 */
public class ContinuingEducationActivity extends TwoBaseAty {
    @Bind(R.id.img_education_back)
    ImageView img_education_back;

    @Bind(R.id.tv_education1)
    TextView tv_education1;

    @Bind(R.id.tv_education2)
    AppCompatTextView tv_education2;
    @Bind(R.id.tv_education3)
    AppCompatTextView tv_education3;
    @Bind(R.id.tv_education4)
    AppCompatTextView tv_education4;
    @Bind(R.id.img_code)
    ImageView img_code;
    /**
     * Set only inside onSuccess; if formatting throws, these keep their earlier value, which is
     * null on first use.
     */
    private String begindateStr;
    private String enddateStr;
    /**
     * End date as eight digits, year then month then day, used as the prefix of the fallback
     * certificate number.
     */
    private String enddateStr1;
    @Bind(R.id.tv_education11)
    TextView tv_education11;

    @Override
    @OnClick({R.id.img_education_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_education_back:
                finish();
                break;

            default:
                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_continuing_education;
    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#ffffff"));
    }

    /**
     * 主要用来实现与业务逻辑相关的操作
     */
    @Override
    public void requestData() {
        Bundle bundle = getIntent().getExtras();
        String orgId = bundle.getString("orgId");
        // Bundle.getInt gives 0 when stId or uschSn is absent from the extras.
        int stId = bundle.getInt("stId");
        int uschSn = bundle.getInt("uschSn");
        // The user id comes from the stored login. With orgId and stId it feeds the certificate
        // query, whose last argument 1 is the request id the callbacks match on.
        String userId = UserManger.getUserInfo().getData().getUserId();
        //请求数据
        new Login().getCertificateofCompletionQuery(userId,orgId,stId,this,1);
        // The QR code does not wait for the query: it encodes a report address whose jyid
        // parameter is uschSn and goes on img_code straight away.
        String content="http://www.report-site.example:8083/jt/site/report/searchself.jsp?type=1001&jyid="+uschSn;
        Bitmap bitmap = QRCodeUtil.createQRCode(content);
        img_code.setImageBitmap(bitmap);
        }

        @Override
    public void onSuccess(String result, Call call, Response response, int id) {//请求成功
            // Only the reply to request id 1 is handled here; other ids go straight to the base
            // class.
            if (id==1){
                CertificateCompletionBean certificateCompletionBean = JSON.parseObject(result,CertificateCompletionBean.class);
                if (certificateCompletionBean!=null){
                    CertificateCompletionBean.DataBean dataBean = certificateCompletionBean.getData();
                    String userName = dataBean.getUserName();
                    // userBeginDate is read from getUserMobile and userEndDate from getIdcNo. The
                    // first feeds the fallback certificate number; the second is shown after the
                    // ID-number label.
                    String userBeginDate = dataBean.getUserMobile();
                    String userEndDate = dataBean.getIdcNo();
                    // Both dates arrive as epoch milliseconds and become Date objects for
                    // formatting.
                    long beginDate = dataBean.getBeginDate();
                    long endDate = dataBean.getEndDate();
                    String certNo = dataBean.getCertNo();

                    Date beginDates = new Date(beginDate);
                    Date endDates = new Date(endDate);
                        try {
                            // format gives the displayed year-month-day text with Chinese unit
                            // characters, and format1 gives the compact digit form.
                            SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
                            SimpleDateFormat format1 = new SimpleDateFormat("yyyyMMdd");
                            begindateStr = format.format(beginDates);
                            enddateStr = format.format(endDates);
                            enddateStr1 = format1.format(endDates);
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    String s1="　　　　姓名：   "+userName+"        身份证号：   "+userEndDate+"       参加重庆市交通干部";
                    SpannableString spannableString1 = new SpannableString(s1);
                    // The underline covers fixed character offsets 7 to 19 of s1, so it does not
                    // move with the length of the name or ID number.
                    spannableString1.setSpan(new UnderlineSpan(), 7, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Building a new SpannableString from the first keeps its underline, and a
                    // second underline at fixed offsets 26 to 49 is added on top.
                    SpannableString spannableString = new SpannableString(spannableString1);
                    spannableString.setSpan(new UnderlineSpan(), 26, 49, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv_education2.setText(spannableString);
                    tv_education3.setText("学校 （交通行业职业培训中心） 组织的     "+begindateStr+"到"+enddateStr+"      道路运");
                    tv_education4.setText("输驾驶员网络远程继续教育培训，考试成绩合格。");
                    tv_education11.setText(enddateStr);
                    // Without a server certificate number, one is built from the compact end date
                    // followed by the mobile value.
                    if (certNo==null) {
                        tv_education1.setText("编号：" + enddateStr1 + userBeginDate);
                    }else {
                        tv_education1.setText("编号：" +  certNo);
                    }

                }
            }
        super.onSuccess(result, call, response, id);
    }

    @Override
    public void onError(String result, Call call, Response response, int id) {//请求失败
        if (id==1){
            // The error body is read as JSON, and its message is shown in a dialog with a
            // single dismiss button.
            String msg = AppJsonUtil.getString(result, "msg");
            TiShiDialog.Builder builder = new TiShiDialog.Builder(ContinuingEducationActivity.this);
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
        super.onError(result, call, response, id);
    }
}
