/*
 * Holds the mailbox-screen label strings that Jackson binds from JSON keys of the same names.
 * Unknown keys are ignored, and any key that is absent keeps its initialised default.
 */
package com.selvetia.data.response.translations.casinotranslations

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * ignoreUnknown lets extra keys in the payload pass without a deserialization error. NON_NULL
 * leaves null properties out when the object is serialised.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class Messages {
    @JsonProperty("markAllRead")
    val markAllRead: String = ""

    @JsonProperty("composeButton")
    val composeButton: String = ""

    @JsonProperty("deselectAll")
    val deselectAll: String = ""

    @JsonProperty("me")
    val me: String = ""

    @JsonProperty("messageId")
    val messageId: String = ""

    @JsonProperty("messagesSection")
    val messagesSection: String = ""

    @JsonProperty("noMessages")
    val noMessages: String = ""

    @JsonProperty("replyButton")
    val replyButton: String = ""

    @JsonProperty("selectAll")
    val selectAll: String = ""

    @JsonProperty("subject")
    val subject: String = ""

    @JsonProperty("supportTeam")
    val supportTeam: String = ""

    @JsonProperty("system")
    val system: String = ""

    @JsonProperty("typeMessageHere")
    val typeMessageHere: String = ""

    @JsonProperty("unreadKey")
    val unreadKey: String = ""

    /**
     * The earlier labels default to an empty string, so a missing key yields blank text. From here
     * on, a missing key yields its name in brackets instead.
     */
    @JsonProperty("deleteButton")
    val deleteButton: String = "[deleteButton]"

    @JsonProperty("deleteMessage")
    val deleteMessage: String = "[deleteMessage]"

    @JsonProperty("deleteMessages")
    val deleteMessages: String = "[deleteMessages]"

    @JsonProperty("confirmMessagesDeletion")
    val confirmMessagesDeletion: String = "[confirmMessagesDeletion]"

    @JsonProperty("confirmMessagesDeletionSelected")
    val confirmMessagesDeletionSelected: String = "[confirmMessagesDeletionSelected]"

    @JsonProperty("markRead")
    val markRead: String = "[markRead]"

    /**
     * These two defaults are bracketed English sentences, not bracketed key names, so a missing
     * key still gives readable text.
     */
    @JsonProperty("replySentSuccessMessage")
    val replySentSuccessMessage: String = "[Reply has been sent!]"

    @JsonProperty("messageSentSuccessMessage")
    val messageSentSuccessMessage: String = "[Message has been sent!]"
}
