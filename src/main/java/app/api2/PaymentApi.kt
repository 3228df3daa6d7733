/*
 * Declares suspend Retrofit calls for payment requests, payment tokens and the client's
 * transaction, bonus-purchase and bet histories. Most calls POST a typed body to a path under the
 * base URL and receive a parsed ResponseData. The bets-history and by-URL calls wrap it in
 * Response, so their status and headers stay readable. getTransactionHistoryByUrl is the only call
 * whose endpoint the caller picks at run time.
 */
package app.api2

import com.telbelia.universalapi.data.request.game.history.PlatDraveNorRequest
import com.telbelia.universalapi.data.request.game.history.TransactionRequest
import com.telbelia.universalapi.data.request.payment.CancelPaymentRequest
import com.telbelia.universalapi.data.request.payment.CreatePaymentToken
import com.telbelia.universalapi.data.request.payment.PaymentHistoryRequest
import com.telbelia.universalapi.data.request.transaction.OtherTransactionPlatRequest
import com.telbelia.universalapi.data.request.transaction.TransactionPlatRequest
import com.telbelia.universalapi.data.response.base.ResponseData
import com.telbelia.universalapi.data.response.game.history.PlatBetsHistoryResponse
import com.telbelia.universalapi.data.response.game.history.TransactionResponse
import com.telbelia.universalapi.data.response.payment.CUPaymentHistoryResponse
import com.telbelia.universalapi.data.response.payment.CancelPaymentResponse
import com.telbelia.universalapi.data.response.payment.CreatePaymentTokenResponse
import com.telbelia.universalapi.data.response.transaction.OtherTransactionResponse
import com.telbelia.universalapi.data.response.transaction.TransactionPlatResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface PaymentApi {

    @POST(value = "Payments/GetPaymentRequestsNew")
    suspend fun getPaymentRequests(
        @Body body: PaymentHistoryRequest
    ): ResponseData<CUPaymentHistoryResponse>

    @POST(value = "Payments/CancelPaymentRequest")
    suspend fun cancelPaymentRequest(
        @Body body: CancelPaymentRequest
    ): ResponseData<CancelPaymentResponse>

    /**
     * This call sits among the payment calls but targets the Promotion path, not Payments.
     */
    @POST(value = "Promotion/GetClientBuyBonusTransactionHistory")
    suspend fun getBuyBonusTransactionHistory(
        @Body body: OtherTransactionPlatRequest
    ): ResponseData<OtherTransactionResponse>

    /**
     * This call and getTransactionHistoryAll take the same TransactionPlatRequest and return the
     * same TransactionPlatResponse; only the server path differs.
     */
    @POST(value = "Payments/GetTransactionHistory")
    suspend fun getTransactionHistory(
        @Body body: TransactionPlatRequest
    ): ResponseData<TransactionPlatResponse>

    @POST(value = "Payments/CreatePaymentTokenRequest")
    suspend fun createPaymentToken(
        @Body body: CreatePaymentToken
    ): ResponseData<CreatePaymentTokenResponse>

    @POST(value = "Payments/GetBetsHistory")
    suspend fun getBetsHistory(
        @Body body: PlatDraveNorRequest
    ): Response<ResponseData<PlatBetsHistoryResponse>>

    @POST(value = "Payments/GetTransactionHistoryAll")
    suspend fun getTransactionHistoryAll(
        @Body body: TransactionPlatRequest
    ): ResponseData<TransactionPlatResponse>

    @POST
    suspend fun getTransactionHistoryByUrl(
        @Url url: String,
        @Body body: TransactionRequest
    ): Response<ResponseData<TransactionResponse>>

}
