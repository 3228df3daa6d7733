/*
 * Holds the translated labels for the complaint form, its history view and the self-assessment
 * screens, filled by Jackson from a JSON object whose keys match each @JsonProperty name. Every
 * field is a String with an initializer, so a key missing from the JSON leaves that initializer in
 * place. The complaint labels default to an empty string, the history and attach-file labels to
 * the bare key name, and the self-assessment and score labels to the key name in square brackets.
 * Keys in the JSON that match no field are dropped rather than failing the read.
 */
package com.selvetia.data.response.translations.casinotranslations

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are skipped on read, so extra translation keys in the payload do not break
 * deserialization. NON_NULL only affects writing, and with every field non-null it omits nothing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class Forms {
    /**
     * An absent complaintFormTitle key leaves an empty string, so a missing label reads as blank;
     * the same holds for each field down to complaintTitleHistory.
     */
    @JsonProperty("complaintFormTitle")
    val complaintFormTitle: String = ""

    @JsonProperty("complaintCategory")
    val complaintCategory: String = ""

    @JsonProperty("complaintFormFullName")
    val complaintFormFullName: String = ""

    @JsonProperty("complaintFormGameBettingOdds")
    val complaintFormGameBettingOdds: String = ""

    @JsonProperty("complaintFormCancellation")
    val complaintFormCancellation: String = ""

    @JsonProperty("complaintFormExclusion")
    val complaintFormExclusion: String = ""

    @JsonProperty("complaintFormWinnings")
    val complaintFormWinnings: String = ""

    @JsonProperty("complaintFormBonus")
    val complaintFormBonus: String = ""

    @JsonProperty("complaintFormIllegalConduct")
    val complaintFormIllegalConduct: String = ""

    @JsonProperty("complaintFormCashOut")
    val complaintFormCashOut: String = ""

    @JsonProperty("complaintFormCommercialCommunication")
    val complaintFormCommercialCommunication: String = ""

    @JsonProperty("complaintFormTermsOfParticipation")
    val complaintFormTermsOfParticipation: String = ""

    @JsonProperty("complaintFormGamingLimits")
    val complaintFormGamingLimits: String = ""

    @JsonProperty("complaintFormPaymentsOfWinnings")
    val complaintFormPaymentsOfWinnings: String = ""

    @JsonProperty("complaintFormIdentificationAndVerification")
    val complaintFormIdentificationAndVerification: String = ""

    @JsonProperty("complaintFormGarriRio")
    val complaintFormGarriRio: String = ""

    @JsonProperty("complaintFormAccountBlocking")
    val complaintFormAccountBlocking: String = ""

    @JsonProperty("complaintFormOther")
    val complaintFormOther: String = ""

    @JsonProperty("complaintFormFullNameValidation")
    val complaintFormFullNameValidation: String = ""

    @JsonProperty("complaintFormDOB")
    val complaintFormDOB: String = ""

    @JsonProperty("complaintFormDOBValidation")
    val complaintFormDOBValidation: String = ""

    @JsonProperty("complaintFormPassportID")
    val complaintFormPassportID: String = ""

    @JsonProperty("complaintFormPassportIDValidation")
    val complaintFormPassportIDValidation: String = ""

    @JsonProperty("complaintFormAddress")
    val complaintFormAddress: String = ""

    @JsonProperty("complaintFormAddressValidation")
    val complaintFormAddressValidation: String = ""

    @JsonProperty("complaintFormEmailAddress")
    val complaintFormEmailAddress: String = ""

    @JsonProperty("complaintFormEmailAddressValidation")
    val complaintFormEmailAddressValidation: String = ""

    @JsonProperty("complaintFormReply")
    val complaintFormReply: String = ""

    @JsonProperty("complaintFormEmailOption")
    val complaintFormEmailOption: String = ""

    @JsonProperty("complaintFormLetterOption")
    val complaintFormLetterOption: String = ""

    @JsonProperty("complaintFormDescription")
    val complaintFormDescription: String = ""

    @JsonProperty("complaintFormDescriptionValidation")
    val complaintFormDescriptionValidation: String = ""

    @JsonProperty("complaintFormSendButton")
    val complaintFormSendButton: String = ""

    @JsonProperty("complaintTitleHistory")
    val complaintTitleHistory: String = ""

    /**
     * From here the default is the key name itself, so a missing key shows, for example,
     * complaintFormEmptyStateTitle instead of a blank string, which keeps a missing translation
     * distinguishable from one sent as empty.
     */
    @JsonProperty("complaintFormEmptyStateTitle")
    val complaintFormEmptyStateTitle: String = "complaintFormEmptyStateTitle"

    @JsonProperty("complaintFormEmptyStateDescription")
    val complaintFormEmptyStateDescription: String = "complaintFormEmptyStateDescription"

    @JsonProperty("complaintFormReplyHistory")
    val complaintFormReplyHistory: String = "complaintFormReplyHistory"

    @JsonProperty("viewMoreButtonHistory")
    val viewMoreButtonHistory: String = "viewMoreButtonHistory"

    @JsonProperty("complaintFormDescriptionHistory")
    val complaintFormDescriptionHistory: String = "complaintFormDescriptionHistory"

    @JsonProperty("complaintCategoryHistory")
    val complaintCategoryHistory: String = "complaintCategoryHistory"

    @JsonProperty("complaintFormAttachFile")
    val complaintFormAttachFile: String = "complaintFormAttachFile"

    @JsonProperty("selfAssesmentTitle")
    val selfAssessmentTitle: String = "[selfAssesmentTitle]"

    @JsonProperty("selfAssesmentDescription")
    val selfAssessmentDescription: String = "[selfAssesmentDescription]"

    @JsonProperty("selfAssesmentGender")
    val selfAssessmentGender: String = "[selfAssesmentGender]"

    @JsonProperty("selfAssesmentDob")
    val selfAssessmentDob: String = "[selfAssesmentDob]"

    /**
     * The JSON key uses lower-case button (selfAssesmentStartbutton) while the property uses
     * StartButton; the same split holds for the Next, Previous and Submit fields below.
     */
    @JsonProperty("selfAssesmentStartbutton")
    val selfAssessmentStartButton: String = "[selfAssesmentStartbutton]"

    @JsonProperty("selfAssesmentQuestion")
    val selfAssessmentQuestion: String = "[selfAssesmentQuestion]"

    @JsonProperty("selfAssesmentNextbutton")
    val selfAssessmentNextButton: String = "[selfAssesmentNextbutton]"

    @JsonProperty("selfAssesmentPreviousbutton")
    val selfAssessmentPreviousButton: String = "[selfAssesmentPreviousbutton]"

    @JsonProperty("selfAssesmentSubmitbutton")
    val selfAssessmentSubmitButton: String = "[selfAssesmentSubmitbutton]"

    /**
     * The JSON key and its default read Retaketbutton while the property is
     * selfAssessmentRetakeButton; the key must stay as written to match the payload.
     */
    @JsonProperty("selfAssesmentRetaketbutton")
    val selfAssessmentRetakeButton: String = "[selfAssesmentRetaketbutton]"

    @JsonProperty("score")
    val score: String = "[score]"

    @JsonProperty("points")
    val points: String = "[points]"

    @JsonProperty("downloadButton")
    val downloadButton: String = "[downloadButton]"

    @JsonProperty("getHelpButton")
    val getHelpButton: String = "[getHelpButton]"
}
