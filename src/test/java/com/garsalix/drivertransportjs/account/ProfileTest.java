/*
 * Each test opens one editor with open, changes the field and saves with save, which waits for the
 * screen to close and then reads the users record of the logged-in user; refusals are checked by
 * toast and by the record keeping its old value.
 */
package com.garsalix.drivertransportjs.account;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.SubActivity.BirthDayActivity;
import com.garsalix.drivertransportjs.SubActivity.DlNoActivity;
import com.garsalix.drivertransportjs.SubActivity.IDActivity;
import com.garsalix.drivertransportjs.SubActivity.PhoneActivity;
import com.garsalix.drivertransportjs.SubActivity.SexActivity;
import com.garsalix.drivertransportjs.SubActivity.bcNoActivity;
import com.garsalix.drivertransportjs.testsupport.Screens;
import com.garsalix.drivertransportjs.testsupport.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The one-field profile editors, opened with the extra the profile screen sends (the value on
 * record): each save goes to the server and the user record read back holds it.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    @Before
    public void setUp() {
        // Every test edits the record of user 100002 from reset data.
        StandIn.reset();
        StandIn.login("13800000002", "123456");
    }

    /**
     * Builds and sets up the screen with one string extra, as the profile screen passes the
     * current value.
     */
    private static <T extends Activity> T open(Class<T> screen, String extra, String value) {
        return Robolectric.buildActivity(screen, new Intent().putExtra(extra, value)).setup().get();
    }

    /** Saves with tv_imput and waits for the screen to close on the server's answer. */
    private static String save(Activity a, String field) {
        Screens.click(a, R.id.tv_imput);
        StandIn.waitFor("the save", a::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // Returns the named field of the record as stored after the save.
        return Screens.record("users", "userId", "100002").getString(field);
    }

    @Test
    public void idNumberIsSaved() {
        // The old value goes in as the extra; the new one is typed over it.
        IDActivity a = open(IDActivity.class, "id", "320102198506150012");
        ((EditText) a.findViewById(R.id.ed_id)).setText("110101199003070018");
        assertEquals("110101199003070018", save(a, "idcNo"));
    }

    @Test
    public void malformedIdNumberIsRefused() {
        IDActivity a = open(IDActivity.class, "id", "");
        ((EditText) a.findViewById(R.id.ed_id)).setText("11010119900307");
        // An ID of only 14 characters is refused at the click, with no wait.
        Screens.click(a, R.id.tv_imput);
        assertEquals("身份证无效", ShadowToast.getTextOfLatestToast());
        // The record keeps the number it held before, the same one idNumberIsSaved starts from.
        assertEquals("320102198506150012", Screens.record("users", "userId", "100002").getString("idcNo"));
    }

    @Test
    public void sexIsSaved() {
        SexActivity a = open(SexActivity.class, "sex", "M");
        // Opened with M, a click on img_id1 switches the choice to F.
        Screens.click(a, R.id.img_id1);
        assertEquals("F", save(a, "sex"));
    }

    @Test
    public void birthDateIsPickedAndSaved() {
        BirthDayActivity a = open(BirthDayActivity.class, "birthdate", "");
        Screens.click(a, R.id.tv_id1);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 4 is May and the label shows 05.
        picker.updateDate(1990, 4, 20);
        Screens.click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        // The label is in yyyy-MM-dd form and the same text is stored.
        assertEquals("1990-05-20", ((TextView) a.findViewById(R.id.tv_id1)).getText().toString());
        assertEquals("1990-05-20", save(a, "birthday"));
    }

    @Test
    public void drivingLicenceNumberIsSaved() {
        DlNoActivity a = open(DlNoActivity.class, "dlno", "");
        ((EditText) a.findViewById(R.id.ed_id)).setText("11010119900307001X");
        // A licence number ending in X is stored as typed.
        assertEquals("11010119900307001X", save(a, "dlNo"));
    }

    @Test
    public void operatingLicenceNumberIsSaved() {
        bcNoActivity a = open(bcNoActivity.class, "bcNo", "苏交运管许可宁字320100001号");
        // The extra prefills ed_id with the value on record.
        assertEquals("苏交运管许可宁字320100001号", ((TextView) a.findViewById(R.id.ed_id)).getText().toString());
        ((EditText) a.findViewById(R.id.ed_id)).setText("苏交运管许可宁字320100002号");
        assertEquals("苏交运管许可宁字320100002号", save(a, "bcNo"));
    }

    @Test
    public void phonePageClosesOnBack() {
        PhoneActivity a = Robolectric.buildActivity(PhoneActivity.class, new Intent()).setup().get();
        // Back on the phone screen finishes it; this screen takes no extra.
        Screens.click(a, R.id.img_back);
        assertEquals(true, a.isFinishing());
    }
}
