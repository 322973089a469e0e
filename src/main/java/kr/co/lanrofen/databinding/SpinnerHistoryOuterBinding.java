/*
 * Binds the spinner_history_outer layout: a ConstraintLayout root whose one required child is the
 * TextView spinner_outer_text. inflate builds the view tree and passes it to bind. bind returns a
 * binding only when that child exists, and otherwise throws a NullPointerException naming the
 * missing ID.
 */
package kr.co.lanrofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.lanrofen.R;

public final class SpinnerHistoryOuterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set once in the constructor and never null, because bind rejects trees without it.
   */
  @NonNull
  public final TextView spinnerOuterText;

  private SpinnerHistoryOuterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView spinnerOuterText) {
    this.rootView = rootView;
    this.spinnerOuterText = spinnerOuterText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerHistoryOuterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerHistoryOuterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation so the inflated root, not parent, reaches bind;
    // parent must be non-null when the flag is true.
    View root = inflater.inflate(R.layout.spinner_history_outer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerHistoryOuterBinding bind(@NonNull View rootView) {
    int id = R.id.spinner_outer_text;
    TextView spinnerOuterText = ViewBindings.findChildViewById(rootView, id);
    if (spinnerOuterText == null) {
      // getResourceName yields the readable package:type/name form of the ID for the error text.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast fixes the root type: a layout with another top-level view class fails here with
    // ClassCastException.
    return new SpinnerHistoryOuterBinding((ConstraintLayout) rootView, spinnerOuterText);
  }
}
