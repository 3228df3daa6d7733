/*
 * Checks that each listed view model can be created by the landing activity's default
 * ViewModelProvider factory, the path hiltViewModel() takes. The create helper builds a provider
 * from the activity's store, default factory and creation extras. For view models with assisted
 * arguments, the extras carry a callback that receives the assisted factory and calls its create
 * with sample arguments. The only assertion is that get returns non-null. A view model the factory
 * cannot build makes get throw, which fails the test.
 */
package com.selvetia.app;

import static org.junit.Assert.assertNotNull;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.testing.AppStart;

import com.selvetia.casino.domain.enums.LobbyType;
import com.selvetia.casino.feature.articles.ArticlesViewModel;
import com.selvetia.casino.feature.articles.details.ArticleDetailsViewModel;
import com.selvetia.casino.feature.briravex.BriraVexWebViewModel;
import com.selvetia.casino.feature.cashbackrequest.CashbackRequestViewModel;
import com.selvetia.casino.feature.complaints.complaintshistory.ComplaintsHistoryDetailsViewModel;
import com.selvetia.casino.feature.providers.all.ProvidersViewModel;
import com.selvetia.casino.feature.search.universal.CUSearchViewModel;

import dagger.hilt.android.lifecycle.HiltViewModelExtensions;

import kotlin.jvm.functions.Function1;

import operator.OperatorServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The view models that the built screens ask for with hiltViewModel() are created by the Hilt
 * factory of the app's own activities (DaggerAppComponent's ViewModelC); one that isn't provided
 * falls back to a factory that can't pass constructor arguments and throws.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class)
public class ProvidedViewModelsTest {

    private static OperatorServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppStart.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AppStart.stopServer(server);
    }

    @Test
    public void theActivitiesFactoryCreatesTheScreensViewModels() throws Exception {
        ComponentActivity screen = (ComponentActivity) AppStart.startToLanding(RuntimeEnvironment.getApplication());

        // A null callback leaves the default extras unchanged, for view models without assisted
        // arguments.
        assertNotNull(create(screen, BriraVexWebViewModel.class, null));
        assertNotNull(create(screen, CashbackRequestViewModel.class, null));
        assertNotNull(create(screen, com.selvetia.casino.feature.rules.BusinessRulesDialogViewModel.class, null));
        assertNotNull(create(screen, ArticleDetailsViewModel.class, null));
        // The cast gives the Java lambda its generic types. F must be the assisted factory type
        // that the view model declares for the callback to be applied.
        assertNotNull(create(screen, ProvidersViewModel.class,
                (Function1<ProvidersViewModel.ProvidersViewModelFactory, ViewModel>) f -> f.create(LobbyType.Main, null)));
        // Only construction is asserted, so these arguments just need the types that each
        // factory's create takes.
        assertNotNull(create(screen, CUSearchViewModel.class,
                (Function1<CUSearchViewModel.Factory, ViewModel>) f -> f.create(1L)));
        assertNotNull(create(screen, ComplaintsHistoryDetailsViewModel.class,
                (Function1<ComplaintsHistoryDetailsViewModel.Factory, ViewModel>) f -> f.create(1)));
        assertNotNull(create(screen, ArticlesViewModel.class,
                (Function1<ArticlesViewModel.ArticlesViewModelFactory, ViewModel>) f -> f.create("news")));
        assertNotNull(create(screen, com.selvetia.casino.feature.promotions.highlights.PromotionHighlightViewModel.class, null));
        // Fully qualified names are used here, as these classes are not imported.
        assertNotNull(create(screen, com.selvetia.casino.feature.promotions.details.PromotionDetailsViewModel.class,
                (Function1<com.selvetia.casino.feature.promotions.details.PromotionDetailsViewModel.PromotionDetailsViewModelFactory, ViewModel>)
                        f -> f.create(new com.selvetia.casino.domain.entity.promotions.PromotionEntity())));
        assertNotNull(create(screen, com.selvetia.casino.feature.calendar.CasinoCalendarViewModel.class,
                (Function1<com.selvetia.casino.feature.calendar.CasinoCalendarViewModel.Factory, ViewModel>) f -> f.create(1L, "Casino")));
    }

    /** As hiltViewModel() does: the activity's default factory, with the assisted factory's callback where there is one. */
    private static <T extends ViewModel, F> T create(ComponentActivity screen, Class<T> type, Function1<F, ViewModel> callback) {
        CreationExtras extras = screen.getDefaultViewModelCreationExtras();
        // withCreationCallback returns new extras that also carry the callback. Hilt's factory
        // reads it and hands it the assisted factory.
        if (callback != null) extras = HiltViewModelExtensions.withCreationCallback(extras, callback);
        // get returns an instance already held in the store under the type's default key. Each
        // type is requested once here, so each call goes through the factory.
        return new ViewModelProvider(screen.getViewModelStore(), screen.getDefaultViewModelProviderFactory(), extras).get(type);
    }
}
