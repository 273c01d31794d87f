/*
 * Lets the user reorder the payment ways that are currently signed, and saves that order to the
 * server when leaving. onCreateInitView sends a user-info query and builds the list. The query
 * reply turns each bind way with sign status "1" into a Subject in datas, the same list the
 * adapter holds. A long press on a row starts a drag through ItemTouchHelper, and onMove reorders
 * datas to match. Both the title back action and the back key send the pay codes in their current
 * order, and the screen closes only after the server answers with code "01".
 */
package com.prinolix.qrcode.hunan_xiangtan.activity;

import android.content.Context;
import android.os.Vibrator;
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
import com.prinolix.qrcode.hunan_xiangtan.view.changeorder.ChangePytypeOrderAdapter;
import com.prinolix.qrcode.hunan_xiangtan.view.changeorder.DividerItemDecoration;
import com.prinolix.qrcode.hunan_xiangtan.view.changeorder.OnRecyclerItemClickListener;
import com.prinolix.qrcode.hunan_xiangtan.view.changeorder.Subject;
import com.prinolix.qrcode.hunan_xiangtan.view.changeorder.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ActivityPaytypeChangeOrder extends NormalTitleActivity implements QueryQrUserInfoAction.Inter_queryqruserinfo, ChangePaytypeOrderAction.Inter_ChangePaytypeOrder {
    private Context mContext = this;

    public LoadQrcodeParamBean loadQrcodeParamBean = new LoadQrcodeParamBean();
    private QueryQrUserInfoAction queryQrUserInfoAction;

    //my adpater
    private ChangePytypeOrderAdapter myAdapter;
    private SwipeRecyclerView mRecyclerView;
    private ItemTouchHelper mItemTouchHelper;
    /**
     * This list is shared by reference with ChangePytypeOrderAdapter. Drags and the query callback
     * change it in place, so reassigning it would leave the adapter showing the old list.
     */
    private List<Subject> datas = new ArrayList<>();

    private QrcodeStatusBean qrcodeStatusBean = new QrcodeStatusBean();

    private List<QrcodeStatusBean.BindWayBean> bindWayBeans;

    @Override
    protected void afterLayout() {
        super.afterLayout();
    }

    @Override
    protected void beforeLayout() {
        super.beforeLayout();
        loadQrcodeParamBean = (LoadQrcodeParamBean) JsonComomUtils.parseAllInfo(sharePreferenceParam.getParamInfos(), loadQrcodeParamBean);
    }

    @Override
    protected void setActivityLayout() {
        super.setActivityLayout();
        setContentView(R.layout.activity_paytypechangeorder);
    }

    @Override
    protected void onCreateInitView() {
        super.onCreateInitView();
        // The query is sent before initView creates myAdapter. Its success callback calls
        // myAdapter.notifyDataSetChanged, so it relies on arriving after initView has run.
        initData();
        initView();
        setTitle(getString(R.string.changepaytypeorder_title));
    }

    @Override
    protected void onCreatebindView() {
        super.onCreatebindView();
        mRecyclerView = findViewById(R.id.rl_content);
    }

    private void initData() {
        requstForQrcodeUserInfo();
    }

    public void requstForQrcodeUserInfo() {
        showProgress();
        queryQrUserInfoAction = new QueryQrUserInfoAction(this, this);
        queryQrUserInfoAction.sendAction(sharePreferenceLogin.getLoginPhone(), loadQrcodeParamBean.getCityQrParamConfig().getQrPayType());
    }

    private void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
        myAdapter = new ChangePytypeOrderAdapter(datas, mContext);
        mRecyclerView.setAdapter(myAdapter);
        mRecyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(mRecyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {

            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
                // With a single row there is nothing to reorder, so neither a drag nor a vibration
                // starts. mItemTouchHelper is assigned at the end of initView.
                if (datas.size() > 1) {
                    mItemTouchHelper.startDrag(vh);
                    //获取系统震动服务
                    Vibrator vib = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    vib.vibrate(70);//震动70毫秒
                }
            }
        });
        ItemTouchHelper.Callback callback = new ItemTouchHelper.Callback() {


            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

            }

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // This screen uses a LinearLayoutManager, so only the up-and-down branch applies.
                // Swipe flags of 0 mean onSwiped is never called.
                if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                    final int swipeFlags = 0;
                    return makeMovementFlags(dragFlags, swipeFlags);
                } else {
                    final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                    final int swipeFlags = 0;
                    return makeMovementFlags(dragFlags, swipeFlags);
                }
            }

            @Override
            public boolean isLongPressDragEnabled() {
                // Drags start only from the long-press listener above, which first checks that
                // more than one row exists. Returning true here would bypass that check.
                return false;
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {

                // Moves the dragged item by swapping neighbours one step at a time, which keeps
                // the other items in their relative order. For example, [A,B,C] moved from 0 to 2:
                // swap(0,1) gives [B,A,C], then swap(1,2) gives [B,C,A]. notifyItemMoved(0,2) then
                // matches the new list.
                int fromPosition = viewHolder.getAdapterPosition();
                int toPosition = target.getAdapterPosition();
                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(datas, i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(datas, i, i - 1);
                    }
                }
                myAdapter.notifyItemMoved(fromPosition, toPosition);
                return true;

            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                // While a row is picked up, its background is set to colour 0, which is fully
                // transparent. clearView resets it the same way when the drag ends.
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE)
                    viewHolder.itemView.setBackgroundColor(0);
                super.onSelectedChanged(viewHolder, actionState);
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                viewHolder.itemView.setBackgroundColor(0);
            }
        };
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(mRecyclerView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void titleback(View view) {
        changePaytypeOrder();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the back key leaves only once the server accepts
        // the order. On failure the user stays here with the error dialog.
        changePaytypeOrder();
    }

    private void changePaytypeOrder() {
        ChangePaytypeOrderAction changePaytypeOrderAction = new ChangePaytypeOrderAction(this, this);
        ChangePaytypeOrderBody changePaytypeOrderBody = new ChangePaytypeOrderBody();
        changePaytypeOrderBody.setPhoneNum(sharePreferenceLogin.getLoginPhone());

        // Each pay code is followed by a comma, so codes 01 then 00 give "01,00,". An empty list
        // gives an empty string.
        StringBuffer sBuffer = new StringBuffer();
        for (int i = 0; i < datas.size(); i++) {
            sBuffer.append(datas.get(i).getPaycode() + ",");
        }
        changePaytypeOrderBody.setPayWayStr(sBuffer.toString());
        changePaytypeOrderAction.sendAction(changePaytypeOrderBody);
        // Either order callback dismisses this progress indicator.
        showProgress();
    }

    @Override
    public void onQueryqruserinfoSucces(ArrayList<String> result) {
        dissmissProgress();
        try {
            String code = result.get(0);
            if (code.equals("02")) {
                showExceptionAlertDialog(getString(R.string.app_function_notopen_qrcode));
            } else if (code.equals("01")) {
                // Index 2 of the result holds the status JSON, and index 0 holds the code checked
                // above.
                qrcodeStatusBean = (QrcodeStatusBean) JsonComomUtils.parseAllInfo(result.get(2), qrcodeStatusBean);

                bindWayBeans = qrcodeStatusBean.getBindWay();
                for (int i = 0; i < bindWayBeans.size(); i++) {
                    QrcodeStatusBean.BindWayBean bindWayBean = bindWayBeans.get(i);

                    // Every code other than "01", including "00", keeps the purse icon.
                    int firstResId = R.drawable.changepaytypeorder_paypurse;
                    if (bindWayBean.getPayWayCode().equals("00")) {
                    } else if (bindWayBean.getPayWayCode().equals("01")) {
                        firstResId = R.drawable.changepaytypeorder_alipay;
                    }
                    // Only ways whose sign status is "1" are listed, so unsigned ways are left out
                    // of the order sent on leaving. datas is only appended to and never cleared,
                    // so it expects one successful query per screen instance.
                    if (bindWayBean.getSignStatus().equals("1")) {
                        datas.add(new Subject(bindWayBean.getPayWayName(), firstResId, bindWayBean.getPayWayCode()));
                    }
                }
                myAdapter.notifyDataSetChanged();
            } else {
                checkAllUpadate(code, result);
            }
        } catch (Exception e) {
            showExceptionAlertDialog();
        }
    }

    @Override
    public void onQueryqruserinfoFaild(String result) {
        dissmissProgress();
        showExceptionAlertDialog();
    }

    @Override
    public void onChangePaytypeOrderSucces(ArrayList<String> result) {
        dissmissProgress();
        try {
            String code = result.get(0);
            if (code.equals("01")) {
                // Only a "01" reply closes the screen. Other codes go to checkAllUpadate, and the
                // screen stays open.
                finish();
            } else {
                checkAllUpadate(code, result);
            }
        } catch (Exception e) {
            showExceptionAlertDialog();
        }
    }

    @Override
    public void onChangePaytypeOrderFaild(String result) {
        // A failed request also leaves the screen open, so pressing back again sends the order
        // once more.
        dissmissProgress();
        showExceptionAlertDialog();
    }
}
