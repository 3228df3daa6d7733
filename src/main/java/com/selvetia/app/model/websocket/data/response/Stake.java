/*
 * Stake is a data-binding model for one stake, read from JSON with short keys such as "FCR" for
 * the factor and "ARG" for the argument. It keeps the factor that came before each change and an
 * optional old argument, so that views can show a previous factor, a struck-through old argument
 * and a coloured new argument. getMarketName, getStakeNameDetail and getStakeNameForJalveDor turn
 * the type name, period, name and argument into display text. update and updateJalveDorStake copy
 * a newer snapshot into the instance that views are already bound to, then call notifyChange.
 * Child stakes in stakeList decide whether the stake counts as active, and a margin stake is built
 * once from fStake and then cached.
 */
package com.selvetia.app.model.websocket.data.response;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;

import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableDouble;

import com.selvetia.app.managers.AppSessionState;
import com.selvetia.app.utils.CollectionsUtils;
import com.selvetia.app.utils.BalanceFormatter;
import com.selvetia.data.constants.Constants;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.format.NumberFormatUtils;

import app.theme.ThemeWrapper;

/**
 * Unknown JSON keys are skipped when reading, and null-valued properties are left out when
 * writing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public final class Stake extends BaseObservable {
    /**
     * Stake type ids checked by isRestOfTheMatch. For these types the argument is shown in colon
     * form, so 2.0 is shown as "2:0" instead of a decimal.
     */
    private static final int REST_OF_THE_MATCH = 1117;
    private static final int EXTRA_TIME_REST_OF_THE_MATCH = 312856;
    private static final int REST_OF_THE_MATCH_HALF = 2519;
    private static final int REST_OF_THE_MATCH_BOTH_TEAM_TO_SCORE = 5720346;
    private static final int REST_OF_THE_MATCH_BOTH_TEAM_TO_SCORE_2 = 5716459;

    /**
     * Compared with mStakeTypeId in getStakeNameDetail, which then shows the argument as a minute
     * window.
     */
    @JsonIgnore
    private static final int STAKE_TYPE_FOR_NEXT_MINUTE_ACTION = 326394;

    @JsonIgnore
    private static final int STAKE_TYPE_FOR_FIRST_NEXT_FIVE_MINUTE_ACTION = 326399;

    /**
     * Follows mFactor only through setFactorUpdate, which update and copy also call. setFactor
     * alone leaves it unchanged.
     */
    @JsonIgnore
    public final ObservableDouble factorObservable = new ObservableDouble(0f);

    @JsonProperty("CD")
    private int mStakeCode;
    @JsonProperty("ID")
    long mId;

    @JsonProperty("OLDID")
    private long mOldId;
    @JsonProperty("F")
    private FStake fStake;
    @JsonProperty("FCR")
    private double mFactor;
    /**
     * The factor held before the last factor write. It is saved by setFactor and setFactorUpdate
     * just before mFactor is overwritten. A value of 0 means there is no previous factor, and then
     * the previous-factor flag stays off.
     */
    private double mInitialFactor;

    @JsonProperty("ARG")
    private Float mArgument;
    private Float initialArgument;
    @JsonProperty("NM")
    String mName;

    @JsonProperty("FNM")
    private String mFullName;

    @JsonProperty("SNM")
    private String mShortName;

    @JsonProperty("MID")
    private int mMatchId;

    @JsonProperty("GID")
    String mGId;

    @JsonProperty("TID")
    private int mStakeTypeId;

    @JsonProperty("TNM")
    private String mStakeTypeName;

    @JsonProperty("OID")
    private long mOrderingId;

    @JsonProperty("SOID")
    private int mStakeOrderingId;

    @JsonProperty("isActive")
    private boolean mActive = true;

    @JsonProperty("ORD")
    int mOrder;

    @JsonIgnore
    public ObservableBoolean isActiveObservable = new ObservableBoolean(true);

    @JsonIgnore
    private boolean mPairingError = false;

    
    @JsonProperty("ISL")
    private boolean mLive;

    private int mParentMatchId;

    private String mPeriodName;

    /**
     * Filled only from the JSON key "A". This class has no setter for it.
     */
    @JsonProperty("A")
    private float mArgumentChanged;
    /**
     * 0 means there is no old argument. getOldArgumentString shows it only when it is above 0,
     * while getStakeNameForJalveDor colours the new argument whenever it is not 0.
     */
    private float oldArgument = 0;
    /**
     * Recomputed on every factor write by setShowPreviousFactor, so it is true only right after
     * the factor changed from a value that was not 0.
     */
    private boolean mShowPreviousFactor;
    private boolean mIsSelected;
    private boolean mIsFocus;

    /**
     * Kept apart from mSingleBetAmountString below. Each has its own setter and notification, and
     * this class does not keep the two in step.
     */
    private double mSingleBetAmount;

    private String mSingleBetAmountString;
    private boolean isMargiStakeOdd = false;

    @JsonProperty("BetItemType")
    private int mBetItemType = 2;

    @JsonIgnore
    private int mStakeErrorType;
    private String fromPage = "not described";
    private boolean mIsFromHome = false;

    @JsonProperty("SBO")
    Boolean sortByOdds;

    @JsonProperty("ISCO")
    private boolean mIsCashout;

    private boolean mIsESports = false;

    private int competitorExpressMinLevel = 0;

    @JsonProperty("PFF")
    private Double calculatedFactor;

    // outright
    @Constants.OutrightViewType
    private int mOutrightViewType = 1;
    private boolean mIsOutrightShowMoreClicker = false;

    private boolean isExapanded;

    @JsonProperty("IsSM")
    private boolean isSuperMain;

    @JsonProperty("IsM")
    private boolean isMain;

    @JsonProperty("ReferenceStakeId")
    private Long referenceStakeId;

    @JsonIgnore
    private int matchPeriodTypeId;

    private String stakeTextId;

    @JsonIgnore
    private boolean isSuperTip = false;

    /**
     * -1 until setMargin is called. While the margin is below 1, isEnhancedOdd returns false.
     */
    private double margin = -1;

    /**
     * Built on the first getMarginStake call that finds a margin stake in fStake. After that it is
     * returned as is and never rebuilt.
     */
    private Stake marginStake;

    /**
     * Child stakes read by isActive. copy, update, updateJalveDorStake and setStakeList store the
     * list reference they are given, so several stakes can share one list instance.
     */
    private List<Stake> stakeList = new ArrayList<>();

    private String pellaDexGuId = null;

    public Stake() {
    }

    /**
     * Uses the normal, non-rebet colours.
     */
    public Spannable getMarketName() {
        return getMarketName(false);
    }

    /**
     * Builds "[period - ]type name:" in the secondary colour (or the rebet colour), then " " and
     * the stake name in the primary (or rebet) colour, then the struck-through old argument if
     * there is one. The result is a SpannableStringBuilder, so the spans set on its parts stay in
     * place.
     */
    @NonNull
    public Spannable getMarketName(Boolean isRebet) {
        final SpannableStringBuilder spannableString = new SpannableStringBuilder();

        // The period prefix needs both a non-empty period name and a parent match. For example,
        // "1st Half" with parent 55 and type "Total" gives "1st Half - Total:". With parent 0 it
        // gives just "Total:".
        final String prefix = !TextUtils.isEmpty(mPeriodName) && mParentMatchId != 0 ? mPeriodName + " - " : "";
        spannableString.append(prefix).append(mStakeTypeName).append(":");
        // The end of the label, including the colon. The label colour span runs from 0 to here.
        int prefixEndIndex = spannableString.length();
        spannableString.setSpan(new ForegroundColorSpan(!isRebet ? ThemeWrapper.getSportColors().getSecondaryTextColor() : ThemeWrapper.getSportColors().getRebetTextColor()), 0, prefixEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        Spannable spannableDescription = getOldArgumentString();

        CharSequence stakeName = getStakeNameForJalveDor();
        if(!TextUtils.isEmpty(stakeName)) {
            spannableString.append(" ").append(stakeName);
            ForegroundColorSpan span = new ForegroundColorSpan(!isRebet ? ThemeWrapper.getSportColors().getPrimaryTextColor() :
                    ThemeWrapper.getSportColors().getRebetTextColor());
            // Starts one character after the label so the separating space is not coloured. Any
            // colour spans already in stakeName, from getStakeNameForJalveDor, are copied in by
            // append.
            spannableString.setSpan(span, prefixEndIndex+1, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // getOldArgumentString returns null when there is no old argument. TextUtils.isEmpty
        // treats null as empty, so nothing is appended in that case.
        if (!TextUtils.isEmpty(spannableDescription)) {
            spannableString.append(" ").append(spannableDescription);
        }

        return spannableString;
    }

    /**
     * True when the stake type id is one of the five colon-form types declared at the top of the
     * class.
     */
    private boolean isRestOfTheMatch() {
        return mStakeTypeId == REST_OF_THE_MATCH
                || mStakeTypeId == EXTRA_TIME_REST_OF_THE_MATCH
                || mStakeTypeId == REST_OF_THE_MATCH_HALF
                || mStakeTypeId == REST_OF_THE_MATCH_BOTH_TEAM_TO_SCORE
                || mStakeTypeId == REST_OF_THE_MATCH_BOTH_TEAM_TO_SCORE_2;
    }

    /**
     * Uses String.valueOf and not the two-decimal formatter, so 2.0f becomes "2.0" and then "2:0".
     * Every caller checks that mArgument is not null first; a null argument would give the text
     * "null".
     */
    private String replaceArgumentForRestOfMatch() {
        String arg = String.valueOf(mArgument);
        return isRestOfTheMatch() ? arg.replace(".", ":") : arg;
    }

    /**
     * The only way the flag changes. Both factor setters call it after storing the new factor.
     */
    private void setShowPreviousFactor(boolean showPreviousFactor) {
        mShowPreviousFactor = showPreviousFactor;
        notifyPropertyChanged(217);
    }

    /**
     * Makes a new Stake from a chosen set of fields. Selection, cashout, fStake, margin, super-tip
     * and calculated factor are not copied. stakeList is shared, not duplicated. The copy's factor
     * ends as the source factor and its previous-factor flag as false, because its starting factor
     * is 0.
     */
    @NonNull
    public Stake copy() {
        Stake stake = new Stake();
        stake.setId(getId());
        stake.setMatchId(getMatchId());
        stake.setFactor(getFactor());
        stake.setArgument(getArgument());
        stake.setName(getName());
        stake.setShortName(getShortName());
        stake.setFullName(getFullName());
        stake.setStakeTypeName(getStakeTypeName());
        stake.setStakeTypeId(getStakeTypeId());
        stake.setOrderingId(getOrderingId());
        stake.setStakeOrderingId(getStakeOrderingId());
        stake.setOrder(getOrder());
        stake.setStakeCode(getStakeCode());
        // Runs after setFactor so that factorObservable on the copy is set as well.
        stake.setFactorUpdate(getFactorUpdate());
        stake.setActive(isActive());
        stake.setLive(isLive());
        stake.setParentMatchId(getParentMatchId());
        stake.setPeriodName(getPeriodName());
        stake.setOldArgument(getOldArgument());
        stake.setOutrightViewType(getOutrightViewType());
        stake.setIsOutrightShowMoreClicker(isOutrightShowMoreClicker());
        stake.setSingleBetAmount(getSingleBetAmount());
        stake.setIsMarginStake(isMargiStakeOdd());
        stake.setStakeList(getStakeList());
        stake.setPellaDexGuId(getPellaDexGuId());
        stake.setMain(isMain());
        return stake;
    }

    /**
     * For another Stake, super.equals must also hold, then factor, selection, activity, cashout,
     * previous-factor flag, names, argument, pairing error, calculated factor and super tip must
     * match. Possibly-null values go through BaseData.equalsObjects. The factor is compared with
     * exact double equality, and isActive also looks at each child stake.
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj instanceof Stake) {
            final Stake stake = (Stake) obj;
            return super.equals(obj)
                    && getFactor() == stake.getFactor()
                    && isSelected() == stake.isSelected()
                    && isActive() == stake.isActive()
                    && isCashout() == stake.isCashout()
                    && isShowPreviousFactor() == stake.isShowPreviousFactor()
                    && BaseData.equalsObjects(stake.getPeriodName(), getPeriodName())
                    && BaseData.equalsObjects(getShortName(), stake.getShortName())
                    && BaseData.equalsObjects(stake.getArgument(), getArgument())
                    && BaseData.equalsObjects(getFullName(), stake.getFullName())
                    && isPairingError() == stake.isPairingError()
                    && BaseData.equalsObjects(calculatedFactor, stake.calculatedFactor)
                    && isSuperTip == stake.isSuperTip;
        } else {
            // A non-Stake argument is left entirely to the superclass.
            return super.equals(obj);
        }
    }

    public int getStakeCode() {
        return mStakeCode;
    }

    public void setStakeCode(final int code) {
        this.mStakeCode = code;
        notifyPropertyChanged(234);
    }

    public long getId() {
        return mId;
    }

    public void setId(final long id) {
        this.mId = id;
        notifyPropertyChanged(108);
    }

    public FStake getFStake() {
        return fStake;
    }

    public void setFStake(FStake fStake) {
        this.fStake = fStake;
    }

    public double getFactor() {
        return mFactor;
    }

    /**
     * Saves the old factor before writing the new one. For example, 1.85 followed by
     * setFactor(2.10) leaves the initial factor at 1.85 and turns the flag on. Calling
     * setFactor(2.10) again makes the initial factor 2.10 and turns the flag off. factorObservable
     * is not touched here.
     */
    public void setFactor(final double factor) {
        mInitialFactor = mFactor;
        mFactor = factor;
        setShowPreviousFactor(mInitialFactor != 0 && mInitialFactor != factor);
        notifyPropertyChanged(77);
        notifyPropertyChanged(112);
    }

    public double getFactorUpdate() {
        return mFactor;
    }

    /**
     * Same bookkeeping as setFactor, but it also pushes the value into factorObservable and
     * notifies a different binding id for the factor.
     */
    public void setFactorUpdate(final double factor) {
        mInitialFactor = mFactor;
        mFactor = factor;
        factorObservable.set(factor);
        setShowPreviousFactor(mInitialFactor != 0 && mInitialFactor != factor);
        notifyPropertyChanged(78);
        notifyPropertyChanged(112);
    }

    /**
     * Formats the previous factor. It is 0 when the factor has been written at most once from a
     * starting value of 0.
     */
    @NonNull
    public String getInitialFactorString() {
        return BalanceFormatter.formatBalance(mInitialFactor);
    }

    public double getInitialFactor() {
        return mInitialFactor;
    }

    public void setInitialFactor(final double factor) {
        this.mInitialFactor = factor;
        notifyPropertyChanged(112);
    }

    public Float getArgument() {
        return mArgument;
    }

    /**
     * Stores the same boxed value that the caller passed in. The four notifications refresh every
     * binding that depends on the argument.
     */
    public void setArgument(final Float argument) {
        this.mArgument = argument;
        notifyPropertyChanged(141);
        notifyPropertyChanged(10);
        notifyPropertyChanged(60);
        notifyPropertyChanged(236);
    }

    public float getArgumentChanged() {
        return mArgumentChanged;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public String getFullName() {
        return mFullName;
    }

    /**
     * The key is translated when it is stored, so getFullName returns translated text. copy and
     * update send that text through translateKey again.
     */
    public void setFullName(String fullName) {
        this.mFullName = AppSessionState.translateKey(fullName);
        notifyPropertyChanged(82);
    }

    public String getShortName() {
        return mShortName;
    }

    public void setShortName(String shortName) {
        this.mShortName = shortName;
        notifyPropertyChanged(207);
    }

    public int getMatchId() {
        return mMatchId;
    }

    public void setMatchId(final int matchId) {
        this.mMatchId = matchId;
    }

    public int getStakeTypeId() {
        return mStakeTypeId;
    }

    public void setStakeTypeId(final int stakeTypeId) {
        this.mStakeTypeId = stakeTypeId;
    }

    public String getStakeTypeName() {
        return mStakeTypeName;
    }

    public void setStakeTypeName(final String stakeTypeName) {
        this.mStakeTypeName = stakeTypeName;
        notifyPropertyChanged(242);
    }

    public int getOrder() {
        return mOrder;
    }

    public void setOrder(final int order) {
        this.mOrder = order;
    }

    /**
     * Inactive if any child stake is inactive, checked recursively through nested lists. A null or
     * empty list falls back to this stake's own flag. For example, with mActive true and one
     * inactive child, the result is false.
     */
    public boolean isActive() {
        if (!CollectionsUtils.isNullOrEmpty(stakeList)) {
            for (Stake judge : stakeList) {
                if (!judge.isActive()) return false;
            }
        }
        return mActive;
    }

    public void setActive(final boolean active) {
        this.mActive = active;

        notifyPropertyChanged(3);
    }

    public int getStakeErrorType() {
        return mStakeErrorType;
    }

    public void setStakeErrorType(int stakeErrorType) {
        this.mStakeErrorType = stakeErrorType;
    }

    public boolean isPairingError() {
        return mPairingError;
    }

    public void setPairingError(boolean pairingError) {
        this.mPairingError = pairingError;
    }

    public long getmOldId() {
        return mOldId;
    }

    public Double getCalculatedFactor() {
        return calculatedFactor;
    }

    public void setCalculatedFactor(Double calculatedFactor) {
        this.calculatedFactor = calculatedFactor;
    }

    public String getPeriodName() {
        return mPeriodName;
    }

    public void setPeriodName(String periodName) {
        this.mPeriodName = periodName;
    }

    public boolean isSuperMain() {
        return isSuperMain;
    }

    public void setSuperMain(boolean superMain) {
        isSuperMain = superMain;
    }

    public float getOldArgument() {
        return oldArgument;
    }

    public void setOldArgument(float oldArgument) {
        this.oldArgument = oldArgument;
        notifyPropertyChanged(168);
        notifyPropertyChanged(141);
    }

    /**
     * Returns null for 0 or negative old arguments, so only positive values are shown. A value
     * such as 2.5 is formatted by BalanceFormatter and both struck through and tinted in the
     * secondary colour.
     */
    public Spannable getOldArgumentString() {
        if (oldArgument <= 0) {
            return null;
        }
        final String valueStr = BalanceFormatter.formatBalance(oldArgument);
        final Spannable span = new SpannableString(valueStr);
        span.setSpan(new StrikethroughSpan(), 0, valueStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(ThemeWrapper.getSportColors().getSecondaryTextColor()), 0, valueStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    public boolean isMargiStakeOdd() {
        return isMargiStakeOdd;
    }

    public void setIsMarginStake(boolean marginStakeOdd) {
        isMargiStakeOdd = marginStakeOdd;
    }

    public boolean isLive() {
        return mLive;
    }

    public void setLive(boolean live) {
        this.mLive = live;
    }

    public int getParentMatchId() {
        return mParentMatchId;
    }

    public void setParentMatchId(int parentMatchId) {
        this.mParentMatchId = parentMatchId;
    }

    public boolean isShowPreviousFactor() {
        return mShowPreviousFactor;
    }
    public boolean isSelected() {
        return mIsSelected;
    }

    public void setSelected(final boolean selected) {
        this.mIsSelected = selected;
        notifyPropertyChanged(203);
    }

    public boolean getFocus() {
        return mIsFocus;
    }

    public void setSingleBetFocus(boolean isFocus) {
        this.mIsFocus = isFocus;
    }

    public double getSingleBetAmount() {
        return mSingleBetAmount;
    }

    public void setSingleBetAmount(double singleBetAmount) {
        this.mSingleBetAmount = singleBetAmount;
        notifyPropertyChanged(224);
    }

    public String getSingleBetAmountString() {
        return mSingleBetAmountString;
    }

    public void setSingleBetAmountString(String singleBetAmountString) {
        this.mSingleBetAmountString = singleBetAmountString;
        notifyPropertyChanged(225);
    }
    public int getBetItemType() {
        return mBetItemType;
    }

    public void setBetItemType(int betItem) {
        mBetItemType = betItem;
    }
    public String getFromPage() {
        return fromPage;
    }

    public void setFromPage(String fromPage) {
        this.fromPage = fromPage;
    }

    public boolean isFromHome() {
        return mIsFromHome;
    }

    public void setFromHome(boolean isFromHome) {
        this.mIsFromHome = isFromHome;
    }

    @JsonProperty("SOID")
    public int getStakeOrderingId() {
        return mStakeOrderingId;
    }

    @JsonProperty("SOID")
    public void setStakeOrderingId(int stakeOrderingId) {
        this.mStakeOrderingId = stakeOrderingId;
    }

    @JsonProperty("OID")
    public long getOrderingId() {
        return mOrderingId;
    }

    @JsonProperty("OID")
    public void setOrderingId(long orderId) {
        this.mOrderingId = orderId;
    }

    /**
     * A missing "SBO" value reads as false.
     */
    public Boolean getSortByOdds() {
        return sortByOdds == null ? false : sortByOdds;
    }

    public void setSortByOdds(Boolean showArgument) {
        this.sortByOdds = showArgument;
    }

    public boolean isCashout() {
        return mIsCashout;
    }

    public void setCashout(boolean isCashOut) {
        this.mIsCashout = isCashOut;
        notifyPropertyChanged(29);
    }

    /**
     * Checks only for null, so an empty period name still adds the " - " separator. "1st Half"
     * with "Total" gives "1st Half - Total". getMarketName, by contrast, also needs a parent
     * match.
     */
    public String getStakeTypeNameWithPeriod() {
        return mPeriodName == null ? mStakeTypeName : String.format(Locale.ENGLISH, "%s - %s", mPeriodName, mStakeTypeName);
    }

    public boolean isIsESports() {
        return mIsESports;
    }

    public void setIsESports(boolean isESports) {
        this.mIsESports = isESports;
    }

    /**
     * Without an argument this returns the short name, or "" when that is empty. With an argument
     * it returns the short name followed by the two-decimal argument in parentheses.
     */
    @NonNull
    public String getDefaultMarketName() {
        if (mArgument == null) {
            return TextUtils.isEmpty(mShortName) ? "" : mShortName;
        }
        // -0f == 0f is true for floats, so any zero argument is replaced by positive 0 in the
        // field itself, and "-0" is never printed.
        if (mArgument == -0f) mArgument = 0f;
        return String.format(Locale.ENGLISH, "%s (%s)", mShortName, NumberFormatUtils.formatTwoDecimals(mArgument));
    }

    /**
     * Returns the plain name when there is no argument. Otherwise the argument is turned into a
     * minute window or a bracketed value, depending on the stake type.
     */
    public String getStakeNameDetail() {
        if (mArgument == null) {
            return mName;
        }
        if (mArgument == -0f) mArgument = 0f;
        // Five-minute window from the argument to the argument plus 4. An argument of 10 gives
        // "(10:00-14:59)", with each minute in two-decimal form.
        if (mStakeTypeId == STAKE_TYPE_FOR_FIRST_NEXT_FIVE_MINUTE_ACTION) {
            return  String.format(Locale.ENGLISH, "%s (%s:00-%s:59)", mName,
                    NumberFormatUtils.formatTwoDecimals(mArgument), NumberFormatUtils.formatTwoDecimals(mArgument + 4f));
        } else if (mStakeTypeId == STAKE_TYPE_FOR_NEXT_MINUTE_ACTION){
            // One-minute window: both ends use the same minute, for example "(10:00-10:59)".
            return String.format(Locale.ENGLISH, "%s (%s:00-%s:59)", mName,
                    NumberFormatUtils.formatTwoDecimals(mArgument), NumberFormatUtils.formatTwoDecimals(mArgument));
        } else {
            // Colon-type stakes show the argument through String.valueOf with ":" (2.0 becomes
            // "2:0"); all others use the two-decimal form.
            return String.format(Locale.ENGLISH, "%s (%s)", mName, isRestOfTheMatch() ? replaceArgumentForRestOfMatch() : NumberFormatUtils.formatTwoDecimals(mArgument));
        }
    }

    /**
     * Returns the plain name when there is no argument. Otherwise it returns the name followed by
     * the argument, and colours that argument when an old argument is set.
     */
    public CharSequence getStakeNameForJalveDor() {
        if (mArgument == null) {
            return mName;
        }
        // The two-decimal argument in parentheses. It is used only when the stake is not a colon
        // type.
        final String argument = String.format(Locale.ENGLISH, "(%s)",
                NumberFormatUtils.formatTwoDecimals(mArgument)).trim();

        // the argument text as it appears in the name, highlighted below
        final String shownArgument = isRestOfTheMatch() ? replaceArgumentForRestOfMatch() : argument;

        // The result is trimmed, so an empty name leaves only the argument text.
        final String sourceString = String.format(Locale.ENGLISH, "%s %s",
                mName,
                shownArgument).trim();

        // Any old argument that is not 0 turns on highlighting. The span covers the first
        // occurrence of the shown argument in the text.
        if (getOldArgument() != 0f) {
            Spannable tempSpan = new SpannableString(sourceString);
            // The negative colour is used only when the new argument is below the old one. An
            // equal or higher argument, for example 3.0 against an old 2.5, gets the positive
            // colour.
            if (mArgument < oldArgument) {
                tempSpan.setSpan(new ForegroundColorSpan(ThemeWrapper.getSportColors().getNegative()),
                        sourceString.indexOf(shownArgument),
                        sourceString.indexOf(shownArgument) + shownArgument.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                tempSpan.setSpan(new ForegroundColorSpan(ThemeWrapper.getSportColors().getPositive()),
                        sourceString.indexOf(shownArgument),
                        sourceString.indexOf(shownArgument) + shownArgument.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return tempSpan;
        } else {
            return sourceString;
        }
    }

    /**
     * Copies a newer snapshot into this bound instance. The id, match, live flag and parent match
     * are taken from the source, but the active flag is not. Synchronised on this instance, so it
     * does not run at the same time as updateJalveDorStake on the same stake.
     */
    public synchronized void update(@NonNull final Stake stake) {
        setId(stake.getId());
        setMatchId(stake.getMatchId());
        setFactor(stake.getFactor());
        setArgument(stake.getArgument());
        setName(stake.getName());
        setShortName(stake.getShortName());
        setFullName(stake.getFullName());
        setStakeTypeName(stake.getStakeTypeName());
        setStakeTypeId(stake.getStakeTypeId());
        setOrderingId(stake.getOrderingId());
        setStakeOrderingId(stake.getStakeOrderingId());
        setOrder(stake.getOrder());
        setStakeCode(stake.getStakeCode());
        setFactorUpdate(stake.getFactorUpdate());
        setLive(stake.isLive());
        setParentMatchId(stake.getParentMatchId());
        setIsMarginStake(stake.isMargiStakeOdd);
        setStakeList(stake.getStakeList());
        setMain(stake.isMain());
        // Tells every binding to refresh once the whole snapshot has been copied.
        notifyChange();
    }

    /**
     * Like update, but it keeps this stake's id, match id, live flag and parent match id, and
     * copies the active flag, which already takes the source's child stakes into account.
     */
    public synchronized void updateJalveDorStake(@NonNull final Stake stake) {
        setFactor(stake.getFactor());
        setArgument(stake.getArgument());
        setName(stake.getName());
        setShortName(stake.getShortName());
        setFullName(stake.getFullName());
        setStakeTypeName(stake.getStakeTypeName());
        setStakeTypeId(stake.getStakeTypeId());
        setOrderingId(stake.getOrderingId());
        setStakeOrderingId(stake.getStakeOrderingId());
        setOrder(stake.getOrder());
        setStakeCode(stake.getStakeCode());
        setFactorUpdate(stake.getFactorUpdate());
        setActive(stake.isActive());
        setStakeList(stake.getStakeList());
        setIsMarginStake(stake.isMargiStakeOdd);
        setMain(stake.isMain);
        notifyChange();
    }

    public int getCompetitorExpressMinLevel() {
        return competitorExpressMinLevel;
    }

    public int getOutrightViewType() {
        return mOutrightViewType;
    }

    public void setOutrightViewType(int outrightViewType) {
        this.mOutrightViewType = outrightViewType;
    }

    public boolean isOutrightShowMoreClicker() {
        return mIsOutrightShowMoreClicker;
    }

    public void setIsOutrightShowMoreClicker(boolean isOutrightClicker) {
        this.mIsOutrightShowMoreClicker = isOutrightClicker;
    }

    /**
     * Prefers the parent match id when one is set. Parent 0 with match 42 gives 42; parent 7 gives
     * 7.
     */
    public int getRealMatchId() {
        return mParentMatchId == 0 ? mMatchId : mParentMatchId;
    }

    public boolean isExapanded() {
        return isExapanded;
    }

    public void setExapanded(boolean exapanded) {
        isExapanded = exapanded;
    }

    public boolean isMain() {
        return isMain;
    }

    public void setMain(boolean isMain) {
        this.isMain = isMain;
    }

    /**
     * Joins the numeric id and the type name without a separator, so id 15 with "Total" gives
     * "15Total". The stakeTextId field is not read here.
     */
    public String getStakeTextId() {
        return mId + mStakeTypeName;
    }

    /**
     * Type id and match id joined by "_", for example type 5 in match 42 gives "5_42". Two stakes
     * of the same type in the same match get the same value.
     */
    public String getUniqueId() {
        return getStakeTypeId() + "_" + getMatchId();
    }

    public Long getReferenceStakeId() {
        return referenceStakeId;
    }

    public void setReferenceStakeId(Long referenceStakeId) {
        this.referenceStakeId = referenceStakeId;
    }

    public int getMatchPeriodTypeId() {
        return matchPeriodTypeId;
    }

    public void setMatchPeriodTypeId(int matchPeriodTypeId) {
        this.matchPeriodTypeId = matchPeriodTypeId;
    }

    public double getMargin() {
        return margin;
    }

    public void setMargin(double margin) {
        this.margin = margin;
    }

    /**
     * True once the margin is at least 1, for example 1.2. The default of -1 gives false.
     */
    public boolean isEnhancedOdd() {
        return !(margin < 1);
    }

    /**
     * Built once, only when fStake has a margin stake. It copies this stake and replaces its
     * factor, margin and type name with those of the margin stake. Returns null while no margin
     * stake is available.
     */
    public Stake getMarginStake() {
        if (marginStake == null && fStake != null && fStake.getMarginStake() != null) {
            marginStake = this.copy();
            // The id is negated, so 9876 becomes -9876, which keeps it apart from this stake's own
            // id.
            marginStake.setId(-marginStake.getId());
            marginStake.setFactor(fStake.getMarginStake().getFactor());
            marginStake.setMargin(fStake.getMarginStake().getMargin());
            marginStake.setStakeTypeName(fStake.getMarginStake().getName());
            marginStake.setIsMarginStake(true);
        }

        return marginStake;
    }

    public boolean isSuperTip() {
        return isSuperTip;
    }

    public void setSuperTip(boolean superTip) {
        isSuperTip = superTip;
    }

    public List<Stake> getStakeList() {
        return stakeList;
    }

    public void setStakeList(List<Stake> stakeList) {
        this.stakeList = stakeList;
    }

    public String getPellaDexGuId() {
        return pellaDexGuId;
    }

    public void setPellaDexGuId(String pellaDexGuId) {
        this.pellaDexGuId = pellaDexGuId;
    }

    public Float getInitialArgument() {
        return initialArgument;
    }

    public void setInitialArgument(Float initialArgument) {
        this.initialArgument = initialArgument;
    }
}
