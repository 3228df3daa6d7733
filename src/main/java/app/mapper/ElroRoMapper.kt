package app.mapper

import app.elroro.formatElroRoPeriod
import com.selvetia.data.shared.ChooserItemNew
import com.telbelia.universalapi.data.response.player.responsible.gaming.elroro.PlatElroRoSetting

/**
 * For example, period type 2 with value 30 gives id 2030. Ids stay distinct only while value is
 * within 0–999.
 */
fun PlatElroRoSetting.toChooserItem(): ChooserItemNew<PlatElroRoSetting> {
    // Period type and value are combined into a single id.
    return ChooserItemNew(
        id = elroRoPeriodType * 1000 + value,
        text = formatElroRoPeriod(),
        data = this,
    )
}
