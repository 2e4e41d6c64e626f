/*
 * Shows a record's date and plate number, lets the user draw a signature and submits it with a
 * confirm request. initData reads the plate, the integer data and three stage marks from the
 * arguments, then enables or locks the buttons. requestData queries the record, and onSuccess with
 * id 1 fills in the date and shows either the stored signature image or the drawing pad. Pressing
 * confirm checks the marks and write permission; save then writes the drawing to a PNG and
 * uploadImg posts it. On the main thread, initsureData sends the returned URL through Login as
 * request id 2, whose result arrives in onSuccess or onError.
 */
package com.garsalix.drivertransportjs.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.frame.util.AppJsonUtil;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.bean.SignByBean;
import com.garsalix.drivertransportjs.bean.VehicleQueryBean;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.TiShiDialog;
import com.garsalix.drivertransportjs.utils.ToastUtil;
import com.garsalix.drivertransportjs.view.LinePathView;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class AfterCarFragment extends TwoBaseFgt {
    @Bind(R.id.tv_year)
    TextView tv_year;
    @Bind(R.id.tv_month)
    TextView tv_month;
    @Bind(R.id.tv_middle2)
    TextView tv_sure;
    @Bind(R.id.tv_car)
    TextView tv_car;
    @Bind(R.id.tv_after1)
    TextView tv_after1;
    @Bind(R.id.signatureview)
    LinePathView signatureview;
    @Bind(R.id.img_sign2)
    ImageView img_sign2;
    /**
     * Integer taken from the "data" argument and passed as the first argument of both Login calls.
     */
    private int data;
    private Calendar calender;
    private String plateNo;
    /**
     * Confirm needs eTimeMark1 and eTimeMark2 to be nonzero, and eTimeMark3 equal to 1 blocks it.
     * All three stay 0 without arguments, so confirm then stops at the first prompt.
     */
    private int eTimeMark1,eTimeMark2,eTimeMark3 ;
    /**
     * Signatures go into a Signname folder in the shared public Pictures directory, which is why
     * write permission is checked before saving.
     */
    final File fileDir = new File(Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_PICTURES),"Signname");
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };


    private ProgressDialog mProgressDialog;
    private final OkHttpClient client = new OkHttpClient();



    @Override
    public int getLayoutId() {
        return R.layout.fragment_after_car;
    }

    @Override
    @OnClick({R.id.tv_middle2,R.id.tv_after1})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_after1:
                signatureview.clear();
                break;
            case R.id.tv_middle2:
                // The checks run in order, so marks 1,0,1 show the second prompt instead of
                // silently doing nothing.
                if (eTimeMark1 == 0){
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(getContext());
                    builder.setMessage("请完善出车前提交");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }else if (eTimeMark2 == 0){
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(getContext());
                    builder.setMessage("请完善行车中提交");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }else if (eTimeMark3 == 1){
                    //已确认收车,不再提交
                }else {
                    // If the check itself throws, the exception is only printed and control still
                    // reaches save; only an explicit denial stops with a toast.
                    try {
                        //验证手机存储管理权限
                        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED) {//没有写的权限时提示用户
                            ToastUtil.showShortToast(getContext(),"请到手机设置界面里找行车助手允许开启读写手机存储,否则不能点确定");
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    save(fileDir);
                }

                break;
        }
    }

    private void save(File fileDir){
        // Creates the folder and any missing parents the first time it is needed.
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }

        String savePathNo = getFilePath(fileDir);
        File thumbFile = new File(savePathNo);
        // An untouched pad gets a prompt instead of being saved and uploaded as an image.
        if (signatureview.getTouched()) {
            try {
                // A failed save shows a toast and returns, so no upload is attempted.
                signatureview.save(savePathNo);

            } catch (IOException e) {
                e.printStackTrace();
                ToastUtil.showShortToast(getContext(), "签名保存失败");
                return;
            }
            uploadImg(thumbFile);
        } else {
            TiShiDialog.Builder builder = new TiShiDialog.Builder(getContext());
            builder.setMessage("请完善签名");
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    }
    /**
     * Marks the uploaded part as PNG, matching the .png name from getFilePath.
     */
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
    private void uploadImg(File thumbFile){//点击确定调用
        MultipartBody.Builder builder =  new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        // save always passes a non-null File, so on that path both the image part and oprType "8"
        // are sent.
        if (thumbFile != null) {
            builder.addFormDataPart("vehExamImg", thumbFile.getName(), RequestBody.create(MEDIA_TYPE_PNG, thumbFile));
            builder.addFormDataPart("oprType", "8");
        }

        MultipartBody requestBody = builder.build();

        Request request = new Request.Builder()
                .url("http://api.example:8000/app/vehTeeExam/uploadImg")
                .post(requestBody)
                .build();

        // enqueue runs the call on OkHttp's background threads, so neither callback may touch
        // views directly.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure is only logged; no progress dialog is open yet, so nothing
                // needs dismissing.
                Log.e("上传失败", String.valueOf(e.getLocalizedMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read before the status is checked so failed replies can still be
                // logged. A non-2xx status, a body that parses to null or a bean with null data
                // all stop here.
                String obj = response.body().string();
                SignByBean bean = response.isSuccessful() ? JSON.parseObject(obj,SignByBean.class) : null;
                if (bean == null || bean.getData() == null) {
                    Log.e("上传失败", obj);
                    return;
                }
                Log.e("上传成功", obj);
                String url = bean.getData();
                // initsureData creates and shows a dialog, so it is posted to the main looper.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        initsureData(url);
                    }
                });
            }
        });

    }
    /**
     * Shows a spinner that the back key can't cancel, then sends the confirm request as id 2; the
     * id-2 branches of onSuccess and onError dismiss it.
     */
    private void initsureData(String imgurl){//点击确定进这个接口
        mProgressDialog = new ProgressDialog(getContext(), 2);
        mProgressDialog.setMessage("确认收车中...");
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);//风火轮形式的进度条
        // 设置ProgressDialog 是否可以按退回键取消
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
        new Login().getUserVehTeExamAfterSure(data, 1, imgurl,this, 2);

    }
    private String getFilePath(File fileDir) {
        // Names the file after the current date and time in the default locale's date-time format
        // plus ".png". Two saves that format to the same text would share a path.
        String date = ((SimpleDateFormat)
                (DateFormat.getDateTimeInstance())).format(new Date()) + ".png";
        Log.e("filename","---"+date);
        File savePath = new File(fileDir, date);
        return savePath.getAbsolutePath();
    }
    //判断手机存储权限
    public void verifyStoragePermissions(Activity activity) {


        try {//验证手机存储管理权限
            int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);

            // The result isn't waited for here, and onClick checks write permission again each
            // time confirm is pressed.
            if (permission != PackageManager.PERMISSION_GRANTED) {//如果没有写的权限，就去申请
                ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void initData() {
        //判断手机存储权限
        verifyStoragePermissions(getActivity());
        // Without arguments plateNo stays null, the plate label is left unset, and data and all
        // three marks stay 0.
        if (getArguments() != null){
            plateNo = getArguments().getString("plateNo");
            tv_car.setText("车牌号:"+plateNo );
            data = getArguments().getInt("data");
            eTimeMark1 = getArguments().getInt("eTimeMark1");
            eTimeMark2 = getArguments().getInt("eTimeMark2");
            eTimeMark3 = getArguments().getInt("eTimeMark3");
        }
        // A value of exactly 1 locks and greys both buttons; any other value, 0 included, enables
        // them.
        if (eTimeMark3 == 1){
            tv_sure.setEnabled(false);
            tv_after1.setEnabled(false);
            tv_after1.setBackgroundResource(R.drawable.nobutton);
            tv_sure.setBackgroundResource(R.drawable.nobutton);
        }else {
            tv_sure.setEnabled(true);
            tv_after1.setEnabled(true);
            tv_sure.setBackgroundResource(R.drawable.shape_forget_selector);
            tv_after1.setBackgroundResource(R.drawable.shape_forget_selector);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    @Override
    public void onUserVisible() {

    }
    @Override
    public void requestData() {
        // Request id 1 sends the reply to the first branch of onSuccess.
        new Login().getDailyThreeVehiclesCourse(data,1,this,1);
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int id) {
        // id 1 is the record query from requestData, and id 2 is the confirm request from
        // initsureData.
        if (id == 1){
            VehicleQueryBean bean = JSON.parseObject(result, VehicleQueryBean.class);
            // This local data hides the int field of the same name inside this branch.
            VehicleQueryBean.DataBean data = bean.getData();
            long creationDate = data.getCreationDate();
            // A creation time of 0 or less counts as no stored date, so today's date is shown
            // instead.
            if (creationDate > 0){/*已有创建时间*/
                Date dateformat = new Date(creationDate);
                String creationDate1 = "";
                try {
                    creationDate1 =  new SimpleDateFormat ("yyyy年MM月dd日")   .format(dateformat);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Index 5 falls just after a four-digit year and its one-character suffix, so this
                // split depends on the year having four digits.
                String substring = creationDate1.substring(0, 5);//切割返回 2017年
                String substring1 = creationDate1.substring(5);//切割返回	01月12日
                tv_year.setText(substring);
                tv_month.setText(substring1);
            }else {
                calender = Calendar.getInstance();
                String currentDate1=  new SimpleDateFormat ("yyyy年MM月dd日")   .format(new Date(System.currentTimeMillis()));
                String substring = currentDate1.substring(0, 5);//切割返回 2017年
                tv_year.setText(substring);
                String substring1 = currentDate1.substring(5);//切割返回	01月12日
                tv_month.setText(substring1);
            }
            String signPicUrl = data.getSignPicUrl();//签名图片路径
            // A null URL means there is no stored signature, so the drawing pad is shown.
            // Otherwise the image replaces the pad, with no_data1 shown while Picasso loads.
            if (signPicUrl == null) {
                signatureview.setVisibility(View.VISIBLE);
                img_sign2.setVisibility(View.GONE);
            }else {//显示签名图片
                signatureview.setVisibility(View.GONE);
                img_sign2.setVisibility(View.VISIBLE);
                Picasso.with(getContext()).load(Uri.parse(signPicUrl)).placeholder(R.mipmap.no_data1).into(img_sign2);
            }
        }else if (id == 2){
            // Dismisses the spinner from initsureData and finishes the host activity before the
            // success toast is shown.
            mProgressDialog.dismiss();
            getActivity().finish();
            showToast("确认收车成功");
        }
        super.onSuccess(result, call, response, id);
    }

    @Override
    public void onError(String result, Call call, Response response, int id) {
        // Only the confirm request shows an error dialog here; a failed record query is left to
        // the superclass.
        if (id == 2) {
            // The dialog text is the msg field read from the error body.
            String msg = AppJsonUtil.getString(result, "msg");
            mProgressDialog.dismiss();
            TiShiDialog.Builder builder = new TiShiDialog.Builder(getContext());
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
