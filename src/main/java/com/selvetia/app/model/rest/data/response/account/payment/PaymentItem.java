/*
 * Serves as the abstract base of payment method entries, binding server fields such as name,
 * description, ids, currency, conversion states, percentages, display order and flags, with three
 * keys also accepting an alias so two response shapes fill the same field. It extends
 * BaseObservable for data binding, yet only setDescKey notifies observers, so changes made through
 * other setters do not refresh bound views by themselves. Client-card use, alias and request
 * endpoint carry no JsonProperty key and are set from code through setters, while the min and max
 * amounts are reachable only as protected fields.
 */
package com.selvetia.app.model.rest.data.response.account.payment;

import androidx.databinding.BaseObservable;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * <p>PaymentItem Pojo class.</p>
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public abstract class PaymentItem extends BaseObservable {

    /**
     * Name is written on output, but PaymentName is also accepted when reading.
     */
    @JsonAlias("PaymentName")
    @JsonProperty("Name")
    protected String mNameKey;

    @JsonAlias("Description")
    @JsonProperty("descKey")
    protected String mDescKey;

    /**
     * Boxed, so it stays null when neither foundId nor Id is present, and unboxing it then throws
     * NullPointerException.
     */
    @JsonAlias("Id")
    @JsonProperty("foundId")
    protected Integer mFoundId;

    @JsonProperty("imageUrl")
    protected String mImageUrl;

    @JsonProperty("InfoLink")
    protected String mWebsite;
    /**
     * No JSON key and no getter or setter in this class; both stay 0 unless other code assigns
     * them.
     */
    protected int mMinAmount;
    protected int mMaxAmount;
    @JsonProperty("WithdrawalConvertState")
    private boolean mWithdrawalConvertState;
    @JsonProperty("DepositConvertState")
    private boolean mDepositConvertState;
    @JsonProperty("CommisionPercent")
    private int mCommissionPercent;
    @JsonProperty("PaymentCategories")
    private String mPaymentCategories;
    @JsonProperty("ShowOnWeb")
    private boolean isShowOnWeb;
    @JsonProperty("PaymentSystemId")
    private int mPaymentSystemId;
    /**
     * Defaults to false and is changed through setWithClientCard rather than a listed key.
     */
    private boolean withClientCard = false;
    @JsonProperty("PaymentSystemName")
    private String mPaymentSystemName;
    @JsonProperty("CurrencyId")
    private String mCurrencyId;
    @JsonProperty("IsOffline")
    private boolean isOffline;

    @JsonProperty("ConvertedCurrencyId")
    private String mConvertedCurrencyId;
    /**
     * Null unless the appPackage key or setPackageName supplies a value.
     */
    @JsonProperty("appPackage")
    private String packageName = null;

    @JsonProperty("CreditPercent")
    private double mCreditPercent;

    @JsonProperty("DebitPercent")
    private double mDebitPercent;

    @JsonProperty("CreditPercentUsed")
    private double mCreditPercentUsed;

    @JsonProperty("ViewPaymentType")
    private int mViewPaymentType;

    @JsonProperty("isCreateTransaction")
    private boolean isCreateTransaction;

    @JsonProperty("ShowOrder")
    private int mShowOrder;

    /**
     * mAlias and mRequestEndpoint have no listed key and hold whatever setAlias and
     * setRequestEndpoint last stored, staying null until then.
     */
    private String mAlias;


    private String mRequestEndpoint;

    public String getAlias() {
        return mAlias;
    }

    public int getCommissionPercent() {
        return mCommissionPercent;
    }

    public String getConvertedCurrencyId() {
        return mConvertedCurrencyId;
    }

    public String getCurrencyId() {
        return mCurrencyId;
    }

    public String getDescKey() {
        return mDescKey;
    }

    /**
     * Returns the same field as getDescKey, so both names always agree.
     */
    public String getDescription() {
        return mDescKey;
    }

    public Integer getFoundId() {
        return mFoundId;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public String getNameKey() {
        return mNameKey;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPaymentCategories() {
        return mPaymentCategories;
    }

    public int getPaymentSystemId() {
        return mPaymentSystemId;
    }

    public String getPaymentSystemName() {
        return mPaymentSystemName;
    }

    public String getRequestEndpoint() {
        return mRequestEndpoint;
    }

    public int getShowOrder() {
        return mShowOrder;
    }

    public int getViewPaymentType() {
        return mViewPaymentType;
    }

    public String getWebsite() {
        return mWebsite;
    }

    public boolean isCreateTransaction() {
        return isCreateTransaction;
    }

    public boolean isDepositConvertState() {
        return mDepositConvertState;
    }

    public boolean isOffline() {
        return isOffline;
    }

    public boolean isShowOnWeb() {
        return isShowOnWeb;
    }

    public boolean isWithClientCard() {
        return withClientCard;
    }

    public boolean isWithdrawalConvertState() {
        return mWithdrawalConvertState;
    }

    public void setAlias(String alias) {
        mAlias = alias;
    }

    public void setCommissionPercent(int commissionPercent) {
        this.mCommissionPercent = commissionPercent;
    }

    public void setCreateTransaction(boolean createTransaction) {
        isCreateTransaction = createTransaction;
    }

    /**
     * The only setter here that fires notifyPropertyChanged; the literal id must keep matching the
     * descKey entry in the generated binding ids, or views bound to descKey stop updating.
     */
    public void setDescKey(String descKey) {
        this.mDescKey = descKey;
        // Generated binding id of the descKey property
        notifyPropertyChanged(62);
    }

    /**
     * Accepts null, which leaves getFoundId returning null.
     */
    public void setFoundId(final Integer foundId) {
        mFoundId = foundId;
    }

    public void setImageUrl(String imageUrl) {
        this.mImageUrl = imageUrl;
    }

    public void setNameKey(final String nameKey) {
        mNameKey = nameKey;
    }

    public void setOffline(boolean offline) {
        isOffline = offline;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPaymentSystemId(int paymentSystemId) {
        this.mPaymentSystemId = paymentSystemId;
    }

    public void setPaymentSystemName(String paymentSystemName) {
        this.mPaymentSystemName = paymentSystemName;
    }

    public void setRequestEndpoint(final String requestEndpoint) {
        mRequestEndpoint = requestEndpoint;
    }

    public void setShowOnWeb(boolean showOnWeb) {
        isShowOnWeb = showOnWeb;
    }

    public void setShowOrder(int showOrder) {
        mShowOrder = showOrder;
    }

    public void setWebsite(final String website) {
        mWebsite = website;
    }

    public void setWithClientCard(boolean withClientCard) {
        this.withClientCard = withClientCard;
    }

}
