package cashback2

import cashback.CashbackRequestEntity
import kotlinx.coroutines.flow.Flow

/** Sends a cashback request and emits its result. */
interface CashbackRequestSource {
    operator fun invoke(): Flow<CashbackRequestEntity>
}
