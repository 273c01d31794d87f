/*
 * Popup that asks again for privacy consent: building its view inflates the layout, shows the
 * fixed description text and exposes the checkbox, link text and two buttons as public fields for
 * the caller to wire up.
 */
package com.prinolix.qrcode.hunan_xiangtan.pop;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.prinolix.qrcode.hunan_xiangtan.R;
import com.prinolix.qrcode.hunan_xiangtan.view.BasePopWindow;

public class PopRequestAgainPrivacy extends BasePopWindow {

    public PopRequestAgainPrivacy(FragmentActivity mContext) {
        super(mContext);
        initNoAction();
    }

    public int setPopWidth() {
        return MATCH_PARENT;
    }

    /**
     * These stay null until SetView has run.
     */
    public CheckBox cbPrivacy;
    public TextView tvPrivacy;
    public Button btnNeg;
    public Button btnPos;

    @Override
    protected View SetView() {
        View popview = View.inflate(mContexts, R.layout.pop_request_again_privacy, null);
        initView(popview);
        return popview;
    }

    private void initView(View fatherView) {
        TextView tvMsg = fatherView.findViewById(R.id.tvMsg);
        cbPrivacy = fatherView.findViewById(R.id.cbPrivacy);
        tvPrivacy = fatherView.findViewById(R.id.tvPrivacy);
        btnNeg = fatherView.findViewById(R.id.btnNeg);
        btnPos = fatherView.findViewById(R.id.btnPos);
        // Shown as is with no format arguments, unlike the text in PopRequestPrivacy.
        String msgString = mContexts.getResources().getString(R.string.aty_main_again_privacy_policy_description);
        tvMsg.setText(msgString);
    }

}
