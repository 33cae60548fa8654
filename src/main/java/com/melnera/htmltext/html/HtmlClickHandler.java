/*
 * Turns each clickTag element in parsed HTML into a clickable span over the text it encloses. For
 * every tag, handleTag first copies the element's attributes into a shared map by reading parser
 * fields. An opening clickTag records the current output length, and the closing one records it
 * again and builds a span for that range. The span class comes from the caller or defaults to
 * NonUnderlineClickSpan, built by reflection through its (String, String, int, int) constructor.
 * Nested click tags are not tracked: startIndex keeps only the latest opening.
 */
package com.melnera.htmltext.html;

import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;

import com.melnera.htmltext.ButterHtmlClick;
import com.melnera.htmltext.SpanClick;

import java.lang.reflect.Field;
import java.util.HashMap;

import org.xml.sax.XMLReader;

public class HtmlClickHandler implements Html.TagHandler {
    private static final String TAG = "HtmlClickHandler";
    /**
     * Attributes accumulate across tags; a click tag's "tag" attribute is taken out when its span
     * is made, so a later click tag without one does not inherit it.
     */
    final HashMap<String, String> attributes = new HashMap<>();
    /**
     * Output offsets of the latest click tag: opening at length 5 and closing at length 9 give a
     * span over characters 5 to 8.
     */
    private int startIndex = 0;
    private int endIndex = 0;
    private int mClickColor;
    private SpanClick mSpanClick;
    private Class<? extends ButterHtmlClick> mClickSpanClass;

    public HtmlClickHandler(int color, SpanClick spanClick) {
        mClickColor = color;
        mSpanClick = spanClick;
    }

    public HtmlClickHandler(Class<? extends ButterHtmlClick> cls) {
        mClickSpanClass = cls;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        processAttributes(xmlReader);
        if (tag.equalsIgnoreCase(SpanClick.TAG_CLICK)) {
            // content of click lable
            if (opening) { // before content of clickLabel
                startClick(tag, output, xmlReader);
            } else { // at the end of content of clickLabel
                endClick(tag, output, xmlReader);
            }
        }
    }

    public void startClick(String tag, Editable output, XMLReader xmlReader) {
        startIndex = output.length();  // save start index
    }

    public void endClick(String tag, Editable output, XMLReader xmlReader) {
        endIndex = output.length(); // save end index
        // Removing the attribute keeps it to this span; when it is absent, target is null and
        // ButterHtmlClick falls back to the enclosed text.
        String target = attributes.remove("tag");
        Object span;
        if (mClickSpanClass == null) {
            // The color and listener constructor sets no class, so the default is stored here and
            // reused for later tags.
            mClickSpanClass = NonUnderlineClickSpan.class;
        }
        if (mClickSpanClass != null) {
            span = getButterClickSpan(output.toString(), target, startIndex, endIndex, mClickSpanClass);
        } else {
            span = new NonUnderlineClickSpan(output.toString(), target, startIndex, endIndex);
        }

        // Only NonUnderlineClickSpan gets the link color and listener; spans of another class get
        // neither.
        if (span != null && (span instanceof NonUnderlineClickSpan)) {
            ((NonUnderlineClickSpan) span).setTextColor(mClickColor);
            ((NonUnderlineClickSpan) span).setSpanClickListener(mSpanClick);
        }
        if (span != null) {
            output.setSpan(span, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    // reads the attributes of the current element from the parser's internals via reflection
    private void processAttributes(final XMLReader xmlReader) {
        try {
            // Walks the parser's current element down to its attribute store; if any field is
            // missing, the exception is logged and the map keeps its earlier entries.
            Field elementField = xmlReader.getClass().getDeclaredField("theNewElement");
            elementField.setAccessible(true);
            Object element = elementField.get(xmlReader);
            Field attsField = element.getClass().getDeclaredField("theAtts");
            attsField.setAccessible(true);
            Object atts = attsField.get(element);
            Field dataField = atts.getClass().getDeclaredField("data");
            dataField.setAccessible(true);
            String[] data = (String[]) dataField.get(atts);
            Field lengthField = atts.getClass().getDeclaredField("length");
            lengthField.setAccessible(true);
            int len = (Integer) lengthField.get(atts);

            for (int i = 0; i < len; i++) {
                // Each attribute takes five array slots, with the name in slot 1 and the value in
                // slot 4, so the attribute at index 1 is read from 6 and 9.
                attributes.put(data[i * 5 + 1], data[i * 5 + 4]);
            }
        } catch (Exception e) {
            Log.w(TAG, "processAttributes: " + e.getMessage());
        }
    }

    /**
     * get clickspan
     */
    public Object getButterClickSpan(String origin, String target, int startIndex, int endIndex, Class<? extends ButterHtmlClick> cls) {
        try {
            if (cls != null) {
                // If the constructor is missing or throws, the error is logged and null is
                // returned, and endClick then sets no span.
                return cls.getConstructor(String.class, String.class, int.class, int.class).newInstance(origin, target, startIndex, endIndex);
            }
        } catch (Exception e) {
            Log.w(TAG, "getButterClickSpan: " + e.getMessage());
        }
        return null;
    }
}
