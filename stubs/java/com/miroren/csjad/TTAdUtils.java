package com.miroren.csjad;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Stand-in for the app's ad module (built on an ad SDK that no registry serves): it shows no ad.
 * A reward video counts as watched at once, so its listener is called; banners and interstitials load nothing.
 */
public class TTAdUtils {

    public interface TTAdListener {
        void onVideoShowCompleteListener(String codeId);
    }

    private final TTAdListener listener;

    private TTAdUtils(TTAdListener listener) {
        this.listener = listener;
    }

    public static TTAdUtils getInstance(Activity activity) {
        return new TTAdUtils(null);
    }

    public static TTAdUtils getInstance(Activity activity, TTAdListener listener) {
        return new TTAdUtils(listener);
    }

    public void loadRewardAd(String codeId) {
    }

    public void showRewardVideoAd(String codeId) {
        if (listener != null) {
            listener.onVideoShowCompleteListener(codeId);
        }
    }

    public void loadBannerExpressAd(String codeId, int width, int height, ViewGroup container) {
    }

    public void loadBannerAd(ViewGroup container) {
    }

    public void loadInteractionExpressAd(String codeId, int width, int height) {
    }
}
