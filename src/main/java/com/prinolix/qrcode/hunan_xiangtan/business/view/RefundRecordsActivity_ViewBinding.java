/*
 * Wires the refund-records screen's title, list, pull-to-refresh layout and content container into
 * the activity's fields. It sends clicks on the back view to the activity's no-argument
 * onViewClicked. The constructor stores the back view so unbind can remove its listener. Only the
 * first unbind call succeeds; later calls throw because target is then null.
 */
package com.prinolix.qrcode.hunan_xiangtan.business.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinolix.qrcode.hunan_xiangtan.R;

public class RefundRecordsActivity_ViewBinding implements Unbinder {

  private RefundRecordsActivity target;

  private View view7f090240;

  public RefundRecordsActivity_ViewBinding(RefundRecordsActivity activity) {
    // Defaults the search root to the window's decor view, which needs the layout to be in place
    // already.
    this(activity, activity.getWindow()
        .getDecorView());
  }

  public RefundRecordsActivity_ViewBinding(final RefundRecordsActivity target,View source) {
    this.target = target;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    View view;
    // The back view is the only clickable binding here, so its handler takes no view argument.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    final RefundRecordsActivity target = this.target;
    // A null target signals that the bindings were already cleared.
    if(target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    else {
      this.target = null;
      target.tvTitle = null;
      target.rvContent = null;
      target.refresh = null;
      target.llContent = null;
      // The listener is removed before the reference is dropped, so the view no longer points back
      // at the activity.
      view7f090240.setOnClickListener(null);
      view7f090240 = null;
      return;
    }
  }
}
