/*
 * Jackson request body for a paged notification query. The only constructor reads the signed-in
 * user from AppSessionState once and takes the status, date range and paging from its arguments.
 * Partner id and app type come from field initializers. Setters can change any value afterwards,
 * since every field is mutable. A null status or date is left out of the JSON, while the int
 * fields are always written.
 */
package com.selvetia.app.model.rest.data.request.account.notification;

import com.selvetia.app.managers.AppSessionState;
import com.selvetia.app.model.rest.data.response.account.UserData;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.telbelia.dynamicsapi.data.enums.AppFcmType;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class NotificationPayload {

    /**
     * Field initializers run before this body, so the ClientId, Top and Page defaults are always
     * replaced here. The client id comes from whatever user data the session holds at this moment,
     * or 0 when there is none. For example, new NotificationPayload(null, from, to, 2, 20) sends
     * Page 2 and Top 20, and no Status key.
     */
    public NotificationPayload(Integer status, String from, String to, int page, int top) {
        UserData userData = AppSessionState.getUserData();
        this.clientId = userData != null ? userData.getId() : 0;
        this.status = status;
        this.fromDate = from;
        this.toDate = to;
        this.top = top;
        this.page = page;
    }

    /**
     * The constructor never sets this value, so only setPartnerId replaces the fixed default.
     */
    @JsonProperty("PartnerId")
    private String partnerId = "1004";

    @JsonProperty("ClientId")
    private int clientId = 0;

    @JsonProperty("Top")
    private int top = 10;

    @JsonProperty("Page")
    private int page = 1;

    /**
     * The value sent is the enum constant's position. Reordering or inserting constants in
     * AppFcmType changes the number that goes out.
     */
    @JsonProperty("AppType")
    private int appType = AppFcmType.SPORT_ANDROID.ordinal();

    /**
     * This field is boxed so that a null status is dropped by the NON_NULL rule. The int fields
     * beside it are always sent, even when they are 0.
     */
    @JsonProperty("Status")
    private Integer status;

    @JsonProperty("FromDate")
    private String fromDate;

    @JsonProperty("ToDate")
    private String toDate;

    public int getAppType() {
        return appType;
    }

    public int getClientId() {
        return clientId;
    }

    public String getFromDate() {
        return fromDate;
    }

    public int getPage() {
        return page;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public Integer getStatus() {
        return status;
    }

    public String getToDate() {
        return toDate;
    }

    public int getTop() {
        return top;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public void setClientId(int clientId) {
        this.clientId = clientId;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public void setTop(int top) {
        this.top = top;
    }
}
