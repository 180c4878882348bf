/*
 * Stand-in for com.bigkoo.convenientbanner.holder.Holder (ConvenientBanner, which no registry
 * serves). Written from this project's callers: makes one banner page's view and shows its data.
 */
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

public interface Holder<T> {
    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
