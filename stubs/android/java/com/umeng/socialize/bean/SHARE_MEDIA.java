package com.umeng.socialize.bean;

/**
 * Stand-in for Umeng's SHARE_MEDIA: the platform of a share or sign-in.
 */
public enum SHARE_MEDIA {
    WEIXIN
}
