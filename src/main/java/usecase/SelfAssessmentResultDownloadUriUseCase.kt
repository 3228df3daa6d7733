package usecase

import android.net.Uri

/** The address of a self-assessment result's PDF. */
interface SelfAssessmentResultDownloadUriUseCase {
    fun buildUri(id: Long): Uri
}
