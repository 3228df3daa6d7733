/*
 * Declares an invokable source of channel data for the user's category.
 */
package app.quatelix

import kotlinx.coroutines.flow.Flow

interface UserCategoryFlowUseCase {
    operator fun invoke(): Flow<Any?>
}
