package app.mapping

import app.mapper.Mapper
import com.selvetia.casino.domain.entity.bonus.request.ValviTroItemEntity
import com.selvetia.casino.domain.enums.bonuses.BonusFamily
import com.selvetia.casino.domain.enums.bonuses.BonusTypeNew
import com.telbelia.universalapi.data.response.bonus.CUValviTroItemResponse

/**
 * mobileBannerUrl is imagePath and the banner path joined by plain concatenation, so the separator must
 * already be on one side. For example, "img/" + "a.png" gives "img/a.png". A null banner gives a
 * null mobileBannerUrl.
 */
class ValviTroItemMapper(
    private val imagePath: String,
) : Mapper<CUValviTroItemResponse, ValviTroItemEntity> {

    override fun map(from: CUValviTroItemResponse) = mapValviTro(from)

    fun mapValviTro(from: CUValviTroItemResponse) = ValviTroItemEntity(
        bonusId = from.campaignId,
        name = from.title,
        startTime = from.startTime,
        endTime = from.endTime,
        type = BonusTypeNew.findBy(from.bonusType).asType(from.productType),
        bonusFamily = BonusFamily.findBy(from.productType),
        description = from.description,
        mobileBannerUrl = from.mobileBannerUrl?.let { imagePath + it },
    )

    fun mapList(list: List<CUValviTroItemResponse>) = mapAll(list)
}
