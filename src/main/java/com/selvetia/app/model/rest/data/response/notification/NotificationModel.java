/*
 * A notification entry read from JSON that is also a data-binding observable, so views bound to
 * its read state refresh when the status changes. Read state lives only in the integer status: 6
 * counts as read and any other value as unread.
 */
package com.selvetia.app.model.rest.data.response.notification;

import androidx.databinding.BaseObservable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class NotificationModel extends BaseObservable {

    @JsonProperty("Id")
    private int id;
    @JsonProperty("AppType")
    private int appType;
    @JsonProperty("Title")
    private String title;
    @JsonProperty("Body")
    private String body;
    @JsonProperty("UpdateDate")
    private String updateDate;
    @JsonProperty("ClientId")
    private int clientId;
    @JsonProperty("Status")
    private int status;

    @JsonProperty("URL")
    private String url;

    public int getAppType() {
        return appType;
    }

    public String getBody() {
        return body;
    }

    public int getClientId() {
        return clientId;
    }

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public String getUrl() {
        return url;
    }


    /**
     * Any status other than 6, including the default 0 when Status is absent, reports as unread.
     */
    public boolean isRead() {
        return status == 6;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setClientId(int clientId) {
        this.clientId = clientId;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Goes through setStatus rather than writing the field, so the property-change notifications
     * fire. False writes 1, so setRead(false) followed by isRead() gives false.
     */
    public void setRead(boolean read) {
        if(read){
            setStatus(6);
        } else
            setStatus(1);
    }

    /**
     * Only this setter notifies observers; changing the title, body or other fields does not
     * refresh bound views.
     */
    public void setStatus(int status) {
        this.status = status;
        // notify bound views through the generated data-binding property ids
        notifyPropertyChanged(247);
        notifyPropertyChanged(189);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public void setUrl(String url) { this.url = url; }
}
