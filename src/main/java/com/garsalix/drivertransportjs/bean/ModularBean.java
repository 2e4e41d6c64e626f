/*
 * The name is set once in the constructor and, with no setter, cannot change afterwards.
 */
package com.garsalix.drivertransportjs.bean;

/**
 * 统计模块名称
 */
public class ModularBean {
    private String name;

    public ModularBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
