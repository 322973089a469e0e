/*
 * Holds typed references to the views of one list_payment layout: a CheckBox, two
 * ConstraintLayouts, one LinearLayout, nine TextViews, a plain View and the ConstraintLayout root.
 * inflate builds the tree and passes its root to bind. bind resolves each child in a fixed order
 * inside a labelled block. Any lookup that returns null jumps out with id still set to that view's
 * ID, which becomes part of the exception message. No binding is returned unless all fourteen
 * children were found.
 */
package kr.co.lanrofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.lanrofen.R;

public final class ListPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbPaymentList;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  /**
   * Typed as LinearLayout regardless of its name. The lookup result is cast when bind assigns it,
   * so if the layout holds another view class under this ID, bind throws ClassCastException rather
   * than the missing-view error.
   */
  @NonNull
  public final LinearLayout constraintLayout4;

  @NonNull
  public final ConstraintLayout constraintLayout9;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView tvPaymentListAmount;

  @NonNull
  public final TextView tvPaymentListName;

  @NonNull
  public final TextView tvPaymentListPayAmount;

  @NonNull
  public final TextView tvPaymentListPayment;

  @NonNull
  public final TextView tvPaymentListRemain;

  @NonNull
  public final View view;

  /**
   * Private, so the only way to get an instance is through bind, which guarantees each argument is
   * non-null.
   */
  private ListPaymentBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbPaymentList,
      @NonNull ConstraintLayout constraintLayout3, @NonNull LinearLayout constraintLayout4,
      @NonNull ConstraintLayout constraintLayout9, @NonNull TextView textView12,
      @NonNull TextView textView13, @NonNull TextView textView14, @NonNull TextView textView15,
      @NonNull TextView tvPaymentListAmount, @NonNull TextView tvPaymentListName,
      @NonNull TextView tvPaymentListPayAmount, @NonNull TextView tvPaymentListPayment,
      @NonNull TextView tvPaymentListRemain, @NonNull View view) {
    this.rootView = rootView;
    this.cbPaymentList = cbPaymentList;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout4 = constraintLayout4;
    this.constraintLayout9 = constraintLayout9;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.tvPaymentListAmount = tvPaymentListAmount;
    this.tvPaymentListName = tvPaymentListName;
    this.tvPaymentListPayAmount = tvPaymentListPayAmount;
    this.tvPaymentListPayment = tvPaymentListPayment;
    this.tvPaymentListRemain = tvPaymentListRemain;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and the inflated root, not parent, is what bind
    // receives. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.list_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListPaymentBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its ID for the error message.
    int id;
    // The block exits either by returning a finished binding or by a break, so the lines after it
    // run only on a missing view. For example, when cb_paymentList is found but constraintLayout3
    // is not, the break leaves id equal to R.id.constraintLayout3.
    missingId: {
      id = R.id.cb_paymentList;
      CheckBox cbPaymentList = ViewBindings.findChildViewById(rootView, id);
      if (cbPaymentList == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      LinearLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.constraintLayout9;
      ConstraintLayout constraintLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout9 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.tv_paymentList_amount;
      TextView tvPaymentListAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentListAmount == null) {
        break missingId;
      }

      id = R.id.tv_paymentList_name;
      TextView tvPaymentListName = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentListName == null) {
        break missingId;
      }

      id = R.id.tv_paymentList_payAmount;
      TextView tvPaymentListPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentListPayAmount == null) {
        break missingId;
      }

      id = R.id.tv_paymentList_payment;
      TextView tvPaymentListPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentListPayment == null) {
        break missingId;
      }

      id = R.id.tv_paymentList_remain;
      TextView tvPaymentListRemain = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentListRemain == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so the layout's top-level element must be a
      // ConstraintLayout.
      return new ListPaymentBinding((ConstraintLayout) rootView, cbPaymentList, constraintLayout3,
          constraintLayout4, constraintLayout9, textView12, textView13, textView14, textView15,
          tvPaymentListAmount, tvPaymentListName, tvPaymentListPayAmount, tvPaymentListPayment,
          tvPaymentListRemain, view);
    }
    // The resource name, not the raw integer, goes into the message, so a failure reads as the
    // view's declared ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
