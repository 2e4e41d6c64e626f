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
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.adapter.PopWindowApt;
import com.garsalix.drivertransportjs.bean.LoginUserBean;
import com.garsalix.drivertransportjs.bean.UpPhotoBean;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.CameraCanUseUtils;
import com.garsalix.drivertransportjs.utils.FileUtil;
import com.garsalix.drivertransportjs.utils.ImageUtil;
import com.garsalix.drivertransportjs.utils.TakePhotoDialog;
import com.garsalix.drivertransportjs.utils.ToastUtil;
import com.garsalix.drivertransportjs.utils.UserManger;
import com.garsalix.drivertransportjs.view.ShowGridView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

//主界面
public class HomeFgt extends TwoBaseFgt {
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");

    @Bind(R.id.img_home12)
    TextView img_home12;
    @Bind(R.id.tv_company)
    TextView tvcompany;
    @Bind(R.id.maintenance_gv)
    ShowGridView maintenance_gv;
    @Bind(R.id.learn_gv)
    ShowGridView learn_gv;

    private PopWindowApt popWindowApt;
    private File tempFile;
    ArrayList<LoginUserBean.DataBean.CurUserOrgBean> cusList = new ArrayList<LoginUserBean.DataBean.CurUserOrgBean>();
    private final OkHttpClient client = new OkHttpClient();


    //支付接口
    private void initPayMent(String mOrderId, String mOrgId, float mTypePriceX, String mPayType, int mMark) {
        Login login = new Login();
        login.getPayMentApp(mOrderId, mOrgId, 2, mMark, "APP", mTypePriceX, mPayType, "YOUR_WECHAT_APP_ID", HomeFgt.this, 11);
    }


    private void showTakePhotoPopupWindow() {
        final TakePhotoDialog.Builder builder = new TakePhotoDialog.Builder(getActivity());
        builder.setTitle("为方便后台管理员审核您的日常培训");
        builder.setMessage("请上传您的个人照片");
        builder.setPositiveButton("从手机中选择照片", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(getActivity(),
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                            103);
                } else {
                    gotoPhoto();
                }
                dialog.dismiss();
            }
        });
        builder.setPositiveButton1("拍摄照片", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(getActivity(),
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            104);
                } else {
                    boolean b = CameraCanUseUtils.isCameraCanUse();
                    if (b) {
                        gotoCamera();
                    } else {
                        ToastUtil.showShortToast(getActivity(), "请到手机设置界面里找驾运宝允许开启照相");
                        return;
                    }
                }
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("跳过", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.create().show();
    }

    private void gotoPhoto() {
        Log.d("evan", "*****************打开图库********************");
        //跳转到调用系统图库页面
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(Intent.createChooser(intent, "请选择图片"), 101);
    }

    private void gotoCamera() {
        Log.d("evan", "*****************打开相机********************");
        String takePhotoPath = Environment.getExternalStorageDirectory().getPath() + "/image/";
        String tempFileName = System.currentTimeMillis() + ".jpg";
        tempFile = new File(FileUtil.checkDirPath(takePhotoPath), tempFileName);
        if (Build.VERSION.SDK_INT >= 24) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri uri = FileProvider.getUriForFile(getContext(), "com.garsalix.drivertransportjs.fileProvider", tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(intent, 100);
        } else {
            //跳转到调用系统相机
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            Uri uri = Uri.fromFile(tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(intent, 100);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 100:{
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri = Uri.fromFile(tempFile);
                    String headfilepath = FileUtil.getRealFilePathFromUri(getContext(), uri);
                    File file1 = new File(headfilepath);
                    String userId = UserManger.getUserInfo().getData().getUserId();
                    try {
                        Bitmap bitmap = BitmapFactory.decodeStream(new FileInputStream(file1));
                        Bitmap bitmapscade = ImageUtil.compressScale(bitmap);
                        OutputStream os = new BufferedOutputStream(new FileOutputStream(file1));
                        bitmapscade.compress(Bitmap.CompressFormat.JPEG, 100, os);
                        os.flush();
                        os.close();
                        uploadImg(file1, userId);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException ex) {
                        // 写入失败时不上传
                    }
                }
            }
            break;
            case 101: {
                if (resultCode == Activity.RESULT_OK) {
                    //获取相册中图片的Uri
                    Uri uri = data.getData();
                    String headfilepath = FileUtil.getRealFilePathFromUri(getContext(), uri);
                    File file = new File(headfilepath);
                    String userId = UserManger.getUserInfo().getData().getUserId();
                    try {
                        Bitmap bitmap = BitmapFactory.decodeStream(new FileInputStream(file));
                        Bitmap bitmapscade = ImageUtil.compressScale(bitmap);
                        OutputStream os = new BufferedOutputStream(new FileOutputStream(file));
                        bitmapscade.compress(Bitmap.CompressFormat.JPEG, 100, os);
                        os.flush();
                        os.close();
                        uploadImg(file, userId);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException ex) {
                        // 写入失败时不上传
                    }
                }
            }
            break;
        }
    }

    private void uploadImg(File imgFile, String id) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (imgFile != null) {
            builder.addFormDataPart("headPhoto", imgFile.getName(), RequestBody.create(MEDIA_TYPE_PNG, imgFile));
            builder.addFormDataPart("userId", id);
        }
        MultipartBody requestBody = builder.build();
        Request request = new Request.Builder()
                .url("http://upload.example:8000/wx/uploadOfHeadPhoto")
                .post(requestBody)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("上传失败",e.getLocalizedMessage());
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String executeUploadPhoto = response.body().string();
                Log.e("上传成功",executeUploadPhoto);
                UpPhotoBean upPhotoBean = JSON.parseObject(executeUploadPhoto, UpPhotoBean.class);
                String data = upPhotoBean.getData();
                Looper.prepare();//为后台线程准备Looper
                usefacephoto();
                Looper.loop();
                Log.e("上传图片",data);
            }
        });
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 104) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                gotoCamera();
            }
        } else if (requestCode == 103){
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                gotoPhoto();
            }
        }
    }

    private void initCompany(LoginUserBean loginUserBean) {
        LoginUserBean.DataBean dataBean = loginUserBean.getData();
        if (dataBean == null) {
            return;
        }
        List<LoginUserBean.DataBean.CurUserOrgBean> cur_userOrg = dataBean.getCur_userOrg();
        cusList.clear();
        if (cur_userOrg.size() == 0) {
            img_home12.setVisibility(View.INVISIBLE);
            //如果目前没有申请过或申请的公司还没有被通过
            learn_gv.setAdapter(null);
            maintenance_gv.setAdapter(null);
            return;
        }
        for (int j = 0; j < cur_userOrg.size(); j++) {
            if (cur_userOrg.get(j).getMark() == 1 || cur_userOrg.get(j).getMark() == 3 || cur_userOrg.get(j).getMark() ==4) {
                cusList.add(cur_userOrg.get(j));
            }
        }
        if (cusList.size() == 0) {
            img_home12.setVisibility(View.INVISIBLE);
            SharedPreferences homefgt = getActivity().getSharedPreferences("homefgt", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = homefgt.edit();
            edit.putInt("Mark", 2);
            edit.putString("orgId", "");
            edit.commit();
            tvcompany.setText("");
            return;
        }
        //企业名
        String orgName = cusList.get(0).getOrgName();
        //企业id
        String orgId = cusList.get(0).getOrgId();

        //企业标识
        int eeMark = cusList.get(0).getEeMark();
        int mark = cusList.get(0).getMark();
        //用户标识
        int userMark = cusList.get(0).getUserMark();
        //广告位地址
        String adId = cusList.get(0).getAdId();
        int orgMark = cusList.get(0).getOrgMark();
        int minPer = cusList.get(0).getMinPer();
        int gettSignMark = cusList.get(0).gettSignMark();
        int gettPhotoMark = cusList.get(0).gettPhotoMark();
        int readInterval = cusList.get(0).getReadInterval();
        int pjtMinPer = cusList.get(0).getPjtMinPer();

        //暂停服务
        String forbidHour = cusList.get(0).getForbidHour();
        //人工开关
        int headMark = cusList.get(0).getHeadMark();
        //人脸识别
        int faceRecgMark = cusList.get(0).getFaceRecgMark();

        //计量类型
        String channelId = cusList.get(0).getChannelId();

        //流量类型
        int ihveMark = cusList.get(0).getIhveMark();

        //计费类型
        int feeType = cusList.get(0).getFeeType();
        //语音播报
        int voMark = cusList.get(0).getVoMark();
        //维修保养提醒
        int mtPeriodMark = cusList.get(0).getMtPeriodMark();
        //安全教育告示编号
        int chNoMark = cusList.get(0).getChNoMark();
        //答题提示
        int mtSeqMark = cusList.get(0).getMtSeqMark();

        int allowMuT = cusList.get(0).getAllowMuT();

        int ftId = cusList.get(0).getFtId();
        //使用sharedpreferences存储
        SharedPreferences homefgt = getActivity().getSharedPreferences("homefgt", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = homefgt.edit();
        edit.putInt("Mark", mark);
        edit.putInt("eeMark", eeMark);
        edit.putString("orgId", orgId);
        edit.putString("orgName", orgName);
        edit.putInt("minPer",minPer);
        edit.putInt("pjtMinPer",pjtMinPer);
        edit.putInt("readInterval", readInterval);
        edit.putString("adId", adId);
        edit.putString("forbidHour", forbidHour);
        edit.putInt("userMark", userMark);
        edit.putInt("orgMark", orgMark);
        edit.putInt("signMark", gettSignMark);
        edit.putInt("photoMark", gettPhotoMark);
        edit.putInt("orgIdlist", 0);
        edit.putInt("headMark", headMark);
        edit.putInt("faceRecgMark", faceRecgMark);
        edit.putInt("ihveMark", ihveMark);
        edit.putInt("feeType", feeType);
        edit.putInt("voMark", voMark);
        edit.putInt("mtPeriodMark", mtPeriodMark);
        edit.putInt("chNoMark", chNoMark);
        edit.putInt("mtSeqMark", mtSeqMark);
        edit.putInt("allowMuT", allowMuT);
        edit.putString("channelId",channelId);
        edit.putInt("ftId",ftId);
        edit.commit();
        tvcompany.setText(orgName);
        initroleData(userMark, eeMark, adId, orgId, headMark, voMark);
        popWindowApt = new PopWindowApt(getContext(), cusList, R.layout.popwindow_item_layout);
        if (popWindowApt.getCount() == 1) {
            img_home12.setVisibility(View.INVISIBLE);
        } else {
            img_home12.setVisibility(View.VISIBLE);
        }
        initnoficationdata(orgId);
    }

    private void initSecondCompany(LoginUserBean loginUserBean) {
        LoginUserBean.DataBean dataBean = loginUserBean.getData();
        if (dataBean == null) {
            return;
        }
        List<LoginUserBean.DataBean.CurUserOrgBean> cur_userOrg = dataBean.getCur_userOrg();
        cusList.clear();
        if (cur_userOrg.size() == 0) {
            img_home12.setVisibility(View.INVISIBLE);
            //如果目前没有申请过或申请的公司还没有被通过
            return;
        }
        for (int j = 0; j < cur_userOrg.size(); j++) {
            if (cur_userOrg.get(j).getMark() == 1 || cur_userOrg.get(j).getMark() == 3 || cur_userOrg.get(j).getMark() ==4 ) {
                cusList.add(cur_userOrg.get(j));
            }
        }
        if (cusList.size() == 0) {
            img_home12.setVisibility(View.INVISIBLE);
            SharedPreferences homefgt = getActivity().getSharedPreferences("homefgt", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = homefgt.edit();
            edit.putInt("Mark", 2);
            edit.putString("orgId", "");
            edit.commit();
            tvcompany.setText("");
            return;
        }
        //使用sharedpreferences存储
        SharedPreferences homefgt = getActivity().getSharedPreferences("homefgt", Context.MODE_PRIVATE);
        final int i = homefgt.getInt("orgIdlist", 0);
        //企业名
        String orgName = cusList.get(i).getOrgName();
        //企业id
        String orgId = cusList.get(i).getOrgId();
        //企业标识
        int eeMark = cusList.get(i).getEeMark();
        int mark = cusList.get(i).getMark();
        //用户标识
        int userMark = cusList.get(i).getUserMark();
        //广告位地址
        String adId = cusList.get(i).getAdId();
        int orgMark = cusList.get(i).getOrgMark();
        int minPer = cusList.get(i).getMinPer();
        int gettSignMark = cusList.get(i).gettSignMark();
        int gettPhotoMark = cusList.get(i).gettPhotoMark();
        int readInterval = cusList.get(i).getReadInterval();
        int pjtMinPer = cusList.get(i).getPjtMinPer();

        //暂停服务
        String forbidHour = cusList.get(i).getForbidHour();
        //人工开关
        int headMark = cusList.get(i).getHeadMark();
        //人脸识别
        int faceRecgMark = cusList.get(i).getFaceRecgMark();
        //计量类型
        String channelId = cusList.get(i).getChannelId();
        //流量类型
        int ihveMark = cusList.get(i).getIhveMark();
        //计费类型
        int feeType = cusList.get(i).getFeeType();
        //语音播报
        int voMark = cusList.get(i).getVoMark();
        //维修保养提醒
        int mtPeriodMark = cusList.get(i).getMtPeriodMark();
        //安全教育告示编号
        int chNoMark = cusList.get(i).getChNoMark();
        //答题提示
        int mtSeqMark = cusList.get(i).getMtSeqMark();
        int allowMuT = cusList.get(i).getAllowMuT();

        int ftId = cusList.get(i).getFtId();
        SharedPreferences.Editor edit = homefgt.edit();
        edit.putInt("Mark", mark);
        edit.putInt("eeMark", eeMark);
        edit.putString("orgId", orgId);
        edit.putString("orgName", orgName);
        edit.putString("forbidHour", forbidHour);
        edit.putInt("minPer",minPer);
        edit.putInt("pjtMinPer",pjtMinPer);
        edit.putInt("readInterval", readInterval);
        edit.putString("adId", adId);
        edit.putInt("userMark", userMark);
        edit.putInt("orgMark", orgMark);
        edit.putInt("signMark", gettSignMark);
        edit.putInt("photoMark", gettPhotoMark);
        edit.putInt("headMark", headMark);
        edit.putInt("faceRecgMark", faceRecgMark);
        edit.putString("channelId",channelId);
        edit.putInt("ihveMark", ihveMark);
        edit.putInt("feeType", feeType);
        edit.putInt("voMark", voMark);
        edit.putInt("mtPeriodMark", mtPeriodMark);
        edit.putInt("chNoMark", chNoMark);
        edit.putInt("mtSeqMark", mtSeqMark);
        edit.putInt("allowMuT", allowMuT);
        edit.putInt("ftId",ftId);
        edit.commit();

        tvcompany.setText(orgName);
        initroleData(userMark, eeMark, adId, orgId, headMark, voMark);
        popWindowApt = new PopWindowApt(getContext(), cusList, R.layout.popwindow_item_layout);
        if (popWindowApt.getCount() == 1) {
            img_home12.setVisibility(View.INVISIBLE);
        } else {
            img_home12.setVisibility(View.VISIBLE);
        }
        initnoficationdata(orgId);
    }

    //初始化通知数据
    private void initnoficationdata(String orgId) {
        LoginUserBean userInfo = UserManger.getUserInfo();
        LoginUserBean.DataBean data = userInfo.getData();
        if (data == null) {
            return;
        }

        String userId = data.getUserId();
        Login echartsYearrefresh = new Login();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月");
        String s = simpleDateFormat.format(new Date(System.currentTimeMillis()));


        String substring = s.substring(0, 5);
        String substring1 = s.substring(5, s.length());
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, Integer.parseInt(substring.substring(0, 4)));
        cal.set(Calendar.MONTH, Integer.parseInt(substring1.substring(0, 2)));
        cal.set(Calendar.DAY_OF_MONTH, 1);

        // 下个月1号减一天，即本月最后一天
        cal.add(Calendar.DAY_OF_MONTH, -1);

        Date lastDate = cal.getTime();
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd 23:59:59");
        String format = simpleDateFormat1.format(lastDate);
        echartsYearrefresh.getNotice(3, orgId, userId, "2017-01-01 00:00:00", format, 1, 1000, HomeFgt.this, 1);
    }

}
