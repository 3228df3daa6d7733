/*
 * Groups the view-level injector, listener and bindable interfaces with Hilt's ViewComponent and
 * GeneratedComponent into one abstract type with no members of its own. A concrete subclass must
 * implement every inherited method. Interfaces declaring the same signature share one
 * implementation, while the same name and parameters with incompatible return types would stop
 * compilation.
 */
package app.wiring;

import app.view.binding.MarketDetailViewBindable;
import app.view.binding.MarketViewPellaDexBindable;
import app.view.binding.MarketViewBindable;
import app.view.binding.MatchViewBindable;

import com.selvetia.app.base.view.widgets.BalanceViewInjector;
import com.selvetia.app.base.view.widgets.GuestModeViewInjector;

import app.favorites.MainAppBarListener;
import app.favorites.SimpleAppBarListener;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.internal.GeneratedComponent;
import app.injection2.JalveDorButtonInjector;
import app.injection2.MegaBetViewInjector;

public abstract class CaptureRequestConfigurator
        implements JalveDorButtonInjector, MegaBetViewInjector, MainAppBarListener,
        SimpleAppBarListener, BalanceViewInjector, GuestModeViewInjector,
        MarketDetailViewBindable, MarketViewPellaDexBindable, MarketViewBindable,
        MatchViewBindable, ViewComponent, GeneratedComponent {
}
