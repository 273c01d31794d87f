/*
 * Asks the server for the stations near a longitude/latitude pair and passes the parsed reply to
 * an Inter_NearbyStatInfo. The constructor reads the stored QR parameters from the activity once.
 * Each sendAction call then builds a Head from the app version, the login uid and token (read at
 * send time, so a later login is picked up) and that stored parameter version. It wraps the
 * coordinates in a QueryNearStationRequestBody and subscribes to nearStation. Parsing is done
 * inside the success lambda, so inter only ever receives the list form.
 */
package com.prinolix.qrcode.hunan_xiangtan.net.action;

import android.app.Activity;

import com.valteren.whpe.qrcode.QrcodeRequest;
import com.valteren.whpe.qrcode.bean.request.Head;
import com.valteren.whpe.qrcode.bean.request.QueryNearStationRequestBody;
import com.prinolix.qrcode.hunan_xiangtan.net.JsonComomUtils;
import com.prinolix.qrcode.hunan_xiangtan.net.getbean.LoadQrcodeParamBean;
import com.prinolix.qrcode.hunan_xiangtan.parent.ParentActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * Stations near a position (command "nearby"); the reply data is a TimeBusStationBean.
 */
public class NearbyStatInfoAction {
    public Activity activity;
    public Inter_NearbyStatInfo inter;
    private LoadQrcodeParamBean loadQrcodeParamBean = new LoadQrcodeParamBean();

    /**
     * activity must be a ParentActivity.
     */
    public NearbyStatInfoAction(Activity activity, Inter_NearbyStatInfo inter) {
        this.activity = activity;
        this.inter = inter;
        // The cast throws ClassCastException for any other Activity. The stored params are parsed
        // only here, so sendAction keeps using this snapshot until a new action is constructed.
        loadQrcodeParamBean = (LoadQrcodeParamBean) JsonComomUtils.parseAllInfo(((ParentActivity) activity).sharePreferenceParam.getParamInfos(), loadQrcodeParamBean);
    }

    public void sendAction(double lng, double lat) {
        Head head = new Head();
        head.setAppId("YOUR_APP_ID");
        head.setAppVersion(((ParentActivity) activity).getLocalVersionName());
        head.setCityCode("03905530");
        head.setUid(((ParentActivity) activity).sharePreferenceLogin.getUid());
        head.setToken(((ParentActivity) activity).sharePreferenceLogin.getToken());
        try {
            // If the stored params have no city config, the chained getter throws a
            // NullPointerException. The catch turns that into an empty version, so the request is
            // still sent.
            head.setCityQrParamVersion(loadQrcodeParamBean.getCityQrParamConfig().getParamVersion());
        } catch (Exception e) {
            head.setCityQrParamVersion("");
        }
        QueryNearStationRequestBody body = new QueryNearStationRequestBody();
        // Coordinates go out as Double.toString text: 112.94 becomes "112.94", but values below
        // 0.001 come out in exponent form, such as 1.0E-4.
        body.setLng(String.valueOf(lng));
        body.setLat(String.valueOf(lat));
        // Sent on an io thread; both callbacks run on the UI thread.
        QrcodeRequest.Companion.getInstance("https://api.example:8443/server/").nearStation(head, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(json -> inter.onQuerySuccess(JsonComomUtils.parseJson(json)), e -> inter.onQueryFaild(e.getMessage()));
    }

    /**
     * The list comes from JsonComomUtils.parseJson: [respCode, respMsg, data JSON].
     */
    public interface Inter_NearbyStatInfo {
        void onQuerySuccess(ArrayList<String> arrayList);

        /**
         * msg is Throwable.getMessage(), which can be null.
         */
        void onQueryFaild(String msg);
    }
}
