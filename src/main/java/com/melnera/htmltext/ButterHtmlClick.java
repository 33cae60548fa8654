package com.melnera.htmltext;

import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Click span that reports its tag text, or falls back to the slice of the source between the
 * stored indices.
 */
public abstract class ButterHtmlClick extends ClickableSpan implements SpanClick {
    private String mTag;
    private String mResource;
    private int startFont;
    private int endFont;

    public ButterHtmlClick(String resource, String tag, int startFont, int endFont) {
        mTag = tag;
        this.startFont = startFont;
        this.endFont = endFont;
        mResource = resource;
    }

    @Override
    public void onClick(View widget) {
        String text = mTag;
        // The fallback needs an empty tag and a source at least endFont long; otherwise text stays
        // as mTag, which may be null or empty.
        if (TextUtils.isEmpty(mTag) && !TextUtils.isEmpty(mResource) && mResource.length() >= this.endFont) {
            text = mResource.substring(this.startFont, this.endFont);
        }
        onItemClick(widget, mResource, text, startFont, endFont);
    }
}
