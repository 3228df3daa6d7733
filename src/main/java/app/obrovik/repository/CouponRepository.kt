/*
 * Looks up coupons through BettingApi in one of two ways. The booking-number lookup passes its
 * payload whole. The key lookup spreads its payload's fields into a call on a URL built from
 * Config.sportUrlV2.
 */
package app.obrovik.repository

import app.api3.BettingApi
import com.selvetia.app.model.rest.data.request.obrovik.GetCouponByBookingNumberPayload
import com.selvetia.app.model.rest.data.request.obrovik.GetCouponByKeyPayload
import com.selvetia.data.configs.Config

internal class CouponRepository(
    private val bettingService: BettingApi,
) : CouponSource {

    override suspend fun getCouponByBookingNumber(payload: GetCouponByBookingNumberPayload) =
        bettingService.getCouponByBookingNumber(payload)

    /**
     * The fields are passed by position, so their order must match the parameters of
     * getCouponByBookingNumberUrl.
     */
    override suspend fun getCouponByKey(payload: GetCouponByKeyPayload) =
        bettingService.getCouponByBookingNumberUrl(
            "${Config.sportUrlV2}BettingMobileService/GetCouponByKey",
            payload.betNumber,
            payload.langId,
            payload.systemId,
            payload.languageIsoCode,
            payload.gameType,
            payload.securityKey,
        )
}
