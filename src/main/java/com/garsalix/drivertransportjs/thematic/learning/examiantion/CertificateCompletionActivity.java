/*
 * Shows a completion certificate for one exam. The exam name from the launching intent goes into
 * the title, and a QR code of the certificate page address is drawn at once. A request keyed by
 * user, organization and exam then fetches the holder's details, and its result comes back to
 * onSuccess or onError with request code 1. onSuccess parses the body into
 * CertificateCompletionBean, fills the image and text views, and builds a sentence from the two
 * formatted dates and stName; onError shows the server's msg in a dialog.
 */
package com.garsalix.drivertransportjs.thematic.learning.examiantion;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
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
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 主题学习---考试  ----完成证书
 */
public class CertificateCompletionActivity extends TwoBaseAty {


    @Bind(R.id.img_photo)
    ImageView img_photo;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.img_certificate_back)
    ImageView img_certificate_back;
    @Bind(R.id.img_sign)
    ImageView img_sign;
    @Bind(R.id.tv_name1)
    TextView tv_name1;
    @Bind(R.id.tv_id1)
    TextView tv_id1;
    @Bind(R.id.tv_companyname1)
    TextView tv_companyname1;
    @Bind(R.id.tv_companytype1)
    TextView tv_companytype1;
    @Bind(R.id.tv_region1)
    TextView tv_region1;
    @Bind(R.id.tv_time1)
    TextView tv_time1;
    @Bind(R.id.tv_Fraction1)
    TextView tv_Fraction1;
    @Bind(R.id.tv_dec)
    TextView tv_dec;
    @Bind(R.id.tv_time4)
    TextView tv_time4;
    @Bind(R.id.img_code)
    ImageView img_code;

    /**
     * Set in requestData and read in onSuccess to build the description, so it must be assigned
     * before the response is handled.
     */
    private String stName;
    /**
     * Filled in onSuccess; if formatting throws they keep their previous value, null at first, and
     * the description shows that.
     */
    private String enddateStr;
    private String begindateStr;


    @Override
    public int getLayoutId() {
        return R.layout.activity_certificate_completion;
    }

    @Override
    @OnClick({R.id.img_certificate_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_certificate_back://返回
                finish();
                break;
        }
    }

    @Override
    public void initData() {
        //设置状态栏颜色
        StatusBarCompat.setStatusBarColor(CertificateCompletionActivity.this, Color.parseColor("#ffffff"));
    }

    @Override
    public void requestData() {

        //获取机构id
        Bundle bd = getIntent().getExtras();
        // getExtras is null when the screen starts without extras, so orgId, stName and stId must
        // be supplied; a missing stId reads as 0.
        String orgudId = bd.getString("orgId");
        stName = bd.getString("stName");
        int stId = bd.getInt("stId");
        tv_title.setText(stName);

        //用户Id
        String userId = UserManger.getUserInfo().getData().getUserId();
        //获取完成证书的数据
        new Login().getCertificateofCompletionQuery(userId, orgudId, stId, CertificateCompletionActivity.this, 1);
        //获取二维码内容
        Bitmap mBitmap = QRCodeUtil.createQRCode("http://certs.example:8000/app/spec/toSpecTCert?userId=" + userId + "&orgId=" + orgudId + "&stId=" + stId);
        // The QR code encodes the same certificate page address that
        // AdministratorcertificateActivity loads in its WebView, built from the same three ids. It
        // is set whether or not the request succeeds.
        img_code.setImageBitmap(mBitmap);

    }

    @Override
    public void onSuccess(String response, Call call, Response response1, int i) {
        // Code 1 is the code passed to getCertificateofCompletionQuery; other codes go straight to
        // the base class.
        switch (i) {
            case 1:
                CertificateCompletionBean certificateCompletionBean = JSON.parseObject(response, CertificateCompletionBean.class);
                if (certificateCompletionBean != null) {
                    CertificateCompletionBean.DataBean data = certificateCompletionBean.getData();
                    String adName = data.getAdName();//区域
                    String orgName = data.getOrgName();//机构名称
                    String ftName = data.getFtName();//机构类型
                    String userName = data.getUserName();//用户名
                    String userMobile = data.getUserMobile();//联系电话
                    String idcNo = data.getIdcNo();//身份证号
                    String photoUrl = data.getPhotoUrl();//个人头像
                    String signPicUrl = data.getSignPicUrl();//签名照
                    int chNo = data.getChNo();//学时
                    long beginDate = data.getBeginDate();//开始时间
                    long endDate = data.getEndDate();//结束时间
                    int score = data.getScore();//考试分数

                    // Each value is applied only when it is non-null or non-zero, so a missing one
                    // leaves the layout's own text or image; score 86 shows 86 分, while score 0
                    // leaves the field unchanged. Picasso shows the placeholder until the image
                    // loads.
                    if (photoUrl != null) {
                        Picasso.with(CertificateCompletionActivity.this).load(Uri.parse(photoUrl)).placeholder(R.mipmap.my_head).into(img_photo);

                    }
                    if (userName != null) {
                        tv_name1.setText(userName);
                    }
                    if (idcNo != null) {
                        tv_id1.setText(idcNo);
                    }
                    if (orgName != null) {
                        tv_companyname1.setText(orgName);
                    }
                    if (ftName != null) {
                        tv_companytype1.setText(ftName);
                    }
                    if (adName != null) {
                        tv_region1.setText(adName);
                    }
                    if (signPicUrl != null) {
                        Picasso.with(CertificateCompletionActivity.this).load(Uri.parse(signPicUrl)).placeholder(R.mipmap.no_data).into(img_sign);
                    }
                    if (chNo != 0) {
                        tv_time1.setText(chNo + " 学时");
                    }
                    if (score != 0) {
                        tv_Fraction1.setText(score + " 分");
                    }

                    // beginDate and endDate are treated as milliseconds since the epoch and
                    // formatted in the device's default time zone as year, month and day with
                    // Chinese unit characters.
                    Date bdate = new Date(beginDate);
                    Date edate = new Date(endDate);
                    try {
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
                        begindateStr = simpleDateFormat.format(bdate);
                        enddateStr = simpleDateFormat.format(edate);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The leading spaces indent the paragraph, and the sentence joins the begin
                    // date, end date and stName; the end date also appears on its own in tv_time4.
                    tv_dec.setText("        在" + begindateStr + "至" + enddateStr + "，通过示例宝交通运输安全生产信息化平台完成" + stName + "，考试合格。");
                    tv_time4.setText(enddateStr);


                }
                break;
        }
        super.onSuccess(response, call, response1, i);
    }

    @Override
    public void onError(String response, Call call, Response response1, int i) {
        switch (i) {
            case 1:
                //获取错误信息
                String msg = AppJsonUtil.getString(response, "msg");
                TiShiDialog.Builder builder = new TiShiDialog.Builder(CertificateCompletionActivity.this);
                builder.setMessage(msg);
                builder.setTitle("提示:");
                builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
                break;
        }
        super.onError(response, call, response1, i);
    }

}
