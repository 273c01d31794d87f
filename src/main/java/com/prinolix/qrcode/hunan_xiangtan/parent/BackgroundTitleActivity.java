/*
 * Gives activities a title bar drawn over a background: afterLayout binds the bar views, turns the
 * back icon and title text white, hides the divider line and makes the status bar transparent over
 * the bar. The setters let subclasses recolor the bar or title, or add a right-side action. Each
 * setter looks up its view by id if it is not cached yet, so it works even before afterLayout has
 * run. The layout must hold the ids used here, or the lookups return null.
 */
package com.prinolix.qrcode.hunan_xiangtan.parent;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinolix.qrcode.hunan_xiangtan.R;
import com.prinolix.qrcode.hunan_xiangtan.bigtools.MyDrawableUtils;
import com.prinolix.qrcode.hunan_xiangtan.utils.StatusBarUtil;

public class BackgroundTitleActivity extends ParentActivity {

    private RelativeLayout rl_title;
    private ImageView iv_titleback;
    private TextView tv_more;
    private TextView tv_title;
    private View view_line;
    /**
     * The four hooks are left empty so a subclass overrides only the ones it needs.
     */
    @Override
    protected void setActivityLayout() {
    }

    @Override
    protected void beforeLayout() {
    }

    @Override
    protected void onCreatebindView() {
    }

    @Override
    protected void onCreateInitView() {
    }

    @Override
    protected void afterLayout() {
        rl_title = findViewById(R.id.rl_title);
        iv_titleback = findViewById(R.id.iv_title_back);
        iv_titleback.setImageDrawable(MyDrawableUtils.getDrawble(this, R.drawable.layout_titlebar_back_white));
        // Goes through the setter, so tv_title is looked up here and cached for later color
        // changes.
        this.setMyTitleTextColor(R.color.white);

        view_line = findViewById(R.id.view_line);
        view_line.setVisibility(View.GONE);

        StatusBarUtil.setTransparentForImageView(mActivity, rl_title);
    }

    /**
     * 设置标题栏 背景色
     *
     * @param color
     */
    protected void setMyTitleColor(int color) {
        if (rl_title == null) {
            rl_title = (RelativeLayout) findViewById(R.id.rl_title);
        }
        rl_title.setBackgroundColor(MyDrawableUtils.getColor(this, color));
    }

    /**
     * 设置标题栏 文字颜色
     *
     * @param color
     */
    protected void setMyTitleTextColor(int color) {
        if (tv_title == null) {
            tv_title = (TextView) findViewById(R.id.tv_title);
        }
        tv_title.setTextColor(MyDrawableUtils.getColor(this, color));
    }

    /**
     * 添加更多-点击事件
     *
     * @param moreStr
     * @param moreListener
     */
    protected void setMoreAction(String moreStr, View.OnClickListener moreListener) {
        // Visibility is set only on the first call, when the view is looked up; later calls just
        // replace the text and listener.
        if (tv_more == null) {
            tv_more = findViewById(R.id.tv_more);
            tv_more.setVisibility(View.VISIBLE);
        }
        tv_more.setText(moreStr);
        tv_more.setOnClickListener(moreListener);
    }
}
