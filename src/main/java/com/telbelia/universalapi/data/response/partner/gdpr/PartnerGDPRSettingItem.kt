/*
 * Describes one GDPR setting entry that Jackson maps to and from JSON under capitalized property
 * names, combining a type code and channel with a state and flags for default enablement, web
 * display, player editing and description display, plus texts.
 */
package com.telbelia.universalapi.data.response.partner.gdpr

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import app.partner.PartnerGdprPayloadType

/**
 * Unknown JSON properties are ignored on read, and NON_NULL drops null values on write, which here
 * can only be state since it is the sole nullable property. Constructor defaults set Type to the
 * Registration value, ChannelType to 0, the four flags to true and texts to empty strings.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class PartnerGDPRSettingItem(
  @JsonProperty("Type") val type: Int = PartnerGdprPayloadType.Registration.value,
  @JsonProperty("ChannelType") val channelType: Int = 0,
  @JsonProperty("State") val state: Boolean?,
  @JsonProperty("EnableByDefault") val enableByDefault: Boolean = true,
  @JsonProperty("ShowOnWeb") val showOnWeb: Boolean = true,
  @JsonProperty("EditableByPlayer") val editableByPlayer: Boolean = true,
  @JsonProperty("ShowDescription") val showDescription: Boolean = true,
  @JsonProperty("Title") val title: String = "",
  @JsonProperty("Description") val description: String = ""
)
