/*
 * Binds one inflated item_apk row to typed fields for its icon, title and uninstall views. inflate
 * builds the row from the layout and passes it to bind. bind resolves the three ids in order and
 * returns a binding only when all exist. Otherwise it throws a NullPointerException naming the
 * first id that was missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torretia.newmymvpkotlin.R;

/**
 * Binding for item_apk, rooted in a LinearLayout, with the app icon, its title and the uninstall
 * button.
 */
public final class ItemApkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSoftwareHead;

  @NonNull
  public final TextView tvSoftwareTitle;

  @NonNull
  public final TextView tvUninstall;

  private ItemApkBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSoftwareHead,
      @NonNull TextView tvSoftwareTitle, @NonNull TextView tvUninstall) {
    this.rootView = rootView;
    this.ivSoftwareHead = ivSoftwareHead;
    this.tvSoftwareTitle = tvSoftwareTitle;
    this.tvUninstall = tvUninstall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApkBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the row root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent while not attaching lets the root take layout params from that parent,
    // and keeps the return value the row root rather than the parent; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_apk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApkBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a null result that breaks out leaves id on the missing
    // view, for example R.id.tvUninstall when the other two exist.
    missingId: {
      id = R.id.ivSoftwareHead;
      ImageView ivSoftwareHead = ViewBindings.findChildViewById(rootView, id);
      if (ivSoftwareHead == null) {
        break missingId;
      }

      id = R.id.tvSoftwareTitle;
      TextView tvSoftwareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSoftwareTitle == null) {
        break missingId;
      }

      id = R.id.tvUninstall;
      TextView tvUninstall = ViewBindings.findChildViewById(rootView, id);
      if (tvUninstall == null) {
        break missingId;
      }

      // The cast requires the row root to be a LinearLayout; any other type throws
      // ClassCastException.
      return new ItemApkBinding((LinearLayout) rootView, ivSoftwareHead, tvSoftwareTitle,
          tvUninstall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
