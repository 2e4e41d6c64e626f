/*
 * Lets the user add a vehicle owner for the orgId passed in the launching intent. Confirm checks
 * name and phone, plus the ID number when one is typed, then sends request id 1 with the plate
 * colour. The spinner keeps that colour under "colorer" in the private SharedPreferences file
 * "AddNewOwnerActivity", which initData seeds and onDestroy clears. onSuccess and onError branch
 * on the request id. An id 1 error with code 1016 offers to bring in the existing record; a yes
 * sends request id 2 through initintroduceOwners with that error's data string.
 */
package com.garsalix.drivertransportjs.business.management;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.android.frame.util.AppJsonUtil;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.bean.CheckPractitionBean;
import com.garsalix.drivertransportjs.bean.ColorBean;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.TiShiDialog;
import com.garsalix.drivertransportjs.utils.Utils;
import com.githang.statusbar.StatusBarCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Response;

public class AddNewOwnerActivity extends TwoBaseAty {
    @Bind(R.id.img_addownerback)
    ImageView img_addownerback;
    @Bind(R.id.ed_practitioners)
    EditText ed_practitioners;
    @Bind(R.id.ed_practitioners1)
    EditText ed_practitioners1;
    @Bind(R.id.ed_practitioners2)
    EditText ed_practitioners2;
    @Bind(R.id.ed_practitioners3)
    EditText ed_practitioners3;
    @Bind(R.id.sp_practitioners)
    Spinner sp_practitioners;
    @Bind(R.id.tv_sure)
    TextView tv_sure;
    private String orgId;
    private ColorerApt colorerApt;
    ArrayList<ColorBean> colorlist = new ArrayList<>();

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        // Requires extras on the launching intent: with none, getExtras() is null and this line
        // throws, and a missing "orgId" key leaves orgId null for both requests.
        orgId = getIntent().getExtras().getString("orgId");

        //点击输入框时显示光标
        AddNewOwnerActivity.this.ed_practitioners.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        AddNewOwnerActivity.this.ed_practitioners.setCursorVisible(true);// 再次点击显示光标
                        break;
                }
                return false;
            }
        });
        AddNewOwnerActivity.this.ed_practitioners1.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        AddNewOwnerActivity.this.ed_practitioners1.setCursorVisible(true);// 再次点击显示光标
                        break;
                }
                return false;
            }
        });
        AddNewOwnerActivity.this.ed_practitioners2.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        AddNewOwnerActivity.this.ed_practitioners2.setCursorVisible(true);// 再次点击显示光标
                        break;
                }
                return false;
            }
        });
        AddNewOwnerActivity.this.ed_practitioners3.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        AddNewOwnerActivity.this.ed_practitioners3.setCursorVisible(true);// 再次点击显示光标
                        break;
                }
                return false;
            }
        });
        // Cleared first so a second initData call does not duplicate entries. List order fixes the
        // spinner positions, and position 0 must stay the colour written as the default below.
        colorlist.clear();
        colorlist.add(new ColorBean("黄色"));
        colorlist.add(new ColorBean("蓝色"));
        colorlist.add(new ColorBean("白色"));
        colorlist.add(new ColorBean("黑色"));
        colorlist.add(new ColorBean("绿色"));
        colorerApt = new ColorerApt(this, colorlist, R.layout.bussness_item_layout);
        sp_practitioners.setAdapter(colorerApt);

        // Seeds the stored colour to match setSelection(0), so a submit without touching the
        // spinner still sends a colour. commit writes synchronously, so the value exists before
        // any click reads it.
        SharedPreferences myPreference = getSharedPreferences("AddNewOwnerActivity", MODE_PRIVATE);
        SharedPreferences.Editor myEditor = myPreference.edit();
        myEditor.putString("colorer", "黄色");
        myEditor.commit();

        sp_practitioners.setSelection(0, true);
        sp_practitioners.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View v, int arg2, long arg3) {
                // arg2 is the chosen position; the adapter item there is a ColorBean, and its text
                // becomes the stored colour that onClick and initintroduceOwners read back.
                String ability = ((ColorBean) colorerApt.getItem(arg2)).getColorer();
                SharedPreferences myPreference = getSharedPreferences("AddNewOwnerActivity", MODE_PRIVATE);
                SharedPreferences.Editor myEditor = myPreference.edit();
                myEditor.putString("colorer", ability);// 存储获得的下拉框的值
                myEditor.commit();
            }
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        // Filters run in array order on each edit: the character check first rejects the whole
        // insert or lets it through, then LengthFilter cuts what would push the total past 18.
        ed_practitioners.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(18)});//用户姓名只能输入汉字，最多18个字
        // Places the cursor after any existing text.
        ed_practitioners.setSelection(this.ed_practitioners.getText().length());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_owner;
    }

    @Override
    public void requestData() {

    }

    /**
     * Looks only at the inserted chars between start and end. Pasting two Chinese characters
     * followed by 'a' returns "" and inserts nothing, not just dropping the 'a'. A deletion has
     * start == end, skips the loop and returns null, so deletions always pass.
     */
    InputFilter filter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            for (int i = start; i < end; i++) {
                if (!Utils.isChinese(source.charAt(i))) {
                    return "";// 含有非汉字时拒绝本次输入
                }
            }
            return null;// 为null则接受本次输入
        }
    };

    @OnClick({R.id.img_addownerback,R.id.tv_sure})
    @Override
    public void onClick(View v) {
        // Checks run in order, and the first failure shows a toast and returns without a request:
        // empty name, then empty phone, then an ID number that is present but fails
        // Utils.IsIDcard. Phone and plate get no format check here.
        switch (v.getId()) {
            case R.id.img_addownerback:
                finish();
                break;
            case R.id.tv_sure:
                String people = ed_practitioners.getText().toString().trim();
                // Values are trimmed first, so input of only spaces counts as empty.
                if (people.equals("")) {
                    showToast("请输入用户姓名");
                    return;
                }
                String phone = ed_practitioners1.getText().toString().trim();
                if (phone.equals("")) {
                    showToast("请输入手机号");
                    return;
                }
                String idNumber = ed_practitioners2.getText().toString().trim();
                if (!idNumber.equals("")) {
                    if (!Utils.IsIDcard(idNumber)) {
                        showToast("身份证无效");
                        return;
                    }
                }
                String carNumber = ed_practitioners3.getText().toString().trim();

                SharedPreferences prefs = getSharedPreferences("AddNewOwnerActivity", MODE_PRIVATE);
                // Reads the colour that initData or the spinner listener last committed; the ""
                // default applies only if the file has no entry.
                String colorer = prefs.getString("colorer", "");//获取选中的车牌颜色,找不到则返回空

                // The dialog stays up until the id 1 branch of onSuccess or onError dismisses it.
                showLoadingDialog("");
                // Request id 1 routes the reply to the id == 1 branches below.
                // A random password, known to nobody: the owner logs in by SMS code.
                new Login().getAddnewOwner(UUID.randomUUID().toString(), phone, people, orgId, idNumber, carNumber, colorer,this, 1);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the stored colour as the activity goes away, so the next instance starts from the
        // default written in initData and not from an old choice.
        SharedPreferences myPreference = getSharedPreferences("AddNewOwnerActivity", MODE_PRIVATE);
        SharedPreferences.Editor myEditor = myPreference.edit();
        myEditor.clear();
        myEditor.commit();
        super.onDestroy();

    }

    /**
     * Ids 1 and 2 both close the dialog, toast and finish; any other id only reaches
     * super.onSuccess, which runs after the branch every time.
     */
    @Override
    public void onSuccess(String data, Call call, Response response, int id) {
        if (id == 1) {
            dismissLoadingDialog();
            showToast("操作成功");
            finish();
        } else if (id == 2) {
            dismissLoadingDialog();
            showToast("引入成功");
            finish();
        }
        super.onSuccess(data, call, response, id);
    }

    @Override
    public void onError(String data, Call call, Response response, int id) {
        if (id == 1) {
            dismissLoadingDialog();
            // If the body does not parse as CheckPractitionBean the exception is dropped and the
            // bean stays null, so msg and datastr fall back to "" and the generic dialog shows an
            // empty message.
            CheckPractitionBean checkPractitionBean = null;
            try {
                checkPractitionBean = JSON.parseObject(data, CheckPractitionBean.class);
            } catch (Exception e) {
            }
            String msg = checkPractitionBean == null ? "" : checkPractitionBean.getMsg();
            // final because the positive-button listener below captures it; it becomes the ids
            // argument of the introduce request.
            final String datastr = checkPractitionBean == null ? "" : checkPractitionBean.getData();
            // Only code 1016 offers the introduce path; any other code, or a failed parse, shows
            // the server message with a single dismiss button.
            if (checkPractitionBean != null && checkPractitionBean.getCode() == 1016) {
                TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                builder.setMessage("手机号已存在，是否引入？");
                builder.setTitle("提示:");
                builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        initintroduceOwners(datastr);
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            } else {
                TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                builder.setMessage(msg);
                builder.setTitle("提示:");
                builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
        } else if (id == 2) {
            // The introduce error reads msg straight from the raw text with AppJsonUtil instead of
            // through CheckPractitionBean.
            dismissLoadingDialog();
            showToast(AppJsonUtil.getString(data, "msg"));
        }

        super.onError(data, call, response, id);
    }


    /**
     * Runs from the 1016 dialog's positive button with the data string of the id 1 error. It reads
     * the plate field and stored colour again at this point, so edits made while the dialog was
     * open are used. An empty plate sends "" for both plate and colour, dropping the stored
     * colour; the reply returns as request id 2.
     */
    public void initintroduceOwners(String ids) {
        String carNumber = ed_practitioners3.getText().toString().trim();
        SharedPreferences prefs = getSharedPreferences("AddNewOwnerActivity", MODE_PRIVATE);
        String colorer = prefs.getString("colorer", "");//获取选中的车牌颜色,找不到则返回空
        showLoadingDialog("");
        if (carNumber.equals("")) {
            new Login().getIntroducenewOwners(ids, orgId, "", "", this, 2);
        } else {
            new Login().getIntroducenewOwners(ids, orgId, carNumber, colorer, this, 2);
        }
    }

    /**
     * 车牌颜色的适配器
     */
    public class ColorerApt extends CommonAdapter<ColorBean> {
        /**
         * Holds the same list that was passed to super; convert reads it by position.
         */
        private final List<ColorBean> mList;
        private Context context;
        private int index = -1;

        public ColorerApt(Context context, List<ColorBean> mDatas, int layoutId) {
            super(context, mDatas, layoutId);
            this.context = context;
            this.mList = mDatas;
        }

        @Override
        public void convert(ViewHolder holder, final ColorBean o, final int pos) {
            // Fills the item layout's tv_company text with the colour name at pos, e.g. position 0
            // shows the default colour seeded in initData.
            TextView textView = (TextView) holder.getView(R.id.tv_company);
            textView.setText(mList.get(pos).getColorer());
        }

    }
}
