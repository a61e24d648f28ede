/*
 * Gives typed access to the views of the fragment_dataclear layout: a RecyclerView, a LinearLayout
 * container and two text views. inflate builds the tree from the layout and passes its root to
 * bind. bind resolves each child by id, and either returns a binding whose fields are all non-null
 * or throws for the first id it lacks. A fragment can also call bind directly on a view it already
 * inflated.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torretia.newmymvpkotlin.R;

/**
 * Binding for fragment_dataclear: the cache header and the category grid.
 */
public final class FragmentDataclearBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind only locates this list; it sets no adapter and no layout manager on it.
   */
  @NonNull
  public final RecyclerView rvChooseList;

  @NonNull
  public final LinearLayout topContent;

  @NonNull
  public final TextView tvCacheSize;

  @NonNull
  public final TextView tvClear;

  /**
   * The constructor is private, so every instance comes from bind with all four children found.
   */
  private FragmentDataclearBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvChooseList, @NonNull LinearLayout topContent,
      @NonNull TextView tvCacheSize, @NonNull TextView tvClear) {
    this.rootView = rootView;
    this.rvChooseList = rvChooseList;
    this.topContent = topContent;
    this.tvCacheSize = tvCacheSize;
    this.tvClear = tvClear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDataclearBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDataclearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching goes through addView so that the inflated root, not parent, reaches bind.
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.fragment_dataclear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDataclearBinding bind(@NonNull View rootView) {
    int id;
    // The first absent id ends the checks and becomes the exception message.
    missingId: {
      // Lookups follow the fields' alphabetical order; if both tvCacheSize and tvClear are absent,
      // the message names tvCacheSize.
      id = R.id.rvChooseList;
      // Only the root's children are searched; a view of another type under this id throws
      // ClassCastException at this assignment.
      RecyclerView rvChooseList = ViewBindings.findChildViewById(rootView, id);
      if (rvChooseList == null) {
        break missingId;
      }

      id = R.id.topContent;
      LinearLayout topContent = ViewBindings.findChildViewById(rootView, id);
      if (topContent == null) {
        break missingId;
      }

      id = R.id.tvCacheSize;
      TextView tvCacheSize = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheSize == null) {
        break missingId;
      }

      id = R.id.tvClear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      // The cast throws if rootView is not a LinearLayout.
      return new FragmentDataclearBinding((LinearLayout) rootView, rvChooseList, topContent,
          tvCacheSize, tvClear);
    }
    // For a missing topContent, the message is "Missing required view with ID:
    // cn.torretia.newmymvpkotlin:id/topContent".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
