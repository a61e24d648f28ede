/*
 * Keeps typed references to the clear-cache layout's title bar, five MyProgressBar views, four
 * RelativeLayout rows and eight TextViews; the layout's root must be a LinearLayout. inflate
 * inflates the layout without a parent and hands its root to bind. bind looks up all 18 ids in a
 * fixed order and stops at the first one not found, throwing NullPointerException with that id's
 * resource name. Otherwise it passes every view to the private constructor.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torretia.newmymvpkotlin.R;
import cn.torretia.newmymvpkotlin.myview.MyProgressBar;
import cn.torretia.newmymvpkotlin.myview.MyTitleLinearLayout;

/**
 * Binding for activity_clear_cache: the overall ring and one ring, size and mark slot per cleaning
 * row.
 */
public final class ActivityClearCacheBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names match the R.id names that bind looks up, so renaming an id in the layout renames
   * the field.
   */
  @NonNull
  public final MyTitleLinearLayout llTitle;

  /**
   * There are five separate MyProgressBar ids, myProgressBar and myProgressBar1 to myProgressBar4,
   * and bind checks each one on its own.
   */
  @NonNull
  public final MyProgressBar myProgressBar;

  @NonNull
  public final MyProgressBar myProgressBar1;

  @NonNull
  public final MyProgressBar myProgressBar2;

  @NonNull
  public final MyProgressBar myProgressBar3;

  @NonNull
  public final MyProgressBar myProgressBar4;

  @NonNull
  public final RelativeLayout rlLitter;

  @NonNull
  public final RelativeLayout rlSuperfluous;

  @NonNull
  public final RelativeLayout rlSystem;

  @NonNull
  public final RelativeLayout rlTemporary;

  @NonNull
  public final TextView tvIsScanIng;

  @NonNull
  public final TextView tvLitterSize;

  /**
   * The numbered size labels are tvNUmberSize, tvNUmberSize3 and tvNUmberSize4; no field ends in 1
   * or 2.
   */
  @NonNull
  public final TextView tvNUmberSize;

  @NonNull
  public final TextView tvNUmberSize3;

  @NonNull
  public final TextView tvNUmberSize4;

  @NonNull
  public final TextView tvSuperfluousSize;

  @NonNull
  public final TextView tvSystemSize;

  @NonNull
  public final TextView tvTemporarySize;

  /**
   * Private and reached only from bind after all 18 lookups have succeeded, so every field is
   * non-null.
   */
  private ActivityClearCacheBinding(@NonNull LinearLayout rootView,
      @NonNull MyTitleLinearLayout llTitle, @NonNull MyProgressBar myProgressBar,
      @NonNull MyProgressBar myProgressBar1, @NonNull MyProgressBar myProgressBar2,
      @NonNull MyProgressBar myProgressBar3, @NonNull MyProgressBar myProgressBar4,
      @NonNull RelativeLayout rlLitter, @NonNull RelativeLayout rlSuperfluous,
      @NonNull RelativeLayout rlSystem, @NonNull RelativeLayout rlTemporary,
      @NonNull TextView tvIsScanIng, @NonNull TextView tvLitterSize, @NonNull TextView tvNUmberSize,
      @NonNull TextView tvNUmberSize3, @NonNull TextView tvNUmberSize4,
      @NonNull TextView tvSuperfluousSize, @NonNull TextView tvSystemSize,
      @NonNull TextView tvTemporarySize) {
    this.rootView = rootView;
    this.llTitle = llTitle;
    this.myProgressBar = myProgressBar;
    this.myProgressBar1 = myProgressBar1;
    this.myProgressBar2 = myProgressBar2;
    this.myProgressBar3 = myProgressBar3;
    this.myProgressBar4 = myProgressBar4;
    this.rlLitter = rlLitter;
    this.rlSuperfluous = rlSuperfluous;
    this.rlSystem = rlSystem;
    this.rlTemporary = rlTemporary;
    this.tvIsScanIng = tvIsScanIng;
    this.tvLitterSize = tvLitterSize;
    this.tvNUmberSize = tvNUmberSize;
    this.tvNUmberSize3 = tvNUmberSize3;
    this.tvNUmberSize4 = tvNUmberSize4;
    this.tvSuperfluousSize = tvSuperfluousSize;
    this.tvSystemSize = tvSystemSize;
    this.tvTemporarySize = tvTemporarySize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received, which is the view an activity sets as its
    // content.
    return rootView;
  }

  @NonNull
  public static ActivityClearCacheBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ size attributes are not turned into LayoutParams, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClearCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching goes through addView so that the inflated root, not parent, reaches bind.
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.activity_clear_cache, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClearCacheBinding bind(@NonNull View rootView) {
    // Holds the id under test, so after a break it still names the view that was not found.
    int id;
    // The first absent id ends the checks and becomes the exception message.
    missingId: {
      id = R.id.llTitle;
      // findChildViewById searches the children of rootView and their subtrees, never rootView
      // itself.
      MyTitleLinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.myProgressBar;
      // The assignment casts the found view to MyProgressBar, so a view of another class under
      // this id throws ClassCastException instead of the missing-id error.
      MyProgressBar myProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (myProgressBar == null) {
        break missingId;
      }

      id = R.id.myProgressBar1;
      MyProgressBar myProgressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (myProgressBar1 == null) {
        break missingId;
      }

      id = R.id.myProgressBar2;
      MyProgressBar myProgressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (myProgressBar2 == null) {
        break missingId;
      }

      id = R.id.myProgressBar3;
      MyProgressBar myProgressBar3 = ViewBindings.findChildViewById(rootView, id);
      if (myProgressBar3 == null) {
        break missingId;
      }

      id = R.id.myProgressBar4;
      MyProgressBar myProgressBar4 = ViewBindings.findChildViewById(rootView, id);
      if (myProgressBar4 == null) {
        break missingId;
      }

      id = R.id.rlLitter;
      // Example: if both rlLitter and tvSystemSize are absent, the break here leaves id at
      // rlLitter, and tvSystemSize is never checked.
      RelativeLayout rlLitter = ViewBindings.findChildViewById(rootView, id);
      if (rlLitter == null) {
        break missingId;
      }

      id = R.id.rlSuperfluous;
      RelativeLayout rlSuperfluous = ViewBindings.findChildViewById(rootView, id);
      if (rlSuperfluous == null) {
        break missingId;
      }

      id = R.id.rlSystem;
      RelativeLayout rlSystem = ViewBindings.findChildViewById(rootView, id);
      if (rlSystem == null) {
        break missingId;
      }

      id = R.id.rlTemporary;
      RelativeLayout rlTemporary = ViewBindings.findChildViewById(rootView, id);
      if (rlTemporary == null) {
        break missingId;
      }

      id = R.id.tvIsScanIng;
      // The TextView lookups follow the same pattern, so reaching a later miss means every earlier
      // view was found.
      TextView tvIsScanIng = ViewBindings.findChildViewById(rootView, id);
      if (tvIsScanIng == null) {
        break missingId;
      }

      id = R.id.tvLitterSize;
      TextView tvLitterSize = ViewBindings.findChildViewById(rootView, id);
      if (tvLitterSize == null) {
        break missingId;
      }

      id = R.id.tvNUmberSize;
      TextView tvNUmberSize = ViewBindings.findChildViewById(rootView, id);
      if (tvNUmberSize == null) {
        break missingId;
      }

      id = R.id.tvNUmberSize3;
      TextView tvNUmberSize3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNUmberSize3 == null) {
        break missingId;
      }

      id = R.id.tvNUmberSize4;
      // tvNUmberSize4 comes before tvSuperfluousSize in this order, so a layout missing both
      // reports tvNUmberSize4.
      TextView tvNUmberSize4 = ViewBindings.findChildViewById(rootView, id);
      if (tvNUmberSize4 == null) {
        break missingId;
      }

      id = R.id.tvSuperfluousSize;
      TextView tvSuperfluousSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSuperfluousSize == null) {
        break missingId;
      }

      id = R.id.tvSystemSize;
      TextView tvSystemSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemSize == null) {
        break missingId;
      }

      id = R.id.tvTemporarySize;
      // This is the last lookup; passing it means all 18 views exist in the tree.
      TextView tvTemporarySize = ViewBindings.findChildViewById(rootView, id);
      if (tvTemporarySize == null) {
        break missingId;
      }

      // The cast throws if rootView is not a LinearLayout.
      return new ActivityClearCacheBinding((LinearLayout) rootView, llTitle, myProgressBar,
          myProgressBar1, myProgressBar2, myProgressBar3, myProgressBar4, rlLitter, rlSuperfluous,
          rlSystem, rlTemporary, tvIsScanIng, tvLitterSize, tvNUmberSize, tvNUmberSize3,
          tvNUmberSize4, tvSuperfluousSize, tvSystemSize, tvTemporarySize);
    }
    // Turns the int id into its full resource name; getResourceName throws its own exception if
    // the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // Through a reflective inflate, as in BaseActivity or BaseAdapter, this exception arrives
    // wrapped in InvocationTargetException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
