/*
 * Binds the activity_apk layout, whose LinearLayout root holds one RecyclerView, rvApkList.
 * inflate loads the layout and passes its root to bind, which finds the list by id and throws if
 * it is absent, so callers get either a complete binding or an exception.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torretia.newmymvpkotlin.R;

/**
 * {@link ViewBinding ViewBinding} 类用于
 * {@code R.layout.activity_apk}.
 */
public final class ActivityApkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvApkList;

  private ActivityApkBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvApkList) {
    this.rootView = rootView;
    this.rvApkList = rvApkList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only so it can build LayoutParams, and the view is added by
    // hand afterward. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_apk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApkBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the return to the error path, with id still holding the id that was not
    // found.
    missingId: {
      id = R.id.rvApkList;
      RecyclerView rvApkList = ViewBindings.findChildViewById(rootView, id);
      if (rvApkList == null) {
        break missingId;
      }

      return new ActivityApkBinding((LinearLayout) rootView, rvApkList);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
