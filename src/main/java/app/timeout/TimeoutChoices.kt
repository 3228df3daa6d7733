package app.timeout

import com.selvetia.data.shared.ChooserItemNew

/** A time-out period as the chooser shows it (the id the time-out request sends back). */
typealias TimeoutItemPeriodEntity = ChooserItemNew<Long?>

/** A time-out reason as the chooser shows it (its data: whether the reason is no longer offered). */
typealias TimeOutReasonEntity = ChooserItemNew<Boolean?>
