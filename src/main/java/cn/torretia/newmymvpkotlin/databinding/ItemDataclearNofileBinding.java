/*
 * Binds the item_dataclear_nofile layout (a checkbox, an image and a tvTimeLong text view) to
 * typed fields. The inflate methods create the view hierarchy and hand it to bind. bind resolves
 * the three children in order and fails with a NullPointerException naming the first id it cannot
 * find.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torretia.newmymvpkotlin.R;

public final class ItemDataclearNofileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbChoose;

  @NonNull
  public final AppCompatImageView ivItemImage;

  @NonNull
  public final TextView tvTimeLong;

  private ItemDataclearNofileBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbChoose, @NonNull AppCompatImageView ivItemImage,
      @NonNull TextView tvTimeLong) {
    this.rootView = rootView;
    this.cbChoose = cbChoose;
    this.ivItemImage = ivItemImage;
    this.tvTimeLong = tvTimeLong;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDataclearNofileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root gets no layout parameters from a container,
    // and the caller must add it to one itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDataclearNofileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dataclear_nofile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDataclearNofileBinding bind(@NonNull View rootView) {
    int id;
    // Each null check breaks out to the throw below with id still set to the lookup that failed,
    // so a partly filled binding is never returned.
    missingId: {
      id = R.id.cbChoose;
      CheckBox cbChoose = ViewBindings.findChildViewById(rootView, id);
      if (cbChoose == null) {
        break missingId;
      }

      id = R.id.ivItemImage;
      AppCompatImageView ivItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImage == null) {
        break missingId;
      }

      id = R.id.tvTimeLong;
      TextView tvTimeLong = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLong == null) {
        break missingId;
      }

      // Because of this cast, bind accepts only views whose top level is a ConstraintLayout.
      return new ItemDataclearNofileBinding((ConstraintLayout) rootView, cbChoose, ivItemImage,
          tvTimeLong);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
