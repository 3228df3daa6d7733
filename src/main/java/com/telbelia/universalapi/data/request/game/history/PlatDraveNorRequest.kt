/*
 * Jackson request body for a paged history query, with optional language and date bounds and
 * defaults for currency, time zone, page size and starting offset.
 */
package com.telbelia.universalapi.data.request.game.history

import android.icu.util.TimeZone
import com.selvetia.data.configs.BuildConfigApp
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * NON_NULL leaves Lang and the date fields out of the JSON when unset, while TimeZone is always
 * sent as the device's raw UTC offset in milliseconds, not counting daylight saving.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
data class PlatDraveNorRequest (

     @JsonProperty("Lang")
     val lang: String? = null,

     @JsonProperty("CreatedBefore")
     val createdBefore: String? = null,

     @JsonProperty("CreatedFrom")
     val createdFrom: String? = null,

     @JsonProperty("CurrencyId")
     val currencyId: String? = BuildConfigApp.CURRENCY_ID,

     @JsonProperty("TimeZone")
     val timeZone: Int = TimeZone.getDefault().rawOffset,

     @JsonProperty("TakeCount")
     val takeCount: Int = 10,

     @JsonProperty("SkipCount")
     val skipCount: Int = 0

)
