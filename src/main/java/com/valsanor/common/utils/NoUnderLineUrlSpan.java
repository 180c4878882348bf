/*
 * A link span that draws its text bold in the paint's link color with no underline. On click it
 * hands its URL and a fixed title to ActivityToActivity.toWebView, but only if ValidUtils.isValid
 * accepts the URL.
 */
package com.valsanor.common.utils;

import android.app.Activity;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Parcel;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

import com.valsanor.common.manage.ActivityToActivity;

public class NoUnderLineUrlSpan extends URLSpan {

    /**
     * Activity passed to toWebView on click; only the two-argument constructor sets it.
     */
    Activity mContext;

    public NoUnderLineUrlSpan(Activity context,String url) {
        super(url);
        mContext=context;
    }

    public NoUnderLineUrlSpan(Parcel src) {
        super(src);
    }


    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(ds.linkColor);
        ds.setUnderlineText(false);
        ds.setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public void onClick(View widget) {

        Uri uri = Uri.parse(getURL());

        // If the check rejects the URL, the click does nothing.
        if (ValidUtils.isValid(uri.toString())){
            ActivityToActivity.toWebView(mContext,uri.toString(),"隐私协议");
        }





    }
}
