/*
 * Works out which balance types a bet may use, from the sport balance now held in the LiveData and
 * the global Config flags. Each collection reads that value once and emits at most one list,
 * ordered as the checks run.
 */
package app.jalvedor.reference

import androidx.lifecycle.MutableLiveData
import app.jalvedor.balance.BalanceType
import com.selvetia.data.configs.Config
import com.selvetia.data.response.balance.SportBalance
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AvailableBetTypesUseCase(
    private val sportBalance: MutableLiveData<SportBalance>
) : AvailableBetTypesContract {
    // Emits nothing while no balance is known yet.
    override fun invoke(): Flow<List<BalanceType>> = flow {
        sportBalance.value.let { balance ->
            if (balance == null) return@let
            val result = ArrayList<BalanceType>()
            // With multiple free bets, Real always comes first and Tournament is the only possible
            // addition.
            if (Config.isMultipleFreeBetsAllowed) {
                result.add(BalanceType.Real)
                if (Config.isTournamentEnable && balance.tournamentBalance > 0f) {
                    result.add(BalanceType.Tournament)
                }
            } else {
                if (balance.bonusBalance >= Config.minBetAmount && !balance.isRealWager()) {
                    result.add(BalanceType.AutoCalculate)
                }
                // Without selection, Real and AutoCalculate exclude each other: a bonus of 5
                // against a minimum of 10 gives Real, while a bonus of 10 with no real wager gives
                // only AutoCalculate.
                if (Config.isSelectBetEnable || (!Config.isSelectBetEnable && balance.bonusBalance < Config.minBetAmount)) {
                    result.add(BalanceType.Real)
                }
                if (Config.isSelectBetEnable && balance.bonusBalance >= Config.minBetAmount && !balance.isRealWager()) {
                    result.add(BalanceType.Bonus)
                }
                if (Config.isTournamentEnable && balance.tournamentBalance > 0) {
                    result.add(BalanceType.Tournament)
                }
            }
            // An empty list is still emitted, for example with selection disabled, a real wager, a
            // bonus at or above the minimum and no tournament balance.
            emit(result)
            return@flow
        }
    }
}
