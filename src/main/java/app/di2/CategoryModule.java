package app.di2;

import com.selvetia.casino.feature.lobby.categories.CategoryCache;

public abstract class CategoryModule implements ge0.e_2 {
    /**
     * Takes no Context; the category cache comes straight from ServiceProvider.
     */
    public static CategoryCache provideCategoryService() {
        return (CategoryCache) ge0.d_2.c(ServiceProvider.INSTANCE.provideCategories());
    }
}
