/*
 * Inflates the success layout and wires its one button to the host activity; it keeps no state of
 * its own.
 */
package com.prinolix.qrcode.hunan_xiangtan.fragment.cardcareful;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.prinolix.qrcode.hunan_xiangtan.activity.ActivityNewCardSub;
import com.prinolix.qrcode.hunan_xiangtan.activity.ActivityNewCardrecords;
import com.prinolix.qrcode.hunan_xiangtan.databinding.FrgCardcarefulSuccessBinding;

/**
 * Last page of a new-card application in ActivityNewCardSub; the button closes the form and opens
 * the application records.
 */
public class FrgNewCardSuccess extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrgCardcarefulSuccessBinding binding = FrgCardcarefulSuccessBinding.inflate(inflater, container, false);
        // The host must be ActivityNewCardSub, or this cast throws; the click lambda captures this
        // reference.
        ActivityNewCardSub activity = (ActivityNewCardSub) getActivity();
        binding.btnSubmitSuccess.setOnClickListener(v -> {
            // finish only marks the activity to close, so transAty can still start the records
            // screen from it within the same click.
            activity.finish();
            activity.transAty(ActivityNewCardrecords.class);
        });
        return binding.getRoot();
    }
}
