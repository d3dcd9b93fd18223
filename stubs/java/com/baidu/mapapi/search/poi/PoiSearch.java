// Stand-in for the Baidu Map SDK (not available here): place search answered from this
// machine's setting (com.baidu.location.LocalPlace): the one known place is found when its
// address holds the keyword and it lies within the radius; answers come on the main thread.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.location.LocalPlace;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.Collections;

public class PoiSearch {
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        final PoiResult result = new PoiResult();
        LatLng place = new LatLng(LocalPlace.latitude(), LocalPlace.longitude());
        if (LocalPlace.address().contains(option.keyword) && option.location != null
                && DistanceUtil.getDistance(option.location, place) <= option.radius) {
            PoiInfo info = new PoiInfo();
            info.name = LocalPlace.address();
            info.address = LocalPlace.address();
            info.city = LocalPlace.city();
            info.location = place;
            result.pois = Collections.singletonList(info);
        } else {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetPoiResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
