/*
 * Binds the list_student layout, whose ConstraintLayout root must hold a CheckBox with ID
 * cb_student. inflate builds the tree and bind resolves that single child, so one direct null
 * check does the job of the labelled block used where several views are required.
 */
package kr.co.lanrofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.lanrofen.R;

public final class ListStudentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbStudent;

  /**
   * Private, so every instance comes from bind after the CheckBox was found.
   */
  private ListStudentBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbStudent) {
    this.rootView = rootView;
    this.cbStudent = cbStudent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root, not parent, is kept so bind can search under it; attaching is a separate
    // step guarded by the flag.
    View root = inflater.inflate(R.layout.list_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListStudentBinding bind(@NonNull View rootView) {
    // The search covers only views below rootView.
    int id = R.id.cb_student;
    CheckBox cbStudent = ViewBindings.findChildViewById(rootView, id);
    if (cbStudent == null) {
      // Fails at once with the ID's resource name instead of returning a binding whose field could
      // be null.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the layout's top-level view to be a ConstraintLayout.
    return new ListStudentBinding((ConstraintLayout) rootView, cbStudent);
  }
}
