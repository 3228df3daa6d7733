/*
 * Carries the popup's visual template: title and paragraph text with their colors, the background
 * and image overlay colors, an image URL, a button name and a target URL.
 */
package com.telbelia.dynamicsapi.data.response.rules

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Colors and URLs are kept as raw strings with no parsing or checks; actionButton and showImage
 * default to false when missing and are always written on output.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class UiPopupTemplate(

	@field:JsonProperty("titleTextColor")
	val titleTextColor: String? = null,

	@field:JsonProperty("buttonName")
	val buttonName: String? = null,

	@field:JsonProperty("backgroundColor")
	val backgroundColor: String? = null,

	@field:JsonProperty("paragraphText")
	val paragraphText: String? = null,

	@field:JsonProperty("paragraphTextColor")
	val paragraphTextColor: String? = null,

	@field:JsonProperty("imageUrl")
	val imageUrl: String? = null,

	@field:JsonProperty("titleText")
	val titleText: String? = null,

	@field:JsonProperty("actionButton")
	val actionButton: Boolean = false,

	@field:JsonProperty("showImage")
	val showImage: Boolean = false,

	@field:JsonProperty("targetUrl")
	val targetUrl: String? = null,

	@field:JsonProperty("imageOverlayColor")
	val imageOverlayColor: String? = null,


    )
