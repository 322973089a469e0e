/*
 * Binds the spinner_history_inner layout: a ConstraintLayout root holding one TextView with ID
 * spinner_inner_text. inflate creates the tree and hands it to bind, which checks for that child
 * and builds the binding. bind checks only the child ID and the root type, not which layout was
 * inflated, so it also accepts a tree from spinner_inner_view, which uses the same ID.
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

public final class SpinnerHistoryInnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView spinnerInnerText;

  private SpinnerHistoryInnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView spinnerInnerText) {
    this.rootView = rootView;
    this.spinnerInnerText = spinnerInnerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerHistoryInnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerHistoryInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root for bind; parent still sets the
    // root's layout params type.
    View root = inflater.inflate(R.layout.spinner_history_inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerHistoryInnerBinding bind(@NonNull View rootView) {
    int id = R.id.spinner_inner_text;
    TextView spinnerInnerText = ViewBindings.findChildViewById(rootView, id);
    if (spinnerInnerText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      // Thrown with the ID's resource name so a layout lacking the TextView is reported by name.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a ConstraintLayout or this cast throws ClassCastException.
    return new SpinnerHistoryInnerBinding((ConstraintLayout) rootView, spinnerInnerText);
  }
}
