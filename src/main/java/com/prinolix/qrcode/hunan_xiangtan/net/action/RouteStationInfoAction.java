/*
 * Requests the details of one line for a given position and pair of stations, and returns the
 * reply as a list of strings through Inter_RouteStationInfo. sendAction fills a logged-in head
 * from the login preferences and from the parameter bean loaded in the constructor. The body takes
 * the line id, longitude, latitude, target order and the two station names, plus a fixed
 * coordinate type. The subscription runs in a Runnable on a new thread, and both outcomes are
 * posted to the UI thread, where the JSON reply is turned into a list before the callback.
 */
package com.prinolix.qrcode.hunan_xiangtan.net.action;

import android.app.Activity;

import com.valteren.whpe.qrcode.QrcodeRequest;
import com.valteren.whpe.qrcode.bean.request.Head;
import com.valteren.whpe.qrcode.bean.request.QueryLineDetailRequestBody;
import com.prinolix.qrcode.hunan_xiangtan.net.JsonComomUtils;
import com.prinolix.qrcode.hunan_xiangtan.net.getbean.LoadQrcodeParamBean;
import com.prinolix.qrcode.hunan_xiangtan.parent.ParentActivity;
import com.prinolix.qrcode.hunan_xiangtan.utils.CommonUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class RouteStationInfoAction {
    public Inter_RouteStationInfo inter;
    public Activity activity;
    private LoadQrcodeParamBean loadQrcodeParamBean = new LoadQrcodeParamBean();

    public RouteStationInfoAction(Activity activity, Inter_RouteStationInfo inter) {
        this.inter = inter;
        this.activity = activity;
        // Read once here; paramVersion reuses this snapshot for every later request.
        loadQrcodeParamBean = (LoadQrcodeParamBean) JsonComomUtils.parseAllInfo(((ParentActivity) activity).sharePreferenceParam.getParamInfos(), loadQrcodeParamBean);
    }

    /**
     * Every argument is copied into the body unchanged as a string; nothing here parses or
     * range-checks the coordinates or the order value.
     */
    public void sendAction(String lineID, String lng, String lat, String targetOrder, String stationName, String nextStationName) {
        Head head = new Head();
        head.setAppId("YOUR_APP_ID");
        head.setAppVersion(((ParentActivity) activity).getLocalVersionName());
        head.setCityCode("03905530");
        head.setUid(((ParentActivity) activity).sharePreferenceLogin.getUid());
        head.setToken(((ParentActivity) activity).sharePreferenceLogin.getToken());
        head.setCityQrParamVersion(CommonUtils.paramVersion(loadQrcodeParamBean));
        QueryLineDetailRequestBody queryLineDetailRequestBody = new QueryLineDetailRequestBody();
        queryLineDetailRequestBody.setLineId(lineID);
        queryLineDetailRequestBody.setLng(lng);
        queryLineDetailRequestBody.setLat(lat);
        queryLineDetailRequestBody.setTargetOrder(targetOrder);
        // The coordinate type is the same "bd" for every request, so callers cannot pick another
        // gpstype.
        queryLineDetailRequestBody.setGpstype("bd");
        queryLineDetailRequestBody.setStationName(stationName);
        queryLineDetailRequestBody.setNextStationName(nextStationName);

        // head and the body are effectively final locals, which lets this anonymous Runnable
        // capture them.
        Runnable runnable = new Runnable() {
            @Override


            public void run() {
                QrcodeRequest.Companion.getInstance("https://api.example:8443/server/").lineDetail(head, queryLineDetailRequestBody).subscribe(new Observer<String>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are moved to the UI thread before onQueryFaild; the message may
                        // be null.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                inter.onQueryFaild(e.getMessage());
                            }
                        });
                    }

                    @Override
                    public void onNext(final String getinfo) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Conversion runs on the UI thread inside the posted Runnable, so
                                // a parse failure does not go to onQueryFaild.
                                ArrayList<String> lineResInfo = JsonComomUtils.parseJson(getinfo);
                                inter.onQuerySuccess(lineResInfo);
                            }
                        });
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
            }
        };
        // A fresh thread per call; nothing holds the Disposable, so requests cannot be cancelled
        // here.
        new Thread(runnable).start();
    }


    //让调用活动必须实现 一个接口方法
    //定义一个接口方法
    public interface Inter_RouteStationInfo {
        public void onQuerySuccess(ArrayList<String> arrayList);

        public void onQueryFaild(String msg);
    }
}
