package timeout

import com.selvetia.data.shared.ChooserItemNew

/** The dynamics API's time-out periods and reasons, as chooser items. */
data class TimeoutPeriods(
    val timeoutPeriodItems: List<ChooserItemNew<Long?>>,
    val reasonItems: List<ChooserItemNew<Boolean?>>,
)
