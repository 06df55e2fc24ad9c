/*
 * Shared string keys that screens put on and read from Intents, plus link scheme strings and the
 * rules page URL. Many constants hold the same string, so a value stored under one can be read
 * under another; for example, EXTRA_ID, KEY_ARTICLE_ID and ARTICLE_ID all equal articleIdKey.
 */
package com.raltetix.qcmedia.ui;

import com.raltetix.request.net.AppConfig;

public class IntentKeys {

    /**
     * Built once at class load from the base URL in effect at that moment; a later base URL change
     * does not reach this field.
     */
    public static String hittingRulesUrl = AppConfig.INSTANCE.getBaseUrl() + "hao/H5/html/hittingRules.html";
    public static String articleIdKey = "INTENT_KEY_ARTICLE_ID";
    public static String columnIdKey = "INTENT_KEY_COLUMN_ID";
    public static String haoIdKey = "INTENT_KEY_HAO_ID";
    public static String departmentIdKey = "INTENT_KEY_DEPARTMENT_ID";
    public static String appliesIdKey = "INTENT_KEY_APPLIES_ID";
    public static String isContainClassifyKey = "INTENT_KEY_IS_CONTAIN_CLASSIFY";

    public static String showSourceKey = "INTENT_KEY_SHOW_SOURCE";
    public static String webUrlKey = "INTENT_KEY_WEB_URL";
    public static String showTitleKey = "INTENT_KEY_SHOW_TITLE";
    public static String titleKey = "INTENT_KEY_TITLE";
    public static String memberIdKey = "INTENT_MEMBER_ID";

    public static String linkScheme = "Aheading://Page/Link";
    public static String templateScheme = "Aheading://Page/Template.SingleColumn";
    public static String wxappletScheme = "Aheading://Wxapplet";

    /**
     * The names the screens use for the same extras: each holds the value of the key above that
     * it stands for, so sender and receiver agree whichever name each uses.
     */
    public static final String EXTRA_ID = "INTENT_KEY_ARTICLE_ID";
    public static final String EXTRA_COLUMN_ID = "INTENT_KEY_COLUMN_ID";
    public static final String EXTRA_HAO_ID = "INTENT_KEY_HAO_ID";
    public static final String EXTRA_CONTAINS_CLASSIFY = "INTENT_KEY_IS_CONTAIN_CLASSIFY";
    /**
     * EXTRA_LINK and EXTRA_LINK_FLAG have their own strings, different from webUrlKey and
     * showTitleKey, so a value put under one of these pairs is not found under the other.
     */
    public static final String EXTRA_LINK = "INTENT_PAGE_URL";
    public static final String EXTRA_LINK_FLAG = "INTENT_SHOW_TITLE";
    /**
     * "INTENT_KEY_ID" differs from "INTENT_KEY_ARTICLE_ID", so KEY_ID does not share a value with
     * EXTRA_ID.
     */
    public static final String KEY_ID = "INTENT_KEY_ID";
    public static final String KEY_ARTICLE_ID = "INTENT_KEY_ARTICLE_ID";
    public static final String KEY_COLUMN_ID = "INTENT_KEY_COLUMN_ID";
    public static final String KEY_HAO_ID = "INTENT_KEY_HAO_ID";
    /**
     * KEY_ZHUANTI_FLAG and KEY_IS_TYPE_105 share the classify key, unlike SUBJECT_ID, which has
     * its own string.
     */
    public static final String KEY_ZHUANTI_FLAG = "INTENT_KEY_IS_CONTAIN_CLASSIFY";
    public static final String KEY_IS_TYPE_105 = "INTENT_KEY_IS_CONTAIN_CLASSIFY";
    public static final String ARTICLE_ID = "INTENT_KEY_ARTICLE_ID";
    public static final String COLUMN_ID = "INTENT_KEY_COLUMN_ID";
    public static final String HAO_ID = "INTENT_KEY_HAO_ID";
    public static final String CONTAIN_CLASSIFY = "INTENT_KEY_IS_CONTAIN_CLASSIFY";
    public static final String SUBJECT_ID = "INTENT_KEY_ZHUANTI_ID";
    public static final String SHARE_TYPE = "INTENT_KEY_SHARE_TYPE";
    public static final String SHARE_ID = "INTENT_KEY_SHARE_ID";
    public static final String CATEGORY_ID = "INTENT_KEY_COLUMN_ID";
    public static final String NEWS_LIST_FLAG = "INTENT_KEY_NEWS_LIST_FLAG";
    public static final String ADAPTER_MODE = "INTENT_KEY_NEWS_LIST_FLAG";
    /**
     * Same string as memberIdKey.
     */
    public static final String MICRO_VIDEO_COLUMN_ID = "INTENT_MEMBER_ID";
    /**
     * INTENT_ID, ORGANIZATION_ID and LIST_TYPE are one key, so a single Intent can carry only one
     * of these values.
     */
    public static final String INTENT_ID = "INTENT_ID";
    public static final String ORGANIZATION_ID = "INTENT_ID";
    public static final String LIST_TYPE = "INTENT_ID";



}
