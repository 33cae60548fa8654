package com.melnera.htmltext;

import android.view.View;

public interface SpanClick {
    /**
     * Tag name matched case-insensitively by HtmlClickHandler and written by
     * HtmlButter.buildClickStr.
     */
    String TAG_CLICK = "clickTag";

    /**
     * onItemClick 点击事件回调
     *
     * @param widget   a widget which this span is in
     * @param source   original text
     * @param target   The text contained in the Tag
     * @param startPos the start index of target in origin text
     * @param endPos   the end index of target in origin text
     */
    void onItemClick(View widget, String source, String target, int startPos, int endPos);
}
