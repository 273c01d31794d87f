/*
 * Runs the home tab of the main activity. It binds the function grids, top banner pager, news list
 * and pull-to-refresh header, then loads content through network actions whose replies come back
 * to the callback methods below. The automatic refresh at start, or a user pull, requests the top
 * cards and news and rebuilds the mid banner. The card callback sizes the top area and feeds the
 * banner adapter, while a timer thread posts to a handler that moves the banner every four seconds
 * until the fragment is destroyed. Grid taps are routed by display name in setOnClick, which opens
 * activities, in-app web pages or WeChat mini programs and logs analytics events.
 */
package com.prinolix.qrcode.hunan_xiangtan.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.ALog;
import com.lwj.widget.viewpagerindicator.ViewPagerIndicator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.valteren.whpe.qrcode.bean.ack.QueryNewsListAckBody;
import com.valteren.whpe.qrcode.bean.ack.QueryNewsListItem;
import com.umeng.analytics.MobclickAgent;
import com.prinolix.qrcode.hunan_xiangtan.GYDZApplication;
import com.prinolix.qrcode.hunan_xiangtan.R;
import com.prinolix.qrcode.hunan_xiangtan.activity.ActivityCareful;
import com.prinolix.qrcode.hunan_xiangtan.activity.ActivityCloudRechargeCard;
import com.prinolix.qrcode.hunan_xiangtan.activity.ActivityCustomBusTotal;
import com.prinolix.qrcode.hunan_xiangtan.activity.ActivityMain;
import com.prinolix.qrcode.hunan_xiangtan.activity.ActivityMessageOnline;
import com.prinolix.qrcode.hunan_xiangtan.activity.ActivityMypurse;
import com.prinolix.qrcode.hunan_xiangtan.activity.ActivityNewCard;
import com.prinolix.qrcode.hunan_xiangtan.activity.ActivityNewList;
import com.prinolix.qrcode.hunan_xiangtan.activity.ActivityNewsAndAdvertiseWeb;
import com.prinolix.qrcode.hunan_xiangtan.activity.ActivityStudentCardSearch;
import com.prinolix.qrcode.hunan_xiangtan.activity.ActivityTitleHelpWeb;
import com.prinolix.qrcode.hunan_xiangtan.activity.TravelActivity;
import com.prinolix.qrcode.hunan_xiangtan.bigtools.CommUtils;
import com.prinolix.qrcode.hunan_xiangtan.bigtools.ToastUtils;
import com.prinolix.qrcode.hunan_xiangtan.databinding.FrgHomeBinding;
import com.prinolix.qrcode.hunan_xiangtan.net.action.ShowAdContentListAction;
import com.prinolix.qrcode.hunan_xiangtan.net.action.ShowNewsContentListAction;
import com.prinolix.qrcode.hunan_xiangtan.net.action.ShowTopCardContentListAction;
import com.prinolix.qrcode.hunan_xiangtan.net.getbean.AdConfigBean;
import com.prinolix.qrcode.hunan_xiangtan.parent.BaseBindFragment;
import com.prinolix.qrcode.hunan_xiangtan.parent.BaseRecyclerAdapter;
import com.prinolix.qrcode.hunan_xiangtan.parent.ParentActivity;
import com.prinolix.qrcode.hunan_xiangtan.rx.RxBus;
import com.prinolix.qrcode.hunan_xiangtan.toolbean.IndexBean;
import com.prinolix.qrcode.hunan_xiangtan.toolbean.TrueNewsBean;
import com.prinolix.qrcode.hunan_xiangtan.utils.CommonUtils;
import com.prinolix.qrcode.hunan_xiangtan.utils.IntentUtils;
import com.prinolix.qrcode.hunan_xiangtan.utils.StatusBarUtil;
import com.prinolix.qrcode.hunan_xiangtan.view.ActionSheetDialog;
import com.prinolix.qrcode.hunan_xiangtan.view.MyClassicsHeader;
import com.prinolix.qrcode.hunan_xiangtan.view.adapter.HomeTopPagerAdapter;
import com.prinolix.qrcode.hunan_xiangtan.view.adapter.TrueNewsRlAdapter;
import com.prinolix.qrcode.hunan_xiangtan.view.adapter.holder.TrueNewsRlHolder;
import com.zhengsr.viewpagerlib.callback.PageHelperListener;
import com.zhengsr.viewpagerlib.indicator.CircleIndicator;
import com.zhengsr.viewpagerlib.view.BannerViewPager;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Passed as the listener to the news, top-card and ad list actions it creates, so each request's
 * reply lands in the matching callback of this instance.
 */
public class FrgHome extends BaseBindFragment<FrgHomeBinding> implements ShowNewsContentListAction.Inter_ShowNewsContentList, ShowTopCardContentListAction.Inter_ShowCardContentList, ShowAdContentListAction.Inter_ShowAdContentList {

    private static final String TAG = "FrgHome";
    /**
     * Taken from getContext in init; used for the refresh header and the WeChat API handle.
     */
    private Context context;


    /**
     * Root view handed to init; bindView and getMidAd look up child views through it, so both
     * depend on init having run.
     */
    private View content;
    /**
     * Host cast to ActivityMain in init; attaching this fragment to any other activity type throws
     * ClassCastException there.
     */
    private ActivityMain activity;
    private BaseRecyclerAdapter<IndexBean> adapter;
    private RecyclerView rl_news;
    private ImageView iv_topcard;
    private TrueNewsRlAdapter trueNewsRlAdapter;
    /**
     * One list instance shared three ways: the news adapter holds it, the item click listener
     * indexes into it, and the news callback clears and refills it in place, so clicked positions
     * line up with the rows shown.
     */
    private ArrayList<TrueNewsBean> trueNewsBeans = new ArrayList<>();
    private HomeTopPagerAdapter homeTopPagerAdapter;
    private ViewPager vp_top;
    private ViewPagerIndicator indicator_line;
    private RelativeLayout rl_top;
    /**
     * Size of the last non-empty top card reply; the banner handler uses it to decide when to wrap
     * back to the first page.
     */
    private int bannerCount = 0;


    /**
     * Ticket links filled by setOnClick right before doSould builds its sheet; the entry at index
     * i pairs with the label at the same index of urlValues.
     */
    private String[] urls = new String[2];
    /**
     * Sheet labels for doSould, kept in the same order as urls.
     */
    private String[] urlValues = new String[2];

    /**
     * Loop flag read by the banner timer thread; onDestroy sets it false, and the thread leaves
     * its loop after its current four-second sleep.
     */
    private boolean isSwitcher = true;

    /**
     * Starts with a transparent status bar and re-evaluates the style on every scroll of the
     * nested scroll view.
     */
    @Override
    protected void initStatusBar() {
        StatusBarUtil.setTransparentForImageView(mActivity, null);
        binding.mNestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Kept so onHiddenChanged can reapply the right style when the tab is shown again.
            scrollTopY = scrollY;
            changeBar(scrollTopY);
        });
    }

    /**
     * Chooses the bar style from a scroll offset; shared by the scroll listener and
     * onHiddenChanged.
     */
    private void changeBar(int scrollTopY) {
        // The threshold is 60dp in pixels; at a density of 3 that is 180 px, so scrolling past 180
        // px turns the bar translucent and scrolling back turns it transparent.
        if (scrollTopY > CommUtils.dip2px(60)) {
            StatusBarUtil.setTranslucentForImageView(mActivity, null);
        } else {
            StatusBarUtil.setTransparentForImageView(mActivity, null);
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // On showing, restore the style matching the last scroll offset; on hiding, leave the bar
        // transparent for whatever screen takes over.
        if (!hidden) {
            changeBar(scrollTopY);
        } else {
            StatusBarUtil.setTransparentForImageView(mActivity, null);
        }
    }

    @Override
    protected FrgHomeBinding initBinding() {
        return FrgHomeBinding.inflate(getLayoutInflater());
    }

    /**
     * Called by the base fragment with the inflated view; the order of the three calls matters.
     */
    @Override
    protected void init(View contentView, Bundle savedInstanceState) {
        this.content = contentView;
        this.context = getContext();
        this.activity = (ActivityMain) getActivity();
        // Must run before initView, because initTop and initNews dereference vp_top and rl_news,
        // which are assigned here.
        bindView();
        // Ends by scheduling an automatic refresh, and that refresh issues the first network
        // requests.
        initView();
        showInterstitialAd();
    }

    /**
     * 当前首页是否播放插屏广告
     */
    private void showInterstitialAd() {
        //判断是否拿到广告的参数
        if (!CommonUtils.isAdEnable(activity.sharePreferenceParam.getParamInfos(), "homePage")) {
            // Returns without showing anything when the stored parameter list does not enable the
            // ad for the home page key.
            return;
        }
        CommonUtils.showInterstitialAd(activity);
    }

    /**
     * Invoked from the refresh listener. With a network it fires the top-card and news requests,
     * whose replies arrive later in the callbacks, and rebuilds the mid banner; without one it
     * only shows a toast.
     */
    private void manageNewsAndTopCard() {
        if (activity.isNetworkAvailable(activity)) {
            requestForTopCardList();
            requestForNewsList();
            getMidAd();
        } else {
            ToastUtils.showToast(activity, getString(R.string.app_notnet));
        }
    }

    //横向轮播
    private void getMidAd() {
        // Rebuilt on every refresh. The page list has a single entry, so the banner has one page,
        // and the bind callback leaves the inflated item layout as it is.
        BannerViewPager zhengsrVp = (BannerViewPager) content.findViewById(R.id.vp_midad);
        CircleIndicator circleIndicator = (CircleIndicator) content.findViewById(R.id.vp_midad_indicator);
        zhengsrVp.setCurrentPosition(0);//设置指示器的初始位置0
        zhengsrVp.addIndicator(circleIndicator);//添加指示器

        ArrayList<String> urls = new ArrayList<>();
        urls.add("0");


        zhengsrVp.setPageListener(R.layout.item_home_midad, urls, new PageHelperListener<String>() {
            @Override
            public void bindView(View view, String data, int position) {
            }
        });
        zhengsrVp.startAnim();
    }

    /**
     * 获取新闻list
     */
    public void requestForNewsList() {
        // Sends the home page key, the saved phone only when logged in, and module "2"; the reply
        // carries the page key, and onShowNewsContentListSucces uses it to route to the news
        // branch.
        ShowNewsContentListAction action = new ShowNewsContentListAction(activity, this);
        action.sendAction("homePage", activity.sharePreferenceLogin.getLoginStatus() ? activity.sharePreferenceLogin.getLoginPhone() : "", "2");
    }

    /**
     * 获取首页顶部卡片list
     */
    public void requestForTopCardList() {
        // Same request shape with module "1"; onShowCardContentListSucces acts only when the reply
        // carries the home page key and this module.
        ShowTopCardContentListAction action = new ShowTopCardContentListAction(activity, this);
        action.sendAction("homePage", activity.sharePreferenceLogin.getLoginStatus() ? activity.sharePreferenceLogin.getLoginPhone() : "", "1");
    }

    /**
     * 获取首页广告list
     */
    public void requestForMidCardList() {
        // Uses the ad action with module "3"; its reply is handled in onShowAdContentListSucces.
        ShowAdContentListAction action = new ShowAdContentListAction(activity, this);
        action.sendAction("homePage", activity.sharePreferenceLogin.getLoginStatus() ? activity.sharePreferenceLogin.getLoginPhone() : "", "3");
    }

    /**
     * The top pager and news list are prepared before the refresh is scheduled, because the
     * refresh replies write into them.
     */
    private void initView() {
        initTop();
        initNews();
        initRefresh();
    }

    private void initRefresh() {
        SmartRefreshLayout mRefreshLayout = binding.mRefreshLayout;
        mRefreshLayout.setRefreshHeader(new MyClassicsHeader(context));
        // 高度
        mRefreshLayout.setHeaderHeight(50);
        // 触发刷新要下拉高度比例
        mRefreshLayout.setDragRate(1);
        // 最大下拉高度比列
        mRefreshLayout.setHeaderMaxDragRate(5);
        // 刷新监听
        mRefreshLayout.setOnRefreshListener((refreshLayout) -> {
            // The requests are asynchronous, so the header closes after a fixed 500 ms instead of
            // waiting for the replies.
            manageNewsAndTopCard();
            mRefreshLayout.finishRefresh(500);
        });
        // Fires the listener after 200 ms, so the first load on open goes through the same path as
        // a manual pull.
        mRefreshLayout.autoRefresh(200);
    }

    private void initTop() {
        homeTopPagerAdapter = new HomeTopPagerAdapter(activity);
        vp_top.setAdapter(homeTopPagerAdapter);
        // Background timer that posts an empty message to handler every 4000 ms. The pager is
        // moved inside the handler rather than on this thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (isSwitcher) {
                    SystemClock.sleep(4000);
                    handler.sendEmptyMessage(0);
                }
            }
        }).start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isSwitcher = false;
    }

    /**
     * Built along with the fragment, so it uses the looper of the thread that constructed it.
     * Cycles the banner: with bannerCount 4 the pages go 0, 1, 2, 3, and because 3 % 3 is 0 it
     * then returns to 0.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Page 0 is handled first and moves forward, since 0 % n is 0 and would otherwise
            // match the wrap case.
            if (vp_top.getCurrentItem() == 0) {
                vp_top.setCurrentItem(vp_top.getCurrentItem() + 1);
            } else if (vp_top.getCurrentItem() % (bannerCount - 1) == 0) {
                vp_top.setCurrentItem(0);
            } else {
                vp_top.setCurrentItem(vp_top.getCurrentItem() + 1);
            }
        }
    };

    private void initNews() {
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        rl_news.setLayoutManager(manager);
        // Scrolling is left to the outer nested scroll view that holds the list.
        rl_news.setNestedScrollingEnabled(false);
        trueNewsRlAdapter = new TrueNewsRlAdapter(activity);
        trueNewsRlAdapter.setHasStableIds(true);
        // The adapter gets the same list instance the news callback refills, so later updates only
        // need a notify.
        trueNewsRlAdapter.setNewsList(trueNewsBeans);
        rl_news.setAdapter(trueNewsRlAdapter);
        trueNewsRlAdapter.setItemClickListener(new TrueNewsRlHolder.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // The position indexes the shared list, so it matches the row as long as the list
                // has not changed since the last notify.
                bundle.putString("contentid", trueNewsBeans.get(position).getContentid());

                bundle.putString("title", "新闻");
                activity.transAty(ActivityNewsAndAdvertiseWeb.class, bundle);
            }
        });
    }

    private void bindView() {
        rl_news = (RecyclerView) content.findViewById(R.id.rl_news);
        iv_topcard = (ImageView) content.findViewById(R.id.iv_topcard);
        vp_top = (ViewPager) content.findViewById(R.id.vp_top);
        indicator_line = (ViewPagerIndicator) content.findViewById(R.id.indicator_line);
        rl_top = (RelativeLayout) content.findViewById(R.id.rl_top);
        // The function banner has its own pager and circle indicator, separate from the mid banner
        // built in getMidAd.
        BannerViewPager zhengsrVp = (BannerViewPager) content.findViewById(R.id.vp_function);
        CircleIndicator circleIndicator = (CircleIndicator) content.findViewById(R.id.vp_indicator);
        zhengsrVp.setCurrentPosition(0);//设置指示器的初始位置0
        zhengsrVp.addIndicator(circleIndicator);//添加指示器

        // One entry gives one page. Position 0 gets the first function grid, and any other
        // position gets the second.
        ArrayList<String> urls = new ArrayList<>();
        urls.add("0");


        zhengsrVp.setPageListener(R.layout.item_home_function, urls, new PageHelperListener<String>() {
            @Override
            public void bindView(View view, String data, int position) {
                // Each page layout carries its own RecyclerView for its grid.
                RecyclerView mRecyclerView = (RecyclerView) view.findViewById(R.id.mRecyclerView);
                if (position == 0) {
                    setFunctionOne(mRecyclerView);
                } else {
                    setFuntionTwo(mRecyclerView);
                }

            }
        });
    }

    /**
     * Second grid: one specialty mall entry built with a false third argument, passed through
     * CommonUtils.getIndexBeans, and the result feeds the adapter.
     */
    private void setFuntionTwo(RecyclerView mRecyclerView2) {
        mRecyclerView2.setNestedScrollingEnabled(false);
        List<IndexBean> indexBeanList1 = new ArrayList<>();
        indexBeanList1.add(new IndexBean(getString(R.string.home_function13), R.drawable.icon_specialty_mall, false));
        List<IndexBean> indexBeans = CommonUtils.getIndexBeans(indexBeanList1);
        BaseRecyclerAdapter<IndexBean> adapter = new BaseRecyclerAdapter<IndexBean>(R.layout.index_item, indexBeans) {
            @Override
            public void convert(BindingViewHolder holder, IndexBean model, int position) {
                // The click goes by display name, so setOnClick decides the action.
                holder.itemView.setOnClickListener(v -> {
                    setOnClick(model.getName());
                });
                // Only the icon is set here; unlike the first grid, the name label is not filled.
                holder.setImageResource(R.id.iv_indexItem, model.getIcon());
            }
        };

        mRecyclerView2.setAdapter(adapter);

        // Observes AdConfigBean posts on the main thread through the sticky observable, and the
        // subscription is handed to the base fragment's addDisposable. When the specialty icon's
        // show flag is "1", setFunctionShow is asked to show that entry through this adapter.
        addDisposable(RxBus.getDefault()
                .toObservableSticky(AdConfigBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(adConfigBean -> {
                    if (adConfigBean != null) {
                        // Both null checks guard against a config that lacks the icon section.
                        if (adConfigBean.getSpecialtyIcon() != null) {
                            AdConfigBean.SpecialtyIconBean specialtyIcon = adConfigBean.getSpecialtyIcon();
                            if (specialtyIcon != null && "1".equals(specialtyIcon.getShowFlag())) {
                                CommonUtils.setFunctionShow(adapter, true, indexBeanList1, getString(R.string.home_function13));
                            }
                        }
                    }
                }));
    }

    /**
     * First grid: eight fixed entries, each pairing a localized name with a drawable. The name
     * also serves as the key that setOnClick compares against.
     */
    private void setFunctionOne(RecyclerView mRecyclerView) {
        mRecyclerView.setNestedScrollingEnabled(false);

        List<IndexBean> indexBeanList = new ArrayList<>();
        indexBeanList.add(new IndexBean(getString(R.string.home_function0), R.drawable.frg_home_tabbusmap));
        indexBeanList.add(new IndexBean(getString(R.string.home_function2), R.drawable.frg_home_tabrecharge));
        indexBeanList.add(new IndexBean(getString(R.string.home_function3), R.drawable.frg_home_tabcloudrechargecard));
        indexBeanList.add(new IndexBean(getString(R.string.home_function36), R.drawable.frg_home_tabsocialsecuritycardrecharge));
        indexBeanList.add(new IndexBean(getString(R.string.home_function4), R.drawable.frg_home_tabcareful_student));

        indexBeanList.add(new IndexBean(getString(R.string.home_function8), R.drawable.frg_home_tabsould));

        indexBeanList.add(new IndexBean(getString(R.string.home_function30), R.drawable.frg_home_tablcbc));
        indexBeanList.add(new IndexBean(getString(R.string.home_function31), R.drawable.frg_home_tabyah));
        List<IndexBean> indexBeans = CommonUtils.getIndexBeans(indexBeanList);
        BaseRecyclerAdapter<IndexBean> adapter = new BaseRecyclerAdapter<IndexBean>(R.layout.index_item, indexBeans) {
            @Override
            public void convert(BindingViewHolder holder, IndexBean model, int position) {
                holder.itemView.setOnClickListener(v -> {
                    setOnClick(model.getName());
                });
                holder.setImageResource(R.id.iv_indexItem, model.getIcon());
                // This grid shows the name text under the icon.
                holder.setVisible(R.id.tv_names, true);
                holder.setText(R.id.tv_names, model.getName());
            }
        };

        mRecyclerView.setAdapter(adapter);

        // Same config subscription as in the second grid, but it checks two flags. Enjoy icon "1"
        // targets the home_function11 name and specialty icon "1" targets home_function13, both
        // through setFunctionShow on this grid's list.
        addDisposable(RxBus.getDefault()
                .toObservableSticky(AdConfigBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(adConfigBean -> {
                    if (adConfigBean != null) {
                        if (adConfigBean.getEnjoyIcon() != null) {
                            AdConfigBean.EnjoyIconBean enjoyIcon = adConfigBean.getEnjoyIcon();
                            if (enjoyIcon != null && "1".equals(enjoyIcon.getShowFlag())) {
                                CommonUtils.setFunctionShow(adapter, true, indexBeanList, getString(R.string.home_function11));
                            }
                        }
                        if (adConfigBean.getSpecialtyIcon() != null) {
                            AdConfigBean.SpecialtyIconBean specialtyIcon = adConfigBean.getSpecialtyIcon();
                            if (specialtyIcon != null && "1".equals(specialtyIcon.getShowFlag())) {
                                CommonUtils.setFunctionShow(adapter, true, indexBeanList, getString(R.string.home_function13));
                            }
                        }
                    }
                }));
    }

    /**
     * Compares the tapped name with each string resource in turn, so the first match wins, and a
     * name that matches none does nothing. Account-bound branches either call
     * startActivityNeedLogin, logging analytics only when it returns true, or check the saved
     * login status and otherwise send the user to IntentUtils.toLogin.
     */
    private void setOnClick(String name) {
        if (getString(R.string.home_function0).equals(name)) {
            activity.goToWebActivity(getString(R.string.realtimebushome_title), "https://web.chelaile.net.cn/wwd/index?src=app_xiangtanchuxing");
            // Two separate analytics events are logged for the same tap.
            sendUmengMessage("Real-timeBus_h5");
            sendUmengMessage("Real_timeBus_dd");
        } else if (getString(R.string.home_function1).equals(name)) {
            activity.goToWebActivity("健康码","https://jkkgzh.hnhfpc.gov.cn/hunan/#/?t=1628500890854&channel=");
        }
        else if (getString(R.string.home_function2).equals(name)) {
            // The event is recorded only when startActivityNeedLogin reports that the screen was
            // started.
            if (activity.startActivityNeedLogin(ActivityMypurse.class)) {
                sendUmengMessage("code_recharge");
            }
        } else if (getString(R.string.home_function3).equals(name)) {
            if (activity.startActivityNeedLogin(ActivityCloudRechargeCard.class)) {
                sendUmengMessage("card_recharge");
            }
        } else if (getString(R.string.home_function36).equals(name)) {
            // Reuses the cloud recharge screen, passing a card type key and a title as extra data.
            activity.startActivityNeedLoginWithData(ActivityCloudRechargeCard.class,"cardCloudRechargeType", "SocialSecurityCard","title","社保公交卡充值");
        } else if (getString(R.string.home_function4).equals(name)) {
            if (activity.startActivityNeedLogin(ActivityCareful.class)) {
                sendUmengMessage("review");
            }
        } else if (getString(R.string.home_function5).equals(name)) {
            activity.startActivityNeedLogin(ActivityCustomBusTotal.class);
        } else if (getString(R.string.home_function6).equals(name)) {
            activity.startActivityNeedLogin(ActivityStudentCardSearch.class);
        } else if (getString(R.string.home_function8).equals(name)) {
            if (activity.sharePreferenceLogin.getLoginStatus()) {
                // Entry 0 embeds the phone, token and uid from the saved login, so it is rebuilt
                // from the current session on every tap.
                urls[0] = "https://cx-h5.ticket.example:8442/#/?phoneNum=" + activity.sharePreferenceLogin.getLoginPhone() + "&token=" + activity.sharePreferenceLogin.getToken() + "&uid=" + activity.sharePreferenceLogin.getUid();
                urls[1] = "https://m.yichang365.com/xiangtanchuxing";
                urlValues[0] = "湘潭出发联网售票";
                urlValues[1] = "湖南省联网售票";
                // Must come after both arrays are filled, since the sheet reads them when it is
                // built and again when an item is tapped.
                doSould();
                sendUmengMessage("ticket");
            } else {
                IntentUtils.toLogin(mActivity);
            }
        } else if (getString(R.string.home_function9).equals(name)) {
            // The launch goes through goWechatSmallProgram, which first checks that WeChat is
            // installed.
            goWechatSmallProgram("gh_35154b3f1fd7", "pages/index/index");
            sendUmengMessage("hszl_applet");
        } else if (getString(R.string.home_function10).equals(name)) {
            if (activity.sharePreferenceLogin.getLoginStatus()) {
                // Adds the saved phone and the coordinates currently held in GYDZApplication as
                // query parameters.
                activity.goToWebActivity("旅游产品", "http://travel.example/public/project/h5/xiangtan/www/#/home?phone=" + activity.sharePreferenceLogin.getLoginPhone() + "&lng=" + GYDZApplication.longitude + "&lat=" + GYDZApplication.latitude);
                sendUmengMessage("xtly_h5");
            } else {
                IntentUtils.toLogin(mActivity);
            }
        } else if (getString(R.string.home_function11).equals(name)) {
            //小本生意
            activity.goToWebActivity("吃喝玩乐", "http://www.ywcm6666.com/?form_uid=207218&fenxiaoid=207218#/");
            sendUmengMessage("xiaoben_h5");
        } else if (getString(R.string.home_function12).equals(name)) {
            activity.startActivityNeedLogin(ActivityNewCard.class);
        } else if (getString(R.string.home_function13).equals(name)) {
            activity.goToWebActivity( getString(R.string.home_function13),"https://shop92209225.m.youzan.com/wscshop/showcase/homepage?kdt_id=92017057&ps=760");

            sendUmengMessage("tcsc_h5");
        } else if (getString(R.string.home_function14).equals(name)) {
            //电影惠
            activity.showDialogByCancelSure("温馨提示", "即将打开电影惠小程序",
                    null,
                    () -> {
                        // Runs only from the confirm callback of the dialog; the cancel argument
                        // is null.
                        goWechatSmallProgram("gh_27099d9b82c4", "/views/home/index");

                        sendUmengMessage("film_applet");
                    });
        } else if (getString(R.string.home_function15).equals(name)) {
            //家政服务
            if (activity.sharePreferenceLogin.getLoginStatus()) {
                sendUmengMessage("jzfw_h5");
                activity.goToWebActivity("家政服务", "https://gj.zhenhaozaijia.com/h5/");
            } else {
                IntentUtils.toLogin(mActivity);
            }
        } else if (getString(R.string.home_function16).equals(name)) {
            // Only writes a log line; no screen opens.
            ALog.i("功能暂无");
        } else if (getString(R.string.home_function17).equals(name)) {
            if (activity.sharePreferenceLogin.getLoginStatus()) {
                goWechatSmallProgram("gh_9a970e472b20", "/pages/tempPage/tempPage?scene=76433-76433");
                sendUmengMessage("jd_h5");
            } else {
                IntentUtils.toLogin(mActivity);
            }
        } else if (getString(R.string.home_function18).equals(name)) {
            //帮助与反馈
            doContact();
            // The event is logged when the menu opens, before the user picks anything.
            sendUmengMessage("help_h5");
        } else if (getString(R.string.home_function19).equals(name)) {
            // Opened through the base activity's startActivity helper that takes a class, with no
            // login check.
            mActivity.startActivity(ActivityNewList.class);
            sendUmengMessage("investment_hotline");

        } else if (getString(R.string.home_function20).equals(name)) {
            Bundle bundle = new Bundle();
            // TravelActivity receives the entry's own name under "data"; the home_function25
            // branch does the same with its name.
            bundle.putString("data", getString(R.string.home_function20));
            mActivity.startActivityWithData(TravelActivity.class, bundle);
        } else if (getString(R.string.home_function25).equals(name)) {
            Bundle bundle = new Bundle();
            bundle.putString("data", getString(R.string.home_function25));
            mActivity.startActivityWithData(TravelActivity.class, bundle);
        } else if (getString(R.string.home_function26).equals(name)) {
            activity.goToWebActivity(getString(R.string.home_function26), "https://cdt.transit.example");
            sendUmengMessage("yjp_h5");
        } else if (getString(R.string.home_function27).equals(name)) {
            //绿丰农场
            activity.showDialogByCancelSure("温馨提示", "即将打开绿丰农场小程序", null, () -> {
                // Same confirm-then-launch pattern as the other mini program entries.
                goWechatSmallProgram("gh_8e0d88255e63", "pages/index/index.html");
                sendUmengMessage("lfnc_mp");
            });

        } else if (getString(R.string.home_function28).equals(name)) {
            activity.goToWebActivity(getString(R.string.home_function28), "https://transit.example/tclx/index.html");
            sendUmengMessage("tchl_jd_h5");

        } else if (getString(R.string.home_function29).equals(name)) {
            activity.goToWebActivity(getString(R.string.home_function29), "https://cdt.transit.example");
            sendUmengMessage("yjp_h5");

        } else if (getString(R.string.home_function30).equals(name)) {
            //莲城泊车
            activity.showDialogByCancelSure("温馨提示", "即将打开莲城泊车小程序",
                    null,
                    () -> {
                        // No analytics event is sent for this launch, and the same holds for the
                        // next branch.
                        goWechatSmallProgram("gh_b6c7b15b5a7b", "pages/index/index");
                    });
        } else if (getString(R.string.home_function31).equals(name)) {
            //永安行
            activity.showDialogByCancelSure("温馨提示", "即将打开永安行小程序",
                    null,
                    () -> {
                        goWechatSmallProgram("gh_1bc1c702dabf", "pages/index/index");
                    });
        } else if (getString(R.string.home_function7).equals(name)) {
            //交发代驾
            activity.showDialogByCancelSure("温馨提示", "即将打开交发代驾小程序",
                    null,
                    () -> {
                        goWechatSmallProgram("gh_4eeb502a91c8", "pages/index/index");
                        sendUmengMessage("jfdj_h5");
                    });
        } else if (getString(R.string.home_function32).equals(name)) {
            activity.goToWebActivity(getString(R.string.home_function32), "https://m.ly.com/universal/touch/?refid=1877590839#/index");
            sendUmengMessage("tchl_hcp_h5");
        } else if (getString(R.string.home_function33).equals(name)) {
            //机票
            activity.goToWebActivity(getString(R.string.home_function33), "https://m.ly.com/kylinretail/cindex?refid=1877590761");
            sendUmengMessage("tchl_jp_h5");
        } else if (getString(R.string.home_function34).equals(name)) {
            //酒店
            activity.goToWebActivity(getString(R.string.home_function34), "https://m.elong.com/hotel/entry/jtqcp/?of=2105085");
            sendUmengMessage("tchl_jd_h5");
        } else if (getString(R.string.home_function35).equals(name)) {
            //门票
            activity.goToWebActivity(getString(R.string.home_function35), "https://m.ly.com/scenery/?refid=1877591129");
            sendUmengMessage("tchl_jq_h5");
        }
    }

    /**
     * 使用友盟发送统计消息
     */
    public void sendUmengMessage(String Event) {
        // Attaches the current time in milliseconds, converted to a string, under the "time" key.
        Map<String, Object> map = new HashMap<>();
        map.put("time", System.currentTimeMillis() + "");
        // Records the named event with this attribute map.
        MobclickAgent.onEventObject(activity, Event, map);
    }

    /**
     * 跳转微信小程序
     *
     * @param userName 小程序原始ID
     * @param path     跳转路径
     */
    private void goWechatSmallProgram(String userName, String path) {
        // Walks the installed package list and stops at the first match on the WeChat package
        // name. Only then is the launch request built; otherwise a toast asks the user to install
        // WeChat.
        PackageManager pManager = activity.getPackageManager();
        boolean isHave = false;
        List<PackageInfo> paklist = pManager.getInstalledPackages(0);
        for (int i = 0; i < paklist.size(); i++) {
            PackageInfo pak = (PackageInfo) paklist.get(i);
            if (pak.packageName.equals("com.tencent.mm")) {
                isHave = true;
                break;
            }
        }
        if (isHave) {
            toWeChatProgram(userName, path);
        } else {
            ToastUtils.showToast(activity, "请安装微信后进入小程序");
        }
    }

    /**
     * 联系客服
     */
    public void requestForCustomMsg() {
        // Shares the news action and this callback with the news list but sends the help page key,
        // so onShowNewsContentListSucces shows a dial prompt instead of touching the news list.
        ShowNewsContentListAction action = new ShowNewsContentListAction(activity, this);
        action.sendAction("helpPage", activity.sharePreferenceLogin.getLoginStatus() ? activity.sharePreferenceLogin.getLoginPhone() : "", "13");
    }

    /**
     * 帮助与反馈菜单
     */
    private void doContact() {
        // Cancelable action sheet with three items; each item runs its own listener when tapped.
        ActionSheetDialog dialog = new ActionSheetDialog(activity).builder().setCancelable(true).setCanceledOnTouchOutside(true);
        dialog.addSheetItem("使用须知", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                Bundle bundle = new Bundle();
                // Sends the REQUEST_HELP constant under "weburl", together with the help title
                // string.
                bundle.putString("weburl", "REQUEST_HELP");
                bundle.putString("webtitle", getString(R.string.usehelp_title));
                ((ParentActivity) getActivity()).transAty(ActivityTitleHelpWeb.class, bundle);
            }
        });
        dialog.addSheetItem("留言反馈", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                activity.transAty(ActivityMessageOnline.class);
            }
        });
        dialog.addSheetItem("联系客服", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                // Sends the help page request; its reply later opens the dial prompt.
                requestForCustomMsg();
            }
        });
        dialog.show();
    }

    private void doSould() {
        // Adds one sheet item per label in urlValues, in array order.
        ActionSheetDialog dialog = new ActionSheetDialog(activity).builder().setCancelable(true).setCanceledOnTouchOutside(true);
        for (int i = 0; i < urlValues.length; i++) {
            // Copies the loop index into an effectively final local so each listener keeps its own
            // index; the which argument is not read.
            int position = i;
            dialog.addSheetItem(urlValues[i], ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    // Item 1 only shows a maintenance toast, while item 0 opens its link.
                    if (position == 1) {
                        ToastUtils.showToast(getContext(), "系统维护升级中，敬请期待。");
                        return;
                    }

                    // 地址中带有登录token，不写入日志
                    ALog.e("联网售票：" + urlValues[position]);
                    // Opens the link stored at the same index as the tapped label in the in-app
                    // web page.
                    activity.goToWebActivity("联网售票", urls[position]);
                }
            });
        }
        dialog.show();
    }

    /**
     * Handles replies for both the news and help requests, told apart by pageChoose; a reply with
     * an empty value is dropped.
     */
    @Override
    public void onShowNewsContentListSucces(QueryNewsListAckBody ackBody) {
        String pageChoose = ackBody.getPageChoose();
        if (TextUtils.isEmpty(pageChoose)) {
            return;
        }
        //联系客服
        if (pageChoose.equals("helpPage")) {
            // Nothing is shown when the help reply has no items; otherwise the first item's
            // description becomes the dialog text.
            if (!ackBody.getContentList().isEmpty()) {
                activity.showDialogByCancelSure(ackBody.getContentList().get(0).getContentDesc(), null, () -> {
                    // ACTION_DIAL only opens the dialer with the number filled in, and the user
                    // places the call, so no call permission is involved.
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString(R.string.aboutus_phone))));
                });

            }
        }
        //新闻列表
        else {
            // Cleared before refilling so the list reflects only this reply, while the same
            // instance stays shared with the adapter and click listener.
            trueNewsBeans.clear();
            ArrayList<QueryNewsListItem> contentList = ackBody.getContentList();

            // Copies each reply item into a TrueNewsBean: the id, the name as title, the
            // description as info, and the image.
            for (int i = 0; i < contentList.size(); i++) {
                TrueNewsBean finalTrueNewsBean = new TrueNewsBean();
                finalTrueNewsBean.setContentid(contentList.get(i).getContentId());
                finalTrueNewsBean.setTitle(contentList.get(i).getContentName());
                finalTrueNewsBean.setInfo(contentList.get(i).getContentDesc());
                finalTrueNewsBean.setImg(contentList.get(i).getContentImage());
                trueNewsBeans.add(finalTrueNewsBean);
            }
            // The adapter already holds this list; setting it again and notifying redraws every
            // row.
            trueNewsRlAdapter.setNewsList(trueNewsBeans);
            trueNewsRlAdapter.notifyDataSetChanged();
        }
    }

    /**
     * No action on failure; the refresh header closes on its own timer.
     */
    @Override
    public void onShowNewsContentListFaild(String errMsg) {

    }

    @Override
    public void onShowCardContentListSucces(QueryNewsListAckBody body, String page, String module) {
        // Replies for any other page or module fall through without changes.
        ArrayList<QueryNewsListItem> contentList = body.getContentList();
        //page区分首页，module区分模块
        if (TextUtils.equals("homePage", page) && TextUtils.equals("1", module)) {
            // With no cards, the banner area is hidden and the single fallback image is shown at
            // screen width, with height three fifths of it. On a 1080 px screen that is 1080 / 5 *
            // 3 = 648 px; the division is integer and done first, so 1082 px also gives 648.
            if (contentList == null || contentList.size() == 0) {
                iv_topcard.setVisibility(View.VISIBLE);
                rl_top.setVisibility(View.GONE);
                DisplayMetrics dm = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
                int screenWidth = dm.widthPixels;
                ViewGroup.LayoutParams layoutParams = iv_topcard.getLayoutParams();
                layoutParams.width = screenWidth;
                layoutParams.height = screenWidth / 5 * 3;

                iv_topcard.setLayoutParams(layoutParams);
            } else {
                // Set before the adapter update so the banner handler wraps at the new count.
                bannerCount = contentList.size();
                iv_topcard.setVisibility(View.GONE);
                rl_top.setVisibility(View.VISIBLE);
                DisplayMetrics dm = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
                int screenWidth = dm.widthPixels;

                ViewGroup.LayoutParams layoutParams = rl_top.getLayoutParams();
                layoutParams.width = screenWidth;
                // Same three-fifths sizing as the fallback image, applied to both the container
                // and the pager.
                layoutParams.height = screenWidth / 5 * 3;
                rl_top.setLayoutParams(layoutParams);


                ViewGroup.LayoutParams loP = vp_top.getLayoutParams();
                loP.width = screenWidth;
                loP.height = screenWidth / 5 * 3;
                vp_top.setLayoutParams(loP);
                // The adapter receives the reply list, the indicator is attached to the pager, and
                // the notify makes the pages redraw.
                homeTopPagerAdapter.setImageList(contentList);

                if (contentList != null && contentList.size() >= 1) {
                    indicator_line.setViewPager(vp_top);
                    indicator_line.setViewPager(vp_top, contentList.size());

                }
                homeTopPagerAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onShowCardContentListFaild(String errMsg) {

    }

    @Override
    public void onShowAdContentListSucces(ArrayList<String> list) {
        // Dismissed before parsing, so the progress closes even when the reply cannot be read.
        activity.dissmissProgress();
        try {
            // The first element holds the page number, and for any value other than "01" the whole
            // list goes to checkAllUpadate. An empty or null list throws here and lands in the
            // catch, which shows the exception dialog.
            String pageNum = list.get(0);
            if (!pageNum.equals("01")) {
                activity.checkAllUpadate(pageNum, list);
            }
        } catch (Exception e) {
            activity.showExceptionAlertDialog();
        }
    }

    @Override
    public void onShowAdContentListFaild(String err) {

    }

    /**
     * 跳转微信小程序
     */
    private void toWeChatProgram(String userName, String pathUrl) {
        String sId = "YOUR_WECHAT_APP_ID";
        // Creates the API handle with the app id and the stored context. The request names the
        // mini program by its original ID and path, asks for the release type, and sendReq hands
        // it to WeChat.
        IWXAPI api = WXAPIFactory.createWXAPI(context, sId);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        //小程序原始ID
        req.userName = userName;
        String path = pathUrl;
        req.path = path;
        //正式版:0，测试版:1，体验版:2
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }
}
