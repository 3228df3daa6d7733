/*
 * Describes one withdrawal method: limits, fee percentages, display flags, control and form data.
 * Jackson fills it from the server's keys, several of which also accept an alternative name
 * through @JsonAlias; unknown keys are ignored and null fields are left out on output. Several
 * accessors override PaymentItem members, so code holding the base type reads these fields. copy()
 * makes a reduced clone, and isBetShop() derives a flag from the payment type.
 */
package com.selvetia.app.model.rest.data.response.account.payment.withdrawal;

import com.selvetia.app.model.rest.data.response.account.payment.PaymentFields;
import com.selvetia.app.model.rest.data.response.account.payment.PaymentItem;
import com.selvetia.app.model.rest.data.response.account.payment.PaymentSystemControlsItem;
import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class WithdrawalItem extends PaymentItem {

    /**
     * The max value to withdraw.
     */
    @JsonAlias("MaxWithdrawal")
    @JsonProperty("MaxAmount")
    private long maxAmount;

    /**
     * The min value to withdraw.
     */
    @JsonAlias("MinWithdrawal")
    @JsonProperty("MinAmount")
    private long minAmount;

    /**
     * The type of withdrawal payment system.
     */
    @JsonProperty("WithdrawPaymentType")
    private int mPaymentSystemType;

    /**
     * mOptionsList and mPayWayId have no explicit JSON name and are not carried over by copy().
     */
    private List<String> mOptionsList;

    @JsonProperty("PaymentSystemControls")
    private List<PaymentSystemControlsItem> paymentSystemControls;

    private String mPayWayId;

    @JsonProperty("ConvertedCurrencyId")
    private String mConvertedCurrencyId;

    //payment name
    private String mPaymentName;

    //payment system name
    private String mPaymentSystemName;

    @JsonProperty("ShowOnWeb")
    private boolean isShowOnWeb;

    @JsonProperty("ViewPaymentType")
    private int mViewPaymentType;

    /**
     * Reads either CreditPercent or the CommisionPercent alias; kept as a double so fractional
     * rates such as 2.5 survive.
     */
    @JsonProperty("CreditPercent")
    @JsonAlias("CommisionPercent")
    private double mCreditPercent;

    @JsonProperty("CreditPercentForUsed")
    private double mCreditPercentForUsed;

    @JsonProperty("IsOffline")
    private boolean isOffline;

    @JsonProperty("ShowOrder")
    private int mShowOrder;

    @JsonProperty("DebitPercent")
    private double mDebitPercent;

    /**
     * Kept as the raw string the server sends; nothing here parses it into a number.
     */
    @JsonProperty("transactionFee")
    private String transactionFee;

    /**
     * Ignored by Jackson on both the field and the getter, so it is never read from or written to
     * JSON and is only filled through setPaymentFields.
     */
    @JsonIgnore
    private List<PaymentFields> mPaymentFields;

    /**
     * Builds a fresh item carrying only the found id, name key, payment and system names, system
     * id and both limits. Everything else stays at its default: lists are null, percentages 0.0,
     * flags false and the payment type 0. For example, a bet-shop item with type 3 yields a copy
     * whose isBetShop() returns false.
     */
    public WithdrawalItem copy() {
        WithdrawalItem withdrawalItem = new WithdrawalItem();

        withdrawalItem.setFoundId(this.getFoundId());
        withdrawalItem.setNameKey(this.getNameKey());

        withdrawalItem.setPaymentName(this.getPaymentName());
        withdrawalItem.setPaymentSystemName(this.getPaymentSystemName());
        withdrawalItem.setPaymentSystemId(this.getPaymentSystemId());

        withdrawalItem.setMaxAmount(this.getMaxAmount());
        withdrawalItem.setMinAmount(this.getMinAmount());

        return withdrawalItem;
    }

    /**
     * Overrides the PaymentItem accessor, so callers holding the base type get the value read from
     * ConvertedCurrencyId here.
     */
    @Override
    public String getConvertedCurrencyId() {
        return mConvertedCurrencyId;
    }

    public double getCreditPercent() {
        return mCreditPercent;
    }

    public double getCreditPercentForUsed() {
        return mCreditPercentForUsed;
    }

    public double getDebitPercent() {
        return mDebitPercent;
    }

    public long getMaxAmount() {
        return maxAmount;
    }

    public long getMinAmount() {
        return minAmount;
    }

    public List<String> getOptionsList() {
        return mOptionsList;
    }

    public String getPayWayId() {
        return mPayWayId;
    }

    @JsonIgnore
    public List<PaymentFields> getPaymentFields() {
        return mPaymentFields;
    }

    public String getPaymentName() {
        return mPaymentName;
    }

    public List<PaymentSystemControlsItem> getPaymentSystemControls() {
        return paymentSystemControls;
    }

    @Override
    public String getPaymentSystemName() {
        return mPaymentSystemName;
    }

    public int getPaymentSystemType() {
        return mPaymentSystemType;
    }

    @Override
    public int getShowOrder() {
        return mShowOrder;
    }

    @JsonProperty("transactionFee")
    public String getTransactionFee() {
        return transactionFee;
    }

    @Override
    public int getViewPaymentType() {
        return mViewPaymentType;
    }

    /**
     * Reads the type stored from WithdrawPaymentType: an item parsed with 3 returns true, while
     * one with the key missing keeps type 0 and returns false.
     */
    public boolean isBetShop() {
        // payment system type 3 is a bet shop
        return getPaymentSystemType() == 3;
    }

    @Override
    public boolean isOffline() {
        return isOffline;
    }

    @Override
    public boolean isShowOnWeb() {
        return isShowOnWeb;
    }

    public void setConvertedCurrencyId(String value) {
        mConvertedCurrencyId = value;
    }

    public void setCreditPercent(double value) {
        mCreditPercent = value;
    }

    public void setCreditPercentForUsed(double value) {
        mCreditPercentForUsed = value;
    }

    public void setDebitPercent(double value) {
        mDebitPercent = value;
    }

    /**
     * Unlike DepositItem, neither limit setter calls notifyPropertyChanged, so bound views are not
     * told when a limit changes.
     */
    public void setMaxAmount(long value) {
        maxAmount = value;
    }

    public void setMinAmount(long value) {
        minAmount = value;
    }

    public void setOptionsList(List<String> value) {
        mOptionsList = value;
    }

    public void setPayWayId(String value) {
        mPayWayId = value;
    }

    public void setPaymentFields(List<PaymentFields> value) {
        mPaymentFields = value;
    }

    public void setPaymentName(String value) {
        mPaymentName = value;
    }

    public void setPaymentSystemControls(List<PaymentSystemControlsItem> value) {
        this.paymentSystemControls = value;
    }

    @Override
    public void setPaymentSystemName(String value) {
        this.mPaymentSystemName = value;
    }

    public void setPaymentSystemType(int value) {
        this.mPaymentSystemType = value;
    }

    @Override
    public void setShowOrder(int value) {
        mShowOrder = value;
    }

    @JsonProperty("transactionFee")
    public void setTransactionFee(String transactionFee) {
        this.transactionFee = transactionFee;
    }

    public void setViewPaymentType(int value) {
        mViewPaymentType = value;
    }
}
