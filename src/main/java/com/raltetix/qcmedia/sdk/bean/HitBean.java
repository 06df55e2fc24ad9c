package com.raltetix.qcmedia.sdk.bean;

/**
 * 公众号点击结果
 */
public class HitBean {
}
