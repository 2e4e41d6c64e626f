package com.garsalix.drivertransportjs.bean;

/**
 * One choice of the question-type picker of the practice bank.
 */
public class ExerciseTypeBean {
    private String typename;

    public ExerciseTypeBean(String typename) {
        this.typename = typename;
    }

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }
}
