package com.garsalix.drivertransportjs.utils;

import android.hardware.Camera;
import android.util.Log;

/**
 * Whether the camera can be opened now: it is opened and released at once. A refused permission
 * or a camera held by another app makes open() fail or return null.
 */
public class CameraCanUseUtils {

    public static boolean isCameraCanUse() {
        Camera camera = null;
        try {
            camera = Camera.open();
            if (camera == null) {
                return false;
            }
            camera.setParameters(camera.getParameters());
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            if (camera != null) {
                camera.release();
            }
        }
    }

    /** Opens the given camera, or gives null when it is in use or does not exist. */
    public static Camera open(int cameraId) {
        try {
            return Camera.open(cameraId);
        } catch (Exception e) {
            Log.e("CameraCanUseUtils", "Camera is not available (in use or does not exist)");
            return null;
        }
    }
}
