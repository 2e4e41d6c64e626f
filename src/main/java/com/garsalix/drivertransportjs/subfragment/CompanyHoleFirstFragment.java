/*
 * Shows a server-side list of warning items with two tabs, a sort toggle and local paging.
 * requestData reads the filter from the fragment arguments, saves it in the "tagfirst" preferences
 * and sends the first request. The tab and sort handlers read that saved filter back, along with
 * the saved tab (tag1) and order (tag2), so each new request keeps what the other control last
 * chose. Every request uses request tag 1, and onSuccess splits the reply into pages of at most
 * ten rows. The paging buttons then move through those rows without sending new requests.
 */
package com.garsalix.drivertransportjs.subfragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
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
import com.garsalix.drivertransportjs.app.pager.PageHelper;
import com.garsalix.drivertransportjs.bean.WarningDangerBean;
import com.garsalix.drivertransportjs.fragment.TwoBaseFgt;
import com.garsalix.drivertransportjs.http.Login;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Each request passes this fragment as its callback, so replies arrive in onSuccess with the
 * request tag given in the call.
 */
public class CompanyHoleFirstFragment extends TwoBaseFgt {


    /**
     * Shows one page of rows at a time. empty_view is attached as its empty view only when a reply
     * has no rows.
     */
    @Bind(R.id.lv_holetotal)
    ListView lv_holetotal;
    @Bind(R.id.empty_view)
    View empty_view;
    /**
     * Hidden when a reply has no rows and shown when it has some.
     */
    @Bind(R.id.re_num)
    RelativeLayout re_num;
    //隐患
    @Bind(R.id.tv_holefirst27)
    TextView tv_holefirst27;
    /**
     * Together with tv_holefirst27, forms a pair of tabs. The selected tab gets white text on the
     * blue drawable and the other gets blue text on the normal drawable.
     */
    @Bind(R.id.tv_holefirst28)
    TextView tv_holefirst28;

    /**
     * Heading whose text is switched by the two tab handlers.
     */
    @Bind(R.id.tv_holefirst130)
    TextView tv_holefirst130;
    /**
     * Sort toggle. Its current text decides which order the next click requests.
     */
    @Bind(R.id.tv_holefirst29)
    TextView tv_holefirst29;

    /**
     * Paging controls as handled in onClick: tv1 goes to the first page, tv2 back one page, tv3
     * forward one page and tv4 to the last page. tv5 shows the page counter.
     */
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
     * firstIndex stays 1 and pageSize stays 10000 in this class, so every request asks the server
     * for one large batch starting at index 1. The actual page splitting happens locally in
     * mPageDaoImpl.
     */
    private int firstIndex = 1;

    private int pageSize = 10000;

    /**
     * Rebuilt by every non-empty reply. The paging methods call into it, so they need at least one
     * non-empty reply first.
     */
    private PageHelper<WarningDangerBean.RowsBean> mPageDaoImpl;

    /**
     * Row list handed to PageHelper. It is cleared and refilled on each non-empty reply rather
     * than replaced.
     */
    ArrayList<WarningDangerBean.RowsBean> warnlist = new ArrayList<>();

    /**
     * Recreated by each non-empty reply. The paging methods feed it new slices through setData.
     */
    private SubWarnHoleApt subWarnApt;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_company_hole_first;
    }

    /**
     * Nothing to prepare here; loading starts in requestData.
     */
    @Override
    public void initData() {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves touch events unconsumed.
        return false;
    }

    /**
     * tv_holefirst130 is not listed. tv5 is listed but has no case in the switch below, so
     * clicking it does nothing.
     */
    @OnClick({R.id.tv_holefirst27,R.id.tv_holefirst28,R.id.tv_holefirst29
    ,R.id.tv1, R.id.tv2,R.id.tv3,R.id.tv4,R.id.tv5})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // First tab: highlight it, dim the other tab, store tag1 = 1, then request again using
            // the saved filter and sort order.
            case R.id.tv_holefirst27:
                tv_holefirst130.setText("报警项目");

                tv_holefirst27.setTextColor(Color.parseColor("#FFFFFF"));
                tv_holefirst27.setBackgroundDrawable(getResources().getDrawable(R.drawable.holestatisticsbluebtn));

                tv_holefirst28.setTextColor(Color.parseColor("#007eff"));
                tv_holefirst28.setBackgroundDrawable(getResources().getDrawable(R.drawable.holestatisticsbluebtnnormal));

                // Same preferences file that requestData writes. Committing tag1 here lets the
                // sort handler later pick the same tab.
                SharedPreferences preferences10 = getActivity().getSharedPreferences("tagfirst",Context.MODE_PRIVATE);
                SharedPreferences.Editor editor10 = preferences10.edit();
                editor10.putInt("tag1",1);
                editor10.commit();

                // The filter is read back from preferences, not from the fragment arguments.
                // Missing keys default to an empty string or 0.
                String adId10 = preferences10.getString("adId","");
                String orgId10 = preferences10.getString("orgId","");
                int tag3 = preferences10.getInt("tag",0);
                int ftId1 = preferences10.getInt("ftId",0);

                // An ftId of 0 is sent as an empty string, and any other value as its decimal
                // text. Within each branch, a tag of 2 or 3 is passed through as the fourth
                // argument and any other tag becomes 1. This tab always sends 2 as the fifth
                // argument.
                if (ftId1 == 0){
                    if (tag3 == 1){
                        // Saved order: tag2 of 2 sends "asc", while 1 and any other value,
                        // including the initial 0, send "desc".
                        int tag2 = preferences10.getInt("tag2",0);//tag2==1降序，tag2==2升序
                        if (tag2 == 1){
                            new Login().getStatLoopholeWarning(adId10,"",orgId10,1,2,0,"desc",firstIndex,pageSize,this,1);
                        }else if (tag2 == 2){
                            new Login().getStatLoopholeWarning(adId10,"",orgId10,1,2,0,"asc",firstIndex,pageSize,this,1);
                        }else {
                            new Login().getStatLoopholeWarning(adId10,"",orgId10,1,2,0,"desc",firstIndex,pageSize,this,1);
                        }
                    }else if (tag3 == 2){
                        int tag2 = preferences10.getInt("tag2",0);//tag2==1降序，tag2==2升序
                        if (tag2 == 1){
                            new Login().getStatLoopholeWarning(adId10,"",orgId10,2,2,0,"desc",firstIndex,pageSize,this,1);
                        }else if (tag2 == 2){
                            new Login().getStatLoopholeWarning(adId10,"",orgId10,2,2,0,"asc",firstIndex,pageSize,this,1);
                        }else {
                            new Login().getStatLoopholeWarning(adId10,"",orgId10,2,2,0,"desc",firstIndex,pageSize,this,1);
                        }
                    }else if (tag3 == 3){
                        int tag2 = preferences10.getInt("tag2",0);//tag2==1降序，tag2==2升序
                        if (tag2 == 1){
                            new Login().getStatLoopholeWarning(adId10,"",orgId10,3,2,0,"desc",firstIndex,pageSize,this,1);
                        }else if (tag2 == 2){
                            new Login().getStatLoopholeWarning(adId10,"",orgId10,3,2,0,"asc",firstIndex,pageSize,this,1);
                        }else {
                            new Login().getStatLoopholeWarning(adId10,"",orgId10,3,2,0,"desc",firstIndex,pageSize,this,1);
                        }
                    }else {
                        int tag2 = preferences10.getInt("tag2",0);//tag2==1降序，tag2==2升序
                        if (tag2 == 1){
                            new Login().getStatLoopholeWarning(adId10,"",orgId10,1,2,0,"desc",firstIndex,pageSize,this,1);
                        }else if (tag2 == 2){
                            new Login().getStatLoopholeWarning(adId10,"",orgId10,1,2,0,"asc",firstIndex,pageSize,this,1);
                        }else {
                            new Login().getStatLoopholeWarning(adId10,"",orgId10,1,2,0,"desc",firstIndex,pageSize,this,1);
                        }
                    }
                }else {
                    // Same choices as the ftId 0 branch above, except ftId is sent as text: for
                    // example, ftId 15 becomes "15".
                    if (tag3 == 1){
                        int tag2 = preferences10.getInt("tag2",0);//tag2==1降序，tag2==2升序
                        if (tag2 == 1){
                            new Login().getStatLoopholeWarning(adId10,ftId1+"",orgId10,1,2,0,"desc",firstIndex,pageSize,this,1);
                        }else if (tag2 == 2){
                            new Login().getStatLoopholeWarning(adId10,ftId1+"",orgId10,1,2,0,"asc",firstIndex,pageSize,this,1);
                        }else {
                            new Login().getStatLoopholeWarning(adId10,ftId1+"",orgId10,1,2,0,"desc",firstIndex,pageSize,this,1);
                        }
                    }else if (tag3 == 2){
                        int tag2 = preferences10.getInt("tag2",0);//tag2==1降序，tag2==2升序
                        if (tag2 == 1){
                            new Login().getStatLoopholeWarning(adId10,ftId1+"",orgId10,2,2,0,"desc",firstIndex,pageSize,this,1);
                        }else if (tag2 == 2){
                            new Login().getStatLoopholeWarning(adId10,ftId1+"",orgId10,2,2,0,"asc",firstIndex,pageSize,this,1);
                        }else {
                            new Login().getStatLoopholeWarning(adId10,ftId1+"",orgId10,2,2,0,"desc",firstIndex,pageSize,this,1);
                        }
                    }else if (tag3 == 3){
                        int tag2 = preferences10.getInt("tag2",0);//tag2==1降序，tag2==2升序
                        if (tag2 == 1){
                            new Login().getStatLoopholeWarning(adId10,ftId1+"",orgId10,3,2,0,"desc",firstIndex,pageSize,this,1);
                        }else if (tag2 == 2){
                            new Login().getStatLoopholeWarning(adId10,ftId1+"",orgId10,3,2,0,"asc",firstIndex,pageSize,this,1);
                        }else {
                            new Login().getStatLoopholeWarning(adId10,ftId1+"",orgId10,3,2,0,"desc",firstIndex,pageSize,this,1);
                        }
                    }else {
                        int tag2 = preferences10.getInt("tag2",0);//tag2==1降序，tag2==2升序
                        if (tag2 == 1){
                            new Login().getStatLoopholeWarning(adId10,ftId1+"",orgId10,1,2,0,"desc",firstIndex,pageSize,this,1);
                        }else if (tag2 == 2){
                            new Login().getStatLoopholeWarning(adId10,ftId1+"",orgId10,1,2,0,"asc",firstIndex,pageSize,this,1);
                        }else {
                            new Login().getStatLoopholeWarning(adId10,ftId1+"",orgId10,1,2,0,"desc",firstIndex,pageSize,this,1);
                        }
                    }
                }

                break;
            // Second tab, mirroring the first: it stores tag1 = 2 and sends 1 as the fifth
            // argument instead of 2. For example, a saved tag of 2, ftId of 15 and tag2 of 2 give
            // getStatLoopholeWarning(adId, "15", orgId, 2, 1, 0, "asc", 1, 10000, this, 1).
            case R.id.tv_holefirst28:
                tv_holefirst130.setText("预警项目");

                tv_holefirst28.setTextColor(Color.parseColor("#FFFFFF"));
                tv_holefirst28.setBackgroundDrawable(getResources().getDrawable(R.drawable.holestatisticsbluebtn));

                tv_holefirst27.setTextColor(Color.parseColor("#007eff"));
                tv_holefirst27.setBackgroundDrawable(getResources().getDrawable(R.drawable.holestatisticsbluebtnnormal));

                // tag1 = 2 is what the sort handler reads to keep sending 1 as the fifth argument
                // for this tab.
                SharedPreferences preferences6 = getActivity().getSharedPreferences("tagfirst",Context.MODE_PRIVATE);
                SharedPreferences.Editor editor6 = preferences6.edit();
                editor6.putInt("tag1",2);
                editor6.commit();

                String adId6 = preferences6.getString("adId","");
                String orgId6 = preferences6.getString("orgId","");
                int tag7 = preferences6.getInt("tag",0);
                int ftId2 = preferences6.getInt("ftId",0);

                // ftId, tag and tag2 are handled exactly as in the first tab's branches.
                if (ftId2 == 0){
                    if (tag7 == 1){
                        int tag2 = preferences6.getInt("tag2",0);//tag2==1降序，tag2==2升序
                        if (tag2 == 1){
                            new Login().getStatLoopholeWarning(adId6,"",orgId6,1,1,0,"desc",firstIndex,pageSize,this,1);
                        }else if (tag2 == 2){
                            new Login().getStatLoopholeWarning(adId6,"",orgId6,1,1,0,"asc",firstIndex,pageSize,this,1);
                        }else {
                            new Login().getStatLoopholeWarning(adId6,"",orgId6,1,1,0,"desc",firstIndex,pageSize,this,1);
                        }
                    }else if (tag7 == 2){
                        int tag2 = preferences6.getInt("tag2",0);//tag2==1降序，tag2==2升序
                        if (tag2 == 1){
                            new Login().getStatLoopholeWarning(adId6,"",orgId6,2,1,0,"desc",firstIndex,pageSize,this,1);
                        }else if (tag2 == 2){
                            new Login().getStatLoopholeWarning(adId6,"",orgId6,2,1,0,"asc",firstIndex,pageSize,this,1);
                        }else {
                            new Login().getStatLoopholeWarning(adId6,"",orgId6,2,1,0,"desc",firstIndex,pageSize,this,1);
                        }
                    }else if (tag7 == 3){
                        int tag2 = preferences6.getInt("tag2",0);//tag2==1降序，tag2==2升序
                        if (tag2 == 1){
                            new Login().getStatLoopholeWarning(adId6,"",orgId6,3,1,0,"desc",firstIndex,pageSize,this,1);
                        }else if (tag2 == 2){
                            new Login().getStatLoopholeWarning(adId6,"",orgId6,3,1,0,"asc",firstIndex,pageSize,this,1);
                        }else {
                            new Login().getStatLoopholeWarning(adId6,"",orgId6,3,1,0,"desc",firstIndex,pageSize,this,1);
                        }
                    }else {
                        int tag2 = preferences6.getInt("tag2",0);//tag2==1降序，tag2==2升序
                        if (tag2 == 1){
                            new Login().getStatLoopholeWarning(adId6,"",orgId6,1,1,0,"desc",firstIndex,pageSize,this,1);
                        }else if (tag2 == 2){
                            new Login().getStatLoopholeWarning(adId6,"",orgId6,1,1,0,"asc",firstIndex,pageSize,this,1);
                        }else {
                            new Login().getStatLoopholeWarning(adId6,"",orgId6,1,1,0,"desc",firstIndex,pageSize,this,1);
                        }
                    }
                }else {
                    if (tag7 == 1){
                        int tag2 = preferences6.getInt("tag2",0);//tag2==1降序，tag2==2升序
                        if (tag2 == 1){
                            new Login().getStatLoopholeWarning(adId6,ftId2+"",orgId6,1,1,0,"desc",firstIndex,pageSize,this,1);
                        }else if (tag2 == 2){
                            new Login().getStatLoopholeWarning(adId6,ftId2+"",orgId6,1,1,0,"asc",firstIndex,pageSize,this,1);
                        }else {
                            new Login().getStatLoopholeWarning(adId6,ftId2+"",orgId6,1,1,0,"desc",firstIndex,pageSize,this,1);
                        }
                    }else if (tag7 == 2){
                        int tag2 = preferences6.getInt("tag2",0);//tag2==1降序，tag2==2升序
                        if (tag2 == 1){
                            new Login().getStatLoopholeWarning(adId6,ftId2+"",orgId6,2,1,0,"desc",firstIndex,pageSize,this,1);
                        }else if (tag2 == 2){
                            new Login().getStatLoopholeWarning(adId6,ftId2+"",orgId6,2,1,0,"asc",firstIndex,pageSize,this,1);
                        }else {
                            new Login().getStatLoopholeWarning(adId6,ftId2+"",orgId6,2,1,0,"desc",firstIndex,pageSize,this,1);
                        }
                    }else if (tag7 == 3){
                        int tag2 = preferences6.getInt("tag2",0);//tag2==1降序，tag2==2升序
                        if (tag2 == 1){
                            new Login().getStatLoopholeWarning(adId6,ftId2+"",orgId6,3,1,0,"desc",firstIndex,pageSize,this,1);
                        }else if (tag2 == 2){
                            new Login().getStatLoopholeWarning(adId6,ftId2+"",orgId6,3,1,0,"asc",firstIndex,pageSize,this,1);
                        }else {
                            new Login().getStatLoopholeWarning(adId6,ftId2+"",orgId6,3,1,0,"desc",firstIndex,pageSize,this,1);
                        }
                    }else {
                        int tag2 = preferences6.getInt("tag2",0);//tag2==1降序，tag2==2升序
                        if (tag2 == 1){
                            new Login().getStatLoopholeWarning(adId6,ftId2+"",orgId6,1,1,0,"desc",firstIndex,pageSize,this,1);
                        }else if (tag2 == 2){
                            new Login().getStatLoopholeWarning(adId6,ftId2+"",orgId6,1,1,0,"asc",firstIndex,pageSize,this,1);
                        }else {
                            new Login().getStatLoopholeWarning(adId6,ftId2+"",orgId6,1,1,0,"desc",firstIndex,pageSize,this,1);
                        }
                    }
                }

                break;
            // Sort toggle: the label flips, and the request order follows the new label. tag2 is
            // saved so the tab handlers reuse the same order.
            case R.id.tv_holefirst29:
                String sort1 =tv_holefirst29.getText().toString();
                // Moving from the 升序排列 label to 降序排列 stores tag2 = 1 and sends "desc"; the other
                // branch stores 2 and sends "asc". Any other label text matches neither branch, so
                // nothing is saved or requested.
                if (sort1.equals("升序排列")){
                    tv_holefirst29.setText("降序排列");

                    SharedPreferences preferences3 = getActivity().getSharedPreferences("tagfirst",Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor3 = preferences3.edit();
                    editor3.putInt("tag2",1);
                    editor3.commit();

                    String adId3 = preferences3.getString("adId","");
                    String orgId3 = preferences3.getString("orgId","");
                    int tag4 = preferences3.getInt("tag",0);
                    int ftId = preferences3.getInt("ftId",0);

                    if (ftId == 0){
                        if (tag4 == 1){
                            // Saved tab: a tag1 of 2 sends 1 as the fifth argument. A value of 1,
                            // 0 or anything else sends 2, which matches the first tab and the
                            // initial load.
                            int tag1 = preferences3.getInt("tag1",0);
                            if (tag1 == 1){
                                new Login().getStatLoopholeWarning(adId3,"",orgId3,1,2,0,"desc",firstIndex,pageSize,this,1);
                            }else if (tag1 == 2){
                                new Login().getStatLoopholeWarning(adId3,"",orgId3,1,1,0,"desc",firstIndex,pageSize,this,1);
                            }else {
                                new Login().getStatLoopholeWarning(adId3,"",orgId3,1,2,0,"desc",firstIndex,pageSize,this,1);
                            }
                        }else if (tag4 == 2){
                            int tag1 = preferences3.getInt("tag1",0);
                            if (tag1 == 1){
                                new Login().getStatLoopholeWarning(adId3,"",orgId3,2,2,0,"desc",firstIndex,pageSize,this,1);
                            }else if (tag1 == 2){
                                new Login().getStatLoopholeWarning(adId3,"",orgId3,2,1,0,"desc",firstIndex,pageSize,this,1);
                            }else {
                                new Login().getStatLoopholeWarning(adId3,"",orgId3,2,2,0,"desc",firstIndex,pageSize,this,1);
                            }
                        }else if (tag4 == 3){
                            int tag1 = preferences3.getInt("tag1",0);
                            if (tag1 == 1){
                                new Login().getStatLoopholeWarning(adId3,"",orgId3,3,2,0,"desc",firstIndex,pageSize,this,1);
                            }else if (tag1 == 2){
                                new Login().getStatLoopholeWarning(adId3,"",orgId3,3,1,0,"desc",firstIndex,pageSize,this,1);
                            }else {
                                new Login().getStatLoopholeWarning(adId3,"",orgId3,3,2,0,"desc",firstIndex,pageSize,this,1);
                            }
                        }else {
                            int tag1 = preferences3.getInt("tag1",0);
                            if (tag1 == 1){
                                new Login().getStatLoopholeWarning(adId3,"",orgId3,1,2,0,"desc",firstIndex,pageSize,this,1);
                            }else if (tag1 == 2){
                                new Login().getStatLoopholeWarning(adId3,"",orgId3,1,1,0,"desc",firstIndex,pageSize,this,1);
                            }else {
                                new Login().getStatLoopholeWarning(adId3,"",orgId3,1,2,0,"desc",firstIndex,pageSize,this,1);
                            }
                        }
                    }else {
                        // Same choice of tab and tag as the ftId 0 branch, with ftId sent as
                        // decimal text.
                        if (tag4 == 1){
                            int tag1 = preferences3.getInt("tag1",0);
                            if (tag1 == 1){
                                new Login().getStatLoopholeWarning(adId3,ftId+"",orgId3,1,2,0,"desc",firstIndex,pageSize,this,1);
                            }else if (tag1 == 2){
                                new Login().getStatLoopholeWarning(adId3,ftId+"",orgId3,1,1,0,"desc",firstIndex,pageSize,this,1);
                            }else {
                                new Login().getStatLoopholeWarning(adId3,ftId+"",orgId3,1,2,0,"desc",firstIndex,pageSize,this,1);
                            }
                        }else if (tag4 == 2){
                            int tag1 = preferences3.getInt("tag1",0);
                            if (tag1 == 1){
                                new Login().getStatLoopholeWarning(adId3,ftId+"",orgId3,2,2,0,"desc",firstIndex,pageSize,this,1);
                            }else if (tag1 == 2){
                                new Login().getStatLoopholeWarning(adId3,ftId+"",orgId3,2,1,0,"desc",firstIndex,pageSize,this,1);
                            }else {
                                new Login().getStatLoopholeWarning(adId3,ftId+"",orgId3,2,2,0,"desc",firstIndex,pageSize,this,1);
                            }
                        }else if (tag4 == 3){
                            int tag1 = preferences3.getInt("tag1",0);
                            if (tag1 == 1){
                                new Login().getStatLoopholeWarning(adId3,ftId+"",orgId3,3,2,0,"desc",firstIndex,pageSize,this,1);
                            }else if (tag1 == 2){
                                new Login().getStatLoopholeWarning(adId3,ftId+"",orgId3,3,1,0,"desc",firstIndex,pageSize,this,1);
                            }else {
                                new Login().getStatLoopholeWarning(adId3,ftId+"",orgId3,3,2,0,"desc",firstIndex,pageSize,this,1);
                            }
                        }else {
                            int tag1 = preferences3.getInt("tag1",0);
                            if (tag1 == 1){
                                new Login().getStatLoopholeWarning(adId3,ftId+"",orgId3,1,2,0,"desc",firstIndex,pageSize,this,1);
                            }else if (tag1 == 2){
                                new Login().getStatLoopholeWarning(adId3,ftId+"",orgId3,1,1,0,"desc",firstIndex,pageSize,this,1);
                            }else {
                                new Login().getStatLoopholeWarning(adId3,ftId+"",orgId3,1,2,0,"desc",firstIndex,pageSize,this,1);
                            }
                        }
                    }
                }else if (sort1.equals("降序排列")){
                    // Opposite direction: stores tag2 = 2 and sends "asc". The tag, ftId and tag1
                    // choices match the branch above.
                    tv_holefirst29.setText("升序排列");

                    SharedPreferences preferences5 = getActivity().getSharedPreferences("tagfirst",Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor5 = preferences5.edit();
                    editor5.putInt("tag2",2);
                    editor5.commit();

                    String adId5 = preferences5.getString("adId","");
                    String orgId5 = preferences5.getString("orgId","");
                    int tag5 = preferences5.getInt("tag",0);
                    int ftId3 = preferences5.getInt("ftId", 0);

                    // For example, a saved tag of 3, ftId of 0 and tag1 of 2 send (adId, "",
                    // orgId, 3, 1, 0, "asc", 1, 10000, this, 1).
                    if (ftId3 == 0){
                        if (tag5 == 1){
                            int tag1 = preferences5.getInt("tag1",0);
                            if (tag1 == 1){
                                new Login().getStatLoopholeWarning(adId5,"",orgId5,1,2,0,"asc",firstIndex,pageSize,this,1);
                            }else if (tag1 == 2){
                                new Login().getStatLoopholeWarning(adId5,"",orgId5,1,1,0,"asc",firstIndex,pageSize,this,1);
                            }else {
                                new Login().getStatLoopholeWarning(adId5,"",orgId5,1,2,0,"asc",firstIndex,pageSize,this,1);
                            }
                        }else if (tag5 == 2){
                            int tag1 = preferences5.getInt("tag1",0);
                            if (tag1 == 1){
                                new Login().getStatLoopholeWarning(adId5,"",orgId5,2,2,0,"asc",firstIndex,pageSize,this,1);
                            }else if (tag1 == 2){
                                new Login().getStatLoopholeWarning(adId5,"",orgId5,2,1,0,"asc",firstIndex,pageSize,this,1);
                            }else {
                                new Login().getStatLoopholeWarning(adId5,"",orgId5,2,2,0,"asc",firstIndex,pageSize,this,1);
                            }
                        }else if (tag5 == 3){
                            int tag1 = preferences5.getInt("tag1",0);
                            if (tag1 == 1){
                                new Login().getStatLoopholeWarning(adId5,"",orgId5,3,2,0,"asc",firstIndex,pageSize,this,1);
                            }else if (tag1 == 2){
                                new Login().getStatLoopholeWarning(adId5,"",orgId5,3,1,0,"asc",firstIndex,pageSize,this,1);
                            }else {
                                new Login().getStatLoopholeWarning(adId5,"",orgId5,3,2,0,"asc",firstIndex,pageSize,this,1);
                            }
                        }else {
                            int tag1 = preferences5.getInt("tag1",0);
                            if (tag1 == 1){
                                new Login().getStatLoopholeWarning(adId5,"",orgId5,1,2,0,"asc",firstIndex,pageSize,this,1);
                            }else if (tag1 == 2){
                                new Login().getStatLoopholeWarning(adId5,"",orgId5,1,1,0,"asc",firstIndex,pageSize,this,1);
                            }else {
                                new Login().getStatLoopholeWarning(adId5,"",orgId5,1,2,0,"asc",firstIndex,pageSize,this,1);
                            }
                        }
                    }else {
                        if (tag5 == 1){
                            int tag1 = preferences5.getInt("tag1",0);
                            if (tag1 == 1){
                                new Login().getStatLoopholeWarning(adId5,ftId3+"",orgId5,1,2,0,"asc",firstIndex,pageSize,this,1);
                            }else if (tag1 == 2){
                                new Login().getStatLoopholeWarning(adId5,ftId3+"",orgId5,1,1,0,"asc",firstIndex,pageSize,this,1);
                            }else {
                                new Login().getStatLoopholeWarning(adId5,ftId3+"",orgId5,1,2,0,"asc",firstIndex,pageSize,this,1);
                            }
                        }else if (tag5 == 2){
                            int tag1 = preferences5.getInt("tag1",0);
                            if (tag1 == 1){
                                new Login().getStatLoopholeWarning(adId5,ftId3+"",orgId5,2,2,0,"asc",firstIndex,pageSize,this,1);
                            }else if (tag1 == 2){
                                new Login().getStatLoopholeWarning(adId5,ftId3+"",orgId5,2,1,0,"asc",firstIndex,pageSize,this,1);
                            }else {
                                new Login().getStatLoopholeWarning(adId5,ftId3+"",orgId5,2,2,0,"asc",firstIndex,pageSize,this,1);
                            }
                        }else if (tag5 == 3){
                            int tag1 = preferences5.getInt("tag1",0);
                            if (tag1 == 1){
                                new Login().getStatLoopholeWarning(adId5,ftId3+"",orgId5,3,2,0,"asc",firstIndex,pageSize,this,1);
                            }else if (tag1 == 2){
                                new Login().getStatLoopholeWarning(adId5,ftId3+"",orgId5,3,1,0,"asc",firstIndex,pageSize,this,1);
                            }else {
                                new Login().getStatLoopholeWarning(adId5,ftId3+"",orgId5,3,2,0,"asc",firstIndex,pageSize,this,1);
                            }
                        }else {
                            int tag1 = preferences5.getInt("tag1",0);
                            if (tag1 == 1){
                                new Login().getStatLoopholeWarning(adId5,ftId3+"",orgId5,1,2,0,"asc",firstIndex,pageSize,this,1);
                            }else if (tag1 == 2){
                                new Login().getStatLoopholeWarning(adId5,ftId3+"",orgId5,1,1,0,"asc",firstIndex,pageSize,this,1);
                            }else {
                                new Login().getStatLoopholeWarning(adId5,ftId3+"",orgId5,1,2,0,"asc",firstIndex,pageSize,this,1);
                            }
                        }
                    }
                }
                break;

            // These cases only change which slice of the already loaded rows is shown; none of
            // them sends a request.
            case R.id.tv1:
                headPage();
                break;
            case R.id.tv2:
                prePage();
                break;
            case R.id.tv3:
                nextPage();
                break;
            case R.id.tv4:
                lastPage();
                break;
        }
    }


    /**
     * Initial load from the fragment arguments. The values are stored in "tagfirst" so the tab and
     * sort handlers can rebuild the same filter later. tag1 and tag2 are reset to 0 here, so they
     * match the tab and order this initial request uses.
     */
    @Override
    public void requestData() {
        // The arguments must carry these keys. A missing int reads as 0, which means no ftId
        // filter and, for tag, falls to the else branches that send 1.
        String adId = getArguments().getString("adId");
        String orgId = getArguments().getString("orgId");
        int tag = getArguments().getInt("tag");
        int ftId = getArguments().getInt("ftId");

        SharedPreferences preferences2 = getActivity().getSharedPreferences("tagfirst",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor2 = preferences2.edit();
        editor2.putString("adId",adId);
        editor2.putString("orgId",orgId);
        editor2.putInt("tag",tag);
        editor2.putInt("ftId",ftId);
        // Resetting tag1 and tag2 makes the handlers treat the tab and order as unchosen; both
        // read 0 the same way as the first tab and "desc".
        editor2.putInt("tag1",0);
        editor2.putInt("tag2",0);
        // commit writes synchronously, so the saved values are in place before any click handler
        // reads them back.
        editor2.commit();

        // Same ftId text and fourth-argument choice as the click handlers, always with 2 and
        // "desc". For example, a tag of 5 and ftId of 0 send (adId, "", orgId, 1, 2, 0, "desc", 1,
        // 10000, this, 1).
        if (ftId == 0){
            if (tag == 1){
                new Login().getStatLoopholeWarning(adId,"",orgId,1,2,0,"desc",firstIndex,pageSize,this,1);
            }else if (tag == 2){
                new Login().getStatLoopholeWarning(adId,"",orgId,2,2,0,"desc",firstIndex,pageSize,this,1);
            }else if (tag == 3){
                new Login().getStatLoopholeWarning(adId,"",orgId,3,2,0,"desc",firstIndex,pageSize,this,1);
            }else {
                new Login().getStatLoopholeWarning(adId,"",orgId,1,2,0,"desc",firstIndex,pageSize,this,1);
            }
        }else {
            if (tag == 1){
                new Login().getStatLoopholeWarning(adId,ftId+"",orgId,1,2,0,"desc",firstIndex,pageSize,this,1);
            }else if (tag == 2){
                new Login().getStatLoopholeWarning(adId,ftId+"",orgId,2,2,0,"desc",firstIndex,pageSize,this,1);
            }else if (tag == 3){
                new Login().getStatLoopholeWarning(adId,ftId+"",orgId,3,2,0,"desc",firstIndex,pageSize,this,1);
            }else {
                new Login().getStatLoopholeWarning(adId,ftId+"",orgId,1,2,0,"desc",firstIndex,pageSize,this,1);
            }
        }
    }

    @Override
    public void onSuccess(String json, Call call, Response response, int requestTAG) {
        // Only request tag 1 is handled; any other tag goes straight to super.onSuccess.
        switch (requestTAG){
            case 1:
                // fastjson maps the reply text into WarningDangerBean, and only its rows are used.
                WarningDangerBean warningDangerBean = JSON.parseObject(json,WarningDangerBean.class);
                List<WarningDangerBean.RowsBean> commonAffairsList = warningDangerBean.getRows();
                // Empty reply: the list loses its adapter and shows empty_view. The early return
                // skips the paging setup and also super.onSuccess, while mPageDaoImpl and
                // subWarnApt keep whatever the last non-empty reply set.
                if (commonAffairsList.size() == 0){
                    re_num.setVisibility(View.GONE);
                    lv_holetotal.setAdapter(null);
                    lv_holetotal.setEmptyView(empty_view);
                    return;
                }else {
                    // Refilled in place, so each new PageHelper receives the same list object
                    // holding the latest rows.
                    warnlist.clear();
                    warnlist.addAll(commonAffairsList);
                    re_num.setVisibility(View.VISIBLE);
                    // Page size equals the row count below ten rows and is ten otherwise. It is
                    // never 0 here, because empty replies returned above. For example, 7 rows give
                    // a page size of 7 and 23 rows give a page size of 10.
                    if(warnlist.size() < 10){
                        mPageDaoImpl = new PageHelper<WarningDangerBean.RowsBean>(warnlist,warnlist.size());
                    }else if(warnlist.size() >= 10){
                        mPageDaoImpl = new PageHelper<WarningDangerBean.RowsBean>(warnlist,10);
                    }
                    // A new adapter starts on the helper's current slice, replacing any previous
                    // one on the ListView.
                    subWarnApt = new SubWarnHoleApt(getContext(), mPageDaoImpl.currentList());
                    lv_holetotal.setAdapter(subWarnApt);
                    // The counter text is built from the current page and page count as PageHelper
                    // reports them; the three paging methods below rebuild it the same way.
                    mTvPageNo.setText("当前" +mPageDaoImpl.getCurrentPage()  +" 页/共 " +mPageDaoImpl.getPageNum() +"页");

                }

                break;

        }
        super.onSuccess(json, call, response, requestTAG);
    }

    /**
     * At its initial value of 0, prePage takes its paging branch; any other value makes prePage do
     * nothing.
     */
    private int selectIndex = 0;

    //上一条记录
    private void prePage() {
        switch (selectIndex) {
            case 0:
                // Asks PageHelper to step back when the current page is at least 1, then shows
                // whatever slice it reports as current.
                if (mPageDaoImpl.getCurrentPage() >= 1) {
                    mPageDaoImpl.prePage();
                }
                subWarnApt.setData(mPageDaoImpl.currentList());
                // Selects the last row of the new slice, so stepping back lands at the bottom of
                // the earlier page.
                lv_holetotal.setSelection(subWarnApt.getCount() - 1);
                mTvPageNo.setText("当前" + mPageDaoImpl.getCurrentPage() + " 页/共 " + mPageDaoImpl.getPageNum()+"页");
                break;

            default:
                break;

        }

    }

    //下一条记录
    private void nextPage() {

        // Asks PageHelper to advance when the current page is not above the page count, then shows
        // its current slice.
        if (mPageDaoImpl.getCurrentPage() <= mPageDaoImpl.getPageNum()) {
            mPageDaoImpl.nextPage();
        }
        subWarnApt.setData(mPageDaoImpl.currentList());
        // Scrolls to the first row, so stepping forward starts at the top of the new page.
        lv_holetotal.setSelection(0);
        mTvPageNo.setText("当前" + mPageDaoImpl.getCurrentPage() + " 页/共 " + mPageDaoImpl.getPageNum()+"页");


    }

    //尾页
    private void lastPage() {
        // Skips the helper call when already on the last page, but still refreshes the adapter and
        // counter. headPage does the same for page 1.
        if (mPageDaoImpl.getCurrentPage() != mPageDaoImpl.getPageNum()) {
            mPageDaoImpl.lastPage();
        }
        subWarnApt.setData(mPageDaoImpl.currentList());
        mTvPageNo.setText("当前" + mPageDaoImpl.getCurrentPage() + " 页/共 " + mPageDaoImpl.getPageNum()+"页");

    }

    //首页
    private void headPage() {
        if (mPageDaoImpl.getCurrentPage() != 1) {
            mPageDaoImpl.headPage();
        }
        subWarnApt.setData(mPageDaoImpl.currentList());
        mTvPageNo.setText("当前" + mPageDaoImpl.getCurrentPage() + " 页/共 " + mPageDaoImpl.getPageNum() +"页");
    }



    /**
     * Nothing happens when the fragment becomes visible again; data reloads only through
     * requestData and the tab and sort handlers.
     */
    @Override
    public void onUserVisible() {

    }

    /**
     * Adapter over the rows of the current page. It keeps the list it is given, so setData swaps
     * in a new slice.
     */
    public class SubWarnHoleApt extends BaseAdapter {
        private Context mContext;
        private List<WarningDangerBean.RowsBean> mDatas;

        public SubWarnHoleApt(Context mContext, List<WarningDangerBean.RowsBean> mDatas) {
            this.mContext = mContext;
            this.mDatas = mDatas;
        }

        @Override
        public int getCount() {
            // A null list counts as zero rows.
            return mDatas == null ? 0 : mDatas.size();
        }

        @Override
        public Object getItem(int i) {
            return mDatas == null ? null : mDatas.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The position serves as the row id.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            // Each row view is inflated once, and its ViewHolder is stored in the tag, so recycled
            // views skip findViewById.
            if (view == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.warndanger_item_layout, viewGroup, false);
                holder = new ViewHolder();
                holder.nameView = (TextView) view.findViewById(R.id.tv_warn);
                holder.nameView1 = (TextView) view.findViewById(R.id.tv_warn1);
                view.setTag(holder);
            }
            holder = (ViewHolder)view.getTag();
            // Each row shows the item's loopholeItem text beside its liNo number.
            String afDescribe = mDatas.get(i).getLoopholeItem();
            int num = mDatas.get(i).getLiNo();
            holder.nameView.setText(afDescribe);
            // num + "" turns the number into text, because setText(int) would treat it as a string
            // resource id.
            holder.nameView1.setText(num+"");
            return view;
        }

        /**
         * Called by the paging methods with PageHelper's current slice; notifyDataSetChanged makes
         * the ListView redraw with it.
         */
        public void setData(List<WarningDangerBean.RowsBean> mDatas) {
            this.mDatas = mDatas;
            notifyDataSetChanged();
        }

        class ViewHolder {
            public TextView nameView, nameView1;
        }
    }

}
