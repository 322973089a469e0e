/*
 * Binds the fragment_pay_cash layout, a FrameLayout root holding buttons, a spinner, a spacer and
 * rows of TextViews and LinearLayouts, so callers can reach sixteen child views through fields.
 * inflate builds the tree without attaching it during inflation and hands the root to bind. bind
 * looks up each child id in a fixed order, recording the id before each lookup. The first null
 * breaks out of the labeled block to a throw naming that id, and only a complete set reaches the
 * constructor.
 */
package kr.co.lanrofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.lanrofen.R;

public final class FragmentPayCashBinding implements ViewBinding {
  /**
   * No public field refers to the root; callers reach it only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout approvalInfoBlock;

  @NonNull
  public final AppCompatButton btnInitialize;

  @NonNull
  public final AppCompatButton btnRequestPay;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView displayAmount;

  @NonNull
  public final TextView displayApprovalDatetime;

  @NonNull
  public final TextView displayApprovalNo;

  @NonNull
  public final TextView displayIssuerName;

  @NonNull
  public final TextView displaySpecifierNo;

  @NonNull
  public final TextView displayTransactionClass;

  @NonNull
  public final LinearLayout lineAmount;

  @NonNull
  public final LinearLayout lineButtons;

  @NonNull
  public final LinearLayout lineSpecifierNo;

  @NonNull
  public final LinearLayout lineTransactionClass;

  @NonNull
  public final Space topPad;

  @NonNull
  public final AppCompatSpinner transactionClassDropdown;

  /**
   * Private: instances come only from bind, after every lookup has returned non-null, so no field
   * is ever null.
   */
  private FragmentPayCashBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout approvalInfoBlock, @NonNull AppCompatButton btnInitialize,
      @NonNull AppCompatButton btnRequestPay, @NonNull LinearLayout content,
      @NonNull TextView displayAmount, @NonNull TextView displayApprovalDatetime,
      @NonNull TextView displayApprovalNo, @NonNull TextView displayIssuerName,
      @NonNull TextView displaySpecifierNo, @NonNull TextView displayTransactionClass,
      @NonNull LinearLayout lineAmount, @NonNull LinearLayout lineButtons,
      @NonNull LinearLayout lineSpecifierNo, @NonNull LinearLayout lineTransactionClass,
      @NonNull Space topPad, @NonNull AppCompatSpinner transactionClassDropdown) {
    this.rootView = rootView;
    this.approvalInfoBlock = approvalInfoBlock;
    this.btnInitialize = btnInitialize;
    this.btnRequestPay = btnRequestPay;
    this.content = content;
    this.displayAmount = displayAmount;
    this.displayApprovalDatetime = displayApprovalDatetime;
    this.displayApprovalNo = displayApprovalNo;
    this.displayIssuerName = displayIssuerName;
    this.displaySpecifierNo = displaySpecifierNo;
    this.displayTransactionClass = displayTransactionClass;
    this.lineAmount = lineAmount;
    this.lineButtons = lineButtons;
    this.lineSpecifierNo = lineSpecifierNo;
    this.lineTransactionClass = lineTransactionClass;
    this.topPad = topPad;
    this.transactionClassDropdown = transactionClassDropdown;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout that bind received, which is also the view inflate attached to
    // a parent when asked to.
    return rootView;
  }

  @NonNull
  public static FragmentPayCashBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller adds getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the root, not parent, is returned and passed to bind;
    // parent, when given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_pay_cash, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayCashBinding bind(@NonNull View rootView) {
    // id is written before each lookup, so after a break it still names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.approvalInfoBlock;
      LinearLayout approvalInfoBlock = ViewBindings.findChildViewById(rootView, id);
      if (approvalInfoBlock == null) {
        break missingId;
      }

      id = R.id.btnInitialize;
      AppCompatButton btnInitialize = ViewBindings.findChildViewById(rootView, id);
      if (btnInitialize == null) {
        break missingId;
      }

      id = R.id.btnRequestPay;
      AppCompatButton btnRequestPay = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestPay == null) {
        break missingId;
      }

      id = R.id.content;
      // The lookup is limited to views beneath rootView, so the same id used by another layout
      // elsewhere in the window does not interfere.
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.displayAmount;
      TextView displayAmount = ViewBindings.findChildViewById(rootView, id);
      if (displayAmount == null) {
        break missingId;
      }

      id = R.id.displayApprovalDatetime;
      TextView displayApprovalDatetime = ViewBindings.findChildViewById(rootView, id);
      if (displayApprovalDatetime == null) {
        break missingId;
      }

      id = R.id.displayApprovalNo;
      TextView displayApprovalNo = ViewBindings.findChildViewById(rootView, id);
      if (displayApprovalNo == null) {
        break missingId;
      }

      id = R.id.displayIssuerName;
      TextView displayIssuerName = ViewBindings.findChildViewById(rootView, id);
      if (displayIssuerName == null) {
        break missingId;
      }

      id = R.id.displaySpecifierNo;
      TextView displaySpecifierNo = ViewBindings.findChildViewById(rootView, id);
      if (displaySpecifierNo == null) {
        break missingId;
      }

      id = R.id.displayTransactionClass;
      TextView displayTransactionClass = ViewBindings.findChildViewById(rootView, id);
      if (displayTransactionClass == null) {
        break missingId;
      }

      id = R.id.lineAmount;
      LinearLayout lineAmount = ViewBindings.findChildViewById(rootView, id);
      if (lineAmount == null) {
        break missingId;
      }

      id = R.id.lineButtons;
      LinearLayout lineButtons = ViewBindings.findChildViewById(rootView, id);
      if (lineButtons == null) {
        break missingId;
      }

      id = R.id.lineSpecifierNo;
      LinearLayout lineSpecifierNo = ViewBindings.findChildViewById(rootView, id);
      if (lineSpecifierNo == null) {
        break missingId;
      }

      id = R.id.lineTransactionClass;
      LinearLayout lineTransactionClass = ViewBindings.findChildViewById(rootView, id);
      if (lineTransactionClass == null) {
        break missingId;
      }

      id = R.id.topPad;
      // Space is bound like any other child, so its absence also fails binding, even though a
      // Space draws nothing.
      Space topPad = ViewBindings.findChildViewById(rootView, id);
      if (topPad == null) {
        break missingId;
      }

      id = R.id.transactionClassDropdown;
      // The result is cast on assignment, so a view of another type under this id, such as a plain
      // Spinner, would throw ClassCastException.
      AppCompatSpinner transactionClassDropdown = ViewBindings.findChildViewById(rootView, id);
      if (transactionClassDropdown == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the root must be a FrameLayout, or this
      // cast throws ClassCastException.
      return new FragmentPayCashBinding((FrameLayout) rootView, approvalInfoBlock, btnInitialize,
          btnRequestPay, content, displayAmount, displayApprovalDatetime, displayApprovalNo,
          displayIssuerName, displaySpecifierNo, displayTransactionClass, lineAmount, lineButtons,
          lineSpecifierNo, lineTransactionClass, topPad, transactionClassDropdown);
    }
    // Example: if lineButtons is missing, the block breaks with id equal to R.id.lineButtons,
    // getResourceName turns it into its package:type/entry name, and that string ends the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
