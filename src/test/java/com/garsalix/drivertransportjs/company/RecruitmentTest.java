/*
 * Exercises the recruitment screens under Robolectric against the StandIn store, which setUp
 * resets and logs into before every test so each test starts from the same posts. Each test builds
 * an activity from an intent or opens a fragment page, then taps through Screens and the list
 * popups. It waits on a toast or on shown text, then reads records back with StandIn.store or
 * builds the next started intent into a new activity. The two photo tests share
 * photoAfterTheFormWasKilled, which recreates the form from its saved state before the camera
 * result arrives. tearDown clears the file-provider roots after every test.
 */
package com.garsalix.drivertransportjs.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;


/**
 * Recruitment: a new post, the public list by kind, a reply to a post as its poster sees it, an own post's detail,
 * a photo taken while the app was killed, a post's photos.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1800dp")
public class RecruitmentTest {

    /**
     * Reset comes before login so the login runs against freshly reset data; the userId checked in
     * newPostIsAmongMyPosts belongs to this account.
     */
    @Before
    public void setUp() {
        StandIn.reset();
        StandIn.login("13800000001", "123456");
    }

    @After
    public void tearDown() throws ReflectiveOperationException {
        // Runs after every test, photo or not, so file-provider roots set up by one test's camera
        // flow are not seen by the next.
        Screens.forgetFileProviderRoots();
    }

    /**
     * Picks the row at a zero-based position in the list of the most recently opened popup, so the
     * click that opens that popup must come just before; postJobWanted picks 1 and the kind filter
     * picks 3.
     */
    private static void pickInPopup(int position) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView kinds = popup.getContentView().findViewById(R.id.lv_strationcity);
        shadowOf(kinds).performItemClick(position);
    }

    /** Fills the new-post form as a driver seeking a job, sends it and waits for the answer. */
    private static void postJobWanted(MyjobSearchActivity form) {
        // Opens the kind chooser; row 1 is the kind the saved post carries as gmtName 个人求职, as the
        // first test asserts.
        Screens.click(form.findViewById(R.id.re_mujob));
        pickInPopup(1);
        ((EditText) form.findViewById(R.id.ed_recruit)).setText("求职：客车驾驶员");
        ((EditText) form.findViewById(R.id.ed_recruit1)).setText("A1驾照，五年驾龄");
        // The confirm button; the wait ends only when the latest toast reads 发布成功, the form's
        // success message.
        Screens.click(form.findViewById(R.id.tv_myjobsure));
        StandIn.waitFor("the post", () -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void newPostIsAmongMyPosts() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyjobSearchActivity.class).putExtra("orgId", "200001");
        MyjobSearchActivity form = Robolectric.buildActivity(MyjobSearchActivity.class, intent).setup().get();
        postJobWanted(form);
        // The new post is taken as the store's last entry, so the save is expected to append.
        JSONArray posts = StandIn.store("generalMessages");
        JSONObject post = posts.getJSONObject(posts.size() - 1);
        assertEquals("个人求职", post.getString("gmtName"));
        assertEquals("100001", post.getString("userId"));

        // The page must list both the new post and the earlier 求职：货车驾驶员, so it shows the user's
        // older posts alongside the new one.
        final View mine = Ui.page(new MyjobsearchFragment());
        StandIn.waitFor("my posts", () -> Ui.shows(mine, "求职：客车驾驶员") && Ui.shows(mine, "求职：货车驾驶员"));
    }

    @Test
    public void publicPostsAreChosenByKind() {
        final View posts = Ui.page(new RecruitmentInformationFragment());
        // Waiting for both kinds first means the recruitment post's later disappearance comes from
        // the filter and not from a list still loading.
        StandIn.waitFor("every post", () -> Ui.shows(posts, "招聘A2驾驶员两名") && Ui.shows(posts, "转让九成新厢式货车"));
        Screens.click(posts.findViewById(R.id.tv_recruit2));
        // Row 3 of the kind popup is the vehicle-trade kind: after it the recruitment post is gone
        // and the trade post stays.
        pickInPopup(3);
        StandIn.waitFor("vehicle trades only", () -> !Ui.shows(posts, "招聘A2驾驶员两名") && Ui.shows(posts, "转让九成新厢式货车"));
    }

    @Test
    public void replyReachesThePoster() {
        // sn 1 is the stored recruitment post; the reply is sent from this detail screen with the
        // same button id the new-post form uses to submit.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecruitmentandVehicledetailsActivity.class)
                .putExtra("sn", 1).putExtra("orgId", "200001").putExtra("gmTitle", "招聘A2驾驶员两名");
        final RecruitmentandVehicledetailsActivity post = Robolectric.buildActivity(RecruitmentandVehicledetailsActivity.class, intent).setup().get();
        StandIn.waitFor("the post", () -> Ui.shows(post.getWindow().getDecorView(), "企业招聘详情页"));
        Screens.click(post.findViewById(R.id.tv_myjobsure));
        StandIn.waitFor("the reply", () -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));

        // The poster's reply list is opened for the same sn 1, so the reply sent above must be
        // stored against that post.
        Intent replies = new Intent(RuntimeEnvironment.getApplication(), JobIntentionActivity.class).putExtra("sn", 1);
        final JobIntentionActivity list = Robolectric.buildActivity(JobIntentionActivity.class, replies).setup().get();
        // The expected row joins the replier's organisation, name and phone with two spaces
        // between each part, so a change to that format fails this wait.
        StandIn.waitFor("the reply in the poster's list",
                () -> Ui.shows(list.getWindow().getDecorView(), "南京安运客运有限公司  王建国  13800000001"));
    }

    @Test
    public void ownPostOpensItsDetail() {
        final View mine = Ui.page(new MyjobsearchFragment());
        StandIn.waitFor("my post", () -> Ui.shows(mine, "求职：货车驾驶员"));
        // The click goes to the title's parent row, where the list handles clicks, not to the text
        // view itself.
        Screens.click((View) Ui.withText(mine, "求职：货车驾驶员").getParent());
        // Robolectric records the started intent without launching it, so the test builds the
        // detail activity from that intent itself.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        final JobSearchdetailsActivity post = Robolectric.buildActivity(JobSearchdetailsActivity.class, intent).setup().get();
        final WebView content = post.findViewById(R.id.wv_content);
        // the screen fills the page from a thread of its own, after the title
        StandIn.waitFor("the post", () -> Ui.shows(post.getWindow().getDecorView(), "个人求职详情页")
                && shadowOf(content).getLastLoadDataWithBaseURL() != null);
        assertTrue(Ui.shows(post.getWindow().getDecorView(), "求职：货车驾驶员"));
        // The page body comes through loadDataWithBaseURL, so its text is read from the shadow's
        // last such call rather than from any view.
        assertTrue(shadowOf(content).getLastLoadDataWithBaseURL().data.contains("十年驾龄"));
    }

    @Test
    public void ownPostIsEditedThenDeleted() {
        // sn 3 is the third stored post, which sits at index 2 of generalMessages; the save check
        // reads that index.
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
        // Delete is a button inside the row, and it asks for confirmation in a dialog before
        // anything is removed.
        Ui.click((View) Ui.withText(mine, "求职：危货车驾驶员").getParent(), "删除");
        Ui.clickInDialog("删除");
        StandIn.waitFor("the delete", () -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // Three posts before the delete, minus the one deleted, leaves 2.
        assertEquals(2, StandIn.store("generalMessages").size());
    }

    /**
     * Starts the form, has slot 1's photo taken with the camera, then lets the system kill the
     * app while the camera is open: the form comes back from its saved state and gets the
     * camera's result. The recreated form.
     */
    private static <A extends Activity> A photoAfterTheFormWasKilled(Class<A> form, Intent intent) throws Exception {
        // Cleared before the flow starts as well as in tearDown, so the camera flow begins with no
        // roots from earlier steps.
        Screens.forgetFileProviderRoots();
        // Write permission is granted up front so the photo tap goes straight to the camera intent
        // without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<A> first = Robolectric.buildActivity(form, intent).setup();
        // Lets the form's startup loading finish before its buttons are tapped.
        StandIn.settle();
        Screens.click(first.get().findViewById(R.id.img_takephoto));
        Screens.click(Screens.popup().findViewById(R.id.tv_takephoto));
        // The camera is never launched; its request is captured here and answered by Screens once
        // the form has been recreated.
        ShadowActivity.IntentForResult camera = shadowOf(first.get()).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // Screens gets the first controller, the captured request and the original intent, and
        // hands back a controller for the recreated form, whose activity is returned.
        A again = Screens.cameraResultAfterTheScreenWasKilled(first, camera, intent).get();
        final TextView label = again.findViewById(R.id.tv_job6);
        // tv_job6 is slot 1's label, which reads 删除 once that slot holds a photo.
        StandIn.waitFor("the photo in slot 1", () -> "删除".equals(label.getText().toString()));
        return again;
    }

    @Test
    public void photoTakenWhileTheNewPostFormWasKilledIsAttached() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyjobSearchActivity.class).putExtra("orgId", "200001");
        MyjobSearchActivity form = photoAfterTheFormWasKilled(MyjobSearchActivity.class, intent);
        // The recreated form is posted through the same steps as an untouched one, so the photo
        // must survive the recreation to be uploaded.
        postJobWanted(form);
        JSONArray posts = StandIn.store("generalMessages");
        // An attachmentUrl with an http scheme shows the photo went up with the post.
        assertTrue(posts.getJSONObject(posts.size() - 1).getString("attachmentUrl").startsWith("http://"));
    }

    @Test
    public void photoTakenWhileTheEditFormWasKilledIsAttached() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditMyjobSearchActivity.class)
                .putExtra("sn", 3).putExtra("gmTitle", "求职：货车驾驶员");
        EditMyjobSearchActivity form = photoAfterTheFormWasKilled(EditMyjobSearchActivity.class, intent);
        // Saved without any text change, so only the photo differs from the stored record at index
        // 2.
        Screens.click(form.findViewById(R.id.tv_myjobsure));
        StandIn.waitFor("the save", () -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(StandIn.store("generalMessages").getJSONObject(2).getString("attachmentUrl").startsWith("http://"));
    }

    @Test
    public void postWithOnePhotoOpensItAndItsEmptySlotsDoNothing() {
        // Creates a post with a single attachment through the save endpoint; the answer's data
        // field is the new post's sn, passed to the detail screen below.
        JSONObject saved = Screens.post("sys/generalMessage/save", "gmtId", "114003", "postType", "1", "orgId", "200001",
                "userId", "100104", "gmTitle", "转让二手客车", "gmContent", "<p>一张照片</p>", "attachmentUrl", "upload/bus.jpg", "mark", "1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecruitmentandVehicledetailsActivity.class)
                .putExtra("sn", saved.getIntValue("data")).putExtra("orgId", "200001").putExtra("gmTitle", "转让二手客车");
        RecruitmentandVehicledetailsActivity post = Robolectric.buildActivity(RecruitmentandVehicledetailsActivity.class, intent).setup().get();
        final View photos = post.findViewById(R.id.le_img);
        // The photo row becomes visible only after the post's details load, so the slot clicks
        // wait for it.
        StandIn.waitFor("the post's photos", () -> photos.getVisibility() == View.VISIBLE);
        Screens.click(post.findViewById(R.id.img_attachmentUrl1));
        Screens.click(post.findViewById(R.id.img_attachmentUrl2));
        // Slots 1 and 2 hold no photo, so their clicks open no viewer and no popup exists yet.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        Screens.click(post.findViewById(R.id.img_attachmentUrl));
        // Slot 0 holds the post's one photo, and clicking it shows a popup.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }
}
