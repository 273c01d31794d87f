package com.prinolix.qrcode.hunan_xiangtan.parent;

import android.view.View;
import android.widget.FrameLayout;

import com.prinolix.qrcode.hunan_xiangtan.R;
import com.prinolix.qrcode.hunan_xiangtan.bigtools.MyDrawableUtils;
import com.prinolix.qrcode.hunan_xiangtan.databinding.LayoutTitlebarBinding;

/**
 * Like NormalTitleActivity, but the title bar lies over the top of the screen's layout, so that with
 * setMyTitleColor(R.color.transparency) the layout's own top (a coloured header) shows through it.
 * Subclass layouts keep their first 48dp free for the bar.
 */
public class CustomNormalTitleActivity extends NormalTitleActivity {

    private View rl_title;

    @Override
    public void setContentView(int layoutResID) {
        FrameLayout root = new FrameLayout(this);
        getLayoutInflater().inflate(layoutResID, root, true);
        LayoutTitlebarBinding.inflate(getLayoutInflater(), root, true);
        setContentView(root);
    }

    /**
     * 设置标题栏 背景色
     */
    protected void setMyTitleColor(int color) {
        if (rl_title == null) {
            rl_title = findViewById(R.id.rl_title);
        }
        rl_title.setBackgroundColor(MyDrawableUtils.getColor(this, color));
    }
}
