package app.game;

import app.settings.model.ChooserItemEntity;

import coroutines.Continuation;

import java.util.List;

public interface GameService {
    /**
     * Continuation-style like the repository; only buildUrl below returns its result directly.
     */
    Object loadGames(Continuation continuation);
    Object launch(ChooserItemEntity game, long userId, List features, Continuation continuation);
    /**
     * Synchronous, needing only the game key and user id.
     */
    String buildUrl(String gameKey, long userId);
}
