package com.garsalix.drivertransportjs.chart;

/**
 * One slice of NewPieChart: its name, its value (the slice's share is value / sum of values) and
 * its colour.
 */
public class PieDataEntity {
    private String name;
    private float value;
    private int color;

    public PieDataEntity(String name, float value, int color) {
        this.name = name;
        this.value = value;
        this.color = color;
    }

    public String getName() {
        return name;
    }

    public float getValue() {
        return value;
    }

    public int getColor() {
        return color;
    }
}
