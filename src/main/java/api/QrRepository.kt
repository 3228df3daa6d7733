package api

import app.api3.RawResponseApi
import com.selvetia.data.configs.Config

/**
 * QR requests
 *
 * @property qrService Service object to execute API requests.
 */
class QrRepository(
    private val qrService: RawResponseApi
) : BalanceApi {

    /**
     * Invokes get QR request
     *
     */
    override suspend fun fetchBalance(id: Long) =
        qrService.getRawResponse(Config.sportUrlV2 + "AccountMobileService/GetQRURL/", id)
}
