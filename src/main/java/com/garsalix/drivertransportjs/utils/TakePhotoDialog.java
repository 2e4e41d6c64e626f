package com.garsalix.drivertransportjs.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.garsalix.drivertransportjs.R;

/**
 * The dialog that asks for a personal photo: a TiShiDialog with a third choice. Pick from the
 * phone (positive), take one (positive1) or skip (negative); each listener closes the dialog.
 */
public class TakePhotoDialog extends TiShiDialog {

    public TakePhotoDialog(Context context) {
        super(context);
    }

    public static class Builder extends TiShiDialog.Builder {
        private String positiveButton1Text;
        private DialogInterface.OnClickListener positiveButton1ClickListener;

        public Builder(Context context) {
            super(context);
        }

        public Builder setPositiveButton1(String text, DialogInterface.OnClickListener listener) {
            this.positiveButton1Text = text;
            this.positiveButton1ClickListener = listener;
            return this;
        }

        @Override
        public TakePhotoDialog create() {
            TakePhotoDialog dialog = new TakePhotoDialog(context);
            View layout = inflate(dialog, R.layout.takephoto_dialog_layout);
            setButton(dialog, (TextView) layout.findViewById(R.id.positiveButton1), positiveButton1Text,
                    positiveButton1ClickListener, DialogInterface.BUTTON_NEUTRAL);
            setContent(dialog, layout);
            return dialog;
        }
    }
}
