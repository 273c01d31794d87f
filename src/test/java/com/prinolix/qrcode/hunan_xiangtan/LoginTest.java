package com.prinolix.qrcode.hunan_xiangtan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.prinolix.qrcode.hunan_xiangtan.activity.ActivityLogin;
import com.prinolix.qrcode.hunan_xiangtan.activity.ActivityMain;
import com.prinolix.qrcode.hunan_xiangtan.activity.ActivityMypurse;
import com.prinolix.qrcode.hunan_xiangtan.activity.ActivitySettings;
import com.prinolix.qrcode.hunan_xiangtan.data.SharePreferenceLogin;
import com.prinolix.qrcode.hunan_xiangtan.data.SharePreferenceParam;
import com.prinolix.qrcode.hunan_xiangtan.fragment.FrgMyself;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.ReplacementServer;

/** Login (one-click is not available here, so SMS login), the "my" tab's login-gated entries, and log out. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private static final String PHONE = "13912345678";
    private ReplacementServer server;
    private Application app;
    private SharePreferenceLogin state;

    @Before
    public void setUp() throws Exception {
        app = AppDriver.device();
        server = new ReplacementServer();
        state = new SharePreferenceLogin(app);
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void smsLoginOpensTheLoginGatedEntry() throws Exception {
        ActivityController<ActivityMain> mainController = AppDriver.startMain(new Intent(app, ActivityMain.class));
        ActivityMain main = mainController.get();
        main.findViewById(R.id.tv_my).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FrgMyself my = AppDriver.field(main, "frgMy");
        TextView phone = my.binding.tvPhone;
        assertEquals(app.getString(R.string.myself_pleaselogin), phone.getText().toString());

        // Not logged in: the purse asks for login; one-click login is not available, so the SMS login opens.
        my.binding.tabMypurse.rlTab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent toLogin = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityLogin.class.getName(), toLogin.getComponent().getClassName());
        mainController.pause().stop();
        ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class, toLogin).setup().get();
        login.binding.etMobile.setText(PHONE);
        login.binding.btnGetverify.performClick();
        AppDriver.idleUntil(() -> server.lastSmsCode(PHONE) != null);
        login.binding.etVerify.setText(server.lastSmsCode(PHONE));
        login.binding.cbSelect.setChecked(true);
        login.binding.btnSubmit.performClick();
        AppDriver.idleUntil(state::getLoginStatus);
        assertEquals(PHONE, state.getLoginPhone());
        assertFalse(state.getUid().isEmpty());
        assertFalse(state.getToken().isEmpty());
        assertTrue(login.isFinishing());

        // Back on the "my" tab: the phone shows, and the purse opens.
        mainController.restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("139****5678", phone.getText().toString());
        my.binding.tabMypurse.rlTab.performClick();
        assertEquals(ActivityMypurse.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void badSubmitsAreStopped() {
        new SharePreferenceParam(app).saveParamStatus(true);
        ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        submit(login, "", "123456", true, R.string.login_phone_hint);
        submit(login, "1391234", "123456", true, R.string.login_phone_error);
        submit(login, PHONE, "", true, R.string.login_code_hint);
        submit(login, PHONE, "123456", false, R.string.login_select_checkbox);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(state.getLoginStatus());
        assertFalse(login.isFinishing());
    }

    private void submit(ActivityLogin login, String phone, String code, boolean agreed, int toast) {
        login.binding.etMobile.setText(phone);
        login.binding.etVerify.setText(code);
        login.binding.cbSelect.setChecked(agreed);
        login.binding.btnSubmit.performClick();
        assertEquals(app.getString(toast), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logOutClearsTheLoginState() {
        new SharePreferenceParam(app).saveParamStatus(true);
        state.saveLoginPhone(PHONE);
        state.saveUid("1");
        state.saveToken("token");
        state.saveLoginStatus(true);
        ActivitySettings settings = Robolectric.buildActivity(ActivitySettings.class).setup().get();
        settings.binding.tvCancelLogin.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btShow_sure).performClick();
        AppDriver.idleUntil(() -> !state.getLoginStatus());
        assertEquals("", state.getToken());
        assertEquals("", state.getLoginPhone());
        assertTrue(settings.isFinishing());
        assertEquals(ActivityMain.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }
}
