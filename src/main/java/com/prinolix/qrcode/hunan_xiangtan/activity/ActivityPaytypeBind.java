/*
 * Shows the user's QR-code payment bindings in a list and lets the payment way with code "01" be
 * bound or unbound. Each onStart sends a user-info query. Its success callback replaces
 * qrcodeStatusBean, passes it to BindPaytypeAdapter and sets the click callback that routes to
 * bindAlipay or unBindAlipay. A bind reply with code "01" passes the returned sign parameter to
 * PayUtils.aliLaterPay, and an unbind reply with code "01" starts a fresh query. Each network
 * callback first dismisses the progress shown by its request; other result codes go to
 * checkAllUpadate.
 */
package com.prinolix.qrcode.hunan_xiangtan.activity;

import android.os.Handler;
import android.os.Message;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valteren.whpe.qrcode.bean.request.BindLaterPaytypeBody;
import com.valteren.whpe.qrcode.bean.request.UnBindPaytypeBody;
import com.prinolix.qrcode.hunan_xiangtan.R;
import com.prinolix.qrcode.hunan_xiangtan.bigtools.PayUtils;
import com.prinolix.qrcode.hunan_xiangtan.net.JsonComomUtils;
import com.prinolix.qrcode.hunan_xiangtan.net.action.BindLaterPayTypeAction;
import com.prinolix.qrcode.hunan_xiangtan.net.action.QueryQrUserInfoAction;
import com.prinolix.qrcode.hunan_xiangtan.net.action.UnBindLaterPayTypeAction;
import com.prinolix.qrcode.hunan_xiangtan.net.getbean.GetBindLaterPayTypeBean;
import com.prinolix.qrcode.hunan_xiangtan.net.getbean.LoadQrcodeParamBean;
import com.prinolix.qrcode.hunan_xiangtan.net.getbean.QrcodeStatusBean;
import com.prinolix.qrcode.hunan_xiangtan.parent.NormalTitleActivity;
import com.prinolix.qrcode.hunan_xiangtan.view.adapter.BindPaytypeAdapter;
import com.prinolix.qrcode.hunan_xiangtan.view.changeorder.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ActivityPaytypeBind extends NormalTitleActivity implements QueryQrUserInfoAction.Inter_queryqruserinfo, BindLaterPayTypeAction.Inter_bindlaterpaytype, UnBindLaterPayTypeAction.Inter_unbindlaterpaytype {
    private RecyclerView rl_content;
    /**
     * Filled in beforeLayout from the stored parameter JSON. Its city QR config supplies the pay
     * type sent with every user-info query.
     */
    public LoadQrcodeParamBean loadQrcodeParamBean = new LoadQrcodeParamBean();
    private BindPaytypeAdapter bindPaytypeAdapter;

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
        setContentView(R.layout.activity_paytypebind);
    }

    @Override
    protected void onCreateInitView() {
        super.onCreateInitView();
        setTitle(getString(R.string.app_paytype));
        /**
         * 设置支付顺序入口
         */
        setMoreAction(getString(R.string.app_paytypeorder), view -> transAty(ActivityPaytypeChangeOrder.class));
        rl_content.setLayoutManager(new LinearLayoutManager(this));
        rl_content.addItemDecoration(new DividerItemDecoration(this, 1));
        // The adapter starts with the empty bean created at field initialisation. The query
        // callback later gives it the parsed bean through setData.
        bindPaytypeAdapter = new BindPaytypeAdapter(qrcodeStatusBean, this);
        rl_content.setAdapter(bindPaytypeAdapter);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Querying in onStart rather than once at creation refreshes the list each time the screen
        // becomes visible again.
        requstForQrcodeUserInfo();
    }

    private void requstForQrcodeUserInfo() {
        showProgress();
        QueryQrUserInfoAction queryQrUserInfoAction = new QueryQrUserInfoAction(this, this);
        queryQrUserInfoAction.sendAction(sharePreferenceLogin.getLoginPhone(), loadQrcodeParamBean.getCityQrParamConfig().getQrPayType());
    }

    @Override
    protected void onCreatebindView() {
        super.onCreatebindView();
        rl_content = findViewById(R.id.rl_content);
    }

    /**
     * Builds the request from the logged-in phone plus the platform user id and QR card number of
     * the last queried status. It therefore relies on a successful query having filled
     * qrcodeStatusBean; before that, those values come from the empty default bean.
     */
    private void bindAlipay() {
        showProgress();
        BindLaterPayTypeAction bindLaterPayTypeAction = new BindLaterPayTypeAction(this, this);
        BindLaterPaytypeBody bindLaterPaytypeBody = new BindLaterPaytypeBody();
        bindLaterPaytypeBody.setPhoneNum(sharePreferenceLogin.getLoginPhone());
        bindLaterPaytypeBody.setPayWay("01");
        bindLaterPaytypeBody.setPlatformUserId(qrcodeStatusBean.getPlatformUserId());
        bindLaterPaytypeBody.setQrCardNo(qrcodeStatusBean.getQrCardNo());
        bindLaterPayTypeAction.sendAction(bindLaterPaytypeBody);
    }

    /**
     * The unbind request carries only the pay way code. The new state is shown through the query
     * that onUnBindlaterpaytypeSucces starts.
     */
    private void unBindAlipay() {
        showProgress();
        UnBindLaterPayTypeAction unBindLaterPayTypeAction = new UnBindLaterPayTypeAction(this, this);
        UnBindPaytypeBody unBindPaytypeBody = new UnBindPaytypeBody();
        unBindPaytypeBody.setPayWay("01");
        unBindLaterPayTypeAction.sendAction(unBindPaytypeBody);
    }

    private final Handler aliHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        }
    };

    @Override
    public void onBindlaterpaytypeSucces(ArrayList<String> result) {
        dissmissProgress();
        try {
            // Index 0 holds the result code and index 2 the JSON body. A shorter list or a null
            // code throws, and the catch shows the generic error dialog.
            String code = result.get(0);
            GetBindLaterPayTypeBean getBindLaterPayTypeBean = new GetBindLaterPayTypeBean();
            getBindLaterPayTypeBean = (GetBindLaterPayTypeBean) JsonComomUtils.parseAllInfo(result.get(2), getBindLaterPayTypeBean);
            if (code.equals("01")) {
                PayUtils.aliLaterPay(this, getBindLaterPayTypeBean.getSignParam(), aliHandler);
            } else {
                checkAllUpadate(code, result);
            }
        } catch (Exception e) {
            showExceptionAlertDialog();
        }
    }

    @Override
    public void onBindlaterpaytypeFaild(String result) {
        dissmissProgress();
        showExceptionAlertDialog();
    }

    @Override
    public void onQueryqruserinfoSucces(ArrayList<String> result) {
        dissmissProgress();
        try {
            String code = result.get(0);
            // Code "02" shows the not-opened message and leaves the list as it was. "01" refreshes
            // the list, and any other code goes to checkAllUpadate with the full result.
            if (code.equals("02")) {
                showExceptionAlertDialog(getString(R.string.app_function_notopen_qrcode));
            } else if (code.equals("01")) {
                // The return value of parseAllInfo is stored back into the field. The adapter is
                // therefore given the bean again through setData, instead of relying on the
                // reference it received at construction.
                qrcodeStatusBean = (QrcodeStatusBean) JsonComomUtils.parseAllInfo(result.get(2), qrcodeStatusBean);
                bindWayBeans.clear();
                bindWayBeans.addAll(qrcodeStatusBean.getBindWay());
                bindPaytypeAdapter.setData(qrcodeStatusBean);  //刷新adapter中的数据
                bindPaytypeAdapter.notifyDataSetChanged();
                /**
                 * 控件点击回调，通过实现接口
                 */

                bindPaytypeAdapter.setAlipayClick(new BindPaytypeAdapter.BindPaytypeClick() {
                    @Override
                    public void alipayclick(String code) {
                        if (code.equals("1")) {
                            unBindAlipay();
                        } else {
                            bindAlipay();
                        }
                    }
                });
                bindPaytypeAdapter.notifyDataSetChanged();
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

    /**
     * These fields are declared after the methods but are initialised with the instance, so both
     * exist before onCreateInitView hands qrcodeStatusBean to the adapter. bindWayBeans is cleared
     * and refilled with each query's bind ways.
     */
    private List<QrcodeStatusBean.BindWayBean> bindWayBeans = new ArrayList<>();
    private QrcodeStatusBean qrcodeStatusBean = new QrcodeStatusBean();

    @Override
    public void onUnBindlaterpaytypeSucces(ArrayList<String> result) {
        dissmissProgress();
        try {
            String code = result.get(0);
            if (code.equals("01")) {
                // A successful unbind reloads the status so the adapter shows the new binding
                // state. This shows the progress indicator again until the query answers.
                requstForQrcodeUserInfo();
            } else {
                checkAllUpadate(code, result);
            }
        } catch (Exception e) {
            showExceptionAlertDialog();
        }
    }

    @Override
    public void onUnBindlaterpaytypeFaild(String result) {
        dissmissProgress();
        showExceptionAlertDialog();
    }
}
