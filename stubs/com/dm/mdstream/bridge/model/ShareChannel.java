/*
 * Stand-in for the MdStream feed SDK (com.dm.*), of which the project holds only some sources: 
 * the share channels a stream page may offer.
 */
package com.dm.mdstream.bridge.model;

public enum ShareChannel {
    WECHAT, WECHAT_MOMENTS, QQ, QZONE, SINA_WEIBO
}
