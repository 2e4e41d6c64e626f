/*
 * Shows one driving-log entry, lets each listed driver sign it on a drawing pad, and saves the log
 * text once all have signed. requestData reads the entry number from the arguments, fetches the
 * drivers and description, and fills the list and text field. A signature is written as a PNG to
 * shared storage and uploaded, and the returned name is sent with the driver's sn; that reply, or
 * a type-18 event, refetches the drivers through nofyaptsignData. The save button checks the text
 * and every signature URL before sending, and a successful save closes the activity.
 */
package com.garsalix.drivertransportjs.log.book.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.android.frame.util.AppJsonUtil;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.bean.LogBookDetalisBean;
import com.garsalix.drivertransportjs.bean.SignByBean;
import com.garsalix.drivertransportjs.fragment.TwoBaseFgt;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.CustomProgressDialog;
import com.garsalix.drivertransportjs.utils.MessageEvent;
import com.garsalix.drivertransportjs.utils.TiShiDialog;
import com.garsalix.drivertransportjs.utils.ToastUtil;
import com.garsalix.drivertransportjs.utils.Utils;
import com.garsalix.drivertransportjs.view.LinePathView;
import com.garsalix.drivertransportjs.view.MyListView;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class AferLogbookFragment extends TwoBaseFgt {
    @Bind(R.id.lv_checkUser1)
    MyListView lv_checkUser1;
    @Bind(R.id.ed_log11)
    EditText ed_log11;
    /**
     * Number of the log entry, set from the arguments in requestData. The fetch URLs and the final
     * save both use it, and it stays 0 until requestData has run.
     */
    private int data;
    private DriverUseApt driverUseApt;
    /**
     * Drivers of the entry as last fetched. The adapter holds this same list, and onClick checks
     * each entry's signature URL in it before saving.
     */
    private List<LogBookDetalisBean.DataBean.UserLExamUsersBean> ExamUsersList = new ArrayList<>();
    private CustomProgressDialog dialog;
    /**
     * Folder for signature PNGs inside the shared Pictures directory; save creates it when it is
     * absent.
     */
    final File fileDir =new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),"Signname");//保存签名图片本地地址
    /**
     * 申请权限必须要的代码
     **/
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Both storage permissions are requested together, with request code 1, by
     * verifyStoragePermissions.
     */
    private static String[] PERMISSIONS_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest
            .permission.WRITE_EXTERNAL_STORAGE};
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
    private final OkHttpClient client = new OkHttpClient();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_afer_logbook;
    }

    @OnClick(R.id.tv_logsure)
    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.tv_logsure){
            String s = ed_log11.getText().toString().trim();
            // Empty or whitespace-only text is rejected before any driver is checked.
            if (s.equals("")){
                showToast("请输入行车情况记录");
            }else {
                // Stops at the first driver whose signature URL is null or empty and names that
                // driver in the toast. The re-sign button in a row empties the URL, so such a
                // driver blocks saving until a new signature is uploaded and the list is reloaded.
                for (int i = 0; i < ExamUsersList.size(); i++) {
                    String signPicUrl = ExamUsersList.get(i).getSignPicUrl();
                    String userName = ExamUsersList.get(i).getUserName();
                    if (signPicUrl==null||signPicUrl.equals("")){
                        showToast("驾驶员"+userName+",请签字后保存");
                        return;
                    }
                }
                showLoadingDialog("");
                // Sends the description with the entry number and the fixed value 3. The tag 1
                // matches the code that onSuccess and onError handle by closing the screen or
                // showing the server message.
                new Login().getUserlogdes(data,3,s,this,1);
            }
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData, so the event subscription lasts from initData
        // until the fragment is destroyed.
        EventBus.getDefault().unregister(this);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        // Only type 18 is handled; it reloads the driver list but leaves the text field as it is.
        if (event.getType()==18){
            //请求Exam
            nofyaptsignData();
        }
    }

    /**
     * Refetches the entry, replaces the drivers in ExamUsersList, then sets a fresh adapter over
     * that list. Unlike requestData it does not touch the description text, and a response without
     * data leaves the list unchanged.
     */
    private void nofyaptsignData() {
        RequestParams params = new RequestParams("http://server.example:8000/sys/userLoopholeExam/findBySnForDriveLog/" + data);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogBookDetalisBean.DataBean logbookdata = JSON.parseObject(result, LogBookDetalisBean.class).getData();
                if (logbookdata == null) {
                    return;
                }
                List<LogBookDetalisBean.DataBean.UserLExamUsersBean> userLExamUsers = logbookdata.getUserLExamUsers();
                ExamUsersList.clear();
                ExamUsersList.addAll(userLExamUsers);
                driverUseApt = new DriverUseApt(getActivity(),ExamUsersList, R.layout.checkuser_item_layout);
                lv_checkUser1.setAdapter(driverUseApt);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showToast("网络连接错误");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void initData() {
        // Registering here lets onEventMainThread receive events; onDestroy unregisters.
        EventBus.getDefault().register(this);
        //请求权限
        verifyStoragePermissions(getActivity());
        ed_log11.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ed_log11.setCursorVisible(true); // 再次点击显示光标
                }
                // Returning false lets the EditText still handle the touch normally, so the
                // listener only turns the cursor back on.
                return false;
            }
        });
    }

    @Override
    public void requestData() {
        // getArguments() must hold an int under "data"; a missing key yields 0.
        data = getArguments().getInt("data");
        RequestParams params = new RequestParams("http://server.example:8000/sys/userLoopholeExam/findBySnForDriveLog/" + data);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogBookDetalisBean bean = JSON.parseObject(result, LogBookDetalisBean.class);
                LogBookDetalisBean.DataBean data = bean.getData();
                if (data == null) {
                    return;
                }
                List<LogBookDetalisBean.DataBean.UserLExamUsersBean> userLExamUsers = data.getUserLExamUsers();
                ExamUsersList.clear();
                ExamUsersList.addAll(userLExamUsers);
                driverUseApt = new DriverUseApt(getActivity(), ExamUsersList, R.layout.checkuser_item_layout);
                lv_checkUser1.setAdapter(driverUseApt);
                // A null description clears the field rather than keeping earlier text.
                String dDesc = data.getDDesc();
                if (dDesc==null){
                    ed_log11.setText("");
                }else {
                    ed_log11.setText(dDesc);
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showToast("网络连接错误");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });

    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return false;
    }

    /**
     * Code 1 answers the log save: the loading dialog closes and the hosting activity finishes.
     * Code 2 answers the signature-name update from initchecksigndata and reloads the driver list
     * so the new signature URL appears.
     */
    @Override
    public void onSuccess(String result, Call call, Response response, int code) {
        if (code == 1) {
            dismissLoadingDialog();
            getActivity().finish();
        }else if (code==2){
            nofyaptsignData();
        }
        super.onSuccess(result, call, response, code);
    }

    @Override
    public void onError(String result, Call call, Response response, int code) {
        // Only a failed log save (code 1) gets a dialog, which shows the "msg" field from the
        // response JSON. Other codes go to the base handler alone.
        if (code==1){
            dismissLoadingDialog();
            String msg = AppJsonUtil.getString(result, "msg");
            TiShiDialog.Builder builder = new
                    TiShiDialog.Builder(getActivity());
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
        super.onError(result, call, response, code);
    }

    /**
     * List adapter with one driver per row. Each row has a heading with the name, a drawing pad
     * with a confirm button, a re-sign button, and an image of the stored signature.
     */
    public class DriverUseApt extends CommonAdapter<LogBookDetalisBean.DataBean.UserLExamUsersBean> {
        private final List<LogBookDetalisBean.DataBean.UserLExamUsersBean> mList;
        private Context context;

        public DriverUseApt(Context context, List<LogBookDetalisBean.DataBean.UserLExamUsersBean> mList, int layoutId) {
            super(context, mList, layoutId);
            this.context = context;
            this.mList = mList;
        }

        @Override
        public void convert(ViewHolder holder, LogBookDetalisBean.DataBean.UserLExamUsersBean item, int position) {
            TextView tv = holder.getView(R.id.tv_checksign);
            TextView after1 = holder.getView(R.id.tv_after1);
            TextView tv_sure = holder.getView(R.id.tv_sure);
            LinePathView signatureview = holder.getView(R.id.signatureview);
            ImageView img_sign2 = holder.getView(R.id.img_sign2);
            // Rows read from mList, which is the ExamUsersList instance passed in, so the
            // listeners below and onClick see the same entries.
            String userName = mList.get(position).getUserName();
            final String signPicUrl = mList.get(position).getSignPicUrl();
            // Re-sign shows the confirm button again, hides the stored image, wipes the pad and
            // empties the driver's signature URL. This makes onClick refuse to save until a new
            // signature is uploaded.
            after1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Utils.isFastClicker())return;

                    tv_sure.setVisibility(View.VISIBLE);
                    img_sign2.setVisibility(View.GONE);
                    signatureview.clear();
                    ExamUsersList.get(position).setSignPicUrl("");
                }
            });
            tv_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Utils.isFastClicker())return;
                    // The driver's sn travels through save and uploadImg to the signature-name
                    // update.
                    int uesrsn=mList.get(position).getSn();
                    //申请权限
                    try {
                        //检测是否有写的权限
                        int permission = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        // Without write permission the signature is not saved. An exception from
                        // the check is only printed, and the save goes ahead.
                        if (permission != PackageManager.PERMISSION_GRANTED) {
                            ToastUtil.showShortToast(getActivity(),"请到手机设置界面里找驾运宝允许开启读写手机存储,否则不能点确定");
                            return;
                        }}catch (Exception e){
                        e.printStackTrace();
                    }

                    save(fileDir,uesrsn,signatureview);
                }
            });
            tv.setText("驾驶员(" + userName + ")签名");
            // A null URL means no signature yet, so the pad's confirm button shows. Any other
            // value, the empty string included, shows the image view instead.
            if (signPicUrl==null){
                img_sign2.setVisibility(View.GONE);
                tv_sure.setVisibility(View.VISIBLE);
            }else {
                tv_sure.setVisibility(View.GONE);
                img_sign2.setVisibility(View.VISIBLE);
                Picasso.with(getActivity()).load(Uri.parse(signPicUrl)).placeholder(R.mipmap.no_data2).into(img_sign2);//图片显示驾驶员采集的签名
            }
        }
    }
    /**
     * 保存签名
     * @param file
     * @param sn
     * @param mSignaturePad
     */
    private void save(File file, int sn, LinePathView mSignaturePad) {
        //文件夹不存在，则创建它
        if (!file.exists()) {
            file.mkdirs();
        }
        // The file name is the current date and time in the device's default locale format plus
        // ".png", so its exact text depends on the device locale.
        SimpleDateFormat df = (SimpleDateFormat) DateFormat.getDateTimeInstance();
        String filename = df.format(new Date()) + ".png";
        File imgFile =new File(file,filename);
        String filePath = imgFile.getAbsolutePath();

        // getTouched() tells whether the pad was drawn on. An untouched pad is neither written nor
        // uploaded; only a toast is shown.
        boolean touched = mSignaturePad.getTouched();
        if (touched) {
            try {
                // A failed write stops here with a toast, so no upload starts.
                mSignaturePad.save(filePath);
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(getActivity(), "签名保存失败", Toast.LENGTH_SHORT).show();
                return;
            }
            uploadImg(imgFile,sn);
        } else {
            Toast.makeText(getActivity(), "您的签名不为空或重签再保存！", Toast.LENGTH_SHORT).show();
        }
    }
    private void uploadImg(File imgFile, final int sn) {

        // The form has two fields: the PNG under "vehExamImg" and "oprType" set to 8. With a null
        // file the body has no fields at all.
        MultipartBody.Builder multipartBody=new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
         if (imgFile!=null){
            multipartBody.addFormDataPart("vehExamImg", imgFile.getName(), RequestBody.create(MEDIA_TYPE_PNG, imgFile));
            multipartBody.addFormDataPart("oprType","8");
        }
        RequestBody requestBody =multipartBody.build();

        // The progress dialog is kept in a field so the network callbacks can dismiss it on
        // success or failure.
        dialog = CustomProgressDialog.show(getActivity(), "保存中...", true, null);

        Request request=new Request.Builder().url("http://server.example:8000/app/vehTeeExam/uploadImg")
                .post(requestBody)
                .build();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On failure the error is only logged and the dialog dismissed. The row stays
                // unchanged, and the user can press confirm again.
                Log.e("上传失败",String.valueOf(e.getLocalizedMessage()));
                dialog.dismiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The whole body is read as text and parsed, and its data field is taken as the
                // stored signature name.
                String string = response.body().string();
                SignByBean signByBean = JSON.parseObject(string, SignByBean.class);
                dialog.dismiss();
                final String name=signByBean.getData();
                // OkHttp runs this callback on a worker thread, so the follow-up request is posted
                // to the main looper before it starts.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        initchecksigndata(name,sn);
                    }
                });
                Log.e("上传成功",string);
            }
        });
    }
    /**
     * Sends the uploaded file name for driver sn with tag 2, whose success reply makes onSuccess
     * reload the driver list.
     */
    private void initchecksigndata(String manSignName,int sn) {
        new Login().getUserModlySignName(sn,manSignName,this,2);
    }
    /**
     * 检测写的权限运行時權限的處理
     * @param activity
     */
    public void verifyStoragePermissions(Activity activity) {
        //检测写的权限
        try {
            // Asks for both read and write permission only when write access is not yet granted;
            // the result is not waited for here.
            int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permission != PackageManager.PERMISSION_GRANTED) {
                //没有读写权限的，去申请读写权限
                ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
