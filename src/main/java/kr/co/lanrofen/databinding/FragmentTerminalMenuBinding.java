/*
 * Wraps the terminal-menu layout, whose ConstraintLayout root has no child views bound by id, so
 * the holder exposes only getRoot. The inflate overloads build the tree and pass its root to bind,
 * which performs no lookups.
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

public final class FragmentTerminalMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentTerminalMenuBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTerminalMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTerminalMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; attachment happens below when requested, and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_terminal_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTerminalMenuBinding bind(@NonNull View rootView) {
    // With no child lookups to fail first, a null root would otherwise be cast to null without
    // error and stored, so this check makes a null root throw at once.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a ConstraintLayout.
    return new FragmentTerminalMenuBinding((ConstraintLayout) rootView);
  }
}
