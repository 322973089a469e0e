/*
 * Binds the activity_app_update layout, whose only required child is the WebView wvAppUpdate,
 * under a ConstraintLayout root. The inflate methods inflate the layout and hand the root to bind.
 * bind looks up the WebView by ID and, if it is absent, throws a NullPointerException naming that
 * ID.
 */
package kr.co.lanrofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.lanrofen.R;

public final class ActivityAppUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView wvAppUpdate;

  private ActivityAppUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView wvAppUpdate) {
    this.rootView = rootView;
    this.wvAppUpdate = wvAppUpdate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the layout's root rather than the parent; attaching,
    // if asked for, is done by addView, and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.activity_app_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppUpdateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.wv_appUpdate;
      WebView wvAppUpdate = ViewBindings.findChildViewById(rootView, id);
      if (wvAppUpdate == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityAppUpdateBinding((ConstraintLayout) rootView, wvAppUpdate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
