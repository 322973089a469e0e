/*
 * Builds a typed holder for the quick-append layout, whose ConstraintLayout root holds one
 * RecyclerView. The inflate overloads build the tree and call bind, which looks up that list by id
 * and either returns the holder or throws, naming the missing id.
 */
package kr.co.lanrofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.lanrofen.R;

public final class FragmentQuickAppendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView wholeList;

  private FragmentQuickAppendBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView wholeList) {
    this.rootView = rootView;
    this.wholeList = wholeList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuickAppendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuickAppendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; attaching is done separately below, so bind always
    // receives the layout root.
    View root = inflater.inflate(R.layout.fragment_quick_append, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuickAppendBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one reported in the exception.
    int id;
    missingId: {
      // The only required child, so a failure here always reports wholeList.
      id = R.id.wholeList;
      RecyclerView wholeList = ViewBindings.findChildViewById(rootView, id);
      if (wholeList == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentQuickAppendBinding((ConstraintLayout) rootView, wholeList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
