// Stand-in for Umeng share's SHARE_MEDIA: the share and sign-in platforms the app names.
package com.umeng.socialize.bean;

/**
 * The library lists more.
 */
public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    QZONE,
    SINA,
    DINGTALK
}
