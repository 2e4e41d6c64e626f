/*
 * Shows one exam question on a pager page and records the user's answer in two places: the
 * question bean and the "DailyTrainingExaminationActivity" shared preferences, keyed by the
 * question's sn. onViewCreated and setUserVisibleHint each set a flag and call lazyLoad, which
 * runs initView only when both flags are true, so the page builds when it is first shown and again
 * each time it becomes visible. initView first posts the current answer for this sn on EventBus,
 * then fills in the title, score, image and options. Multiple-choice questions (qtype 2) use
 * checkboxes and single-choice types (1 and 3) use radio buttons, and each change rewrites the
 * stored answer and posts a new event.
 */
package com.garsalix.drivertransportjs.safelearn;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.bean.DaikaoAndHavetestCourseBean;
import com.garsalix.drivertransportjs.config.AppInterfaceConfig;
import com.garsalix.drivertransportjs.utils.MessageEventTest1;
import com.example.mylibrary.paper.utils.DensityUtils;
import com.example.mylibrary.paper.utils.QuestionAnswerUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Create this fragment through newInstance, because initView reads rowsBean without a null check.
 */
public class QuestionDailyTrainingExaminationFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * The check listeners write the user's selections back into this bean, so a later rebuild of
     * the page shows the last choices.
     */
    private DaikaoAndHavetestCourseBean.RowsBean rowsBean;
    private int position;
    private View view;

    /**
     * Both lists are cleared before they are refilled, because initView can run many times on the
     * same instance.
     */
    ArrayList<String> opitionList = new ArrayList<>();
    ArrayList<Integer> checkboxList =new ArrayList<>();



    /**
     * Packs the question bean and its page position into the argument bundle that onCreateView
     * reads back.
     */
    public static QuestionDailyTrainingExaminationFragment newInstance(DaikaoAndHavetestCourseBean.RowsBean rowsBean, int postion) {

        QuestionDailyTrainingExaminationFragment fragment = new QuestionDailyTrainingExaminationFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, rowsBean);
        args.putSerializable(ARG_PARAM2, postion);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Pager adapters can report visibility here before the view exists; in that case only the flag
     * is set and onViewCreated finishes the load.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isViewVisible = true;
            lazyLoad();
        } else {
            isViewVisible = false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.daikaotest_item, container, false);

        // Without arguments, rowsBean stays null and position stays 0.
        if (getArguments() != null) {
            rowsBean = (DaikaoAndHavetestCourseBean.RowsBean) getArguments().getSerializable(ARG_PARAM1);
            position = getArguments().getInt(ARG_PARAM2);
        }

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreate = true;
        lazyLoad();
    }

    /**
     * lazyLoad builds the page only when both flags are true.
     */
    private boolean isViewCreate;//视图是否被创建
    private boolean isViewVisible;//界面是否可以被看到

    //视图已创建且界面可见时才加载数据
    private void lazyLoad() {
        if (isViewCreate && isViewVisible) {
            initView();
        }
    }
    /**
     * Every lazyLoad that passes its check runs this again, so each step clears or removes what an
     * earlier run added before adding its own.
     */
    private void initView() {
        int sn = rowsBean.getSn();
        // With no server answer, forward whatever this session already stored for sn; both keys
        // default to an empty string.
        if (rowsBean.getUserOption() == null) {
            SharedPreferences editor = getActivity().getSharedPreferences("DailyTrainingExaminationActivity", Context.MODE_PRIVATE);
            String checkboxString = editor.getString("checkboxopition" + sn, "");
            String radioString = editor.getString("radioopition" + sn, "");
            EventBus.getDefault().post(new MessageEventTest1(1, checkboxString, sn, radioString));
        } else {
            // Single-choice types prefer the locally stored letter and fall back to the server's
            // userOption only when nothing has been stored yet.
            if (rowsBean.getQtype() == 3||rowsBean.getQtype() == 1) {
                SharedPreferences sharedPreferences = getActivity().getSharedPreferences("DailyTrainingExaminationActivity", Context.MODE_PRIVATE);
                EventBus.getDefault().post(new MessageEventTest1(1, "", sn, sharedPreferences.getString("radioopition" + sn, rowsBean.getUserOption())));

            } else if (rowsBean.getQtype() == 2) {
                // Seeding the local key with the server answer matters because later checkbox
                // toggles append to or remove from this stored string, not from rowsBean. It is
                // seeded only once, so returning to the page keeps the user's later edits.
                SharedPreferences mSharedPreferences = getActivity().getSharedPreferences("DailyTrainingExaminationActivity", Context.MODE_PRIVATE);
                if (!mSharedPreferences.contains("checkboxopition" + sn)) {
                    SharedPreferences.Editor editor = mSharedPreferences.edit();
                    editor.putString("checkboxopition" + sn, rowsBean.getUserOption());
                    editor.commit();
                }

                EventBus.getDefault().post(new MessageEventTest1(1, mSharedPreferences.getString("checkboxopition" + sn, ""), sn, ""));

            }

        }
        //控件
        TextView tv_daikao_test = (TextView) view.findViewById(R.id.tv_daikao_test);
        TextView tv_daikao_test2 = (TextView) view.findViewById(R.id.tv_daikao_test2);
        tv_daikao_test2.setText("分数：" + rowsBean.getScore() + "分");
        ImageView imgview = (ImageView) view.findViewById(R.id.img_daikao_test_item);
        // A null url hides the image view, which also frees its space in the layout.
        if (rowsBean.getUrl() == null) {
            imgview.setVisibility(View.GONE);
        } else {
            imgview.setVisibility(View.VISIBLE);
            // URLs on aliyuncs.com are loaded as given, and any other value goes through
            // AppInterfaceConfig.getRequestUrl first; no_data2 shows until the load finishes.
            if (rowsBean.getUrl().contains("aliyuncs.com")) {
                Picasso.with(getContext())
                        .load(Uri.parse(rowsBean.getUrl()))               //加载的图片的URI
                        .placeholder(R.mipmap.no_data2)                //占位图
                        .into(imgview);                             //需要指定的ImageView控件
            } else {
                Picasso.with(getContext())
                        .load(Uri.parse(AppInterfaceConfig.getRequestUrl(rowsBean.getUrl())))               //加载的图片的URI
                        .placeholder(R.mipmap.no_data2)                //占位图
                        .into(imgview);                             //需要指定的ImageView控件
            }
        }

        //选项数据
        String optionA = rowsBean.getOptionA();
        String optionB = rowsBean.getOptionB();
        String optionC = rowsBean.getOptionC();
        String optionD = rowsBean.getOptionD();
        String optionE = rowsBean.getOptionE();
        String optionF = rowsBean.getOptionF();
        opitionList.clear();
        opitionList.add(optionA);
        opitionList.add(optionB);
        opitionList.add(optionC);
        opitionList.add(optionD);
        opitionList.add(optionE);
        opitionList.add(optionF);

        //过滤空字符串
        ArrayList<String> checkbox_options = new ArrayList<String>();
        checkbox_options.clear();
        for (int i = 0; i < opitionList.size(); i++) {
            if (opitionList.get(i) != null && !opitionList.get(i).equals("")) {
                checkbox_options.add(opitionList.get(i));
            }
        }


        // Each question_selectN holds N-1 when option N is chosen and -1 when it is not, as the
        // checkbox listener writes them; updateCheckBoxView tests whether the value equals the
        // index.
        int question_select1 = rowsBean.getQuestion_select1();
        int question_select2 = rowsBean.getQuestion_select2();
        int question_select3 = rowsBean.getQuestion_select3();
        int question_select4 = rowsBean.getQuestion_select4();
        int question_select5 = rowsBean.getQuestion_select5();
        int question_select6 = rowsBean.getQuestion_select6();



        checkboxList.clear();
        checkboxList.add(question_select1);
        checkboxList.add(question_select2);
        checkboxList.add(question_select3);
        checkboxList.add(question_select4);
        checkboxList.add(question_select5);
        checkboxList.add(question_select6);


        //取与选项数量相同的选中状态
        ArrayList<Integer> checkbox_select = new ArrayList<Integer>();
        checkbox_select.clear();

        for (int i = 0; i < checkbox_options.size(); i++) {
            checkbox_select.add( checkboxList.get(i));
        }


        //考试题类型
        String types = DaikaoAndHavetestCourseBean.getQuestionTypeStr(rowsBean.getQtype());
        // The title is the type label, two spaces, the sequence number and the description; for
        // example, label T, seqNo 3 and text Q give "T  3. Q".
        String json = types + " " + " " + rowsBean.getSeqNo() + ". " + rowsBean.getQuestionDesc();
        final SpannableStringBuilder sp = new SpannableStringBuilder(json);
        // Draws the covered characters in #1F80C4 at 11sp, shifted 5dp right and 3dp up, then lets
        // ImageSpan draw the text_background drawable with its bottom raised by 1dp.
        ImageSpan imageSpan = new ImageSpan(getActivity(), R.drawable.text_background) {
            @Override
            public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
                paint.setColor(Color.parseColor("#1F80C4"));
                paint.setTextSize(DensityUtils.sp2px(getContext(), 11));
                CharSequence drawText = text.subSequence(start, end);
                canvas.drawText(drawText.toString(), x + DensityUtils.dp2px(getContext(), 5), y - DensityUtils.dp2px(getContext(), 3), paint);
                super.draw(canvas, text, start, end, x, top, y, bottom - DensityUtils.dp2px(getContext(), 1), paint);

            }
        };
        // The span covers only the type label, from character 0 to types.length().
        sp.setSpan(imageSpan, 0, types.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_INCLUSIVE);

        tv_daikao_test.setText(sp);
        //多选
        if (rowsBean.getQtype() == 2) {
            updateCheckBoxView(checkbox_options, sn, checkbox_select);
        } else if (rowsBean.getQtype() == 3) {
            updateRadioView(checkbox_options, sn);
        } else if (rowsBean.getQtype() == 1) {
            updateRadioView(checkbox_options, sn);
        }
    }


    /**
     * 将字符串中的字符按升序排序
     */
    public String sortString(String inputStr) {
        Log.e("排序前的字符串是:", inputStr);
        char[] tempArr = inputStr.toCharArray(); // 将字符串转化为字符数组
        char tempEl;
        for (int i = 0; i < tempArr.length - 1; i++) { // 冒泡排序第一层循环，字符串的长度-1次
            for (int j = 0; j < tempArr.length - 1 - i; j++) { // 冒泡排序第二层循环，再排序中，已经有序的最后的i个字符不需要再比较
                if (tempArr[j] > tempArr[j + 1]) {
                    tempEl = tempArr[j];
                    tempArr[j] = tempArr[j + 1];
                    tempArr[j + 1] = tempEl;
                }
            }
        }
        String result = "";
        for (int i = 0; i < tempArr.length; i++) {
            result = result + tempArr[i] ;

        }
        Log.e("排序后的字符串是:", result);
        return result;
    }

    /**
     * qtype == 2 时显示的控件为checkbox
     */
    private void updateCheckBoxView(final ArrayList<String> checkbox_options, final int sn, final ArrayList<Integer> checkbox_select) {

        LinearLayout ll_checkboxs = (LinearLayout) view.findViewById(R.id.check_options);
        // Removing the old views first stops a repeat initView from duplicating the options.
        ll_checkboxs.removeAllViews();
        for (int i = 0; i < checkbox_options.size(); i++) {
            final String options = checkbox_options.get(i);
            CheckBox checkBox = (CheckBox) LayoutInflater.from(getActivity()).inflate(R.layout.item_checkbox_new, null);
            checkBox.setText(QuestionAnswerUtils.getAnswerStr(i) + options);
            // The tag is the option index, which the listener maps to a letter: 0 is A, up to 5
            // for F.
            checkBox.setTag(i);
            // The checked state is restored before the listener is attached, so restoring it does
            // not fire the listener and append the letter a second time.
            if(checkbox_select.get(i)==i){
                checkBox.setChecked(true);
            }else {
                checkBox.setChecked(false);

            }
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked){
                        SharedPreferences editor = getActivity().getSharedPreferences("DailyTrainingExaminationActivity", Context.MODE_PRIVATE);
                        String checkboxString = editor.getString("checkboxopition" + sn, "");
                        int tag = (int) buttonView.getTag();
                        // Letters are appended in click order, not sorted: checking C and then A
                        // on an empty answer stores "CA".
                        StringBuffer stringBuffer = new StringBuffer(checkboxString);
                        if (tag == 0) {
                            stringBuffer.append("A");
                            // The index is stored in the matching question_selectN so that a
                            // rebuilt page restores this box as checked.
                            rowsBean.setQuestion_select1(0);
                        } else if (tag == 1) {
                            stringBuffer.append("B");
                            rowsBean.setQuestion_select2(1);
                        } else if (tag == 2) {
                            stringBuffer.append("C");
                            rowsBean.setQuestion_select3(2);
                        } else if (tag == 3) {
                            stringBuffer.append("D");
                            rowsBean.setQuestion_select4(3);
                        } else if (tag == 4) {
                            stringBuffer.append("E");
                            rowsBean.setQuestion_select5(4);
                        } else if (tag == 5) {
                            stringBuffer.append("F");
                            rowsBean.setQuestion_select6(5);
                        }
                        SharedPreferences.Editor editor1 = editor.edit();
                        editor1.putString("checkboxopition" + sn, stringBuffer.toString());
                        // Also records the last answered sn under the shared key "sn"; commit
                        // writes synchronously, so the value is saved before the event is posted.
                        editor1.putInt("sn", sn);
                        editor1.commit();

                        EventBus.getDefault().post(new MessageEventTest1(1,stringBuffer.toString(), sn, ""));
                    }else{
                        SharedPreferences editor = getActivity().getSharedPreferences("DailyTrainingExaminationActivity", Context.MODE_PRIVATE);
                        String checkboxString = editor.getString("checkboxopition" + sn, "");
                        int tag = (int) buttonView.getTag();
                        String stringBuffer ="";
                        if (tag == 0) {
                            // replace removes every occurrence of the letter, so unchecking C on
                            // "ACB" leaves "AB".
                            stringBuffer = checkboxString.replace("A", "");
                            // -1 never equals an index, so this box shows unchecked when the page
                            // is rebuilt.
                            rowsBean.setQuestion_select1(-1);
                        } else if (tag == 1) {
                            stringBuffer = checkboxString.replace("B", "");
                            rowsBean.setQuestion_select2(-1);
                        } else if (tag == 2) {
                            stringBuffer = checkboxString.replace("C", "");
                            rowsBean.setQuestion_select3(-1);
                        } else if (tag == 3) {
                            stringBuffer = checkboxString.replace("D", "");
                            rowsBean.setQuestion_select4(-1);
                        } else if (tag == 4) {
                            stringBuffer = checkboxString.replace("E", "");
                            rowsBean.setQuestion_select5(-1);
                        } else if (tag == 5) {
                            stringBuffer = checkboxString.replace("F", "");
                            rowsBean.setQuestion_select6(-1);
                        }
                        SharedPreferences.Editor editor1 = editor.edit();
                        editor1.putString("checkboxopition" + sn, stringBuffer);
                        editor1.putInt("sn", sn);
                        editor1.commit();

                        EventBus.getDefault().post(new MessageEventTest1(1,stringBuffer, sn, ""));
                    }
                }
            });

            ll_checkboxs.addView(checkBox);
        }
    }

    /**
     * qtype == 3或者1 时显示的控件为radiobutton
     */
    private void updateRadioView(ArrayList<String> options, final int sn) {
        RadioGroup rg_options = (RadioGroup) view.findViewById(R.id.rg_options);
        rg_options.removeAllViews();
        int checkId =-1;
        for (int i = 0; i < options.size(); i++) {
            final String optiosn = options.get(i);
            final RadioButton radioView = (RadioButton) LayoutInflater.from(getActivity()).inflate(R.layout.item_radio_new, null, true);
            radioView.setLayoutParams(new RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT));
            radioView.setText(QuestionAnswerUtils.getAnswerStr(i) + optiosn);
            radioView.setTag(i);
            // Using the index as the view id lets rg_options.check(checkId) select a button by its
            // index.
            radioView.setId(i);
            // Remembers the previously chosen index so it can be restored after all the buttons
            // have been added.
            if(rowsBean.getQuestion_select()==i){
                checkId=i;
            }
            radioView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    if (isChecked) {

                        int tag = (int) buttonView.getTag();
                        String radiostr = "";
                        SharedPreferences editor = getActivity().getSharedPreferences("DailyTrainingExaminationActivity", Context.MODE_PRIVATE);
                        if (tag == 0) {
                            radiostr = "A";
                            rowsBean.setQuestion_select(0);
                        } else if (tag == 1) {
                            radiostr = "B";
                            rowsBean.setQuestion_select(1);
                        } else if (tag == 2) {
                            radiostr = "C";
                            rowsBean.setQuestion_select(2);
                        } else if (tag == 3) {
                            radiostr = "D";
                            rowsBean.setQuestion_select(3);
                        } else if (tag == 4) {
                            radiostr = "E";
                            rowsBean.setQuestion_select(4);
                        } else if (tag == 5) {
                            radiostr = "F";
                            rowsBean.setQuestion_select(5);
                        }
                        radioView.setChecked(true);
                        SharedPreferences.Editor editor1 = editor.edit();
                        // The stored letter is overwritten, not appended to, because only one
                        // letter is kept.
                        editor1.putString("radioopition"+sn, radiostr);
                        editor1.putInt("sn", sn);
                        editor1.commit();


                        EventBus.getDefault().post(new MessageEventTest1(1, "", sn, radiostr));
                    }
                }
            });
            rg_options.addView(radioView);
        }
        // removeAllViews leaves the group's remembered id in place, and check with an equal id
        // would return without checking the new button, so clearCheck resets it first; because the
        // listeners are already attached, check then fires the listener, which saves the same
        // letter again and posts a new event.
        if(checkId!=-1){
            rg_options.clearCheck();
            rg_options.check(checkId);
        }
    }


}
