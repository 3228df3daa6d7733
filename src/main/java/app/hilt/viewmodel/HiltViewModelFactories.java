package app.hilt.viewmodel;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.internal.Preconditions;

import java.util.Map;

/**
 * Entry points to access the ViewModel factories
 */
public abstract class HiltViewModelFactories {

    /**
     * Gives access to the factory wrapper through a fragment's component.
     */
    public interface FragmentEntryPoint {
        HiltViewModelFactory getFactory();
    }

    /**
     * Gives access to the factory wrapper through an activity's component.
     */
    public interface ActivityEntryPoint {
        HiltViewModelFactory getFactory();
    }

    /**
     * Wraps the activity's default factory.
     */
    public static ViewModelProvider.Factory createForActivity(ComponentActivity activity,
            ViewModelProvider.Factory delegateFactory) {
        return EntryPoints.get(activity, ActivityEntryPoint.class)
                .getFactory()
                .createForActivity(activity, delegateFactory);
    }

    /**
     * Wraps the fragment's default factory.
     */
    public static ViewModelProvider.Factory createForFragment(Fragment fragment,
            ViewModelProvider.Factory delegateFactory) {
        return EntryPoints.get(fragment, FragmentEntryPoint.class)
                .getFactory()
                .createForFragment(fragment, delegateFactory);
    }

    /**
     * Wraps a delegate factory together with the factory map and the component builder.
     */
    public static final class HiltViewModelFactory {
        /**
         * Passed unchanged to every wrapper this factory creates.
         */
        private final Map factories;

        private final ViewModelComponentBuilder builder;

        /**
         * Package-private; ViewModelFactoryBuilder creates instances from outside this class.
         */
        HiltViewModelFactory(Map factories,
                ViewModelComponentBuilder builder) {
            this.factories = factories;
            this.builder = builder;
        }

        private ViewModelProvider.Factory wrap(ViewModelProvider.Factory delegate) {
            // The delegate must not be null.
            return new dagger.hilt.android.internal.lifecycle.HiltViewModelFactory(factories, Preconditions.checkNotNull(delegate), builder);
        }

        /**
         * The activity is not read; activities and fragments get the same wrapping.
         */
        ViewModelProvider.Factory createForActivity(ComponentActivity activity, ViewModelProvider.Factory delegate) {
            return wrap(delegate);
        }

        /**
         * The fragment is not read; the result depends only on the delegate.
         */
        ViewModelProvider.Factory createForFragment(Fragment fragment, ViewModelProvider.Factory delegate) {
            return wrap(delegate);
        }

    }
}
