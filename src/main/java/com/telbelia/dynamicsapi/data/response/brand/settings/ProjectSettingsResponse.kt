/*
 * Project settings payload that bundles option lists for genders, persons, countries,
 * nationalities and pep with document-type validation rules and a real-time check flag. The nested
 * DocType maps lead to FullType and SpecificType entries, each of which may carry a regex kept as
 * text.
 */
package com.telbelia.dynamicsapi.data.response.brand.settings

import com.fasterxml.jackson.annotation.JsonAlias
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * When read, pep also accepts the keys pepOptions and PoliticallyExposedPerson, but it is written
 * as pep. Each list and docTypes stay null when their key is missing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class ProjectSettingsResponse(

    @field:JsonProperty("genders")
    val genders: List<GendersItem>? = null,

    @field:JsonProperty("docTypes")
    val docTypes: DocType? = null,

    @field:JsonProperty("persons")
    val persons: List<PersonItem>? = null,

    @field:JsonProperty("countries")
    val countries: List<CountriesItem>? = null,

    @field:JsonProperty("nationalities")
    val nationalities: List<CountriesItem>? = null,

    @field:JsonProperty("pep")
    @JsonAlias("pepOptions", "PoliticallyExposedPerson")
    val pep: List<CountriesItem>? = null,

    @field:JsonProperty("isRealTimeCheckEnabled")
    val isRealTimeCheckEnabled: Boolean = false
) {

  /**
   * fullTypes maps one key to a FullType, while specificTypes nests two key levels before reaching
   * a SpecificType. Both default to empty maps.
   */
  @JsonIgnoreProperties(ignoreUnknown = true)
  @JsonInclude(JsonInclude.Include.NON_NULL)
  class DocType(
      @JsonProperty("fullTypes")
      val fullTypes: Map<String, FullType> = emptyMap(),

      @JsonProperty("specificTypes")
      val specificTypes: Map<String, Map<String, SpecificType>> = emptyMap()
  )

  /**
   * type reads as 0 when absent, while regex and title stay null.
   */
  @JsonIgnoreProperties(ignoreUnknown = true)
  @JsonInclude(JsonInclude.Include.NON_NULL)
  class FullType(
      @JsonProperty("type")
      val type: Int = 0,

      @JsonProperty("regex")
      val regex: String? = null,

      @JsonProperty("title")
      val title: String? = null
  )

  /**
   * Pairs a regex pattern, kept as text, with the error message that goes with it.
   */
  @JsonIgnoreProperties(ignoreUnknown = true)
  @JsonInclude(JsonInclude.Include.NON_NULL)
  class SpecificType(
      @JsonProperty("regex")
      val regex: String? = null,

      @JsonProperty("errorMessage")
      val errorMessage: String? = null
  )
}
