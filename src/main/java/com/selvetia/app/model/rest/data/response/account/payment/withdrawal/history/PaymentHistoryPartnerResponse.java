/*
 * Jackson target for a payment-history reply: a list of DepositTransaction entries plus counts, a
 * response code and three untyped fields, with unknown keys skipped. The Object fields hold
 * whatever Jackson builds for the JSON value, such as a Map, List, String, number, Boolean or
 * null, so callers must check and cast before use.
 */
package com.selvetia.app.model.rest.data.response.account.payment.withdrawal.history;

import com.selvetia.app.model.rest.data.response.account.payment.DepositTransaction;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PaymentHistoryPartnerResponse {

    @JsonProperty("ApiObject")
    private Object apiObject;

    /**
     * Read independently of PaymentRequests; nothing here ties it to that list's size, and a
     * missing key leaves 0.
     */
    @JsonProperty("Count")
    private int count;

    @JsonProperty("Description")
    private Object description;

    @JsonProperty("FriendToFriendTransferCount")
    private int friendToFriendTransferCount;

    @JsonProperty("PaymentRequests")
    private List<DepositTransaction> paymentRequests;

    /**
     * A missing ResponseCode leaves 0, which cannot be told apart from an explicit 0 sent by the
     * server.
     */
    @JsonProperty("ResponseCode")
    private int responseCode;

    @JsonProperty("ResponseObject")
    private Object responseObject;

    public Object getApiObject() {
        return apiObject;
    }

    public int getCount() {
        return count;
    }

    public Object getDescription() {
        return description;
    }

    public int getFriendToFriendTransferCount() {
        return friendToFriendTransferCount;
    }

    public List<DepositTransaction> getPaymentRequests() {
        return paymentRequests;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public Object getResponseObject() {
        return responseObject;
    }

    public void setApiObject(Object apiObject) {
        this.apiObject = apiObject;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDescription(Object description) {
        this.description = description;
    }

    public void setFriendToFriendTransferCount(int friendToFriendTransferCount) {
        this.friendToFriendTransferCount = friendToFriendTransferCount;
    }

    public void setPaymentRequests(List<DepositTransaction> paymentRequests) {
        this.paymentRequests = paymentRequests;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseObject(Object responseObject) {
        this.responseObject = responseObject;
    }
}
