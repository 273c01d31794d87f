/*
 * Shows one card type's business page: a row of shortcut icons and a tab strip kept in step with a
 * ViewPager of record lists. The card type code selects both the tabs and the pages, and hides the
 * shortcuts that type does not offer. A tab click moves the pager and a page swipe moves the tab
 * highlight, so the two stay aligned by index. A shortcut click opens another screen through the
 * host activity and passes the bundle that init received.
 */
package com.prinolix.qrcode.hunan_xiangtan.activity.business.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.prinolix.qrcode.hunan_xiangtan.R;
import com.prinolix.qrcode.hunan_xiangtan.activity.ActivityCloudRechargeCard;
import com.prinolix.qrcode.hunan_xiangtan.activity.business.ApplyCardActivity;
import com.prinolix.qrcode.hunan_xiangtan.activity.business.ReportLossActivity;
import com.prinolix.qrcode.hunan_xiangtan.business.view.adapter.CommonViewPagerFragmentAdapter;
import com.prinolix.qrcode.hunan_xiangtan.databinding.FragmentCommonCardBinding;
import com.prinolix.qrcode.hunan_xiangtan.parent.BaseBindFragment;
import com.prinolix.qrcode.hunan_xiangtan.utils.IntentUtils;
import com.prinolix.qrcode.hunan_xiangtan.view.TabEntity;

import java.util.ArrayList;
import java.util.List;

public class CommonCardFragment extends BaseBindFragment<FragmentCommonCardBinding> implements View.OnClickListener {

    /**
     * Card type code. It stays null when init gets no bundle, and then no branch in getTabList or
     * getFragmentList matches, so both return empty lists.
     */
    private String type;
    /**
     * The bundle given to init, forwarded to the screens opened from onClick; two of those clicks
     * add "showType" to it first.
     */
    private Bundle bundle;

    public static CommonCardFragment newInstance(String type) {
        Bundle args = new Bundle();
        // The code is stored under "cardCloudRechargeType", the key that init reads from its
        // bundle.
        args.putString("cardCloudRechargeType", type);
        CommonCardFragment fragment = new CommonCardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected FragmentCommonCardBinding initBinding() {
        return FragmentCommonCardBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init(View layout, Bundle savedInstanceState) {
        bundle = savedInstanceState;
        if (savedInstanceState != null) {
            type = savedInstanceState.getString("cardCloudRechargeType");
        }
        // getTabList must run after binding exists, because it also hides shortcut views; both
        // methods read the same type, so tabs and pages are built from one code.
        initTabLayout();
        initViewPager();

        binding.iconBusinessCz.setOnClickListener(this);
        binding.iconBusinessNs.setOnClickListener(this);
        binding.iconBusinessXb.setOnClickListener(this);
        binding.iconBusinessGsbb.setOnClickListener(this);
    }

    private void initTabLayout() {
        binding.tl.setTabData(getTabList());
        binding.tl.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tab index maps directly to a page index, because getTabList and
                // getFragmentList add entries in the same order for each type.
                binding.vpContent.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    private void initViewPager() {
        // 给ViewPager设置适配器
        CommonViewPagerFragmentAdapter adapter = new CommonViewPagerFragmentAdapter(getChildFragmentManager(), getFragmentList());
        binding.vpContent.setAdapter(adapter);
        // 监听页面切换
        binding.vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // This is the reverse of the tab listener and keeps the highlight in step with
                // swipes.
                binding.tl.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    /**
     * Builds new instances on each call. Type "20" yields the recharge, loss and new-card pages;
     * "25" adds the annual-inspection page as a fourth; "12" and "11" get only the loss page; any
     * other code gets an empty list.
     */
    private List<Fragment> getFragmentList() {
        List<Fragment> fragmentList = new ArrayList<>();
        if ("20".equals(type)) {
            fragmentList.add(RechargeRecordFragment.newInstance(type));
            fragmentList.add(LossRecordFragment.newInstance(type));
            fragmentList.add(NewRecordFragment.newInstance(type));
        } else if ("25".equals(type)) {
            fragmentList.add(RechargeRecordFragment.newInstance(type));
            fragmentList.add(LossRecordFragment.newInstance(type));
            fragmentList.add(NewRecordFragment.newInstance(type));
            fragmentList.add(InspectAnnuallyRecordFragment.newInstance(type));
        } else if ("12".equals(type)) {
            fragmentList.add(LossRecordFragment.newInstance(type));
        } else if ("11".equals(type)) {
            fragmentList.add(LossRecordFragment.newInstance(type));
        }

        return fragmentList;
    }

    /**
     * The entry order must match getFragmentList. Example: "12" gives one tab and hides three
     * icon/label pairs, which leaves only the report-loss shortcut visible.
     */
    private ArrayList<CustomTabEntity> getTabList() {
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        if ("20".equals(type)) {
            mTabEntities.add(new TabEntity("充值记录"));
            mTabEntities.add(new TabEntity("挂失补办记录"));
            mTabEntities.add(new TabEntity("新办记录"));
            // For "20", only the annual-review shortcut and its label are hidden.
            binding.iconBusinessNs.setVisibility(View.GONE);
            binding.tv2.setVisibility(View.GONE);
        } else if ("25".equals(type)) {
            mTabEntities.add(new TabEntity("充值记录"));
            mTabEntities.add(new TabEntity("挂失补办记录"));
            mTabEntities.add(new TabEntity("新办记录"));
            mTabEntities.add(new TabEntity("年审记录"));
        } else if ("12".equals(type)) {
            mTabEntities.add(new TabEntity("挂失补办记录"));
            binding.iconBusinessCz.setVisibility(View.GONE);
            binding.tv1.setVisibility(View.GONE);
            binding.iconBusinessNs.setVisibility(View.GONE);
            binding.tv2.setVisibility(View.GONE);
            binding.iconBusinessXb.setVisibility(View.GONE);
            binding.tv3.setVisibility(View.GONE);
        } else if ("11".equals(type)) {
            mTabEntities.add(new TabEntity("挂失补办记录"));
            binding.iconBusinessCz.setVisibility(View.GONE);
            binding.tv1.setVisibility(View.GONE);
            binding.iconBusinessNs.setVisibility(View.GONE);
            binding.tv2.setVisibility(View.GONE);
            binding.iconBusinessXb.setVisibility(View.GONE);
            binding.tv3.setVisibility(View.GONE);
        }

        return mTabEntities;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.icon_business_cz:
                mActivity.transAty(ActivityCloudRechargeCard.class, bundle);
                break;
            case R.id.icon_business_ns:
                // This shortcut is opened without the bundle.
                IntentUtils.toStudentCareful(mActivity);
                break;
            case R.id.icon_business_xb:
                // "showType" is written into the shared bundle: 0 here for a new card, 1 below for
                // report loss. The last value written stays in the bundle for later clicks.
                bundle.putInt("showType", 0);
                mActivity.transAty(ApplyCardActivity.class, bundle);
                break;
            case R.id.icon_business_gsbb:
                bundle.putInt("showType", 1);
                mActivity.transAty(ReportLossActivity.class, bundle);
                break;
            default:
                break;
        }
    }
}
