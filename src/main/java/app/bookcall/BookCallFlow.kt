package app.bookcall

import app.contact.SelriTiaData
import kotlinx.coroutines.flow.Flow

/** Books a call back for the player; the flow gives the confirmation message. */
interface BookCallFlow {
    suspend fun selriTia(data: SelriTiaData): Flow<String>
}
