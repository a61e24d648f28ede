/*
 * Holds typed references to the ten id'd views of the activity_data_clear layout under a
 * LinearLayout root. Among them are a RecyclerView, a CheckBox, and views of the app's own
 * MyProgressBar and MyTitleLinearLayout types. Callers either use an inflate overload or pass an
 * existing view straight to bind. bind checks the ten ids one after another and builds the
 * instance only when none is missing. Every field is final and assigned once in the private
 * constructor, so the binding carries no state beyond these references.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torretia.newmymvpkotlin.R;
import cn.torretia.newmymvpkotlin.myview.MyProgressBar;
import cn.torretia.newmymvpkotlin.myview.MyTitleLinearLayout;

/**
 * Binding for activity_data_clear: scan progress, the found files and the select/delete/export
 * bar.
 */
public final class ActivityDataClearBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot, typed as LinearLayout to match the cast
   * in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null for the whole life of the binding, since bind refuses to construct without it; the
   * same holds for every public field below.
   */
  @NonNull
  public final CheckBox cbAll;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final MyTitleLinearLayout llDataClearTitle;

  @NonNull
  public final LinearLayout llMake;

  @NonNull
  public final MyProgressBar myProgressBar;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvBaiFenNumber;

  @NonNull
  public final TextView tvExportOk;

  @NonNull
  public final TextView tvIsScanIng;

  @NonNull
  public final TextView tvRest;

  /**
   * Arguments are positional and must match the order bind passes them in. The four TextViews
   * share a type, so swapping two of them would still compile but bind the wrong views.
   */
  private ActivityDataClearBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbAll,
      @NonNull ImageView ivDelete, @NonNull MyTitleLinearLayout llDataClearTitle,
      @NonNull LinearLayout llMake, @NonNull MyProgressBar myProgressBar,
      @NonNull RecyclerView rvList, @NonNull TextView tvBaiFenNumber, @NonNull TextView tvExportOk,
      @NonNull TextView tvIsScanIng, @NonNull TextView tvRest) {
    this.rootView = rootView;
    this.cbAll = cbAll;
    this.ivDelete = ivDelete;
    this.llDataClearTitle = llDataClearTitle;
    this.llMake = llMake;
    this.myProgressBar = myProgressBar;
    this.rvList = rvList;
    this.tvBaiFenNumber = tvBaiFenNumber;
    this.tvExportOk = tvExportOk;
    this.tvIsScanIng = tvIsScanIng;
    this.tvRest = tvRest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDataClearBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent and no attaching, so the root's own
    // layout_ attributes are not applied at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDataClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching goes through addView so that the inflated root, not parent, reaches bind.
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.activity_data_clear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDataClearBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // The first absent id ends the checks and becomes the exception message.
    missingId: {
      id = R.id.cbAll;
      CheckBox cbAll = ViewBindings.findChildViewById(rootView, id);
      if (cbAll == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.llDataClearTitle;
      // MyTitleLinearLayout is the app's own type. If the layout declares this id with a different
      // class, the assignment throws ClassCastException rather than breaking out.
      MyTitleLinearLayout llDataClearTitle = ViewBindings.findChildViewById(rootView, id);
      if (llDataClearTitle == null) {
        break missingId;
      }

      id = R.id.llMake;
      LinearLayout llMake = ViewBindings.findChildViewById(rootView, id);
      if (llMake == null) {
        break missingId;
      }

      id = R.id.myProgressBar;
      MyProgressBar myProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (myProgressBar == null) {
        break missingId;
      }

      id = R.id.rvList;
      // RecyclerView comes from the androidx library, so the layout must use that class for this
      // id, or the lookup throws ClassCastException.
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvBaiFenNumber;
      TextView tvBaiFenNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvBaiFenNumber == null) {
        break missingId;
      }

      id = R.id.tvExportOk;
      TextView tvExportOk = ViewBindings.findChildViewById(rootView, id);
      if (tvExportOk == null) {
        break missingId;
      }

      id = R.id.tvIsScanIng;
      TextView tvIsScanIng = ViewBindings.findChildViewById(rootView, id);
      if (tvIsScanIng == null) {
        break missingId;
      }

      // Last of the ten checks; reaching the return below means all ten views were found and only
      // the root cast can still fail.
      id = R.id.tvRest;
      TextView tvRest = ViewBindings.findChildViewById(rootView, id);
      if (tvRest == null) {
        break missingId;
      }

      // The cast throws if rootView is not a LinearLayout.
      return new ActivityDataClearBinding((LinearLayout) rootView, cbAll, ivDelete,
          llDataClearTitle, llMake, myProgressBar, rvList, tvBaiFenNumber, tvExportOk, tvIsScanIng,
          tvRest);
    }
    // Reached only by a break. For example, a missing rvList leaves id at R.id.rvList after five
    // successful lookups. getResourceName itself throws Resources.NotFoundException if the id is
    // unknown to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
