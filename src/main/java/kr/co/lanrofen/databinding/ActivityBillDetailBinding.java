/*
 * Holds typed references to the views of the activity_bill_detail layout, so callers reach each
 * child through a field instead of repeated id lookups. Every instance comes from bind. Callers
 * use it directly on an already inflated tree, or through an inflate overload that inflates the
 * layout first and then calls bind. bind looks up twenty child ids in a fixed order and passes
 * them to the private constructor, so after a successful bind every public field is set once and
 * is non-null. If any child is absent, no binding is created and an exception naming that id is
 * thrown.
 */
package kr.co.lanrofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.lanrofen.R;

/**
 * The class is final and its constructor is private, so instances come only from the static bind
 * method. The final fields cannot be reassigned after binding.
 */
public final class ActivityBillDetailBinding implements ViewBinding {
  /**
   * The top-level view of the layout. It is private and reachable only through getRoot, while the
   * children below are public fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final LinearLayout headerLine;

  @NonNull
  public final AppCompatImageView ivBillDetailBack;

  @NonNull
  public final AppCompatImageView ivBillDetailHome;

  @NonNull
  public final AppCompatImageView ivBillDetailLoading;

  @NonNull
  public final ConstraintLayout layoutBillDetailCheck;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final RecyclerView rvBillDetail;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvBillDetailStudent;

  @NonNull
  public final TextView tvBillDetailTitle;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  /**
   * Only stores references. All lookups and null checks happen in bind before this runs, so every
   * argument can be assumed non-null here.
   */
  private ActivityBillDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout3,
      @NonNull LinearLayout headerLine, @NonNull AppCompatImageView ivBillDetailBack,
      @NonNull AppCompatImageView ivBillDetailHome, @NonNull AppCompatImageView ivBillDetailLoading,
      @NonNull ConstraintLayout layoutBillDetailCheck, @NonNull LinearLayout linearLayout3,
      @NonNull RecyclerView rvBillDetail, @NonNull TextView textView10,
      @NonNull TextView textView11, @NonNull TextView textView3, @NonNull TextView textView6,
      @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView9,
      @NonNull TextView tvBillDetailStudent, @NonNull TextView tvBillDetailTitle,
      @NonNull View view3, @NonNull View view4) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.constraintLayout3 = constraintLayout3;
    this.headerLine = headerLine;
    this.ivBillDetailBack = ivBillDetailBack;
    this.ivBillDetailHome = ivBillDetailHome;
    this.ivBillDetailLoading = ivBillDetailLoading;
    this.layoutBillDetailCheck = layoutBillDetailCheck;
    this.linearLayout3 = linearLayout3;
    this.rvBillDetail = rvBillDetail;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView3 = textView3;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.tvBillDetailStudent = tvBillDetailStudent;
    this.tvBillDetailTitle = tvBillDetailTitle;
    this.view3 = view3;
    this.view4 = view4;
  }

  /**
   * Returns the ConstraintLayout that bind received, which is the view to hand to setContentView
   * or to add to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is not attached and gets no layout parameters from a
   * container. The caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityBillDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root's layout parameters are generated from
   * it. attachToRoot is always false, so the inflater returns the layout's own top view rather
   * than the parent, which is the view bind must receive. parent must be non-null when
   * attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static ActivityBillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bill_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup assigns id before searching, so when a view is missing the labelled break leaves
   * id holding exactly that view's id. The final cast throws ClassCastException if rootView is not
   * a ConstraintLayout.
   */
  @NonNull
  public static ActivityBillDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first one in
      // this sequence is reported.
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.headerLine;
      LinearLayout headerLine = ViewBindings.findChildViewById(rootView, id);
      if (headerLine == null) {
        break missingId;
      }

      id = R.id.iv_billDetail_back;
      AppCompatImageView ivBillDetailBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBillDetailBack == null) {
        break missingId;
      }

      id = R.id.iv_billDetail_home;
      AppCompatImageView ivBillDetailHome = ViewBindings.findChildViewById(rootView, id);
      if (ivBillDetailHome == null) {
        break missingId;
      }

      id = R.id.iv_billDetail_loading;
      AppCompatImageView ivBillDetailLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivBillDetailLoading == null) {
        break missingId;
      }

      id = R.id.layout_billDetail_check;
      ConstraintLayout layoutBillDetailCheck = ViewBindings.findChildViewById(rootView, id);
      if (layoutBillDetailCheck == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.rv_billDetail;
      RecyclerView rvBillDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvBillDetail == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.tv_billDetail_student;
      TextView tvBillDetailStudent = ViewBindings.findChildViewById(rootView, id);
      if (tvBillDetailStudent == null) {
        break missingId;
      }

      id = R.id.tv_billDetail_title;
      TextView tvBillDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBillDetailTitle == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned a view. rootView itself is cast here, after
      // the child checks.
      return new ActivityBillDetailBinding((ConstraintLayout) rootView, constraintLayout,
          constraintLayout3, headerLine, ivBillDetailBack, ivBillDetailHome, ivBillDetailLoading,
          layoutBillDetailCheck, linearLayout3, rvBillDetail, textView10, textView11, textView3,
          textView6, textView7, textView8, textView9, tvBillDetailStudent, tvBillDetailTitle, view3,
          view4);
    }
    // Reached only through a break. Example: if constraintLayout and constraintLayout3 are found
    // but headerLine is not, id equals R.id.headerLine here, and getResourceName turns it into a
    // package:type/entry name ending in id/headerLine, which becomes part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate always get either a
    // fully populated binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
