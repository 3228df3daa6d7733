/*
 * Request body for listing user orders, filtered by bet status and by a preset time range or
 * explicit start and end values, with inherited partner and language fields. The constructor fixes
 * every final filter, and the getters expose four of them.
 */
package com.selvetia.app.model.rest.data.request.account;

import com.selvetia.app.model.rest.data.enums.StatusFilterType;
import com.selvetia.app.model.rest.data.enums.TimeFilterType;
import com.selvetia.app.model.rest.data.request.BasePayload;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class UserOrderPayload extends BasePayload {

    /**
     * Holds a StatusFilterType code, for example 1 for all bets.
     */
    @JsonProperty(value = "statusId")
    private final int mStatusFilter;

    @JsonProperty(value = "timeFilter")
    private final int mTimeFilter;

    /**
     * Because these are primitives, isBetDate, timeFilter and both dates are always written, and
     * NON_NULL never omits them.
     */
    @JsonProperty(value = "isBetDate")
    private final boolean mIsDate;

    /**
     * The start and end values are sent exactly as given, 0 included; nothing here sets their
     * unit.
     */
    @JsonProperty(value = "startDate")
    private final long mStartDate;

    @JsonProperty(value = "endDate")
    private final long mEndDate;

    @JsonProperty(value = "checkNumber")
    private String mCheckNumber;

    /**
     * Written as IsBetshopCash, capitalized unlike the other keys in this class.
     */
    @JsonProperty(value = "IsBetshopCash")
    private final boolean mIsBetshopCash;

    /**
     * The annotations on the first two parameters name the constant set each int should come from.
     * With SOURCE retention they guide tools only, and nothing checks them at run time.
     */
    public UserOrderPayload(@StatusFilterType int statusFilter,
                            @TimeFilterType int timeFilter,
                            boolean isDate,
                            long mStartDate,
                            long mEndDate,
                            boolean mIsBetshopCash) {
        // Assignment order doesn't matter here, since each final field is assigned exactly once.
        this.mStatusFilter = statusFilter;
        this.mEndDate = mEndDate;
        this.mIsDate = isDate;
        this.mTimeFilter = timeFilter;
        this.mStartDate = mStartDate;
        this.mIsBetshopCash = mIsBetshopCash;
    }

    public int getStatusFilter() {
        return mStatusFilter;
    }

    public int getTimeFilter() {
        return mTimeFilter;
    }

    public long getStartDate() {
        return mStartDate;
    }

    public long getEndDate() {
        return mEndDate;
    }
}
