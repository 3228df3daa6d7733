/*
 * Holds a GIF path, a PNG path, a custom flag and a language id for one image entry, any of which
 * may be absent.
 */
package com.telbelia.universalapi.data.response.lobby

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A null image path or languageId is left out when serialized, but isCustom is always written and
 * defaults to false.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class ImagesItem (

	@JsonProperty("GifImage")
	val gifImage: String? = null,

	@JsonProperty("PngImage")
	val pngImage: String? = null,

	@JsonProperty("IsCustom")
	val isCustom: Boolean = false,

	@JsonProperty("LanguageId")
	val languageId: String? = null
)
