/*
 * Holds one tournament's summary as read from JSON: id, start and end date strings, name, period
 * and two join flags. It also carries a viewType that has no @JsonProperty key. The int
 * constructor builds an instance with only viewType set and every other field at its default. copy
 * rebuilds an instance field by field from its argument.
 */
package com.selvetia.app.model.rest.data.response.mivolia;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class MivoLiaTournamentResponse {

    @JsonProperty("TID")
    private int id;
    @JsonProperty("TSD")
    private String startDate;
    @JsonProperty("TED")
    private String endDate;
    @JsonProperty("N")
    private String name;
    @JsonProperty("P")
    private int period;

    @JsonProperty("UJ")
    private boolean isUserJoined;
    @JsonProperty("AJ")
    private boolean isAutoJoinEnabled;

    /**
     * View type in which this tournament is shown.
     */
    private int viewType;

    public MivoLiaTournamentResponse() {
    }

    /**
     * period arrives as an Integer but is stored in an int, so passing null unboxes it and throws
     * NullPointerException.
     */
    public MivoLiaTournamentResponse(int id, String startDate, String endDate, String name, Integer period) {
        this.id = id;
        this.startDate = startDate;
        this.endDate = endDate;
        this.name = name;
        this.period = period;
    }

    /**
     * id and period stay 0, the join flags false and the strings null.
     */
    public MivoLiaTournamentResponse(int viewType) {
        this.viewType = viewType;
    }

    /**
     * Reads only the argument's fields, never the receiver's, so any instance can be used to call
     * it. The result shares the argument's String objects, which are immutable, so later setter
     * calls on either object do not affect the other. A null argument throws NullPointerException
     * on the first field read.
     */
    public MivoLiaTournamentResponse copy(MivoLiaTournamentResponse mivoLiaTournamentResponse) {
        MivoLiaTournamentResponse copy = new MivoLiaTournamentResponse();
        copy.id = mivoLiaTournamentResponse.id;
        copy.startDate = mivoLiaTournamentResponse.startDate;
        copy.endDate = mivoLiaTournamentResponse.endDate;
        copy.name = mivoLiaTournamentResponse.name;
        copy.period = mivoLiaTournamentResponse.period;
        copy.isAutoJoinEnabled = mivoLiaTournamentResponse.isAutoJoinEnabled;
        copy.isUserJoined = mivoLiaTournamentResponse.isUserJoined;
        copy.viewType = mivoLiaTournamentResponse.viewType;
        return copy;
    }

    public String getEndDate() {
        return endDate;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getPeriod() {
        return period;
    }

    public String getStartDate() {
        return startDate;
    }

    public int getViewType() {
        return viewType;
    }

    public boolean isAutoJoinEnabled() {
        return isAutoJoinEnabled;
    }

    public boolean isUserJoined() {
        return isUserJoined;
    }

    public void setAutoJoinEnabled(boolean autoJoinEnabled) {
        isAutoJoinEnabled = autoJoinEnabled;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setUserJoined(boolean userJoined) {
        isUserJoined = userJoined;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
