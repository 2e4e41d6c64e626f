package com.garsalix.drivertransportjs.company;

import static org.junit.Assert.fail;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garsalix.drivertransportjs.testsupport.Screens;

import org.robolectric.shadows.ShadowDialog;

/** Finds views by their text, as a user sees them, and hosts the part's pages, for the part's tests. */
final class Ui {
    private Ui() {
    }

    /** The page as its screen (RecruitActivity, PersonnelManagementActivity) shows it, with the company's orgId. */
    static View page(Fragment fragment) {
        Bundle args = new Bundle();
        args.putString("orgId", "200001");
        return Screens.host(fragment, args).getView();
    }

    /** The first shown view under root whose text is text, or null. */
    static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static void click(View root, String text) {
        View view = withText(root, text);
        if (view == null) fail("no view shows " + text);
        Screens.click(view);
    }

    /** Clicks the button text of the dialog shown last (a TiShiDialog, a picker...). */
    static void clickInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) fail("no dialog for " + text);
        click(dialog.getWindow().getDecorView(), text);
    }

    static boolean shows(View root, String text) {
        return withText(root, text) != null;
    }
}
