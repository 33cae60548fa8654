/*
 * Abstract clickable span that carries an HTML string set by setTableHtml and makes new copies of
 * itself through newInstance.
 */
package com.melnera.htmltext.html;

import android.text.style.ClickableSpan;

public abstract class ClickableTableSpan extends ClickableSpan {
    protected String tableHtml;

    public void setTableHtml(String tableHtml) {
        this.tableHtml = tableHtml;
    }

    public String getTableHtml() {
        return tableHtml;
    }

    public abstract ClickableTableSpan newInstance();
}
