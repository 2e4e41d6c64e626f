/*
 * Drives the user's "mine" profile screen: it shows name, points and head photo, handles daily
 * sign-in, opens sub-screens, and lets the user pick or shoot a new head photo, which is
 * compressed and uploaded. requestData and onResume each ask Login.getUser for the profile (codes
 * 1 and 2, handled in onSuccess), query the sign-in state to choose the sign-in icon, and fetch
 * the flag that allows head-photo changes. Callbacks share state through the SharedPreferences
 * files "MineFgt" and "photoUrl13" and through tempFile. tempFile is saved in onSaveInstanceState
 * and restored in onCreate, so a camera result can still find its file if the fragment is
 * recreated. EventBus registration in initData is paired with unregistration in onDestroy.
 */
package com.garsalix.drivertransportjs.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.garsalix.drivertransportjs.LoginActivity;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.SubActivity.AccountbalanceActivity;
import com.garsalix.drivertransportjs.SubActivity.CurriculumVitaeActivity;
import com.garsalix.drivertransportjs.SubActivity.IntegralRecordActivity;
import com.garsalix.drivertransportjs.SubActivity.NewPhotoActivity;
import com.garsalix.drivertransportjs.SubActivity.PersonalInformationActivity;
import com.garsalix.drivertransportjs.SubActivity.SettingActivity;
import com.garsalix.drivertransportjs.activity.MainActivity;
import com.garsalix.drivertransportjs.bean.CheckBean;
import com.garsalix.drivertransportjs.bean.LoginUserBean;
import com.garsalix.drivertransportjs.bean.MineUseBean;
import com.garsalix.drivertransportjs.bean.SigninDataBean;
import com.garsalix.drivertransportjs.bean.UpPhotoBean;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.CameraCanUseUtils;
import com.garsalix.drivertransportjs.utils.FileUtil;
import com.garsalix.drivertransportjs.utils.HelpUtil;
import com.garsalix.drivertransportjs.utils.ImageUtil;
import com.garsalix.drivertransportjs.utils.MessageEventPhoto;
import com.garsalix.drivertransportjs.utils.TakePhotoDialog;
import com.garsalix.drivertransportjs.utils.ToastUtil;
import com.garsalix.drivertransportjs.utils.UserManger;
import com.garsalix.drivertransportjs.utils.Utils;
import com.squareup.picasso.Picasso;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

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

/**
 * Relies on TwoBaseFgt for startActivity(Class, Bundle), showToast and the network onSuccess hook
 * that this class overrides and then passes on to super.
 */
public class MineFgt extends TwoBaseFgt {

    /**
     * Root layout of the screen; initData sets its click listener to null.
     */
    @Bind(R.id.fe_mine)
    RelativeLayout fe_mine;
    @Bind(R.id.re_personal_information)//个人信息
            RelativeLayout re_personal_information;
    @Bind(R.id.re_setting)//设置
            RelativeLayout re_setting;
    @Bind(R.id.re_curriculum_vitae)//个人简历
            RelativeLayout re_curriculum_vitae;
    /**
     * Bound to id tv_mine3 and filled with the user name by onSuccess; an empty string is shown
     * when the server sends no name.
     */
    @Bind(R.id.tv_mine3)//用户名
            TextView tv_username;
    /**
     * Point total, written by both profile responses and by the reply to the sign-in call.
     */
    @Bind(R.id.tv_mine4)//积分
            TextView tv_mine4;
    @Bind(R.id.fgt_circleview)//用户头像
            ImageView fgt_circleview;
    /**
     * Sign-in icon: SignInData switches it between the signed and unsigned images, and closing the
     * sign-in popup sets the signed image.
     */
    @Bind(R.id.img_mine)//签到
            ImageView img_mine;
    @Bind(R.id.le_mine1)//签到
            LinearLayout le_mine1;
    @Bind(R.id.le_mine2)
            LinearLayout le_mine2;
    @Bind(R.id.re_integral_record)//积分记录
            RelativeLayout re_integral_record;
    @Bind(R.id.re_pay)//缴费
            RelativeLayout re_pay;
    /**
     * Each show method replaces its field with a new popup, so the close button always dismisses
     * the most recently shown one.
     */
    private PopupWindow mSigninEveryDayPopWindow;
    private PopupWindow mSigninNoEveryDayPopWindow;
    /**
     * Content type of the headPhoto part in uploadImg.
     */
    private static final MediaType MEDIA_TYPE_JPEG = MediaType.parse("image/jpeg");
    /**
     * One client shared by every upload this fragment makes.
     */
    private final OkHttpClient client = new OkHttpClient();
    private int type;

    @OnClick({R.id.re_personal_information, R.id.re_setting, R.id.le_mine1, R.id.le_mine2, R.id.re_curriculum_vitae, R.id.fgt_circleview, R.id.re_integral_record, R.id.re_pay})
    @Override
    public void onClick(View v) {
        // Every case except the avatar checks a fast-click guard first. le_mine2 is wired to this
        // method but has no case, so its clicks do nothing here.
        switch (v.getId()) {
            case R.id.re_personal_information:
                if (Utils.isFastClicker()) return;
                startActivity(PersonalInformationActivity.class, null);
                break;
            case R.id.re_setting:
                if (Utils.isFastDoubleClick()) return;
                startActivity(SettingActivity.class, null);
                break;
            case R.id.re_curriculum_vitae:
                if (Utils.isFastDoubleClick()) return;
                startActivity(CurriculumVitaeActivity.class, null);
                break;
            case R.id.fgt_circleview:
                //判断头像是否为默认头像，是则弹出选择照片的弹框，否则查看头像
                Drawable.ConstantState constantState = fgt_circleview.getDrawable().getCurrent().getConstantState();
                Drawable.ConstantState con = getResources().getDrawable(R.mipmap.my_head).getConstantState();
                if (constantState == con) {
                    //说明是默认状态，让用户可以去更换
                    showTakePhotoPopupWindow();
                }else {
                    //说明不是默认状态,看一下用户是否有更换头像的功能权限
                    SharedPreferences sp = getActivity().getSharedPreferences("MineFgt", Context.MODE_PRIVATE);
                    // Written by ModyPhotoUrl. The default 0 means changing the photo counts as
                    // forbidden until a server reply has been stored.
                    int check = sp.getInt("checkphoto", 0);
                    if (check == 0){
                        //说明已经禁止改变头像功能
                        showToast("已禁止修改头像功能");
                        return;
                    }
                    //说明没有禁止改变头像功能,让用户去看看自己的头像照片
                    SharedPreferences sp1 = getActivity().getSharedPreferences("photoUrl13", Context.MODE_PRIVATE);
                    String photoUrl = sp1.getString("photoUrl", "");
                    Bundle bundle = new Bundle();
                    bundle.putString("photoUrl1",photoUrl);

                    startActivity(NewPhotoActivity.class, bundle);
                }
                break;
            case R.id.le_mine1://签到
                if (Utils.isFastClicker()) return;
                LoginUserBean loginbeanT = UserManger.getUserInfo();
                LoginUserBean.DataBean dataT = loginbeanT.getData();
                // Returns without a request when the stored login has no user data.
                if (dataT == null) return;
                String userId = dataT.getUserId();
                RequestParams urlT = new RequestParams("http://api.example:8000/sys/userPoint/judeSignIn/"+userId);
                // Server reply 1 means already signed in today and shows the "already signed"
                // popup. Reply 0 shows the sign-in popup, which itself performs the sign-in. null
                // or any other value shows nothing.
                x.http().get(urlT, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        CheckBean beancc = JSON.parseObject(result, CheckBean.class);
                        Integer data = beancc.getData();
                        if (data == null) return;
                        if (data == 1){
                            //今日已签到
                            showSigninnoEveryDayPopwindow();
                        }else if (data == 0){
                            //今日未签到，进行签到
                            showSigninEveryDayPopwindow();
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
                break;
            case R.id.re_integral_record://积分记录
                if (Utils.isFastClicker()) return;
                startActivity(IntegralRecordActivity.class, null);
                break;
            case R.id.re_pay://缴费
                if (Utils.isFastClicker()) return;
                // orgId comes from the "homefgt" preferences and falls back to an empty string;
                // diffentprice is always 0 from this screen.
                SharedPreferences sp = getActivity().getSharedPreferences("homefgt", Context.MODE_PRIVATE);
                String orgId = sp.getString("orgId", "");
                Bundle bundle1 = new Bundle();
                bundle1.putString("orgId",orgId);
                bundle1.putInt("diffentprice",0);
                startActivity(AccountbalanceActivity.class, bundle1);
                break;
        }
    }

    /**
     * 显示签到的弹框
     */
    private void showSigninEveryDayPopwindow() {
        // The popup is shown before the sign-in request, and its reward text is filled in when the
        // reply arrives.
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.popwindowsignin_layout, null);
        mSigninEveryDayPopWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // Turning focus and outside touch off after construction overrides the focusable flag
        // passed in, so tvSignin1 is the way to close this popup.
        mSigninEveryDayPopWindow.setFocusable(false);
        mSigninEveryDayPopWindow.setOutsideTouchable(false);
        mSigninEveryDayPopWindow.showAtLocation(le_mine1, Gravity.CENTER, 0, 0);
        TextView tvSignin1 = (TextView) inflate.findViewById(R.id.tv_signin1);
        TextView tv_signin = (TextView) inflate.findViewById(R.id.tv_signin);
        LoginUserBean.DataBean data = UserManger.getUserInfo().getData();
        if (data == null) return;
        String userId = data.getUserId();
        // This call performs the sign-in. Its reply carries the points just earned and the new
        // total.
        RequestParams url = new RequestParams("http://api.example:8000/sys/userPoint/signInForT/" + userId);
        x.http().get(url, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                SigninDataBean signinDataBean = JSON.parseObject(result, SigninDataBean.class);
                int pointNo = signinDataBean.getData().getPointNo();
                int curPointNo = signinDataBean.getData().getCurPointNo();
                // Example: a reply with pointNo 5 and curPointNo 120 puts 5 into the
                // congratulation text and sets the points label to "120".
                tv_signin.setText("恭喜您获得"+pointNo+"积分!");
                tv_mine4.setText(curPointNo+"");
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
        tvSignin1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSigninEveryDayPopWindow.dismiss();
               // Switches to the signed-in image, the same one SignInData shows for state 1.
               img_mine.setImageResource(R.mipmap.normal_btm);//更换为已签到
            }
        });
    }

    /**
     * 显示已经签到的弹框
     */

    private void showSigninnoEveryDayPopwindow() {
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.popwindowsigninno_layout, null);
        mSigninNoEveryDayPopWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // This popup is focusable and outside-touchable, unlike the sign-in popup, so outside
        // touches or the back key can close it as well as tvSignin2.
        mSigninNoEveryDayPopWindow.setFocusable(true);
        mSigninNoEveryDayPopWindow.setOutsideTouchable(true);
        mSigninNoEveryDayPopWindow.showAtLocation(le_mine1, Gravity.CENTER, 0, 0);
        TextView tvSignin2 = (TextView) inflate.findViewById(R.id.tv_signin2);
        tvSignin2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSigninNoEveryDayPopWindow.dismiss();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.main_mine_fgt;
    }

    @Override
    public void initData() {
        // Registers for MessageEventPhoto. EventBus rejects a second registration of the same
        // subscriber, so this must be balanced by the unregister in onDestroy.
        EventBus.getDefault().register(this);
        fe_mine.setOnClickListener(null);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves the touch unconsumed for other handlers.
        return false;
    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEventPhoto event) {
        //更新用户头像
        String photourl = event.getPhotourl();
        SharedPreferences sp = getActivity().getSharedPreferences("photoUrl13", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString("photoUrl", photourl);
        edit.commit();
        Picasso.with(getActivity()).load(Uri.parse(photourl)).placeholder(R.mipmap.my_head).into(fgt_circleview);
    }

    /**
     * 选择照片的弹框
     */
    private void showTakePhotoPopupWindow() {
        TakePhotoDialog.Builder builder = new TakePhotoDialog.Builder(getActivity());
        builder.setTitle("为方便后台管理员审核您的安全学习");
        builder.setMessage("请上传您的个人照片");
        builder.setPositiveButton("从手机中选择照片", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Without read permission, a request is made and gotoPhoto runs later from
                // onRequestPermissionsResult. The dialog is dismissed in both cases.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, READ_EXTERNAL_STORAGE_REQUEST_CODE);
                } else {
                    gotoPhoto();
                }
                dialog.dismiss();
            }
        });
        builder.setPositiveButton1("拍摄照片", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The camera branch checks write permission because the captured image is written
                // to external storage.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
                } else {
                    // Camera摄像头是否可用
                    if (!CameraCanUseUtils.isCameraCanUse()) {
                        ToastUtil.showShortToast(getActivity(), "请到手机设置界面里找驾运宝允许开启照相");
                        return;
                    }

                    gotoCamera();
                }
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("跳过", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Permission request codes; onRequestPermissionsResult routes on these two values.
     */
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 104;
    private static final int READ_EXTERNAL_STORAGE_REQUEST_CODE = 103;

    /**
     * Target file for the camera shot. It is set by gotoCamera and read when the REQUEST_CAPTURE
     * result arrives.
     */
    private File tempFile;
    /**
     * Activity request codes; onActivityResult acts on REQUEST_CAPTURE and REQUEST_PICK.
     */
    private static final int REQUEST_PICK = 101;
    private static final int REQUEST_CROP_PHOTO = 102;
    private static final int REQUEST_CAPTURE = 100;

    /**
     * 打开图库获取图片
     */
    private void gotoPhoto() {
        Log.d("MineFgt", "*****************打开图库********************");
        //通过您选择的文件，向该应用返回该文件的内容。
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // The chosen image's URI comes back in the result intent under REQUEST_PICK.
        startActivityForResult(Intent.createChooser(intent, "请选择图片"), REQUEST_PICK);
    }

    private void gotoCamera() {
        Log.d("MineFgt", "*****************打开相机********************");
        //用于保存调用相机拍照后所生成的文件
        tempFile = new File(FileUtil.checkDirPath(Environment.getExternalStorageDirectory().getPath() + "/image/"), System.currentTimeMillis() + ".jpg");
        //跳转到调用系统相机
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= 24) {
            //如果在Android7.0以上,使用FileProvider获取Uri
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri uriForFile = FileProvider.getUriForFile(getActivity(), "com.garsalix.drivertransportjs.fileProvider", tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uriForFile);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        startActivityForResult(intent, REQUEST_CAPTURE);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the capture path across process or fragment recreation, because the camera result
        // can arrive after the fragment is rebuilt.
        if (tempFile != null) {
            outState.putString("tempFile", tempFile.getPath());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the path saved above; on a first creation there is no bundle and tempFile stays
        // null.
        String path = savedInstanceState == null ? null : savedInstanceState.getString("tempFile");
        if (path != null) {
            tempFile = new File(path);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Both branches show the decoded image at once, then compress it to JPEG at quality 100
        // and upload the result for the logged-in user.
        switch (requestCode) {
            case REQUEST_CAPTURE: //调用相机后返回
                if (resultCode == Activity.RESULT_OK) {
                    File file = null;
                    //用拍照时保存的文件获取图片
                    if (tempFile == null) break;
                    Uri uri = Uri.fromFile(tempFile);
                    String realFilePathFromUri = FileUtil.getRealFilePathFromUri(getContext(), uri);
                    Bitmap decodeFile = BitmapFactory.decodeFile(realFilePathFromUri);
                    fgt_circleview.setImageBitmap(decodeFile);
                    file = new File(realFilePathFromUri);
                    LoginUserBean infoT = UserManger.getUserInfo();
                    LoginUserBean.DataBean dataT = infoT.getData();
                    String userId = dataT.getUserId();
                    try {
                        //压缩后覆盖原文件,再上传
                        Bitmap bitm = ImageUtil.decodeFile(file);
                        Bitmap bitmap = ImageUtil.compressScale(bitm);//压缩一下
                        // Overwrites the captured file in place with the compressed image before
                        // uploading it.
                        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
                        //要保存的图片格式
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                        bos.flush();
                        bos.close();
                        //上传
                        uploadImg(file, userId);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                        showToast("头像上传失败");
                    }
                }

                break;
            case REQUEST_PICK: //选取图片后返回
                if (resultCode == Activity.RESULT_OK) {
                    //直接用intent的data获取图片的绝对路径
                    Uri uri = data.getData();
                    File file = null;
                    String realFilePathFromUri = FileUtil.getRealFilePathFromUri(getContext(), uri);
                    Bitmap decodeFile = BitmapFactory.decodeFile(realFilePathFromUri);
                    fgt_circleview.setImageBitmap(decodeFile);
                    file = new File(realFilePathFromUri);
                    LoginUserBean infoT = UserManger.getUserInfo();
                    LoginUserBean.DataBean dataT = infoT.getData();
                    String userId = dataT.getUserId();
                    try {
                        Bitmap bitm = ImageUtil.decodeFile(file);
                        Bitmap bitmap = ImageUtil.compressScale(bitm);//压缩一下
                        // The compressed copy goes into the app cache under the picked file's
                        // name, so the gallery original is not overwritten. A later pick with the
                        // same name replaces the earlier cache copy.
                        File scaledFile = new File(getContext().getCacheDir(), file.getName());
                        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(scaledFile));
                        //要保存的图片格式
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                        bos.flush();
                        bos.close();
                        //上传
                        uploadImg(scaledFile, userId);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                        showToast("头像上传失败");
                    }
                }
                break;
        }
    }

    /**
     * 上传图片
     *
     * @param file
     * @param userId
     */
    private void uploadImg(File file, String userId) {
        // Builds a multipart form with the image under headPhoto and the user id under userId.
        MultipartBody.Builder requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (file != null){
            requestBody.addFormDataPart("headPhoto", file.getName(), RequestBody.create(MEDIA_TYPE_JPEG, file));
            requestBody.addFormDataPart("userId",userId);
        }
        RequestBody build = requestBody.build();
        final Request request = new Request.Builder()
                .url("http://api.example:8000/wx/uploadOfHeadPhoto")
                .post(build)
                .build();
        // The application context is captured now because the callback runs later, when the
        // fragment may no longer have an activity.
        final Context appContext = getActivity().getApplicationContext();
        Call call = client.newCall(request);
        // enqueue is asynchronous and its callbacks run off the main thread, so they only log and
        // write preferences and never touch views.
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("上传失败", String.valueOf(e.getLocalizedMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read before the status check so error responses can be logged too;
                // string() consumes the body and can be read once.
                String string = response.body().string();
                if (!response.isSuccessful()) {
                    Log.e("上传失败", string);
                    return;
                }
                Log.e("上传成功", string);
                //保存上传后的头像链接
                UpPhotoBean upPhotoBean = JSON.parseObject(string, UpPhotoBean.class);
                if (upPhotoBean == null) {
                    return;
                }
                // The reply's data is the stored photo URL. It is saved under the same key that
                // the avatar click and onSuccess use, while the view already shows the local
                // bitmap.
                String url = upPhotoBean.getData();
                SharedPreferences sp = appContext.getSharedPreferences("photoUrl13", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sp.edit();
                edit.putString("photoUrl", url);
                edit.commit();
                Log.e("上传图片", String.valueOf(url));
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each request asks for a single permission, so only the first result is checked. On
        // denial nothing happens.
        if (requestCode == WRITE_EXTERNAL_STORAGE_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                gotoCamera();
            }
        } else if (requestCode == READ_EXTERNAL_STORAGE_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                gotoPhoto();
            }
        }
    }

    @Override
    public void requestData() {

        // Requests the profile with code 1, so onSuccess also refreshes the photo, then refreshes
        // the sign-in icon and the photo-change flag.
        LoginUserBean info = UserManger.getUserInfo();
        LoginUserBean.DataBean data = info.getData();
        if (data == null) return;


        String userId = data.getUserId();
        Login loginUser = new Login();
        loginUser.getUser(userId, this, 1);
        SignInData();
        //是否禁止更换头像
        ModyPhotoUrl();
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int code) {
        // Code 1 (from requestData) updates name, photo and points. Code 2 (from onResume) updates
        // only name and points.
        if (code == 1) {
            MineUseBean bean = JSON.parseObject(result, MineUseBean.class);
            MineUseBean.DataBean data = bean.getData();
            String userName = data.getUserName();
            if (userName == null) {
                tv_username.setText("");
            } else {
                tv_username.setText(userName);
            }
            //修改用户头像
            String photoUrl = data.getPhotoUrl();
            //先把头像链接保存
            SharedPreferences sp = getActivity().getSharedPreferences("photoUrl13", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sp.edit();
            edit.putString("photoUrl", photoUrl);
            edit.commit();
            if (photoUrl == null) {
                //没有头像链接时显示默认头像
                fgt_circleview.setImageResource(R.mipmap.my_head);
            } else {
                Picasso.with(getActivity()).load(Uri.parse(photoUrl)).placeholder(R.mipmap.my_head).into(fgt_circleview);
            }


            int userPoint = data.getUserPoint();
            // Both branches give the same text; for example, 0 shows "0" and 37 shows "37".
            if (userPoint == 0) {
                tv_mine4.setText("0");
            } else {
                tv_mine4.setText(userPoint + "");
            }
        }else if (code == 2){
            MineUseBean bean = JSON.parseObject(result, MineUseBean.class);
            MineUseBean.DataBean data = bean.getData();
            String userName = data.getUserName();
            if (userName == null) {
                tv_username.setText("");
            } else {
                tv_username.setText(userName);
            }

            int userPoint = data.getUserPoint();
            if (userPoint == 0) {
                tv_mine4.setText("0");
            } else {
                tv_mine4.setText(userPoint + "");
            }
        }

        // The base handler runs after the views have been updated.
        super.onSuccess(result, call, response, code);
    }

    @Override
    public void onResume() {
        super.onResume();
        LoginUserBean info = UserManger.getUserInfo();
        LoginUserBean.DataBean data = info.getData();

        // With no logged-in user, a dialog offers the login screen or a return to MainActivity,
        // and no requests are sent.
        if (data == null){
            HelpUtil.showAlertDialog(this.getContext(), "提示", "当前用户未登录，无法获取个人信息", "取消", "去登录", new HelpUtil.DialogListener() {
                @Override
                public void onConfirm() {
                    startActivity(LoginActivity.class, null);

                }

                @Override
                public void onCancel() {
                    startActivity(MainActivity.class, null);
                }
            });
            return;
        }



        String userId = data.getUserId();
        Login loginUser = new Login();
        // Code 2 makes onSuccess skip the photo reload on every resume.
        loginUser.getUser(userId, this, 2);

        SignInData();
        //是否禁止更换头像
        ModyPhotoUrl();
    }

    /**
     * 判断是否禁止更换头像
     */
    private void ModyPhotoUrl() {
        LoginUserBean info = UserManger.getUserInfo();
        LoginUserBean.DataBean data = info.getData();
        String userId = data.getUserId();
        RequestParams urlT = new RequestParams("http://api.example:8000/sys/orgExtraFunction/findMobileFuMark/" + userId);
        x.http().get(urlT, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                CheckBean beancc = JSON.parseObject(result, CheckBean.class);
                Integer data = beancc.getData();
                // A null reply keeps the previously stored flag.
                if (data == null) return;
                SharedPreferences sp = getActivity().getSharedPreferences("MineFgt", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sp.edit();
                edit.putInt("checkphoto", data);
                edit.commit();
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

    /**
     * 判断签到情况
     */
    private void SignInData() {
        LoginUserBean info = UserManger.getUserInfo();
        LoginUserBean.DataBean data = info.getData();
        if (data == null)
            return;
        String userId = data.getUserId();
        RequestParams url = new RequestParams("http://api.example:8000/sys/userPoint/judeSignIn/"+userId);
        x.http().get(url, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                CheckBean beancc = JSON.parseObject(result, CheckBean.class);
                Integer data = beancc.getData();
                if (data != null){
                    if (data == 1){
                        img_mine.setImageResource(R.mipmap.normal_btm);//更换图标
                    }else if (data == 0){
                        img_mine.setImageResource(R.mipmap.day_singin_btm);//更换图标
                    }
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
}
