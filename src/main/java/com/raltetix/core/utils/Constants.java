/*
 * Holds the application's shared constants and a few pieces of mutable global state. These are
 * request codes, flags and cached strings kept as plain static fields, string keys for intent
 * extras and cached values, custom-scheme page and plug-in URIs, two-segment route paths, and
 * three accessors that decrypt stored configuration values with AesCipher. The final primitive and
 * string fields are compile-time constants, so their values are copied into every class that uses
 * them, and changing one means recompiling those classes. The non-final fields have no locking
 * around them; any class may read or overwrite them from any thread.
 */
package com.raltetix.core.utils;

import com.raltetix.core.AppBuildConfig;
import app.config2.ConfigKeys;
import app.security.AesCipher;

public class Constants {
    public static final int REQUEST_CODE = 1001;
    public static final int REQUEST_CODE_SECONDARY = 862;
    /**
     * Not final, so it starts from AppBuildConfig.CONFIG_ID when the class is initialized and may
     * be reassigned at run time. Readers see the current value rather than an inlined copy.
     */
    public static int CURRENT_CONFIG_ID = AppBuildConfig.CONFIG_ID;
    /**
     * A final false constant: code guarded by if (DEBUG_MODE) is left out at compile time, and
     * flipping it takes effect only in classes recompiled afterwards.
     */
    public static final boolean DEBUG_MODE = false;
    /**
     * Process-wide flags, all false when the class loads; nothing in this class sets them, and
     * they return to false whenever the process starts again.
     */
    public static boolean isUpdating = false;
    public static boolean isInitialized = false;
    public static boolean isQuitting = false;

    /**
     * Mutable cached strings that start empty rather than null, so calls such as length() or
     * equals() on them do not throw before a value is stored.
     */
    public static String cachedUserId = "";
    public static String cachedCityName = "";
    public static String cachedAddress = "";
    public static String cachedLocation = "";
    public static String cachedMessage = "";

    public static final String DEFAULT_AREA_CODE = "120000";
    public static final String DEFAULT_CITY_NAME = "天津市";

    public static final String VIDEO_FULL_SCREEN_FLAG = "qianchen Aheading VideoCanFullScreen";

    /**
     * Keys for intent extras; a value put under one of these keys is read back only with the
     * identical string. INTENT_COLUMN_ID_KEY has the same text as IntentKeys.COLUMN_ID_KEY, so the
     * two address the same extra.
     */
    public static final String INTENT_ITEM_ID_KEY = "INTENT_ITEM_ID";
    public static final String INTENT_COLUMN_ID_KEY = "INTENT_COLUMN_ID";
    public static final String INTENT_DEPARTMENT_ID_KEY = "INTENT_DEPARTMENT_ID";
    public static final String INTENT_PUSH_DATA_KEY = "INTENT_PUSH_DATA";
    public static final String INTENT_IS_CITY_HOME_KEY = "INTENT_IS_CHENGSHI_HOME";
    public static final String INTENT_TYPE_KEY = "INTENT_TYPE";
    public static final String INTENT_PAGE_TITLE_KEY = "INTENT_PAGE_TITLE";
    public static final String INTENT_PAGE_ID_KEY = "INTENT_PAGE_ID";
    public static final String INTENT_PAGE_URL_KEY = "INTENT_PAGE_URL";
    public static final String INTENT_RESULT_DATA_KEY = "INTENT_RESULT_DATA";
    public static final String INTENT_SHOW_TITLE_KEY = "INTENT_SHOW_TITLE";
    public static final String INTENT_SHOW_BACK_ARROWS_KEY = "INTENT_SHOW_BACK_ARROWS";
    public static final String INTENT_FUNC_SETTING_KEY = "KEY_INTENT_FUNC_SETTING";

    /**
     * All eleven texts here and the four in CacheKeys are distinct and share the KEY_CACHE_
     * prefix.
     */
    public static final String CACHE_USER_INFO_KEY = "KEY_CACHE_USER_INFO";
    public static final String CACHE_USER_TOKEN_KEY = "KEY_CACHE_USER_TOKEN";
    public static final String CACHE_NAVIGATORS_KEY = "KEY_CACHE_NAVIGATORS";
    public static final String CACHE_SELECT_CITY_KEY = "KEY_CACHE_SELECT_CITY";
    public static final String CACHE_GLOBAL_CONFIG_KEY = "KEY_CACHE_GLOBAL_CONFIG";
    public static final String CACHE_TENEMENT_CONFIG_KEY = "KEY_CACHE_TENEMENT_CONFIG";
    public static final String CACHE_HOME_COLUMN_TIME_KEY = "KEY_CACHE_HOME_COLUMN_TIME";
    public static final String CACHE_HOME_COLUMNS_ID_KEY = "KEY_CACHE_HOME_COLUMNS_ID";
    public static final String CACHE_HOME_MORE_COLUMNS_ID_KEY = "KEY_CACHE_HOME_MORE_COLUMNS_ID";
    public static final String CACHE_LOCATION_COLUMNS_ID_KEY = "KEY_CACHE_LOCATION_COLUMNS_ID";
    public static final String CACHE_DETAIL_CONTENT_SIZE_KEY = "KEY_CACHE_DETAIL_CONTENT_SIZE";

    /**
     * Page URIs under the custom Aheading scheme with Page as host; the path names the page kind,
     * and Link/Civilization adds a further segment below Link.
     */
    public static final String PAGE_INDEX_URI = "Aheading://Page/Index";
    public static final String PAGE_CIRCLE_URI = "Aheading://Page/Circle";
    public static final String PAGE_LINK_URI = "Aheading://Page/Link";
    public static final String PAGE_ARTICLE_URI = "Aheading://Page/Article";
    public static final String PAGE_MINE_URI = "Aheading://Page/Mine";
    public static final String PAGE_TEMPLATE_DOUBLE_COLUMN_URI = "Aheading://Page/Template.DoubleColumn";
    public static final String PAGE_TEMPLATE_SINGLE_COLUMN_URI = "Aheading://Page/Template.SingleColumn";
    public static final String PAGE_TEMPLATE_SINGLE_COLUMN_CATEGORIES_URI = "Aheading://Page/Template.SingleColumnWithCategories";
    public static final String PAGE_TEMPLATE_SINGLE_COLUMN_PHOTOS_URI = "Aheading://Page/Template.SingleColumnWithPhotos";
    public static final String PAGE_TEMPLATE_MULTI_COLUMN_URI = "Aheading://Page/Template.MulitColumn";
    public static final String PAGE_TEMPLATE_CLASSIFY_URI = "Aheading://Page/Template.ClassifyFunc";
    public static final String PAGE_TEMPLATE_SHORT_VIDEO_URI = "Aheading://Page/Template.ShortVideo";
    public static final String PAGE_TEMPLATE_FLY_CARD_URI = "Aheading://Page/Template.FlyCard";
    public static final String PAGE_RADIO_URI = "Aheading://Page/Radio";
    public static final String PAGE_TELEVISION_URI = "Aheading://Page/Television";
    public static final String PAGE_RADIO_AND_TV_URI = "Aheading://Page/RadioAndTV";
    public static final String PAGE_SUBJECT_URI = "Aheading://Page/Subject";
    public static final String PAGE_SUBJECT_CATEGORY_URI = "Aheading://Page/SubjectWithCategory";
    public static final String PAGE_PLUG_IN_URI = "Aheading://Page/Plug-In";
    public static final String PAGE_LINK_CIVILIZATION_URI = "Aheading://Page/Link/Civilization";
    /**
     * Unlike its neighbours it has no Page or Plug-In host; CustomTvRadio is the host itself.
     */
    public static final String CUSTOM_TV_RADIO_URI = "Aheading://CustomTvRadio";

    public static final String PLUG_IN_MEDIA_URI = "Aheading://Plug-In/Media";
    public static final String PLUG_IN_LINK_URI = "Aheading://Plug-In/Link";
    public static final String PLUG_IN_TV_URI = "Aheading://Plug-In/TV";
    public static final String PLUG_IN_RADIO_URI = "Aheading://Plug-In/Radio";
    public static final String PLUG_IN_LEADER_STYLE_URI = "Aheading://Plug-In/LeaderStyle";
    public static final String PLUG_IN_PROVE_URI = "Aheading://Plug-In/Prove";
    public static final String PLUG_IN_CIRCLE_URI = "Aheading://Plug-In/Circle";
    public static final String PLUG_IN_QUESTION_URI = "Aheading://Plug-In/Question";
    public static final String PLUG_IN_PARTY_MEDIA_URI = "Aheading://Plug-In/PartyMedia";
    public static final String PLUG_IN_ADDRESS_MINE_URI = "Aheading://Plug-In/Address/Mine";
    public static final String PLUG_IN_WALLET_MINE_URI = "Aheading://Plug-In/Wallet/Mine";
    public static final String PLUG_IN_MICRO_VIDEO_MINE_URI = "Aheading://Plug-In/MicroVideo/Mine";
    public static final String PLUG_IN_MY_PROVE_URI = "Aheading://Plug-In/MyProve";
    public static final String PLUG_IN_MY_CIRCLE_CONCERNS_URI = "Aheading://Plug-In/MyCircleConcerns";
    public static final String PLUG_IN_MY_HAO_SUBSCRIBES_URI = "Aheading://Plug-In/MyHaoSubscribes";
    public static final String PLUG_IN_MEDIA_LIST_URI = "Aheading://Plug-In/Media/List";
    public static final String PLUG_IN_MICRO_VIDEO_URI = "Aheading://Plug-In/MicroVideo";

    /**
     * Each of these extends the text of PLUG_IN_QUESTION_URI by one segment, so a plain prefix
     * test against that text also matches all five.
     */
    public static final String PLUG_IN_QUESTION_MINE_URI = "Aheading://Plug-In/Question/Mine";
    public static final String PLUG_IN_QUESTION_DEPARTMENTS_URI = "Aheading://Plug-In/Question/Departments";
    public static final String PLUG_IN_QUESTION_RANK_URI = "Aheading://Plug-In/Question/Rank";
    public static final String PLUG_IN_QUESTION_CREATE_URI = "Aheading://Plug-In/Question/Create";
    public static final String PLUG_IN_QUESTION_HOT_URI = "Aheading://Plug-In/Question/Hot";

    /**
     * Default-host URIs, a host separate from Page and Plug-In; WX_APPLET_URI below uses yet
     * another host, written in lower case.
     */
    public static final String DEFAULT_SETTING_URI = "Aheading://Default/Setting";
    public static final String DEFAULT_MALL_URI = "Aheading://Default/Mall";
    public static final String DEFAULT_MY_COLLECTION_URI = "Aheading://Default/MyCollection";
    public static final String DEFAULT_MY_COMMENT_URI = "Aheading://Default/MyComment";
    public static final String DEFAULT_RECOMMEND_COURTEOUS_URI = "Aheading://Default/RecommendCourteous";
    public static final String DEFAULT_MY_INTEGRAL_URI = "Aheading://Default/MyIntegral";
    public static final String DEFAULT_MUST_LOGIN_URI = "Aheading://Default/MustLogin";
    public static final String DEFAULT_HISTORY_URI = "Aheading://Default/History";
    public static final String DEFAULT_INVITE_CODE_URI = "Aheading://Default/InviteCode";
    public static final String WX_APPLET_URI = "Aheading://wxapplet";

    /**
     * Each route path has exactly two segments, a lowercase group followed by a name. No path text
     * here repeats one in RouterPaths, so the nested class adds to this set rather than aliasing
     * it.
     */
    public static final String MAIN_ACTIVITY_PATH = "/home/MainActivity";
    public static final String NEWS_DETAIL_ACTIVITY_PATH = "/home/NewsDetailActivity";
    public static final String SEARCH_ACTIVITY_PATH = "/home/SearchActivity";
    public static final String CHANGE_PASSWORD_ACTIVITY_PATH = "/user/ChangePasswordActivity";
    public static final String ZHUANTI_NEWS_ACTIVITY_PATH = "/home/ZhuantiNewsActivity";
    public static final String WEB_VIEW_ACTIVITY_PATH = "/home/WebViewActivity";
    public static final String S_VIDEO_ACTIVITY_PATH = "/home/SVideoActivity";
    public static final String ABOUT_US_ACTIVITY_PATH = "/home/AboutUsActivity";
    public static final String SHORT_VIDEO_ACTIVITY_PATH = "/home/ShortVideoActivity";
    public static final String COLLECT_ACTIVITY_PATH = "/home/CollectActivity";
    public static final String COMMENTS_ACTIVITY_PATH = "/home/CommentsActivity";
    public static final String MY_COMMENT_ACTIVITY_PATH = "/user/MyCommentActivity";
    public static final String MY_PROVE_ACTIVITY_PATH = "/home/MyProveActivity";
    public static final String FLY_CARD_ACTIVITY_PATH = "/home/FlyCardActivity";
    public static final String COMMON_FRAGMENT_ACTIVITY_PATH = "/home/CommonFragmentActivity";
    public static final String SWITCH_WEATHER_CITY_ACTIVITY_PATH = "/home/SwitchWeatherCityActivity";
    public static final String WELCOME_ACTIVITY_PATH = "/guide/WelComeAppActivity";
    public static final String BASE_MODE_HOME_ACTIVITY_PATH = "/home/BaseModeHomeActivity";

    public static final String SETTING_ACTIVITY_PATH = "/home/SettingActivity";
    public static final String LOGIN_ACTIVITY_PATH = "/user/LoginActivity";
    public static final String REGISTER_ACTIVITY_PATH = "/user/RegisterActivity";
    public static final String USER_INFO_EDIT_ACTIVITY_PATH = "/user/UseInfoEditActivity";
    public static final String USER_SETTING_ACTIVITY_PATH = "/user/UserSettingActivity";
    public static final String THIRD_DATA_IMPROVEMENT_ACTIVITY_PATH = "/user/ThirdDataImprovementActivity";
    public static final String INVITE_RECOMMEND_ACTIVITY_PATH = "/user/InviteRecommendActivity";
    public static final String MY_POINT_ACTIVITY_PATH = "/user/MyPointActivity";
    public static final String MY_POINT_RANK_LIST_ACTIVITY_PATH = "/user/MyPointRankListActivity";
    public static final String POINT_MALL_ACTIVITY_PATH = "/user/PointMallActivity";
    public static final String EXCHANGE_RECORD_ACTIVITY_PATH = "/home/ExchangeRecordActivity";

    public static final String MICRO_VIDEO_UPLOAD_ACTIVITY_PATH = "/microvideo/MicroVideoUploadActivity";
    public static final String MICRO_VIDEO_ACTIVITY_PATH = "/microvideo/MicroVideoActivity";
    public static final String PERSONAL_HOME_ACTIVITY_PATH = "/microvideo/PersonalHomeActivity";
    public static final String IDENTITY_AUTHENTICATION_ACTIVITY_PATH = "/microvideo/IdentityAuthenticationActivity";
    public static final String MSG_NOTIFY_ACTIVITY_PATH = "/microvideo/MsgNotifyActivity";

    public static final String MY_SUBSCRIBE_ACTIVITY_PATH = "/qcmedia/MySubscribeActivity";

    public static final String WZ_MINE_ACTIVITY_PATH = "/question/WZMineActivity";
    public static final String SHIPPING_ADDRESS_ACTIVITY_PATH = "/login/ShippingAddressActivity";
    public static final String PWD_RETRIEVE_ACTIVITY_PATH = "/user/PwdRetrieveActivity";

    // intent type key
    public static class IntentKeys {
        /**
         * A second set of intent extra keys. Apart from COLUMN_ID_KEY, every text differs from the
         * outer keys, and the prefixes vary between INTENT_ and INTENT_KEY_, so the exact text has
         * to be used.
         */
        public static final String TITLE_KEY = "INTENT_TITLE";
        public static final String ID_KEY = "INTENT_ID";
        public static final String COLUMN_ID_KEY = "INTENT_COLUMN_ID";
        public static final String ARTICLE_ID_KEY = "INTENT_KEY_ARTICLE_ID";
        public static final String ZHUANTI_ID_KEY = "INTENT_KEY_ZHUANTI_ID";
        public static final String TYPE_KEY = "INTENT_KEY_TYPE";
        public static final String DATA_KEY = "INTENT_DATA";

        public static final String IMAGE_URL_KEY = "INTENT_IMAGE_URL";
        public static final String PROTOCOL_VALUE_KEY = "INTENT_PROTOCOL_VALUE";
        public static final String PAGE_NUMBER_KEY = "INTENT_PAGE_NUMBER";
        public static final String UPDATE_NO_PROMPT_KEY = "INTENT_UPDATE_NO_PROMPT";

        public static final String MEMBER_ID_KEY = "INTENT_MEMBER_ID";
        public static final String MICRO_VIDEO_LIST_KEY = "INTENT_KEY_MICRO_VIDEO_LIST";
        public static final String MICRO_VIDEO_LIST_POSITION_KEY = "INTENT_KEY_MICRO_VIDEO_LIST_POSITION";
        public static final String IS_CURRENT_MEMBER_KEY = "INTENT_KEY_IS_CURRENT_MEMBER";
        public static final String TOPIC_ID_KEY = "INTENT_TOPIC_ID";
        public static final String SORT_TYPE_KEY = "INTENT_SORT_TYPE";
        public static final String IS_ENABLE_REFRESH_KEY = "INTENT_IS_ENABLE_REFRESH";
        public static final String SEARCH_KEY = "INTENT_KEY_SEARCH_KEY";
    }

    public static class CacheKeys {
        /**
         * Nesting changes only how these are referenced (Constants.CacheKeys.X), not their text.
         */
        public static final String PUSH_RECOMMEND_KEY = "KEY_CACHE_PUSH_RECOMMEND";
        public static final String JUST_BROWSE_KEY = "KEY_CACHE_JUST_BROWSE";
        public static final String PRIVACY_LATEST_DATA_KEY = "KEY_CACHE_PRIVACY_LATEST_DATA";
        public static final String CARE_MODE_KEY = "KEY_CACHE_CARE_MODE";
    }

    public static class RouterPaths {
        /**
         * Further route paths in the same two-segment form; MY_WALLET_ACTIVITY_PATH is the only
         * one here in the wallet group.
         */
        public static final String TIME_LINE_DETAIL_ACTIVITY_PATH = "/home/TimeLineDetailActivity";
        public static final String ARTICLE_HAVE_SEEN_ACTIVITY_PATH = "/home/ArticleHaveSeenActivity";

        public static final String MICRO_VIDEO_COMMENT_ACTIVITY_PATH = "/microvideo/MicroVideoCommentActivity";

        public static final String DEPARTMENTS_TREE_ACTIVITY_PATH = "/hao/DepartmentsTreeActivity";
        public static final String HAO_MAIN_ACTIVITY_PATH = "/hao/HaoMainActivity";

        public static final String ACTIVITY_LIST_ACTIVITY_PATH = "/quanzi/ActivityListActivity";
        public static final String ACTIVITY_DETAIL_ACTIVITY_PATH = "/quanzi/ActivityDetailActivity";
        public static final String TOPIC_ACTIVITY_PATH = "/quanzi/TopicActivity";
        public static final String TOPIC_DETAIL_ACTIVITY_PATH = "/quanzi/TopicDetailActivity";
        public static final String MOMENT_DETAIL_ACTIVITY_PATH = "/quanzi/MomentDetailActivity";
        public static final String MY_WALLET_ACTIVITY_PATH = "/wallet/MyWalletActivity";
    }

    /**
     * Decrypts a stored ConfigKeys value with AesCipher on every call, without caching. Any
     * exception is printed and turned into null, so callers must handle a null result.
     */
    public static String getSecureCacheFirst() {
        try {
            return AesCipher.decrypt(ConfigKeys.qqAppId);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same shape as getSecureCacheFirst but reads a different ConfigKeys field; a null return
     * means decryption threw.
     */
    public static String getSecureCacheSecond() {
        try {
            return AesCipher.decrypt(ConfigKeys.sinaAppKey);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Third accessor of the same shape; the three share no state, so one failing does not affect
     * the others.
     */
    public static String getSecureCacheThird() {
        try {
            return AesCipher.decrypt(ConfigKeys.wxAppId);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
