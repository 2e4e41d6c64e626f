/*
 * Shows a topic screen whose tabs (study, exam, simulation and exercises) are picked from four
 * integer marks passed in the launching Intent's extras. initData reads the extras, loads the
 * topic icon with Picasso, saves the marks to a private SharedPreferences file and counts how many
 * of them equal 1. That count chooses which marker row to show and which branch builds the
 * fragments, their argument bundles and tab titles. Each branch gives its lists to a
 * LearnCarAdapter on the ViewPager and adds a listener that bolds the selected tab and highlights
 * the matching marker view. It then links the TabLayout to the pager and calls setIndicator with
 * the margin for that tab count, and setIndicator reaches the TabLayout's tab strip by reflection
 * to give every tab an equal width and side margins.
 */
package com.garsalix.drivertransportjs.thematic.learning;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.adapter.LearnCarAdapter;
import com.squareup.picasso.Picasso;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * The view fields below are package-visible because the generated ViewBinder assigns them
 * directly. Making one private would break that binding.
 */
public class ThematiclearningActivity extends TwoBaseAty {

    /**
     * Its tabs are added in each branch of initData. Its inner tab strip is resized afterwards by
     * setIndicator.
     */
    @Bind(R.id.tab_FindFragment_title2)
    TabLayout TabLayout2;
    @Bind(R.id.myviewpager)
    ViewPager myviewpager;
    @Bind(R.id.img_back)
    ImageView img_back;
    /**
     * Receives the topic icon from iconUrl. When that extra is null no image is requested.
     */
    @Bind(R.id.img_thematicle)
    ImageView img_thematicle;
    /**
     * In the three-tab layout this is the marker for the first tab. tv_thembgm1 marks the second
     * tab and tv_thembgm3 the third.
     */
    @Bind(R.id.tv_thembgm)
    TextView tv_thembgm;
    @Bind(R.id.tv_thembgm1)
    TextView tv_thembgm1;
    @Bind(R.id.tv_thembgm3)
    TextView tv_thembgm3;
    /**
     * Shown only when exactly three marks equal 1. The other three rows are then set to GONE.
     */
    @Bind(R.id.le_thematic)//3个
    LinearLayout le_thematic;
    /**
     * Shown only when all four marks equal 1. That branch highlights tv_thembgm4 to tv_thembgm7.
     */
    @Bind(R.id.le_thematic1)//4个
    LinearLayout le_thematic1;
    /**
     * Shown only when exactly two marks equal 1. That branch highlights tv_thembgm8 and
     * tv_thembgm9.
     */
    @Bind(R.id.le_thematic2)//2个
    LinearLayout le_thematic2;

    /**
     * Shown only when exactly one mark equals 1. That branch highlights tv_thembgm10 alone.
     */
    @Bind(R.id.le_thematic3)//1个
    LinearLayout le_thematic3;

    /**
     * Markers for the four-tab layout, one per position in the order study, exam, simulation,
     * exercises: tv_thembgm4 for the first tab, then 5, 6 and 7.
     */
    @Bind(R.id.tv_thembgm4)
    TextView tv_thembgm4;
    @Bind(R.id.tv_thembgm5)
    TextView tv_thembgm5;
    @Bind(R.id.tv_thembgm6)
    TextView tv_thembgm6;
    @Bind(R.id.tv_thembgm7)
    TextView tv_thembgm7;
    /**
     * In the two-tab layout tv_thembgm8 marks the first tab and tv_thembgm9 the second, whichever
     * fragments fill those positions.
     */
    @Bind(R.id.tv_thembgm8)
    TextView tv_thembgm8;
    @Bind(R.id.tv_thembgm9)
    TextView tv_thembgm9;
    /**
     * The only marker of the one-tab layout. It is set to the pressed drawable and never reset,
     * because no other tab can take the selection.
     */
    @Bind(R.id.tv_thembgm10)
    TextView tv_thembgm10;


    /**
     * Pages in tab order. Index i here pairs with index i of list_title, and both lists are
     * created fresh inside the branch that runs.
     */
    private ArrayList<Fragment> fragments;
    /**
     * Tab titles in page order. The tab listeners compare these exact strings, so renaming a title
     * means changing every equals check that uses it.
     */
    private ArrayList<String> list_title;
    /**
     * Built from fragments and list_title in the chosen branch and set on myviewpager. It stays
     * null when no mark equals 1.
     */
    private LearnCarAdapter adapter;
    /*按tab数量(3个、4个、2个、1个)设置指示器左右边距(dp)*/
    private static int TAB_MARGIN_DIP = 25;
    /**
     * Fewer tabs get wider margins: one tab uses 45dp per side, two tabs 35, three 25 and four 15.
     */
    private static int TAB_MARGIN_DIP1 = 15;
    private static int TAB_MARGIN_DIP2 = 35;
    private static int TAB_MARGIN_DIP3 = 45;
    /**
     * Holds one entry for each mark equal to 1. Only its size is read, as a count from 0 to 4.
     */
    ArrayList<Integer> marklist = new ArrayList<>();

    /**
     * Layout resource that holds every view bound above, including all four marker rows.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_thematiclearning;
    }
    /**
     * Left empty. Everything this screen shows comes from the Intent extras read in initData.
     */
    @Override
    public void requestData() {
    }

    @Override
    @OnClick({R.id.img_back})
    public void onClick(View v) {
        // Only the back image is handled, and it closes the activity. Clicks from any other view
        // are ignored.
        if (v.getId() == R.id.img_back) {
            finish();
        }
    }

    /**
     * Builds the whole screen in one pass. It reads the extras, stores and counts the marks, sets
     * the row visibility, then runs one branch that creates the fragments, titles, adapter and tab
     * listener. setIndicator comes last.
     */
    @Override
    public void initData() {
        //通知栏颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            // On API 21 and above these flags let the layout draw under the status bar while
            // keeping stable insets, and the status bar itself is made transparent.
            View decorView = getWindow().getDecorView();
            int option =  View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // Bundle.getInt returns 0 for an absent key and getString returns null. A mark missing
        // from the extras therefore reads as 0 and counts as off.
        Bundle bundle = getIntent().getExtras();
        String orgId = bundle.getString("orgId");//公司id
        String org = bundle.getString("orgName");
        String iconUrl = bundle.getString("iconUrl");
        // stId is passed to every fragment this screen creates, whatever the combination of marks.
        int stId = bundle.getInt("stId");
        String rolename = bundle.getString("rolename");
        String adId = bundle.getString("adId");
        // position and seqTMark go unchanged to the study fragment. position also goes to the exam
        // fragment, which additionally receives ihveMark and orgName.
        final int position = bundle.getInt("position");
        int ihveMark = bundle.getInt("ihveMark");
        // Each of the four marks switches on one tab. Only the exact value 1 switches a tab on; 0,
        // 2 or any other value leaves it off.
        int tmenuMark = bundle.getInt("tmenuMark");//学习标记
        int qmenuMark = bundle.getInt("qmenuMark");//习题练习标记
        int peMenuMark = bundle.getInt("peMenuMark");//模拟标记
        int emenuMark = bundle.getInt("emenuMark");//考试标记
        final int seqTMark = bundle.getInt("seqTMark");
        // Picasso shows the no_data2 placeholder until the image loads, then places the result
        // into img_thematicle.
        if (iconUrl!= null){
            Picasso.with(this)
                    .load(Uri.parse(iconUrl))
                    .placeholder(R.mipmap.no_data2)
                    .into(img_thematicle);
        }
        // The file is named after this class, and other code reading these marks must use the
        // same name and keys.
        final SharedPreferences sharedPreferencess  = getSharedPreferences("ThematiclearningActivity", MODE_PRIVATE);
        // The four marks are written under the same keys that the branches below read back.
        SharedPreferences.Editor edit =sharedPreferencess.edit();
        edit.putInt("tmenuMark", tmenuMark);
        edit.putInt("qmenuMark", qmenuMark);
        edit.putInt("peMenuMark", peMenuMark);
        edit.putInt("emenuMark", emenuMark);
        // commit writes synchronously and updates the in-memory values first. The getInt calls in
        // the branches therefore see these values on this same object.
        edit.commit();

        // Cleared first, so a second run of initData counts afresh instead of adding to an earlier
        // count.
        marklist.clear();
        // Each mark equal to 1 adds one entry. For example, marks of 1, 0, 1 and 2 give a size of
        // 2, so the two-tab row is shown with study and simulation.
        if (tmenuMark == 1 ){
            marklist.add(1);
        }
        if (qmenuMark == 1 ){
            marklist.add(1);
        }
        if (peMenuMark == 1 ){
            marklist.add(1);
        }
        if (emenuMark == 1 ){
            marklist.add(1);
        }
        // With no mark set, every marker row, the tabs and the pager are hidden. No fragments,
        // adapter or listener are created and setIndicator is skipped.
        if(marklist.size() == 0){
            le_thematic.setVisibility(View.GONE);//3个
            le_thematic1.setVisibility(View.GONE);//4个
            le_thematic2.setVisibility(View.GONE);//2个
            le_thematic3.setVisibility(View.GONE);//1个

            TabLayout2.setVisibility(View.GONE);
            myviewpager.setVisibility(View.GONE);
        }
        else if (marklist.size() == 1){//1个的时候

            // One tab: only the single-tab row is visible, and the tab strip and pager are shown.
            le_thematic.setVisibility(View.GONE);//3个
            le_thematic1.setVisibility(View.GONE);//4个
            le_thematic2.setVisibility(View.GONE);//2个
            le_thematic3.setVisibility(View.VISIBLE);//1个

            TabLayout2.setVisibility(View.VISIBLE);
            myviewpager.setVisibility(View.VISIBLE);
            // Reads the marks back from preferences, defaulting to 0. They equal the committed
            // values, so exactly one of the four conditions below holds.
            final int tmenuMark1 = sharedPreferencess.getInt("tmenuMark", 0);
            final int qmenuMark1 = sharedPreferencess.getInt("qmenuMark", 0);
            final int peMenuMark1 = sharedPreferencess.getInt("peMenuMark", 0);
            final int emenuMark1 = sharedPreferencess.getInt("emenuMark", 0);
            // Study only. Each condition requires one mark to be 1 and the other three not to be
            // 1, so the four conditions can never match together.
            if (tmenuMark1 == 1 && qmenuMark1 !=1 && peMenuMark1 !=1 && emenuMark1 !=1) {//学习一个
                fragments = new ArrayList<Fragment>();
                //创建左边fragment
                final LearnthematiclearningFragment leftCarFragment = new LearnthematiclearningFragment();
                // The fragment is added to the page list before its arguments are set. The same
                // object is referenced in both places, so the order does not matter.
                fragments.add(leftCarFragment);
                // The study fragment always receives stId, orgId, rolename, adId, position and
                // seqTMark. Every branch that creates it passes this same set of keys.
                Bundle bundle1 = new Bundle();
                // Fragment的bundle参数写在这里;
                bundle1.putInt("stId", stId);
                bundle1.putString("orgId", orgId);
                bundle1.putString("rolename", rolename);
                bundle1.putString("adId", adId);
                bundle1.putInt("position",position);
                bundle1.putInt("seqTMark",seqTMark);

                // Arguments are attached before the adapter gets the fragment, so they are in
                // place when the fragment is created by the pager.
                leftCarFragment.setArguments(bundle1);
                /* 定义标题的集合 */
                list_title = new ArrayList<String>();
                list_title.add("学习");
                /*tablayout设置mode*/
                TabLayout2.setTabMode(TabLayout.MODE_FIXED);
                // MODE_FIXED spreads the tabs across the full strip width. That matches the
                // equal-weight layout that setIndicator applies later.
                TabLayout2.addTab(TabLayout2.newTab().setText(list_title.get(0)));
                /* 初始化适配器 */
                adapter = new LearnCarAdapter(getSupportFragmentManager(), fragments, list_title);
                // The adapter receives the single-fragment list and the single title, so the pager
                // has exactly one page.
                myviewpager.setAdapter(adapter);
                // With one page the limit has nothing more to keep, but it is still set to the
                // page count as in the other branches.
                myviewpager.setOffscreenPageLimit(1);
                // The listener is added before the pager link. It therefore also covers tabs that
                // setupWithViewPager creates later.
                TabLayout2.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        // getCustomView is null until a custom view is set. The first callback for
                        // each tab inflates custom_tab_layout_text, and later callbacks reuse that
                        // view.
                        if (tab.getCustomView() == null) {
                            //设置Item布局
                            tab.setCustomView(R.layout.custom_tab_layout_text);
                        }
                        //设置点击的文字颜色
                        TextView tabText = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
                        // The TabLayout's colour state list is copied to the custom text, so its
                        // selected and normal colours follow the tab's state.
                        tabText.setTextColor(TabLayout2.getTabTextColors());
                        tabText.setTypeface(Typeface.DEFAULT_BOLD);//字体加粗

                        // The title is trimmed and matched exactly. Any title other than the study
                        // one leaves tv_thembgm10 untouched.
                        if (tabText.getText().toString().trim().equals("学习")){
                            tv_thembgm10.setBackgroundResource(R.drawable.tab_thempress);
                        }
                    }
                    // Only the typeface is reset here. Marker backgrounds change in onTabSelected
                    // of the tab that becomes selected.
                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                        if (tab.getCustomView() == null) {
                            //设置Item布局
                            tab.setCustomView(R.layout.custom_tab_layout_text);
                        }
                        TextView tabText = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
                        tabText.setTypeface(Typeface.DEFAULT);//字体正常
                    }

                    // Left empty, so tapping the current tab again changes neither styling nor
                    // markers.
                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                });
            } else if (tmenuMark1 != 1 && qmenuMark1 ==1 && peMenuMark1 !=1 && emenuMark1 !=1) {//习题练习一个
                // Exercises only. Its fragment receives stId and nothing else.
                fragments = new ArrayList<Fragment>();
                //创建左边fragment
                final ExercisesthematiclearingFragment leftCarFragment = new ExercisesthematiclearingFragment();
                fragments.add(leftCarFragment);
                // The exercises fragment receives only stId in every branch that creates it.
                Bundle bundle1 = new Bundle();
                // Fragment的bundle参数写在这里;
                bundle1.putInt("stId", stId);

                leftCarFragment.setArguments(bundle1);
                /* 定义标题的集合 */
                list_title = new ArrayList<String>();
                list_title.add("习题练习");
                /*tablayout设置mode*/
                TabLayout2.setTabMode(TabLayout.MODE_FIXED);
                // A single tab uses the exercises title, which is also the string the listener
                // below checks.
                TabLayout2.addTab(TabLayout2.newTab().setText(list_title.get(0)));
                /* 初始化适配器 */
                adapter = new LearnCarAdapter(getSupportFragmentManager(), fragments, list_title);
                myviewpager.setAdapter(adapter);
                // One page, so a limit of 1 keeps every page.
                myviewpager.setOffscreenPageLimit(1);
                TabLayout2.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        if (tab.getCustomView() == null) {
                            //设置Item布局
                            tab.setCustomView(R.layout.custom_tab_layout_text);
                        }
                        //设置点击的文字颜色
                        TextView tabText = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
                        tabText.setTextColor(TabLayout2.getTabTextColors());
                        tabText.setTypeface(Typeface.DEFAULT_BOLD);//字体加粗

                        // Only the exercises title highlights tv_thembgm10. There is no other tab
                        // to clear.
                        if (tabText.getText().toString().trim().equals("习题练习")){
                            tv_thembgm10.setBackgroundResource(R.drawable.tab_thempress);
                        }
                    }
                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                        if (tab.getCustomView() == null) {
                            //设置Item布局
                            tab.setCustomView(R.layout.custom_tab_layout_text);
                        }
                        TextView tabText = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
                        tabText.setTypeface(Typeface.DEFAULT);//字体正常
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                });
            } else if (tmenuMark1 != 1 && qmenuMark1 !=1 && peMenuMark1 ==1 && emenuMark1 !=1) {//模拟一个
                // Simulation only. The simulation fragment receives stId and orgId in every
                // branch.
                fragments = new ArrayList<Fragment>();
                //创建左边fragment
                final TestthematiclearningFragment leftCarFragment = new TestthematiclearningFragment();
                fragments.add(leftCarFragment);
                Bundle bundle1 = new Bundle();
                // Fragment的bundle参数写在这里;
                bundle1.putInt("stId", stId);
                bundle1.putString("orgId", orgId);
                // Arguments are set before the fragment reaches the adapter, the same order used
                // in all branches.
                leftCarFragment.setArguments(bundle1);
                /* 定义标题的集合 */
                list_title = new ArrayList<String>();
                list_title.add("模拟");
                /*tablayout设置mode*/
                TabLayout2.setTabMode(TabLayout.MODE_FIXED);
                // The single tab carries the simulation title matched in the listener.
                TabLayout2.addTab(TabLayout2.newTab().setText(list_title.get(0)));
                /* 初始化适配器 */
                adapter = new LearnCarAdapter(getSupportFragmentManager(), fragments, list_title);
                myviewpager.setAdapter(adapter);
                myviewpager.setOffscreenPageLimit(1);
                TabLayout2.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        if (tab.getCustomView() == null) {
                            //设置Item布局
                            tab.setCustomView(R.layout.custom_tab_layout_text);
                        }
                        //设置点击的文字颜色
                        TextView tabText = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
                        tabText.setTextColor(TabLayout2.getTabTextColors());
                        tabText.setTypeface(Typeface.DEFAULT_BOLD);//字体加粗

                        // Highlights the lone marker when the simulation tab is selected.
                        if (tabText.getText().toString().trim().equals("模拟")){
                            tv_thembgm10.setBackgroundResource(R.drawable.tab_thempress);
                        }
                    }
                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                        if (tab.getCustomView() == null) {
                            //设置Item布局
                            tab.setCustomView(R.layout.custom_tab_layout_text);
                        }
                        TextView tabText = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
                        tabText.setTypeface(Typeface.DEFAULT);//字体正常
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                });
            }else if (tmenuMark1 != 1 && qmenuMark1 !=1 && peMenuMark1 !=1 && emenuMark1 ==1) {//考试一个
                // Exam only. The exam fragment receives the widest argument set: stId, orgId,
                // orgName, rolename, adId, position and ihveMark.
                fragments = new ArrayList<Fragment>();
                //创建左边fragment
                final ExaminationthematiclearningFragment leftCarFragment = new ExaminationthematiclearningFragment();
                fragments.add(leftCarFragment);
                // These seven keys are passed the same way wherever the exam fragment is created.
                // A new key must be added to every one of those bundles.
                Bundle bundle1 = new Bundle();
                // Fragment的bundle参数写在这里;
                bundle1.putInt("stId", stId);
                bundle1.putString("orgId", orgId);
                bundle1.putString("orgName", org);
                bundle1.putString("rolename", rolename);
                bundle1.putString("adId", adId);
                bundle1.putInt("position",position);
                bundle1.putInt("ihveMark",ihveMark);

                leftCarFragment.setArguments(bundle1);
                /* 定义标题的集合 */
                list_title = new ArrayList<String>();
                list_title.add("考试");
                /*tablayout设置mode*/
                TabLayout2.setTabMode(TabLayout.MODE_FIXED);
                // The single tab carries the exam title matched in the listener.
                TabLayout2.addTab(TabLayout2.newTab().setText(list_title.get(0)));
                /* 初始化适配器 */
                adapter = new LearnCarAdapter(getSupportFragmentManager(), fragments, list_title);
                myviewpager.setAdapter(adapter);
                myviewpager.setOffscreenPageLimit(1);
                TabLayout2.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        if (tab.getCustomView() == null) {
                            //设置Item布局
                            tab.setCustomView(R.layout.custom_tab_layout_text);
                        }
                        //设置点击的文字颜色
                        TextView tabText = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
                        tabText.setTextColor(TabLayout2.getTabTextColors());
                        tabText.setTypeface(Typeface.DEFAULT_BOLD);//字体加粗

                        // Highlights the lone marker when the exam tab is selected.
                        if (tabText.getText().toString().trim().equals("考试")){
                            tv_thembgm10.setBackgroundResource(R.drawable.tab_thempress);
                        }
                    }
                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                        if (tab.getCustomView() == null) {
                            //设置Item布局
                            tab.setCustomView(R.layout.custom_tab_layout_text);
                        }
                        TextView tabText = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
                        tabText.setTypeface(Typeface.DEFAULT);//字体正常
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                });
            }
            /*1. tablayout必须跟viewpager关联才有效果*/
            TabLayout2.setupWithViewPager(myviewpager);
            // The tab strip is resized after setupWithViewPager, because that call clears and
            // recreates the tab views. For one tab each side gets 45dp; at density 2.0 that is
            // 90px of margin on the left and right.
            setIndicator(ThematiclearningActivity.this, TabLayout2, TAB_MARGIN_DIP3, TAB_MARGIN_DIP3);

        }else if(marklist.size() == 2){//2个的时候

            // Two tabs: only the two-tab row is shown. Each branch below fills positions 0 and 1.
            le_thematic.setVisibility(View.GONE);//3个
            le_thematic1.setVisibility(View.GONE);//4个
            le_thematic2.setVisibility(View.VISIBLE);//2个
            le_thematic3.setVisibility(View.GONE);//1个

            TabLayout2.setVisibility(View.VISIBLE);
            myviewpager.setVisibility(View.VISIBLE);
            // Read back as in the one-tab case. Exactly one of the six pair conditions below
            // matches.
            final int tmenuMark1 = sharedPreferencess.getInt("tmenuMark", 0);
            final int qmenuMark1 = sharedPreferencess.getInt("qmenuMark", 0);
            final int peMenuMark1 = sharedPreferencess.getInt("peMenuMark", 0);
            final int emenuMark1 = sharedPreferencess.getInt("emenuMark", 0);
            // Study and exercises. Across all branches, tabs follow the fixed order study, exam,
            // simulation, exercises, and absent ones are skipped.
            if (tmenuMark1 == 1 && qmenuMark1 ==1 && peMenuMark1 !=1 && emenuMark1 !=1) {//学习一个习题练习一个

                fragments = new ArrayList<Fragment>();
                //创建左边fragment
                final LearnthematiclearningFragment leftCarFragment = new LearnthematiclearningFragment();
                fragments.add(leftCarFragment);
                // The second fragment takes page 1. The adapter pairs it with the second title.
                final ExercisesthematiclearingFragment rightQueryCarFragment = new ExercisesthematiclearingFragment();
                fragments.add(rightQueryCarFragment);
                Bundle bundle1 = new Bundle();
                // Fragment的bundle参数写在这里;
                bundle1.putInt("stId", stId);
                bundle1.putString("orgId", orgId);
                bundle1.putString("rolename", rolename);
                bundle1.putString("adId", adId);
                bundle1.putInt("position",position);
                bundle1.putInt("seqTMark",seqTMark);
                // The study fragment gets its full argument set even when it shares the screen
                // with another fragment.
                leftCarFragment.setArguments(bundle1);

                Bundle bundle3 = new Bundle();
                // Fragment的bundle参数写在这里;
                bundle3.putInt("stId", stId);
                // The exercises fragment gets only stId here, as everywhere else.
                rightQueryCarFragment.setArguments(bundle3);
                /* 定义标题的集合 */
                list_title = new ArrayList<String>();
                list_title.add("学习");
                list_title.add("习题练习");
                /*tablayout设置mode*/
                TabLayout2.setTabMode(TabLayout.MODE_FIXED);
                TabLayout2.addTab(TabLayout2.newTab().setText(list_title.get(0)));
                // Two tabs are added in title order, so index 0 is study and index 1 is exercises.
                TabLayout2.addTab(TabLayout2.newTab().setText(list_title.get(1)));
                /* 初始化适配器 */
                adapter = new LearnCarAdapter(getSupportFragmentManager(), fragments, list_title);
                myviewpager.setAdapter(adapter);
                // A limit of 2 keeps both pages alive while the user switches between them.
                myviewpager.setOffscreenPageLimit(2);
                TabLayout2.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        if (tab.getCustomView() == null) {
                            //设置Item布局
                            tab.setCustomView(R.layout.custom_tab_layout_text);
                        }
                        //设置点击的文字颜色
                        TextView tabText = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
                        tabText.setTextColor(TabLayout2.getTabTextColors());
                        tabText.setTypeface(Typeface.DEFAULT_BOLD);//字体加粗

                        // The marker for the first position is pressed and the second is normal.
                        // Choosing exercises swaps them, so exactly one marker is highlighted at a
                        // time.
                        if (tabText.getText().toString().trim().equals("学习")){
                            tv_thembgm8.setBackgroundResource(R.drawable.tab_thempress);
                            tv_thembgm9.setBackgroundResource(R.drawable.tab_themnormal);
                        }else if(tabText.getText().toString().trim().equals("习题练习")){
                            tv_thembgm8.setBackgroundResource(R.drawable.tab_themnormal);
                            tv_thembgm9.setBackgroundResource(R.drawable.tab_thempress);
                        }
                    }
                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                        if (tab.getCustomView() == null) {
                            //设置Item布局
                            tab.setCustomView(R.layout.custom_tab_layout_text);
                        }
                        TextView tabText = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
                        tabText.setTypeface(Typeface.DEFAULT);//字体正常
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                });
            }else if (tmenuMark1 == 1 && qmenuMark1 !=1 && peMenuMark1 ==1 && emenuMark1 !=1) {//学习一个模拟一个

                // Study and simulation. Study keeps position 0 and simulation takes position 1.
                fragments = new ArrayList<Fragment>();
                //创建左边fragment
                final LearnthematiclearningFragment leftCarFragment = new LearnthematiclearningFragment();
                fragments.add(leftCarFragment);
                final TestthematiclearningFragment rightQueryCarFragment = new TestthematiclearningFragment();
                fragments.add(rightQueryCarFragment);
                Bundle bundle1 = new Bundle();
                // Fragment的bundle参数写在这里;
                bundle1.putInt("stId", stId);
                bundle1.putString("orgId", orgId);
                bundle1.putString("rolename", rolename);
                bundle1.putString("adId", adId);
                bundle1.putInt("position",position);
                bundle1.putInt("seqTMark",seqTMark);
                leftCarFragment.setArguments(bundle1);

                Bundle bundle3 = new Bundle();
                // Fragment的bundle参数写在这里;
                bundle3.putInt("stId", stId);
                bundle3.putString("orgId", orgId);
                // The simulation fragment receives stId and orgId, the same keys as in its other
                // branches.
                rightQueryCarFragment.setArguments(bundle3);
                /* 定义标题的集合 */
                list_title = new ArrayList<String>();
                list_title.add("学习");
                list_title.add("模拟");
                /*tablayout设置mode*/
                TabLayout2.setTabMode(TabLayout.MODE_FIXED);
                TabLayout2.addTab(TabLayout2.newTab().setText(list_title.get(0)));
                TabLayout2.addTab(TabLayout2.newTab().setText(list_title.get(1)));
                /* 初始化适配器 */
                adapter = new LearnCarAdapter(getSupportFragmentManager(), fragments, list_title);
                myviewpager.setAdapter(adapter);
                myviewpager.setOffscreenPageLimit(2);
                TabLayout2.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        if (tab.getCustomView() == null) {
                            //设置Item布局
                            tab.setCustomView(R.layout.custom_tab_layout_text);
                        }
                        //设置点击的文字颜色
                        TextView tabText = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
                        tabText.setTextColor(TabLayout2.getTabTextColors());
                        tabText.setTypeface(Typeface.DEFAULT_BOLD);//字体加粗

                        // Study maps to tv_thembgm8 and simulation to tv_thembgm9, following their
                        // order in list_title.
                        if (tabText.getText().toString().trim().equals("学习")){
                            tv_thembgm8.setBackgroundResource(R.drawable.tab_thempress);
                            tv_thembgm9.setBackgroundResource(R.drawable.tab_themnormal);
                        }else if(tabText.getText().toString().trim().equals("模拟")){
                            tv_thembgm8.setBackgroundResource(R.drawable.tab_themnormal);
                            tv_thembgm9.setBackgroundResource(R.drawable.tab_thempress);
                        }
                    }
                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                        if (tab.getCustomView() == null) {
                            //设置Item布局
                            tab.setCustomView(R.layout.custom_tab_layout_text);
                        }
                        TextView tabText = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
                        tabText.setTypeface(Typeface.DEFAULT);//字体正常
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                });
            }else if (tmenuMark1 == 1 && qmenuMark1 !=1 && peMenuMark1 !=1 && emenuMark1 ==1) {//学习一个考试一个

                // Study and exam. The exam fragment takes position 1 with its full seven-key
                // bundle.
                fragments = new ArrayList<Fragment>();
                //创建左边fragment
                final LearnthematiclearningFragment leftCarFragment = new LearnthematiclearningFragment();
                fragments.add(leftCarFragment);
                final ExaminationthematiclearningFragment rightQueryCarFragment = new ExaminationthematiclearningFragment();
                fragments.add(rightQueryCarFragment);
                Bundle bundle1 = new Bundle();
                // Fragment的bundle参数写在这里;
                bundle1.putInt("stId", stId);
                bundle1.putString("orgId", orgId);
                bundle1.putString("rolename", rolename);
                bundle1.putString("adId", adId);
                bundle1.putInt("position",position);
                bundle1.putInt("seqTMark",seqTMark);
                leftCarFragment.setArguments(bundle1);

                Bundle bundle3 = new Bundle();
                // Fragment的bundle参数写在这里;
                bundle3.putInt("stId", stId);
                bundle3.putString("orgId", orgId);
                bundle3.putString("orgName", org);
                bundle3.putString("rolename", rolename);
                bundle3.putString("adId", adId);
                bundle3.putInt("position",position);
                bundle3.putInt("ihveMark",ihveMark);
                // Arguments are set before the adapter is built, so both fragments carry them on
                // creation.
                rightQueryCarFragment.setArguments(bundle3);
                /* 定义标题的集合 */
                list_title = new ArrayList<String>();
                list_title.add("学习");
                list_title.add("考试");
                /*tablayout设置mode*/
                TabLayout2.setTabMode(TabLayout.MODE_FIXED);
                TabLayout2.addTab(TabLayout2.newTab().setText(list_title.get(0)));
                TabLayout2.addTab(TabLayout2.newTab().setText(list_title.get(1)));
                /* 初始化适配器 */
                adapter = new LearnCarAdapter(getSupportFragmentManager(), fragments, list_title);
                myviewpager.setAdapter(adapter);
                myviewpager.setOffscreenPageLimit(2);
                TabLayout2.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        if (tab.getCustomView() == null) {
                            //设置Item布局
                            tab.setCustomView(R.layout.custom_tab_layout_text);
                        }
                        //设置点击的文字颜色
                        TextView tabText = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
                        tabText.setTextColor(TabLayout2.getTabTextColors());
                        tabText.setTypeface(Typeface.DEFAULT_BOLD);//字体加粗

                        // Study maps to the first marker and exam to the second.
                        if (tabText.getText().toString().trim().equals("学习")){
                            tv_thembgm8.setBackgroundResource(R.drawable.tab_thempress);
                            tv_thembgm9.setBackgroundResource(R.drawable.tab_themnormal);
                        }else if(tabText.getText().toString().trim().equals("考试")){
                            tv_thembgm8.setBackgroundResource(R.drawable.tab_themnormal);
                            tv_thembgm9.setBackgroundResource(R.drawable.tab_thempress);
                        }
                    }
                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                        if (tab.getCustomView() == null) {
                            //设置Item布局
                            tab.setCustomView(R.layout.custom_tab_layout_text);
                        }
                        TextView tabText = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
                        tabText.setTypeface(Typeface.DEFAULT);//字体正常
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                });
            }else if (tmenuMark1 != 1 && qmenuMark1 ==1 && peMenuMark1 ==1 && emenuMark1 !=1) {//习题练习一个 模拟一个

                // Exercises and simulation. Simulation comes first because simulation precedes
                // exercises in the fixed tab order.
                fragments = new ArrayList<Fragment>();
                //创建左边fragment
                final TestthematiclearningFragment leftCarFragment = new TestthematiclearningFragment();
                fragments.add(leftCarFragment);
                final ExercisesthematiclearingFragment rightQueryCarFragment = new ExercisesthematiclearingFragment();
                fragments.add(rightQueryCarFragment);
                Bundle bundle1 = new Bundle();
                // Fragment的bundle参数写在这里;
                bundle1.putInt("stId", stId);
                bundle1.putString("orgId", orgId);
                // Here bundle1 belongs to the simulation fragment, not to study, so it carries
                // only stId and orgId.
                leftCarFragment.setArguments(bundle1);

                Bundle bundle3 = new Bundle();
                // Fragment的bundle参数写在这里;
                bundle3.putInt("stId", stId);
                rightQueryCarFragment.setArguments(bundle3);
                /* 定义标题的集合 */
                list_title = new ArrayList<String>();
                list_title.add("模拟");
                list_title.add("习题练习");
                /*tablayout设置mode*/
                TabLayout2.setTabMode(TabLayout.MODE_FIXED);
                TabLayout2.addTab(TabLayout2.newTab().setText(list_title.get(0)));
                TabLayout2.addTab(TabLayout2.newTab().setText(list_title.get(1)));
                /* 初始化适配器 */
                adapter = new LearnCarAdapter(getSupportFragmentManager(), fragments, list_title);
                myviewpager.setAdapter(adapter);
                myviewpager.setOffscreenPageLimit(2);
                TabLayout2.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        if (tab.getCustomView() == null) {
                            //设置Item布局
                            tab.setCustomView(R.layout.custom_tab_layout_text);
                        }
                        //设置点击的文字颜色
                        TextView tabText = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
                        tabText.setTextColor(TabLayout2.getTabTextColors());
                        tabText.setTypeface(Typeface.DEFAULT_BOLD);//字体加粗

                        // Simulation is at position 0, so it drives tv_thembgm8. Exercises drives
                        // tv_thembgm9.
                        if (tabText.getText().toString().trim().equals("模拟")){
                            tv_thembgm8.setBackgroundResource(R.drawable.tab_thempress);
                            tv_thembgm9.setBackgroundResource(R.drawable.tab_themnormal);
                        }else if(tabText.getText().toString().trim().equals("习题练习")){
                            tv_thembgm8.setBackgroundResource(R.drawable.tab_themnormal);
                            tv_thembgm9.setBackgroundResource(R.drawable.tab_thempress);
                        }
                    }
                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                        if (tab.getCustomView() == null) {
                            //设置Item布局
                            tab.setCustomView(R.layout.custom_tab_layout_text);
                        }
                        TextView tabText = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
                        tabText.setTypeface(Typeface.DEFAULT);//字体正常
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                });
            }else if (tmenuMark1 != 1 && qmenuMark1 ==1 && peMenuMark1 !=1 && emenuMark1 ==1) {//习题练习 考试

                // Exercises and exam. Exam takes position 0 because exam precedes exercises in the
                // fixed order.
                fragments = new ArrayList<Fragment>();
                //创建左边fragment
                final ExaminationthematiclearningFragment leftCarFragment = new ExaminationthematiclearningFragment();
                fragments.add(leftCarFragment);
                final ExercisesthematiclearingFragment rightQueryCarFragment = new ExercisesthematiclearingFragment();
                fragments.add(rightQueryCarFragment);
                Bundle bundle1 = new Bundle();
                // Fragment的bundle参数写在这里;
                bundle1.putInt("stId", stId);
                bundle1.putString("orgId", orgId);
                bundle1.putString("orgName", org);
                bundle1.putString("rolename", rolename);
                bundle1.putString("adId", adId);
                bundle1.putInt("position",position);
                bundle1.putInt("ihveMark",ihveMark);
                // bundle1 here belongs to the exam fragment and carries the exam key set, not the
                // study set.
                leftCarFragment.setArguments(bundle1);

                Bundle bundle3 = new Bundle();
                // Fragment的bundle参数写在这里;
                bundle3.putInt("stId", stId);
                rightQueryCarFragment.setArguments(bundle3);
                /* 定义标题的集合 */
                list_title = new ArrayList<String>();
                list_title.add("考试");
                list_title.add("习题练习");
                /*tablayout设置mode*/
                TabLayout2.setTabMode(TabLayout.MODE_FIXED);
                TabLayout2.addTab(TabLayout2.newTab().setText(list_title.get(0)));
                TabLayout2.addTab(TabLayout2.newTab().setText(list_title.get(1)));
                /* 初始化适配器 */
                adapter = new LearnCarAdapter(getSupportFragmentManager(), fragments, list_title);
                myviewpager.setAdapter(adapter);
                myviewpager.setOffscreenPageLimit(2);
                TabLayout2.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        if (tab.getCustomView() == null) {
                            //设置Item布局
                            tab.setCustomView(R.layout.custom_tab_layout_text);
                        }
                        //设置点击的文字颜色
                        TextView tabText = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
                        tabText.setTextColor(TabLayout2.getTabTextColors());
                        tabText.setTypeface(Typeface.DEFAULT_BOLD);//字体加粗

                        // Exam highlights the first marker and exercises the second.
                        if (tabText.getText().toString().trim().equals("考试")){
                            tv_thembgm8.setBackgroundResource(R.drawable.tab_thempress);
                            tv_thembgm9.setBackgroundResource(R.drawable.tab_themnormal);
                        }else if(tabText.getText().toString().trim().equals("习题练习")){
                            tv_thembgm8.setBackgroundResource(R.drawable.tab_themnormal);
                            tv_thembgm9.setBackgroundResource(R.drawable.tab_thempress);
                        }
                    }
                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                        if (tab.getCustomView() == null) {
                            //设置Item布局
                            tab.setCustomView(R.layout.custom_tab_layout_text);
                        }
                        TextView tabText = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
                        tabText.setTypeface(Typeface.DEFAULT);//字体正常
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                });
            }else if (tmenuMark1 != 1 && qmenuMark1 !=1 && peMenuMark1 ==1 && emenuMark1 ==1) {//模拟 考试

                // Simulation and exam. Exam takes position 0 and simulation position 1.
                fragments = new ArrayList<Fragment>();
                //创建左边fragment
                final ExaminationthematiclearningFragment leftCarFragment = new ExaminationthematiclearningFragment();
                fragments.add(leftCarFragment);
                final TestthematiclearningFragment rightQueryCarFragment = new TestthematiclearningFragment();
                fragments.add(rightQueryCarFragment);
                Bundle bundle1 = new Bundle();
                // Fragment的bundle参数写在这里;
                bundle1.putInt("stId", stId);
                bundle1.putString("orgId", orgId);
                bundle1.putString("orgName", org);
                bundle1.putString("rolename", rolename);
                bundle1.putString("adId", adId);
                bundle1.putInt("position",position);
                bundle1.putInt("ihveMark",ihveMark);
                leftCarFragment.setArguments(bundle1);

                Bundle bundle3 = new Bundle();
                // Fragment的bundle参数写在这里;
                bundle3.putInt("stId", stId);
                bundle3.putString("orgId", orgId);
                // The simulation fragment at position 1 gets stId and orgId.
                rightQueryCarFragment.setArguments(bundle3);
                /* 定义标题的集合 */
                list_title = new ArrayList<String>();
                list_title.add("考试");
                list_title.add("模拟");
                /*tablayout设置mode*/
                TabLayout2.setTabMode(TabLayout.MODE_FIXED);
                TabLayout2.addTab(TabLayout2.newTab().setText(list_title.get(0)));
                TabLayout2.addTab(TabLayout2.newTab().setText(list_title.get(1)));
                /* 初始化适配器 */
                adapter = new LearnCarAdapter(getSupportFragmentManager(), fragments, list_title);
                myviewpager.setAdapter(adapter);
                myviewpager.setOffscreenPageLimit(2);
                TabLayout2.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        if (tab.getCustomView() == null) {
                            //设置Item布局
                            tab.setCustomView(R.layout.custom_tab_layout_text);
                        }
                        //设置点击的文字颜色
                        TextView tabText = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
                        tabText.setTextColor(TabLayout2.getTabTextColors());
                        tabText.setTypeface(Typeface.DEFAULT_BOLD);//字体加粗

                        // Exam maps to tv_thembgm8 and simulation to tv_thembgm9.
                        if (tabText.getText().toString().trim().equals("考试")){
                            tv_thembgm8.setBackgroundResource(R.drawable.tab_thempress);
                            tv_thembgm9.setBackgroundResource(R.drawable.tab_themnormal);
                        }else if(tabText.getText().toString().trim().equals("模拟")){
                            tv_thembgm8.setBackgroundResource(R.drawable.tab_themnormal);
                            tv_thembgm9.setBackgroundResource(R.drawable.tab_thempress);
                        }
                    }
                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                        if (tab.getCustomView() == null) {
                            //设置Item布局
                            tab.setCustomView(R.layout.custom_tab_layout_text);
                        }
                        TextView tabText = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
                        tabText.setTypeface(Typeface.DEFAULT);//字体正常
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                });
            }
            /*1. tablayout必须跟viewpager关联才有效果*/
            TabLayout2.setupWithViewPager(myviewpager);
            // For two tabs each side gets 35dp. At density 3.0 that is 105px per side, and the
            // tabs still split the width equally.
            setIndicator(ThematiclearningActivity.this, TabLayout2, TAB_MARGIN_DIP2, TAB_MARGIN_DIP2);
        }else if(marklist.size() == 3){//3个的时候

            // Three tabs: only the three-tab row is shown. Exactly one of the four triple
            // conditions below matches.
            le_thematic.setVisibility(View.VISIBLE);//3个
            le_thematic1.setVisibility(View.GONE);//4个
            le_thematic2.setVisibility(View.GONE);//2个
            le_thematic3.setVisibility(View.GONE);//1个

            TabLayout2.setVisibility(View.VISIBLE);
            myviewpager.setVisibility(View.VISIBLE);
            final int tmenuMark1 = sharedPreferencess.getInt("tmenuMark", 0);
            final int qmenuMark1 = sharedPreferencess.getInt("qmenuMark", 0);
            final int peMenuMark1 = sharedPreferencess.getInt("peMenuMark", 0);
            final int emenuMark1 = sharedPreferencess.getInt("emenuMark", 0);
            // Study, exam and exercises. Simulation is the only mark not equal to 1.
            if (tmenuMark1 == 1 && qmenuMark1 ==1 && peMenuMark1 !=1 && emenuMark1 ==1) {//学习一个考试一个习题练习一个
                fragments = new ArrayList<Fragment>();
                //创建左边fragment
                final LearnthematiclearningFragment leftCarFragment = new LearnthematiclearningFragment();
                fragments.add(leftCarFragment);
                final ExaminationthematiclearningFragment rightQueryCarFragment = new ExaminationthematiclearningFragment();
                fragments.add(rightQueryCarFragment);
                // The third fragment takes position 2, paired with the third title.
                final ExercisesthematiclearingFragment thridCarIncomeFragment = new ExercisesthematiclearingFragment();
                fragments.add(thridCarIncomeFragment);
                Bundle bundle1 = new Bundle();
                // Fragment的bundle参数写在这里;
                bundle1.putInt("stId", stId);
                bundle1.putString("orgId", orgId);
                bundle1.putString("rolename", rolename);
                bundle1.putString("adId", adId);
                bundle1.putInt("position",position);
                bundle1.putInt("seqTMark",seqTMark);
                leftCarFragment.setArguments(bundle1);

                Bundle bundle3 = new Bundle();
                // Fragment的bundle参数写在这里;
                bundle3.putInt("stId", stId);
                bundle3.putString("orgId", orgId);
                bundle3.putString("orgName", org);
                bundle3.putString("rolename", rolename);
                bundle3.putString("adId", adId);
                bundle3.putInt("position",position);
                bundle3.putInt("ihveMark",ihveMark);
                rightQueryCarFragment.setArguments(bundle3);

                // The exercises fragment again gets only stId.
                Bundle thired = new Bundle();
                // Fragment的bundle参数写在这里;
                thired.putInt("stId", stId);
                thridCarIncomeFragment.setArguments(thired);
                /* 定义标题的集合 */
                list_title = new ArrayList<String>();
                list_title.add("学习");
                list_title.add("考试");
                list_title.add("习题练习");
                /*tablayout设置mode*/
                TabLayout2.setTabMode(TabLayout.MODE_FIXED);
                TabLayout2.addTab(TabLayout2.newTab().setText(list_title.get(0)));
                TabLayout2.addTab(TabLayout2.newTab().setText(list_title.get(1)));
                // Three tabs in title order; index 2 here is exercises.
                TabLayout2.addTab(TabLayout2.newTab().setText(list_title.get(2)));
                /* 初始化适配器 */
                adapter = new LearnCarAdapter(getSupportFragmentManager(), fragments, list_title);
                myviewpager.setAdapter(adapter);
                // A limit of 3 keeps all three pages alive.
                myviewpager.setOffscreenPageLimit(3);
                TabLayout2.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        if (tab.getCustomView() == null) {
                            //设置Item布局
                            tab.setCustomView(R.layout.custom_tab_layout_text);
                        }
                        //设置点击的文字颜色
                        TextView tabText = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
                        tabText.setTextColor(TabLayout2.getTabTextColors());
                        tabText.setTypeface(Typeface.DEFAULT_BOLD);//字体加粗

                        // Each title presses one of tv_thembgm, tv_thembgm1 or tv_thembgm3 by
                        // position and resets the other two. For example, selecting exam presses
                        // tv_thembgm1.
                        if (tabText.getText().toString().trim().equals("学习")){
                            tv_thembgm.setBackgroundResource(R.drawable.tab_thempress);
                            tv_thembgm1.setBackgroundResource(R.drawable.tab_themnormal);
                            tv_thembgm3.setBackgroundResource(R.drawable.tab_themnormal);
                        }else if(tabText.getText().toString().trim().equals("考试")){
                            tv_thembgm.setBackgroundResource(R.drawable.tab_themnormal);
                            tv_thembgm1.setBackgroundResource(R.drawable.tab_thempress);
                            tv_thembgm3.setBackgroundResource(R.drawable.tab_themnormal);
                        }else if(tabText.getText().toString().trim().equals("习题练习")){
                            tv_thembgm.setBackgroundResource(R.drawable.tab_themnormal);
                            tv_thembgm1.setBackgroundResource(R.drawable.tab_themnormal);
                            tv_thembgm3.setBackgroundResource(R.drawable.tab_thempress);
                        }
                    }
                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                        if (tab.getCustomView() == null) {
                            //设置Item布局
                            tab.setCustomView(R.layout.custom_tab_layout_text);
                        }
                        TextView tabText = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
                        tabText.setTypeface(Typeface.DEFAULT);//字体正常
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                });
            } else if (tmenuMark1 !=1 && qmenuMark1 ==1 && peMenuMark1 ==1 && emenuMark1 ==1) {//习题练习考试模拟
                // Exercises, exam and simulation, with study off. The order becomes exam,
                // simulation, exercises.
                fragments = new ArrayList<Fragment>();
                //创建左边fragment
                final ExaminationthematiclearningFragment leftCarFragment = new ExaminationthematiclearningFragment();
                fragments.add(leftCarFragment);
                final TestthematiclearningFragment rightQueryCarFragment = new TestthematiclearningFragment();
                fragments.add(rightQueryCarFragment);
                final ExercisesthematiclearingFragment thridCarIncomeFragment = new ExercisesthematiclearingFragment();
                fragments.add(thridCarIncomeFragment);
                Bundle bundle1 = new Bundle();
                // Fragment的bundle参数写在这里;
                bundle1.putInt("stId", stId);
                bundle1.putString("orgId", orgId);
                bundle1.putString("orgName", org);
                bundle1.putString("rolename", rolename);
                bundle1.putString("adId", adId);
                bundle1.putInt("position",position);
                bundle1.putInt("ihveMark",ihveMark);
                // In this branch bundle1 holds the exam fragment's seven keys.
                leftCarFragment.setArguments(bundle1);

                Bundle bundle3 = new Bundle();
                // Fragment的bundle参数写在这里;
                bundle3.putInt("stId", stId);
                bundle3.putString("orgId", orgId);
                rightQueryCarFragment.setArguments(bundle3);

                Bundle thired = new Bundle();
                // Fragment的bundle参数写在这里;
                thired.putInt("stId", stId);
                thridCarIncomeFragment.setArguments(thired);
                /* 定义标题的集合 */
                list_title = new ArrayList<String>();
                list_title.add("考试");
                list_title.add("模拟");
                list_title.add("习题练习");
                /*tablayout设置mode*/
                TabLayout2.setTabMode(TabLayout.MODE_FIXED);
                TabLayout2.addTab(TabLayout2.newTab().setText(list_title.get(0)));
                TabLayout2.addTab(TabLayout2.newTab().setText(list_title.get(1)));
                TabLayout2.addTab(TabLayout2.newTab().setText(list_title.get(2)));
                /* 初始化适配器 */
                adapter = new LearnCarAdapter(getSupportFragmentManager(), fragments, list_title);
                myviewpager.setAdapter(adapter);
                myviewpager.setOffscreenPageLimit(3);
                TabLayout2.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        if (tab.getCustomView() == null) {
                            //设置Item布局
                            tab.setCustomView(R.layout.custom_tab_layout_text);
                        }
                        //设置点击的文字颜色
                        TextView tabText = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
                        tabText.setTextColor(TabLayout2.getTabTextColors());
                        tabText.setTypeface(Typeface.DEFAULT_BOLD);//字体加粗

                        // Exam is at position 0 and so presses tv_thembgm. Simulation presses
                        // tv_thembgm1 and exercises presses tv_thembgm3.
                        if (tabText.getText().toString().trim().equals("考试")){
                            tv_thembgm.setBackgroundResource(R.drawable.tab_thempress);
                            tv_thembgm1.setBackgroundResource(R.drawable.tab_themnormal);
                            tv_thembgm3.setBackgroundResource(R.drawable.tab_themnormal);
                        }else if(tabText.getText().toString().trim().equals("模拟")){
                            tv_thembgm.setBackgroundResource(R.drawable.tab_themnormal);
                            tv_thembgm1.setBackgroundResource(R.drawable.tab_thempress);
                            tv_thembgm3.setBackgroundResource(R.drawable.tab_themnormal);
                        }else if(tabText.getText().toString().trim().equals("习题练习")){
                            tv_thembgm.setBackgroundResource(R.drawable.tab_themnormal);
                            tv_thembgm1.setBackgroundResource(R.drawable.tab_themnormal);
                            tv_thembgm3.setBackgroundResource(R.drawable.tab_thempress);
                        }
                    }
                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                        if (tab.getCustomView() == null) {
                            //设置Item布局
                            tab.setCustomView(R.layout.custom_tab_layout_text);
                        }
                        TextView tabText = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
                        tabText.setTypeface(Typeface.DEFAULT);//字体正常
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                });
            }else if (tmenuMark1 == 1 && qmenuMark1 !=1 && peMenuMark1 ==1 && emenuMark1 ==1) {//学习考试模拟

                // Study, exam and simulation, with exercises off.
                fragments = new ArrayList<Fragment>();
                //创建左边fragment
                final LearnthematiclearningFragment leftCarFragment = new LearnthematiclearningFragment();
                fragments.add(leftCarFragment);
                final ExaminationthematiclearningFragment rightQueryCarFragment = new ExaminationthematiclearningFragment();
                fragments.add(rightQueryCarFragment);
                final TestthematiclearningFragment thridCarIncomeFragment = new TestthematiclearningFragment();
                fragments.add(thridCarIncomeFragment);
                Bundle bundle1 = new Bundle();
                // Fragment的bundle参数写在这里;
                bundle1.putInt("stId", stId);
                bundle1.putString("orgId", orgId);
                bundle1.putString("rolename", rolename);
                bundle1.putString("adId", adId);
                bundle1.putInt("position",position);
                bundle1.putInt("seqTMark",seqTMark);
                leftCarFragment.setArguments(bundle1);

                Bundle bundle3 = new Bundle();
                // Fragment的bundle参数写在这里;
                bundle3.putInt("stId", stId);
                bundle3.putString("orgId", orgId);
                bundle3.putString("orgName", org);
                bundle3.putString("rolename", rolename);
                bundle3.putString("adId", adId);
                bundle3.putInt("position",position);
                bundle3.putInt("ihveMark",ihveMark);
                rightQueryCarFragment.setArguments(bundle3);

                Bundle thired = new Bundle();
                // Fragment的bundle参数写在这里;
                thired.putInt("stId", stId);
                thired.putString("orgId", orgId);
                // The simulation fragment at position 2 gets stId and orgId.
                thridCarIncomeFragment.setArguments(thired);
                /* 定义标题的集合 */
                list_title = new ArrayList<String>();
                list_title.add("学习");
                list_title.add("考试");
                list_title.add("模拟");
                /*tablayout设置mode*/
                TabLayout2.setTabMode(TabLayout.MODE_FIXED);
                TabLayout2.addTab(TabLayout2.newTab().setText(list_title.get(0)));
                TabLayout2.addTab(TabLayout2.newTab().setText(list_title.get(1)));
                TabLayout2.addTab(TabLayout2.newTab().setText(list_title.get(2)));
                /* 初始化适配器 */
                adapter = new LearnCarAdapter(getSupportFragmentManager(), fragments, list_title);
                myviewpager.setAdapter(adapter);
                myviewpager.setOffscreenPageLimit(3);
                TabLayout2.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        if (tab.getCustomView() == null) {
                            //设置Item布局
                            tab.setCustomView(R.layout.custom_tab_layout_text);
                        }
                        //设置点击的文字颜色
                        TextView tabText = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
                        tabText.setTextColor(TabLayout2.getTabTextColors());
                        tabText.setTypeface(Typeface.DEFAULT_BOLD);//字体加粗

                        // Study, exam and simulation press the first, second and third markers
                        // respectively.
                        if (tabText.getText().toString().trim().equals("学习")){
                            tv_thembgm.setBackgroundResource(R.drawable.tab_thempress);
                            tv_thembgm1.setBackgroundResource(R.drawable.tab_themnormal);
                            tv_thembgm3.setBackgroundResource(R.drawable.tab_themnormal);
                        }else if(tabText.getText().toString().trim().equals("考试")){
                            tv_thembgm.setBackgroundResource(R.drawable.tab_themnormal);
                            tv_thembgm1.setBackgroundResource(R.drawable.tab_thempress);
                            tv_thembgm3.setBackgroundResource(R.drawable.tab_themnormal);
                        }else if(tabText.getText().toString().trim().equals("模拟")){
                            tv_thembgm.setBackgroundResource(R.drawable.tab_themnormal);
                            tv_thembgm1.setBackgroundResource(R.drawable.tab_themnormal);
                            tv_thembgm3.setBackgroundResource(R.drawable.tab_thempress);
                        }
                    }
                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                        if (tab.getCustomView() == null) {
                            //设置Item布局
                            tab.setCustomView(R.layout.custom_tab_layout_text);
                        }
                        TextView tabText = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
                        tabText.setTypeface(Typeface.DEFAULT);//字体正常
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                });
            }else if (tmenuMark1 == 1 && qmenuMark1 ==1 && peMenuMark1 ==1 && emenuMark1 !=1) {//学习习题练习模拟

                // Study, exercises and simulation, with exam off. The order becomes study,
                // simulation, exercises.
                fragments = new ArrayList<Fragment>();
                //创建左边fragment
                final LearnthematiclearningFragment leftCarFragment = new LearnthematiclearningFragment();
                fragments.add(leftCarFragment);
                final TestthematiclearningFragment rightQueryCarFragment = new TestthematiclearningFragment();
                fragments.add(rightQueryCarFragment);
                final ExercisesthematiclearingFragment thridCarIncomeFragment = new ExercisesthematiclearingFragment();
                fragments.add(thridCarIncomeFragment);
                Bundle bundle1 = new Bundle();
                // Fragment的bundle参数写在这里;
                bundle1.putInt("stId", stId);
                bundle1.putString("orgId", orgId);
                bundle1.putString("rolename", rolename);
                bundle1.putString("adId", adId);
                bundle1.putInt("position",position);
                bundle1.putInt("seqTMark",seqTMark);
                leftCarFragment.setArguments(bundle1);

                Bundle bundle3 = new Bundle();
                // Fragment的bundle参数写在这里;
                bundle3.putInt("stId", stId);
                bundle3.putString("orgId", orgId);
                // bundle3 here belongs to the simulation fragment and so carries stId and orgId.
                rightQueryCarFragment.setArguments(bundle3);

                Bundle thired = new Bundle();
                // Fragment的bundle参数写在这里;
                thired.putInt("stId", stId);
                thridCarIncomeFragment.setArguments(thired);
                /* 定义标题的集合 */
                list_title = new ArrayList<String>();
                list_title.add("学习");
                list_title.add("模拟");
                list_title.add("习题练习");
                /*tablayout设置mode*/
                TabLayout2.setTabMode(TabLayout.MODE_FIXED);
                TabLayout2.addTab(TabLayout2.newTab().setText(list_title.get(0)));
                TabLayout2.addTab(TabLayout2.newTab().setText(list_title.get(1)));
                TabLayout2.addTab(TabLayout2.newTab().setText(list_title.get(2)));
                /* 初始化适配器 */
                adapter = new LearnCarAdapter(getSupportFragmentManager(), fragments, list_title);
                myviewpager.setAdapter(adapter);
                myviewpager.setOffscreenPageLimit(3);
                TabLayout2.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        if (tab.getCustomView() == null) {
                            //设置Item布局
                            tab.setCustomView(R.layout.custom_tab_layout_text);
                        }
                        //设置点击的文字颜色
                        TextView tabText = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
                        tabText.setTextColor(TabLayout2.getTabTextColors());
                        tabText.setTypeface(Typeface.DEFAULT_BOLD);//字体加粗

                        // Study presses tv_thembgm, simulation tv_thembgm1 and exercises
                        // tv_thembgm3.
                        if (tabText.getText().toString().trim().equals("学习")){
                            tv_thembgm.setBackgroundResource(R.drawable.tab_thempress);
                            tv_thembgm1.setBackgroundResource(R.drawable.tab_themnormal);
                            tv_thembgm3.setBackgroundResource(R.drawable.tab_themnormal);
                        }else if(tabText.getText().toString().trim().equals("模拟")){
                            tv_thembgm.setBackgroundResource(R.drawable.tab_themnormal);
                            tv_thembgm1.setBackgroundResource(R.drawable.tab_thempress);
                            tv_thembgm3.setBackgroundResource(R.drawable.tab_themnormal);
                        }else if(tabText.getText().toString().trim().equals("习题练习")){
                            tv_thembgm.setBackgroundResource(R.drawable.tab_themnormal);
                            tv_thembgm1.setBackgroundResource(R.drawable.tab_themnormal);
                            tv_thembgm3.setBackgroundResource(R.drawable.tab_thempress);
                        }
                    }
                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                        if (tab.getCustomView() == null) {
                            //设置Item布局
                            tab.setCustomView(R.layout.custom_tab_layout_text);
                        }
                        TextView tabText = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
                        tabText.setTypeface(Typeface.DEFAULT);//字体正常
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                });
            }
            /*1. tablayout必须跟viewpager关联才有效果*/
            TabLayout2.setupWithViewPager(myviewpager);
            // For three tabs each side gets 25dp. At density 1.5 that is 37.5, and the int cast
            // truncates it to 37px.
            setIndicator(ThematiclearningActivity.this, TabLayout2, TAB_MARGIN_DIP, TAB_MARGIN_DIP);
        }else if(marklist.size() == 4){//4个的时候

            // Four tabs: the four-tab row is shown. With every mark equal to 1 there is only one
            // combination, so the marks are not read back.
            le_thematic.setVisibility(View.GONE);//3个
            le_thematic1.setVisibility(View.VISIBLE);//4个
            le_thematic2.setVisibility(View.GONE);//2个
            le_thematic3.setVisibility(View.GONE);//1个

            TabLayout2.setVisibility(View.VISIBLE);
            myviewpager.setVisibility(View.VISIBLE);
            // Pages are built in the full fixed order: study, exam, simulation, exercises.
            fragments = new ArrayList<Fragment>();
            final LearnthematiclearningFragment leftCarFragment = new LearnthematiclearningFragment();
            fragments.add(leftCarFragment);
            final ExaminationthematiclearningFragment rightQueryCarFragment = new ExaminationthematiclearningFragment();
            fragments.add(rightQueryCarFragment);
            final TestthematiclearningFragment thridCarIncomeFragment = new TestthematiclearningFragment();
            fragments.add(thridCarIncomeFragment);
            final ExercisesthematiclearingFragment fourCarIncomeFragment = new ExercisesthematiclearingFragment();
            fragments.add(fourCarIncomeFragment);
            // The study fragment's bundle matches the one used in the smaller combinations.
            Bundle bundle1 = new Bundle();
            // Fragment的bundle参数写在这里;
            bundle1.putInt("stId", stId);
            bundle1.putString("orgId", orgId);
            bundle1.putString("rolename", rolename);
            bundle1.putString("adId", adId);
            bundle1.putInt("position",position);
            bundle1.putInt("seqTMark",seqTMark);
            leftCarFragment.setArguments(bundle1);

            Bundle bundle3 = new Bundle();
            // Fragment的bundle参数写在这里;
            bundle3.putInt("stId", stId);
            bundle3.putString("orgId", orgId);
            bundle3.putString("orgName", org);
            bundle3.putString("rolename", rolename);
            bundle3.putString("adId", adId);
            bundle3.putInt("position",position);
            bundle3.putInt("ihveMark",ihveMark);
            // The exam fragment gets its full seven-key bundle.
            rightQueryCarFragment.setArguments(bundle3);

            Bundle third = new Bundle();
            // Fragment的bundle参数写在这里;
            third.putInt("stId", stId);
            third.putString("orgId", orgId);
            // The simulation fragment gets stId and orgId, and the exercises fragment below gets
            // only stId.
            thridCarIncomeFragment.setArguments(third);
            Bundle forth = new Bundle();
            // Fragment的bundle参数写在这里;
            forth.putInt("stId", stId);
            fourCarIncomeFragment.setArguments(forth);
            /* 定义标题的集合 */
            list_title = new ArrayList<String>();
            list_title.add("学习");
            list_title.add("考试");
            list_title.add("模拟");
            list_title.add("习题练习");
            /*tablayout设置mode*/
            TabLayout2.setTabMode(TabLayout.MODE_FIXED);
            TabLayout2.addTab(TabLayout2.newTab().setText(list_title.get(0)));
            TabLayout2.addTab(TabLayout2.newTab().setText(list_title.get(1)));
            TabLayout2.addTab(TabLayout2.newTab().setText(list_title.get(2)));
            // Four tabs in title order, indices 0 to 3.
            TabLayout2.addTab(TabLayout2.newTab().setText(list_title.get(3)));
            /* 初始化适配器 */
            adapter = new LearnCarAdapter(getSupportFragmentManager(), fragments, list_title);
            myviewpager.setAdapter(adapter);
            // A limit of 4 keeps all four pages alive.
            myviewpager.setOffscreenPageLimit(4);
            TabLayout2.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    if (tab.getCustomView() == null) {
                        //设置Item布局
                        tab.setCustomView(R.layout.custom_tab_layout_text);
                    }
                    //设置点击的文字颜色
                    TextView tabText = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
                    tabText.setTextColor(TabLayout2.getTabTextColors());
                    tabText.setTypeface(Typeface.DEFAULT_BOLD);//字体加粗

                    // Each title presses its own marker among tv_thembgm4 to tv_thembgm7 and
                    // resets the other three. For example, selecting simulation presses
                    // tv_thembgm6.
                    if (tabText.getText().toString().trim().equals("学习")){
                        tv_thembgm4.setBackgroundResource(R.drawable.tab_thempress);
                        tv_thembgm5.setBackgroundResource(R.drawable.tab_themnormal);
                        tv_thembgm6.setBackgroundResource(R.drawable.tab_themnormal);
                        tv_thembgm7.setBackgroundResource(R.drawable.tab_themnormal);
                    }else if(tabText.getText().toString().trim().equals("考试")){
                        tv_thembgm4.setBackgroundResource(R.drawable.tab_themnormal);
                        tv_thembgm5.setBackgroundResource(R.drawable.tab_thempress);
                        tv_thembgm6.setBackgroundResource(R.drawable.tab_themnormal);
                        tv_thembgm7.setBackgroundResource(R.drawable.tab_themnormal);
                    }else if(tabText.getText().toString().trim().equals("模拟")){
                        tv_thembgm4.setBackgroundResource(R.drawable.tab_themnormal);
                        tv_thembgm5.setBackgroundResource(R.drawable.tab_themnormal);
                        tv_thembgm6.setBackgroundResource(R.drawable.tab_thempress);
                        tv_thembgm7.setBackgroundResource(R.drawable.tab_themnormal);
                    }else if(tabText.getText().toString().trim().equals("习题练习")){
                        tv_thembgm4.setBackgroundResource(R.drawable.tab_themnormal);
                        tv_thembgm5.setBackgroundResource(R.drawable.tab_themnormal);
                        tv_thembgm6.setBackgroundResource(R.drawable.tab_themnormal);
                        tv_thembgm7.setBackgroundResource(R.drawable.tab_thempress);
                    }
                }
                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    if (tab.getCustomView() == null) {
                        //设置Item布局
                        tab.setCustomView(R.layout.custom_tab_layout_text);
                    }
                    TextView tabText = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
                    tabText.setTypeface(Typeface.DEFAULT);//字体正常
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            /*1. tablayout必须跟viewpager关联才有效果*/
            TabLayout2.setupWithViewPager(myviewpager);
            // For four tabs each side gets 15dp. At density 2.0 that is 30px per side on each of
            // the four tabs.
            setIndicator(ThematiclearningActivity.this, TabLayout2, TAB_MARGIN_DIP1, TAB_MARGIN_DIP1);
        }
    }

    /**
     * 通过反射拿到slidingTabIndicator 属性，设置每个tab的左右边距(dp)
     */
    public static void setIndicator(Context context, TabLayout tabs, int leftDip, int rightDip) {
        // Looks up the field by name on the runtime class of tabs, then reads the LinearLayout it
        // holds, which contains one child view per tab. Each tab gets zero padding, a width of 0
        // with weight 1, so all tabs share the width equally, and the given margins converted from
        // dp to px. Call it after the tabs exist, since only the children present at that moment
        // are changed.
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            // The field name must match the TabLayout class in use. getDeclaredField looks only at
            // fields declared on that exact class.
            tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        // The field is not public, so it is made accessible before get reads it.
        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // Converts dp to px with the display density, truncating toward zero. For example, 15dp at
        // density 2.75 is 41.25, which becomes 41px.
        int left = (int) (getDisplayMetrics(context).density * leftDip);
        int right = (int) (getDisplayMetrics(context).density * rightDip);
        // Visits every tab view currently in the strip, in tab order.
        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            // Padding is cleared so that only the margins below set the gap around each tab.
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 makes the strip divide its width evenly. With four tabs each
            // one gets a quarter of the width left after margins.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            // Requests a redraw of each tab view after its layout params change.
            child.invalidate();
        }
    }

    /**
     * The context must be an Activity, because it is cast to reach the window manager. The metrics
     * come from the default display.
     */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        DisplayMetrics metric = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metric);
        return metric;
    }

    /**
     * Converts a dp value to pixels with the resources' display metrics. For example, 10dp at
     * density 2.0 returns 20f, without rounding.
     */
    public static float getPXfromDP(float dp, Context context) {
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
