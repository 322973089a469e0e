/*
 * Binds the list_check_result layout, whose root view is itself a single TextView. The inflate
 * overloads inflate that layout and pass the root to bind, which does no id lookup. The same view
 * is stored twice: as the root and as the title field.
 */
package kr.co.lanrofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.lanrofen.R;

public final class ListCheckResultBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvCheckResultTitle;

  private ListCheckResultBinding(@NonNull TextView rootView,
      @NonNull TextView tvCheckResultTitle) {
    this.rootView = rootView;
    this.tvCheckResultTitle = tvCheckResultTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCheckResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCheckResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_check_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null view throws NullPointerException("rootView"), and a root that is not a TextView throws
   * ClassCastException when it is cast.
   */
  @NonNull
  public static ListCheckResultBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The title is the root view itself, so tvCheckResultTitle and getRoot() return the same
    // object. Changing one changes the other.
    TextView tvCheckResultTitle = (TextView) rootView;

    return new ListCheckResultBinding((TextView) rootView, tvCheckResultTitle);
  }
}
