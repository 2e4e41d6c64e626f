/*
 * Lets the user pick at most one of three fixed hazard levels from a list and hands the pick back
 * to the calling screen. Tapping a row checks it and unchecks the others, and tapping the checked
 * row clears the pick. Each tap records the chosen level and its name in two fields. The confirm
 * view returns those two values with result code 1 and finishes. If nothing is picked, it does
 * nothing. Back finishes without setting any result.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.bean.DangerBean;
import com.githang.statusbar.StatusBarCompat;

import java.util.ArrayList;
import java.util.List;

public class HiddendangerActivity extends TwoBaseAty {

    @Bind(R.id.listview_message)
    ListView lv_search;

    @Bind(R.id.empty_view)
    View empty_view;
    /**
     * The adapter copies these same bean objects into its own list, so setChecked calls on them
     * here change what getView draws after notifyDataSetChanged.
     */
    ArrayList<DangerBean> datas = new ArrayList<>();
    @Bind(R.id.tv_section1)
    TextView tv_sectionsure;
    @Bind(R.id.img_section_back)
    ImageView img_section_back;

    private String loopholeLevelname;
    private String loopholeLevel;

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        datas.add(new DangerBean("1", "一般事故隐患"));
        datas.add(new DangerBean("2", "较大事故隐患"));
        datas.add(new DangerBean("3", "重大事故隐患"));

        final MyAdapter myAdapter = new MyAdapter(this);
        myAdapter.setDatas(datas);
        lv_search.setAdapter(myAdapter);

        lv_search.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Position of the row currently picked, or -1 when none is. It lives in the listener,
            // so it persists across taps for as long as the list keeps this listener.
            int currentNum = -1;

            /**
             * currentNum为上一次选中的item的值(默认没有选中任何item)
             */
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                for (DangerBean bean : datas) {
                    bean.setChecked(false);
                }

                // Example: with nothing picked, tapping row 2 checks it and sets currentNum to 2.
                // Tapping row 2 again clears every check, nulls both fields and resets currentNum
                // to -1. Tapping row 0 while row 2 is picked moves the check to row 0.
                if (currentNum == -1) {//第一次选中
                    datas.get(position).setChecked(true);
                    currentNum = position;
                    loopholeLevelname = datas.get(position).getLoopholeLevelname();
                    loopholeLevel = datas.get(position).getLoopholeLevel();

                } else {
                    if (currentNum == position) {//取消选中上一次选中并记录状态
                        for (DangerBean bean : datas) {
                            bean.setChecked(false);
                        }
                        loopholeLevelname = null;
                        loopholeLevel = null;
                        currentNum = -1;
                    } else if (currentNum != position) {//改变状态
                        for (DangerBean bean : datas) {
                            bean.setChecked(false);
                        }
                        datas.get(position).setChecked(true);
                        currentNum = position;
                        loopholeLevelname = datas.get(position).getLoopholeLevelname();
                        loopholeLevel = datas.get(position).getLoopholeLevel();
                    }
                }
                // Beans changed only in memory; this redraws the rows so the checkboxes match
                // them.
                myAdapter.notifyDataSetChanged();
            }
        });
        tv_sectionsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pick is sent only while a level name is recorded, so after a deselect this
                // tap does nothing.
                if (loopholeLevelname != null) {
                    Intent intent = new Intent();
                    intent.putExtra("loopholeLevelname", loopholeLevelname);
                    intent.putExtra("loopholeLevel", loopholeLevel);
                    // Result code 1 is neither RESULT_OK nor RESULT_CANCELED, so the caller has to
                    // test for 1 to read the two extras.
                    setResult(1, intent);
                    finish();
                }

            }
        });

        img_section_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Intentionally empty: the level list is fixed in initData, so nothing is fetched.
     */
    @Override
    public void requestData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hiddendanger;
    }

    /**
     * Listview适配器
     */
    public class MyAdapter extends BaseAdapter {

        private Context mContext;
        private List<DangerBean> mDatas = new ArrayList<>();


        public MyAdapter(Context context) {
            this.mContext = context;
        }

        /**
         * Appends rather than replaces, so calling this twice shows every level twice.
         */
        public void setDatas(List<DangerBean> datas) {
            mDatas.addAll(datas);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mDatas.size();
        }

        @Override
        public DangerBean getItem(int position) {
            return mDatas.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row position doubles as the item id, since items have no stable ids of their own.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // A recycled row already carries its holder in its tag, so the views are inflated and
            // bound only when Android offers no row to reuse.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.danger_item_layout, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Both states are set explicitly because a recycled row keeps the checkbox state of
            // whatever item it last showed.
            if (mDatas.get(position).isChecked()) {
                holder.mCbCheckbox.setChecked(true);
            } else {
                holder.mCbCheckbox.setChecked(false);
            }

            // The label is the level, then the separator 、, then the level name.
            holder.mTvTitle.setText(mDatas.get(position).getLoopholeLevel() + "、" + mDatas.get(position).getLoopholeLevelname());

            return convertView;
        }

        class ViewHolder {
            @Bind(R.id.tv_name2)
            TextView mTvTitle;
            @Bind(R.id.cb_rep)
            CheckBox mCbCheckbox;

            ViewHolder(View view) {
                // Fills mTvTitle and mCbCheckbox from this row's views; the row layout must
                // contain both ids.
                ButterKnife.bind(this, view);
            }

        }

    }
}
