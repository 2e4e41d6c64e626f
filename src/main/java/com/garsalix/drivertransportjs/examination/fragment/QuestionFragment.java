/*
 * Shows one exam question on a ViewPager page and records the user's answer. newInstance stores
 * the question bean in the arguments, and onCreateView reads it back. The page is only built once
 * its view exists and it is visible, going through lazyLoad into initView. initView restores the
 * saved or server answer and renders the question text, an optional image, and either checkboxes
 * or radio buttons. Each answer change is written to the "ExaminationActivity" SharedPreferences
 * under a key ending in the question's sn, and is posted on the default EventBus as a
 * MessageEventTest1.
 */
package com.garsalix.drivertransportjs.examination.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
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

public class QuestionFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private int position;
    private DaikaoAndHavetestCourseBean.RowsBean rowsBean;
    private View view;
    private boolean isViewCreate; //视图是否已经初始化
    private boolean isViewVisible; //视图是否可见
    /**
     * Set after the first write, per fragment instance, so a rerun of initView does not overwrite
     * later checkbox changes with the server answer. A new instance starts at false and writes the
     * server answer again.
     */
    private boolean isServerAnswerStored; //多选题的服务器答案是否已写入
    /**
     * Holds all six raw option texts and is refilled on every initView run. Null and empty entries
     * are filtered out into a local list before any controls are built.
     */
    ArrayList<String> opitionList = new ArrayList<String>();
    /**
     * Holds the six selection flags copied from the bean. The checkbox listener writes k when
     * option k is ticked and -1 when it is unticked, and a box is shown ticked when its flag
     * equals its index.
     */
    ArrayList<Integer> checkboxList = new ArrayList<>();
    public QuestionFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment QuestionFragment.
     */
    public static QuestionFragment newInstance(DaikaoAndHavetestCourseBean.RowsBean param1, int param2) {
        // The bean is stored as a Serializable and the int is boxed as an Integer. onCreateView
        // reads both back, so the bean type has to remain Serializable for putSerializable to
        // accept it.
        QuestionFragment fragment = new QuestionFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, param1);
        args.putSerializable(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    //如果需要在懒加载时做一些操作
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // A ViewPager can call this before the view exists, so visibility is only recorded here.
        // lazyLoad also waits for isViewCreate before doing any work.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) { //如果说VIewPager的Fragment可见的时候
            //此处做一些懒加载的操作
            isViewVisible = true;
            lazyLoad();
        } else {
            isViewVisible = false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view  = inflater.inflate(R.layout.daikaotest_item, container, false);
        // Arguments are read here rather than in onCreate. If there are no arguments, rowsBean
        // stays null, and initView dereferences it.
        if (getArguments() != null) {
            rowsBean = (DaikaoAndHavetestCourseBean.RowsBean) getArguments().getSerializable(ARG_PARAM1);
            position = getArguments().getInt(ARG_PARAM2);

        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Marks the view as ready and retries the load. This covers the case where the page was
        // already visible before its view existed.
        isViewCreate = true;
        //懒加载
        lazyLoad();
    }

    private void lazyLoad() {
        // Both flags are required: a visibility hint can arrive before the view exists, and a
        // created but hidden page waits for its later setUserVisibleHint(true). Every time the
        // page becomes visible again, initView reruns in full.
        if (!isViewCreate || !isViewVisible) {
            return;
        }
        initView();
    }

    private void initView() {
        int sn = rowsBean.getSn();//题的编号
        // With no answer from the server, any local answer is reposted, defaulting to "" for each
        // kind. With a server answer, it is posted as is. For multi-choice it is written to prefs
        // on the first run only, so later checkbox toggles add to it or remove from it, and later
        // runs post the stored value.
        if (rowsBean.getUserOption() == null) { //判断数据库是否已存数据,null即没存数据
            SharedPreferences preferences =getActivity().getSharedPreferences("ExaminationActivity", Context.MODE_PRIVATE);
            // Either key may be missing. Both default to "" so the event carries "" rather than
            // null for an unanswered question.
            String defvalue = preferences.getString("checkboxopition" + sn, "");
            String defvalue1 = preferences.getString("radioopition" + sn, "");
            //传值，根据即判断id
            EventBus.getDefault().post(new MessageEventTest1(1, defvalue, sn, defvalue1));
        }else {
            if (rowsBean.getQtype()==3||rowsBean.getQtype() == 1){ //传当前的单选题答案给外面的视图，做页面跳转用
                EventBus.getDefault().post(new MessageEventTest1(1,"",sn,rowsBean.getUserOption()));
            }else if (rowsBean.getQtype() == 2){ //多选题存数据
                SharedPreferences preferences =getActivity().getSharedPreferences("ExaminationActivity", Context.MODE_PRIVATE);
                if (!isServerAnswerStored) {
                    Editor mEditor = preferences.edit();
                    mEditor.putString("checkboxopition" + sn, rowsBean.getUserOption());
                    mEditor.commit();//提交修改
                    isServerAnswerStored = true;
                }
                // The value is read back from the preferences rather than from the bean, so any
                // ticks made since the first run are what gets posted.
                EventBus.getDefault().post(new MessageEventTest1(1,preferences.getString("checkboxopition" + sn, ""),sn,""));
            }
        }
        
        TextView tv_daikao_test = (TextView)view.findViewById(R.id.tv_daikao_test);
        TextView tv_daikao_test2=(TextView)view.findViewById(R.id.tv_daikao_test2);//试题分数
        tv_daikao_test2.setText("分数："+rowsBean.getScore()+"分");
        ImageView img_daikao_test_item = (ImageView)view.findViewById(R.id.img_daikao_test_item);
        // Only null hides the image. An empty but non-null URL still takes the VISIBLE path and is
        // handed to Picasso.
        if (rowsBean.getUrl() == null) {
            //该布局的visibility属性设置为GONE
            img_daikao_test_item.setVisibility(View.GONE);
        }else {
            img_daikao_test_item.setVisibility(View.VISIBLE);
            //图片地址
            if (rowsBean.getUrl().contains("aliyuncs.com")) {
                Picasso.with(getContext()).load(Uri.parse(rowsBean.getUrl())).placeholder(R.mipmap.no_data2).into(img_daikao_test_item);
            }else {
                Picasso.with(getContext()).load(Uri.parse(AppInterfaceConfig.getRequestUrl(rowsBean.getUrl()))).placeholder(R.mipmap.no_data2).into(img_daikao_test_item);
            }
        }
        
        String optionA = rowsBean.getOptionA();
        String optionB = rowsBean.getOptionB();
        String optionC = rowsBean.getOptionC();
        String optionD = rowsBean.getOptionD();
        String optionE = rowsBean.getOptionE();
        String optionF = rowsBean.getOptionF();
        // The member list is cleared because initView can run many times for one fragment. The
        // local copy keeps only the non-null, non-empty texts, in their A to F order.
        opitionList.clear();
        opitionList.add(optionA);
        opitionList.add(optionB);
        opitionList.add(optionC);
        opitionList.add(optionD);
        opitionList.add(optionE);
        opitionList.add(optionF);
        ArrayList<String> opitionList1 = new ArrayList<>();
        opitionList1.clear();
        // Example: with A="x", B="y", C="" and D to F null, opitionList1 becomes ["x","y"], and
        // two controls are built.
        for (int i = 0; i<opitionList.size(); i++){
            if (opitionList.get(i) != null && !opitionList.get(i).equals("")) {
                opitionList1.add(opitionList.get(i));
            }
        }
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
        ArrayList<Integer> checkboxList1 = new ArrayList<>();
        checkboxList1.clear();
        // Keeps the first n of the six flags, where n is the number of kept options, so the k-th
        // control built reads the k-th flag. Because opitionList holds six entries, n never
        // exceeds six.
        for (int i = 0; i<opitionList1.size(); i++){
            checkboxList1.add(checkboxList.get(i));
        }
        String question_type = rowsBean.getQuestionDesc();
        // s has the form label + "  " + seqNo + ". " + description. Only the label prefix, from 0
        // to qtypeStr.length(), gets the custom span below.
        String qtypeStr = DaikaoAndHavetestCourseBean.getQuestionTypeStr(rowsBean.getQtype());
        String s = qtypeStr + "  " + rowsBean.getSeqNo() + ". " + question_type;
        SpannableStringBuilder spanStr1 = new SpannableStringBuilder(s);
        ImageSpan span = new ImageSpan(getActivity(), R.drawable.text_background) {
            @Override
            public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
                paint.setColor(Color.parseColor("#1F80C4"));
                paint.setTextSize(DensityUtils.sp2px(getContext(), 11));
                canvas.drawText(text.subSequence(start, end).toString(), x+ DensityUtils.dp2px(getContext(),5), y- DensityUtils.dp2px(getContext(),3), paint);
                super.draw(canvas, text, start, end, x, top, y, bottom- DensityUtils.dp2px(getContext(),1), paint);
            }
        };
        spanStr1.setSpan(span, 0, qtypeStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_daikao_test.setText(spanStr1);//绑定数据
        // Types other than 1, 2 and 3 get no answer controls, but their type label and question
        // text are still shown.
        if(rowsBean.getQtype()==2){//多选题
            //利用LayoutInflater来动态加载布局
            updateCheckBoxView(opitionList1,sn,checkboxList1);
        }else if (rowsBean.getQtype()==3){//判断题，需要特殊处理
            updateRadioView(opitionList1,sn);
        }else if (rowsBean.getQtype()==1){//单选
            updateRadioView(opitionList1,sn);
        }
    }

    /**
     * 动态加载多选的Checkbox布局
     * @param optionList
     */
    private void updateCheckBoxView(ArrayList<String> optionList,int sn,ArrayList<Integer> checkboxList) {
        LinearLayout check_options = (LinearLayout) view.findViewById(R.id.check_options);
        // Removes the boxes from any earlier initView run, so a rerun does not duplicate the
        // options.
        check_options.removeAllViews();
        for (int i=0; i<optionList.size(); i++) {
            final String optionText = optionList.get(i);
            // The checkbox is inflated without a parent, so the root layout params in
            // item_checkbox_new are dropped and addView supplies defaults.
            final CheckBox checkBox = (CheckBox) LayoutInflater.from(getActivity()).inflate(R.layout.item_checkbox_new, null);
            checkBox.setText(QuestionAnswerUtils.getAnswerStr(i) + optionText);
            checkBox.setTag(i);
            // A box is ticked when its flag equals its index, for example flag 2 at index 2 ticks
            // the third box, while -1 leaves it clear. The listener is attached after this, so
            // restoring the state neither writes to the preferences nor posts an event.
            if (checkboxList.get(i)==i){//根据返回的值初始化勾选状态
                checkBox.setChecked(true);
            }else {
                checkBox.setChecked(false);
            }

            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // Ticking appends the box's letter to the stored string, so the letters follow
                    // click order. Stored "A", then ticking C, gives "AC", and ticking B after
                    // that gives "ACB". Tags 0 to 5 map to the letters A to F and to the matching
                    // flag setter.
                    if (b) {
                        SharedPreferences preferences =getActivity().getSharedPreferences("ExaminationActivity", Context.MODE_PRIVATE);
                        String defvalue = preferences.getString("checkboxopition" + sn, "");
                        //编辑对象用户后续操作，输入，修改
                        //多选
                        Integer sno = (Integer) compoundButton.getTag();
                        StringBuffer buffer  = new StringBuffer(defvalue);
                        if (sno==0){
                            buffer.append("A");
                            rowsBean.setQuestion_select1(0);
                        }else if (sno==1){
                            buffer.append("B");
                            rowsBean.setQuestion_select2(1);
                        }else if (sno==2){
                            buffer.append("C");
                            rowsBean.setQuestion_select3(2);
                        }else if (sno==3){
                            buffer.append("D");
                            rowsBean.setQuestion_select4(3);
                        }else if (sno==4){
                            buffer.append("E");
                            rowsBean.setQuestion_select5(4);
                        }else if (sno==5){
                            buffer.append("F");
                            rowsBean.setQuestion_select6(5);
                        }
                        Editor mEditor = preferences.edit();
                        mEditor.putString("checkboxopition" + sn,buffer.toString());
                        mEditor.putInt("sn",sn); //返回值，题的编号
                        // commit writes synchronously before the event is posted, so a subscriber
                        // that reads the preferences sees the new string. The "sn" key records the
                        // question that changed last.
                        mEditor.commit();//提交修改
                        //传值，根据即判断id
                        EventBus.getDefault().post(new MessageEventTest1(1,buffer.toString(),sn,""));//传递多选的值，供测试卡的题号显示判断用
                    } else {
                        // Unticking removes every occurrence of the box's letter and resets its
                        // flag to -1. For example, "ACB" with C unticked becomes "AB".
                        SharedPreferences preferences =getActivity().getSharedPreferences("ExaminationActivity", Context.MODE_PRIVATE);
                        String defvalue = preferences.getString("checkboxopition" + sn, "");
                        String replace="";
                        Integer sno = (Integer) compoundButton.getTag();
                        if (sno==0){
                            replace = defvalue.replace("A", "");
                            rowsBean.setQuestion_select1(-1);
                        }else if (sno==1){
                            replace = defvalue.replace("B", "");
                            rowsBean.setQuestion_select2(-1);
                        }else if (sno==2){
                            replace = defvalue.replace("C", "");
                            rowsBean.setQuestion_select3(-1);
                        }else if (sno==3){

                            replace = defvalue.replace("D", "");
                            rowsBean.setQuestion_select4(-1);
                        }else if (sno==4){
                            replace = defvalue.replace("E", "");
                            rowsBean.setQuestion_select5(-1);
                        }else if (sno==5){
                            replace = defvalue.replace("F", "");
                            rowsBean.setQuestion_select6(-1);
                        }
                        Editor mEditor = preferences.edit();
                        mEditor.putString("checkboxopition" + sn,replace);
                        mEditor.putInt("sn",sn); //返回值，题的编号
                        mEditor.commit();
                        EventBus.getDefault().post(new MessageEventTest1(1,replace,sn,""));//传递多选的值，供测试卡的题号显示判断用
                    }
                }
            });
            check_options.addView(checkBox);
        }
    }

    private void updateRadioView(ArrayList<String> optionList,int sn) {
        // Clears the buttons from any earlier run. All buttons are added before the saved choice
        // is applied, because check needs the child to be present.
        RadioGroup rg_option = (RadioGroup) view.findViewById(R.id.rg_options);//为了不影响到另一个布局
        rg_option.removeAllViews();
        int isSelectIndex = -1;
        for (int i=0; i<optionList.size(); i++) {
            final String optionText = optionList.get(i);
            final RadioButton radioButton = (RadioButton) LayoutInflater.from(getActivity())
                    .inflate(R.layout.item_radio_new, null, true);
            radioButton.setLayoutParams(new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            radioButton.setText(QuestionAnswerUtils.getAnswerStr(i) + optionText);
            radioButton.setTag(i);
            // The id equals the option index, so rg_option.check(index) can find the button. Ids 0
            // to 5 are unique only within this group.
            radioButton.setId(i);
            // The bean's single question_select holds the picked index, for example 1 restores the
            // second button. A match is remembered here and applied after the loop.
            if (rowsBean.getQuestion_select()==i){
                isSelectIndex=i;
            }

            radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // Only the newly ticked button acts, and the one the group unticks is ignored.
                    // As a result, radioopition+sn holds a single letter, which each pick
                    // replaces.
                    if (b) {
                        //单选
                        Integer sno = (Integer)compoundButton.getTag();//通过tag绑定值
                        String defvalue="";
                        if (sno==0){
                            defvalue = "A";
                            rowsBean.setQuestion_select(0);
                        }else if (sno==1){
                            defvalue = "B";
                            rowsBean.setQuestion_select(1);
                        }else if (sno==2){
                            defvalue = "C";
                            rowsBean.setQuestion_select(2);
                        }else if (sno==3){
                            defvalue = "D";
                            rowsBean.setQuestion_select(3);
                        }else if (sno==4){
                            defvalue = "E";
                            rowsBean.setQuestion_select(4);
                        }else if (sno==5){
                            defvalue = "F";
                            rowsBean.setQuestion_select(5);
                        }
                        radioButton.setChecked(true);
                        SharedPreferences preferences =getActivity().getSharedPreferences("ExaminationActivity", Context.MODE_PRIVATE);
                        Editor mEditor = preferences.edit();
                        mEditor.putString("radioopition" + sn,defvalue);
                        mEditor.putInt("sn",sn); //返回值，题的编号
                        mEditor.commit();
                        //传值，根据即判断id
                        EventBus.getDefault().post(new MessageEventTest1(1,"",sn,defvalue));//传递单选的值，供测试卡的题号显示判断用
                    }
                }
            });
            rg_option.addView(radioButton);
        }
        // The restore runs after the listeners are attached, so check() fires the restored
        // button's listener. That listener rewrites the same letter to the preferences and posts
        // it again.
        if (isSelectIndex!=-1){//-1表示没选
            rg_option.clearCheck();//清除所有的选中项
            rg_option.check(isSelectIndex);//选中项的id
        }
    }
}
