/*
 * Turns a result id into a download URI. The game service produces the PDF URL string from the
 * configured API base URL and that id.
 */
package app.selfassessment

import android.net.Uri
import app.game.GameService
import com.telbelia.dynamicsapi.data.RetrofitConfig
import usecase.SelfAssessmentResultDownloadUriUseCase

internal class QuizUrlBuilder(
    private val repository: GameService,
    private val retrofitConfig: RetrofitConfig
) : SelfAssessmentResultDownloadUriUseCase {
    override fun buildUri(id: Long): Uri {
        return Uri.parse(repository.getSelfAssessmentPdfUrl(retrofitConfig.apiUrl, id))
    }
}
