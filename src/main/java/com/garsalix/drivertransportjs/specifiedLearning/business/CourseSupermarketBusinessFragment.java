/*
 * Shows a paged list of learning chapters for one organisation and asks the user for a personal
 * photo before study can start. requestData saves the orgId and photoMark arguments in a private
 * SharedPreferences file, then requests a chapter page (tag 1) and the user record (tag 2).
 * onSuccess branches on that tag: it fills the adapter or caches photoUrl in the same file. Row
 * and button taps read that file, and an empty photoUrl opens the photo dialog. The dialog's
 * gallery or camera result goes through the crop screen and a multipart upload, which then
 * requests a fresh user record; paging state lives in firstIndex.
 */
package com.garsalix.drivertransportjs.specifiedLearning.business;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.SubActivity.ClipImageActivity;
import com.garsalix.drivertransportjs.SubActivity.SignActivity;
import com.garsalix.drivertransportjs.SubActivity.SignCourseActivity;
import com.garsalix.drivertransportjs.adapter.ListBaseAdapter;
import com.garsalix.drivertransportjs.adapter.SuperViewHolder;
import com.garsalix.drivertransportjs.bean.MineUseBean;
import com.garsalix.drivertransportjs.bean.SpecifiedLearnIngHomeBean;
import com.garsalix.drivertransportjs.bean.UpPhotoBean;
import com.garsalix.drivertransportjs.fragment.TwoBaseFgt;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.CameraCanUseUtils;
import com.garsalix.drivertransportjs.utils.FileUtil;
import com.garsalix.drivertransportjs.utils.TakePhotoDialog;
import com.garsalix.drivertransportjs.utils.ToastUtil;
import com.garsalix.drivertransportjs.utils.UserManger;
import com.garsalix.drivertransportjs.utils.Utils;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 指定学习课程超市商业
 */
public class CourseSupermarketBusinessFragment extends TwoBaseFgt {

    /**
     * Set by the view binder's bind and cleared by its unbind, as is empty_view below.
     */
    @Bind(R.id.lv_coursesuperbusinessmarket)
    LRecyclerView lv_course;
    /**
     * Holds the chapter rows; created in initUi, then cleared, replaced or appended to by
     * onSuccess.
     */
    private SpecifiedLearningHomeApt specifiedLearningHomeApt;
    // LRecyclerViewAdapter对象
    private LRecyclerViewAdapter lRecyclerViewAdapter1;
    /**
     * Paging position sent with each list request: 1 for the first page, then raised by pageSize
     * on each load-more, giving 1, 16, 31 with a page size of 15. onSuccess treats 1 as a full
     * reload and any other value as an append.
     */
    private int firstIndex = 1;
    /**
     * Rows asked for per request; a reply with fewer rows than this turns off further load-more
     * through setNoMore.
     */
    private int pageSize = 15;
    @Bind(R.id.empty_view)
    View empty_view;
    /**
     * Content type declared for the cropped photo part in uploadImg.
     */
    private static final MediaType MEDIA_TYPE_JPEG = MediaType.parse("image/jpeg");

    /**
     * 请求摄像头
     */
    private static final int REQUEST_CAPTURE = 100;
    /**
     * 请求相册
     */
    private static final int REQUEST_PICK = 101;
    /**
     * 请求截图
     */
    private static final int REQUEST_CROP_PHOTO = 102;
    /**
     * 请求访问外部存储
     */
    private static final int READ_EXTERNAL_STORAGE_REQUEST_CODE = 103;

    /**
     * 请求写入外部存储
     */
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 104;

    /**
     *调用照相机返回图片文件
     */
    private File tempFile;
    /**
     * Forwarded to the crop screen as the type extra; as an int field it holds 0 until something
     * assigns it.
     */
    private int type;

    /**
     * One client shared by every upload, so calls reuse its connection pool and threads.
     */
    private final OkHttpClient client = new OkHttpClient();


    @Override
    public void onUserVisible() {
    }

    @Override
    public void initData() {
        // Only builds the list and its listeners; requests are sent from requestData, which
        // onResume and the refresh listener call.
        initUi();
    }

    @Override
    public void requestData() {
        // Both values come from the fragment arguments, so the fragment must be created with a
        // Bundle; a missing photoMark reads as 0.
        String orgId = getArguments().getString("orgId");
        int photoMark = getArguments().getInt("photoMark");
        // Saved to a private preferences file so the adapter's click handlers can read orgId and
        // photoMark later; commit writes synchronously before the requests go out.
        SharedPreferences preferences = getActivity().getSharedPreferences("CourseSupermarketBusinessFragment", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString("orgId", orgId);
        edit.putInt("photoMark",photoMark);
        edit.commit();
        String userId = UserManger.getUserInfo().getData().getUserId();
        // Fetches one page starting at firstIndex with pageSize rows; the final 1 tags the reply
        // so onSuccess sends it to the list branch.
        new Login().getSpecifiedLearningTwo(orgId,userId,6,0,firstIndex, pageSize,this, 1);
        // The cached photo URL is refreshed every time the list is requested, so the photo check
        // in the click handlers sees current data.
        usefacephoto();
    }

    //我的-我能使用-用户头像照片更新  2为用户头像照片更新
    private void usefacephoto() {
        String userId = UserManger.getUserInfo().getData().getUserId();
        // The final 2 sends the reply to the photoUrl branch of onSuccess.
        new Login().getUser(userId,this, 2);
    }

    /**
     * 弹出选择窗口
     */
    private void showTakePhotoPopupWindow() {
        // Offers gallery, camera or skip; the gallery and skip choices always close the dialog.
        TakePhotoDialog.Builder builder = new TakePhotoDialog.Builder(getActivity());
        builder.setTitle("为方便后台管理员审核您的学习");
        builder.setMessage("请上传您的个人照片");
        builder.setPositiveButton("从手机中选择照片", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Without read access the permission is requested first, and
                // onRequestPermissionsResult opens the gallery once it is granted; with access the
                // gallery opens at once.
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, READ_EXTERNAL_STORAGE_REQUEST_CODE);
                } else {
                    gotoPhoto();
                }
                dialog.dismiss();
            }
        });
        builder.setPositiveButton1("拍摄照片", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The camera saves its picture to external storage, so write access is checked
                // here; a later grant continues in onRequestPermissionsResult with gotoCamera.
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
                }else{
                    // When the camera check fails the handler returns before dismiss, so the
                    // dialog stays open behind the toast.
                    if (!CameraCanUseUtils.isCameraCanUse()) {
                        ToastUtil.showShortToast(getActivity(), "请到手机设置界面里找驾运宝允许开启照相");
                        return;
                    }
                    gotoCamera();
                }
                dialog.dismiss();
            }
        });
        // Skipping leaves photoUrl empty, so the next study tap opens this dialog again.
        builder.setNegativeButton("跳过", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * 打开相册
     */
    private void gotoPhoto() {
        Log.d("photo", "*****************打开图库********************");
        //跳转到调用系统图库
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // The reply arrives in onActivityResult under REQUEST_PICK, and its data Uri is sent to
        // the crop screen.
        startActivityForResult(Intent.createChooser(intent, "请选择图片"),
                REQUEST_PICK);
    }

    /**
     * 打开照相
     */
    private void gotoCamera() {
        // The target file is named after the current time in milliseconds inside an image folder
        // on external storage. It is kept in tempFile because the camera reply carries only
        // RESULT_OK, not the picture.
        Log.d("photo", "*****************打开相机********************");

        //创建拍照存储的图片文件
        tempFile = new File(FileUtil.checkDirPath(Environment.getExternalStorageDirectory().getPath() + "/image/"), System.currentTimeMillis() + ".jpg");

        //跳转到调用系统相机
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // From Android 7.0 a file Uri cannot be handed to another app, so the path is shared
        // through the FileProvider authority with a write grant. setFlags replaces any flags
        // already on the intent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {   //如果在Android7.0以上,使用FileProvider获取Uri
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getContext(), "com.garsalix.drivertransportjs.fileProvider", tempFile));
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        // onActivityResult picks up the picture from tempFile under REQUEST_CAPTURE.
        startActivityForResult(intent, REQUEST_CAPTURE);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the camera target path if the fragment is recreated while the camera app is in
        // front; onCreate restores it.
        if (tempFile != null) {
            outState.putString("tempFile", tempFile.getPath());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On a fresh start there is no saved state, and tempFile stays null until gotoCamera sets
        // it.
        String path = savedInstanceState == null ? null : savedInstanceState.getString("tempFile");
        if (path != null) {
            tempFile = new File(path);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are matched by the request code the fragment sent; a cancelled pick, capture or
        // crop does nothing.
        switch (requestCode) {
            case REQUEST_CAPTURE: //调用系统相机返回
                if (resultCode == Activity.RESULT_OK) {
                    // The camera wrote into tempFile, so its path, not the reply intent, goes to
                    // the crop screen.
                    gotoClipActivity(Uri.fromFile(tempFile));
                }
                break;
            case REQUEST_PICK:  //调用系统相册返回
                if (resultCode == Activity.RESULT_OK) {
                    // The gallery returns the chosen image as the intent's data Uri;
                    // gotoClipActivity ignores a null one.
                    gotoClipActivity(data.getData());
                }
                break;
            case REQUEST_CROP_PHOTO:  //剪切图片返回
                if (resultCode == Activity.RESULT_OK) {
                    final Uri uri = data.getData();
                    // The crop screen returns its output as a Uri. It is turned into a file path
                    // for the upload, sent together with the current user's id.
                    if (uri == null) {
                        return;
                    }
                    //获取图片路径
                    String cropImagePath = FileUtil.getRealFilePathFromUri(getActivity(), uri);

                    //上传剪切图片
                    uploadImg(new File(cropImagePath), UserManger.getUserInfo().getData().getUserId());
                }
                break;
        }
    }

    /**
     * Posts the image and user id as a multipart form and, on success, requests the user record
     * again so the cached photoUrl is updated. With a null File neither part is added and the form
     * goes out empty.
     */
    private void uploadImg(File File, String loginName) {
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM); //表单类型
        if (File != null) {
            multipartBodyBuilder.addFormDataPart("headPhoto", File.getName(), RequestBody.create(MEDIA_TYPE_JPEG, File));
            multipartBodyBuilder.addFormDataPart("userId", loginName);
        }
        MultipartBody mMultipartBody = multipartBodyBuilder.build();

        // The form is posted to the head-photo upload endpoint; the response body is expected to
        // be UpPhotoBean JSON.
        Request request = new Request.Builder()
                .url("http://js.transport-app.example:8000/wx/uploadOfHeadPhoto")
                .post(mMultipartBody)
                .build();

        // enqueue returns at once, and both callbacks run on an OkHttp worker thread rather than
        // the main thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("上传失败", String.valueOf(e.getLocalizedMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read once, before the status check, so the same text can be logged
                // on failure or parsed on success.
                String body = response.body().string();
                if (!response.isSuccessful()) {
                    Log.e("上传失败", body);
                    return;
                }
                Log.e("上传成功", body);
                // A body that parses to null ends the callback without requesting the user record
                // again.
                UpPhotoBean upPhotoBean = JSON.parseObject(body, UpPhotoBean.class);
                if (upPhotoBean == null) {
                    return;
                }
                String url = upPhotoBean.getData();
                // Posted to the main looper because this callback runs on a worker thread and
                // usefacephoto starts a request through the fragment.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        usefacephoto();
                    }
                });
                Log.e("上传图片", String.valueOf(url));
            }
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Each branch checks only the first result, since each request asks for a single
        // permission, and resumes the action chosen in the dialog; a denial does nothing.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case WRITE_EXTERNAL_STORAGE_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {  //允许访问写入文件权限
                    gotoCamera();
                }
                break;
            case READ_EXTERNAL_STORAGE_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {  //允许访问外部存储权限
                    gotoPhoto();
                }
                break;
        }
    }

    /**
     * 打开截图界面
     *
     */
    public void gotoClipActivity(Uri uri) {
        // A null Uri, such as a gallery reply without data, returns here without opening the crop
        // screen.
        if (uri == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(getContext(), ClipImageActivity.class);
        intent.putExtra("type", type);
        intent.setData(uri);
        // The cropped image comes back under REQUEST_CROP_PHOTO and is uploaded from there.
        startActivityForResult(intent, REQUEST_CROP_PHOTO);
    }
    @Override
    public void onSuccess(String result, Call call, Response response, int i) {
        // The last argument of the Login calls picks the branch: 1 is a page of chapters, 2 is the
        // user record.
        if (i == 1) {


            SpecifiedLearnIngHomeBean specifiedLearnIngHomeBean = JSON.parseObject(result, SpecifiedLearnIngHomeBean.class);
            if (specifiedLearnIngHomeBean != null) {

                try {
                    // A non-empty page is shown: firstIndex 1 replaces the list and any other
                    // value appends. With pageSize 15, a page of 15 rows keeps load-more on, while
                    // a page of 7 calls setNoMore.
                    if (specifiedLearnIngHomeBean.getRows() != null &&  specifiedLearnIngHomeBean.getRows().size() > 0) {
                        lv_course.setVisibility(View.VISIBLE);
                        if (firstIndex == 1) {
                            specifiedLearningHomeApt.clear();
                            specifiedLearningHomeApt.setDataList(specifiedLearnIngHomeBean.getRows());
                        } else {
                            specifiedLearningHomeApt.addAll(specifiedLearnIngHomeBean.getRows());
                        }
                        if (specifiedLearnIngHomeBean.getRows().size() < pageSize) {
                            lv_course.setNoMore(true);
                        }
                    } else {
                        // An empty reply on the first page clears the list and shows empty_view;
                        // on a later page it only stops load-more.
                        if (firstIndex == 1) {
                            lv_course.setEmptyView(empty_view);
                            specifiedLearningHomeApt.clear();
                        } else {
                            lv_course.setNoMore(true);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs even if the branch above threw, so the refresh or load-more state is always
                // completed; the count is 0 when rows is null.
                lv_course.refreshComplete(specifiedLearnIngHomeBean.getRows() != null ? specifiedLearnIngHomeBean.getRows().size() : 0);
                lRecyclerViewAdapter1.notifyDataSetChanged();


            }
        }else if (i == 2) {
            // A null photoUrl is stored as an empty string, which the click handlers read as no
            // photo yet.
            MineUseBean mineUseBean = JSON.parseObject(result, MineUseBean.class);
            //用户头像照片更新
            String photo_url = mineUseBean.getData().getPhotoUrl();
            if (photo_url == null){
                SharedPreferences preferences = getContext().getSharedPreferences("CourseSupermarketBusinessFragment", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = preferences.edit();
                edit.putString("photoUrl", "");
                edit.commit();
            }else {
                SharedPreferences preferences = getContext().getSharedPreferences("CourseSupermarketBusinessFragment", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = preferences.edit();
                edit.putString("photoUrl", photo_url);
                edit.commit();
            }

        }
        // The base class handler runs after both branches.
        super.onSuccess(result, call, response, i);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_supermarket_business;
    }


    @Override
    public void onResume() {
        // Reloads the list and the photo URL each time the fragment resumes, before the base
        // onResume runs; firstIndex keeps its current value here.
        lv_course.refresh();
        requestData();
        super.onResume();
    }

    //组件点击事件
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    //触摸监听
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning false leaves the touch to the view's normal handling.
        return false;
    }

    //初始化界面
    private void initUi() {
        // Vertical list; the row adapter is wrapped in LRecyclerViewAdapter, and onSuccess
        // notifies that wrapper after each page.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lv_course.setLayoutManager(linearLayoutManager);
        specifiedLearningHomeApt = new SpecifiedLearningHomeApt(getActivity());
        lRecyclerViewAdapter1 = new LRecyclerViewAdapter(specifiedLearningHomeApt);
        lv_course.setAdapter(lRecyclerViewAdapter1);
        //设置底部加载颜色
        lv_course.setFooterViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        //设置底部加载文字提示
        lv_course.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
        //添加头部刷新
        lv_course.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at the first index, so onSuccess replaces the list
                // instead of appending.
                firstIndex = 1;
                requestData();
            }
        });
        lv_course.refresh();
        //添加加载监听，这里是设置RecyclerView正常加载
        lv_course.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Moves the start index forward by one page: 1 becomes 16, then 31, with pageSize
                // 15.
                firstIndex = firstIndex+pageSize;
                requestData();
            }
        });
        // Tapping the empty view retries by refreshing the list.
        empty_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lv_course.refresh();
            }
        });
        lv_course.refresh();
    }

    /**
     * Binds one chapter row per RowsBean: dates, hours, progress and status badges, plus the click
     * handlers that lead to study, signing or the photo dialog. As an inner class it can call the
     * fragment's startActivity, showTakePhotoPopupWindow and getActivity.
     */
    public class SpecifiedLearningHomeApt extends ListBaseAdapter<SpecifiedLearnIngHomeBean.RowsBean> {
        protected Context context = null;

        public SpecifiedLearningHomeApt(Context context) {
            super(context);
            this.context = context;
        }

        @Override
        public int getLayoutId() {
            return R.layout.specifiedlearning_item_layout1;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            // Row views are recycled, so each bind rewrites texts, colours and listeners. The
            // blocks below run in order, and later blocks override earlier settings on the same
            // views.
            final SpecifiedLearnIngHomeBean.RowsBean listBean = getDataList().get(position);
            final TextView tv_chNo = holder.getView(R.id.tv_chNo);
            final TextView tv_title = holder.getView(R.id.tv_title);
            final TextView tvParent4 = holder.getView(R.id.tv_parent4);
            final TextView tvParent8 = holder.getView(R.id.tv_parent8);
            final TextView tvParent5 = holder.getView(R.id.tv_parent5);
            final TextView tvParent7 = holder.getView(R.id.tv_parent7);
            final TextView tv_time = holder.getView(R.id.tv_time);
            final TextView tv_date = holder.getView(R.id.tv_date);
            final TextView tv_line_specified = holder.getView(R.id.tv_line_specified);
            final TextView tv_specified_learning = holder.getView(R.id.tv_specified_learning);
            final RelativeLayout reSpecified1 = holder.getView(R.id.re_specified1);

            final int finishMark = listBean.getFinishMark();
            final String chName = listBean.getChName();
            final int chNo = listBean.getChNo();
            long beginDate = listBean.getBeginDate();
            long endDate = listBean.getEndDate();
            // beginDate and endDate are epoch milliseconds; both use the year-month-day pattern
            // below and are shown as start, a dash, then end.
            Date date = new Date(beginDate);
            Date date1 = new Date(endDate);

            String time1 = "";
            String time2 = "";
            try {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
                time1 = simpleDateFormat.format(date);
                time2 = simpleDateFormat.format(date1);
            } catch (Exception e) {
                e.printStackTrace();
            }

            tv_date.setText(time1 + "  —  " + time2);

            // Whole-row tap: with no cached photoUrl the photo dialog opens first. Otherwise the
            // chapter's ids, lengths and marks, plus the cached photoMark, orgId and photoUrl, go
            // to SubCourseLearnBusinessItemActivity, with a null qpSn sent as 0.
            reSpecified1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Utils.isFastClicker drops rapid repeat taps; every click handler in this
                    // adapter starts with the same guard.
                    if (Utils.isFastClicker()) {
                        return;
                    }
                    SharedPreferences photoUrl1 = getActivity().getSharedPreferences("CourseSupermarketBusinessFragment", Context.MODE_PRIVATE);
                    int photoMark = photoUrl1.getInt("photoMark", 0);
                    String photoUrl = photoUrl1.getString("photoUrl", "");
                    String orgId = photoUrl1.getString("orgId", "");
                    if (photoUrl.equals("")) {
                        showTakePhotoPopupWindow();
                    } else {
                        int sn = listBean.getSn();
                        int setChLength = listBean.getSetChLength();
                        int checkMark = listBean.getCheckMark();
                        Integer qpSn = listBean.getQpSn();
                        Integer otpSn = listBean.getOtpSn();
                        Bundle bundle = new Bundle();
                        bundle.putInt("photoMark", photoMark);
                        bundle.putInt("sn", sn);
                        bundle.putString("chName", chName);
                        bundle.putInt("setChLength", setChLength);
                        bundle.putInt("checkMark", checkMark);
                        bundle.putInt("finishMark", finishMark);
                        bundle.putInt("faceRecgMark", 1);
                        bundle.putString("photoUrl", photoUrl);
                        bundle.putString("orgId", orgId);
                        bundle.putInt("chNo", chNo);
                        bundle.putInt("otpSn", otpSn);
                        if (qpSn == null) {
                            bundle.putInt("qpSn", 0);
                        } else {
                            bundle.putInt("qpSn", qpSn);
                        }
                        startActivity(SubCourseLearnBusinessItemActivity.class, bundle);
                    }
                }
            });

            //学时
            if (chNo == 0) {
                // chNo 0 shows only the unit; otherwise the count comes first, so 4 is shown as
                // 4学时.
                tv_chNo.setText("学时");
            } else {
                tv_chNo.setText(chNo + "学时");
            }

            if (chName == null) {
                tv_title.setText("");
            } else {
                tv_title.setText(chName);
            }

            Integer qpSn = listBean.getQpSn();


            //学习进度
            if (finishMark == 0) {
                // For an unfinished chapter the percentage is actual length over set length; a
                // zero on either side skips the division and shows 0%.
                int actualChLength = listBean.getActualChLength();
                int setChLength = listBean.getSetChLength();
                if (actualChLength == 0 || setChLength == 0) {
                    tv_time.setText("0%");
                    tv_time.setTextColor(getActivity().getResources().getColor(R.color.bixue_red));
                    tv_specified_learning.setText("学习");
                    tv_line_specified.setBackgroundResource(R.color.specified_red);
                    tvParent4.setText("未完成");
                    tvParent4.setBackgroundResource(R.drawable.shape_specified_nored);
                    tvParent5.setVisibility(View.GONE);
                    tvParent8.setVisibility(View.GONE);
                } else {
                    // Float division, then truncation: 45 of 60 gives 0.75 and shows 75%, while 59
                    // of 60 gives 0.983 and shows 98%.
                    float rate = (float) actualChLength / setChLength;
                    if (rate < 1.0f) {
                        int rateInt = (int) (rate * 100);
                        tv_time.setText(rateInt + "%");
                        tv_time.setTextColor(getActivity().getResources().getColor(R.color.bixue_red));
                        tv_specified_learning.setText("学习");
                        tv_line_specified.setBackgroundResource(R.color.specified_red);
                        tvParent4.setText("未完成");
                        tvParent4.setBackgroundResource(R.drawable.shape_specified_nored);

                        tvParent5.setVisibility(View.GONE);
                        tvParent8.setVisibility(View.GONE);
                    } else {
                        // A full rate without qpSn still shows 99% with the study label; with a
                        // qpSn the row switches to the exam label at 100%.
                        if (qpSn == null) {
                            tv_specified_learning.setText("学习");
                            tv_line_specified.setBackgroundResource(R.color.specified_red);
                            tvParent4.setText("未完成");
                            tvParent4.setBackgroundResource(R.drawable.shape_specified_nored);
                            tvParent5.setVisibility(View.GONE);
                            tvParent8.setVisibility(View.GONE);
                            tv_time.setText("99%");
                            tv_time.setTextColor(getActivity().getResources().getColor(R.color.bixue_red));
                        } else {
                            tv_specified_learning.setText("考试");
                            tv_line_specified.setBackgroundResource(R.color.holetotal_yellow);
                            tvParent4.setText("已完成");
                            tvParent4.setBackgroundResource(R.drawable.shape_specified_dai);
                            tvParent5.setVisibility(View.GONE);
                            tvParent8.setVisibility(View.GONE);
                            tv_time.setText("100%");
                            tv_time.setTextColor(getActivity().getResources().getColor(R.color.holetotal_yellow));
                        }
                    }
                }
            } else {
                // For any non-zero finishMark the label depends on qpSn first: with one it reads
                // 考试. Otherwise checkMark 1 or 2 chooses by whether a signature exists, and
                // checkMark 0 chooses by finishMark 1 or 2; progress is fixed at 100% in grey.
                final String signPicUrl1 = listBean.getSignPicUrl();
                int checkMark = listBean.getCheckMark();

                if (qpSn == null) {
                    if (checkMark == 1 || checkMark == 2) {
                        if (signPicUrl1 == null){
                            tv_specified_learning.setVisibility(View.VISIBLE);
                            tv_specified_learning.setText("签名");
                        }else {
                            tv_specified_learning.setVisibility(View.VISIBLE);
                            tv_specified_learning.setText("查看签名");
                        }
                    } else if (checkMark == 0) {
                        if (finishMark == 1) {
                            tv_specified_learning.setVisibility(View.VISIBLE);
                            tv_specified_learning.setText("签名");
                        } else if (finishMark == 2) {
                            tv_specified_learning.setVisibility(View.VISIBLE);
                            tv_specified_learning.setText("查看签名");
                        }
                    }
                } else {
                    tv_specified_learning.setVisibility(View.VISIBLE);
                    tv_specified_learning.setText("考试");
                }
                tv_time.setText("100%");
                tv_time.setTextColor(getActivity().getResources().getColor(R.color.holetotal_gray));
            }

            //是否抽查 1为抽查--通过
            int mouth = listBean.getSpotCheckMark();
            // spotCheckMark 1 shows a passed badge and 2 a failed one; any other value hides the
            // badge but keeps its space.
            if (mouth == 1) {
                tvParent7.setVisibility(View.VISIBLE);
                tvParent7.setText("通过抽查");
                tvParent7.setBackgroundResource(R.drawable.shape_specified_yes);
            } else if (mouth == 2) {
                tvParent7.setVisibility(View.VISIBLE);
                tvParent7.setText("未通过抽查");
                tvParent7.setBackgroundResource(R.drawable.shape_specified_nored);
            } else {
                tvParent7.setVisibility(View.INVISIBLE);
            }

            //有没有审核--去签字
            if (listBean.getCheckMark() == 2) {
                // Runs after the progress block, so for checkMark 2 the red line and the
                // completed, rejected and signature badges override what was set above.
                tv_line_specified.setBackgroundResource(R.color.specified_red);
                tvParent5.setVisibility(View.VISIBLE);
                tvParent5.setText("审核未通过");
                tvParent5.setBackgroundResource(R.drawable.shape_specified_nored);
                tvParent4.setText("已完成");
                tvParent4.setBackgroundResource(R.drawable.shape_specified_yes);
                tvParent8.setVisibility(View.VISIBLE);

                final String signPicUrl = listBean.getSignPicUrl();
                if (signPicUrl == null) {
                    tvParent8.setText("未签名");
                    tvParent8.setBackgroundResource(R.drawable.shape_specified_noorange);
                    // The handler checks the button's current text, so it acts only when the label
                    // chosen above is 签名. It then opens SignActivity with an empty signPicUrl and
                    // signMark 1.
                    tv_specified_learning.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (Utils.isFastClicker()){
                                return;
                            }

                                String s = tv_specified_learning.getText().toString().trim();
                            if (s.equals("签名")) {
                                int sn = listBean.getSn();
                                Bundle bundle = new Bundle();
                                bundle.putInt("sn", sn);
                                bundle.putString("signPicUrl","");
                                bundle.putInt("signMark", 1);
                                startActivity(SignActivity.class, bundle);
                            } else if (s.equals("考试")) {
                            }
                        }
                    });
                } else {
                    // With a signature on file the button opens SignCourseActivity to show it, but
                    // only while the label reads 查看签名.
                    tvParent8.setText("已签名");
                    tvParent8.setBackgroundResource(R.drawable.shape_specified_yes);
                    //签字的检测
                    tv_specified_learning.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (Utils.isFastClicker()){
                                return;
                            }
                            String s = tv_specified_learning.getText().toString().trim();
                            if (s.equals("查看签名")) {
                                Bundle bundle = new Bundle();
                                bundle.putString("signPicUrl", signPicUrl);
                                startActivity(SignCourseActivity.class, bundle);
                            } else if (s.equals("考试")) {
                            }
                        }
                    });
                }
            } else if (listBean.getCheckMark() == 1) {
                // checkMark 1 uses a grey line and hides the rejection badge; its signature
                // handling matches the checkMark 2 branch.
                tv_line_specified.setBackgroundResource(R.color.holetotal_gray);
                tvParent5.setVisibility(View.GONE);
                tvParent4.setText("已完成");
                tvParent4.setBackgroundResource(R.drawable.shape_specified_yes);
                tvParent8.setVisibility(View.VISIBLE);
                final String signPicUrl = listBean.getSignPicUrl();
                if (signPicUrl == null) {
                    tvParent8.setText("未签名");
                    tvParent8.setBackgroundResource(R.drawable.shape_specified_noorange);
                    tv_specified_learning.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (Utils.isFastClicker()){
                                return;
                            }

                            String s = tv_specified_learning.getText().toString().trim();
                            if (s.equals("签名")) {
                                int sn = listBean.getSn();
                                Bundle bundle = new Bundle();
                                bundle.putInt("sn", sn);
                                bundle.putString("signPicUrl","");
                                bundle.putInt("signMark", 1);
                                startActivity(SignActivity.class, bundle);
                            } else if (s.equals("考试")) {
                            }

                        }
                    });
                } else {
                    tvParent8.setText("已签名");
                    tvParent8.setBackgroundResource(R.drawable.shape_specified_yes);
                    tv_specified_learning.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (Utils.isFastClicker()){
                                return;
                            }

                            String s = tv_specified_learning.getText().toString().trim();
                            if (s.equals("查看签名")) {
                                Bundle bundle = new Bundle();
                                bundle.putString("signPicUrl", signPicUrl);
                                startActivity(SignCourseActivity.class, bundle);
                            } else if (s.equals("考试")) {
                            }
                        }
                    });
                }
            } else if (listBean.getCheckMark() == 0) {
                // For checkMark 0 the state comes from finishMark: 1 is finished but unsigned, 2
                // is finished and signed, and 0 is still in progress.
                if (listBean.getFinishMark() == 1) {
                    tv_line_specified.setBackgroundResource(R.color.holetotal_yellow);
                    tvParent4.setText("已完成");
                    tvParent4.setBackgroundResource(R.drawable.shape_specified_yes);
                    tvParent5.setVisibility(View.GONE);
                    tvParent8.setVisibility(View.VISIBLE);
                    tvParent8.setText("未签名");
                    tvParent8.setBackgroundResource(R.drawable.shape_specified_noorange);
                    // Unlike the other signing handlers, this one does not check the label and
                    // opens SignActivity on any tap.
                    tv_specified_learning.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (Utils.isFastClicker()){
                                return;
                            }

                            int sn = listBean.getSn();
                            Bundle bundle = new Bundle();
                            bundle.putInt("sn", sn);
                            bundle.putString("signPicUrl","");
                            bundle.putInt("signMark", 1);
                            startActivity(SignActivity.class, bundle);
                        }
                    });
                } else if (listBean.getFinishMark() == 2) {
                    tv_line_specified.setBackgroundResource(R.color.holetotal_yellow);
                    tvParent4.setText("已完成");
                    tvParent4.setBackgroundResource(R.drawable.shape_specified_yes);
                    tvParent5.setVisibility(View.GONE);
                    tvParent8.setVisibility(View.VISIBLE);
                    tvParent8.setText("已签名");
                    tvParent8.setBackgroundResource(R.drawable.shape_specified_yes);
                    tv_specified_learning.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (Utils.isFastClicker()){
                                return;
                            }

                            String s = tv_specified_learning.getText().toString().trim();
                            if (s.equals("查看签名")) {
                                // Viewing a signature here goes to SignActivity with the stored
                                // signPicUrl and signMark 1, not to SignCourseActivity.
                                int sn = listBean.getSn();
                                String signPicUrl = listBean.getSignPicUrl();
                                Bundle bundle = new Bundle();
                                bundle.putInt("sn", sn);
                                bundle.putString("signPicUrl", signPicUrl);
                                bundle.putInt("signMark", 1);
                                startActivity(SignActivity.class, bundle);
                            } else if (s.equals("考试")) {
                            }
                        }
                    });
                } else if (listBean.getFinishMark() == 0) {
                    // For chapters in progress the button repeats the whole-row flow when it reads
                    // 学习. It reads the cached photo state at tap time, so a photo uploaded since
                    // the bind is seen.
                    tv_specified_learning.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (Utils.isFastClicker()){
                                return;
                            }

                            String s = tv_specified_learning.getText().toString();
                            if (s.equals("学习")) {
                                SharedPreferences photoUrlUse = getActivity().getSharedPreferences("CourseSupermarketBusinessFragment", Context.MODE_PRIVATE);
                                int photoMark = photoUrlUse.getInt("photoMark", 0);
                                String photoUrl = photoUrlUse.getString("photoUrl", "");
                                String orgId = photoUrlUse.getString("orgId", "");
                                if (photoUrl.equals("")) {
                                    showTakePhotoPopupWindow();
                                } else {
                                    int sn = listBean.getSn();
                                    int setChLength = listBean.getSetChLength();
                                    int checkMark = listBean.getCheckMark();
                                    Integer qpSn = listBean.getQpSn();
                                    Integer otpSn = listBean.getOtpSn();
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("photoMark", photoMark);
                                    bundle.putInt("sn", sn);
                                    bundle.putString("chName", chName);
                                    bundle.putInt("setChLength", setChLength);
                                    bundle.putInt("checkMark", checkMark);
                                    bundle.putInt("finishMark", finishMark);
                                    bundle.putString("photoUrl", photoUrl);
                                    bundle.putString("orgId", orgId);
                                    bundle.putInt("faceRecgMark", 1);
                                    bundle.putInt("chNo", chNo);
                                    bundle.putInt("otpSn", otpSn);
                                    if (qpSn == null) {
                                        bundle.putInt("qpSn", 0);
                                    } else {
                                        bundle.putInt("qpSn", qpSn);
                                    }

                                    startActivity(SubCourseLearnBusinessItemActivity.class, bundle);
                                }
                            } else if (s.equals("考试")) {
                            }
                        }
                    });
                }
            }
        }

    }
}
