package app.mapping

import app.mapper.Mapper
import com.selvetia.casino.domain.entity.bonus.request.ValviTroItemEntity
import com.selvetia.casino.domain.enums.bonuses.BonusFamily
import com.selvetia.casino.domain.enums.bonuses.BonusTypeNew
import com.telbelia.universalapi.data.response.bonus.CUValviTroItemResponse

/**
 * imageUrl is imagePath and the banner path joined by plain concatenation, so the separator must
 * already be on one side. For example, "img/" + "a.png" gives "img/a.png". A null banner gives a
 * null imageUrl.
 */
class ValviTroItemMapper(
    private val imagePath: String,
) : Mapper<CUValviTroItemResponse, ValviTroItemEntity> {

    override fun map(from: CUValviTroItemResponse) = mapValviTro(from)

    fun mapValviTro(from: CUValviTroItemResponse) = ValviTroItemEntity(
        id = from.campaignId,
        title = from.title,
        startTime = from.startTime,
        endTime = from.endTime,
        type = BonusTypeNew.findBy(from.bonusType).asType(from.productType),
        family = BonusFamily.findBy(from.productType),
        description = from.description,
        imageUrl = from.mobileBannerUrl?.let { imagePath + it },
    )

    fun mapList(list: List<CUValviTroItemResponse>) = mapAll(list)
}
