/*
 * Shows a paged, pull-to-refresh list of an organization's messages, with keyword search and a
 * type filter picked from a popup. The orgId from the arguments and the chosen type mark are kept
 * in the private SharedPreferences file "RecruitmentInformationFragment". requestData, the search
 * click and the row click read them back from there. Refresh resets firstIndex to 1 and load-more
 * advances it by pageSize; each request goes through Login with callback id 1. onSuccess parses
 * the JSON and replaces or appends rows depending on firstIndex, and tapping a row opens a detail
 * activity with sn, orgId and title.
 */
package com.garsalix.drivertransportjs.recruit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.adapter.ListBaseAdapter;
import com.garsalix.drivertransportjs.adapter.SuperViewHolder;
import com.garsalix.drivertransportjs.bean.InformationBean;
import com.garsalix.drivertransportjs.bean.RecruitmentInformationBean;
import com.garsalix.drivertransportjs.fragment.TwoBaseFgt;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.Utils;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 招聘信息
 */

public class RecruitmentInformationFragment extends TwoBaseFgt {

    @Bind(R.id.empty_view)
    View empty_view;
    @Bind(R.id.lv_recruit)
    LRecyclerView lv_recruit;
    @Bind(R.id.ed_recruit)
    EditText ed_recruit;
    @Bind(R.id.img_recruit)
    ImageView img_recruit;
    @Bind(R.id.tv_recruit2)
    TextView tv_recruit2;

    private RecruitmentInformationAdatper recruitmentInformationAdatper;
    /**
     * Start offset sent with each request; 1 marks the first page, and load-more moves it by
     * pageSize, giving 1, 11, 21 with pageSize 10.
     */
    private int firstIndex = 1;
    private int pageSize = 10;
    private LRecyclerViewAdapter lRecyclerViewAdapter1;
    private PopupWindow mPopWindow;
    /**
     * Options for the type popup; rebuilt each time the popup opens.
     */
    ArrayList<InformationBean> inforlist = new ArrayList<>();

    @Override
    public void initData() {
        // Without arguments nothing is written, so whatever orgId was stored earlier stays in use.
        if (getArguments() != null) {
            String orgId = getArguments().getString("orgId");
            SharedPreferences.Editor orgId1 = getActivity().getSharedPreferences("RecruitmentInformationFragment", Context.MODE_PRIVATE).edit();
            orgId1.putString("orgId", orgId);
            // commit writes synchronously, so the orgId is already stored when later reads run.
            orgId1.commit();
        }
        initUi();

        ed_recruit.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The cursor is shown on touch down; returning false leaves normal touch handling
                // (focus, keyboard) to the EditText.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ed_recruit.setCursorVisible(true);
                }
                return false;
            }
        });
    }

    private void initUi() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lv_recruit.setLayoutManager(layoutManager);

        recruitmentInformationAdatper = new RecruitmentInformationAdatper(getContext());

        lRecyclerViewAdapter1 = new LRecyclerViewAdapter(recruitmentInformationAdatper);

        lv_recruit.setAdapter(lRecyclerViewAdapter1);
        lv_recruit.setFooterViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        lv_recruit.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");

        lv_recruit.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts from the first page, which also tells onSuccess to
                // replace rather than append.
                firstIndex = 1;

                requestData();

            }
        });
        lv_recruit.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: after the first page, firstIndex goes from 1 to 11, then to 21.
                firstIndex = firstIndex + pageSize;
                requestData();
            }
        });

        empty_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the empty placeholder retries through the same refresh path as a pull.
                lv_recruit.refresh();
            }
        });

        lRecyclerViewAdapter1.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Repeated quick taps are ignored so the detail screen is not opened twice.
                if (Utils.isFastClicker()) {
                    return;
                }
                int sn = recruitmentInformationAdatper.getDataList().get(position).getSn();
                String title = recruitmentInformationAdatper.getDataList().get(position).getGmTitle();
                // Falls back to "" when no orgId was ever stored.
                String orgId = getActivity().getSharedPreferences("RecruitmentInformationFragment", Context.MODE_PRIVATE).getString("orgId", "");
                Bundle bundle = new Bundle();
                bundle.putInt("sn", sn);
                bundle.putString("orgId", orgId);
                bundle.putString("gmTitle", title);

                startActivity(RecruitmentandVehicledetailsActivity.class, bundle);
            }
        });

        // Starts the first load as soon as the list is set up.
        lv_recruit.refresh();

    }


    @Override
    @OnClick({R.id.img_recruit, R.id.tv_recruit2})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_recruit:
                // Puts the list into its refreshing state; the request below uses the same keyword
                // and type logic as requestData.
                lv_recruit.refresh();
                String keyword = ed_recruit.getText().toString().trim();
                SharedPreferences preferences = getActivity().getSharedPreferences("RecruitmentInformationFragment", Context.MODE_PRIVATE);
                int typemark = preferences.getInt("typemark", 0);
                // A type mark of 0 means no filter, so the type argument is sent empty; otherwise
                // the mark goes as a decimal string, e.g. 114001 becomes "114001".
                if (typemark == 0) {
                    // The trailing 1 is the callback id that onSuccess checks for.
                    new Login().getgeneralMessagelistOfOrg("", "", "", "", "", keyword, 1, firstIndex, pageSize, this, 1);
                } else {
                    new Login().getgeneralMessagelistOfOrg("", "", typemark + "", "", "", keyword, 1, firstIndex, pageSize, this, 1);

                }
                break;
            case R.id.tv_recruit2:
                showtypePopwindow();
                break;


        }

    }

    private void showtypePopwindow() {
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.strationcitypopwindow_item_layout, null);
        mPopWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ListView lv_strationcity = (ListView) inflate.findViewById(R.id.lv_strationcity);
        // Cleared first so that reopening the popup does not add the four entries again.
        inforlist.clear();
        // Mark 0 is the same value requestData treats as no type filter.
        inforlist.add(new InformationBean("综合信息种类", 0));
        inforlist.add(new InformationBean("驾驶员求职", 114002));
        inforlist.add(new InformationBean("企业招聘", 114001));
        inforlist.add(new InformationBean("车辆交易", 114003));

        final Inforapt inforapt = new Inforapt(getActivity(), inforlist);
        lv_strationcity.setAdapter(inforapt);
        mPopWindow.showAsDropDown(tv_recruit2);

        lv_strationcity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The popup closes first; then the choice is saved, shown on the label and used
                // for a new load.
                mPopWindow.dismiss();
                String name = inforapt.getItem(position).getName();
                int mark = inforapt.getItem(position).getMark();

                SharedPreferences preferences = getActivity().getSharedPreferences("RecruitmentInformationFragment", Context.MODE_PRIVATE);
                SharedPreferences.Editor typemark = preferences.edit();
                // Stored in preferences rather than a field, so requestData and the search click
                // read the same value.
                typemark.putInt("typemark", mark);
                typemark.commit();

                tv_recruit2.setText(name);
                lv_recruit.refresh();
                // requestData uses the current firstIndex; it is 1 only when the refresh listener
                // has already reset it.
                requestData();
            }
        });
    }


    @Override
    public void requestData() {
        // The trimmed keyword is sent even when empty; the type comes from the stored mark,
        // defaulting to 0.
        String keyword = ed_recruit.getText().toString().trim();
        SharedPreferences preferences = getActivity().getSharedPreferences("RecruitmentInformationFragment", Context.MODE_PRIVATE);
        int typemark = preferences.getInt("typemark", 0);
        if (typemark == 0) {
            new Login().getgeneralMessagelistOfOrg("", "", "", "", "", keyword, 1, firstIndex, pageSize, this, 1);
        } else {
            new Login().getgeneralMessagelistOfOrg("", "", typemark + "", "", "", keyword, 1, firstIndex, pageSize, this, 1);

        }

    }


    /**
     * Binds each row's type name, title and creation time into information_item_layout.
     */
    public class RecruitmentInformationAdatper extends ListBaseAdapter<RecruitmentInformationBean.RowsBean> {


        protected Context context = null;

        public RecruitmentInformationAdatper(Context context) {
            super(context);
            this.context = context;
        }

        @Override
        public int getLayoutId() {
            return R.layout.information_item_layout;
        }

        /**
         * Shared by every row and overwritten on each bind; it only holds the last formatted date.
         */
        private String begin;

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            RecruitmentInformationBean.RowsBean rowsBean = getDataList().get(position);
            TextView tv_information11 = holder.getView(R.id.tv_information);
            TextView tv_information1 = holder.getView(R.id.tv_information1);
            TextView tv_information2 = holder.getView(R.id.tv_information2);

            String gmtName = rowsBean.getGmtName();
            String gmTitle = rowsBean.getGmTitle();
            long creationDate = rowsBean.getCreationDate();
            // Null values are set to "" so that a recycled row does not keep text from an earlier
            // item.
            if (gmtName == null) {
                tv_information11.setText("");
            } else {
                tv_information11.setText(gmtName);
            }
            if (gmTitle == null) {
                tv_information1.setText("");
            } else {
                tv_information1.setText(gmTitle);
            }
            // creationDate is used as epoch milliseconds; 0 or a negative value shows a blank
            // date.
            if (creationDate > 0) {
                Date date = new Date(creationDate);
                try {
                    // Formats in the device's default time zone, with year, month and day in the
                    // pattern's Chinese units.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
                    begin = sdf.format(date);
                    tv_information2.setText(begin);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                tv_information2.setText("");
            }
        }

    }

    /**
     * Backs the type popup's ListView with the inforlist entries, showing each name centered.
     */
    public class Inforapt extends BaseAdapter {
        private Context ctx;
        private LayoutInflater li;

        private ArrayList<InformationBean> list;

        public Inforapt(Context ctx, ArrayList<InformationBean> list) {
            this.ctx = ctx;
            this.li = LayoutInflater.from(ctx);
            this.list = list;
        }


        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public InformationBean getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, since the list has no other stable key.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The ViewHolder constructor stores itself as the view's tag, so getTag below always
            // finds a holder, both for new and for recycled views.
            if (convertView == null) {
                convertView = View.inflate(ctx, R.layout.holecompany_item_layout, null);
                new ViewHolder(convertView);
            }
            ViewHolder holder = (ViewHolder) convertView.getTag();
            holder.tv_cost.setText(getItem(position).getName());
            // Gravity is set on every bind, because a recycled view may come from anywhere.
            holder.tv_cost.setGravity(Gravity.CENTER);

            return convertView;
        }


        class ViewHolder {
            TextView tv_cost;

            public ViewHolder(View view) {
                tv_cost = (TextView) view.findViewById(R.id.tv_company);
                view.setTag(this);
            }
        }

    }


    @Override
    public void onSuccess(String s, Call call, Response response, int what) {
        // Only responses with callback id 1, the message-list request, are handled here; all of
        // them still reach super.onSuccess.
        if (what == 1) {
            RecruitmentInformationBean recruitmentInformationBean = JSON.parseObject(s, RecruitmentInformationBean.class);
            if (recruitmentInformationBean != null) {
                try {
                    // A null or empty rows list falls through to the empty/no-more branch.
                    if (recruitmentInformationBean.getRows() != null && recruitmentInformationBean.getRows().size() > 0) {
                        lv_recruit.setVisibility(View.VISIBLE);
                        // On the first page the rows replace the adapter's data; on later pages
                        // they are appended.
                        if (firstIndex == 1) {
                            recruitmentInformationAdatper.clear();
                            recruitmentInformationAdatper.setDataList(recruitmentInformationBean.getRows());
                        } else {
                            recruitmentInformationAdatper.addAll(recruitmentInformationBean.getRows());
                        }
                        // A short page ends paging; e.g. 7 rows with pageSize 10 marks the list as
                        // having no more.
                        if (recruitmentInformationBean.getRows().size() < pageSize) {
                            lv_recruit.setNoMore(true);
                        }
                    } else {
                        // An empty first page shows the placeholder and clears old rows; an empty
                        // later page only stops further loading.
                        if (firstIndex == 1) {
                            lv_recruit.setEmptyView(empty_view);
                            recruitmentInformationAdatper.clear();
                        } else {
                            lv_recruit.setNoMore(true);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // refreshComplete gets the page's row count, or 0 when rows is null, and runs even
                // if the block above threw.
                lv_recruit.refreshComplete(recruitmentInformationBean.getRows() != null ? recruitmentInformationBean.getRows().size() : 0);
                lRecyclerViewAdapter1.notifyDataSetChanged();

            }

        }

        super.onSuccess(s, call, response, what);
    }

    /**
     * Supplies the layout that the base fragment inflates for this screen.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_recruitment_information;
    }


    @Override
    public void onUserVisible() {

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
