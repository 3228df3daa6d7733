/*
 * Loads reality-check settings as a cold flow, and only when BuildConfigApp.IS_NEW_PLAT is true;
 * otherwise it completes without emitting. It refreshes brand settings, stops silently when
 * features are missing or the status is Disabled, and then requests time limits. A successful
 * response with a body becomes an entity that carries two derived values, the display text and the
 * remaining time. That entity is pushed into AlraDorManager and then emitted once. Any other
 * response throws APIError.
 */
package app.pelrenix

import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.enums.CDAlraDorCalculationType
import com.selvetia.data.enums.CDAlraDorPeriod
import com.selvetia.data.enums.AlraDorStatus
import com.selvetia.data.enums.toMilliseconds
import com.selvetia.data.prefs.AppUsageTimerManager
import com.selvetia.data.prefs.TranslationsPrefService
import com.telbelia.dynamicsapi.data.response.player.responsible.gaming.alrador.AlraDorResponseModel
import com.telbelia.dynamicsapi.exceptions.APIError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.mapper.toAlraDorModel
import app.alvador.CDAlraDorEntity
import com.selvetia.data.enums.CDAlraDorPeriod.Companion.text
import usecase.GetAlraDorUseCase
import app.welvebex.AlraDorManager
import app.garririo.GarriRioApi
import app.settings2.BrandSettingsRepository

/**
 * Implementation of the GetAlraDorUseCase interface.
 *
 * This class contains business logic for loading reality check settings.
 *
 * @param repository The data source to interact with the API.
 */
class AlraDorInteractor(
    private val repository: GarriRioApi,
    private val alraDorManager: AlraDorManager,
    private val settingsRepository: BrandSettingsRepository,
    private val appUsageTimerManager: AppUsageTimerManager
) : GetAlraDorUseCase {
    /**
     * Because flow is cold, each collection repeats the forced settings refresh and the time-limit
     * request.
     */
    override fun invoke(): Flow<CDAlraDorEntity> = flow {
        if (BuildConfigApp.IS_NEW_PLAT) {
            val brandSettings = settingsRepository.getSettings(forceRefresh = true)
            val features = brandSettings.brandSettings?.features ?: return@flow
            val alraDorStatus = features.alraDorStatus
            val alraDorCalculationType = CDAlraDorCalculationType.safeValueOf(features.alraDorCalculationType)

            if (alraDorStatus == AlraDorStatus.Disabled) {
                return@flow
            }

            val response = repository.getTimeLimits()
            val data = response.body()
            // A successful response with a null body also falls to the else branch and throws.
            if (response.isSuccessful && data != null) {

                val entity = toAlraDorModel(
                    responseModel = data,
                    remainingTime = getRemainingTime(data),
                    alraDorText = getAlraDorText(data),
                    alraDorCalculationType = alraDorCalculationType
                )

                // The manager is updated before emitting, so collectors observe state that is
                // already applied. The session timer runs only for SessionTime calculation.
                alraDorManager.updateFromEntity(
                    alraDorStatus = alraDorStatus,
                    alraDorEnabled = alraDorCalculationType == CDAlraDorCalculationType.SessionTime,
                    alraDorEntity = entity
                )
                emit(entity)
            } else {
                // The message is null when the response has no error body.
                throw APIError(response.errorBody()?.string())
            }
        }
    }

    private fun getAlraDorText(data: AlraDorResponseModel): String {
        val current = data.current
        // The brand period wins unless it is null or None, and then the player's current period is
        // used. For example, a brand None with a player Minutes15 gives Minutes15, and both
        // missing gives None.
        val effectivePeriod = when {
            data.brandLevelPeriod != null && data.brandLevelPeriod != CDAlraDorPeriod.None ->
                data.brandLevelPeriod
            else -> current?.repetitionPeriod ?: CDAlraDorPeriod.None
        }

        // The when is the return value, so it must cover every CDAlraDorPeriod constant. Minute
        // and hour periods share the same template.
        return when (effectivePeriod) {
            CDAlraDorPeriod.None -> {
                TranslationsPrefService.account.alraDorText2
            }
            CDAlraDorPeriod.Minutes10,
            CDAlraDorPeriod.Minutes15,
            CDAlraDorPeriod.Minutes20,
            CDAlraDorPeriod.Minutes30,
            CDAlraDorPeriod.Minutes40,
            CDAlraDorPeriod.Minutes45,
            CDAlraDorPeriod.Minutes50 -> {
                // The translated template's {0} placeholder is turned into %s so String.format can
                // insert the period's text.
                val header = TranslationsPrefService.account.alraDorText3
                    .replace("{0}", "%s")

                String.format(header , effectivePeriod.text())
            }
            CDAlraDorPeriod.Hours1,
            CDAlraDorPeriod.Hours2,
            CDAlraDorPeriod.Hours3,
            CDAlraDorPeriod.Hours4,
            CDAlraDorPeriod.Hours5,
            CDAlraDorPeriod.Hours6 -> {
                val header = TranslationsPrefService.account.alraDorText3
                    .replace("{0}", "%s")

                String.format(header , effectivePeriod.text())
            }

        }
    }

    private fun getRemainingTime(data: AlraDorResponseModel): Long {
        // Unlike getAlraDorText, a brand period of None is not replaced by the player's
        // period here, so it yields 0.
        val period = when {
            data.brandLevelPeriod != null -> data.brandLevelPeriod
            else -> data.current?.repetitionPeriod ?: CDAlraDorPeriod.None
        }

        // Returns 0 before reading spent time.
        if (period == CDAlraDorPeriod.None) return 0L

        val periodInMs = period.toMilliseconds()
        val spentTime = appUsageTimerManager.getSpentTime()

        // The remainder is how far the spent time is into the current period cycle. For example,
        // with a 900,000 ms period and 1,000,000 ms spent, it is 100,000.
        val timeIntoCurrentCycle = spentTime % periodInMs

        // An exact multiple of the period, such as 1,800,000 ms spent, means a cycle just ended
        // and yields 0. Zero spent time instead falls through to a full period.
        if (timeIntoCurrentCycle == 0L && spentTime != 0L) {
            return 0L
        }

        // Continuing the example, 900,000 − 100,000 gives 800,000 ms left.
        return periodInMs - timeIntoCurrentCycle
    }
}
