/*
 * Carries one participant's row of a sport tournament leaderboard. Jackson fills it from the
 * server's short JSON keys, and the display reads it back through plain getters. Only
 * getPrizeTypeName does work of its own: it turns the numeric prize type into a translated label
 * fetched from TranslationsPrefService.
 */
package com.selvetia.app.model.rest.data.response.account.sporttournament;

import com.selvetia.data.prefs.TranslationsPrefService;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Unknown keys are skipped instead of failing the parse, so the server may add fields without
 * breaking this model. On serialization, null strings and arrays are dropped, while primitive
 * numbers and booleans are always written, as 0 or false when their key was absent.
 */
@JsonIgnoreProperties( ignoreUnknown = true )
@JsonInclude( JsonInclude.Include.NON_NULL )
public class SportTournamentDetail {

    // UL: User name
    @JsonProperty( "UL" )
    private String mUserName;

    // A: Amount
    @JsonProperty( "A" )
    private double mAmount;

    // CN: Currency name
    @JsonProperty( "CN" )
    private String mCurrencyName;

    // Pl: Place
    @JsonProperty( "Pl" )
    private int mPlace;

    // B: Balance
    @JsonProperty( "B" )
    private double mBalance;

    // PT: Prize Type ( 1 - money, 2 - gift, 3 - free bet )
    @JsonProperty( "PT" )
    private int mPrizeType;

    // Pe: Percent
    @JsonProperty( "Pe" )
    private double mPercent;

    // GN: GiftName
    @JsonProperty( "GN" )
    private String mGiftName;

    // GI: GiftImage
    @JsonProperty( "GI" )
    private byte[] mGiftImage;

    // HL: If true means that this is me
    @JsonProperty( "HL" )
    private boolean mIsMe;

    // LUD: Last update date
    @JsonProperty( "LUD" )
    private String mLastUpdateDate;

    // DN: Day number
    @JsonProperty( "DN" )
    private int mDayNumber;

    // UID: UserId
    @JsonProperty( "UID" )
    private String mUserId;

    /**
     * Plain field tied to no short key; Jackson's bean naming pairs it with isDaily and setDaily
     * as the property daily.
     */
    private boolean isDaily;

    public String getUserName() {
        return mUserName;
    }

    public double getAmount() {
        return mAmount;
    }

    public String getCurrencyName() {
        return mCurrencyName;
    }

    public int getPlace() {
        return mPlace;
    }

    public double getBalance() {
        return mBalance;
    }

    public int getPrizeType() {
        return mPrizeType;
    }

    public double getPercent() {
        return mPercent;
    }

    public String getGiftName() {
        return mGiftName;
    }

    /**
     * Jackson fills this array by Base64-decoding the GI string, and the getter hands out that
     * same array instance, so a caller's changes to it show in this object.
     */
    public byte[] getGiftImage() {
        return mGiftImage;
    }

    /**
     * HL marks the row that belongs to the current user, so the list can single it out.
     */
    public boolean isMe() {
        return mIsMe;
    }

    public void setIsMe( boolean isMe ) {
        this.mIsMe = isMe;
    }

    public void setUserName( String userName ) {
        this.mUserName = userName;
    }

    public void setAmount( double amount ) {
        this.mAmount = amount;
    }

    public void setCurrencyName( String currencyName ) {
        this.mCurrencyName = currencyName;
    }

    public void setPlace( int place ) {
        this.mPlace = place;
    }

    public void setBalance( double balance ) {
        this.mBalance = balance;
    }

    public void setPrizeType( int prizeType ) {
        this.mPrizeType = prizeType;
    }

    /**
     * Maps PT 1, 2 and 3 to the real-money, material-prize and free-bet labels. Any other value
     * falls back to the real-money label, including 0 when PT was missing, so PT 7 reads like PT
     * 1. Each call asks getSportTranslations afresh rather than keeping the text.
     */
    public String getPrizeTypeName() {
        switch ( mPrizeType ) {
            case 1:
                return TranslationsPrefService.getSportTranslations().getTournamentRealMoney();
            case 2:
                return TranslationsPrefService.getSportTranslations().getTournamentMaterialPrize();
            case 3:
                return TranslationsPrefService.getSportTranslations().getTournamentFreeBet();
            default:
                return TranslationsPrefService.getSportTranslations().getTournamentRealMoney();
        }
    }

    /**
     * Takes an int while the field is a double, so a value such as 25 is stored as 25.0.
     */
    public void setPercent( int percent ) {
        this.mPercent = percent;
    }

    public String getLastUpdateDate() {
        return mLastUpdateDate;
    }

    public void setLastUpdateDate( String lastUpdateDate ) {
        this.mLastUpdateDate = lastUpdateDate;
    }

    public int getDayNumber() {
        return mDayNumber;
    }

    public void setDayNumber( int dayNumber ) {
        this.mDayNumber = dayNumber;
    }

    public String getUserId() {
        return mUserId;
    }

    public void setUserId( String userId ) {
        this.mUserId = userId;
    }

    public boolean isDaily() {
        return isDaily;
    }

    public void setDaily( boolean daily ) {
        isDaily = daily;
    }
}
