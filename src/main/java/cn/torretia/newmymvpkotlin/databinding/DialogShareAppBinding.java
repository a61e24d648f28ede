/*
 * Maps the dialog_share_app layout to a LinearLayout root and three required TextView fields:
 * tvQQShare, tvWxShare and tvWxSharePyq. Both inflate overloads hand the inflated root to bind.
 * bind looks the views up in that order and returns the binding only if all three are present.
 * Otherwise it throws, naming the first absent view.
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

public final class DialogShareAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvQQShare;

  @NonNull
  public final TextView tvWxShare;

  @NonNull
  public final TextView tvWxSharePyq;

  private DialogShareAppBinding(@NonNull LinearLayout rootView, @NonNull TextView tvQQShare,
      @NonNull TextView tvWxShare, @NonNull TextView tvWxSharePyq) {
    this.rootView = rootView;
    this.tvQQShare = tvQQShare;
    this.tvWxShare = tvWxShare;
    this.tvWxSharePyq = tvWxSharePyq;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so that inflate returns the layout root, which bind inspects; parent
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.dialog_share_app, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true causes a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareAppBinding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up so a missing one can be reported.
    int id;
    // Each failed lookup breaks out of this block, skipping the return, with id left on the view
    // that could not be found.
    missingId: {
      id = R.id.tvQQShare;
      TextView tvQQShare = ViewBindings.findChildViewById(rootView, id);
      if (tvQQShare == null) {
        break missingId;
      }

      id = R.id.tvWxShare;
      TextView tvWxShare = ViewBindings.findChildViewById(rootView, id);
      if (tvWxShare == null) {
        break missingId;
      }

      id = R.id.tvWxSharePyq;
      TextView tvWxSharePyq = ViewBindings.findChildViewById(rootView, id);
      if (tvWxSharePyq == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new DialogShareAppBinding((LinearLayout) rootView, tvQQShare, tvWxShare, tvWxSharePyq);
    }
    // Example: tvQQShare found but tvWxShare missing means tvWxSharePyq is never searched, and the
    // message names tvWxShare's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
