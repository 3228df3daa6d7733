/*
 * Models one promotion as Jackson exchanges it in JSON, and is the element type of the promotion
 * lists in the calendar and list responses. Each property carries the same explicit name on its
 * field and getter, which pins the JSON key to the Kotlin name, including isAuthorised. Dates are
 * raw strings, and fields such as deviceType, promotionType and segments hold bare integers that
 * this class does not interpret. Unknown keys are ignored on input and null properties are left
 * out on output.
 */
package com.telbelia.dynamicsapi.data.response.casino.promotions

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * All parameters have defaults, so any absent key keeps its default: id and deviceType become 0
 * and actionButtonVisibility false, and because these three are non-null they are written even
 * then, e.g. a promotion with no id serializes "id":0, while every other property is nullable and
 * dropped when null. recurrenceStartTime and recurrenceEndTime are typed Any?, so Jackson stores
 * whatever JSON shape arrives, such as a String for a string, a number type for a number or a Map
 * for an object, and readers must check the type before use. platformTypes is an array while the
 * other integer collections are lists.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class CDPromotionResponse(
    @get:JsonProperty(value = "id")
    @field:JsonProperty("id")
    val id: Long = 0,

    @get:JsonProperty(value = "categoryIds")
    @field:JsonProperty("categoryIds")
    val categoryIds: List<Long>? = null,

    @get:JsonProperty(value = "name")
    @field:JsonProperty("name")
    val name: String? = null,

    @get:JsonProperty(value = "customUrl")
    @field:JsonProperty("customUrl")
    val customUrl: String? = null,

    @get:JsonProperty(value = "actionButtonVisibility")
    @field:JsonProperty("actionButtonVisibility")
    val actionButtonVisibility: Boolean = false,

    @get:JsonProperty(value = "detailedInfoType")
    @field:JsonProperty("detailedInfoType")
    val detailedInfoType: Int? = null,

    @get:JsonProperty(value = "deviceType")
    @field:JsonProperty("deviceType")
    val deviceType: Int = 0,

    @get:JsonProperty(value = "createdDate")
    @field:JsonProperty("createdDate")
    val createdDate: String? = null,

    @get:JsonProperty(value = "updatedDate")
    @field:JsonProperty("updatedDate")
    val updatedDate: String? = null,

    @get:JsonProperty(value = "actionButtonLink")
    @field:JsonProperty("actionButtonLink")
    val actionButtonLink: String? = null,

    @get:JsonProperty(value = "actionButtonName")
    @field:JsonProperty("actionButtonName")
    val actionButtonName: String? = null,

    @get:JsonProperty(value = "detailedInfo")
    @field:JsonProperty("detailedInfo")
    val detailedInfo: String? = null,

    @get:JsonProperty(value = "seoTitle")
    @field:JsonProperty("seoTitle")
    val seoTitle: String? = null,

    @get:JsonProperty(value = "seoDescription")
    @field:JsonProperty("seoDescription")
    val seoDescription: String? = null,

    @get:JsonProperty(value = "seoKeywords")
    @field:JsonProperty("seoKeywords")
    val seoKeywords: String? = null,

    @get:JsonProperty(value = "detailedInfoLink")
    @field:JsonProperty("detailedInfoLink")
    val detailedInfoLink: String? = null,

    @get:JsonProperty(value = "imageAltName")
    @field:JsonProperty("imageAltName")
    val imageAltName: String? = null,

    @get:JsonProperty(value = "imageUrl")
    @field:JsonProperty("imageUrl")
    val imageUrl: String? = null,

    @get:JsonProperty(value = "shortDescription")
    @field:JsonProperty("shortDescription")
    val shortDescription: String? = null,

    @get:JsonProperty("platformTypes")
    @field:JsonProperty("platformTypes")
    val platformTypes: Array<Int>? = null,

    @get:JsonProperty("sportStatuses")
    @field:JsonProperty("sportStatuses")
    val sportStatuses: List<Int>? = null,

    @get:JsonProperty(value = "segments")
    @field:JsonProperty("segments")
    val segments: List<Int>? = null,

    @get:JsonProperty(value = "isAuthorised")
    @field:JsonProperty("isAuthorised")
    val isAuthorised: Boolean? = null,

    @get:JsonProperty(value = "recurrenceId")
    @field:JsonProperty("recurrenceId")
    val recurrenceId: Int? = null,

    @get:JsonProperty(value = "recurrenceDays")
    @field:JsonProperty("recurrenceDays")
    val recurrenceDays: List<Int>? = null,

    @get:JsonProperty(value = "recurrenceStartTime")
    @field:JsonProperty("recurrenceStartTime")
    val recurrenceStartTime: Any? = null,

    @get:JsonProperty(value = "recurrenceEndTime")
    @field:JsonProperty("recurrenceEndTime")
    val recurrenceEndTime: Any? = null,

    @get:JsonProperty(value = "promotionType")
    @field:JsonProperty("promotionType")
    val promotionType: Int? = null,

    @get:JsonProperty(value = "campaignId")
    @field:JsonProperty("campaignId")
    val campaignId: Long? = null
)
