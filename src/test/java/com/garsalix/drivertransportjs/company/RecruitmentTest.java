package com.garsalix.drivertransportjs.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.recruit.EditMyjobSearchActivity;
import com.garsalix.drivertransportjs.recruit.JobIntentionActivity;
import com.garsalix.drivertransportjs.recruit.JobSearchdetailsActivity;
import com.garsalix.drivertransportjs.recruit.MyjobSearchActivity;
import com.garsalix.drivertransportjs.recruit.MyjobsearchFragment;
import com.garsalix.drivertransportjs.recruit.RecruitmentInformationFragment;
import com.garsalix.drivertransportjs.recruit.RecruitmentandVehicledetailsActivity;
import com.garsalix.drivertransportjs.testsupport.Screens;
import com.garsalix.drivertransportjs.testsupport.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Recruitment: a new post, the public list by kind, a reply to a post as its poster sees it, an own post's detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1800dp")
public class RecruitmentTest {

    @Before
    public void setUp() {
        StandIn.reset();
        StandIn.login("13800000001", "123456");
    }

    private static void pickInPopup(int position) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView kinds = popup.getContentView().findViewById(R.id.lv_strationcity);
        shadowOf(kinds).performItemClick(position);
    }

    @Test
    public void newPostIsAmongMyPosts() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyjobSearchActivity.class).putExtra("orgId", "200001");
        MyjobSearchActivity form = Robolectric.buildActivity(MyjobSearchActivity.class, intent).setup().get();
        Screens.click(form.findViewById(R.id.re_mujob));
        pickInPopup(1);
        ((EditText) form.findViewById(R.id.ed_recruit)).setText("求职：客车驾驶员");
        ((EditText) form.findViewById(R.id.ed_recruit1)).setText("A1驾照，五年驾龄");
        Screens.click(form.findViewById(R.id.tv_myjobsure));
        StandIn.waitFor("the post", () -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        JSONArray posts = StandIn.store("generalMessages");
        JSONObject post = posts.getJSONObject(posts.size() - 1);
        assertEquals("个人求职", post.getString("gmtName"));
        assertEquals("100001", post.getString("userId"));

        final View mine = Ui.page(new MyjobsearchFragment());
        StandIn.waitFor("my posts", () -> Ui.shows(mine, "求职：客车驾驶员") && Ui.shows(mine, "求职：货车驾驶员"));
    }

    @Test
    public void publicPostsAreChosenByKind() {
        final View posts = Ui.page(new RecruitmentInformationFragment());
        StandIn.waitFor("every post", () -> Ui.shows(posts, "招聘A2驾驶员两名") && Ui.shows(posts, "转让九成新厢式货车"));
        Screens.click(posts.findViewById(R.id.tv_recruit2));
        pickInPopup(3);
        StandIn.waitFor("vehicle trades only", () -> !Ui.shows(posts, "招聘A2驾驶员两名") && Ui.shows(posts, "转让九成新厢式货车"));
    }

    @Test
    public void replyReachesThePoster() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecruitmentandVehicledetailsActivity.class)
                .putExtra("sn", 1).putExtra("orgId", "200001").putExtra("gmTitle", "招聘A2驾驶员两名");
        final RecruitmentandVehicledetailsActivity post = Robolectric.buildActivity(RecruitmentandVehicledetailsActivity.class, intent).setup().get();
        StandIn.waitFor("the post", () -> Ui.shows(post.getWindow().getDecorView(), "企业招聘详情页"));
        Screens.click(post.findViewById(R.id.tv_myjobsure));
        StandIn.waitFor("the reply", () -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));

        Intent replies = new Intent(RuntimeEnvironment.getApplication(), JobIntentionActivity.class).putExtra("sn", 1);
        final JobIntentionActivity list = Robolectric.buildActivity(JobIntentionActivity.class, replies).setup().get();
        StandIn.waitFor("the reply in the poster's list",
                () -> Ui.shows(list.getWindow().getDecorView(), "南京安运客运有限公司  王建国  13800000001"));
    }

    @Test
    public void ownPostOpensItsDetail() {
        final View mine = Ui.page(new MyjobsearchFragment());
        StandIn.waitFor("my post", () -> Ui.shows(mine, "求职：货车驾驶员"));
        Screens.click((View) Ui.withText(mine, "求职：货车驾驶员").getParent());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        final JobSearchdetailsActivity post = Robolectric.buildActivity(JobSearchdetailsActivity.class, intent).setup().get();
        final WebView content = post.findViewById(R.id.wv_content);
        // the screen fills the page from a thread of its own, after the title
        StandIn.waitFor("the post", () -> Ui.shows(post.getWindow().getDecorView(), "个人求职详情页")
                && shadowOf(content).getLastLoadDataWithBaseURL() != null);
        assertTrue(Ui.shows(post.getWindow().getDecorView(), "求职：货车驾驶员"));
        assertTrue(shadowOf(content).getLastLoadDataWithBaseURL().data.contains("十年驾龄"));
    }

    @Test
    public void ownPostIsEditedThenDeleted() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditMyjobSearchActivity.class)
                .putExtra("sn", 3).putExtra("gmTitle", "求职：货车驾驶员");
        final EditMyjobSearchActivity form = Robolectric.buildActivity(EditMyjobSearchActivity.class, intent).setup().get();
        StandIn.waitFor("the post", () -> Ui.shows(form.getWindow().getDecorView(), "个人求职"));
        ((EditText) form.findViewById(R.id.ed_recruit)).setText("求职：危货车驾驶员");
        Screens.click(form.findViewById(R.id.tv_myjobsure));
        StandIn.waitFor("the save", () -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("求职：危货车驾驶员", StandIn.store("generalMessages").getJSONObject(2).getString("gmTitle"));

        final View mine = Ui.page(new MyjobsearchFragment());
        StandIn.waitFor("my post", () -> Ui.shows(mine, "求职：危货车驾驶员"));
        Ui.click((View) Ui.withText(mine, "求职：危货车驾驶员").getParent(), "删除");
        Ui.clickInDialog("删除");
        StandIn.waitFor("the delete", () -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, StandIn.store("generalMessages").size());
    }
}
