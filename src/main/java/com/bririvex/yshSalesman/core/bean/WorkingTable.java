package com.bririvex.yshSalesman.core.bean;

/**
 * An entry of the work table: title and icon.
 */
public class WorkingTable {

    private String title;
    private int imageResource;

    public WorkingTable(String title, int imageResource) {
        this.title = title;
        this.imageResource = imageResource;
    }

    public String getTitle() {
        return title;
    }

    public int getImageResource() {
        return imageResource;
    }
}
