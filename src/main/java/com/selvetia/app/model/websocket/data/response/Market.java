package com.selvetia.app.model.websocket.data.response;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.selvetia.app.managers.StakeUtils2;

public class Market extends ChampionshipChild {

    private String mStakeType1;
    private String mStakeType2;
    private String mStakeType3;
    private int mStakeTypeId;
    /**
     * The constructors replace this array with the caller's names, so all counts below follow that
     * array's length.
     */
    private String[] mStakeTexts = new String[3];
    private String mMarketName;

    /**
     * names must be non-null because updateNames reads its length.
     */
    public Market(@NonNull String[] names, String marketName) {
        updateNames(names);
        mMarketName = marketName;
    }

    public Market(@NonNull Context context, @NonNull String[] names, int stakeTypeId) {
        updateNames(names);
        setStakeTypeId(stakeTypeId);
        mMarketName = StakeUtils2.getMarketName(context, stakeTypeId);
    }

    private void setMarketName(String name) {
        mMarketName = name;
        notifyPropertyChanged(141);
    }

    private void setStakeType1(String stakeType1) {
        mStakeType1 = stakeType1;
        notifyPropertyChanged(239);
    }

    private void setStakeType2(String stakeType2) {
        mStakeType2 = stakeType2;
        notifyPropertyChanged(240);
    }

    private void setStakeType3(String stakeType3) {
        mStakeType3 = stakeType3;
        notifyPropertyChanged(241);
    }

    /**
     * Keeps the array by reference and fills only the slots it has. Missing stake types stay null.
     */
    private void updateNames(String[] names) {
        mStakeTexts = names;

        if (mStakeTexts.length > 0) {
            setStakeType1(mStakeTexts[0]);
        }

        if (mStakeTexts.length > 1) {
            setStakeType2(mStakeTexts[1]);
        }

        if (mStakeTexts.length > 2) {
            setStakeType3(mStakeTexts[2]);
        }
    }

    /**
     * Length 1 gives GONE. Lengths 0, 2 and 3 give VISIBLE.
     */
    public int getDrawFirstMarket() {
        // first stake should be not drawable if have only 1 stake
        return mStakeTexts.length == 1 ? View.GONE : View.VISIBLE;
    }

    public int getDrawSecondMarket() {
        // second stake should be not drawable if have at most 1 stake
        return (mStakeTexts.length == 1 || mStakeTexts.length == 0) ? View.GONE : View.VISIBLE;
    }

    /**
     * Differs from getDrawSecondMarket for an empty array: length 0 gives true here but GONE
     * there.
     */
    public boolean getDrawSecondMarketBoolean() {
        // second stake should be not drawable if have only 1 stake
        return (mStakeTexts.length != 1);
    }

    /**
     * Only a length of exactly 3 shows the third stake. Longer arrays hide it.
     */
    public int getDrawThirdMarket() {
        // third stake should be not drawable if have no third stake
        return mStakeTexts.length == 3 ? View.VISIBLE : View.GONE;
    }

    public boolean getDrawThirdMarketBoolean() {
        // third stake should be not drawable if have no third stake
        return mStakeTexts.length == 3;
    }

    public String getMarketName() {
        return mMarketName;
    }
    /**
     * A null stakeType keeps the current name but still fires a notification.
     */
    public void setMarketType(StakeType stakeType) {
        setMarketName(stakeType != null ? stakeType.getName() : mMarketName);
    }

    public int getMarketStakesCount() {
        return mStakeTexts.length;
    }

    public int getNeedDrawMarket() {
        // if market name is missing market layout should be hidden
        return (mMarketName == null) ? View.GONE : View.VISIBLE;
    }

    /**
     * Length 0, 1 or 2 gives true.
     */
    boolean getNoDrawMarket() {
        // fewer than 3 stakes means the market has no draw stake
        return mStakeTexts.length < 3;
    }

    public String getStakeType1() {
        return mStakeType1;
    }

    public String getStakeType2() {
        return mStakeType2;
    }

    public String getStakeType3() {
        return mStakeType3;
    }

    public int getStakeTypeId() {
        return mStakeTypeId;
    }

    @Override
    public int getViewType() {
        return 5;
    }

    public void setStakeTypeId(int stakeTypeId) {
        mStakeTypeId = stakeTypeId;
    }
}
