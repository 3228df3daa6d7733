/*
 * Sends JSON requests over the socket object imported as TelvonexSocket, for the ApiService
 * interface. requestToken opens the connection, and requestProfile reports whether it is still
 * connected. requestPayment and requestRefund each build a JSON body that holds a device
 * description and the current time in milliseconds, then send it with a fixed string tag and
 * return the reply.
 */
package services

import com.selvetia.websocket.telvonex.data.TelvonexUserData
import com.fasterxml.jackson.databind.ObjectMapper
import org.json.JSONObject
import java.util.Calendar
import bradafen.TelvonexClient as TelvonexSocket

class TelvonexClient : ApiService {

    override suspend fun requestToken(url: String, version: String, token: String): Any? {
        // The url is joined with "&version=", so it has to carry a query string already; for
        // example "host?a=1" with version 2 becomes "host?a=1&version=2".
        val endpoint = "$url&version=$version"
        return TelvonexSocket.connect(endpoint, token)
    }

    override suspend fun requestPayment(
        label: String,
        brandKey: String,
        trackerVersion: String,
        deviceId: String
    ): Any? {
        return JSONObject().apply {
            put("cid", 3)
            put("label_name", label)
            put("label_key", label)
            put("brand_key", brandKey)
            put("simulation_mode", false)
            put("device_id", deviceId)
            put("tracker_version", trackerVersion)
            // deviceId fills both device_id and session_id.
            put("session_id", deviceId)
            put("ts", System.currentTimeMillis())
            put(
                "ua",
                JSONObject().apply {
                    put("device_type", "NATIVE_PHONE")
                    // Offset from UTC in milliseconds at the current instant, so daylight saving
                    // is included.
                    put("tzoffset", Calendar.getInstance().timeZone.getOffset(System.currentTimeMillis()))
                    put("os", "Android")
                },
            )
        }.run { TelvonexSocket.sendRequest(toString(), "4") }
    }

    override suspend fun requestRefund(
        externalUserId: Long,
        uuid: String,
        appPackageId: String,
        token: String
    ): TelvonexUserData {
        val result = JSONObject().apply {
            put("cid", 5)
            put("ext_user_id", externalUserId)
            put(
                "ua",
                JSONObject().apply {
                    put("device_type", "NATIVE_PHONE")
                    put("tzoffset", Calendar.getInstance().timeZone.getOffset(System.currentTimeMillis()))
                    put("os", "Android")
                },
            )
            put("skip_cjm_processing", true)
            put("pushNotificationUserStatus", 0)
            put("platform", 7)
            put("app_package_id", appPackageId)
            put("token", token)
            put("ts", System.currentTimeMillis())
            put("uuid", uuid)
        }.run { TelvonexSocket.sendRequest(toString(), "6") as String }
        // A new ObjectMapper is made for each call, and JSON that is malformed or doesn't match
        // TelvonexUserData makes readValue throw to the caller.
        return ObjectMapper().readValue(result, TelvonexUserData::class.java)
    }

    override suspend fun requestProfile(): Any? = TelvonexSocket.isConnected()
}
