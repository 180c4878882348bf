package com.valsanor.common.adapter;

import androidx.fragment.app.FragmentManager;

import com.valsanor.common.bean.HorizontalTabTitle;

import java.util.List;

/**
 * Pager adapter over a list of tab titles; the caller supplies each page's fragment in getItem.
 */
public abstract class FragmentPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

    private List<HorizontalTabTitle> titles;

    public FragmentPagerAdapter(FragmentManager fm, List<HorizontalTabTitle> titles) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position).getTitle();
    }
}
