// Stand-in for SandriosCamera (com.sandrios.sandriosCamera), written for this project.
package com.sandrios.sandriosCamera.internal.manager;

/** What the camera took: the path of the file. */
public class CameraOutputModel {

    private final String path;

    public CameraOutputModel(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
