/*
 * Fetches the lines that pass through one station, identified by sId, and delivers the reply to an
 * Inter_QueryByStationID. The constructor parses the stored QR parameters once. sendAction
 * assembles a Head with the app version, the current login uid and token and the parameter
 * version, then wraps the station id in a QueryStationDetailRequestBody and subscribes to
 * stationDetail. A reply reaches onQueryByStationIDSuccess as the parsed list, and any error
 * reaches onQueryByStationIDFaild with the error's message.
 */
package com.prinolix.qrcode.hunan_xiangtan.net.action;

import android.app.Activity;

import com.valteren.whpe.qrcode.QrcodeRequest;
import com.valteren.whpe.qrcode.bean.request.Head;
import com.valteren.whpe.qrcode.bean.request.QueryStationDetailRequestBody;
import com.prinolix.qrcode.hunan_xiangtan.net.JsonComomUtils;
import com.prinolix.qrcode.hunan_xiangtan.net.getbean.LoadQrcodeParamBean;
import com.prinolix.qrcode.hunan_xiangtan.parent.ParentActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * The lines through one station (command "stationDetail"); the reply data is a TimeBusLineBean.
 */
public class QueryByStationIDAction {
    public Activity activity;
    public Inter_QueryByStationID inter;
    private LoadQrcodeParamBean loadQrcodeParamBean = new LoadQrcodeParamBean();

    /**
     * activity must be a ParentActivity.
     */
    public QueryByStationIDAction(Activity activity, Inter_QueryByStationID inter) {
        this.activity = activity;
        this.inter = inter;
        // The activity must be a ParentActivity or this cast fails. The parameter snapshot is
        // taken here rather than per request.
        loadQrcodeParamBean = (LoadQrcodeParamBean) JsonComomUtils.parseAllInfo(((ParentActivity) activity).sharePreferenceParam.getParamInfos(), loadQrcodeParamBean);
    }

    public void sendAction(String sId) {
        Head head = new Head();
        head.setAppId("YOUR_APP_ID");
        head.setAppVersion(((ParentActivity) activity).getLocalVersionName());
        head.setCityCode("03905530");
        head.setUid(((ParentActivity) activity).sharePreferenceLogin.getUid());
        head.setToken(((ParentActivity) activity).sharePreferenceLogin.getToken());
        try {
            // A missing city config makes the getter chain throw. The catch then sends "" as the
            // version instead of aborting the request.
            head.setCityQrParamVersion(loadQrcodeParamBean.getCityQrParamConfig().getParamVersion());
        } catch (Exception e) {
            head.setCityQrParamVersion("");
        }
        QueryStationDetailRequestBody body = new QueryStationDetailRequestBody();
        // sId is passed through unchecked; a null or empty id still produces a request.
        body.setSId(sId);
        // Sent on an io thread; both callbacks run on the UI thread.
        QrcodeRequest.Companion.getInstance("https://api.example:8443/server/").stationDetail(head, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(json -> inter.onQueryByStationIDSuccess(JsonComomUtils.parseJson(json)), e -> inter.onQueryByStationIDFaild(e.getMessage()));
    }

    /**
     * The list comes from JsonComomUtils.parseJson: [respCode, respMsg, data JSON].
     */
    public interface Inter_QueryByStationID {
        void onQueryByStationIDSuccess(ArrayList<String> arrayList);

        /**
         * msg comes from Throwable.getMessage() and may be null.
         */
        void onQueryByStationIDFaild(String msg);
    }
}
