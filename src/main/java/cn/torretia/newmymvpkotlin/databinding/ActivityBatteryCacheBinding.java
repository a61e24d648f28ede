/*
 * Binds the activity_battery_cache layout: a LinearLayout root with two image views and two text
 * views for a temperature display. bind finds the four children by id in declaration order, and
 * the first one missing raises a NullPointerException naming that id. inflate loads the layout,
 * attaches it to a parent only when asked, and then delegates to bind, so both paths end in the
 * same checks.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torretia.newmymvpkotlin.R;

/**
 * {@link ViewBinding ViewBinding} 类用于
 * {@code R.layout.activity_battery_cache}.
 */
public final class ActivityBatteryCacheBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it is given to LinearLayout, so that view must be
   * this layout's root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivTemperatureBg;

  @NonNull
  public final AppCompatImageView ivTemperatureIcon;

  @NonNull
  public final TextView tvTemperatureNumber;

  @NonNull
  public final TextView tvTemperatureText;

  private ActivityBatteryCacheBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivTemperatureBg, @NonNull AppCompatImageView ivTemperatureIcon,
      @NonNull TextView tvTemperatureNumber, @NonNull TextView tvTemperatureText) {
    this.rootView = rootView;
    this.ivTemperatureBg = ivTemperatureBg;
    this.ivTemperatureIcon = ivTemperatureIcon;
    this.tvTemperatureNumber = tvTemperatureNumber;
    this.tvTemperatureText = tvTemperatureText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBatteryCacheBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated view has no LayoutParams from a container until something adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatteryCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams while attach stays false, so the view is added to the
    // parent at most once, by the addView below.
    View root = inflater.inflate(R.layout.activity_battery_cache, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBatteryCacheBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so on a break it names the missing view. For
    // example, if ivTemperatureIcon is absent, the exception names it and tvTemperatureNumber is
    // never searched for.
    int id;
    missingId: {
      id = R.id.ivTemperatureBg;
      AppCompatImageView ivTemperatureBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTemperatureBg == null) {
        break missingId;
      }

      id = R.id.ivTemperatureIcon;
      AppCompatImageView ivTemperatureIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTemperatureIcon == null) {
        break missingId;
      }

      id = R.id.tvTemperatureNumber;
      TextView tvTemperatureNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureNumber == null) {
        break missingId;
      }

      id = R.id.tvTemperatureText;
      TextView tvTemperatureText = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureText == null) {
        break missingId;
      }

      // Reached only when all four lookups returned a view, so every final field is non-null.
      return new ActivityBatteryCacheBinding((LinearLayout) rootView, ivTemperatureBg,
          ivTemperatureIcon, tvTemperatureNumber, tvTemperatureText);
    }
    // getResourceName gives the full name of the missing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
