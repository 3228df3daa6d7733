package com.selvetia.app.application.details;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.base.fragment.BaseViewModelFragment;

import com.selvetia.app.application.details.pelladex.PellaDexFragment;
import com.selvetia.app.model.websocket.data.response.PeriodData;

import java.util.List;

import app.hilt.fragment.MarketDetailsFragment;

/**
 * The page count comes from fragments. Periods only supply titles and lookups, so the two lists
 * may differ in length.
 */
final class PeriodPagerAdapter extends FragmentStatePagerAdapter {
    private List fragments;
    private final List periods;

    PeriodPagerAdapter(FragmentManager fm, List fragments, List periods) {
        super(fm, 1);
        this.fragments = fragments;
        this.periods = periods;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public BaseViewModelFragment getItem(int position) {
        return (BaseViewModelFragment) fragments.get(position);
    }

    /**
     * Method to get a period by position
     *
     * @param position Position of the period to get
     * @return PeriodData or null if position is past the last period
     */
    public PeriodData getPeriod(int position) {
        // Negative positions are not guarded and throw from List.get.
        if (position < periods.size()) {
            return (PeriodData) periods.get(position);
        }
        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Past the last period the title is an empty string, not null.
        if (position < periods.size()) {
            return ((PeriodData) periods.get(position)).getPeriodName();
        }
        return "";
    }

    // -2 marks every page as changed, so pages are always recreated
    @Override
    public int getItemPosition(Object object) {
        return -2;
    }

    /**
     * Utility to send a filter query to all child fragments
     */
    public void setSearchQuery(String query) {
        // Only MarketDetailsFragment and PellaDexFragment receive the query. Other pages are
        // skipped silently.
        for (BaseViewModelFragment fragment : (List<BaseViewModelFragment>) fragments) {
            if (fragment instanceof MarketDetailsFragment) {
                ((MarketDetailsFragment) fragment).filterMarkets(query);
            } else if (fragment instanceof PellaDexFragment) {
                ((PellaDexFragment) fragment).onSearchTextChanged(query);
            }
        }
    }

    /**
     * Utility to send the flag to all child fragments
     */
    public void setAllTabsEnabled(boolean enable) {
        // Other fragment types ignore the flag.
        for (BaseViewModelFragment fragment : (List<BaseViewModelFragment>) fragments) {
            if (fragment instanceof MarketDetailsFragment) {
                ((MarketDetailsFragment) fragment).setMarketsExpanded(enable);
            } else if (fragment instanceof PellaDexFragment) {
                ((PellaDexFragment) fragment).setAllSelected(enable);
            }
        }
    }

    int getPositionById(int periodId) {
        BaseViewModelFragment fragment = findFragmentById(periodId);
        // Returns -1 when no page matches the id.
        if (fragment == null) return -1;
        return fragments.indexOf(fragment);
    }

    BaseViewModelFragment findFragmentById(int periodId) {
        // The first match in list order wins, so a repeated id resolves to the earlier page.
        for (BaseViewModelFragment fragment : (List<BaseViewModelFragment>) fragments) {
            if (fragment instanceof PellaDexFragment
                    && ((PellaDexFragment) fragment).getFailureCode() == periodId) {
                return fragment;
            }
            if (fragment instanceof MarketDetailsFragment
                    && ((MarketDetailsFragment) fragment).getCurrentPeriodId() == periodId) {
                return fragment;
            }
        }
        return null;
    }
}
