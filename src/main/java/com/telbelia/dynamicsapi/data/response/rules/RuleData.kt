/*
 * Holds the popup data carried by CDRulesPopupResponse: display flags, language, content text,
 * width, height, border radius and metric unit as Int, naming fields, and a nested UiPopupTemplate
 * for styling.
 */
package com.telbelia.dynamicsapi.data.response.rules

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Flags default to false and the Int fields to 0, so an omitted value cannot be told apart from an
 * explicit false or 0, and NON_NULL never drops them; only the String fields and uiPopupTemplate
 * can be null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class RuleData(

	@field:JsonProperty("overlay")
	val overlay: Boolean = false,

	@field:JsonProperty("dontShowAgain")
	val dontShowAgain: Boolean = false,

	@field:JsonProperty("languageId")
	val languageId: String? = null,

	@field:JsonProperty("content")
	val content: String? = null,

	@field:JsonProperty("uiPopupTemplate")
	val uiPopupTemplate: UiPopupTemplate? = null,


    @field:JsonProperty("metricUnit")
    val metricUnit: Int = 0,

    @field:JsonProperty("borderRadius")
    val borderRadius: Int = 0,

    @field:JsonProperty("templateName")
    val templateName: String? = null,

    @field:JsonProperty("name")
    val name: String? = null,

    @field:JsonProperty("width")
    val width: Int = 0,

    @field:JsonProperty("alias")
    val alias: String? = null,

    @field:JsonProperty("showInUrl")
    val showInUrl: Boolean = false,

    @field:JsonProperty("height")
    val height: Int = 0


)
