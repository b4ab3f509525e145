/*
 * Mutable, serializable contact entry whose identity is its linkmanId alone: equality and hashing
 * use only that id. The display name falls back to a placeholder when missing, and the sort letter
 * is recomputed from that display name through pinyin on each call. Checked state follows
 * Checkable but is tied to the logged-in user from SystemConstants: the entry whose linkmanId
 * equals that user's id always reads as checked. A second flag, isEnChecked, is stored and
 * returned with no such rule.
 */
package com.bririvex.yshSalesman.core.bean;

import android.text.TextUtils;
import android.widget.Checkable;

import com.bririvex.yshSalesman.core.constant.SystemConstants;

import net.sourceforge.pinyin4j.PinyinHelper;

import java.io.Serializable;

public class MyFriendsBean implements Serializable,Checkable{

    /**
     * Sets only id, name and image; the other fields keep their defaults, 0 or null, until their
     * setters run.
     */
    public MyFriendsBean(int linkmanId, String linkmanName, String linkmanImg) {
        this.linkmanId = linkmanId;
        this.linkmanName = linkmanName;
        this.linkmanImg = linkmanImg;
    }
    @Override
    public boolean equals(Object obj) {
        // The argument is cast directly, so it must be a MyFriendsBean; two beans with the same
        // linkmanId are equal even when names or other fields differ.
        MyFriendsBean myFriendsBean = (MyFriendsBean) obj;
        return myFriendsBean.getLinkmanId() == linkmanId;
    }

    @Override
    public int hashCode() {
        // Matches equals by hashing on linkmanId alone, so in a HashSet or HashMap, entries with
        // the same id collapse into one.
        return linkmanId;
    }

    private String alias;
    private String createDate;
    private int lId;
    private String lastOperaDate;
    private int linkmanId;
    private String linkmanName;
    private String linkmanImg;
    private int type;
    private int userId;
    private String userName;
    public String getAlias() {
        return alias;
    }
    public String getCreateDate() {
        return createDate;
    }
    public int getLId() {
        return lId;
    }
    public String getLastOperaDate() {
        return lastOperaDate;
    }
    public int getLinkmanId() {
        return linkmanId;
    }
    public String getLinkmanImg() {
        return linkmanImg;
    }
    public String getLinkmanName() {
        if(TextUtils.isEmpty(linkmanName)){
            return "未知名称";
        }
        return linkmanName;
    }
    public int getType() {
        return type;
    }
    public int getUserId() {
        return userId;
    }
    public String getUserName() {
        return userName;
    }
    public void setAlias(String alias) {
        this.alias = alias;
    }
    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
    public void setLId(int lId) {
        this.lId = lId;
    }
    public void setLastOperaDate(String lastOperaDate) {
        this.lastOperaDate = lastOperaDate;
    }
    public void setLinkmanId(int linkmanId) {
        this.linkmanId = linkmanId;
    }
    public void setLinkmanImg(String linkmanImg) {
        this.linkmanImg = linkmanImg;
    }
    public void setLinkmanName(String linkmanName) {
        this.linkmanName = linkmanName;
    }
    public void setType(int type) {
        this.type = type;
    }
    public void setUserId(int userId) {
        this.userId = userId;
    }
    public void setUserName(String userName) {
        this.userName = userName;
    }

    //分组首字母
    private String sortLetters;

    /**
     * Computed on every call from the first character of getLinkmanName() (the placeholder when the
     * name is null or empty), never from the stored sortLetters. Its pinyin initial (the character itself when it has
     * no pinyin) is upper-cased.
     */
    public String getSortLetters() {
        String strings = TextUtils.substring(getLinkmanName(), 0, 1);
        // For a Chinese first character the first reading is used, e.g. 张 gives "zhang1", then
        // "z", then "Z". A Latin "a" has no reading, so the array is null and the result is "A".
        String[] spellings = PinyinHelper.toHanyuPinyinStringArray(strings.charAt(0));
        String pinyin = spellings == null ? strings : spellings[0].substring(0, 1);
        return pinyin.toUpperCase();
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    private boolean isChecked;
    private boolean isEnChecked;

    @Override
    public void setChecked(boolean checked) {
        // The current user's own entry is forced to true whatever the argument is. Any other
        // entry, or any entry when no user info is available, stores the argument as given.
        UserInfo userInfo = SystemConstants.getUserInfo();
        if (userInfo!=null){
            if (userInfo.getUserId() == getLinkmanId()){
                this.isChecked = true;
            }else {
                this.isChecked = checked;
            }
        }else {
            this.isChecked = checked;
        }

    }

    /**
     * Separate from isChecked; the current-user rule never touches this flag.
     */
    public boolean isEnChecked() {
        return isEnChecked;
    }

    public void setEnChecked(boolean enChecked) {
        isEnChecked = enChecked;
    }

    @Override
    public boolean isChecked() {
        // Repeats the user check at read time, so the own entry reads as checked even if the field
        // was stored false before user info was set.
        UserInfo userInfo = SystemConstants.getUserInfo();
        if (userInfo!=null){
            if (userInfo.getUserId() == getLinkmanId()){
                return true;
            }else {
                return isChecked;
            }
        }else {
            return isChecked;
        }

    }

    @Override
    public void toggle() {

    }
}
