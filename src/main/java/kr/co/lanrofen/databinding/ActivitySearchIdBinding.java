/*
 * Holds typed references to the seven child views of the ID search screen layout: one button, two
 * text inputs, two images and two text views. The inflate methods build
 * R.layout.activity_search_id and hand the tree to bind. bind checks each ID in order, leaving at
 * the first absent one to throw, and otherwise builds the binding through the private constructor.
 * getRoot returns the top ConstraintLayout.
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

public final class ActivitySearchIdBinding implements ViewBinding {
  /**
   * Root of the tree bind checked; exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSearchID;

  @NonNull
  public final EditText etSearchIDName;

  @NonNull
  public final EditText etSearchIDPhone;

  @NonNull
  public final AppCompatImageView ivSearchIDBack;

  @NonNull
  public final AppCompatImageView ivSearchIDLoading;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  /**
   * Private, so an instance can only come from bind, after all seven views were found.
   */
  private ActivitySearchIdBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSearchID, @NonNull EditText etSearchIDName,
      @NonNull EditText etSearchIDPhone, @NonNull AppCompatImageView ivSearchIDBack,
      @NonNull AppCompatImageView ivSearchIDLoading, @NonNull TextView textView,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.btnSearchID = btnSearchID;
    this.etSearchIDName = etSearchIDName;
    this.etSearchIDPhone = etSearchIDPhone;
    this.ivSearchIDBack = ivSearchIDBack;
    this.ivSearchIDLoading = ivSearchIDLoading;
    this.textView = textView;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchIdBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching; the returned root is
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach flag is always false here, so the inflater returns the layout's root and not the
    // parent.
    View root = inflater.inflate(R.layout.activity_search_id, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflating; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchIdBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    // Each id assignment comes before its lookup, so if btn_searchID alone is missing the block is
    // left at once and id still equals R.id.btn_searchID.
    missingId: {
      id = R.id.btn_searchID;
      // Null means no view under rootView carries this ID; the value is cast unchecked to the
      // declared type.
      AppCompatButton btnSearchID = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchID == null) {
        break missingId;
      }

      id = R.id.et_searchID_name;
      EditText etSearchIDName = ViewBindings.findChildViewById(rootView, id);
      if (etSearchIDName == null) {
        break missingId;
      }

      id = R.id.et_searchID_phone;
      EditText etSearchIDPhone = ViewBindings.findChildViewById(rootView, id);
      if (etSearchIDPhone == null) {
        break missingId;
      }

      id = R.id.iv_searchID_back;
      AppCompatImageView ivSearchIDBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchIDBack == null) {
        break missingId;
      }

      id = R.id.iv_searchID_loading;
      AppCompatImageView ivSearchIDLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchIDLoading == null) {
        break missingId;
      }

      // These field names come straight from the layout IDs. Renaming an ID there means renaming
      // the field and its callers as well.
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

      // Reached only when all seven lookups found a view; the cast fails with ClassCastException
      // if the root is not a ConstraintLayout.
      return new ActivitySearchIdBinding((ConstraintLayout) rootView, btnSearchID, etSearchIDName,
          etSearchIDPhone, ivSearchIDBack, ivSearchIDLoading, textView, textView2);
    }
    // Converts the failed integer ID to its resource name for the message; this lookup itself
    // throws Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
