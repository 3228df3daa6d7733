/*
 * Holds a client's bet and win totals, read from JSON by Jackson and passed between Android
 * components as a Parcelable. Jackson builds it with the no-argument constructor and fills the
 * annotated fields by their JSON keys. The parcel path writes the five fields in writeToParcel and
 * reads them back in the Parcel constructor or in readFromParcel. All three parcel methods must
 * use the same field order, because a Parcel is read by position.
 */
package com.selvetia.app.model.rest.data.response.garririo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ClientBetLossResponse implements Parcelable {

    /**
     * Android calls createFromParcel to rebuild an instance from a parcel written by
     * writeToParcel, and newArray when it needs a typed array of them.
     */
    public static final Creator<ClientBetLossResponse> CREATOR = new Creator<ClientBetLossResponse>() {
        @Override
        public ClientBetLossResponse createFromParcel(Parcel in) {
            return new ClientBetLossResponse(in);
        }

        @Override
        public ClientBetLossResponse[] newArray(int size) {
            return new ClientBetLossResponse[size];
        }
    };
    @JsonProperty("TotalBetAmount")
    private double totalBetAmount;
    @JsonProperty("TotalWinAmount")
    private double totalWinAmount;
    @JsonProperty("CalendarWinAmount")
    private double calendarWinAmount;
    @JsonProperty("ClientId")
    private int clientId;
    @JsonProperty("CalendarBetAmount")
    private double calendarBetAmount;

    public ClientBetLossResponse() { }

    /**
     * Reads in the order total bet, total win, calendar win, client id, calendar bet; swapping two
     * of the doubles raises no error and only yields wrong amounts.
     */
    protected ClientBetLossResponse(Parcel in) {
        totalBetAmount = in.readDouble();
        totalWinAmount = in.readDouble();
        calendarWinAmount = in.readDouble();
        clientId = in.readInt();
        calendarBetAmount = in.readDouble();
    }

    @Override
    public int describeContents() {
        return 1;
    }

    public double getCalendarBetAmount() {
        return calendarBetAmount;
    }

    public double getCalendarWinAmount() {
        return calendarWinAmount;
    }

    public int getClientId() {
        return clientId;
    }

    public double getTotalBetAmount() {
        return totalBetAmount;
    }

    public double getTotalWinAmount() {
        return totalWinAmount;
    }

    /**
     * Uses the same read order as the Parcel constructor, so it can refill an existing instance
     * from the same parcel layout.
     */
    public void readFromParcel(Parcel parcel) {
        totalBetAmount = parcel.readDouble();
        totalWinAmount = parcel.readDouble();
        calendarWinAmount = parcel.readDouble();
        clientId = parcel.readInt();
        calendarBetAmount = parcel.readDouble();
    }

    public void setCalendarBetAmount(int calendarBetAmount) {
        this.calendarBetAmount = calendarBetAmount;
    }

    public void setCalendarWinAmount(double calendarWinAmount) {
        this.calendarWinAmount = calendarWinAmount;
    }

    public void setClientId(int clientId) {
        this.clientId = clientId;
    }

    public void setTotalBetAmount(double totalBetAmount) {
        this.totalBetAmount = totalBetAmount;
    }

    public void setTotalWinAmount(double totalWinAmount) {
        this.totalWinAmount = totalWinAmount;
    }

    @Override
    public String toString() {
        return "EGTJackpotResponse{"
                + "totalBetAmount = '"
                + totalBetAmount
                + '\''
                + ",totalWinAmount = '"
                + totalWinAmount
                + '\''
                + ",calendarWinAmount = '"
                + calendarWinAmount
                + '\''
                + ",clientId = '"
                + clientId
                + '\''
                + ",calendarBetAmount = '"
                + calendarBetAmount
                + '\''
                + "}";
    }

    /**
     * A field added here must be read at the same position in both the constructor and
     * readFromParcel, or every later value shifts.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(totalBetAmount);
        dest.writeDouble(totalWinAmount);
        dest.writeDouble(calendarWinAmount);
        dest.writeInt(clientId);
        dest.writeDouble(calendarBetAmount);
    }
}
