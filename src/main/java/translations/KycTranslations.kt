package translations

import com.selvetia.data.prefs.TranslationsPrefService

/** The text of the KYC dialog: what the verification asks of the player. */
fun kycDialogMessage(): String = TranslationsPrefService.account.verificationText1
