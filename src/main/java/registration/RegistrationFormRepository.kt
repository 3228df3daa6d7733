/*
 * Produces the registration form as a flow that emits one list of form items per collection. Brand
 * settings are loaded and awaited first, then an optional GDPR request runs as a child coroutine
 * while the registration controls for the stored language code are fetched. The controls are
 * mapped either in wizard mode, with one item per column and the row controls merged into the last
 * column, or in flat mode, with all child controls in a single Column. GDPR switches are then
 * appended to the last column. A failed response yields an empty list instead.
 */
package registration

import app.data.configuration.ControlRepository
import app.mapper3.toFormInputType
import app.mapper3.toGdprFormField
import app.settings2.BrandSettingsRepository
import app.wiring.ConstantFlags
import com.selvetia.casino.domain.enums.FormInputType
import com.selvetia.data.configs.Config
import com.selvetia.data.prefs.SharedPrefs
import com.telbelia.dynamicsapi.data.enums.NestedControlType
import com.telbelia.universalapi.data.request.partner.PartnerGDPRPayload
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import partner.gdpr.CuPartnerRepository

/**
 * Builds the dynamic registration form as a list of [FormInputType] items.
 *
 * Brand settings are loaded first and their verification / auto-capitalize / market values
 * are passed to every mapped field. When registration GDPR is enabled and [ConstantFlags.liveFlag]
 * is off, the GDPR settings are loaded alongside the form and added as [FormInputType.Switch]
 * entries to the last column.
 */
class RegistrationFormRepository(
    private val repository: ControlRepository,
    private val sharedPrefs: SharedPrefs,
    private val settingsRepository: BrandSettingsRepository,
    private val cuPartnerRepository: CuPartnerRepository,
) : SuspendProcessAction {

    /**
     * Emitting from the coroutineScope body stays on the collector's coroutine, so the flow
     * context rules hold. The async children must finish before the scope, and therefore the flow,
     * completes.
     */
    override suspend fun process(): Flow<List<FormInputType>> = flow {
        coroutineScope {
            // This job is awaited straight away, so the GDPR request below starts only after the
            // settings have arrived.
            val settingsDeferred = async { settingsRepository.getSettings(true).brandSettings }

            val settings = settingsDeferred.await()

            // GDPR settings load while the registration form is fetched.
            val gdprDeferred = if (!ConstantFlags.liveFlag && Config.hasRegistrationGdpr) {
                async {
                    cuPartnerRepository.getGdprSettings(
                        PartnerGDPRPayload()
                    )
                }
            } else {
                null
            }

            val verification = settings?.registrationVerification
            // A null settings object or a null flag both give false.
            val autoCapitalized = settings?.autoCapitalized == true
            val brand = settings?.market

            val response = repository.getRegistration(sharedPrefs.languageCode)
            // Returning here still makes coroutineScope wait for a started GDPR job, although its
            // result is never used.
            if (!response.isSuccessful()) {
                emit(emptyList())
                return@coroutineScope
            }

            val form = response.body()?.registrationForm
            val rawItems: MutableList<FormInputType> =
                if (form?.propertyResponse?.wizard == true) {
                    val items = form.nestedControls
                        ?.filter { it.nestedControls?.isNotEmpty() == true }
                        ?.let { list ->
                            val controlRows = list.find { it.typeId == NestedControlType.ROW }
                            val controlRowsNestedControls = controlRows
                                ?.nestedControls
                                ?.let { nestedControls ->
                                    if (Config.hasNotificationSettings) {
                                        nestedControls
                                    } else { // Remove Newsletter & Promotions if Settings Notifications is hidden
                                        nestedControls.filterNot {
                                            it.name.equals(
                                                "ReceiveNewsletterAndPromotions",
                                                ignoreCase = true
                                            )
                                        }
                                    }
                                }

                            val columns = list
                                .filter { it.typeId != NestedControlType.ROW }
                                .toMutableList()

                            // The row controls are appended to the last column.
                            if (!controlRowsNestedControls.isNullOrEmpty()) {
                                // last() throws when every non-empty control was a row. If the
                                // last column has null children, nested stays null, the row
                                // controls are lost, and the column keeps null children.
                                val nested = columns.last().nestedControls
                                    ?.filterNot {
                                        // Captcha is removed only from the last column on this
                                        // path, and only when liveFlag is off.
                                        if (!ConstantFlags.liveFlag) {
                                            it.name.equals("Captcha", ignoreCase = true)
                                        } else {
                                            false
                                        }
                                    }?.toMutableList()
                                nested?.addAll(controlRowsNestedControls)

                                columns[columns.lastIndex] =
                                    columns.last().copy(nestedControls = nested)
                            }

                            columns
                        }
                    // Each column becomes one form item. A null form or a null control list gives
                    // an empty mutable list.
                    items?.map {
                        it.toFormInputType(
                            registrationVerification = verification,
                            autoCapitalized = autoCapitalized,
                            marketCountryId = brand,
                        )
                    }?.toMutableList() ?: mutableListOf()
                } else {
                    // Top-level controls are not mapped themselves. Their children are flattened,
                    // so controls with 3 and 2 children give 5 fields, or 4 if one is the
                    // newsletter field and notification settings are hidden.
                    val items = form?.nestedControls
                        ?.flatMap { control ->
                            val nested = control.nestedControls
                                ?.let { nc ->
                                    if (Config.hasNotificationSettings) {
                                        nc
                                    } else {
                                        nc.filterNot {
                                            it.name.equals(
                                                "ReceiveNewsletterAndPromotions",
                                                ignoreCase = true
                                            )
                                        }
                                    }
                                }
                                ?.filterNot {
                                    if (!ConstantFlags.liveFlag) {
                                        it.name.equals("Captcha", ignoreCase = true)
                                    } else {
                                        false
                                    }
                                }
                                ?.map {
                                    it.toFormInputType(
                                        registrationVerification = verification,
                                        autoCapitalized = autoCapitalized,
                                        marketCountryId = brand,
                                    )
                                }
                            // A control without children contributes nothing.
                            nested ?: emptyList()
                        }
                    // This path always yields exactly one Column, even when it has no fields.
                    mutableListOf(
                        FormInputType.Column(
                            fields = items ?: emptyList(),
                        )
                    )
                }

            // Append GDPR switches to the last column, with channel type 6 moved to the front.
            if (gdprDeferred != null) {
                val gdpr = gdprDeferred.await()
                val gdprList = gdpr?.data?.toMutableList()
                if (gdprList != null) {
                    // The first match is kept, every match is removed, and that one is reinserted
                    // at index 0, so duplicates collapse. For example, [A(2), B(6), C(6)] becomes
                    // [B, A].
                    val notification = gdprList.find { it.channelType == 6 }
                    if (notification != null) {
                        gdprList.removeAll { it.channelType == 6 }
                        gdprList.add(0, notification)
                    }
                    // The flat path always ends in a Column. On the wizard path the cast depends
                    // on the last mapped item being a Column, and an empty list makes the cast of
                    // null throw.
                    val lastItem = rawItems.lastOrNull() as FormInputType.Column
                    val fields = lastItem.fields.toMutableList()
                    for (item in gdprList) {
                        // Example: showOnWeb true, editableByPlayer false and enableByDefault true
                        // adds a switch. Any entry with showOnWeb false is skipped.
                        if (item.showOnWeb && (item.editableByPlayer || item.enableByDefault)) {
                            fields.add(
                                element = FormInputType.Switch(
                                    params = item.toGdprFormField(),
                                )
                            )
                        }
                    }
                    // The last item is rebuilt as a new Column holding the original fields plus
                    // the switches.
                    rawItems[rawItems.lastIndex] = FormInputType.Column(fields)
                }
            }

            emit(rawItems)
        }
    }
}
