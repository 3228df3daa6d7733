/*
 * Requests a PDF from the consent API with the credentials embedded in the request, writes the
 * returned stream to downloads, and emits whether the write succeeded; an unsuccessful response
 * throws APIError.
 */
package registration

import app.format.DownloadFileWriter
import com.telbelia.dynamicsapi.data.response.player.register.SavePdfRequest
import com.telbelia.dynamicsapi.exceptions.APIError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import player.account.ConsentApi

class PdfDownloadRepository(
    private val repository: ConsentApi,
) : StringPairAction {

    override fun fetch(userName: String?, password: String?): Flow<Boolean> =
        flow {
            val body = SavePdfRequest("\"credentials\" : \"userName: $userName password: $password\"")
            val response = repository.savePdf(body)
            if (response.isSuccessful) {
                val rawData = response.body()
                // Stays false when a successful response has no body, so the flow then emits false
                // instead of throwing.
                var result = false
                if (null != rawData) {
                    result = DownloadFileWriter.writeStreamToDownloads(
                        inputStream = rawData.byteStream(),
                        fileName = "${userName ?: "temp"}_data"
                    )
                }
                emit(result)
            } else {
                throw APIError(response.errorBody()?.string())
            }
        }
}
