/*
 * Maps a user's JSON record with popup settings and nested InboxParams; unknown incoming keys are
 * ignored, and null values are left out when writing.
 */
package com.selvetia.websocket.telvonex.data

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class TelvonexUserData(
    @field:JsonProperty("user_id") val userId: Long = 0,
    @field:JsonProperty("ext_user_id") val extUserId: String = "",
    @field:JsonProperty("public_username") val publicUsername: String = "",
    @field:JsonProperty("avatar_id") val avatarId: String = "",
    @field:JsonProperty("native_app_gf_url") val nativeAppGfUrl: String = "",
    @field:JsonProperty("native_app_popup_url") val nativeAppPopupUrl: String = "",
    val popUpBody: String? = null,
    val inboxParams: InboxParams? = null,
    val enablePopUp: Boolean = true,
)
