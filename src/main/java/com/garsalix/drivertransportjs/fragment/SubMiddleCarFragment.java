/*
 * Shows and submits a brief written record of a vehicle trip. initData reads the arguments, limits
 * the text field, fills a list of preset phrases and locks the form when the record is already
 * finished. requestData asks for the existing record with tag 1, and onSuccess fills the date
 * labels and text from it. onClick either opens the phrase popup or submits the text with tag 2.
 * The success and error callbacks use that tag to tell the two requests apart.
 */
package com.garsalix.drivertransportjs.fragment;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.frame.util.AppJsonUtil;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.adapter.PopWindowDangerApt;
import com.garsalix.drivertransportjs.bean.DangerBean;
import com.garsalix.drivertransportjs.bean.VehicleQueryBean;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.TiShiDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Response;

public class SubMiddleCarFragment extends TwoBaseFgt {

    //年
    @Bind(R.id.tv_year)
    TextView tv_year;

    //月（包含日）
    @Bind(R.id.tv_month)
    TextView tv_month;

    //确定
    @Bind(R.id.tv_middle2)
    TextView tv_sure;

    //简要说明
    @Bind(R.id.ed_middlw)
    EditText ed_middlw;

    //车牌号
    @Bind(R.id.tv_car)
    TextView tv_car;

    //弹出PopWindow
    @Bind(R.id.tv_middle1)
    TextView tv_middle1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sub_middle_car;
    }

    private Calendar calender;
    private ProgressDialog mProgressDialog;
    private PopupWindow mPopWindow;

    /**
     * An id taken from the arguments and passed as the first argument of both server requests.
     */
    private int data;
    private String plateNo;//车牌号

    private PopWindowDangerApt popWindowDangerApt;
    ArrayList<DangerBean> datas = new ArrayList<>();

    /**
     * A value of 0 means the earlier step is not done, so every action is refused with a prompt.
     * When the arguments are absent, both values stay 0 and the form stays blocked.
     */
    private int eTimeMark1;
    /**
     * A value of 1 means this record is finished, so the text and both buttons stay read-only.
     */
    private int eTimeMark2;

    /**
     * Both buttons run the same two gates in the same order: the earlier-step prompt first, then a
     * silent return when the record is finished.
     */
    @OnClick({R.id.tv_middle1, R.id.tv_middle2})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_middle1:

                if (eTimeMark1 == 0) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(getContext());
                    builder.setMessage("请完善出车前提交");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
                    builder.create().show();
                    return;
                }

                //判断,如果完成,不可填写
                if (eTimeMark2 == 1) {
                    return;
                }

                showPopWindow();

                break;
            case R.id.tv_middle2:

                if (eTimeMark1 == 0) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(getContext());
                    builder.setMessage("请完善出车前提交");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
                    builder.create().show();
                    return;
                }

                //判断,如果完成,不可填写
                if (eTimeMark2 == 1) {
                    return;
                }

                // The text is trimmed, so a text of only spaces counts as empty and triggers the
                // prompt below.
                String demonStr = ed_middlw.getText().toString().trim();

                if (demonStr.equals("")) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(getContext());
                    builder.setMessage("请完善行车情况简要记录");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
                    builder.create().show();
                    return;
                }

                //此处请求接口
                mProgressDialog = new ProgressDialog(getContext(), 2);
                mProgressDialog.setMessage("提交中...");
                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                mProgressDialog.setCancelable(false);
                mProgressDialog.show();

                // The final argument 2 is the tag that the what == 2 branches of onSuccess and
                // onError handle.
                new Login().getUserVehTeExamMiddleSure(data, 1, demonStr, this, 2);

                break;
        }
    }


    /**
     * Opens a full-screen, focusable popup listing the preset phrases. Tapping a phrase closes the
     * popup and replaces the whole text with that phrase, which runs the text watcher and its
     * length check again.
     */
    private void showPopWindow() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.popwindow_shortcut_layout, null);
        mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        ListView lv_quick = (ListView) view.findViewById(R.id.lv_quick);

        // The adapter is built in initData, so the list is empty of content if this runs before
        // then; the item handler below checks for null.
        lv_quick.setAdapter(popWindowDangerApt);
        mPopWindow.showAtLocation(tv_year, Gravity.BOTTOM, 0, 0);

        lv_quick.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (popWindowDangerApt != null) {
                    mPopWindow.dismiss();
                    DangerBean item = (DangerBean) popWindowDangerApt.getItem(i);
                    String s = item.getLoopholeLevelname();
                    ed_middlw.setText(s);
                }
            }
        });
    }


    @Override
    public void initData() {
        // getInt returns 0 for a missing key, so a missing eTimeMark1 blocks the form.
        if (getArguments() != null) {
            //获得车牌号
            plateNo = getArguments().getString("plateNo");
            tv_car.setText("车牌号:" + plateNo);

            data = getArguments().getInt("data");
            eTimeMark1 = getArguments().getInt("eTimeMark1");
            eTimeMark2 = getArguments().getInt("eTimeMark2");
        }

        ed_middlw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence content, int i, int i1, int i2) {
                // Any text change while the form is locked also makes the field unfocusable. This
                // includes the text that onSuccess loads.
                if (eTimeMark1 == 0) {
                    ed_middlw.setFocusable(false);
                    return;
                }

                //判断,如果完成,不可填写
                if (eTimeMark2 == 1) {
                    ed_middlw.setFocusable(false);
                    return;
                }

                // Because the check is >= 85, typing the 85th character already cuts the text back
                // to 84. For example, pasting 90 characters gives substring(0, 84), trimmed.
                int maxLen = 85;
                // The setText below runs this watcher again. A long paste is cut to 84 characters
                // at once, so the nested call finds it under 85, at most 84 characters remain,
                // and a single Toast is shown.
                if (content.length() >= maxLen) {
                    Toast.makeText(getContext(), "输入汉字不允许超过85个字", Toast.LENGTH_LONG).show();
                    CharSequence newContent = content.toString().substring(0, maxLen - 1).trim();//删除字符串前后的空格
                    ed_middlw.setText(newContent.toString());
                    ed_middlw.setSelection(newContent.length());
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // The touch handler only shows the cursor and returns false, so the EditText still gets
        // the touch and handles focus and selection as usual.
        ed_middlw.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ed_middlw.setCursorVisible(true);
                }
                return false;
            }
        });
        // Multi-line text input with no horizontal scrolling lets a long record wrap inside the
        // field.
        ed_middlw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        ed_middlw.setSingleLine(false);
        ed_middlw.setHorizontallyScrolling(false);

        //此处添加PopWindow的数据
        datas.add(new DangerBean("未发现异常情况"));
        datas.add(new DangerBean("路况不太好"));
        datas.add(new DangerBean("堵车严重"));
        datas.add(new DangerBean("发现隐患，已排查"));
        datas.add(new DangerBean("感觉车辆有问题，需专业检查"));
        popWindowDangerApt = new PopWindowDangerApt(getContext(), datas, R.layout.popwindow_item_layout);

        //判断,如果完成,不可填写
        if (eTimeMark2 == 1) {
            ed_middlw.setFocusable(false);
            tv_sure.setEnabled(false);
            tv_middle1.setEnabled(false);

            tv_middle1.setBackgroundResource(R.drawable.nobutton);
            tv_sure.setBackgroundResource(R.drawable.nobutton);

        } else {
            ed_middlw.setFocusable(true);
            tv_sure.setEnabled(true);
            tv_middle1.setEnabled(true);

            tv_sure.setBackgroundResource(R.drawable.shape_forget_selector);
            tv_middle1.setBackgroundResource(R.drawable.shape_forget_selector);
        }
    }


    @Override
    public void requestData() {
        // Tag 1 routes the reply to the what == 1 branch of onSuccess, which fills the date and
        // text.
        new Login().getDailyThreeVehiclesCourse(data, 1, this, 1);
    }

    @Override
    public void onUserVisible() {
    }


    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        // The record's creation time is used when it is positive. Otherwise the current time is
        // shown, so a record with no saved time displays today's date.
        if (what == 1) {
            VehicleQueryBean vehicleQueryBean = JSON.parseObject(result, VehicleQueryBean.class);
            VehicleQueryBean.DataBean course = vehicleQueryBean.getData();
            long newCreationDate = course.getCreationDate();

            if (newCreationDate > 0) {
                Date date = new Date(newCreationDate);
                String newGetTime01 = "";
                try {
                    // For a four-digit year, this pattern yields 11 characters: the year and its
                    // suffix make the first five, and the month, day and their suffixes make the
                    // last six.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
                    newGetTime01 = sdf.format(date);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The split at index 5 puts the year part in tv_year and the month and day in
                // tv_month. If the format above threw, newGetTime01 stays "" and substring(0, 5)
                // throws in turn.
                String substring01 = newGetTime01.substring(0, 5);
                String substring02 = newGetTime01.substring(5);

                tv_year.setText(substring01);
                tv_month.setText(substring02);
            } else {
                calender = Calendar.getInstance();
                Date date = new Date(System.currentTimeMillis());
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
                String nowTime = simpleDateFormat.format(date);

                String yearTime = nowTime.substring(0, 5);
                tv_year.setText(yearTime);

                String monthTime = nowTime.substring(5);
                tv_month.setText(monthTime);
            }


            // A null comment clears the field instead of keeping stale text. Either setText also
            // runs the text watcher.
            String newComments = course.getComments();
            if (newComments != null) {
                ed_middlw.setText(newComments);
            } else {
                ed_middlw.setText("");
            }
        } else if (what == 2) {
            // A successful submit closes the host activity instead of returning to a read-only
            // form.
            mProgressDialog.dismiss();
            getActivity().finish();
            showToast("提交成功");
        }
        // The base handler is called after the tag-specific work for both tags.
        super.onSuccess(result, call, response, what);
    }

    @Override
    public void onError(String result, Call call, Response response, int what) {
        // Only a failed submit is reported. A failed load (tag 1) leaves the fields as they were
        // and goes straight to the base handler.
        if (what == 2) {
            //提交失败
            String msg = AppJsonUtil.getString(result, "msg");

            mProgressDialog.dismiss();

            TiShiDialog.Builder builder = new TiShiDialog.Builder(getContext());
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            builder.create().show();
        }


        super.onError(result, call, response, what);
    }

    /**
     * Returning false leaves every touch event unconsumed.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return false;
    }


}
