/*
 * Serves KYC data for the user by calling one of two remote APIs, chosen by a build flag read at
 * construction: the new-platform path uses the account API, the other path uses the client API
 * plus the document repository. Listing calls turn HTTP failures and null bodies into empty lists.
 * Upload and status calls wrap the outcome in a Result, with an APIError carrying any error text.
 * Exceptions thrown by the service calls are not caught here and reach the caller.
 */
package kyc

import app.user.UserSharedObservable
import androidx.lifecycle.MutableLiveData
import api2.AccountApi
import app.api2.ClientApi
import app.data.configuration.DocumentRepository
import app.extensions.createMultipartPart
import app.mapper.toDocumentStatus
import app.mapper.toKycDocument
import app.mapper.toKycStatus
import kyc.entity.KycActiveVerificationItemEntity
import kyc.entity.KycDocumentHistoryItemEntity
import app.network.result.Result2 as Result
import com.selvetia.data.configs.BuildConfigApp
import com.telbelia.dynamicsapi.data.response.player.account.LoginResponse
import com.telbelia.dynamicsapi.exceptions.APIError
import com.telbelia.universalapi.data.request.kyc.UpdateKycDocumentStatusRequest
import com.telbelia.universalapi.data.response.base.ResponseData
import com.telbelia.universalapi.data.response.kyc.UploadResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response
import java.io.File

class KycRepositoryImpl(
    private val playerService: AccountApi,
    private val cuClientService: ClientApi,
    private val tokenLiveData: MutableLiveData<LoginResponse>,
    private val docRepository: DocumentRepository,
    private val userSharedObservable: UserSharedObservable
) : KycRepository {

    /**
     * Read once per instance; it picks the branch in getKycItems, uploadKycDocuments and
     * updateDocumentStatus.
     */
    private val isNewPlatform: Boolean = BuildConfigApp.IS_NEW_PLAT

    companion object {}

    override suspend fun getKycDocuments(): List<KycActiveVerificationItemEntity> {
        val response = playerService.getActiveKycVerifications()

        return if (response.isSuccessful) {
            val kycResponseItems = response.body()
            // A null body gives an empty list, the same as an HTTP failure, so callers cannot tell
            // "no verifications" from a failed request.
            kycResponseItems?.map { it.toKycStatus() } ?: emptyList()
        } else {
            emptyList()
        }
    }

    override suspend fun getKycItems(params: Map<String, Int?>): List<KycDocumentHistoryItemEntity> {
        // The params map is used only on the new-platform path; the other branch ignores it.
        return if (isNewPlatform) {
            loadKycItemsFromService(params)
        } else {
            loadDocumentStatuses()
        }
    }

    /**
     * Provides a list of documents and their current verification status.
     * Logic:
     * - Fetches the list of user uploaded documents from the API.
     * - Fetches the document types from [DocumentRepository].
     * - Maps each uploaded document together with the document types.
     */
    private suspend fun loadDocumentStatuses(): List<KycDocumentHistoryItemEntity> {
        val kycStatuses = cuClientService.getClientKycStatus()
        // Fetched before the status check, so this call runs even when the status request failed;
        // the mapper gets the whole type list for each item.
        val documentTypes = docRepository.getClientDocuments()

        return if (kycStatuses.isSuccessful) {
            kycStatuses
                .body()
                ?.takeIf { it.isSuccess() }
                ?.data
                ?.map { response ->
                    response.toDocumentStatus(documentTypes)
                } ?: emptyList()
        } else {
            emptyList()
        }
    }

    /**
     * Provides a list of KYC documents that the user has uploaded or needs to upload.
     * Logic:
     * - Fetches the user's specific KYC verifications from [AccountApi].
     * - Maps the response to domain models, passing the current access token.
     */
    private suspend fun loadKycItemsFromService(params: Map<String, Int?>): List<KycDocumentHistoryItemEntity> {
        val kycDocumentResponses = playerService.getKycVerifications(params)

        return if (kycDocumentResponses.isSuccessful) {
            // The token is read when the call is made; with no login value it is null and is
            // passed to the mapper as null.
            val accessToken = tokenLiveData.value?.accessToken
            // Null list elements are skipped, and so is any item for which toKycDocument returns
            // null.
            kycDocumentResponses.body()?.mapNotNull { it?.toKycDocument(accessToken) } ?: emptyList()
        } else {
            emptyList()
        }
    }

    override suspend fun uploadKycDocuments(
        files: List<File>,
        type: Int,
        size: Int
    ): Result<Boolean> {
        return if (isNewPlatform) {
            // The size argument is used only on the new-platform path; the sequential path drops
            // it.
            uploadFiles(type, size, files)
        } else {
            uploadFilesSequentially(type, files)
        }
    }

    /**
     * Uploads KYC documents sequentially, one file at a time.
     * This version sends the required body parameters (type, name) as separate RequestBody parts.
     */
    private suspend fun uploadFilesSequentially(
        type: Int,
        files: List<File>
    ): Result<Boolean> {
        // One type part is built once and sent with every file's request.
        val typeBody = type.toString().toRequestBody(MultipartBody.FORM)
        val responses = mutableListOf<Response<*>>()

        // Uploads run one after another; a failed upload does not stop the later ones, and every
        // response is kept for the check below.
        files.forEach { file ->
            val imagePart = file.createMultipartPart(name = "ImageData")
            val nameBody = file.name.toRequestBody(MultipartBody.FORM)

            val response =
                cuClientService.uploadImageFromClient(imagePart, typeBody, nameBody)

            responses.add(response)

        }

        // Each response must be 2xx, report success in its body and have isUploaded true. An empty
        // file list makes no requests and yields Success(true). With three files where the second
        // returns 200 but isUploaded false, this check is false.
        return if (responses.all {
                val body = it.body() as ResponseData<UploadResponse>?
                it.isSuccessful && body?.isSuccess() == true && body.data?.isUploaded == true
            }) {
            Result.Success(true)
        } else {
            // Error text comes only from the first non-2xx response. In the case where all three
            // were 200 but one had isUploaded false, nothing matches and the error carries a null
            // message.
            val errorMessage = responses.firstOrNull { !it.isSuccessful }?.errorBody()?.string()
            Result.Error(APIError(errorMessage))
        }
    }

    /**
     * Uploads all KYC documents in a single request.
     * The type and size are sent as separate RequestBody parts.
     */
    private suspend fun uploadFiles(
        type: Int,
        size: Int,
        files: List<File>
    ): Result<Boolean> {

        val typeQuery = type.toString().toRequestBody(MultipartBody.FORM)
        val sizeQuery = size.toString().toRequestBody(MultipartBody.FORM)

        // Each file becomes a part with createMultipartPart's default name, and all parts go in
        // one request.
        val imagesList = files.map { file ->
            file.createMultipartPart()
        }

        val uploadResponse = playerService.uploadKyc(imagesList, typeQuery, sizeQuery)

        val responses = mutableListOf(uploadResponse)

        // Only the HTTP status is checked here; the response body is not inspected.
        return if (responses.all { it.isSuccessful }) {
            Result.Success(true)
        } else {
            val errorMessage = responses.firstOrNull { !it.isSuccessful }?.errorBody()?.string()
            Result.Error(APIError(errorMessage))
        }
    }

    override suspend fun updateDocumentStatus(documentId: Long, status: Int): Result<Boolean> {
        // Returns without making any request, so the caller gets false rather than an error.
        if (isNewPlatform) {
            // Status updates are not supported on the new platform.
            return Result.Success(false)
        }

        // With no user value present, the request is sent with a null clientId.
        val userId = userSharedObservable.value?.id
        val request = UpdateKycDocumentStatusRequest(
            id = documentId,
            status = status,
            clientId = userId
        )

        val response = cuClientService.updateClientKycStatus(request)

        if (response.isSuccessful) {
            val baseResponse = response.body()
            // Success needs both the body's success flag and a true data.result; otherwise the
            // body's own message becomes the error.
            if (baseResponse?.isSuccess() == true && baseResponse.data?.result == true) {
                return Result.Success(true)
            } else if (baseResponse != null) {
                val errorMessage = baseResponse.message
                return Result.Error(APIError(errorMessage))
            } else {
                // Retrofit gives no error body for a 2xx response, so a null body here produces an
                // APIError with a null message.
                val errorMessage = response.errorBody()?.string()
                return Result.Error(APIError(errorMessage))
            }
        } else {
            val errorMessage = response.errorBody()?.string()
            return Result.Error(APIError(errorMessage))
        }
    }
}
