/*
 * Request body carrying an order number along with the partner and language fields inherited from
 * BasePayload.
 */
package com.selvetia.app.model.rest.data.request;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonProperty;

public final class ChequeRedactPayload extends BasePayload {

    /**
     * Serialized as orderNumber. The constructor and the setter both take it as non-null, so it is
     * set from the start.
     */
    @JsonProperty(value = "orderNumber")
    @NonNull
    private String mOrderNumber;

    public ChequeRedactPayload(@NonNull String orderNumber) {
        this.mOrderNumber = orderNumber;
    }

    public void setOrderNumber(@NonNull String orderNumber) {
        mOrderNumber = orderNumber;
    }

    @NonNull
    public String getOrderNumber() {
        return mOrderNumber;
    }
}
