/*
 * Abstract base for transaction items that reads two JSON shapes into the same fields. Each field
 * takes either a short key or a longer alias on input. On output it always uses the short key.
 */
package com.selvetia.app.model.rest.data.response;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * This class represent a base transaction item data structure used to be extended
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public abstract class BaseTransaction {

    /**
     * JsonAlias applies only when reading. Input with "Id":"x" or with "C":"x" both set mCode to
     * "x", while writing always emits "C".
     */
    @JsonAlias("Id")
    @JsonProperty("C")
    private String mCode;

    @JsonAlias("CreationTime")
    @JsonProperty("D")
    private String mDate;

    /**
     * A primitive double, so a missing A or Amount key leaves the amount at 0.0, not null.
     */
    @JsonAlias("Amount")
    @JsonProperty("A")
    private double mAmount;

    @JsonAlias("CurrencyId")
    @JsonProperty("Cr")
    private String mCurrency;

    /**
     * OperationTypeName and T both land here as plain text, with no mapping to a fixed set of
     * types.
     */
    @JsonAlias("OperationTypeName")
    @JsonProperty("T")
    private String mType;


    //Getters
    public String getCode() {
        return mCode;
    }

    public String getDate() {
        return mDate;
    }

    public double getAmount() {
        return mAmount;
    }

    public String getCurrency() {
        return mCurrency;
    }

    public String getType() {
        return mType;
    }

    //Setters
    public void setCode(String code) {
        mCode = code;
    }

    public void setDate(String date) {
        mDate = date;
    }

    public void setAmount(double amount) {
        mAmount = amount;
    }

    public void setCurrency(String currency) {
        mCurrency = currency;
    }

    public void setType(String type) {
        mType = type;
    }
}
