/*
 * Shows live arrival data for one bus line and how far the nearest bus is from a target station,
 * refreshing on a timer and on demand. Each query goes through RouteStationInfoAction, which calls
 * back onQuerySuccess or onQueryFaild. onQuerySuccess parses the reply, sets the arrival label,
 * and saves the target, previous and next station names and the line ids. Later refreshes and
 * direction changes reuse those saved fields. A Timer thread posts a message to mHandler every 30
 * seconds, so the repeat request is sent from the main thread.
 */
package com.prinolix.qrcode.hunan_xiangtan.activity.realtimebus;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinolix.qrcode.hunan_xiangtan.R;
import com.prinolix.qrcode.hunan_xiangtan.bigtools.ToastUtils;
import com.prinolix.qrcode.hunan_xiangtan.net.JsonComomUtils;
import com.prinolix.qrcode.hunan_xiangtan.net.action.RouteStationInfoAction;
import com.prinolix.qrcode.hunan_xiangtan.net.getbean.TimeBusLineDetailBean;
import com.prinolix.qrcode.hunan_xiangtan.parent.CustomNormalTitleActivity;
import com.prinolix.qrcode.hunan_xiangtan.view.adapter.StationLineLvAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 显示实时到站
 */
public class ActivityRealTimeBusShowBusInfo extends CustomNormalTitleActivity implements View.OnClickListener, RouteStationInfoAction.Inter_RouteStationInfo {
    private RelativeLayout rl_title;


    private TextView tv_way;
    private RecyclerView horizontalListView;
    private StationLineLvAdapter lineLvAdapter;
    private String lineId;//线路ID
    private String lng;//经度
    private String lat;//纬度
    private String sId;//站点编号
    private String distance;//距离

    private RouteStationInfoAction routeStationInfoAction;

    private TextView tv_station_num;//距离指定站点还有N站
    private FrameLayout frame_changeDirection;//变换方向
    private FrameLayout frame_refresh;//刷新
    private String stationName;//站点名字
    private String lastStationName;//上一站名字
    private String nextStationName;//下一站名字
    private String otherlineId;//返回方向路线
    private boolean isFirst = true;
    /**
     * Filled from each successful reply and handed to the adapter; cleared at the start of every
     * "01" reply.
     */
    private List<TimeBusLineDetailBean.StationsBean> routeStations = new ArrayList<>();
    private List<TimeBusLineDetailBean.BusesBean> busInfo = new ArrayList<>();
    private List<String> arriveInfo = new ArrayList<>();
    /**
     * 1-based position of the target station in the line's station list. It starts from the intent
     * extra and is replaced by the server's value on each reply.
     */
    private int targetOrder;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (routeStationInfoAction != null) {
                    tv_station_num.setText("无车");
                    // Passes an empty target order plus the station names saved from the last
                    // reply, not the order from the intent.
                    routeStationInfoAction.sendAction(lineId, lng, lat, "", stationName, nextStationName);
                }
            }
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void beforeLayout() {
        super.beforeLayout();
        // Requires the launching intent to carry extras; targetOrder falls back to 0 when the key
        // is absent.
        lineId = getIntent().getExtras().getString("lineId");
        lng = getIntent().getExtras().getString("lng");
        lat = getIntent().getExtras().getString("lat");
        targetOrder = getIntent().getExtras().getInt("targetOrder");
        sId = getIntent().getExtras().getString("sId", "");
        distance = getIntent().getExtras().getString("distance");
        // Must exist before onCreateInitView, which sends the first query with it.
        routeStationInfoAction = new RouteStationInfoAction(this, this);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void setActivityLayout() {
        super.setActivityLayout();
        setContentView(R.layout.activity_realtimebusshowbusinfo);
    }

    @Override
    protected void onCreateInitView() {
        super.onCreateInitView();
        setMyTitleColor(R.color.transparency);
        setTitle(getString(R.string.realtimebushome_title));
        showProgress();
        // The first query sends the intent's target order and empty station names.
        routeStationInfoAction.sendAction(lineId, lng, lat, targetOrder + "", "", "");
        timer.schedule(task, 30000, 30000); // 30s后启动任务，每30s执行一次
    }

    @Override
    protected void onCreatebindView() {
        super.onCreatebindView();

        frame_changeDirection = findViewById(R.id.frame_changeDirection);
        frame_refresh = findViewById(R.id.frame_refresh);
        frame_changeDirection.setOnClickListener(this);
        frame_refresh.setOnClickListener(this);
        tv_station_num = findViewById(R.id.tv_station_num);
        tv_way = findViewById(R.id.tv_way);
        horizontalListView = findViewById(R.id.horizontal_list);
        LinearLayoutManager manager = new LinearLayoutManager(ActivityRealTimeBusShowBusInfo.this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        horizontalListView.setLayoutManager(manager);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.frame_refresh://刷新
                tv_station_num.setText("无车");
                showProgress();
                // Sends the same request as the timer tick, plus the progress indicator.
                routeStationInfoAction.sendAction(lineId, lng, lat, "", stationName, nextStationName);
                break;
            case R.id.frame_changeDirection://切换方向
                // otherlineId is empty when the last reply listed no other lines, or before any
                // reply has arrived.
                if (TextUtils.isEmpty(otherlineId)) {
                    ToastUtils.showToast(this, "不支持换向");
                    return;
                }
                if (isFirst) {
                    isFirst = false;
                } else {
                    isFirst = true;
                }
                tv_station_num.setText("无车");
                showProgress();
                // Queries the other line, putting lastStationName where refresh puts
                // nextStationName. onQuerySuccess then replaces lineId with the returned line, so
                // later refreshes follow the new direction.
                routeStationInfoAction.sendAction(otherlineId, lng, lat, "", stationName, lastStationName);
                break;
        }
    }

    Timer timer = new Timer();
    /**
     * Runs on the Timer's own thread, so it only posts a message instead of updating views.
     */
    TimerTask task = new TimerTask() {
        public void run() {
            Message message = new Message();
            message.what = 1;
            mHandler.sendMessage(message);
        }
    };

    @Override
    protected void onDestroy() {
        if (timer != null) {
            // Stops future ticks; the null check keeps a second onDestroy call from failing.
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onQuerySuccess(ArrayList<String> respondInfo) {
        dissmissProgress();
        try {
            // Index 0 holds the response code and index 2 holds the JSON body.
            String respondCode = respondInfo.get(0);
            if (respondCode.equals("01")) {
                routeStations.clear();
                busInfo.clear();
                TimeBusLineDetailBean lineDetailBean = new TimeBusLineDetailBean();
                lineDetailBean = (TimeBusLineDetailBean) JsonComomUtils.parseAllInfo(respondInfo.get(2), lineDetailBean);
                if (lineDetailBean.getStations() == null) {
                    System.out.println("--------------->查询线路实际信息为空");
                    // This return and the one for state -5 leave the method before the adapter is
                    // rebuilt at the end.
                    return;
                }
                if (lineDetailBean.getState() == -5) {//表示线路未开通
                    showTitleAlertDialog("温馨提示", "该线路暂未开通", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
                    return;
                }
                targetOrder = lineDetailBean.getTargetOrder();//获取目标站点
                tv_way.setText(lineDetailBean.getLine().getStartSn() + "-" + lineDetailBean.getLine().getEndSn());
                // Checks buses in list order and stops at the first one whose order is past the
                // target, so the label comes from the last bus before it. Example: target 6, bus
                // orders 2, 4, 7 gives "还有4站", then "还有2站", then a break. A bus at the target with
                // state 1 shows "已到站" and stops the loop.
                if (lineDetailBean.getBuses() != null && lineDetailBean.getBuses().size() != 0) {
                    for (int i = 0; i < lineDetailBean.getBuses().size(); i++) {
                        TimeBusLineDetailBean.BusesBean stationsBean = lineDetailBean.getBuses().get(i);
                        int diff = targetOrder - stationsBean.getOrder();
                        if (diff < 0) {
                            break;
                        }
                        if (diff == 0) {
                            if (stationsBean.getState() == 1) {
                                tv_station_num.setText("已到站");
                                break;
                            }
                            tv_station_num.setText("即将到站");
                        } else {
                            tv_station_num.setText("还有" + diff + "站");
                        }
                    }
                } else {
                    tv_station_num.setText("无车");
                }
                // Station order is 1-based and the list is 0-based. Example: targetOrder 3 gives
                // index 2 for the target, index 1 for the previous station and index 3 for the
                // next.
                stationName = lineDetailBean.getStations().get(targetOrder - 1).getSn();
                // "-1" marks that there is no previous station (first stop) or, below, no next
                // station (last stop).
                if (targetOrder == 1) {
                    lastStationName = "-1";
                } else {
                    lastStationName = lineDetailBean.getStations().get(targetOrder - 2).getSn();
                }
                if (targetOrder == lineDetailBean.getStations().size()) {
                    nextStationName = "-1";
                } else {
                    nextStationName = lineDetailBean.getStations().get(targetOrder).getSn();
                }
                lineId = lineDetailBean.getLine().getLineId();
                if (lineDetailBean.getOtherlines() == null || lineDetailBean.getOtherlines().size() == 0) {
                    otherlineId = "";
                } else {
                    // Only the first entry of the other lines is used for direction changes.
                    otherlineId = lineDetailBean.getOtherlines().get(0).getLineId();
                }
                routeStations.addAll(lineDetailBean.getStations());
                if (lineDetailBean.getBuses() != null) {
                    busInfo.addAll(lineDetailBean.getBuses());
                }
            } else {
                checkAllUpadate(respondCode, respondInfo);
            }
        } catch (Exception e) {
            showExceptionAlertDialog();
        }
        // A new adapter is built after every reply that is not returned early, including non-"01"
        // codes.
        lineLvAdapter = new StationLineLvAdapter(this, targetOrder, routeStations, busInfo, mHandler);
        lineLvAdapter.setTargetOrder(targetOrder);
        horizontalListView.setAdapter(lineLvAdapter);
        // Example: targetOrder 5 gives (5-1)*2-4 = 4.
        horizontalListView.scrollToPosition((targetOrder-1) * 2 - 4);

    }

    @Override
    public void onQueryFaild(String respondCode) {
        // On failure the lists, labels and saved names keep their previous values.
        dissmissProgress();
        ToastUtils.showToast(this, respondCode);
    }
}
