/*
 * Holds one deposit method's limits, type and online flag as read by Jackson, which accepts either
 * the MinAmount/MaxAmount keys or the MinDeposit/MaxDeposit aliases for the limits. Only the two
 * amount setters call notifyPropertyChanged, so only limit changes reach bound observers.
 */
package com.selvetia.app.model.rest.data.response.account.payment.deposit;

import com.selvetia.app.model.rest.data.response.account.payment.PaymentItem;
import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonProperty;

public final class DepositItem extends PaymentItem {

    @JsonAlias("MaxDeposit")
    @JsonProperty("MaxAmount")
    private long mMaxAmount;

    @JsonAlias("MinDeposit")
    @JsonProperty("MinAmount")
    private long mMinAmount;

    @JsonProperty("DepositPaymentType")
    private int mPaymentSystemType;

    /**
     * Has no explicit JSON name, unlike the fields above, and its setter sends no change
     * notification; it defaults to false.
     */
    private boolean mIsOnlineDeposit;

    public long getMaxAmount() {
        return mMaxAmount;
    }

    public long getMinAmount() {
        return mMinAmount;
    }

    public int getPaymentSystemType() {
        return mPaymentSystemType;
    }

    public boolean isOnlineDeposit() {
        return mIsOnlineDeposit;
    }

    public void setMaxAmount(long value) {
        mMaxAmount = value;
        // data binding id of the max amount property
        notifyPropertyChanged(156);
    }

    public void setMinAmount(long value) {
        mMinAmount = value;
        // data binding id of the min amount property
        notifyPropertyChanged(161);
    }

    public void setPaymentSystemType(int value) {
        mPaymentSystemType = value;
    }

    public void setOnlineDeposit(boolean value) {
        mIsOnlineDeposit = value;
    }
}
