/*
 * Binds the dialog_clear_succeed layout, a LinearLayout root with the required TextView fields
 * tvCacheSize and tvOk. Both inflate paths end in bind, which either returns a fully populated
 * binding or throws naming the missing view.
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

public final class DialogClearSucceedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCacheSize;

  @NonNull
  public final TextView tvOk;

  private DialogClearSucceedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCacheSize, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.tvCacheSize = tvCacheSize;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClearSucceedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClearSucceedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so inflate returns the layout root; parent is used only for layout
    // parameters.
    View root = inflater.inflate(R.layout.dialog_clear_succeed, parent, false);
    if (attachToParent) {
      // Depends on parent being non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClearSucceedBinding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up so a missing one can be reported.
    int id;
    // A missing view exits this labelled block early, bypassing the return and falling through to
    // the throw.
    missingId: {
      id = R.id.tvCacheSize;
      TextView tvCacheSize = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheSize == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new DialogClearSucceedBinding((LinearLayout) rootView, tvCacheSize, tvOk);
    }
    // Example: tvCacheSize present and tvOk absent leaves id as R.id.tvOk, which getResourceName
    // expands into the full name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
