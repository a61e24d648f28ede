/*
 * Holds typed references to the views of the activity_cooling layout: one ImageView and four
 * TextViews under a LinearLayout root. Both inflate overloads end in bind, which looks up each
 * child by id in a fixed order and calls the private constructor only after every lookup has
 * succeeded. So an instance exists only when all five views were found. The fields are final and
 * set once, and there is no other state or required call order after creation.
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
 * Binding for activity_cooling: the rotating image and the cooling result texts.
 */
public final class ActivityCoolingBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as LinearLayout to match
   * the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTemperatureBg;

  @NonNull
  public final TextView tvTemperatureNumber;

  @NonNull
  public final TextView tvTemperatureSuNumber;

  @NonNull
  public final TextView tvTemperatureSuToast;

  @NonNull
  public final TextView tvTemperatureText;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already passed
   * its null check.
   */
  private ActivityCoolingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTemperatureBg,
      @NonNull TextView tvTemperatureNumber, @NonNull TextView tvTemperatureSuNumber,
      @NonNull TextView tvTemperatureSuToast, @NonNull TextView tvTemperatureText) {
    this.rootView = rootView;
    this.ivTemperatureBg = ivTemperatureBg;
    this.tvTemperatureNumber = tvTemperatureNumber;
    this.tvTemperatureSuNumber = tvTemperatureSuNumber;
    this.tvTemperatureSuToast = tvTemperatureSuToast;
    this.tvTemperatureText = tvTemperatureText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoolingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so layout_
    // attributes on the layout's root take no effect until the caller adds the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoolingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching goes through addView so that the inflated root, not parent, reaches bind.
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.activity_cooling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoolingBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that the id being checked can still be read after a
    // break.
    int id;
    // The first absent id ends the checks and becomes the exception message.
    missingId: {
      id = R.id.ivTemperatureBg;
      // findChildViewById looks below the root. If a view has this id but is of another class, the
      // assignment throws ClassCastException here instead of reaching the null check.
      ImageView ivTemperatureBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTemperatureBg == null) {
        break missingId;
      }

      id = R.id.tvTemperatureNumber;
      TextView tvTemperatureNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureNumber == null) {
        break missingId;
      }

      id = R.id.tvTemperatureSuNumber;
      TextView tvTemperatureSuNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureSuNumber == null) {
        break missingId;
      }

      id = R.id.tvTemperatureSuToast;
      TextView tvTemperatureSuToast = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureSuToast == null) {
        break missingId;
      }

      id = R.id.tvTemperatureText;
      TextView tvTemperatureText = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureText == null) {
        break missingId;
      }

      // The cast throws if rootView is not a LinearLayout.
      return new ActivityCoolingBinding((LinearLayout) rootView, ivTemperatureBg,
          tvTemperatureNumber, tvTemperatureSuNumber, tvTemperatureSuToast, tvTemperatureText);
    }
    // For example, if tvTemperatureSuNumber is absent, the first two lookups succeed and id still
    // holds R.id.tvTemperatureSuNumber. Its full resource name, of the form
    // package:id/tvTemperatureSuNumber, then ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
