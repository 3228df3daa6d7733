/*
 * Adapts partner GDPR setting items to menu GdprSettingItem rows through Mapper, combining each
 * item's text with type, marketing and mandatory values fixed per instance.
 */
package app.mapper

import app.menu2.GdprSettingItem
import com.telbelia.universalapi.data.response.partner.gdpr.PartnerGDPRSettingItem

class PartnerGdprMapper(
    private val gdprTypeId : Long,
    private val marketingAllowed: Boolean,
    private val mandatory : Boolean
) : Mapper<Any?, Any?> {
    override fun map(from: Any?): Any? {
        return toGdprSetting(from as PartnerGDPRSettingItem)
    }

    /**
     * Every item is marked active; isAllow and isMandatory come from the constructor, not from the
     * item.
     */
    fun toGdprSetting(from: PartnerGDPRSettingItem) = GdprSettingItem(
        allowEdit = from.editableByPlayer,
        title = from.title,
        description = from.description,
        showDescription = from.showDescription,
        isActive = true,
        isAllow = marketingAllowed,
        isMandatory = mandatory,
        gdprTypeId = gdprTypeId.toInt(),
        mtcId = from.channelType
    )
}
