package com.selvetia.app.application.details;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.h0_2;

import java.util.List;

final class MatchPagerAdapter extends h0_2 {

    /**
     * The list is kept as given, not copied.
     */
    private List pages;

    MatchPagerAdapter(FragmentManager fragmentManager, List pages) {
        super(fragmentManager, 1);
        this.pages = pages;
    }

    @Override
    public int c() {
        return pages.size();
    }

    @Override
    public Fragment q(int position) {
        return (Fragment) pages.get(position);
    }

    public void setPages(List pages) {
        // The list is swapped before i() runs.
        this.pages = pages;
        i();
    }

}
