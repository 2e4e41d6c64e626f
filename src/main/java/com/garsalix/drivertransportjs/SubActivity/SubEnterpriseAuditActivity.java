/*
 * Shows one staff member's review record, passed in through the launching intent, and lets the
 * logged-in user pass or reject it while it is still unreviewed. initData reads the extras and
 * shows one of three layouts by checkMark, filling in the name, date, avatar, hours, signature and
 * a photo grid that folds to four items behind a toggle. Tapping tv_audit15 or tv_audit16 sets
 * checkMarkTag, and tv_aduitsure sends sn, the user id, the decision and a reason through Login
 * with request tag 1, under a progress dialog that cannot be cancelled. onSuccess and onError
 * handle tag 1 by dismissing that dialog, then closing the screen or showing the server's msg.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.frame.util.AppJsonUtil;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.bean.LoginUserBean;
import com.garsalix.drivertransportjs.bean.SpecifiedPhotoBean;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.TiShiDialog;
import com.garsalix.drivertransportjs.utils.UserManger;
import com.garsalix.drivertransportjs.view.ShowGridView;
import com.githang.statusbar.StatusBarCompat;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

//审核界面
public class SubEnterpriseAuditActivity extends TwoBaseAty {

    @Bind(R.id.img_audit_back)
    ImageView img_audit_back;
    @Bind(R.id.tv_audit1)
    TextView tv_audit1;
    @Bind(R.id.tv_audit3)
    TextView tv_audit3;
    @Bind(R.id.tv_audit5)
    TextView tv_audit5;
    @Bind(R.id.img_audit)
    ImageView img_audit;
    @Bind(R.id.gv_parent)
    ShowGridView gv_parent;
    @Bind(R.id.tv_audit8)
    TextView tv_audit8;
    @Bind(R.id.img_audit1)
    ImageView img_audit1;
    @Bind(R.id.tv_audit11)
    TextView tv_audit11;
    @Bind(R.id.re_audit2)
    RelativeLayout re_audit2;
    @Bind(R.id.tv_audit13)
    TextView tv_audit13;
    @Bind(R.id.re_audit1)
    RelativeLayout re_audit1;
    @Bind(R.id.img_audit2)
    ImageView img_audit2;
    @Bind(R.id.img_down)
    ImageView img_down;
    @Bind(R.id.re_audit5)
    RelativeLayout re_audit5;
    @Bind(R.id.re_audit)
    LinearLayout re_audit;
    @Bind(R.id.tv_audit15)
    TextView tv_audit15;
    @Bind(R.id.tv_audit16)
    TextView tv_audit16;
    @Bind(R.id.re_audit3)
    RelativeLayout re_audit3;
    @Bind(R.id.tv_audit18)
    TextView tv_audit18;
    @Bind(R.id.tv_audit20)
    TextView tv_audit20;
    @Bind(R.id.line)
    View line;
    @Bind(R.id.line1)
    View line1;
    @Bind(R.id.ed_aduithuo)
    EditText ed_aduithuo;
    @Bind(R.id.tv_aduitsure)
    TextView tv_aduitsure;

    /**
     * Starts at 0, meaning no choice yet. tv_audit15 sets it to 1 and tv_audit16 sets it to 2, and
     * submitting while it is 0 only shows a prompt.
     */
    private int checkMarkTag;//审核状态

    //网格布局，通过切换适配器的数据源来展开或折叠照片
    private static final int NUM_COLUMNS = 4;// 每行显示4个
    private static final int SHOWED_LINES = 1; // 默认行数
    /**
     * The adapter reads this field on every call. It points to itemGridList1 or itemGridList2
     * itself, not to a copy, so expand and collapse only swap this reference.
     */
    private List<SpecifiedPhotoBean.RowsBean> itemGridList;//要显示的数据源
    private List<SpecifiedPhotoBean.RowsBean> itemGridList1 = new ArrayList<>();//手动点击后的数据源
    private List<SpecifiedPhotoBean.RowsBean> itemGridList2 = new ArrayList<>();//手动点击前的数据源
    /**
     * Starts true because the grid first shows the short list when there are more than four
     * photos, so the first tap on re_audit5 expands.
     */
    private boolean mIsShrink = true;//当前是点击闭合状态
    /**
     * Created only when photoList has items, in the same branch that installs the re_audit5
     * listener, which is the only route to expand and collapse.
     */
    private BaseAdapter learnImgAdapter;
    /**
     * Read from the extras in initData. A null value blocks submission in onClick and shows the
     * "no signature" text instead of the image.
     */
    private String signPicUrl;
    private String dateStr1;
    private String dateStr;
    /**
     * Replaced on each submit and dismissed only in onSuccess or onError when who is 1.
     */
    private ProgressDialog mProgressDialog;
    /**
     * The record id from the extras, sent back with the decision.
     */
    private int sn;

    /**
     * The binder wires these four ids to this method, and the switch picks the action by the
     * clicked view's id.
     */
    @OnClick({R.id.img_audit_back,R.id.tv_aduitsure,R.id.tv_audit15,R.id.tv_audit16})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_audit_back:
                finish();
                break;
            case R.id.tv_aduitsure:
                // The signature check runs before the decision check, so even a chosen decision is
                // not sent while signPicUrl is null.
                if (signPicUrl==null){
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(SubEnterpriseAuditActivity.this);
                    builder.setMessage("需签名才能进行审核，请联系该从业人员签名");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                    return;
                }
                // Pass path: the reason argument is sent as an empty string.
                if (checkMarkTag==1){
                    LoginUserBean userInfo1 = UserManger.getUserInfo();
                    LoginUserBean.DataBean data = userInfo1.getData();
                    // If the stored user has no data, the method returns silently, with no dialog
                    // and no request.
                    if (data==null){
                        return;
                    }
                    String userId = data.getUserId();//登录用户id
                    mProgressDialog = new ProgressDialog(SubEnterpriseAuditActivity.this, ProgressDialog.THEME_HOLO_DARK);
                    mProgressDialog.setMessage("提交审核中...");
                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    // The dialog cannot be cancelled, so it blocks the screen until onSuccess or
                    // onError with who 1 dismisses it.
                    mProgressDialog.setCancelable(false);
                    mProgressDialog.show();
                    // Sends the record sn, user id, decision 1, an empty reason, this activity as
                    // callback and a final 1, the same value onSuccess and onError test for who.
                    new Login().getfindUnChUserAuditSure(sn,userId,1,"",SubEnterpriseAuditActivity.this,1);
                }else if (checkMarkTag==2){
                    // The reason is trimmed, so a reason made only of spaces counts as empty and
                    // is refused below.
                    String reasons = ed_aduithuo.getText().toString().trim();//不通过原因
                    if (reasons.equals("")){
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(SubEnterpriseAuditActivity.this);
                        builder.setMessage("请完善输入不通过原因");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                        return;
                    }
                    LoginUserBean userInfo1 = UserManger.getUserInfo();
                    LoginUserBean.DataBean data = userInfo1.getData();
                    if (data==null){
                        return;
                    }
                    String userId = data.getUserId();//登录用户id
                    mProgressDialog = new ProgressDialog(SubEnterpriseAuditActivity.this, ProgressDialog.THEME_HOLO_DARK);
                    mProgressDialog.setMessage("提交审核中...");
                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    mProgressDialog.setCancelable(false);
                    mProgressDialog.show();
                    // Reject path: same call as the pass path, but with decision 2 and the typed
                    // reason.
                    new Login().getfindUnChUserAuditSure(sn,userId,2,reasons,SubEnterpriseAuditActivity.this,1);
                }else {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(SubEnterpriseAuditActivity.this);
                    builder.setMessage("请提交审核时是否通过");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                    return;
                }
                break;
            case R.id.tv_audit15:
                // Choosing pass hides the reason box but keeps its text; the pass request never
                // sends that text.
                ed_aduithuo.setVisibility(View.GONE);
                // Swaps the two buttons' styles so the chosen one shows the filled background with
                // white text; tapping the same button again just reapplies the same state.
                tv_audit15.setBackgroundDrawable(getResources().getDrawable(R.drawable.takephotobtn));
                tv_audit15.setTextColor(Color.parseColor("#FFFFFF"));
                tv_audit16.setBackgroundDrawable(getResources().getDrawable(R.drawable.takephotobtnpresswhite));
                tv_audit16.setTextColor(Color.parseColor("#007eff"));
                checkMarkTag=1;//通过
                break;
            case R.id.tv_audit16:
                // Choosing reject shows the reason box, which the submit path then requires to be
                // non-empty.
                ed_aduithuo.setVisibility(View.VISIBLE);
                tv_audit16.setBackgroundDrawable(getResources().getDrawable(R.drawable.takephotobtn));
                tv_audit16.setTextColor(Color.parseColor("#FFFFFF"));
                tv_audit15.setBackgroundDrawable(getResources().getDrawable(R.drawable.takephotobtnpresswhite));
                tv_audit15.setTextColor(Color.parseColor("#007eff"));
                checkMarkTag=2;
                break;
        }
    }
    @Override
    public void requestData() {}
    @Override
    public int getLayoutId() {
        return R.layout.activity_sub_enterprise_audit;
    }
    @Override
    public void initData() {
        //状态栏变色
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        // initUi runs first, so the reason box's listeners are in place before any branch below
        // changes its visibility.
        initUi();
        //传递过来的审核数据  动态显示不同状态的数据
        Bundle extras = getIntent().getExtras();
        // The launcher must put photoList as a serializable ArrayList of RowsBean, or this cast
        // fails.
        ArrayList<SpecifiedPhotoBean.RowsBean> photoList = (ArrayList<SpecifiedPhotoBean.RowsBean>) extras.getSerializable("photoList");//照片
        String chName = extras.getString("chName");//初审角色
        String userName = extras.getString("userName");//从业人员姓名
        // Bundle.getInt returns 0 for a missing key, so sn, chNo, checkMark and spotCheckMark
        // default to 0. A missing checkMark therefore takes the unreviewed branch.
        sn = extras.getInt("sn");//初审记录id
        long updateDate = extras.getLong("updateDate");//提交初审时间
        long creationDate = extras.getLong("creationDate");//初审记录创建时间
        String photoUrl = extras.getString("photoUrl");//从业人员头像
        int chNo = extras.getInt("chNo");//初审过的学时
        int checkMark = extras.getInt("checkMark");//审核结果
        int spotCheckMark = extras.getInt("spotCheckMark");//抽查类型
        String checkUserName = extras.getString("checkUserName");//审核人员姓名
        String checkDesc = extras.getString("checkDesc");//审核意见
        // Stored in a field rather than a local because onClick checks it again at submit time.
        signPicUrl = extras.getString("signPicUrl");//签名照片
        // Three branches, for 0 unreviewed, 1 passed and 2 rejected; any other value leaves every
        // view as inflated. re_audit is made visible only in this branch, so the decision controls
        // appear only for unreviewed records.
        if (checkMark==0){//未审核  有一个布局
            img_audit1.setImageResource(R.mipmap.bj_03);
            line.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
            re_audit.setVisibility(View.VISIBLE);
            re_audit2.setVisibility(View.GONE);
            re_audit3.setVisibility(View.GONE);
            re_audit1.setVisibility(View.GONE);
            if (chName==null){//初审角色（对象）
                tv_audit1.setText("");
            }else {
                tv_audit1.setText(chName);
            }
            // updateDate wins when positive, creationDate is the fallback, and both at 0 or below
            // clear the text. The date is formatted as yyyy-MM-dd in the device's default time
            // zone.
            if (updateDate>0){//日期时间转换：
                Date d1 = new Date(updateDate);
                try {
                    dateStr = new SimpleDateFormat("yyyy-MM-dd").format(d1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                tv_audit3.setText(dateStr);
            }else if (creationDate>0){
                Date d = new Date(creationDate);
                try {
                    dateStr1 = new SimpleDateFormat("yyyy-MM-dd").format(d);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                tv_audit3.setText(dateStr1);
            }else {
                tv_audit3.setText("");
            }
            if (userName==null){//从业人员姓名
                tv_audit5.setText("");
            }else {
                tv_audit5.setText(userName);
            }
            if (photoUrl==null){//从业人员头像
                img_audit.setImageResource(R.mipmap.my_head);
            }else {
                // Picasso loads the avatar asynchronously and shows the no_data placeholder until
                // it arrives.
                Picasso.with(this).load(Uri.parse(photoUrl)).placeholder(R.mipmap.no_data).into(img_audit);
            }
            // A null list and an empty list both hide the grid and the toggle, and leave
            // learnImgAdapter null.
            if (photoList==null){
                gv_parent.setVisibility(View.GONE);//抽查照片，无
                re_audit5.setVisibility(View.GONE);//点击更多
            }else if (photoList.size()==0){
                gv_parent.setVisibility(View.GONE);//抽查照片，无
                re_audit5.setVisibility(View.GONE);//点击更多
            }else {
                gv_parent.setVisibility(View.VISIBLE);
                // In this branch all photos go into itemGridList1 before the size check, so it
                // always holds the full list.
                for (int s = 0; s < photoList.size(); s++) {
                    itemGridList1.add(photoList.get(s));//默认添加全部数据源
                }
                // Example: with 6 photos, itemGridList1 holds 6 and itemGridList2 holds photos 0
                // to 3, so the grid starts with 4 and the toggle is shown. With exactly 4 photos
                // the full list is used and there is no toggle.
                if (photoList.size()>4){
                    for (int i = 0; i < 4; i++) {
                        itemGridList2.add(photoList.get(i));//默认添加前4个数据
                    }
                    itemGridList=itemGridList2;//设置默认的listView
                    re_audit5.setVisibility(View.VISIBLE);//点击更多
                }else {
                    itemGridList=itemGridList1;
                    re_audit5.setVisibility(View.GONE);//点击更多
                }
                //自定义网格布局适配器
                learnImgAdapter = new BaseAdapter() {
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
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        // Recycled cells are reused; a new cell is inflated without a parent only
                        // when none is given.
                        if (convertView==null){
                            convertView = LayoutInflater.from(SubEnterpriseAuditActivity.this).inflate(R.layout.two_gridview_item,null);
                        }
                        ImageView img_ti_photo = (ImageView) convertView.findViewById(R.id.img_twomainitem);
                        // Each cell loads its item's url through Picasso, and the no_data
                        // placeholder stays until the load finishes.
                        String url = itemGridList.get(position).getUrl();
                        Picasso.with(SubEnterpriseAuditActivity.this)
                                .load(Uri.parse(url))
                                .placeholder(R.mipmap.no_data)
                                .into(img_ti_photo);
                        return convertView;
                    }
                };
                gv_parent.setAdapter(learnImgAdapter);//绑定适配器
                // After expand or collapse the height is computed again, because the grid's height
                // is set explicitly and would not grow or shrink by itself.
                re_audit5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mIsShrink) {
                            expand();
                        }else {
                            collapse();
                        }
                        setListViewHeightBasedOnChildren(gv_parent);
                    }
                });
                // Sets the first height from the starting list, for example one row for 4 shown
                // items.
                setListViewHeightBasedOnChildren(gv_parent);
            }
            // A chNo of 0, which is also the value for a missing key, shows blank text rather than
            // "0学时".
            if (chNo==0){
                tv_audit8.setText("");//学时
            }else {
                tv_audit8.setText(chNo+"学时");//学时
            }
            // A null signature shows the text placeholder tv_audit20 and hides the image;
            // otherwise the image is loaded and the text hidden.
            if (signPicUrl==null){
                tv_audit20.setVisibility(View.VISIBLE);//签名（无）
                img_audit2.setVisibility(View.GONE);
            }else {
                img_audit2.setVisibility(View.VISIBLE);
                tv_audit20.setVisibility(View.GONE);//签名（无）
                Picasso.with(this).load(Uri.parse(signPicUrl)).placeholder(R.mipmap.no_data).into(img_audit2);//签名照片
            }
        }else if (checkMark ==1){//审核通过  两个布局
            line.setVisibility(View.VISIBLE);//显示横线
            line1.setVisibility(View.VISIBLE);//显示底部横线
            img_audit1.setImageResource(R.mipmap.bj_09);
            re_audit.setVisibility(View.GONE);
            re_audit2.setVisibility(View.VISIBLE);
            re_audit3.setVisibility(View.GONE);
            re_audit1.setVisibility(View.VISIBLE);
            if (chName==null){//初审角色（对象）
                tv_audit1.setText("");
            }else {
                tv_audit1.setText(chName);
            }
            if (updateDate>0){//日期时间转换：
                Date d1 = new Date(updateDate);
                try {
                    dateStr = new SimpleDateFormat("yyyy-MM-dd").format(d1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                tv_audit3.setText(dateStr);
            }else if (creationDate>0){
                Date d = new Date(creationDate);
                try {
                    dateStr1 = new SimpleDateFormat("yyyy-MM-dd").format(d);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                tv_audit3.setText(dateStr1);
            }else {
                tv_audit3.setText("");
            }
            if (userName==null){//从业人员姓名
                tv_audit5.setText("");
            }else {
                tv_audit5.setText(userName);
            }
            if (photoUrl==null){//从业人员头像
                img_audit.setImageResource(R.mipmap.my_head);
            }else {
                Picasso.with(this).load(Uri.parse(photoUrl)).placeholder(R.mipmap.no_data).into(img_audit);
            }
            if (photoList==null){
                gv_parent.setVisibility(View.GONE);
                re_audit5.setVisibility(View.GONE);//点击更多
            }else if (photoList.size()==0){
                gv_parent.setVisibility(View.GONE);//抽查照片，无
                re_audit5.setVisibility(View.GONE);//点击更多
            }else {
                gv_parent.setVisibility(View.VISIBLE);
                // Here itemGridList1 is filled inside each size branch; the lists end up the same
                // as in the other two branches.
                if (photoList.size()>4){//大于四个就要折叠
                    for (int s = 0; s < photoList.size(); s++) {
                        itemGridList1.add(photoList.get(s));//默认添加全部数据源
                    }
                    for (int i = 0; i < 4; i++) {
                        itemGridList2.add(photoList.get(i));//默认添加前4个数据
                    }
                    itemGridList=itemGridList2;//设置默认的listView
                    re_audit5.setVisibility(View.VISIBLE);//点击更多
                }else {//小于等于四个就直接显示
                    for (int d = 0; d < photoList.size(); d++) {
                        itemGridList1.add(photoList.get(d));//默认添加全部数据源
                    }
                    itemGridList=itemGridList1;//设置默认的listView
                    re_audit5.setVisibility(View.GONE);//点击更多
                }
                learnImgAdapter = new BaseAdapter() {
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
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        if (convertView==null){
                            convertView = LayoutInflater.from(SubEnterpriseAuditActivity.this).inflate(R.layout.two_gridview_item,null);
                        }
                        ImageView img_ti_photo = (ImageView) convertView.findViewById(R.id.img_twomainitem);
                        String url = itemGridList.get(position).getUrl();
                        Picasso.with(SubEnterpriseAuditActivity.this)
                                .load(Uri.parse(url))
                                .placeholder(R.mipmap.no_data)
                                .into(img_ti_photo);
                        return convertView;
                    }
                };
                gv_parent.setAdapter(learnImgAdapter);//绑定适配器
                re_audit5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mIsShrink) {
                            expand();
                        }else {
                            collapse();
                        }
                        setListViewHeightBasedOnChildren(gv_parent);
                    }
                });
                setListViewHeightBasedOnChildren(gv_parent);
            }
            if (chNo==0){
                tv_audit8.setText("");//学时
            }else {
                tv_audit8.setText(chNo+"学时");//学时
            }
            if (signPicUrl==null){
                tv_audit20.setVisibility(View.VISIBLE);//签名（无）
                img_audit2.setVisibility(View.GONE);
            }else {
                img_audit2.setVisibility(View.VISIBLE);
                tv_audit20.setVisibility(View.GONE);//签名（无）
                Picasso.with(this).load(Uri.parse(signPicUrl)).placeholder(R.mipmap.no_data).into(img_audit2);//签名照片
            }
            // Only 0, 1 and 2 are mapped; any other spotCheckMark leaves tv_audit13 unchanged.
            if (spotCheckMark==0){
                tv_audit13.setText("未抽查");//抽查类型（类别）
            }else if (spotCheckMark==1){
                tv_audit13.setText("已抽查通过");//抽查类型（类别）
            }else if (spotCheckMark==2){
                tv_audit13.setText("已抽查未通过");//抽查类型（类别）
            }
            if (checkUserName==null){
                tv_audit11.setText("");//审核人员姓名
            }else {
                tv_audit11.setText(checkUserName);//审核人员姓名
            }
        }else if (checkMark==2){//审核不通过  三个布局
            line.setVisibility(View.VISIBLE);//显示横线
            line1.setVisibility(View.VISIBLE);//显示底部横线
            img_audit1.setImageResource(R.mipmap.bj_21);
            re_audit.setVisibility(View.GONE);
            re_audit2.setVisibility(View.VISIBLE);
            re_audit3.setVisibility(View.VISIBLE);
            re_audit1.setVisibility(View.VISIBLE);
            if (chName==null){//初审角色（对象）
                tv_audit1.setText("");
            }else {
                tv_audit1.setText(chName);
            }
            if (updateDate>0){//日期时间转换：
                Date d1 = new Date(updateDate);
                try {
                    dateStr = new SimpleDateFormat("yyyy-MM-dd").format(d1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                tv_audit3.setText(dateStr);
            }else if (creationDate>0){
                Date d = new Date(creationDate);
                try {
                    dateStr1 = new SimpleDateFormat("yyyy-MM-dd").format(d);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                tv_audit3.setText(dateStr1);
            }else {
                tv_audit3.setText("");
            }
            if (userName==null){//从业人员姓名
                tv_audit5.setText("");
            }else {
                tv_audit5.setText(userName);
            }
            if (photoUrl==null){//从业人员头像
                img_audit.setImageResource(R.mipmap.my_head);
            }else {
                Picasso.with(this).load(Uri.parse(photoUrl)).placeholder(R.mipmap.no_data).into(img_audit);
            }
            if (photoList==null){
                gv_parent.setVisibility(View.GONE);
                re_audit5.setVisibility(View.GONE);//点击更多
            }else if (photoList.size()==0){
                gv_parent.setVisibility(View.GONE);//抽查照片，无
                re_audit5.setVisibility(View.GONE);//点击更多
            }else {
                gv_parent.setVisibility(View.VISIBLE);//有值才显示
                for (int s = 0; s < photoList.size(); s++) {
                    itemGridList1.add(photoList.get(s));//默认添加全部数据源
                }
                if (photoList.size()>4){
                    for (int i = 0; i < 4; i++) {
                        itemGridList2.add(photoList.get(i));//默认添加前4个数据
                    }
                    itemGridList=itemGridList2;//设置默认的listView
                    re_audit5.setVisibility(View.VISIBLE);//点击更多
                }else {
                    itemGridList=itemGridList1;//设置为全部的数据源
                    re_audit5.setVisibility(View.GONE);//点击更多
                }
                learnImgAdapter = new BaseAdapter() {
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
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        if (convertView==null){
                            convertView = LayoutInflater.from(SubEnterpriseAuditActivity.this).inflate(R.layout.two_gridview_item,null);
                        }
                        ImageView img_ti_photo = (ImageView) convertView.findViewById(R.id.img_twomainitem);
                        String url = itemGridList.get(position).getUrl();
                        Picasso.with(SubEnterpriseAuditActivity.this)
                                .load(Uri.parse(url))
                                .placeholder(R.mipmap.no_data)
                                .into(img_ti_photo);
                        return convertView;
                    }
                };
                gv_parent.setAdapter(learnImgAdapter);//绑定适配器
                re_audit5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mIsShrink) {
                            expand();
                        }else {
                            collapse();
                        }
                        setListViewHeightBasedOnChildren(gv_parent);
                    }
                });
                setListViewHeightBasedOnChildren(gv_parent);
            }
            if (chNo==0){
                tv_audit8.setText("");//学时
            }else {
                tv_audit8.setText(chNo+"学时");//学时
            }
            if (signPicUrl==null){
                tv_audit20.setVisibility(View.VISIBLE);//签名（无）
                img_audit2.setVisibility(View.GONE);
            }else {
                img_audit2.setVisibility(View.VISIBLE);
                tv_audit20.setVisibility(View.GONE);//签名（无）
                Picasso.with(this).load(Uri.parse(signPicUrl)).placeholder(R.mipmap.no_data).into(img_audit2);//签名照片
            }
            if (spotCheckMark==0){
                tv_audit13.setText("未抽查");//抽查类型（类别）
            }else if (spotCheckMark==1){
                tv_audit13.setText("已抽查通过");//抽查类型（类别）
            }else if (spotCheckMark==2){
                tv_audit13.setText("已抽查未通过");//抽查类型（类别）
            }
            if (checkUserName==null){
                tv_audit11.setText("");//审核人员姓名
            }else {
                tv_audit11.setText(checkUserName);//审核人员姓名
            }
            // A missing checkDesc clears the text rather than leaving the layout's default.
            if (checkDesc==null){
                tv_audit18.setText("");//审核意见没有值
            }else {
                tv_audit18.setText(checkDesc);//审核意见
            }
        }
    }
    //初始化控件
    private void initUi() {
        //按下时显示光标
        ed_aduithuo.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) { //ACTION_DOWN：手指压下屏幕
                // Shows the cursor on the first press. Returning false lets the EditText still
                // handle the touch itself, for focus and the keyboard.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN){
                    ed_aduithuo.setCursorVisible(true);
                }
                return false;
            }
        });
        ed_aduithuo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only warns. The text is not cut, and each further change at 21 or more
                // characters shows the toast again.
                if (s.length() >= 21) {
                    showToast("输入时不能超过21个字");
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }
    @Override
    public void onSuccess(String result, Call call, Response response, int who) {
        // Tag 1 is the submit request from onClick: its dialog is dismissed and the screen closes.
        // super runs for every tag.
        if (who==1){//提交审核
            mProgressDialog.dismiss();
            showToast("审核成功");
            finish();
        }
        super.onSuccess(result, call, response, who);
    }
    //错误显示
    @Override
    public void onError(String result, Call call, Response response, int who) {
        // On a failed submit the dialog is dismissed and the screen stays open, so the user can
        // change the decision or reason and send again.
        if (who==1){//提交审核
            mProgressDialog.dismiss();
            // The message shown is the "msg" field read from the response body by AppJsonUtil.
            String msgstring = AppJsonUtil.getString(result, "msg");
            TiShiDialog.Builder builder = new TiShiDialog.Builder(SubEnterpriseAuditActivity.this);
            builder.setMessage(msgstring);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
        super.onError(result, call, response, who);
    }

    //扩展
    private void expand() {
        // Points the adapter at the full list; notifyDataSetChanged then redraws the grid, and the
        // caller resizes it.
        this.itemGridList=itemGridList1;
        learnImgAdapter.notifyDataSetChanged();
        img_down.setImageResource(R.mipmap.top1);
        mIsShrink = false;
    }
    //折叠
    private void collapse() {
        for (int i = 0; i < 8; i++) {
            this.itemGridList=itemGridList2;
        }
        // After the swap back to the first four items the grid is redrawn, the arrow icon is
        // reset, and mIsShrink goes true so the next tap expands.
        learnImgAdapter.notifyDataSetChanged();
        img_down.setImageResource(R.mipmap.down1);
        mIsShrink = true;
    }
    //动态设置gridview中高度
    protected void setListViewHeightBasedOnChildren(GridView gridView) {
        // Both guards return without changing the height, which covers a missing grid and a grid
        // whose adapter is not set.
        if (gridView == null) {
            return;
        }
        ListAdapter gridAdapter = gridView.getAdapter();
        if (gridAdapter == null) {
            return;
        }
        int rows;
        int count = gridAdapter.getCount();
        // Rows are rounded up for a partial last row, for example 5 items give ceil(5/4) = 2 and 4
        // items give 1. This assumes the grid shows NUM_COLUMNS items per row.
        rows = (int) Math.ceil(count / (double) NUM_COLUMNS);
        // Requires at least one item; this holds because the method is only called after a
        // non-empty photoList has set the adapter.
        View mchildView = gridAdapter.getView(0, null, gridView);
        // 以第一个子项的高度乘以行数
        mchildView.measure(0, 0);
        // measure(0, 0) measures the cell without limits. The total assumes every cell has the
        // first one's height and adds no spacing or padding, for example 2 rows of 100 px give
        // 200.
        int totalHeight = mchildView.getMeasuredHeight() * rows;
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        // getLayoutParams must already be set, which holds once the grid is part of the inflated
        // layout.
        params.height = totalHeight;
        gridView.setLayoutParams(params);
    }

}
