/*
 * Describes how declaration sources are set up: flags per source type, typed texts and selectable
 * options, with each text and option holding translated names beside a DefaultName string. The
 * three lists default to empty, so code can iterate them without null checks.
 */
package com.telbelia.universalapi.data.response.partner.declaration

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.telbelia.universalapi.data.CUNameTranslationResponse

/**
 * The JSON key SourceConfigurations is bound to the shorter property sourceConfigs, so both names
 * must change together.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class CUDeclarationConfigResponse(
    @JsonProperty("SourceConfigurations") val sourceConfigs: List<SourceConfig> = emptyList(),
    @JsonProperty("Texts") val texts: List<Text> = emptyList(),
    @JsonProperty("SourceOptions") val sourceOptions: List<SourceOption> = emptyList()
) {

    /**
     * Every flag defaults to false, so a configuration built without Enable or IsMandatory reads
     * as disabled and optional.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    class SourceConfig(
        @JsonProperty("SourceType") val sourceType: Int = 0,
        @JsonProperty("Enable") val enable: Boolean = false,
        @JsonProperty("EnableCustomDeclaration") val enableCustomDeclaration: Boolean = false,
        @JsonProperty("AllowMultipleChoice") val allowMultipleChoice: Boolean = false,
        @JsonProperty("IsMandatory") val isMandatory: Boolean = false
    )

    /**
     * Names is nullable, so a text may arrive with no translations and only DefaultName set.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    class Text(
        @JsonProperty("Type") val type: Int = 0,
        @JsonProperty("Names") val names: List<CUNameTranslationResponse>? = null,
        @JsonProperty("DefaultName") val defaultName: String? = null
    )

    /**
     * An option carries both SourceType and SourceId, each 0 when constructed without it.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    class SourceOption(
        @JsonProperty("SourceType") val sourceType: Int = 0,
        @JsonProperty("SourceId") val sourceId: Int = 0,
        @JsonProperty("Names") val names: List<CUNameTranslationResponse>? = null,
        @JsonProperty("DefaultName") val defaultName: String? = null
    )

}
