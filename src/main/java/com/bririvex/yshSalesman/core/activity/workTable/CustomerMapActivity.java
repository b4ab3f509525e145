/*
 * Shows customers on a map and lets the user search them either by customer keyword or by area.
 * initViews binds the views and runs checkPermissions, and only once both location permissions are
 * granted does initModules create the map, location client, geocoder, suggestion search and list
 * adapter, so those fields stay null until then. The first location fix centers the map and stops
 * the location client. Customer searches and city changes go through sendRequest with tags 2 and
 * 1, and onDataReceived routes the replies: tag 1 redraws the markers held in overlays, and tag 2
 * fills customers, resizes the result list and shows the search bar. searchType decides both which
 * search the button runs and which list sizes the panel.
 */
package com.bririvex.yshSalesman.core.activity.workTable;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.google.gson.Gson;
import com.bririvex.yshSalesman.R;
import com.bririvex.yshSalesman.comm.util.DensityUtil;
import com.bririvex.yshSalesman.comm.util.ToastUtils;
import com.bririvex.yshSalesman.core.activity.workTable.adapter.CustomerMapAdapter;
import com.bririvex.yshSalesman.core.activity.workTable.bean.CustomerMapBean;
import com.bririvex.yshSalesman.core.base.BaseActivity;
import com.bririvex.yshSalesman.net.ApiRequests;

import java.util.ArrayList;
import java.util.List;

public class CustomerMapActivity extends BaseActivity {

    EditText editTextSearch;
    RelativeLayout rlSearch;
    RecyclerView listSearch;
    TextView textType;
    ImageView imgTypeArrow;
    LinearLayout viewTypeChoose;
    MapView mMapView;

    BaiduMap baiduMap;
    private LocationClient locationClient;
    /**
     * Stays null until initModules runs, which happens only after permissions are granted.
     */
    private GeoCoder geoCoder = null;
    private SuggestionSearch suggestionSearch = null;
    /**
     * Used by moveMapTo for every re-centering, and kept within the 11 to 20 range set in initMap.
     */
    private int zoomLevel = 16;
    /**
     * Stays true until the first location fix.
     */
    private boolean firstLocate = true;
    /**
     * changeCity compares against this value and skips the request when the city is unchanged.
     */
    private String city = "北京市";
    /**
     * Markers currently on the map; showMarkers and onDestroy remove these from the map before
     * clearing the list.
     */
    private List<Overlay> overlays = new ArrayList<>();
    int searchType = 0; //0客户 1区域
    CustomerMapAdapter adapter;
    /**
     * updateListHeight sizes the panel from this list when searchType is 1.
     */
    List<SuggestionResult.SuggestionInfo> suggestions = new ArrayList<>();
    List<CustomerMapBean.CustomerMapItemBean> customers = new ArrayList<>();
    /**
     * Cleared and rebuilt on every checkPermissions call, so it holds only the permissions still
     * missing.
     */
    private ArrayList<String> permissionsNeeded = new ArrayList<>();

    /**
     * Hides the keyboard and drops focus but leaves the typed text in place.
     */
    final void resetSearch() {
        hideKeyboard();
        editTextSearch.clearFocus();
    }

    final void hideSearchPanel() {
        resetSearch();
        toggleSearchBar(false);
    }

    private void initGeoCoder() {
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(new GeocodeResultListener(this));
    }

    /**
     * Must run after initMap, because it calls setMyLocationEnabled on the baiduMap field that
     * initMap assigns.
     */
    private void initLocation() {
        baiduMap.setMyLocationEnabled(true);
        locationClient = new LocationClient(this);
        MyLocationListener locationListener = new MyLocationListener();
        locationClient.registerLocationListener(locationListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        // Asks for a fix about every 1000 ms; MyLocationListener stops the client after the first
        // fix.
        option.setScanSpan(1000);
        locationClient.setLocOption(option);
        locationClient.start();
    }

    private void initMap() {
        baiduMap = mMapView.getMap();
        // The upper bound is passed first here, so zoom levels 11 through 20 are allowed, and
        // zoomLevel 16 lies inside that range.
        baiduMap.setMaxAndMinZoomLevel(20, 11);
        baiduMap.setMyLocationEnabled(true);
        mMapView.showZoomControls(false);
        initMapListener();
    }

    private void initMapListener(){
        baiduMap.setOnMapStatusChangeListener(new CustomerMapStatusListener(this));
    }

    private void initAdapter() {
        adapter = new CustomerMapAdapter(this);
        adapter.setOnItemClickListener(new CustomerMapItemClickListener(this));
        listSearch.setAdapter(adapter);
    }

    private void initSuggestion() {
        suggestionSearch = SuggestionSearch.newInstance();
        suggestionSearch.setOnGetSuggestionResultListener(new CustomerMapSuggestionListener(this));
    }

    /**
     * Pushes each fix to the map's own-location marker, and on the first fix only, also stops the
     * client and centers the map there.
     */
    public class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // A fix that arrives after unbind has set mMapView to null is ignored.
            if (bdLocation == null || mMapView == null) {
                return;
            }
            MyLocationData locationData = new MyLocationData.Builder()
                    .accuracy(bdLocation.getRadius())
                    .direction(bdLocation.getDirection())
                    .latitude(bdLocation.getLatitude())
                    .longitude(bdLocation.getLongitude())
                    .build();
            baiduMap.setMyLocationData(locationData);
            if (firstLocate) {
                // The flag is cleared before stopping the client, so a later fix that is still
                // delivered cannot re-center the map.
                firstLocate = false;
                locationClient.stop();
                moveMapTo(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()));
            }
        }
    }

    /**
     * Sets the list height to 45 dp per row plus 15 dp, capped at 375 dp. For example, 3 customers
     * give 3*45+15 = 150 dp, and 9 give 420 dp, which is capped to 375. The search bar is shown
     * afterwards.
     */
    final void updateListHeight(){
        int count = (searchType == 0) ? customers.size() : suggestions.size();
        int dp = count * 45 + 15;
        dp = (dp > 375) ? 375 : dp;
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) listSearch.getLayoutParams();
        lp.height = DensityUtil.dip2px(this, dp);
        listSearch.setLayoutParams(lp);
        toggleSearchBar(true);
    }

    /**
     * Requests fine and coarse location when either is missing, using request code 0, which
     * onRequestPermissionsResult matches. When both are already granted, it goes straight to
     * initModules.
     */
    final void checkPermissions() {
        if (Build.VERSION.SDK_INT >= 24){
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }
        permissionsNeeded.clear();
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            permissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            permissionsNeeded.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        if (permissionsNeeded.size() != 0) {
            String[] p = permissionsNeeded.toArray(new String[permissionsNeeded.size()]);
            ActivityCompat.requestPermissions(activity, p, 0);
        } else {
            initModules();
        }
    }

    /**
     * The order matters: initMap assigns baiduMap, which initLocation uses right away.
     */
    private void initModules(){
        initMap();
        initLocation();
        initGeoCoder();
        initSuggestion();
        initAdapter();
    }

    /**
     * Shared click handler that receives every view the binding class wires up.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_locate:
                MyLocationData locat = baiduMap.getLocationData();
                // no location fix has been received yet
                if (locat != null) {
                    moveMapTo(new LatLng(locat.latitude,locat.longitude));
                }
                break;
            case R.id.ll_search_type:
                setTypeChooserVisible(viewTypeChoose.getVisibility() == View.VISIBLE ? false : true );
                break;
            // An empty keyword starts no search, but the keyboard is still hidden.
            case R.id.btn_search:
                if (searchType == 0) {
                    searchCustomers(editTextSearch.getText().toString());
                } else {
                    requestSuggestions(editTextSearch.getText().toString());
                }
                resetSearch();
                break;
            // Tapping the search panel clears the keyword and fades the panel out.
            case R.id.rl_search:
                editTextSearch.setText("");
                hideSearchPanel();
                break;
            // Switching type only changes the labels and the value of searchType; it does not
            // rerun the current search.
            case R.id.ll_merchant:
                searchType = 0;
                textType.setText("商户");
                editTextSearch.setHint("查找诊所、卫生室");
                setTypeChooserVisible(false);
                break;
            case R.id.ll_area:
                searchType = 1;
                textType.setText("地区");
                editTextSearch.setHint("查找地区");
                setTypeChooserVisible(false);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        // The modules exist only after initModules, and locationClient is set only when it ran.
        if (locationClient != null){
            locationClient.stop();
            geoCoder.destroy();
            suggestionSearch.destroy();
            baiduMap.removeOverLays(overlays);
            overlays.clear();
            baiduMap.setMyLocationEnabled(false);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permission, int[] grantResults) {
        switch (requestCode) {
            case 0:
                if (grantResults.length > 0) {
                    for (int result : grantResults) {
                        if (result != PackageManager.PERMISSION_GRANTED) {
                            AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
                            dialog.setTitle("提示");
                            dialog.setMessage("请开启这些权限，否则无法正确使用地图功能");
                            dialog.setNegativeButton("拒绝", new CustomerMapFinishDialogListener(this));
                            dialog.setPositiveButton("确定", new CustomerMapReloadDialogListener(this));
                            dialog.show();
                            return;
                        }
                    }
                    initModules();
                } else {
                    toast.showToastRed("请求权限发生未知错误");
                }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        checkPermissions();
    }

    /**
     * Does nothing when the name equals the current city, so repeated calls for the same city send
     * one request. city must not be null, because equals is called on it. The tag 1 reply is drawn
     * as markers.
     */
    final void changeCity(String city) {
        if (city.equals(this.city)) {
            return;
        }
        this.city = city;
        sendRequest(ApiRequests.searchByType("0", city), 1, false);
    }

    /**
     * Null or empty keywords are ignored. Results come back under tag 2 and fill the list instead
     * of the map.
     */
    private void searchCustomers(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        sendRequest(ApiRequests.searchByType("1", keyword), 2, false);
    }

    /**
     * Results are delivered to CustomerMapSuggestionListener, not to onDataReceived.
     */
    private void requestSuggestions(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        suggestionSearch.requestSuggestion(new SuggestionSearchOption()
                .city("全国")
                .keyword(keyword));
    }

    /**
     * Animates the map to center on latLng at zoomLevel, which also resets any zoom the user
     * applied.
     */
    void moveMapTo(LatLng latLng) {
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.zoom(zoomLevel).target(latLng);
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    /**
     * Launches the screen from another activity with a slide transition.
     */
    public static void start(Activity from) {
        from.startActivity(new Intent(from, CustomerMapActivity.class));
        from.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    /**
     * Inflated once and reused as the template that is rendered into each marker's icon.
     */
    View infoWindowView;

    /**
     * Removes the previous markers before adding new ones, so only the latest result set is shown;
     * datas must not be null. An empty list just clears the map.
     */
    private void showMarkers(List<CustomerMapBean.CustomerMapItemBean> datas) {
        baiduMap.removeOverLays(overlays);
        overlays.clear();
        if (datas.isEmpty()) {
            return;
        }
        if (infoWindowView == null) {
            infoWindowView = LayoutInflater.from(this).inflate(R.layout.view_customer_info, null);
        }
        TextView nameView = (TextView) infoWindowView.findViewById(R.id.tv_cus_name);
        TextView addressView = (TextView) infoWindowView.findViewById(R.id.tv_cus_address);
        for (CustomerMapBean.CustomerMapItemBean data : datas) {
            nameView.setText(data.customerName);
            addressView.setText(data.address);
            // The shared view is rendered again after each customer's texts are set, so every icon
            // shows that customer's name and address.
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromBitmap(captureView(infoWindowView));
            LatLng location = new LatLng(data.latitude, data.logitude);
            MarkerOptions options = new MarkerOptions().position(location)
                    .yOffset(30)
                    .icon(bitmap)
                    .title(data.address);
            Marker overlay = (Marker) baiduMap.addOverlay(options);
            overlays.add(overlay);
        }
    }

    @Override
    protected void onDataReceived(String data, int tag) {
        super.onDataReceived(data, tag);
        switch (tag) {
            case 1: //区域内的客户，返回全部覆盖物
                if (data == null) {
                    ToastUtils.newInstance().showToast(this, "数据错误");
                    return;
                }
                CustomerMapBean holder = new Gson().fromJson(data, CustomerMapBean.class);
                showMarkers(holder.customer);
                break;
            case 2: //搜索的结果
                if (data == null) {
                    ToastUtils.newInstance().showToast(this, "数据错误");
                    return;
                }
                CustomerMapBean b = new Gson().fromJson(data, CustomerMapBean.class);
                customers.clear();
                for (CustomerMapBean.CustomerMapItemBean item : b.customer) {
                    // Items with either coordinate exactly 0 are dropped. For example, latitude 0
                    // with longitude 116 is skipped.
                    if(item.latitude == 0 || item.logitude == 0){
                        continue;
                    }
                    customers.add(item);
                }
                // When nothing is left, a single placeholder row carrying only a message is added,
                // so the list is never empty.
                if (customers.isEmpty()) {
                    CustomerMapBean.CustomerMapItemBean empty = new CustomerMapBean.CustomerMapItemBean();
                    empty.customerName = "没有搜索到结果";
                    customers.add(empty);
                }
                adapter.setItems(customers);
                updateListHeight();
                break;
        }
    }

    void setTypeChooserVisible(boolean show) {
        if (show) {
            viewTypeChoose.setVisibility(View.VISIBLE);
            imgTypeArrow.setImageResource(R.mipmap.arrow_map_up);
        } else {
            viewTypeChoose.setVisibility(View.GONE);
            imgTypeArrow.setImageResource(R.mipmap.arrow_map_down);
        }
    }

    @Override
    protected void handleRequestError(String errorMes, Integer code, int tag) {
        super.handleRequestError(errorMes, code, tag);
        ToastUtils.newInstance().showToast(this, "接口访问错误" + errorMes);
    }

    void reverseGeocode(LatLng latLng) {
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption()
                .location(latLng)
                .newVersion(1));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_customer_map;
    }

    /**
     * Does nothing when the bar is already in the requested state. When showing, the bar is made
     * visible before fading from 0 to 1. When hiding, it stays visible while fading from 1 to 0,
     * and SearchBarAnimationListener receives the show flag. With fillAfter false, the alpha is
     * not kept once the animation ends.
     */
    private void toggleSearchBar(Boolean show) {
        if (rlSearch.getVisibility() == View.VISIBLE && show) {
            return;
        }
        if (rlSearch.getVisibility() != View.VISIBLE && !show) {
            return;
        }
        float start = show ? 0 : 1;
        float end = show ? 1 : 0;
        if (show) {
            rlSearch.setVisibility(View.VISIBLE);
        }
        AlphaAnimation animation = new AlphaAnimation(start, end);
        animation.setDuration(200);
        animation.setFillAfter(false);
        animation.setAnimationListener(new SearchBarAnimationListener(this, show));
        rlSearch.setAnimation(animation);
        rlSearch.startAnimation(animation);
    }

    /**
     * Measures the view with UNSPECIFIED specs so it takes its natural size, lays it out at the
     * origin, and copies its drawing cache into a bitmap, even though the view is not attached to
     * a window.
     */
    private Bitmap captureView(View view) {
        view.setDrawingCacheEnabled(true);
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        return Bitmap.createBitmap(view.getDrawingCache());
    }

    /**
     * Title shown in the screen's title bar.
     */
    @Override
    protected String getTitleText() {
        return "客户分布";
    }

    @Override
    protected boolean isStatusBarTransparent() {
        return false;
    }
}
