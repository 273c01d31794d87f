/*
 * Popup for the first privacy consent request: building its view inflates the layout, fills the
 * description with the app name and exposes the checkbox, link text and both buttons as public
 * fields for the caller to attach listeners.
 */
package com.prinolix.qrcode.hunan_xiangtan.pop;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.prinolix.qrcode.hunan_xiangtan.R;
import com.prinolix.qrcode.hunan_xiangtan.view.BasePopWindow;

public class PopRequestPrivacy extends BasePopWindow {
    public PopRequestPrivacy(FragmentActivity mContext) {
        super(mContext);
        initNoAction();
    }

    public int setPopWidth() {
        return MATCH_PARENT;
    }

    /**
     * Null until SetView has run.
     */
    public CheckBox cb_privacy;
    public TextView tv_privacy;
    public Button btn_neg;
    public Button btn_pos;

    @Override
    protected View SetView() {
        View popview = View.inflate(mContexts, R.layout.pop_request_privacy, null);
        initView(popview);
        return popview;
    }

    private void initView(View fatherView) {
        TextView tv_msg = fatherView.findViewById(R.id.tv_msg);
        cb_privacy = fatherView.findViewById(R.id.cb_privacy);
        tv_privacy = fatherView.findViewById(R.id.tv_privacy);
        btn_neg = fatherView.findViewById(R.id.btn_neg);
        btn_pos = fatherView.findViewById(R.id.btn_pos);
        String s_msg = mContexts.getResources().getString(R.string.aty_main_privacy_policy_description);
        // Both format arguments are the app name, so the string may place it twice; more than two
        // specifiers would throw MissingFormatArgumentException.
        String msg = String.format(s_msg, mContexts.getResources().getString(R.string.app_name),
                mContexts.getResources().getString(R.string.app_name));
        tv_msg.setText(msg);
    }

}
