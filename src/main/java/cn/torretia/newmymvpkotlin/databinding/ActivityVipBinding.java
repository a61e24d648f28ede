/*
 * Exposes the activity_vip layout through typed fields: a CheckBox, a RecyclerView and three
 * TextView fields under a LinearLayout root. Both inflate overloads funnel into bind. bind looks
 * each view up by id in a fixed order and constructs the binding only if every lookup succeeds.
 * The first absent id ends the process with a NullPointerException naming it, so later views go
 * unchecked.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torretia.newmymvpkotlin.R;

public final class ActivityVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbVip;

  @NonNull
  public final RecyclerView rvVipList;

  @NonNull
  public final TextView tvAliPay;

  @NonNull
  public final TextView tvVipUrl;

  @NonNull
  public final TextView tvWxPay;

  private ActivityVipBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbVip,
      @NonNull RecyclerView rvVipList, @NonNull TextView tvAliPay, @NonNull TextView tvVipUrl,
      @NonNull TextView tvWxPay) {
    this.rootView = rootView;
    this.cbVip = cbVip;
    this.rvVipList = rvVipList;
    this.tvAliPay = tvAliPay;
    this.tvVipUrl = tvVipUrl;
    this.tvWxPay = tvWxPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so that inflate returns the layout root rather than parent;
    // attaching, when requested, is done separately below.
    View root = inflater.inflate(R.layout.activity_vip, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipBinding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up so a missing one can be reported.
    int id;
    // A null result from any lookup leaves this block early, skipping construction and carrying
    // the failing id to the throw.
    missingId: {
      id = R.id.cbVip;
      CheckBox cbVip = ViewBindings.findChildViewById(rootView, id);
      if (cbVip == null) {
        break missingId;
      }

      id = R.id.rvVipList;
      RecyclerView rvVipList = ViewBindings.findChildViewById(rootView, id);
      if (rvVipList == null) {
        break missingId;
      }

      id = R.id.tvAliPay;
      TextView tvAliPay = ViewBindings.findChildViewById(rootView, id);
      if (tvAliPay == null) {
        break missingId;
      }

      id = R.id.tvVipUrl;
      TextView tvVipUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvVipUrl == null) {
        break missingId;
      }

      id = R.id.tvWxPay;
      TextView tvWxPay = ViewBindings.findChildViewById(rootView, id);
      if (tvWxPay == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a LinearLayout.
      return new ActivityVipBinding((LinearLayout) rootView, cbVip, rvVipList, tvAliPay, tvVipUrl,
          tvWxPay);
    }
    // Example: with cbVip and rvVipList found but tvAliPay missing, the block exits after the
    // third lookup and the message names tvAliPay's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
