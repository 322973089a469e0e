/*
 * Wraps the spinner_outer_view layout: inflate creates the view tree and hands its root to bind,
 * which finds the one required TextView by id and keeps it with the ConstraintLayout root. Callers
 * then reach the text through spinnerOuterText without their own lookups.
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

public final class SpinnerOuterViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView spinnerOuterText;

  private SpinnerOuterViewBinding(@NonNull ConstraintLayout rootView,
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
  public static SpinnerOuterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerOuterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching is done by hand below, so
    // attachToParent true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.spinner_outer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerOuterViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.spinner_outer_text;
      // If no child has this id, the labeled block is left and the exception below names the
      // missing resource, instead of a binding being returned with a null field.
      TextView spinnerOuterText = ViewBindings.findChildViewById(rootView, id);
      if (spinnerOuterText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new SpinnerOuterViewBinding((ConstraintLayout) rootView, spinnerOuterText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
