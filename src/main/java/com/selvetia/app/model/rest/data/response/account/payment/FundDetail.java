/*
 * Holds one fund detail entry as a mutable Jackson model of an id, a fund id and a detail string,
 * with equals and hashCode both built from those same three fields so that equal objects share a
 * hash. Because the setters change those fields, an instance changed after being placed in a
 * hash-based collection gets a new hash.
 */
package com.selvetia.app.model.rest.data.response.account.payment;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public final class FundDetail {

    public static final int IDRAM_FUND_ID = 2;

    @JsonProperty("Id")
    private long mId;

    @JsonProperty("FId")
    private long mFundId;

    @JsonProperty("FD")
    private String mDetail;

    /**
     * Lets Jackson create an empty instance before filling its annotated fields.
     */
    public FundDetail() {
    }

    /**
     * Parameter order is detail, fund id, id, which differs from the field order above.
     */
    public FundDetail(final String detail, final long fundId, final long mId) {
        mDetail = detail;
        mFundId = fundId;
        this.mId = mId;
    }

    @Override
    public boolean equals(final Object obj) {
        boolean isEquals = this == obj;

        // Only an object of exactly this class can match; then fund id, id and detail must all
        // agree, with Objects.equals letting two null details count as equal.
        if (!isEquals && obj != null && FundDetail.class == obj.getClass()) {
            final FundDetail fundDetail = (FundDetail) obj;
            isEquals = mFundId == fundDetail.mFundId;

            isEquals = isEquals && mId == fundDetail.mId;
            isEquals = isEquals && Objects.equals(mDetail, fundDetail.mDetail);
        }

        return isEquals;
    }

    public String getDetail() {
        return mDetail;
    }

    public long getFundId() {
        return mFundId;
    }

    public long getId() {
        return mId;
    }

    @Override
    public int hashCode() {
        int result = mDetail != null ? mDetail.hashCode() : 0;
        // Folds each 64-bit value into an int by XOR-ing its high and low halves; for example a
        // fund id of 2 adds 2 after the earlier result is multiplied by 31.
        result = 31 * result + (int) (mFundId ^ (mFundId >>> 32));
        result = 31 * result + (int) (mId ^ (mId >>> 32));
        return result;
    }

    public void setDetail(final String detail) {
        mDetail = detail;
    }

    public void setFundId(final long fundId) {
        mFundId = fundId;
    }

    public void setId(final long id) {
        mId = id;
    }
}
