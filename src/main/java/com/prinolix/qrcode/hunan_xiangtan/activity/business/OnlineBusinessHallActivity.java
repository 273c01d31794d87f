/*
 * Hosts a four-tab screen in which each tab switches one content container to a card-type
 * fragment. The tab strip's selection callback calls showFragment. That method builds the fragment
 * list on first use and adds the chosen fragment under the tag "fragment" plus its position if it
 * is not already there. It then shows that fragment and hides the rest. Fragments the manager
 * already holds under those tags are reused rather than built again, so restored and new instances
 * follow the same tag scheme.
 */
package com.prinolix.qrcode.hunan_xiangtan.activity.business;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.FragmentUtils;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.prinolix.qrcode.hunan_xiangtan.R;
import com.prinolix.qrcode.hunan_xiangtan.activity.business.fragment.CommonCardFragment;
import com.prinolix.qrcode.hunan_xiangtan.databinding.ActivityOnlineBusinessHallBinding;
import com.prinolix.qrcode.hunan_xiangtan.parent.BaseBindActivity;
import com.prinolix.qrcode.hunan_xiangtan.view.TabEntity;

import java.util.ArrayList;
import java.util.List;

public class OnlineBusinessHallActivity extends BaseBindActivity<ActivityOnlineBusinessHallBinding> implements OnTabSelectListener {

    /**
     * Built once by getFragmentList; index i is the fragment for tab i, from 0 to 3.
     */
    private List<Fragment> fragmentList;

    @Override
    protected ActivityOnlineBusinessHallBinding initBinding() {
        return ActivityOnlineBusinessHallBinding.inflate(getLayoutInflater());
    }

    @Override
    public void init(Bundle savedInstanceState) {
        initStatusBar();
        initTabLayout();
        showFragment(0);
        setTitle("网上营业厅");
    }

    /**
     * Tab order must match the order in getFragmentList, because the same position indexes both.
     */
    private void initTabLayout() {
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        mTabEntities.add(new TabEntity("普通卡"));
        mTabEntities.add(new TabEntity("学生卡"));
        mTabEntities.add(new TabEntity("老年卡"));
        mTabEntities.add(new TabEntity("爱心卡"));
        binding.tl.setTabData(mTabEntities);
        binding.tl.setOnTabSelectListener(this);
    }

    @Override
    public void onTabSelect(int position) {
        showFragment(position);
    }

    @Override
    public void onTabReselect(int position) {

    }

    /**
     * Example: position 2 gives the tag "fragment2" and the third fragment, which is created with
     * card type "12".
     */
    private void showFragment(int position) {
        String currentTag = "fragment" + position;
        Fragment currentFragment = getFragmentList().get(position);

        FragmentManager manager = getSupportFragmentManager();
        // Both checks stop a second add: isAdded covers this instance, and the tag lookup covers a
        // fragment the manager already holds under that tag.
        if (!currentFragment.isAdded() && manager.findFragmentByTag(currentTag) == null) {
            FragmentUtils.add(manager, currentFragment, R.id.fl_content, currentTag);
        }
        // The whole list is passed so that every fragment except the current one is hidden.
        FragmentUtils.showHide(currentFragment, getFragmentList());
    }

    public List<Fragment> getFragmentList() {
        if (fragmentList == null) {
            fragmentList = new ArrayList<>();
            fragmentList.add(restoredOrNew(0, "20"));
            fragmentList.add(restoredOrNew(1, "25"));
            fragmentList.add(restoredOrNew(2, "12"));
            fragmentList.add(restoredOrNew(3, "11"));
        }
        return fragmentList;
    }

    /**
     * Reusing a fragment found by tag keeps the list pointing at instances the manager already
     * holds, so they are not duplicated in the container.
     */
    private Fragment restoredOrNew(int position, String cardType) {
        Fragment restored = getSupportFragmentManager().findFragmentByTag("fragment" + position);
        return restored != null ? restored : CommonCardFragment.newInstance(cardType);
    }

    @Override
    public void initStatusBar() {
    }
}
