/*
 * Carries one chat message that Jackson binds from a JSON object with the keys id, author,
 * newMessage, avatar and postingTime. Keys it does not know are skipped, and null fields are left
 * out when the object is written back to JSON.
 */
package com.selvetia.app.model.rest.data.response.chat;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public final class OnlineChatLastMessageResponse {

    /**
     * A primitive int, so a missing "id" key leaves 0 rather than null.
     */
    @JsonProperty("id")
    private int id;

    @JsonProperty("author")
    private String author;

    @JsonProperty("newMessage")
    private String newMessage;

    @JsonProperty("avatar")
    private String avatar;

    /**
     * Kept as the string the JSON held; nothing here parses it into a time value.
     */
    @JsonProperty("postingTime")
    private String postingTime;

    public String getAuthor() {
        return author;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getId() {
        return id;
    }

    public String getNewMessage() {
        return newMessage;
    }

    public String getPostingTime() {
        return postingTime;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNewMessage(String newMessage) {
        this.newMessage = newMessage;
    }

    public void setPostingTime(String postingTime) {
        this.postingTime = postingTime;
    }
}
