/*
 * Gives a top-level JSON array of WidgetResponseItem its own named, non-generic type.
 */
package com.telbelia.dynamicsapi.data.response.selvabex.widget

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

/**
 * Subclassing ArrayList fixes the element type in the class itself, so no generic type reference
 * is needed to bind it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class WidgetResponse : ArrayList<WidgetResponseItem>()
