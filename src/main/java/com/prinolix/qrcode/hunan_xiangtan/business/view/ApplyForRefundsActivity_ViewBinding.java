/*
 * Wires the refund-application screen's views into the activity's fields and sends clicks on the
 * back and submit views to the activity's onViewClicked method. It also undoes all of this in
 * unbind. Either constructor looks up every required view under one root view. It keeps the two
 * clickable views so unbind can later detach their listeners. unbind works once: after it, target
 * is null and any further call throws.
 */
package com.prinolix.qrcode.hunan_xiangtan.business.view;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinolix.qrcode.hunan_xiangtan.R;

public class ApplyForRefundsActivity_ViewBinding implements Unbinder {

  private ApplyForRefundsActivity target;

  private View view7f090240;

  private View view7f09013d;

  public ApplyForRefundsActivity_ViewBinding(ApplyForRefundsActivity activity) {
    // The one-argument form searches the whole window's decor view, so the activity's content view
    // must already be set, or the required lookups fail.
    this(activity, activity.getWindow()
        .getDecorView());
  }

  public ApplyForRefundsActivity_ViewBinding(final ApplyForRefundsActivity target,View source) {
    this.target = target;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etRefundsAmount = Utils.findRequiredViewAsType(source, R.id.et_refunds_amount, "field 'etRefundsAmount'", EditText.class);
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tvOne'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tvTwo'", TextView.class);
    View view;
    // Back and submit share one handler that receives the clicked view, so onViewClicked must tell
    // them apart by the view's id.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090240 = view;
    // The debouncing listener filters out rapid repeat clicks, which keeps a double tap from
    // submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_submit, "method 'onViewClicked'");
    view7f09013d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    final ApplyForRefundsActivity target = this.target;
    // A null target means unbind already ran, so a repeat call fails loudly instead of silently
    // clearing nothing.
    if(target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    else {
      this.target = null;
      target.tvTitle = null;
      target.etRefundsAmount = null;
      target.etReason = null;
      target.llContent = null;
      target.tvBalance = null;
      target.tvOne = null;
      target.tvTwo = null;
      // Clearing each listener before dropping the view reference stops the anonymous listeners,
      // which capture the activity, from keeping it reachable through the views.
      view7f090240.setOnClickListener(null);
      view7f090240 = null;
      view7f09013d.setOnClickListener(null);
      view7f09013d = null;
      return;
    }
  }
}
