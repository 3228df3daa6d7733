/*
 * Copies lobby action link responses field by field into ActionLinkEntity values, with no defaults
 * or conversions.
 */
package app.mapping

import app.links.ActionLinkEntity
import app.mapper.Mapper
import com.telbelia.dynamicsapi.data.response.projectx.lobby.CDLobbyActionLinkResponse

class LobbyActionLinkMapper : Mapper<CDLobbyActionLinkResponse, ActionLinkEntity> {

    override fun map(from: CDLobbyActionLinkResponse) = mapLobbyAction(from)

    /**
     * Hands the whole list to the inherited mapAll.
     */
    fun mapList(list: List<CDLobbyActionLinkResponse>) = mapAll(list)

    fun mapLobbyAction(from: CDLobbyActionLinkResponse) = ActionLinkEntity(
        id = from.id,
        name = from.name,
        url = from.url,
        iconUrl = from.iconUrl,
    )
}
