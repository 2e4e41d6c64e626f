// Stand-in for SandriosCamera (com.sandrios.sandriosCamera), written for this project.
// The camera is a device: like an emulator's virtual camera, launchCamera takes a blank grey
// frame (a JPEG in the app's cache folder) and hands its path to the CameraCallback.
// The settings have nothing to act on.
package com.sandrios.sandriosCamera.internal;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import com.sandrios.sandriosCamera.internal.manager.CameraOutputModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class SandriosCamera {

    /** Receives the photo (or video) that was taken. */
    public interface CameraCallback {
        void onComplete(CameraOutputModel outputModel);
    }

    private final Activity activity;

    private SandriosCamera(Activity activity) {
        this.activity = activity;
    }

    public static SandriosCamera with(Activity activity) {
        return new SandriosCamera(activity);
    }

    /** Whether the gallery picker shows beside the camera. */
    public SandriosCamera setShowPicker(boolean showPicker) {
        return this;
    }

    public SandriosCamera setShowPickerType(int type) {
        return this;
    }

    /** Largest video, in MB. */
    public SandriosCamera setVideoFileSize(int size) {
        return this;
    }

    /** Photo, video or both. */
    public SandriosCamera setMediaAction(int mediaAction) {
        return this;
    }

    public SandriosCamera enableImageCropping(boolean enable) {
        return this;
    }

    /** Takes a blank frame and hands it to the callback on the main thread. */
    public void launchCamera(final CameraCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                File file = new File(activity.getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
                Bitmap frame = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
                frame.eraseColor(Color.GRAY);
                try (FileOutputStream out = new FileOutputStream(file)) {
                    frame.compress(Bitmap.CompressFormat.JPEG, 80, out);
                } catch (IOException e) {
                    activity.setResult(Activity.RESULT_CANCELED);
                    activity.finish();
                    return;
                }
                callback.onComplete(new CameraOutputModel(file.getPath()));
            }
        });
    }
}
