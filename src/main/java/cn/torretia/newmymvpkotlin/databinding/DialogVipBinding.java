/*
 * Binds the dialog_vip layout's root and its two text views to typed fields. inflate builds the
 * tree and passes the root to bind. bind checks tvVipCancel first and tvVipOpen second, so if both
 * are absent only tvVipCancel is reported. When both are found it returns the binding with the
 * LinearLayout root.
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

/**
 * Binding for dialog_vip, rooted in a LinearLayout, with the open-VIP and cancel buttons.
 */
public final class DialogVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvVipCancel;

  @NonNull
  public final TextView tvVipOpen;

  /**
   * The constructor is private, so instances exist only through bind, with both fields already
   * checked non-null.
   */
  private DialogVipBinding(@NonNull LinearLayout rootView, @NonNull TextView tvVipCancel,
      @NonNull TextView tvVipOpen) {
    this.rootView = rootView;
    this.tvVipCancel = tvVipCancel;
    this.tvVipOpen = tvVipOpen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached, without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes only layout params here; the addView below attaches, and it throws if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.dialog_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, on break, it names the view that was not found.
    missingId: {
      id = R.id.tvVipCancel;
      TextView tvVipCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvVipCancel == null) {
        break missingId;
      }

      id = R.id.tvVipOpen;
      TextView tvVipOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvVipOpen == null) {
        break missingId;
      }

      // The cast throws if rootView is not a LinearLayout.
      return new DialogVipBinding((LinearLayout) rootView, tvVipCancel, tvVipOpen);
    }
    // Example message: "Missing required view with ID: cn.torretia.newmymvpkotlin:id/tvVipOpen".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
