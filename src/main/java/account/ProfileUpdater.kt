/*
 * Builds a profile update request from form items and sends it through the player repository,
 * emitting the success data. The request holds each item's resolved value; in edit mode only items
 * whose subtitle differs from the initial data are kept. BirthDate is reformatted, a message id is
 * added as "code", and when IS_NEW_PLAT is false the language id is added and CityId is renamed to
 * RegionId.
 */
package account

import app.data.configuration.PlayerRepository
import app.format.formatDateAuto
import app.network.result.Result2
import app.ui.forms.NavigationItem
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.prefs.SharedPrefs
import kotlinx.coroutines.flow.flow

/**
 * Responsible for submitting updated profile information to the backend.
 */
class ProfileUpdater(
    private val playerRepository: PlayerRepository,
    private val sharedPrefs: SharedPrefs
) : Provider {

    override fun submitProfile(
        map: Map<String, NavigationItem>,
        initialData: Map<String, Any?>,
        messageId: String?,
        isEdit: Boolean
    ) = flow {
        val requestMap = buildRequestMap(map, initialData, messageId, isEdit)
        // An error reaches the collector as a thrown exception, not as an emitted value.
        when (val result = playerRepository.updateProfile(requestMap)) {
            is Result2.Error -> throw result.error
            is Result2.Success -> emit(result.data)
        }
    }

    private fun buildRequestMap(
        formValues: Map<String, NavigationItem>,
        originalValues: Map<String, Any?>,
        messageId: String?,
        isEdit: Boolean
    ): MutableMap<String, Any> {
        val request = mutableMapOf<String, Any>()
        val changedValues = formValues.filterChanged(originalValues, isEdit)

        // An item whose resolved value is null is left out of the request entirely rather than
        // sent as null.
        changedValues.forEach { (key, value) ->
            value.resolveValue()?.let {
                if (key == "BirthDate") {
                    request[key] = formatDateAuto(it.toString())
                } else {
                    request[key] = it
                }
            }
        }

        // An empty messageId counts as absent, so no "code" key is sent.
        if (!messageId.isNullOrEmpty()) request["code"] = messageId

        if (!BuildConfigApp.IS_NEW_PLAT) {
            request["ProfileLanguageId"] = sharedPrefs.languageCode
            // The rename runs after all values are collected, so a CityId value replaces any
            // RegionId taken from the form.
            request.moveKey("CityId", "RegionId")
        }

        return request
    }

    // In edit mode, values still equal to the initial data are left out
    private fun Map<String, NavigationItem>.filterChanged(
        original: Map<String, Any?>,
        isEdit: Boolean
    ) = filter { (key, value) -> !isEdit || original[key] != value.subtitle }

    /**
     * The first non-null of isNew, iconUrl and subtitle wins. The edit-mode filter compares only
     * subtitle, so an item whose subtitle is unchanged is dropped even if isNew or iconUrl differ.
     */
    private fun NavigationItem.resolveValue(): Any? =
        isNew ?: iconUrl ?: subtitle

    private fun MutableMap<String, Any>.moveKey(from: String, to: String) {
        // If the source key is absent, nothing is added under the target key.
        this.remove(from)?.let { this[to] = it }
    }
}
