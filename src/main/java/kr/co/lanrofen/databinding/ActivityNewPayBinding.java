/*
 * Binds the activity_new_pay layout to typed fields under a ConstraintLayout root. The views are
 * eleven buttons A000 to A010, a close button, eight run buttons, the debugPanel and paymentSet
 * layouts, a progress bar, a scroller and the txtResult text view. inflate builds the tree and
 * passes the root to bind. bind looks up those twenty-five views one by one in a fixed order,
 * reuses the root as paym, and passes everything to the private constructor. A missing view ends
 * bind with a NullPointerException naming the first absent id; otherwise every field is non-null
 * and final.
 */
package kr.co.lanrofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.lanrofen.R;

public final class ActivityNewPayBinding implements ViewBinding {
  /**
   * The same object as paym, because bind passes the root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each of A000 to A010 holds the Button whose id has the same spelling, eleven in all.
   */
  @NonNull
  public final Button A000;

  @NonNull
  public final Button A001;

  @NonNull
  public final Button A002;

  @NonNull
  public final Button A003;

  @NonNull
  public final Button A004;

  @NonNull
  public final Button A005;

  @NonNull
  public final Button A006;

  @NonNull
  public final Button A007;

  @NonNull
  public final Button A008;

  @NonNull
  public final Button A009;

  @NonNull
  public final Button A010;

  @NonNull
  public final Button close;

  @NonNull
  public final LinearLayout debugPanel;

  /**
   * Not looked up by id: bind sets it to the root view itself, so it always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout paym;

  @NonNull
  public final LinearLayout paymentSet;

  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final Button runOnAfterSendReceived;

  @NonNull
  public final Button runOnBeforeSendReceived;

  @NonNull
  public final Button runOnBillApplyReceived;

  @NonNull
  public final Button runOnPayResponse;

  @NonNull
  public final Button runOnReady;

  @NonNull
  public final Button runPayAfterSend;

  @NonNull
  public final Button runPayBeforeSend;

  @NonNull
  public final Button runPayBillApply;

  @NonNull
  public final ScrollView scroller;

  @NonNull
  public final TextView txtResult;

  /**
   * Private, so instances come only from bind, once all twenty-five lookups have returned non-null
   * views.
   */
  private ActivityNewPayBinding(@NonNull ConstraintLayout rootView, @NonNull Button A000,
      @NonNull Button A001, @NonNull Button A002, @NonNull Button A003, @NonNull Button A004,
      @NonNull Button A005, @NonNull Button A006, @NonNull Button A007, @NonNull Button A008,
      @NonNull Button A009, @NonNull Button A010, @NonNull Button close,
      @NonNull LinearLayout debugPanel, @NonNull ConstraintLayout paym,
      @NonNull LinearLayout paymentSet, @NonNull ProgressBar progressCircular,
      @NonNull Button runOnAfterSendReceived, @NonNull Button runOnBeforeSendReceived,
      @NonNull Button runOnBillApplyReceived, @NonNull Button runOnPayResponse,
      @NonNull Button runOnReady, @NonNull Button runPayAfterSend, @NonNull Button runPayBeforeSend,
      @NonNull Button runPayBillApply, @NonNull ScrollView scroller, @NonNull TextView txtResult) {
    this.rootView = rootView;
    this.A000 = A000;
    this.A001 = A001;
    this.A002 = A002;
    this.A003 = A003;
    this.A004 = A004;
    this.A005 = A005;
    this.A006 = A006;
    this.A007 = A007;
    this.A008 = A008;
    this.A009 = A009;
    this.A010 = A010;
    this.close = close;
    this.debugPanel = debugPanel;
    this.paym = paym;
    this.paymentSet = paymentSet;
    this.progressCircular = progressCircular;
    this.runOnAfterSendReceived = runOnAfterSendReceived;
    this.runOnBeforeSendReceived = runOnBeforeSendReceived;
    this.runOnBillApplyReceived = runOnBillApplyReceived;
    this.runOnPayResponse = runOnPayResponse;
    this.runOnReady = runOnReady;
    this.runPayAfterSend = runPayAfterSend;
    this.runPayBeforeSend = runPayBeforeSend;
    this.runPayBillApply = runPayBillApply;
    this.scroller = scroller;
    this.txtResult = txtResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is attached nowhere and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's root rather than the parent. A
    // non-null parent still supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.activity_new_pay, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewPayBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is set before each lookup, so a break leaves it naming the failing view. For example, if
    // A000 through A009 are found and A010 is not, the block breaks with id equal to R.id.A010.
    missingId: {
      id = R.id.A000;
      // The generic lookup casts at this assignment, so a view with this id that is not a Button
      // throws ClassCastException rather than breaking out. The same holds for every later lookup.
      Button A000 = ViewBindings.findChildViewById(rootView, id);
      if (A000 == null) {
        break missingId;
      }

      id = R.id.A001;
      Button A001 = ViewBindings.findChildViewById(rootView, id);
      if (A001 == null) {
        break missingId;
      }

      id = R.id.A002;
      Button A002 = ViewBindings.findChildViewById(rootView, id);
      if (A002 == null) {
        break missingId;
      }

      id = R.id.A003;
      Button A003 = ViewBindings.findChildViewById(rootView, id);
      if (A003 == null) {
        break missingId;
      }

      id = R.id.A004;
      Button A004 = ViewBindings.findChildViewById(rootView, id);
      if (A004 == null) {
        break missingId;
      }

      id = R.id.A005;
      Button A005 = ViewBindings.findChildViewById(rootView, id);
      if (A005 == null) {
        break missingId;
      }

      id = R.id.A006;
      Button A006 = ViewBindings.findChildViewById(rootView, id);
      if (A006 == null) {
        break missingId;
      }

      id = R.id.A007;
      Button A007 = ViewBindings.findChildViewById(rootView, id);
      if (A007 == null) {
        break missingId;
      }

      id = R.id.A008;
      Button A008 = ViewBindings.findChildViewById(rootView, id);
      if (A008 == null) {
        break missingId;
      }

      id = R.id.A009;
      Button A009 = ViewBindings.findChildViewById(rootView, id);
      if (A009 == null) {
        break missingId;
      }

      id = R.id.A010;
      Button A010 = ViewBindings.findChildViewById(rootView, id);
      if (A010 == null) {
        break missingId;
      }

      id = R.id.close;
      Button close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.debugPanel;
      LinearLayout debugPanel = ViewBindings.findChildViewById(rootView, id);
      if (debugPanel == null) {
        break missingId;
      }

      // The root is reused instead of looked up, so it cannot be missing, but the cast throws
      // ClassCastException if the top element is not a ConstraintLayout. It leaves id unchanged,
      // so a later miss still reports the correct id.
      ConstraintLayout paym = (ConstraintLayout) rootView;

      id = R.id.paymentSet;
      LinearLayout paymentSet = ViewBindings.findChildViewById(rootView, id);
      if (paymentSet == null) {
        break missingId;
      }

      id = R.id.progressCircular;
      ProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.runOnAfterSendReceived;
      Button runOnAfterSendReceived = ViewBindings.findChildViewById(rootView, id);
      if (runOnAfterSendReceived == null) {
        break missingId;
      }

      id = R.id.runOnBeforeSendReceived;
      Button runOnBeforeSendReceived = ViewBindings.findChildViewById(rootView, id);
      if (runOnBeforeSendReceived == null) {
        break missingId;
      }

      // This is the only lookup here whose id spelling differs from its field name. Renaming
      // either side means keeping this line in step with the layout.
      id = R.id.run_on_bill_apply_received;
      Button runOnBillApplyReceived = ViewBindings.findChildViewById(rootView, id);
      if (runOnBillApplyReceived == null) {
        break missingId;
      }

      id = R.id.runOnPayResponse;
      Button runOnPayResponse = ViewBindings.findChildViewById(rootView, id);
      if (runOnPayResponse == null) {
        break missingId;
      }

      id = R.id.runOnReady;
      Button runOnReady = ViewBindings.findChildViewById(rootView, id);
      if (runOnReady == null) {
        break missingId;
      }

      id = R.id.runPayAfterSend;
      Button runPayAfterSend = ViewBindings.findChildViewById(rootView, id);
      if (runPayAfterSend == null) {
        break missingId;
      }

      id = R.id.runPayBeforeSend;
      Button runPayBeforeSend = ViewBindings.findChildViewById(rootView, id);
      if (runPayBeforeSend == null) {
        break missingId;
      }

      id = R.id.runPayBillApply;
      Button runPayBillApply = ViewBindings.findChildViewById(rootView, id);
      if (runPayBillApply == null) {
        break missingId;
      }

      id = R.id.scroller;
      ScrollView scroller = ViewBindings.findChildViewById(rootView, id);
      if (scroller == null) {
        break missingId;
      }

      // txtResult is the last lookup. Once it succeeds, no break can follow and the constructor is
      // reached.
      id = R.id.txtResult;
      TextView txtResult = ViewBindings.findChildViewById(rootView, id);
      if (txtResult == null) {
        break missingId;
      }

      // rootView is passed both as the root and as paym, so both refer to the same view.
      return new ActivityNewPayBinding((ConstraintLayout) rootView, A000, A001, A002, A003, A004,
          A005, A006, A007, A008, A009, A010, close, debugPanel, paym, paymentSet, progressCircular,
          runOnAfterSendReceived, runOnBeforeSendReceived, runOnBillApplyReceived, runOnPayResponse,
          runOnReady, runPayAfterSend, runPayBeforeSend, runPayBillApply, scroller, txtResult);
    }
    // The message ends in the resource name, e.g. "kr.co.lanrofen:id/A000". getResourceName throws
    // Resources.NotFoundException for an id the app's resources do not hold.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so a layout lacking any of these ids fails here instead of producing
    // a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
