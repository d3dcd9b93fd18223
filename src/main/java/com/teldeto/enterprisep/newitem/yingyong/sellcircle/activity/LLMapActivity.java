/*
 * Shows a customer's position on a Baidu map above a list of places where the user stayed. The
 * intent supplies the first point, its address and optional start and end times. A GET request
 * then fetches the user's location records, and setSortData folds each record lying within 500 m
 * of a kept record into it. loadMyData queues the kept stops, and geoCodeNext and getAddreeName
 * name them one at a time on the single GeoCoder, appending rows to mapList for the adapter.
 * Tapping a row selects that place and moves the one map marker there.
 */
package com.teldeto.enterprisep.newitem.yingyong.sellcircle.activity;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.utils.DistanceUtil;
import com.teldeto.R;
import com.teldeto.enterprisep.common.utils.DateUtils;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.widget.TitleBarListener;
import com.teldeto.enterprisep.common.widget.TitleBarUI;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.bean.LLMapListModel;
import com.teldeto.enterprisep.model.bean.LLMapModel;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarActivity;
import com.teldeto.enterprisep.newitem.yingyong.sellcircle.adapter.LLMapAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class LLMapActivity extends BaseImmerBarActivity {

    private MapView mMapView ;
    private TitleBarUI titleBarUI;
    private RecyclerView rv_sell_list;
    LLMapAdapter llMapAdapter;
    GeoCoder mCoder;
    /**
     * Kept stops still waiting for reverse geocoding, taken from the front by geoCodeNext.
     */
    private final List<LLMapListModel.LLMapData> mPendingList = new ArrayList<>();
    /**
     * Set once the one-time zoom in setMapMark has run.
     */
    private boolean mZoomed = false;
    /**
     * Rows handed to the adapter: index 0 is the intent's point, and geocoded stops are appended
     * after it in queue order.
     */
    private final List<LLMapModel> mapList = new ArrayList<>();
    private final List<LatLng> postionList = new ArrayList<>();
    private final List<LLMapListModel.LLMapData> mDataList = new ArrayList<>();
    private  BaiduMap mBaiduMap;
    private String mLatitude;
    private String mLongitude;
    private String mLocation;
    private String mEndTime;
    private String mAddress;
    private String mTime;
    private String mStartTime;
    /**
     * Zero means the start or end extra was empty, so no stay time is worked out from the extras.
     */
    private long lStartTime = 0, lEndTime= 0;

    @Override
    protected int setContentView() {
        return R.layout.activity_llmap;
    }

    @Override
    protected void initView() {
        super.initView();
        mMapView = (MapView) findViewById(R.id.mapView);
        titleBarUI = (TitleBarUI)findViewById(R.id.titleBarUI);
        rv_sell_list = (RecyclerView)findViewById(R.id.rv_sell_list);
    }

    @Override
    protected void initData() {
        titleBarUI.setZhongjianText("客户定位");
        titleBarUI.setLeftImageResources(R.mipmap.sell_back);
        mLatitude  = getIntent().getStringExtra("latitude");
        mLongitude  = getIntent().getStringExtra("longitude");
        mLocation  = getIntent().getStringExtra("location");
        mAddress  = getIntent().getStringExtra("address");
        mTime  = getIntent().getStringExtra("time");
        mStartTime  = getIntent().getStringExtra("starttime");
        mEndTime  = getIntent().getStringExtra("endtime");
        LLMapModel mode = new LLMapModel();
        if(!TextUtils.isEmpty(mEndTime))
        {
            lEndTime = DateUtils.StringTOLong(mEndTime);
        }

        if(!TextUtils.isEmpty(mStartTime))
        {
            lStartTime = DateUtils.StringTOLong(mStartTime);
        }

        mode.setLat(mLatitude);
        mode.setLng(mLongitude);
        mode.setSelected(true);
        mode.setLocation(mLocation);

        if(null == mAddress || mAddress.length() == 0)
        {
            mAddress = "暂无地址名称";
        }
        mode.setTitle(mAddress);
        // The stay is shown only when both times are set and end is later; for example, times 95
        // minutes apart give mill 95 and the text 停留1小时35分钟.
        if(lStartTime != 0 && lEndTime != 0 && lEndTime - lStartTime > 0)
        {
            long mill = Math.abs((lEndTime - lStartTime) / 1000/ 60);
            mTime = getWaitTime((int) mill);
            mode.setTime(mTime);
        }else{
            mode.setTime("");
        }


        mapList.add(mode);

        mCoder = GeoCoder.newInstance();
        // Both coordinate extras must parse as numbers, or parseDouble throws here before the map
        // is set up.
        double latitude = Double.parseDouble(mLatitude);
        double longitude = Double.parseDouble(mLongitude);

        LatLng center = new LatLng(latitude, longitude);
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        mMapView.showScaleControl(false);

        mMapView.showZoomControls(false);
        BaiduMapOptions bo =  new BaiduMapOptions();
        bo.overlookingGesturesEnabled(false);
        bo.rotateGesturesEnabled(false);
        mBaiduMap.getUiSettings().setOverlookingGesturesEnabled(false);
        mBaiduMap.getUiSettings().setRotateGesturesEnabled(false);
        // Places the single marker on the intent's point and runs the one-time zoom.
        setMapMark(latitude, longitude);
        rv_sell_list.setLayoutManager(new LinearLayoutManager(this));
        rv_sell_list.setHasFixedSize(true);
        llMapAdapter = new LLMapAdapter(this);
        rv_sell_list.setAdapter(llMapAdapter);

        // The intent's point is listed at once, before the location request answers.
        llMapAdapter.setMapModel(mapList);
        loadLocationData();

    }

    private void loadLocationData() {
        final Map<String, String> params = new HashMap<>();
        // Records are requested for the user id passed in the map_userid extra.
        params.put("userId", getIntent().getStringExtra("map_userid"));

        IRequest.get(this, "/salesaction/action/record/location/detail", params).execute1(new RequestListener() {
            @Override
            public void onSuccess(String response) {
                LLMapListModel llMapListModel = GsonUtils.object(response, LLMapListModel.class);
                // No answer or fewer than two records leaves the list with only the intent's point.
                if(llMapListModel != null && llMapListModel.getData() != null && llMapListModel.getData().size() >= 2)
                {
                    List<LLMapListModel.LLMapData> datalist = llMapListModel.getData();
                    // Records are merged before queueing, so each kept stop carries its stay in
                    // minutes.
                    List<LLMapListModel.LLMapData> sortDataList = setSortData(datalist);
                    loadMyData(sortDataList);
                }else{
                    llMapAdapter.setMapModel(mapList);
                }
            }

            @Override
            public void onError(String error) {
                // On failure the list keeps only the intent's point.
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
            }
        });

    }

    /**
     * A record whose sTime is 0 had no nearby follow-up and is skipped. The first record's stay is
     * written onto the intent's point rather than becoming a new row, and each later record with a
     * stay is queued for naming.
     */
    private void loadMyData(List<LLMapListModel.LLMapData> datalist)
    {
        System.out.print(datalist);
        for (int i=0;i<datalist.size();i++)
        {
            LLMapListModel.LLMapData mapData = datalist.get(i);
            if(mapData.getsTime() != 0)
            {
                if(i == 0)
                {
                    mapList.get(0).setTime(getWaitTime(mapData.getsTime()));
                }else{
                    mPendingList.add(mapData);
                }

            }

        }
        // Starts the chain; every geocode callback calls geoCodeNext again until the queue is
        // empty.
        geoCodeNext();
        // Geocoding is asynchronous, one record at a time, so this refresh shows only what is
        // already in mapList. The callback for the last record refreshes again.
        llMapAdapter.setMapModel(mapList);
    }

    /**
     * Looks up POIs within 500 m of the record; if any come back, fills map from the first POI's
     * name and address plus the record's coordinates and stay text, then appends it. The listener
     * is replaced on every call, and only one request is open at a time because the next one is
     * started from inside the previous callback.
     */
    private void getAddreeName(final LLMapModel map, final LLMapListModel.LLMapData mapData, final boolean isLast)
    {
        mCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                    // A failed lookup drops this record but still refreshes on the last one and
                    // moves on, so one failure does not end the chain.
                    if(isLast)
                    {
                        llMapAdapter.setMapModel(mapList);
                    }
                    geoCodeNext();
                    return;
                }
                // 反地理编码：经纬度->地址信息
                String strInfo = result.getAddress();
                String strAdCode = result.getCityCode();
                List<PoiInfo> list = result.getPoiList();
                System.out.print(list);
                if(null != list && list.size() > 0)
                {
                    PoiInfo poiInfo = list.get(0);
                    String showInfo = getWaitTime(mapData.getsTime());
                    map.setTime(showInfo);
                    map.setSelected(false);
                    map.setLat(mapData.getLatitude());
                    map.setLng(mapData.getLongitude());
                    map.setTitle(poiInfo.name);
                    map.setLocation(poiInfo.address);
                    mapList.add(map);
                }
                // isLast was fixed when the record left the queue, so the list refreshes when the
                // final lookup answers, whether or not it added a row.
                if(isLast)
                {
                    llMapAdapter.setMapModel(mapList);
                }
                geoCodeNext();
            }
        });
        //反Geo搜索
        mCoder.reverseGeoCode(new ReverseGeoCodeOption()
                .location(new LatLng(Double.parseDouble(mapData.getLatitude()),  Double.parseDouble(mapData.getLongitude())))
                .radius(500));
    }

    /**
     * isLast is true when the record taken was the only one left; an empty queue ends the chain.
     */
    private void geoCodeNext()
    {
        if(!mPendingList.isEmpty())
        {
            getAddreeName(new LLMapModel(), mPendingList.remove(0), mPendingList.isEmpty());
        }
    }

    /**
     * Walks the records in order, keeping an anchor (the last kept record) and measuring each
     * record's distance to the anchor, not to the record before it. A record under 500 m away is
     * removed and the anchor's sTime is set to the minutes between their times. A farther record
     * becomes the new anchor with sTime 0. Example: A at 10:00, B 100 m away at 10:20, C 80 m from
     * A at 10:45, D 2 km away: B and C are removed, A ends with 45, D stays with 0. The given list
     * is changed in place and returned.
     */
    private List<LLMapListModel.LLMapData> setSortData(List<LLMapListModel.LLMapData> mDataList)
    {
        Iterator<LLMapListModel.LLMapData>  mIerator = mDataList.iterator();
        LLMapListModel.LLMapData mOldLLMapData = null;
        while (mIerator.hasNext())
        {
            final LLMapListModel.LLMapData mLLMapData  = mIerator.next();
            if(mOldLLMapData != null)
            {
                LatLng pStart = new LatLng(Double.parseDouble(mOldLLMapData.getLatitude()),
                        Double.parseDouble(mOldLLMapData.getLongitude()));
                LatLng pEnd = new LatLng(Double.parseDouble(mLLMapData.getLatitude()),
                        Double.parseDouble(mLLMapData.getLongitude()));

                double distance = DistanceUtil.getDistance(pStart, pEnd);
                if(distance < 500){
                    // Each nearby record overwrites the anchor's stay, so the anchor ends with the
                    // gap to the last record merged into it.
                    int mTime = getCompareTime( DateUtils.StringTOLong(mOldLLMapData.getTime()),DateUtils.StringTOLong(mLLMapData.getTime()));
                    mOldLLMapData.setsTime(mTime);
                    mIerator.remove();
                }else{
                    mLLMapData.setsTime(0);
                    mOldLLMapData = mLLMapData;
                }
            }else{
                mOldLLMapData = mLLMapData;
            }
        }
        return mDataList;
    }



    /**
     * Under 60 minutes gives 停留N分钟; longer stays split into hours and remaining minutes, so 135
     * gives 停留2小时15分钟.
     */
    private  String getWaitTime(int mill)
    {
        String waitTime = "";
        if(mill < 60)
        {
            waitTime =  "停留"+mill +"分钟";
        }else{

            waitTime =  "停留"+(long) (mill / 60) + "小时" + ( mill % 60 )+ "分钟";
        }
        return waitTime;
    }

    /**
     * 两个毫秒时间戳之间相差的分钟数
     *
     * @param mTime1 毫秒
     * @param mTime2 毫秒
     * @return 分钟
     */
    private  int getCompareTime(long mTime1, long mTime2)
    {
        // Integer division drops partial minutes, so 119999 ms apart gives 1; abs makes the
        // argument order irrelevant.
        long  mill = Math.abs((mTime1 - mTime2) / 1000/ 60);
        return (int) mill;
    }


    @Override
    protected void setListener() {
        titleBarUI.setListener(new TitleBarListener() {
            @Override
            public void zuobian() {
                LLMapActivity.this.finish();
            }

            @Override
            public void zhongjian() {

            }

            @Override
            public void youbian() {

            }
        });

        llMapAdapter.setListener(new LLMapAdapter.RecycleViewItemClicker() {
            @Override
            public void onItemClickWith(Object object) {
                // Rows are matched by title, so every row sharing the tapped title is selected and
                // moves the marker, and the last match decides where it ends up.
                LLMapModel mode = (LLMapModel)object;
                for(LLMapModel map : mapList)
                {
                    if(map.getTitle().equals(mode.getTitle()))
                    {
                        map.setSelected(true);
                        setMapMark(Double.parseDouble(map.getLat()), Double.parseDouble(map.getLng()));
                    }else{
                        map.setSelected(false);
                    }
                }
                // Re-sends the list so the adapter redraws the changed selection.
                llMapAdapter.setMapModel(mapList);
            }
        });
    }

    private void setMapMark(double latitude,double longitude)
    {
        // Clearing every overlay first leaves exactly one marker on the map.
        mBaiduMap.clear();
        // add marker overlay
        final LatLng ll = new LatLng(latitude, longitude);

        List<OverlayOptions> options = new ArrayList<OverlayOptions>();
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.ic_location);
        OverlayOptions option = new MarkerOptions().position(ll).icon(bitmap);
        mBaiduMap.addOverlay(option);
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(ll));
        // zoomBy is relative to the current zoom, so it is applied only on the first call.
        if(!mZoomed)
        {
            mZoomed = true;
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.zoomBy(4));
        }
    }

    @Override
    protected void onDestroy() {
        // Emptying the queue leaves any later geoCodeNext call with nothing to start.
        mPendingList.clear();
        if(mCoder != null)
        {
            mCoder.destroy();
        }
        super.onDestroy();
    }



}
