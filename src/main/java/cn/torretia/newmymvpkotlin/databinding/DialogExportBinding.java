/*
 * Binds the dialog_export layout to a LinearLayout root, a required MyProgressBarNew and the
 * TextView tvBaiFenNumber. Inflation runs through bind, which finds both views by id and builds
 * the binding. If either is missing, bind throws a NullPointerException naming it.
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
import cn.torretia.newmymvpkotlin.myview.MyProgressBarNew;

public final class DialogExportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyProgressBarNew myProgressBar;

  @NonNull
  public final TextView tvBaiFenNumber;

  private DialogExportBinding(@NonNull LinearLayout rootView,
      @NonNull MyProgressBarNew myProgressBar, @NonNull TextView tvBaiFenNumber) {
    this.rootView = rootView;
    this.myProgressBar = myProgressBar;
    this.tvBaiFenNumber = tvBaiFenNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that inflate returns the layout root instead of parent; the explicit
    // addView below handles attaching.
    View root = inflater.inflate(R.layout.dialog_export, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExportBinding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.myProgressBar;
      // The view under this id must be a MyProgressBarNew; a different type fails with
      // ClassCastException on this assignment.
      MyProgressBarNew myProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (myProgressBar == null) {
        break missingId;
      }

      id = R.id.tvBaiFenNumber;
      TextView tvBaiFenNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvBaiFenNumber == null) {
        break missingId;
      }

      // Also requires the layout root to be a LinearLayout.
      return new DialogExportBinding((LinearLayout) rootView, myProgressBar, tvBaiFenNumber);
    }
    // Example: if myProgressBar is absent, tvBaiFenNumber is never looked up and the message names
    // myProgressBar's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
