/*
 * Lists the CarBean.RowsBean items passed in through the intent. initData sets the status bar
 * color and makes the back image finish the activity. requestData reads the serialized list stored
 * under "carList" and hands it to MessageCarApt with the car_message_item row layout.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;

import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.adapter.MessageCarApt;
import com.garsalix.drivertransportjs.bean.CarBean;
import com.githang.statusbar.StatusBarCompat;

import java.util.ArrayList;

public class CarActivity extends TwoBaseAty{
    @Bind(R.id.lv_car)
    ListView lv_car;
    @Bind(R.id.img_back2)
    ImageView back;

    ArrayList<CarBean.RowsBean> carList = new ArrayList<>();
    @Override
    public int getLayoutId() {
        return  R.layout.activity_car;
    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this,
                Color.parseColor("#1F80C4"));
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void requestData() {
        // Replaces the empty initial list with the one from the intent; the sender must put an
        // ArrayList of RowsBean under "carList".
        carList = (ArrayList<CarBean.RowsBean>) getIntent().getSerializableExtra("carList");

        MessageCarApt messageCarApt = new MessageCarApt(CarActivity.this,
                carList,R.layout.car_message_item);
        lv_car.setAdapter(messageCarApt);

    }
}
