/*
 * Turns a file path into a content URI through the app's FileProvider and starts a view activity
 * for it. The MIME type comes from the file's extension.
 */
package com.garsalix.drivertransportjs.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import java.io.File;

public class OpenFileUtil {

    /**
     * Opens a downloaded file in an app that shows its type (by the file's extension).
     */
    public static void openFiles(Context context, String filePath) {
        File file = new File(filePath);
        String name = file.getName();
        // For "Report.PDF" the extension is "pdf"; a name without a dot gives "", which maps to no
        // type.
        String ext = name.lastIndexOf('.') >= 0 ? name.substring(name.lastIndexOf('.') + 1).toLowerCase() : "";
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        // An unknown extension falls back to the wildcard type, so any viewer may be offered.
        if (type == null) {
            type = "*/*";
        }
        Uri uri = FileProvider.getUriForFile(context, "com.garsalix.drivertransportjs.fileProvider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, type);
        // The read grant lets the other app open the content URI. NEW_TASK is required when
        // context is not an Activity.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "手机里没有能打开此文件的应用", Toast.LENGTH_SHORT).show();
        }
    }
}
