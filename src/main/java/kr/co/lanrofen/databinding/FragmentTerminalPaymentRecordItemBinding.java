/*
 * Builds a typed holder for one payment-record row, a LinearLayout root holding nine text views.
 * The inflate overloads create the row and pass its root to bind. bind looks each text view up by
 * id in a fixed order and constructs the holder only when all nine are present. Otherwise it
 * throws, naming the first id it failed to find. Fields are final and public, so callers fill the
 * row by setting text on them directly.
 */
package kr.co.lanrofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.lanrofen.R;

/**
 * Each instance is tied to exactly one inflated row, since the root and all nine children are
 * fixed by the private constructor.
 */
public final class FragmentTerminalPaymentRecordItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to the pprsCode id; the name is used as it stands in the layout.
   */
  @NonNull
  public final TextView pprsCode;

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
  public final TextView recordMethod;

  @NonNull
  public final TextView recordStatus;

  /**
   * Reached only from bind after all nine lookups succeeded, so none of these fields is ever null.
   */
  private FragmentTerminalPaymentRecordItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView pprsCode, @NonNull TextView recordAcquirer, @NonNull TextView recordAmount,
      @NonNull TextView recordApprovalNo, @NonNull TextView recordDatetime,
      @NonNull TextView recordId, @NonNull TextView recordIssuer, @NonNull TextView recordMethod,
      @NonNull TextView recordStatus) {
    this.rootView = rootView;
    this.pprsCode = pprsCode;
    this.recordAcquirer = recordAcquirer;
    this.recordAmount = recordAmount;
    this.recordApprovalNo = recordApprovalNo;
    this.recordDatetime = recordDatetime;
    this.recordId = recordId;
    this.recordIssuer = recordIssuer;
    this.recordMethod = recordMethod;
    this.recordStatus = recordStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTerminalPaymentRecordItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the layout_ attributes on the row's XML root are not turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTerminalPaymentRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the row LayoutParams from the parent,
    // so a list container can size it while still choosing when to add it.
    View root = inflater.inflate(R.layout.fragment_terminal_payment_record_item, parent, false);
    // A true value needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTerminalPaymentRecordItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one reported in the exception.
    int id;
    // Each lookup below breaks out on a miss, skipping the return so that only the throw after the
    // block runs.
    missingId: {
      // The order of these lookups decides which id is reported: if recordAmount and recordStatus
      // were both missing, id would still hold recordAmount when the break fires, and recordStatus
      // would never be looked up.
      id = R.id.pprsCode;
      TextView pprsCode = ViewBindings.findChildViewById(rootView, id);
      if (pprsCode == null) {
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

      // The cast requires the row's root element to be a LinearLayout; otherwise
      // ClassCastException is thrown instead of a missing-view error.
      return new FragmentTerminalPaymentRecordItemBinding((LinearLayout) rootView, pprsCode,
          recordAcquirer, recordAmount, recordApprovalNo, recordDatetime, recordId, recordIssuer,
          recordMethod, recordStatus);
    }
    // getResourceName gives the package:type/entry form, for example
    // kr.co.lanrofen:id/recordStatus, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
