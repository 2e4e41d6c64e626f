// Stand-in for SandriosCamera (com.sandrios.sandriosCamera), written for this project.
// The camera is a device this project has no stand-in for: launchCamera takes no photo. It
// answers as the camera screen does when it is left without a photo: the launching activity
// returns RESULT_CANCELED to its caller and closes, and the CameraCallback is not called.
// The settings have nothing to act on.
package com.sandrios.sandriosCamera.internal;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.sandrios.sandriosCamera.internal.manager.CameraOutputModel;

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

    /** No photo can be taken: the launching activity closes with RESULT_CANCELED. */
    public void launchCamera(CameraCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                activity.setResult(Activity.RESULT_CANCELED);
                activity.finish();
            }
        });
    }
}
