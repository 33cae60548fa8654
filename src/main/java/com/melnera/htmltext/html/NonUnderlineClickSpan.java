/*
 * setTextColor and setSpanClickListener set up a span after it is built. From then on the span is
 * drawn in that colour with no underline, and each click goes to the listener.
 */
package com.melnera.htmltext.html;

import android.text.TextPaint;
import android.view.View;

import com.melnera.htmltext.ButterHtmlClick;
import com.melnera.htmltext.SpanClick;

/**
 * The click span of a click tag: drawn in its colour without underline, its clicks handed to the
 * listener.
 */
public class NonUnderlineClickSpan extends ButterHtmlClick {

    /**
     * Stays 0, which is fully transparent, until setTextColor is called.
     */
    private int textColor;
    private SpanClick spanClick;

    public NonUnderlineClickSpan(String source, String tag, int startIndex, int endIndex) {
        super(source, tag, startIndex, endIndex);
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setSpanClickListener(SpanClick spanClick) {
        this.spanClick = spanClick;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Setting the colour and underline here replaces the link colour and underline a clickable
        // span would otherwise get.
        ds.setColor(textColor);
        ds.setUnderlineText(false);
    }

    @Override
    public void onItemClick(View widget, String source, String target, int startPos, int endPos) {
        // With no listener set, clicks are ignored.
        if (spanClick != null) {
            spanClick.onItemClick(widget, source, target, startPos, endPos);
        }
    }
}
