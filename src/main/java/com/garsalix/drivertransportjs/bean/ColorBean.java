package com.garsalix.drivertransportjs.bean;

/**
 * A plate colour shown in the colour spinner.
 */
public class ColorBean {

    private String colorer;

    public ColorBean(String colorer) {
        this.colorer = colorer;
    }

    public String getColorer() {
        return colorer;
    }

    public void setColorer(String colorer) {
        this.colorer = colorer;
    }
}
