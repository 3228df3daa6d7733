/*
 * Jackson target for a withdrawal payload holding two lists under the short keys FD and UF;
 * unknown keys are skipped when reading and null lists are left out when writing. A getter returns
 * null when its key was absent, so callers should check before iterating.
 */
package com.selvetia.app.model.rest.data.response.account.payment.withdrawal;

import com.selvetia.app.model.rest.data.response.account.payment.FundDetail;
import com.selvetia.app.model.rest.data.response.account.payment.UserFund;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public final class WithdrawData {

    @JsonProperty("FD")
    private List<FundDetail> mFundDetails;

    @JsonProperty("UF")
    private List<UserFund> mUserFunds;

    public List<FundDetail> getFundDetails() {
        return mFundDetails;
    }

    public List<UserFund> getUserFunds() {
        return mUserFunds;
    }

    public void setFundDetails(List<FundDetail> fundDetails) {
        mFundDetails = fundDetails;
    }

    public void setUserFunds(List<UserFund> userFunds) {
        mUserFunds = userFunds;
    }
}
