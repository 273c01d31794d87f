/*
 * Station and line search page. A query comes from the button, the refresh text, the Enter key or
 * a tapped history record, and each one sends the term through a new TimeBusSearchAction. Saved
 * search history is loaded from StationRecordsDao when views are bound and shown first.
 * onQuerySuccess stores the term, then replaces the history list with results: lines (type 0)
 * first, then stations (type 1). Tapping a result opens the line's live arrival page or the
 * station's child search, passing on the coordinates received from the intent.
 */
package com.prinolix.qrcode.hunan_xiangtan.activity.realtimebus;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinolix.qrcode.hunan_xiangtan.R;
import com.prinolix.qrcode.hunan_xiangtan.bigtools.ToastUtils;
import com.prinolix.qrcode.hunan_xiangtan.helper.StationRecordsDao;
import com.prinolix.qrcode.hunan_xiangtan.net.JsonComomUtils;
import com.prinolix.qrcode.hunan_xiangtan.net.action.QueryByStationIDAction;
import com.prinolix.qrcode.hunan_xiangtan.net.action.TimeBusSearchAction;
import com.prinolix.qrcode.hunan_xiangtan.net.getbean.StationSearchBean;
import com.prinolix.qrcode.hunan_xiangtan.net.getbean.TimeBusSearchBean;
import com.prinolix.qrcode.hunan_xiangtan.parent.CustomNormalTitleActivity;
import com.prinolix.qrcode.hunan_xiangtan.view.adapter.StationRecardsAdapter;
import com.prinolix.qrcode.hunan_xiangtan.view.adapter.StationSearchAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 站点查询页面   ActivityRealTimeBusStationSearch
 */
public class ActivityRealTimeBusStationSearch extends CustomNormalTitleActivity implements View.OnClickListener, TimeBusSearchAction.Inter_TimeBusSearch, StationRecardsAdapter.Inter_Records, StationSearchAdapter.Inter_Search {

    private TextView tv_nomore_data;
    private Button btn_query;
    private ImageView iv_delete;
    private TextView tv_refresh;

    private TextView tv_cancel;

    private EditText et_input;
    private TimeBusSearchAction timeBusSearchAction;
    private QueryByStationIDAction queryByStationIDAction;
    private TextView tv_record;
    private RecyclerView rv_record_and_station;
    /**
     * Read from the database once when views are bound; deleting or adding records later does not
     * reload it.
     */
    private List<String> searchRecordsList;
    private StationRecordsDao recordsDao;
    private StationRecardsAdapter recordAdapter;
    private StationSearchAdapter searchAdapter;
    /**
     * Static, so every instance shares these coordinates, and each instance overwrites them from
     * its own intent in setActivityLayout.
     */
    private static double longitude;
    private static double latitude;
    private int parentPos;
    /**
     * The same list instance is given to the search adapter, so clearing it and notifying empties
     * the shown results.
     */
    private List<StationSearchBean> searchBeans = new ArrayList<>();
    private String stationName;
    private RelativeLayout rl_title;

    @Override
    protected void afterLayout() {
        super.afterLayout();
    }

    @Override
    protected void beforeLayout() {
        super.beforeLayout();
    }

    @Override
    protected void setActivityLayout() {
        super.setActivityLayout();
        setContentView(R.layout.activity_realtimebusstationsearch);

        // Requires extras on the intent; getDouble returns 0.0 when the key is absent.
        longitude = this.getIntent().getExtras().getDouble("longitude");
        latitude = this.getIntent().getExtras().getDouble("latitude");
    }

    @Override
    protected void onCreateInitView() {
        super.onCreateInitView();
        setMyTitleColor(R.color.transparency);
        setTitle(getString(R.string.realtimebussearch_title));

        // These views are found in onCreatebindView, which must run before this method.
        btn_query.setOnClickListener(this);
        iv_delete.setOnClickListener(this);
        tv_refresh.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        et_input.setOnKeyListener(onKeyListener);

    }

    @Override
    protected void onCreatebindView() {
        super.onCreatebindView();

        recordsDao = new StationRecordsDao(this);
        //查询数据库
        searchRecordsList = recordsDao.getRecordsList();

        btn_query = (Button) findViewById(R.id.btn_query);
        iv_delete = (ImageView) findViewById(R.id.iv_delete);
        tv_nomore_data = (TextView) findViewById(R.id.tv_nomore_data);

        tv_refresh = (TextView) findViewById(R.id.tv_refresh);

        tv_record = (TextView) findViewById(R.id.tv_record);

        tv_cancel = (TextView) findViewById(R.id.tv_cancel);

        et_input = (EditText) findViewById(R.id.et_input);
        et_input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false leaves the editor action unhandled here; Enter is handled by
                // onKeyListener.
                return false;
            }
        });

        rv_record_and_station = (RecyclerView) findViewById(R.id.rv_record_and_station);

        initListView();
    }

    //界面刷新数据
    private void initListView() {
        //首次查询数据为空
        if (searchRecordsList == null || searchRecordsList.size() == 0) {
            // With no history, no adapter is attached and the list stays empty.
            Log.e("StationRecord", "暂无历史记录");
        } else {
            recordAdapter = new StationRecardsAdapter(this, searchRecordsList, this);
            LinearLayoutManager manager = new LinearLayoutManager(ActivityRealTimeBusStationSearch.this);
            rv_record_and_station.setLayoutManager(manager);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            rv_record_and_station.setAdapter(recordAdapter);
            recordAdapter.notifyDataSetChanged();
        }
    }

    private View.OnKeyListener onKeyListener = new View.OnKeyListener() {
        //重写按键监听
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Enter sends both a down and an up event, so matching only ACTION_DOWN searches once
            // per press.
            if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                //回车键按下
                //关闭软键盘
                InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (manager.isActive()) {
                    manager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                }
                //搜索输入的内容
                searchRoute();
                // Returning true consumes the Enter event so the EditText does not handle it as
                // well.
                return true;
            }
            return false;
        }
    };

    public void searchRoute() {
        // Input is trimmed, so a term with only spaces counts as empty and only the toast is
        // shown.
        if (TextUtils.isEmpty(et_input.getText().toString().trim())) {
            ToastUtils.showToast(this, "请输入线路再查询");
        } else {
            // This method and OnRecordsClick set stationName, which is what onQuerySuccess stores as history.
            stationName = et_input.getText().toString().trim();
            timeBusSearchAction = new TimeBusSearchAction(this, this);
            timeBusSearchAction.sendAction(stationName);

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_query://查询
                searchRoute();
                break;

            case R.id.iv_delete://清空历史记录
                // Removes stored records and hides the list; searchRecordsList and recordAdapter
                // keep their contents.
                recordsDao.deleteAllRecords();
                rv_record_and_station.setVisibility(View.GONE);
                tv_nomore_data.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_cancel:
                // Clears the input and any shown results; the notify is skipped if no search
                // adapter exists yet.
                et_input.setText("");
                if (searchBeans.size() != 0) {
                    searchBeans.clear();
                    if (searchAdapter != null) {
                        searchAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case R.id.tv_refresh:
                searchRoute();
                break;
        }

    }

    @Override
    public void onQuerySuccess(ArrayList<String> respondInfo) {
        dissmissProgress();
//        数据库存入
        if (stationName != null) {
            // Runs before the response code is checked, so a term is saved even when the reply is
            // not "01" or cannot be parsed.
            recordsDao.addRecords(stationName);
        }

        try {
            String respondCode = respondInfo.get(0);
            if (respondCode.equals("01")) {
                // Switches the list from history mode to results mode: the delete icon is hidden
                // and the header changes.
                tv_nomore_data.setVisibility(View.GONE);
                rv_record_and_station.setVisibility(View.VISIBLE);
                iv_delete.setVisibility(View.GONE);
                tv_record.setText("搜索结果");
                // Old results are cleared before parsing, so an early return below leaves no stale
                // entries on screen.
                searchBeans.clear();
                if (searchAdapter != null) {
                    searchAdapter.notifyDataSetChanged();
                }
                TimeBusSearchBean timeBusSearchBean = new TimeBusSearchBean();
                timeBusSearchBean = (TimeBusSearchBean) JsonComomUtils.parseAllInfo(respondInfo.get(2), timeBusSearchBean);
                if (timeBusSearchBean != null) {
                    if (timeBusSearchBean.getLines() == null && timeBusSearchBean.getStations() == null) {
                        ToastUtils.showToast(this, "没有搜索到相关站点或路线");
                        return;
                    }
                    // At least one line or station must be present; otherwise the method returns
                    // with searchBeans cleared and the adapter already notified.
                    if ((timeBusSearchBean.getLines() == null || timeBusSearchBean.getLines().size() == 0)
                            && (timeBusSearchBean.getStations() == null || timeBusSearchBean.getStations().size() == 0)) {
                        ToastUtils.showToast(this, "没有搜索到相关站点或路线");
                        return;
                    }
                    if (timeBusSearchBean.getLines() != null) {
                        //添加线路
                        for (int i = 0; i < timeBusSearchBean.getLines().size(); i++) {
                            TimeBusSearchBean.LinesBean linesBean = timeBusSearchBean.getLines().get(i);
                            StationSearchBean searchBean = new StationSearchBean();
                            // Type 0 marks a line entry; OnSearchClick uses it to choose the line
                            // arrival page.
                            searchBean.setType(0);
                            searchBean.setDirection(linesBean.getDirection());
                            searchBean.setEndSn(linesBean.getEndSn());
                            searchBean.setLineId(linesBean.getLineId());
                            searchBean.setLineNo(linesBean.getLineNo());
                            searchBean.setName(linesBean.getName());
                            searchBean.setStartSn(linesBean.getStartSn());
                            searchBeans.add(searchBean);
                        }
                    }
                    if (timeBusSearchBean.getStations() != null) {
                        //添加站点
                        for (int i = 0; i < timeBusSearchBean.getStations().size(); i++) {
                            TimeBusSearchBean.StationsBean stationsBean = timeBusSearchBean.getStations().get(i);
                            StationSearchBean searchBean = new StationSearchBean();
                            // Type 1 marks a station entry, which carries only the station id and
                            // name.
                            searchBean.setType(1);
                            searchBean.setsId(stationsBean.getSId());
                            searchBean.setSn(stationsBean.getSn());
                            searchBeans.add(searchBean);
                        }
                    }
                    //刷新界面数据
                    searchAdapter = new StationSearchAdapter(this, searchBeans, this);
                    LinearLayoutManager manager = new LinearLayoutManager(ActivityRealTimeBusStationSearch.this);
                    rv_record_and_station.setLayoutManager(manager);
                    manager.setOrientation(LinearLayoutManager.VERTICAL);
                    rv_record_and_station.setAdapter(searchAdapter);
                    searchAdapter.notifyDataSetChanged();
                }
            } else {
                // Non-"01" codes are passed to the base class handler with the full reply.
                checkAllUpadate(respondCode, respondInfo);
            }
        } catch (
                Exception e) {
            // Any exception while parsing or building the list shows the generic error dialog.
            showExceptionAlertDialog();
        }
    }

    @Override
    public void onQueryFaild(String respondCode) {
        dissmissProgress();
        // The failure toast shows the code text passed to the callback.
        ToastUtils.showToast(this, respondCode);
    }

    @Override
    public void OnRecordsClick(String stationName) {
        // Sends the record text directly, without updating et_input.
        this.stationName = stationName;
        timeBusSearchAction = new TimeBusSearchAction(this, this);
        timeBusSearchAction.sendAction(stationName);
    }

    @Override
    public void OnSearchClick(StationSearchBean searchBean) {
        // A null entry is ignored, so nothing opens.
        if (searchBean == null) {
            return;
        }
        if (searchBean.getType() == 0) {
            //根据线路查询站点
            Bundle bundle = new Bundle();
            bundle.putString("lineId", searchBean.getLineId());
            // Coordinates are passed as strings through concatenation, e.g. 27.83 becomes "27.83".
            bundle.putString("lng", longitude + "");
            bundle.putString("lat", latitude + "");
            bundle.putString("targetOrder", "");
            transAty(ActivityRealTimeBusShowBusInfo.class, bundle);
        } else {
            // Station entries open the child search with the station id and name in place of a
            // line id.
            Bundle bundle = new Bundle();
            bundle.putString("lng", longitude + "");
            bundle.putString("lat", latitude + "");
            bundle.putString("sId", searchBean.getsId());
            bundle.putString("sn", searchBean.getSn());
            transAty(ActivityRealTimeBusChildSearch.class, bundle);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
