/*
 * Collects a user's ID number, qualification number, education, management office, sex and head
 * photo, then submits them to the server. State is shared through a private SharedPreferences file
 * named "ImprovingDataActivity": the spinner listeners and setup methods write education, tmo and
 * sextype, the photo steps write photoUrl, and onClick reads them all back when tv_imput is
 * pressed. requestData fills the fields and spinners and fetches the user with tag 2. onSuccess
 * and onError branch on the tag: 1 for the save and 2 for the user fetch. A photo goes from the
 * dialog through a permission check, gallery or camera, and the crop screen, then is uploaded and
 * followed by a fresh user fetch that shows the stored URL.
 */
package com.garsalix.drivertransportjs.thematic.learning;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.frame.util.AppJsonUtil;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.SubActivity.ClipImageActivity;
import com.garsalix.drivertransportjs.SubActivity.NewPhotoActivity;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.bean.ImprovingBean;
import com.garsalix.drivertransportjs.bean.ImprovingBeansecond;
import com.garsalix.drivertransportjs.bean.LoginUserBean;
import com.garsalix.drivertransportjs.bean.MineUseBean;
import com.garsalix.drivertransportjs.bean.SexBean;
import com.garsalix.drivertransportjs.bean.UpPhotoBean;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.CameraCanUseUtils;
import com.garsalix.drivertransportjs.utils.FileUtil;
import com.garsalix.drivertransportjs.utils.MessageEventPhoto;
import com.garsalix.drivertransportjs.utils.TakePhotoDialog;
import com.garsalix.drivertransportjs.utils.ToastUtil;
import com.garsalix.drivertransportjs.utils.UserManger;
import com.githang.statusbar.StatusBarCompat;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import static com.garsalix.drivertransportjs.utils.ToastUtil.showShortToast;

public class ImprovingDataActivity extends TwoBaseAty {
	/**
	 * These fields are assigned by the generated view binder, so they must stay non-private and
	 * are only usable after binding.
	 */
	@Bind(R.id.img_improveback)
	ImageView img_improveback;
	@Bind(R.id.fgt_circleview)
	ImageView fgt_circleview;
	@Bind(R.id.ed_id)
	EditText ed_id;
	@Bind(R.id.ed_id1)
	EditText ed_id1;
	@Bind(R.id.spinner_user)
	Spinner spinner_user;
	@Bind(R.id.spinner_user1)
	Spinner spinner_user1;
	@Bind(R.id.spinner_user2)
	Spinner spinner_user2;
	@Bind(R.id.tv_imput)
	TextView tv_imput;

	/**
	 * Backing lists for the three spinner adapters; the setup methods only append to them, so each
	 * list is filled once per requestData call.
	 */
	ArrayList<ImprovingBean> educationlist = new ArrayList<>();
	ArrayList<ImprovingBeansecond> tmolist = new ArrayList<>();
	ArrayList<SexBean> sexlist = new ArrayList<>();
	private Educationadapter educationadapter;
	private Tmoadapter tmoadapter;
	private Sexadapter sexadapter;
	/**
	 * Request codes for requestPermissions; onRequestPermissionsResult matches them to resume
	 * either the gallery action (103) or the camera action (104).
	 */
	private static final int READ_EXTERNAL_STORAGE_REQUEST_CODE = 103;

	/**
	 * 拍照的照片存储位置
	 */
	private File tempFile;
	private int type;
	/**
	 * 用来标识请求照相功能的activity
	 */
	private static final int REQUEST_CAPTURE = 100;
	/**
	 * 用来标识请求gallery的activity
	 */
	private static final int REQUEST_PICK = 101;
	/**
	 * 用来标识请求裁剪图片后的activity
	 */
	private static final int REQUEST_CROP_PHOTO = 102;
	private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 104;
	@Override
	@OnClick({R.id.img_improveback,R.id.fgt_circleview,R.id.tv_imput})
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_improveback:
			                                   finish();
			break;
		case R.id.fgt_circleview:
			// Comparing ConstantState objects tests whether the view still shows the default
			// my_head drawable. If it does, no photo exists yet and the source dialog opens;
			// otherwise the stored photoUrl is passed to NewPhotoActivity as "photoUrl1".
			if(fgt_circleview.getDrawable().getCurrent().getConstantState() ==    //判断图片是否为默认的
					getResources().getDrawable(R.mipmap.my_head).getConstantState()) {
				showTakePhotoPopupWindow();
			}else{
				SharedPreferences s = getSharedPreferences("ImprovingDataActivity", Context.MODE_PRIVATE);
				String photoUrl = s.getString("photoUrl", "");
				Bundle bundle = new Bundle();
				bundle.putString("photoUrl1",photoUrl);
				startActivity(NewPhotoActivity.class,bundle);
			}
			break;
		case R.id.tv_imput:
			// The submission checks run in order, and each failure shows a toast and returns: a
			// stored photo URL, a non-empty ID number that passes IsIDcard, a non-empty
			// qualification number, and a chosen office.
			SharedPreferences s = getSharedPreferences("ImprovingDataActivity", Context.MODE_PRIVATE);
			String photourl = s.getString("photoUrl","");
			if(photourl.equals("")){
				showToast("请您上传头像，方便课程学习时进行人脸识别");
			    return;
			}
			String id = ed_id.getText().toString().trim();
			if(id.equals("")){
		    	    showShortToast(this,"身份证不能为空");
			        return;
			}
			if(!IsIDcard(id)){
				showShortToast(this,"身份证无效");
		    	return;
			}
			String id1 = ed_id1.getText().toString().trim();
			if(id1.equals("")){
	    		showShortToast(this,"从业资格证不能为空");
		    	return;
			}
			    SharedPreferences education = getSharedPreferences("ImprovingDataActivity", Context.MODE_PRIVATE);
			    String educationname = education.getString("education", "");   //学历	
			    SharedPreferences tmo = getSharedPreferences("ImprovingDataActivity", Context.MODE_PRIVATE);
			    String tmoname = tmo.getString("tmo", "");                  //所在辖区运管所
				// The office listener stores num + "_" + name. The placeholder row has an empty
				// num, so picking it stores "_请点击选择所在辖区运管所", which is rejected here. A real choice
				// such as 江北区 is stored as "2001_江北区".
				if(tmoname.equals("_请点击选择所在辖区运管所")){
					showShortToast(this,"请点击选择所在辖区运管所");
					return;
				}
			    SharedPreferences sextype = getSharedPreferences("ImprovingDataActivity", Context.MODE_PRIVATE);
			    String sexmstype = sextype.getString("sextype", "");   //性别
				LoginUserBean userInfo = UserManger.getUserInfo();
				String userId = userInfo.getData().getUserId();
				// Tag 1 marks this call as the save. onSuccess dismisses this loading dialog and
				// closes the screen; onError dismisses it and shows the server's msg.
				showLoadingDialog("");
				new Login().getupdateUser(userId,id,id1,sexmstype,educationname,tmoname,this,1);
			break;
		default:
			break;
		}
	}
	/**
	 * Builds the photo source dialog. Picking from the gallery needs READ_EXTERNAL_STORAGE and
	 * taking a photo needs WRITE_EXTERNAL_STORAGE; a missing permission is requested, and the
	 * action resumes in onRequestPermissionsResult if it is granted.
	 */
	private void showTakePhotoPopupWindow() {
		TakePhotoDialog.Builder builder = new TakePhotoDialog.Builder(this);
		builder.setTitle("为方便后台管理员审核您的继续教育");
		builder.setMessage("请上传您的个人照片");
		builder.setPositiveButton("从手机中选择照片", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (ContextCompat.checkSelfPermission(ImprovingDataActivity.this,
						Manifest.permission.READ_EXTERNAL_STORAGE)
						!= PackageManager.PERMISSION_GRANTED) {
					ActivityCompat.requestPermissions(ImprovingDataActivity.this,
							new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
							READ_EXTERNAL_STORAGE_REQUEST_CODE);
				} else {
					gotoPhoto();
				}
				dialog.dismiss();
			}
		});
		builder.setPositiveButton1("拍摄照片", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {

				if (ContextCompat.checkSelfPermission(ImprovingDataActivity.this,
						Manifest.permission.WRITE_EXTERNAL_STORAGE)
						!= PackageManager.PERMISSION_GRANTED) {
					ActivityCompat.requestPermissions(ImprovingDataActivity.this,
							new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
							WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
				} else if (!CameraCanUseUtils.isCameraCanUse()) {
					// This return skips dialog.dismiss, so the dialog stays open behind the toast
					// that asks the user to allow the camera in settings.
					ToastUtil.showShortToast(ImprovingDataActivity.this, "请到手机设置界面里找驾运宝允许开启照相");
					return;
				} else {
					gotoCamera();
				}
				dialog.dismiss();
			}
		});

		// Skip only closes the dialog; the image stays at the default, so the next click on it
		// opens the dialog again.
		builder.setNegativeButton("跳过", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.create().show();
	}

	@Override
	public void onSuccess(String body, Call call, Response response, int type) {
		    // Tag 1 is the profile save: setResult(1) tells the calling screen the data was saved,
		    // then the screen finishes.
		    if (type == 1) {
				dismissLoadingDialog();
				showToast("保存成功");
				setResult(1,new Intent());
				finish();
			} else if(type == 2) {
				MineUseBean mineUseBean = JSON.parseObject(body, MineUseBean.class);
				MineUseBean.DataBean data = mineUseBean.getData();
				String url = data.getPhotoUrl();
				SharedPreferences currentTimeMillis = getSharedPreferences("ImprovingDataActivity", Context.MODE_PRIVATE);
				SharedPreferences.Editor edit = currentTimeMillis.edit();
				if(url==null){
					fgt_circleview.setImageResource(R.mipmap.my_head);
					edit.putString("photoUrl","");
					edit.commit();
				}else{
					Picasso.with(ImprovingDataActivity.this).load(Uri.parse(url)).placeholder(R.mipmap.my_head).into(fgt_circleview);
					edit.putString("photoUrl",url);
					edit.commit();
				}
		    }
		// super runs after this class's own handling for every tag.
		super.onSuccess(body, call, response, type);
	}

	@Override
	public void onError(String body, Call call, Response response , int type) {
		    // Only save failures are shown; a failed user fetch leaves the image and the stored
		    // URL unchanged.
		    if(type==1){
		        String msg = AppJsonUtil.getString(body, "msg");
			    dismissLoadingDialog();
		        showToast(msg);
	        }
		super.onError(body, call, response, type);
	}


	@Override
	public void initData() {
		// Subscribes to MessageEventPhoto; the matching unregister call is in onDestroy.
		EventBus.getDefault().register(this);
		StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
		// The cursor is turned on when the field is pressed. Returning false lets the EditText
		// still handle the touch itself.
		ed_id.setOnTouchListener(new View.OnTouchListener() {
			@SuppressLint("ClickableViewAccessibility") @Override
			public boolean onTouch(View v, MotionEvent motionEvent) {
				int action = motionEvent.getAction();
				if(action == MotionEvent.ACTION_DOWN){
					ed_id.setCursorVisible(true);
				}
				return false;
			}
		});
		ed_id1.setOnTouchListener(new View.OnTouchListener() {
			@SuppressLint("ClickableViewAccessibility") @Override
			public boolean onTouch(View v, MotionEvent motionEvent) {
				int action = motionEvent.getAction();
				if(action == MotionEvent.ACTION_DOWN){
					ed_id1.setCursorVisible(true);
				}
				return false;
			}
		});
		//给控件注册内容变化监听
		ed_id.addTextChangedListener(new TextWatcher() {

			//当控件的内容改变的时候调用
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

				// Every change to ed_id is copied into ed_id1, so typing the ID number also fills
				// the qualification number. The user can change ed_id1 afterwards, until ed_id is
				// edited again.
				ed_id1.setText(s.toString());

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		// Each spinner listener writes the chosen item to the preferences file at once, so onClick
		// reads the current choice without querying the spinners.
		spinner_user.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				ImprovingBean item = educationadapter.getItem(position);
				String educationname = item.getEducation();
				SharedPreferences aDefault = getSharedPreferences("ImprovingDataActivity", Context.MODE_PRIVATE);
				SharedPreferences.Editor edit = aDefault.edit();
				edit.putString("education",educationname);
				edit.commit();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		spinner_user1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				ImprovingBeansecond item = tmoadapter.getItem(position);
				String tmoname = item.getTmo();
				String num = item.getNum();
				SharedPreferences aDefault = getSharedPreferences("ImprovingDataActivity", Context.MODE_PRIVATE);
				SharedPreferences.Editor edit = aDefault.edit();
				edit.putString("tmo",num+"_"+tmoname);
				edit.commit();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		spinner_user2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				SexBean item = sexadapter.getItem(position);
				String sex = item.getSex();
				// Only the code (M or F) is stored, not the displayed label.
				String sextype = item.getSexType();
				SharedPreferences aDefault = getSharedPreferences("ImprovingDataActivity", Context.MODE_PRIVATE);
				SharedPreferences.Editor edit = aDefault.edit();
				edit.putString("sextype",sextype);
				edit.commit();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

	}
	/**
	 * Checks format only and accepts two layouts. The 18-character form is a non-zero digit, 5
	 * digits, a 4-digit year starting 18, 19, 2 or 3, month 01–12, a day, 3 digits and a final
	 * digit or X/x. The 15-character form is 6 digits, a 2-digit year, month, day, 2 digits and
	 * the final character. For example, 6 digits + "1990" + "03" + "07" + "123" + "X" gives 18
	 * characters and matches.
	 */
	public boolean IsIDcard(String IDcard) {
		               //简单身份识别
					if (match("(^[1-9]\\d{5}(18|19|([23]\\d))\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$)|(^[1-9]\\d{5}\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{2}[0-9Xx]$)", IDcard)) {
						return true;
			}
				return false;
    }
	/**
	 * matches() tests the whole input, not a substring, and the pattern is compiled again on every
	 * call.
	 */
	private boolean match(String regex, String str) {
		Pattern pattern = Pattern.compile(regex);
		Matcher matcher = pattern.matcher(str);
		return matcher.matches();
	}
	@Override
	public void requestData() {
		// The caller must supply extras that hold an "idcNo" string. An empty value clears both
		// fields; any other value fills both.
		Bundle bundle = getIntent().getExtras();
		String idno = bundle.getString("idcNo");
		if(idno.equals("")){
			ed_id.setText("");
			ed_id1.setText("");
		}else {
			ed_id.setText(idno);
			ed_id1.setText(idno);
		}
		// These setup methods also write default preference values (education 高中, sextype M),
		// which onClick reads if the user never touches those spinners.
		Educationadapter();
		TransportManagementOfficedapter();
		Sexadapter();
		LoginUserBean userInfo = UserManger.getUserInfo();
		String userId = userInfo.getData().getUserId();
		Login login = new Login();
		// Tag 2 sends the reply to the photo branch of onSuccess.
		login.getUser(userId,this,2);
	}

	private void Sexadapter() {
		sexlist.add(new SexBean("M","男"));
		sexlist.add(new SexBean("F","女"));
		sexadapter = new Sexadapter(this,sexlist);
		spinner_user2.setAdapter(sexadapter);
		// The first row, 男, is selected and its code M is written directly, so the stored value
		// matches the visible default.
		spinner_user2.setSelection(0, true);
		SharedPreferences aDefault = getSharedPreferences("ImprovingDataActivity", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = aDefault.edit();
		edit.putString("sextype","M");
		edit.commit();
	}
	private void TransportManagementOfficedapter() {
		// Row 0 is a placeholder with an empty code (see onClick for how it is caught). Codes run
		// from 2001 to 2040, then 高新区 is 2042 before 其他 2041, so list order and code order differ
		// at the end.
		tmolist.add(new ImprovingBeansecond("请点击选择所在辖区运管所",""));
		tmolist.add(new ImprovingBeansecond("江北区","2001"));
		tmolist.add(new ImprovingBeansecond("南岸区","2002"));
		tmolist.add(new ImprovingBeansecond("渝中区","2003"));
		tmolist.add(new ImprovingBeansecond("大渡口区","2004"));
		tmolist.add(new ImprovingBeansecond("沙坪坝区","2005"));
		tmolist.add(new ImprovingBeansecond("九龙坡区","2006"));
		tmolist.add(new ImprovingBeansecond("北碚区","2007"));
		tmolist.add(new ImprovingBeansecond("渝北区","2008"));
		tmolist.add(new ImprovingBeansecond("巴南区","2009"));
		tmolist.add(new ImprovingBeansecond("黔江区","2010"));
		tmolist.add(new ImprovingBeansecond("涪陵区","2011"));
		tmolist.add(new ImprovingBeansecond("万州区","2012"));
		tmolist.add(new ImprovingBeansecond("长寿区","2013"));
		tmolist.add(new ImprovingBeansecond("江津区","2014"));
		tmolist.add(new ImprovingBeansecond("合川区","2015"));
		tmolist.add(new ImprovingBeansecond("永川区","2016"));
		tmolist.add(new ImprovingBeansecond("南川区","2017"));
		tmolist.add(new ImprovingBeansecond("綦江区","2018"));
		tmolist.add(new ImprovingBeansecond("大足区","2019"));
		tmolist.add(new ImprovingBeansecond("万盛区","2020"));
		tmolist.add(new ImprovingBeansecond("北部新区","2021"));
		tmolist.add(new ImprovingBeansecond("潼南区","2022"));
		tmolist.add(new ImprovingBeansecond("铜梁区","2023"));
		tmolist.add(new ImprovingBeansecond("荣昌区","2024"));
		tmolist.add(new ImprovingBeansecond("璧山区","2025"));
		tmolist.add(new ImprovingBeansecond("梁平区","2026"));
		tmolist.add(new ImprovingBeansecond("城口县","2027"));
		tmolist.add(new ImprovingBeansecond("丰都县","2028"));
		tmolist.add(new ImprovingBeansecond("垫江县","2029"));
		tmolist.add(new ImprovingBeansecond("武隆县","2030"));
		tmolist.add(new ImprovingBeansecond("忠县","2031"));
		tmolist.add(new ImprovingBeansecond("开州区","2032"));
		tmolist.add(new ImprovingBeansecond("云阳县","2033"));
		tmolist.add(new ImprovingBeansecond("奉节县","2034"));
		tmolist.add(new ImprovingBeansecond("巫山县","2035"));
		tmolist.add(new ImprovingBeansecond("巫溪县","2036"));
		tmolist.add(new ImprovingBeansecond("石柱县","2037"));
		tmolist.add(new ImprovingBeansecond("秀山县","2038"));
		tmolist.add(new ImprovingBeansecond("酉阳县","2039"));
		tmolist.add(new ImprovingBeansecond("彭水县","2040"));
		tmolist.add(new ImprovingBeansecond("高新区","2042"));
		tmolist.add(new ImprovingBeansecond("其他","2041"));
		tmoadapter = new Tmoadapter(this,tmolist);
		spinner_user1.setAdapter(tmoadapter);
		// Unlike the other two setup methods, this one writes no preference, so "tmo" holds only
		// what the item listener stores.
		spinner_user1.setSelection(0, true);
	}

	private void Educationadapter() {
		educationlist.add(new ImprovingBean("小学"));
		educationlist.add(new ImprovingBean("初中"));
		educationlist.add(new ImprovingBean("职高"));
		educationlist.add(new ImprovingBean("高中"));
		educationlist.add(new ImprovingBean("高技"));
		educationlist.add(new ImprovingBean("技校"));
		educationlist.add(new ImprovingBean("中专"));
		educationlist.add(new ImprovingBean("高职"));
		educationlist.add(new ImprovingBean("大专"));
		educationlist.add(new ImprovingBean("本科"));
		educationlist.add(new ImprovingBean("硕士"));
		educationlist.add(new ImprovingBean("博士"));
		educationadapter = new Educationadapter(this,educationlist);
		spinner_user.setAdapter(educationadapter);
		                  //默认选择高中
		spinner_user.setSelection(3, true);
		SharedPreferences aDefault = getSharedPreferences("ImprovingDataActivity", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = aDefault.edit();
		// Index 3 of educationlist is 高中 (小学, 初中, 职高, 高中), so this stored default matches the
		// selected row. Changing the list order or the index means changing this string as well.
		edit.putString("education","高中");
		edit.commit();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		// Clearing the file discards photoUrl and all choices, so a new instance starts from the
		// defaults written in requestData and from the photo URL returned by its own user fetch.
		SharedPreferences aDefault = getSharedPreferences("ImprovingDataActivity", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = aDefault.edit();
		edit.clear();
		edit.commit();
	}
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(MessageEventPhoto event) {
		String photourl = event.getPhotourl();
		SharedPreferences s = getSharedPreferences("ImprovingDataActivity", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = s.edit();
		edit.putString("photoUrl",photourl);
		edit.commit();
		Picasso.with(this).load(Uri.parse(photourl)).placeholder(R.mipmap.my_head).into(fgt_circleview);
		usedata();
	}
	/**
	 * 打开图库
	 */
	private void gotoPhoto() {
		Log.d("evan", "*****************打开图库********************");
		// 跳转到图库

		Intent photoPickerIntent = new Intent(Intent.ACTION_PICK,
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		// The chooser's result comes back under REQUEST_PICK, with the picked image's URI in the
		// returned intent.
		startActivityForResult(Intent.createChooser(photoPickerIntent, "请选择图片"),
				REQUEST_PICK);
	}

	/**
	 * 打开相机
	 */
	private void gotoCamera() {
		Log.d("evan", "*****************打开相机********************");
		// The photo is written to a timestamped .jpg in an image folder on external storage.
		// tempFile keeps that path because the capture result is read from this file, not from the
		// returned intent.
		String dirFileName = Environment.getExternalStorageDirectory().getPath()
				+ "/image/";
		String cascadPath = FileUtil.checkDirPath(dirFileName);  //获取指定的文件夹的路径
		// 用于保存调用相机拍照后所生成的文件
		tempFile = new File(cascadPath,
				java.lang.System.currentTimeMillis() + ".jpg");
		// 跳转到调用系统相机
		Intent takePictureIntent = new Intent(
				MediaStore.ACTION_IMAGE_CAPTURE);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {   //如果在Android7.0以上,使用FileProvider获取Uri
			takePictureIntent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
			Uri contentUri = FileProvider.getUriForFile(this, "com.garsalix.drivertransportjs.fileProvider", tempFile);
			takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
		} else {    //否则使用Uri.fromFile(file)方法获取Uri
			takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
		}
		startActivityForResult(takePictureIntent, REQUEST_CAPTURE);

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saving the path means tempFile is still set when REQUEST_CAPTURE returns, even if the
		// activity was recreated while the camera was in front.
		if (tempFile != null) {
			outState.putString("tempFile", tempFile.getPath());
		}
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		String path = savedInstanceState.getString("tempFile");
		if (path != null) {
			tempFile = new File(path);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		switch (requestCode) {
		case REQUEST_PICK:
			// 从相册选取图片后跳转裁剪
			if (resultCode == Activity.RESULT_OK) {
				// The picked image's URI goes straight to the crop screen; a cancelled pick does
				// nothing.
				gotoClipActivity(data.getData());
			}
			break;
		case REQUEST_CAPTURE:
			// 用户点击了从照相机获取
			if (resultCode == Activity.RESULT_OK) {
				// The camera wrote to tempFile, so that file's URI is what gets cropped.
				gotoClipActivity(Uri.fromFile(tempFile));
			}
			break;
		case REQUEST_CROP_PHOTO:
			// 剪切图片返回
			if (resultCode == Activity.RESULT_OK) {
				// The crop screen returns the cropped image's URI. It is turned into a file path,
				// shown at once and then uploaded with the current user id; a null user data
				// object stops before the upload and leaves only the local preview.
				Uri uri = data.getData();

				if (uri == null) {
					return;
				}

				String cropImagePath = FileUtil.getRealFilePathFromUri(this, uri);
				Bitmap bitMap = BitmapFactory.decodeFile(cropImagePath);
				fgt_circleview.setImageBitmap(bitMap);
				File file = new File(cropImagePath);
				LoginUserBean userInfo = UserManger.getUserInfo();
				LoginUserBean.DataBean data1 = userInfo.getData();
				if(data1==null){
					return;
				}
				String userId = data1.getUserId();
				uploadImg(file,userId,bitMap);
			}
			break;
		default:
			break;
		}

	}

	/**
	 * Posts the photo as a multipart form with a headPhoto part (the JPEG file) and a userId part;
	 * when file is null neither part is added. The callback runs on an OkHttp background thread,
	 * so the URL is stored there and usedata is posted to the UI thread.
	 */
	private void uploadImg(File file,String userId,Bitmap bitmap) {
		MultipartBody.Builder requestBody = new MultipartBody.Builder()
				.setType(MultipartBody.FORM);
		if (file != null) {
			// 给Builder添加上传的文件
			requestBody.addFormDataPart("headPhoto", file.getName(), RequestBody.create(MEDIA_TYPE_JPEG, file));  // 添加图片数据
			requestBody.addFormDataPart("userId",userId);

		}
		MultipartBody body = requestBody.build();
		Request request = new Request.Builder()
				.url("http://api.example:8000/wx/uploadOfHeadPhoto")
				.post(body)
				.build();
		client.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, final IOException e) {
				Log.e("上传失败",String.valueOf(e.getLocalizedMessage()));
			}
			@Override
			public void onResponse(Call call, Response response) throws IOException {
				// The body is read before the success check so a failure can log the server's
				// text, and a response body can only be read once.
				final String text = response.body().string();
				if (!response.isSuccessful()) {
					Log.e("上传失败", text);
					return;
				}
				Log.e("上传成功", text);
				UpPhotoBean upPhotoBean = JSON.parseObject(text, UpPhotoBean.class);
				if (upPhotoBean == null) {
					return;
				}
				// The data field of the upload reply carries the new photo URL, which is stored
				// here ahead of the user fetch.
				String photoUrl = upPhotoBean.getData();
				SharedPreferences s = getSharedPreferences("ImprovingDataActivity", Context.MODE_PRIVATE);
				SharedPreferences.Editor edit = s.edit();
				edit.putString("photoUrl",photoUrl);
				edit.commit();
				Log.e("上传图片",String.valueOf(photoUrl));
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						usedata();
					}
				});
			}
		});
	}

	/**
	 * Re-fetches the user with tag 2, so onSuccess puts the server's current photo URL into the
	 * view and into the preferences.
	 */
	private void usedata() {
		LoginUserBean userInfo = UserManger.getUserInfo();
		String userId = userInfo.getData().getUserId();
		Login login = new Login();
		login.getUser(userId,this,2);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Only the first result is checked because each request asks for a single permission. A
		// denial does nothing, and since the dialog was already dismissed, the user has to start
		// again from the image.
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

	/**
	 * 打开截图界面
	 */
	public void gotoClipActivity(Uri uri) {
		if (uri == null) {
			return;
		}
		Intent intent = new Intent();
		intent.setClass(this, ClipImageActivity.class);
		// The crop result comes back under REQUEST_CROP_PHOTO, where it is shown and uploaded.
		intent.putExtra("type", type);
		intent.setData(uri);
		startActivityForResult(intent, REQUEST_CROP_PHOTO);
	}
	/**
	 * A single client is shared by every upload from this activity.
	 */
	private final OkHttpClient client = new OkHttpClient();
	private static final MediaType MEDIA_TYPE_JPEG = MediaType.parse("image/jpeg");

	@Override
	public int getLayoutId() {
		return R.layout.activity_improving_data;
	}
	/**
	 * Shows each education item as a centred text row from improve_item_layout. getItem returns
	 * the bean type, so the spinner listener can read getEducation directly.
	 */
	public class Educationadapter extends BaseAdapter {
		private Context ctx;
		private LayoutInflater layoutInflater;
		private ArrayList<ImprovingBean> dataList;

		public Educationadapter(Context ctx, ArrayList<ImprovingBean> dataList) {
			super();
			this.ctx = ctx;
			this.layoutInflater = LayoutInflater.from(ctx);
			this.dataList = dataList;
		}

		@Override
		public int getCount() {
			return dataList.size();
		}

		@Override
		public ImprovingBean getItem(int position) {
			return dataList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// A new row's ViewHolder stores itself as the view's tag, so the getTag call that
			// follows works for both new and recycled rows.
			if (convertView == null) {
				convertView = View.inflate(ctx, R.layout.improve_item_layout, null);
				holder = new ViewHolder(convertView);
			}
			holder = (ViewHolder) convertView.getTag();
			ImprovingBean ImprovingBean = getItem(position);
			holder.tv_improve.setText(ImprovingBean.getEducation());
			holder.tv_improve.setGravity(Gravity.CENTER);
			return convertView;
		}

		class ViewHolder {
			TextView tv_improve;

			public ViewHolder(View view) {
				tv_improve = (TextView) view.findViewById(R.id.tv_improve);
				view.setTag(this);
			}
		}
	}
	/**
	 * Same row layout as the education adapter, but shows the office name. The listener reads the
	 * office code through getItem.
	 */
	public class Tmoadapter extends BaseAdapter {
		private Context ctx;
		private LayoutInflater layoutInflater;
		private ArrayList<ImprovingBeansecond> dataList;

		public Tmoadapter(Context ctx, ArrayList<ImprovingBeansecond> dataList) {
			super();
			this.ctx = ctx;
			this.layoutInflater = LayoutInflater.from(ctx);
			this.dataList = dataList;
		}

		@Override
		public int getCount() {
			return dataList.size();
		}

		@Override
		public ImprovingBeansecond getItem(int position) {
			return dataList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				convertView = View.inflate(ctx, R.layout.improve_item_layout, null);
				holder = new ViewHolder(convertView);
			}
			holder = (ViewHolder) convertView.getTag();
			ImprovingBeansecond ImprovingBean = getItem(position);
			holder.tv_improve.setText(ImprovingBean.getTmo());
			holder.tv_improve.setGravity(Gravity.CENTER);
			return convertView;
		}

		class ViewHolder {
			TextView tv_improve;

			public ViewHolder(View view) {
				tv_improve = (TextView) view.findViewById(R.id.tv_improve);
				view.setTag(this);
			}
		}
	}

	/**
	 * Shows the label 男 or 女, while the listener stores the matching code M or F.
	 */
	public class Sexadapter extends BaseAdapter {
		private Context ctx;
		private LayoutInflater layoutInflater;
		private ArrayList<SexBean> dataList;

		public Sexadapter(Context ctx, ArrayList<SexBean> dataList) {
			super();
			this.ctx = ctx;
			this.layoutInflater = LayoutInflater.from(ctx);
			this.dataList = dataList;
		}

		@Override
		public int getCount() {
			return dataList.size();
		}

		@Override
		public SexBean getItem(int position) {
			return dataList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				convertView = View.inflate(ctx, R.layout.improve_item_layout, null);
				holder = new ViewHolder(convertView);
			}
			holder = (ViewHolder) convertView.getTag();
			SexBean sexBean = getItem(position);
			holder.tv_improve.setText(sexBean.getSex());
			holder.tv_improve.setGravity(Gravity.CENTER);
			return convertView;
		}

		class ViewHolder {
			TextView tv_improve;

			public ViewHolder(View view) {
				tv_improve = (TextView) view.findViewById(R.id.tv_improve);
				view.setTag(this);
			}
		}
	}
}
