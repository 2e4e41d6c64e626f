package com.garsalix.drivertransportjs.utils;

import android.hardware.Camera;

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
}
