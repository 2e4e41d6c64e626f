/*
 * Shows a list of organisation rows from a warning statistics request, with two filter toggles, a
 * sort toggle and client-side paging. requestData copies adId and ftId from the arguments into the
 * "tagthree" preferences and resets tag1 and tag2 there. onClick reads those values back to
 * re-issue the request: tag1 chooses the fourth argument and tag2 chooses the sort order. Every
 * request passes this fragment as callback with request type 1. onSuccess parses the rows, wraps
 * them in a PageHelper and shows its current page through SubWarnSecondHoleApt. The paging buttons
 * then move the PageHelper and push its current list into that adapter.
 */
package com.garsalix.drivertransportjs.subfragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.SubActivity.SubHoleStatisticsAllLookActivity;
import com.garsalix.drivertransportjs.app.pager.PageHelper;
import com.garsalix.drivertransportjs.bean.WarningSecondDangerBean;
import com.garsalix.drivertransportjs.fragment.TwoBaseFgt;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class CompanyHoleThreeFragment extends TwoBaseFgt {

    /**
     * Created anew on each non-empty response. The paging methods reuse it to swap in the current
     * page.
     */
    private SubWarnSecondHoleApt subWarnApt;
    //第几页
    private int firstIndex = 1;
    //每页有几条
    private int pageSize=10000;
    /**
     * Cleared and refilled on each non-empty response; the PageHelper is built over this same
     * list.
     */
    ArrayList<WarningSecondDangerBean.RowsBean> warnlist = new ArrayList<>();
    @Bind(R.id.lv_holethreehole)
    ListView lv_holethreehole;
    @Bind(R.id.empty_view)
    View empty_view;
    @Bind(R.id.tv_holethree27)
    TextView tv_holethree27;
    @Bind(R.id.tv_holethree28)
    TextView tv_holethree28;
    @Bind(R.id.tv_holethree29)
    TextView tv_holethree29;
    //分页数据
    @Bind(R.id.re_num)
    RelativeLayout re_num;
    @Bind(R.id.tv1)
    TextView mBtnPrePage;
    @Bind(R.id.tv4)
    TextView mBtnNextPage;
    @Bind(R.id.tv2)
    TextView mBtnPreItem;
    @Bind(R.id.tv3)
    TextView mBtnNextItem;
    @Bind(R.id.tv5)
    TextView mTvPageNo;

    /**
     * Assigned only in the non-empty branch of onSuccess. Every paging method dereferences it, as
     * it does subWarnApt.
     */
    private PageHelper<WarningSecondDangerBean.RowsBean> mPageDaoImpl;

    /**
     * Read only by prePage, which runs only while it is 0; nothing in this class changes it.
     */
    private int selectIndex = 0;

    @Override
    public void initData() {
        initUi();
    }

    @Override
    public void requestData() {
        // Requires arguments carrying adId and ftId. getInt yields 0 when ftId is absent, which
        // sends the request with an empty string.
        Bundle b = getArguments();
        String adId = b.getString("adId");
        int ftId = b.getInt("ftId");
        // commit writes synchronously, so onClick, which reads the same "tagthree" store, sees
        // these values and the reset tags.
        SharedPreferences sp = getActivity().getSharedPreferences("tagthree", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("adId", adId);
        editor.putInt("ftId", ftId);
        editor.putInt("tag1", 0);
        editor.putInt("tag2", 0);
        editor.commit();
        // An ftId of 0 is sent as an empty string rather than "0". The first load uses 2 as the
        // fourth argument and "desc", the same as unset tag1 and tag2 in onClick, so both are
        // reset above.
        if (ftId == 0) {
            new Login().getStatLoopholeSubWarning(adId, "", 0, 2, 0, "desc",firstIndex,pageSize,this, 1);
        } else {
            new Login().getStatLoopholeSubWarning(adId, ftId + "", 0, 2, 0, "desc",firstIndex,pageSize, this, 1);
        }
    }

    @Override
    public void onSuccess(String json, Call call, Response response, int requestType) {
        if (requestType == 1) {
            WarningSecondDangerBean warnSDBean = JSON.parseObject(json, WarningSecondDangerBean.class);
            List<WarningSecondDangerBean.RowsBean> warnlistbean = warnSDBean.getRows();
            // An empty result hides re_num, detaches the adapter and shows empty_view. It then
            // returns without calling super.onSuccess, and warnlist and mPageDaoImpl keep whatever
            // the previous response left in them.
            if (warnlistbean.size() == 0) {
                re_num.setVisibility(View.GONE);
                lv_holethreehole.setAdapter(null);
                lv_holethreehole.setEmptyView(empty_view);
                return;
            } else {
                warnlist.clear();
                warnlist.addAll(warnlistbean);
                re_num.setVisibility(View.VISIBLE);

                // The second argument is the list size when there are fewer than 10 rows,
                // otherwise 10. For example, 7 rows give PageHelper(warnlist, 7) and 25 rows give
                // PageHelper(warnlist, 10). The else-if condition always holds when it is reached.
                if (warnlist.size() < 10) {
                    mPageDaoImpl = new PageHelper<WarningSecondDangerBean.RowsBean>(warnlist, warnlist.size());
                } else if (warnlist.size() >= 10) {
                    mPageDaoImpl = new PageHelper<WarningSecondDangerBean.RowsBean>(warnlist, 10);
                }
            }
            // The adapter receives only the rows PageHelper reports for its current page, not the
            // whole list.
            subWarnApt = new SubWarnSecondHoleApt(getContext(), mPageDaoImpl.currentList());
            lv_holethreehole.setAdapter(subWarnApt);
            //分页设置
            mTvPageNo.setText("当前" + mPageDaoImpl.getCurrentPage() + " 页/共 " + mPageDaoImpl.getPageNum() + "页");
        }
        super.onSuccess(json, call, response, requestType);
    }

    //adapter
    public class SubWarnSecondHoleApt extends BaseAdapter {
        private Context mContext;
        private List<WarningSecondDangerBean.RowsBean> mDatas;

        public SubWarnSecondHoleApt(Context context, List<WarningSecondDangerBean.RowsBean> datas) {
            mContext = context;
            mDatas = datas;
        }

        @Override
        public int getCount() {
            // A null list counts as zero rows, so the ListView shows nothing instead of failing.
            return mDatas == null ? 0 : mDatas.size();
        }

        @Override
        public Object getItem(int position) {
            return mDatas == null ? null : mDatas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.warndanger_item_layout, parent, false);
                viewHolder = new ViewHolder();
                viewHolder.re_item = (RelativeLayout) convertView.findViewById(R.id.re_warndanger);
                viewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_warn);
                viewHolder.nameView1 = (TextView) convertView.findViewById(R.id.tv_warn1);
                convertView.setTag(viewHolder);
            }
            // Reading the tag here covers both new and recycled rows, because a new row has just
            // had its holder stored.
            viewHolder = (ViewHolder) convertView.getTag();
            String name = mDatas.get(position).getOrgName();
            // The second text field shows getLiNo, converted to a string by concatenation.
            int orgid = mDatas.get(position).getLiNo();
            viewHolder.nameView.setText(name);//公司

            viewHolder.nameView1.setText(orgid + "");

            // The listener is replaced on every bind so that the captured position matches this
            // row. A recycled row would otherwise open the item it showed before.
            viewHolder.re_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Returns early when Utils.isFastDoubleClick reports a repeat tap, so one tap
                    // opens the detail screen once.
                    if (Utils.isFastDoubleClick()) {
                        return;
                    }
                    String orgId = mDatas.get(position).getOrgId();
                    String orgName = mDatas.get(position).getOrgName();
                    Bundle bundle = new Bundle();
                    bundle.putString("orgId", orgId);
                    bundle.putString("orgName", orgName);
                    // Opens the detail activity with the tapped row's orgId and orgName as bundle
                    // extras.
                    startActivity(SubHoleStatisticsAllLookActivity.class, bundle);
                }
            });
            return convertView;
        }

        /**
         * notifyDataSetChanged makes the ListView redraw from the new list. The paging methods
         * call this after moving the PageHelper.
         */
        public void setData(List<WarningSecondDangerBean.RowsBean> list) {
            mDatas = list;
            notifyDataSetChanged();
        }

        class ViewHolder {
            public TextView nameView,nameView1;//公司名称
            public RelativeLayout re_item;

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_company_hole_three;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    @Override
    @OnClick({R.id.tv_holethree27, R.id.tv_holethree28, R.id.tv_holethree29, R.id.tv4, R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv5})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_holethree27:
                tv_holethree27.setTextColor(Color.parseColor("#FFFFFF"));
                tv_holethree27.setBackgroundDrawable(getResources().getDrawable(R.drawable.holestatisticsbluebtn));
                tv_holethree28.setTextColor(Color.parseColor("#007eff"));
                tv_holethree28.setBackgroundDrawable(getResources().getDrawable(R.drawable.holestatisticsbluebtnnormal));
                // tag1 is committed before the request so a later sort tap reads this choice.
                SharedPreferences sp = getActivity().getSharedPreferences("tagthree", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                editor.putInt("tag1", 1);
                editor.commit();
                String adId=sp.getString("adId","");
                int ftId=sp.getInt("ftId",0);
                // A zero ftId is sent as an empty string, matching requestData.
                if(ftId==0){
                    int tag2 = sp.getInt("tag2", 0);
                    // tag2 picks the order: 2 sends "asc", while 1 or the reset value 0 sends
                    // "desc".
                    if (tag2 == 1) {
                        new Login().getStatLoopholeSubWarning(adId,"",0,2,0,"desc",firstIndex,pageSize,this,1);
                    }else if(tag2==2){
                        new Login().getStatLoopholeSubWarning(adId,"",0,2,0,"asc",firstIndex,pageSize,this,1);
                    }else{
                        new Login().getStatLoopholeSubWarning(adId,"",0,2,0,"desc",firstIndex,pageSize,this,1);
                    }
                }else{
                    int tag2 = sp.getInt("tag2", 0);
                    if (tag2 == 1) {
                        new Login().getStatLoopholeSubWarning(adId,ftId+"",0,2,0,"desc",firstIndex,pageSize,this,1);
                    }else if(tag2==2){
                        new Login().getStatLoopholeSubWarning(adId,ftId+"",0,2,0,"asc",firstIndex,pageSize,this,1);
                    }else{
                        new Login().getStatLoopholeSubWarning(adId,ftId+"",0,2,0,"desc",firstIndex,pageSize,this,1);
                    }
                }
                break;
            case R.id.tv_holethree28:
                // Mirrors the tv_holethree27 branch with the styles reversed, storing tag1 as 2
                // and sending 1 as the fourth argument.
                tv_holethree28.setTextColor(Color.parseColor("#FFFFFF"));
                tv_holethree28.setBackgroundDrawable(getResources().getDrawable(R.drawable.holestatisticsbluebtn));
                tv_holethree27.setTextColor(Color.parseColor("#007eff"));
                tv_holethree27.setBackgroundDrawable(getResources().getDrawable(R.drawable.holestatisticsbluebtnnormal));
                SharedPreferences sp28 = getActivity().getSharedPreferences("tagthree", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor28 = sp28.edit();
                editor28.putInt("tag1", 2);
                editor28.commit();
                String adId1=sp28.getString("adId","");
                int ftId1=sp28.getInt("ftId",0);
                if(ftId1==0){
                    int tag2 = sp28.getInt("tag2", 0);
                    if (tag2 == 1) {
                        new Login().getStatLoopholeSubWarning(adId1,"",0,1,0,"desc",firstIndex,pageSize,this,1);
                    }else if(tag2==2){
                        new Login().getStatLoopholeSubWarning(adId1,"",0,1,0,"asc",firstIndex,pageSize,this,1);
                    }else{
                        new Login().getStatLoopholeSubWarning(adId1,"",0,1,0,"desc",firstIndex,pageSize,this,1);
                    }
                }else{
                    int tag2 = sp28.getInt("tag2", 0);
                    if (tag2 == 1) {
                        new Login().getStatLoopholeSubWarning(adId1,ftId1+"",0,1,0,"desc",firstIndex,pageSize,this,1);
                    }else if(tag2==2){
                        new Login().getStatLoopholeSubWarning(adId1,ftId1+"",0,1,0,"asc",firstIndex,pageSize,this,1);
                    }else{
                        new Login().getStatLoopholeSubWarning(adId1,ftId1+"",0,1,0,"desc",firstIndex,pageSize,this,1);
                    }
                }
                break;
            case R.id.tv_holethree29:
                // Acts on the label's current text; any text other than the two expected values
                // leaves this case without a request.
                String trim = tv_holethree29.getText().toString();
                // For example, with tag1 stored as 2, a tap here switches the label, stores tag2
                // as 1 and requests with fourth argument 1 and "desc". With tag1 at 1 or 0, the
                // fourth argument is 2.
                if (trim.equals("升序排列")) {
                    tv_holethree29.setText("降序排列");
                    SharedPreferences sp290 = getActivity().getSharedPreferences("tagthree", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor290 = sp290.edit();
                    editor290.putInt("tag2", 1);
                    editor290.commit();
                    String adId2=sp290.getString("adId","");
                    int ftId2=sp290.getInt("ftId",0);
                    if(ftId2==0){
                        int tag2 = sp290.getInt("tag1", 0);
                        if (tag2 == 1) {
                            new Login().getStatLoopholeSubWarning(adId2,"",0,2,0,"desc",firstIndex,pageSize,this,1);
                        }else if(tag2==2){
                            new Login().getStatLoopholeSubWarning(adId2,"",0,1,0,"desc",firstIndex,pageSize,this,1);
                        }else{
                            new Login().getStatLoopholeSubWarning(adId2,"",0,2,0,"desc",firstIndex,pageSize,this,1);
                        }
                    }else{
                        int tag2 = sp290.getInt("tag1", 0);
                        if (tag2 == 1) {
                            new Login().getStatLoopholeSubWarning(adId2,ftId2+"",0,2,0,"desc",firstIndex,pageSize,this,1);
                        }else if(tag2==2){
                            new Login().getStatLoopholeSubWarning(adId2,ftId2+"",0,1,0,"desc",firstIndex,pageSize,this,1);
                        }else{
                            new Login().getStatLoopholeSubWarning(adId2,ftId2+"",0,2,0,"desc",firstIndex,pageSize,this,1);
                        }
                    }
                } else if (trim.equals("降序排列")) {
                    // Opposite of the branch above: it stores tag2 as 2 and always requests "asc",
                    // with the fourth argument again taken from tag1.
                    tv_holethree29.setText("升序排列");
                    SharedPreferences sp200 = getActivity().getSharedPreferences("tagthree", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor200 = sp200.edit();
                    editor200.putInt("tag2", 2);
                    editor200.commit();
                    String adId3=sp200.getString("adId","");
                    int ftId3=sp200.getInt("ftId",0);
                    if(ftId3==0){
                        int tag2 = sp200.getInt("tag1",0);
                        if(tag2==1){
                            new Login().getStatLoopholeSubWarning(adId3,"",0,2,0,"asc",firstIndex,pageSize,this,1);
                        }else if(tag2==2){
                            new Login().getStatLoopholeSubWarning(adId3,"",0,1,0,"asc",firstIndex,pageSize,this,1);
                        }else{
                            new Login().getStatLoopholeSubWarning(adId3,"",0,2,0,"asc",firstIndex,pageSize,this,1);
                        }
                    }else{
                        int tag2 = sp200.getInt("tag1",0);
                        if(tag2==1){
                            new Login().getStatLoopholeSubWarning(adId3,ftId3+"",0,2,0,"asc",firstIndex,pageSize,this,1);
                        }else if(tag2==2){
                            new Login().getStatLoopholeSubWarning(adId3,ftId3+"",0,1,0,"asc",firstIndex,pageSize,this,1);
                        }else{
                            new Login().getStatLoopholeSubWarning(adId3,ftId3+"",0,2,0,"asc",firstIndex,pageSize,this,1);
                        }
                    }
                }
                break;
            // The ids tv1, tv4, tv2 and tv3 map to headPage, lastPage, prePage and nextPage,
            // whatever their field names suggest.
            case R.id.tv1:
                headPage();
                break;
            case R.id.tv4:
                lastPage();
                break;
            case R.id.tv2:
                prePage();
                break;
            case R.id.tv3:
                nextPage();
                break;
            default:
                break;
        }
    }

    @Override
    public void onUserVisible() {

    }

    /**
     * 上一页
     */
    private void prePage() {
        // Calls prePage on the helper when the current page is 1 or higher, then loads that page
        // and selects its last row. With 10 rows on the page, that is setSelection(9), so the view
        // starts at the bottom of the earlier page.
        if (selectIndex == 0) {
            if (mPageDaoImpl.getCurrentPage() >= 1) {
                mPageDaoImpl.prePage();
            }
            subWarnApt.setData(mPageDaoImpl.currentList());
            lv_holethreehole.setSelection(subWarnApt.getCount() - 1);
            mTvPageNo.setText("当前" + mPageDaoImpl.getCurrentPage() + " 页/共 " + mPageDaoImpl.getPageNum() + "页");
        }
    }

    /**
     * 下一页
     */
    private void nextPage() {
        // Calls nextPage on the helper when the current page is not past the page count, then
        // selects row 0 so the new page starts at its top.
        if (mPageDaoImpl.getCurrentPage() <= mPageDaoImpl.getPageNum()) {
            mPageDaoImpl.nextPage();
        }
        subWarnApt.setData(mPageDaoImpl.currentList());
        lv_holethreehole.setSelection(0);
        mTvPageNo.setText("当前" + mPageDaoImpl.getCurrentPage() + " 页/共 " + mPageDaoImpl.getPageNum() + "页");
    }

    /**
     * 最后一页
     */
    private void lastPage() {
        // Asks the helper to jump only when it is not already on the last page, but always reloads
        // the adapter and label. The scroll position is left unchanged.
        if (mPageDaoImpl.getCurrentPage() != mPageDaoImpl.getPageNum()) {
            mPageDaoImpl.lastPage();
        }
        subWarnApt.setData(mPageDaoImpl.currentList());
        mTvPageNo.setText("当前" + mPageDaoImpl.getCurrentPage() + " 页/共 " + mPageDaoImpl.getPageNum() + "页");
    }

    /**
     * 第一页
     */
    private void headPage() {
        // Asks the helper to jump only when it is not on page 1, then reloads the adapter and
        // label the same way lastPage does.
        if (mPageDaoImpl.getCurrentPage() != 1) {
            mPageDaoImpl.headPage();
        }
        subWarnApt.setData(mPageDaoImpl.currentList());
        mTvPageNo.setText("当前" + mPageDaoImpl.getCurrentPage() + " 页/共 " + mPageDaoImpl.getPageNum() + "页");
    }

    //初始化UI
    private void initUi() {
    }
}
