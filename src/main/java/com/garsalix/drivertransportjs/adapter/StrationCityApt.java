/*
 * Fills each row of an area spinner with the getNextAdName text of one NextListBean, in
 * tv_company. The constructor keeps its own reference to the list it is given. convert looks the
 * area up in that reference by row position and ignores its item argument, so whichever level's
 * list was passed in is what the rows show.
 */
package com.garsalix.drivertransportjs.adapter;

import android.content.Context;
import android.widget.TextView;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.bean.StrationCityBean;

import java.util.List;

/**
 * Areas of one level (province, city, district) in the area spinners, one name a row.
 */
public class StrationCityApt extends CommonAdapter<StrationCityBean.DataBean.NextListBean> {
    private final List<StrationCityBean.DataBean.NextListBean> mList;

    public StrationCityApt(Context context, List<StrationCityBean.DataBean.NextListBean> list, int itemLayoutRes) {
        super(context, list, itemLayoutRes);
        this.mList = list;
    }

    @Override
    public void convert(ViewHolder holder, StrationCityBean.DataBean.NextListBean item, int position) {
        TextView tv = holder.getView(R.id.tv_company);
        // position indexes mList directly, so a position at or past mList.size() throws
        // IndexOutOfBoundsException.
        tv.setText(mList.get(position).getNextAdName());
    }
}
