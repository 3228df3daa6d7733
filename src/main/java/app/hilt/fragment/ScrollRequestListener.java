package app.hilt.fragment;

/**
 * Callback for requesting a scroll of the markets list when a market is expanded.
 */
public interface ScrollRequestListener {
  /**
   * Same parameters, in the same order, as MarketDetailsFragment.smoothScrollToItem.
   */
  void onScrollRequested(int minusMarketIndex, int currentExpandedMarketIndex, int marketItemHeight, int toolTipHeight);
}
