/*
 * Holds typed references to five TextViews and one MyProgressBar from the activity_outcome layout,
 * under a LinearLayout root. Both inflate overloads funnel into bind. bind resolves the six ids in
 * the order the fields are declared and constructs the binding only after every one is found.
 * Nothing changes after construction: the fields are final and there is no other state.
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
import cn.torretia.newmymvpkotlin.myview.MyProgressBar;

/**
 * Binding for activity_outcome: the BMI ring, value, body type, standard weight and the close
 * button.
 */
public final class ActivityOutcomeBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvComputeNUmber;

  @NonNull
  public final TextView tvComputeType;

  @NonNull
  public final TextView tvOff;

  @NonNull
  public final TextView tvSandard;

  @NonNull
  public final TextView tvState;

  /**
   * MyProgressBar is the app's own type. If the layout declares this id with another class, bind
   * throws ClassCastException at this lookup.
   */
  @NonNull
  public final MyProgressBar viewState;

  /**
   * The five TextViews are passed by position, so their order must match the call in bind or the
   * fields would point at the wrong views.
   */
  private ActivityOutcomeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvComputeNUmber,
      @NonNull TextView tvComputeType, @NonNull TextView tvOff, @NonNull TextView tvSandard,
      @NonNull TextView tvState, @NonNull MyProgressBar viewState) {
    this.rootView = rootView;
    this.tvComputeNUmber = tvComputeNUmber;
    this.tvComputeType = tvComputeType;
    this.tvOff = tvOff;
    this.tvSandard = tvSandard;
    this.tvState = tvState;
    this.viewState = viewState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOutcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes stay unapplied until the caller adds it to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOutcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching goes through addView so that the inflated root, not parent, reaches bind.
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.activity_outcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOutcomeBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the missing view.
    int id;
    // The first absent id ends the checks and becomes the exception message.
    missingId: {
      id = R.id.tvComputeNUmber;
      TextView tvComputeNUmber = ViewBindings.findChildViewById(rootView, id);
      if (tvComputeNUmber == null) {
        break missingId;
      }

      id = R.id.tvComputeType;
      TextView tvComputeType = ViewBindings.findChildViewById(rootView, id);
      if (tvComputeType == null) {
        break missingId;
      }

      id = R.id.tvOff;
      TextView tvOff = ViewBindings.findChildViewById(rootView, id);
      if (tvOff == null) {
        break missingId;
      }

      id = R.id.tvSandard;
      TextView tvSandard = ViewBindings.findChildViewById(rootView, id);
      if (tvSandard == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.viewState;
      // Sixth and last lookup; passing it means all six views exist, and only the root cast below
      // can still fail.
      MyProgressBar viewState = ViewBindings.findChildViewById(rootView, id);
      if (viewState == null) {
        break missingId;
      }

      // The cast throws if rootView is not a LinearLayout.
      return new ActivityOutcomeBinding((LinearLayout) rootView, tvComputeNUmber, tvComputeType,
          tvOff, tvSandard, tvState, viewState);
    }
    // Reached only by a break. For example, a missing tvOff leaves id at R.id.tvOff after two
    // successful lookups, and its resource name goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
