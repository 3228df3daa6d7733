/*
 * Holds the promo-tool labels bound by Jackson. Each property has an English default that stays in
 * place when its key is absent from the JSON.
 */
package com.selvetia.data.response.translations.casinotranslations

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class PromoTool {
    /**
     * The property name differs from its JSON key: the value is read from and written to
     * prizesHistoryTab.
     */
    @JsonProperty("prizesHistoryTab")
    val zennoRioTab: String = "Prizes History"

    @JsonProperty("materialType")
    val materialType: String = "Material"

    @JsonProperty("prizeName")
    val prizeName: String = "Prize Name"

    @JsonProperty("prizeType")
    val prizeType: String = "Prize Type"

    @JsonProperty("promotionName")
    val promotionName: String = "Promotion Name"

    @JsonProperty("physicalVerify")
    val physicalVerify: String = "physical"
}
