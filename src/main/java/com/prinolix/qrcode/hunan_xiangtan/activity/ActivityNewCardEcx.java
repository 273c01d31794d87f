package com.prinolix.qrcode.hunan_xiangtan.activity;

import android.content.Intent;
import android.os.Bundle;

import com.prinolix.qrcode.hunan_xiangtan.R;
import com.prinolix.qrcode.hunan_xiangtan.databinding.ActivityNewcardErrorBinding;
import com.prinolix.qrcode.hunan_xiangtan.parent.BaseBindActivity;

/**
 * A new-card application sent back by the review (status "99"): says so, and the button goes back
 * to the card chooser (ActivityNewCard, closing the screens above it) for a new application.
 */
public class ActivityNewCardEcx extends BaseBindActivity<ActivityNewcardErrorBinding> {

    @Override
    protected ActivityNewcardErrorBinding initBinding() {
        return ActivityNewcardErrorBinding.inflate(getLayoutInflater());
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setTitle(getString(R.string.aty_carefulparent_title));
        binding.btnSubmitSuccess.setOnClickListener(v -> {
            Intent intent = new Intent(this, ActivityNewCard.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
        });
    }
}
