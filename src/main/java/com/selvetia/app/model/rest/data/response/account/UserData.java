/*
 * Holds a user's account profile as Jackson parses it from server JSON, and extends BaseObservable
 * so that three verification flags can notify data-binding listeners when they are set. Unknown
 * JSON keys are ignored and null fields are left out on serialization. Aliases let one field
 * accept several key names. The balance sub-object is kept as one long-lived instance: the first
 * non-null balance set becomes that instance, and later balances are copied into it field by
 * field. update copies a fixed set of profile fields from another instance, and several getters
 * substitute a fallback (a built name, the id, a currency code, a build language) when the stored
 * value is empty.
 */
package com.selvetia.app.model.rest.data.response.account;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;

import com.selvetia.app.model.deserializer.EmailEmptyFieldDeserializer;
import com.selvetia.app.model.deserializer.GenderFieldDeserializer;
import com.selvetia.app.model.deserializer.UserEmptyFieldDeserializer;
import com.selvetia.app.model.rest.data.response.account.balance.UserBalanceDetails;
import com.selvetia.data.configs.BuildConfigApp;
import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import app.wiring.ConstantFlags;

/**
 * User information received from the server.
 * <p>
 * The balance sub object {@link UserBalanceDetails} is kept as a single instance;
 * new balance data is copied into it by {@link #setUserBalanceDetails(UserBalanceDetails)}.
 *
 * @see UserBalanceDetails
 */

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@Deprecated(since = "Use UserShared object instead of UserData")
public class UserData extends BaseObservable {

    /**
     * Integer gender codes for other code to use; the gender stored in this class is the nullable
     * Boolean mGender, not an int.
     */
    public static final int MALE = 1;
    public static final int FEMALE = 2;

    /**
     * Starts as true, so a response without IsUserSynced leaves the user counted as synced;
     * Jackson only overwrites the initial value when the key is present.
     */
    @JsonProperty("IsUserSynced")
    private boolean isUserSynced = true;

    @JsonProperty("ResponseCode")
    private int mResponseCode;

    /**
     * A Long wrapper rather than a long, so a missing or null MapedUserId stays null instead of
     * becoming 0.
     */
    @JsonProperty("MapedUserId")
    private Long mMappedUserId;

    /**
     * Declared as Object, so Jackson stores whatever JSON type arrives here (number, string or
     * null) without conversion.
     */
    @JsonProperty("RefererUserId")
    private Object refererUserId;

    /**
     * Read from either Login or UserName and written back as Login; getFullName returns this value
     * when both the first and last name are empty.
     */
    @JsonAlias({"UserName"})
    @JsonProperty("Login")
    private String mUsername;

    @JsonProperty("Description")
    private String mDescription;

    @JsonProperty("GameToken")
    private String mGameToken;

    @JsonProperty("Token")
    private String mToken;

    @JsonProperty("PasswordChangeRequired")
    private boolean mPasswordChangeRequired;

    @JsonProperty("PromoCode")
    private String mPromoCode;

    @JsonProperty("CountryCode")
    private String mCountryCode;

    /**
     * Filled from either the CurrencySymbol or the CurrencyId key; getCurrencyShortName
     * substitutes a fixed code when this is null or empty.
     */
    @JsonAlias({"CurrencyId"})
    @JsonProperty("CurrencySymbol")
    private String currencyShortName;

    /**
     * The MobileNumber key lands here, in the secondary phone, not in mMobileNumber, which reads
     * PrimaryPhone or PhoneNumber.
     */
    @JsonProperty("SecondaryPhone")
    @JsonAlias("MobileNumber")
    private String mSecondaryPhone;

    @JsonProperty("PartnerUserId")
    private int partnerUserId;

    @JsonProperty("WaitTime")
    private int waitTime;

    /**
     * Accepts both Id and id on input; getAccountCode turns this value into a string when
     * accountCode is empty.
     */
    @JsonAlias({"Id"})
    @JsonProperty("id")
    private int id;

    @JsonProperty(value = "LastLoginDate")
    private String lastLoginDate;

    @JsonProperty("TimeZone")
    private int timeZone;

    @JsonProperty("CurrencyFactor")
    private double currencyFactor;

    @JsonProperty("LanguageIsoCode")
    private String languageIsoCode;

    @JsonProperty("LotoSeesionStartDate")
    private String lotoSeesionStartDate;

    @JsonProperty("LotoSeesionEndDate")
    private String lotoSeesionEndDate;

    @JsonProperty("BlockedBetTypeKey")
    private int blockedBetTypeKey;

    @JsonProperty("CurrencyRounding")
    private int mCurrencyRounding;

    @JsonProperty("MaximumOddFactor")
    private int maximumOddFactor;

    @JsonProperty("MinimumOddFactor")
    private int minimumOddFactor;

    @JsonProperty("PartnerId")
    private int partnerId;

    @JsonProperty("TournamentPeriod")
    private int tournamentPeriod;

    @JsonProperty("TournamentIntervalEnd")
    private String tournamentIntervalEnd;

    @JsonProperty("TournamentIntervalStart")
    private String tournamentIntervalStart;

    @JsonProperty("MinBetAmount")
    private float mMinBetAmount;

    /**
     * Object for the same reason as refererUserId: the JSON value keeps its natural type.
     */
    @JsonProperty("BetShopId")
    private Object betShopId;

    /**
     * Keys are matched exactly as spelled, DocumentVeified or IsDocumentVerified; writing through
     * setDocumentVerified also notifies binding listeners.
     */
    @JsonAlias({"IsDocumentVerified"})
    @JsonProperty("DocumentVeified")
    private boolean isDocumentVerified;

    @JsonProperty("AllowUBet")
    private boolean allowUBet;

    @JsonProperty("AutoGenMask")
    private int autoGenMask;

    @JsonProperty("UserTypeId")
    private int userTypeId;

    @JsonProperty("IsRFIDUser")
    private boolean isRFIDUser;

    @JsonProperty("GotTournamentWin")
    private boolean gotTournamentWin;

    @JsonProperty("GotSportLotoWin")
    private boolean gotSportLotoWin;

    @JsonProperty("ShowSportLoto")
    private boolean showSportLoto;

    @JsonProperty("LotoOrderMinValue")
    private double mLotoOrderMinValue;

    /**
     * An Integer that defaults to null, so an absent CasinoUserID can be told apart from an
     * explicit 0.
     */
    @JsonProperty("CasinoUserID")
    private Integer mCasinoUserID = null;

    @JsonProperty("CasinoLogin")
    private String mCasinoLogin;

    /**
     * Same null default as mCasinoUserID, bound from the UniqueId key.
     */
    @JsonProperty("UniqueId")
    private Integer mSportCasinoUniqueID = null;

    @JsonProperty("NeedVerificationKey")
    private boolean needVerificationKey;

    @JsonProperty("PaymentCategoryId")
    private String mPaymentCategoryId;

    @JsonProperty("IsCashBackEanbled")
    private boolean isCashBackEanbled;

    @JsonProperty("IsCanPrint")
    private boolean isCanPrint;

    @JsonProperty("IsDayOfMultiBetsAllowedForUser")
    private boolean isDayOfMultiBetsAllowedForUser;

    @JsonProperty("IsLottreyBonusEnabled")
    private boolean isLottreyBonusEnabled;

    @JsonProperty("IsTournamentBetEanbled")
    private boolean isTournamentBetEanbled;

    @JsonProperty("IsBetGeneratorAllowedForUser")
    private boolean isBetGeneratorAllowedForUser;

    @JsonProperty("AllowTransferToFriend")
    private boolean allowTransferToFriend;

    @JsonProperty("IsShowUserId")
    private boolean isShowUserId;

    @JsonProperty("CountryId")
    private int mCountryId;

    /**
     * Filled by CityId or RegionId, whichever the response carries.
     */
    @JsonProperty("CityId")
    @JsonAlias({"RegionId"})
    private int mCityId;

    @JsonProperty("IsBankPopupToShow")
    private boolean isBankPopupToShow;

    @JsonProperty("SyncStatus")
    private int mSyncStatus;

    @JsonProperty("AccountCode")
    private String accountCode;

    /**
     * Defaults to true when VerifiedInBetshop is missing from the response.
     */
    @JsonProperty("VerifiedInBetshop")
    private boolean mVerifiedInBetshop = true;

    /**
     * Has no JSON annotation; it is written only through setUserBalanceDetails, which keeps one
     * instance and copies later balances into it.
     */
    private UserBalanceDetails mUserBalanceDetails;

    @JsonProperty("ZipCode")
    private String mZipCode;

    @JsonProperty("BankName")
    private String mBankName;

    @JsonProperty("ShebaNumber")
    private String mShebaNumber;

    @JsonProperty("BankAccount")
    private String mBankAccount;

    @JsonProperty("AccountNumber")
    private String mAccountNumber;

    @JsonProperty("AccountHolder")
    private String mAccountHolder;

    @JsonProperty("PrimaryPhone")
    @JsonAlias({"PhoneNumber"})
    private String mMobileNumber;

    @JsonAlias({"DocumentNumber"})
    @JsonProperty("PassportNumber")
    private String mPassportNumber;

    /**
     * mCity and mCountry carry no JSON key here and change only through their setters.
     */
    private String mCity;

    private String mCountry;

    @JsonProperty("BirthDate")
    private String mBirthDate;

    /**
     * Bound through UserEmptyFieldDeserializer instead of plain string binding; FirstName,
     * LastName and MiddleName use the same deserializer.
     */
    @JsonProperty("Address")
    @JsonDeserialize(using = UserEmptyFieldDeserializer.class, as = String.class)
    private String mAddress;

    /**
     * Email uses its own EmailEmptyFieldDeserializer, unlike the name and address fields.
     */
    @JsonProperty("Email")
    @JsonDeserialize(using = EmailEmptyFieldDeserializer.class, as = String.class)
    private String mEmail;

    @JsonProperty("FirstName")
    @JsonDeserialize(using = UserEmptyFieldDeserializer.class, as = String.class)
    private String mFirstName;

    @JsonProperty("LastName")
    @JsonDeserialize(using = UserEmptyFieldDeserializer.class, as = String.class)
    private String mLastName;

    @JsonProperty("Patronymic")
    private String mPatronymic;

    /**
     * Starts as "PE" and has no JSON key, so only setRegisteredCountryCode can change it.
     */
    private String mRegisteredCountryCode = "PE";

    @JsonAlias({"IdCard"})
    @JsonProperty("DocumentType")
    private int mDocumentType;

    @JsonProperty("ReferralId")
    private int mReferralId;

    /**
     * A Boolean wrapper built by GenderFieldDeserializer, so it can hold null as well as true or
     * false, and getGender can return null.
     */
    @JsonProperty("Gender")
    @JsonDeserialize(using = GenderFieldDeserializer.class, as = Boolean.class)
    private Boolean mGender;

    @JsonProperty("IdentificationNumber")
    private String mIdentificationNumber;

    @JsonAlias({"IsEmailVerified"})
    @JsonProperty(value = "EmailVeified")
    private boolean isEmailVerified;

    /**
     * MiddleName is read and written through getSecondLastName and setSecondLastName; no accessor
     * uses the MiddleName name.
     */
    @JsonProperty("MiddleName")
    @JsonDeserialize(using = UserEmptyFieldDeserializer.class, as = String.class)
    private String mMiddleName;

    @JsonProperty("MobileVerified")
    @JsonAlias({"IsMobileNumberVerified"})
    private boolean isMobileVerified;

    /**
     * Has no setter; only deserialization fills it, and it stays null when AgentType is absent.
     */
    @JsonProperty("AgentType")
    private Integer mAgentType;

    /**
     * getFullName returns this value as it is whenever it is non-empty, or always when the debug
     * flag is on.
     */
    @JsonProperty("FullName")
    private String fullName;

    /**
     * -----------------------------------------------------------------------------------
     * <p>
     * Util methods.
     * -----------------------------------------------------------------------------------
     */

    private boolean isAllowTransferToFriend() {
        return allowTransferToFriend;
    }

    /**
     * We keep the official instance of {@link UserBalanceDetails}.
     * So we copy information of this instance to our official instance.
     *
     * @param userBalanceDetails getting recent updated information.
     */
    private void updateUserBalanceDetails(UserBalanceDetails userBalanceDetails) {
        // With no new balance, the held instance is left unchanged; this also covers a first call
        // with null, where the field was just set to null as well.
        if (userBalanceDetails == null) return;
        // Copies values into the held instance instead of replacing it, so any caller that kept
        // the reference from getUserBalanceDetails sees the new balance.
        mUserBalanceDetails.setBalance(userBalanceDetails.getBalance());
        mUserBalanceDetails.setBonusBalance(userBalanceDetails.getBonusBalance());
        // The tournament balance is narrowed to float before it is stored.
        mUserBalanceDetails.setTournamentBalance((float) userBalanceDetails.getTournamentBalance());
    }

    /**
     * Copies only the listed profile fields from userData; the token, username, balance, document
     * flag and the other settings keep their current values.
     */
    public void update(@NonNull UserData userData) {
        setId(userData.getId());
        // These two setters call notifyPropertyChanged, so bound views refresh during update even
        // when the copied value equals the current one.
        setMobileVerified(userData.isMobileVerified());
        setEmailVerified(userData.isEmailVerified());
        setSecondaryPhone(userData.getSecondaryPhone());
        setPassportNumber(userData.getPassportNumber());
        setBirthDate(userData.getBirthDate());
        setEmail(userData.getEmail());
        setCountryId(userData.getCountryId());
        setCityId(userData.getCityId());
        setFirstName(userData.getFirstName());
        setLastName(userData.getLastName());
        setAddress(userData.getAddress());
        setZipCode(userData.getZipCode());
        setShebaNumber(userData.getShebaNumber());
        setBankName(userData.getBankName());
        setGender(userData.getGender());
        setPatronymic(userData.getPatronymic());
        setIdentificationNumber(userData.getIdentificationNumber());
        setAccountHolder(userData.getAccountHolder());
        setAccountNumber(userData.getAccountNumber());
        // The referral id is copied last, after the bank and identity fields.
        setReferralId(userData.getReferralId());
    }

    /**
     * -----------------------------------------------------------------------------------
     * <p>
     * Setters section.
     * -----------------------------------------------------------------------------------
     */

    public void setUserSynced(boolean userSynced) {
        isUserSynced = userSynced;
    }

    public void setShowSportLoto(boolean showSportLoto) {
        this.showSportLoto = showSportLoto;
    }

    public void setLotoSeesionStartDate(String lotoSeesionStartDate) {
        this.lotoSeesionStartDate = lotoSeesionStartDate;
    }

    public void setLotoSeesionEndDate(String lotoSeesionEndDate) {
        this.lotoSeesionEndDate = lotoSeesionEndDate;
    }

    public void setLotoOrderMinValue(double mLotoOrderMinValue) {
        this.mLotoOrderMinValue = mLotoOrderMinValue;
    }

    public void setCasinoUserID(Integer casinoUserID) {
        this.mCasinoUserID = casinoUserID;
    }

    public void setCasinoLogin(String casinoLogin) {
        this.mCasinoLogin = casinoLogin;
    }

    public void setSportCasinoUniqueID(Integer sportCasinoUniqueID) {
        this.mSportCasinoUniqueID = sportCasinoUniqueID;
    }

    public void setTournamentPeriod(int tournamentPeriod) {
        this.tournamentPeriod = tournamentPeriod;
    }

    public void setTournamentIntervalEnd(String tournamentIntervalEnd) {
        this.tournamentIntervalEnd = tournamentIntervalEnd;
    }

    public void setTournamentIntervalStart(String tournamentIntervalStart) {
        this.tournamentIntervalStart = tournamentIntervalStart;
    }

    public void setBlockedBetTypeKey(int blockedBetTypeKey) {
        this.blockedBetTypeKey = blockedBetTypeKey;
    }

    public void setLanguageIsoCode(String mLanguageIsoCode) {
        this.languageIsoCode = mLanguageIsoCode;
    }

    public void setRefererUserId(Object mRefererUserId) {
        this.refererUserId = mRefererUserId;
    }

    public void setPasswordChangeRequired(boolean passwordChangeRequired) {
        this.mPasswordChangeRequired = passwordChangeRequired;
    }

    /**
     * The only way to replace the default registered country code, since no JSON key maps to this
     * field.
     */
    public void setRegisteredCountryCode(String countryCode) {
        mRegisteredCountryCode = countryCode;
    }

    public void setShowUserId(boolean showUserId) {
        this.isShowUserId = showUserId;
    }

    public void setTimeZone(int timeZone) {
        this.timeZone = timeZone;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setVerifiedInBetshop(boolean verifiedInBetshop) {
        mVerifiedInBetshop = verifiedInBetshop;
    }

    public void setSecondaryPhone(String secondaryPhone) {
        this.mSecondaryPhone = secondaryPhone;
    }

    public void setPassportNumber(String passportNumber) {
        this.mPassportNumber = passportNumber;
    }

    public void setBirthDate(String birthDate) {
        this.mBirthDate = birthDate;
    }

    public void setEmail(String email) {
        this.mEmail = email;
    }

    public void setCountryId(int countryId) {
        this.mCountryId = countryId;
    }

    public void setCityId(int cityId) {
        this.mCityId = cityId;
    }

    public void setFirstName(String firstName) {
        this.mFirstName = firstName;
    }

    public void setLastName(String lastName) {
        this.mLastName = lastName;
    }

    public void setAddress(String address) {
        this.mAddress = address;
    }

    public void setZipCode(String zipCode) {
        this.mZipCode = zipCode;
    }

    public void setShebaNumber(String shebaNumber) {
        this.mShebaNumber = shebaNumber;
    }

    public void setBankName(String bankName) {
        this.mBankName = bankName;
    }

    public void setGender(Boolean gender) {
        this.mGender = gender;
    }

    public void setPatronymic(String patronymic) {
        this.mPatronymic = patronymic;
    }

    public void setIdentificationNumber(String identificationNumber) {
        this.mIdentificationNumber = identificationNumber;
    }

    public void setAccountHolder(String mAccountHolder) {
        this.mAccountHolder = mAccountHolder;
    }

    public void setAccountNumber(String mAccountNumber) {
        this.mAccountNumber = mAccountNumber;
    }

    public void setLastLoginDate(String lastLoginDate) {
        this.lastLoginDate = lastLoginDate;
    }

    public void setCurrencyFactor(double currencyFactor) {
        this.currencyFactor = currencyFactor;
    }

    public void setResponseCode(int responseCode) {
        this.mResponseCode = responseCode;
    }

    public void setPartnerUserId(int partnerUserId) {
        this.partnerUserId = partnerUserId;
    }

    public void setGameToken(String gameToken) {
        this.mGameToken = gameToken;
    }

    public void setWaitTime(int waitTime) {
        this.waitTime = waitTime;
    }

    public void setCurrencyRounding(int mCurrencyRounding) {
        this.mCurrencyRounding = mCurrencyRounding;
    }

    public void setGotTournamentWin(boolean mGotTournamentWin) {
        this.gotTournamentWin = mGotTournamentWin;
    }

    public void setGotSportLotoWin(boolean mGotSportLotoWin) {
        this.gotSportLotoWin = mGotSportLotoWin;
    }

    public void setAllowUBet(boolean allowUBet) {
        this.allowUBet = allowUBet;
    }

    /**
     * Unlike most setters here, notifies BaseObservable listeners on every call, even if the value
     * did not change.
     */
    public void setDocumentVerified(boolean isDocumentVerified) {
        this.isDocumentVerified = isDocumentVerified;
        // data binding property id
        notifyPropertyChanged(66);
    }

    public void setMinBetAmount(float mMinBetAmount) {
        this.mMinBetAmount = mMinBetAmount;
    }

    public void setMaximumOddFactor(int maximumOddFactor) {
        this.maximumOddFactor = maximumOddFactor;
    }

    public void setMinimumOddFactor(int minimumOddFactor) {
        this.minimumOddFactor = minimumOddFactor;
    }

    public void setPartnerId(int partnerId) {
        this.partnerId = partnerId;
    }

    public void setCurrencyShortName(String currencyShortName) {
        this.currencyShortName = currencyShortName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setUserTypeId(int userTypeId) {
        this.userTypeId = userTypeId;
    }

    public void setDescription(String description) {
        this.mDescription = description;
    }

    public void setIsCanPrint(boolean isCanPrint) {
        this.isCanPrint = isCanPrint;
    }

    public void setIsDayOfMultiBetsAllowedForUser(boolean isDayOfMultiBetsAllowedForUser) {
        this.isDayOfMultiBetsAllowedForUser =
                isDayOfMultiBetsAllowedForUser;
    }

    public void setIsTournamentBetEanbled(boolean isTournamentBetEanbled) {
        this.isTournamentBetEanbled = isTournamentBetEanbled;
    }

    public void setBetShopId(Object betShopId) {
        this.betShopId = betShopId;
    }

    /**
     * Notifies listeners the same way as setDocumentVerified, but under its own binding id.
     */
    public void setEmailVerified(boolean emailVerified) {
        this.isEmailVerified = emailVerified;
        // data binding property id
        notifyPropertyChanged(73);
    }

    /**
     * The third notifying setter; update calls this one and setEmailVerified.
     */
    public void setMobileVerified(boolean mobileNumberVerified) {
        this.isMobileVerified = mobileNumberVerified;
        // data binding property id
        notifyPropertyChanged(163);
    }

    /**
     * Writes mMiddleName, the field bound to the MiddleName key.
     */
    public void setSecondLastName(String middleName) {
        this.mMiddleName = middleName;
    }

    public void setIsRFIDUser(boolean isRFIDUser) {
        this.isRFIDUser = isRFIDUser;
    }

    /**
     * Sets the primary-phone field; the MobileNumber JSON alias goes to mSecondaryPhone, not here.
     */
    public void setMobileNumber(String mobileNumber) {
        this.mMobileNumber = mobileNumber;
    }

    public void setCity(String city) {
        this.mCity = city;
    }

    public void setCountry(String country) {
        this.mCountry = country;
    }

    public void setAutoGenMask(int autoGenMask) {
        this.autoGenMask = autoGenMask;
    }

    public void setIsCashBackEanbled(boolean isCashBackEanbled) {
        this.isCashBackEanbled = isCashBackEanbled;
    }

    public void setDocumentType(int mDocumentType) {
        this.mDocumentType = mDocumentType;
    }

    public void setIsLottreyBonusEnabled(boolean isLottreyBonusEnabled) {
        this.isLottreyBonusEnabled = isLottreyBonusEnabled;
    }

    public void setBankAccount(String mBankAccount) {
        this.mBankAccount = mBankAccount;
    }

    public void setUsername(String mUsername) {
        this.mUsername = mUsername;
    }

    public void setBetGeneratorAllowedForUser(boolean isBetGeneratorAllowedForUser) {
        this.isBetGeneratorAllowedForUser = isBetGeneratorAllowedForUser;
    }

    public void setAccountCode(String accountCode) {
        this.accountCode = accountCode;
    }

    public void setAllowTransferToFriend(boolean allowTransferToFriend) {
        this.allowTransferToFriend = allowTransferToFriend;
    }

    public void setCountryCode(String countryCode) {
        this.mCountryCode = countryCode;
    }

    public void setMappedUserId(Long mappedUserId) {
        this.mMappedUserId = mappedUserId;
    }

    public void setPromoCode(String promoCode) {
        this.mPromoCode = promoCode;
    }

    public void setReferralId(int referralId) {
        this.mReferralId = referralId;
    }

    public void setSyncStatus(int mSyncStatus) {
        this.mSyncStatus = mSyncStatus;
    }

    /**
     * The first call adopts the given object as the held instance; later calls only copy values
     * into it. Example: the first call with A stores A and then copies A onto itself; a later call
     * with B copies B's balances into A and keeps no reference to B.
     */
    public void setUserBalanceDetails(UserBalanceDetails userBalanceDetails) {
        // A null argument here leaves the field null, so the next non-null balance becomes the
        // held instance.
        if (mUserBalanceDetails == null) mUserBalanceDetails = userBalanceDetails;
        updateUserBalanceDetails(userBalanceDetails);
    }

    public void setToken(String mToken) {
        this.mToken = mToken;
    }

    /**
     * -----------------------------------------------------------------------------------
     * <p>
     * Getters section.
     * -----------------------------------------------------------------------------------
     */

    public boolean isAllowUBet() {
        return allowUBet;
    }

    public int getMinimumOddFactor() {
        return minimumOddFactor;
    }

    public int getMaximumOddFactor() {
        return maximumOddFactor;
    }

    public boolean isUserSynced() {
        return isUserSynced;
    }

    public boolean isDocumentVerified() {
        return isDocumentVerified;
    }

    public boolean isEmailVerified() {
        return isEmailVerified;
    }

    @NonNull
    public String getFullName() {

        // In debug mode the stored value is returned untouched, without the built-name fallback
        // below.
        if (ConstantFlags.DEBUG_MODE) return fullName;
        // A non-empty server FullName takes priority over any name built from the parts.
        if (!TextUtils.isEmpty(fullName)) return fullName;

        final StringBuilder builder = new StringBuilder();

        String firstNamePlaceHolder = "";
        if (!TextUtils.isEmpty(this.mFirstName)) {
            firstNamePlaceHolder = this.mFirstName;
        }
        builder.append(firstNamePlaceHolder);
        // The space is added only when a first name was appended. Example: first "Ana" and last
        // "Diaz" give "Ana Diaz"; an empty first name with last "Diaz" gives "Diaz" with no
        // leading space.
        builder.append(TextUtils.isEmpty(builder) ? "" : " ");

        String lastNamePlaceHolder = "";
        if (!TextUtils.isEmpty(this.mLastName)) {
            lastNamePlaceHolder = this.mLastName;
        }
        builder.append(lastNamePlaceHolder);

        // If both name parts were empty, the result is the username instead.
        if (TextUtils.isEmpty(builder)) {
            builder.append(mUsername);
        }

        return builder.toString();
    }

    public boolean isMobileVerified() {
        return isMobileVerified;
    }

    public boolean isVerifiedInBetshop() {
        return mVerifiedInBetshop;
    }

    /**
     * Returns the single held instance, or null until a non-null balance has been set.
     */
    public UserBalanceDetails getUserBalanceDetails() {
        return mUserBalanceDetails;
    }

    public String getSecondaryPhone() {
        return mSecondaryPhone;
    }

    public String getPassportNumber() {
        return mPassportNumber;
    }

    public String getBirthDate() {
        return mBirthDate;
    }

    public String getEmail() {
        return mEmail;
    }

    public int getCountryId() {
        return mCountryId;
    }

    public int getCityId() {
        return mCityId;
    }

    public String getFirstName() {
        return mFirstName;
    }

    public String getLastName() {
        return mLastName;
    }

    public String getSecondLastName() {
        return mMiddleName;
    }

    public String getAddress() {
        return mAddress;
    }

    public String getZipCode() {
        return mZipCode;
    }

    public String getShebaNumber() {
        return mShebaNumber;
    }

    public String getBankName() {
        return mBankName;
    }

    public String getBankAccount() {
        return mBankAccount;
    }

    /**
     * May return null when the response had no usable Gender value.
     */
    public Boolean getGender() {
        return mGender;
    }

    public String getPatronymic() {
        return mPatronymic;
    }

    public String getIdentificationNumber() {
        return mIdentificationNumber;
    }

    public String getAccountHolder() {
        return mAccountHolder;
    }

    public String getAccountNumber() {
        return mAccountNumber;
    }

    public String getLastLoginDate() {
        return lastLoginDate;
    }

    public int getId() {
        return id;
    }

    public String getGameToken() {
        return mGameToken;
    }

    public String getToken() {
        return mToken;
    }

    public double getCurrencyFactor() {
        return currencyFactor;
    }

    public boolean isPasswordChangeRequired() {
        return mPasswordChangeRequired;
    }

    public int getResponseCode() {
        return mResponseCode;
    }

    public int getPartnerUserId() {
        return partnerUserId;
    }

    public int getPartnerId() {
        return partnerId;
    }

    public int getWaitTime() {
        return waitTime;
    }

    public int getCurrencyRounding() {
        mCurrencyRounding = 2;
        return mCurrencyRounding;
    }

    public boolean isGotTournamentWin() {
        return gotTournamentWin;
    }

    public boolean isGotSportLotoWin() {
        return gotSportLotoWin;
    }

    public boolean isShowSportLoto() {
        return showSportLoto;
    }

    public double getLotoOrderMinValue() {
        return mLotoOrderMinValue;
    }

    public String getLotoSeesionStartDate() {
        return lotoSeesionStartDate;
    }

    public String getLotoSeesionEndDate() {
        return lotoSeesionEndDate;
    }

    public float getMinBetAmount() {
        return mMinBetAmount;
    }

    public String getCountryCode() {
        return mCountryCode;
    }

    public String getRegisteredCountryCode() {
        return mRegisteredCountryCode;
    }

    public boolean isBetGeneratorAllowedForUser() {
        return isBetGeneratorAllowedForUser;
    }

    public String getCurrencyShortName() {
        // Both null and empty fall back to the fixed code "GHS"; any other value is returned
        // unchanged.
        if (TextUtils.isEmpty(currencyShortName)) {
            return "GHS";
        }
        return currencyShortName;
    }

    public String getCity() {
        return mCity;
    }

    public String getCountry() {
        return mCountry;
    }

    public String getAccountCode() {
        // Falls back to the numeric id when accountCode is null or empty; for example, id 42 with
        // no AccountCode gives "42".
        return TextUtils.isEmpty(accountCode) ? String.valueOf(id) : accountCode;
    }

    /**
     * Null when the response carried no AgentType.
     */
    public Integer getAgentType() {
        return mAgentType;
    }

    public int getAutoGenMask() {
        return autoGenMask;
    }

    public Object getBetShopId() {
        return betShopId;
    }

    public int getBlockedBetTypeKey() {
        return blockedBetTypeKey;
    }

    public String getCasinoLogin() {
        return mCasinoLogin;
    }

    /**
     * Null rather than 0 when CasinoUserID was absent.
     */
    public Integer getCasinoUserID() {
        return mCasinoUserID;
    }

    public Integer getSportCasinoUniqueID() {
        return mSportCasinoUniqueID;
    }

    public String getDescription() {
        return mDescription;
    }

    public int getDocumentType() {
        return mDocumentType;
    }

    public String getLanguageIsoCode() {
        String languageIsoCode = this.languageIsoCode;
        // Only null falls back to the build's language code; an empty string is returned as it is,
        // unlike the TextUtils.isEmpty checks in the other getters.
        return languageIsoCode == null ? BuildConfigApp.LANGUAGE_CODE : languageIsoCode;
    }

    public Long getMappedUserId() {
        return mMappedUserId;
    }

    public String getMobileNumber() {
        return mMobileNumber;
    }

    /**
     * Has no setter; the value comes only from the PaymentCategoryId key.
     */
    public String getPaymentCategoryId() {
        return mPaymentCategoryId;
    }

    public String getPromoCode() {
        return mPromoCode;
    }

    public Object getRefererUserId() {
        return refererUserId;
    }

    public int getReferralId() {
        return mReferralId;
    }

    public int getSyncStatus() {
        return mSyncStatus;
    }

    public int getTimeZone() {
        return timeZone;
    }

    public String getTournamentIntervalEnd() {
        return tournamentIntervalEnd;
    }

    public String getTournamentIntervalStart() {
        return tournamentIntervalStart;
    }

    public int getTournamentPeriod() {
        return tournamentPeriod;
    }

    public int getUserTypeId() {
        return userTypeId;
    }

    /**
     * May be null when neither Login nor UserName was present.
     */
    public String getUsername() {
        return mUsername;
    }

    /**
     * Has no setter, so only the IsBankPopupToShow key from the server can make this true.
     */
    public boolean isBankPopupToShow() {
        return isBankPopupToShow;
    }

    public boolean isIsCanPrint() {
        return isCanPrint;
    }

    public boolean isIsCashBackEanbled() {
        return isCashBackEanbled;
    }

    public boolean isIsDayOfMultiBetsAllowedForUser() {
        return isDayOfMultiBetsAllowedForUser;
    }

    public boolean isIsLottreyBonusEnabled() {
        return isLottreyBonusEnabled;
    }

    public boolean isIsRFIDUser() {
        return isRFIDUser;
    }

    public boolean isIsTournamentBetEanbled() {
        return isTournamentBetEanbled;
    }

    /**
     * Like isBankPopupToShow, this is filled only by deserialization of NeedVerificationKey.
     */
    public boolean isNeedVerificationKey() {
        return needVerificationKey;
    }

    /**
     * Reflects IsShowUserId from the server or the last setShowUserId call.
     */
    public boolean isShowUserId() {
        return isShowUserId;
    }
}
