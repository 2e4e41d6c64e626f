/*
 * Lists vehicles as single-choice radio buttons labelled with plate numbers. Checking one stores
 * its vid and plate number in the MessageEvent shared preferences, records its position in index
 * and rebinds every row. Each bind gives a row the selected style only when its position equals
 * index.
 */
package com.garsalix.drivertransportjs.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.bean.CarBean;

import java.util.List;

public class CarApt extends CommonAdapter<CarBean.RowsBean> {
    private final List<CarBean.RowsBean> mList;
    private Context context;
    /**
     * Position of the selected vehicle; -1 means none is selected, so every row starts unchecked.
     */
    private int index=-1;

    public CarApt(Context context,List<CarBean.RowsBean> list, int itemLayoutRes) {
        super(context,list, itemLayoutRes);
        this.context=context;
        this.mList=list;
    }

    @Override
    public void convert(ViewHolder holder,CarBean.RowsBean item, int position) {
        final RadioButton tv=holder.getView(R.id.tv_car);
        tv.setText(mList.get(position).getPlateNo());
            tv.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // Only a check is acted on, not an uncheck, so the setChecked(false) calls
                    // made while rebinding write nothing.
                    if(b) {
                        String vid=mList.get(position).getVid();
                        String plateNo=mList.get(position).getPlateNo();
                        SharedPreferences sp=context.getSharedPreferences("MessageEvent",Context.MODE_PRIVATE);
                        SharedPreferences.Editor edit=sp.edit();
                        edit.putString("vid",vid);
                        edit.putString("plateNo",plateNo);
                        // commit writes the preferences synchronously, before the list is redrawn.
                        edit.commit();
                        index = position;
                        // Rebinding is what moves the pressed style: tapping row 2 sets index to
                        // 2, then row 2 gets the pressed background and white text while the other
                        // rows revert to the default style.
                        notifyDataSetChanged();
                    }
                }
            });
        if(index==position){
            tv.setChecked(true);
            tv.setBackgroundResource(R.drawable.carbtnpress);
            tv.setTextColor(context.getResources().getColor(R.color.white_name));
        }else{
            tv.setChecked(false);
            tv.setBackgroundResource(R.drawable.carbtn);
            tv.setTextColor(context.getResources().getColor(R.color.project_blue));
        }
    }
}
