/*
 * Holds one of the user's funds as returned in a response: available amount, id, percent and name.
 * Equality depends only on the id, so two instances with different balances but the same id
 * compare equal.
 */
package com.selvetia.app.model.rest.data.response.account.payment;

import com.selvetia.app.model.rest.data.response.BaseResponse;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * <p>UserFund DTO class.</p>
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public final class UserFund extends BaseResponse {

    @JsonProperty("A")
    private double mAvailableAmount;

    /**
     * PayAccountIds marks this id as one of the constants declared at the bottom; the annotation
     * has default CLASS retention, so it adds no check at runtime.
     */
    @PayAccountIds
    @JsonProperty("I")
    private int mId;

    @JsonProperty("P")
    private int mPercent;

    @JsonProperty("N")
    private String mName;

    /**
     * Has no JSON key and is assigned by the private setImageRes.
     */
    private int mImageRes;

    private void setImageRes(final int imageRes) {
        mImageRes = imageRes;
    }

    @Override
    public boolean equals(final Object obj) {
        boolean isEquals = this == obj;

        if (!isEquals && obj != null && UserFund.class == obj.getClass()) {
            final UserFund userFund = (UserFund) obj;
            // For example ids 4 and 4 with amounts 10.0 and 0.0 are equal, while ids 4 and 5 are
            // not.
            isEquals = mId == userFund.mId;
        }

        return isEquals;
    }

    public double getAvailableAmount() {
        return mAvailableAmount;
    }

    /**
     * Widens the int id to long.
     */
    public long getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public int getPercent() {
        return mPercent;
    }

    public void setAvailableAmount(double mAvailableAmount) {
        this.mAvailableAmount = mAvailableAmount;
    }

    public void setId(int id) {
        this.mId = id;
    }

    public void setName(final String name) {
        mName = name;
    }

    public void setPercent(int percent) {
        this.mPercent = percent;
    }

    /**
     * Fields of an annotation type are implicitly public static final, so these are plain int
     * constants usable as UserFund.PayAccountIds members within the package.
     */
    @interface PayAccountIds {
        int ARCA_ACCOUNT_ID = 1;
        int BETTING_ACCOUNT_ID = -1;
        int IDRAM_ACCOUNT_ID = 2;
        int EASYPAY_ACCOUNT_ID = 3;
        int CASH_ACCOUNT_ID = 4;
        int TELCELL_ACCOUNT_ID = 5;
        int BONUS_ACCOUNT_ID = 15;
        int MOBIDRAM_ACCOUNT_ID = 21;
        int VISA_ACCOUNT_ID = 24;
        int FRIEND_TO_FRIEND_ACCOUNT_ID = 26;
    }
}
