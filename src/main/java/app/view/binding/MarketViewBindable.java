package app.view.binding;

import com.selvetia.app.base.view.witgets.newest.MarketView;

/**
 * Single abstract method, so a lambda or method reference can implement it.
 */
public interface MarketViewBindable {
    void bind(MarketView marketView);
}
