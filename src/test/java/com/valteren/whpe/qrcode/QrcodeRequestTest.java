/*
 * Runs the QrcodeRequest client against a ReplacementServer that is started before each test and
 * closed after it. One test sends an SMS query and checks both the "01" reply and that the server
 * recorded a code for the phone. The other checks that a business error code comes back as an
 * ordinary reply and that a closed server makes the call end with an error carrying the client's
 * network-failure message.
 */
package com.valteren.whpe.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.google.gson.Gson;
import com.valteren.whpe.qrcode.bean.ack.Ack;
import com.valteren.whpe.qrcode.bean.request.Head;
import com.valteren.whpe.qrcode.bean.request.LoginRequestBody;
import com.valteren.whpe.qrcode.bean.request.QuerySmsRequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.observers.TestObserver;
import stubserver.ReplacementServer;

/** QrcodeRequest against the replacement backend: envelope, sign, Ack, and the failure paths. */
@RunWith(RobolectricTestRunner.class)
public class QrcodeRequestTest {
    private static final String APP_SERVER = "https://qrcode-server.example:8443/AppServer/";
    private ReplacementServer server;

    @Before
    public void start() throws Exception {
        server = new ReplacementServer();
    }

    @After
    public void stop() {
        server.close();
    }

    /**
     * The Head carries no uid or token, which the SMS query does not need.
     */
    private static Head head() {
        Head head = new Head();
        head.setAppId("xiangtan");
        head.setAppVersion("1");
        head.setCityCode("4303");
        return head;
    }

    @Test
    public void signedRequestReachesTheServerAndItsAckComesBack() {
        QuerySmsRequestBody body = new QuerySmsRequestBody();
        body.setPhoneNum("13800000001");
        String json = QrcodeRequest.Companion.getInstance(APP_SERVER).querySms(head(), body).blockingFirst();
        Ack ack = new Gson().fromJson(json, Ack.class);
        // The server answers "03" to a sign and "05" to a check value that do not check.
        assertEquals("01", ack.getRespCode());
        // A recorded code shows the request reached the server's SMS handling and was not only
        // answered.
        assertNotNull(server.lastSmsCode("13800000001"));
    }

    @Test
    public void businessErrorAndDroppedConnectionReachTheCaller() {
        LoginRequestBody body = new LoginRequestBody();
        body.setCheckCode("000000");
        Head head = head();
        head.setUid("nobody");
        head.setToken("stale");
        // A uid the server does not know and a stale token give a reply with code "12", delivered
        // as a normal value and not as an error.
        String json = QrcodeRequest.Companion.getInstance(APP_SERVER).unRegister(head, body).blockingFirst();
        assertEquals("12", new Gson().fromJson(json, Ack.class).getRespCode());

        // With the server closed, the same client cannot connect; test() subscribes, and
        // awaitTerminalEvent blocks until the call ends.
        server.close();
        TestObserver<String> observer = QrcodeRequest.Companion.getInstance(APP_SERVER).unRegister(head(), body).test();
        observer.awaitTerminalEvent();
        // The error must carry the client's Chinese message asking the user to check the network.
        observer.assertError(e -> e.getMessage().equals("网络连接失败，请检查网络"));
    }
}
