// Stand-in for the Toasty library (es.dmoral.toasty.Toasty), written for this project.
package es.dmoral.toasty;

import android.content.Context;
import android.widget.Toast;

/** Styled toasts; this stand-in shows a plain Toast with the text. */
public class Toasty {
    public static Toast success(Context context, CharSequence message, int duration, boolean withIcon) {
        return Toast.makeText(context, message, duration);
    }
}
