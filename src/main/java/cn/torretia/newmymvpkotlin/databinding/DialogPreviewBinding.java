/*
 * Binds the dialog_preview layout to an image view, a video view and two text views. inflate
 * creates the tree and forwards the root to bind. bind looks up each child by id in the order
 * ivPreview, tvClose, tvPreviewName, vvPreview, stops at the first one absent, and throws with its
 * resource name. Otherwise it returns one binding that holds the LinearLayout root and all four
 * views.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torretia.newmymvpkotlin.R;

/**
 * Binding for dialog_preview, rooted in a LinearLayout: file name, image, video and close button.
 */
public final class DialogPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvPreviewName;

  @NonNull
  public final VideoView vvPreview;

  /**
   * The constructor is private, so only bind creates instances, and each field is assigned once.
   */
  private DialogPreviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPreview,
      @NonNull TextView tvClose, @NonNull TextView tvPreviewName, @NonNull VideoView vvPreview) {
    this.rootView = rootView;
    this.ivPreview = ivPreview;
    this.tvClose = tvClose;
    this.tvPreviewName = tvPreviewName;
    this.vvPreview = vvPreview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false only fits the root's layout params; attaching happens below and
    // throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.dialog_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPreviewBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id currently being searched, so on break it names the missing view.
    missingId: {
      id = R.id.ivPreview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvPreviewName;
      TextView tvPreviewName = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewName == null) {
        break missingId;
      }

      id = R.id.vvPreview;
      // The view under this id must be a VideoView or a subclass of it; any other type throws
      // ClassCastException here.
      VideoView vvPreview = ViewBindings.findChildViewById(rootView, id);
      if (vvPreview == null) {
        break missingId;
      }

      // The cast throws if rootView is not a LinearLayout.
      return new DialogPreviewBinding((LinearLayout) rootView, ivPreview, tvClose, tvPreviewName,
          vvPreview);
    }
    // For a missing vvPreview, the message ends with "cn.torretia.newmymvpkotlin:id/vvPreview".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
