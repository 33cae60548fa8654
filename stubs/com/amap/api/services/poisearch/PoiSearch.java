// Stand-in for AMap search SDK's PoiSearch: keyword search over the stand-in's place list (name
// or address holds the keyword; in the query's city when one is given and the city is limited),
// paged with page numbers from 0, answered on the main thread after the call returns.
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.Places;

import java.util.ArrayList;

public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String query;
        private final String city;
        private boolean cityLimit;
        private int pageNum;
        private int pageSize = 20;

        public Query(String query, String city) {
            this.query = query;
            this.city = city;
        }

        public void setCityLimit(boolean cityLimit) {
            this.cityLimit = cityLimit;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }

    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        ArrayList<PoiItem> found = new ArrayList<>();
        for (PoiItem place : Places.ALL) {
            boolean inCity = !query.cityLimit || place.getCityName().startsWith(query.city) || query.city.equals(place.getCityCode());
            if (inCity && (place.getTitle().contains(query.query) || place.getSnippet().contains(query.query))) {
                found.add(place);
            }
        }
        int from = Math.min(found.size(), query.pageNum * query.pageSize);
        ArrayList<PoiItem> page = new ArrayList<>(found.subList(from, Math.min(found.size(), from + query.pageSize)));
        Places.post(() -> listener.onPoiSearched(new PoiResult(page), 1000));
    }
}
