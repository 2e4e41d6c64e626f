/*
 * Shows each vehicle as a radio button and tracks one chosen row. Checking a button writes that
 * row's vid and plate number to the "MessageEvent11" preferences, records the row in index, and
 * redraws the list. On each redraw, convert styles the row whose position equals index as pressed
 * and every other row as unpressed.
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

/**
 * Plate numbers as radio buttons in the vehicle popup of the home screen and the logbook list.
 * Like CarApt, but the chosen "vid" and "plateNo" go to the "MessageEvent11" preferences, which
 * the popup's confirm button reads.
 */
public class SubCarApt extends CommonAdapter<CarBean.RowsBean> {
    private final List<CarBean.RowsBean> mList;
    private Context context;
    /**
     * Position of the chosen row; -1 means no row is chosen yet, so on first show every row is
     * drawn unchecked with the carbtn background.
     */
    private int index = -1;

    public SubCarApt(Context context, List<CarBean.RowsBean> list, int itemLayoutRes) {
        super(context, list, itemLayoutRes);
        this.context = context;
        this.mList = list;
    }

    @Override
    public void convert(ViewHolder holder, CarBean.RowsBean item, final int position) {
        final RadioButton tv = holder.getView(R.id.tv_car);
        tv.setText(mList.get(position).getPlateNo());
        // The listener is set again on every bind, because row views can be reused; this way the
        // captured position always belongs to the row now shown.
        tv.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    SharedPreferences sp = context.getSharedPreferences("MessageEvent11", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = sp.edit();
                    edit.putString("vid", mList.get(position).getVid());
                    edit.putString("plateNo", mList.get(position).getPlateNo());
                    // commit writes synchronously, so vid and plateNo are stored before the list
                    // is redrawn and before anything else reads the preferences.
                    edit.commit();
                    index = position;
                    // Redrawing rebinds every row, so the row checked earlier takes the index !=
                    // position branch and is unchecked. Example: with row 1 chosen, tapping row 3
                    // sets index to 3, row 3 turns carbtnpress with white text, and row 1 goes
                    // back to carbtn with blue text.
                    notifyDataSetChanged();
                }
            }
        });
        // Checked state and styling are set from index on every bind, not kept by the reused view,
        // so a scrolled-in row always matches the current choice.
        if (index == position) {
            tv.setChecked(true);
            tv.setBackgroundResource(R.drawable.carbtnpress);
            tv.setTextColor(context.getResources().getColor(R.color.white_name));
        } else {
            tv.setChecked(false);
            tv.setBackgroundResource(R.drawable.carbtn);
            tv.setTextColor(context.getResources().getColor(R.color.project_blue));
        }
    }
}
