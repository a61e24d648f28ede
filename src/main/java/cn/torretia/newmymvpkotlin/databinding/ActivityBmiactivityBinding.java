/*
 * Binds the activity_bmiactivity layout: a LinearLayout root with the EditText fields edHeight and
 * edWeight, six text views and a MyProgressBar named viewBaiFen. bind looks up all nine children
 * in a fixed order and stops at the first missing one with a NullPointerException naming its id.
 * The binding is built only after every lookup succeeds. inflate loads the layout, optionally
 * attaches it to a parent, and hands the root to bind.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torretia.newmymvpkotlin.R;
import cn.torretia.newmymvpkotlin.myview.MyProgressBar;

/**
 * {@link ViewBinding ViewBinding} 类用于
 * {@code R.layout.activity_bmiactivity}.
 */
public final class ActivityBmiactivityBinding implements ViewBinding {
  /**
   * The private root is exposed by getRoot as a LinearLayout; bind casts the view passed in to
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The two EditText fields are the only editable views in the binding; the other children are
   * text views and the progress bar.
   */
  @NonNull
  public final EditText edHeight;

  @NonNull
  public final EditText edWeight;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvBaiFen;

  @NonNull
  public final TextView tvChooseSex;

  @NonNull
  public final TextView tvChooseStandard;

  @NonNull
  public final TextView tvHaveTime;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final MyProgressBar viewBaiFen;

  private ActivityBmiactivityBinding(@NonNull LinearLayout rootView, @NonNull EditText edHeight,
      @NonNull EditText edWeight, @NonNull TextView textView, @NonNull TextView tvBaiFen,
      @NonNull TextView tvChooseSex, @NonNull TextView tvChooseStandard,
      @NonNull TextView tvHaveTime, @NonNull TextView tvStart, @NonNull MyProgressBar viewBaiFen) {
    this.rootView = rootView;
    this.edHeight = edHeight;
    this.edWeight = edWeight;
    this.textView = textView;
    this.tvBaiFen = tvBaiFen;
    this.tvChooseSex = tvChooseSex;
    this.tvChooseStandard = tvChooseStandard;
    this.tvHaveTime = tvHaveTime;
    this.tvStart = tvStart;
    this.viewBaiFen = viewBaiFen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached inflate with a null parent, the form used when the root becomes an
   * activity's content view.
   */
  @NonNull
  public static ActivityBmiactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBmiactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams during inflation; attachment happens in the
    // next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bmiactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBmiactivityBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it still holds the failing id. For
    // example, a missing tvStart means the eight earlier views were found, and viewBaiFen is never
    // searched for.
    int id;
    missingId: {
      id = R.id.edHeight;
      EditText edHeight = ViewBindings.findChildViewById(rootView, id);
      if (edHeight == null) {
        break missingId;
      }

      id = R.id.edWeight;
      EditText edWeight = ViewBindings.findChildViewById(rootView, id);
      if (edWeight == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tvBaiFen;
      TextView tvBaiFen = ViewBindings.findChildViewById(rootView, id);
      if (tvBaiFen == null) {
        break missingId;
      }

      id = R.id.tvChooseSex;
      TextView tvChooseSex = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseSex == null) {
        break missingId;
      }

      id = R.id.tvChooseStandard;
      TextView tvChooseStandard = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseStandard == null) {
        break missingId;
      }

      id = R.id.tvHaveTime;
      TextView tvHaveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHaveTime == null) {
        break missingId;
      }

      id = R.id.tvStart;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.viewBaiFen;
      MyProgressBar viewBaiFen = ViewBindings.findChildViewById(rootView, id);
      if (viewBaiFen == null) {
        break missingId;
      }

      // All nine lookups succeeded here; a rootView that is not a LinearLayout throws
      // ClassCastException at the cast.
      return new ActivityBmiactivityBinding((LinearLayout) rootView, edHeight, edWeight, textView,
          tvBaiFen, tvChooseSex, tvChooseStandard, tvHaveTime, tvStart, viewBaiFen);
    }
    // Error path for any break; getResourceName converts the numeric id to its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
