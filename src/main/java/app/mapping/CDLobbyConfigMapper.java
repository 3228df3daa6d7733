package app.mapping;

import com.telbelia.dynamicsapi.data.response.projectx.lobby.CDLobbyConfigResponse;

import java.util.List;

import app.mapper.Mapper;

import app.settings.model.LobbyConfigEntity;

public final class CDLobbyConfigMapper implements Mapper<CDLobbyConfigResponse, LobbyConfigEntity> {
    /**
     * Converts CDLobbyConfigResponse to LobbyConfigEntity
     * @param response The CD lobby config response
     * @return LobbyConfigEntity with depositButtonOnGames from the response
     */
    @Override
    public final LobbyConfigEntity map(CDLobbyConfigResponse response) {
        boolean depositButtonOnGames = false;
        if (response != null) {
            depositButtonOnGames = response.getDepositButtonOnGames();
        }
        return new LobbyConfigEntity(depositButtonOnGames);
    }

    @Override
    public List<LobbyConfigEntity> mapAll(List<? extends CDLobbyConfigResponse> from) {
        return Mapper.DefaultImpls.mapAll(this, from);
    }
}
