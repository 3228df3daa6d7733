/*
 * Bridges the game-service contract to the account API for a player self-assessment: it fetches
 * the quiz, posts a chosen item, answer time and answer list, and builds the address of a result
 * PDF. The two suspend calls go straight to the API, and the URL is assembled locally without any
 * network call.
 */
package app.game

import api2.AccountApi
import app.format.formatIsoMillis
import app.settings.model.ChooserItemEntity
import com.telbelia.dynamicsapi.data.response.player.selfassessment.CDSelfAssessmentQuizResponse
import com.telbelia.dynamicsapi.data.response.player.selfassessment.CDSelfAssessmentResultResponse
import com.telbelia.dynamicsapi.data.request.player.selfassessment.CDSubmitSelfAssessmentRequest

internal class PlayerSelfAssessmentRepositoryImpl(
    private val playerService: AccountApi,
) : GameService {

    override suspend fun getSelfAssessment(): CDSelfAssessmentQuizResponse =
        playerService.getSelfAssessmentQuiz()

    override suspend fun submitSelfAssessment(
        answerItem: ChooserItemEntity,
        answerTime: Long,
        answers: List<Int>,
    ): CDSelfAssessmentResultResponse =
        playerService.submitSelfAssessment(
            CDSubmitSelfAssessmentRequest(
                answerItem.id,
                formatIsoMillis(answerTime),
                answers
            )
        )

    /**
     * The base URL is joined with no separator, so it must end with a slash; for result id 42 the
     * output is baseUrl followed by reportingsite/PlayerSelfAssessments/Result/42/PDF.
     */
    override fun getSelfAssessmentPdfUrl(baseUrl: String, resultId: Long): String {
        return StringBuilder().apply {
            append(baseUrl)
            append("reportingsite/PlayerSelfAssessments/Result/")
            append(resultId)
            append("/PDF")
        }.toString()
    }
}
