/*
 * Declares an invokable source of the client's identification status.
 */
package app.quatelix

import kotlinx.coroutines.flow.Flow

interface ZalvovikClientStatusUseCase {
    operator fun invoke(): Flow<Any?>
}
