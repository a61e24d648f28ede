/*
 * Binds one inflated item_dataclear view to typed fields for its image and its name text. inflate
 * builds the view from the layout and hands it to bind. bind looks up the two ids in order and
 * builds the binding only when both are found. Otherwise it reports the missing id by resource
 * name in a NullPointerException.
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
 * Binding for item_dataclear, rooted in a LinearLayout, with a category image and name.
 */
public final class ItemDataclearBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemImage;

  @NonNull
  public final TextView tvTextName;

  private ItemDataclearBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivItemImage,
      @NonNull TextView tvTextName) {
    this.rootView = rootView;
    this.ivItemImage = ivItemImage;
    this.tvTextName = tvTextName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDataclearBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDataclearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Given a parent but not attached, the root takes that parent's layout params and is still
    // returned itself; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dataclear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDataclearBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup makes the thrown message name exactly the view that came back
    // null.
    missingId: {
      id = R.id.ivItemImage;
      ImageView ivItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImage == null) {
        break missingId;
      }

      id = R.id.tvTextName;
      TextView tvTextName = ViewBindings.findChildViewById(rootView, id);
      if (tvTextName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type throws
      // ClassCastException here.
      return new ItemDataclearBinding((LinearLayout) rootView, ivItemImage, tvTextName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
