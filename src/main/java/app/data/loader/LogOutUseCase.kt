/*
 * Exposes logging out as one suspend call that delegates to the logout repository.
 */
package app.data.loader

import app.session2.LogOutRepository

class LogOutUseCase(
    private val logOutRepository: LogOutRepository
) {

    suspend fun load() {
        logOutRepository.logOut()
    }
}
