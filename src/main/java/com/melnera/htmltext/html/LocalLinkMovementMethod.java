/*
 * Each touch is mapped to a character offset in the text layout, and that offset decides whether a
 * clickable span was hit. DOWN on a span selects its text and UP on a span calls its onClick. A
 * touch that hits no span clears the selection and returns false.
 */
package com.melnera.htmltext.html;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Handles touches on the clickable spans of a text view; a touch elsewhere in the text is left
 * unhandled, so it reaches the view's own click handling.
 */
public class LocalLinkMovementMethod extends LinkMovementMethod {

    /**
     * Created on the first getInstance call and then shared by every text view that uses it.
     */
    private static LocalLinkMovementMethod sInstance;

    public static LocalLinkMovementMethod getInstance() {
        if (sInstance == null) {
            sInstance = new LocalLinkMovementMethod();
        }
        return sInstance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN) {
            // Moves, cancels and other actions are not passed to LinkMovementMethod; returning
            // false leaves them to the view.
            return false;
        }
        // Subtracting the padding and adding the scroll turns view coordinates into layout
        // coordinates. For example, x 50 with left padding 10 and scroll 0 gives layout x 40.
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        Layout layout = widget.getLayout();
        // The line is found from y first, then the character nearest x on that line.
        int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
        // Every span covering the offset is returned, and only the first one is used below.
        ClickableSpan[] links = buffer.getSpans(offset, offset, ClickableSpan.class);
        if (links.length == 0) {
            // This also clears the highlight left by an earlier DOWN on a span.
            Selection.removeSelection(buffer);
            return false;
        }
        if (action == MotionEvent.ACTION_UP) {
            links[0].onClick(widget);
        } else {
            // DOWN only highlights the span's text, so the click itself waits for UP.
            Selection.setSelection(buffer, buffer.getSpanStart(links[0]), buffer.getSpanEnd(links[0]));
        }
        return true;
    }
}
