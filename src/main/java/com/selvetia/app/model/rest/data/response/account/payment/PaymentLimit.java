/*
 * Carries the minimum and maximum deposit and withdrawal amounts for one id, filled by Jackson
 * directly into private fields since it has no setters. Unlike its neighbours it lacks
 * JsonIgnoreProperties, so under Jackson's default settings an unknown key makes reading fail.
 */
package com.selvetia.app.model.rest.data.response.account.payment;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * <p>PaymentLimit DTO class.</p>
 */
public final class PaymentLimit {

    @JsonProperty("Id")
    private int id;

    @JsonProperty("MinDeposit")
    private long minDeposit;

    @JsonProperty("MaxDeposit")
    private long maxDeposit;

    @JsonProperty("MinWithdrawal")
    private long minWithdrawal;

    @JsonProperty("MaxWithdrawal")
    private long maxWithdrawal;

    public int getId() {
        return id;
    }

    public long getMaxDeposit() {
        return maxDeposit;
    }

    public long getMaxWithdrawal() {
        return maxWithdrawal;
    }

    public long getMinDeposit() {
        return minDeposit;
    }

    public long getMinWithdrawal() {
        return minWithdrawal;
    }
}
