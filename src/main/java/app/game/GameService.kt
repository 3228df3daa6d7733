package app.game

import app.settings.model.ChooserItemEntity
import com.telbelia.dynamicsapi.data.response.player.selfassessment.CDSelfAssessmentQuizResponse
import com.telbelia.dynamicsapi.data.response.player.selfassessment.CDSelfAssessmentResultResponse

interface GameService {
    /**
     * Suspending like the repository; only getSelfAssessmentPdfUrl below returns its result directly.
     */
    suspend fun getSelfAssessment(): CDSelfAssessmentQuizResponse
    suspend fun submitSelfAssessment(answerItem: ChooserItemEntity, answerTime: Long, answers: List<Int>): CDSelfAssessmentResultResponse
    /**
     * Synchronous, needing only the base URL and the result id.
     */
    fun getSelfAssessmentPdfUrl(baseUrl: String, resultId: Long): String
}
