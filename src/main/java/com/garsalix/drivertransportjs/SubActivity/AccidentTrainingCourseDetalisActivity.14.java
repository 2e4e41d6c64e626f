package com.garsalix.drivertransportjs.SubActivity;

import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.bean.CourseDetailSubjectBean;
import com.garsalix.drivertransportjs.config.AppInterfaceConfig;
import com.garsalix.drivertransportjs.utils.TiShiDialog;
import com.garsalix.drivertransportjs.view.LiumRadioGroup;
import com.squareup.picasso.Picasso;
import java.util.List;

public class AccidentTrainingCourseDetalisActivity extends TwoBaseAty implements SurfaceHolder.Callback,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {

    /**
     * Binds one question row with its stem, an optional image and up to four single-choice
     * options. The chosen answer is recorded on the row item through setSelect and setLOOP.
     */
    public class SpecifiedCourseDetailSubjectApt extends CommonAdapter<CourseDetailSubjectBean.RowsBean> {

        private LiumRadioGroup radioGroup;
        private RadioButton radioButtonA;
        private RadioButton radioButtonB;
        private RadioButton radioButtonC;
        private RadioButton radioButtonD;
        private Context context;
        private final List<CourseDetailSubjectBean.RowsBean> mList;

        public SpecifiedCourseDetailSubjectApt(Context context, List<CourseDetailSubjectBean.RowsBean> mList, int layoutId) {
            super(context, mList, layoutId);
            this.context = context;
            this.mList = mList;

        }

        @Override
        public void convert(ViewHolder viewHolder, CourseDetailSubjectBean.RowsBean item, final int position) {
            TextView textView2 = (TextView) viewHolder.getView(R.id.tv_course2);                   //题干
            ImageView imageSubjectView = (ImageView) viewHolder.getView(R.id.img_course_item);       //条目图片
            // Numbering is one-based: position 0 shows as "1. " before the question text.
            textView2.setText((position + 1) + ". " + mList.get(position).getQuestionDesc());         //条目描述
            // A null URL hides the image. A URL containing "aliyuncs.com" is loaded as it stands,
            // and any other value goes through getRequestUrl first.
            if (mList.get(position).getUrl() == null) {
                imageSubjectView.setVisibility(View.GONE);
            } else {
                imageSubjectView.setVisibility(View.VISIBLE);
                if (mList.get(position).getUrl().contains("aliyuncs.com")){
                    Picasso.with(context).load(Uri.parse(mList.get(position).getUrl())).placeholder(R.mipmap.no_data2).into(imageSubjectView);
                }else {
                    Picasso.with(context).load(Uri.parse(AppInterfaceConfig.getRequestUrl(mList.get(position).getUrl()))).placeholder(R.mipmap.no_data2).into(imageSubjectView);  //获取条目图片
                }
            }

            // These fields are shared by all rows and hold the views of whichever row was bound
            // last.
            radioGroup = (LiumRadioGroup) viewHolder.getView(R.id.course_rg);
            radioButtonA = (RadioButton) radioGroup.findViewById(R.id.radioButton_course);
            radioButtonB = (RadioButton) radioGroup.findViewById(R.id.radioButton_course1);
            radioButtonC = (RadioButton) radioGroup.findViewById(R.id.radioButton_course2);
            radioButtonD = (RadioButton) radioGroup.findViewById(R.id.radioButton_course3);
            // A null option hides its button, so a question with only A and B shows two choices.
            // Visibility is set in both branches because row views are reused.
            if (mList.get(position).getOptionA() == null) {
                radioButtonA.setVisibility(View.GONE);
            } else {
                radioButtonA.setVisibility(View.VISIBLE);
                radioButtonA.setText("A." + mList.get(position).getOptionA());
            }
            if (mList.get(position).getOptionB() == null) {
                radioButtonB.setVisibility(View.GONE);
            } else {
                radioButtonB.setVisibility(View.VISIBLE);
                radioButtonB.setText("B." + mList.get(position).getOptionB());
            }
            if (mList.get(position).getOptionC() == null) {
                radioButtonC.setVisibility(View.GONE);
            } else {
                radioButtonC.setVisibility(View.VISIBLE);
                radioButtonC.setText("C." + mList.get(position).getOptionC());
            }
            if (mList.get(position).getOptionD() == null) {
                radioButtonD.setVisibility(View.GONE);
            } else {
                radioButtonD.setVisibility(View.VISIBLE);
                radioButtonD.setText("D." + mList.get(position).getOptionD());
            }
            // The listener is set again on every bind, so a recycled row view only reports to the
            // item it currently shows. The item and position used for judging are the ones
            // captured at bind time.
            radioGroup.setOnCheckedChangeListener(new LiumRadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(LiumRadioGroup group, int checkedId) {
                    // Any change in the group marks the item as answered, even an id that falls to
                    // the default branch.
                    item.setSelect(true);
                    switch (checkedId) {
                        case R.id.radioButton_course:
                            radioButtonA.getText().toString();
                            // Only the option letter is compared with getRightOption; the option
                            // text plays no part. A right answer stores true and shows nothing. A
                            // wrong one stores false and shows a dismiss-only hint dialog.
                            if ("A".equals(mList.get(position).getRightOption())) {
                                item.setLOOP(true);
                            } else {
                                item.setLOOP(false);
                                TiShiDialog.Builder builder = new TiShiDialog.Builder(context);
                                builder.setMessage("A不是正确答案");
                                builder.setTitle("提示:");
                                builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder.create().show();
                            }

                            break;
                        case R.id.radioButton_course1:
                            radioButtonB.getText().toString();
                            if ("B".equals(mList.get(position).getRightOption())) {
                                item.setLOOP(true);
                            } else {
                                item.setLOOP(false);
                                TiShiDialog.Builder builder = new TiShiDialog.Builder(context);
                                builder.setMessage("B不是正确答案");
                                builder.setTitle("提示:");
                                builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder.create().show();
                            }

                            break;
                        case R.id.radioButton_course2:
                            radioButtonC.getText().toString();
                            if ("C".equals(mList.get(position).getRightOption())) {
                                item.setLOOP(true);
                            } else {
                                item.setLOOP(false);
                                TiShiDialog.Builder builder = new TiShiDialog.Builder(context);
                                builder.setMessage("C不是正确答案");
                                builder.setTitle("提示:");
                                builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder.create().show();
                            }

                            break;
                        case R.id.radioButton_course3:
                            radioButtonD.getText().toString();
                            if ("D".equals(mList.get(position).getRightOption())) {
                                item.setLOOP(true);
                            } else {
                                item.setLOOP(false);
                                TiShiDialog.Builder builder = new TiShiDialog.Builder(context);
                                builder.setMessage("D不是正确答案");
                                builder.setTitle("提示:");
                                builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder.create().show();
                            }

                            break;
                        default:

                    }
                }
            });
        }
    }



    /**
     * Sends its text to the handler field as a message whose Bundle holds it under the key
     * "value".
     */
    public class runn implements Runnable {
        String text;

        public runn(String text) {
            this.text = text;
        }

        @Override
        public void run() {
            Message msg = new Message();
            Bundle bundle = new Bundle();
            bundle.putString("value", text);
            msg.setData(bundle);
            handler.sendMessage(msg);
        }
    }




    /**
     * Handler that refreshes progress on every message and keeps a one-second refresh loop going.
     */
    public class MusicHandler extends Handler {
        @Override
        public void dispatchMessage(Message msg) {

            super.dispatchMessage(msg);
            // Progress is refreshed after the base dispatch, so it runs after any handleMessage
            // override.
            updateProgress();
            // Each dispatched message, whatever its content, schedules one more empty message 1000
            // ms later. Once started, updateProgress runs about once a second until messages are
            // removed from this handler, and every extra message sent here starts another such
            // chain.
            sendEmptyMessageDelayed(0, 1000);

        }
    }



}
