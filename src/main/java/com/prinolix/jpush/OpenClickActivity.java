/*
 * Handles a tap on a push notification by taking the message JSON from the launching Intent,
 * reporting the open to JPush, starting the main screen and handing a PushMessage to
 * JPushUtil.toTargetActivity for routing. The activity finishes itself on every path, whether the
 * message was handled, missing or malformed, so it never stays on screen.
 */
package com.prinolix.jpush;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.blankj.ALog;
import com.prinolix.qrcode.hunan_xiangtan.activity.ActivityMain;

import org.json.JSONException;
import org.json.JSONObject;

public class OpenClickActivity extends Activity {
    private static final String TAG = "OpenClickActivity";

    private TextView mTextView;
    /**
     * Keys of the JSON message that comes with the opened notification.
     */
    private static final String KEY_MSGID = "msg_id";

    private static final String KEY_WHICH_PUSH_SDK = "rom_type";

    private static final String KEY_TITLE = "n_title";

    private static final String KEY_CONTENT = "n_content";

    private static final String KEY_EXTRAS = "n_extras";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A bare TextView is set as the content view, and nothing here writes to it.
        mTextView = new TextView(this);
        setContentView(mTextView);

        handleOpenClick();
    }

    /**
     * 处理点击事件，根据需求跳转到不同页面，并传递相应的参数
     */
    private void handleOpenClick() {
        Log.d(TAG, "用户点击打开了通知");
        String msgContent = null;

//        如果用户点击通知消息打开应用的方式是 start Activity，通过 Uri 传递数据
        if (getIntent().getData() != null) {
            // The Intent's data URI is tried first, and its string form is taken as the message
            // JSON.
            msgContent = getIntent().getData().toString();
        }
//        aurora 接口返回的 json 数据放在 extra 字段，使用 startActivity 打开时候就是如下方式
        if (TextUtils.isEmpty(msgContent)) {
            if (getIntent().getExtras() != null) {
                msgContent = getIntent().getExtras().getString("JMessageExtra");
            }
        }
        Log.w(TAG, "msg content is " + String.valueOf(msgContent));

        if (TextUtils.isEmpty(msgContent)) {
            // With no message from either source there is nothing to route, so the activity
            // closes.
            finish();
            return;
        }

        //解析 json 数据
        try {
            JSONObject msgJson = new JSONObject(msgContent);
            String msgId = msgJson.optString(KEY_MSGID);
            // rom_type defaults to 0 when absent and is narrowed to a byte, the type that
            // reportNotificationOpened takes.
            byte whichPushSDK = (byte) msgJson.optInt(KEY_WHICH_PUSH_SDK);
            String title = msgJson.optString(KEY_TITLE);
            String content = msgJson.optString(KEY_CONTENT);
            String extras = msgJson.optString(KEY_EXTRAS);

            getPushSDKName(whichPushSDK);
            PushMessage pushMessage=new PushMessage();
            pushMessage.setMsgId(msgId);
            pushMessage.setTitle(title);
            pushMessage.setContent(content);
            pushMessage.setExtras(extras);
            // The open is reported with the raw message string before any screen is started.
            JPushInterface.reportNotificationOpened(this, msgId, whichPushSDK,msgContent);

            // ActivityMain is started first, and then toTargetActivity starts the screen chosen
            // from the extras.
            startActivity(new Intent(this,ActivityMain.class));
            JPushUtil.toTargetActivity(pushMessage);
            finish();
        } catch (JSONException e) {
            // For malformed JSON the error is logged, no activity is started, and this screen closes.
            ALog.w(TAG, "parse notification error");
            finish();
        }
    }

    /**
     * 根据 sdk 类型返回对应的推送通道名称
     *
     * @param type
     */
    private String getPushSDKName(byte type) {

        // Maps the rom_type code to a channel name; codes not listed, such as 7, keep the default
        // "jpush".
        String name = "jpush";
        switch (type) {
            case 0:
                name = "jpush";

                break;
            case 1:
                name = "xiaomi";

                break;
            case 2:
                name = "huawei";

                break;
            case 3:
                name = "meizu";

                break;
            case 4:
                name = "oppo";

                break;
            case 5:
                name = "vivo";

                break;
            case 6:
                name = "asus";

                break;
            case 8:
                name = "fcm";

                break;
        }

        return name;
    }
}
