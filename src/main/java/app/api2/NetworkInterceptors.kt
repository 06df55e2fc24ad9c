/*
 * Supplies two OkHttp interceptors: a body-level logger that writes through LogUtils, and a
 * request interceptor that adds tenant, platform, version, device and token headers, signs most
 * requests with a timestamp, nonce and MD5 signature, then sends them. On a 471 answer it
 * refreshes the token synchronously through ApiService, saves it in UserManager and resends the
 * same request once.
 */
package app.api2

import android.content.Context
import app.api.ApiService
import com.raltetix.core.commonutils.DeviceUtils
import com.raltetix.core.commonutils.LogUtils
import com.raltetix.core.manager.UserManager
import com.raltetix.core.utils.Constants
import com.raltetix.core.utils.SignatureUtils
import com.raltetix.request.ApiManager
import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONObject
import java.net.URLDecoder
import java.nio.charset.Charset
import java.util.Locale
import java.util.UUID

object NetworkInterceptors {

        /**
         * A var, so assigning a new tag redirects every later line from the logging interceptor.
         */
        var log_tag: String = "retrofit"
        private val empty: String = ""

        val utf8 = Charset.forName("UTF-8")

        private fun log(text: String) {
                LogUtils.logDebugTagged(log_tag, text)
        }

        /**
         * Level.BODY logs request and response lines, headers and bodies, each passed to log under
         * log_tag.
         */
        fun createLoggingInterceptor(): HttpLoggingInterceptor {
                return HttpLoggingInterceptor{message -> log(text = message)}.setLevel(level = HttpLoggingInterceptor.Level.BODY)
        }

        fun createInterceptor(context: Context?): Interceptor {
                return Interceptor { chain ->
                        val originalRequst = chain.request()
                        val requestBuilder = originalRequst.newBuilder()
                        // This string is URL-decoded below only for path matching and query
                        // extraction; the URL actually sent is left untouched.
                        var request = originalRequst.url.toString()

                        requestBuilder.addHeader(name = "Tenement-Id", value = Constants.CURRENT_CONFIG_ID.toString())
                        requestBuilder.addHeader(name = "System", value = "Android")
                        requestBuilder.addHeader(name = "Version", value = "4.4.07")

                        // DeviceId is added only after Constants is initialized, and from then on
                        // a null context throws at the !!.
                        if (Constants.isInitialized) {
                                val id = DeviceUtils.getDeviceId(context!!)
                                requestBuilder.addHeader(name = "DeviceId", value = id)
                        }

                        // Decoding and the token header share one try, so if decode throws,
                        // request stays as the raw URL and no Authorization header is added.
                        try {
                                request = URLDecoder.decode(request, "utf-8")

                                val token = UserManager.getToken()
                                if (token != null) {
                                        requestBuilder.addHeader("Authorization", "${token.tokenType} ${token.accessToken}")
                                }
                        }catch (ex: Exception){
                                ex.printStackTrace()
                        }
                        val requestMethod = originalRequst.method
                        val lowerRequestMethod = requestMethod.lowercase(Locale.ROOT)
                        // Requests whose decoded URL contains this path go out without timestamp,
                        // newspaperid, nonce or signature headers.
                        if (!request.contains("/api/Newspaper/GetNewspaperGroup")) {
                                val mTimestamp = "" + System.currentTimeMillis()
                                requestBuilder.addHeader("timestamp", mTimestamp)
                                requestBuilder.addHeader("newspaperid", Constants.CURRENT_CONFIG_ID.toString())
                                val mNonce = UUID.randomUUID().toString()
                                requestBuilder.addHeader("nonce", mNonce)
                                var queryString = ""
                                // Everything after the first '?' is the query, so a decoded URL
                                // ending in ?a=1&b=2 yields a=1&b=2; without '?' the query stays
                                // empty.
                                if (request.contains("?")) {
                                        queryString = request.substring(
                                                request.indexOf("?") + 1,
                                                request.length
                                        )
                                }
                                // Both branches hash the same inputs, so the signature header is
                                // the same for any method. They differ only in the log line, which
                                // is the MD5 value for GET and the unhashed signature string
                                // otherwise.
                                if ("get" == lowerRequestMethod) {
                                        val mSignature = SignatureUtils.md5Hex(
                                                SignatureUtils.buildSignature(context, null, queryString, mNonce, mTimestamp))
                                        requestBuilder.addHeader(
                                                "signature",
                                                mSignature.lowercase(Locale.ROOT)
                                        )
                                        LogUtils.logDebugTagged(
                                                "url",
                                                SignatureUtils.md5Hex(
                                                        SignatureUtils.buildSignature(context, null, queryString, mNonce, mTimestamp))
                                        )
                                } else {
                                        val mSignature = SignatureUtils.md5Hex(
                                                SignatureUtils.buildSignature(context, null, queryString, mNonce, mTimestamp)
                                        )
                                        requestBuilder.addHeader(
                                                "signature", mSignature.lowercase(Locale.ROOT)
                                        )

                                        LogUtils.logDebugTagged(
                                                "url",
                                                SignatureUtils.buildSignature(context, null, queryString, mNonce, mTimestamp)
                                        )
                                }
                        }
                        // Timestamp, nonce and signature are fixed in the builder, so the resend
                        // below carries the very same values.
                        var response = chain.proceed(requestBuilder.build())
                        // 返回 471 时刷新令牌并重试请求
                        if (response.code == 471 && UserManager.getToken() != null) {
                                // Only one refresh and one resend are tried, and a second 471 from
                                // the resend is returned to the caller as is.
                                val json = JSONObject()
                                var token=UserManager.getToken()
                                // The refresh is only tried when a token is stored, so a 471 for
                                // a signed-out user is returned as is.
                                json.put("refreshToken", token!!.refreshToken)
                                val body =
                                        ApiManager.toRequestBody(json.toString())
                                val retrofit =
                                        ApiManager.getInstance().retrofit()
                                val apiService = retrofit.create(ApiService::class.java)
                                val call = apiService.refreshToken(body)
                                // The refresh runs synchronously on the interceptor's thread, so
                                // the original call waits for it, and an IOException here
                                // propagates out of the interceptor.
                                val result = call.execute()
                                if (result.isSuccessful) {
                                        // The body goes to setToken even when null; then no resend
                                        // happens and the 471 response is returned.
                                        token = result.body()
                                        UserManager.setToken(token)
                                        if (token != null) {
                                                // header replaces the Authorization value added
                                                // earlier, where addHeader would append a second
                                                // one.
                                                requestBuilder.header("Authorization", "${token.tokenType} ${token.accessToken}")
                                                // The 471 response is closed before proceeding again
                                                // so its body and connection are released.
                                                response.close()
                                                response = chain.proceed(requestBuilder.build())
                                        }
                                }
                        }
                        return@Interceptor response
                }
        }
}
