/*
 * Binds one row of the fragment_inquiry_payment_record_item layout: a LinearLayout root with two
 * TextViews. bind looks up content and then item_number, breaking out of the labeled block at the
 * first null so the throw below reports that id. When both views exist, the root is cast and both
 * views are stored.
 */
package kr.co.lanrofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.lanrofen.R;

public final class FragmentInquiryPaymentRecordItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView itemNumber;

  private FragmentInquiryPaymentRecordItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView content, @NonNull TextView itemNumber) {
    this.rootView = rootView;
    this.content = content;
    this.itemNumber = itemNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInquiryPaymentRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInquiryPaymentRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets this row's root; when attachToParent is true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.fragment_inquiry_payment_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInquiryPaymentRecordItemBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a missing content is reported as content even if
    // item_number is also absent.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.item_number;
      TextView itemNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemNumber == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentInquiryPaymentRecordItemBinding((LinearLayout) rootView, content,
          itemNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
