package com.selvetia.app.model.rest.data.request.notification

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Request for  saving the subscription/un-subscription of sport match which user has subscribed or un-subscribed.
 * */

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
data class SubscribeToSportEventRequest(
    @field:JsonProperty("PartnerId") val partnerId: Long? = 5005575L,
    @field:JsonProperty("PartnerUserId") val partnerUserId: String?=null,
    @field:JsonProperty("EventId") val eventId: Int? = null,
    @field:JsonProperty("SubscriptionEventTypes") val subscribedEvents: List<String>? = null,
    @field:JsonProperty("UnSubscriptionEventTypes") val unSubscribedEvents: List<String>? = null,
)
