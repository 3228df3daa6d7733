/*
 * Decides whether the client's country is restricted by asking a location service for its country
 * code and matching that code against caller-supplied lists. merge returns true only when the code
 * is blocked, and returns false on any failed or empty lookup. reset only returns the fetched
 * code, or null when the request throws. Each call makes its own request.
 */
package app.data.merge

import android.util.Log
import com.selvetia.data.configs.BuildConfigApp
import com.telbelia.general.response.restriction.LocationRestrictionResponse
import app.util4.toStringList
import network.api.LocationRestrictionApi

class LocationRestrictionChecker(
    private val userLocationService: LocationRestrictionApi
): SuspendMerger {

    private suspend fun requestLocationCheck(): LocationRestrictionResponse? {
        return userLocationService.getLocationRestriction(BuildConfigApp.LOCATION_CHECK_URL, BuildConfigApp.LOCATION_CHECK_KEY)
    }

    override suspend fun merge(restricted: List<String?>?, allowed: List<String?>?): Boolean {
        val logTag = "Location Restriction"
        var restrictionResponse = requestLocationCheck()
        Log.d(logTag, "info: $restrictionResponse")
        // A null response and success=false both return false; the null test also smart-casts the
        // response for the lines below.
        if (restrictionResponse?.success == false || restrictionResponse == null) {
            Log.e(logTag, "Response, success = false, info = ${restrictionResponse?.description} " +
                    "code: ${restrictionResponse?.responseCode}, error code: ${restrictionResponse?.errorNumber}")

            return false
        }

        val countryCode = restrictionResponse.clientCountryCode
        if (countryCode.isNullOrEmpty()) {
            Log.i(logTag, "Country code is null or empty")
            return false
        }

        Log.d(logTag, "restricted:${restricted.toStringList()}")
        Log.d(logTag, "allowed:${allowed.toStringList()}")

        //restricted means, if the country code is present in that list then we shouldn't allow it
        //allowed means, if the country code is present in that list then we should allow it
        return when {
            // A non-empty restricted list overrides allowed, and matching ignores case: restricted
            // [us] with code US gives true.
            !restricted.isNullOrEmpty() -> {
                restricted.any { it.equals(countryCode, ignoreCase = true) }
            }
            // For example, allowed [DE, AT] with code FR gives true.
            !allowed.isNullOrEmpty() -> {
                !allowed.any { it.equals(countryCode, ignoreCase = true) }
            }
            else -> {
                false
            }
        }
    }

    override suspend fun reset(): String? {
        return try {
            val response = requestLocationCheck()
            response?.clientCountryCode
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

}
