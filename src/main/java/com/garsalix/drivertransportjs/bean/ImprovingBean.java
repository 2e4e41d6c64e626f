package com.garsalix.drivertransportjs.bean;

/**
 * One choice of the education picker on the profile-completion screen.
 */
public class ImprovingBean {
    private String education;

    public ImprovingBean(String education) {
        this.education = education;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }
}
