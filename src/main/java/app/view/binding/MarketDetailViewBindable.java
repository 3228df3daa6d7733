/*
 * Single-method contract that receives a MarketDetailView instance to bind.
 */
package app.view.binding;

import com.selvetia.app.base.view.witgets.newest.MarketDetailView;

public interface MarketDetailViewBindable {
    void bind(MarketDetailView marketDetailView);
}
