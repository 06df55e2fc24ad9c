/*
 * Answers keyword searches from the fixed PLACES table in this stub, unlike the AMap SDK, whose
 * searches go to its online service.
 */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItemV2;

import java.util.ArrayList;

/**
 * Stand-in for the AMap search SDK's POI keyword search (com.amap.api:search's PoiSearchV2), whose
 * web service can't be reached from here; it takes the place of that one class of the served jar
 * (PoiResultV2, PoiItemV2 and LatLonPoint stay the jar's). It searches a small list of places that
 * it holds: a place matches when its name or address holds the keyword and, with the city limit
 * on, when it lies in the query's city; the matches come in pages of the query's size, answered on
 * the main thread as the SDK does. Only the members that the app calls are here.
 */
public class PoiSearchV2 {

    /** name, address, city, latitude, longitude */
    private static final Object[][] PLACES = {
        {"天津站", "河北区新纬路1号", "天津市", 39.1360, 117.2108},
        {"天津西站", "红桥区西站前街1号", "天津市", 39.1593, 117.1633},
        {"古文化街", "南开区东门外大街", "天津市", 39.1431, 117.1928},
        {"五大道文化旅游区", "和平区马场道", "天津市", 39.1135, 117.1993},
        {"天津之眼", "红桥区三岔河口永乐桥", "天津市", 39.1530, 117.1801},
        {"意式风情区", "河北区自由道", "天津市", 39.1385, 117.2040},
        {"水上公园", "南开区水上公园东路", "天津市", 39.0899, 117.1680},
        {"天津博物馆", "河西区平江道62号", "天津市", 39.0869, 117.2149},
        {"天津滨海国际机场", "东丽区机场大道", "天津市", 39.1244, 117.3461},
        {"鼓楼", "南开区鼓楼东街", "天津市", 39.1418, 117.1781},
        {"天津大学", "南开区卫津路92号", "天津市", 39.1080, 117.1710},
        {"南开大学", "南开区卫津路94号", "天津市", 39.1050, 117.1680},
        {"瓷房子", "和平区赤峰道72号", "天津市", 39.1237, 117.2010},
        {"天津图书馆", "河西区平江道58号", "天津市", 39.0870, 117.2120},
        {"天塔", "河西区卫津南路", "天津市", 39.0950, 117.1800},
        {"滨江道", "和平区滨江道", "天津市", 39.1230, 117.2000},
        {"北宁公园", "河北区北宁道", "天津市", 39.1610, 117.2000},
        {"大悲院", "河北区天纬路", "天津市", 39.1500, 117.1950},
        {"望海楼教堂", "河北区狮子林大街", "天津市", 39.1480, 117.1960},
        {"天津美术馆", "河西区平江道60号", "天津市", 39.0860, 117.2140},
        {"西开教堂", "和平区西宁道", "天津市", 39.1180, 117.1960},
        {"天津音乐厅", "和平区营口道", "天津市", 39.1250, 117.1990},
        {"北京站", "东城区毛家湾胡同甲13号", "北京市", 39.9029, 116.4272},
        {"北京西站", "丰台区莲花池东路118号", "北京市", 39.8948, 116.3218},
    };

    private Query query;
    private OnPoiSearchListener listener;

    public PoiSearchV2(Context context, Query query) throws AMapException {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /** Searches on a worker thread and answers the listener on the main thread. */
    public void searchPOIAsyn() {
        final Query asked = query;
        new Thread(() -> {
            final PoiResultV2 result = search(asked);
            new Handler(Looper.getMainLooper()).post(() -> {
                // The listener always gets CODE_AMAP_SUCCESS here, even with no matches, while the
                // SDK reports failures through other codes.
                if (listener != null) listener.onPoiSearched(result, AMapException.CODE_AMAP_SUCCESS);
            });
        }, "PoiSearchV2").start();
    }

    private static PoiResultV2 search(Query query) {
        String keyword = query.keyword == null ? "" : query.keyword.trim();
        ArrayList<PoiItemV2> found = new ArrayList<>();
        for (Object[] place : PLACES) {
            String name = (String) place[0];
            String address = (String) place[1];
            String city = (String) place[2];
            if (keyword.isEmpty() || !(name.contains(keyword) || address.contains(keyword))) continue;
            if (query.cityLimit && !sameCity(city, query.city)) continue;
            // Ids here are running numbers within one answer, not the SDK's own POI ids.
            PoiItemV2 item = new PoiItemV2(String.valueOf(found.size() + 1), new LatLonPoint((Double) place[3], (Double) place[4]), name, address);
            item.setCityName(city);
            found.add(item);
        }
        int size = Math.max(1, query.pageSize);
        int from = Math.max(0, query.pageNum - 1) * size;
        ArrayList<PoiItemV2> page = new ArrayList<>(found.subList(Math.min(from, found.size()), Math.min(from + size, found.size())));
        return PoiResultV2.createPagedResult(query, null, (found.size() + size - 1) / size, page);
    }

    /** "天津市" and "天津" name the same city; an empty city limits nothing. */
    private static boolean sameCity(String placeCity, String city) {
        if (city == null || city.isEmpty()) return true;
        String a = placeCity.endsWith("市") ? placeCity.substring(0, placeCity.length() - 1) : placeCity;
        String b = city.endsWith("市") ? city.substring(0, city.length() - 1) : city;
        return a.equals(b);
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResultV2 result, int rCode);

        void onPoiItemSearched(PoiItemV2 item, int rCode);
    }

    /** A keyword search: keyword, category, city; a page number (from 1) and a page size. */
    public static class Query {
        private final String keyword;
        private final String city;
        private int pageNum = 1;
        private int pageSize = 20;
        private boolean cityLimit;

        /**
         * The category is ignored in this stub, while the SDK narrows results to that POI type.
         */
        public Query(String keyword, String category, String city) {
            this.keyword = keyword;
            this.city = city;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setCityLimit(boolean cityLimit) {
            this.cityLimit = cityLimit;
        }
    }
}
