/*
 * Holds typed references to the views of the activity_drawer layout, built only by bind, either
 * directly or after one of the inflate overloads. bind checks seven child ids in order and throws
 * a NullPointerException naming the first one missing. layoutDrawerView is not looked up; it is
 * the root itself.
 */
package kr.co.lanrofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.lanrofen.R;

/**
 * The class is final and its constructor is private, so bind is the only source of instances.
 */
public final class ActivityDrawerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ivDrawerClose;

  /**
   * The same object as the root: bind assigns it from a cast of rootView, not from a child lookup.
   */
  @NonNull
  public final ConstraintLayout layoutDrawerView;

  @NonNull
  public final Button screenRotation;

  @NonNull
  public final AppCompatButton tvDrawerExit;

  @NonNull
  public final AppCompatButton tvDrawerLogout;

  @NonNull
  public final AppCompatButton tvDrawerPayHistory;

  @NonNull
  public final AppCompatButton tvDrawerSetting;

  @NonNull
  public final AppCompatButton tvDrawerUpdate;

  @NonNull
  public final TextView versionName;

  /**
   * Stores references only; bind has already null-checked each child before calling.
   */
  private ActivityDrawerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ivDrawerClose, @NonNull ConstraintLayout layoutDrawerView,
      @NonNull Button screenRotation, @NonNull AppCompatButton tvDrawerExit,
      @NonNull AppCompatButton tvDrawerLogout, @NonNull AppCompatButton tvDrawerPayHistory,
      @NonNull AppCompatButton tvDrawerSetting, @NonNull AppCompatButton tvDrawerUpdate,
      @NonNull TextView versionName) {
    this.rootView = rootView;
    this.ivDrawerClose = ivDrawerClose;
    this.layoutDrawerView = layoutDrawerView;
    this.screenRotation = screenRotation;
    this.tvDrawerExit = tvDrawerExit;
    this.tvDrawerLogout = tvDrawerLogout;
    this.tvDrawerPayHistory = tvDrawerPayHistory;
    this.tvDrawerSetting = tvDrawerSetting;
    this.tvDrawerUpdate = tvDrawerUpdate;
    this.versionName = versionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so that the layout's own root, not the parent, is passed to
   * bind. Attaching is then done by hand, and parent must be non-null whenever attachToParent is
   * true.
   */
  @NonNull
  public static ActivityDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The final cast of rootView throws ClassCastException if the root is not a ConstraintLayout.
   */
  @NonNull
  public static ActivityDrawerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.iv_drawer_close;
      ImageButton ivDrawerClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawerClose == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so id is left unchanged and this step cannot trigger
      // a break.
      ConstraintLayout layoutDrawerView = (ConstraintLayout) rootView;

      id = R.id.screenRotation;
      Button screenRotation = ViewBindings.findChildViewById(rootView, id);
      if (screenRotation == null) {
        break missingId;
      }

      id = R.id.tv_drawer_exit;
      AppCompatButton tvDrawerExit = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawerExit == null) {
        break missingId;
      }

      id = R.id.tv_drawer_logout;
      AppCompatButton tvDrawerLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawerLogout == null) {
        break missingId;
      }

      id = R.id.tv_drawer_payHistory;
      AppCompatButton tvDrawerPayHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawerPayHistory == null) {
        break missingId;
      }

      id = R.id.tv_drawer_setting;
      AppCompatButton tvDrawerSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawerSetting == null) {
        break missingId;
      }

      id = R.id.tv_drawer_update;
      AppCompatButton tvDrawerUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawerUpdate == null) {
        break missingId;
      }

      id = R.id.versionName;
      TextView versionName = ViewBindings.findChildViewById(rootView, id);
      if (versionName == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The root cast is passed both as rootView
      // and as layoutDrawerView.
      return new ActivityDrawerBinding((ConstraintLayout) rootView, ivDrawerClose, layoutDrawerView,
          screenRotation, tvDrawerExit, tvDrawerLogout, tvDrawerPayHistory, tvDrawerSetting,
          tvDrawerUpdate, versionName);
    }
    // Example: if iv_drawer_close and screenRotation are found but tv_drawer_exit is not, id
    // equals R.id.tv_drawer_exit here, and its package:type/entry name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
