/*
 * Dagger factory method with no arguments that returns ServiceProvider's CategoryCache, throwing
 * if it is null.
 */
package app.di2;

import com.selvetia.casino.feature.lobby.categories.CategoryCache;

public abstract class CategoryModule implements dagger.internal.Factory {
    public static CategoryCache provideCategoryService() {
        return (CategoryCache) dagger.internal.Preconditions.checkNotNullFromProvides(ServiceProvider.INSTANCE.provideCategories());
    }
}
