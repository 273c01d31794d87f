/*
 * Shows the lines serving one station. The station id, name and coordinates come in through the
 * launching intent's extras, and each onStart sends a QueryByStationIDAction for that id. Its
 * success callback parses the reply into a TimeBusLineBean and hands the lines to a new
 * StationSearchChildAdapter. A tapped row comes back through OnSearchClick, which opens
 * ActivityRealTimeBusShowBusInfo with the line, the station, the coordinates and a distance label.
 */
package com.prinolix.qrcode.hunan_xiangtan.activity.realtimebus;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinolix.qrcode.hunan_xiangtan.R;
import com.prinolix.qrcode.hunan_xiangtan.net.JsonComomUtils;
import com.prinolix.qrcode.hunan_xiangtan.net.action.QueryByStationIDAction;
import com.prinolix.qrcode.hunan_xiangtan.net.getbean.TimeBusLineBean;
import com.prinolix.qrcode.hunan_xiangtan.parent.CustomNormalTitleActivity;
import com.prinolix.qrcode.hunan_xiangtan.view.adapter.StationSearchChildAdapter;

import java.util.ArrayList;
import java.util.List;

public class ActivityRealTimeBusChildSearch extends CustomNormalTitleActivity implements StationSearchChildAdapter.Inter_Child, QueryByStationIDAction.Inter_QueryByStationID {

    private RelativeLayout rl_title;
    private TextView tv_station,tv_recentDistance,tv_refresh;
    private RecyclerView rv_search_child;
    private QueryByStationIDAction queryByStationIDAction;

    private String curStationNo,curStationName,sucLongitude,sucLatitude;

    private StationSearchChildAdapter childAdapter;

    @Override
    protected void afterLayout() {
        super.afterLayout();
    }

    @Override
    protected void beforeLayout() {
        super.beforeLayout();
        // The extras must be present, since getExtras returns null without them and the next line
        // would throw; lng and lat stay strings because they are only forwarded in OnSearchClick.
        Bundle bundle = getIntent().getExtras();
        curStationNo = bundle.getString("sId");
        curStationName = bundle.getString("sn");
        sucLongitude = bundle.getString("lng");
        sucLatitude = bundle.getString("lat");
    }

    @Override
    protected void setActivityLayout() {
        super.setActivityLayout();
        setContentView(R.layout.activity_realtimebuschildsearch);
    }

    @Override
    protected void onCreateInitView() {
        super.onCreateInitView();
        setMyTitleColor(R.color.transparency);
        setTitle("站点信息");

        // tv_refresh is assigned in onCreatebindView, so that step must already have run; the null
        // check makes refresh do nothing until onStart has created the first action, and each
        // press then builds a fresh one.
        tv_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(queryByStationIDAction!=null){
                    showProgress();
                    queryByStationIDAction = new QueryByStationIDAction(ActivityRealTimeBusChildSearch.this,ActivityRealTimeBusChildSearch.this);
                    queryByStationIDAction.sendAction(curStationNo);
                }
            }
        });
    }

    @Override
    protected void onCreatebindView() {
        super.onCreatebindView();
        tv_station = findViewById(R.id.tv_station);
        tv_refresh = findViewById(R.id.tv_refresh);
        tv_recentDistance = findViewById(R.id.tv_recentDistance);
        tv_station.setText(curStationName);
        rv_search_child = findViewById(R.id.rv_search_child);
        initListView();
    }

    private void initListView(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_search_child.setLayoutManager(layoutManager);
    }

    @Override
    protected void onStart() {
        super.onStart();
        showProgress();
        queryByStationIDAction = new QueryByStationIDAction(this,this);
        queryByStationIDAction.sendAction(curStationNo);
    }

    @Override
    public void OnSearchClick(final TimeBusLineBean.LinesBean linesBean) {
        Bundle bundle = new Bundle();
        // Only the first stnStates entry decides the label, and a null or empty list keeps "无车";
        // 0, -1 and -2 map to fixed labels and any other value becomes a stop count, so 3 gives
        // "3站".
        List<TimeBusLineBean.LinesBean.StnStatesBean> stnStatesBeans = linesBean.getStnStates();
        String distance = "无车";
        if(stnStatesBeans!=null&&stnStatesBeans.size()!=0) {
            int value = stnStatesBeans.get(0).getValue();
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
        bundle.putString("lineId", linesBean.getLine().getLineId());
        bundle.putString("lng",sucLongitude);
        bundle.putString("lat",sucLatitude);
        bundle.putString("sId",curStationNo);
        // getLine and getTargetStation are dereferenced without checks, so every line in the reply
        // needs both.
        bundle.putInt("targetOrder",linesBean.getTargetStation().getOrder());
        bundle.putString("distance",distance);
        transAty(ActivityRealTimeBusShowBusInfo.class,bundle);
    }

    @Override
    public void onQueryByStationIDSuccess(ArrayList<String> angelList) {
        dissmissProgress();
        try {
            String rspCode = angelList.get(0);
            // Only code "01" is parsed, from the body at index 2; other codes go to
            // checkAllUpadate with the whole list, and an index or parse failure lands in the
            // catch.
            if (rspCode.equals("01")) {
                TimeBusLineBean bean = new TimeBusLineBean();
                bean = (TimeBusLineBean) JsonComomUtils.parseAllInfo(angelList.get(2), bean);
                // An empty reply returns early and leaves whatever adapter the list already had.
                if(bean.getLines()==null||bean.getLines().size()==0){
                    System.out.println("--------------->查询线路实际信息为空");
                    return;
                }
                // A new adapter is built on every successful query, so the rows always match the
                // latest reply.
                childAdapter = new StationSearchChildAdapter(this,bean.getLines(),this);
                rv_search_child.setAdapter(childAdapter);
                childAdapter.notifyDataSetChanged();
            } else {
                checkAllUpadate(rspCode, angelList);
            }
        } catch (Exception e) {
            showExceptionAlertDialog();
        }
    }

    @Override
    public void onQueryByStationIDFaild(String msg) {
        dissmissProgress();
    }
}
