package app.view.binding;

import com.selvetia.app.base.view.witgets.newest.MarketViewPellaDex;

/**
 * Single abstract method, so a lambda or method reference can implement it.
 */
public interface MarketViewPellaDexBindable {
    void bind(MarketViewPellaDex marketViewPellaDex);
}
