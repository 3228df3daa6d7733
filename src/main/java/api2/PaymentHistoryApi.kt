/*
 * Declares Retrofit calls to the Payment service for a player's payment history: paged deposit and
 * withdrawal lists, a receipt and commission details for one payment request, and cancelling
 * withdrawals. Every call wraps its reply in Response, so HTTP errors come back as unsuccessful
 * responses rather than exceptions.
 */
package api2

import com.telbelia.dynamicsapi.data.request.payments.PaymentHistoryNewPlatResponse
import com.telbelia.dynamicsapi.data.request.payments.PaymentReceiptResponse
import com.telbelia.dynamicsapi.data.response.payments.PaymentHistoryDetailsResponse
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface PaymentHistoryApi {

    @GET("Payment/Payment/Receipt")
    suspend fun getPaymentReceipt(@Query("paymentRequestId") paymentRequestId: Long): Response<PaymentReceiptResponse>

    /**
     * The argument is sent as the requestId query parameter, and the POST carries no body.
     */
    @POST("Payment/PaymentRequest/CancelWithdrawals")
    suspend fun cancelWithdrawals(@Query("requestId") regionId: Long): Response<ResponseBody?>

    /**
     * Retrofit leaves a null fromDate or toDate out of the query, so that side of the range is not
     * sent. The page argument goes out as pageId and takeCount as the page size; unlike
     * getWithdrawalHistory, neither has a default.
     */
    @GET("Payment/Payment/Deposits")
    suspend fun getDeposits(
        @Query("fromDate") fromDate: String?,
        @Query("toDate") toDate: String?,
        @Query("pageId") page: Int,
        @Query("takeCount") takeCount: Int,
    ): Response<PaymentHistoryNewPlatResponse>

    @GET("Payment/Payment/GetPaymentRequestsCommission")
    suspend fun getPaymentRequestCommission(@Query("paymentRequestId") paymentRequestId: Long): Response<PaymentHistoryDetailsResponse>

    /**
     * By default this asks for pageId=0 with takeCount=10 and IsPending=false. The capitalised
     * IsPending name is sent exactly as written, and null dates are omitted as in getDeposits.
     */
    @GET("Payment/Payment/Withdrawals")
    suspend fun getWithdrawalHistory(
        @Query("fromDate") fromDate: String?,
        @Query("toDate") toDate: String?,
        @Query("pageId") page: Int = 0,
        @Query("takeCount") takeCount: Int = 10,
        @Query("IsPending") isPending: Boolean = false
    ): Response<PaymentHistoryNewPlatResponse>

}
