package injector;

import com.selvetia.app.application.games.ui.CasinoGamesFragment;

/**
 * BaseCasinoGamesFragment casts its fragment component to this type and has it inject the fragment.
 */
public interface CasinoGamesInjector {
    void inject(CasinoGamesFragment fragment);
}
