/*
 * Binds the settings_activity layout, whose LinearLayout root must contain a FrameLayout with ID
 * settings. inflate creates the tree and bind checks for that one child, throwing with its
 * resource name if it is absent, so callers always get both references non-null.
 */
package kr.co.lanrofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.lanrofen.R;

public final class SettingsActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only required child; a tree without it cannot produce a binding.
   */
  @NonNull
  public final FrameLayout settings;

  private SettingsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout settings) {
    this.rootView = rootView;
    this.settings = settings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching happens below when requested, and
    // parent must be non-null then.
    View root = inflater.inflate(R.layout.settings_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsActivityBinding bind(@NonNull View rootView) {
    int id = R.id.settings;
    FrameLayout settings = ViewBindings.findChildViewById(rootView, id);
    if (settings == null) {
      String missingId = rootView.getResources().getResourceName(id);
      // The message carries the resource name of the ID, not its integer, so the failure names the
      // view.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Unlike the list bindings, the root here is cast to LinearLayout, so the layout must keep
    // that root type.
    return new SettingsActivityBinding((LinearLayout) rootView, settings);
  }
}
