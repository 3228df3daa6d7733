/*
 * Maps one tax rule row from JSON: an amount range given by AmountFrom and AmountTo, plus integer
 * TaxPercent and TaxType codes, with unknown keys skipped.
 */
package com.selvetia.app.model.rest.data.response.bet.tax;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public final class TaxRulesItem {

    /**
     * Every field here is primitive, so a key missing from the JSON leaves 0 rather than null, and
     * an absent bound cannot be told apart from an explicit zero.
     */
    @JsonProperty("AmountFrom")
    private double amountFrom;
    @JsonProperty("AmountTo")
    private double amountTo;
    @JsonProperty("TaxPercent")
    private int taxPercent;
    @JsonProperty("TaxType")
    private int taxType;

    public double getAmountFrom() {
        return amountFrom;
    }

    public double getAmountTo() {
        return amountTo;
    }

    public int getTaxPercent() {
        return taxPercent;
    }

    public int getTaxType() {
        return taxType;
    }

    public void setAmountFrom(double amountFrom) {
        this.amountFrom = amountFrom;
    }

    public void setAmountTo(double amountTo) {
        this.amountTo = amountTo;
    }

    public void setTaxPercent(int taxPercent) {
        this.taxPercent = taxPercent;
    }

    public void setTaxType(int taxType) {
        this.taxType = taxType;
    }
}
