package com.telbelia.universalapi.data.response.promotion

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.telbelia.universalapi.data.CUNameTranslationResponse

/**
 * @JsonIgnoreProperties(ignoreUnknown = true) ensures that the library ignores
 * any "unknown" fields in the JSON that are not defined in this class.
 * @JsonInclude(JsonInclude.Include.NON_NULL) ensures that if a field value is null,
 * then the field will not be included in the JSON serialization
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class CUPromotionCategoryResponse(
    @JsonProperty("CategoryTypeId")
    val categoryId: Long? = null,

    @JsonProperty("CategoryTypeName")
    val typeName: String? = null,

    @JsonProperty("NewsCategoryTranslations")
    val translations: List<CUNameTranslationResponse> = emptyList(),
)
