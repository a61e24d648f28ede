/*
 * Holds typed references to the CheckBox and four TextViews of the activity_login layout, under a
 * LinearLayout root. inflate reads the layout, optionally attaches it, and hands the root to bind.
 * bind checks the five ids in field order and calls the private constructor only when all are
 * present. The resulting object is immutable and keeps nothing but these references.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torretia.newmymvpkotlin.R;

/**
 * Binding for activity_login: the two login buttons, the agreement box and its two links.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the four TextViews that follow, this is a CheckBox. A layout that uses another widget
   * class for this id fails at its lookup in bind with ClassCastException.
   */
  @NonNull
  public final CheckBox isAgreement;

  @NonNull
  public final TextView tvLoginPrivate;

  @NonNull
  public final TextView tvLoginUser;

  @NonNull
  public final TextView tvQQLogin;

  @NonNull
  public final TextView tvWxLogin;

  /**
   * Assigns each reference exactly once. There are no setters, so a binding never points into a
   * different view tree than the one given to bind.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull CheckBox isAgreement,
      @NonNull TextView tvLoginPrivate, @NonNull TextView tvLoginUser, @NonNull TextView tvQQLogin,
      @NonNull TextView tvWxLogin) {
    this.rootView = rootView;
    this.isAgreement = isAgreement;
    this.tvLoginPrivate = tvLoginPrivate;
    this.tvLoginUser = tvLoginUser;
    this.tvQQLogin = tvQQLogin;
    this.tvWxLogin = tvWxLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes are not applied until the caller adds
    // it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching goes through addView so that the inflated root, not parent, reaches bind.
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it names the view that was not found.
    int id;
    // The first absent id ends the checks and becomes the exception message.
    missingId: {
      id = R.id.isAgreement;
      CheckBox isAgreement = ViewBindings.findChildViewById(rootView, id);
      if (isAgreement == null) {
        break missingId;
      }

      id = R.id.tvLoginPrivate;
      TextView tvLoginPrivate = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginPrivate == null) {
        break missingId;
      }

      id = R.id.tvLoginUser;
      TextView tvLoginUser = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginUser == null) {
        break missingId;
      }

      id = R.id.tvQQLogin;
      TextView tvQQLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvQQLogin == null) {
        break missingId;
      }

      id = R.id.tvWxLogin;
      // For example, a layout missing only tvWxLogin passes four checks and breaks here with id
      // set to R.id.tvWxLogin. That resource name is what the exception reports.
      TextView tvWxLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvWxLogin == null) {
        break missingId;
      }

      // The cast throws if rootView is not a LinearLayout.
      return new ActivityLoginBinding((LinearLayout) rootView, isAgreement, tvLoginPrivate,
          tvLoginUser, tvQQLogin, tvWxLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
