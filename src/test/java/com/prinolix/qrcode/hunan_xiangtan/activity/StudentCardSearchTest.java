/*
 * Each test starts a fresh ReplacementServer, saves the city parameters and their status as
 * ActivityMain would, logs in through Rider and then builds ActivityStudentCardSearch, so the
 * screen sees both from its first frame. submit fills the form fragment that fl_content currently
 * holds and taps its button. The tests then check which fragment fl_content holds, the latest
 * toast and the visible texts. The server is closed after each test.
 */
package com.prinolix.qrcode.hunan_xiangtan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import com.prinolix.qrcode.hunan_xiangtan.AppDriver;
import com.prinolix.qrcode.hunan_xiangtan.R;
import com.prinolix.qrcode.hunan_xiangtan.data.SharePreferenceLogin;
import com.prinolix.qrcode.hunan_xiangtan.data.SharePreferenceParam;
import com.prinolix.qrcode.hunan_xiangtan.fragment.studentcard.FrgStudentCardSearchResult;
import com.prinolix.qrcode.hunan_xiangtan.fragment.studentcard.FrgStudentCardSearchToSearch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.ReplacementServer;

/** The student-card search (login needed): the holder of stubs/server/data/config.json's card finds it. */
@RunWith(RobolectricTestRunner.class)
public class StudentCardSearchTest {
    /**
     * An 18-digit ID number; the 14-digit value in badInputNoCardAndExpiredLogin is the same
     * number cut short, and the form rejects it.
     */
    private static final String ID_CARD = "430302201001010011";
    private ReplacementServer server;
    private Application app;
    private ActivityStudentCardSearch screen;

    @Before
    public void setUp() throws Exception {
        app = AppDriver.device();
        server = new ReplacementServer();
        SharePreferenceParam param = new SharePreferenceParam(app); // as ActivityMain stores them
        param.saveParamInfos("{\"cityQrParamConfig\":{\"paramVersion\":\"1\"}}");
        param.saveParamStatus(true);
        new Rider(server); // logged in by SMS
        // The screen is built only after login, so it starts with the stored uid and token.
        screen = Robolectric.buildActivity(ActivityStudentCardSearch.class).setup().get();
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void holderFindsTheirCard() {
        submit("李明", ID_CARD, "");
        AppDriver.idleUntil(() -> screen.getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof FrgStudentCardSearchResult);
        // The collapsed row shows only name and card number plus the expand label. Tapping the
        // first RecyclerView child must expand it to show school, status and expiry date, ending
        // with the collapse label.
        AppDriver.idleUntil(() -> AppDriver.visibleTexts().contains("姓名：李明\n卡号：4111010300000001\n展开"));
        ((RecyclerView) screen.findViewById(R.id.rl_content)).getChildAt(0).performClick();
        AppDriver.idleUntil(() -> AppDriver.visibleTexts().contains(
                "姓名：李明\n卡号：4111010300000001\n学校：湘潭市第一中学\n卡状态：正常\n有效期至：2027-08-31\n收起"));
        // The back press must return fl_content to the search form and not leave the screen.
        screen.getOnBackPressedDispatcher().onBackPressed();
        AppDriver.idleUntil(() -> screen.getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof FrgStudentCardSearchToSearch);
    }

    @Test
    public void badInputNoCardAndExpiredLogin() {
        // The toast is read without idling, so the empty-name check has to happen during the click
        // itself; the short ID number on the next submit is caught the same way.
        submit("", ID_CARD, "");
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        submit("李明", "43030220100101", "");
        assertEquals("请输入正确的身份证号码", ShadowToast.getTextOfLatestToast());
        submit("李明", ID_CARD, "4111010300000002"); // not this holder's card
        // This answer comes from the server, so the toast is waited for; afterwards the form must
        // still be the fragment shown.
        AppDriver.idleUntil(() -> "未查询到学生卡信息".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof FrgStudentCardSearchToSearch);

        // Once the stored token is replaced, the next search is sent with it, and the test waits
        // for the login-expired text to become visible.
        new SharePreferenceLogin(app).saveToken("stale");
        submit("李明", ID_CARD, "");
        AppDriver.idleUntil(() -> AppDriver.visibleTexts().contains("login expired, please log in again"));
    }

    private void submit(String name, String idCard, String cardNo) {
        // The cast assumes the form fragment is in fl_content; calling submit while the result
        // fragment is shown would throw ClassCastException.
        FrgStudentCardSearchToSearch form = (FrgStudentCardSearchToSearch) screen.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        form.binding.etName.setText(name);
        form.binding.etIdcard.setText(idCard);
        form.binding.etStudentCard.setText(cardNo);
        form.binding.btnSubmit.performClick();
    }
}
