/*
 * Backs the home screen's top image carousel. Each page shows one news item's image, scaled to the
 * screen width, and opens that item's web page when tapped. setImageList supplies the items, and
 * getCount reports how many there are, returning zero until a list is set. The ViewPager calls
 * instantiateItem and destroyItem as pages come and go. Because getItemPosition reports every page
 * as gone, a data refresh rebuilds all pages.
 */
package com.prinolix.qrcode.hunan_xiangtan.view.adapter;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.valteren.whpe.qrcode.bean.ack.QueryNewsListItem;
import com.prinolix.qrcode.hunan_xiangtan.R;
import com.prinolix.qrcode.hunan_xiangtan.utils.IntentUtils;
import com.prinolix.qrcode.hunan_xiangtan.utils.glide.GlideUtil;
import com.prinolix.qrcode.hunan_xiangtan.view.CustomRoundAngleImageView;

import java.util.ArrayList;

public class HomeTopPagerAdapter extends PagerAdapter{
    private Activity context;
    private ArrayList<QueryNewsListItem> queryNewsListItemArrayList;

    public HomeTopPagerAdapter(Activity context) {
        this.context = context;
    }

    public void setImageList(ArrayList<QueryNewsListItem> list){
        // Only the reference is swapped; the ViewPager picks up the new pages after
        // notifyDataSetChanged is called.
        queryNewsListItemArrayList = list;
    }

    //ViewPager需要监听每一页销毁，所以此方法作用为销毁某一页
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    //ViewPager需要监听每一页创建，所以此方法作用为生成某一页
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_vptop, container,
                false);
        CustomRoundAngleImageView imageView = (CustomRoundAngleImageView) view.findViewById(R.id.iv_top);
        //按屏幕宽度设置图片宽度，高度为宽度的3/5
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.width = width;
        // Integer division runs first, so a 1080-pixel-wide screen gives 1080 / 5 * 3 = 648, and a
        // 1081-pixel one also gives 648.
        params.height = width / 5 * 3;
        imageView.setLayoutParams(params);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is looked up at tap time in whatever list is current, at the index this
                // page was built for, and opened under the "新闻" label.
                IntentUtils.toActivityNewsAndAdvertiseWeb(context,"新闻",queryNewsListItemArrayList.get(position).getContentId());
            }
        });
        String url = queryNewsListItemArrayList.get(position).getContentImage();
        GlideUtil.loadObject(context, url, imageView, R.drawable.frg_home_topcard);
        // The page is added to the container here because destroyItem later removes it using the
        // same view object that is returned below.
        container.addView(view);
        return view;
    }

    @Override
    public int getCount() {
        if(queryNewsListItemArrayList == null){
            return 0;
        }
        else {
            return queryNewsListItemArrayList.size();
        }
    }

    //isViewFromObject()方法是判断instantiateItem(ViewGroup container, int
    //position)函数所返回来的Key与一个页面视图是否是相同的，只需要按照此写法就可以了
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;//返回POSITION_NONE，刷新数据时所有页面都会重新创建
    }
}
