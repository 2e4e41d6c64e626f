/*
 * Builder collects texts and listeners, then create() makes the dialog: inflate() fills a layout
 * from those fields, and setContent() installs it on a transparent window. Subclass builders such
 * as TakePhotoDialog's reuse inflate, setButton and setContent with their own layout, so these
 * protected helpers and the context field are the points to extend. inflate must run before
 * setContent, because the window feature has to be requested before content is set.
 */
package com.garsalix.drivertransportjs.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.garsalix.drivertransportjs.R;

/**
 * The app's notice dialog (提示): a title, a message and up to two buttons, built with Builder.
 * A button shows only when it was set; its listener gets the dialog and closes it itself. A button
 * set without a listener just closes the dialog.
 */
public class TiShiDialog extends Dialog {

    public TiShiDialog(Context context) {
        super(context);
    }

    public static class Builder {
        /**
         * Protected so subclass builders can construct their own dialog type with it.
         */
        protected Context context;
        private String title;
        private String message;
        private String positiveButtonText;
        private String negativeButtonText;
        private DialogInterface.OnClickListener positiveButtonClickListener;
        private DialogInterface.OnClickListener negativeButtonClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String positiveButtonText, DialogInterface.OnClickListener listener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String negativeButtonText, DialogInterface.OnClickListener listener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeButtonClickListener = listener;
            return this;
        }

        /**
         * Each call builds a new dialog from the current fields, so one builder can produce
         * several dialogs.
         */
        public TiShiDialog create() {
            TiShiDialog dialog = new TiShiDialog(context);
            View layout = inflate(dialog, R.layout.diolog_learn_layout);
            setContent(dialog, layout);
            return dialog;
        }

        /**
         * The dialog's layout with the title (when set), message and the two buttons filled in.
         */
        protected View inflate(Dialog dialog, int layoutId) {
            // Must come before setContentView in setContent, because Android rejects window
            // features requested after content is added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            View layout = View.inflate(context, layoutId, null);
            TextView titleTv = (TextView) layout.findViewById(R.id.title);
            // Without a title, the title view keeps whatever visibility the layout gives it.
            if (title != null) {
                titleTv.setVisibility(View.VISIBLE);
                titleTv.setText(title);
            }
            ((TextView) layout.findViewById(R.id.message)).setText(message);
            // Each button passes its own DialogInterface constant as which, so one listener can
            // tell the buttons apart.
            setButton(dialog, (TextView) layout.findViewById(R.id.positiveButton), positiveButtonText,
                    positiveButtonClickListener, DialogInterface.BUTTON_POSITIVE);
            setButton(dialog, (TextView) layout.findViewById(R.id.negativeButton), negativeButtonText,
                    negativeButtonClickListener, DialogInterface.BUTTON_NEGATIVE);
            return layout;
        }

        protected void setContent(Dialog dialog, View layout) {
            dialog.setContentView(layout);
            // A transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        /**
         * Shows the button with its text and listener, or hides it when no text was set.
         */
        protected void setButton(final Dialog dialog, TextView button, String text,
                                 final DialogInterface.OnClickListener listener, final int which) {
            // Only null hides the button; GONE also frees its space. An empty string still shows
            // an empty button.
            if (text == null) {
                button.setVisibility(View.GONE);
                return;
            }
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a listener set, closing is left to that listener; the dialog stays open
                    // if the listener does not dismiss it.
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
        }
    }
}
