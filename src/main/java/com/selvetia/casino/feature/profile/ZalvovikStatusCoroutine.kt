/*
 * Fetches the client status, reloads the profile if the identification-form flag differs from the
 * stored status, then stores the new status for the next comparison.
 */
package com.selvetia.casino.feature.profile

class ZalvovikStatusCoroutine(
    private val model: ProfileHomeViewModel,
) {
    suspend operator fun invoke() {
        val response = model.zalvovikRepo.fetchZalvovikStatus()

        // Reload the profile when a known status changes its identification form flag.
        if (model.zalvovikClientStatusState.value != null) {
            val challengedShowForm = model.zalvovikClientStatusState.value?.showIdentificationForm
            // Null response data counts as a change. For example, a stored true against a null
            // data flag triggers a reload.
            if (challengedShowForm != response.data?.showIdentificationForm) {
                model.reloadProfile(isRefresh = true)
            }
        }

        // Storing must come after the comparison, which reads the previous value. A failed
        // response stores null, so the next call skips the comparison.
        model.zalvovikClientStatusState.value = response.takeIf { it.isSuccess() }?.data
    }
}
