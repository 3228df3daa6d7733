/*
 * Static provider that builds a HiltViewModelFactories.HiltViewModelFactory from a ViewModel
 * factory map and a component builder, storing both as given.
 */
package app.hilt.viewmodel;

import java.util.Map;

public abstract class ViewModelFactoryBuilder {

    public static HiltViewModelFactories.HiltViewModelFactory provideHiltViewModelFactory(Map factories
            , dagger.hilt.android.internal.builders.ViewModelComponentBuilder viewModelComponentBuilder) {
        return new HiltViewModelFactories.HiltViewModelFactory(factories, viewModelComponentBuilder);
    }
}
