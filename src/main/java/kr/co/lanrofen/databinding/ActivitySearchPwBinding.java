/*
 * Holds typed references to the nine child views of the password search screen layout: one button,
 * three text inputs, two images, an inner ConstraintLayout and two text views. The inflate methods
 * build R.layout.activity_search_pw and hand the tree to bind. bind looks up each ID in turn,
 * throws at the first one absent, and otherwise passes every view to the private constructor.
 * getRoot returns the top ConstraintLayout. The textView and textView2 fields follow the same
 * layout IDs as on the ID search screen, but each binding holds views from its own tree.
 */
package kr.co.lanrofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.lanrofen.R;

public final class ActivitySearchPwBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSearchPW;

  @NonNull
  public final EditText etSearchPWID;

  @NonNull
  public final EditText etSearchPWName;

  @NonNull
  public final EditText etSearchPWPhone;

  @NonNull
  public final AppCompatImageView ivSearchPWBack;

  @NonNull
  public final AppCompatImageView ivSearchPWLoading;

  @NonNull
  public final ConstraintLayout layoutSearchPW;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  /**
   * Private, so each instance is built by bind with all nine views present; the constructor itself
   * does no checks.
   */
  private ActivitySearchPwBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSearchPW, @NonNull EditText etSearchPWID,
      @NonNull EditText etSearchPWName, @NonNull EditText etSearchPWPhone,
      @NonNull AppCompatImageView ivSearchPWBack, @NonNull AppCompatImageView ivSearchPWLoading,
      @NonNull ConstraintLayout layoutSearchPW, @NonNull TextView textView,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.btnSearchPW = btnSearchPW;
    this.etSearchPWID = etSearchPWID;
    this.etSearchPWName = etSearchPWName;
    this.etSearchPWPhone = etSearchPWPhone;
    this.ivSearchPWBack = ivSearchPWBack;
    this.ivSearchPWLoading = ivSearchPWLoading;
    this.layoutSearchPW = layoutSearchPW;
    this.textView = textView;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same root on every call, since the field is final.
    return rootView;
  }

  @NonNull
  public static ActivitySearchPwBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attaching off, giving a detached root with no container
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchPwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays off in the inflater even when a parent is given, so the returned view is the
    // layout's root that bind expects.
    View root = inflater.inflate(R.layout.activity_search_pw, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, and then needs a non-null parent or throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchPwBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    // id is reassigned before every lookup, so a break leaves it equal to the ID that failed; for
    // example, with only et_searchPW_phone missing, the three earlier lookups pass and id is
    // R.id.et_searchPW_phone.
    missingId: {
      id = R.id.btn_searchPW;
      // findChildViewById returns null for an absent ID; a view of another class under the ID
      // fails the unchecked cast with ClassCastException rather than the missing-view message.
      AppCompatButton btnSearchPW = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchPW == null) {
        break missingId;
      }

      id = R.id.et_searchPW_ID;
      EditText etSearchPWID = ViewBindings.findChildViewById(rootView, id);
      if (etSearchPWID == null) {
        break missingId;
      }

      id = R.id.et_searchPW_name;
      EditText etSearchPWName = ViewBindings.findChildViewById(rootView, id);
      if (etSearchPWName == null) {
        break missingId;
      }

      id = R.id.et_searchPW_phone;
      EditText etSearchPWPhone = ViewBindings.findChildViewById(rootView, id);
      if (etSearchPWPhone == null) {
        break missingId;
      }

      id = R.id.iv_searchPW_back;
      AppCompatImageView ivSearchPWBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchPWBack == null) {
        break missingId;
      }

      id = R.id.iv_searchPW_loading;
      AppCompatImageView ivSearchPWLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchPWLoading == null) {
        break missingId;
      }

      id = R.id.layout_searchPW;
      ConstraintLayout layoutSearchPW = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchPW == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Reached only after all nine lookups found a view; the root cast throws ClassCastException
      // if the layout's root is not a ConstraintLayout.
      return new ActivitySearchPwBinding((ConstraintLayout) rootView, btnSearchPW, etSearchPWID,
          etSearchPWName, etSearchPWPhone, ivSearchPWBack, ivSearchPWLoading, layoutSearchPW,
          textView, textView2);
    }
    // getResourceName gives the full resource name of the failed ID, so the message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, during binding, keeps a layout without a required view from yielding a binding
    // with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
