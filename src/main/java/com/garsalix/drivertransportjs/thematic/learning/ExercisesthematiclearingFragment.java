/*
 * Fragment that lists exercise questions for a topic id passed in its arguments, filtered by
 * question type and an optional search text. initData stores the topic id in a private
 * SharedPreferences file, and initType seeds the type list and fires the first query. The type
 * popup and the search button then feed a type label and the search text into initTypeData, which
 * maps the label to a type code and calls Login.getExerciseData with this fragment as callback.
 * onSuccess parses the response into rowslist and builds a fresh list adapter. The preferences
 * file carries the topic id and current type label between these steps.
 */
package com.garsalix.drivertransportjs.thematic.learning;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.bean.ExeciseCourseBean;
import com.garsalix.drivertransportjs.bean.ExerciseTypeBean;
import com.garsalix.drivertransportjs.config.AppInterfaceConfig;
import com.garsalix.drivertransportjs.fragment.TwoBaseFgt;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.view.LiumRadioGroup;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Each query asks for page 1 of up to 10000 rows, so one response replaces the whole list rather
 * than appending a page.
 */
public class ExercisesthematiclearingFragment extends TwoBaseFgt{


	@Bind(R.id.empty_view)
   View empty_view;
	@Bind(R.id.lv_exercise)
	ListView lv_exercise;
	@Bind(R.id.ed_exercise)
	EditText ed_exercise;
	@Bind(R.id.img_exercise)
    ImageView img_exercise;

	@Bind(R.id.img_delet)
	ImageView img_delet;
	@Bind(R.id.tv_exercise2)
	TextView tv_exercise2;
	@Bind(R.id.re_exercise)
	RelativeLayout re_exercise;

	/**
	 * Replaced by a new adapter on every non-empty response; stays null until the first such
	 * response.
	 */
	private ExerciseCourseAdatper exerciseCourseAdatper;
	private int firstIndex = 1;
	private int pageSize = 10000;
	/**
	 * Shared with the current list adapter, which keeps the same reference as its mList, so
	 * clearing it in onSuccess empties the displayed rows too.
	 */
	private ArrayList<ExeciseCourseBean.RowsBean> rowslist = new ArrayList<ExeciseCourseBean.RowsBean>();
	/**
	 * Filled by initType with four labels; the popup adapter reads it by position.
	 */
	ArrayList<ExerciseTypeBean> typeList = new ArrayList<ExerciseTypeBean>();
	/**
	 * Created at the end of initType, so it is null when initData took the stId 0 path.
	 */
	private PopWindowTypeApt popWindowTypeApt;
	private PopupWindow mPopWindowType;


	@Override
	public int getLayoutId() {
		return R.layout.fragment_exercisesthematiclearing;
	}

	/**
	 * Loading is driven from initData and the click handlers instead.
	 */
	@Override
	public void requestData() {

	}
	/**
	 * Shared by the three clickable header views.
	 */
	@OnClick({R.id.img_delet,R.id.img_exercise,R.id.re_exercise})
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.img_delet:
				// The delete button is hidden here as well, because the text watcher that would
				// hide it is only attached on the non-zero stId path.
				ed_exercise.setText("");
				img_delet.setVisibility(View.GONE);
				break;
			case R.id.img_exercise:
				// Reruns the query with the last stored type label and whatever search text is now
				// in the field; with no stored label the default empty string matches no branch in
				// initTypeData and nothing is sent.
				SharedPreferences sf = getActivity().getSharedPreferences("ExercisesthematiclearingFragment", Context.MODE_PRIVATE);
				String typename = sf.getString("typename", "");
				initTypeData(typename);
			    break;
			case R.id.re_exercise:
				showTypePopupWindow();
				break;

		}
	}

	@Override
	public void initData() {
		// A stId of 0 sets the empty view and clears the stored topic id and label. No type list,
		// listeners or request are set up, and popWindowTypeApt stays null.
		int stId = getArguments().getInt("stId");
		if (stId == 0) {
			lv_exercise.setEmptyView(empty_view);
			SharedPreferences sf = getActivity().getSharedPreferences("ExercisesthematiclearingFragment", Context.MODE_PRIVATE);
			sf.edit().putInt("stId", 0).remove("typename").commit();
		} else {
			SharedPreferences sf = getActivity().getSharedPreferences("ExercisesthematiclearingFragment", Context.MODE_PRIVATE);
			SharedPreferences.Editor edit = sf.edit();
			// Written before initType runs, because initTypeData reads the topic id back from this
			// preferences file rather than from the arguments.
			edit.putInt("stId", stId);
			edit.commit();
			initType();

			ed_exercise.addTextChangedListener(new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {

				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					// Shows the delete button only while the search field holds at least one
					// character.
					if (s.length()==0) {
						img_delet.setVisibility(View.GONE);
					} else {
						img_delet.setVisibility(View.VISIBLE);
					}

				}

				@Override
				public void afterTextChanged(Editable s) {

				}
			});

			ed_exercise.setOnTouchListener(new View.OnTouchListener() {
				@SuppressLint("ClickableViewAccessibility")
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					if (event.getAction() == MotionEvent.ACTION_DOWN) {

						ed_exercise.setCursorVisible(true);// 再次点击显示光标
					}
					// Returning false lets the EditText still handle the touch, so focus and
					// cursor placement work normally.
					return false;
				}
			});

		}
	}

	/**
	 * Builds a new full-screen popup on each call; the list inside uses popWindowTypeApt, so when
	 * that is null the popup shows no type rows.
	 */
	private void showTypePopupWindow() {
		View layout = LayoutInflater.from(getActivity()).inflate(R.layout.popwindowexercisetype_layout, null);
		// The last argument makes the popup focusable, so it takes key and touch input while
		// shown.
		mPopWindowType = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
		ListView lv_role = (ListView) layout.findViewById(R.id.lv_role);
		lv_role.setAdapter(popWindowTypeApt);
		mPopWindowType.showAtLocation(tv_exercise2, Gravity.CENTER, 0, 0);
		LinearLayout le_exercise = (LinearLayout) layout.findViewById(R.id.le_exercise);
		RelativeLayout re_exercise = (RelativeLayout) layout.findViewById(R.id.re_exercise);
		// Tapping the outer layout outside the inner panel closes the popup without changing the
		// type.
		le_exercise.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mPopWindowType.dismiss();
			}
		});
		re_exercise.setOnClickListener(null);
		lv_role.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Picking a row closes the popup, shows the chosen label in the header, stores it
				// as the current type and reruns the query with the current search text.
				if (popWindowTypeApt != null) {
					mPopWindowType.dismiss();
					String typename = ((ExerciseTypeBean) popWindowTypeApt.getItem(position)).getTypename();
					tv_exercise2.setText(typename);
					SharedPreferences sf = getActivity().getSharedPreferences("ExercisesthematiclearingFragment", Context.MODE_PRIVATE);
					SharedPreferences.Editor edit = sf.edit();
					edit.putString("typename", typename);
					edit.commit();
					initTypeData(typename);

				}
			}
		});
	}

	/**
	 * Always resets the current type to the first label, writes it to preferences, and starts the
	 * first query before the popup adapter exists.
	 */
	private void initType() {
		typeList.clear();
		typeList.add(new ExerciseTypeBean("全部"));
		typeList.add(new ExerciseTypeBean("单选题"));
		typeList.add(new ExerciseTypeBean("复选题"));
		typeList.add(new ExerciseTypeBean("判断题"));
		String typename = typeList.get(0).getTypename();
		tv_exercise2.setText(typename);
		SharedPreferences sf = getActivity().getSharedPreferences("ExercisesthematiclearingFragment", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = sf.edit();
		edit.putString("typename", typename);
		edit.commit();
		initTypeData(typename);
		popWindowTypeApt = new PopWindowTypeApt(getContext(), typeList, R.layout.popwindow_item_layout);
	}

	/**
	 * The label picks the type code sent to the server: first label gives an empty code, then "1",
	 * "2" and "3" in list order. Example: second label with search text " abc " gives
	 * getExerciseData(stId, "abc", "1", 1, 10000, this, 1). A label matching none of the four
	 * shows no dialog and sends no request.
	 */
	private void initTypeData(String typename) {
		SharedPreferences sf = getActivity().getSharedPreferences("ExercisesthematiclearingFragment", Context.MODE_PRIVATE);
		int stId = sf.getInt("stId", 0);
		// Trimmed, so text of only spaces is treated as no search key.
		String searchKey = ed_exercise.getText().toString().trim();
		if (searchKey.equals("")) {
			if (typename.equals("全部")) {
				showLoadingDialog("");
				Login login = new Login();
				login.getExerciseData(stId, "", "", firstIndex, pageSize, this, 1);
			} else if (typename.equals("单选题")) {
				showLoadingDialog("");
				Login login = new Login();
				login.getExerciseData(stId, "", "1", firstIndex, pageSize, this, 1);

			} else if (typename.equals("复选题")) {
				showLoadingDialog("");
				Login login = new Login();
				login.getExerciseData(stId, "", "2", firstIndex, pageSize, this, 1);

			} else if (typename.equals("判断题")) {
				showLoadingDialog("");
				Login login = new Login();
				login.getExerciseData(stId, "", "3", firstIndex, pageSize, this, 1);

			}
		} else {
			if (typename.equals("全部")) {
				showLoadingDialog("");
				Login login = new Login();
				login.getExerciseData(stId, searchKey, "", firstIndex, pageSize, this, 1);
			} else if (typename.equals("单选题")) {
				showLoadingDialog("");
				Login login = new Login();
				login.getExerciseData(stId, searchKey, "1", firstIndex, pageSize, this, 1);

			} else if (typename.equals("复选题")) {
				showLoadingDialog("");
				Login login = new Login();
				login.getExerciseData(stId, searchKey, "2", firstIndex, pageSize, this, 1);

			} else if (typename.equals("判断题")) {
				showLoadingDialog("");
				Login login = new Login();
				login.getExerciseData(stId, searchKey, "3", firstIndex, pageSize, this, 1);

			}
		}
	}

	/**
	 * Adapter for the type popup rows; convert reads the label from mList by position rather than
	 * from the item argument.
	 */
	public class PopWindowTypeApt extends CommonAdapter<ExerciseTypeBean> {


		private List<ExerciseTypeBean> mList;
		private Context context;

		public PopWindowTypeApt(Context context, List<ExerciseTypeBean> datas, int layoutId) {
			super(context, datas, layoutId);
			this.context = context;
			mList = datas;


		}

		@Override
		public void convert(ViewHolder holder, ExerciseTypeBean role, int position) {
			TextView tv_company = holder.getView(R.id.tv_company);
			tv_company.setText(mList.get(position).getTypename());
		}
	}

	@Override
	public void onSuccess(String responseString, Call call, Response response, int requestCode) {
		if (requestCode == 1) {
			// Closes the loading dialog opened by initTypeData before parsing.
			dismissLoadingDialog();
			ExeciseCourseBean exerciseCourseBean = JSON.parseObject(responseString, ExeciseCourseBean.class);
			List<ExeciseCourseBean.RowsBean> rows = exerciseCourseBean.getRows();
			rowslist.clear();
			if (rows.size() == 0) {
				// the list shown by the current adapter was just cleared
				if (exerciseCourseAdatper != null) {
					exerciseCourseAdatper.notifyDataSetChanged();
				}
				lv_exercise.setEmptyView(empty_view);
				return;
			}
			for (int i = 0; i < rows.size(); i++) {
				rowslist.add(rows.get(i));
			}
			// A new adapter is set on each non-empty response, so row views and listeners are
			// rebuilt from the refreshed rowslist.
			exerciseCourseAdatper = new ExerciseCourseAdatper(getContext(), rowslist, R.layout.exercise_item_layout);
			lv_exercise.setAdapter(exerciseCourseAdatper);
		}
		super.onSuccess(responseString, call, response, requestCode);
	}


	/**
	 * Adapter for question rows; each row shows the question, optional image, up to six options
	 * and the stored answer, and remembers the picked option in the row bean.
	 */
	public class ExerciseCourseAdatper extends CommonAdapter<ExeciseCourseBean.RowsBean> {


		private List<ExeciseCourseBean.RowsBean> mList;
		private Context context;

		public ExerciseCourseAdatper(Context context, List<ExeciseCourseBean.RowsBean> datas, int layoutId) {
			super(context, datas, layoutId);
			mList = datas;
			this.context = context;


		}

		@Override
		public void convert(final ViewHolder holder, final ExeciseCourseBean.RowsBean rowsBean, final int position) {
			// Reads the bean from mList by position; the item argument rowsBean is used for the
			// checked state and the select flag.
			final ExeciseCourseBean.RowsBean rowsBean1 = mList.get(position);
			String optionA = rowsBean1.getOptionA();
			String optionB = rowsBean1.getOptionB();
			String optionC = rowsBean1.getOptionC();
			String optionD = rowsBean1.getOptionD();
			String optionE = rowsBean1.getOptionE();
			String optionF = rowsBean1.getOptionF();
			String questionDesc = rowsBean1.getQuestionDesc();
			int qType = rowsBean1.getqType();
			String url = rowsBean1.getUrl();
			final String rightOption = rowsBean1.getRightOption();
			ImageView img_execise = holder.getView(R.id.img_execise);
			TextView tv_execise = holder.getView(R.id.tv_execise);
			TextView tv_num = holder.getView(R.id.tv_num);
			TextView tv_numname = holder.getView(R.id.tv_numname);
			final TextView tv_right = holder.getView(R.id.tv_execise8);
			LiumRadioGroup rg = holder.getView(R.id.rg);
			RadioButton rd_exercise = holder.getView(R.id.rd_exercise);
			RadioButton rd_exercise1 = holder.getView(R.id.rd_exercise1);
			RadioButton rd_exercise2 = holder.getView(R.id.rd_exercise2);
			RadioButton rd_exercise3 = holder.getView(R.id.rd_exercise3);
			RadioButton rd_exercise4 = holder.getView(R.id.rd_exercise4);
			RadioButton rd_exercise5 = holder.getView(R.id.rd_exercise5);
			RelativeLayout re_checkbox = holder.getView(R.id.re_checkbox);
			// A null url hides the image; any other value is loaded through Picasso with a
			// placeholder while loading.
			if (url == null) {
				img_execise.setVisibility(View.GONE);
			} else {
				img_execise.setVisibility(View.VISIBLE);
				// Urls containing that hostname are loaded as given; all others are passed through
				// AppInterfaceConfig.getRequestUrl before loading.
				if (url.contains("aliyuncs.com")) {
					Picasso.with(context).load(Uri.parse(url)).placeholder(R.mipmap.no_data2).into(img_execise);
				} else {
					String requestUrl = AppInterfaceConfig.getRequestUrl(url);
					Picasso.with(context).load(Uri.parse(requestUrl)).placeholder(R.mipmap.no_data2).into(img_execise);

				}
			}

			if (questionDesc == null) {
				tv_execise.setText("");
			} else {
				// Removes the four literal tag strings from the description; any other markup is
				// shown as text.
				tv_execise.setText(questionDesc.replaceAll("<string>", "").replaceAll("</string>", "").replaceAll("<entry>", "").replaceAll("</entry>", ""));
			}

			tv_right.setText(rightOption);//正确答案
			// Question numbers are one-based: position 0 shows "1".
			tv_num.setText(position + 1 + "");//题号
			// Types 1, 2 and 3 set the title and show each option button only when its text is
			// non-null and non-empty, prefixed A. to F.; any other qType changes none of these
			// views.
			if (qType == 1) {
				tv_numname.setText("单选题");
				rg.setVisibility(View.VISIBLE);
				re_checkbox.setVisibility(View.GONE);

				if (optionA != null && !optionA.equals("")) {
					rd_exercise.setVisibility(View.VISIBLE);
					rd_exercise.setText("A." + optionA);
				} else {
					rd_exercise.setVisibility(View.GONE);
				}
				if (optionB != null && !optionB.equals("")) {
					rd_exercise1.setVisibility(View.VISIBLE);
					rd_exercise1.setText("B." + optionB);
				} else {
					rd_exercise1.setVisibility(View.GONE);
				}
				if (optionC != null && !optionC.equals("")) {
					rd_exercise2.setVisibility(View.VISIBLE);
					rd_exercise2.setText("C." + optionC);
				} else {
					rd_exercise2.setVisibility(View.GONE);
				}
				if (optionD != null && !optionD.equals("")) {
					rd_exercise3.setVisibility(View.VISIBLE);
					rd_exercise3.setText("D." + optionD);
				} else {
					rd_exercise3.setVisibility(View.GONE);
				}
				if (optionE != null && !optionE.equals("")) {
					rd_exercise4.setVisibility(View.VISIBLE);
					rd_exercise4.setText("E." + optionE);
				} else {
					rd_exercise4.setVisibility(View.GONE);
				}
				if (optionF != null && !optionF.equals("")) {
					rd_exercise5.setVisibility(View.VISIBLE);
					rd_exercise5.setText("F." + optionF);
				} else {
					rd_exercise5.setVisibility(View.GONE);
				}
			} else if (qType == 2) {
				tv_numname.setText("多选题");
				rg.setVisibility(View.VISIBLE);
				re_checkbox.setVisibility(View.GONE);

				if (optionA != null && !optionA.equals("")) {
					rd_exercise.setVisibility(View.VISIBLE);
					rd_exercise.setText("A." + optionA);
				} else {
					rd_exercise.setVisibility(View.GONE);
				}
				if (optionB != null && !optionB.equals("")) {
					rd_exercise1.setVisibility(View.VISIBLE);
					rd_exercise1.setText("B." + optionB);
				} else {
					rd_exercise1.setVisibility(View.GONE);
				}
				if (optionC != null && !optionC.equals("")) {
					rd_exercise2.setVisibility(View.VISIBLE);
					rd_exercise2.setText("C." + optionC);
				} else {
					rd_exercise2.setVisibility(View.GONE);
				}
				if (optionD != null && !optionD.equals("")) {
					rd_exercise3.setVisibility(View.VISIBLE);
					rd_exercise3.setText("D." + optionD);
				} else {
					rd_exercise3.setVisibility(View.GONE);
				}
				if (optionE != null && !optionE.equals("")) {
					rd_exercise4.setVisibility(View.VISIBLE);
					rd_exercise4.setText("E." + optionE);
				} else {
					rd_exercise4.setVisibility(View.GONE);
				}
				if (optionF != null && !optionF.equals("")) {
					rd_exercise5.setVisibility(View.VISIBLE);
					rd_exercise5.setText("F." + optionF);
				} else {
					rd_exercise5.setVisibility(View.GONE);
				}
			} else if (qType == 3) {
				tv_numname.setText("判断题");
				rg.setVisibility(View.VISIBLE);
				re_checkbox.setVisibility(View.GONE);

				if (optionA != null && !optionA.equals("")) {
					rd_exercise.setVisibility(View.VISIBLE);
					rd_exercise.setText("A." + optionA);
				} else {
					rd_exercise.setVisibility(View.GONE);
				}
				if (optionB != null && !optionB.equals("")) {
					rd_exercise1.setVisibility(View.VISIBLE);
					rd_exercise1.setText("B." + optionB);
				} else {
					rd_exercise1.setVisibility(View.GONE);
				}
				if (optionC != null && !optionC.equals("")) {
					rd_exercise2.setVisibility(View.VISIBLE);
					rd_exercise2.setText("C." + optionC);
				} else {
					rd_exercise2.setVisibility(View.GONE);
				}
				if (optionD != null && !optionD.equals("")) {
					rd_exercise3.setVisibility(View.VISIBLE);
					rd_exercise3.setText("D." + optionD);
				} else {
					rd_exercise3.setVisibility(View.GONE);
				}
				if (optionE != null && !optionE.equals("")) {
					rd_exercise4.setVisibility(View.VISIBLE);
					rd_exercise4.setText("E." + optionE);
				} else {
					rd_exercise4.setVisibility(View.GONE);
				}
				if (optionF != null && !optionF.equals("")) {
					rd_exercise5.setVisibility(View.VISIBLE);
					rd_exercise5.setText("F." + optionF);
				} else {
					rd_exercise5.setVisibility(View.GONE);
				}

			}

			// The old listener is removed first so restoring the saved choice with check or
			// clearCheck below does not run it and write back into a bean.
			rg.setOnCheckedChangeListener(null);
			// Checked values 1 to 6 select the option buttons A to F and show the answer; any
			// other value, such as a never-answered row, clears the group and hides the answer.
			switch (rowsBean.getChecked()) {
				case 1:
					rg.check(R.id.rd_exercise);
					tv_right.setVisibility(View.VISIBLE);
					tv_right.setText(rightOption);
					break;
				case 2:
					rg.check(R.id.rd_exercise1);
					tv_right.setVisibility(View.VISIBLE);
					tv_right.setText(rightOption);
					break;
				case 3:
					rg.check(R.id.rd_exercise2);
					tv_right.setVisibility(View.VISIBLE);
					tv_right.setText(rightOption);
					break;
				case 4:
					rg.check(R.id.rd_exercise3);
					tv_right.setVisibility(View.VISIBLE);
					tv_right.setText(rightOption);
					break;
				case 5:
					rg.check(R.id.rd_exercise4);
					tv_right.setVisibility(View.VISIBLE);
					tv_right.setText(rightOption);
					break;
				case 6:
					rg.check(R.id.rd_exercise5);
					tv_right.setVisibility(View.VISIBLE);
					tv_right.setText(rightOption);
					break;
				default:
					rg.clearCheck();
					tv_right.setVisibility(View.GONE);
					break;
			}
			rg.setId(position);
			// Stores the tapped option as 1 to 6 in the bean, the reverse of the switch above, so
			// the choice and revealed answer survive row recycling when the row is rebound.
			rg.setOnCheckedChangeListener(new LiumRadioGroup.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(LiumRadioGroup group, int checkedId) {
					rowsBean.setSelect(true);
					switch (checkedId) {
						case R.id.rd_exercise:
							rowsBean1.setChecked(1);
							tv_right.setVisibility(View.VISIBLE);
							tv_right.setText(rightOption);
							break;
						case R.id.rd_exercise1:
							rowsBean1.setChecked(2);
							tv_right.setVisibility(View.VISIBLE);
							tv_right.setText(rightOption);
							break;
						case R.id.rd_exercise2:
							rowsBean1.setChecked(3);
							tv_right.setVisibility(View.VISIBLE);
							tv_right.setText(rightOption);
							break;
						case R.id.rd_exercise3:
							rowsBean1.setChecked(4);
							tv_right.setVisibility(View.VISIBLE);
							tv_right.setText(rightOption);
							break;
						case R.id.rd_exercise4:
							rowsBean1.setChecked(5);
							tv_right.setVisibility(View.VISIBLE);
							tv_right.setText(rightOption);
							break;
						case R.id.rd_exercise5:
							rowsBean1.setChecked(6);
							tv_right.setVisibility(View.VISIBLE);
							tv_right.setText(rightOption);
							break;

					}
				}
			});
		}
	}


	/**
	 * Returning false leaves touch events unconsumed.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}

	/**
	 * No work is done when the fragment becomes visible again; the list refreshes only through
	 * initData and the click handlers.
	 */
	@Override
	public void onUserVisible() {

	}

}
