/*
 * Binds the views of the activity_alert_dialog layout to typed public fields, so callers can reach
 * them without doing their own lookups. Callers either inflate the layout through one of the two
 * inflate methods or pass an already inflated view to bind. Both paths end in bind, which finds
 * every required child by ID and builds the binding only if all of them are found. The root view
 * must be a ConstraintLayout, and it also serves as rootLayout.
 */
package kr.co.lanrofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.lanrofen.R;

public final class ActivityAlertDialogBinding implements ViewBinding {
  /**
   * The inflated root; getRoot returns it, and it is the same object as rootLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbAlertDialogSubContent;

  @NonNull
  public final EditText etAlertDialogSubContent;

  @NonNull
  public final ImageView ivAlertDialogClose;

  @NonNull
  public final ConstraintLayout layoutAlertDialogAddOption;

  @NonNull
  public final ConstraintLayout layoutAlertDialogOk;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final ConstraintLayout popupWindow;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvAlertDialogContent;

  /**
   * Typed as LinearLayout; if the layout puts another view type under this ID, the assignment in
   * bind fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout tvAlertDialogContent2;

  @NonNull
  public final TextView tvAlertDialogOk;

  @NonNull
  public final TextView tvAlertDialogSubContent;

  @NonNull
  public final TextView tvAlertDialogTitle;

  @NonNull
  public final TextView tvAlertdialogAddOption;

  /**
   * Private, so instances come only from bind, which has already checked every view for null.
   */
  private ActivityAlertDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbAlertDialogSubContent, @NonNull EditText etAlertDialogSubContent,
      @NonNull ImageView ivAlertDialogClose, @NonNull ConstraintLayout layoutAlertDialogAddOption,
      @NonNull ConstraintLayout layoutAlertDialogOk, @NonNull LinearLayout linearLayout5,
      @NonNull ConstraintLayout popupWindow, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView tvAlertDialogContent, @NonNull LinearLayout tvAlertDialogContent2,
      @NonNull TextView tvAlertDialogOk, @NonNull TextView tvAlertDialogSubContent,
      @NonNull TextView tvAlertDialogTitle, @NonNull TextView tvAlertdialogAddOption) {
    this.rootView = rootView;
    this.cbAlertDialogSubContent = cbAlertDialogSubContent;
    this.etAlertDialogSubContent = etAlertDialogSubContent;
    this.ivAlertDialogClose = ivAlertDialogClose;
    this.layoutAlertDialogAddOption = layoutAlertDialogAddOption;
    this.layoutAlertDialogOk = layoutAlertDialogOk;
    this.linearLayout5 = linearLayout5;
    this.popupWindow = popupWindow;
    this.rootLayout = rootLayout;
    this.tvAlertDialogContent = tvAlertDialogContent;
    this.tvAlertDialogContent2 = tvAlertDialogContent2;
    this.tvAlertDialogOk = tvAlertDialogOk;
    this.tvAlertDialogSubContent = tvAlertDialogSubContent;
    this.tvAlertDialogTitle = tvAlertDialogTitle;
    this.tvAlertdialogAddOption = tvAlertdialogAddOption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams, and the view
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater so the parent only supplies LayoutParams; attaching is
    // done by addView below, which lets bind receive the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_alert_dialog, parent, false);
    // Passing attachToParent as true with a null parent fails with a NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlertDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id holding the first
    // missing view's ID, and the code after the block reports it; once one view is missing, the
    // later views are not checked.
    missingId: {
      id = R.id.cb_alertDialog_subContent;
      final CheckBox cbAlertDialogSubContent = ViewBindings.findChildViewById(rootView, id);
      if (cbAlertDialogSubContent == null) {
        break missingId;
      }

      id = R.id.et_alertDialog_subContent;
      final EditText etAlertDialogSubContent = ViewBindings.findChildViewById(rootView, id);
      if (etAlertDialogSubContent == null) {
        break missingId;
      }

      id = R.id.iv_alertDialog_close;
      final ImageView ivAlertDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivAlertDialogClose == null) {
        break missingId;
      }

      id = R.id.layout_alertDialog_addOption;
      final ConstraintLayout layoutAlertDialogAddOption = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlertDialogAddOption == null) {
        break missingId;
      }

      id = R.id.layout_alertDialog_ok;
      final ConstraintLayout layoutAlertDialogOk = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlertDialogOk == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      final LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.popupWindow;
      final ConstraintLayout popupWindow = ViewBindings.findChildViewById(rootView, id);
      if (popupWindow == null) {
        break missingId;
      }

      // The root is this view itself, so it is cast rather than searched for; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      final ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tv_alertDialog_content;
      final TextView tvAlertDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertDialogContent == null) {
        break missingId;
      }

      id = R.id.tv_alertDialog_content2;
      final LinearLayout tvAlertDialogContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertDialogContent2 == null) {
        break missingId;
      }

      id = R.id.tv_alertDialog_ok;
      final TextView tvAlertDialogOk = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertDialogOk == null) {
        break missingId;
      }

      id = R.id.tv_alertDialog_subContent;
      final TextView tvAlertDialogSubContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertDialogSubContent == null) {
        break missingId;
      }

      id = R.id.tv_alertDialog_title;
      final TextView tvAlertDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_alertdialog_addOption;
      final TextView tvAlertdialogAddOption = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertdialogAddOption == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null.
      return new ActivityAlertDialogBinding((ConstraintLayout) rootView, cbAlertDialogSubContent,
          etAlertDialogSubContent, ivAlertDialogClose, layoutAlertDialogAddOption,
          layoutAlertDialogOk, linearLayout5, popupWindow, rootLayout, tvAlertDialogContent,
          tvAlertDialogContent2, tvAlertDialogOk, tvAlertDialogSubContent, tvAlertDialogTitle,
          tvAlertdialogAddOption);
    }
    // getResourceName turns the numeric ID into its resource name, so the message names the view;
    // for example, if only that lookup failed, the name ends in id/tv_alertDialog_title.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing at bind time means a layout that lacks a required view fails at once, rather than
    // leaving a null field for callers to hit later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
