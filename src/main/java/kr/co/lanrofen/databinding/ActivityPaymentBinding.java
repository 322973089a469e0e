/*
 * Holds typed references to the views of the payment screen layout, so callers need no ID lookups
 * of their own. A caller gets an instance from an inflate method, which builds the tree from
 * R.layout.activity_payment and hands it to bind, or calls bind directly on a tree it already has.
 * bind resolves each required child ID in turn and throws at the first one that is absent.
 * Otherwise it passes every view to the private constructor, which stores them in final fields.
 * getRoot then returns the top ConstraintLayout, the same object the rootLayout field holds.
 */
package kr.co.lanrofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.lanrofen.R;

public final class ActivityPaymentBinding implements ViewBinding {
  /**
   * Top view of the layout; private, so callers reach it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnPayment;

  @NonNull
  public final AppCompatButton btnPaymentInputCancel;

  @NonNull
  public final AppCompatButton btnPaymentInputOk;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final EditText etPaymentInputMoney;

  @NonNull
  public final GridView gvPaymentInput;

  @NonNull
  public final AppCompatImageView ivPaymentBack;

  @NonNull
  public final AppCompatImageView ivPaymentHome;

  @NonNull
  public final AppCompatImageView ivPaymentLoading;

  @NonNull
  public final ConstraintLayout layoutPaymentCheck;

  @NonNull
  public final ConstraintLayout layoutPaymentInput;

  @NonNull
  public final ConstraintLayout layoutPaymentResult;

  /**
   * Same object as rootView: bind casts the root into this field instead of searching for it, so
   * it is set on every binding bind returns.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView rvPayment;

  @NonNull
  public final AppCompatSpinner spinnerPayment;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvPaymentInputTitle;

  @NonNull
  public final TextView tvPaymentResultPayTotal;

  @NonNull
  public final TextView tvPaymentResultPayType;

  @NonNull
  public final TextView tvPaymentResultStudent;

  @NonNull
  public final TextView tvPaymentTitle;

  /**
   * Private, so each instance comes from bind and holds only views that bind has already found;
   * the constructor just assigns fields and does no checks of its own.
   */
  private ActivityPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnPayment, @NonNull AppCompatButton btnPaymentInputCancel,
      @NonNull AppCompatButton btnPaymentInputOk, @NonNull ConstraintLayout constraintLayout,
      @NonNull EditText etPaymentInputMoney, @NonNull GridView gvPaymentInput,
      @NonNull AppCompatImageView ivPaymentBack, @NonNull AppCompatImageView ivPaymentHome,
      @NonNull AppCompatImageView ivPaymentLoading, @NonNull ConstraintLayout layoutPaymentCheck,
      @NonNull ConstraintLayout layoutPaymentInput, @NonNull ConstraintLayout layoutPaymentResult,
      @NonNull ConstraintLayout rootLayout, @NonNull RecyclerView rvPayment,
      @NonNull AppCompatSpinner spinnerPayment, @NonNull TextView textView3,
      @NonNull TextView tvPaymentInputTitle, @NonNull TextView tvPaymentResultPayTotal,
      @NonNull TextView tvPaymentResultPayType, @NonNull TextView tvPaymentResultStudent,
      @NonNull TextView tvPaymentTitle) {
    this.rootView = rootView;
    this.btnPayment = btnPayment;
    this.btnPaymentInputCancel = btnPaymentInputCancel;
    this.btnPaymentInputOk = btnPaymentInputOk;
    this.constraintLayout = constraintLayout;
    this.etPaymentInputMoney = etPaymentInputMoney;
    this.gvPaymentInput = gvPaymentInput;
    this.ivPaymentBack = ivPaymentBack;
    this.ivPaymentHome = ivPaymentHome;
    this.ivPaymentLoading = ivPaymentLoading;
    this.layoutPaymentCheck = layoutPaymentCheck;
    this.layoutPaymentInput = layoutPaymentInput;
    this.layoutPaymentResult = layoutPaymentResult;
    this.rootLayout = rootLayout;
    this.rvPayment = rvPayment;
    this.spinnerPayment = spinnerPayment;
    this.textView3 = textView3;
    this.tvPaymentInputTitle = tvPaymentInputTitle;
    this.tvPaymentResultPayTotal = tvPaymentResultPayTotal;
    this.tvPaymentResultPayType = tvPaymentResultPayType;
    this.tvPaymentResultStudent = tvPaymentResultStudent;
    this.tvPaymentTitle = tvPaymentTitle;
  }

  /**
   * The fields are final and set once in the constructor, so each call returns the same root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the result is detached and the layout's root parameters are not
   * resolved against a container; the caller places it, for example as an activity's content view.
   */
  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when a parent is given, so the parent only supplies layout parameters;
    // with true the inflater would return the parent instead of the layout's root, and bind would
    // search the wrong tree.
    View root = inflater.inflate(R.layout.activity_payment, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; a null parent with attachToParent true ends in a
      // NullPointerException here, so callers who want attachment must pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a ConstraintLayout holding all required IDs, not only one
   * inflated by the methods above.
   */
  @NonNull
  public static ActivityPaymentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    // id is set before each lookup, so at a break it still holds the ID that failed; for example,
    // if only tv_payment_title is absent, the 19 earlier lookups pass and id equals
    // R.id.tv_payment_title when the block is left.
    missingId: {
      id = R.id.btn_payment;
      // findChildViewById searches the views under rootView and returns null when the ID is
      // absent; the result is cast to the declared type unchecked, so a view of another class
      // under this ID fails with ClassCastException rather than the missing-view message.
      AppCompatButton btnPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnPayment == null) {
        break missingId;
      }

      id = R.id.btn_payment_input_cancel;
      AppCompatButton btnPaymentInputCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnPaymentInputCancel == null) {
        break missingId;
      }

      id = R.id.btn_payment_input_ok;
      AppCompatButton btnPaymentInputOk = ViewBindings.findChildViewById(rootView, id);
      if (btnPaymentInputOk == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.et_payment_input_money;
      EditText etPaymentInputMoney = ViewBindings.findChildViewById(rootView, id);
      if (etPaymentInputMoney == null) {
        break missingId;
      }

      id = R.id.gv_payment_input;
      GridView gvPaymentInput = ViewBindings.findChildViewById(rootView, id);
      if (gvPaymentInput == null) {
        break missingId;
      }

      id = R.id.iv_payment_back;
      AppCompatImageView ivPaymentBack = ViewBindings.findChildViewById(rootView, id);
      if (ivPaymentBack == null) {
        break missingId;
      }

      id = R.id.iv_payment_home;
      AppCompatImageView ivPaymentHome = ViewBindings.findChildViewById(rootView, id);
      if (ivPaymentHome == null) {
        break missingId;
      }

      id = R.id.iv_payment_loading;
      AppCompatImageView ivPaymentLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivPaymentLoading == null) {
        break missingId;
      }

      id = R.id.layout_payment_check;
      ConstraintLayout layoutPaymentCheck = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentCheck == null) {
        break missingId;
      }

      id = R.id.layout_payment_input;
      ConstraintLayout layoutPaymentInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentInput == null) {
        break missingId;
      }

      id = R.id.layout_payment_result;
      ConstraintLayout layoutPaymentResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentResult == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root that is not a ConstraintLayout throws
      // ClassCastException here instead of the missing-view error.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.rv_payment;
      RecyclerView rvPayment = ViewBindings.findChildViewById(rootView, id);
      if (rvPayment == null) {
        break missingId;
      }

      id = R.id.spinner_payment;
      AppCompatSpinner spinnerPayment = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPayment == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tv_payment_input_title;
      TextView tvPaymentInputTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentInputTitle == null) {
        break missingId;
      }

      id = R.id.tv_payment_result_payTotal;
      TextView tvPaymentResultPayTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentResultPayTotal == null) {
        break missingId;
      }

      id = R.id.tv_payment_result_payType;
      TextView tvPaymentResultPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentResultPayType == null) {
        break missingId;
      }

      id = R.id.tv_payment_result_student;
      TextView tvPaymentResultStudent = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentResultStudent == null) {
        break missingId;
      }

      id = R.id.tv_payment_title;
      TextView tvPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentTitle == null) {
        break missingId;
      }

      // Reached only after all 20 lookups returned a view; the root is passed twice, as rootView
      // and as rootLayout, which is why both fields point to one object.
      return new ActivityPaymentBinding((ConstraintLayout) rootView, btnPayment,
          btnPaymentInputCancel, btnPaymentInputOk, constraintLayout, etPaymentInputMoney,
          gvPaymentInput, ivPaymentBack, ivPaymentHome, ivPaymentLoading, layoutPaymentCheck,
          layoutPaymentInput, layoutPaymentResult, rootLayout, rvPayment, spinnerPayment,
          textView3, tvPaymentInputTitle, tvPaymentResultPayTotal, tvPaymentResultPayType,
          tvPaymentResultStudent, tvPaymentTitle);
    }
    // getResourceName turns the integer ID into its full resource name, so the message names the
    // exact view the layout lacks; an ID unknown to these resources makes it throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout that lacks a required view fail at binding time rather than
    // later, when a null field would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
