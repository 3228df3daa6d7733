package account

import android.app.Application
import kotlinx.coroutines.flow.firstOrNull
import registration.PdfDownloadRepository

/** Saves the one-click account's credentials as a PDF in Downloads; true when it was written. */
class SavePdfUseCase(
    private val repository: PdfDownloadRepository,
) {
    suspend operator fun invoke(application: Application, login: String?, password: String?): Boolean =
        runCatching { repository.fetch(login, password).firstOrNull() == true }.getOrDefault(false)
}
