/*
 * Holds typed references to the views of the dialog_step layout, so callers can reach them without
 * doing their own lookups. Callers either call inflate, which builds the view tree and passes it
 * to bind, or call bind directly on a tree they already have. bind looks up each required child by
 * id in a fixed order and stops at the first one that is absent, throwing with that id's resource
 * name. The constructor runs only when all thirteen lookups succeed.
 */
package kr.co.lanrofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.lanrofen.R;

public final class DialogStepBinding implements ViewBinding {
  /**
   * The root of the bound tree, returned by getRoot; bind stores this same object in layoutRoot as
   * well.
   */
  @NonNull
  private final RelativeLayout rootView;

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

  /**
   * Not looked up by id: bind casts the root itself into this field, so it is the same object as
   * rootView.
   */
  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final ConstraintLayout popupWindow;

  @NonNull
  public final TextView tvAlertDialogContent;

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
   * Only bind calls this, and only after every lookup has returned non-null, so no field is ever
   * null.
   */
  private DialogStepBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbAlertDialogSubContent, @NonNull EditText etAlertDialogSubContent,
      @NonNull ImageView ivAlertDialogClose,
      @NonNull ConstraintLayout layoutAlertDialogAddOption,
      @NonNull ConstraintLayout layoutAlertDialogOk, @NonNull RelativeLayout layoutRoot,
      @NonNull LinearLayout linearLayout5, @NonNull ConstraintLayout popupWindow,
      @NonNull TextView tvAlertDialogContent, @NonNull LinearLayout tvAlertDialogContent2,
      @NonNull TextView tvAlertDialogOk, @NonNull TextView tvAlertDialogSubContent,
      @NonNull TextView tvAlertDialogTitle, @NonNull TextView tvAlertdialogAddOption) {
    this.rootView = rootView;
    this.cbAlertDialogSubContent = cbAlertDialogSubContent;
    this.etAlertDialogSubContent = etAlertDialogSubContent;
    this.ivAlertDialogClose = ivAlertDialogClose;
    this.layoutAlertDialogAddOption = layoutAlertDialogAddOption;
    this.layoutAlertDialogOk = layoutAlertDialogOk;
    this.layoutRoot = layoutRoot;
    this.linearLayout5 = linearLayout5;
    this.popupWindow = popupWindow;
    this.tvAlertDialogContent = tvAlertDialogContent;
    this.tvAlertDialogContent2 = tvAlertDialogContent2;
    this.tvAlertDialogOk = tvAlertDialogOk;
    this.tvAlertDialogSubContent = tvAlertDialogSubContent;
    this.tvAlertDialogTitle = tvAlertDialogTitle;
    this.tvAlertdialogAddOption = tvAlertdialogAddOption;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, so parent only supplies layout params
    // and the call returns the inflated view rather than parent; attaching is then done by hand
    // below.
    View root = inflater.inflate(R.layout.dialog_step, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStepBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still names the view that was missing, and
    // the exception below reports that view.
    int id;
    // A break out of this labeled block means a required view was not found; it skips the return
    // and falls through to the throw.
    missingId: {
      id = R.id.cb_alertDialog_subContent;
      CheckBox cbAlertDialogSubContent = ViewBindings.findChildViewById(rootView, id);
      if (cbAlertDialogSubContent == null) {
        break missingId;
      }

      id = R.id.et_alertDialog_subContent;
      EditText etAlertDialogSubContent = ViewBindings.findChildViewById(rootView, id);
      if (etAlertDialogSubContent == null) {
        break missingId;
      }

      id = R.id.iv_alertDialog_close;
      ImageView ivAlertDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivAlertDialogClose == null) {
        break missingId;
      }

      id = R.id.layout_alertDialog_addOption;
      ConstraintLayout layoutAlertDialogAddOption = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlertDialogAddOption == null) {
        break missingId;
      }

      id = R.id.layout_alertDialog_ok;
      ConstraintLayout layoutAlertDialogOk = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlertDialogOk == null) {
        break missingId;
      }

      // The root is cast rather than searched for; if the layout's root is not a RelativeLayout,
      // this throws ClassCastException instead of the missing-view exception.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.popupWindow;
      ConstraintLayout popupWindow = ViewBindings.findChildViewById(rootView, id);
      if (popupWindow == null) {
        break missingId;
      }

      id = R.id.tv_alertDialog_content;
      TextView tvAlertDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertDialogContent == null) {
        break missingId;
      }

      // Bound as a LinearLayout: the cast happens on assignment, so a view of another type under
      // this id would throw ClassCastException.
      id = R.id.tv_alertDialog_content2;
      LinearLayout tvAlertDialogContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertDialogContent2 == null) {
        break missingId;
      }

      id = R.id.tv_alertDialog_ok;
      TextView tvAlertDialogOk = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertDialogOk == null) {
        break missingId;
      }

      id = R.id.tv_alertDialog_subContent;
      TextView tvAlertDialogSubContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertDialogSubContent == null) {
        break missingId;
      }

      id = R.id.tv_alertDialog_title;
      TextView tvAlertDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_alertdialog_addOption;
      TextView tvAlertdialogAddOption = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertdialogAddOption == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as layoutRoot, and both refer to the same
      // RelativeLayout.
      return new DialogStepBinding((RelativeLayout) rootView, cbAlertDialogSubContent,
          etAlertDialogSubContent, ivAlertDialogClose, layoutAlertDialogAddOption,
          layoutAlertDialogOk, layoutRoot, linearLayout5, popupWindow, tvAlertDialogContent,
          tvAlertDialogContent2, tvAlertDialogOk, tvAlertDialogSubContent, tvAlertDialogTitle,
          tvAlertdialogAddOption);
    }
    // Example: if tv_alertDialog_ok is absent, id still holds R.id.tv_alertDialog_ok, and the
    // message ends with its full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
