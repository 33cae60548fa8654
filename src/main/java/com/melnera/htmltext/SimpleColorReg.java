/*
 * Turns bracketed color markup into font tags, so [#FF0000]red[#GGGGGG] becomes <font
 * color="#FF0000">red</font>. The pattern and replacement can be swapped through setReg.
 */
package com.melnera.htmltext;

import android.support.annotation.Nullable;
import android.text.TextUtils;

public class SimpleColorReg implements ColorReg {
    private String REG_COLOR = "(\\[(\\#[0-9a-fA-F]{6,8})\\])(((?!\\[\\#).)*)(\\[\\#[G]{6,8}\\])";
    private String HTML_COLOR_REPLACEMENT = "<font color=\"$2\">$3</font>";

    @Override
    public void setReg(@Nullable String reg, @Nullable String replacement) {
        // A null or empty replacement turns conversion off, and getHtmlText then returns the
        // source unchanged.
        REG_COLOR = reg;
        HTML_COLOR_REPLACEMENT = replacement;
    }

    @Override
    public String getHtmlSource(@Nullable String source) {
        return getHtmlText(source, REG_COLOR, HTML_COLOR_REPLACEMENT);
    }

    private String getHtmlText(String source, String reg, String replacement) {
        if (TextUtils.isEmpty(source)) {
            // Empty or null input yields an empty string, which the HTML parser accepts.
            return "";
        }
        if (TextUtils.isEmpty(replacement)) {
            return source;
        }
        return source.replaceAll(reg, replacement);
    }
}
