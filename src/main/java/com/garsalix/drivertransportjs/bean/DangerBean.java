/*
 * Pairs a hazard level with its display name and a checked flag; checked starts false and changes
 * only through setChecked.
 */
package com.garsalix.drivertransportjs.bean;

/**
 * A hazard level the user can pick; checked marks the one picked.
 */
public class DangerBean {
    /**
     * Nothing in the class keeps only one entry checked, so a picker clears the other entries
     * itself.
     */
    private boolean checked;
    private String loopholeLevel;
    private String loopholeLevelname;

    /**
     * With this constructor loopholeLevel stays null and only the name is set; the two-argument
     * form also sets the level.
     */
    public DangerBean(String loopholeLevelname) {
        this.loopholeLevelname = loopholeLevelname;
    }

    public DangerBean(String loopholeLevel, String loopholeLevelname) {
        this.loopholeLevel = loopholeLevel;
        this.loopholeLevelname = loopholeLevelname;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getLoopholeLevel() {
        return loopholeLevel;
    }

    public void setLoopholeLevel(String loopholeLevel) {
        this.loopholeLevel = loopholeLevel;
    }

    public String getLoopholeLevelname() {
        return loopholeLevelname;
    }

    public void setLoopholeLevelname(String loopholeLevelname) {
        this.loopholeLevelname = loopholeLevelname;
    }
}
