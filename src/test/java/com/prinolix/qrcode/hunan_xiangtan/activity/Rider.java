/*
 * Builds a logged-in test rider by calling the server's SMS and login commands directly through
 * QrcodeRequest, then writing phone, uid, token and login status into SharePreferenceLogin, where
 * the app's screens read them. openCard and topUp build their Head from that stored uid and token,
 * so they only work after the constructor has run. Each server reply passes through call, which
 * fails the test on an unsuccessful Ack and returns its data object. The static helpers drive the
 * app itself instead: latestOrder runs the app's QueryOrderPayAction and waits for its callback,
 * and tapDialog polls Robolectric's latest dialog.
 */
package com.prinolix.qrcode.hunan_xiangtan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prinolix.qrcode.hunan_xiangtan.AppDriver;
import com.prinolix.qrcode.hunan_xiangtan.R;
import com.prinolix.qrcode.hunan_xiangtan.business.util.SPUtils;
import com.prinolix.qrcode.hunan_xiangtan.data.SharePreferenceLogin;
import com.prinolix.qrcode.hunan_xiangtan.data.SharePreferenceParam;
import com.prinolix.qrcode.hunan_xiangtan.net.action.QueryOrderPayAction;
import com.valteren.whpe.qrcode.QrcodeRequest;
import com.valteren.whpe.qrcode.bean.ack.Ack;
import com.valteren.whpe.qrcode.bean.request.ApplyQrcodeRequestBody;
import com.valteren.whpe.qrcode.bean.request.Head;
import com.valteren.whpe.qrcode.bean.request.LoginRequestBody;
import com.valteren.whpe.qrcode.bean.request.QuerySmsRequestBody;
import com.valteren.whpe.qrcode.bean.request.UnifiedOrderRequestBody;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import io.reactivex.Observable;
import stubserver.Payments;
import stubserver.ReplacementServer;

/** The tests' rider: logged in through the server (SMS code), its QR card and paid top-ups; waiting. */
final class Rider {
    /**
     * Every server call in this class goes through this one client, built for the server's
     * AppServer address.
     */
    private static final QrcodeRequest SERVER = QrcodeRequest.Companion.getInstance("https://qrcode-server.example:8443/AppServer/");
    static final String PHONE = "13700001111";
    /**
     * The login preferences live in the test application's context, so anything written here is
     * visible to activities built later in the same test.
     */
    final Application app = ApplicationProvider.getApplicationContext();
    final SharePreferenceLogin login = new SharePreferenceLogin(app);

    /** Logs in as the login screen does and stores it; the privacy terms are agreed. */
    Rider(ReplacementServer server) {
        // The SMS request has to come first: the login check code is read back from the server's
        // record of the code it sent to PHONE. The head() used here carries whatever uid and token
        // the preferences held before login.
        QuerySmsRequestBody sms = new QuerySmsRequestBody();
        sms.setPhoneNum(PHONE);
        SERVER.querySms(head(), sms).blockingFirst();
        LoginRequestBody body = new LoginRequestBody();
        body.setPhoneNum(PHONE);
        body.setCheckCode(server.lastSmsCode(PHONE));
        // call has already asserted success; if the data lacks uid or token, Gson's get returns
        // null and getAsString throws a NullPointerException.
        JsonObject user = call(SERVER.login(head(), body));
        login.saveLoginPhone(PHONE);
        login.saveUid(user.get("uid").getAsString());
        login.saveToken(user.get("token").getAsString());
        login.saveLoginStatus(true);
        SPUtils.saveBoolean(app, "isHaveAgreedPrivacy", true);
    }

    /** ActivityMain, once it has stored the city parameters. */
    ActivityController<ActivityMain> startMain() {
        // setup() takes the activity through create, start and resume; the wait then polls until
        // the stored parameter status turns true, so callers get a main screen whose city
        // parameters are already saved.
        ActivityController<ActivityMain> main = Robolectric.buildActivity(ActivityMain.class, new Intent(app, ActivityMain.class)).setup();
        AppDriver.idleUntil(new SharePreferenceParam(app)::getParamStatus);
        return main;
    }

    /** Opens the rider's QR card; its number. */
    String openCard() {
        // The request body is empty; the rider is identified only by the Head, so this needs the
        // login done in the constructor.
        return call(SERVER.applyQrCard(head(), new ApplyQrcodeRequestBody())).get("qrCardNo").getAsString();
    }

    /** A QR-purse top-up of fen, paid. */
    void topUp(ReplacementServer server, int fen) {
        // The pay way and pay purpose codes are sent exactly as written; the amount is the fen
        // argument, unchanged.
        UnifiedOrderRequestBody body = new UnifiedOrderRequestBody();
        body.setPayWay("20");
        body.setPayPurpose("00");
        body.setRechargeAmount(fen);
        // The order number comes from the unifiedOrder reply; Payments.paid then reports the order
        // paid and returns false for an unknown order, which fails this assertion.
        assertTrue(Payments.paid(server, call(SERVER.unifiedOrder(head(), body)).get("merchantOderNo").getAsString()));
    }

    /**
     * A new Head is built for each call from the current preferences, so a token changed there
     * later (StudentCardSearchTest stores a stale one) affects every following request.
     */
    private Head head() {
        Head head = new Head();
        head.setAppId("YOUR_APP_ID");
        head.setCityCode("03905530");
        head.setUid(login.getUid());
        head.setToken(login.getToken());
        return head;
    }

    /**
     * blockingFirst waits for the first emitted reply and rethrows if the request errors; the
     * respMsg becomes the assertion message, and getAsJsonObject throws if data is not a JSON
     * object.
     */
    private static JsonObject call(Observable<String> request) {
        Ack ack = new Gson().fromJson(request.blockingFirst(), Ack.class);
        assertTrue(ack.getRespMsg(), ack.isSuccess());
        return ack.getData().getAsJsonObject();
    }

    /** The logged-in user's latest order of the pay purpose, once there are count, as the app's QueryOrderPayAction reads them. */
    static JsonObject latestOrder(Activity screen, String payPurpose, int count) {
        // The callback adds to this list so the test thread can poll for the answer; the list is
        // effectively final, as the anonymous class requires.
        ArrayList<ArrayList<String>> reply = new ArrayList<>();
        new QueryOrderPayAction(screen, new QueryOrderPayAction.Inter_Queryorderpayinfo() {
            @Override
            public void onQueryorderpaySucces(ArrayList<String> orderPayRes) {
                reply.add(orderPayRes);
            }

            @Override
            public void onQueryorderpayFaild(String msg) {
                // A failure reply fails the test by throwing from inside the callback.
                throw new AssertionError(msg);
            }
        }).sendAction("gateway", "uid", new SharePreferenceLogin(screen).getUid(), 1, 30, payPurpose);
        // Returns only after the success callback has stored a reply.
        AppDriver.idleUntil(() -> !reply.isEmpty());
        // The reply is read by position: element 0 must be "01", and element 2 holds the JSON with
        // total and orderList. If total differs from count the assertion fails; otherwise the
        // first entry of orderList is returned.
        assertEquals("01", reply.get(0).get(0));
        JsonObject data = JsonParser.parseString(reply.get(0).get(2)).getAsJsonObject();
        assertEquals(count, data.get("total").getAsInt());
        return data.getAsJsonArray("orderList").get(0).getAsJsonObject();
    }

    /** Waits for the dialog whose message starts so and taps its button. */
    static void tapDialog(String message, int button) {
        // Each condition guards the next: a dialog exists, is showing, has a tvShow_content view,
        // and that view's text starts with message. The latest dialog is looked up again on every
        // poll because a newer dialog can replace it between polls.
        AppDriver.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tvShow_content) != null
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvShow_content)).getText().toString().startsWith(message));
        // The button is found by its id inside the same dialog; idling the main looper afterwards
        // runs the work the click posted before the method returns.
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
