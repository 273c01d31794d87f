package com.prinolix.qrcode.hunan_xiangtan.parent;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinolix.qrcode.hunan_xiangtan.R;
import com.prinolix.qrcode.hunan_xiangtan.databinding.LayoutTitlebarBinding;

/**
 * Screen with the shared title bar (layout_titlebar) above its own layout: setContentView(int) puts the bar
 * on top, so subclass layouts carry no title bar. The back icon calls titleback(View); setTitle(String)
 * fills tv_title.
 */
public class NormalTitleActivity extends ParentActivity {

    private TextView tv_more;

    @Override
    protected void beforeLayout() {
    }

    @Override
    protected void setActivityLayout() {
    }

    @Override
    protected void onCreatebindView() {
    }

    @Override
    protected void onCreateInitView() {
    }

    @Override
    protected void afterLayout() {
    }

    @Override
    public void setContentView(int layoutResID) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LayoutTitlebarBinding.inflate(getLayoutInflater(), root, true);
        getLayoutInflater().inflate(layoutResID, root, true);
        super.setContentView(root);
    }

    /**
     * 添加更多-点击事件: shows tv_more at the right of the title bar.
     */
    protected void setMoreAction(String moreStr, View.OnClickListener moreListener) {
        if (tv_more == null) {
            tv_more = findViewById(R.id.tv_more);
            tv_more.setVisibility(View.VISIBLE);
        }
        tv_more.setText(moreStr);
        tv_more.setOnClickListener(moreListener);
    }
}
