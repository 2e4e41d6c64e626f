package com.garsalix.drivertransportjs.updata.library.entity;

/**
 * One offered update: where the APK is, its version name, what is new, the dialog layout, whether
 * it downloads without asking (silent) and whether it is forced (forceUpdate not 0), and the page
 * to download it in a browser when the APK can't be fetched.
 */
public class AppUpdate {
    private String newVersionUrl;
    private String newVersionCode;
    private String updateInfo;
    private int updateResourceId;
    private boolean isSilentMode;
    private int forceUpdate;
    private String downBrowserUrl;

    public String getNewVersionUrl() {
        return newVersionUrl;
    }

    public String getNewVersionCode() {
        return newVersionCode;
    }

    public String getUpdateInfo() {
        return updateInfo;
    }

    public int getUpdateResourceId() {
        return updateResourceId;
    }

    public boolean isSilentMode() {
        return isSilentMode;
    }

    public int getForceUpdate() {
        return forceUpdate;
    }

    public String getDownBrowserUrl() {
        return downBrowserUrl;
    }

    public static class Builder {
        private final AppUpdate update = new AppUpdate();

        public Builder newVersionUrl(String newVersionUrl) {
            update.newVersionUrl = newVersionUrl;
            return this;
        }

        public Builder newVersionCode(String newVersionCode) {
            update.newVersionCode = newVersionCode;
            return this;
        }

        public Builder updateInfo(String updateInfo) {
            update.updateInfo = updateInfo;
            return this;
        }

        public Builder updateResourceId(int updateResourceId) {
            update.updateResourceId = updateResourceId;
            return this;
        }

        public Builder isSilentMode(boolean isSilentMode) {
            update.isSilentMode = isSilentMode;
            return this;
        }

        public Builder forceUpdate(int forceUpdate) {
            update.forceUpdate = forceUpdate;
            return this;
        }

        public Builder downBrowserUrl(String downBrowserUrl) {
            update.downBrowserUrl = downBrowserUrl;
            return this;
        }

        public AppUpdate build() {
            return update;
        }
    }
}
