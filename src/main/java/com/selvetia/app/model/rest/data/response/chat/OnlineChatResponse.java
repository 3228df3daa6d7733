/*
 * Holds two chat URLs that Jackson reads from the capitalised keys "LastChatUrl" and
 * "OnlineChatUrl". Either one is null when its key is missing, and a null one is left out on
 * serialization.
 */
package com.selvetia.app.model.rest.data.response.chat;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public final class OnlineChatResponse {

    /**
     * The field name is camel-case while the JSON key starts upper-case; the annotation maps one
     * to the other.
     */
    @JsonProperty("LastChatUrl")
    private String lastChatUrl;

    @JsonProperty("OnlineChatUrl")
    private String onlineChatUrl;

    public String getLastChatUrl() { return lastChatUrl; }

    public String getOnlineChatUrl() {
        return onlineChatUrl;
    }

    public void setLastChatUrl(String lastChatUrl) {
        this.lastChatUrl = lastChatUrl;
    }

    public void setOnlineChatUrl(String onlineChatUrl) {
        this.onlineChatUrl = onlineChatUrl;
    }
}
