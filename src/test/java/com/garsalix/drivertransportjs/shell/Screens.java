package com.garsalix.drivertransportjs.shell;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garsalix.drivertransportjs.testsupport.StandIn;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Test helper: the shown texts of a screen, clicks by id, the latest dialog, and screen records. */
final class Screens {
    private Screens() {
    }

    /** The text of every shown TextView under {@code root}, in layout order, one a line. */
    static String texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return String.join("\n", out);
    }

    /** Shown and on the screen; in a FrameLayout, a child with a background that fills it hides the ones below. */
    private static void collect(View v, List<String> out) {
        if (!v.isShown() || !v.getGlobalVisibleRect(new Rect())) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) out.add(t.toString().trim());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            int first = 0;
            for (int i = g.getChildCount() - 1; v instanceof FrameLayout && i > 0; i--) {
                View c = g.getChildAt(i);
                if (c.isShown() && c.getBackground() != null && c.getWidth() == g.getWidth() && c.getHeight() == g.getHeight()) {
                    first = i;
                    break;
                }
            }
            for (int i = first; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    static String texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The latest dialog still showing, or null. */
    static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** The texts of every dialog still showing. */
    static String dialogTexts() {
        StringBuilder out = new StringBuilder();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) out.append(texts(d.getWindow().getDecorView())).append('\n');
        }
        return out.toString();
    }

    /** Writes target/start/{name}.txt (the shown texts) and {name}.png (the screen drawn). */
    static void record(String name, View root) {
        try {
            File dir = new File("target/start");
            dir.mkdirs();
            Files.write(new File(dir, name + ".txt").toPath(), (texts(root) + "\n").getBytes(StandardCharsets.UTF_8));
            int w = root.getWidth() > 0 ? root.getWidth() : 480;
            int h = root.getHeight() > 0 ? root.getHeight() : 800;
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            root.draw(canvas);
            try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } catch (IOException e) {
            throw new AssertionError("record " + name, e);
        }
    }

    private static final List<ActivityController<? extends Activity>> OPENED = new ArrayList<>();

    /** Creates, starts and resumes a screen; close() ends it with the test. */
    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        OPENED.add(controller);
        return controller.get();
    }

    /**
     * Ends the test's screens after settle(), so that none stays subscribed to the app's EventBus
     * (a process-wide object) for the tests that follow.
     */
    static void close() {
        try {
            settle();
            for (ActivityController<? extends Activity> controller : OPENED) {
                if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
            }
        } finally {
            OPENED.clear();
        }
    }

    /**
     * Lets the answers still under way reach the main looper before the test ends (the main screen
     * keeps asking the server for a while), so none lands in the next test: waits for the app's
     * requests, then idles until nothing has come for 0.4 s, 3 s at most.
     */
    static void settle() {
        StandIn.settle();
        long quiet = 0;
        for (int waited = 0; waited < 3000 && quiet < 400; waited += 25) {
            if (shadowOf(Looper.getMainLooper()).isIdle()) {
                quiet += 25;
            } else {
                shadowOf(Looper.getMainLooper()).idle();
                quiet = 0;
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
