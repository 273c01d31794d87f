/*
 * Lists news items and opens the chosen one in ActivityNewsAndAdvertiseWeb. init builds the
 * adapter over trueNewsBeans and then sends ShowNewsContentListAction. On success, each returned
 * item is copied into a TrueNewsBean and the adapter is refreshed. The empty-layout placeholder is
 * shown only when nothing came back. When exactly one item arrives, the screen opens it at once
 * and closes itself.
 */
package com.prinolix.qrcode.hunan_xiangtan.activity;

import android.os.Bundle;
import android.view.View;

import com.valteren.whpe.qrcode.bean.ack.QueryNewsListAckBody;
import com.valteren.whpe.qrcode.bean.ack.QueryNewsListItem;
import com.prinolix.qrcode.hunan_xiangtan.R;
import com.prinolix.qrcode.hunan_xiangtan.bigtools.CommUtils;
import com.prinolix.qrcode.hunan_xiangtan.databinding.ActivityNewlistBinding;
import com.prinolix.qrcode.hunan_xiangtan.net.action.ShowNewsContentListAction;
import com.prinolix.qrcode.hunan_xiangtan.parent.BaseBindActivity;
import com.prinolix.qrcode.hunan_xiangtan.toolbean.TrueNewsBean;
import com.prinolix.qrcode.hunan_xiangtan.utils.CommonUtils;
import com.prinolix.qrcode.hunan_xiangtan.view.adapter.TrueNewsRlAdapter;

import java.util.ArrayList;
import java.util.List;

//新闻资讯列表
public class ActivityNewList extends BaseBindActivity<ActivityNewlistBinding> {
    /**
     * Backing list for the adapter; item clicks index into it by position, so it must match what
     * the adapter shows.
     */
    private List<TrueNewsBean> trueNewsBeans;

    TrueNewsRlAdapter trueNewsRlAdapter;

    @Override
    protected ActivityNewlistBinding initBinding() {
        return ActivityNewlistBinding.inflate(getLayoutInflater());
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setTitle(getString(R.string.home_function19));
        // Created before initNews so the adapter is handed a real list rather than null.
        trueNewsBeans=new ArrayList<>();
        initNews();
        requestForNewsList();
    }

    private void initNews(){
        trueNewsRlAdapter = new TrueNewsRlAdapter(mActivity);
        // Stable ids let the RecyclerView keep item identity across notifyDataSetChanged.
        trueNewsRlAdapter.setHasStableIds(true);
        trueNewsRlAdapter.setNewsList(trueNewsBeans);
        binding.mRecyclerView.setAdapter(trueNewsRlAdapter);
        trueNewsRlAdapter.setItemClickListener((view, position) ->
                extracted(position));

    }

    /**
     * Opens the web screen with the item's content id and this screen's title, the two extras that
     * screen reads in beforeLayout.
     */
    private void extracted(int position) {
        String title=getString(R.string.home_function19);
        Bundle bundle=new Bundle();
        bundle.putString("contentid",trueNewsBeans.get(position).getContentid());
        bundle.putString("title",title);
        mActivity.transAty(
                ActivityNewsAndAdvertiseWeb.class,
                bundle);
    }

    /*
     * 获取有效咨询新闻列表
     * */
    public void requestForNewsList() {
        mActivity.showProgress();

        // The request is sent with "homePage", the logged-in phone and "27" as its arguments;
        // results come back through the anonymous callback below.
        new ShowNewsContentListAction(mActivity, new ShowNewsContentListAction.Inter_ShowNewsContentList() {
            @Override
            public void onShowNewsContentListSucces(QueryNewsListAckBody queryNewsContentAckBody) {
                // Cleared first so a repeated request replaces the list instead of appending
                // duplicates.
                trueNewsBeans.clear();
                ArrayList<QueryNewsListItem> contentList = queryNewsContentAckBody.getContentList();

                // Copies id, name, description and image of each server item into the bean fields
                // the adapter uses.
                for (int i = 0; i < contentList.size(); i++) {
                    TrueNewsBean bean = new TrueNewsBean();
                    bean.setContentid(contentList.get(i).getContentId());
                    bean.setTitle(contentList.get(i).getContentName());
                    bean.setInfo(contentList.get(i).getContentDesc());
                    bean.setImg(contentList.get(i).getContentImage());
                    trueNewsBeans.add(bean);
                }
                trueNewsRlAdapter.setNewsList(trueNewsBeans);
                trueNewsRlAdapter.notifyDataSetChanged();
                // Shows the placeholder only when the list is empty, for example when the server
                // returns zero items.
                binding.emptyLayout.rootLayout.setVisibility(CommUtils.isEmptyList(trueNewsBeans)?View.VISIBLE:View.GONE);
                // With exactly one item, e.g. a single notice, the list is skipped: the item opens
                // directly and this screen finishes, so going back does not return here.
                if(trueNewsBeans!=null&&trueNewsBeans.size()==1){
                    extracted(0);
                    finish();
                }
            }

            // Failure is ignored here; no message is shown and the list keeps its previous
            // contents.
            @Override
            public void onShowNewsContentListFaild(String Cause) {

            }
        }).sendAction("homePage", CommonUtils.getLoginPhone(),"27");
    }
}
