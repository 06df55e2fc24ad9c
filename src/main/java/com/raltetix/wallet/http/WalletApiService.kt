/*
 * Declares the wallet's HTTP endpoints as a Retrofit interface, and WalletViewModel gets an
 * implementation from ApiManager's create. Each call returns an RxJava Observable that sends the
 * request when it is subscribed to, so callers choose threads with subscribeOn and observeOn. The
 * paths have no leading slash, so they resolve against the base URL of the Retrofit instance.
 */
package com.raltetix.wallet.http

import com.raltetix.wallet.http.bean.AccountFlowItem
import com.raltetix.wallet.http.bean.RechargeBean
import com.raltetix.wallet.http.bean.RecordDetailBean
import com.raltetix.wallet.http.bean.RecordItem
import com.raltetix.wallet.http.bean.RedPacketBean
import com.raltetix.wallet.http.bean.RedPacketInfo
import com.raltetix.wallet.http.bean.RedPacketWithdrawInfo
import com.raltetix.wallet.http.bean.WalletInfoBean
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The wallet's server calls: balance and account flow, recharge and withdraw records, withdrawals
 * and red packets.
 */
interface WalletApiService {

    @GET("walletapi/app/wallets/mine")
    fun getWalletInfo(): Observable<WalletInfoBean>

    /**
     * rows is the page size, and WalletViewModel passes 20.
     */
    @GET("walletapi/app/wallets/flows")
    fun getAccountFlow(@Query("page") page: Int, @Query("rows") rows: Int): Observable<List<AccountFlowItem>>

    @POST("walletapi/app/recharges")
    fun recharge(@Body body: RequestBody): Observable<RechargeBean>

    @GET("walletapi/app/records")
    fun getRecordPage(@Query("page") page: Int, @Query("rows") rows: Int): Observable<List<RecordItem>>

    /**
     * This uses the same path as getRecordPage but filters by state and sends no page parameter.
     */
    @GET("walletapi/app/records")
    fun getRecordPageWithState(@Query("state") state: Int, @Query("rows") rows: Int): Observable<List<RecordItem>>

    @GET("walletapi/app/records/{id}")
    fun getRecordDetail(@Path("id") id: String): Observable<RecordDetailBean>

    @GET("walletapi/app/records/no/{no}")
    fun getRecordDetailByNo(@Path("no") no: String): Observable<RecordDetailBean>

    @GET("walletapi/app/withdraws/info")
    fun getWithdrawInfo(): Observable<RedPacketWithdrawInfo>

    /**
     * Response<Void> gives the status code and headers without parsing a body, so the caller
     * checks isSuccessful itself.
     */
    @POST("walletapi/app/withdraws")
    fun withdraw(@Body body: RequestBody): Observable<Response<Void>>

    /**
     * Retrofit's DELETE annotation cannot carry a body, so the general HTTP form with hasBody set
     * to true sends the request body with a DELETE.
     */
    @HTTP(method = "DELETE", path = "walletapi/app/withdraws", hasBody = true)
    fun deleteWithdraws(@Body body: RequestBody): Observable<Response<Void>>

    @GET("walletapi/app/redpackets")
    fun getRedPacket(@Query("type") type: Int): Observable<RedPacketBean>

    @POST("walletapi/app/redpackets/open")
    fun openRedPacket(@Body body: RequestBody): Observable<RedPacketInfo>
}
