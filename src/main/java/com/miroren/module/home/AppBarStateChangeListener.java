package com.miroren.module.home;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Listener for the home app bar's collapse offset.
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {
}
