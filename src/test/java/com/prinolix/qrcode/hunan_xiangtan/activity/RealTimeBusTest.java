/*
 * Robolectric tests of the real-time bus screens, each with a new ReplacementServer and the
 * Application from AppDriver.device. setUp stores a parameter set and its status through
 * SharePreferenceParam the way ActivityMain does, in place of starting it. Checks go through
 * assertShown, which needs the given texts to appear as one consecutive run, in order, among
 * AppDriver.visibleTexts. search and tapGroup enter a query or open a station's group, then wait
 * for the answer to show. Tests that build a line screen destroy it before they end.
 */
package com.prinolix.qrcode.hunan_xiangtan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prinolix.qrcode.hunan_xiangtan.AppDriver;
import com.prinolix.qrcode.hunan_xiangtan.R;
import com.prinolix.qrcode.hunan_xiangtan.activity.realtimebus.ActivityRealTimeBusChildSearch;
import com.prinolix.qrcode.hunan_xiangtan.activity.realtimebus.ActivityRealTimeBusHome;
import com.prinolix.qrcode.hunan_xiangtan.activity.realtimebus.ActivityRealTimeBusShowBusInfo;
import com.prinolix.qrcode.hunan_xiangtan.activity.realtimebus.ActivityRealTimeBusStationSearch;
import com.prinolix.qrcode.hunan_xiangtan.data.SharePreferenceParam;
import com.prinolix.qrcode.hunan_xiangtan.helper.StationRecordsDao;
import com.prinolix.qrcode.hunan_xiangtan.net.getbean.TimeBusStationBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;

import stubserver.ReplacementServer;

/** The real-time bus: stations near the user, a station's lines and how far their buses are, a line's buses. */
@RunWith(RobolectricTestRunner.class)
public class RealTimeBusTest {
    private ReplacementServer server;
    /**
     * The test application, used for intents, system services and the records store.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = AppDriver.device();
        server = new ReplacementServer();
        SharePreferenceParam param = new SharePreferenceParam(app); // as ActivityMain stores them
        param.saveParamInfos("{\"cityQrParamConfig\":{\"paramVersion\":\"1\"}}");
        param.saveParamStatus(true);
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void nearbyStationShowsItsLinesAndALineItsBuses() throws Exception {
        Location fix = new Location(LocationManager.GPS_PROVIDER); // the device's last position: at 火车站
        // This longitude and latitude put 火车站 at the top of the list as nearest, at 约0米.
        fix.setLongitude(112.97851);
        fix.setLatitude(27.86247);
        // The fix is set as the GPS provider's last known location before the home screen is
        // built.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        ActivityRealTimeBusHome home = Robolectric.buildActivity(ActivityRealTimeBusHome.class).setup().get();
        ExpandableListView list = home.findViewById(R.id.expand_list);
        // Seven station groups are expected near that point.
        AppDriver.idleUntil(() -> list.getExpandableListAdapter().getGroupCount() == 7);
        assertShown("火车站 （离我最近）", "约0米");

        tapGroup(list, "火车站");
        // Each line reads as three texts, name, direction and how far its bus is, so this checks
        // three lines under 火车站.
        assertShown("2路", "开往：大学城", "已到站", "2路", "开往：火车站", "3站", "9路", "开往：市政府", "1站");
        int group = tapGroup(list, "大学城"); // closes 火车站
        assertShown("2路", "开往：大学城", "2站", "2路", "开往：火车站", "无车", "15路", "开往：大学城", "无车");

        // Child 0 of the 大学城 group is 2路 towards 大学城. Its 2站 goes into the distance extra, and the
        // line screen shows it as 还有2站.
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, 0)), 0);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals("2站", intent.getStringExtra("distance"));
        ActivityController<ActivityRealTimeBusShowBusInfo> line = Robolectric.buildActivity(ActivityRealTimeBusShowBusInfo.class, intent).setup();
        TextView way = line.get().findViewById(R.id.tv_way);
        AppDriver.idleUntil(() -> way.getText().length() > 0);
        assertEquals("火车站-大学城", way.getText().toString());
        assertEquals("还有2站", ((TextView) line.get().findViewById(R.id.tv_station_num)).getText().toString());
        assertShown("体育中心", "大学城");
        line.get().findViewById(R.id.frame_changeDirection).performClick(); // the other way, from 大学城
        AppDriver.idleUntil(() -> way.getText().toString().equals("大学城-火车站"));
        // The other direction has no bus, so its count reads 无车, as in the 大学城 group's second row.
        assertEquals("无车", ((TextView) line.get().findViewById(R.id.tv_station_num)).getText().toString());
        line.destroy();
    }

    @Test
    public void searchFindsLinesAndStationsAndKeepsTheHistory() {
        Intent intent = new Intent(app, ActivityRealTimeBusStationSearch.class)
                .putExtra("longitude", 113.00480).putExtra("latitude", 27.87900); // at 大学城
        ActivityRealTimeBusStationSearch search = Robolectric.buildActivity(ActivityRealTimeBusStationSearch.class, intent).setup().get();
        RecyclerView results = search.findViewById(R.id.rv_record_and_station);
        // The 2路 query finds two results, one per direction, each labeled 线路.
        search(search, "2路", 2);
        assertShown("搜索结果");
        assertShown("2路", "火车站 → 大学城", "线路", "2路", "大学城 → 火车站", "线路");
        results.getChildAt(0).performClick();
        ActivityController<ActivityRealTimeBusShowBusInfo> line = Robolectric.buildActivity(ActivityRealTimeBusShowBusInfo.class,
                shadowOf(search).getNextStartedActivity()).setup();
        TextView way = line.get().findViewById(R.id.tv_way);
        AppDriver.idleUntil(() -> way.getText().length() > 0);
        // no stop asked for: the one nearest to the user, 大学城
        assertEquals("还有2站", ((TextView) line.get().findViewById(R.id.tv_station_num)).getText().toString());
        line.destroy();

        // 大学 finds one station, labeled 站点. Opening it builds ActivityRealTimeBusChildSearch,
        // which shows the same three lines as the 大学城 group on the home screen.
        search(search, "大学", 1);
        assertShown("大学城", "站点");
        results.getChildAt(0).performClick();
        Robolectric.buildActivity(ActivityRealTimeBusChildSearch.class, shadowOf(search).getNextStartedActivity()).setup();
        AppDriver.idleUntil(() -> AppDriver.visibleTexts().contains("15路"));
        assertShown("2路", "开往：大学城", "2站", "2路", "开往：火车站", "无车", "15路", "开往：大学城", "无车");

        // the history, newest first; a tapped record searches again; clearing it empties the store
        search = Robolectric.buildActivity(ActivityRealTimeBusStationSearch.class, intent).setup().get();
        RecyclerView records = search.findViewById(R.id.rv_record_and_station);
        // The records list shows 大学 above 2路, the later search first. Row 1 is therefore the 2路
        // record, and its tap brings back that query's two results.
        assertShown("大学", "2路");
        records.getChildAt(1).performClick();
        AppDriver.idleUntil(() -> records.getAdapter().getItemCount() == 2 && AppDriver.visibleTexts().contains("搜索结果"));
        // After iv_delete, the check reads the store directly through StationRecordsDao rather
        // than the screen.
        search.findViewById(R.id.iv_delete).performClick();
        assertTrue(new StationRecordsDao(app).getRecordsList().isEmpty());
    }

    @Test
    public void noFixEmptySearchesAndAClosedLine() throws Exception {
        Field fix = ActivityRealTimeBusHome.class.getDeclaredField("sucLatitude"); // static: no earlier test's fix
        fix.setAccessible(true);
        // setDouble with a null target writes the static field.
        fix.setDouble(null, 0);
        ActivityRealTimeBusHome home = Robolectric.buildActivity(ActivityRealTimeBusHome.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle(); // the stand-in finds no position
        assertShown("定位失败,切换到默认位置");
        // Cancel on the failure dialog goes on with the default position, which gives the same
        // seven groups with 火车站 nearest.
        ShadowDialog.getLatestDialog().findViewById(R.id.btShow_cancle).performClick();
        ExpandableListView list = home.findViewById(R.id.expand_list);
        AppDriver.idleUntil(() -> list.getExpandableListAdapter().getGroupCount() == 7);
        assertShown("火车站 （离我最近）", "约0米");

        home.findViewById(R.id.btn_tosearch).performClick();
        ActivityRealTimeBusStationSearch search = Robolectric.buildActivity(ActivityRealTimeBusStationSearch.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // An empty query is refused with a toast. 地铁 then gets the not-found toast once the search
        // has answered.
        search.findViewById(R.id.btn_query).performClick();
        assertEquals("请输入线路再查询", ShadowToast.getTextOfLatestToast());
        ((EditText) search.findViewById(R.id.et_input)).setText("地铁");
        search.findViewById(R.id.btn_query).performClick();
        AppDriver.idleUntil(() -> "没有搜索到相关站点或路线".equals(ShadowToast.getTextOfLatestToast()));

        // 15 finds one line. Opening it brings the 该线路暂未开通 dialog, whose cancel finishes the line
        // screen.
        search(search, "15", 1);
        ((RecyclerView) search.findViewById(R.id.rv_record_and_station)).getChildAt(0).performClick();
        ActivityController<ActivityRealTimeBusShowBusInfo> line = Robolectric.buildActivity(ActivityRealTimeBusShowBusInfo.class,
                shadowOf(search).getNextStartedActivity()).setup();
        AppDriver.idleUntil(() -> AppDriver.visibleTexts().contains("该线路暂未开通"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btShow_cancle).performClick();
        assertTrue(line.get().isFinishing());
        line.destroy();
    }

    private static void search(ActivityRealTimeBusStationSearch search, String name, int found) {
        ((EditText) search.findViewById(R.id.et_input)).setText(name);
        search.findViewById(R.id.btn_query).performClick();
        RecyclerView results = search.findViewById(R.id.rv_record_and_station);
        // The wait needs an adapter, the expected item count and that kind's label on screen: 站点
        // for the station query 大学, and 线路 for any other name.
        AppDriver.idleUntil(() -> results.getAdapter() != null && results.getAdapter().getItemCount() == found
                && AppDriver.visibleTexts().contains(name.equals("大学") ? "站点" : "线路"));
    }

    /** Taps the station's group and waits for its lines; returns its group position. */
    private static int tapGroup(ExpandableListView list, String station) {
        int group = 0;
        // Groups are scanned in order by the station name that getSn returns until one matches.
        while (!station.equals(((TimeBusStationBean.NearLinesBean) list.getExpandableListAdapter().getGroup(group)).getSn())) {
            group++;
        }
        // g copies group so the lambda can capture an effectively final value.
        int g = group;
        // The click goes through the flat position of the packed group position, as a tap on the
        // group header would.
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(g)), 0);
        AppDriver.idleUntil(() -> list.isGroupExpanded(g));
        return g;
    }

    private static void assertShown(String... texts) {
        // indexOfSubList needs all the texts as one run, in this order. On failure, the message
        // lists every visible text.
        assertTrue(AppDriver.visibleTexts().toString(), Collections.indexOfSubList(AppDriver.visibleTexts(), Arrays.asList(texts)) >= 0);
    }
}
