package com.bririvex.yshSalesman.core.bean;

import android.text.TextUtils;

import net.sourceforge.pinyin4j.PinyinHelper;

import java.io.Serializable;

/**
 * A company user in the member lists: id, name and head image. The sort letter is the upper-case
 * pinyin initial of the name's first character.
 */
public class UserBean implements Serializable {

    private int userId;
    private String userName;
    private String imageUrl;

    public UserBean(int userId, String userName, String imageUrl) {
        this.userId = userId;
        this.userName = userName;
        this.imageUrl = imageUrl;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getSortLetters() {
        if (TextUtils.isEmpty(userName)) {
            return "#";
        }
        String first = TextUtils.substring(userName, 0, 1);
        String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(first.charAt(0));
        return (pinyin == null ? first : pinyin[0].substring(0, 1)).toUpperCase();
    }
}
