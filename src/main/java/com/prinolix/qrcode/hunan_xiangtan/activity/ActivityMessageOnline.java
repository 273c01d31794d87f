/*
 * Shows a message-board screen where the user ticks up to three preset questions and may add free
 * text, then sends both with the stored login phone through MessageOnlineAction. The list
 * messageSelectBeans is shared by the adapter, the item-click handler and the submit handler.
 * selectCount must stay equal to the number of selected items in that list. Row taps come back to
 * onClick(int), and the server reply comes back to onQuerySuccess or onQueryFaild.
 */
package com.prinolix.qrcode.hunan_xiangtan.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinolix.qrcode.hunan_xiangtan.R;
import com.prinolix.qrcode.hunan_xiangtan.bigtools.ToastUtils;
import com.prinolix.qrcode.hunan_xiangtan.net.JsonComomUtils;
import com.prinolix.qrcode.hunan_xiangtan.net.action.MessageOnlineAction;
import com.prinolix.qrcode.hunan_xiangtan.net.getbean.LoadQrcodeParamBean;
import com.prinolix.qrcode.hunan_xiangtan.net.getbean.MessageSelectBean;
import com.prinolix.qrcode.hunan_xiangtan.parent.NormalTitleActivity;
import com.prinolix.qrcode.hunan_xiangtan.view.adapter.MessageSelectAdapter;

import java.util.ArrayList;
import java.util.List;

public class ActivityMessageOnline extends NormalTitleActivity implements MessageSelectAdapter.OnItemClickListener, MessageOnlineAction.Inter_MessageOnline {
    public LoadQrcodeParamBean loadQrcodeParamBean = new LoadQrcodeParamBean();

    private RecyclerView rv_message_select;
    private MessageSelectAdapter setAdapter;
    private EditText et_phone, et_content;
    /**
     * Count of items in messageSelectBeans now marked selected; onClick keeps it in step, so the
     * limit of three is checked without scanning the list.
     */
    private int selectCount = 0;
    private List<MessageSelectBean> messageSelectBeans = new ArrayList<>();
    private Button btn_submit;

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
        setContentView(R.layout.activity_message_online);
    }

    @Override
    protected void onCreateInitView() {
        super.onCreateInitView();
        setTitle("留言板");

        // Needs the views bound by onCreatebindView first, since initListView and the listener
        // below use rv_message_select and btn_submit; null views would make these calls throw.
        initListView();
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StringBuilder stringBuilder = new StringBuilder();
                // Joins the selected questions in list order, each followed by "$", then appends
                // the trimmed free text; e.g. selected A and B with text C gives "A$B$C".
                for (MessageSelectBean messageSelectBean : messageSelectBeans) {
                    if (messageSelectBean.isSelect()) {
                        stringBuilder.append(messageSelectBean.getMessage() + "$");
                    }
                }
                stringBuilder.append(et_content.getText().toString().trim());
                String support = stringBuilder.toString();
                // With empty free text the builder ends in a separator, so "A$B$" becomes "A$B";
                // with nothing selected and no text the result is "", and the check below stops
                // the send.
                if (support.endsWith("$")) {
                    support = support.substring(0, support.length()-1);
                }
                if (TextUtils.isEmpty(support)) {
                    ToastUtils.showToast(ActivityMessageOnline.this, "请选择或输入建议内容");
                    return;
                }
                String phone = sharePreferenceLogin.getLoginPhone();

                // A new action is made per tap, with this activity as both the context and the
                // receiver of the reply callbacks.
                MessageOnlineAction messageOnlineAction = new MessageOnlineAction(ActivityMessageOnline.this, ActivityMessageOnline.this);
                messageOnlineAction.sendAction(phone, support);
            }
        });
    }

    private void initListView() {
        messageSelectBeans.add(new MessageSelectBean("为什么交通卡在APP上充值后，钱没到卡里来？"));
        messageSelectBeans.add(new MessageSelectBean("充值补登区在哪里？"));
        messageSelectBeans.add(new MessageSelectBean("把卡贴在公交车刷卡车载机左侧面没有反应？"));
        messageSelectBeans.add(new MessageSelectBean("把交通卡贴在公交车刷卡车载机左侧面补登时，提示无补登订单？"));
        messageSelectBeans.add(new MessageSelectBean("为什么学生卡在APP上年审通过了，刷卡时还是提示请年审？"));
        messageSelectBeans.add(new MessageSelectBean("为什么学生卡在APP上年审通过了，在公交车车载机左侧面补登通过了，使用时还是提示请年审？"));
        messageSelectBeans.add(new MessageSelectBean("为什么学生卡年审时输入身份证号码，身份证的字母输不进去？"));
        messageSelectBeans.add(new MessageSelectBean("学生卡年审大概要几天？"));
        messageSelectBeans.add(new MessageSelectBean("交通卡充值补登失败可以再次补登吗？"));
        messageSelectBeans.add(new MessageSelectBean("交通卡充值补登失败后，要几天才能再次补登？"));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rv_message_select.setLayoutManager(linearLayoutManager);
        // The adapter gets the same list instance, so flag changes made in onClick show once
        // notifyDataSetChanged runs.
        setAdapter = new MessageSelectAdapter(this, messageSelectBeans, this);
        rv_message_select.setAdapter(setAdapter);
    }

    @Override
    protected void onCreatebindView() {
        super.onCreatebindView();
        rv_message_select = findViewById(R.id.rv_message_select);
        et_phone = findViewById(R.id.et_phone);
        et_content = findViewById(R.id.et_content);
        btn_submit = findViewById(R.id.btn_submit);
    }

    @Override
    public void onClick(int position) {
        // Tapping a selected item clears it and frees a slot; an unselected item is selected only
        // while fewer than three are selected, e.g. with three ticked a fourth tap shows a toast
        // and changes nothing.
        if (messageSelectBeans.get(position).isSelect()) {
            selectCount--;
            messageSelectBeans.get(position).setSelect(false);
        } else {
            if (selectCount >= 3) {
                ToastUtils.showToast(this, "最多只能选择三个问题");
                return;
            } else {
                selectCount++;
                messageSelectBeans.get(position).setSelect(true);

            }
        }
        setAdapter.notifyDataSetChanged();
    }

    @Override
    public void onQuerySuccess(ArrayList<String> info) {
        dissmissProgress();
        try {
            // The first element is the reply code; an empty list or a null code throws and falls
            // into the catch, which shows the generic error dialog.
            String reponsecode = info.get(0);
            if (reponsecode.equals("01")) {
                // Code "01" means accepted: the screen closes only when the user taps the dialog.
                showAlertDialog("建议提交成功", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
            } else {
                checkAllUpadate(reponsecode, info);
            }
        } catch (Exception e) {
            showExceptionAlertDialog();
        }
    }

    @Override
    public void onQueryFaild(String errormsg) {
        dissmissProgress();
        // The screen stays open with its selections intact, so the user can send again.
        ToastUtils.showToast(this, errormsg);
    }
}
