package com.raltetix.qcmedia.ui;

import config.UrlConfig;

public class IntentKeys {

    /**
     * Built once from UrlConfig.baseUrl when this class loads. A later change to baseUrl does not
     * update it.
     */
    public static String hittingRulesUrl = UrlConfig.baseUrl + "hao/H5/html/hittingRules.html";
    /**
     * The keys are not final. Sender and receiver must read the same value, so any reassignment
     * has to come before both.
     */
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



}
