/*
 * Maps the fragment_my layout onto seven typed fields: a ConstraintLayout, two image views, a
 * RecyclerView and three text views, all under a LinearLayout root. inflate creates the tree and
 * hands the root to bind. bind resolves every child by id in alphabetical field order, stops at
 * the first absent one, and throws with its resource name. Otherwise it returns a binding in which
 * every field refers to a found view. Nothing here sets text, images or list content; the binding
 * only holds references to the views.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torretia.newmymvpkotlin.R;

/**
 * Binding for fragment_my: the user header, the VIP entry and the settings list.
 */
public final class FragmentMyBinding implements ViewBinding {
  /**
   * getRoot returns this field; bind's cast ensures it is a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view under this id must be a ConstraintLayout or a subclass of it, or bind's assignment
   * throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout clLogin;

  @NonNull
  public final ImageView ivGotoVip;

  @NonNull
  public final ImageView ivUserHead;

  @NonNull
  public final RecyclerView rvMyList;

  @NonNull
  public final TextView tvGotoVip;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVipTime;

  /**
   * The constructor is private, so only bind builds instances, and each of the seven fields is set
   * exactly once.
   */
  private FragmentMyBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clLogin,
      @NonNull ImageView ivGotoVip, @NonNull ImageView ivUserHead, @NonNull RecyclerView rvMyList,
      @NonNull TextView tvGotoVip, @NonNull TextView tvUserName, @NonNull TextView tvVipTime) {
    this.rootView = rootView;
    this.clLogin = clLogin;
    this.ivGotoVip = ivGotoVip;
    this.ivUserHead = ivUserHead;
    this.rvMyList = rvMyList;
    this.tvGotoVip = tvGotoVip;
    this.tvUserName = tvUserName;
    this.tvVipTime = tvVipTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form passes no parent, so the root stays detached, without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching goes through addView so that the inflated root, not parent, reaches bind.
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    int id;
    // The first absent id ends the checks and becomes the exception message.
    missingId: {
      // The check order is clLogin, ivGotoVip, ivUserHead, rvMyList, tvGotoVip, tvUserName,
      // tvVipTime; with both ivGotoVip and tvVipTime absent, only ivGotoVip is reported.
      id = R.id.clLogin;
      ConstraintLayout clLogin = ViewBindings.findChildViewById(rootView, id);
      if (clLogin == null) {
        break missingId;
      }

      id = R.id.ivGotoVip;
      // findChildViewById returns null both when the id is absent and when rootView is not a
      // ViewGroup, so a non-group root always fails on clLogin first.
      ImageView ivGotoVip = ViewBindings.findChildViewById(rootView, id);
      if (ivGotoVip == null) {
        break missingId;
      }

      id = R.id.ivUserHead;
      ImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.rvMyList;
      // bind locates the list but attaches no adapter or layout manager to it.
      RecyclerView rvMyList = ViewBindings.findChildViewById(rootView, id);
      if (rvMyList == null) {
        break missingId;
      }

      id = R.id.tvGotoVip;
      TextView tvGotoVip = ViewBindings.findChildViewById(rootView, id);
      if (tvGotoVip == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvVipTime;
      TextView tvVipTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTime == null) {
        break missingId;
      }

      // The cast throws if rootView is not a LinearLayout.
      return new FragmentMyBinding((LinearLayout) rootView, clLogin, ivGotoVip, ivUserHead,
          rvMyList, tvGotoVip, tvUserName, tvVipTime);
    }
    // Example message: "Missing required view with ID: cn.torretia.newmymvpkotlin:id/rvMyList".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
