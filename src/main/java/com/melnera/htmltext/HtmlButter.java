package com.melnera.htmltext;

import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.melnera.htmltext.html.HtmlClickHandler;
import com.melnera.htmltext.html.LocalLinkMovementMethod;

/**
 * Static helpers that bind HTML, color markup and clickable tags into a TextView.
 */
public class HtmlButter {
    private HtmlButter() {
        throw new AssertionError("No instances.");
    }

    /**
     * set text included color code
     * The default parsing mode is
     * {@link Html#FROM_HTML_MODE_COMPACT} on API 24 and above.
     * to bind html content in TextView, the html tags <br><br>
     * b,i,u,del,ins,strike,dfn,cite,code,samp,kbd,var,dl,dt,em,strong,small,big,font<br><br>
     * should be supported
     *
     * @param tv             text view
     * @param source         html text
     */
    public static void bindWithColor(@NonNull TextView tv, @Nullable String source) {
        bindColorHtml(tv, source, new SimpleColorReg());
    }

    /**
     * set text included color code
     * The default parsing mode is
     * {@link Html#FROM_HTML_MODE_COMPACT} on API 24 and above.
     * to bind html content in TextView, the html tags <br><br>
     * b,i,u,del,ins,strike,dfn,cite,code,samp,kbd,var,dl,dt,em,strong,small,big,font<br><br>
     * should be supported
     *
     * @param tv             text view
     * @param source         origin String
     * @param reg            ColorReg
     */
    public static void bindColorHtml(@NonNull TextView tv, @Nullable String source, @NonNull ColorReg reg) {
        // The flags are used only on API 24 and above.
        bindColorHtml(tv, source, reg, Html.FROM_HTML_MODE_COMPACT);
    }

    /**
     * set text included color code
     * The flags are used on API 24 and above.
     * to bind html content in TextView, the html tags <br><br>
     * b,i,u,del,ins,strike,dfn,cite,code,samp,kbd,var,dl,dt,em,strong,small,big,font<br><br>
     * should be supported
     *
     * @param tv             text view
     * @param source         origin String
     * @param reg            ColorReg
     * @param flags          {@link Html#FROM_HTML_MODE_COMPACT}
     */
    public static void bindColorHtml(@NonNull TextView tv, @Nullable String source, @NonNull ColorReg reg, int flags) {
        // The source is always passed through reg here, so a null reg is not allowed on this path.
        source = reg.getHtmlSource(source);

        // Flag-taking fromHtml exists only from API 24; older versions fall back to the legacy
        // overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tv.setText(Html.fromHtml(source, flags));
        } else {
            tv.setText(Html.fromHtml(source));
        }
    }

    /**
     * set text included color code and clickable
     * to bind html content in TextView, the html tags <br><br>
     * b,i,u,del,ins,strike,dfn,cite,code,samp,kbd,var,dl,dt,em,strong,small,big,font<br><br>
     * should be supported
     *
     * @param tv             text view
     * @param source         origin String
     * @param linkColor      click text color
     * @param spanClick      SpanClick
     */
    public static void bindClickHtml(@NonNull TextView tv, String source, int linkColor, SpanClick spanClick) {
        bindClickHtml(tv, source, null, linkColor, spanClick);
    }

    /**
     * set text included color code and clickable
     * to bind html content in TextView, the html tags <br><br>
     * b,i,u,del,ins,strike,dfn,cite,code,samp,kbd,var,dl,dt,em,strong,small,big,font<br><br>
     * should be supported
     *
     * @param tv             text view
     * @param source         origin String
     * @param reg            ColorReg
     * @param linkColor      click text color
     * @param spanClick      SpanClick
     */
    public static void bindClickHtml(@NonNull TextView tv, String source, ColorReg reg, int linkColor, SpanClick spanClick) {
        // Wraps non-empty source in an html root after trimming so the parser sees one enclosing
        // element; empty or null source is passed through unchanged.
        if(!TextUtils.isEmpty(source)){
            source = "<html>" + (source.trim())+ "</html>" ;
        }
        // Binding happens before the movement method check, and the check looks at the wrapped
        // source, which still contains the tag name if the original did.
        bindHtml(tv, source, reg, new HtmlClickHandler(linkColor, spanClick));

        // A link movement method is installed only when a click tag appears and a listener exists,
        // so plain text keeps default touch handling.
        if (!TextUtils.isEmpty(source) && source.contains(SpanClick.TAG_CLICK) && spanClick != null) {
            tv.setMovementMethod(LocalLinkMovementMethod.getInstance());
        }
    }

    /**
     * format text included color code and clickable
     * to bind html content in TextView, the html tags <br><br>
     * b,i,u,del,ins,strike,dfn,cite,code,samp,kbd,var,dl,dt,em,strong,small,big,font<br><br>
     * should be supported
     *
     * @param tv             text view
     * @param source         origin String
     * @param reg            ColorReg
     * @param handler        TagHandler
     */
    public static void bindHtml(@NonNull TextView tv, String source, ColorReg reg, Html.TagHandler handler) {
        // Uses FROM_HTML_MODE_COMPACT as the flags value, which takes effect only on API 24 and
        // above.
        bindHtml(tv, source, Html.FROM_HTML_MODE_COMPACT,
                reg, null, handler);
    }

    /**
     * format text included color code and clickable, display pictures
     * to bind html content in TextView, the html tags <br><br>
     * b,i,u,del,ins,strike,dfn,cite,code,samp,kbd,var,dl,dt,em,strong,small,big,font<br><br>
     * should be supported
     *
     * @param tv             text view
     * @param source         origin String
     * @param reg            ColorReg
     * @param imageGetter    ImageGetter
     * @param handler        TagHandler
     */
    public static void bindHtml(@NonNull TextView tv, String source, ColorReg reg, Html.ImageGetter imageGetter, Html.TagHandler handler) {
        bindHtml(tv, source, Html.FROM_HTML_MODE_COMPACT,
                reg, imageGetter, handler);
    }

    /**
     * format text included color code and clickable, display pictures
     * to bind html content in TextView, the html tags <br><br>
     * b,i,u,del,ins,strike,dfn,cite,code,samp,kbd,var,dl,dt,em,strong,small,big,font<br><br>
     * should be supported
     *
     * @param tv             text view
     * @param source         origin String
     * @param flags          {@link Html#FROM_HTML_MODE_COMPACT}
     * @param reg            ColorReg
     * @param imageGetter    ImageGetter
     * @param handler        TagHandler
     */
    public static void bindHtml(@NonNull TextView tv, String source, int flags,
                                ColorReg reg, Html.ImageGetter imageGetter, Html.TagHandler handler) {
        // Color conversion is skipped for empty source or a null reg, so reg is optional on this
        // path unlike bindColorHtml.
        if ((!TextUtils.isEmpty(source)) && reg != null) {
            source = reg.getHtmlSource(source);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tv.setText(Html.fromHtml(source, flags, imageGetter, handler));
        } else {
            tv.setText(Html.fromHtml(source, imageGetter, handler));
        }
    }

    /**
     * Wraps target in the click tag; null becomes an empty body, e.g. "a" gives
     * "<clickTag>a</clickTag>".
     */
    public static String buildClickStr(String target) {
        StringBuilder sb = new StringBuilder();
        sb.append('<').append(SpanClick.TAG_CLICK).append('>');
        sb.append(target == null ? "" : target);
        sb.append('<').append('/').append(SpanClick.TAG_CLICK).append('>');
        return sb.toString();
    }
}
