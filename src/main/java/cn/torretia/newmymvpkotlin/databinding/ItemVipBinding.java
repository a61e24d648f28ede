/*
 * Binds the item_vip layout, a LinearLayout with three text views tvVipMoney, tvVipTitle and
 * vipType, to typed fields. The inflate methods create the hierarchy and pass its root to bind,
 * which resolves the three children in that order. The first one not found stops the lookup and is
 * named in a NullPointerException, so a returned binding always has all three fields set.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torretia.newmymvpkotlin.R;

public final class ItemVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvVipMoney;

  @NonNull
  public final TextView tvVipTitle;

  @NonNull
  public final TextView vipType;

  private ItemVipBinding(@NonNull LinearLayout rootView, @NonNull TextView tvVipMoney,
      @NonNull TextView tvVipTitle, @NonNull TextView vipType) {
    this.rootView = rootView;
    this.tvVipMoney = tvVipMoney;
    this.tvVipTitle = tvVipTitle;
    this.vipType = vipType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run tvVipMoney, tvVipTitle, then vipType; if the first two are found but vipType is
    // not, id still holds R.id.vipType and the message names that resource.
    missingId: {
      id = R.id.tvVipMoney;
      TextView tvVipMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvVipMoney == null) {
        break missingId;
      }

      id = R.id.tvVipTitle;
      TextView tvVipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTitle == null) {
        break missingId;
      }

      id = R.id.vipType;
      TextView vipType = ViewBindings.findChildViewById(rootView, id);
      if (vipType == null) {
        break missingId;
      }

      return new ItemVipBinding((LinearLayout) rootView, tvVipMoney, tvVipTitle, vipType);
    }
    // getResourceName turns the numeric id into its resource name, so the message shows the id's
    // name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
