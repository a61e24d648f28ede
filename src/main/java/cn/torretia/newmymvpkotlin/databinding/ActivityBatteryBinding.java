/*
 * Binds the activity_battery layout: a LinearLayout root containing a tips panel (clTips, ivTips,
 * tvTips), several reading text views and a MyProgressBar. bind looks up the thirteen child views
 * in a fixed order. The first one missing ends the lookup with a NullPointerException that names
 * its id, and the binding is built only once all thirteen are found. Callers then reach each view
 * through a final field instead of calling findViewById again.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torretia.newmymvpkotlin.R;
import cn.torretia.newmymvpkotlin.myview.MyProgressBar;

/**
 * {@link ViewBinding ViewBinding} 类用于
 * {@code R.layout.activity_battery}.
 */
public final class ActivityBatteryBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clTips;

  @NonNull
  public final AppCompatImageView ivTips;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvBaiFen;

  @NonNull
  public final TextView tvCapacity;

  @NonNull
  public final TextView tvHaveTime;

  @NonNull
  public final TextView tvHealth;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvVoltage;

  @NonNull
  public final MyProgressBar viewBaiFen;

  private ActivityBatteryBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clTips, @NonNull AppCompatImageView ivTips,
      @NonNull TextView textView, @NonNull TextView textView3, @NonNull TextView tvBaiFen,
      @NonNull TextView tvCapacity, @NonNull TextView tvHaveTime, @NonNull TextView tvHealth,
      @NonNull TextView tvStatus, @NonNull TextView tvTemperature, @NonNull TextView tvTips,
      @NonNull TextView tvVoltage, @NonNull MyProgressBar viewBaiFen) {
    this.rootView = rootView;
    this.clTips = clTips;
    this.ivTips = ivTips;
    this.textView = textView;
    this.textView3 = textView3;
    this.tvBaiFen = tvBaiFen;
    this.tvCapacity = tvCapacity;
    this.tvHaveTime = tvHaveTime;
    this.tvHealth = tvHealth;
    this.tvStatus = tvStatus;
    this.tvTemperature = tvTemperature;
    this.tvTips = tvTips;
    this.tvVoltage = tvVoltage;
    this.viewBaiFen = viewBaiFen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBatteryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view comes back detached, ready for setContentView or
    // a later addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the inflater can still build the root's
    // LayoutParams from it. The manual addView below then attaches the view only when asked, and
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_battery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBatteryBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that after a break it names the view that failed. For
    // example, if tvHealth is missing, clTips through tvHaveTime were all found and the message
    // names tvHealth.
    int id;
    missingId: {
      id = R.id.clTips;
      ConstraintLayout clTips = ViewBindings.findChildViewById(rootView, id);
      if (clTips == null) {
        break missingId;
      }

      id = R.id.ivTips;
      AppCompatImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tvBaiFen;
      TextView tvBaiFen = ViewBindings.findChildViewById(rootView, id);
      if (tvBaiFen == null) {
        break missingId;
      }

      id = R.id.tvCapacity;
      TextView tvCapacity = ViewBindings.findChildViewById(rootView, id);
      if (tvCapacity == null) {
        break missingId;
      }

      id = R.id.tvHaveTime;
      TextView tvHaveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHaveTime == null) {
        break missingId;
      }

      id = R.id.tvHealth;
      TextView tvHealth = ViewBindings.findChildViewById(rootView, id);
      if (tvHealth == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTemperature;
      TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvVoltage;
      TextView tvVoltage = ViewBindings.findChildViewById(rootView, id);
      if (tvVoltage == null) {
        break missingId;
      }

      id = R.id.viewBaiFen;
      MyProgressBar viewBaiFen = ViewBindings.findChildViewById(rootView, id);
      if (viewBaiFen == null) {
        break missingId;
      }

      // The cast assumes rootView is this layout's own LinearLayout root; passing any other view
      // type to bind throws ClassCastException here.
      return new ActivityBatteryBinding((LinearLayout) rootView, clTips, ivTips, textView,
          textView3, tvBaiFen, tvCapacity, tvHaveTime, tvHealth, tvStatus, tvTemperature, tvTips,
          tvVoltage, viewBaiFen);
    }
    // Reached only through a break; the numeric id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
