/*
 * Wraps the terminal-settings layout, whose root is a FrameLayout, without exposing any child
 * views. The inflate overloads inflate R.layout.fragment_terminal_settings and pass the root to
 * bind. bind does no id lookups at all; it only checks for null and casts.
 */
package kr.co.lanrofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.lanrofen.R;

public final class FragmentTerminalSettingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentTerminalSettingsBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTerminalSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTerminalSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_terminal_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With no children to find, bind has only two checks: a null view gives
   * NullPointerException("rootView"), and a root that is not a FrameLayout gives
   * ClassCastException.
   */
  @NonNull
  public static FragmentTerminalSettingsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentTerminalSettingsBinding((FrameLayout) rootView);
  }
}
