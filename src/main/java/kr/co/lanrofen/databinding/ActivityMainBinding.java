/*
 * Binds the activity_main layout, whose root is a DrawerLayout, to typed fields. inflate builds
 * the tree from R.layout.activity_main and passes its root to bind. bind looks up thirteen views
 * by id under that root, reuses the root itself as layoutDrawer, and hands all of them to the
 * private constructor. A missing view stops bind with a NullPointerException naming the first
 * absent id, so a binding exists only when every field is non-null.
 */
package kr.co.lanrofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.lanrofen.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * The same object as layoutDrawer; both are the DrawerLayout passed to bind.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView constraintLayout8;

  @NonNull
  public final ImageButton ivMainMenu;

  @NonNull
  public final DrawerLayout layoutDrawer;

  @NonNull
  public final ConstraintLayout layoutMainCheck;

  @NonNull
  public final ConstraintLayout layoutMainPay;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final ImageButton mangoTerminal;

  @NonNull
  public final LinearLayout selections;

  @NonNull
  public final TextView testIndicator;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView tvMainTitle;

  /**
   * Private, so the only way to get an instance is through bind or inflate, after all lookups have
   * succeeded.
   */
  private ActivityMainBinding(@NonNull DrawerLayout rootView,
      @NonNull AppCompatImageView appCompatImageView, @NonNull ConstraintLayout constraintLayout,
      @NonNull ImageView constraintLayout8, @NonNull ImageButton ivMainMenu,
      @NonNull DrawerLayout layoutDrawer, @NonNull ConstraintLayout layoutMainCheck,
      @NonNull ConstraintLayout layoutMainPay, @NonNull LinearLayout linearLayout1,
      @NonNull ImageButton mangoTerminal, @NonNull LinearLayout selections,
      @NonNull TextView testIndicator, @NonNull TextView textView4, @NonNull TextView textView5,
      @NonNull TextView tvMainTitle) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.constraintLayout = constraintLayout;
    this.constraintLayout8 = constraintLayout8;
    this.ivMainMenu = ivMainMenu;
    this.layoutDrawer = layoutDrawer;
    this.layoutMainCheck = layoutMainCheck;
    this.layoutMainPay = layoutMainPay;
    this.linearLayout1 = linearLayout1;
    this.mangoTerminal = mangoTerminal;
    this.selections = selections;
    this.testIndicator = testIndicator;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.tvMainTitle = tvMainTitle;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is attached nowhere and receives no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout's root, not the parent. The
    // parent, if given, only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is updated before every lookup, so after a break it names the lookup that returned null.
    missingId: {
      id = R.id.appCompatImageView;
      // The lookup is generic, and the cast happens at this assignment. The view with id
      // appCompatImageView must therefore be an AppCompatImageView, or ClassCastException is
      // thrown, and the same holds for each later lookup.
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout8;
      ImageView constraintLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout8 == null) {
        break missingId;
      }

      id = R.id.iv_main_menu;
      ImageButton ivMainMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMainMenu == null) {
        break missingId;
      }

      // This needs no lookup and cannot fail as a missing view, because it is the root itself. The
      // cast throws ClassCastException if the layout's top element is not a DrawerLayout. It
      // leaves id unchanged, so a later miss still reports the right id.
      DrawerLayout layoutDrawer = (DrawerLayout) rootView;

      id = R.id.layout_main_check;
      ConstraintLayout layoutMainCheck = ViewBindings.findChildViewById(rootView, id);
      if (layoutMainCheck == null) {
        break missingId;
      }

      id = R.id.layout_main_pay;
      ConstraintLayout layoutMainPay = ViewBindings.findChildViewById(rootView, id);
      if (layoutMainPay == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.mangoTerminal;
      ImageButton mangoTerminal = ViewBindings.findChildViewById(rootView, id);
      if (mangoTerminal == null) {
        break missingId;
      }

      id = R.id.selections;
      LinearLayout selections = ViewBindings.findChildViewById(rootView, id);
      if (selections == null) {
        break missingId;
      }

      // The same id constant as testIndicator in the login layout's binding, since R.id values are
      // shared by name.
      id = R.id.testIndicator;
      TextView testIndicator = ViewBindings.findChildViewById(rootView, id);
      if (testIndicator == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tv_main_title;
      TextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as layoutDrawer, so getRoot() and
      // layoutDrawer return the same object.
      return new ActivityMainBinding((DrawerLayout) rootView, appCompatImageView, constraintLayout,
          constraintLayout8, ivMainMenu, layoutDrawer, layoutMainCheck, layoutMainPay,
          linearLayout1, mangoTerminal, selections, testIndicator, textView4, textView5,
          tvMainTitle);
    }
    // Here id holds the failing lookup's id. For example, it is R.id.selections if the eight
    // lookups before it succeeded and that one did not. The name is resolved only on this failure
    // path.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so a layout without one of these ids crashes at bind time
    // instead of returning a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
