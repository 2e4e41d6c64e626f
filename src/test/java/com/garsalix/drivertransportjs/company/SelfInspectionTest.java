package com.garsalix.drivertransportjs.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.selfinspection.SelfinspectionActivity;
import com.garsalix.drivertransportjs.selfinspection.SelfinspectionCommendActivity;
import com.garsalix.drivertransportjs.selfinspection.SelfinspectionListActivity;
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

/** Practitioner self-inspection: the yearly list, the basic form and a commendation with its attachment. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1800dp")
public class SelfInspectionTest {

    @Before
    public void setUp() {
        StandIn.reset();
        StandIn.login("13800000001", "123456");
    }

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
        StandIn.waitFor("the yearly records", () -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
        shadowOf(rows).performItemClick(1);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals("1", next.getStringExtra("selfCheckId"));

        SelfinspectionActivity form = openRecord(next.getStringExtra("selfCheckId"));
        assertEquals("2020年", ((TextView) form.findViewById(R.id.ac_selfIns_tv_year)).getText().toString());
        ((EditText) form.findViewById(R.id.ac_selfIns_et_mobile)).setText("13800000009");
        Ui.tap(form.findViewById(R.id.ac_selfIns_tv_edit));
        StandIn.waitFor("the update", () -> "自检信息修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("13800000009", StandIn.store("pracSelfChecks").getJSONObject(0).getString("mobile"));
    }

    @Test
    public void emptyNameIsRefused() {
        SelfinspectionActivity form = openRecord("1");
        ((EditText) form.findViewById(R.id.ac_selfIns_et_name)).setText("  ");
        Ui.tap(form.findViewById(R.id.ac_selfIns_tv_edit));
        assertEquals("请填写人员姓名", ShadowToast.getTextOfLatestToast());
        assertEquals("王建国", StandIn.store("pracSelfChecks").getJSONObject(0).getString("pracName"));
    }

    /** The file picker's answer: one row whose _data column is the picked file's path. */
    public static class PickedFiles extends ContentProvider {
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data"});
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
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

    @Test
    public void newCommendationGetsItsAttachmentThroughOss() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelfinspectionCommendActivity.class)
                .putExtra("selfCheckId", "1").putExtra("commendId", "");
        final SelfinspectionCommendActivity form = Robolectric.buildActivity(SelfinspectionCommendActivity.class, intent).setup().get();
        ((EditText) form.findViewById(R.id.ac_selfIns_et_commTitle)).setText("优秀驾驶员");
        ((EditText) form.findViewById(R.id.ac_selfIns_et_commFileNum)).setText("宁交〔2021〕3号");
        ((EditText) form.findViewById(R.id.ac_selfIns_et_commOrg)).setText("南京市交通运输局");
        ((EditText) form.findViewById(R.id.ac_selfIns_et_commContent)).setText("全年安全无事故");
        Ui.tap(form.findViewById(R.id.ac_selfIns_tv_commDate));
        Ui.clickInDialog("确定");
        Ui.tap(form.findViewById(R.id.ac_selfIns_tv_commUploadFile1));
        StandIn.waitFor("the new commendation's id", () -> !"".equals(ReflectionHelpers.getField(form, "commendId")));
        String commendId = ReflectionHelpers.getField(form, "commendId");
        JSONObject saved = StandIn.store("pracSelfCheckCommends").getJSONObject(1);
        assertEquals(commendId, saved.getString("commendId"));
        assertEquals("优秀驾驶员", saved.getString("commendTitle"));

        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "commend.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, 4});
        }
        PickedFiles.path = photo.getAbsolutePath();
        Robolectric.buildContentProvider(PickedFiles.class).create("test.picked");
        ShadowActivity shadow = shadowOf(form);
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://test.picked/1")));

        StandIn.waitFor("the attachment", () -> "删除附件".equals(((TextView) form.findViewById(R.id.ac_selfIns_tv_commUploadFile1)).getText().toString()));
        JSONArray attachs = StandIn.store("attachs");
        JSONObject attach = attachs.getJSONObject(attachs.size() - 1);
        assertEquals(commendId, attach.getString("relId"));
        assertEquals("jpg", attach.getString("fileType"));
        JSONArray objects = StandIn.store("ossObjects");
        assertTrue(attach.getString("data").endsWith(objects.getJSONObject(objects.size() - 1).getString("key")));
    }
}
