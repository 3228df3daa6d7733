package cashback2

import cashback.CashbackRequestStatusEntity
import kotlinx.coroutines.flow.Flow

/** Emits the player's current cashback request status. */
interface CashbackStateSource {
    operator fun invoke(): Flow<CashbackRequestStatusEntity>
}
