package com.selvetia.casino.feature.game.universal.relumjackpot

import app.user.UserSharedObservable
import com.selvetia.casino.domain.entity.game.BaseGameEntity
import com.selvetia.common.arch.BaseMviViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import casino.jackpot.state2.CURelumJackpotGameListScreenState

/**
 * ViewModel for the CU edition of the Relum jackpot game list screen.
 *
 * Its only responsibilities are:
 * 1. Keep the provided games visible.
 * 2. Expose whether a user is logged in.
 * 3. Create the [CURelumJackpotGameListScreenState] for [CURelumJackpotGameListScreen].
 */
@HiltViewModel(assistedFactory = CURelumJackpotGameListViewModel.Factory::class)
class CURelumJackpotGameListViewModel @AssistedInject constructor(
    @Assisted val games: List<BaseGameEntity>,
    private val userData: UserSharedObservable,
) : BaseMviViewModel<CURelumJackpotGameListScreenState>() {

    /**
     * Creates the assisted [CURelumJackpotGameListViewModel] with the games provided by the caller.
     */
    @AssistedFactory
    interface Factory {

        /**
         * Returns a new [CURelumJackpotGameListViewModel] instance for the provided [games].
         */
        fun create(games: List<BaseGameEntity>?): CURelumJackpotGameListViewModel
    }

    /**
     * Lazy, so createState runs on first access rather than during construction, and the login
     * flag is sampled only at that moment.
     */
    override val initialState: CURelumJackpotGameListScreenState by lazy { createState() }

    /**
     * Creates the initial screen state from the provided [games] list and whether the user is
     * authenticated.
     */
    private fun createState(): CURelumJackpotGameListScreenState {
        // Built once, so a later login or logout does not change this initial value.
        return CURelumJackpotGameListScreenState(
            games = games,
            isLoggedIn = hasUserData(),
        )
    }

    /**
     * Checks the current auth state from [UserSharedObservable].
     *
     * This value is sampled when the state is created.
     */
    private fun hasUserData(): Boolean = userData.value != null

    companion object
}
