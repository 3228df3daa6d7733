/*
 * Converts complaint responses from the dynamics API into domain entities. The numeric category
 * and reply-channel codes are replaced with translated titles read from
 * TranslationsPrefService.forms. The two public mappers copy every other field across one for one
 * and hand only the code-to-title lookups to the private helpers. The titles therefore come from
 * whatever translations are loaded at the moment a mapping runs, not when the response arrived.
 */
package app.mapper

import com.selvetia.data.prefs.TranslationsPrefService
import com.telbelia.dynamicsapi.data.response.complaints.ComplaintResponse
import com.telbelia.dynamicsapi.data.response.complaints.ComplaintsHistoryDetailsResponse
import complaints.model.ComplaintEntity
import complaints.model.ComplaintsHistoryDetailsEntity

/**
 * Maps [ComplaintResponse] to [ComplaintEntity].
 */
fun ComplaintResponse.mapComplaint(): ComplaintEntity {
    // Only the category is transformed. Id, dates, description and reply option pass through
    // unchanged.
    return ComplaintEntity(
        category = getComplaintCategoryTitle(this.category),
        complaintId = this.complaintId,
        createdDate = this.createdDate,
        description = this.description,
        replyReceivingOption = this.replyReceivingOption,
    )
}

/**
 * Maps [ComplaintsHistoryDetailsResponse] to [ComplaintsHistoryDetailsEntity].
 */
fun ComplaintsHistoryDetailsResponse.mapComplaintHistoryDetails(): ComplaintsHistoryDetailsEntity {
    // Category and reply channel go through the title helpers. Every other field, including the
    // personal details and the document URL, is copied as received.
    return ComplaintsHistoryDetailsEntity(
        address = this.address,
        birthDate = this.birthDate,
        category = getComplaintCategoryTitle(this.category),
        createdDate = this.createdDate,
        description = this.description,
        documentNumber = this.documentNumber,
        documentUrl = this.documentUrl,
        email = this.email,
        fullName = this.fullName,
        originalFileName = this.originalFileName,
        replyChannel = getComplaintReplyChannelTitle(this.replyChannel)
    )
}

/**
 * Codes 1 to 14 each select one translated title. Any other code, such as 0 or 15, yields an empty
 * string instead of failing, so an unknown category is shown blank.
 */
private fun getComplaintCategoryTitle(category: Int): String {
    return when (category) {
        1 -> TranslationsPrefService.forms.complaintFormGameBettingOdds // betting odds
        2 -> TranslationsPrefService.forms.complaintFormCancellation // cancellation
        3 -> TranslationsPrefService.forms.complaintFormExclusion // exclusion
        4 -> TranslationsPrefService.forms.complaintFormWinnings // winnings
        5 -> TranslationsPrefService.forms.complaintFormBonus // bonus
        6 -> TranslationsPrefService.forms.complaintFormIllegalConduct // illegal conduct
        7 -> TranslationsPrefService.forms.complaintFormCashOut // cashOut
        8 -> TranslationsPrefService.forms.complaintFormCommercialCommunication // commercialCommunication
        9 -> TranslationsPrefService.forms.complaintFormTermsOfParticipation // termsOfParticipation
        10 -> TranslationsPrefService.forms.complaintFormGamingLimits // gamingLimits
        11 -> TranslationsPrefService.forms.complaintFormPaymentsOfWinnings // paymentsOfWinnings
        12 -> TranslationsPrefService.forms.complaintFormIdentificationAndVerification // identificationAndVerification
        13 -> TranslationsPrefService.forms.complaintFormGarriRio // garriRio
        14 -> TranslationsPrefService.forms.complaintFormAccountBlocking // accountBlocking
        else -> ""
    }
}

/**
 * Only code 1 (email) and code 2 (letter) have titles. Code 3, for example, returns an empty
 * string.
 */
private fun getComplaintReplyChannelTitle(replyChannel: Int): String {
    return when (replyChannel) {
        1 -> TranslationsPrefService.forms.complaintFormEmailOption // Email
        2 -> TranslationsPrefService.forms.complaintFormLetterOption // letter
        else -> ""
    }
}
