/*
 * Binds the dialog_cancel_exit layout, a LinearLayout holding two required TextView fields,
 * tvBreak and tvOk. Inflation and binding both pass through bind, which fails fast when either id
 * is absent.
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

public final class DialogCancelExitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBreak;

  @NonNull
  public final TextView tvOk;

  private DialogCancelExitBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBreak,
      @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.tvBreak = tvBreak;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCancelExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCancelExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view returned is the inflated root, not parent, because attach is deferred to the
    // explicit addView below.
    View root = inflater.inflate(R.layout.dialog_cancel_exit, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCancelExitBinding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up so a missing one can be reported.
    int id;
    // Breaking out of this block skips the return, so reaching the code after it always means a
    // lookup failed.
    missingId: {
      id = R.id.tvBreak;
      TextView tvBreak = ViewBindings.findChildViewById(rootView, id);
      if (tvBreak == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogCancelExitBinding((LinearLayout) rootView, tvBreak, tvOk);
    }
    // Example: tvBreak found, tvOk missing, leaves id equal to R.id.tvOk, whose full resource name
    // appears in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
