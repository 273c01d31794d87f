/*
 * Shows the user's bound payment methods as a list they can reorder by long-press dragging, and
 * saves the new order when they leave the screen. The server is queried with the login phone and
 * the configured QR pay type. On success, each bind way becomes a Subject row in datas, which is
 * the list the adapter draws. Dragging swaps entries of that same list in place. Back or
 * title-back sends the paycodes in list order, and the screen closes only when that save succeeds.
 */
package com.prinolix.qrcode.hunan_xiangtan.view.changeorder;

import android.content.Context;
import android.graphics.Color;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valteren.whpe.qrcode.bean.request.ChangePaytypeOrderBody;
import com.prinolix.qrcode.hunan_xiangtan.R;
import com.prinolix.qrcode.hunan_xiangtan.net.JsonComomUtils;
import com.prinolix.qrcode.hunan_xiangtan.net.action.ChangePaytypeOrderAction;
import com.prinolix.qrcode.hunan_xiangtan.net.action.QueryQrUserInfoAction;
import com.prinolix.qrcode.hunan_xiangtan.net.getbean.LoadQrcodeParamBean;
import com.prinolix.qrcode.hunan_xiangtan.net.getbean.QrcodeStatusBean;
import com.prinolix.qrcode.hunan_xiangtan.parent.NormalTitleActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TestChangeOrderActivity extends NormalTitleActivity implements QueryQrUserInfoAction.Inter_queryqruserinfo, ChangePaytypeOrderAction.Inter_ChangePaytypeOrder {

    private Context mContext = this ;
    private SwipeRecyclerView mRecyclerView;
    /**
     * Shared by the adapter, the drag callback and the save step, so its current order is exactly
     * what gets sent. It is filled only by the query callback.
     */
    private List<Subject> datas = new ArrayList<>();
    /**
     * Assigned near the end of initView, after the long-click listener is registered; the listener
     * reads it only when a long click happens.
     */
    private ItemTouchHelper mItemTouchHelper;
    private   ChangePytypeOrderAdapter myAdapter;
    private QueryQrUserInfoAction queryQrUserInfoAction;
    public LoadQrcodeParamBean loadQrcodeParamBean =new LoadQrcodeParamBean();
    private QrcodeStatusBean qrcodeStatusBean =new QrcodeStatusBean();
    private List<QrcodeStatusBean.BindWayBean> bindWayBeans;
    @Override
    protected void afterLayout() {
        super.afterLayout();
    }

    @Override
    protected void beforeLayout() {
        super.beforeLayout();
        // Fills loadQrcodeParamBean from the stored parameter JSON; requstForQrcodeUserInfo later
        // reads the city QR pay type from it.
        loadQrcodeParamBean=(LoadQrcodeParamBean) JsonComomUtils.parseAllInfo(sharePreferenceParam.getParamInfos(),loadQrcodeParamBean);
    }

    @Override
    protected void setActivityLayout() {
        super.setActivityLayout();
        setContentView(R.layout.activity_paytypechangeorder);
    }

    @Override
    protected void onCreateInitView() {
        super.onCreateInitView();
        // initView needs mRecyclerView, which is assigned in onCreatebindView.
        initData();
        initView();
        setTitle(getString(R.string.changepaytypeorder_title));
    }

    @Override
    protected void onCreatebindView() {
        super.onCreatebindView();
        mRecyclerView = (SwipeRecyclerView) findViewById(R.id.rl_content);
    }
    private void initData() {
        requstForQrcodeUserInfo();
    }
    public void requstForQrcodeUserInfo() {
        showProgress();
        queryQrUserInfoAction = new QueryQrUserInfoAction(this, this);
        // The answer comes back through onQueryqruserinfoSucces or onQueryqruserinfoFaild, and
        // both dismiss the progress shown above.
        queryQrUserInfoAction.sendAction(sharePreferenceLogin.getLoginPhone(), loadQrcodeParamBean.getCityQrParamConfig().getQrPayType());
    }
    private void initView() {
        /**
         * 设置RecyclerView的layoutManager，列表上下排列
         * */
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        //绘制Item之间的分割线
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, 1));

        // The adapter receives this same list, not a copy made here, so in-place changes followed
        // by notify calls are enough to refresh the rows.
        myAdapter = new ChangePytypeOrderAdapter(datas, mContext);
        mRecyclerView.setAdapter(myAdapter);

        /**
         *  RecyclerView Item点击、长按监听
         */
        mRecyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(mRecyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
                // 只有一条数据时不能移动
                if(datas.size()<=1){
                    return;
                }
                // 开始拖动并震动提示
                mItemTouchHelper.startDrag(vh);
                // vibrate(long) takes milliseconds, so this is a 70 ms pulse.
                Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                vibrator.vibrate(70);
            }
        });

        // 实例化ItemTouchHelper对象，然后添加到RecyclerView上
        mItemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            /**
             * 返回可以拖动的方向，不允许侧滑
             *
             * @param recyclerView
             * @param viewHolder
             * @return 拖动与侧滑方向标志
             */
            @Override
            public int getMovementFlags(RecyclerView recyclerView,
                                        RecyclerView.ViewHolder viewHolder) {
                // This screen installs a LinearLayoutManager, so the vertical-only branch applies.
                // A swipe flag of 0 disables swiping, which is why onSwiped is empty.
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof GridLayoutManager) {
                    // 为GridLayoutManager则方向为上下左右
                    final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT
                            | ItemTouchHelper.RIGHT;
                    // 禁止左右滑动
                    final int swipeFlags = 0;
                    return makeMovementFlags(dragFlags, swipeFlags);
                } else {
                    // 否则为上下
                    final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                    final int swipeFlags = 0;
                    return makeMovementFlags(dragFlags, swipeFlags);
                }
            }

            /**
             * 拖动时的回调
             * @param recyclerView
             * @param source
             * @param target
             * @return
             */
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
                // The dragged item is moved by adjacent swaps so the items between shift by one,
                // which matches notifyItemMoved. Example: [A,B,C,D] moved from 1 to 3 gives
                // swap(1,2) → [A,C,B,D], then swap(2,3) → [A,C,D,B].
                int from = source.getAdapterPosition();
                int to = target.getAdapterPosition();
                if (from < to) {
                    for (int i = from; i < to; i++) {
                        Collections.swap(datas, i, i + 1);
                    }
                } else {
                    for (int i = from; i > to; i--) {
                        Collections.swap(datas, i, i - 1);
                    }
                }
                myAdapter.notifyItemMoved(from, to);

                return true;
            }

            /**
             * 侧滑回调
             * @param viewHolder
             * @param i
             */
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

            }

            // 长按是否允许拖动
            @Override
            public boolean isLongPressDragEnabled() {
                // Dragging is started only by hand in onItemLongClick, which enforces the
                // more-than-one-row rule and vibrates.
                return false;
            }

            /**
             * 选中时回调
             * @param viewHolder
             * @param actionState
             */
            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    // Any drag or swipe state clears the row background, and clearView clears it
                    // again on release.
                    viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
                }
                super.onSelectedChanged(viewHolder, actionState);
            }

            /**
             * 释放时回调
             * @param recyclerView
             * @param viewHolder
             */
            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
            }
        });
        // 结合RecyclerView
        mItemTouchHelper.attachToRecyclerView(mRecyclerView);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void titleback(View view) {
        // Title-back saves the order instead of leaving; the screen is closed only by finish() in
        // onChangePaytypeOrderSucces.
        changePaytypeOrder();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so a failed save keeps the user on this screen with an error
        // dialog.
        changePaytypeOrder();
    }

    private void changePaytypeOrder(){
        ChangePaytypeOrderAction changePaytypeOrderAction =new ChangePaytypeOrderAction(this,this);
        ChangePaytypeOrderBody changePaytypeOrderBody =new ChangePaytypeOrderBody();
        changePaytypeOrderBody.setPhoneNum(sharePreferenceLogin.getLoginPhone());
        //封装重新排序后的支付方式，通过","连接
        StringBuffer tempPaycodeStrBuffer =new StringBuffer();
        // Every code is followed by a comma, including the last: codes "00" and "01" give
        // "00,01,". An empty list gives "".
        for(int j=0;j<datas.size();j++){
            tempPaycodeStrBuffer.append(datas.get(j).getPaycode()+",");
        }
        String paycodeStr =tempPaycodeStrBuffer.toString();
        Log.e("YC","payWayStr=="+paycodeStr);
        changePaytypeOrderBody.setPayWayStr(paycodeStr);
        changePaytypeOrderAction.sendAction(changePaytypeOrderBody);
        // Dismissed by either change-order callback.
        showProgress();

    }
    @Override
    public void onQueryqruserinfoSucces(ArrayList<String> strList) {
        dissmissProgress();
        try {
            // strList.get(0) is the status code. "02" shows the not-open message, "01" carries the
            // JSON in strList.get(2), and any other code goes to checkAllUpadate. A short list or
            // a null field throws and ends in the generic error dialog.
            if (strList.get(0).equals("02")) {
                showExceptionAlertDialog(getString(R.string.app_function_notopen_qrcode));
                return;
            } else if(strList.get(0).equals("01")){
                    qrcodeStatusBean = (QrcodeStatusBean) JsonComomUtils.parseAllInfo(strList.get(2), qrcodeStatusBean);
                    bindWayBeans =qrcodeStatusBean.getBindWay();
                    for(int i=0;i<bindWayBeans.size();i++){
                        QrcodeStatusBean.BindWayBean bindWayBean =bindWayBeans.get(i);
                        //值为00：钱包余额 01：支付宝，其他值使用钱包图标
                        Subject subject;
                        if(bindWayBean.getPayWayCode().equals("00")){
                            //钱包余额
                            subject = new Subject(bindWayBean.getPayWayName(), R.drawable.changepaytypeorder_paypurse,bindWayBean.getPayWayCode());
                        }else if(bindWayBean.getPayWayCode().equals("01")){
                            subject = new Subject(bindWayBean.getPayWayName(), R.drawable.changepaytypeorder_alipay,bindWayBean.getPayWayCode());
                        }else{
                            subject = new Subject(bindWayBean.getPayWayName(), R.drawable.changepaytypeorder_paypurse,bindWayBean.getPayWayCode());
                        }
                        // Rows are appended to datas; nothing here clears it first.
                        datas.add(subject);
                    }
                    myAdapter.notifyDataSetChanged();
            }else{
                checkAllUpadate(strList.get(0), strList);
            }
        } catch (Exception e) {
            showExceptionAlertDialog();
        }
    }
    @Override
    public void onQueryqruserinfoFaild(String status) {
        dissmissProgress();
        showExceptionAlertDialog();
    }
    @Override
    public void onChangePaytypeOrderSucces(ArrayList<String> strList) {
        dissmissProgress();
        try {
            // Only "01" closes the screen; other codes go to checkAllUpadate and the activity
            // stays open.
            if (strList.get(0).equals("01")) {
                finish();
            } else {
                checkAllUpadate(strList.get(0), strList);
            }
        } catch (Exception e) {
            showExceptionAlertDialog();
        }
    }

    @Override
    public void onChangePaytypeOrderFaild(String status) {
        dissmissProgress();
        showExceptionAlertDialog();
    }
}
