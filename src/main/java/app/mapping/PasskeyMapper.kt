package app.mapping

import app.mapper.Mapper
import com.telbelia.dynamicsapi.data.response.player.passkey.PasskeyItemResponse
import com.selvetia.casino.feature.security.passkey.PasskeyItemEntity

class PasskeyMapper: Mapper<PasskeyItemResponse, PasskeyItemEntity> {
    override fun map(from: PasskeyItemResponse): PasskeyItemEntity {
        return from.toPasskey()
    }

    private fun PasskeyItemResponse.toPasskey(): PasskeyItemEntity {
        // Fields are copied one to one, missing ones as 0 or empty, and the dates keep the
        // response's own format without being reformatted.
        return PasskeyItemEntity(
            id = id?.toLong() ?: 0L,
            createdDate = createdDate.orEmpty(),
            lastUsedDate = lastUsedDate.orEmpty(),
            name = name.orEmpty()
        )
    }
}
