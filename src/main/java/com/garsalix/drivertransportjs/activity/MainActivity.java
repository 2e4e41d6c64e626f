package com.garsalix.drivertransportjs.activity;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.bean.CheckBean;
import com.garsalix.drivertransportjs.bean.LoginUserBean;
import com.garsalix.drivertransportjs.bean.UpdataBean;
import com.garsalix.drivertransportjs.fragment.HomeFgt;
import com.garsalix.drivertransportjs.fragment.MineFgt;
import com.garsalix.drivertransportjs.fragment.NoticeFragment;
import com.garsalix.drivertransportjs.updata.library.entity.AppUpdate;
import com.garsalix.drivertransportjs.updata.library.listener.MainPageExtraListener;
import com.garsalix.drivertransportjs.updata.library.utils.AppUpdateUtils;
import com.garsalix.drivertransportjs.utils.CameraCanUseUtils;
import com.garsalix.drivertransportjs.utils.MessageEvent;
import com.garsalix.drivertransportjs.utils.PermissionUtils;
import com.garsalix.drivertransportjs.utils.UserManger;
import com.garsalix.drivertransportjs.utils.Utils;
import com.garsalix.drivertransportjs.utils.VersionCodeUtils;
import com.garsalix.drivertransportjs.view.MyRadioButton;
import com.githang.statusbar.StatusBarCompat;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;
import org.xutils.x;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class MainActivity extends TwoBaseAty implements MainPageExtraListener {
    @Bind(R.id.main_frame_content)
    FrameLayout mainFrameContent;
    @Bind(R.id.radiobtn_home)
    MyRadioButton radiobtnHome;
    @Bind(R.id.radiobtn_find)
    MyRadioButton radiobtnFind;
    @Bind(R.id.radiobtn_mine)
    MyRadioButton radiobtnMine;
    @Bind(R.id.radiogroup)
    RadioGroup radiogroup;
    @Bind(R.id.rl_msg_countFrame)
    RelativeLayout rlMsgCountFrame;
    @Bind(R.id.fl_bottom)
    FrameLayout flBottom;
    @Bind(R.id.le_main)
    LinearLayout le_main;


    private Context mContext = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        clearData();
        mContext = this;
        EventBus.getDefault().register(this);
        // 初始化碎片集合
        fragments = new ArrayList<>();
        fragments.add(new HomeFgt());   // 主页
        fragments.add(new NoticeFragment());    // 消息
        fragments.add(new MineFgt());   // 我的
        switchFragment(fragments.get(0));   // 默认显示首页
        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                switch (checkId) {
                    case R.id.radiobtn_home:
                        switchFragment(fragments.get(0));   // 主页
                        break;
                    case R.id.radiobtn_find:
                        switchFragment(fragments.get(1));   // 消息
                        break;
                    case R.id.radiobtn_mine:
                        switchFragment(fragments.get(2));   // 我的
                        break;
                }
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1000);
                    mHandler.sendEmptyMessage(0);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
        initcheckdata();
    }

    private void initcheckdata() {
        String httpUrl = "http://app.example:8000/app/version";
        RequestParams params = new RequestParams(httpUrl);
        x.http().get(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                UpdataBean updataBean = JSON.parseObject(result, UpdataBean.class);
                String androidforce = updataBean.getAndroidforce();
                String androidmsg = updataBean.getAndroidmsg();
                String androidversion = updataBean.getAndroidversion();
                String androidvname = updataBean.getAndroidvname();
                int forceUpdate = Integer.parseInt(androidforce);
                int newVersionCode = Integer.parseInt(androidversion);
                int oldVersionCode = VersionCodeUtils.getVersionCode(MainActivity.this);
                if (newVersionCode != oldVersionCode) {
                    if (newVersionCode > oldVersionCode) {
                        if (Utils.isFastClicker()) {
                            return;
                        }
                        checkUpdate(forceUpdate, androidmsg, androidvname);
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                showToast("网络连接错误");
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


    private void clearData() {
        SharedPreferences sp = getSharedPreferences("VehTeeUrl", MODE_PRIVATE);
        if (sp != null) {
            SharedPreferences.Editor edit = sp.edit();
            edit.clear();
            edit.commit();
        }
        SharedPreferences sss = getSharedPreferences("VehTeeUrl1", MODE_PRIVATE);
        if (sss != null) {
            SharedPreferences.Editor edit = sss.edit();
            edit.clear();
            edit.commit();
        }

        SharedPreferences testhh = getSharedPreferences("VehTeeUrl2", MODE_PRIVATE);
        if (testhh != null) {
            SharedPreferences.Editor edit = testhh.edit();
            edit.clear();
            edit.commit();
        }
        SharedPreferences ssssss = getSharedPreferences("VehTeeUrl6", MODE_PRIVATE);
        if (ssssss != null) {
            SharedPreferences.Editor edit = ssssss.edit();
            edit.clear();
            edit.commit();
        }

        SharedPreferences vvv = getSharedPreferences("VehTeeUrl4", MODE_PRIVATE);
        if (vvv != null) {
            SharedPreferences.Editor edit = vvv.edit();
            edit.clear();
            edit.commit();
        }

        SharedPreferences url5 = getSharedPreferences("VehTeeUrl5", MODE_PRIVATE);
        if (url5 != null) {
            SharedPreferences.Editor edit = url5.edit();
            edit.clear();
            edit.commit();
        }

        SharedPreferences url7 = getSharedPreferences("VehTeeUrl7", MODE_PRIVATE);
        if (url7 != null) {
            SharedPreferences.Editor edit = url7.edit();
            edit.clear();
            edit.commit();
        }

        SharedPreferences url8 = getSharedPreferences("VehTeeUrl8", MODE_PRIVATE);
        if (url8 != null) {
            SharedPreferences.Editor edit = url8.edit();
            edit.clear();
            edit.commit();
        }

        SharedPreferences role = getSharedPreferences("role", MODE_PRIVATE);
        if (role != null) {
            SharedPreferences.Editor edit = role.edit();
            edit.clear();
            edit.commit();
        }

        SharedPreferences url = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
        if (url != null) {
            SharedPreferences.Editor edit = url.edit();
            edit.clear();
            edit.commit();
        }

        SharedPreferences urls = getSharedPreferences("ExaminationActivity", MODE_PRIVATE);
        if (urls != null) {
            SharedPreferences.Editor edit = urls.edit();
            edit.clear();
            edit.commit();
        }

        SharedPreferences score = getSharedPreferences("score", MODE_PRIVATE);
        if (score != null) {
            SharedPreferences.Editor edit = score.edit();
            edit.clear();
            edit.commit();
        }

        SharedPreferences opition = getSharedPreferences("opition", MODE_PRIVATE);
        if (opition != null) {
            SharedPreferences.Editor edit = opition.edit();
            edit.clear();
            edit.commit();
        }

        SharedPreferences homefgt = getSharedPreferences("homefgt", MODE_PRIVATE);
        if (homefgt != null) {
            SharedPreferences.Editor edit = homefgt.edit();
            edit.clear();
            edit.commit();
        }
    }

    private List<Fragment> fragments;   // 存放Fragment的集合
    private List<Fragment> loadFragments = new ArrayList<>();   // 已经加载过的Fragment

    /**
     * 切换要显示的Fragment
     *
     * @param to 要显示的fragment
     */
    private void switchFragment(Fragment to) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // 判断是否已经加载过了
        if (loadFragments.contains(to)) {
            // 如果已经加载过了,就隐藏之前的Fragment,并重新Show需要显示的Fragment
            reSetFragment(to);
        } else {
            // 如果之前没有加载过的话，就添加并提交显示,加入已经加载集合
            ft.add(R.id.main_frame_content, to).commit();
            loadFragments.add(to);
        }
    }

    /**
     * 重新设置Fragment显示
     *
     * @param to 要显示的Fragment
     */
    private void reSetFragment(Fragment to) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // 隐藏所有已经加载过的Fragment
        for (Fragment loadFragment : loadFragments) {
            ft.hide(loadFragment);
        }
        // 显示需要显示的Fragment
        ft.show(to);
        to.onResume();
        ft.commit();
    }

    private void checkUpdate(int forceUpdate, String updateInfo, String newVersionCode) {
        updateUtils = new AppUpdateUtils(this);
        AppUpdate appUpdate = new AppUpdate.Builder()
                .newVersionUrl("https://downloads.example/app/app.apk")
                .newVersionCode(newVersionCode)
                .updateInfo(updateInfo)
                .updateResourceId(R.layout.dialog_update)
                .isSilentMode(false)
                .forceUpdate(forceUpdate)
                .downBrowserUrl("https://a.app.qq.com/o/simple.jsp?pkgname=com.garsalix.drivertransportjs&channel=YOUR_CHANNEL_ID&fromcase=60001")
                .build();
        updateUtils.startUpdate(appUpdate, this);
    }


    private long exitTime = 0;

    @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
    @Override
    public void onBackPressed() {
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            Toast.makeText(getApplicationContext(), "再按一次离开驾运宝", Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
                Intent startMain = new Intent(Intent.ACTION_MAIN);
                startMain.addCategory(Intent.CATEGORY_HOME);
                startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(startMain);
                System.exit(0);
            } else {// android2.1
                ActivityManager am = (ActivityManager) getSystemService(
                        Context.ACTIVITY_SERVICE);
                am.restartPackage(getPackageName());
            }
        }
    }

    /**
     * 请求数据
     */
    @Override
    public void requestData() {
        LoginUserBean.DataBean user = UserManger.getUserInfo().getData();
        if (user == null) {

            return;
        }
        String httpUrl = "http://app.example:8000/sys/notice/getUnViewStatus/" + user.getUserId();
        OkGo.get(httpUrl)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        CheckBean checkBean = JSON.parseObject(s, CheckBean.class);
                        Integer data = checkBean.getData();
                        if (data == 0) {
                            rlMsgCountFrame.setVisibility(View.GONE);
                        } else if (data >= 1) {
                            rlMsgCountFrame.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);

                    }
                });
    }


    private AppUpdateUtils updateUtils;
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // 执行要申请权限的方法
                        MainActivityPermissionsDispatcher.getPermissionWithCheck(MainActivity.this);
                    } else {
                        boolean cameraCanUse = CameraCanUseUtils.isCameraCanUse();
                        if (cameraCanUse) {
                        } else {
                            PermissionUtils.requestPermission(MainActivity.this, 4, mPermissionGrant, false);

                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };
    private PermissionUtils.PermissionGrant mPermissionGrant = new PermissionUtils.PermissionGrant() {
        @Override
        public void onPermissionGranted(int requestCode) {
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //反注册EventBus
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent messageEvent) {
        if ("Activityfinish".equals(messageEvent.getMessage())) {
            finish();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        LoginUserBean.DataBean user = UserManger.getUserInfo().getData();
        if (user == null) {
            return;
        }
        String httpUrl = "http://app.example:8000/sys/notice/getUnViewStatus/" + user.getUserId();
        OkGo.get(httpUrl)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        CheckBean checkBean = JSON.parseObject(s, CheckBean.class);
                        Integer data = checkBean.getData();
                        if (data == 0) {
                            rlMsgCountFrame.setVisibility(View.GONE);
                        } else if (data >= 1) {
                            rlMsgCountFrame.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
        super.onResume();
    }

    @Override
    public void forceExit() {
        finish();
        System.exit(0);
    }

    public final static int INSTALL_PACKAGES_REQUESTCODE = 1112;//6。0权限的回调请求码

    public final static int GET_UNKNOWN_APP_SOURCES = 1113;//8.0权限的回调请求码

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void applyAndroidOInstall() {
        ActivityCompat.requestPermissions(this
                , new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES},
                INSTALL_PACKAGES_REQUESTCODE);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case INSTALL_PACKAGES_REQUESTCODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    installApkAgain();
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        //请求安装未知应用来源的权限
                        Uri packageUri = Uri.parse("package:" + getPackageName());
                        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
                        startActivityForResult(intent, GET_UNKNOWN_APP_SOURCES);
                    }
                }
                break;
            default:
                break;
        }
        MainActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case GET_UNKNOWN_APP_SOURCES:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//8.0
                    boolean haveInstallPermission = getPackageManager().canRequestPackageInstalls();
                    if (haveInstallPermission) {
                        installApkAgain();
                    } else {
                        Toast.makeText(this, "您拒绝了安装未知来源应用，应用暂时无法更新！", Toast.LENGTH_SHORT).show();
                        if (updateUtils.getAppUpdate().getForceUpdate() != 0) {
                            forceExit();
                        }
                    }
                }
                break;

            default:
                break;
        }
    }

    private void installApkAgain() {
        if (updateUtils != null) {
            updateUtils.installAppAgain();
        }
    }

    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})

    void getPermission() {
    }

}
