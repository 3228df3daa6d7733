/*
 * Jackson request body that sends an order number under the key orderNumber; unknown keys are
 * ignored when reading, and null fields are left out when writing.
 */
package com.selvetia.app.model.rest.data.request.account.cashout;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public final class CashoutDetailsRequest {

    @JsonProperty("orderNumber")
    private final long mOrderNumber;

    @JsonProperty("isRfid")
    private boolean isRfid;

    public CashoutDetailsRequest(long orderNumber) {
        mOrderNumber = orderNumber;
    }
}
