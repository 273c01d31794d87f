/*
 * Binds the activity_realtimebusshowbusinfo layout to its LinearLayout root and five required
 * children: two FrameLayouts, a RecyclerView and two TextViews. inflate creates the tree and
 * forwards it to bind. bind resolves the children one by one and either constructs the binding or
 * throws a NullPointerException naming the first absent id.
 */
package com.prinolix.qrcode.hunan_xiangtan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinolix.qrcode.hunan_xiangtan.R;

public final class ActivityRealtimebusshowbusinfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameChangeDirection;

  @NonNull
  public final FrameLayout frameRefresh;

  @NonNull
  public final RecyclerView horizontalList;

  @NonNull
  public final TextView tvStationNum;

  @NonNull
  public final TextView tvWay;

  private ActivityRealtimebusshowbusinfoBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameChangeDirection, @NonNull FrameLayout frameRefresh,
      @NonNull RecyclerView horizontalList, @NonNull TextView tvStationNum,
      @NonNull TextView tvWay) {
    this.rootView = rootView;
    this.frameChangeDirection = frameChangeDirection;
    this.frameRefresh = frameRefresh;
    this.horizontalList = horizontalList;
    this.tvStationNum = tvStationNum;
    this.tvWay = tvWay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealtimebusshowbusinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealtimebusshowbusinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when attachToParent is true and is added to parent on the
    // following line, so parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_realtimebusshowbusinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealtimebusshowbusinfoBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order frame_changeDirection, frame_refresh, horizontal_list,
    // tv_station_num, tv_way. For a layout missing only tv_way, four lookups succeed and the fifth
    // breaks with id still set to tv_way.
    missingId: {
      id = R.id.frame_changeDirection;
      // The variable is typed FrameLayout, so a view of any FrameLayout subclass that carries this
      // id is accepted.
      FrameLayout frameChangeDirection = ViewBindings.findChildViewById(rootView, id);
      if (frameChangeDirection == null) {
        break missingId;
      }

      id = R.id.frame_refresh;
      FrameLayout frameRefresh = ViewBindings.findChildViewById(rootView, id);
      if (frameRefresh == null) {
        break missingId;
      }

      id = R.id.horizontal_list;
      RecyclerView horizontalList = ViewBindings.findChildViewById(rootView, id);
      if (horizontalList == null) {
        break missingId;
      }

      id = R.id.tv_station_num;
      TextView tvStationNum = ViewBindings.findChildViewById(rootView, id);
      if (tvStationNum == null) {
        break missingId;
      }

      id = R.id.tv_way;
      TextView tvWay = ViewBindings.findChildViewById(rootView, id);
      if (tvWay == null) {
        break missingId;
      }

      // The five local views are passed in the constructor's parameter order, and the root cast
      // needs a LinearLayout.
      return new ActivityRealtimebusshowbusinfoBinding((LinearLayout) rootView,
          frameChangeDirection, frameRefresh, horizontalList, tvStationNum, tvWay);
    }
    // The label and this local String share the name missingId, which Java allows because labels
    // live in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
