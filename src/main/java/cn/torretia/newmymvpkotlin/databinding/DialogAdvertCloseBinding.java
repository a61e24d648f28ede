/*
 * Wraps the dialog_advert_close layout in typed fields. inflate turns the layout into views and
 * passes the root to bind. bind must find all three children, checked in the order llAdvert,
 * tvCloseCancel, tvCloseExit, and throws for the first one that is absent. getRoot returns the
 * root typed as LinearLayout, so callers need no cast.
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
 * Binding for dialog_advert_close, rooted in a LinearLayout: the ad container and the cancel and
 * exit buttons of the exit dialog.
 */
public final class DialogAdvertCloseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAdvert;

  @NonNull
  public final TextView tvCloseCancel;

  @NonNull
  public final TextView tvCloseExit;

  /**
   * The constructor is private, so only bind builds instances and every field is set once to a
   * view that bind found.
   */
  private DialogAdvertCloseBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAdvert,
      @NonNull TextView tvCloseCancel, @NonNull TextView tvCloseExit) {
    this.rootView = rootView;
    this.llAdvert = llAdvert;
    this.tvCloseCancel = tvCloseCancel;
    this.tvCloseExit = tvCloseExit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdvertCloseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdvertCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false only shapes the root's layout params; the explicit addView below
    // does the attaching, and it throws when attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.dialog_advert_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdvertCloseBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves in id the view that was missing, and
    // the code after the block reports it.
    missingId: {
      id = R.id.llAdvert;
      LinearLayout llAdvert = ViewBindings.findChildViewById(rootView, id);
      if (llAdvert == null) {
        break missingId;
      }

      id = R.id.tvCloseCancel;
      TextView tvCloseCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseCancel == null) {
        break missingId;
      }

      id = R.id.tvCloseExit;
      TextView tvCloseExit = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseExit == null) {
        break missingId;
      }

      // The cast throws if rootView is not a LinearLayout.
      return new DialogAdvertCloseBinding((LinearLayout) rootView, llAdvert, tvCloseCancel,
          tvCloseExit);
    }
    // getResourceName turns the int id into a readable name, such as
    // "cn.torretia.newmymvpkotlin:id/tvCloseExit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
