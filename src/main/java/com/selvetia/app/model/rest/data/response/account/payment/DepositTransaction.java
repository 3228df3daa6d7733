/*
 * Maps a deposit transaction from a Jackson response onto typed fields, most bound to short keys
 * with a longer alias also accepted on input, while unknown keys are ignored and null fields are
 * left out when written back. Beside plain getters and setters, four checks derive answers from
 * raw values: isCancelable compares the Ac flag with CANCELABLE, isContinuable combines the
 * partner status with a global flag, and showQROption and withdrawalCodeExist test whether a
 * string is present.
 */
package com.selvetia.app.model.rest.data.response.account.payment;

import android.text.TextUtils;

import com.selvetia.app.model.rest.data.response.BaseTransaction;
import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import app.wiring.ConstantFlags;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public final class DepositTransaction extends BaseTransaction {

    /**
     * The only Ac value isCancelable accepts; 0, which an absent key leaves behind, or any other
     * number reads as not cancelable.
     */
    public static final int CANCELABLE = 1;

    /**
     * Jackson reads either FN or PaymentName into this field but writes FN.
     */
    @JsonAlias("PaymentName")
    @JsonProperty("FN")
    private String mPaymentMethod;

    /**
     * Like the other double fields, this stays 0.0 when its key is missing from the response.
     */
    @JsonProperty("UA")
    private double mUnUsedAmount;

    @JsonAlias("FeeAmount")
    @JsonProperty("FA")
    private double mFeeAmount;

    @JsonAlias("FeePercent")
    @JsonProperty("FP")
    private double mFeePercent;

    @JsonAlias("PaymentSystemId")
    @JsonProperty("FID")
    private int mFundId;

    // Whether the transaction can be cancelled.
    @JsonProperty("Ac")
    private int mIsCancelable;

    @JsonProperty("ExternalTransactionId")
    private String mExternalTransactionId;

    @JsonProperty("RasQrUrl")
    private String regulatorQRLink;

    @JsonProperty("Status")
    private int mPartnerStatus;

    @JsonProperty("S")
    private String mStatus;

    public int getCancelable() {
        return mIsCancelable;
    }

    public String getExternalTransactionId() {
        return mExternalTransactionId;
    }

    public double getFeeAmount() {
        return mFeeAmount;
    }

    public double getFeePercent() {
        return mFeePercent;
    }

    public int getFundId() {
        return mFundId;
    }

    public int getPartnerStatus() {
        return mPartnerStatus;
    }

    public String getPaymentMethod() {
        return mPaymentMethod;
    }

    public String getRegulatorQRLink() {
        return regulatorQRLink;
    }

    public String getStatus() {
        return mStatus;
    }

    public double getUnUsedAmount() {
        return mUnUsedAmount;
    }

    /**
     * For example Ac = 1 gives true, while Ac = 0 or Ac = 2 gives false.
     */
    public boolean isCancelable() {
        return mIsCancelable == CANCELABLE;
    }

    /**
     * ConstantFlags.scrollableFlag is a static value read on every call, so the answer can change
     * while this object stays the same.
     */
    public boolean isContinuable() {
        // A transaction with partner status 7 can be continued unless the flag is set.
        return !ConstantFlags.scrollableFlag && mPartnerStatus == 7;
    }

    public void setCancelable(final int cancelable) {
        mIsCancelable = cancelable;
    }

    public void setFundId(int fundId) {
        mFundId = fundId;
    }

    public void setPartnerStatus(final int partnerStatus) {
        mPartnerStatus = partnerStatus;
    }

    public void setPaymentMethod(String paymentMethod) {
        mPaymentMethod = paymentMethod;
    }

    public void setRegulatorQRLink(String regulatorQRLink) {
        this.regulatorQRLink = regulatorQRLink;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    /**
     * TextUtils.isEmpty is true for both null and an empty string, so either one hides the QR
     * option.
     */
    public boolean showQROption() {
        return !TextUtils.isEmpty(getRegulatorQRLink());
    }

    /**
     * Built from a primitive test and then boxed, so it never returns null; a null or empty
     * external id gives false.
     */
    public Boolean withdrawalCodeExist() {
        return !(mExternalTransactionId == null || mExternalTransactionId.isEmpty());
    }
}
