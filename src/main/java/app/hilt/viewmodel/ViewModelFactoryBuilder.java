package app.hilt.viewmodel;

import java.util.Map;

public abstract class ViewModelFactoryBuilder implements ge0.e_2 {

    /**
     * Exposes the package-private HiltViewModelFactory constructor to callers outside this
     * package.
     */
    public static HiltViewModelFactories.HiltViewModelFactory provideHiltViewModelFactory(Map factories
            , ce0.e_2 viewModelComponentBuilder) {
        return new HiltViewModelFactories.HiltViewModelFactory(factories, viewModelComponentBuilder);
    }
}
