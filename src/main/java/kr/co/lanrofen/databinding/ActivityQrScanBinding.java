/*
 * Holds typed references to the views of the QR scan screen layout, among them a
 * DecoratedBarcodeView from the com.journeyapps.barcodescanner package. The inflate methods build
 * the tree from R.layout.activity_qr_scan and pass it to bind. bind looks up each of the seven
 * required child IDs in turn and throws at the first one missing. Otherwise it hands them all to
 * the private constructor, and getRoot returns the top ConstraintLayout.
 */
package kr.co.lanrofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import kr.co.lanrofen.R;

public final class ActivityQrScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the library's own view class, so callers reach its scanning methods without a cast.
   */
  @NonNull
  public final DecoratedBarcodeView bvQrScan;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final AppCompatImageView ivQrScanHome;

  @NonNull
  public final AppCompatImageView ivQrScanKeypad;

  @NonNull
  public final ConstraintLayout layoutQrScanPay;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvQrScanTitle;

  private ActivityQrScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull DecoratedBarcodeView bvQrScan, @NonNull ConstraintLayout constraintLayout,
      @NonNull AppCompatImageView ivQrScanHome, @NonNull AppCompatImageView ivQrScanKeypad,
      @NonNull ConstraintLayout layoutQrScanPay, @NonNull TextView textView3,
      @NonNull TextView tvQrScanTitle) {
    this.rootView = rootView;
    this.bvQrScan = bvQrScan;
    this.constraintLayout = constraintLayout;
    this.ivQrScanHome = ivQrScanHome;
    this.ivQrScanKeypad = ivQrScanKeypad;
    this.layoutQrScanPay = layoutQrScanPay;
    this.textView3 = textView3;
    this.tvQrScanTitle = tvQrScanTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; the parent only supplies layout parameters, and attaching below
    // keeps the layout's own root as the view bind receives.
    View root = inflater.inflate(R.layout.activity_qr_scan, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrScanBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    // id always holds the ID being looked up, so after a break it names the view that was not
    // found.
    missingId: {
      id = R.id.bv_qrScan;
      // Returns null when no view under rootView has this ID; a view of another class under the ID
      // fails the unchecked cast with ClassCastException instead.
      DecoratedBarcodeView bvQrScan = ViewBindings.findChildViewById(rootView, id);
      if (bvQrScan == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.iv_qrScan_home;
      AppCompatImageView ivQrScanHome = ViewBindings.findChildViewById(rootView, id);
      if (ivQrScanHome == null) {
        break missingId;
      }

      id = R.id.iv_qrScan_keypad;
      AppCompatImageView ivQrScanKeypad = ViewBindings.findChildViewById(rootView, id);
      if (ivQrScanKeypad == null) {
        break missingId;
      }

      id = R.id.layout_qrScan_pay;
      ConstraintLayout layoutQrScanPay = ViewBindings.findChildViewById(rootView, id);
      if (layoutQrScanPay == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tv_qrScan_title;
      TextView tvQrScanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQrScanTitle == null) {
        break missingId;
      }

      // The root is cast without a check; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ActivityQrScanBinding((ConstraintLayout) rootView, bvQrScan, constraintLayout,
          ivQrScanHome, ivQrScanKeypad, layoutQrScanPay, textView3, tvQrScanTitle);
    }
    // The numeric ID becomes its resource name, so the error points at the view to add to the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
