/*
 * getStore reads from a Lazy wrapper around createStore, which builds a new LobbyModuleImpl. The
 * result is cast to TemplateSettings, which that class implements.
 */
package app.lobbies;

import app.lazy.Lazy;
import app.lazy.LazyBase;

public final class LobbyModule {
    public static final LobbyModule instance = new LobbyModule();
    private static final Lazy lazyStore = LazyBase.of(LobbyModule::createStore);
    public static final int maxSize = 8;

    private LobbyModule() {
    }

    private static final LobbyModuleImpl createStore() {
        return new LobbyModuleImpl();
    }

    public final app.templates.settings.TemplateSettings getStore() {
        return (app.templates.settings.TemplateSettings) lazyStore.getValue();
    }
}
