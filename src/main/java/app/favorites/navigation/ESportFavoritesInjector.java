/*
 * Contract that a dependency component implements so that it can fill an ESportFavoritesFragment
 * with its dependencies.
 */
package app.favorites.navigation;

import com.selvetia.app.application.favorites.ESportFavoritesFragment;

/**
 * Injects dependencies into ESportFavoritesFragment.
 */
public interface ESportFavoritesInjector {
    void injectESportFavorites(ESportFavoritesFragment fragment);
}
