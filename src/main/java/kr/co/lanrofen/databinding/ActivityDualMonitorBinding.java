/*
 * Wraps the activity_dual_monitor layout, whose only referenced view is its root ConstraintLayout.
 * The inflate overloads inflate the layout and hand it to bind, which stores it.
 */
package kr.co.lanrofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import kr.co.lanrofen.R;

public final class ActivityDualMonitorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityDualMonitorBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDualMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDualMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dual_monitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDualMonitorBinding bind(@NonNull View rootView) {
    // There are no child lookups to fail here, so this explicit check is what rejects a null root.
    // Without it, casting null would succeed and the binding would hold a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityDualMonitorBinding((ConstraintLayout) rootView);
  }
}
