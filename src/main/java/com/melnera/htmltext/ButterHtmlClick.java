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
    private String mSource;
    private int startIndex;
    private int endIndex;

    public ButterHtmlClick(String source, String tag, int startIndex, int endIndex) {
        mTag = tag;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        mSource = source;
    }

    @Override
    public void onClick(View widget) {
        String text = mTag;
        // The fallback needs an empty tag and a source at least endIndex long; otherwise text stays
        // as mTag, which may be null or empty.
        if (TextUtils.isEmpty(mTag) && !TextUtils.isEmpty(mSource) && mSource.length() >= this.endIndex) {
            text = mSource.substring(this.startIndex, this.endIndex);
        }
        onItemClick(widget, mSource, text, startIndex, endIndex);
    }
}
