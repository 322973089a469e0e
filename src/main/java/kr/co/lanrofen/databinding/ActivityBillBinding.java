/*
 * Binds the activity_bill layout's views to typed public fields, among them buttons, a phone
 * EditText, a GridView, a RecyclerView, image views and text views. Both inflate methods end in
 * bind, which looks up each required child by ID in a fixed order, stops at the first one missing,
 * and throws a NullPointerException with that ID's resource name. Only when all are found does it
 * call the private constructor, so every field of a built binding is non-null. The root must be a
 * ConstraintLayout and is exposed both through getRoot and as rootLayout.
 */
package kr.co.lanrofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.lanrofen.R;

public final class ActivityBillBinding implements ViewBinding {
  /**
   * Same object as rootLayout; it is kept private and returned by getRoot as the ViewBinding
   * interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnBillSearch;

  @NonNull
  public final AppCompatButton btnBillSearchBill;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final EditText etBillPhone;

  /**
   * A GridView and a RecyclerView are both bound, and bind requires each to be present in the
   * layout.
   */
  @NonNull
  public final GridView gvBill;

  @NonNull
  public final ConstraintLayout inputDisplay;

  @NonNull
  public final ConstraintLayout inquiryResult;

  @NonNull
  public final AppCompatImageView ivBillBack;

  @NonNull
  public final AppCompatImageView ivBillHome;

  /**
   * Typed AppCompatImageView; the layout must declare this ID with that class or a subclass,
   * otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivBillLoading;

  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final ConstraintLayout layoutBillCheck;

  @NonNull
  public final ConstraintLayout layoutBillShader;

  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * Not a child lookup: bind sets this field to the root view itself.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView rvBill;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvBillNoBill;

  @NonNull
  public final TextView tvBillTitle;

  @NonNull
  public final TextView tvCheckBillCount;

  /**
   * Private, so the only way to get a binding is through bind, after all lookups have succeeded;
   * the argument order must match the call at the end of bind.
   */
  private ActivityBillBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnBillSearch, @NonNull AppCompatButton btnBillSearchBill,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2,
      @NonNull EditText etBillPhone, @NonNull GridView gvBill,
      @NonNull ConstraintLayout inputDisplay, @NonNull ConstraintLayout inquiryResult,
      @NonNull AppCompatImageView ivBillBack, @NonNull AppCompatImageView ivBillHome,
      @NonNull AppCompatImageView ivBillLoading, @NonNull ConstraintLayout layout1,
      @NonNull ConstraintLayout layoutBillCheck, @NonNull ConstraintLayout layoutBillShader,
      @NonNull LinearLayout linearLayout2, @NonNull ConstraintLayout rootLayout,
      @NonNull RecyclerView rvBill, @NonNull TextView textView16, @NonNull TextView textView27,
      @NonNull TextView textView3, @NonNull TextView tvBillNoBill, @NonNull TextView tvBillTitle,
      @NonNull TextView tvCheckBillCount) {
    this.rootView = rootView;
    this.btnBillSearch = btnBillSearch;
    this.btnBillSearchBill = btnBillSearchBill;
    this.constraintLayout = constraintLayout;
    this.constraintLayout2 = constraintLayout2;
    this.etBillPhone = etBillPhone;
    this.gvBill = gvBill;
    this.inputDisplay = inputDisplay;
    this.inquiryResult = inquiryResult;
    this.ivBillBack = ivBillBack;
    this.ivBillHome = ivBillHome;
    this.ivBillLoading = ivBillLoading;
    this.layout1 = layout1;
    this.layoutBillCheck = layoutBillCheck;
    this.layoutBillShader = layoutBillShader;
    this.linearLayout2 = linearLayout2;
    this.rootLayout = rootLayout;
    this.rvBill = rvBill;
    this.textView16 = textView16;
    this.textView27 = textView27;
    this.textView3 = textView3;
    this.tvBillNoBill = tvBillNoBill;
    this.tvBillTitle = tvBillTitle;
    this.tvCheckBillCount = tvCheckBillCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes get no LayoutParams, and the view stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's root rather than the
    // parent, which is what bind needs; attaching happens through addView.
    View root = inflater.inflate(R.layout.activity_bill, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes the ID into id before the lookup, so when a lookup returns null the break
    // leaves id naming that view. For example, if btn_bill_search exists but btn_bill_searchBill
    // does not, the second step breaks, the error names btn_bill_searchBill, and the remaining
    // lookups are skipped.
    missingId: {
      id = R.id.btn_bill_search;
      // findChildViewById searches the root's descendants for the ID and returns null when none
      // has it.
      final AppCompatButton btnBillSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnBillSearch == null) {
        break missingId;
      }

      id = R.id.btn_bill_searchBill;
      final AppCompatButton btnBillSearchBill = ViewBindings.findChildViewById(rootView, id);
      if (btnBillSearchBill == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      final ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      final ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.et_bill_phone;
      final EditText etBillPhone = ViewBindings.findChildViewById(rootView, id);
      if (etBillPhone == null) {
        break missingId;
      }

      id = R.id.gv_bill;
      final GridView gvBill = ViewBindings.findChildViewById(rootView, id);
      if (gvBill == null) {
        break missingId;
      }

      id = R.id.inputDisplay;
      final ConstraintLayout inputDisplay = ViewBindings.findChildViewById(rootView, id);
      if (inputDisplay == null) {
        break missingId;
      }

      id = R.id.inquiryResult;
      final ConstraintLayout inquiryResult = ViewBindings.findChildViewById(rootView, id);
      if (inquiryResult == null) {
        break missingId;
      }

      id = R.id.iv_bill_back;
      final AppCompatImageView ivBillBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBillBack == null) {
        break missingId;
      }

      id = R.id.iv_bill_home;
      final AppCompatImageView ivBillHome = ViewBindings.findChildViewById(rootView, id);
      if (ivBillHome == null) {
        break missingId;
      }

      id = R.id.iv_bill_loading;
      final AppCompatImageView ivBillLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivBillLoading == null) {
        break missingId;
      }

      id = R.id.layout1;
      final ConstraintLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout_bill_check;
      final ConstraintLayout layoutBillCheck = ViewBindings.findChildViewById(rootView, id);
      if (layoutBillCheck == null) {
        break missingId;
      }

      id = R.id.layout_bill_shader;
      final ConstraintLayout layoutBillShader = ViewBindings.findChildViewById(rootView, id);
      if (layoutBillShader == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      final LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      // The root is cast instead of looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException here rather than NullPointerException.
      final ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.rv_bill;
      final RecyclerView rvBill = ViewBindings.findChildViewById(rootView, id);
      if (rvBill == null) {
        break missingId;
      }

      id = R.id.textView16;
      final TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView27;
      final TextView textView27 = ViewBindings.findChildViewById(rootView, id);
      if (textView27 == null) {
        break missingId;
      }

      id = R.id.textView3;
      final TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tv_bill_no_bill;
      final TextView tvBillNoBill = ViewBindings.findChildViewById(rootView, id);
      if (tvBillNoBill == null) {
        break missingId;
      }

      id = R.id.tv_bill_title;
      final TextView tvBillTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBillTitle == null) {
        break missingId;
      }

      id = R.id.tv_check_bill_count;
      final TextView tvCheckBillCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckBillCount == null) {
        break missingId;
      }

      // Reached only after all lookups return non-null; the root is cast again for the rootView
      // field.
      return new ActivityBillBinding((ConstraintLayout) rootView, btnBillSearch, btnBillSearchBill,
          constraintLayout, constraintLayout2, etBillPhone, gvBill, inputDisplay, inquiryResult,
          ivBillBack, ivBillHome, ivBillLoading, layout1, layoutBillCheck, layoutBillShader,
          linearLayout2, rootLayout, rvBill, textView16, textView27, textView3, tvBillNoBill,
          tvBillTitle, tvCheckBillCount);
    }
    // getResourceName gives the ID's full resource name for the message, such as one ending in
    // id/rv_bill.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here at bind time keeps callers from ever receiving a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
