/*
 * Gives typed access to the ten child views of the fragment_tool layout: a ConstraintLayout, five
 * LinearLayouts, two text views and two MyProgressBar views. inflate builds the tree from the
 * layout and passes the root to bind. bind resolves each id in turn and either returns a binding
 * with all ten non-null or throws for the first id it cannot find. The binding only keeps
 * references; no view is configured here.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torretia.newmymvpkotlin.R;
import cn.torretia.newmymvpkotlin.myview.MyProgressBar;

/**
 * Binding for fragment_tool: the battery header and the tool rows.
 */
public final class FragmentToolBinding implements ViewBinding {
  /**
   * getRoot returns this field, and bind's cast guarantees it is a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clBattery;

  /**
   * The field name is kept exactly as the id in the layout, since bind looks it up as
   * R.id.conetView.
   */
  @NonNull
  public final LinearLayout conetView;

  @NonNull
  public final LinearLayout llApk;

  @NonNull
  public final LinearLayout llBMI;

  @NonNull
  public final LinearLayout llPassWord;

  /**
   * llPassWord1 is a separate id from llPassWord, and both must exist in the layout.
   */
  @NonNull
  public final LinearLayout llPassWord1;

  @NonNull
  public final TextView tvBaiFen;

  @NonNull
  public final TextView tvHaveTime;

  /**
   * The views under viewBaiFen and viewBaiFen1 must be MyProgressBar instances or subclasses, or
   * bind throws ClassCastException when assigning them.
   */
  @NonNull
  public final MyProgressBar viewBaiFen;

  @NonNull
  public final MyProgressBar viewBaiFen1;

  /**
   * The constructor is private, so instances come only from bind, and each of the ten fields is
   * assigned once.
   */
  private FragmentToolBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clBattery,
      @NonNull LinearLayout conetView, @NonNull LinearLayout llApk, @NonNull LinearLayout llBMI,
      @NonNull LinearLayout llPassWord, @NonNull LinearLayout llPassWord1,
      @NonNull TextView tvBaiFen, @NonNull TextView tvHaveTime, @NonNull MyProgressBar viewBaiFen,
      @NonNull MyProgressBar viewBaiFen1) {
    this.rootView = rootView;
    this.clBattery = clBattery;
    this.conetView = conetView;
    this.llApk = llApk;
    this.llBMI = llBMI;
    this.llPassWord = llPassWord;
    this.llPassWord1 = llPassWord1;
    this.tvBaiFen = tvBaiFen;
    this.tvHaveTime = tvHaveTime;
    this.viewBaiFen = viewBaiFen;
    this.viewBaiFen1 = viewBaiFen1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToolBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching goes through addView so that the inflated root, not parent, reaches bind.
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.fragment_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToolBinding bind(@NonNull View rootView) {
    int id;
    // The first absent id ends the checks and becomes the exception message.
    missingId: {
      // The ten lookups run in the fields' alphabetical order, clBattery first and viewBaiFen1
      // last; if llBMI and tvHaveTime are both absent, only llBMI is reported.
      id = R.id.clBattery;
      // findChildViewById searches only below the root and returns null when rootView is not a
      // ViewGroup, so such a root fails here on clBattery.
      ConstraintLayout clBattery = ViewBindings.findChildViewById(rootView, id);
      if (clBattery == null) {
        break missingId;
      }

      id = R.id.conetView;
      LinearLayout conetView = ViewBindings.findChildViewById(rootView, id);
      if (conetView == null) {
        break missingId;
      }

      id = R.id.llApk;
      LinearLayout llApk = ViewBindings.findChildViewById(rootView, id);
      if (llApk == null) {
        break missingId;
      }

      id = R.id.llBMI;
      LinearLayout llBMI = ViewBindings.findChildViewById(rootView, id);
      if (llBMI == null) {
        break missingId;
      }

      id = R.id.llPassWord;
      LinearLayout llPassWord = ViewBindings.findChildViewById(rootView, id);
      if (llPassWord == null) {
        break missingId;
      }

      // Because this lookup follows llPassWord, a layout that lacks both of them reports
      // llPassWord.
      id = R.id.llPassWord1;
      LinearLayout llPassWord1 = ViewBindings.findChildViewById(rootView, id);
      if (llPassWord1 == null) {
        break missingId;
      }

      id = R.id.tvBaiFen;
      TextView tvBaiFen = ViewBindings.findChildViewById(rootView, id);
      if (tvBaiFen == null) {
        break missingId;
      }

      id = R.id.tvHaveTime;
      TextView tvHaveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHaveTime == null) {
        break missingId;
      }

      id = R.id.viewBaiFen;
      // A plain ProgressBar or any other view type under this id fails the cast in this assignment
      // rather than returning null.
      MyProgressBar viewBaiFen = ViewBindings.findChildViewById(rootView, id);
      if (viewBaiFen == null) {
        break missingId;
      }

      id = R.id.viewBaiFen1;
      MyProgressBar viewBaiFen1 = ViewBindings.findChildViewById(rootView, id);
      if (viewBaiFen1 == null) {
        break missingId;
      }

      // The cast throws if rootView is not a LinearLayout.
      return new FragmentToolBinding((LinearLayout) rootView, clBattery, conetView, llApk, llBMI,
          llPassWord, llPassWord1, tvBaiFen, tvHaveTime, viewBaiFen, viewBaiFen1);
    }
    // For a missing viewBaiFen1, the message is "Missing required view with ID:
    // cn.torretia.newmymvpkotlin:id/viewBaiFen1".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
