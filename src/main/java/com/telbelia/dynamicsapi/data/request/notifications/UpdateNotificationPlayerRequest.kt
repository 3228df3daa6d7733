/*
 * Holds device details as a JSON body through Jackson, one key per field. osVersion defaults to
 * the Android release string of the running device unless a caller passes another value.
 */
package com.telbelia.dynamicsapi.data.request.notifications

import android.os.Build
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are skipped when reading. Every field is non-null, so all seven keys are always
 * written.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class UpdateNotificationPlayerRequest(
    @field:JsonProperty("deviceToken") val deviceToken: String,
    @field:JsonProperty("deviceName") val deviceName: String,
    @field:JsonProperty("appVersion") val appVersion: String,
    @field:JsonProperty("buildVersion") val buildVersion: Int,
    @field:JsonProperty("languageId") val languageId: String,
    @field:JsonProperty("applicationType") val applicationType: Int,
    // Retrieve device android version
    @field:JsonProperty("osVersion") val osVersion: String = Build.VERSION.RELEASE,
)
