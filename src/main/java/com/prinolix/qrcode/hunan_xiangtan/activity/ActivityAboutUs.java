/*
 * Builds the about screen from resources: a version line, a list that pairs each entry of
 * aboutus_names with the aboutus_phones entry at the same index, and a rule text with two tappable
 * spans. initBinding supplies the view binding, and init fills all of it in one pass.
 */
package com.prinolix.qrcode.hunan_xiangtan.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.prinolix.qrcode.hunan_xiangtan.R;
import com.prinolix.qrcode.hunan_xiangtan.databinding.AboutItemBinding;
import com.prinolix.qrcode.hunan_xiangtan.databinding.ActivityAboutusBinding;
import com.prinolix.qrcode.hunan_xiangtan.parent.BaseBindActivity;
import com.prinolix.qrcode.hunan_xiangtan.parent.BaseRecyclerAdapter;
import com.prinolix.qrcode.hunan_xiangtan.utils.CommonUtils;
import com.prinolix.qrcode.hunan_xiangtan.utils.IntentUtils;

import java.util.Arrays;

/**
 * 关于我们: the version, the service lines (tap one to dial it) and the user agreement and privacy policy.
 */
public class ActivityAboutUs extends BaseBindActivity<ActivityAboutusBinding> {

    @Override
    protected ActivityAboutusBinding initBinding() {
        return ActivityAboutusBinding.inflate(getLayoutInflater());
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setTitle(getString(R.string.aboutus_title));
        binding.tvVersion.setText(getString(R.string.aboutus_version, getVersionCustomName()));
        String[] names = getResources().getStringArray(R.array.aboutus_names);
        String[] phones = getResources().getStringArray(R.array.aboutus_phones);
        // The adapter holds only the names and looks up each phone by row position, so both arrays
        // must be in the same order and phones must have at least as many entries as names.
        BaseRecyclerAdapter<String> adapter = new BaseRecyclerAdapter<String>(R.layout.about_item, Arrays.asList(names)) {
            @Override
            public void convert(BindingViewHolder helper, String item, int position) {
                AboutItemBinding itemBinding = AboutItemBinding.bind(helper.itemView);
                itemBinding.tvName.setText(item);
                itemBinding.tvPhone.setText(phones[position]);
            }
        };
        // Uses the same index as the row text. ACTION_DIAL only opens the dialer with the number
        // filled in, so the user still places the call.
        adapter.setOnItemClickListener((a, view, position) ->
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phones[position]))));
        binding.mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.mRecyclerView.setAdapter(adapter);
        // "《用户协议》和《隐私政策》": the two titles are links.
        binding.tvRule.setText(CommonUtils.getTwoClickableSpan(getString(R.string.aboutus_rule), getColors(R.color.app_theme),
                0, 6, 7, 13, v -> IntentUtils.toUserTerms(this), v -> IntentUtils.toPrivacyTerms(this)));
        // LinkMovementMethod makes the clickable spans react to taps, and the transparent
        // highlight hides the colored box the TextView would draw over a tapped link.
        binding.tvRule.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvRule.setHighlightColor(Color.TRANSPARENT);
    }
}
