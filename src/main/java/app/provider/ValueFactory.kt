package app.provider

import com.selvetia.casino.domain.entity.bonus.request.ValviTroItemEntity
import kotlinx.coroutines.flow.Flow

/** Called as a function object; the flow of bonuses a deposit can request is what callers collect. */
interface ValueFactory {
    operator fun invoke(): Flow<List<ValviTroItemEntity>>
}
