/*
 * Runs a card application flow as three fragments swapped into one container: apply, pay and
 * success. frg_mark records which fragment is current. The order and payment fields live on the
 * activity, so they survive each swap to a new fragment instance. When the activity becomes
 * visible again on the pay step with isPay set, it queries the order by merchantOderNo and moves
 * to the success screen if exactly one order comes back with status "success". Activity results
 * are passed on to every fragment, nested ones included.
 */
package com.prinolix.qrcode.hunan_xiangtan.activity;

import android.content.Intent;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.prinolix.qrcode.hunan_xiangtan.R;
import com.prinolix.qrcode.hunan_xiangtan.bigtools.ToastUtils;
import com.prinolix.qrcode.hunan_xiangtan.fragment.cardcareful.FrgCardCareful;
import com.prinolix.qrcode.hunan_xiangtan.fragment.cardcareful.FrgCardCarefulPay;
import com.prinolix.qrcode.hunan_xiangtan.fragment.cardcareful.FrgCardCarefulSuccess;
import com.prinolix.qrcode.hunan_xiangtan.net.JsonComomUtils;
import com.prinolix.qrcode.hunan_xiangtan.net.action.QueryOrderPayAction;
import com.prinolix.qrcode.hunan_xiangtan.net.getbean.GetOrderPayBean;
import com.prinolix.qrcode.hunan_xiangtan.net.getbean.LoadQrcodeParamBean;
import com.prinolix.qrcode.hunan_xiangtan.parent.NormalTitleActivity;

import java.util.ArrayList;
import java.util.List;

public class ActivityCardCheck extends NormalTitleActivity implements QueryOrderPayAction.Inter_Queryorderpayinfo {
    /**
     * Read from the launching intent's extras; it picks the title shown on the apply step.
     */
    public boolean isOldCard;
    public LoadQrcodeParamBean loadQrcodeParamBean = new LoadQrcodeParamBean();
    private FrgCardCareful frgCardCareful;//申请页
    private FrgCardCarefulPay frgCardCarefulPay;//支付页
    private FrgCardCarefulSuccess frgCardCarefulSuccess;//成功页

    public String rechargemoney = "";
    public String platOrderId = "";//充值订单号
    public String sucmsg = "";
    public String notice = "";

    public String cardNo = "";
    public String merchantOderNo = "";

    /**
     * Holds one of the three cardcareful_mark string resources and is compared with them in
     * onStart.
     */
    public String frg_mark = "";
    public boolean isPay = false;

    @Override
    protected void afterLayout() {
        super.afterLayout();

    }

    @Override
    protected void beforeLayout() {
        super.beforeLayout();
        // Rebuilds the parameter bean from the JSON string stored in shared preferences.
        loadQrcodeParamBean = (LoadQrcodeParamBean) JsonComomUtils.parseAllInfo(sharePreferenceParam.getParamInfos(), loadQrcodeParamBean);
        isOldCard = getIntent().getExtras().getBoolean("isOldCard");

    }

    @Override
    protected void setActivityLayout() {
        super.setActivityLayout();
        setContentView(R.layout.activity_cloudrechargecard);

    }

    @Override
    protected void onCreateInitView() {
        super.onCreateInitView();
        if (isOldCard) {
            setTitle(getString(R.string.aty_careful_oldcard_title));
        } else {
            setTitle(getString(R.string.aty_careful_student_title));
        }
        showCardcareful();
    }

    @Override
    public void onStart() {

        super.onStart();
        // Resuming from an outside payment step triggers the status query. This happens only when
        // the pay fragment is current and isPay is true.
        if (frg_mark.equals(getString(R.string.cardcareful_mark_cardcarefulpay)) && isPay) {
            requestOrderRecharge();
        }

    }

    public void showCardcareful() {
        frg_mark = getString(R.string.cardcareful_mark_cardcareful);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        frgCardCareful = new FrgCardCareful();
        fragmentTransaction.replace(R.id.fl_content, frgCardCareful);
        // A new fragment instance is created on each call. commitAllowingStateLoss lets the swap
        // go through even after the state is saved, at the risk of the change being lost on
        // restore.
        fragmentTransaction.commitAllowingStateLoss();
    }

    public void showCardcarefulPay() {
        frg_mark = getString(R.string.cardcareful_mark_cardcarefulpay);
        setTitle(getString(R.string.payhtml_title));
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        frgCardCarefulPay = new FrgCardCarefulPay();
        fragmentTransaction.replace(R.id.fl_content, frgCardCarefulPay);
        fragmentTransaction.commitAllowingStateLoss();
    }

    public void showSuccess(String msg, String strContent) {
        sucmsg = msg;
        notice = strContent;
        frg_mark = getString(R.string.cardcareful_mark_cardcarefulsuccess);
        setTitle(getString(R.string.seniorcardrefund_refundsuccess_success));
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        frgCardCarefulSuccess = new FrgCardCarefulSuccess();
        fragmentTransaction.replace(R.id.fl_content, frgCardCarefulSuccess);
        fragmentTransaction.commitAllowingStateLoss();

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("activityResult", "onActivityResult");
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded by hand to each top-level fragment, and handleResult recurses into
        // child fragments.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                handleResult(fragment, requestCode, resultCode, data);
            }
        }
    }

    private void handleResult(Fragment fragment, int requestCode, int resultCode, Intent data) {
        fragment.onActivityResult(requestCode, resultCode, data);
        // Depth-first: a fragment receives the result before its children do.
        List<Fragment> childFragments = fragment.getChildFragmentManager().getFragments();
        if (childFragments != null) {
            for (Fragment childFragment : childFragments) {
                handleResult(childFragment, requestCode, resultCode, data);
            }
        }
    }

    @Override
    protected void onCreatebindView() {
        super.onCreatebindView();
    }

    //查询订单充值状态
    private void requestOrderRecharge() {
        if (!progressIsShow()) {
            showProgress();
            QueryOrderPayAction queryOrderPayAction = new QueryOrderPayAction(this, this);
            // The order is looked up by its merchant order number through the "gateway" channel.
            queryOrderPayAction.sendAction("gateway", "merchantOderNo", merchantOderNo);

        }
    }

    @Override
    public void onQueryorderpaySucces(ArrayList<String> out_param) {
        // The order number is cleared as soon as a reply arrives, whatever it says.
        merchantOderNo = "";
        dissmissProgress();
        try {
            String retcode = out_param.get(0);
            if (retcode.equals("01")) {
                GetOrderPayBean getOrderPayBean = new GetOrderPayBean();
                getOrderPayBean = (GetOrderPayBean) JsonComomUtils.parseAllInfo(out_param.get(2), getOrderPayBean);
                // With zero orders a failure toast is shown. With more than one, the error dialog
                // appears. With exactly one order, only the status "success" leads on.
                if (getOrderPayBean.getOrderList().size() == 0) {
                    ToastUtils.showToast(ActivityCardCheck.this, getString(R.string.cloudrecharge_toast_cloud_failed));
                } else if (getOrderPayBean.getOrderList().size() > 1) {
                    showExceptionAlertDialog();
                } else {
                    String orderstate = getOrderPayBean.getOrderList().get(0).getOrderStatus();
                    // Any status other than "success" leaves the current screen unchanged.
                    if (orderstate.equals("success")) {
                        showSuccess("支付成功", "");
                    }
                }
            } else {
                checkAllUpadate(retcode, out_param);
            }

        } catch (Exception ex) {
            showExceptionAlertDialog();
        }
    }

    @Override
    public void onQueryorderpayFaild(String message) {
        merchantOderNo = "";
        dissmissProgress();
        // Unlike the success path, a failed request shows its message in the error dialog.
        showExceptionAlertDialog(message);
    }
}
