/*
 * Holds typed references to the views of the activity_check layout. Instances are created only by
 * bind, which the inflate overloads call after inflating the layout. bind looks up twenty-two
 * child ids one after another and stops at the first absent one, reporting it by resource name in
 * a NullPointerException. One more field, layoutCheck, is not looked up at all but taken from the
 * root view itself, so it refers to the same object that getRoot returns.
 */
package kr.co.lanrofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

/**
 * The class is final with a private constructor, so bind is the only way to obtain an instance,
 * and all view fields are fixed once it returns.
 */
public final class ActivityCheckBinding implements ViewBinding {
  /**
   * The layout's top view. It is kept private and exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCheckRegister;

  @NonNull
  public final FrameLayout checkRecord;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final GridView gvCheck;

  @NonNull
  public final AppCompatImageView ivCheckHome;

  @NonNull
  public final AppCompatImageView ivCheckLoading;

  @NonNull
  public final AppCompatImageView ivCheckQr;

  /**
   * Refers to the same object as rootView. bind assigns it from a cast of the root rather than a
   * child lookup, so it can never be the view reported as missing.
   */
  @NonNull
  public final ConstraintLayout layoutCheck;

  @NonNull
  public final ConstraintLayout layoutCheckPay;

  @NonNull
  public final ConstraintLayout layoutCheckShader;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView rvCheck;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvCheckContent;

  @NonNull
  public final TextView tvCheckNum1;

  @NonNull
  public final TextView tvCheckNum2;

  @NonNull
  public final TextView tvCheckNum3;

  @NonNull
  public final TextView tvCheckNum4;

  @NonNull
  public final TextView tvCheckShaderCount;

  @NonNull
  public final TextView tvCheckSubTitle;

  @NonNull
  public final TextView tvCheckTitle;

  /**
   * Only assigns fields. bind has already checked every child argument for null, and it passes the
   * root cast twice, as rootView and as layoutCheck.
   */
  private ActivityCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCheckRegister, @NonNull FrameLayout checkRecord,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2,
      @NonNull GridView gvCheck, @NonNull AppCompatImageView ivCheckHome,
      @NonNull AppCompatImageView ivCheckLoading, @NonNull AppCompatImageView ivCheckQr,
      @NonNull ConstraintLayout layoutCheck, @NonNull ConstraintLayout layoutCheckPay,
      @NonNull ConstraintLayout layoutCheckShader, @NonNull LinearLayout linearLayout,
      @NonNull RecyclerView rvCheck, @NonNull TextView textView27, @NonNull TextView textView3,
      @NonNull TextView tvCheckContent, @NonNull TextView tvCheckNum1, @NonNull TextView tvCheckNum2,
      @NonNull TextView tvCheckNum3, @NonNull TextView tvCheckNum4,
      @NonNull TextView tvCheckShaderCount, @NonNull TextView tvCheckSubTitle,
      @NonNull TextView tvCheckTitle) {
    this.rootView = rootView;
    this.btnCheckRegister = btnCheckRegister;
    this.checkRecord = checkRecord;
    this.constraintLayout = constraintLayout;
    this.constraintLayout2 = constraintLayout2;
    this.gvCheck = gvCheck;
    this.ivCheckHome = ivCheckHome;
    this.ivCheckLoading = ivCheckLoading;
    this.ivCheckQr = ivCheckQr;
    this.layoutCheck = layoutCheck;
    this.layoutCheckPay = layoutCheckPay;
    this.layoutCheckShader = layoutCheckShader;
    this.linearLayout = linearLayout;
    this.rvCheck = rvCheck;
    this.textView27 = textView27;
    this.textView3 = textView3;
    this.tvCheckContent = tvCheckContent;
    this.tvCheckNum1 = tvCheckNum1;
    this.tvCheckNum2 = tvCheckNum2;
    this.tvCheckNum3 = tvCheckNum3;
    this.tvCheckNum4 = tvCheckNum4;
    this.tvCheckShaderCount = tvCheckShaderCount;
    this.tvCheckSubTitle = tvCheckSubTitle;
    this.tvCheckTitle = tvCheckTitle;
  }

  /**
   * Returns the ConstraintLayout that bind received. It is the same reference as layoutCheck.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add getRoot() to a window or
   * container itself.
   */
  @NonNull
  public static ActivityCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so the inflater returns the layout root and not the
   * parent; that root is what bind expects. The parent only supplies layout parameters, and when
   * attachToParent is true it must be non-null, since addView is then called on it.
   */
  @NonNull
  public static ActivityCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The search order below decides which id is reported when several are missing: the earliest
   * lookup that returns null wins. The closing cast of rootView throws ClassCastException if the
   * root is not a ConstraintLayout.
   */
  @NonNull
  public static ActivityCheckBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it naming the view that failed.
      id = R.id.btn_check_register;
      AppCompatButton btnCheckRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckRegister == null) {
        break missingId;
      }

      id = R.id.check_record;
      FrameLayout checkRecord = ViewBindings.findChildViewById(rootView, id);
      if (checkRecord == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.gv_check;
      GridView gvCheck = ViewBindings.findChildViewById(rootView, id);
      if (gvCheck == null) {
        break missingId;
      }

      id = R.id.iv_check_home;
      AppCompatImageView ivCheckHome = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckHome == null) {
        break missingId;
      }

      id = R.id.iv_check_loading;
      AppCompatImageView ivCheckLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckLoading == null) {
        break missingId;
      }

      id = R.id.iv_check_qr;
      AppCompatImageView ivCheckQr = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckQr == null) {
        break missingId;
      }

      // No lookup or null check here. The root itself is used, which is why id is not reassigned
      // and this step cannot cause a break.
      ConstraintLayout layoutCheck = (ConstraintLayout) rootView;

      id = R.id.layout_check_pay;
      ConstraintLayout layoutCheckPay = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckPay == null) {
        break missingId;
      }

      id = R.id.layout_check_shader;
      ConstraintLayout layoutCheckShader = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckShader == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.rv_check;
      RecyclerView rvCheck = ViewBindings.findChildViewById(rootView, id);
      if (rvCheck == null) {
        break missingId;
      }

      id = R.id.textView27;
      TextView textView27 = ViewBindings.findChildViewById(rootView, id);
      if (textView27 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tv_check_content;
      TextView tvCheckContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckContent == null) {
        break missingId;
      }

      id = R.id.tv_check_num1;
      TextView tvCheckNum1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckNum1 == null) {
        break missingId;
      }

      id = R.id.tv_check_num2;
      TextView tvCheckNum2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckNum2 == null) {
        break missingId;
      }

      id = R.id.tv_check_num3;
      TextView tvCheckNum3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckNum3 == null) {
        break missingId;
      }

      id = R.id.tv_check_num4;
      TextView tvCheckNum4 = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckNum4 == null) {
        break missingId;
      }

      id = R.id.tv_check_shader_count;
      TextView tvCheckShaderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckShaderCount == null) {
        break missingId;
      }

      id = R.id.tv_check_subTitle;
      TextView tvCheckSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_check_title;
      TextView tvCheckTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded. The root cast is passed both as
      // rootView and as layoutCheck.
      return new ActivityCheckBinding((ConstraintLayout) rootView, btnCheckRegister, checkRecord,
          constraintLayout, constraintLayout2, gvCheck, ivCheckHome, ivCheckLoading, ivCheckQr,
          layoutCheck, layoutCheckPay, layoutCheckShader, linearLayout, rvCheck, textView27,
          textView3, tvCheckContent, tvCheckNum1, tvCheckNum2, tvCheckNum3, tvCheckNum4,
          tvCheckShaderCount, tvCheckSubTitle, tvCheckTitle);
    }
    // Example: if every view up to rv_check is found but textView27 is missing, id equals
    // R.id.textView27, and getResourceName yields a package:type/entry name ending in
    // id/textView27 for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
