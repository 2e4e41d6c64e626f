package com.garsalix.drivertransportjs.bean;

/**
 * One role of the home screen's role switch, by its shown name (e.g. "我是从业人员").
 */
public class RoleNameBean {
    private String name;

    public RoleNameBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
