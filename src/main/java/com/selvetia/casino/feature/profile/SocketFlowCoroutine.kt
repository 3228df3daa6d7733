/*
 * Refreshes the user balance on each socket response that carries non-empty notification text, and
 * null data or null text skips the refresh.
 */
package com.selvetia.casino.feature.profile

class SocketFlowCoroutine(
    private val model: ProfileHomeViewModel,
) {
    suspend operator fun invoke() {
        model.cuSocketClient.getResponses().collect {
            if (it.data?.notificationText?.isNotEmpty() == true) model.fetchUserBalance()
        }
    }
}
