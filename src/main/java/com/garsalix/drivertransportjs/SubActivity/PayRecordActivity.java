/*
 * Shows the signed-in user's payment records as a paged list with pull-to-refresh and load-more.
 * initUi wires the LRecyclerView to the inner adapter through an LRecyclerViewAdapter wrapper,
 * then starts a refresh. Refresh resets firstIndex and load-more advances it, and both then call
 * requestData, which asks Login for the page with request code 1. onSuccess handles code 1: it
 * parses the JSON, then replaces or appends rows depending on firstIndex, or shows the empty view.
 * The inner adapter turns each row into text for description, amount, serial number, status,
 * payment method and time.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.adapter.ListBaseAdapter;
import com.garsalix.drivertransportjs.adapter.SuperViewHolder;
import com.garsalix.drivertransportjs.bean.LoginUserBean;
import com.garsalix.drivertransportjs.bean.PayRecordBean;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.UserManger;
import com.githang.statusbar.StatusBarCompat;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 此类用途：支付流水账单
 */
public class PayRecordActivity extends TwoBaseAty{

    @Bind(R.id.lv_pay)//数据列表
            LRecyclerView lv_pay;

    @Bind(R.id.img_payback)//返回
            ImageView img_payback;


    private PayRecordAdatper payRecordAdatper;
    private LRecyclerViewAdapter lRecyclerViewAdapter1;


    /**
     * This is the paging state shared by the listeners, requestData and onSuccess. It is 1 after a
     * refresh and grows by pageSize on each load-more, so with a page size of 10 the pages start
     * at 1, 11, 21.
     */
    private int firstIndex=1;//起始数据索引下标
    /**
     * Also compared with the returned row count to decide when the last page has arrived.
     */
    private int pageSize=10;//要查询的数据条数


    @Bind(R.id.empty_view)
    View empty_view;


    @Override
    @OnClick({R.id.img_payback})
    public void onClick(View view) {
        switch (view.getId()) {

            //返回
            case R.id.img_payback:
                finish();
                break;
        }
    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));

        initUi();
    }

    /**
     * 描述：用于初始化主页面UI
     */
    private void initUi() {

        //设置列表
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lv_pay.setLayoutManager(linearLayoutManager);

        payRecordAdatper = new PayRecordAdatper(this);

        // The list holds this wrapper rather than the inner adapter, and onSuccess notifies the
        // wrapper after the rows change.
        lRecyclerViewAdapter1 = new LRecyclerViewAdapter(payRecordAdatper);

        lv_pay.setAdapter(lRecyclerViewAdapter1);

        lv_pay.setFooterViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        lv_pay.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
        lv_pay.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                firstIndex = 1;

                requestData();
            }
        });

        lv_pay.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // For example, after the first page firstIndex goes from 1 to 11 before the next
                // request.
                firstIndex = firstIndex + pageSize;

                requestData();
            }
        });

        // Tapping the empty view retries with a full refresh, which resets firstIndex to 1 through
        // the refresh listener.
        empty_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                lv_pay.refresh();
            }
        });



        // The first load goes through the refresh listener, so firstIndex is 1 and the first reply
        // replaces the list.
        lv_pay.refresh();
    }

    /**
     * 描述：用于查询付款流水账单
     */
    @Override
    public void requestData() {

        LoginUserBean.DataBean user_data = UserManger.getUserInfo().getData();
        if (user_data == null) {
            return;
        }
        String userId = user_data.getUserId();//用户ID

        Login login=new Login();//查询付款流水
        // The trailing 1 is the request code that onSuccess matches to handle this reply.
        login.getPayrecordData(userId,firstIndex,pageSize, PayRecordActivity.this,1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_record;
    }



    /**
     * 用于格式化double到string
     * @param data
     * @return
     */
    private String getTwoDecimal(double data){
        // The pattern always gives exactly two fraction digits but no integer digit for values
        // below 1, so 0.5 formats as ".50".
        DecimalFormat decimalFormat=new DecimalFormat("#.00");
        return decimalFormat.format(data);
    }


    /**
     * 描述：以上方法执行之后返回的数据在此处理
     *
     * @param result
     * @param call
     * @param response
     * @param requestCode
     */
    @Override
    public void onSuccess(String result, Call call, Response response, int requestCode) {

        switch (requestCode) {

            case 1:

                // If parsing returns null, the switch exits without refreshComplete or a notify,
                // and only super.onSuccess runs.
                PayRecordBean payRecordBean = JSON.parseObject(result, PayRecordBean.class);
                if (payRecordBean == null) {
                    break;
                }
                try {
                    if (payRecordBean.getRows()!=null&&payRecordBean.getRows().size()>0){//有数据时显示

                        lv_pay.setVisibility(View.VISIBLE);

                        // A firstIndex of 1 means this reply answers a refresh, so old rows are
                        // replaced; any later page is appended.
                        if (firstIndex == 1) {
                            payRecordAdatper.clear();
                            payRecordAdatper.setDataList(payRecordBean.getRows());
                        } else {
                            payRecordAdatper.addAll(payRecordBean.getRows());
                        }

                        // A short page marks the end of the data; for example, 7 rows against a
                        // pageSize of 10 sets no-more.
                        if (payRecordBean.getRows().size() < pageSize) {

                            lv_pay.setNoMore(true);
                        }
                    } else {//没有交易记录

                        // An empty first page shows the empty view and clears old rows, while an
                        // empty later page only marks the end.
                        if (firstIndex == 1) {
                            lv_pay.setEmptyView(empty_view);
                            payRecordAdatper.clear();
                        } else {
                            lv_pay.setNoMore(true);
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Ends the current refresh or load-more with the number of rows received, or 0
                // when rows is null.
                lv_pay.refreshComplete(payRecordBean.getRows()!=null?payRecordBean.getRows().size():0);
                lRecyclerViewAdapter1.notifyDataSetChanged();
                break;

        }
        // The parent's handling runs after the local case for every request code.
        super.onSuccess(result, call, response, requestCode);
    }

    /***********************
     * 以下是支付记录适配器
     * *****************/
    public class PayRecordAdatper extends ListBaseAdapter<PayRecordBean.RowsBean>{

        protected Context context=null;
        public PayRecordAdatper(Context context) {
            super(context);

            this.context = context;
        }


        @Override
        public int getLayoutId() {
            return R.layout.payrecord_item_layout;
        }

        /**
         * 描述：用于设置流水账单的数据
         * */
        private String dateStr;
        @Override
        public void onBindItemHolder(SuperViewHolder holder, final int position) {

            // Rows come from the list that onSuccess fills through setDataList and addAll.
            final PayRecordBean.RowsBean payRecordBean=getDataList().get(position);

            //获取更新时间
            long updateDate=payRecordBean.getUpdateDate();

            //支付流水号码
            long sn=payRecordBean.getSn();

            //支付方式  1.支付宝,2.微信,3.余额,4.管理员人工处理
            int tWay=payRecordBean.getTWay();

            //支付金额
            double payAmount=payRecordBean.getAmount();

            //支付描述
            String payDesc=payRecordBean.getBillDesc();
            /** 流水描述*/
            TextView tv_pay = (TextView) holder.getView(R.id.tv_pay);

            /** 流水金额*/
            TextView tv_pay1 = (TextView) holder.getView(R.id.tv_pay1);

            /** 流水号*/
            TextView tv_pay3 = (TextView) holder.getView(R.id.tv_pay3);

            /** 状态*/
            TextView tv_pay5 = (TextView) holder.getView(R.id.tv_pay5);

            /** 付款方式*/
            TextView tv_pay7 = (TextView) holder.getView(R.id.tv_pay7);

            /** 付款时间*/
            TextView tv_pay9 = (TextView) holder.getView(R.id.tv_pay9);

            if (payDesc==null){

                tv_pay.setText("");
            }else {

                tv_pay.setText(payDesc);//描述
            }

            String payAmount_str=getTwoDecimal(payAmount);
            // The "0" prefix restores the digit the formatter drops, so 0.5 shows as "0.50元" while
            // 12.3 shows as "12.30元".
            if (payAmount<1){

                tv_pay1.setText("0"+payAmount_str+"元");//支付金额
            }else if (payAmount>=1){

                tv_pay1.setText(payAmount_str+"元");//支付金额
            }

            tv_pay3.setText(sn+"");//流水号

            // The status text is the same fixed string for every row, whatever the row's data.
            tv_pay5.setText("付款成功");//支付状态

            //判断支付方式
            if (tWay==1){

                tv_pay7.setText("支付宝付款");
            }else if (tWay==2){

                tv_pay7.setText("微信付款");
            }else if (tWay==3){

                tv_pay7.setText("余额付款");
            }else if (tWay==4){

                tv_pay7.setText("管理员人工操作");
            }

            // updateDate is read as milliseconds since the epoch; zero or negative values leave
            // the time blank.
            if (updateDate>0){

                Date dat = new Date(updateDate);

                try {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
                    // dateStr is an adapter field, set here and read by the setText just below.
                    dateStr = format.format(dat);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                tv_pay9.setText(dateStr);
            }else {

                tv_pay9.setText("");//交易时间
            }

        }

    }


}
