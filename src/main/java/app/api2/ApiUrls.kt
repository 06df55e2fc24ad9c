/*
 * Builds the server base URL and the URLs derived from it: baseUrl calls ServerSetting.rebase
 * again on every read, while wsUrl and the three page URLs take its value once, when the companion
 * initializes.
 */
package app.api2

import com.raltetix.core.utils.Constants
import com.raltetix.request.net.ServerSetting

class ApiUrls {
    companion object {
        const val cmsApiPath: String = "cmsapi/"
        const val wlwzApiPath: String = "wlwzapi/"
        const val haoApiPath: String = "haoapi/"
        const val qzApiPath: String = "qzapi/"
        @JvmStatic val baseUrl: String get() = ServerSetting.rebase("https://app.newsapp.example/")
        @JvmStatic val wsUrl: String = baseUrl.replace("http", "ws")
        @JvmStatic val userProtocolUrl: String = baseUrl + cmsApiPath + "pages/" + Constants.CURRENT_CONFIG_ID + "/user_protocal.html"
        @JvmStatic val privacyPolicyUrl: String = baseUrl + cmsApiPath + "pages/" + Constants.CURRENT_CONFIG_ID + "/privacy_policy.html"
        @JvmStatic val thirdpartyListUrl: String = baseUrl + cmsApiPath + "pages/" + Constants.CURRENT_CONFIG_ID + "/thirdparty_list.html"
        @JvmStatic var enabled:Boolean = true
    }
}
