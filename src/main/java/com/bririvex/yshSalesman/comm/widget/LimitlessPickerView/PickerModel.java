package com.bririvex.yshSalesman.comm.widget.LimitlessPickerView;

import java.io.Serializable;

/**
 * One entry of the picker tree: its id, the text shown and the id of its parent. The entries
 * whose pId is a picked entry's id make up the next page. Serializable, since pages receive
 * their entries in a Bundle.
 */
public class PickerModel implements Serializable {
    private int id;
    private String content;
    private int pId;

    public PickerModel(int id, String content, int pId) {
        this.id = id;
        this.content = content;
        this.pId = pId;
    }

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public int getpId() {
        return pId;
    }
}
