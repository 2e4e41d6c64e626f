/*
 * Renders multiple-choice questions, each with a numbered question text, an optional image and up
 * to four answer options in a LiumRadioGroup. Binding resets the group, hides any option whose
 * text is null, and then attaches a listener. That listener marks the row's bean as answered and
 * records in it whether the picked letter equals the row's rightOption. A wrong pick also opens a
 * TiShiDialog naming the chosen letter, with a single button that closes it.
 */
package com.garsalix.drivertransportjs.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.bean.CourseDetailSubjectBean;
import com.garsalix.drivertransportjs.config.AppInterfaceConfig;
import com.garsalix.drivertransportjs.utils.TiShiDialog;
import com.garsalix.drivertransportjs.view.LiumRadioGroup;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CourseDetailSubjectApt extends CommonAdapter<CourseDetailSubjectBean.RowsBean> {
    /**
     * Same list given to the constructor; convert reads the question, options and right answer
     * from it by position.
     */
    private final List<CourseDetailSubjectBean.RowsBean> mList;
    private Context context;
    /**
     * Reassigned on every convert call to the views of the row being bound.
     */
    private RadioButton radioButtonA,radioButtonB,radioButtonC,radioButtonD;
    private LiumRadioGroup radioGroup;

    public CourseDetailSubjectApt(Context context, List<CourseDetailSubjectBean.RowsBean> list, int itemLayoutRes) {
        super(context, list, itemLayoutRes);
        this.context=context;
        this.mList=list;
    }
    @Override
    public void convert(ViewHolder holder, CourseDetailSubjectBean.RowsBean item, int position) {
        TextView tv =  holder.getView(R.id.tv_course2);
        ImageView imageView  =  holder.getView(R.id.img_course_item);
        // Numbering is 1-based, so position 0 shows as "1. " followed by the question description.
        tv.setText((position+1)+". "+mList.get(position).getQuestionDesc());
        // A null URL hides the image; a non-null URL shows it and starts a Picasso load with
        // no_data2 as the placeholder.
        if(mList.get(position).getUrl()==null){
            imageView.setVisibility(View.GONE);
        }else {
            imageView.setVisibility(View.VISIBLE);
            // URLs containing the substring aliyuncs.com are loaded as given; any other URL is
            // first passed through AppInterfaceConfig.getRequestUrl.
            if(mList.get(position).getUrl().contains("aliyuncs.com")){
                Picasso.with(context).load(Uri.parse(mList.get(position).getUrl())).placeholder(R.mipmap.no_data2).into(imageView);
            }else {
                Picasso.with(context).load(Uri.parse(AppInterfaceConfig.getRequestUrl(mList.get(position).getUrl()))).placeholder(R.mipmap.no_data2).into(imageView);
            }
        }
        radioGroup=holder.getView(R.id.course_rg);
        radioButtonA =  radioGroup.findViewById(R.id.radioButton_course);
        radioButtonB =  radioGroup.findViewById(R.id.radioButton_course1);
        radioButtonC =  radioGroup.findViewById(R.id.radioButton_course2);
        radioButtonD =  radioGroup.findViewById(R.id.radioButton_course3);
        // Drop the previous row's listener before clearing, so the recycled pick is not
        // recorded against the old item.
        radioGroup.setOnCheckedChangeListener(null);
        // Every row starts with no option checked, and any answer already stored in the bean is
        // not put back into the group.
        radioGroup.clearCheck();
        // Each option is hidden when its text is null and otherwise shown with its letter prefix,
        // so optionA "x" shows as "A.x". Setting VISIBLE explicitly is needed because the button
        // may have been hidden for an earlier row.
        if(mList.get(position).getOptionA()==null){
            radioButtonA.setVisibility(View.GONE);
        }else {
            radioButtonA.setVisibility(View.VISIBLE);
            radioButtonA.setText("A."+mList.get(position).getOptionA());
        }
        if(mList.get(position).getOptionB()==null){
            radioButtonB.setVisibility(View.GONE);
        }else {
            radioButtonB.setVisibility(View.VISIBLE);
            radioButtonB.setText("B."+mList.get(position).getOptionB());
        }
        if(mList.get(position).getOptionC()==null){
            radioButtonC.setVisibility(View.GONE);
        }else {
            radioButtonC.setVisibility(View.VISIBLE);
            radioButtonC.setText("C."+mList.get(position).getOptionC());
        }
        if(mList.get(position).getOptionD()==null){
            radioButtonD.setVisibility(View.GONE);
        }else {
            radioButtonD.setVisibility(View.VISIBLE);
            radioButtonD.setText("D."+mList.get(position).getOptionD());
        }

        // The listener is attached last, after the group is cleared and the option texts are set,
        // so only a pick made after binding reaches it. It captures the item and position of this
        // bind.
        radioGroup.setOnCheckedChangeListener(new LiumRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(LiumRadioGroup radioGroup, int checkedId) {
                // select is set before the switch, so any check change marks the question
                // answered, even for an ID that matches no case.
                item.setSelect(true);
                // Each case compares its own letter with rightOption, which must be exactly "A" to
                // "D". A null or any other value makes every pick count as wrong.
                switch (checkedId){
                    case R.id.radioButton_course:
                        String courseA= radioButtonA.getText().toString();
                        if("A".equals(mList.get(position).getRightOption())){
                            // LOOP is set true only when the picked letter matches rightOption,
                            // and no dialog follows.
                            item.setLOOP(true);
                        }else{
                            item.setLOOP(false);
                            // A wrong pick sets LOOP false and shows a prompt naming the letter.
                            // Its only button just dismisses it, so the user can then pick another
                            // option in the same group.
                            TiShiDialog.Builder dialog = new TiShiDialog.Builder(context);
                            dialog.setMessage("A不是正确答案");
                            dialog.setTitle("提示:");
                            dialog.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface arg0, int arg1) {
                                    arg0.dismiss();
                                }
                            });
                            dialog.create().show();
                        }
                        break;

                    // Option B follows the same pattern as A, with B as the expected letter.
                    case R.id.radioButton_course1:
                        String courseB= radioButtonB.getText().toString();
                        if("B".equals(mList.get(position).getRightOption())){
                            item.setLOOP(true);
                        }else{
                            item.setLOOP(false);
                            TiShiDialog.Builder dialog = new TiShiDialog.Builder(context);
                            dialog.setMessage("B不是正确答案");
                            dialog.setTitle("提示:");
                            dialog.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface arg0, int arg1) {
                                    arg0.dismiss();
                                }
                            });
                            dialog.create().show();
                        }
                        break;

                    case R.id.radioButton_course2:
                        String courseC= radioButtonC.getText().toString();
                        if("C".equals(mList.get(position).getRightOption())){
                            item.setLOOP(true);
                        }else{
                            item.setLOOP(false);
                            TiShiDialog.Builder dialog = new TiShiDialog.Builder(context);
                            dialog.setMessage("C不是正确答案");
                            dialog.setTitle("提示:");
                            dialog.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface arg0, int arg1) {
                                    arg0.dismiss();
                                }
                            });
                            dialog.create().show();
                        }
                        break;

                    case R.id.radioButton_course3:
                        String courseD= radioButtonD.getText().toString();
                        if("D".equals(mList.get(position).getRightOption())){
                            item.setLOOP(true);
                        }else{
                            item.setLOOP(false);
                            TiShiDialog.Builder dialog = new TiShiDialog.Builder(context);
                            dialog.setMessage("D不是正确答案");
                            dialog.setTitle("提示:");
                            dialog.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface arg0, int arg1) {
                                    arg0.dismiss();
                                }
                            });
                            dialog.create().show();
                        }
                        break;
                }
            }
        });
    }
}
