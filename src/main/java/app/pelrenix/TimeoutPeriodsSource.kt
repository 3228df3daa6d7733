package app.pelrenix

import com.selvetia.data.shared.ChooserItemNew
import kotlinx.coroutines.flow.Flow

/** The time-out periods the player can choose from. */
interface TimeoutPeriodsSource {
    operator fun invoke(): Flow<List<ChooserItemNew<*>>>
}
