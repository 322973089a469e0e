/*
 * Gives typed access to the eight children of the list_bill_detail layout and to its
 * ConstraintLayout root. Each inflate overload inflates that layout and hands the root to bind.
 * bind looks up the children in a fixed order and builds the binding only if every one is found;
 * otherwise it reports the first missing id by resource name. Each reference is final and set
 * once, so an instance just holds views and keeps no changing state.
 */
package kr.co.lanrofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.lanrofen.R;

/**
 * Each public field is non-null after construction, because the only construction path is bind's
 * return, which runs after all eight lookups succeed.
 */
public final class ListBillDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout infoLine;

  @NonNull
  public final LinearLayout layoutBillDetailListBill;

  @NonNull
  public final TextView tvBillDetailListAmount;

  @NonNull
  public final TextView tvBillDetailListBill;

  @NonNull
  public final TextView tvBillDetailListName;

  @NonNull
  public final TextView tvBillDetailListPayAmount;

  @NonNull
  public final TextView tvBillDetailListRemain;

  @NonNull
  public final TextView tvBillDetailListRequestMonth;

  /**
   * Typed as a plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View view4;

  /**
   * Private and positional. Six of the arguments are TextViews, so their order must match the
   * field they are stored in, or the fields will point at the wrong views.
   */
  private ListBillDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout infoLine, @NonNull LinearLayout layoutBillDetailListBill,
      @NonNull TextView tvBillDetailListAmount, @NonNull TextView tvBillDetailListBill,
      @NonNull TextView tvBillDetailListName, @NonNull TextView tvBillDetailListPayAmount,
      @NonNull TextView tvBillDetailListRemain, @NonNull TextView tvBillDetailListRequestMonth,
      @NonNull View view4) {
    this.rootView = rootView;
    this.infoLine = infoLine;
    this.layoutBillDetailListBill = layoutBillDetailListBill;
    this.tvBillDetailListAmount = tvBillDetailListAmount;
    this.tvBillDetailListBill = tvBillDetailListBill;
    this.tvBillDetailListName = tvBillDetailListName;
    this.tvBillDetailListPayAmount = tvBillDetailListPayAmount;
    this.tvBillDetailListRemain = tvBillDetailListRemain;
    this.tvBillDetailListRequestMonth = tvBillDetailListRequestMonth;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListBillDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListBillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the root is attached only by the explicit addView. If attachToParent
    // is true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.list_bill_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches beneath rootView by id and casts the result to the variable's type. A
   * view with the right id but the wrong class fails with ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public static ListBillDetailBinding bind(@NonNull View rootView) {
    // On the first missing child, `id` holds its id for the error below.
    int id;
    // Any break jumps past the return to the error code after this block. For example, if
    // tv_billDetailList_name is the first missing id, the lookups for payAmount, remain,
    // requestMonth and view4 never run.
    missingId: {
      id = R.id.infoLine;
      LinearLayout infoLine = ViewBindings.findChildViewById(rootView, id);
      if (infoLine == null) {
        break missingId;
      }

      id = R.id.layout_billDetailList_bill;
      LinearLayout layoutBillDetailListBill = ViewBindings.findChildViewById(rootView, id);
      if (layoutBillDetailListBill == null) {
        break missingId;
      }

      id = R.id.tv_billDetailList_amount;
      TextView tvBillDetailListAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvBillDetailListAmount == null) {
        break missingId;
      }

      id = R.id.tv_billDetailList_bill;
      TextView tvBillDetailListBill = ViewBindings.findChildViewById(rootView, id);
      if (tvBillDetailListBill == null) {
        break missingId;
      }

      id = R.id.tv_billDetailList_name;
      TextView tvBillDetailListName = ViewBindings.findChildViewById(rootView, id);
      if (tvBillDetailListName == null) {
        break missingId;
      }

      id = R.id.tv_billDetailList_payAmount;
      TextView tvBillDetailListPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvBillDetailListPayAmount == null) {
        break missingId;
      }

      id = R.id.tv_billDetailList_remain;
      TextView tvBillDetailListRemain = ViewBindings.findChildViewById(rootView, id);
      if (tvBillDetailListRemain == null) {
        break missingId;
      }

      id = R.id.tv_billDetailList_requestMonth;
      TextView tvBillDetailListRequestMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvBillDetailListRequestMonth == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means all eight children were found.
      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every child lookup has passed.
      return new ListBillDetailBinding((ConstraintLayout) rootView, infoLine,
          layoutBillDetailListBill, tvBillDetailListAmount, tvBillDetailListBill,
          tvBillDetailListName, tvBillDetailListPayAmount, tvBillDetailListRemain,
          tvBillDetailListRequestMonth, view4);
    }
    // Turns the numeric id left by the failed lookup into its resource name, so the message below
    // names the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
