package app.mapping

import app.mapper.Mapper
import com.telbelia.dynamicsapi.data.response.player.passkey.PasskeyItemResponse
import com.selvetia.casino.feature.security.passkey.PasskeyItemEntity

class PasskeyMapper: Mapper<PasskeyItemResponse, PasskeyItemEntity> {
    override fun Create(from: PasskeyItemResponse): PasskeyItemEntity {
        return from.toPasskey()
    }

    private fun PasskeyItemResponse.toPasskey(): PasskeyItemEntity {
        // Fields are copied one to one, and the dates keep the response's own format without being
        // reformatted.
        return PasskeyItemEntity(
            id = id,
            createDate = createdDate,
            lastUseDate = lastUsedDate,
            name = name
        )
    }
}
