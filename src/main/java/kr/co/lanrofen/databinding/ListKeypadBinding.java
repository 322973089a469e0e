/*
 * Holds typed references to the views of one inflated list_keypad layout: an image view, a text
 * view and the ConstraintLayout root. Both inflate methods build the view tree and pass its root
 * to bind, which looks up each required child by ID and throws if any is absent. bind can also be
 * called on a tree that was inflated elsewhere. The references are set once in the private
 * constructor, so a binding stays tied to the one tree it was bound to.
 */
package kr.co.lanrofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.lanrofen.R;

public final class ListKeypadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivKeypad;

  @NonNull
  public final ConstraintLayout layoutKeypad;

  @NonNull
  public final AppCompatTextView tvKeypad;

  private ListKeypadBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivKeypad, @NonNull ConstraintLayout layoutKeypad,
      @NonNull AppCompatTextView tvKeypad) {
    this.rootView = rootView;
    this.ivKeypad = ivKeypad;
    this.layoutKeypad = layoutKeypad;
    this.tvKeypad = tvKeypad;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListKeypadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListKeypadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params of the parent's type but returns the
    // inflated root itself, not parent, which bind needs; attaching is done by hand afterwards,
    // and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.list_keypad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListKeypadBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.iv_keypad;
      AppCompatImageView ivKeypad = ViewBindings.findChildViewById(rootView, id);
      if (ivKeypad == null) {
        break missingId;
      }

      // layoutKeypad is the root itself rather than a child, so it is taken by casting rootView
      // and needs no lookup or null check; the same object is also stored as rootView.
      ConstraintLayout layoutKeypad = (ConstraintLayout) rootView;

      id = R.id.tv_keypad;
      AppCompatTextView tvKeypad = ViewBindings.findChildViewById(rootView, id);
      if (tvKeypad == null) {
        break missingId;
      }

      return new ListKeypadBinding((ConstraintLayout) rootView, ivKeypad, layoutKeypad, tvKeypad);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
