/*
 * Serves a swappable list of fragments as pages of a FragmentStatePagerAdapter.
 */
package com.selvetia.app.application.details;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

final class MatchPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Raw list; each element must be a Fragment, otherwise getItem throws ClassCastException.
     */
    private List pages;

    MatchPagerAdapter(FragmentManager fragmentManager, List pages) {
        // Flag 1 is FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the
        // visible page reaches the resumed state.
        super(fragmentManager, 1);
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) pages.get(position);
    }

    public void setPages(List pages) {
        // The list is swapped before notifyDataSetChanged() runs.
        this.pages = pages;
        notifyDataSetChanged();
    }

}
