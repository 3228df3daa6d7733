/*
 * Maps payment and transaction history responses from several backends into TransactionItemEntity,
 * and whole payment pages into PaymentMainHistoryEntity. Each item mapper fills only the fields
 * its source supplies, and each reformats the creation time with the formatter that suits that
 * source's date format. The two page mappers differ in their input: one reads a ResponseData
 * envelope, the other a retrofit Response. Each maps its list through one of the item mappers
 * above and falls back to a count of 0 and an empty list when no data or body is present.
 */
package app.mapper

import app.format.formatIsoDateTime
import app.format.formatIsoMicrosToEnglish
import app.format.formatIsoToPattern
import app.format.formatServerDateTime
import app.transactions2.TransactionItemEntity
import com.selvetia.casino.domain.enums.payment.OtherType
import com.selvetia.casino.domain.enums.transaction.TransactionOperationType
import com.selvetia.casino.domain.enums.transaction.TransactionType
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.enums.PaymentHistoryType
import com.selvetia.data.enums.WalletType
import com.telbelia.dynamicsapi.data.request.payments.PaymentHistoryItemNewPlatResponse
import com.telbelia.dynamicsapi.data.request.payments.PaymentHistoryNewPlatResponse
import com.telbelia.dynamicsapi.data.response.payments.PaymentHistoryDetailsResponse
import com.telbelia.dynamicsapi.data.response.transactions.TransactionItem
import com.telbelia.universalapi.data.response.base.ResponseData
import com.telbelia.universalapi.data.response.payment.CUPaymentHistoryResponse
import com.telbelia.universalapi.data.response.payment.PaymentHistoryItemResponse
import com.telbelia.universalapi.data.response.transaction.HistoryItem
import com.telbelia.universalapi.data.response.transaction.TransactionsPlatItem
import payment.PaymentDetails
import payment.PaymentMainHistoryEntity
import retrofit2.Response

/**
 * When currencyId is null, the currency falls back to BuildConfigApp.CURRENCY_ID. The numeric
 * status is stored twice, once as statusId and once as its string form.
 */
fun PaymentHistoryItemResponse.toPaymentItem(
    paymentHistoryType: PaymentHistoryType
): TransactionItemEntity =
    TransactionItemEntity(
        id = id,
        currency = currencyId ?: BuildConfigApp.CURRENCY_ID,
        statusId = status,
        status = status.toString(),
        title = paymentName,
        amount = amount,
        amountFee = commissionAmount,
        feePercent = feePercent,
        creationDate = formatIsoMicrosToEnglish(creationTime),
        paymentHistoryType = paymentHistoryType,
    )

/**
 * Every history item is tagged SportJackpot whatever its content. The operation name is the
 * toString of whatever OtherType.findType returns for the id.
 */
fun HistoryItem.toHistoryItem(currency: String): TransactionItemEntity =
    TransactionItemEntity(
        id = transactionId,
        amount = amount,
        creationDate = formatIsoMicrosToEnglish(creationTime),
        currency = currency,
        transactionType = TransactionType.SportJackpot,
        operationTypeName = OtherType.findType(operationTypeId).toString(),
    )

/**
 * The creation time is parsed with an explicit pattern that has no fractional seconds and no zone.
 * Times in any other shape depend on how formatServerDateTime handles them.
 */
fun TransactionsPlatItem.toPlatTransactionItem(
    currency: String
): TransactionItemEntity =
    TransactionItemEntity(
        id = documentId,
        amount = amount,
        creationDate = formatServerDateTime(
            creationTime,
            serverDatePattern = "yyyy-MM-dd'T'HH:mm:ss"
        ),
        currency = currency,
        operationTypeName = operationTypeName,
        transactionType = TransactionType.findType(type),
    )

/**
 * The response's balance field is used as a WalletType id to pick the wallet. Both operationType
 * and type are resolved through their enums' findType lookups.
 */
fun TransactionItem.toTransactionHistoryItem(
    currency: String
): TransactionItemEntity = TransactionItemEntity(
    id = id,
    amount = amount,
    balanceAfter = balanceAfter,
    creationDate = formatIsoDateTime(creationTime),
    currency = currency,
    operationType = TransactionOperationType.findType(operationType),
    transactionType = TransactionType.findType(type),
    walletType = WalletType.findById(balance),
)

/**
 * feePercent is always null on this path. The currency comes from the caller rather than from the
 * response.
 */
fun PaymentHistoryItemNewPlatResponse.toPaymentHistoryItem(
    paymentHistoryType: PaymentHistoryType,
    currency: String
): TransactionItemEntity = TransactionItemEntity(
    id = id,
    statusId = statusId,
    status = status,
    title = paymentName,
    amount = amount,
    amountFee = commissionAmount,
    feePercent = null,
    creationDate = formatIsoToPattern(creationTime),
    hasReceipt = hasReceipt,
    paymentHistoryType = paymentHistoryType,
    currency = currency,
    taxPercentCalculatedAmount = taxPercentCalculatedAmount,
    finalAmount = finalAmount,
    reason = reason,
)

/**
 * Same field copy as toPaymentHistoryItem, but the caller's TransactionType is also stored, and
 * the paymentHistoryType is derived from it instead of being passed in.
 */
fun PaymentHistoryItemNewPlatResponse.toTypedPaymentItem(
    type: TransactionType,
    currency: String
): TransactionItemEntity = TransactionItemEntity(
    transactionType = type,
    id = id,
    statusId = statusId,
    status = status,
    title = paymentName,
    amount = amount,
    amountFee = commissionAmount,
    feePercent = null,
    creationDate = formatIsoToPattern(creationTime),
    hasReceipt = hasReceipt,
    paymentHistoryType = when (type) {
        // Pending variants fall into the same bucket as their settled type, so PendingDeposit maps
        // to Deposit. Any type not listed falls to All.
        TransactionType.Deposit, TransactionType.PendingDeposit -> PaymentHistoryType.Deposit
        TransactionType.Withdrawal, TransactionType.PendingWithdrawal -> PaymentHistoryType.Withdrawal
        else -> PaymentHistoryType.All
    },
    currency = currency,
    taxPercentCalculatedAmount = taxPercentCalculatedAmount,
    finalAmount = finalAmount,
    reason = reason,
)

/**
 * A one-to-one copy of the used and unused balance, fee amount and fee percent fields, with no
 * defaults applied.
 */
fun PaymentHistoryDetailsResponse.toPaymentDetails(): PaymentDetails = PaymentDetails(
    unUsedBalance = unUsedBalance,
    unUsedFeeAmount = unUsedFeeAmount,
    unUsedFeePercent = unUsedFeePercent,
    usedBalance = usedBalance,
    usedFeeAmount = usedFeeAmount,
    usedFeePercent = usedFeePercent,
)

/**
 * When data is null, the page has a count of 0, hasNext false and an empty list. Success and error
 * are always taken from the envelope's own isSuccess and getError.
 */
fun ResponseData<CUPaymentHistoryResponse>.toPaymentHistoryPage(
    paymentHistoryType: PaymentHistoryType
): PaymentMainHistoryEntity {
    return PaymentMainHistoryEntity(
        count = data?.count ?: 0,
        hasNext = data?.hasNext ?: false,
        list = data?.paymentRequests?.map { item ->
            item.toPaymentItem(
                paymentHistoryType = paymentHistoryType
            )
        }.orEmpty(),
        isSuccess = isSuccess(),
        error = getError()
    )
}

fun Response<PaymentHistoryNewPlatResponse>.toPaymentHistoryResult(
    paymentHistoryType: PaymentHistoryType
): PaymentMainHistoryEntity {
    // body() is null for unsuccessful HTTP responses. In that case the page has a count of 0 and
    // an empty list, and the error text is read from errorBody. string() consumes that body, so it
    // can be read only once.
    val response = body()
    // hasNext is not set here, unlike the envelope path. Every item uses
    // BuildConfigApp.CURRENCY_ID as its currency.
    return PaymentMainHistoryEntity(
        count = response?.count ?: 0,
        list = response?.paymentRequests?.map { item ->
            item.toPaymentHistoryItem(
                paymentHistoryType = paymentHistoryType,
                currency = BuildConfigApp.CURRENCY_ID
            )
        }.orEmpty(),
        isSuccess = isSuccessful(),
        error = errorBody()?.string()
    )
}
