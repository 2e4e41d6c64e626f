/*
 * Binds exam result rows. Each row shows the creation date, qptName and qpName joined by a dash,
 * and the total, pass and achieved scores. It also shows a pass icon chosen by passMark, another
 * icon chosen by muMark and a publisher label chosen by paperSource.
 */
package com.garsalix.drivertransportjs.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.bean.HaveTestBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HaveTestAdapter extends CommonAdapter<HaveTestBean.RowsBean> {
    private List<HaveTestBean.RowsBean> mList;
    private Context context;

    public HaveTestAdapter(Context context, List<HaveTestBean.RowsBean> list, int itemLayoutRes) {
        super(context, list, itemLayoutRes);
        this.context=context;
        this.mList=list;
    }

    @Override
    public void convert(ViewHolder holder, HaveTestBean.RowsBean item, int position) {
        TextView tv_havetest=holder.getView(R.id.tv_havetest);
        TextView tv_havetest2=holder.getView(R.id.tv_havetest1);
        TextView tv_havetest4=holder.getView(R.id.tv_havetest3);
        TextView tv_havetest5=holder.getView(R.id.tv_havetest11);
        TextView tv_havetest6=holder.getView(R.id.tv_havetest4);
        ImageView imageView=holder.getView(R.id.tv_havetest5);
        TextView tv_havetest3=holder.getView(R.id.tv_havetest2);
        ImageView imageView2=holder.getView(R.id.img_havetest);

        // creationDate is treated as epoch milliseconds; a value of 0 or below leaves only the
        // date prefix.
        long ser=mList.get(position).getCreationDate();
        if(ser>0) {
            Date date = new Date(ser);
            String str = "";
            try {
                // Formatted as year, month and day in the device's default time zone and locale.
                SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
                str = format.format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
            tv_havetest.setText("考试日期:"+str);
        }else{
            tv_havetest.setText("考试日期:");
        }
        tv_havetest2.setText(mList.get(position).getQptName()+"—"+mList.get(position).getQpName());
        // The three score labels append the getter values unchanged; for example, passScore 60
        // shows as the pass-score prefix followed by 60.
        tv_havetest4.setText("试卷总分数:"+mList.get(position).getTotalScore());
        tv_havetest5.setText("及格分:"+mList.get(position).getPassScore());
        tv_havetest6.setText("试卷分数:"+mList.get(position).getScore());
        // Only passMark 1 gets the jige icon; every other value, including 0, gets nojige.
        if(mList.get(position).getPassMark()==1){
            imageView.setImageResource(R.mipmap.jige);
        }else{
            imageView.setImageResource(R.mipmap.nojige);
        }

        //1补考待考 0考试正常
        int markhavetest=mList.get(position).getMuMark();
        if(markhavetest==1){
            imageView2.setImageResource(R.mipmap.bukaohavetest);
        }else if(markhavetest==0){
            imageView2.setImageResource(R.mipmap.icon_07);
        }
        String paperSource=mList.get(position).getPaperSource();
        // Same mapping as DaiKaoAdapter: null or "org" gives one label and "ad" gives the other.
        if(paperSource==null){
            tv_havetest3.setText("企业发布");
        }else if(paperSource.equals("ad")){
            tv_havetest3.setText("区划发布");
        }else if(paperSource.equals("org")){
            tv_havetest3.setText("企业发布");
        }


    }
}
