/*
 * Describes one sport tournament as the server sends it: its identity, daily and monthly prize
 * funds, date range, prize images, and rules such as rebuy and prize place counts. Jackson fills
 * the fields from short JSON keys. A screen may then mark the tournament selected and ask
 * getPeriod which prize periods to show. Many values have two accessor names, one with an m
 * prefix, and both touch the same field, so a write through either is seen by both.
 */
package com.selvetia.app.model.rest.data.response.account.sporttournament;

import com.selvetia.app.model.rest.data.response.mivolia.MivoLiaPeriod;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties( ignoreUnknown = true )
@JsonInclude( JsonInclude.Include.NON_NULL )
public class SportTournamentInfo {

    // TID: TournamentID
    @JsonProperty( "TID" )
    private int mTournamentId;

    // TN: TournamentName
    @JsonProperty( "TN" )
    private String mTournamentName;

    // DFu: daily fund
    @JsonProperty( "DFu" )
    private double mDailyFund;

    // MF: monthly fund
    @JsonProperty( "MF" )
    private double mMonthlyFund;

    // DF: start date
    @JsonProperty( "DF" )
    private String mStartDate;

    // DT: end date
    @JsonProperty( "DT" )
    private String mEndDate;

    /**
     * Each entry is a prize image that Jackson decodes from a Base64 string in the DG array; the
     * list stays null when the key is absent.
     */
    @JsonProperty( "DG" )
    private List<byte[]> mDailyGifts;

    @JsonProperty( "MG" )
    private List<byte[]> mMonthlyGifts;

    /**
     * getPeriod consults IsD only when the combined daily-and-final case does not apply. IsM is
     * read by nothing here besides its getter.
     */
    @JsonProperty( "IsD" )
    private boolean mIsDaily;

    @JsonProperty( "IsM" )
    private boolean mIsMonthly;

    @JsonProperty( "TTI" )
    private int mTournamentTypeId;

    @JsonProperty( "ETI" )
    private int mTournamentRedirectType;

    @JsonProperty( "IR" )
    private boolean mIsRebuyable;

    /**
     * Prize place counts for the daily and monthly standings, kept as raw ints that default to 0
     * when absent.
     */
    @JsonProperty( "DPPC" )
    private int mDailyPricePlaceCount;

    @JsonProperty( "MPPC" )
    private int mMonthlyPricePlaceCount;

    @JsonProperty( "USN" )
    private String mUserSystemName;

    @JsonProperty( "USI" )
    private int mUserSystemId;

    // is selected
    private boolean mIsSelected;

    public int getTournamentId() {
        return mTournamentId;
    }

    public String getTournamentName() {
        return mTournamentName;
    }

    public boolean ismIsSelected() {
        return mIsSelected;
    }

    public double getDailyFund() {
        return mDailyFund;
    }

    /**
     * Reads the same field as getMonthlyFund. The start and end dates have the same doubled
     * getters and setters.
     */
    public double getmMonthlyFund() { return mMonthlyFund; }

    public double getMonthlyFund() {
        return mMonthlyFund;
    }

    public String getStartDate() {
        return mStartDate;
    }

    public String getmStartDate() { return mStartDate; }

    public String getEndDate() {
        return mEndDate;
    }

    public String getmEndDate() { return mEndDate; }

    public List<byte[]> getmDailyGifts() { return mDailyGifts; }

    public List<byte[]> getmMonthlyGifts() { return mMonthlyGifts; }

    public boolean ismIsDaily() { return mIsDaily; }

    public boolean ismIsMonthly() { return mIsMonthly; }

    public boolean ismIsRebuyable() { return mIsRebuyable; }

    public int getmTournamentId() { return mTournamentId; }

    public int getmTournamentTypeId() { return mTournamentTypeId; }

    public int getTournamentRedirectType() { return mTournamentRedirectType; }

    public int getDailyPricePlaceCount() { return mDailyPricePlaceCount; }

    public int getMonthlyPricePlaceCount() { return mMonthlyPricePlaceCount; }

    public String getmUserSystemName() { return mUserSystemName; }

    public int getmUserSystemId() { return mUserSystemId; }

    /**
     * Picks the prize period from the funds first. DFu 500 with MF 2000 gives DAILY_AND_FINAL
     * whatever IsD says. DFu 500 with MF 0 and IsD true gives DAILY, and IsD false gives FINAL
     * even though DFu is positive. Both funds must be strictly above zero for the combined case,
     * so a zero or negative fund falls through to the flag.
     */
    public MivoLiaPeriod getPeriod () {
        if ( mDailyFund > 0 && mMonthlyFund > 0 ) {
            return MivoLiaPeriod.DAILY_AND_FINAL;
        } else if ( ismIsDaily() ) {
            return MivoLiaPeriod.DAILY;
        }
        return MivoLiaPeriod.FINAL;
    }

    public void setTournamentId( int tournamentId ) {
        this.mTournamentId = tournamentId;
    }

    public void setTournamentName( String tournamentName ) {
        this.mTournamentName = tournamentName;
    }

    public void setDailyFund( double dailyFund ) {
        this.mDailyFund = dailyFund;
    }

    public void setMonthlyFund( double monthlyFund ) {
        this.mMonthlyFund = monthlyFund;
    }

    public void setStartDate( String startDate ) {
        this.mStartDate = startDate;
    }

    public void setEndDate( String endDate ) {
        this.mEndDate = endDate;
    }

    /**
     * setSelected and setmIsSelected write the same flag, which ismIsSelected reads; it holds
     * local selection state and has no short JSON key.
     */
    public void setSelected( boolean selected ) {
        this.mIsSelected = selected;
    }

    public void setmDailyGifts ( List<byte[]> mDailyGifts ) { this.mDailyGifts = mDailyGifts; }

    public void setmMonthlyGifts ( List<byte[]> mMonthlyGifts ) { this.mMonthlyGifts = mMonthlyGifts; }

    public void setmIsDaily ( boolean mIsDaily ) { this.mIsDaily = mIsDaily; }

    public void setmIsMonthly ( boolean mIsMonthly ) { this.mIsMonthly = mIsMonthly; }

    public void setmIsRebuyable ( boolean mIsRebuyable ) { this.mIsRebuyable = mIsRebuyable; }

    public void setmIsSelected ( boolean mIsSelected ) { this.mIsSelected = mIsSelected; }

    public void setmTournamentId( int mTournamentId ) { this.mTournamentId = mTournamentId; }

    public void setmTournamentTypeId( int mTournamentTypeId ) { this.mTournamentTypeId = mTournamentTypeId; }

    public void setmTournamentRedirectType( int mTournamentRedirectType ) { this.mTournamentRedirectType = mTournamentRedirectType; }

    public void setDailyPricePlaceCount( int dailyPricePlaceCount ) { this.mDailyPricePlaceCount = dailyPricePlaceCount; }

    public void setMonthlyPricePlaceCount( int monthlyPricePlaceCount ) { this.mMonthlyPricePlaceCount = monthlyPricePlaceCount; }

    public void setmUserSystemName( String userSystemName ) { this.mUserSystemName = userSystemName; }

    public void setmUserSystemId( int userSystemId ) { this.mUserSystemId = userSystemId; }

    public void setmMonthlyFund( double mMonthlyFund ) { this.mMonthlyFund = mMonthlyFund; }

    public void setmStartDate( String mStartDate ) { this.mStartDate = mStartDate; }

    public void setmEndDate( String mEndDate ) { this.mEndDate = mEndDate; }


}
