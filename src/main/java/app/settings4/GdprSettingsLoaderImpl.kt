/*
 * Merges the partner's GDPR channels with the client's saved GDPR controls into setting items.
 * Channels not shown on web are dropped. A channel is enabled when a control of the same type is
 * enabled. Type 6 sorts first.
 */
package app.settings4

import app.api2.NotificationSettingsApi
import app.mapper.PartnerGdprMapper
import app.menu2.GdprSettingItem
import app.partner.PartnerGdprPayloadType
import app.util4.longOrZero
import com.telbelia.universalapi.data.request.partner.PartnerGDPRPayload
import partner.gdpr.CuPartnerRepository

class GdprSettingsLoaderImpl(
    private val service: NotificationSettingsApi,
    private val cuPartnerRepository: CuPartnerRepository
) : Starter {

    override suspend fun start(): List<GdprSettingItem> {
        val partnerDto = cuPartnerRepository
            .getGdprSettings(
                PartnerGDPRPayload(PartnerGdprPayloadType.Settings.value)
            )

        val gdprDto = service.getClientGdprSettings()

        // Both requests have already run at this point. Null partner data gives an empty list.
        // Missing controls leave every item disabled.
        val opt2 = partnerDto.data ?: return emptyList()
        val opt3 = gdprDto.data?.controls
        val marketing6 = opt3?.firstOrNull { it.type == 6 }

        return opt2
            .filter { it.showOnWeb }
            .map { item ->
                val isEnabled = opt3?.firstOrNull { it.type == item.channelType }?.enable == true
                // If the type-6 control is enabled, every item is mandatory. A type-6 channel is
                // mandatory in all cases.
                val isMandatory = item.channelType == 6 || (marketing6?.enable == true)

                PartnerGdprMapper(
                    gdprTypeId = gdprDto.data?.id.longOrZero(),
                    marketingAllowed = isEnabled,
                    mandatory = isMandatory
                ).toGdprSetting(item)
            }
            .sortedWith(ControlTypeOrderComparator())
    }

    // Orders items by type, with type 6 placed first
    class ControlTypeOrderComparator : java.util.Comparator<GdprSettingItem> {
        override fun compare(
            o1: GdprSettingItem,
            o2: GdprSettingItem
        ): Int {
            // Mapping 6 to 0 places it before positive ids. For example, ids 3, 6, 1 sort as 6, 1,
            // 3.
            val firstType = if (o1.mtcId == 6) 0 else o1.mtcId
            val secondType = if (o2.mtcId == 6) 0 else o2.mtcId

            return firstType.compareTo(secondType)
        }
    }
}
