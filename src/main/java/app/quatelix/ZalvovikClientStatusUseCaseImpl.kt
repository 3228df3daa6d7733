/*
 * Fetches the client's identification status and mirrors it onto the shared user before passing
 * the data on. A form value that matches one of three status types copies the current user with
 * that one flag set. Only then is the data emitted, so collectors of the user state see the change
 * first. A failed response throws an APIError.
 */
package app.quatelix

import app.zalvovik.IdentityVerificationApi
import com.selvetia.casino.domain.enums.zalvovik.ZalvovikStatusType
import com.selvetia.data.response.user.UserShared
import com.telbelia.dynamicsapi.exceptions.APIError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow

class ZalvovikClientStatusUseCaseImpl(
    private val repository: IdentityVerificationApi,
    private val userSharedMutableObservable: MutableStateFlow<UserShared?>
) : ZalvovikClientStatusUseCase {

    override fun invoke() = flow {
        repository.fetchZalvovikStatus().run {
            if (isSuccess()) {
                val data = data
                // Each flag is true only inside its own branch below, so the flag that gets copied
                // is always true.
                val isSimple = data?.showIdentificationForm == ZalvovikStatusType.SIMPLE.value
                val isFast = data?.showIdentificationForm == ZalvovikStatusType.FAST.value
                val isStaticEsiaAndFull = data?.showIdentificationForm == ZalvovikStatusType.STATIC_ESIA_AND_FULL.value
                // Stores the identification form reported by the server on the shared user
                when (data?.showIdentificationForm) {
                    // Example: a SIMPLE form sets isZalvovikSimpleVerify to true and leaves the
                    // fast and full flags as they were; if no user is shared, null is emitted
                    // back.
                    ZalvovikStatusType.SIMPLE.value -> userSharedMutableObservable.emit(
                        userSharedMutableObservable.value?.copy(
                            isZalvovikSimpleVerify = isSimple
                        )
                    )

                    ZalvovikStatusType.FAST.value -> userSharedMutableObservable.emit(
                        userSharedMutableObservable.value?.copy(
                            isFastZalvovik = isFast
                        )
                    )

                    ZalvovikStatusType.STATIC_ESIA_AND_FULL.value -> userSharedMutableObservable.emit(
                        userSharedMutableObservable.value?.copy(
                            isStaticEsiaAndFullZalvovik = isStaticEsiaAndFull
                        )
                    )
                }
                emit(this.data)
            } else throw APIError(getError())
        }
    }
}
