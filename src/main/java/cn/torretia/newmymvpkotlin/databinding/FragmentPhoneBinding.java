/*
 * Binds an inflated fragment_phone tree to typed fields for its cooling button container and its
 * temperature text. inflate builds the tree from the layout and calls bind. bind resolves the two
 * ids in order and builds the binding only when both are found. A missing id stops the lookup and
 * is thrown by name.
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

/**
 * Binding for fragment_phone: the temperature and the cooling button.
 */
public final class FragmentPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCooling;

  @NonNull
  public final TextView tvTemperatureNumber;

  private FragmentPhoneBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCooling,
      @NonNull TextView tvTemperatureNumber) {
    this.rootView = rootView;
    this.llCooling = llCooling;
    this.tvTemperatureNumber = tvTemperatureNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached and added to parent by hand, so the returned view is the
    // layout root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneBinding bind(@NonNull View rootView) {
    int id;
    // Because id is assigned just before each lookup, breaking out on a null result leaves it
    // naming the view that was not found.
    missingId: {
      id = R.id.llCooling;
      LinearLayout llCooling = ViewBindings.findChildViewById(rootView, id);
      if (llCooling == null) {
        break missingId;
      }

      id = R.id.tvTemperatureNumber;
      TextView tvTemperatureNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureNumber == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a different root type fails here with
      // ClassCastException.
      return new FragmentPhoneBinding((LinearLayout) rootView, llCooling, tvTemperatureNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
