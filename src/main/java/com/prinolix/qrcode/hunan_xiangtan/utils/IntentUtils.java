package com.prinolix.qrcode.hunan_xiangtan.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.prinolix.qrcode.hunan_xiangtan.GYDZApplication;
import com.prinolix.qrcode.hunan_xiangtan.activity.ActivityCardCheck;
import com.prinolix.qrcode.hunan_xiangtan.activity.ActivityConsumrecords;
import com.prinolix.qrcode.hunan_xiangtan.activity.ActivityLogin;
import com.prinolix.qrcode.hunan_xiangtan.activity.ActivityMain;
import com.prinolix.qrcode.hunan_xiangtan.activity.ActivityNewsAndAdvertiseWeb;
import com.prinolix.qrcode.hunan_xiangtan.activity.ActivityNewsWebNotitle;
import com.prinolix.qrcode.hunan_xiangtan.activity.ActivityOrderDetail;
import com.prinolix.qrcode.hunan_xiangtan.parent.ParentActivity;
import com.prinolix.qrcode.hunan_xiangtan.toolbean.ConsumrecordsBean;

/** The screen changes shared by several screens. */
public class IntentUtils {

    private static final String USER_TERMS_URL = "https://docs.example/register.html";
    private static final String PRIVACY_TERMS_URL = "https://docs.example/privacy.html";

    public static void toLogin(Activity activity) {
        activity.startActivity(new Intent(activity, ActivityLogin.class));
    }

    public static void toPrivacyTerms(Activity activity) {
        toWeb(activity, "隐私政策", PRIVACY_TERMS_URL);
    }

    public static void toUserTerms(Activity activity) {
        toWeb(activity, "用户协议", USER_TERMS_URL);
    }

    private static void toWeb(Activity activity, String title, String url) {
        Intent intent = new Intent(activity, ActivityNewsWebNotitle.class);
        intent.putExtra("webtitle", title);
        intent.putExtra("weburl", url);
        activity.startActivity(intent);
    }

    /** Back to the home screen, closing the screens above it. */
    public static void goIndex() {
        Context context = GYDZApplication.getInstance();
        Intent intent = new Intent(context, ActivityMain.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /** The ride (consumption) records; type is e.g. "ConsumeRecord" (extra "type"). */
    public static void toActivityConsumrecords(Context context, String type) {
        Intent intent = new Intent(context, ActivityConsumrecords.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /** The student card annual review (ActivityCardCheck with isOldCard false); needs login. */
    public static void toStudentCareful(ParentActivity activity) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isOldCard", false);
        activity.startActivityNeedLogin(ActivityCardCheck.class, bundle);
    }

    public static void toActivityOrderDetail(Context context, ConsumrecordsBean bean) {
        Intent intent = new Intent(context, ActivityOrderDetail.class);
        intent.putExtra("ConsumrecordsBean", bean);
        context.startActivity(intent);
    }

    /** A news or ad content page (extras "title", "contentid"). */
    public static void toActivityNewsAndAdvertiseWeb(Context context, String title, String contentId) {
        Intent intent = new Intent(context, ActivityNewsAndAdvertiseWeb.class);
        intent.putExtra("title", title);
        intent.putExtra("contentid", contentId);
        context.startActivity(intent);
    }
}
