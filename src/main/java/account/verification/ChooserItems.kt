/*
 * Turns a first-login response into chooser options, with one entry for each contact channel that
 * its flags enable and labels taken from the translated strings.
 */
package account.verification

import o40.ChooserItem
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.data.response.user.AlterFirstLoginForSerbian

// Mobile number is always id 0 and e-mail always id 1, whichever are present.
fun AlterFirstLoginForSerbian.buildChooserItems(): List<ChooserItem> {
    val chooserItemList = ArrayList<ChooserItem>()
    if (isMobile) {
        chooserItemList.add(
            ChooserItem(
                id = 0,
                text = TranslationsPrefService.general.mobileNumber
            )
        )
    }
    if (isEmail) {
        chooserItemList.add(
            ChooserItem(
                id = 1,
                text = TranslationsPrefService.general.email
            )
        )
    }
    // If both flags are false the list comes back empty, and when both are set mobile comes first,
    // so list order matches ascending ids.
    return chooserItemList
}
