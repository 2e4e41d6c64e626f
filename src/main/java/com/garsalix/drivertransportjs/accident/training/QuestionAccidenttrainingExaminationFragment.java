/*
 * Shows one accident-training exam question and records the trainee's answer. newInstance packs
 * the question bean and an index into the arguments, and onCreateView unpacks them. initView runs
 * only once the view exists and the page is visible, whichever of onViewCreated or
 * setUserVisibleHint comes last. It first posts the saved or bean-supplied answer on EventBus as a
 * MessageEventTest, then fills in the stem, score, picture and options: check boxes for type 2,
 * radio buttons for types 1 and 3. Answers live in the private preferences file
 * "AccidentTrainingExaminationActivity" under keys suffixed with the question's sn, and each
 * change is written there and posted.
 */
package com.garsalix.drivertransportjs.accident.training;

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
import android.text.Spannable;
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
import com.garsalix.drivertransportjs.utils.MessageEventTest;
import com.example.mylibrary.paper.utils.DensityUtils;
import com.example.mylibrary.paper.utils.QuestionAnswerUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class QuestionAccidenttrainingExaminationFragment extends Fragment {

    /**
     * Bundle keys shared by newInstance and onCreateView; the bean travels through
     * putSerializable, so it must be Serializable.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Question shown on this page; the option listeners write the chosen indices back into it, so
     * a rebuild of the views shows the same marks.
     */
    private DaikaoAndHavetestCourseBean.RowsBean rowsBean;
    private int position;
    private View view;

    private boolean isViewVisible;// 当前页面可见
    private boolean isViewCreate;// 界面已经创建完成


    // 六个选项的文本和多选题各选项的选中状态
    ArrayList<String> opitionList = new ArrayList<>();
    ArrayList<Integer> checkboxList = new ArrayList<>();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Becoming visible again reruns initView, which reposts the answer event and rebuilds the
        // option views; hiding only clears the flag.
        if (isVisibleToUser) {
            isViewVisible = true;
            lazyLoad();
        } else {
            isViewVisible = false;
        }
    }

    public static QuestionAccidenttrainingExaminationFragment newInstance(DaikaoAndHavetestCourseBean.RowsBean param1, int param2) {
        QuestionAccidenttrainingExaminationFragment fragment = new QuestionAccidenttrainingExaminationFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, param1);
        // putSerializable boxes the int to an Integer, which is why onCreateView can read it back
        // with getInt.
        args.putSerializable(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.daikaotest_item, container, false);
        // initView reads rowsBean without a null check, so the fragment has to be built through
        // newInstance for the arguments to be present.
        if (getArguments() != null) {
            rowsBean = (DaikaoAndHavetestCourseBean.RowsBean) getArguments().getSerializable(ARG_PARAM1);
            position = getArguments().getInt(ARG_PARAM2);
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Marks the view as ready and retries lazyLoad, which covers a page made visible before
        // its view existed.
        isViewCreate = true;
        lazyLoad();
    }

    /**
     * 界面已创建且可见时才加载数据
     */
    private void lazyLoad() {
        // When either flag is still missing, the other callback calls lazyLoad again later.
        if (!isViewCreate || !isViewVisible) {
            return;
        }
        // 开始加载数据
        initView();
    }

    private void initView() {

        // sn ties this question to its preference keys and events; sn 7, for example, uses
        // checkboxopition7 and radioopition7.
        int sn = rowsBean.getSn();
        //每次进入都更新值，userOption为空时使用本地保存的选项
        if (rowsBean.getUserOption() == null) {
            SharedPreferences sp = getActivity().getSharedPreferences("AccidentTrainingExaminationActivity", Context.MODE_PRIVATE);
            String checkboxopition = sp.getString("checkboxopition" + sn, "");
            String radioopition = sp.getString("radioopition" + sn, "");
            EventBus.getDefault().post(new MessageEventTest(checkboxopition, sn, radioopition));
        } else {//userOption有值时，本地未保存则发送该选项，否则发送本地保存的选项，多选题首次同时保存到本地
            // Types 1 and 3 post in the radio slot. Type 2 posts in the checkbox slot and saves
            // the bean's answer only when no letters are saved yet, so later checkbox edits are kept.
            if (rowsBean.getQtype() == 3 || rowsBean.getQtype() == 1) {//单选
                SharedPreferences sp = getActivity().getSharedPreferences("AccidentTrainingExaminationActivity", Context.MODE_PRIVATE);
                String radioopition = sp.getString("radioopition" + sn, rowsBean.getUserOption());
                EventBus.getDefault().post(new MessageEventTest("", sn, radioopition));
            } else if (rowsBean.getQtype() == 2) {//多选题
                SharedPreferences sharedPreferences = getActivity().getSharedPreferences("AccidentTrainingExaminationActivity", Context.MODE_PRIVATE);
                if (!sharedPreferences.contains("checkboxopition" + sn)) {
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putString("checkboxopition" + sn, rowsBean.getUserOption());
                    edit.commit();
                }

                // Read back after the possible commit, so on a first visit this posts the bean's
                // answer and later visits post the letters edited since.
                EventBus.getDefault().post(new MessageEventTest(sharedPreferences.getString("checkboxopition" + sn, ""), sn, ""));

            }
        }

        TextView tv_daikao_test = (TextView) view.findViewById(R.id.tv_daikao_test);
        TextView tv_daikao_test2 = (TextView) view.findViewById(R.id.tv_daikao_test2);

        tv_daikao_test2.setText("分数：" + rowsBean.getScore() + "分");

        //题目图片的展示
        ImageView img_daikao_test_item = (ImageView) view.findViewById(R.id.img_daikao_test_item);

        // A null URL hides the picture. A URL containing aliyuncs.com is loaded as is, and any
        // other goes through AppInterfaceConfig.getRequestUrl first. no_data2 shows until Picasso
        // delivers the image.
        if (rowsBean.getUrl() == null) {//为空
            img_daikao_test_item.setVisibility(View.GONE);
        } else if (rowsBean.getUrl() != null) {
            img_daikao_test_item.setVisibility(View.VISIBLE);
            if (rowsBean.getUrl().contains("aliyuncs.com")) {
                Picasso.with(getContext()).load(Uri.parse(rowsBean.getUrl())).placeholder(R.mipmap.no_data2).into(img_daikao_test_item);
            } else {
                String requestUrl = AppInterfaceConfig.getRequestUrl(rowsBean.getUrl());
                Picasso.with(getContext()).load(Uri.parse(requestUrl)).placeholder(R.mipmap.no_data2).into(img_daikao_test_item);
            }
        }

        //展示数据
        String optionA = rowsBean.getOptionA();
        String optionB = rowsBean.getOptionB();
        String optionC = rowsBean.getOptionC();
        String optionD = rowsBean.getOptionD();
        String optionE = rowsBean.getOptionE();
        String optionF = rowsBean.getOptionF();

        // Cleared first because initView runs each time the page becomes visible; without the
        // clear the list would grow by six on every visit.
        opitionList.clear();
        opitionList.add(optionA);
        opitionList.add(optionB);
        opitionList.add(optionC);
        opitionList.add(optionD);
        opitionList.add(optionE);
        opitionList.add(optionF);

        //循环去除空的选项
        ArrayList<String> opitionList2 = new ArrayList<>();
        opitionList2.clear();
        for (int i = 0; i < opitionList.size(); i++) {
            // Order is kept, so a question whose A and B are set and whose C to F are null or
            // empty yields two options, labelled by index below.
            if (opitionList.get(i) != null && !opitionList.get(i).equals("")) {
                opitionList2.add(opitionList.get(i));
            }
        }

        // Each question_selectN holds N-1 while that option is ticked and -1 otherwise, as set by
        // the check box listener; updateCheckBoxView compares it with the box index.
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

        ArrayList<Integer> checkboxList2 = new ArrayList<>();
        checkboxList2.clear();
        // Pairs the i-th kept option with the i-th selection state, giving exactly one state per
        // shown check box.
        for (int i = 0; i < opitionList2.size(); i++) {
            checkboxList2.add(checkboxList.get(i));
        }

        //判断类型，显示到前面
        String QuestionTypeStr = DaikaoAndHavetestCourseBean.getQuestionTypeStr(rowsBean.getQtype());

        //换成自定义的标签
        StringBuffer stringBuffer = new StringBuffer(QuestionTypeStr + "  " + rowsBean.getSeqNo() + ". " + rowsBean.getQuestionDesc());
        SpannableStringBuilder builder = new SpannableStringBuilder(stringBuffer);
        // 用ImageSpan处理
        ImageSpan span = new ImageSpan(getActivity(), R.drawable.text_background) {
            @Override
            public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
                //注意是paint.setColor 而不是canvas.setColor;
                paint.setColor(Color.parseColor("#1F80C4"));
                // The label is drawn 5dp right of x with its baseline 3dp above the line baseline
                // y. super.draw then paints the drawable with bottom reduced by 1dp, which lifts
                // it 1dp.
                paint.setTextSize(DensityUtils.sp2px(getContext(), 11));  //设置字体大小
                //注意canvas.drawText方法 第二第三个参数是渲染此text的左下角。
                canvas.drawText(text.subSequence(start, end).toString(), x + DensityUtils.dp2px(getContext(), 5), y - DensityUtils.dp2px(getContext(), 3), paint);
                super.draw(canvas, text, start, end, x, top, y, bottom - DensityUtils.dp2px(getContext(), 1), paint);  //注意super.draw可以将原背景图像画在画布上面
            }
        };
        //题型文字所在的位置使用标签背景
        builder.setSpan(span, 0, QuestionTypeStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_daikao_test.setText(builder);

        //判断题目类型
        if (rowsBean.getQtype() == 2) {//多选
            updateCheckBoxView(opitionList2, sn, checkboxList2);
        } else if (rowsBean.getQtype() == 3) {//判断
            updateRadioView(opitionList2, sn);
        } else if (rowsBean.getQtype() == 1) {//单选
            updateRadioView(opitionList2, sn);
        }


    }

    /**
     * 将字符串中的字符按从小到大排序后生成新的字符串
     *
     * @param str 要排序的字符串
     */
    public String sortString(String str) {

        // Bubble sort by char code, so "CAB" becomes "ABC" and an empty string comes back empty;
        // the string is logged at error level before and after.
        Log.e("排序前的字符串是:", str);

        char[] arr = str.toCharArray();

        //利用冒泡排序，将字符按照从小到大排序
        for (int i = 0; i < arr.length - 1; i++) {
            for (int j = 0; j < arr.length - 1 - i; j++) {
                if (arr[j] > arr[j + 1]) {
                    char temp = arr[j];
                    arr[j] = arr[j + 1];
                    arr[j + 1] = temp;
                }
            }
        }
        //根据从小到大的顺序生成字符串
        String target = "";
        // Builds the result by concatenation, making one new String per character.
        for (int i = 0; i < arr.length; i++) {
            target += arr[i];
        }
        Log.e("排序后的字符串是:", target);
        return target;
    }


    private void updateCheckBoxView(ArrayList<String> items, int sn, ArrayList<Integer> checkboxList) {
        //先移除之前的view
        LinearLayout check_options = (LinearLayout) view.findViewById(R.id.check_options);
        // Removing the old boxes keeps a repeated initView from doubling the list.
        check_options.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            String optionItem = items.get(i);
            final CheckBox cb_member = (CheckBox) LayoutInflater.from(getActivity()).inflate(R.layout.item_checkbox_new, null);
            // getAnswerStr(i) supplies the label prefix for index i, and the tag keeps i so the
            // listener knows which letter to add or remove.
            cb_member.setText(QuestionAnswerUtils.getAnswerStr(i) + optionItem);

            cb_member.setTag(i);
            //判断是否选中
            int state = checkboxList.get(i);
            // A box is ticked only when its state equals its index: for the third box (i 2),
            // question_select3 must be 2, and -1 leaves it clear.
            if (state == i) {
                cb_member.setChecked(true);
            } else {
                cb_member.setChecked(false);
            }


            // The listener is attached after setChecked, so setting the initial state saves and
            // posts nothing.
            cb_member.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(final CompoundButton buttonView, boolean isChecked) {
                    //原理就是每次保存一个字符串，选中就在后面添加，不选中就把字符删除，多选题的保存情况
                    if (isChecked) {

                        //取出之前的值，在后面添加，保存
                        SharedPreferences sp = getActivity().getSharedPreferences("AccidentTrainingExaminationActivity", Context.MODE_PRIVATE);
                        //取
                        String checkboxopition = sp.getString("checkboxopition" + sn, "");
                        // Letters are appended in click order, not sorted: saved "AC" plus B gives
                        // "ACB". The bean's matching field gets the box index, so a rebuild ticks
                        // the box again.
                        int position = (int) buttonView.getTag();

                        StringBuffer stringBuffer = new StringBuffer(checkboxopition);
                        if (position == 0) {
                            stringBuffer.append("A");
                            rowsBean.setQuestion_select1(0);
                        } else if (position == 1) {
                            stringBuffer.append("B");
                            rowsBean.setQuestion_select2(1);
                        } else if (position == 2) {
                            stringBuffer.append("C");
                            rowsBean.setQuestion_select3(2);
                        } else if (position == 3) {
                            stringBuffer.append("D");
                            rowsBean.setQuestion_select4(3);
                        } else if (position == 4) {
                            stringBuffer.append("E");
                            rowsBean.setQuestion_select5(4);
                        } else if (position == 5) {
                            stringBuffer.append("F");
                            rowsBean.setQuestion_select6(5);
                        }

                        // commit writes synchronously before the event is posted, so the new
                        // string is already stored when subscribers run; the "sn" key records the
                        // last question changed.
                        SharedPreferences.Editor editor = sp.edit();//获取编辑器
                        editor.putString("checkboxopition" + sn, stringBuffer.toString());
                        editor.putInt("sn", sn);
                        editor.commit();//提交修改

                        EventBus.getDefault().post(new MessageEventTest(stringBuffer.toString(), sn, ""));

                    } else {
                        //取出之前的值，删除对应的字符，保存
                        SharedPreferences sp = getActivity().getSharedPreferences("AccidentTrainingExaminationActivity", Context.MODE_PRIVATE);
                        //取
                        String checkboxopition = sp.getString("checkboxopition" + sn, "");
                        int position = (int) buttonView.getTag();
                        String answer = "";
                        if (position == 0) {
                            // replace drops every copy of the letter, so "ACB" minus A gives "CB".
                            // The field goes to -1, so a rebuild leaves the box clear.
                            answer = checkboxopition.replace("A", "");
                            rowsBean.setQuestion_select1(-1);
                        } else if (position == 1) {
                            answer = checkboxopition.replace("B", "");
                            rowsBean.setQuestion_select2(-1);
                        } else if (position == 2) {
                            answer = checkboxopition.replace("C", "");
                            rowsBean.setQuestion_select3(-1);
                        } else if (position == 3) {
                            answer = checkboxopition.replace("D", "");
                            rowsBean.setQuestion_select4(-1);
                        } else if (position == 4) {
                            answer = checkboxopition.replace("E", "");
                            rowsBean.setQuestion_select5(-1);
                        } else if (position == 5) {
                            answer = checkboxopition.replace("F", "");
                            rowsBean.setQuestion_select6(-1);
                        }
                        SharedPreferences.Editor editor = sp.edit();//获取编辑器
                        editor.putString("checkboxopition" + sn, answer);
                        editor.putInt("sn", sn);
                        editor.commit();//提交修改
                        // The event carries the shortened string, which is empty once every box is
                        // cleared.
                        EventBus.getDefault().post(new MessageEventTest(answer, sn, ""));


                    }
                }
            });

            check_options.addView(cb_member);
        }
    }


    private void updateRadioView(ArrayList<String> items, final int sn) {
        //先移除之前的view
        final RadioGroup rg_options = (RadioGroup) view.findViewById(R.id.rg_options);
        // Removing the old buttons keeps a repeated initView from doubling the group.
        rg_options.removeAllViews();
        //记录需要选中的选项位置
        final int[] ischecked = {-1};
        for (int i = 0; i < items.size(); i++) {
            String optionItem = items.get(i);
            final RadioButton rb_member = (RadioButton) LayoutInflater.from(getActivity()).inflate(R.layout.item_radio_new, null, true);
            // Explicit LayoutParams make each button span the group's width. The id equals the
            // index, so rg_options.check can select a button by its index.
            rb_member.setLayoutParams(new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            rb_member.setText(QuestionAnswerUtils.getAnswerStr(i) + optionItem);
            rb_member.setTag(i);
            rb_member.setId(i);
            // question_select holds the chosen index (0 for A). The match is only remembered here,
            // because checking must wait until every button is in the group.
            if (rowsBean.getQuestion_select() == i) {//选中返回的对应位置
                ischecked[0] = i;
            }

            rb_member.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Only the newly checked button acts, and the one losing its check fires with
                    // false and is ignored. Index 3, for example, stores "D" under radioopition+sn
                    // and sets question_select to 3.
                    if (isChecked) {
                        int position = (int) buttonView.getTag();
                        String opition = "";//对应的位置选项
                        if (position == 0) {
                            opition = "A";
                            rowsBean.setQuestion_select(0);
                        } else if (position == 1) {
                            opition = "B";
                            rowsBean.setQuestion_select(1);
                        } else if (position == 2) {
                            opition = "C";
                            rowsBean.setQuestion_select(2);
                        } else if (position == 3) {
                            opition = "D";
                            rowsBean.setQuestion_select(3);
                        } else if (position == 4) {
                            opition = "E";
                            rowsBean.setQuestion_select(4);
                        } else if (position == 5) {
                            opition = "F";
                            rowsBean.setQuestion_select(5);
                        }
                        rb_member.setChecked(true);

                        SharedPreferences sp = getActivity().getSharedPreferences("AccidentTrainingExaminationActivity", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sp.edit();//获取编辑器
                        editor.putString("radioopition" + sn, opition);
                        editor.putInt("sn", sn);
                        editor.commit();//提交修改

                        // The checkbox slot is empty because a radio question fills only the radio
                        // slot.
                        EventBus.getDefault().post(new MessageEventTest("", sn, opition));
                    }
                }
            });


            rg_options.addView(rb_member);//选项的view

        }

        //刷新
        if (ischecked[0] != -1) {
            rg_options.clearCheck();//先清除选中
            rg_options.check(ischecked[0]);
        }

    }

}
