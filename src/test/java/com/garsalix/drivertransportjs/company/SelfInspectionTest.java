/*
 * Tests the practitioner self-inspection screens under Robolectric against the StandIn store,
 * reset and logged into before every test. openRecord opens the basic form and waits for its
 * stored name to show. subForm opens a commendation, reward, task or penalty form with an empty
 * id, which makes it a new record. File picks are answered by the PickedFiles and PathlessFiles
 * content providers, which return a path from a static field set just before the pick. attach,
 * pick, savedFormsWithoutAttachment and attachToEachForm combine these to drive uploads and check
 * the attachs and ossObjects stores, and the last test reads every sub-record back through the
 * basic form's spinner.
 */
package com.garsalix.drivertransportjs.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.selfinspection.SelfinspectionActivity;
import com.garsalix.drivertransportjs.selfinspection.SelfinspectionCommendActivity;
import com.garsalix.drivertransportjs.selfinspection.SelfinspectionListActivity;
import com.garsalix.drivertransportjs.selfinspection.SelfinspectionPunishActivity;
import com.garsalix.drivertransportjs.selfinspection.SelfinspectionRewardActivity;
import com.garsalix.drivertransportjs.selfinspection.SelfinspectionTaskActivity;
import com.garsalix.drivertransportjs.testsupport.Screens;
import com.garsalix.drivertransportjs.testsupport.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;

/** Practitioner self-inspection: the yearly list, the basic form, and its sub-forms with their attachments. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1800dp")
public class SelfInspectionTest {

    @Before
    public void setUp() {
        StandIn.reset();
        StandIn.login("13800000001", "123456");
    }

    /**
     * The form is filled after it is built, so callers get it only once the stored name shows in
     * the name field.
     */
    private static SelfinspectionActivity openRecord(String selfCheckId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelfinspectionActivity.class).putExtra("selfCheckId", selfCheckId);
        final SelfinspectionActivity form = Robolectric.buildActivity(SelfinspectionActivity.class, intent).setup().get();
        StandIn.waitFor("the basic record", () -> "王建国".equals(((EditText) form.findViewById(R.id.ac_selfIns_et_name)).getText().toString()));
        return form;
    }

    @Test
    public void listOpensARecordWhoseBasicInfoIsSaved() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelfinspectionListActivity.class)
                .putExtra("orgId", "200001").putExtra("channelId", "1");
        SelfinspectionListActivity list = Robolectric.buildActivity(SelfinspectionListActivity.class, intent).setup().get();
        final ListView rows = list.findViewById(R.id.ac_selfInslist_lv);
        // The adapter stays null until the list loads, hence the null check before counting the 2
        // stored yearly records.
        StandIn.waitFor("the yearly records", () -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
        // Row 1 starts the form with selfCheckId "1", the record at index 0 of pracSelfChecks.
        shadowOf(rows).performItemClick(1);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals("1", next.getStringExtra("selfCheckId"));

        SelfinspectionActivity form = openRecord(next.getStringExtra("selfCheckId"));
        assertEquals("2020年", ((TextView) form.findViewById(R.id.ac_selfIns_tv_year)).getText().toString());
        ((EditText) form.findViewById(R.id.ac_selfIns_et_mobile)).setText("13800000009");
        // tv_edit saves the basic info; its success toast reads 自检信息修改成功.
        Screens.click(form.findViewById(R.id.ac_selfIns_tv_edit));
        StandIn.waitFor("the update", () -> "自检信息修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // Record 1 sits at index 0 of pracSelfChecks, where the new mobile must land.
        assertEquals("13800000009", StandIn.store("pracSelfChecks").getJSONObject(0).getString("mobile"));
    }

    @Test
    public void emptyNameIsRefused() {
        SelfinspectionActivity form = openRecord("1");
        ((EditText) form.findViewById(R.id.ac_selfIns_et_name)).setText("  ");
        // A name of two spaces counts as empty: the toast asks for the name and the stored
        // pracName keeps its earlier value.
        Screens.click(form.findViewById(R.id.ac_selfIns_tv_edit));
        assertEquals("请填写人员姓名", ShadowToast.getTextOfLatestToast());
        assertEquals("王建国", StandIn.store("pracSelfChecks").getJSONObject(0).getString("pracName"));
    }

    /** The file picker's answer: one row whose _data column is the picked file's path. */
    public static class PickedFiles extends ContentProvider {
        /**
         * Static so the test can set the path before Robolectric creates the provider instance; it
         * stays set across tests until overwritten.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // One row with only the _data column, whatever the URI, projection or selection.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data"});
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // The same type is given for every URI.
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Insert, delete and update are not used by a pick and change nothing.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** A picker answer without a _data column, as a provider that keeps no local file gives. */
    public static class PathlessFiles extends PickedFiles {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Only _display_name is given, so a lookup of _data finds no such column in this
            // cursor.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_display_name"});
            cursor.addRow(new Object[]{"attach.jpg"});
            return cursor;
        }
    }

    /**
     * Taps a new record's upload button: the form saves the record first, then the picked file goes
     * through OSS and is attached under the record's new id, which the form reads back.
     */
    private static String attach(Activity form, int button, String idField) throws Exception {
        // On a new record this tap saves it first; the id field, set to "" through subForm, takes
        // the new id once the save answers.
        Screens.click(form.findViewById(button));
        // The field is read by reflection under the given name, so renaming it in the form breaks
        // this wait.
        StandIn.waitFor("the new record's id", () -> !"".equals(ReflectionHelpers.getField(form, idField)));
        // The file is written to the app's cache directory before the pick; its content only has
        // to exist as a local file.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "attach.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, 4});
        }
        PickedFiles.path = photo.getAbsolutePath();
        // Registers the provider under the authority test.picked, which the content URI below
        // names.
        Robolectric.buildContentProvider(PickedFiles.class).create("test.picked");
        ShadowActivity shadow = shadowOf(form);
        // The form asks for a file with ACTION_GET_CONTENT; the request is captured and answered
        // here instead of being launched.
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // Delivers RESULT_OK with a content URI pointing at the provider registered above.
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://test.picked/1")));
        // The button text turns to 删除附件 once the attachment is stored, which marks the upload as
        // done.
        StandIn.waitFor("the attachment", () -> "删除附件".equals(((TextView) form.findViewById(button)).getText().toString()));
        return ReflectionHelpers.getField(form, idField);
    }

    private static <T extends Activity> T subForm(Class<T> form, String idKey) {
        // An empty id extra makes the sub-form a new, unsaved record under self-check 1.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), form).putExtra("selfCheckId", "1").putExtra(idKey, "");
        return Robolectric.buildActivity(form, intent).setup().get();
    }

    private static void type(Activity form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    /**
     * Opens the date dialog and confirms it with 确定, keeping whatever date it preselects.
     */
    private static void pickDate(Activity form, int id) {
        Screens.click(form.findViewById(id));
        Ui.clickInDialog("确定");
    }

    @Test
    public void newCommendationGetsItsAttachmentThroughOss() throws Exception {
        SelfinspectionCommendActivity form = subForm(SelfinspectionCommendActivity.class, "commendId");
        type(form, R.id.ac_selfIns_et_commTitle, "优秀驾驶员");
        type(form, R.id.ac_selfIns_et_commFileNum, "宁交〔2021〕3号");
        type(form, R.id.ac_selfIns_et_commOrg, "南京市交通运输局");
        type(form, R.id.ac_selfIns_et_commContent, "全年安全无事故");
        pickDate(form, R.id.ac_selfIns_tv_commDate);
        String commendId = attach(form, R.id.ac_selfIns_tv_commUploadFile1, "commendId");
        // One commendation, C1, is already stored, so the new one is expected at index 1.
        JSONObject saved = StandIn.store("pracSelfCheckCommends").getJSONObject(1);
        assertEquals(commendId, saved.getString("commendId"));
        assertEquals("优秀驾驶员", saved.getString("commendTitle"));

        JSONArray attachs = StandIn.store("attachs");
        // The newest attachment must point back at the commendation through relId, take jpg from
        // attach.jpg as fileType, and hold a data value ending with the key of the last OSS object
        // stored.
        JSONObject attach = attachs.getJSONObject(attachs.size() - 1);
        assertEquals(commendId, attach.getString("relId"));
        assertEquals("jpg", attach.getString("fileType"));
        JSONArray objects = StandIn.store("ossObjects");
        assertTrue(attach.getString("data").endsWith(objects.getJSONObject(objects.size() - 1).getString("key")));
    }

    @Test
    public void recordsWithoutAttachmentOpen() {
        Intent commend = new Intent(RuntimeEnvironment.getApplication(), SelfinspectionCommendActivity.class)
                .putExtra("selfCheckId", "1").putExtra("commendId", "C1");
        SelfinspectionCommendActivity commendForm = Robolectric.buildActivity(SelfinspectionCommendActivity.class, commend).setup().get();
        Intent task = new Intent(RuntimeEnvironment.getApplication(), SelfinspectionTaskActivity.class).putExtra("selfCheckId", "1")
                .putExtra("taskId", "T1").putExtra("taskName", "春运保障").putExtra("completeDate", "2020-02-18");
        SelfinspectionTaskActivity taskForm = Robolectric.buildActivity(SelfinspectionTaskActivity.class, task).setup().get();
        // C1 and T1 exist without attachments; the wait covers the commendation, and settle lets
        // the task form finish loading too.
        StandIn.waitFor("the commendation", () -> "安全驾驶标兵".equals(((EditText) commendForm.findViewById(R.id.ac_selfIns_et_commTitle)).getText().toString()));
        StandIn.settle();
        // Both buttons still read 上传附件, the label shown while no attachment exists.
        assertEquals("上传附件", ((TextView) commendForm.findViewById(R.id.ac_selfIns_tv_commUploadFile1)).getText().toString());
        assertEquals("上传附件", ((TextView) taskForm.findViewById(R.id.ac_selfIns_tv_commUploadFile1)).getText().toString());
    }

    /** Saved commendation, reward (its old attachment deleted) and task, each with its upload button, ready to pick. */
    private static Object[][] savedFormsWithoutAttachment() {
        Activity commend = Robolectric.buildActivity(SelfinspectionCommendActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                SelfinspectionCommendActivity.class).putExtra("selfCheckId", "1").putExtra("commendId", "C1")).setup().get();
        Activity reward = Robolectric.buildActivity(SelfinspectionRewardActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                SelfinspectionRewardActivity.class).putExtra("selfCheckId", "1").putExtra("rewardId", "R1")).setup().get();
        Activity task = Robolectric.buildActivity(SelfinspectionTaskActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                SelfinspectionTaskActivity.class).putExtra("selfCheckId", "1").putExtra("taskId", "T1")).setup().get();
        StandIn.settle();
        // R1 has an attachment, so tapping its button deletes it; once attachs is empty none of
        // the three forms has one and the store starts from zero.
        Screens.click(reward.findViewById(R.id.ac_selfIns_tv_rewardUploadFile1));
        StandIn.waitFor("the reward's old attachment gone", () -> StandIn.store("attachs").isEmpty());
        // Each row pairs a form with its upload button id, the shape pick reads; the task form
        // uses the same button id as the commendation form.
        return new Object[][]{{commend, R.id.ac_selfIns_tv_commUploadFile1}, {reward, R.id.ac_selfIns_tv_rewardUploadFile1}, {task, R.id.ac_selfIns_tv_commUploadFile1}};
    }

    /** Taps the form's upload button and answers the picker with the given content; gives the button back. */
    private static TextView pick(Object[] form, String content) {
        // form[0] is the activity and form[1] the button id; nothing is awaited here, so callers
        // wait or settle themselves.
        TextView button = ((Activity) form[0]).findViewById((Integer) form[1]);
        Screens.click(button);
        ShadowActivity shadow = shadowOf((Activity) form[0]);
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.parse(content)));
        return button;
    }

    @Test
    public void aPickWithoutALocalPathIsNotUploaded() {
        // Registered under test.pathless, the authority of the URI each pick below receives.
        Robolectric.buildContentProvider(PathlessFiles.class).create("test.pathless");
        for (Object[] form : savedFormsWithoutAttachment()) {
            TextView button = pick(form, "content://test.pathless/1");
            StandIn.settle();
            // Without a local path the button keeps 上传附件 on each of the three forms.
            assertEquals("上传附件", button.getText().toString());
        }
        // No attachment was stored for any of the three picks.
        assertTrue(StandIn.store("attachs").isEmpty());
    }

    /** Picks a file of the given name on each saved form, waits for its attachment; gives back the stored attachments. */
    private static JSONArray attachToEachForm(String name) throws Exception {
        // This file name is what the forms split into attachName and fileType.
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            out.write(new byte[]{1, 2, 3, 4});
        }
        PickedFiles.path = picked.getAbsolutePath();
        Robolectric.buildContentProvider(PickedFiles.class).create("test.picked");
        // savedFormsWithoutAttachment has just emptied attachs, so the three attachments are
        // expected in form order: commendation, reward, task at indexes 0 to 2.
        for (Object[] form : savedFormsWithoutAttachment()) {
            final TextView button = pick(form, "content://test.picked/1");
            StandIn.waitFor("the attachment", () -> "删除附件".equals(button.getText().toString()));
        }
        return StandIn.store("attachs");
    }

    @Test
    public void aFileWithoutExtensionIsAttached() throws Exception {
        // With no dot, attachName is the whole name; index 2 is the task form's attachment.
        assertEquals("notes", attachToEachForm("notes").getJSONObject(2).getString("attachName"));
    }

    @Test
    public void aDottedFileNameIsSplitAtItsLastDot() throws Exception {
        JSONArray attachs = attachToEachForm("report.final.pdf");
        for (int i = 0; i < 3; i++) {
            // report.final.pdf splits at its last dot into report.final and pdf, on each of the
            // three attachments.
            assertEquals("report.final", attachs.getJSONObject(i).getString("attachName"));
            assertEquals("pdf", attachs.getJSONObject(i).getString("fileType"));
        }
    }

    @Test
    public void attachmentOfAnUnsavedRewardWaitsForItsFields() {
        SelfinspectionRewardActivity reward = subForm(SelfinspectionRewardActivity.class, "rewardId");
        // An unsaved reward with empty fields cannot be saved, so the tap stops at a toast asking
        // for the reward project name and no picker is started.
        Screens.click(reward.findViewById(R.id.ac_selfIns_tv_rewardUploadFile1));
        StandIn.settle();
        assertEquals("请填写获得奖励项目名称", ShadowToast.getTextOfLatestToast());
        assertNull("no picker", shadowOf(reward).getNextStartedActivityForResult());
    }

    @Test
    public void rewardPenaltyAndTaskAreReadBackInTheReport() throws Exception {
        SelfinspectionRewardActivity reward = subForm(SelfinspectionRewardActivity.class, "rewardId");
        type(reward, R.id.ac_selfIns_et_rewardName, "安全行车十万公里");
        type(reward, R.id.ac_selfIns_et_rewardOrg, "南京安运客运有限公司");
        pickDate(reward, R.id.ac_selfIns_tv_rewardDate);
        // attach saves the filled reward before uploading, and the task below is saved the same
        // way.
        attach(reward, R.id.ac_selfIns_tv_rewardUploadFile1, "rewardId");

        SelfinspectionTaskActivity task = subForm(SelfinspectionTaskActivity.class, "taskId");
        type(task, R.id.ac_selfIns_et_taskName, "国庆运输保障");
        type(task, R.id.ac_selfIns_et_dispatchOrg, "南京市交通运输局");
        type(task, R.id.ac_selfIns_et_completion, "按时完成");
        pickDate(task, R.id.ac_selfIns_tv_completeDate);
        attach(task, R.id.ac_selfIns_tv_commUploadFile1, "taskId");

        SelfinspectionPunishActivity punish = subForm(SelfinspectionPunishActivity.class, "punishId");
        pickDate(punish, R.id.ac_selfIns_tv_punishDate);
        type(punish, R.id.ac_selfIns_et_punishArea, "南京市鼓楼区");
        type(punish, R.id.ac_selfIns_et_punishContent, "疲劳驾驶");
        type(punish, R.id.ac_selfIns_et_punishPenalties, "罚款100元");
        ((Spinner) punish.findViewById(R.id.ac_selfIns_sp_punishLevel)).setSelection(1);
        // Idling the main looper delivers the spinner's selection to the form before commit is
        // tapped.
        shadowOf(Looper.getMainLooper()).idle();
        Screens.click(punish.findViewById(R.id.ac_selfIns_tv_punishCommit));
        // The penalty is saved by its commit button alone, with no attachment; its toast reads
        // 自检行政处罚添加成功.
        StandIn.waitFor("the penalty", () -> "自检行政处罚添加成功".equals(ShadowToast.getTextOfLatestToast()));

        SelfinspectionActivity report = openRecord("1");
        // The basic form's spinner picks which kind of sub-record is listed: position 1 shows
        // penalties, 3 rewards and 4 tasks.
        final Spinner forms = report.findViewById(R.id.ac_selfInspection_sp_sp1);
        String[][] shown = {{"1", "疲劳驾驶"}, {"3", "安全行车十万公里"}, {"4", "国庆运输保障"}};
        for (final String[] form : shown) {
            forms.setSelection(Integer.parseInt(form[0]));
            // Each selection must bring the entry saved above into view.
            StandIn.waitFor(form[1], () -> Ui.shows(report.getWindow().getDecorView(), form[1]));
        }
    }
}
