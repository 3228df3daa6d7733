/*
 * Groups four optional descriptors of which access buttons are used and shown, split between web
 * and mobile variants.
 */
package com.selvetia.data.response.app

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped, and any descriptor left null is dropped by NON_NULL when the
 * object is serialised again.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class AccessButtons(
    @field:JsonProperty("buttonType")
    val buttonType: ButtonType? = null,
    @field:JsonProperty("mobileButtonsDisplayed")
    val mobileButtonsDisplayed: MobileButtonsDisplayed? = null,
    @field:JsonProperty("buttonsDisplayed")
    val buttonsDisplayed: ButtonsDisplayed? = null,
    @field:JsonProperty("mobileButtonType")
    val mobileButtonType: MobileButtonType? = null,
)
