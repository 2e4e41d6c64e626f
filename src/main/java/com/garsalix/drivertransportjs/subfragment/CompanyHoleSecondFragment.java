/*
 * Requests rows through Login and shows them in local pages of up to ten, with buttons that
 * re-request the data under other settings. requestData copies the arguments adId, tag and ftId
 * into the "tagsecond" preferences file and sends the first request; the option and sort buttons
 * in onClick read that file back, store their own choice as tag1 or tag2, and rebuild the request.
 * onSuccess handles what == 1 by refilling warnlist, building a PageHelper over it and attaching a
 * fresh adapter. The page buttons then move only within that PageHelper, with no new request.
 */
package com.garsalix.drivertransportjs.subfragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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

/**
 * State lives both in fields and in the preferences file, and the buttons build their requests
 * only from the preferences, so a click uses whatever requestData and earlier clicks last stored.
 */
public class CompanyHoleSecondFragment extends TwoBaseFgt {
    /**
     * Sent as the start index on every request; it is never reassigned, because paging happens
     * locally rather than by asking for later slices.
     */
    private int firstIndex = 1;
    /**
     * Sent as the size on every request; the on-screen pages of ten come from PageHelper, not from
     * this value.
     */
    private int pageSize = 10000;
    /**
     * Null until the first non-empty response and rebuilt on each one; every page button calls
     * into it, so those buttons assume a load has already succeeded.
     */
    private PageHelper<WarningSecondDangerBean.RowsBean> mPageDaoImpl;
    @Bind(R.id.lv_holesecondtotal)
    ListView lv_holesecondtotal;
    private SubWarnSecondHoleApt subWarnApt;
    @Bind(R.id.empty_view)
    View empty_view;
    @Bind(R.id.tv_holesecond27)
    TextView tv_holesecond27;
    @Bind(R.id.tv_holesecond28)
    TextView tv_holesecond28;
    @Bind(R.id.tv_holesecond29)
    TextView tv_holesecond29;
    @Bind(R.id.re_num)
    RelativeLayout re_num;
    /**
     * Holds the latest non-empty result; onSuccess clears and refills this same instance, and each
     * PageHelper is built over it.
     */
    ArrayList<WarningSecondDangerBean.RowsBean> warnlist = new ArrayList<>();

    /**
     * Field names do not match what onClick does with each id: tv1 runs headPage, tv2 prePage, tv3
     * nextPage, tv4 lastPage, and tv5 has no case in onClick.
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
     * Private and only set here, so the check in prePage passes on each call.
     */
    private int selectIndex = 0;
    /**
     * Dispatches by view id: the first four ids move through the local pages, tv_holesecond27 and
     * tv_holesecond28 pick one of two options stored as tag1, and tv_holesecond29 toggles the sort
     * order stored as tag2. A click on tv5 matches no case and does nothing.
     */
    @Override
    @OnClick({R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv_holesecond27,R.id.tv_holesecond28,R.id.tv_holesecond29,
            R.id.tv5})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv1://首页
                headPage();
                break;
            case R.id.tv2://上一页
                prePage();
                break;
            case R.id.tv3://下一页
                nextPage();
                break;
            case R.id.tv4://尾页
                lastPage();
                break;
            // Marks this option selected (white text, filled background) and the other one
            // unselected, then stores tag1 = 1. Every request built in this case sends 2 as the
            // fourth argument; only tag, ftId and tag2 vary the rest.
            case R.id.tv_holesecond27: {
                tv_holesecond27.setTextColor(Color.parseColor("#FFFFFF"));
                Drawable drawable192 = this.getResources().getDrawable(R.drawable.holestatisticsbluebtn);
                tv_holesecond27.setBackgroundDrawable(drawable192);
                tv_holesecond28.setTextColor(Color.parseColor("#007eff"));
                Drawable drawable188 = this.getResources().getDrawable(R.drawable.holestatisticsbluebtnnormal);
                tv_holesecond28.setBackgroundDrawable(drawable188);
                // Same preferences file that requestData fills; if it has not been written, adId
                // reads as an empty string and the ints as 0.
                SharedPreferences sp11 = getActivity().getSharedPreferences("tagsecond", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor11 = sp11.edit();
                editor11.putInt("tag1", 1);
                editor11.commit();
                String adId11 = sp11.getString("adId", "");
                // tag picks the third argument: 1, 2 and 3 pass through, and any other value,
                // including the default 0, falls back to 1.
                int tag11 = sp11.getInt("tag", 0);
                int ftId11 = sp11.getInt("ftId", 0);
                // An ftId of 0 sends an empty string as the second argument; otherwise its decimal
                // text is sent, so ftId 42 becomes "42".
                if (ftId11 == 0){
                    if (tag11 == 1) {
                        // tag2 picks the order: 2 sends "asc", while 1, 0 or anything else sends
                        // "desc". Example: tag 3, tag2 2, ftId 0 gives (adId, "", 3, 2, 0, "asc",
                        // 1, 10000, this, 1).
                        int tag = sp11.getInt("tag2", 0);
                        if (tag == 1) {
                            new Login().getStatLoopholeSubWarning(adId11, "", 1, 2, 0, "desc", firstIndex, pageSize, this,1);
                        } else if (tag == 2) {
                            new Login().getStatLoopholeSubWarning(adId11, "", 1, 2, 0, "asc", firstIndex, pageSize, this,1);
                        } else {
                            new Login().getStatLoopholeSubWarning(adId11, "", 1, 2, 0, "desc", firstIndex, pageSize, this,1);
                        }
                    } else if (tag11 == 2) {
                        int tag = sp11.getInt("tag2", 0);
                        if (tag == 1) {
                            new Login().getStatLoopholeSubWarning(adId11, "", 2, 2, 0, "desc", firstIndex, pageSize, this,1);
                        } else if (tag == 2) {
                            new Login().getStatLoopholeSubWarning(adId11, "", 2, 2, 0, "asc", firstIndex, pageSize, this,1);
                        } else {
                            new Login().getStatLoopholeSubWarning(adId11, "", 2, 2, 0, "desc", firstIndex, pageSize, this,1);
                        }
                    } else if (tag11 == 3) {
                        int tag = sp11.getInt("tag2", 0);
                        if (tag == 1) {
                            new Login().getStatLoopholeSubWarning(adId11, "", 3, 2, 0, "desc", firstIndex, pageSize, this,1);
                        } else if (tag == 2) {
                            new Login().getStatLoopholeSubWarning(adId11, "", 3, 2, 0, "asc", firstIndex, pageSize, this,1);
                        } else {
                            new Login().getStatLoopholeSubWarning(adId11, "", 3, 2, 0, "desc", firstIndex, pageSize, this,1);
                        }
                    } else {
                        int tag = sp11.getInt("tag2", 0);
                        if (tag == 1) {
                            new Login().getStatLoopholeSubWarning(adId11, "", 1, 2, 0, "desc", firstIndex, pageSize, this,1);
                        } else if (tag == 2) {
                            new Login().getStatLoopholeSubWarning(adId11, "", 1, 2, 0, "asc", firstIndex, pageSize, this,1);
                        } else {
                            new Login().getStatLoopholeSubWarning(adId11, "", 1, 2, 0, "desc", firstIndex, pageSize, this,1);
                        }
                    }
                }else {
                    // Non-zero ftId: the same tag and tag2 choices as above, with ftId's text as
                    // the second argument.
                    if (tag11 == 1) {
                        int tag = sp11.getInt("tag2", 0);
                        if (tag == 1) {
                            new Login().getStatLoopholeSubWarning(adId11, ftId11+"", 1, 2, 0, "desc", firstIndex, pageSize, this,1);
                        } else if (tag == 2) {
                            new Login().getStatLoopholeSubWarning(adId11, ftId11+"", 1, 2, 0, "asc", firstIndex, pageSize, this,1);
                        } else {
                            new Login().getStatLoopholeSubWarning(adId11, ftId11+"", 1, 2, 0, "desc", firstIndex, pageSize, this,1);
                        }
                    } else if (tag11 == 2) {
                        int tag = sp11.getInt("tag2", 0);
                        if (tag == 1) {
                            new Login().getStatLoopholeSubWarning(adId11, ftId11+"", 2, 2, 0, "desc", firstIndex, pageSize, this,1);
                        } else if (tag == 2) {
                            new Login().getStatLoopholeSubWarning(adId11, ftId11+"", 2, 2, 0, "asc", firstIndex, pageSize, this,1);
                        } else {
                            new Login().getStatLoopholeSubWarning(adId11, ftId11+"", 2, 2, 0, "desc", firstIndex, pageSize, this,1);
                        }
                    } else if (tag11 == 3) {
                        int tag = sp11.getInt("tag2", 0);
                        if (tag == 1) {
                            new Login().getStatLoopholeSubWarning(adId11, ftId11+"", 3, 2, 0, "desc", firstIndex, pageSize, this,1);
                        } else if (tag == 2) {
                            new Login().getStatLoopholeSubWarning(adId11, ftId11+"", 3, 2, 0, "asc", firstIndex, pageSize, this,1);
                        } else {
                            new Login().getStatLoopholeSubWarning(adId11, ftId11+"", 3, 2, 0, "desc", firstIndex, pageSize, this,1);
                        }
                    } else {
                        int tag = sp11.getInt("tag2", 0);
                        if (tag == 1) {
                            new Login().getStatLoopholeSubWarning(adId11, ftId11+"", 1, 2, 0, "desc", firstIndex, pageSize, this,1);
                        } else if (tag == 2) {
                            new Login().getStatLoopholeSubWarning(adId11, ftId11+"", 1, 2, 0, "asc", firstIndex, pageSize, this,1);
                        } else {
                            new Login().getStatLoopholeSubWarning(adId11, ftId11+"", 1, 2, 0, "desc", firstIndex, pageSize, this,1);
                        }
                    }
                }
                break;
            }
            // Mirror of the tv_holesecond27 case with the roles swapped: stores tag1 = 2 and sends
            // 1 as the fourth argument, with tag, ftId and tag2 read the same way.
            case R.id.tv_holesecond28: {
                tv_holesecond28.setTextColor(Color.parseColor("#FFFFFF"));
                Drawable drawable188 = this.getResources().getDrawable(R.drawable.holestatisticsbluebtn);
                tv_holesecond28.setBackgroundDrawable(drawable188);
                tv_holesecond27.setTextColor(Color.parseColor("#007eff"));
                Drawable drawable192 = this.getResources().getDrawable(R.drawable.holestatisticsbluebtnnormal);
                tv_holesecond27.setBackgroundDrawable(drawable192);
                SharedPreferences sp10 = getActivity().getSharedPreferences("tagsecond", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor10 = sp10.edit();
                editor10.putInt("tag1", 2);
                editor10.commit();
                String adId10 = sp10.getString("adId", "");
                // tag and ftId come from requestData, while tag2 below holds the last sort toggle,
                // so switching options keeps the current sort order.
                int tag10 = sp10.getInt("tag", 0);
                int ftId10 = sp10.getInt("ftId", 0);
                if (ftId10 == 0){
                    if (tag10 == 1) {
                        int tag = sp10.getInt("tag2", 0);
                        if (tag == 1) {
                            new Login().getStatLoopholeSubWarning(adId10, "", 1, 1, 0, "desc", firstIndex, pageSize, this,1);
                        } else if (tag == 2) {
                            new Login().getStatLoopholeSubWarning(adId10, "", 1, 1, 0, "asc", firstIndex, pageSize, this,1);
                        } else {
                            new Login().getStatLoopholeSubWarning(adId10, "", 1, 1, 0, "desc", firstIndex, pageSize, this,1);
                        }
                    } else if (tag10 == 2) {
                        int tag = sp10.getInt("tag2", 0);
                        if (tag == 1) {
                            new Login().getStatLoopholeSubWarning(adId10, "", 2, 1, 0, "desc", firstIndex, pageSize, this,1);
                        } else if (tag == 2) {
                            new Login().getStatLoopholeSubWarning(adId10, "", 2, 1, 0, "asc", firstIndex, pageSize, this,1);
                        } else {
                            new Login().getStatLoopholeSubWarning(adId10, "", 2, 1, 0, "desc", firstIndex, pageSize, this,1);
                        }
                    } else if (tag10 == 3) {
                        int tag = sp10.getInt("tag2", 0);
                        if (tag == 1) {
                            new Login().getStatLoopholeSubWarning(adId10, "", 3, 1, 0, "desc", firstIndex, pageSize, this,1);
                        } else if (tag == 2) {
                            new Login().getStatLoopholeSubWarning(adId10, "", 3, 1, 0, "asc", firstIndex, pageSize, this,1);
                        } else {
                            new Login().getStatLoopholeSubWarning(adId10, "", 3, 1, 0, "desc", firstIndex, pageSize, this,1);
                        }
                    } else {
                        int tag = sp10.getInt("tag2", 0);
                        if (tag == 1) {
                            new Login().getStatLoopholeSubWarning(adId10, "", 1, 1, 0, "desc", firstIndex, pageSize, this,1);
                        } else if (tag == 2) {
                            new Login().getStatLoopholeSubWarning(adId10, "", 1, 1, 0, "asc", firstIndex, pageSize, this,1);
                        } else {
                            new Login().getStatLoopholeSubWarning(adId10, "", 1, 1, 0, "desc", firstIndex, pageSize, this,1);
                        }
                    }
                }else {
                    if (tag10 == 1) {
                        int tag = sp10.getInt("tag2", 0);
                        if (tag == 1) {
                            new Login().getStatLoopholeSubWarning(adId10, ftId10+"", 1, 1, 0, "desc", firstIndex, pageSize, this,1);
                        } else if (tag == 2) {
                            new Login().getStatLoopholeSubWarning(adId10, ftId10+"", 1, 1, 0, "asc", firstIndex, pageSize, this,1);
                        } else {
                            new Login().getStatLoopholeSubWarning(adId10, ftId10+"", 1, 1, 0, "desc", firstIndex, pageSize, this,1);
                        }
                    } else if (tag10 == 2) {
                        int tag = sp10.getInt("tag2", 0);
                        if (tag == 1) {
                            new Login().getStatLoopholeSubWarning(adId10, ftId10+"", 2, 1, 0, "desc", firstIndex, pageSize, this,1);
                        } else if (tag == 2) {
                            new Login().getStatLoopholeSubWarning(adId10, ftId10+"", 2, 1, 0, "asc", firstIndex, pageSize, this,1);
                        } else {
                            new Login().getStatLoopholeSubWarning(adId10, ftId10+"", 2, 1, 0, "desc", firstIndex, pageSize, this,1);
                        }
                    } else if (tag10 == 3) {
                        int tag = sp10.getInt("tag2", 0);
                        if (tag == 1) {
                            new Login().getStatLoopholeSubWarning(adId10, ftId10+"", 3, 1, 0, "desc", firstIndex, pageSize, this,1);
                        } else if (tag == 2) {
                            new Login().getStatLoopholeSubWarning(adId10, ftId10+"", 3, 1, 0, "asc", firstIndex, pageSize, this,1);
                        } else {
                            new Login().getStatLoopholeSubWarning(adId10, ftId10+"", 3, 1, 0, "desc", firstIndex, pageSize, this,1);
                        }
                    } else {
                        int tag = sp10.getInt("tag2", 0);
                        if (tag == 1) {
                            new Login().getStatLoopholeSubWarning(adId10, ftId10+"", 1, 1, 0, "desc", firstIndex, pageSize, this,1);
                        } else if (tag == 2) {
                            new Login().getStatLoopholeSubWarning(adId10, ftId10+"", 1, 1, 0, "asc", firstIndex, pageSize, this,1);
                        } else {
                            new Login().getStatLoopholeSubWarning(adId10, ftId10+"", 1, 1, 0, "desc", firstIndex, pageSize, this,1);
                        }
                    }
                }
                break;
            }
            // Toggles the sort label and requests the order opposite to the one the label named
            // before the click, so after each click the label names the order the next click will
            // request. Text matching neither label leaves both the label and the data unchanged.
            case R.id.tv_holesecond29:
                String content = tv_holesecond29.getText().toString();
                if (content.equals("升序排列")){
                    tv_holesecond29.setText("降序排列");
                    SharedPreferences sp9 = getActivity().getSharedPreferences("tagsecond", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor9 = sp9.edit();
                    // tag2 = 1 records descending, which the option buttons read back as "desc";
                    // every request in this branch sends "desc" whatever tag2 held before.
                    editor9.putInt("tag2", 1);
                    editor9.commit();
                    String adId9 = sp9.getString("adId", "");
                    int tag9 = sp9.getInt("tag", 0);
                    // Switching the sort keeps the option chosen last, because the fourth argument
                    // comes from the stored tag1.
                    int ftId9 = sp9.getInt("ftId", 0);
                    if (ftId9 == 0){
                        if (tag9 == 1) {
                            // tag1 picks the fourth argument: tag1 2 sends 1, while 1, 0 or any
                            // other value sends 2, matching what the two option buttons send.
                            int tag = sp9.getInt("tag1", 0);
                            if (tag == 1) {
                                new Login().getStatLoopholeSubWarning(adId9, "", 1, 2, 0, "desc", firstIndex, pageSize, this,1);
                            } else if (tag == 2) {
                                new Login().getStatLoopholeSubWarning(adId9, "", 1, 1, 0, "desc", firstIndex, pageSize, this,1);
                            } else {
                                new Login().getStatLoopholeSubWarning(adId9, "", 1, 2, 0, "desc", firstIndex, pageSize, this,1);
                            }
                        } else if (tag9 == 2) {
                            int tag = sp9.getInt("tag1", 0);
                            if (tag == 1) {
                                new Login().getStatLoopholeSubWarning(adId9, "", 2, 2, 0, "desc", firstIndex, pageSize, this,1);
                            } else if (tag == 2) {
                                new Login().getStatLoopholeSubWarning(adId9, "", 2, 1, 0, "desc", firstIndex, pageSize, this,1);
                            } else {
                                new Login().getStatLoopholeSubWarning(adId9, "", 2, 2, 0, "desc", firstIndex, pageSize, this,1);
                            }
                        } else if (tag9 == 3) {
                            int tag = sp9.getInt("tag1", 0);
                            if (tag == 1) {
                                new Login().getStatLoopholeSubWarning(adId9, "", 3, 2, 0, "desc", firstIndex, pageSize, this,1);
                            } else if (tag == 2) {
                                new Login().getStatLoopholeSubWarning(adId9, "", 3, 1, 0, "desc", firstIndex, pageSize, this,1);
                            } else {
                                new Login().getStatLoopholeSubWarning(adId9, "", 3, 2, 0, "desc", firstIndex, pageSize, this,1);
                            }
                        } else {
                            int tag = sp9.getInt("tag1", 0);
                            if (tag == 1) {
                                new Login().getStatLoopholeSubWarning(adId9, "", 1, 2, 0, "desc", firstIndex, pageSize, this,1);
                            } else if (tag == 2) {
                                new Login().getStatLoopholeSubWarning(adId9, "", 1, 1, 0, "desc", firstIndex, pageSize,  this,1);
                            } else {
                                new Login().getStatLoopholeSubWarning(adId9, "", 1, 2, 0, "desc", firstIndex, pageSize, this,1);
                            }
                        }
                    }else {
                        if (tag9 == 1) {
                            int tag = sp9.getInt("tag1", 0);
                            if (tag == 1) {
                                new Login().getStatLoopholeSubWarning(adId9, ftId9+"", 1, 2, 0, "desc", firstIndex, pageSize, this,1);
                            } else if (tag == 2) {
                                new Login().getStatLoopholeSubWarning(adId9, ftId9+"", 1, 1, 0, "desc", firstIndex, pageSize, this,1);
                            } else {
                                new Login().getStatLoopholeSubWarning(adId9, ftId9+"", 1, 2, 0, "desc", firstIndex, pageSize, this,1);
                            }
                        } else if (tag9 == 2) {
                            int tag = sp9.getInt("tag1", 0);
                            if (tag == 1) {
                                new Login().getStatLoopholeSubWarning(adId9, ftId9+"", 2, 2, 0, "desc", firstIndex, pageSize, this,1);
                            } else if (tag == 2) {
                                new Login().getStatLoopholeSubWarning(adId9, ftId9+"", 2, 1, 0, "desc", firstIndex, pageSize, this,1);
                            } else {
                                new Login().getStatLoopholeSubWarning(adId9, ftId9+"", 2, 2, 0, "desc", firstIndex, pageSize, this,1);
                            }
                        } else if (tag9 == 3) {
                            int tag = sp9.getInt("tag1", 0);
                            if (tag == 1) {
                                new Login().getStatLoopholeSubWarning(adId9, ftId9+"", 3, 2, 0, "desc", firstIndex, pageSize, this,1);
                            } else if (tag == 2) {
                                new Login().getStatLoopholeSubWarning(adId9, ftId9+"", 3, 1, 0, "desc", firstIndex, pageSize, this,1);
                            } else {
                                new Login().getStatLoopholeSubWarning(adId9, ftId9+"", 3, 2, 0, "desc", firstIndex, pageSize, this,1);
                            }
                        } else {
                            int tag = sp9.getInt("tag1", 0);
                            if (tag == 1) {
                                new Login().getStatLoopholeSubWarning(adId9, ftId9+"", 1, 2, 0, "desc", firstIndex, pageSize, this,1);
                            } else if (tag == 2) {
                                new Login().getStatLoopholeSubWarning(adId9, ftId9+"", 1, 1, 0, "desc", firstIndex, pageSize,  this,1);
                            } else {
                                new Login().getStatLoopholeSubWarning(adId9, ftId9+"", 1, 2, 0, "desc", firstIndex, pageSize, this,1);
                            }
                        }
                    }
                }else if(content.equals("降序排列")){
                    // Reverse branch: the label switches to the other text, tag2 = 2 is stored so
                    // the option buttons later send "asc", and every request below sends "asc".
                    tv_holesecond29.setText("升序排列");
                    SharedPreferences sp8 = getActivity().getSharedPreferences("tagsecond", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor8 = sp8.edit();
                    editor8.putInt("tag2", 2);
                    editor8.commit();
                    String adId8 = sp8.getString("adId", "");
                    int tag8 = sp8.getInt("tag", 0);
                    int ftId8 = sp8.getInt("ftId", 0);
                    if (ftId8 == 0){
                        if (tag8 == 1) {
                            // Same tag1 mapping as the descending branch; only the order argument
                            // differs. Example: tag 1, tag1 2, ftId 7 gives (adId, "7", 1, 1, 0,
                            // "asc", 1, 10000, this, 1).
                            int tag = sp8.getInt("tag1", 0);
                            if (tag == 1) {
                                new Login().getStatLoopholeSubWarning(adId8, "", 1, 2, 0, "asc", firstIndex, pageSize, this,1);
                            } else if (tag == 2) {
                                new Login().getStatLoopholeSubWarning(adId8, "", 1, 1, 0, "asc", firstIndex, pageSize, this,1);
                            } else {
                                new Login().getStatLoopholeSubWarning(adId8, "", 1, 2, 0, "asc", firstIndex, pageSize, this,1);
                            }
                        } else if (tag8 == 2) {
                            int tag = sp8.getInt("tag1", 0);
                            if (tag == 1) {
                                new Login().getStatLoopholeSubWarning(adId8, "", 2, 2, 0, "asc", firstIndex, pageSize, this,1);
                            } else if (tag == 2) {
                                new Login().getStatLoopholeSubWarning(adId8, "", 2, 1, 0, "asc", firstIndex, pageSize, this,1);
                            } else {
                                new Login().getStatLoopholeSubWarning(adId8, "", 2, 2, 0, "asc", firstIndex, pageSize, this,1);
                            }
                        } else if (tag8 == 3) {
                            int tag = sp8.getInt("tag1", 0);
                            if (tag == 1) {
                                new Login().getStatLoopholeSubWarning(adId8, "", 3, 2, 0, "asc", firstIndex, pageSize, this,1);
                            } else if (tag == 2) {
                                new Login().getStatLoopholeSubWarning(adId8, "", 3, 1, 0, "asc", firstIndex, pageSize, this,1);
                            } else {
                                new Login().getStatLoopholeSubWarning(adId8, "", 3, 2, 0, "asc", firstIndex, pageSize, this,1);
                            }
                        } else {
                            int tag = sp8.getInt("tag1", 0);
                            if (tag == 1) {
                                new Login().getStatLoopholeSubWarning(adId8, "", 1, 2, 0, "asc", firstIndex, pageSize, this,1);
                            } else if (tag == 2) {
                                new Login().getStatLoopholeSubWarning(adId8, "", 1, 1, 0, "asc", firstIndex, pageSize, this,1);
                            } else {
                                new Login().getStatLoopholeSubWarning(adId8, "", 1, 2, 0, "asc", firstIndex, pageSize, this,1);
                            }
                        }
                    }else {
                        if (tag8 == 1) {
                            int tag = sp8.getInt("tag1", 0);
                            if (tag == 1) {
                                new Login().getStatLoopholeSubWarning(adId8, ftId8+"", 1, 2, 0, "asc", firstIndex, pageSize, this,1);
                            } else if (tag == 2) {
                                new Login().getStatLoopholeSubWarning(adId8, ftId8+"", 1, 1, 0, "asc", firstIndex, pageSize, this,1);
                            } else {
                                new Login().getStatLoopholeSubWarning(adId8, ftId8+"", 1, 2, 0, "asc", firstIndex, pageSize, this,1);
                            }
                        } else if (tag8 == 2) {
                            int tag = sp8.getInt("tag1", 0);
                            if (tag == 1) {
                                new Login().getStatLoopholeSubWarning(adId8, ftId8+"", 2, 2, 0, "asc", firstIndex, pageSize, this,1);
                            } else if (tag == 2) {
                                new Login().getStatLoopholeSubWarning(adId8, ftId8+"", 2, 1, 0, "asc", firstIndex, pageSize, this,1);
                            } else {
                                new Login().getStatLoopholeSubWarning(adId8, ftId8+"", 2, 2, 0, "asc", firstIndex, pageSize, this,1);
                            }
                        } else if (tag8 == 3) {
                            int tag = sp8.getInt("tag1", 0);
                            if (tag == 1) {
                                new Login().getStatLoopholeSubWarning(adId8, ftId8+"", 3, 2, 0, "asc", firstIndex, pageSize, this,1);
                            } else if (tag == 2) {
                                new Login().getStatLoopholeSubWarning(adId8, ftId8+"", 3, 1, 0, "asc", firstIndex, pageSize, this,1);
                            } else {
                                new Login().getStatLoopholeSubWarning(adId8, ftId8+"", 3, 2, 0, "asc", firstIndex, pageSize, this,1);
                            }
                        } else {
                            int tag = sp8.getInt("tag1", 0);
                            if (tag == 1) {
                                new Login().getStatLoopholeSubWarning(adId8, ftId8+"", 1, 2, 0, "asc", firstIndex, pageSize, this,1);
                            } else if (tag == 2) {
                                new Login().getStatLoopholeSubWarning(adId8, ftId8+"", 1, 1, 0, "asc", firstIndex, pageSize, this,1);
                            } else {
                                new Login().getStatLoopholeSubWarning(adId8, ftId8+"", 1, 2, 0, "asc", firstIndex, pageSize, this,1);
                            }
                        }
                    }

                }
                break;
        }
    }

    /**
     * initUi has an empty body, so initData changes nothing.
     */
    @Override
    public void initData() {
        initUi();
    }


    /**
     * Reads the three fragment arguments and stores them, with tag1 and tag2 reset to 0, before
     * sending the first request; the button handlers depend on these stored values. getArguments()
     * must be non-null here, and a missing int argument reads as 0.
     */
    @Override
    public void requestData() {
        String adId = getArguments().getString("adId");
        int tag = getArguments().getInt("tag");
        int ftId = getArguments().getInt("ftId");
        SharedPreferences sp8 = getActivity().getSharedPreferences("tagsecond", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor8 = sp8.edit();
        editor8.putString("adId", adId);
        editor8.putInt("tag", tag);
        editor8.putInt("ftId", ftId);
        editor8.putInt("tag1", 0);
        editor8.putInt("tag2", 0);
        editor8.commit();
        // The first load always sends 2 as the fourth argument and "desc", so tag1 and tag2 are
        // reset to 0, which the button handlers read the same way.
        if (ftId == 0){
            // Same mapping as in onClick: tag 1 to 3 pass through, anything else is sent as 1, and
            // an ftId of 0 is sent as an empty string.
            if (tag == 1) {
                new Login().getStatLoopholeSubWarning(adId, "", 1, 2, 0, "desc", firstIndex, pageSize, this,1);
            } else if (tag == 2) {
                new Login().getStatLoopholeSubWarning(adId, "", 2, 2, 0, "desc", firstIndex, pageSize, this,1);
            } else if (tag == 3) {
                new Login().getStatLoopholeSubWarning(adId, "", 3, 2, 0, "desc", firstIndex, pageSize, this,1);
            } else {
                new Login().getStatLoopholeSubWarning(adId, "", 1, 2, 0, "desc", firstIndex, pageSize, this,1);
            }
        }else {
            if (tag == 1) {
                new Login().getStatLoopholeSubWarning(adId, ftId+"", 1, 2, 0, "desc", firstIndex, pageSize, this,1);
            } else if (tag == 2) {
                new Login().getStatLoopholeSubWarning(adId, ftId+"", 2, 2, 0, "desc", firstIndex, pageSize, this,1);
            } else if (tag == 3) {
                new Login().getStatLoopholeSubWarning(adId, ftId+"", 3, 2, 0, "desc", firstIndex, pageSize, this,1);
            } else {
                new Login().getStatLoopholeSubWarning(adId, ftId+"", 1, 2, 0, "desc", firstIndex, pageSize, this,1);
            }
        }
    }

    /**
     * Handles only what == 1 itself; other values go straight to the base class. A non-empty
     * result replaces the list and rebuilds both the pager and the adapter.
     */
    @Override
    public void onSuccess(String json, Call call, Response response, int what) {
        if (what == 1) {
            // fastjson maps the response body onto WarningSecondDangerBean; getRows() must return
            // a list for the size check below to run.
            WarningSecondDangerBean subbean = JSON.parseObject(json, WarningSecondDangerBean.class);
            List<WarningSecondDangerBean.RowsBean> list = subbean.getRows();
            // No rows: re_num is hidden and the list is cleared, while warnlist, mPageDaoImpl and
            // subWarnApt are left as they were.
            if (list.size() == 0) {
                re_num.setVisibility(View.GONE);
                lv_holesecondtotal.setAdapter(null);
                // With no adapter the ListView has no items, so it shows empty_view in their
                // place.
                lv_holesecondtotal.setEmptyView(empty_view);
                // Returning here skips super.onSuccess, which the non-empty path and other what
                // values do reach.
                return;
            } else {
                warnlist.clear();
                warnlist.addAll(list);
                re_num.setVisibility(View.VISIBLE);
                // Items per page is the smaller of the row count and ten: 7 rows give a page size
                // of 7, 25 rows a page size of 10. The size is at least 1 because the empty case
                // returned above.
                if (warnlist.size() < 10) { //list长度小于10
                    mPageDaoImpl = new PageHelper<>(warnlist, warnlist.size());
                } else if (warnlist.size() >= 10) { //list长度不小于10
                    mPageDaoImpl = new PageHelper<>(warnlist, 10);
                }
                // A new adapter is made on each load, holding the list PageHelper returns for its
                // current page; later page moves swap lists in through setData.
                subWarnApt = new SubWarnSecondHoleApt(getContext(), mPageDaoImpl.currentList());
                lv_holesecondtotal.setAdapter(subWarnApt);
                // Label shows the current page and the total number of pages; each page button
                // rebuilds the same text after moving.
                mTvPageNo.setText("当前" + mPageDaoImpl.getCurrentPage() + " 页/共 " + mPageDaoImpl.getPageNum() + "页");
            }
        }
        super.onSuccess(json, call, response, what);
    }

    /**
     * Adapter over one page of rows; as an inner class it can call the fragment's startActivity
     * helper when a row is tapped.
     */
    public class SubWarnSecondHoleApt extends BaseAdapter {
        private Context mContext;
        private List<WarningSecondDangerBean.RowsBean> mDatas;

        public SubWarnSecondHoleApt(Context context,
                                    List<WarningSecondDangerBean.RowsBean> datas) {
            super();
            this.mContext = context;
            this.mDatas = datas;
        }

        @Override
        public int getCount() {
            // A null list counts as empty, so the list view shows no rows instead of failing.
            return mDatas == null ? 0 : mDatas.size();
        }

        @Override
        public Object getItem(int position) {
            return mDatas == null ? null : mDatas.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Position doubles as the id, since rows carry no stable id here.
            return position;
        }

        /**
         * Reuses the row view and its ViewHolder when the list view passes one back, then fills it
         * from the row at position: orgName in the first text and liNo in the second.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                // Inflated with attachToRoot false so the list view adds the row itself while the
                // parent's layout params still apply.
                convertView = LayoutInflater.from(mContext).inflate(R.layout.warndanger_item_layout, parent, false);
                viewHolder = new SubWarnSecondHoleApt.ViewHolder();
                viewHolder.re_item = (RelativeLayout) convertView.findViewById(R.id.re_warndanger);
                viewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_warn);
                viewHolder.nameView1 = (TextView) convertView.findViewById(R.id.tv_warn1);
                // The holder rides on the view's tag so a recycled view skips the findViewById
                // calls.
                convertView.setTag(viewHolder);
            } else
                viewHolder = (SubWarnSecondHoleApt.ViewHolder) convertView.getTag();

            final String name = mDatas.get(position).getOrgName();
            int num = mDatas.get(position).getLiNo();
            viewHolder.nameView.setText(name);
            viewHolder.nameView1.setText(num + "");
            // A new listener is set on every bind because recycled views move between positions;
            // each one captures the position it was bound for.
            viewHolder.re_item.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // When Utils.isFastDoubleClick returns true the tap is dropped and nothing
                    // opens.
                    if (Utils.isFastDoubleClick()) return;
                    String orgId = mDatas.get(position).getOrgId();
                    String orgName = mDatas.get(position).getOrgName();
                    // orgId and orgName go to the next screen under these keys, so the receiving
                    // activity must read the same names.
                    Bundle bundle = new Bundle();
                    bundle.putString("orgId", orgId);
                    bundle.putString("orgName", orgName);
                    startActivity(SubHoleStatisticsAllLookActivity.class, bundle);
                }
            });
            return convertView;
        }


        /**
         * Swaps the backing list and redraws; the page methods pass PageHelper's current page in
         * through here.
         */
        public void setData(List<WarningSecondDangerBean.RowsBean> datas) {
            this.mDatas = datas;
            this.notifyDataSetChanged();
        }

        class ViewHolder {
            public TextView nameView, nameView1;
            public RelativeLayout re_item;
        }
    }

    /**
     * Steps back one page when PageHelper reports page 1 or later, then shows that page and
     * scrolls to its last row. Depends on onSuccess having built mPageDaoImpl and subWarnApt.
     */
    private void prePage() { //上一页
        if (selectIndex == 0) {
            int currentPage = mPageDaoImpl.getCurrentPage();
            if (currentPage >= 1) {
                mPageDaoImpl.prePage();
            }
            subWarnApt.setData(mPageDaoImpl.currentList());
            // Selecting getCount() - 1 brings the bottom row into view, so moving back lands where
            // the previous page ended.
            lv_holesecondtotal.setSelection(subWarnApt.getCount() - 1);
            mTvPageNo.setText("当前" + mPageDaoImpl.getCurrentPage() + " 页/共 " + mPageDaoImpl.getPageNum() + "页");
        }

    }

    /**
     * Calls PageHelper.nextPage whenever the current page is not past the total, which includes
     * the last page; what that call does there is left to PageHelper.
     */
    private void nextPage() { //下一页
        int currentPage = mPageDaoImpl.getCurrentPage();
        if (currentPage <= mPageDaoImpl.getPageNum()) {
            mPageDaoImpl.nextPage();
        }
        subWarnApt.setData(mPageDaoImpl.currentList());
        // Scrolls to the first row of the newly shown page.
        lv_holesecondtotal.setSelection(0);
        mTvPageNo.setText("当前" + mPageDaoImpl.getCurrentPage() + " 页/共 " + mPageDaoImpl.getPageNum() + "页");

    }

    /**
     * Jumps to the final page unless already there; unlike prePage and nextPage it leaves the
     * list's scroll position alone.
     */
    private void lastPage() { //尾页
        int currentPage = mPageDaoImpl.getCurrentPage();
        int pageNum = mPageDaoImpl.getPageNum();
        if (currentPage != pageNum) {
            mPageDaoImpl.lastPage();
        }
        subWarnApt.setData(mPageDaoImpl.currentList());

        mTvPageNo.setText("当前" + mPageDaoImpl.getCurrentPage() + " 页/共 " + mPageDaoImpl.getPageNum() + "页");
    }

    /**
     * Returns to page 1 unless already there, then redraws; like lastPage it does not change the
     * scroll position.
     */
    private void headPage() { //首页
        int currentPage = mPageDaoImpl.getCurrentPage();
        if (currentPage != 1) {
            mPageDaoImpl.headPage();
        }

        subWarnApt.setData(mPageDaoImpl.currentList());
        mTvPageNo.setText("当前" + mPageDaoImpl.getCurrentPage() + " 页/共 " + mPageDaoImpl.getPageNum() + "页");
    }

    private void initUi() {

    }

    /**
     * Returning false leaves touch events unconsumed, so they continue to the view's normal
     * handling.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    /**
     * Nothing reloads when the fragment becomes visible again; new requests come only from
     * requestData and the option and sort buttons.
     */
    @Override
    public void onUserVisible() {

    }

    /**
     * Layout resource handed to the base class for this fragment.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_company_hole_second;
    }
}
