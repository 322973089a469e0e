/*
 * Builds a typed holder for the views of the pay-credit layout, whose root is a FrameLayout
 * containing linear layouts, text views, one spinner, two buttons and two spaces. Both inflate
 * overloads build the view tree and then pass its root to bind. bind looks up each of the fifteen
 * required children by id and either constructs the holder from all of them or throws, naming the
 * first id it could not find. Each field is final and set once, so a holder always refers to a
 * single inflated tree, and callers reach the views through the public fields and getRoot.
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

/**
 * Instances come only from bind, so every public field refers to a view inside the tree returned
 * by getRoot.
 */
public final class FragmentPayCreditBinding implements ViewBinding {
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
  public final TextView displayInstallment;

  @NonNull
  public final TextView displayIssuerName;

  @NonNull
  public final AppCompatSpinner installmentDropdown;

  @NonNull
  public final LinearLayout lineAmount;

  @NonNull
  public final LinearLayout lineButtons;

  @NonNull
  public final LinearLayout lineInstallment;

  @NonNull
  public final Space middlePad;

  @NonNull
  public final Space topPad;

  /**
   * Private, so the only way to get an instance is bind, which calls this only after every lookup
   * returned non-null.
   */
  private FragmentPayCreditBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout approvalInfoBlock, @NonNull AppCompatButton btnInitialize,
      @NonNull AppCompatButton btnRequestPay, @NonNull LinearLayout content,
      @NonNull TextView displayAmount, @NonNull TextView displayApprovalDatetime,
      @NonNull TextView displayApprovalNo, @NonNull TextView displayInstallment,
      @NonNull TextView displayIssuerName, @NonNull AppCompatSpinner installmentDropdown,
      @NonNull LinearLayout lineAmount, @NonNull LinearLayout lineButtons,
      @NonNull LinearLayout lineInstallment, @NonNull Space middlePad, @NonNull Space topPad) {
    this.rootView = rootView;
    this.approvalInfoBlock = approvalInfoBlock;
    this.btnInitialize = btnInitialize;
    this.btnRequestPay = btnRequestPay;
    this.content = content;
    this.displayAmount = displayAmount;
    this.displayApprovalDatetime = displayApprovalDatetime;
    this.displayApprovalNo = displayApprovalNo;
    this.displayInstallment = displayInstallment;
    this.displayIssuerName = displayIssuerName;
    this.installmentDropdown = installmentDropdown;
    this.lineAmount = lineAmount;
    this.lineButtons = lineButtons;
    this.lineInstallment = lineInstallment;
    this.middlePad = middlePad;
    this.topPad = topPad;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayCreditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to generate LayoutParams from, so the layout_
    // attributes on the XML root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent build the root's LayoutParams without attaching
    // it, so bind below receives the layout root itself rather than the parent.
    View root = inflater.inflate(R.layout.fragment_pay_credit, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly and
    // a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayCreditBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one reported in the exception.
    int id;
    // Every successful path returns inside this labelled block, so the code after it runs only
    // when some break fired.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss; if both btnInitialize and
      // topPad were absent, id would still hold btnInitialize when the break fires, and only that
      // name would be reported.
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

      id = R.id.displayInstallment;
      TextView displayInstallment = ViewBindings.findChildViewById(rootView, id);
      if (displayInstallment == null) {
        break missingId;
      }

      id = R.id.displayIssuerName;
      TextView displayIssuerName = ViewBindings.findChildViewById(rootView, id);
      if (displayIssuerName == null) {
        break missingId;
      }

      id = R.id.installmentDropdown;
      AppCompatSpinner installmentDropdown = ViewBindings.findChildViewById(rootView, id);
      if (installmentDropdown == null) {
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

      id = R.id.lineInstallment;
      LinearLayout lineInstallment = ViewBindings.findChildViewById(rootView, id);
      if (lineInstallment == null) {
        break missingId;
      }

      id = R.id.middlePad;
      Space middlePad = ViewBindings.findChildViewById(rootView, id);
      if (middlePad == null) {
        break missingId;
      }

      id = R.id.topPad;
      Space topPad = ViewBindings.findChildViewById(rootView, id);
      if (topPad == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here rather than a missing-view error.
      return new FragmentPayCreditBinding((FrameLayout) rootView, approvalInfoBlock, btnInitialize,
          btnRequestPay, content, displayAmount, displayApprovalDatetime, displayApprovalNo,
          displayInstallment, displayIssuerName, installmentDropdown, lineAmount, lineButtons,
          lineInstallment, middlePad, topPad);
    }
    // getResourceName returns the full package:type/entry form, so a missing topPad would be
    // reported as kr.co.lanrofen:id/topPad.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
