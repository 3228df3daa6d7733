/*
 * Decides per popup alias whether a rule dialog may show, keeping a window end time and a show
 * count in private SharedPreferences under alias-suffixed keys. Each call both reads and updates
 * these entries, so a call to canShow counts as one showing.
 */
package com.selvetia.data.store.rules

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

/**
 * Implementation of the [PeriodCounter] interface that uses SharedPreferences
 * to store and manage period counters for rule dialogs.
 *
 * @param context The application context used to access SharedPreferences.
 */
class PeriodCounterImpl(
    private val context: Context,
) : PeriodCounter {

    private val prefs: SharedPreferences =
        context.getSharedPreferences("business_rules_period_counter_prefs", Context.MODE_PRIVATE)

    override fun canShow(data: BusinessRulesDialogParamsData): Boolean {
        val popupAlias = data.popupAlias
        if (popupAlias.isNullOrEmpty()) return false

        // Returns false without touching prefs when the alias is null or empty, or periodId
        // matches no RuleActionPeriod.
        val period = data.period ?: return false
        val keyDateUntil = "${DATE_UNTIL}_$popupAlias"
        val keyCount = "${COUNT}_$popupAlias"
        val maxCount = data.maxCount

        // The first call opens a window of one period with count 1; e.g. DAY with maxCount 3
        // allows three calls, the fourth returns false and clears both keys, so the fifth opens a
        // new window at once.
        return if (prefs.contains(keyDateUntil)) {
            val dateUntil = prefs.getLong(keyDateUntil, 0)
            val currentTimestamp = System.currentTimeMillis()

            if (currentTimestamp < dateUntil) {
                val count = prefs.getInt(keyCount, 0)
                if (count < maxCount) {
                    // commit = false applies the edit asynchronously, yet the new count is visible
                    // to the next read immediately.
                    prefs.edit(commit = false) {
                        putInt(keyCount, count + 1)
                    }
                    true
                } else {
                    prefs.edit(commit = false) {
                        remove(keyCount)
                        remove(keyDateUntil)
                    }
                    false
                }
            } else {
                // An expired window is cleared and this call is refused; the following call starts
                // a fresh one.
                prefs.edit(commit = false) {
                    remove(keyCount)
                    remove(keyDateUntil)
                }
                false
            }
        } else {
            prefs.edit(commit = false) {
                putLong(keyDateUntil, System.currentTimeMillis() + period.periodMills())
                putInt(keyCount, 1)
            }
            true
        }
    }

    companion object {
        private const val DATE_UNTIL = "date_until"
        private const val COUNT = "count"
    }
}
