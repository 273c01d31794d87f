package com.prinolix.qrcode.hunan_xiangtan.activity;

import android.os.Bundle;
import android.view.View;

import com.prinolix.qrcode.hunan_xiangtan.R;
import com.prinolix.qrcode.hunan_xiangtan.bigtools.ToastUtils;
import com.prinolix.qrcode.hunan_xiangtan.databinding.ActivityCustombustotalBinding;
import com.prinolix.qrcode.hunan_xiangtan.parent.BaseBindActivity;

/**
 * 定制公交: the entry to the custom-bus lines and to the user's tickets. The screens behind both entries
 * are not part of the app, so each entry only says the function is not open yet. Started from FrgHome,
 * login needed.
 */
public class ActivityCustomBusTotal extends BaseBindActivity<ActivityCustombustotalBinding> {

    @Override
    protected ActivityCustombustotalBinding initBinding() {
        return ActivityCustombustotalBinding.inflate(getLayoutInflater());
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setTitle(getString(R.string.home_function5));
        View.OnClickListener notOpen = v -> ToastUtils.showToast(this, getString(R.string.custombus_notopen));
        binding.rlTocustombusline.setOnClickListener(notOpen);
        binding.rlToquerytickets.setOnClickListener(notOpen);
    }
}
