package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu search SDK's SuggestionSearch, without network: a keyword answers the
 * places of a small place list (the cities and districts of the seed data's addresses, with their
 * centres) whose name contains it, on the main thread; none found answers an empty list
 * (RESULT_NOT_FOUND).
 */
public class SuggestionSearch {

    /** name, address, latitude, longitude */
    private static final String[][] PLACES = {
            {"杭州市", "浙江省", "30.2741", "120.1551"},
            {"上城区", "浙江省杭州市", "30.2425", "120.1693"},
            {"下城区", "浙江省杭州市", "30.2810", "120.1809"},
            {"拱墅区", "浙江省杭州市", "30.3196", "120.1416"},
            {"西湖区", "浙江省杭州市", "30.2596", "120.1301"},
            {"滨江区", "浙江省杭州市", "30.2084", "120.2120"},
            {"萧山区", "浙江省杭州市", "30.1838", "120.2644"},
            {"广州市", "广东省", "23.1291", "113.2644"},
            {"天河区", "广东省广州市", "23.1247", "113.3612"},
            {"越秀区", "广东省广州市", "23.1290", "113.2668"},
            {"深圳市", "广东省", "22.5431", "114.0579"},
            {"福田区", "广东省深圳市", "22.5410", "114.0552"},
    };

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetSuggestionResultListener listener;
    private boolean destroyed;

    private SuggestionSearch() {
    }

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    /**
     * The option's city is never read here, so places of every listed city can match, while the
     * Baidu search takes the city into account.
     */
    public boolean requestSuggestion(SuggestionSearchOption option) {
        if (destroyed || option == null || option.getKeyword() == null) {
            return false;
        }
        final List<SuggestionResult.SuggestionInfo> found = new ArrayList<>();
        for (String[] place : PLACES) {
            if (!option.getKeyword().isEmpty() && place[0].contains(option.getKeyword())) {
                SuggestionResult.SuggestionInfo info = new SuggestionResult.SuggestionInfo();
                info.key = place[0];
                info.address = place[1];
                info.pt = new LatLng(Double.parseDouble(place[2]), Double.parseDouble(place[3]));
                found.add(info);
            }
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onGetSuggestionResult(found.isEmpty() ? SuggestionResult.empty()
                            : new SuggestionResult(found, SuggestionResult.ERRORNO.NO_ERROR));
                }
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
    }
}
