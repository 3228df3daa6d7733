/*
 * Fetches channel data for the shared user's category, reading the category id only when the
 * returned flow is collected.
 */
package app.quatelix

import app.zalvovik.IdentityVerificationApi
import com.selvetia.data.response.user.UserShared
import com.telbelia.dynamicsapi.exceptions.APIError
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow

class UserCategoryFlowUseCaseImpl(
    private val repository: IdentityVerificationApi,
    private val _userSharedObservable: StateFlow<UserShared?>
) : UserCategoryFlowUseCase {

    /**
     * Null while no user is shared; that null goes to the fetch unchanged.
     */
    private val currentCategoryId get() = _userSharedObservable.value?.categoryId

    override fun invoke() = flow {
        repository.fetchZalvovikChannel(currentCategoryId).run {
            if (isSuccess()) emit(data) else throw APIError(getError())
        }
    }
}
