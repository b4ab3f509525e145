package com.bririvex.yshSalesman.core.activity.workTable.bean;

import java.io.Serializable;

/**
 * 员工培训 article: a row of /user/explainList, and the whole article (with its content) for the
 * detail page. An article with a videoURL is a video played outside the app.
 */
public class InformationData implements Serializable {
    private int infoId;
    private String infoTitle;
    private String infoImg;
    private long updateTime;
    private String infoContent;//文章内容（HTML）
    public String videoURL;

    public int getInfoId() {
        return infoId;
    }

    public String getInfoTitle() {
        return infoTitle;
    }

    public String getInfoImg() {
        return infoImg;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getInfoContent() {
        return infoContent;
    }
}
