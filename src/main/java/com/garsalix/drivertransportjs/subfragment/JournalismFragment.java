/*
 * Shows a paged list of news items for the category id passed in the "ntId" argument.
 * Pull-to-refresh resets the offset and load-more advances it, and each then calls requestData,
 * which asks for the news of the past year. Replies tagged with id 1 reach onSuccess, which
 * replaces the rows on the first page and appends them on later pages; onError and onFailure roll
 * the offset back. The inner adapter draws each row, and tapping a row opens BannerItemAty with
 * that row's values. The fields firstIndex and pageSize are the state shared by these callbacks.
 */
package com.garsalix.drivertransportjs.subfragment;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.android.frame.util.AppJsonUtil;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.BannerItemAty;
import com.garsalix.drivertransportjs.adapter.ListBaseAdapter;
import com.garsalix.drivertransportjs.adapter.SuperViewHolder;
import com.garsalix.drivertransportjs.bean.CourseBean;
import com.garsalix.drivertransportjs.config.AppInterfaceConfig;
import com.garsalix.drivertransportjs.fragment.TwoBaseFgt;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.TiShiDialog;
import com.garsalix.drivertransportjs.utils.ToolsUtils;
import com.garsalix.drivertransportjs.utils.Utils;
import com.garsalix.drivertransportjs.view.CustomRoundAngleImageView;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 功能：新闻列表
 */

public class JournalismFragment extends TwoBaseFgt {

	/**
	 * Builds a new fragment instead of configuring this one; requestData reads "ntId" back through
	 * getArguments, so it needs arguments set this way.
	 */
	public JournalismFragment getFrg(int ntId) {
		JournalismFragment peopleOrgFgt = new JournalismFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("ntId", ntId);
		peopleOrgFgt.setArguments(bundle);
		return peopleOrgFgt;
	}

	@Bind(R.id.listview_message)
	LRecyclerView listviewMessage;
	@Bind(R.id.empty_view)
	View empty_view;

	/**
	 * A 1-based row offset, not a page number: with pageSize 10 the pages start at 1, 11, 21 and
	 * so on; onSuccess treats 1 as "first page".
	 */
	private int firstIndex = 1;
	private int pageSize = 10;
	private LRecyclerViewAdapter lRecyclerViewAdapter1;
	private MoreRecyclerapt moreAdapter;

	@Override
	public void initData() {
		initUi();
	}

	/**
	 * 初始化ui
	 */
	private void initUi() {
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
		linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		listviewMessage.setLayoutManager(linearLayoutManager);

		moreAdapter = new MoreRecyclerapt(getContext());
		lRecyclerViewAdapter1 = new LRecyclerViewAdapter(moreAdapter);
		listviewMessage.setAdapter(lRecyclerViewAdapter1);
		listviewMessage.setFooterViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
		listviewMessage.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
		// 监听下拉刷新
		listviewMessage.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh() {
				// Going back to offset 1 makes onSuccess replace the list instead of appending to
				// it.
				firstIndex = 1;
				requestData();
			}
		});
		// 监听上拉加载更多
		listviewMessage.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore() {
				// Moves to the next block of rows, e.g. from 11 to 21.
				firstIndex = firstIndex + pageSize;
				requestData();
			}
		});
		empty_view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Tapping the empty view starts a new refresh, which lets the user retry an empty
				// first page.
				listviewMessage.refresh();
			}
		});
		lRecyclerViewAdapter1.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				// Ignores rapid repeated taps so the detail screen is not opened twice.
				if (Utils.isFastClicker()) {
					return;
				}
				String topPicUrl = moreAdapter.getDataList().get(position).getTopPicUrl();
				Bundle bundle = new Bundle();
				bundle.putInt("sn", moreAdapter.getDataList().get(position).getSn());
				bundle.putInt("topMark", moreAdapter.getDataList().get(position).getTopMark());
				// A missing picture URL is passed as an empty string, so the extra is always
				// present.
				if (topPicUrl == null) {
					bundle.putString("topPicUrl", "");
				} else {
					bundle.putString("topPicUrl", topPicUrl);
				}
				startActivity(BannerItemAty.class, bundle);
			}
		});

		// Starts the first load as soon as the list is set up.
		listviewMessage.refresh();
	}

	@Override
	public void onResume() {
		listviewMessage.refresh();
		requestData();
		super.onResume();
	}

	@Override
	public void onUserVisible() {

	}

	@Override
	public void requestData() {
		int ntId = getArguments().getInt("ntId");
		//获取当前日期前一年
		Calendar calendar = Calendar.getInstance();
		Date now = new Date();
		calendar.setTime(now);
		// Sets the start of the time window to one year before now, e.g. a request made now covers
		// the twelve months up to this moment.
		calendar.add(Calendar.YEAR, -1);//减一年
		Date date = calendar.getTime();
		// 日期转字符串
		SimpleDateFormat sdfdftright = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String strTimedftChange = sdfdftright.format(date);

		// The window runs from that date to the current time, and the page starts at firstIndex
		// with pageSize rows; this fragment receives the reply, and the final 1 is the id the
		// callbacks match on.
		new Login().getNewsList(strTimedftChange, ToolsUtils.millis2String(System.currentTimeMillis()), ntId, firstIndex, pageSize, 1, 2, this, 1);
	}

	@Override
	public void onSuccess(String result, Call call, Response response, int id) {
		if (id == 1) {
			CourseBean bean = JSON.parseObject(result, CourseBean.class);
			if (bean != null) {

				try {
					if (bean.getRows() != null && bean.getRows().size() > 0) {
						listviewMessage.setVisibility(View.VISIBLE);

						// The first page replaces any old rows, and later pages are added after
						// the current rows.
						if (firstIndex == 1) {
							moreAdapter.clear();
							moreAdapter.setDataList(bean.getRows());
						} else {
							moreAdapter.addAll(bean.getRows());
						}
						// A page shorter than pageSize marks the end, e.g. 7 rows when 10 were
						// asked for.
						if (bean.getRows().size() < pageSize) {
							listviewMessage.setNoMore(true);
						}
					} else {
						// An empty first page shows the empty view and drops old rows, while an
						// empty later page only marks the end of the list.
						if (firstIndex == 1) {
							listviewMessage.setEmptyView(empty_view);
							moreAdapter.clear();
						} else {
							listviewMessage.setNoMore(true);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Ends the loading state with the number of rows received, 0 when the list is
				// null; this also runs after an exception in the block above.
				listviewMessage.refreshComplete(bean.getRows() == null ? 0 : bean.getRows().size());
				lRecyclerViewAdapter1.notifyDataSetChanged();
			}
		}

		super.onSuccess(result, call, response, id);
	}

	@Override
	public void onError(String result, Call call, Response response, int id) {
		if (id == 1) {
			// Rolls the offset back before showing the server's "msg" text in a dialog with a
			// single dismiss button.
			listPageFailed();
			// The error body is read only to show its message in a dialog.
			String msg = AppJsonUtil.getString(result, "msg");

			TiShiDialog.Builder builder = new TiShiDialog.Builder(getContext());
			builder.setMessage(msg); //设置提示信息内容
			builder.setTitle("提示:"); //设置提示标题
			builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			builder.create().show();
		}
		super.onError(result, call, response, id);
	}

	@Override
	public void onFailure(Call call, int id) {
		// A request that got no answer, such as on a weak network, is undone the same way.
		if (id == 1) {
			listPageFailed();
		}
		super.onFailure(call, id);
	}

	/** A failed load-more goes back to the previous offset so a retry asks for the same rows. */
	private void listPageFailed() {
		// Only a later page is undone, e.g. 21 goes back to 11; a failed first page stays at 1.
		if (firstIndex > 1) {
			firstIndex = firstIndex - pageSize;
		}
		// Ends the refresh or load-more state so the list stops showing its loading indicator.
		listviewMessage.refreshComplete(pageSize);
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_mine_notice;
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}

	public class MoreRecyclerapt extends ListBaseAdapter<CourseBean.RowsBean> {

		protected Context context = null;

		public MoreRecyclerapt(Context context) {
			super(context);
			this.context = context;
		}

		@Override
		public int getLayoutId() {
			return R.layout.more_item;
		}

		@Override
		public void onBindItemHolder(SuperViewHolder holder, int position) {
			// The position indexes the adapter's own data list, which onSuccess fills.
			CourseBean.RowsBean bean = getDataList().get(position);
			CustomRoundAngleImageView imgMore = (CustomRoundAngleImageView) holder.getView(R.id.img_more);
			TextView tvMore2 = (TextView) holder.getView(R.id.tv_more2);
			TextView tvMore1 = (TextView) holder.getView(R.id.tv_more1);
			ImageView imgMore3 = (ImageView) holder.getView(R.id.img_more3);
			tvMore2.setText(bean.getNewsTitle());
			long creationDate = bean.getCreationDate();
			tvMore1.setText(Utils.getTimeFormatText(new Date(creationDate)));
			if (bean.getTopPicUrl() != null) {
				// URLs containing "aliyuncs.com" are loaded as they are, and other URLs are first
				// passed through AppInterfaceConfig.getRequestUrl; a null URL shows a fixed
				// picture instead.
				if (bean.getTopPicUrl().contains("aliyuncs.com")) {
					Picasso.with(context)
							.load(Uri.parse(bean.getTopPicUrl()))
							.placeholder(R.mipmap.no_data)
							.into(imgMore);
				} else {
					Picasso.with(context)
							.load(Uri.parse(AppInterfaceConfig.getRequestUrl(bean.getTopPicUrl())))
							.placeholder(R.mipmap.no_data)
							.into(imgMore);
				}
			} else {
				imgMore.setImageResource(R.mipmap.nodataphoto);
			}

			// topMark 1 shows the marker and 0 hides it; any other value leaves the view as it
			// was, which may be left over from a reused row.
			if (bean.getTopMark() == 1) {
				imgMore3.setVisibility(View.VISIBLE);
			} else if (bean.getTopMark() == 0) {
				imgMore3.setVisibility(View.INVISIBLE);
			}

		}
	}
}
