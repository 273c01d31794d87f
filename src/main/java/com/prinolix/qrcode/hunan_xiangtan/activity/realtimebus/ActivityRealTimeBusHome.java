/*
 * Shows bus stations near the user as an expandable list, with each station's lines as its
 * children. Permissions and the GPS switch are checked before layout, and onStart registers
 * mListener with the application's LocationService, starting it only when permission is already
 * held. Each usable fix sends a NearbyStatInfoAction, whose onQuerySuccess refills parentList.
 * Tapping a group sends a QueryByStationIDAction, and onQueryByStationIDSuccess stores that
 * station's lines in childMap and expands the group. Tapping a child opens
 * ActivityRealTimeBusShowBusInfo, and the last fix is kept in static fields shared by every
 * instance.
 */
package com.prinolix.qrcode.hunan_xiangtan.activity.realtimebus;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.blankj.ALog;
import com.prinolix.qrcode.hunan_xiangtan.GYDZApplication;
import com.prinolix.qrcode.hunan_xiangtan.R;
import com.prinolix.qrcode.hunan_xiangtan.bigtools.BDLocation.LocationService;
import com.prinolix.qrcode.hunan_xiangtan.bigtools.ToastUtils;
import com.prinolix.qrcode.hunan_xiangtan.net.JsonComomUtils;
import com.prinolix.qrcode.hunan_xiangtan.net.action.NearbyStatInfoAction;
import com.prinolix.qrcode.hunan_xiangtan.net.action.QueryByStationIDAction;
import com.prinolix.qrcode.hunan_xiangtan.net.getbean.TimeBusLineBean;
import com.prinolix.qrcode.hunan_xiangtan.net.getbean.TimeBusStationBean;
import com.prinolix.qrcode.hunan_xiangtan.parent.CustomNormalTitleActivity;
import com.prinolix.qrcode.hunan_xiangtan.view.adapter.MyExtandableListViewAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityRealTimeBusHome extends CustomNormalTitleActivity implements View.OnClickListener, NearbyStatInfoAction.Inter_NearbyStatInfo, QueryByStationIDAction.Inter_QueryByStationID {
    private Button btn_tosearch;
    private ExpandableListView expand_list;
    private TextView tv_refresh;

    private LocationService locationService;
    public static String TAG = "LocationUtil";
    private NearbyStatInfoAction nearbyStatInfoAction;
    private QueryByStationIDAction queryByStationIDAction;

    private MyExtandableListViewAdapter myAdapter;
    /**
     * These fallback coordinates are sent only after the user confirms the location-failure
     * dialog, and they are never copied into sucLongitude/sucLatitude, so refresh still finds
     * zeros afterwards.
     */
    private static double longitude =112.978510;
    private static double latitude = 27.862467;
    private Activity activity;

    /**
     * These hold the last usable fix; 0.0 in either one means no fix yet, which is how refresh and
     * the listener's second branch decide whether stored coordinates exist.
     */
    private static double sucLongitude,sucLatitude;

    private final int SDK_PERMISSION_REQUEST = 127;
    private final int GPS_REQUEST_CODE = 100;
    private String nearSta ;
    /**
     * onStart starts location only when this is true; otherwise the start is left to
     * onRequestPermissionsResult or openGPSSettings.
     */
    private boolean hasLocatePermission;
    //存放组
    private List<TimeBusStationBean.NearLinesBean> parentList = new ArrayList<>();
    /**
     * Lines are keyed by group position, not station id; an entry is written only when its group
     * is opened and is never removed, only replaced by the next fetch for that position.
     */
    private Map<Integer, List<TimeBusLineBean.LinesBean>> childMap = new HashMap<>();
    /**
     * The station-query callback carries no position, so this records which group the pending
     * reply belongs to.
     */
    private int parentPos;
    /**
     * This is set only in the dialog's confirm handler; after that, a failed fix with no stored
     * coordinates shows nothing.
     */
    private boolean showLocationFailDialog = false;
    private boolean showNoDataDialog = false;
    /**
     * getPersimmions fills this with the missing location permissions, and openGPSSettings reuses
     * it after the settings screen returns.
     */
    private ArrayList<String> permissions = new ArrayList<>();
    private TimeBusStationBean timeBusStationBean=new TimeBusStationBean();

    @Override
    protected void beforeLayout() {
        super.beforeLayout();
        getPersimmions();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The listener and the service are started here and undone in onStop, so location updates
        // run only while the screen is visible.
        locationService = ((GYDZApplication) getApplication()).locationService;
        //注册监听
        locationService.registerListener(mListener);
        // The "from" extra picks the option: 0 or a missing extra uses the default client option,
        // 1 uses getOption, and any other value leaves the current option in place.
        int type = getIntent().getIntExtra("from", 0);
        if (type == 0) {
            locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        } else if (type == 1) {
            locationService.setLocationOption(locationService.getOption());
        }
        if(hasLocatePermission){
            locationService.start();
        }
    }

    @Override
    protected void setActivityLayout() {
        super.setActivityLayout();
        setContentView(R.layout.activity_realtimebushome);
    }

    @Override
    protected void onCreateInitView() {
        super.onCreateInitView();
        setMyTitleColor(R.color.transparency);
        setTitle(getString(R.string.realtimebushome_title));
        // These views are found in onCreatebindView, which must therefore run before this method.
        btn_tosearch.setOnClickListener(this);
        tv_refresh.setOnClickListener(this);
    }

    @Override
    protected void onCreatebindView() {
        super.onCreatebindView();
        activity = this;
        btn_tosearch = (Button) findViewById(R.id.btn_tosearch);
        expand_list = (ExpandableListView) findViewById(R.id.expand_list);
        tv_refresh = findViewById(R.id.tv_refresh);
        myAdapter = new MyExtandableListViewAdapter(this, parentList, childMap);
        expand_list.setAdapter(myAdapter);
        expand_list.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long id) {
                // Every group is checked: any expanded group collapses, the tapped one included,
                // so tapping an open group closes it. A closed tapped group is not opened here but
                // queried, and it expands only in the success callback. For example, with group 0
                // open, tapping 2 collapses 0 and queries 2; returning true stops the list from
                // toggling the group itself.
                for (int i = 0; i < parentList.size(); i++) {
                    //如果组是展开状态，将其闭合
                    if (expand_list.isGroupExpanded(i)) {
                        expand_list.collapseGroup(i);
                    } else {//判断组是否展开，点击的组未展开，则展开它
                        if (i == groupPosition) {
                            showProgress();
                            parentPos = groupPosition;
                            queryByStationIDAction = new QueryByStationIDAction(activity,ActivityRealTimeBusHome.this);
                            queryByStationIDAction.sendAction(parentList.get(groupPosition).getSId());
                        }
                    }
                }
                return true;
            }
        });

        expand_list.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long l) {
                Bundle bundle = new Bundle();
                // This list reads each line's single stnState: null keeps "无车", 0, -1 and -2 map
                // to fixed labels, and any other value becomes a stop count, so 5 gives "5站".
                TimeBusLineBean.LinesBean.StnStateBean stnState = childMap.get(groupPosition).get(childPosition).getStnState();
                String distance = "无车";
                if(stnState!=null) {
                    int value = stnState.getValue();
                    switch (value){
                        case 0:
                            distance = "即将到站";
                            break;
                        case -1:
                            distance = "已到站";

                            break;
                        case -2:
                            distance = "无车";
                            break;
                        default:
                            distance =  value + "站";
                            break;
                    }
                }
                bundle.putString("lineId", childMap.get(groupPosition).get(childPosition).getLine().getLineId());
                // The coordinates are sent as strings, the same form
                // ActivityRealTimeBusChildSearch forwards under these keys; before any fix they
                // read "0.0".
                bundle.putString("lng",""+sucLongitude);
                bundle.putString("lat",""+ sucLatitude);
                bundle.putString("sId",parentList.get(groupPosition).getSId());
                bundle.putInt("targetOrder",childMap.get(groupPosition).get(childPosition).getTargetStation().getOrder());
                bundle.putString("distance",distance);
                transAty(ActivityRealTimeBusShowBusInfo.class,bundle);
                return false;
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_tosearch:
                Bundle bundle = new Bundle();
                // nearSta stays null until a nearby query succeeds, and the coordinates go as
                // doubles here, unlike the string form sent to the bus info screen.
                bundle.putString("nearSta", nearSta);
                bundle.putDouble("longitude",sucLongitude);
                bundle.putDouble("latitude",sucLatitude);
                transAty(ActivityRealTimeBusStationSearch.class,bundle);
                break;
            case R.id.tv_refresh:
                // A zero in either coordinate means no fix yet, so the press is ignored, and the
                // fallback position is never used here.
                if(sucLatitude!=0.0&&sucLongitude!=0.0) {
                    showProgress();
                    // The coordinates are static and may come from an earlier instance, before this one made an action.
                    nearbyStatInfoAction = new NearbyStatInfoAction(this, this);
                    nearbyStatInfoAction.sendAction(sucLongitude, sucLatitude);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onStop() {
        locationService.unregisterListener(mListener); //注销掉监听
        locationService.stop(); //停止定位服务
        super.onStop();
    }
    private BDAbstractLocationListener mListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // There are three cases. A usable fix (non-null and not a server-error type) replaces
            // the stored coordinates and queries with progress shown. A failed fix reuses earlier
            // coordinates if there are any, without a progress indicator. Failing both, a dialog
            // offers the fallback position.
            if (null != location && location.getLocType() != BDLocation.TypeServerError) {
                sucLongitude = location.getLongitude();
                sucLatitude = location.getLatitude();
                ALog.e(TAG, "经度：" + sucLongitude + ",纬度：" + sucLatitude);
                showProgress();
                nearbyStatInfoAction = new NearbyStatInfoAction(ActivityRealTimeBusHome.this, ActivityRealTimeBusHome.this);
                nearbyStatInfoAction.sendAction(sucLongitude, sucLatitude);
            } else if(sucLatitude!=0.0&&sucLongitude!=0.0){
                nearbyStatInfoAction = new NearbyStatInfoAction(ActivityRealTimeBusHome.this, ActivityRealTimeBusHome.this);
                nearbyStatInfoAction.sendAction(sucLongitude, sucLatitude);
            } else {
                // Until the first confirmation sets the flag, each failed fix can open another
                // dialog.
                if (!showLocationFailDialog) {
                    showAlertDialog("定位失败,切换到默认位置",new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showLocationFailDialog = true;
                            showProgress();
                            nearbyStatInfoAction = new NearbyStatInfoAction(ActivityRealTimeBusHome.this, ActivityRealTimeBusHome.this);
                            nearbyStatInfoAction.sendAction(longitude, latitude);
                        }
                    });
                }
            }
        }

    };

    private void getPersimmions() {
        // Below API 23 location is treated as allowed. From API 28 the GPS provider is checked
        // first, and while it is off only the settings dialog appears; the permission request then
        // waits until onActivityResult calls openGPSSettings.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(android.Manifest.permission.ACCESS_FINE_LOCATION);
            }
            if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }
            if (android.os.Build.VERSION.SDK_INT >= 28) {
                if (!checkGPSIsOpen()) {
                    showAlertDialog("请打开位置信息", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivityForResult(intent, GPS_REQUEST_CODE);
                        }
                    });
                }else if (permissions.size() > 0) {
                    hasLocatePermission = false;
                    requestPermissions(permissions.toArray(new String[permissions.size()]), SDK_PERMISSION_REQUEST);
                }else {
                    hasLocatePermission = true;
                }
            }else{
                if (permissions.size() > 0) {
                    hasLocatePermission = false;
                    requestPermissions(permissions.toArray(new String[permissions.size()]), SDK_PERMISSION_REQUEST);
                }else {
                    hasLocatePermission = true;
                }
            }

        }else {
            hasLocatePermission = true;

        }
    }



    @Override

    public void onRequestPermissionsResult(int requestCode,   @NonNull String[] permissions, @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == SDK_PERMISSION_REQUEST) {

            boolean granted = false;
            // Any one grant counts, so allowing only coarse location while refusing fine still
            // starts the service.
            for (int result : grantResults) {
                if (result == PackageManager.PERMISSION_GRANTED) {
                    granted = true;
                }
            }
            if (granted){
                hasLocatePermission = true;
                locationService.start();
            }
            else{

                ToastUtils.showToast(this,"请开启wifi和GPS定位权限");

            }

        }

    }



    private boolean checkGPSIsOpen() {

        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        // Only the GPS provider counts; network location being on does not.
        boolean isOpen = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        return isOpen;

    }

    /**
     * This repeats the GPS check after the settings screen returns, showing the dialog again while
     * GPS stays off; once it is on, the method either requests the missing permissions or starts
     * location at once.
     */
    private void openGPSSettings() {
        if ( checkGPSIsOpen()) {
            if (permissions.size() > 0) {
                hasLocatePermission = false;
                requestPermissions(permissions.toArray(new String[permissions.size()]), SDK_PERMISSION_REQUEST);
            } else {
                hasLocatePermission = true;
                locationService.start();
            }
        }else{
            showAlertDialog("请打开位置信息", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivityForResult(intent, GPS_REQUEST_CODE);
                }
            });

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == GPS_REQUEST_CODE){
            openGPSSettings();
        }
    }
    @Override
    public void onQuerySuccess(ArrayList<String> angelList) {
        dissmissProgress();
        try {
            String rspCode = angelList.get(0);
            if (rspCode.equals("01")) {
                // Only code "01" is parsed, other codes go to checkAllUpadate, and an exception
                // shows the exception dialog. An empty station list returns before nearSta or the
                // groups change, keeping the previous stations.
                timeBusStationBean = (TimeBusStationBean) JsonComomUtils.parseAllInfo(angelList.get(2), timeBusStationBean);
                if (timeBusStationBean.getNearLines() == null || timeBusStationBean.getNearLines().size()<= 0) {
                    return;
                }
                // nearSta takes the name of the first station in the reply.
                nearSta = timeBusStationBean.getNearLines().get(0).getSn();
                // A group whose place now holds another station closes, since its lines are
                // kept by place.
                List<TimeBusStationBean.NearLinesBean> nearLines = timeBusStationBean.getNearLines();
                for (int i = 0; i < parentList.size(); i++) {
                    if (expand_list.isGroupExpanded(i) && (i >= nearLines.size()
                            || !TextUtils.equals(parentList.get(i).getSId(), nearLines.get(i).getSId()))) {
                        expand_list.collapseGroup(i);
                    }
                }
                // parentList is refilled in place, so the object passed to the adapter's
                // constructor is kept, and then the adapter is notified.
                parentList.clear();
                parentList.addAll(timeBusStationBean.getNearLines());
                myAdapter.notifyDataSetChanged();
            } else {
                checkAllUpadate(rspCode, angelList);
            }
        } catch (Exception e) {
            showExceptionAlertDialog();
        }

    }

    @Override
    public void onQueryFaild(String rspCode) {
        dissmissProgress();
        ToastUtils.showToast(this,rspCode);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onQueryByStationIDSuccess(ArrayList<String> angelList) {
        dissmissProgress();
        try {
            String rspCode = angelList.get(0);
            if (rspCode.equals("01")) {
                TimeBusLineBean bean = new TimeBusLineBean();
                bean = (TimeBusLineBean) JsonComomUtils.parseAllInfo(angelList.get(2), bean);
                if(bean.getLines()==null||bean.getLines().size()==0){
                    System.out.println("--------------->查询线路实际信息为空");
                    return;
                }
                childMap.put(parentPos,bean.getLines());
                myAdapter.notifyDataSetChanged();
            } else {
                checkAllUpadate(rspCode, angelList);
            }
        } catch (Exception e) {
            showExceptionAlertDialog();
        }
        // This expand sits after the try block, so it also runs on a non-"01" code or after an
        // exception. An empty line list returns early and leaves the group closed.
        expand_list.expandGroup(parentPos,true);
    }

    @Override
    public void onQueryByStationIDFaild(String msg) {
        dissmissProgress();
        ToastUtils.showToast(this,msg);
    }
}
