/*
 * Exposes the dialog_delete layout as a LinearLayout root with three required TextView fields:
 * tvDeleteBreak, tvDeleteOk and tvTitle. Both inflate overloads pass the inflated root to bind,
 * which resolves the views in that order. bind returns the binding only when all three exist and
 * otherwise throws for the first one missing.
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

public final class DialogDeleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDeleteBreak;

  @NonNull
  public final TextView tvDeleteOk;

  @NonNull
  public final TextView tvTitle;

  private DialogDeleteBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDeleteBreak,
      @NonNull TextView tvDeleteOk, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvDeleteBreak = tvDeleteBreak;
    this.tvDeleteOk = tvDeleteOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching keeps the return value as the layout root, which bind
    // needs, while still applying parent's layout parameters.
    View root = inflater.inflate(R.layout.dialog_delete, parent, false);
    if (attachToParent) {
      // parent must not be null here when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteBinding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up so a missing one can be reported.
    int id;
    // Any null lookup jumps past the constructor call; id then still holds the failing view's id.
    missingId: {
      id = R.id.tvDeleteBreak;
      TextView tvDeleteBreak = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteBreak == null) {
        break missingId;
      }

      id = R.id.tvDeleteOk;
      TextView tvDeleteOk = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteOk == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new DialogDeleteBinding((LinearLayout) rootView, tvDeleteBreak, tvDeleteOk, tvTitle);
    }
    // Example: tvDeleteBreak and tvDeleteOk found but tvTitle missing gives a message naming
    // tvTitle's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
