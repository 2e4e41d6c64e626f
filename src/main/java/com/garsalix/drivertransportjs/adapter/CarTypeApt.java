/*
 * Lists vehicle types as radio buttons and saves the chosen type's ftId in the MessageEvent shared
 * preferences. With exactly one row, that row is shown as selected and its ftId is written on
 * every bind, without any tap. With several rows, checking one saves its ftId, stores its position
 * in index and rebinds the list, so only that row keeps the pressed style.
 */
package com.garsalix.drivertransportjs.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.bean.VehicleOrgTypeBean;

import java.util.List;

public class CarTypeApt extends CommonAdapter<VehicleOrgTypeBean.RowsBean>{
    private final List<VehicleOrgTypeBean.RowsBean> mList;
    private Context context;
    private RadioButton tv_cartype;
    /**
     * Selected position for the multi-row case; -1 means nothing has been picked yet.
     */
    private int index=-1;

    public CarTypeApt(Context context,List<VehicleOrgTypeBean.RowsBean> list, int itemLayoutRes) {
        super(context, list, itemLayoutRes);
        this.context=context;
        this.mList=list;
    }

    @Override
    public void convert(ViewHolder holder, VehicleOrgTypeBean.RowsBean item, int position) {
         tv_cartype = (RadioButton)holder.getView(R.id.tv_car);
         // The single-row branch always reads row 0 and attaches no listener, so the stored ftId
         // is refreshed each time that row is bound.
         if(mList.size()==1){
             tv_cartype.setText(mList.get(0).getFtName());
             int vid=mList.get(0).getFtId();
             SharedPreferences sp=context.getSharedPreferences("MessageEvent",Context.MODE_PRIVATE);
             SharedPreferences.Editor edit=sp.edit();
             edit.putInt("ftId",vid);
             edit.commit();
             tv_cartype.setChecked(true);
             tv_cartype.setBackgroundResource(R.drawable.carbtnpress);
             tv_cartype.setTextColor(context.getResources().getColor(R.color.white_name));
         }else if(mList.size()>1) {
             tv_cartype.setText(mList.get(position).getFtName());
             tv_cartype.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                 @Override
                 public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                     // Unchecks are ignored, so the setChecked(false) calls made on rebinding do
                     // not overwrite the saved ftId.
                     if(b) {
                         String plateNo = mList.get(position).getFtName();
                         int vid=mList.get(position).getFtId();
                         SharedPreferences sp=context.getSharedPreferences("MessageEvent",Context.MODE_PRIVATE);
                         SharedPreferences.Editor edit=sp.edit();
                         edit.putInt("ftId",vid);
                         edit.commit();
                         index = position;
                         // For example, with three types, tapping row 1 saves row 1's ftId and
                         // sets index to 1. On rebind, row 1 is checked with the pressed
                         // background and rows 0 and 2 revert to the default style.
                         notifyDataSetChanged();
                     }
                }
             });
             if (index == position) {
                 tv_cartype.setChecked(true);
                 tv_cartype.setBackgroundResource(R.drawable.carbtnpress);
                 tv_cartype.setTextColor(context.getResources().getColor(R.color.white_name));
             } else {
                 tv_cartype.setChecked(false);
                 tv_cartype.setBackgroundResource(R.drawable.carbtn);
                 tv_cartype.setTextColor(context.getResources().getColor(R.color.project_blue));
             }
         }
    }
}
