package app.favorites.navigation;

import com.selvetia.app.application.favorites.FavoritesFragment;

/**
 * Injects dependencies into FavoritesFragment.
 */
public interface FavoritesInjector {
    /**
     * Inject dependencies into FavoritesFragment
     * @param fragment The FavoritesFragment instance
     */
    void injectFavorites(FavoritesFragment fragment);
}
