/*
 * Holds typed references to the views of one list_pay_history layout: three LinearLayout rows, ten
 * TextViews, a plain View and the ConstraintLayout root. The inflate methods build the tree and
 * hand its root to bind. bind looks up each child in a fixed order and records the ID it is about
 * to search for. On the first failed lookup it leaves the labelled block, so the thrown error
 * names that ID. A binding is therefore either complete or not built at all.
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

public final class ListPayHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout infoLine;

  @NonNull
  public final LinearLayout infoLine1;

  @NonNull
  public final LinearLayout infoLine2;

  @NonNull
  public final TextView tvPayHistoryListAgreeNum;

  @NonNull
  public final TextView tvPayHistoryListCancel;

  @NonNull
  public final TextView tvPayHistoryListCancelDate;

  @NonNull
  public final TextView tvPayHistoryListCard;

  @NonNull
  public final TextView tvPayHistoryListName;

  @NonNull
  public final TextView tvPayHistoryListNum;

  @NonNull
  public final TextView tvPayHistoryListPayDate;

  @NonNull
  public final TextView tvPayHistoryListPayMonth;

  @NonNull
  public final TextView tvPayHistoryListPayState;

  @NonNull
  public final TextView tvPayHistoryListPrice;

  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ListPayHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout infoLine,
      @NonNull LinearLayout infoLine1, @NonNull LinearLayout infoLine2,
      @NonNull TextView tvPayHistoryListAgreeNum, @NonNull TextView tvPayHistoryListCancel,
      @NonNull TextView tvPayHistoryListCancelDate, @NonNull TextView tvPayHistoryListCard,
      @NonNull TextView tvPayHistoryListName, @NonNull TextView tvPayHistoryListNum,
      @NonNull TextView tvPayHistoryListPayDate, @NonNull TextView tvPayHistoryListPayMonth,
      @NonNull TextView tvPayHistoryListPayState, @NonNull TextView tvPayHistoryListPrice,
      @NonNull View view) {
    this.rootView = rootView;
    this.infoLine = infoLine;
    this.infoLine1 = infoLine1;
    this.infoLine2 = infoLine2;
    this.tvPayHistoryListAgreeNum = tvPayHistoryListAgreeNum;
    this.tvPayHistoryListCancel = tvPayHistoryListCancel;
    this.tvPayHistoryListCancelDate = tvPayHistoryListCancelDate;
    this.tvPayHistoryListCard = tvPayHistoryListCard;
    this.tvPayHistoryListName = tvPayHistoryListName;
    this.tvPayHistoryListNum = tvPayHistoryListNum;
    this.tvPayHistoryListPayDate = tvPayHistoryListPayDate;
    this.tvPayHistoryListPayMonth = tvPayHistoryListPayMonth;
    this.tvPayHistoryListPayState = tvPayHistoryListPayState;
    this.tvPayHistoryListPrice = tvPayHistoryListPrice;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a parent, and the caller must attach the
   * returned root itself.
   */
  @NonNull
  public static ListPayHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListPayHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false gives the root layout params of the parent's type, while
    // the return value stays the inflated root rather than parent, which bind needs. Attaching is
    // then a separate step. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.list_pay_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListPayHistoryBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.infoLine;
      LinearLayout infoLine = ViewBindings.findChildViewById(rootView, id);
      if (infoLine == null) {
        break missingId;
      }

      id = R.id.infoLine1;
      LinearLayout infoLine1 = ViewBindings.findChildViewById(rootView, id);
      if (infoLine1 == null) {
        break missingId;
      }

      id = R.id.infoLine2;
      LinearLayout infoLine2 = ViewBindings.findChildViewById(rootView, id);
      if (infoLine2 == null) {
        break missingId;
      }

      id = R.id.tv_payHistoryList_agreeNum;
      TextView tvPayHistoryListAgreeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPayHistoryListAgreeNum == null) {
        break missingId;
      }

      id = R.id.tv_payHistoryList_cancel;
      TextView tvPayHistoryListCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvPayHistoryListCancel == null) {
        break missingId;
      }

      id = R.id.tv_payHistoryList_cancelDate;
      TextView tvPayHistoryListCancelDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPayHistoryListCancelDate == null) {
        break missingId;
      }

      id = R.id.tv_payHistoryList_card;
      TextView tvPayHistoryListCard = ViewBindings.findChildViewById(rootView, id);
      if (tvPayHistoryListCard == null) {
        break missingId;
      }

      id = R.id.tv_payHistoryList_name;
      TextView tvPayHistoryListName = ViewBindings.findChildViewById(rootView, id);
      if (tvPayHistoryListName == null) {
        break missingId;
      }

      id = R.id.tv_payHistoryList_num;
      TextView tvPayHistoryListNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPayHistoryListNum == null) {
        break missingId;
      }

      id = R.id.tv_payHistoryList_payDate;
      TextView tvPayHistoryListPayDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPayHistoryListPayDate == null) {
        break missingId;
      }

      id = R.id.tv_payHistoryList_payMonth;
      TextView tvPayHistoryListPayMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvPayHistoryListPayMonth == null) {
        break missingId;
      }

      id = R.id.tv_payHistoryList_payState;
      TextView tvPayHistoryListPayState = ViewBindings.findChildViewById(rootView, id);
      if (tvPayHistoryListPayState == null) {
        break missingId;
      }

      id = R.id.tv_payHistoryList_price;
      TextView tvPayHistoryListPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPayHistoryListPrice == null) {
        break missingId;
      }

      // The plain View is found the same way; only its presence is checked, since any View type
      // fits the field.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the layout root to be a
      // ConstraintLayout, else ClassCastException is thrown here.
      return new ListPayHistoryBinding((ConstraintLayout) rootView, infoLine, infoLine1, infoLine2,
          tvPayHistoryListAgreeNum, tvPayHistoryListCancel, tvPayHistoryListCancelDate,
          tvPayHistoryListCard, tvPayHistoryListName, tvPayHistoryListNum, tvPayHistoryListPayDate,
          tvPayHistoryListPayMonth, tvPayHistoryListPayState, tvPayHistoryListPrice, view);
    }
    // getResourceName turns the numeric ID back into its package:type/name form, so the exception
    // text shows which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
