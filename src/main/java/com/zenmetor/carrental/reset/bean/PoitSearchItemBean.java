/*
 * Wraps one AMap PoiItem search result so it can sit in lists built from KKBean entries.
 */
package com.zenmetor.carrental.reset.bean;

import com.amap.api.services.core.PoiItem;
import com.zenmetor.carrental.ui.base.recycler.KKBean;

public class PoitSearchItemBean extends KKBean {
    PoiItem item;

    public void setItem(PoiItem item) {
        this.item = item;
    }

    public PoiItem getItem() {
        return item;
    }
}
