/*
 * Wraps a list of notifications with a count of unread ones; Jackson skips keys it doesn't know
 * and, when writing, leaves out null fields such as an absent item list.
 */
package com.selvetia.app.model.rest.data.response.notification;

import com.selvetia.app.model.rest.data.response.BaseResponse;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class NotificationHistoryModel extends BaseResponse {

    @JsonProperty("TotalUnread")
    private int totalUnread;
    /**
     * Stays null when the response has no Items key, so callers must check before iterating.
     */
    @JsonProperty("Items")
    private List<NotificationModel> items;

    public List<NotificationModel> getItems() {
        return items;
    }

    public int getTotalUnread() {
        return totalUnread;
    }

    public void setItems(List<NotificationModel> items) {
        this.items = items;
    }

    public void setTotalUnread(int totalUnread) {
        this.totalUnread = totalUnread;
    }
}
