/*
 * Copies a self-assessment result response into a SelfAssessmentResultEntity.
 */
package app.mapping

import com.telbelia.dynamicsapi.data.response.player.selfassessment.CDSelfAssessmentResultResponse
import app.mapper.Mapper
import data.selfassessment.SelfAssessmentResultEntity

class SelfAssessmentResultMapper : Mapper<CDSelfAssessmentResultResponse, SelfAssessmentResultEntity> {
    /**
     * A null result becomes an empty string; id and score pass through unchanged.
     */
    override fun map(from: CDSelfAssessmentResultResponse) = SelfAssessmentResultEntity(
        id = from.id,
        score = from.score,
        result = from.result.orEmpty()
    )
}
