/*
 * Implements ComplaintsApi on top of AccountApi: it fetches one complaint's details, exposes the
 * complaint history as a Paging 3 Pager, and submits a complaint form as a multipart request. The
 * Pager's factory builds a new ComplaintsPagingSource for each load generation and passes it
 * fetchPage as its network call, so the source only turns page numbers into keys and results.
 * Submission converts each form field into its own form-data part and maps the HTTP outcome onto
 * Result.
 */
package app.complaints.data

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import api2.AccountApi
import app.extensions.PagingErrorFactory
import app.extensions.createMultipartPart
import app.format.formatDotDate
import app.mapper.mapComplaint
import app.mapper.mapComplaintHistoryDetails
import app.network.result.Result2 as Result
import app.util4.orZero
import com.telbelia.dynamicsapi.data.request.player.complaints.ComplaintsFormEntity
import com.telbelia.dynamicsapi.data.response.complaints.ComplaintsHistoryResponse
import com.telbelia.dynamicsapi.exceptions.APIError
import complaints.model.ComplaintEntity
import complaints.model.ComplaintsHistoryDetailsEntity
import java.io.IOException
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.HttpException

class ComplaintsRepositoryImpl(
    private val service: AccountApi
) : ComplaintsApi {

    /**
     * Yields null when the response is not 2xx or has no body; only a successful body is mapped.
     */
    override suspend fun fetchComplaints(id: Int): ComplaintsHistoryDetailsEntity? =
        service.getComplaintDetails(id).takeIf { it.isSuccessful }?.body()?.mapComplaintHistoryDetails()

    override suspend fun fetchComplaintOptions(): Pager<Int, ComplaintEntity> {
        // The factory lambda makes a fresh source on every invalidation, as a PagingSource cannot
        // be reused once invalidated. The source ignores params.loadSize and always asks for its
        // own pageSize of 12, so even the initial load requests 12 items.
        return Pager(
            config = PagingConfig(pageSize = 12, prefetchDistance = 12),
            pagingSourceFactory = { ComplaintsPagingSource { page, pageSize -> fetchPage(page, pageSize) } }
        )
    }

    override suspend fun submitComplaint(entity: ComplaintsFormEntity): Result<Boolean> {
        // With no file attached the part is null and passed as null.
        val imagePart = entity.file?.createMultipartPart(name = "File")
        val typeOfPart = entity.category.toString().toRequestBody(MultipartBody.Companion.FORM)
        val payloadDestinationPart = entity.replyChannel.toString().toRequestBody(MultipartBody.Companion.FORM)
        val nameLastnamePart = entity.fullName.toString().toRequestBody(MultipartBody.Companion.FORM)
        val emailPart = entity.email.toString().toRequestBody(MultipartBody.Companion.FORM)
        val addressPart = entity.address.toString().toRequestBody(MultipartBody.Companion.FORM)
        val payloadContentPart = entity.description.toString().toRequestBody(MultipartBody.Companion.FORM)
        // Optional fields stay null instead of becoming text; birthDate is formatted by
        // formatDotDate before it is wrapped.
        val birthDatePart = entity.birthDate?.let { formatDotDate(it) }?.toRequestBody(MultipartBody.Companion.FORM)
        val documentNumberPart = entity.documentNumber.toString().toRequestBody(MultipartBody.Companion.FORM)
        val userNamePart = entity.userName?.toRequestBody(MultipartBody.Companion.FORM)
        val captchaTextPart = entity.captchaText?.toRequestBody(MultipartBody.Companion.FORM)
        val captchaKeyPart = entity.captchaKey?.toRequestBody(MultipartBody.Companion.FORM)
        val response = service.submitComplaint(
            file = imagePart,
            category = typeOfPart,
            replyChannel = payloadDestinationPart,
            fullName = nameLastnamePart,
            email = emailPart,
            address = addressPart,
            description = payloadContentPart,
            birthDate = birthDatePart,
            documentNumber = documentNumberPart,
            userName = userNamePart,
            captcha = captchaTextPart,
            captchaKey = captchaKeyPart,
        )
        // Success means a 2xx status; the response body is not read.
        return if (response.isSuccessful) {
            Result.Success(true)
        } else {
            // Uses the HTTP status message first and falls back to the raw error body text.
            val errorMessage = response.message() ?: response.errorBody()?.string()
            Result.Error(APIError(errorMessage))
        }
    }

    // -------------------------------
    // Private paging source
    // -------------------------------
    private inner class ComplaintsPagingSource(
        private val pageSize: Int = 12,
        private val apiCall: suspend (page: Int, pageSize: Int) -> retrofit2.Response<ComplaintsHistoryResponse>
    ) : PagingSource<Int, ComplaintEntity>() {
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ComplaintEntity> {
            // A null key marks the first load, so pages are zero-based and start at 0.
            val page = params.key ?: 0
            return try {
                val response = apiCall(page, pageSize)
                if (response.isSuccessful) {
                    val body = response.body()
                    val items = body?.complaintResponses?.map { it.mapComplaint() } ?: emptyList()
                    val totalCount = body?.count.orZero()
                    // Worked example: with 30 in total and 12 per page, pages 0 to 2 get a next
                    // key because 0, 12 and 24 are below 30. Page 3 is the first where 36 >= 30
                    // ends paging, and an empty page or a zero count ends it sooner.
                    val endOfPaginationReached = items.isEmpty() || totalCount == 0 || pageSize * page >= totalCount
                    // Page 0 has no previous key, so backward loading stops there.
                    LoadResult.Page(
                        data = items,
                        prevKey = if (page == 0) null else page - 1,
                        nextKey = if (endOfPaginationReached) null else page + 1
                    )
                } else {
                    // Any non-2xx status becomes the shared paging error result.
                    PagingErrorFactory.createError()
                }
            } catch (exception: IOException) {
                // Network failures and HTTP exceptions become the same error result; other
                // exceptions are not caught here.
                PagingErrorFactory.createError()
            } catch (exception: HttpException) {
                PagingErrorFactory.createError()
            }
        }

        /**
         * Recovers the key of the page nearest the anchor: its prevKey + 1, or its nextKey - 1 if
         * there is no prevKey. For example, prevKey 1 gives 2. With no anchor it returns null, and
         * the load starts again at page 0.
         */
        override fun getRefreshKey(state: PagingState<Int, ComplaintEntity>): Int? =
            state.anchorPosition?.let { anchor ->
                state.closestPageToPosition(anchor)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchor)?.nextKey?.minus(1)
            }
    }

    // -------------------------------
    // Private API fetcher
    // -------------------------------
    private suspend fun fetchPage(
        page: Int,
        pageSize: Int
    ) = service.getComplaintsHistory(
        page = page,
        takeCount = pageSize
    )
}
