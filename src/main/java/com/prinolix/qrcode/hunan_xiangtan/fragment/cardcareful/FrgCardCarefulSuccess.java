/*
 * Shows the result screen after a card check payment, filling its texts from the host
 * ActivityCardCheck's sucmsg and notice, and on button press finishes the host and opens the
 * records screen.
 */
package com.prinolix.qrcode.hunan_xiangtan.fragment.cardcareful;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.prinolix.qrcode.hunan_xiangtan.R;
import com.prinolix.qrcode.hunan_xiangtan.activity.ActivityCardCarefulrecords;
import com.prinolix.qrcode.hunan_xiangtan.activity.ActivityCardCheck;

import pl.droidsonroids.gif.GifImageView;

public class FrgCardCarefulSuccess extends Fragment {
    private View content;
    private Button btn_submit_success;
    private TextView tv_sucess_msg;
    private TextView tvSuccessNotice;
    private GifImageView gifView;
    private TextView tvMessage;

    private Context context;
    private String sucmsg;
    private String title;
    private ActivityCardCheck activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return LayoutInflater.from(getContext()).inflate(R.layout.frg_cloudrechargecard_success, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        content = view;
        context = getContext();
        // activity must be set before initView, which reads sucmsg and notice from it.
        activity = (ActivityCardCheck) getActivity();
        bindView();
        initView();
    }
    private void bindView(){
        btn_submit_success = content.findViewById(R.id.btn_submit_success);
        tv_sucess_msg = content.findViewById(R.id.tv_sucess_msg);
        tvSuccessNotice = content.findViewById(R.id.tv_sucess_notice);
        gifView = content.findViewById(R.id.gif_view);
        tvMessage = content.findViewById(R.id.tv_message);
    }
    private void initView(){
        // Each text is replaced only when the activity supplies a non-empty value; otherwise the
        // layout's own text stays.
        if (!TextUtils.isEmpty(activity.sucmsg)){
            tv_sucess_msg.setText(activity.sucmsg);
        }
        if (!TextUtils.isEmpty(activity.notice)){
            tvSuccessNotice.setText(activity.notice);
        }
        // Visibility is set here whatever the layout declares: gif and notice shown, tvMessage
        // hidden.
        gifView.setVisibility(View.VISIBLE);
        tvSuccessNotice.setVisibility(View.VISIBLE);
        tvMessage.setVisibility(View.GONE);
        btn_submit_success.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host activity is finished first, then asked to open
                // ActivityCardCarefulrecords through its transAty.
                activity.finish();
                activity.transAty(ActivityCardCarefulrecords.class);
            }
        });

    }

}
