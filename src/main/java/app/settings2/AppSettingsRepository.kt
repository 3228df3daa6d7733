/*
 * Fetches brand settings from one of three backends chosen by build flags and stores them on the
 * shared Settings object. From those settings it also sets the maintenance state, the
 * currency-symbol mapping, the verification types and the CDN URL. getSettings is the central
 * path: getCdnUrl and loadVerificationTypes both go through it, while getControlTree and
 * loadTransactionTypes call their services directly. The footer control tree is cached behind a
 * mutex, and the CDN URL is cached in a plain field.
 */
package app.settings2

import app.api2.ControlApi
import app.common.CurrencySymbols
import app.network.api.ConfigService
import api2.ProjectSettingsApi
import com.selvetia.casino.domain.enums.transaction.TransactionType
import com.selvetia.casino.domain.enums.verification.CDVerificationType
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.helpers.footerUrl
import com.selvetia.data.helpers.projectSettingsBuilderUrl
import com.selvetia.data.helpers.settingsUrl
import com.selvetia.data.prefs.SharedPrefs
import com.selvetia.data.response.app.Settings
import com.telbelia.dynamicsapi.data.RetrofitConfig
import com.telbelia.dynamicsapi.data.response.control.ControlTreeResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import maintenance.BrandSettingsManager

class AppSettingsRepository(
    override val settings: Settings,
    private val cdBrandService: ProjectSettingsApi,
    private val brandSettingsBuilderService: ConfigService,
    private val retrofitConfig: RetrofitConfig,
    private val customConfigService: ControlApi,
    private val maintenanceFlow: MutableStateFlow<Boolean>,
    private val maintenanceWorker: BrandSettingsManager,
    private val sharedPrefs: SharedPrefs,
    private val userSharedObservable: StateFlow<*>,
) : BrandSettingsRepository {

    /**
     * Holds the footer tree after a fetch that returned a non-null footer; a null footer leaves it
     * empty, so the next call fetches again.
     */
    @Volatile
    private var footerCache: ControlTreeResponse? = null

    /**
     * Serialises getControlTree so that concurrent first calls make one network request instead of
     * several.
     */
    private val loadMutex = Mutex()

    /**
     * Cached CDN URL. Starts from whatever is already on `settings.brandSettings`
     * and is filled by [getCdnUrl] when still empty.
     */
    private var cdnUrl: String = settings.brandSettings?.cdnUrl.orEmpty()

    /**
     * Skips the request when brand settings are already present and no refresh is asked. On a
     * failed response it returns settings unchanged, keeping any earlier brand settings.
     */
    override suspend fun getSettings(forceRefresh: Boolean): Settings {
        if (!forceRefresh && settings.brandSettings != null) return settings

        // Flags are checked in order, so IS_NEW_PLAT wins over IS_BUILDER, and the custom config
        // service is the fallback.
        val response = when {
            BuildConfigApp.IS_NEW_PLAT -> cdBrandService.getBrandSettings(
                language = sharedPrefs.languageCode,
                isLoggedIn = sharedPrefs.isLoggedIn,
            )

            BuildConfigApp.IS_BUILDER -> brandSettingsBuilderService.getBrandSettings(
                url = projectSettingsBuilderUrl(retrofitConfig.builderUrl),
            )

            else -> customConfigService.getBrandSettings(url = settingsUrl())
        }

        if (response.isSuccessful) {
            val brandSettings = response.body()
            // A successful response with a null body clears brandSettings, so the next non-forced
            // call fetches again.
            settings.brandSettings = brandSettings

            // A null body or a missing flag counts as not under maintenance, which sets the flow
            // to false and stops the worker.
            val underMaintenance = brandSettings?.isUnderMaintenance == true
            maintenanceFlow.value = underMaintenance
            if (underMaintenance) maintenanceWorker.start() else maintenanceWorker.stop()

            val currencySymbolEnabled =
                brandSettings?.isCurrencySymbolEnabled == true
            CurrencySymbols.instance.setMapEnabled(currencySymbolEnabled)
            // With no user signed in, the default currency code is stored again under the new mapping.
            if (userSharedObservable.value == null) {
                CurrencySymbols.instance.setCurrencyCode(null)
            }
        }
        return settings
    }

    override suspend fun getControlTree(): ControlTreeResponse? =
        loadMutex.withLock {
            // Already fetched? Return the cached node.
            footerCache?.let { return@withLock it }

            // First call — hit the network and cache the result.
            val response = customConfigService.getInformationFooter(
                url = footerUrl(sharedPrefs.languageCode)
            )
            response.footer.also { footerCache = it }
        }

    /**
     * With nothing cached it forces a settings refresh and caches the result. If the refreshed
     * settings still carry no URL, the cache stays empty and the next call refreshes again.
     */
    override suspend fun getCdnUrl(): String {
        if (cdnUrl.isNotEmpty()) return cdnUrl

        val current = getSettings(forceRefresh = true)
        return current.brandSettings?.cdnUrl.orEmpty().also { cdnUrl = it }
    }

    /**
     * Ids of zero or below are dropped before lookup, and unknown ids are skipped, so [0, 2, 5]
     * yields at most the types for 2 and 5. The result is null when brand settings or their
     * verification list are missing.
     */
    override suspend fun loadVerificationTypes(forceRefresh: Boolean): List<CDVerificationType>? =
        getSettings(forceRefresh).brandSettings?.brandVerification
            ?.filter { it > 0 }
            ?.mapNotNull { CDVerificationType.getById(it) }

    /**
     * The service is called on every use, and entries with no matching transaction type are left
     * out.
     */
    override suspend fun loadTransactionTypes(): List<TransactionType> =
        cdBrandService.getTransactionTypes().mapNotNull { TransactionType.findType(it) }
}
