package com.melnera.htmltext;

import android.support.annotation.Nullable;

/**
 * Converts custom color markup in a source string into HTML before parsing.
 */
public interface ColorReg {

    /**
     * Set regular expression
     *
     * @param reg         regular expression
     * @param replacement The characters with which we replace the matched color value
     */
    void setReg(@Nullable String reg, @Nullable String replacement);

    /**
     * Get source of html
     *
     * @param source html text with color value
     * @return source of html
     */
    String getHtmlSource(@Nullable String source);
}
