/*
 * Binds the fragment_inquiry_payment_record layout, a ConstraintLayout root holding one
 * RecyclerView. With only one required child, bind checks it directly instead of using a labeled
 * block. A null lookup throws NullPointerException naming the id's resource; otherwise the root is
 * cast and wrapped.
 */
package kr.co.lanrofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.lanrofen.R;

public final class FragmentInquiryPaymentRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView wholeList;

  private FragmentInquiryPaymentRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView wholeList) {
    this.rootView = rootView;
    this.wholeList = wholeList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInquiryPaymentRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInquiryPaymentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that bind receives the inflated root instead of parent; if
    // attachToParent is true and parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.fragment_inquiry_payment_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInquiryPaymentRecordBinding bind(@NonNull View rootView) {
    int id = R.id.wholeList;
    RecyclerView wholeList = ViewBindings.findChildViewById(rootView, id);
    if (wholeList == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
    // ClassCastException.
    return new FragmentInquiryPaymentRecordBinding((ConstraintLayout) rootView, wholeList);
  }
}
