/*
 * Carries a mobile number, date, body text and optional chosen time.
 */
package app.contact

import app.settings.model.ChooserItemEntity
import java.util.Calendar

data class SelriTiaData(
    val mobileNumber: String,
    val date: Calendar,
    val body: String,
    val chosenTime: ChooserItemEntity?,
)
