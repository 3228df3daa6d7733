package com.selvetia.casino.feature.personalinfo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvetia.data.response.app.BrandSettings
import com.telbelia.dynamicsapi.exceptions.APIError
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.schedule.PlayerEntity

/**
 * ViewModel for the Personal Information screen.
 *
 * Loads player data, the profile options and the regions of the player's country.
 */
class PersonalInfoViewModel : ViewModel() {

    private fun loadPlayerData() {
        // With a null callback the handler only prints the stack trace; it receives exceptions the
        // catch operators do not see, such as those thrown inside collect.
        viewModelScope.launch(ErrorCallbackHandler(null)) {
            getPlayerData()
                .onStart { updateState(isLoading = true) }
                .catchNetworkError { error: APIError -> updateState(errorMessage = error.errorMessage) }
                .catch { e -> updateState(errorMessage = e.message) }
                .collect { playerData -> setPlayerData(playerData) }
        }
    }

    private fun loadPersonalInfo(player: PlayerEntity?, brandSettings: BrandSettings?) {
        viewModelScope.launch(ErrorCallbackHandler3(null)) {
            // combine emits only after both flows have emitted once, then again on each later
            // emission of either, so every setter below reruns each time.
            combine(getProjectSettings(), getPersonalInfoItems()) { projectSettings, items ->
                projectSettings to items
            }.collect { (projectSettings, items) ->
                setItems(items)
                // Set options
                setGenders(projectSettings.genders, player)
                setCountries(projectSettings.countries, player)
                // Birth countries are drawn from the same country list as the residence country.
                setBirthCountries(projectSettings.countries, player)
                setNationalities(projectSettings.nationalities, player)
                setPeps(projectSettings.peps, player)
                // Set visibility options
                setDocumentFields(brandSettings, player)
                setAddressFields(brandSettings, player)
                setContactFields(items, player, isEmailEditable(), isPhoneEditable())

                // isLoading is cleared only here, so a failure in either flow leaves the loading
                // state unchanged.
                updateState(
                    items = items,
                    isUserVerified = isUserVerified(player),
                    isDocumentDataEnabled = isDocumentDataEnabled(player),
                    isCountryDisabled = isCountryDisabled(player),
                    isUserValid = isUserValid(player),
                    isLoading = false,
                )
            }
        }
    }

    private fun loadRegions(player: PlayerEntity?) {
        viewModelScope.launch(ErrorCallbackHandler2(null)) {
            if (player != null) {
                // Without a player or a countryId nothing is requested and the regions stay as
                // they were.
                player.countryId?.let { countryId ->
                    regionRepository.getRegions(
                        countryId = countryId.toInt(),
                        regionId = player.regionId,
                    ).collect { regions ->
                        setRegions(regions, player)
                    }
                }
            }
        }
    }

    // region Error Handlers
    class ErrorCallbackHandler(private val onError: ((Throwable) -> Unit)?) : CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(
            context: CoroutineContext,
            exception: Throwable,
        ) {
            // Called only for exceptions left uncaught in the coroutine; cancellation never
            // reaches it.
            exception.printStackTrace()
            onError?.invoke(exception)
        }
    }

    class ErrorCallbackHandler2(private val onError: ((Throwable) -> Unit)?) : CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(
            context: CoroutineContext,
            exception: Throwable,
        ) {
            exception.printStackTrace()
            onError?.invoke(exception)
        }
    }

    class ErrorCallbackHandler3(private val onError: ((Throwable) -> Unit)?) : CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(
            context: CoroutineContext,
            exception: Throwable,
        ) {
            exception.printStackTrace()
            onError?.invoke(exception)
        }
    }
    // endregion
}
