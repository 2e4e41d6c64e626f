/*
 * Binds exam paper rows. Each row shows an end-date label, qptName and qpName joined by a dash, an
 * icon chosen by muMark and a publisher label chosen by paperSource.
 */
package com.garsalix.drivertransportjs.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.bean.DaikaoBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class DaiKaoAdapter extends CommonAdapter<DaikaoBean.RowsBean> {
    private List<DaikaoBean.RowsBean> mList;
    private Context context;

    public DaiKaoAdapter(Context context,List<DaikaoBean.RowsBean> list, int itemLayoutRes) {
        super(context, list, itemLayoutRes);
        this.context=context;
        this.mList=list;
    }

    @Override
    public void convert(ViewHolder holder, DaikaoBean.RowsBean item, int position) {
        TextView tv_daikao=holder.getView(R.id.tv_daikao);
        TextView tv_daikao2=holder.getView(R.id.tv_daikao1);
        ImageView imageView=holder.getView(R.id.img_daikao);
        TextView tv_daikao3=holder.getView(R.id.tv_daikao2);

        // testEndDate takes precedence: aqpTestEndDate is used only when testEndDate is 0 or
        // negative. When both are 0 or negative, the label shows only the prefix, with no date.
        long ser=mList.get(position).getTestEndDate();
        long ser2=mList.get(position).getAqpTestEndDate();
        if(ser>0) {
            Date date = new Date(ser);
            String str = "";
            try {
                // Timestamps are treated as epoch milliseconds and formatted as year, month and
                // day in the device's default time zone and locale.
                SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
                str = format.format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
            tv_daikao.setText("结束日期:"+str);
        }else if(ser2>0){
            Date date = new Date(ser2);
            String str = "";
            try {
                SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
                str = format.format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
            tv_daikao.setText("结束日期:"+str);
        }else{
            tv_daikao.setText("结束日期:");
        }
        tv_daikao2.setText(mList.get(position).getQptName()+"—"+mList.get(position).getQpName());

        // Only muMark values 1 and 0 select an icon, each its own mipmap.
        int markDaikao=mList.get(position).getMuMark();
        if(markDaikao==1){
            imageView.setImageResource(R.mipmap.bukaodaikao);
        }else if(markDaikao==0){
            imageView.setImageResource(R.mipmap.icon_08);
        }
        // A null paperSource gets the same label as "org", and "ad" gets the other label; the
        // comparisons are case-sensitive.
        String paperSource=mList.get(position).getPaperSource();
        if(paperSource==null){
            tv_daikao3.setText("企业发布");
        }else if(paperSource.equals("ad")){
            tv_daikao3.setText("区划发布");
        }else if(paperSource.equals("org")){
            tv_daikao3.setText("企业发布");
        }

    }
}
