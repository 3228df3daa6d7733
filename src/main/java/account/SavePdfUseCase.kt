package account

import kotlinx.coroutines.flow.Flow
import registration.PdfDownloadRepository

/** Saves the one-click account's credentials as a PDF in Downloads: emits true when it was written. */
class SavePdfUseCase(
    private val repository: PdfDownloadRepository,
) {
    operator fun invoke(login: String?, password: String?): Flow<Boolean> = repository.fetch(login, password)
}
