/*
 * Holds third-party platform keys as public static strings and can write an AES-encrypted form of
 * each to the error log. The stored values are opaque encoded text. logDecryptedConfig passes
 * eight of them through AesCipher.encrypt and logs each result under its own label through
 * LogUtils.logError.
 */
package app.config2;

import app.security.AesCipher;

import com.raltetix.core.commonutils.LogUtils;

/**
 * The fields are public and non-final, so any code may reassign them, and logDecryptedConfig reads
 * whatever values they hold at call time.
 */
public class ConfigKeys {
    /**
     * umeng appkey
     */
    public static String umengAppKey = "eeHCyEogKqW81DALeel1FrHmXlqwSDyArZh9lC2n7Zk=";
    public static String qqAppId = "1ocvnJ3GArhYB3agtKDiQQ==";
    public static String qqAppKey = "+j0qTVd7gFAdnUeSmQTvYtZPMh8odI8/OUrM7hEWSIN=";
    /**
     * 微信key
     */
    public static String wxAppId="vo5F0eKQn0xAJvl/Ix6EqmVvC3W02+5tWXb5f0N3qIA=";
    public static String wxSecret ="bahV1rsiqmcHFBt59ddLqQJgNFo8Xuu9Q6mJy+oPflX5B4jXaV7uX+uYCBTin1WH";

     /**
     * 钉钉key
     */
    public static String dingdingAppId="aDmHjNbx8y7eHqrq2TcBZssVFDdBb9Oo3kJUNdbXt5A=";
    /**
     * 新浪key
     */
    public static String sinaAppKey="J8bWQ+yF+FD1cbpCj41lwd==";
    public static String sinaAppSecret="wWIavPEkbpQqcbPpX9yR5Gyhj6Ll4MHnAvJ0uBEbHxECvJwumlV1tfiPhPwJIvV5";
    /**
     * Stored as plain text and left out of the logged set below.
     */
    public static String sinaUrl="http://callback.example";


    /**
     * ----------------------------- 输出加密 --------------------
     */

    public static void logDecryptedConfig() {
        try {
            // All eight values are encrypted before the first log line is written, so an exception
            // from any encrypt call means nothing is logged at all.
            String umeng = AesCipher.encrypt(umengAppKey);
            String qqid = AesCipher.encrypt(qqAppId);
            String qqkey = AesCipher.encrypt(qqAppKey);
            String wxid = AesCipher.encrypt(wxAppId);
            String wxread = AesCipher.encrypt(wxSecret);
            String ding = AesCipher.encrypt(dingdingAppId);
            String sinakey = AesCipher.encrypt(sinaAppKey);
            String sinasecret = AesCipher.encrypt(ConfigKeys.sinaAppSecret);

            LogUtils.logError("UMENG_APPKEY=" + umeng);
            LogUtils.logError("QQ_APP_ID=" + qqid);
            LogUtils.logError("QQ_APP_KEY=" + qqkey);
            LogUtils.logError("WX_APP_ID=" + wxid);
            LogUtils.logError("WX_SECRET=" + wxread);
            LogUtils.logError("DINGDING_APP_ID=" + ding);
            LogUtils.logError("SINA_APP_KEY=" + sinakey);
            LogUtils.logError("SINA_APP_SECRET=" + sinasecret);
        } catch (Exception e) {
            // Wrapping in an unchecked exception lets callers invoke the method without a throws
            // clause, at the cost of an uncaught crash if encryption fails.
            throw new RuntimeException(e);
        }
    }
}
