/*
 * Binds the activity_login layout to typed fields. inflate builds the view tree from
 * R.layout.activity_login and hands its root to bind. bind looks up ten views by id under that
 * root and passes them, with the root cast to ConstraintLayout, to the private constructor. All
 * fields are final and set once, so a binding always points at the tree it was built from. If any
 * view is absent, bind throws NullPointerException naming the first missing id, and no binding is
 * returned.
 */
package kr.co.lanrofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.lanrofen.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the passed view to ConstraintLayout,
   * so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final CheckBox cbLogin;

  @NonNull
  public final CheckBox cbLoginAuto;

  @NonNull
  public final EditText etLoginId;

  @NonNull
  public final EditText etLoginPw;

  @NonNull
  public final AppCompatImageView ivLoginLoading;

  @NonNull
  public final TextView testIndicator;

  @NonNull
  public final FrameLayout testToggle;

  @NonNull
  public final TextView tvSearchID;

  @NonNull
  public final TextView tvSearchPW;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnLogin,
      @NonNull CheckBox cbLogin, @NonNull CheckBox cbLoginAuto, @NonNull EditText etLoginId,
      @NonNull EditText etLoginPw, @NonNull AppCompatImageView ivLoginLoading,
      @NonNull TextView testIndicator, @NonNull FrameLayout testToggle,
      @NonNull TextView tvSearchID, @NonNull TextView tvSearchPW) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.cbLogin = cbLogin;
    this.cbLoginAuto = cbLoginAuto;
    this.etLoginId = etLoginId;
    this.etLoginPw = etLoginPw;
    this.ivLoginLoading = ivLoginLoading;
    this.testIndicator = testIndicator;
    this.testToggle = testToggle;
    this.tvSearchID = tvSearchID;
    this.tvSearchPW = tvSearchPW;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is attached nowhere; the
    // caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than the parent.
    // A non-null parent still supplies layout params for the root, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is set before each lookup, so on break it still holds the id that failed. For example, if
    // btn_login is found but cb_login is not, the block breaks with id equal to R.id.cb_login, and
    // the message names that id.
    missingId: {
      id = R.id.btn_login;
      AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cb_login;
      CheckBox cbLogin = ViewBindings.findChildViewById(rootView, id);
      if (cbLogin == null) {
        break missingId;
      }

      id = R.id.cb_login_auto;
      CheckBox cbLoginAuto = ViewBindings.findChildViewById(rootView, id);
      if (cbLoginAuto == null) {
        break missingId;
      }

      id = R.id.et_login_id;
      EditText etLoginId = ViewBindings.findChildViewById(rootView, id);
      if (etLoginId == null) {
        break missingId;
      }

      id = R.id.et_login_pw;
      EditText etLoginPw = ViewBindings.findChildViewById(rootView, id);
      if (etLoginPw == null) {
        break missingId;
      }

      id = R.id.iv_login_loading;
      AppCompatImageView ivLoginLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginLoading == null) {
        break missingId;
      }

      // R.id.testIndicator is the same constant the main layout's binding uses, because R.id
      // values are shared by name across layouts.
      id = R.id.testIndicator;
      TextView testIndicator = ViewBindings.findChildViewById(rootView, id);
      if (testIndicator == null) {
        break missingId;
      }

      id = R.id.testToggle;
      FrameLayout testToggle = ViewBindings.findChildViewById(rootView, id);
      if (testToggle == null) {
        break missingId;
      }

      id = R.id.tv_searchID;
      TextView tvSearchID = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchID == null) {
        break missingId;
      }

      id = R.id.tv_searchPW;
      TextView tvSearchPW = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchPW == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The cast throws ClassCastException if rootView
      // is not a ConstraintLayout.
      return new ActivityLoginBinding((ConstraintLayout) rootView, btnLogin, cbLogin, cbLoginAuto,
          etLoginId, etLoginPw, ivLoginLoading, testIndicator, testToggle, tvSearchID, tvSearchPW);
    }
    // getResourceName gives the "package:type/entry" form, e.g. "kr.co.lanrofen:id/btn_login",
    // which ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an unchecked NullPointerException, so a mismatch between layout
    // and ids crashes at bind time rather than on first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
