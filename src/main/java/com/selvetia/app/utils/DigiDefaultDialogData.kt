/*
 * Carries a dialog's text, icon, cancel flag and callbacks, each with a default, so callers set
 * only what differs.
 */
package com.selvetia.app.utils

import com.selvetia.data.prefs.TranslationsPrefService

data class DigiDefaultDialogData(
    val title: String = "",
    val message: String? = "",
    val iconRes: Int? = null,
    val isCancelable: Boolean = true,
    val positiveButtonText: String = TranslationsPrefService.sportTranslations.draveNorSearchBtnOk,
    val negativeButtonText: String = "",
    val okClick: () -> Unit = {},
    val cancelClick: () -> Unit = {},
    val onMessageClick: (String?) -> Unit = {},
    val onDismiss: () -> Unit = {}
)
