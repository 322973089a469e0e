/*
 * Connects the payment-records layout to typed Java references, so callers can use 41 child views
 * plus the root without looking up ids themselves. Either inflate overload builds the view tree
 * from R.layout.fragment_terminal_payment_records and hands its root to bind. bind looks up each
 * required child by id, in a fixed order, and only constructs the binding once every lookup has
 * succeeded. If a child is absent, bind throws with that child's resource name instead of
 * returning a partial binding. The resulting object has no shared mutable state: every reference
 * is final and set once in the private constructor.
 */
package kr.co.lanrofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.lanrofen.R;

/**
 * Each public field is a direct handle to one child of the inflated layout, so code holding an
 * instance can read or change those views without calling findViewById again.
 */
public final class FragmentTerminalPaymentRecordsBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; bind throws ClassCastException if the
   * layout's root is any other type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field below, this is assigned once in the constructor and never reassigned.
   * bind only calls the constructor after all 41 lookups return non-null, so none of these fields
   * is ever null.
   */
  @NonNull
  public final AppCompatButton cancelPaid;

  @NonNull
  public final EditText dateBegins;

  @NonNull
  public final ImageButton dateBeginsCal;

  @NonNull
  public final EditText dateEnds;

  @NonNull
  public final ImageButton dateEndsCal;

  /**
   * Declared as a plain View, so the lookup accepts a view of any class for this id. Callers need
   * a cast before using anything specific to a widget.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout forNVCat;

  @NonNull
  public final LinearLayout forPlusVCat;

  @NonNull
  public final LinearLayout lineMemoClosed;

  @NonNull
  public final LinearLayout lineMemoOpened;

  @NonNull
  public final LinearLayout linePhoneNo;

  @NonNull
  public final LinearLayout lineStudentName;

  @NonNull
  public final LinearLayout listBlock;

  @NonNull
  public final AppCompatButton listSearchPeriod;

  @NonNull
  public final AppCompatButton listWhole;

  /**
   * The AppCompatEditText fields and the plain EditText fields such as dateBegins are looked up as
   * different types. Changing the widget class for one of these ids in the layout means changing
   * its type here as well.
   */
  @NonNull
  public final AppCompatEditText noteMemoClosed;

  @NonNull
  public final AppCompatEditText noteMemoOpened;

  @NonNull
  public final LinearLayout notePanel;

  @NonNull
  public final AppCompatEditText notePhoneNo;

  @NonNull
  public final AppCompatEditText noteStudentName;

  /**
   * bind only checks that this RecyclerView exists. Nothing in this class sets its adapter or
   * layout manager; the same holds for wholeList.
   */
  @NonNull
  public final RecyclerView periodList;

  @NonNull
  public final AppCompatButton printReceiptForBusiness;

  @NonNull
  public final AppCompatButton printReceiptForCustomer;

  @NonNull
  public final TextView recordAcquirer;

  @NonNull
  public final TextView recordAmount;

  @NonNull
  public final TextView recordApprovalNo;

  @NonNull
  public final TextView recordDatetime;

  @NonNull
  public final TextView recordId;

  @NonNull
  public final TextView recordIssuer;

  @NonNull
  public final LinearLayout recordItemMenu;

  /**
   * A nested ConstraintLayout, separate from the root. bind finds it by id, like the LinearLayout
   * fields.
   */
  @NonNull
  public final ConstraintLayout recordItemMenuBlind;

  @NonNull
  public final TextView recordMethod;

  @NonNull
  public final TextView recordStatus;

  @NonNull
  public final AppCompatButton sendDigitalReceipt;

  @NonNull
  public final LinearLayout syncInfoPanel;

  @NonNull
  public final AppCompatButton syncNow;

  @NonNull
  public final TextView syncResultDetailsRecord;

  @NonNull
  public final TextView syncStatusRecord;

  @NonNull
  public final AppCompatButton syncThisRecord;

  @NonNull
  public final LinearLayout topBarArea;

  @NonNull
  public final RecyclerView wholeList;

  /**
   * Private, so bind is the only way to create an instance. Arguments are positional and many
   * share a type; swapping two TextView arguments would still compile but would point fields at
   * the wrong views.
   */
  private FragmentTerminalPaymentRecordsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton cancelPaid, @NonNull EditText dateBegins,
      @NonNull ImageButton dateBeginsCal, @NonNull EditText dateEnds,
      @NonNull ImageButton dateEndsCal, @NonNull View divider, @NonNull LinearLayout forNVCat,
      @NonNull LinearLayout forPlusVCat, @NonNull LinearLayout lineMemoClosed,
      @NonNull LinearLayout lineMemoOpened, @NonNull LinearLayout linePhoneNo,
      @NonNull LinearLayout lineStudentName, @NonNull LinearLayout listBlock,
      @NonNull AppCompatButton listSearchPeriod, @NonNull AppCompatButton listWhole,
      @NonNull AppCompatEditText noteMemoClosed, @NonNull AppCompatEditText noteMemoOpened,
      @NonNull LinearLayout notePanel, @NonNull AppCompatEditText notePhoneNo,
      @NonNull AppCompatEditText noteStudentName, @NonNull RecyclerView periodList,
      @NonNull AppCompatButton printReceiptForBusiness,
      @NonNull AppCompatButton printReceiptForCustomer, @NonNull TextView recordAcquirer,
      @NonNull TextView recordAmount, @NonNull TextView recordApprovalNo,
      @NonNull TextView recordDatetime, @NonNull TextView recordId, @NonNull TextView recordIssuer,
      @NonNull LinearLayout recordItemMenu, @NonNull ConstraintLayout recordItemMenuBlind,
      @NonNull TextView recordMethod, @NonNull TextView recordStatus,
      @NonNull AppCompatButton sendDigitalReceipt, @NonNull LinearLayout syncInfoPanel,
      @NonNull AppCompatButton syncNow, @NonNull TextView syncResultDetailsRecord,
      @NonNull TextView syncStatusRecord, @NonNull AppCompatButton syncThisRecord,
      @NonNull LinearLayout topBarArea, @NonNull RecyclerView wholeList) {
    // The assignments have no order dependency. Each one just stores the reference bind already
    // checked for null.
    this.rootView = rootView;
    this.cancelPaid = cancelPaid;
    this.dateBegins = dateBegins;
    this.dateBeginsCal = dateBeginsCal;
    this.dateEnds = dateEnds;
    this.dateEndsCal = dateEndsCal;
    this.divider = divider;
    this.forNVCat = forNVCat;
    this.forPlusVCat = forPlusVCat;
    this.lineMemoClosed = lineMemoClosed;
    this.lineMemoOpened = lineMemoOpened;
    this.linePhoneNo = linePhoneNo;
    this.lineStudentName = lineStudentName;
    this.listBlock = listBlock;
    this.listSearchPeriod = listSearchPeriod;
    this.listWhole = listWhole;
    this.noteMemoClosed = noteMemoClosed;
    this.noteMemoOpened = noteMemoOpened;
    this.notePanel = notePanel;
    this.notePhoneNo = notePhoneNo;
    this.noteStudentName = noteStudentName;
    this.periodList = periodList;
    this.printReceiptForBusiness = printReceiptForBusiness;
    this.printReceiptForCustomer = printReceiptForCustomer;
    this.recordAcquirer = recordAcquirer;
    this.recordAmount = recordAmount;
    this.recordApprovalNo = recordApprovalNo;
    this.recordDatetime = recordDatetime;
    this.recordId = recordId;
    this.recordIssuer = recordIssuer;
    this.recordItemMenu = recordItemMenu;
    this.recordItemMenuBlind = recordItemMenuBlind;
    this.recordMethod = recordMethod;
    this.recordStatus = recordStatus;
    this.sendDigitalReceipt = sendDigitalReceipt;
    this.syncInfoPanel = syncInfoPanel;
    this.syncNow = syncNow;
    this.syncResultDetailsRecord = syncResultDetailsRecord;
    this.syncStatusRecord = syncStatusRecord;
    this.syncThisRecord = syncThisRecord;
    this.topBarArea = topBarArea;
    this.wholeList = wholeList;
  }

  /**
   * Returns the root with the narrower ConstraintLayout type, which the ViewBinding interface
   * allows, so callers can add it to a parent or use it as a fragment's view without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is not attached anywhere and gets no layout params
   * derived from a parent.
   */
  @NonNull
  public static FragmentTerminalPaymentRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null, the inflater uses it only to build the root's layout params.
   * Attaching is decided separately by attachToParent.
   */
  @NonNull
  public static FragmentTerminalPaymentRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so attaching happens only through the explicit addView
    // below. That keeps the returned root as the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_terminal_payment_records, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly. With a null parent this line throws NullPointerException before any binding is
    // made.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation finishes before bind runs, so a missing child is reported as the same error
    // whether the caller used inflate or bind.
    return bind(root);
  }

  /**
   * Can be called on a root inflated elsewhere, as long as it has the same id structure. The
   * lookups all search beneath rootView, and the root's own type is only checked by the cast at
   * the end.
   */
  @NonNull
  public static FragmentTerminalPaymentRecordsBinding bind(@NonNull View rootView) {
    // On the first missing child, `id` holds its id for the error below.
    int id;
    // A break from anywhere inside this labeled block jumps straight past the return to the error
    // code below. The return at the end is reached only when every lookup was non-null.
    missingId: {
      // Lookups run in declaration order, and the first null one stops the search. For example, if
      // both syncNow and wholeList are absent, the message names syncNow, because it is checked
      // before wholeList.
      id = R.id.cancelPaid;
      // findChildViewById is generic, so its result is cast to the declared variable type. A view
      // that has this id but a different class fails with ClassCastException here, not with the
      // missing-view error.
      AppCompatButton cancelPaid = ViewBindings.findChildViewById(rootView, id);
      if (cancelPaid == null) {
        break missingId;
      }

      id = R.id.dateBegins;
      EditText dateBegins = ViewBindings.findChildViewById(rootView, id);
      if (dateBegins == null) {
        break missingId;
      }

      id = R.id.dateBeginsCal;
      ImageButton dateBeginsCal = ViewBindings.findChildViewById(rootView, id);
      if (dateBeginsCal == null) {
        break missingId;
      }

      id = R.id.dateEnds;
      EditText dateEnds = ViewBindings.findChildViewById(rootView, id);
      if (dateEnds == null) {
        break missingId;
      }

      id = R.id.dateEndsCal;
      ImageButton dateEndsCal = ViewBindings.findChildViewById(rootView, id);
      if (dateEndsCal == null) {
        break missingId;
      }

      id = R.id.divider;
      // The variable is typed View, so this lookup succeeds for any view class carrying
      // R.id.divider.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.forNVCat;
      LinearLayout forNVCat = ViewBindings.findChildViewById(rootView, id);
      if (forNVCat == null) {
        break missingId;
      }

      id = R.id.forPlusVCat;
      LinearLayout forPlusVCat = ViewBindings.findChildViewById(rootView, id);
      if (forPlusVCat == null) {
        break missingId;
      }

      id = R.id.lineMemoClosed;
      LinearLayout lineMemoClosed = ViewBindings.findChildViewById(rootView, id);
      if (lineMemoClosed == null) {
        break missingId;
      }

      id = R.id.lineMemoOpened;
      LinearLayout lineMemoOpened = ViewBindings.findChildViewById(rootView, id);
      if (lineMemoOpened == null) {
        break missingId;
      }

      id = R.id.linePhoneNo;
      LinearLayout linePhoneNo = ViewBindings.findChildViewById(rootView, id);
      if (linePhoneNo == null) {
        break missingId;
      }

      id = R.id.lineStudentName;
      LinearLayout lineStudentName = ViewBindings.findChildViewById(rootView, id);
      if (lineStudentName == null) {
        break missingId;
      }

      id = R.id.listBlock;
      LinearLayout listBlock = ViewBindings.findChildViewById(rootView, id);
      if (listBlock == null) {
        break missingId;
      }

      id = R.id.listSearchPeriod;
      AppCompatButton listSearchPeriod = ViewBindings.findChildViewById(rootView, id);
      if (listSearchPeriod == null) {
        break missingId;
      }

      id = R.id.listWhole;
      AppCompatButton listWhole = ViewBindings.findChildViewById(rootView, id);
      if (listWhole == null) {
        break missingId;
      }

      id = R.id.noteMemoClosed;
      AppCompatEditText noteMemoClosed = ViewBindings.findChildViewById(rootView, id);
      if (noteMemoClosed == null) {
        break missingId;
      }

      id = R.id.noteMemoOpened;
      AppCompatEditText noteMemoOpened = ViewBindings.findChildViewById(rootView, id);
      if (noteMemoOpened == null) {
        break missingId;
      }

      id = R.id.notePanel;
      LinearLayout notePanel = ViewBindings.findChildViewById(rootView, id);
      if (notePanel == null) {
        break missingId;
      }

      id = R.id.notePhoneNo;
      AppCompatEditText notePhoneNo = ViewBindings.findChildViewById(rootView, id);
      if (notePhoneNo == null) {
        break missingId;
      }

      id = R.id.noteStudentName;
      AppCompatEditText noteStudentName = ViewBindings.findChildViewById(rootView, id);
      if (noteStudentName == null) {
        break missingId;
      }

      id = R.id.periodList;
      RecyclerView periodList = ViewBindings.findChildViewById(rootView, id);
      if (periodList == null) {
        break missingId;
      }

      id = R.id.printReceiptForBusiness;
      AppCompatButton printReceiptForBusiness = ViewBindings.findChildViewById(rootView, id);
      if (printReceiptForBusiness == null) {
        break missingId;
      }

      id = R.id.printReceiptForCustomer;
      AppCompatButton printReceiptForCustomer = ViewBindings.findChildViewById(rootView, id);
      if (printReceiptForCustomer == null) {
        break missingId;
      }

      id = R.id.recordAcquirer;
      TextView recordAcquirer = ViewBindings.findChildViewById(rootView, id);
      if (recordAcquirer == null) {
        break missingId;
      }

      id = R.id.recordAmount;
      TextView recordAmount = ViewBindings.findChildViewById(rootView, id);
      if (recordAmount == null) {
        break missingId;
      }

      id = R.id.recordApprovalNo;
      TextView recordApprovalNo = ViewBindings.findChildViewById(rootView, id);
      if (recordApprovalNo == null) {
        break missingId;
      }

      id = R.id.recordDatetime;
      TextView recordDatetime = ViewBindings.findChildViewById(rootView, id);
      if (recordDatetime == null) {
        break missingId;
      }

      id = R.id.recordId;
      TextView recordId = ViewBindings.findChildViewById(rootView, id);
      if (recordId == null) {
        break missingId;
      }

      id = R.id.recordIssuer;
      TextView recordIssuer = ViewBindings.findChildViewById(rootView, id);
      if (recordIssuer == null) {
        break missingId;
      }

      id = R.id.recordItemMenu;
      LinearLayout recordItemMenu = ViewBindings.findChildViewById(rootView, id);
      if (recordItemMenu == null) {
        break missingId;
      }

      id = R.id.recordItemMenuBlind;
      // Typed ConstraintLayout, so a view with this id but a different class fails at this
      // assignment.
      ConstraintLayout recordItemMenuBlind = ViewBindings.findChildViewById(rootView, id);
      if (recordItemMenuBlind == null) {
        break missingId;
      }

      id = R.id.recordMethod;
      TextView recordMethod = ViewBindings.findChildViewById(rootView, id);
      if (recordMethod == null) {
        break missingId;
      }

      id = R.id.recordStatus;
      TextView recordStatus = ViewBindings.findChildViewById(rootView, id);
      if (recordStatus == null) {
        break missingId;
      }

      id = R.id.sendDigitalReceipt;
      AppCompatButton sendDigitalReceipt = ViewBindings.findChildViewById(rootView, id);
      if (sendDigitalReceipt == null) {
        break missingId;
      }

      id = R.id.syncInfoPanel;
      LinearLayout syncInfoPanel = ViewBindings.findChildViewById(rootView, id);
      if (syncInfoPanel == null) {
        break missingId;
      }

      id = R.id.syncNow;
      AppCompatButton syncNow = ViewBindings.findChildViewById(rootView, id);
      if (syncNow == null) {
        break missingId;
      }

      id = R.id.syncResultDetailsRecord;
      TextView syncResultDetailsRecord = ViewBindings.findChildViewById(rootView, id);
      if (syncResultDetailsRecord == null) {
        break missingId;
      }

      id = R.id.syncStatusRecord;
      TextView syncStatusRecord = ViewBindings.findChildViewById(rootView, id);
      if (syncStatusRecord == null) {
        break missingId;
      }

      id = R.id.syncThisRecord;
      AppCompatButton syncThisRecord = ViewBindings.findChildViewById(rootView, id);
      if (syncThisRecord == null) {
        break missingId;
      }

      id = R.id.topBarArea;
      LinearLayout topBarArea = ViewBindings.findChildViewById(rootView, id);
      if (topBarArea == null) {
        break missingId;
      }

      // This is the last lookup. Once it passes, all 41 references are known to be non-null.
      id = R.id.wholeList;
      RecyclerView wholeList = ViewBindings.findChildViewById(rootView, id);
      if (wholeList == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all child lookups succeed, so a root of the
      // wrong type is reported as ClassCastException even when every child exists.
      return new FragmentTerminalPaymentRecordsBinding((ConstraintLayout) rootView, cancelPaid,
          dateBegins, dateBeginsCal, dateEnds, dateEndsCal, divider, forNVCat, forPlusVCat,
          lineMemoClosed, lineMemoOpened, linePhoneNo, lineStudentName, listBlock, listSearchPeriod,
          listWhole, noteMemoClosed, noteMemoOpened, notePanel, notePhoneNo, noteStudentName,
          periodList, printReceiptForBusiness, printReceiptForCustomer, recordAcquirer, recordAmount,
          recordApprovalNo, recordDatetime, recordId, recordIssuer, recordItemMenu,
          recordItemMenuBlind, recordMethod, recordStatus, sendDigitalReceipt, syncInfoPanel, syncNow,
          syncResultDetailsRecord, syncStatusRecord, syncThisRecord, topBarArea, wholeList);
    }
    // Converts the numeric id into its full resource name so the message says which view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Uses NullPointerException to signal a required view that is absent. The message is the fixed
    // prefix followed by the resource name resolved above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
