/*
 * Holds the text labels for the account, limits, verification, security and related screens,
 * filled from a JSON object by Jackson. Jackson builds the object with the no-argument
 * constructor, which runs every initializer, and then overwrites each field whose @JsonProperty
 * key appears in the input. Keys absent from the input leave the initializer in place, so the
 * defaults are what callers read for any entry the response leaves out. The class has no methods,
 * only these fixed strings. Defaults range from empty strings, through bracketed or bare key
 * names, to finished text in English, Serbian or Russian.
 */
package com.selvetia.data.response.translations.casinotranslations

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * ignoreUnknown lets the input carry keys this class does not declare: Jackson skips them instead
 * of throwing, so a response with extra entries still parses. NON_NULL only matters when the
 * object is written back out. It drops null values, but empty-string defaults are not null and are
 * still written.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class Account {

    @JsonProperty("bonusSportBalance")
    val bonusSportBalance: String = ""

    @JsonProperty("account")
    val account: String = ""

    @JsonProperty("alraDorLimitText")
    val alraDorLimitText: String = ""

    @JsonProperty("selectPeriod")
    val selectPeriod: String = ""

    @JsonProperty("accountClosureSection")
    val accountClosureSection: String = ""

    /**
     * With a bracketed default, a response without this key yields the literal "[setLimitButton]",
     * so the gap shows up as text. Fields with an empty default yield "" instead, which gives no
     * hint of which key was absent.
     */
    @JsonProperty("setLimitButton")
    val setLimitButton: String = "[setLimitButton]"

    @JsonProperty("setTimeOut")
    val setTimeOut: String = ""

    @JsonProperty("timeOutPasswordHint")
    val timeOutPasswordHint: String = ""

    @JsonProperty("setBetlimit")
    val setBetlimit: String = "[setBetlimit]"

    @JsonProperty("setDepositLimit")
    val setDepositLimit: String = ""

    @JsonProperty("lastSesions")
    val lastSesions: String = ""

    @JsonProperty("loginWithBiometrics")
    val loginWithBiometrics: String = ""

    @JsonProperty("gotItButton")
    val gotItButton: String = "[gotItButton]"

    @JsonProperty("accountUpdated")
    val accountUpdated: String = ""

    /**
     * The five hint strings from withdrawableHint to bonusHint all default to empty, so with none
     * of their keys present each yields an empty string rather than a marker.
     */
    @JsonProperty("withdrawableHint")
    val withdrawableHint: String = ""

    @JsonProperty("rolloverHint")
    val rolloverHint: String = ""

    @JsonProperty("usedHint")
    val usedHint: String = ""

    @JsonProperty("unusedHint")
    val unusedHint: String = ""

    @JsonProperty("bonusHint")
    val bonusHint: String = ""

    @JsonProperty("action")
    val action: String = ""

    @JsonProperty("activeSessions")
    val activeSessions: String = ""

    @JsonProperty("activityLog")
    val activityLog: String = ""

    @JsonProperty("titleHistory")
    val titleHistory: String = ""

    @JsonProperty("additional")
    val additional: String = ""

    @JsonProperty("address")
    val address: String = ""

    @JsonProperty("approved")
    val approved: String = ""

    @JsonProperty("balance")
    val balance: String = ""

    /**
     * The document-type labels and their ...Text companions default to their own bracketed key
     * names. When both keys of a pair are absent, the two strings still differ from each other.
     */
    @JsonProperty("bankCard")
    val bankCard: String = "[bankCard]"

    @JsonProperty("bankStatement")
    val bankStatement: String = "[bankStatement]"

    @JsonProperty("betLimitSection")
    val betLimitSection: String = "[betLimitSection]"

    @JsonProperty("bankCardText")
    val bankCardText: String = "[bankCardText]"

    @JsonProperty("bankStatementText")
    val bankStatementText: String = "[bankStatementText]"

    @JsonProperty("setPeriodType")
    val setPeriodType: String = ""

    @JsonProperty("betLimitSuccessText")
    val betLimitSuccessText: String = ""

    /**
     * betLimitText1 defaults to empty while betLimitText2 defaults to "[betLimitText2]". If
     * neither key is present, only the second leaves any visible text.
     */
    @JsonProperty("betLimitText1")
    val betLimitText1: String = ""

    @JsonProperty("betLimitText2")
    val betLimitText2: String = "[betLimitText2]"

    /**
     * This section title is bracketed while the loss-limit texts after it default to empty. An
     * absent key therefore shows here as a marker but as blank text in those fields.
     */
    @JsonProperty("lossLimitSection")
    val lossLimitSection: String = "[lossLimitSection]"

    @JsonProperty("enterNewLossLimit")
    val enterNewLossLimit: String = ""

    @JsonProperty("lossLimitSuccessText")
    val lossLimitSuccessText: String = ""

    @JsonProperty("lossLimitText1")
    val lossLimitText1: String = ""

    @JsonProperty("lossLimitText2")
    val lossLimitText2: String = ""


    @JsonProperty("newLossLimit")
    val newLossLimit: String = ""

    @JsonProperty("newLossLimitWarning")
    val newLossLimitWarning: String = ""

    @JsonProperty("accessLimitTypeChange")
    val accessLimitTypeChange: String = ""

    @JsonProperty("accessLimitAttention")
    val accessLimitAttention: String = ""

    @JsonProperty("accessLimitNoEndDate")
    val accessLimitNoEndDate: String = ""

    @JsonProperty("accessLimitSection")
    val accessLimitSection: String = ""

    @JsonProperty("nsepSection")
    val nsepSection: String = "[nsepSection]"

    /**
     * Unlike most bracketed defaults, this one and the next hold a readable word, "[Repetitive]"
     * and "[Specific dates]", rather than the key name.
     */
    @JsonProperty("accessLimitRepetitive")
    val accessLimitRepetitive: String = "[Repetitive]"

    /**
     * The key accessLimitSpecific fills a property named accessLimitStatusSpecificDates. Search by
     * the key string, not the property name, when matching this entry against the response.
     */
    @JsonProperty("accessLimitSpecific")
    val accessLimitStatusSpecificDates: String = "[Specific dates]"

    @JsonProperty("addAccessLimit")
    val addAccessLimit: String = ""

    @JsonProperty("accessLimitPopupEmptyState")
    val accessLimitPopupEmptyState: String = ""

    @JsonProperty("accessLimitEndDate")
    val accessLimitEndDate: String = ""

    @JsonProperty("accessLimitNewLimits")
    val accessLimitNewLimits: String = ""

    @JsonProperty("accessLimitPending")
    val accessLimitPending: String = ""

    @JsonProperty("accessLimitStatusInactiveAllDay")
    val accessLimitStatusInactiveAllDay: String = ""

    @JsonProperty("accessLimitStatusSpecificHours")
    val accessLimitStatusSpecificHours: String = ""

    @JsonProperty("accessLimitSuccessText")
    val accessLimitSuccessText: String = ""

    @JsonProperty("accessLimitText1")
    val accessLimitText1: String = ""

    @JsonProperty("accessLimitText2")
    val accessLimitText2: String = ""

    @JsonProperty("accessLimitCurrentLimits")
    val accessLimitCurrentLimits: String = ""


    @JsonProperty("birthdate")
    val birthdate: String = ""

    @JsonProperty("bonus")
    val bonus: String = ""

    @JsonProperty("cardofResidencyText")
    val cardofResidencyText: String = "[cardofResidencyText]"

    @JsonProperty("cardofResidency")
    val cardofResidency: String = "[cardofResidency]"

    @JsonProperty("changeLimitButton")
    val changeLimitButton: String = "[changeLimitButton]"

    @JsonProperty("citizenship")
    val citizenship: String = ""

    @JsonProperty("city")
    val city: String = ""

    @JsonProperty("commentText")
    val commentText: String = ""

    @JsonProperty("confirmQuitSession")
    val confirmQuitSession: String = ""

    @JsonProperty("quitAllSessions")
    val quitAllSessions: String = ""

    @JsonProperty("confirmQuitSessionAll")
    val confirmQuitSessionAll: String = ""

    @JsonProperty("copy")
    val copy: String = ""

    @JsonProperty("country")
    val country: String = ""

    @JsonProperty("currency")
    val currency: String = ""

    @JsonProperty("currentBetLimit")
    val currentBetLimit: String = ""

    @JsonProperty("currentDepositLimit")
    val currentDepositLimit: String = ""

    @JsonProperty("currentDevice")
    val currentDevice: String = ""

    @JsonProperty("date")
    val date: String = ""

    @JsonProperty("day")
    val day: String = ""

    @JsonProperty("deposit")
    val deposit: String = ""

    @JsonProperty("depositLimitSection")
    val depositLimitSection: String = "[depositLimitSection]"

    @JsonProperty("depositLimitDescription")
    val depositLimitDescription: String = ""

    @JsonProperty("depositLimitSuccessText")
    val depositLimitSuccessText: String = ""

    @JsonProperty("depositLimitText1")
    val depositLimitText1: String = ""

    @JsonProperty("depositLimitText2")
    val depositLimitText2: String = ""

    @JsonProperty("description")
    val description: String = ""

    @JsonProperty("deviceType")
    val deviceType: String = ""

    @JsonProperty("documentType")
    val documentType: String = ""

    /**
     * Six requirement strings, the unnumbered one and 1 through 5, each default to empty. Adding a
     * further line of requirements means adding another field with its own key.
     */
    @JsonProperty("documentUploadRequirementsText")
    val documentUploadRequirementsText: String = ""

    @JsonProperty("documentUploadRequirementsText1")
    val documentUploadRequirementsText1: String = ""

    @JsonProperty("documentUploadRequirementsText2")
    val documentUploadRequirementsText2: String = ""

    @JsonProperty("documentUploadRequirementsText3")
    val documentUploadRequirementsText3: String = ""

    @JsonProperty("documentUploadRequirementsText4")
    val documentUploadRequirementsText4: String = ""

    @JsonProperty("documentUploadRequirementsText5")
    val documentUploadRequirementsText5: String = ""

    @JsonProperty("documentsSection")
    val documentsSection: String = ""

    @JsonProperty("drivingLicense")
    val drivingLicense: String = "[drivingLicense]"

    @JsonProperty("drivingLicenseText")
    val drivingLicenseText: String = "[drivingLicenseText]"

    /**
     * There are four reason labels, numbered 1 to 4, and all default to empty. This class ties the
     * count to nothing else, so a fifth reason needs a new field and key here.
     */
    @JsonProperty("timeOutReason1")
    val timeOutReason1: String = ""

    @JsonProperty("timeOutReason2")
    val timeOutReason2: String = ""

    @JsonProperty("timeOutReason3")
    val timeOutReason3: String = ""

    @JsonProperty("timeOutReason4")
    val timeOutReason4: String = ""

    @JsonProperty("email")
    val email: String = ""

    /**
     * This is one of four ...NotificationChannel labels, along with inboxNotificationChannel,
     * phoneNotificationChannel and smsNotificationChannel further down. All four default to empty.
     */
    @JsonProperty("emailNotificationChannel")
    val emailNotificationChannel: String = ""

    @JsonProperty("enterCode")
    val enterCode: String = ""

    @JsonProperty("enterNewBetLimit")
    val enterNewBetLimit: String = ""

    @JsonProperty("enterNewDepositLimit")
    val enterNewDepositLimit: String = ""

    @JsonProperty("enterYourMobileNumber")
    val enterYourMobileNumber: String = ""

    @JsonProperty("enterYourPromoCode")
    val enterYourPromoCode: String = ""

    @JsonProperty("expired")
    val expired: String = ""

    @JsonProperty("favoriteAmounts")
    val favoriteAmounts: String = ""

    @JsonProperty("female")
    val female: String = ""

    @JsonProperty("firstName")
    val firstName: String = ""

    @JsonProperty("forDeposit")
    val forDeposit: String = ""

    @JsonProperty("forPromotion")
    val forPromotion: String = ""

    @JsonProperty("forWithdrawal")
    val forWithdrawal: String = ""

    @JsonProperty("gameHistory")
    val gameHistory: String = ""

    @JsonProperty("gender")
    val gender: String = ""

    @JsonProperty("idCardText")
    val idCardText: String = "[idCardText]"

    @JsonProperty("idCard")
    val idCard: String = "[idCard]"

    @JsonProperty("identificationSection")
    val identificationSection: String = ""

    @JsonProperty("extendLimitsSection")
    val extendLimitsSection: String = ""

    @JsonProperty("identity")
    val identity: String = ""

    @JsonProperty("physicalVerify")
    val physicalVerify: String = "[physicalVerify]"

    @JsonProperty("inReview")
    val inReview: String = ""

    @JsonProperty("insuranceAgreement")
    val insuranceAgreement: String = "[insuranceAgreement]"

    @JsonProperty("insuranceAgreementText")
    val insuranceAgreementText: String = "[insuranceAgreementText]"

    @JsonProperty("invalidConfirmationCode")
    val invalidConfirmationCode: String = ""

    @JsonProperty("key")
    val key: String = ""

    @JsonProperty("language")
    val language: String = ""

    @JsonProperty("lastName")
    val lastName: String = ""

    @JsonProperty("loginWithPassword")
    val loginWithPassword: String = ""

    @JsonProperty("logoutHint")
    val logoutHint: String = ""

    @JsonProperty("lostGame")
    val lostGame: String = ""

    @JsonProperty("mainSettings")
    val mainSettings: String = ""

    @JsonProperty("male")
    val male: String = ""

    @JsonProperty("maxLimit")
    val maxLimit: String = ""

    @JsonProperty("remainingLimit")
    val remainingLimit: String = ""

    /**
     * The key is removeLimits while the property reads removeAllLimits. The word "All" exists only
     * on the Kotlin side, so look up the shorter key in the response.
     */
    @JsonProperty("removeLimits")
    val removeAllLimits: String = ""

    @JsonProperty("middleName")
    val middleName: String = ""

    @JsonProperty("mobileNumber")
    val mobileNumber: String = ""

    /**
     * Singular and plural forms sit in separate fields: month and months here, and year, years,
     * hour and hours further down. This class holds no rule for choosing between them for a given
     * count, and each defaults to its bracketed key.
     */
    @JsonProperty("month")
    val month: String = "[month]"

    @JsonProperty("months")
    val months: String = "[months]"

    @JsonProperty("newBetLimit")
    val newBetLimit: String = ""

    @JsonProperty("enterNewLimit")
    val enterNewLimit: String = ""

    @JsonProperty("newBetLimitWarning")
    val newBetLimitWarning: String = ""

    @JsonProperty("newDepositLimit")
    val newDepositLimit: String = ""

    @JsonProperty("newDepositLimitWarning")
    val newDepositLimitWarning: String = ""

    @JsonProperty("noLimit")
    val noLimit: String = ""

    @JsonProperty("none")
    val none: String = ""

    @JsonProperty("okButton")
    val okButton: String = ""

    @JsonProperty("or")
    val or: String = ""

    @JsonProperty("orderCallBackButton")
    val orderCallBackButton: String = ""

    @JsonProperty("other")
    val other: String = "[other]"

    @JsonProperty("otherText")
    val otherText: String = "[otherText]"

    /**
     * passportNumberText falls back to a bracketed marker, while passportNumber a few fields below
     * defaults to empty. The two behave differently when their keys are absent.
     */
    @JsonProperty("passportNumberText")
    val passportNumberText: String = "[passportNumberText]"

    @JsonProperty("passport")
    val passport: String = "[passport]"

    @JsonProperty("passportNumber")
    val passportNumber: String = ""

    @JsonProperty("password")
    val password: String = ""

    @JsonProperty("patronymic")
    val patronymic: String = ""

    @JsonProperty("paymentMethodDocument")
    val paymentMethodDocument: String = ""

    @JsonProperty("pending")
    val pending: String = ""

    @JsonProperty("pep")
    val pep: String = ""

    @JsonProperty("personalDetailsSection")
    val personalDetailsSection: String = ""

    @JsonProperty("playerId")
    val playerId: String = ""

    @JsonProperty("promoCode")
    val promoCode: String = ""

    @JsonProperty("promoCodesSection")
    val promoCodesSection: String = ""

    @JsonProperty("promoCodesText")
    val promoCodesText: String = ""

    /**
     * The key notifications fills pushNotifications. The "push" qualifier is only in the property
     * name.
     */
    @JsonProperty("notifications")
    val pushNotifications: String = ""

    /**
     * This default is the bare key without brackets, so an absent entry shows the key name itself.
     * The same holds for markAllReadMessage, notificationHistory, accountClosed and
     * confirmationCodeButton. The key notificationHistoryMarkRead maps to the shorter property
     * markReadButton.
     */
    @JsonProperty("notificationHistoryMarkRead")
    val markReadButton: String = "notificationHistoryMarkRead"

    /**
     * The long key notificationHistoryDoYouWantMarkAllRead maps to markAllReadMessage. The default
     * repeats the key, not the property name, so the text shown for an absent entry points to the
     * response key.
     */
    @JsonProperty("notificationHistoryDoYouWantMarkAllRead")
    val markAllReadMessage: String = "notificationHistoryDoYouWantMarkAllRead"

    @JsonProperty("viaPush")
    val viaPush: String = ""

    @JsonProperty("allowNotification")
    val allowNotification: String = ""

    @JsonProperty("inboxNotificationChannel")
    val inboxNotificationChannel: String = ""

    @JsonProperty("forPush")
    val forPush: String = ""

    @JsonProperty("phoneNotificationChannel")
    val phoneNotificationChannel: String = ""

    @JsonProperty("allowNotificationHint")
    val allowNotificationHint: String = ""

    @JsonProperty("quickLogin")
    val quickLogin: String = ""

    @JsonProperty("quickLoginHint")
    val quickLoginHint: String = ""

    @JsonProperty("quitSession")
    val quitSession: String = ""

    /**
     * The bracketed default is "[quit]", not the key quitButton, so an absent entry does not point
     * straight at its key.
     */
    @JsonProperty("quitButton")
    val quitButton: String = "[quit]"

    /**
     * The realityCheck... keys from here to realityCheck6H fill properties whose names do not
     * follow the key, so trace these values by key. Key realityCheck10M, for example, fills
     * alraDor10M.
     */
    @JsonProperty("realityCheck10M")
    val alraDor10M: String = ""

    @JsonProperty("realityCheck15M")
    val alraDor15M: String = ""

    @JsonProperty("realityCheck1H")
    val alraDor1H: String = ""

    /**
     * Key realityCheck20M fills galriDor0M. Only the trailing 0M of the key's count survives in
     * the property name.
     */
    @JsonProperty("realityCheck20M")
    val galriDor0M: String = ""

    @JsonProperty("realityCheck2H")
    val alraDor2H: String = ""

    /**
     * Key realityCheck30M fills dalriRel0M. Searching the code for "30M" will not find this
     * property.
     */
    @JsonProperty("realityCheck30M")
    val dalriRel0M: String = ""

    @JsonProperty("realityCheck3H")
    val alraDor3H: String = ""

    /**
     * Keys realityCheck40M and realityCheck45M fill welveBex0M and welveBex5M. Only the last digit
     * of each count appears in the property name.
     */
    @JsonProperty("realityCheck40M")
    val welveBex0M: String = ""

    @JsonProperty("realityCheck45M")
    val welveBex5M: String = ""

    @JsonProperty("realityCheck4H")
    val alraDor4H: String = ""

    /**
     * Key realityCheck50M fills alvaDor0M, which differs from the alraDor spelling used by its
     * neighbours.
     */
    @JsonProperty("realityCheck50M")
    val alvaDor0M: String = ""

    @JsonProperty("realityCheck5H")
    val alraDor5H: String = ""

    @JsonProperty("realityCheck6H")
    val alraDor6H: String = ""

    @JsonProperty("alraDorNone")
    val alraDorNone: String = ""

    @JsonProperty("alraDorReminder")
    val alraDorReminder: String = ""

    @JsonProperty("alraDorSection")
    val alraDorSection: String = ""

    /**
     * Keys realityCheckText1 to realityCheckText3 fill alraDorText1 to alraDorText3. alraDorNone,
     * alraDorReminder and alraDorSection above use keys equal to their property names.
     */
    @JsonProperty("realityCheckText1")
    val alraDorText1: String = ""

    @JsonProperty("realityCheckText2")
    val alraDorText2: String = ""

    @JsonProperty("realityCheckText3")
    val alraDorText3: String = ""

    @JsonProperty("realtyChecked")
    val realtyChecked: String = ""

    @JsonProperty("rejected")
    val rejected: String = ""

    @JsonProperty("rentAgreement")
    val rentAgreement: String = "[rentAgreement]"

    @JsonProperty("rentAgreementText")
    val rentAgreementText: String = "[rentAgreementText]"

    @JsonProperty("requestACallForm")
    val requestACallForm: String = ""

    /**
     * callUsForm falls back to a bracketed marker, while requestACallForm just above falls back to
     * empty, so the two forms react differently to absent keys.
     */
    @JsonProperty("callUsForm")
    val callUsForm: String = "[callUsForm]"

    @JsonProperty("resendCodeButton")
    val resendCodeButton: String = ""

    @JsonProperty("garriRioSection")
    val garriRioSection: String = ""

    @JsonProperty("saveButton")
    val saveButton: String = ""

    @JsonProperty("securitySection")
    val securitySection: String = ""

    @JsonProperty("selfExcluded")
    val selfExcluded: String = ""

    /**
     * selfExcludedDuration defaults to empty, while selfExcludedDurationIndefinite further down
     * defaults to its bracketed key.
     */
    @JsonProperty("selfExcludedDuration")
    val selfExcludedDuration: String = ""

    /**
     * The elroRo... properties split across two key prefixes in the response. Some keys, such as
     * elroRoDescription, repeat the property name, while the numbered periods and texts read
     * selfExclusion... keys.
     */
    @JsonProperty("elroRoDescription")
    val elroRoDescription: String = ""

    @JsonProperty("elroRoPasswordHint")
    val elroRoPasswordHint: String = "[elroRoPasswordHint]"

    @JsonProperty("elroRoType")
    val elroRoType: String = "[elroRoType]"

    @JsonProperty("elroRoAttention")
    val elroRoAttention: String = "[elroRoAttention]"

    @JsonProperty("elroRoPeriod")
    val elroRoPeriod: String = ""

    /**
     * Keys selfExclusionPeriod1 to selfExclusionPeriod9 fill elroRoPeriod1 to elroRoPeriod9.
     * Periods 1 to 6 default to empty and 7 to 9 to bracketed names, so with all nine keys absent
     * only the last three show text. Those three markers carry the property name, such as
     * "[elroRoPeriod7]", not the key.
     */
    @JsonProperty("selfExclusionPeriod1")
    val elroRoPeriod1: String = ""

    @JsonProperty("selfExclusionPeriod2")
    val elroRoPeriod2: String = ""

    @JsonProperty("selfExclusionPeriod3")
    val elroRoPeriod3: String = ""

    @JsonProperty("selfExclusionPeriod4")
    val elroRoPeriod4: String = ""

    @JsonProperty("selfExclusionPeriod5")
    val elroRoPeriod5: String = ""

    @JsonProperty("selfExclusionPeriod6")
    val elroRoPeriod6: String = ""

    @JsonProperty("selfExclusionPeriod7")
    val elroRoPeriod7: String = "[elroRoPeriod7]"

    @JsonProperty("selfExclusionPeriod8")
    val elroRoPeriod8: String = "[elroRoPeriod8]"

    @JsonProperty("selfExclusionPeriod9")
    val elroRoPeriod9: String = "[elroRoPeriod9]"

    @JsonProperty("selfExcludedDurationIndefinite")
    val selfExcludedDurationIndefinite: String = "[selfExcludedDurationIndefinite]"

    @JsonProperty("elroRoSection")
    val elroRoSection: String = ""

    @JsonProperty("elroRoPopupButton")
    val elroRoPopupButton: String = ""

    /**
     * Every string from elroRoPeriodCheckBox to elroRoReasonTitle defaults to its bracketed key.
     * elroRoSection and elroRoPopupButton just above default to empty.
     */
    @JsonProperty("elroRoPeriodCheckBox")
    val elroRoPeriodCheckBox: String = "[elroRoPeriodCheckBox]"

    @JsonProperty("elroRoPopupTitle")
    val elroRoPopupTitle: String = "[elroRoPopupTitle]"

    @JsonProperty("elroRoSummary")
    val elroRoSummary: String = "[elroRoSummary]"

    @JsonProperty("elroRoSummaryDescription")
    val elroRoSummaryDescription: String = "[elroRoSummaryDescription]"

    /**
     * The Decision and DecisionExclusion titles and descriptions are four separate keys, declared
     * in mixed order. Each defaults to its own bracketed name.
     */
    @JsonProperty("elroRoDecisionExclusionTitle")
    val elroRoDecisionExclusionTitle: String = "[elroRoDecisionExclusionTitle]"

    @JsonProperty("elroRoDecisionTitle")
    val elroRoDecisionTitle: String = "[elroRoDecisionTitle]"

    @JsonProperty("elroRoDecisionDescription")
    val elroRoDecisionDescription: String = "[elroRoDecisionDescription]"

    @JsonProperty("elroRoDecisionExclusionDescription")
    val elroRoDecisionExclusionDescription: String = "[elroRoDecisionExclusionDescription]"

    @JsonProperty("elroRoReasonTitle")
    val elroRoReasonTitle: String = "[elroRoReasonTitle]"

    /**
     * continue is a hard keyword in Kotlin and cannot name a property without backticks, so the
     * key continue is bound to continueBtn. The bracketed default keeps the key spelling.
     */
    @JsonProperty("continue")
    val continueBtn: String = "[continue]"

    @JsonProperty("timeOutPopupButton")
    val timeOutPopupButton: String = ""

    /**
     * timeOutButton is bracketed while timeOutPopupButton just above is empty, so only this one
     * marks an absent key.
     */
    @JsonProperty("timeOutButton")
    val timeOutButton: String = "[timeOutButton]"

    /**
     * Keys selfExclusionText1 to selfExclusionText3 fill elroRoText1 to elroRoText3, with
     * setElroRo declared between them. Only the third has a bracketed default, and that default
     * carries the property name rather than the key.
     */
    @JsonProperty("selfExclusionText1")
    val elroRoText1: String = ""

    @JsonProperty("setElroRo")
    val setElroRo: String = ""

    @JsonProperty("selfExclusionText2")
    val elroRoText2: String = ""

    @JsonProperty("selfExclusionText3")
    val elroRoText3: String = "[elroRoText3]"

    @JsonProperty("selfie")
    val selfie: String = "[selfie]"

    @JsonProperty("selfieText")
    val selfieText: String = "[selfieText]"

    @JsonProperty("takeSelfie")
    val takeSelfie: String = ""

    @JsonProperty("send")
    val send: String = ""

    @JsonProperty("sessionQuit")
    val sessionQuit: String = ""

    @JsonProperty("sessionText")
    val sessionText: String = ""

    @JsonProperty("settingsPage")
    val settingsPage: String = ""

    @JsonProperty("showBalance")
    val showBalance: String = ""

    @JsonProperty("showTaxpayerNumber")
    val showTaxpayerNumber: String = ""

    @JsonProperty("smsNotificationChannel")
    val smsNotificationChannel: String = ""

    @JsonProperty("sportTournament")
    val sportTournament: String = ""

    @JsonProperty("sportsbookSettings")
    val sportsbookSettings: String = ""

    @JsonProperty("status")
    val status: String = ""

    @JsonProperty("stayLoggedIn")
    val stayLoggedIn: String = ""

    @JsonProperty("success")
    val success: String = ""

    @JsonProperty("successfulCallback")
    val successfulCallback: String = ""

    @JsonProperty("tag")
    val tag: String = ""

    @JsonProperty("taxBills")
    val taxBills: String = "[taxBills]"

    @JsonProperty("taxBillsText")
    val taxBillsText: String = "[taxBillsText]"

    @JsonProperty("taxpayerNumber")
    val taxpayerNumber: String = ""

    @JsonProperty("time")
    val time: String = ""

    @JsonProperty("timeLine")
    val timeLine: String = ""

    @JsonProperty("timeOutApplied")
    val timeOutApplied: String = ""

    @JsonProperty("timeOutDescription")
    val timeOutDescription: String = ""

    @JsonProperty("timeOutSection")
    val timeOutSection: String = ""

    @JsonProperty("timeOutText1")
    val timeOutText1: String = ""

    @JsonProperty("timeOutText2")
    val timeOutText2: String = ""

    /**
     * These four timeframe labels sit in daily, monthly, yearly, weekly order and default to
     * empty. The separate daily, weekly, monthly and yearly fields further down read other keys
     * and have bracketed defaults, so the same period word can come from either set.
     */
    @JsonProperty("timeframeDaily")
    val timeframeDaily: String = ""

    @JsonProperty("timeframeMonthly")
    val timeframeMonthly: String = ""

    @JsonProperty("timeframeYearly")
    val timeframeYearly: String = ""

    @JsonProperty("timeframeWeekly")
    val timeframeWeekly: String = ""

    /**
     * The four lastTriggered... labels cover 1 day, 7 days, 30 days and 1 year, each with its own
     * key and an empty default.
     */
    @JsonProperty("lastTriggered1Day")
    val lastTriggered1Day: String = ""

    @JsonProperty("lastTriggered7Days")
    val lastTriggered7Days: String = ""

    @JsonProperty("lastTriggered30Days")
    val lastTriggered30Days: String = ""

    @JsonProperty("lastTriggered1Year")
    val lastTriggered1Year: String = ""

    @JsonProperty("dailyKey")
    val dailyKey: String = ""

    @JsonProperty("weeklyKey")
    val weeklyKey: String = ""

    @JsonProperty("monthlyKey")
    val monthlyKey: String = ""

    @JsonProperty("transactions")
    val transactions: String = ""

    @JsonProperty("tryFaceID")
    val tryFaceID: String = ""

    @JsonProperty("turnOffButton")
    val turnOffButton: String = ""

    @JsonProperty("unused")
    val unused: String = ""

    @JsonProperty("uploadText1")
    val uploadText1: String = ""

    @JsonProperty("uploadText2")
    val uploadText2: String = ""

    @JsonProperty("used")
    val used: String = ""

    @JsonProperty("userName")
    val userName: String = ""

    @JsonProperty("userProfile")
    val userProfile: String = ""

    @JsonProperty("userProfileConfiguration")
    val userProfileConfiguration: String = ""

    @JsonProperty("userProfilePayment")
    val userProfilePayment: String = ""

    @JsonProperty("utilityBills")
    val utilityBills: String = "[utilityBills]"

    @JsonProperty("utilityBillsText")
    val utilityBillsText: String = "[utilityBillsText]"

    @JsonProperty("validationDate")
    val validationDate: String = ""

    @JsonProperty("verificationCode")
    val verificationCode: String = ""

    @JsonProperty("verificationCodeSentToEmail")
    val verificationCodeSentToEmail: String = ""

    @JsonProperty("verificationCodeSentToMobile")
    val verificationCodeSentToMobile: String = ""

    /**
     * verificationText2 to verificationText4 are declared here, while verificationText1 sits much
     * further down beside verificationForm. Search by key to find the whole numbered set.
     */
    @JsonProperty("verificationText2")
    val verificationText2: String = ""

    @JsonProperty("verificationText3")
    val verificationText3: String = ""

    @JsonProperty("verificationText4")
    val verificationText4: String = ""

    @JsonProperty("verificationInProcess")
    val verificationInProcess: String = ""

    @JsonProperty("verifyIdentityButton")
    val verifyIdentityButton: String = ""

    @JsonProperty("verifyEmailButton")
    val verifyEmailButton: String = ""

    @JsonProperty("verifyMobileButton")
    val verifyMobileButton: String = ""

    @JsonProperty("totalNetBalance")
    val totalNetBalance: String = ""

    @JsonProperty("totalNetBalanceHint")
    val totalNetBalanceHint: String = ""

    @JsonProperty("withdrawable")
    val withdrawable: String = ""

    @JsonProperty("withdrawal")
    val withdrawal: String = ""

    @JsonProperty("withdrawals")
    val withdrawals: String = ""

    @JsonProperty("year")
    val year: String = "[year]"

    @JsonProperty("years")
    val years: String = "[years]"

    @JsonProperty("zipCode")
    val zipCode: String = ""

    @JsonProperty("identificationTab1")
    val identificationTab1: String = ""

    @JsonProperty("identificationTab2")
    val identificationTab2: String = ""

    @JsonProperty("identificationTab3")
    val identificationTab3: String = ""

    @JsonProperty("fullIdentificationText1")
    val fullIdentificationText1: String = ""

    /**
     * Unlike the fields around it, this default is Cyrillic text rather than empty or bracketed. A
     * response without this key still yields a finished Russian label.
     */
    @JsonProperty("insuranceNumber")
    val insuranceNumber: String = "СНИЛС"

    /**
     * The seven weekday labels are declared from sunday to saturday. The class gives no day a
     * number, and Jackson matches by key, not by declaration order.
     */
    @JsonProperty("sunday")
    val sunday: String = ""

    @JsonProperty("monday")
    val monday: String = ""

    @JsonProperty("tuesday")
    val tuesday: String = ""

    @JsonProperty("wednesday")
    val wednesday: String = ""

    @JsonProperty("thursday")
    val thursday: String = ""

    @JsonProperty("friday")
    val friday: String = ""

    @JsonProperty("saturday")
    val saturday: String = ""

    /**
     * The oddFormat title is followed by six format labels, from oddFormatDecimal to
     * oddFormatIndo. All seven default to empty.
     */
    @JsonProperty("oddFormat")
    val oddFormat: String = ""

    @JsonProperty("oddFormatDecimal")
    val oddFormatDecimal: String = ""

    @JsonProperty("oddFormatFractional")
    val oddFormatFractional: String = ""

    @JsonProperty("oddFormatAmerican")
    val oddFormatAmerican: String = ""

    @JsonProperty("oddFormatHongkong")
    val oddFormatHongkong: String = ""

    @JsonProperty("oddFormatMalay")
    val oddFormatMalay: String = ""

    @JsonProperty("oddFormatIndo")
    val oddFormatIndo: String = ""

    @JsonProperty("notificationHistory")
    val notificationHistory: String = "notificationHistory"

    /**
     * The default ends in a space after the key name, so text appended right after it stays
     * separated. A value from the response carries whatever spacing the response gives it.
     */
    @JsonProperty("willStartAt")
    val willStartAt: String = "willStartAt "

    /**
     * The key wrongStartTime fills wrongStartTimeTitle, and wrongEndTime below fills
     * wrongEndTimeTitle. Their message partners use keys equal to their property names. All four
     * defaults are finished English text, not markers.
     */
    @JsonProperty("wrongStartTime")
    val wrongStartTimeTitle: String = "Wrong start time"

    /**
     * The one-hour gap stated in this default is only words. This class checks no times, so a
     * different rule must be matched by editing this text and wrongEndTimeMessage together.
     */
    @JsonProperty("wrongStartTimeMessage")
    val wrongStartTimeMessage: String = "Start time should be at least one hour before than end time."

    @JsonProperty("wrongEndTime")
    val wrongEndTimeTitle: String = "Wrong end time"

    @JsonProperty("wrongEndTimeMessage")
    val wrongEndTimeMessage: String = "End time should be at least one hour after than start time."

    /**
     * The key uses "sports" while the property uses "sport", and the hint below follows the same
     * split. sportTournament further up uses the key sportTournament, without the s.
     */
    @JsonProperty("sportsTournamentBalance")
    val sportTournamentBalance: String = ""

    @JsonProperty("sportsTournamentBalanceHint")
    val sportTournamentBalanceHint: String = ""

    @JsonProperty("profileWarningTitle")
    val profileWarningTitle: String = ""

    @JsonProperty("profileWarningText")
    val profileWarningText: String = ""

    @JsonProperty("profileWarningButton")
    val profileWarningButton: String = ""

    @JsonProperty("serviceCenters")
    val serviceCenters: String = ""

    /**
     * From archived to documentDeleteSuccessMessage, the bracketed defaults hold readable English,
     * such as "[Archived]" or "[Delete]", instead of the key name. An absent key yields a readable
     * but still bracketed label.
     */
    @JsonProperty("archived")
    val archived: String = "[Archived]"

    @JsonProperty("uploaded")
    val uploaded: String = "[Uploaded]"

    @JsonProperty("inactive")
    val inactive: String = "[Inactive]"

    @JsonProperty("deleteDocumentMessage")
    val deleteDocumentMessage: String = "[Are you sure you want to delete this document?]"

    @JsonProperty("deleteDocumentButton")
    val deleteDocumentButton: String = "[Delete]"

    @JsonProperty("documentDeleteSuccessMessage")
    val documentDeleteSuccessMessage: String = "[Document has been deleted successfully]"

    /**
     * The default is one literal, and its paragraphs come from the \n\n pairs inside it. The file
     * rules it lists, JPG or PNG up to 15 mb, are text only: this class enforces neither the type
     * nor the size.
     */
    @JsonProperty("documentInfo")
    val documentInfo: String =
        "1\u2024 Info icon, by clicking need to open pop up with the following information.\n\n  For the verification of your passport data in your account, it is necessary to attach the photo/scan copy of the main (2-3) pages of your passport or the identity card (ID card), as well as your selfie holding the passport/ID card in your hand with the photo page open. Please make sure that all the corners of the documents are fully visible.\n\nWhile uploading the photos make sure they correspond to the following criteria:\n\nThe file is in JPG, PNG  format and doesn't exceed 15 mb.\nThe document is in its validity period.\nThe picture should be in real colors, not black and white.\nThe scan/photo should be taken from the original document, it is not allowed to do any digital photo editing.\n \n\n    2.Document type fields, from where the player can choose his preferred option. "

    @JsonProperty("addDocument")
    val addDocument: String = "[addDocument]"

    @JsonProperty("accountUpdateConfirmationText")
    val accountUpdateConfirmationText: String = ""

    /**
     * The key starts with a capital A, like Portale and TID further down. It must match the
     * response in that exact case under Jackson's default case-sensitive matching, and it fills
     * accountUpdateTitle.
     */
    @JsonProperty("AccountUpdate")
    val accountUpdateTitle: String = ""

    @JsonProperty("confirmationEmailAfter")
    val confirmationEmailAfter: String = ""

    /**
     * confirmationMobileAfter is bracketed while confirmationEmailAfter just above is empty, so
     * the two confirmation notes fall back differently.
     */
    @JsonProperty("confirmationMobileAfter")
    val confirmationMobileAfter: String = "[confirmationMobileAfter]"

    /**
     * An unnumbered warning and four numbered ones (1 to 4) all default to empty. The closure
     * reason texts 2 to 8 sit much further down with bracketed defaults.
     */
    @JsonProperty("accountClosureWarningText")
    val accountClosureWarningText: String = ""

    @JsonProperty("accountClosureWarningText1")
    val accountClosureWarningText1: String = ""

    @JsonProperty("accountClosureWarningText2")
    val accountClosureWarningText2: String = ""

    @JsonProperty("accountClosureWarningText3")
    val accountClosureWarningText3: String = ""

    @JsonProperty("accountClosureWarningText4")
    val accountClosureWarningText4: String = ""

    @JsonProperty("selectReason")
    val selectReason: String = ""

    @JsonProperty("accountClosureFundsCheckbox")
    val accountClosureFundsCheckbox: String = ""

    @JsonProperty("accountClosureButton")
    val accountClosureButton: String = ""

    @JsonProperty("accountClosureFundsT\u0435xt")
    val accountClosureFundsText: String = ""

    @JsonProperty("confirmationText")
    val confirmationText: String = ""

    @JsonProperty("accountClosed")
    val accountClosed: String = "accountClosed"

    @JsonProperty("confirmationCodeButton")
    val confirmationCodeButton: String = "confirmationCodeButton"

    @JsonProperty("verificationForm")
    val verificationForm: String = "[verificationForm]"

    @JsonProperty("verificationText1")
    val verificationText1: String = ""

    @JsonProperty("verifyButton")
    val verifyButton: String = "[verifyButton]"

    @JsonProperty("confirmationCodeNoChannel")
    val confirmationCodeNoChannel: String = ""

    @JsonProperty("timeOutCommentTitle")
    val timeOutCommentTitle: String = ""

    /**
     * These two placeholder defaults start with a capital T while their keys start with a
     * lowercase t, so the marker text is not an exact copy of the key.
     */
    @JsonProperty("timeOutCommentPlaceholder")
    val timeOutCommentPlaceholder: String = "[TimeOutCommentPlaceholder]"

    @JsonProperty("timeOutReasonPlaceholder")
    val timeOutReasonPlaceholder: String = "[TimeOutReasonPlaceholder]"

    @JsonProperty("elroRoCommentTitle")
    val elroRoCommentTitle: String = "[elroRoCommentTitle]"

    @JsonProperty("elroRoCommentPlaceholder")
    val elroRoCommentPlaceholder: String = "[elroRoCommentPlaceholder]"

    /**
     * The twoFa... strings from twoFaTitle to twoFaPopupText2 all default to bracketed names, so
     * none of them renders empty when its key is absent.
     */
    @JsonProperty("twoFaTitle")
    val twoFaTitle: String = "[twoFaTitle]"

    @JsonProperty("twoFaDescription ")
    val twoFaDescription: String = "[twoFaDescription]"

    @JsonProperty("twoFaText1")
    val twoFaText1: String = "[twoFaText1]"

    @JsonProperty("googleAunthAppButton")
    val googleAuthAppButton: String = "[googleAuthAppButton]"

    @JsonProperty("downloadApp")
    val downloadApp: String = "[downloadApp]"

    @JsonProperty("twoFaText2")
    val twoFaText2: String = "[twoFaText2]"

    @JsonProperty("twoFaCopyButton")
    val twoFaCopyButton: String = "[twoFaCopyButton]"

    @JsonProperty("twoFaCopySuccess")
    val twoFaCopySuccess: String = "[twoFaCopySuccess]"

    @JsonProperty("twoFaText3")
    val twoFaText3: String = "[twoFaText3]"

    @JsonProperty("twoFaVerificationText")
    val twoFaVerificationText: String = "[twoFaVerificationText]"

    @JsonProperty("twoFaError")
    val twoFaError: String = "[twoFaError]"

    @JsonProperty("twoFaPopupText1")
    val twoFaPopupText1: String = "[twoFaPopupText1]"

    @JsonProperty("twoFaPopupText2")
    val twoFaPopupText2: String = "[twoFaPopupText2]"

    /**
     * This default is finished English text, so an absent key still gives a usable label rather
     * than a marker.
     */
    @JsonProperty("loginWithOtherAccount")
    val loginWithOtherAccount: String = "Log in with another account"

    @JsonProperty("pendingBalance")
    val pendingBalance: String = ""

    @JsonProperty("unverifiedBalanceInfo")
    val unverifiedBalanceInfo: String = ""

    /**
     * unverifiedPlayerInfo is bracketed while pendingBalance and unverifiedBalanceInfo just above
     * are empty.
     */
    @JsonProperty("unverifiedPlayerInfo")
    val unverifiedPlayerInfo: String = "[unverifiedPlayerInfo]"

    @JsonProperty("twoFactor")
    val twoFactor: String = "[twoFactor]"

    /**
     * The passkey strings from deletePasskeyButton to passkeyOnbTextHint3 all default to bracketed
     * names. The passkeyOnbText and passkeyOnbTextHint fields come in pairs numbered 1 to 3.
     */
    @JsonProperty("deletePasskeyButton")
    val deletePasskeyButton: String = "[deletePasskeyButton]"

    @JsonProperty("deletePasskeyTitle")
    val deletePasskeyTitle: String = "[deletePasskeyTitle]"

    @JsonProperty("passkeySectionTitle")
    val passkeySectionTitle: String = "[passkeySectionTitle]"

    @JsonProperty("passkeySectionDescription")
    val passkeySectionDescription: String = "[passkeySectionDescription]"

    @JsonProperty("setUpPasskeyDescription")
    val setUpPasskeyDescription: String = "[setUpPasskeyDescription]"

    @JsonProperty("activePasskeys")
    val activePasskeys: String = "[activePasskeys]"

    @JsonProperty("setUpPasskeyButton")
    val setUpPasskeyButton: String = "[setUpPasskeyButton]"

    @JsonProperty("passkeyOnbText1")
    val passkeyOnbText1: String = "[passkeyOnbText1]"

    @JsonProperty("passkeyOnbTextHint1")
    val passkeyOnbTextHint1: String = "[passkeyOnbTextHint1]"

    @JsonProperty("passkeyOnbText2")
    val passkeyOnbText2: String = "[passkeyOnbText2]"

    @JsonProperty("passkeyOnbTextHint2")
    val passkeyOnbTextHint2: String = "[passkeyOnbTextHint2]"

    @JsonProperty("passkeyOnbText3")
    val passkeyOnbText3: String = "[passkeyOnbText3]"

    @JsonProperty("passkeyOnbTextHint3")
    val passkeyOnbTextHint3: String = "[passkeyOnbTextHint3]"

    @JsonProperty("securityOptionAuthenticator")
    val securityOptionAuthenticator: String = "[securityOptionAuthenticator]"

    @JsonProperty("securitySuccessTextOff")
    val securitySuccessTextOff: String = "[securitySuccessTextOff]"

    @JsonProperty("securitySuccessText")
    val securitySuccessText: String = "[securitySuccessText]"

    @JsonProperty("confirmPassword")
    val confirmPassword: String = "[confirmPassword]"

    @JsonProperty("turnOnPopupText")
    val turnOnPopupText: String = "[turnOnPopupText]"

    @JsonProperty("turnOffPopupText")
    val turnOffPopupText: String = "[turnOffPopupText]"

    /**
     * The authenticatorPopupText fields are declared as 6, 3 and 1 here, with 5 further down near
     * accountName. Look them up by key rather than by position.
     */
    @JsonProperty("authenticatorPopupText6")
    val authenticatorPopupText6: String = "[authenticatorPopupText6]"

    @JsonProperty("authenticatorPopupText3")
    val authenticatorPopupText3: String = "[authenticatorPopupText3]"

    @JsonProperty("authenticatorPopupText1")
    val authenticatorPopupText1: String = "[authenticatorPopupText1]"

    @JsonProperty("enterYourPassword")
    val enterYourPassword: String = "[enterYourPassword]"

    @JsonProperty("playerPasswordIncorrect")
    val playerPasswordIncorrect: String = "[playerPasswordIncorrect]"

    @JsonProperty("securityText")
    val securityText: String = "[securityText]"

    @JsonProperty("accountName")
    val accountName: String = "[accountName]"

    @JsonProperty("authenticatorPopupText5")
    val authenticatorPopupText5: String = "[authenticatorPopupText5]"

    /**
     * These defaults are readable text rather than markers. bonusBalance, freeSpins and freeBets
     * fall back to camel-case words without spaces, such as "FreeSpins".
     */
    @JsonProperty("myMissions")
    val myMissions: String = "My Missions"

    @JsonProperty("missions")
    val missions: String = "Missions"

    @JsonProperty("bonusBalance")
    val bonusBalance: String = "BonusBalance"

    @JsonProperty("freeSpins")
    val freeSpins: String = "FreeSpins"

    @JsonProperty("freeBets")
    val freeBets: String = "FreeBets"

    @JsonProperty("casinoTaxHint")
    val casinoTaxHint: String = "[casinoTaxHint]"

    @JsonProperty("casinoTax")
    val casinoTax: String = "[casinoTax]"

    /**
     * Every rngTimeLimit... string, through rngCurrentTimeLimit, defaults to its bracketed key, so
     * an absent entry always shows as a marker here.
     */
    @JsonProperty("rngTimeLimitSection")
    val rngTimeLimitSection: String = "[rngTimeLimitSection]"

    @JsonProperty("rngTimeLimitText")
    val rngTimeLimitText: String = "[rngTimeLimitText]"

    @JsonProperty("rngTimeLimitText1")
    val rngTimeLimitText1: String = "[rngTimeLimitText1]"

    @JsonProperty("rngTimeLimitText2")
    val rngTimeLimitText2: String = "[rngTimeLimitText2]"

    @JsonProperty("rngTimeLimitAttention")
    val rngTimeLimitAttention: String = "[rngTimeLimitAttention]"

    @JsonProperty("rngTimeLimitSuccessText")
    val rngTimeLimitSuccessText: String = "[rngTimeLimitSuccessText]"

    @JsonProperty("rngTimeLimitPopupText")
    val rngTimeLimitPopupText: String = "[rngTimeLimitPopupText]"

    @JsonProperty("rngTimeLimitHours")
    val rngTimeLimitHours: String = "[rngTimeLimitHours]"

    /**
     * The four period labels, Daily to Yearly, are matched by four validation texts,
     * ValidationDaily to ValidationYearly. Each pair uses separate keys and has to be kept in step
     * by hand.
     */
    @JsonProperty("rngTimeLimitDaily")
    val rngTimeLimitDaily: String = "[rngTimeLimitDaily]"

    @JsonProperty("rngTimeLimitWeekly")
    val rngTimeLimitWeekly: String = "[rngTimeLimitWeekly]"

    @JsonProperty("rngTimeLimitMonthly")
    val rngTimeLimitMonthly: String = "[rngTimeLimitMonthly]"

    @JsonProperty("rngTimeLimitYearly")
    val rngTimeLimitYearly: String = "[rngTimeLimitYearly]"

    @JsonProperty("rngTimeLimitValidationDaily")
    val rngTimeLimitValidationDaily: String = "[rngTimeLimitValidationDaily]"

    @JsonProperty("rngTimeLimitValidationWeekly")
    val rngTimeLimitValidationWeekly: String = "[rngTimeLimitValidationWeekly]"

    @JsonProperty("rngTimeLimitValidationMonthly")
    val rngTimeLimitValidationMonthly: String = "[rngTimeLimitValidationMonthly]"

    @JsonProperty("rngTimeLimitValidationYearly")
    val rngTimeLimitValidationYearly: String = "[rngTimeLimitValidationYearly]"

    @JsonProperty("rngTimeLimitWarning")
    val rngTimeLimitWarning: String = "[rngTimeLimitWarning]"

    @JsonProperty("rngNewTimeLimit")
    val rngNewTimeLimit: String = "[rngNewTimeLimit]"

    @JsonProperty("rngTimeLimitField")
    val rngTimeLimitField: String = "[rngTimeLimitField]"

    @JsonProperty("rngEnterNewTimeLimit")
    val rngEnterNewTimeLimit: String = "[rngEnterNewTimeLimit]"

    @JsonProperty("validationTooltipText")
    val validationTooltipText: String = "[validationTooltipText]"

    @JsonProperty("timeframe")
    val timeframe: String = "[timeframe]"

    @JsonProperty("rngCurrentTimeLimit")
    val rngCurrentTimeLimit: String = "[rngCurrentTimeLimit]"

    @JsonProperty("singleBet")
    val singleBet: String = "[singleBet]"

    @JsonProperty("logText")
    val logText: String = "[logText]"

    @JsonProperty("seeBonusButton")
    val seeBonusButton: String = "[seeBonusButton]"

    @JsonProperty("seeGamesButton")
    val seeGamesButton: String = "[seeGamesButton]"

    @JsonProperty("hour")
    val hour: String = "[hour]"

    @JsonProperty("hours")
    val hours: String = "[hours]"

    /**
     * These four alraDor... keys equal their property names, unlike the realityCheck... keys
     * further up that fill other alraDor fields.
     */
    @JsonProperty("alraDorActivity")
    val alraDorActivity: String = "[alraDorActivity]"

    @JsonProperty("alraDorWon")
    val alraDorWon: String = "[alraDorWon]"

    @JsonProperty("alraDorLost")
    val alraDorLost: String = "[alraDorLost]"

    @JsonProperty("alraDorResult")
    val alraDorResult: String = "[alraDorResult]"

    @JsonProperty("realtyCheckedPopupRiminderText")
    val realtyCheckedPopupReminderText: String = "[realtyCheckedPopupRiminderText]"

    /**
     * There are six session-end reason labels, from Logout to ForceLogout, each defaulting to its
     * bracketed key. This class maps no reason code to any of them.
     */
    @JsonProperty("sessionReasonLogout")
    val sessionReasonLogout: String = "[sessionReasonLogout]"

    @JsonProperty("sessionReasonNewSession")
    val sessionReasonNewSession: String = "[sessionReasonNewSession]"

    @JsonProperty("sessionReasonTimeout")
    val sessionReasonTimeout: String = "[sessionReasonTimeout]"

    @JsonProperty("sessionReasonBlocked")
    val sessionReasonBlocked: String = "[sessionReasonBlocked]"

    @JsonProperty("sessionReasonClosed")
    val sessionReasonClosed: String = "[sessionReasonClosed]"

    @JsonProperty("sessionReasonForceLogout")
    val sessionReasonForceLogout: String = "[sessionReasonForceLogout]"

    /**
     * The five total... labels, for amounts, deposits, withdrawals, bonuses and cashback, each
     * default to their bracketed key.
     */
    @JsonProperty("totalAmounts")
    val totalAmounts: String = "[totalAmounts]"

    @JsonProperty("totalDeposits")
    val totalDeposits: String = "[totalDeposits]"

    @JsonProperty("totalWithdrawals")
    val totalWithdrawals: String = "[totalWithdrawals]"

    @JsonProperty("totalBonuses")
    val totalBonuses: String = "[totalBonuses]"

    @JsonProperty("totalCashback")
    val totalCashback: String = "[totalCashback]"

    /**
     * The bracketed default begins with a capital L while the key begins with a lowercase l.
     */
    @JsonProperty("loginModeChangeMessage")
    val loginModeChangeMessage: String = "[LoginModeChangeMessage]"

    @JsonProperty("realBalance")
    val realBalance: String = "[realBalance]"

    @JsonProperty("realBalanceHint")
    val realBalanceHint: String = "[realBalanceHint]"

    @JsonProperty("incomeFromEmployment")
    val incomeFromEmployment: String = "[incomeFromEmployment]"

    @JsonProperty("incomeFromInvestments")
    val incomeFromInvestments: String = "[incomeFromInvestments]"

    @JsonProperty("incomeFromSales")
    val incomeFromSales: String = "[incomeFromSales]"

    @JsonProperty("proofOfInheritance")
    val proofOfInheritance: String = "[proofOfInheritance]"

    /**
     * The key dueDiligenceText fills the property edd, and the bracketed default repeats the key.
     * Search for the key string to find every use.
     */
    @JsonProperty("dueDiligenceText")
    val edd: String = "[dueDiligenceText]"

    /**
     * These plain period words use the keys daily to yearly and bracketed defaults. They are
     * separate from the timeframe... and rngTimeLimit... labels, which read other keys.
     */
    @JsonProperty("daily")
    val daily: String = "[daily]"

    @JsonProperty("weekly")
    val weekly: String = "[weekly]"

    @JsonProperty("monthly")
    val monthly: String = "[monthly]"

    @JsonProperty("yearly")
    val yearly: String = "[yearly]"

    @JsonProperty("termsAndConditionsText2Apps")
    val termsAndConditionsText2Apps: String = "[termsAndConditionsText2Apps]"

    @JsonProperty("loginSettings")
    val loginSettings: String = "[loginSettings]"

    @JsonProperty("changePasswordDescription")
    val changePasswordDescription: String = "[changePasswordDescription]"

    /**
     * The seven closure reason texts, numbered 2 to 8, default to bracketed keys. The closure
     * warning texts higher up default to empty.
     */
    @JsonProperty("accountClosureReasonText2")
    val accountClosureReasonText2: String = "[accountClosureReasonText2]"

    @JsonProperty("accountClosureReasonText3")
    val accountClosureReasonText3: String = "[accountClosureReasonText3]"

    @JsonProperty("accountClosureReasonText4")
    val accountClosureReasonText4: String = "[accountClosureReasonText4]"

    @JsonProperty("accountClosureReasonText5")
    val accountClosureReasonText5: String = "[accountClosureReasonText5]"

    @JsonProperty("accountClosureReasonText6")
    val accountClosureReasonText6: String = "[accountClosureReasonText6]"

    @JsonProperty("accountClosureReasonText7")
    val accountClosureReasonText7: String = "[accountClosureReasonText7]"

    @JsonProperty("accountClosureReasonText8")
    val accountClosureReasonText8: String = "[accountClosureReasonText8]"

    @JsonProperty("verificationReminderTitle")
    val verificationReminderTitle: String = "[verificationReminderTitle]"

    @JsonProperty("reasonKey")
    val reasonKey: String = "[reasonKey]"

    @JsonProperty("forever")
    val forever: String = "[forever]"

    @JsonProperty("elroRoWarning")
    val elroRoWarning: String = "Ukoliko aktivirate ovu opciju, ne\u0107ete mo\u0107i da ponovo aktivirate nalog sve dok ne istekne vreme koje ste odabrali i bi\u0107e Vam onemogu\u0107en pristup korisni\u010dkim nalozima kod svih operatera igara na srec\u0301u."

    /**
     * The colon is part of the default text, so a value from the response decides for itself
     * whether one appears.
     */
    @JsonProperty("elroRoConsentTitle")
    val elroRoConsentTitle: String = "SAGLASNOST:"

    /**
     * The 12-month periods in this consent are only words. Nothing here ties them to the options
     * in elroRoPeriod1 to elroRoPeriod9, so the two must be kept in step by hand.
     */
    @JsonProperty("elroRoConsent")
    val elroRoConsent: String = "Razumem da mi c\u0301e biti onemogu\u0107en pristup korisni\u010dkim nalozima kod svih prire\u0111iva\u010da igara na srec\u0301u za period koji sam naveo/la u ovom zahtevu i da nec\u0301e biti moguc\u0301e njegovo ponovno aktiviranje pre isteka tog perioda u slu\u010daju isklju\u010denja na period do 12 meseci, a da je u slu\u010daju isklju\u010denja na period du\u017ei od 12 meseci ili trajno, opoziv mogu\u0107e podneti nakon isteka perioda od 12 meseci."

    /**
     * Like the warning and consent above, this default is finished Serbian text. An absent key
     * still yields complete wording rather than a marker.
     */
    @JsonProperty("elroRoConsentSwitcher")
    val elroRoConsentSwitcher: String = "Saglasan/saglasna sam sa gore navedenim uslovima i potvr\u0111ujem ta\u010dnost dostavljenih podataka."

    /**
     * The key Portale starts with a capital P while the property is portale, and the key TID below
     * maps to tId. Both must match the response's case exactly under Jackson's defaults.
     */
    @JsonProperty("Portale")
    val portale: String = "Портал Госуслуги"

    @JsonProperty("TID")
    val tId: String = "T-ID"

    /**
     * The default is joined with +, and every step ends in \n except the last, so the string has
     * no trailing newline. The limit 595 000 also appears in increaseLimitsInfo below, and the two
     * must be edited together.
     */
    @JsonProperty("tinkoffIDInfo")
    val tinkoffIDInfo: String =
        "Доступно только для клиентов \u0422-Банка\n" +
                "1. Пройдите авторизацию в T-ID;\n" +
                "2. Подтвердите запрос на передачу персональных данных из Тинькофф в ЕДИНЫЙ ЦУПИС;\n" +
                "3. Ожидайте проверки данных. Обычно это занимает несколько минут;\n" +
                "4. После успешной проверки персональных данных, лимиты будут увеличены до 595 000."

    @JsonProperty("bannerTitle")
    val bannerTitle: String = "Пожалуйста, пройдите идентификацию повторно"

    /**
     * The default ends with a colon that leads into a list of methods; this string does not
     * contain that list.
     */
    @JsonProperty("increaseLimitsInfo")
    val increaseLimitsInfo: String = "Чтобы увеличить лимиты до 595 000, пройдите идентификацию одним из предложенных способов:"

    @JsonProperty("passportDetails")
    val passportDetails: String = "Паспортные данные"

    @JsonProperty("textIdentivication")
    val textIdentivication: String = "Выберите метод индетификации"

    @JsonProperty("textServicePortal")
    val textServicePortal: String = "Для успешного прохождения идентификации, учетная запись на портале Госуслуги должна быть подтверждена."

    @JsonProperty("extendLimits")
    val extendLimits: String = "Увеличить лимиты"

    @JsonProperty("additionalDocument")
    val additionalDocument: String = "Номер документа"

    /**
     * Among the Russian-text defaults around it, this one is a bracketed marker instead.
     */
    @JsonProperty("elroRoExpired")
    val elroRoExpired: String = "[elroRoExpired]"

    /**
     * Four numbered steps are joined with \n. The last step has none, so the text ends without a
     * newline.
     */
    @JsonProperty("passportDetailsText")
    val passportDetailsText: String =
        "Для успешного прохождения идентификации потребуются следующие действия:\n" +
                "1. Заполнить паспортные данные\n" +
                "2. Сделать селфи при хорошем освещении\n" +
                "3. Сделать фото паспорта (главный разворот с фото)\n" +
                "4. Дождаться завершения проверки данных"

    /**
     * Two lead lines and five numbered steps make seven lines, joined with \n, with none after the
     * last. The steps carry no space after the number.
     */
    @JsonProperty("stateServicesPortalInfoSecond")
    val stateServicesPortalInfoSecond: String =
        "Пройдите авторизацию/регистрацию в ЕДИНОМ ЦУПИС.\n" +
                "Номер телефона должен соответствовать номеру, указанному в Пример-Клуб.\n" +
                "1.В способах идентификации, выберите «Через Госуслуги».\n" +
                "2.Пройдите авторизацию на портале Госуслуг.\n" +
                "3.Разрешите порталу Госуслуг предоставить доступ к персональным данным.\n" +
                "4.Проверьте и подтвердите правильность переданных персональных данных.\n" +
                "5.После успешной проверки данных, лимиты будут увеличены."

    /**
     * The digit counts in these three messages, 12, 11 and 10, exist only as text. This class
     * validates nothing, so changing an accepted length means editing the matching message by
     * hand.
     */
    @JsonProperty("innErrorText")
    val innErrorText: String = "ИНН должен содержать 12 цифр"

    @JsonProperty("snilsErrorText")
    val snilsErrorText: String = "СНИЛС должен содержать 11 цифр"

    @JsonProperty("passportErrorText")
    val passportErrorText: String = "Номер Паспорта должен содержать 10 цифр"

    /**
     * The 2 to 50 range and the allowed hyphen are stated only in this text, and nothing here
     * checks them.
     */
    @JsonProperty("secondNameErrorText")
    val secondNameErrorText: String = "Отчество может содержать от 2 до 50 символов, включая буквы, пробелы и специальные символы '-'"

    /**
     * The key nameErrorText fills firstNameErrorText. lastNameErrorText below keeps its key and
     * property equal.
     */
    @JsonProperty("nameErrorText")
    val firstNameErrorText: String = "Имя должно содержать только русские буквы"

    @JsonProperty("lastNameErrorText")
    val lastNameErrorText: String = "Фамилия должна содержать только русские буквы"

    @JsonProperty("openEmail")
    val openEmail: String = "[openEmail]"

    @JsonProperty("generalException")
    val generalException: String = "[generalException]"

    @JsonProperty("melveDor")
    val melveDor: String = "[melveDor]"

    @JsonProperty("melveDorInfoText")
    val melveDorInfoText: String = "[melveDorInfoText]"

    @JsonProperty("limitConfirmText")
    val limitConfirmText: String = "[limitConfirmText]"

    @JsonProperty("depositLimitAcceptButtonTooltip")
    val depositLimitAcceptButtonTooltip: String = "[depositLimitAcceptButtonTooltip]"

    @JsonProperty("ageRestrictedCasino")
    val ageRestrictedCasino: String = "[ageRestrictedCasino]"

    /**
     * Unlike markReadButton and markAllReadMessage, which read notificationHistory... keys into
     * shorter property names, this one keeps the key as its property name and brackets its
     * default.
     */
    @JsonProperty("notificationHistoryAllAreMarkedRead")
    val notificationHistoryAllAreMarkedRead: String = "[notificationHistoryAllAreMarkedRead]"

    /**
     * The last field defaults to empty, so a response without this key yields an empty string, not
     * a marker.
     */
    @JsonProperty("preferencesText")
    val preferencesText: String = ""
}
