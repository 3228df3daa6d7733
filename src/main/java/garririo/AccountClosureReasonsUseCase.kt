package garririo

import accountclosure.AccountClosureRequest
import kotlinx.coroutines.flow.Flow
import o40.ChooserItem

/** The reasons a player can give for the given request. */
interface AccountClosureReasonsUseCase {
    operator fun invoke(request: AccountClosureRequest): Flow<List<ChooserItem>>
}
