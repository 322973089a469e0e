/*
 * Holds typed references to the views of R.layout.activity_pay_history, looked up once so callers
 * need no findViewById calls. Both inflate overloads inflate the layout and pass its root to bind.
 * bind looks up each view by ID in a fixed order and calls the private constructor only when all
 * of them are found. The root must be a ConstraintLayout, and the same object serves as getRoot
 * and layoutPayHistory. If any lookup fails, bind throws a NullPointerException naming the first
 * missing ID.
 */
package kr.co.lanrofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.lanrofen.R;

/**
 * Typed handles to the views of the activity_pay_history layout that PayHistoryActivity uses. The
 * root is layout_payHistory; bind() throws unless every other view below is found.
 */
public final class ActivityPayHistoryBinding implements ViewBinding {
  /**
   * The inflated root returned by getRoot; the same object is also exposed as layoutPayHistory.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.cv_payHistory, the first ID bind checks, so a missing calendar is reported
   * before any other missing view.
   */
  @NonNull
  public final CalendarView cvPayHistory;

  @NonNull
  public final EditText etPayHistoryInputName;

  /**
   * headerLine, headerLine1 and headerLine2 are three separate LinearLayouts with IDs of the same
   * names, each required by bind.
   */
  @NonNull
  public final LinearLayout headerLine;

  @NonNull
  public final LinearLayout headerLine1;

  @NonNull
  public final LinearLayout headerLine2;

  /**
   * The five image views come from iv_payHistory_back, iv_payHistory_loading,
   * iv_payHistory_month_before, iv_payHistory_month_next and iv_payHistory_search, checked in that
   * order.
   */
  @NonNull
  public final AppCompatImageView ivPayHistoryBack;

  @NonNull
  public final AppCompatImageView ivPayHistoryLoading;

  @NonNull
  public final AppCompatImageView ivPayHistoryMonthBefore;

  @NonNull
  public final AppCompatImageView ivPayHistoryMonthNext;

  @NonNull
  public final AppCompatImageView ivPayHistorySearch;

  /**
   * Not looked up by ID: bind fills it with rootView itself, so it always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout layoutPayHistory;

  /**
   * Looked up by R.id.layout_payHistory_calendar, so it is a view below the root, not the root
   * itself.
   */
  @NonNull
  public final ConstraintLayout layoutPayHistoryCalendar;

  /**
   * Bound from R.id.rv_payHistory; the binding only holds the RecyclerView and sets no adapter or
   * layout manager.
   */
  @NonNull
  public final RecyclerView rvPayHistory;

  /**
   * searchLine, searchLine1 and searchLine2 follow the header trio: three required LinearLayouts
   * with IDs of the same names.
   */
  @NonNull
  public final LinearLayout searchLine;

  @NonNull
  public final LinearLayout searchLine1;

  @NonNull
  public final LinearLayout searchLine2;

  /**
   * Bound from R.id.spinner_payHistory as an AppCompatSpinner; the binding attaches no adapter.
   */
  @NonNull
  public final AppCompatSpinner spinnerPayHistory;

  /**
   * The eight TextViews from tvPayHistoryCancelAmount to tvPayHistorySuccessPrice are the last
   * lookups in bind. A missing one is therefore reported only when every earlier view exists.
   */
  @NonNull
  public final TextView tvPayHistoryCancelAmount;

  @NonNull
  public final TextView tvPayHistoryCancelPrice;

  @NonNull
  public final TextView tvPayHistoryDate;

  @NonNull
  public final TextView tvPayHistoryDateEnd;

  @NonNull
  public final TextView tvPayHistoryDateStr;

  @NonNull
  public final TextView tvPayHistoryMonth;

  @NonNull
  public final TextView tvPayHistorySuccessAmount;

  @NonNull
  public final TextView tvPayHistorySuccessPrice;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityPayHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarView cvPayHistory,
      @NonNull EditText etPayHistoryInputName,
      @NonNull LinearLayout headerLine,
      @NonNull LinearLayout headerLine1,
      @NonNull LinearLayout headerLine2,
      @NonNull AppCompatImageView ivPayHistoryBack,
      @NonNull AppCompatImageView ivPayHistoryLoading,
      @NonNull AppCompatImageView ivPayHistoryMonthBefore,
      @NonNull AppCompatImageView ivPayHistoryMonthNext,
      @NonNull AppCompatImageView ivPayHistorySearch,
      @NonNull ConstraintLayout layoutPayHistory,
      @NonNull ConstraintLayout layoutPayHistoryCalendar,
      @NonNull RecyclerView rvPayHistory,
      @NonNull LinearLayout searchLine,
      @NonNull LinearLayout searchLine1,
      @NonNull LinearLayout searchLine2,
      @NonNull AppCompatSpinner spinnerPayHistory,
      @NonNull TextView tvPayHistoryCancelAmount,
      @NonNull TextView tvPayHistoryCancelPrice,
      @NonNull TextView tvPayHistoryDate,
      @NonNull TextView tvPayHistoryDateEnd,
      @NonNull TextView tvPayHistoryDateStr,
      @NonNull TextView tvPayHistoryMonth,
      @NonNull TextView tvPayHistorySuccessAmount,
      @NonNull TextView tvPayHistorySuccessPrice) {
    // Plain stores into final fields, so the set of views is fixed for the life of the binding.
    this.rootView = rootView;
    this.cvPayHistory = cvPayHistory;
    this.etPayHistoryInputName = etPayHistoryInputName;
    this.headerLine = headerLine;
    this.headerLine1 = headerLine1;
    this.headerLine2 = headerLine2;
    this.ivPayHistoryBack = ivPayHistoryBack;
    this.ivPayHistoryLoading = ivPayHistoryLoading;
    this.ivPayHistoryMonthBefore = ivPayHistoryMonthBefore;
    this.ivPayHistoryMonthNext = ivPayHistoryMonthNext;
    this.ivPayHistorySearch = ivPayHistorySearch;
    this.layoutPayHistory = layoutPayHistory;
    this.layoutPayHistoryCalendar = layoutPayHistoryCalendar;
    this.rvPayHistory = rvPayHistory;
    this.searchLine = searchLine;
    this.searchLine1 = searchLine1;
    this.searchLine2 = searchLine2;
    this.spinnerPayHistory = spinnerPayHistory;
    this.tvPayHistoryCancelAmount = tvPayHistoryCancelAmount;
    this.tvPayHistoryCancelPrice = tvPayHistoryCancelPrice;
    this.tvPayHistoryDate = tvPayHistoryDate;
    this.tvPayHistoryDateEnd = tvPayHistoryDateEnd;
    this.tvPayHistoryDateStr = tvPayHistoryDateStr;
    this.tvPayHistoryMonth = tvPayHistoryMonth;
    this.tvPayHistorySuccessAmount = tvPayHistorySuccessAmount;
    this.tvPayHistorySuccessPrice = tvPayHistorySuccessPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view passed to bind, typed through the cast that bind performs.
    return rootView;
  }

  @NonNull
  public static ActivityPayHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are built for the root and nothing is
    // attached. The caller adds the root itself, as an activity does with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses parent to build the root's layout params.
    // Attaching is then done by hand, only when asked.
    View root = inflater.inflate(R.layout.activity_pay_history, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    // Both inflate paths end in bind, so a missing view fails the same way whichever overload is
    // used.
    return bind(root);
  }

  @NonNull
  public static ActivityPayHistoryBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below; only a full pass
    // reaches the return inside it.
    missingId: {
      id = R.id.cv_payHistory;
      // findChildViewById searches below the root, not the root itself, and returns null when no
      // view has the ID.
      CalendarView cvPayHistory = ViewBindings.findChildViewById(rootView, id);
      if (cvPayHistory == null) {
        break missingId;
      }

      id = R.id.et_payHistory_inputName;
      EditText etPayHistoryInputName = ViewBindings.findChildViewById(rootView, id);
      if (etPayHistoryInputName == null) {
        break missingId;
      }

      id = R.id.headerLine;
      LinearLayout headerLine = ViewBindings.findChildViewById(rootView, id);
      if (headerLine == null) {
        break missingId;
      }

      id = R.id.headerLine1;
      LinearLayout headerLine1 = ViewBindings.findChildViewById(rootView, id);
      if (headerLine1 == null) {
        break missingId;
      }

      id = R.id.headerLine2;
      LinearLayout headerLine2 = ViewBindings.findChildViewById(rootView, id);
      if (headerLine2 == null) {
        break missingId;
      }

      id = R.id.iv_payHistory_back;
      AppCompatImageView ivPayHistoryBack = ViewBindings.findChildViewById(rootView, id);
      if (ivPayHistoryBack == null) {
        break missingId;
      }

      id = R.id.iv_payHistory_loading;
      AppCompatImageView ivPayHistoryLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivPayHistoryLoading == null) {
        break missingId;
      }

      id = R.id.iv_payHistory_month_before;
      AppCompatImageView ivPayHistoryMonthBefore = ViewBindings.findChildViewById(rootView, id);
      if (ivPayHistoryMonthBefore == null) {
        break missingId;
      }

      id = R.id.iv_payHistory_month_next;
      AppCompatImageView ivPayHistoryMonthNext = ViewBindings.findChildViewById(rootView, id);
      if (ivPayHistoryMonthNext == null) {
        break missingId;
      }

      id = R.id.iv_payHistory_search;
      AppCompatImageView ivPayHistorySearch = ViewBindings.findChildViewById(rootView, id);
      if (ivPayHistorySearch == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because the child search would not find it. A root
      // that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout layoutPayHistory = (ConstraintLayout) rootView;

      id = R.id.layout_payHistory_calendar;
      ConstraintLayout layoutPayHistoryCalendar = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayHistoryCalendar == null) {
        break missingId;
      }

      id = R.id.rv_payHistory;
      RecyclerView rvPayHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvPayHistory == null) {
        break missingId;
      }

      id = R.id.searchLine;
      LinearLayout searchLine = ViewBindings.findChildViewById(rootView, id);
      if (searchLine == null) {
        break missingId;
      }

      id = R.id.searchLine1;
      LinearLayout searchLine1 = ViewBindings.findChildViewById(rootView, id);
      if (searchLine1 == null) {
        break missingId;
      }

      id = R.id.searchLine2;
      LinearLayout searchLine2 = ViewBindings.findChildViewById(rootView, id);
      if (searchLine2 == null) {
        break missingId;
      }

      id = R.id.spinner_payHistory;
      AppCompatSpinner spinnerPayHistory = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPayHistory == null) {
        break missingId;
      }

      id = R.id.tv_payHistory_cancel_amount;
      TextView tvPayHistoryCancelAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayHistoryCancelAmount == null) {
        break missingId;
      }

      id = R.id.tv_payHistory_cancel_price;
      TextView tvPayHistoryCancelPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPayHistoryCancelPrice == null) {
        break missingId;
      }

      id = R.id.tv_payHistory_date;
      TextView tvPayHistoryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPayHistoryDate == null) {
        break missingId;
      }

      id = R.id.tv_payHistory_date_end;
      TextView tvPayHistoryDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvPayHistoryDateEnd == null) {
        break missingId;
      }

      id = R.id.tv_payHistory_date_str;
      TextView tvPayHistoryDateStr = ViewBindings.findChildViewById(rootView, id);
      if (tvPayHistoryDateStr == null) {
        break missingId;
      }

      id = R.id.tv_payHistory_month;
      TextView tvPayHistoryMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvPayHistoryMonth == null) {
        break missingId;
      }

      id = R.id.tv_payHistory_success_amount;
      TextView tvPayHistorySuccessAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayHistorySuccessAmount == null) {
        break missingId;
      }

      id = R.id.tv_payHistory_success_price;
      TextView tvPayHistorySuccessPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPayHistorySuccessPrice == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is cast again for the root field, so
      // rootView and layoutPayHistory are the same object.
      return new ActivityPayHistoryBinding((ConstraintLayout) rootView, cvPayHistory,
          etPayHistoryInputName, headerLine, headerLine1, headerLine2, ivPayHistoryBack,
          ivPayHistoryLoading, ivPayHistoryMonthBefore, ivPayHistoryMonthNext,
          ivPayHistorySearch, layoutPayHistory, layoutPayHistoryCalendar, rvPayHistory,
          searchLine, searchLine1, searchLine2, spinnerPayHistory, tvPayHistoryCancelAmount,
          tvPayHistoryCancelPrice, tvPayHistoryDate, tvPayHistoryDateEnd, tvPayHistoryDateStr,
          tvPayHistoryMonth, tvPayHistorySuccessAmount, tvPayHistorySuccessPrice);
    }
    // getResourceName gives the full package:type/name form. For example, a missing search icon
    // yields kr.co.lanrofen:id/iv_payHistory_search.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
