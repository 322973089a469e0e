/*
 * Binds the floating_pay_loading layout, whose ConstraintLayout root holds a loading image and a
 * LinearLayout. inflate builds the tree and passes it to bind. bind resolves the two child ids in
 * order and reuses the root as layoutFloating. If either lookup returns null, it throws with the
 * missing view's resource name.
 */
package kr.co.lanrofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.lanrofen.R;

public final class FloatingPayLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivFloatingLoading;

  @NonNull
  public final ConstraintLayout layoutFloating;

  @NonNull
  public final LinearLayout linearLayout6;

  private FloatingPayLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivFloatingLoading, @NonNull ConstraintLayout layoutFloating,
      @NonNull LinearLayout linearLayout6) {
    this.rootView = rootView;
    this.ivFloatingLoading = ivFloatingLoading;
    this.layoutFloating = layoutFloating;
    this.linearLayout6 = linearLayout6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingPayLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingPayLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the root itself comes back for bind; attaching,
    // when requested, is done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.floating_pay_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingPayLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_floating_loading;
      AppCompatImageView ivFloatingLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivFloatingLoading == null) {
        break missingId;
      }

      // layoutFloating is the root itself, cast rather than looked up, so it is the same object as
      // rootView.
      ConstraintLayout layoutFloating = (ConstraintLayout) rootView;

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      return new FloatingPayLoadingBinding((ConstraintLayout) rootView, ivFloatingLoading,
          layoutFloating, linearLayout6);
    }
    // Reached only by a break; id still holds the last id tried, so the message names the view
    // that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
