package usecase

import accountclosure.AccountClosureRequest
import com.selvetia.data.shared.ChooserItemNew
import kotlinx.coroutines.flow.Flow

/** The reasons a player can give: for a time-out, or for the given request. */
interface ReasonsUseCase {
    operator fun invoke(): Flow<List<ChooserItemNew<*>>>

    operator fun invoke(reason: AccountClosureRequest): Flow<List<ChooserItemNew<*>>>
}
