/*
 * Binds the views of the activity_terminal layout to typed, final public fields, so callers reach
 * each widget without doing their own lookups. Control enters through one of the two inflate
 * overloads, which inflate the layout and hand its root to bind, or through bind directly when the
 * view tree already exists. bind looks up every field's view by its R.id, in a fixed order, inside
 * a labelled block. It then passes all of them to the private constructor, so an instance exists
 * only when every lookup succeeded. A failed lookup leaves the block and throws a
 * NullPointerException that names the first ID not found, and getRoot returns the root cast to
 * ConstraintLayout.
 */
package kr.co.lanrofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import kr.co.lanrofen.R;

/**
 * Implements ViewBinding, whose contract is getRoot; the rest of the class is a static factory
 * layer plus one final field per bound view. The constructor is private, so inflate or bind is the
 * only way to get an instance, and either one yields an object whose every field is non-null. The
 * fields are final references, but the views they point to are ordinary mutable widgets that
 * callers may change freely.
 */
public final class ActivityTerminalBinding implements ViewBinding {
/**
 * Kept private and exposed only through getRoot. It holds the very View that was passed to bind,
 * cast to ConstraintLayout, not a descendant found by ID.
 */
@NonNull
private final ConstraintLayout rootView;
/**
 * Each public field is filled from the view with the same-named R.id, found under the root by
 * bind. The declared type here must be the widget class used in the layout, or a superclass of it,
 * because the assignment in bind checks the type.
 */
public final LinearLayout amountDisplayArea;
/**
 * The btn fields mix AppCompatButton and ImageButton types. To switch one to another class, change
 * the field, the constructor parameter and the local in bind together, or bind fails with a
 * ClassCastException when the layout is bound.
 */
public final AppCompatButton btnAdd;
public final AppCompatButton btnAppend;
public final AppCompatButton btnBS;
/**
 * An ImageButton, unlike its AppCompatButton neighbours, so TextView methods such as setText are
 * not available through this field.
 */
public final ImageButton btnCalc;
public final ImageButton btnCancel;
public final ImageButton btnClearAmount;
public final AppCompatButton btnCloseNote;
public final AppCompatButton btnDiv;
public final AppCompatButton btnEnter;
public final ImageButton btnHome;
public final AppCompatButton btnMul;
/**
 * btnNo0 to btnNo9 plus btnNo00 and btnNo000 are separate fields, not an array. Code that wires
 * them up must touch each one, and bind resolves them in the same order they are declared here.
 */
public final AppCompatButton btnNo0;
public final AppCompatButton btnNo00;
public final AppCompatButton btnNo000;
public final AppCompatButton btnNo1;
public final AppCompatButton btnNo2;
public final AppCompatButton btnNo3;
public final AppCompatButton btnNo4;
public final AppCompatButton btnNo5;
public final AppCompatButton btnNo6;
public final AppCompatButton btnNo7;
public final AppCompatButton btnNo8;
public final AppCompatButton btnNo9;
public final AppCompatButton btnPayCash;
public final AppCompatButton btnPayCredit;
public final AppCompatButton btnSaveNote;
public final AppCompatButton btnSub;
/**
 * The DisplayArea, Pad and similar LinearLayout fields are containers. bind checks only that they
 * exist and are LinearLayouts, not which children they hold.
 */
public final LinearLayout calcDisplayArea;
public final LinearLayout calcPad;
public final LinearLayout cashExtrasDisplayArea;
public final TextView cashForBusiness;
public final TextView cashForCustomer;
public final TextView cashForSelf;
public final LinearLayout centerLogoBLock;
public final LinearLayout creditExtrasDisplayArea;
/**
 * A FrameLayout. Like every other field, bind requires it to be present in the inflated layout,
 * even though nothing in this class reads it.
 */
public final FrameLayout debugPanel;
public final TextView displayAmount;
public final FrameLayout displayBlock;
public final TextView displayCalc;
public final TextView displayCalcPreview;
public final TextView displayCalcPreview2;
public final TextView displayInstallment;
public final TextView displayKeypadMessage;
public final TextView displayPhoneNo;
public final TextView dumbPadDate;
public final TextView dumbPadTime;
public final LinearLayout dumberKeypad;
public final LinearLayout dumberPad;
/**
 * The three EditText fields are the editable text inputs among the bound views; every other text
 * field here is declared as a plain TextView.
 */
public final EditText editMemoClosed;
public final EditText editMemoOpened;
public final EditText editStudentName;
public final ImageButton exitTerminal;
public final FrameLayout extrasDisplayArea;
public final TextView indicAmount;
public final TextView indicCalc;
public final TextView indicCashExtras;
public final TextView indicCreditExtras;
public final TextView indicDate;
public final LinearLayout indicDateTime;
public final TextView indicKeypadMessage;
public final TextView indicTime;
public final LinearLayout keyArea;
/**
 * keyBackspace, keyNo0 to keyNo9, keyNo00 and keyNo000 parallel the btn set but use different IDs.
 * The two sets are therefore distinct view objects, and a listener set on one is not seen by the
 * other.
 */
public final AppCompatButton keyBackspace;
public final AppCompatButton keyNo0;
public final AppCompatButton keyNo00;
public final AppCompatButton keyNo000;
public final AppCompatButton keyNo1;
public final AppCompatButton keyNo2;
public final AppCompatButton keyNo3;
public final AppCompatButton keyNo4;
public final AppCompatButton keyNo5;
public final AppCompatButton keyNo6;
public final AppCompatButton keyNo7;
public final AppCompatButton keyNo8;
public final AppCompatButton keyNo9;
public final FrameLayout keypadDisplayArea;
public final LinearLayout keypadMessageDisplayArea;
/**
 * loadingCircular and progressCircular have the same type as the root. bind finds them by
 * searching below the root, so neither can be the root itself.
 */
public final ConstraintLayout loadingCircular;
public final LinearLayout mainScreen;
public final LinearLayout noteLineButtons;
public final LinearLayout noteLineMemoClosed;
public final LinearLayout noteLineMemoOpened;
public final LinearLayout noteLinePhoneNo;
public final LinearLayout noteLineStudentName;
public final LinearLayout notePaid;
public final ConstraintLayout notePaidBlind;
public final LinearLayout notePaidBlock;
/**
 * The only Space field. It draws nothing, yet bind still requires it in the layout like any other
 * bound view.
 */
public final Space noteTopPad;
public final LinearLayout numPad;
public final LinearLayout payButtons;
public final TextView paymentResponseMessage;
public final ImageView posLogo;
public final LinearLayout professionalPad;
public final ConstraintLayout progressCircular;
public final LinearLayout rightIconsBlock;
public final ScrollView scroller;
public final ConstraintLayout sideMenu;
public final AppCompatButton sideTabInquiryPaid;
public final AppCompatButton sideTabPayCash;
public final AppCompatButton sideTabPayCredit;
/**
 * ViewPager2 and TabLayout are bound as bare views. This class attaches no adapter and links no
 * tabs, so pages and tabs appear only after other code sets them up.
 */
public final ViewPager2 tabContent;
public final TabLayout tabs;
public final LinearLayout terminalBlock;
public final LinearLayout terminalButtonArea;
public final TextView terminalInfo;
public final FrameLayout terminalPad;
public final ConstraintLayout terminalScreen;
public final ConstraintLayout topBar;
public final TextView txtResult;
/**
 * The last field, and bind also looks it up last. A layout missing several views reports an
 * earlier one first and hides this one until those are restored.
 */
public final LinearLayout uiArea;

/**
 * Only stores its arguments and checks nothing, relying on bind to have rejected every null. The
 * parameter order must match the argument order in the call from bind. Many parameters share a
 * type, so a swapped pair of same-typed views would still compile and bind the wrong widget to a
 * field.
 */
private ActivityTerminalBinding(@NonNull ConstraintLayout rootView,
    @NonNull LinearLayout amountDisplayArea, @NonNull AppCompatButton btnAdd,
    @NonNull AppCompatButton btnAppend, @NonNull AppCompatButton btnBS,
    @NonNull ImageButton btnCalc, @NonNull ImageButton btnCancel,
    @NonNull ImageButton btnClearAmount, @NonNull AppCompatButton btnCloseNote,
    @NonNull AppCompatButton btnDiv, @NonNull AppCompatButton btnEnter,
    @NonNull ImageButton btnHome, @NonNull AppCompatButton btnMul,
    @NonNull AppCompatButton btnNo0, @NonNull AppCompatButton btnNo00,
    @NonNull AppCompatButton btnNo000, @NonNull AppCompatButton btnNo1,
    @NonNull AppCompatButton btnNo2, @NonNull AppCompatButton btnNo3,
    @NonNull AppCompatButton btnNo4, @NonNull AppCompatButton btnNo5,
    @NonNull AppCompatButton btnNo6, @NonNull AppCompatButton btnNo7,
    @NonNull AppCompatButton btnNo8, @NonNull AppCompatButton btnNo9,
    @NonNull AppCompatButton btnPayCash, @NonNull AppCompatButton btnPayCredit,
    @NonNull AppCompatButton btnSaveNote, @NonNull AppCompatButton btnSub,
    @NonNull LinearLayout calcDisplayArea, @NonNull LinearLayout calcPad,
    @NonNull LinearLayout cashExtrasDisplayArea, @NonNull TextView cashForBusiness,
    @NonNull TextView cashForCustomer, @NonNull TextView cashForSelf,
    @NonNull LinearLayout centerLogoBLock, @NonNull LinearLayout creditExtrasDisplayArea,
    @NonNull FrameLayout debugPanel, @NonNull TextView displayAmount,
    @NonNull FrameLayout displayBlock, @NonNull TextView displayCalc,
    @NonNull TextView displayCalcPreview, @NonNull TextView displayCalcPreview2,
    @NonNull TextView displayInstallment, @NonNull TextView displayKeypadMessage,
    @NonNull TextView displayPhoneNo, @NonNull TextView dumbPadDate,
    @NonNull TextView dumbPadTime, @NonNull LinearLayout dumberKeypad,
    @NonNull LinearLayout dumberPad, @NonNull EditText editMemoClosed,
    @NonNull EditText editMemoOpened, @NonNull EditText editStudentName,
    @NonNull ImageButton exitTerminal, @NonNull FrameLayout extrasDisplayArea,
    @NonNull TextView indicAmount, @NonNull TextView indicCalc,
    @NonNull TextView indicCashExtras, @NonNull TextView indicCreditExtras,
    @NonNull TextView indicDate, @NonNull LinearLayout indicDateTime,
    @NonNull TextView indicKeypadMessage, @NonNull TextView indicTime,
    @NonNull LinearLayout keyArea, @NonNull AppCompatButton keyBackspace,
    @NonNull AppCompatButton keyNo0, @NonNull AppCompatButton keyNo00,
    @NonNull AppCompatButton keyNo000, @NonNull AppCompatButton keyNo1,
    @NonNull AppCompatButton keyNo2, @NonNull AppCompatButton keyNo3,
    @NonNull AppCompatButton keyNo4, @NonNull AppCompatButton keyNo5,
    @NonNull AppCompatButton keyNo6, @NonNull AppCompatButton keyNo7,
    @NonNull AppCompatButton keyNo8, @NonNull AppCompatButton keyNo9,
    @NonNull FrameLayout keypadDisplayArea, @NonNull LinearLayout keypadMessageDisplayArea,
    @NonNull ConstraintLayout loadingCircular, @NonNull LinearLayout mainScreen,
    @NonNull LinearLayout noteLineButtons, @NonNull LinearLayout noteLineMemoClosed,
    @NonNull LinearLayout noteLineMemoOpened, @NonNull LinearLayout noteLinePhoneNo,
    @NonNull LinearLayout noteLineStudentName, @NonNull LinearLayout notePaid,
    @NonNull ConstraintLayout notePaidBlind, @NonNull LinearLayout notePaidBlock,
    @NonNull Space noteTopPad, @NonNull LinearLayout numPad, @NonNull LinearLayout payButtons,
    @NonNull TextView paymentResponseMessage, @NonNull ImageView posLogo,
    @NonNull LinearLayout professionalPad, @NonNull ConstraintLayout progressCircular,
    @NonNull LinearLayout rightIconsBlock, @NonNull ScrollView scroller,
    @NonNull ConstraintLayout sideMenu, @NonNull AppCompatButton sideTabInquiryPaid,
    @NonNull AppCompatButton sideTabPayCash, @NonNull AppCompatButton sideTabPayCredit,
    @NonNull ViewPager2 tabContent, @NonNull TabLayout tabs,
    @NonNull LinearLayout terminalBlock, @NonNull LinearLayout terminalButtonArea,
    @NonNull TextView terminalInfo, @NonNull FrameLayout terminalPad,
    @NonNull ConstraintLayout terminalScreen, @NonNull ConstraintLayout topBar,
    @NonNull TextView txtResult, @NonNull LinearLayout uiArea) {
  // Each assignment copies one reference and clones no view, so the fields and the layout tree
  // share the same objects.
  this.rootView = rootView;
  this.amountDisplayArea = amountDisplayArea;
  this.btnAdd = btnAdd;
  this.btnAppend = btnAppend;
  this.btnBS = btnBS;
  this.btnCalc = btnCalc;
  this.btnCancel = btnCancel;
  this.btnClearAmount = btnClearAmount;
  this.btnCloseNote = btnCloseNote;
  this.btnDiv = btnDiv;
  this.btnEnter = btnEnter;
  this.btnHome = btnHome;
  this.btnMul = btnMul;
  this.btnNo0 = btnNo0;
  this.btnNo00 = btnNo00;
  this.btnNo000 = btnNo000;
  this.btnNo1 = btnNo1;
  this.btnNo2 = btnNo2;
  this.btnNo3 = btnNo3;
  this.btnNo4 = btnNo4;
  this.btnNo5 = btnNo5;
  this.btnNo6 = btnNo6;
  this.btnNo7 = btnNo7;
  this.btnNo8 = btnNo8;
  this.btnNo9 = btnNo9;
  this.btnPayCash = btnPayCash;
  this.btnPayCredit = btnPayCredit;
  this.btnSaveNote = btnSaveNote;
  this.btnSub = btnSub;
  this.calcDisplayArea = calcDisplayArea;
  this.calcPad = calcPad;
  this.cashExtrasDisplayArea = cashExtrasDisplayArea;
  this.cashForBusiness = cashForBusiness;
  this.cashForCustomer = cashForCustomer;
  this.cashForSelf = cashForSelf;
  this.centerLogoBLock = centerLogoBLock;
  this.creditExtrasDisplayArea = creditExtrasDisplayArea;
  this.debugPanel = debugPanel;
  this.displayAmount = displayAmount;
  this.displayBlock = displayBlock;
  this.displayCalc = displayCalc;
  this.displayCalcPreview = displayCalcPreview;
  this.displayCalcPreview2 = displayCalcPreview2;
  this.displayInstallment = displayInstallment;
  this.displayKeypadMessage = displayKeypadMessage;
  this.displayPhoneNo = displayPhoneNo;
  this.dumbPadDate = dumbPadDate;
  this.dumbPadTime = dumbPadTime;
  this.dumberKeypad = dumberKeypad;
  this.dumberPad = dumberPad;
  this.editMemoClosed = editMemoClosed;
  this.editMemoOpened = editMemoOpened;
  this.editStudentName = editStudentName;
  this.exitTerminal = exitTerminal;
  this.extrasDisplayArea = extrasDisplayArea;
  this.indicAmount = indicAmount;
  this.indicCalc = indicCalc;
  this.indicCashExtras = indicCashExtras;
  this.indicCreditExtras = indicCreditExtras;
  this.indicDate = indicDate;
  this.indicDateTime = indicDateTime;
  this.indicKeypadMessage = indicKeypadMessage;
  this.indicTime = indicTime;
  this.keyArea = keyArea;
  this.keyBackspace = keyBackspace;
  this.keyNo0 = keyNo0;
  this.keyNo00 = keyNo00;
  this.keyNo000 = keyNo000;
  this.keyNo1 = keyNo1;
  this.keyNo2 = keyNo2;
  this.keyNo3 = keyNo3;
  this.keyNo4 = keyNo4;
  this.keyNo5 = keyNo5;
  this.keyNo6 = keyNo6;
  this.keyNo7 = keyNo7;
  this.keyNo8 = keyNo8;
  this.keyNo9 = keyNo9;
  this.keypadDisplayArea = keypadDisplayArea;
  this.keypadMessageDisplayArea = keypadMessageDisplayArea;
  this.loadingCircular = loadingCircular;
  this.mainScreen = mainScreen;
  this.noteLineButtons = noteLineButtons;
  this.noteLineMemoClosed = noteLineMemoClosed;
  this.noteLineMemoOpened = noteLineMemoOpened;
  this.noteLinePhoneNo = noteLinePhoneNo;
  this.noteLineStudentName = noteLineStudentName;
  this.notePaid = notePaid;
  this.notePaidBlind = notePaidBlind;
  this.notePaidBlock = notePaidBlock;
  this.noteTopPad = noteTopPad;
  this.numPad = numPad;
  this.payButtons = payButtons;
  this.paymentResponseMessage = paymentResponseMessage;
  this.posLogo = posLogo;
  this.professionalPad = professionalPad;
  this.progressCircular = progressCircular;
  this.rightIconsBlock = rightIconsBlock;
  this.scroller = scroller;
  this.sideMenu = sideMenu;
  this.sideTabInquiryPaid = sideTabInquiryPaid;
  this.sideTabPayCash = sideTabPayCash;
  this.sideTabPayCredit = sideTabPayCredit;
  this.tabContent = tabContent;
  this.tabs = tabs;
  this.terminalBlock = terminalBlock;
  this.terminalButtonArea = terminalButtonArea;
  this.terminalInfo = terminalInfo;
  this.terminalPad = terminalPad;
  this.terminalScreen = terminalScreen;
  this.topBar = topBar;
  this.txtResult = txtResult;
  this.uiArea = uiArea;
}

/**
 * Fulfils ViewBinding with a covariant return type, so callers get a ConstraintLayout without
 * casting. For the result of inflate, this is the top of the new tree, the view a caller puts on
 * screen.
 */
@Override
@NonNull
public ConstraintLayout getRoot() {
  // Returns the same object on every call. It is never null, because bind constructs the binding
  // only after the cast has succeeded.
  return rootView;
}

/**
 * A shortcut for inflating with no parent. The root is not attached, and without a parent the
 * inflater cannot turn the root's XML layout attributes into layout params, so sizing is settled
 * only once some container adds it.
 */
@NonNull
public static ActivityTerminalBinding inflate(@NonNull LayoutInflater inflater) {
  // Delegates with parent null and attachToParent false, the one combination the three-argument
  // overload handles without touching parent.
  return inflate(inflater, null, false);
}

/**
 * Precondition: if attachToParent is true, parent must not be null, because the root is then added
 * with parent.addView and a null parent throws there. With attachToParent false, parent may be
 * null; when it is non-null it only shapes the root's layout params.
 */
@NonNull
public static ActivityTerminalBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The third argument is always false, even when the caller asked to attach. With true,
  // LayoutInflater returns the parent instead of the new root, so bind would search the wrong tree
  // and cast the parent to ConstraintLayout. Passing parent anyway still lets the inflater build
  // layout params that suit that parent.
  View root = inflater.inflate(R.layout.activity_terminal, parent, false);
  // Attaching happens here instead, after inflation, so root is the inflated layout root in both
  // branches.
  if (attachToParent) {
    // Adds root after parent's existing children, with the layout params the inflater built from
    // parent.
    parent.addView(root);
  }
  // Binding runs after the root is attached. A missing view still throws, but by then the root has
  // already been added to parent.
  return bind(root);
}

/**
 * Works on any tree whose root is a ConstraintLayout containing every listed ID, whether it came
 * from inflate or was inflated elsewhere. It only finds views and builds the binding; it sets no
 * listeners and changes no view.
 */
@NonNull
public static ActivityTerminalBinding bind(@NonNull View rootView) {
  // Stops at the first missing view; id then holds the ID reported in the exception.
  int id;
  // A labelled block instead of nested ifs. Each failed check breaks straight to the code after
  // the block and skips the return, while the successful path returns from inside. Reaching the
  // statements after the block therefore always means some lookup returned null.
  missingId: {
    // Each ID is stored before its lookup, not after, so when a check breaks out, id still holds
    // the one that failed. Example: if btnAdd is absent, id is R.id.btnAdd at the break, even
    // though amountDisplayArea was found one step earlier.
    id = R.id.amountDisplayArea;
    // The search covers the children of rootView and everything below them; rootView itself is not
    // matched, even if it carries this ID. The result type comes from the local's declared type,
    // because findChildViewById is generic. A view found under this ID that is not a LinearLayout
    // therefore fails the implicit cast with a ClassCastException and never reaches the null
    // check.
    LinearLayout amountDisplayArea = ViewBindings.findChildViewById(rootView, id);
    // Null means no descendant carries this ID. The locals found so far are dropped and nothing is
    // partly built.
    if (amountDisplayArea == null) {
      break missingId;
    }

    id = R.id.btnAdd;
    AppCompatButton btnAdd = ViewBindings.findChildViewById(rootView, id);
    if (btnAdd == null) {
      break missingId;
    }

    id = R.id.btnAppend;
    AppCompatButton btnAppend = ViewBindings.findChildViewById(rootView, id);
    if (btnAppend == null) {
      break missingId;
    }

    id = R.id.btnBS;
    AppCompatButton btnBS = ViewBindings.findChildViewById(rootView, id);
    if (btnBS == null) {
      break missingId;
    }

    // An ImageButton lookup: a plain Button with this ID in the layout would fail the cast at this
    // assignment.
    id = R.id.btnCalc;
    ImageButton btnCalc = ViewBindings.findChildViewById(rootView, id);
    if (btnCalc == null) {
      break missingId;
    }

    id = R.id.btnCancel;
    ImageButton btnCancel = ViewBindings.findChildViewById(rootView, id);
    if (btnCancel == null) {
      break missingId;
    }

    id = R.id.btnClearAmount;
    ImageButton btnClearAmount = ViewBindings.findChildViewById(rootView, id);
    if (btnClearAmount == null) {
      break missingId;
    }

    id = R.id.btnCloseNote;
    AppCompatButton btnCloseNote = ViewBindings.findChildViewById(rootView, id);
    if (btnCloseNote == null) {
      break missingId;
    }

    id = R.id.btnDiv;
    AppCompatButton btnDiv = ViewBindings.findChildViewById(rootView, id);
    if (btnDiv == null) {
      break missingId;
    }

    id = R.id.btnEnter;
    AppCompatButton btnEnter = ViewBindings.findChildViewById(rootView, id);
    if (btnEnter == null) {
      break missingId;
    }

    id = R.id.btnHome;
    ImageButton btnHome = ViewBindings.findChildViewById(rootView, id);
    if (btnHome == null) {
      break missingId;
    }

    id = R.id.btnMul;
    AppCompatButton btnMul = ViewBindings.findChildViewById(rootView, id);
    if (btnMul == null) {
      break missingId;
    }

    id = R.id.btnNo0;
    AppCompatButton btnNo0 = ViewBindings.findChildViewById(rootView, id);
    if (btnNo0 == null) {
      break missingId;
    }

    id = R.id.btnNo00;
    AppCompatButton btnNo00 = ViewBindings.findChildViewById(rootView, id);
    if (btnNo00 == null) {
      break missingId;
    }

    id = R.id.btnNo000;
    AppCompatButton btnNo000 = ViewBindings.findChildViewById(rootView, id);
    if (btnNo000 == null) {
      break missingId;
    }

    id = R.id.btnNo1;
    AppCompatButton btnNo1 = ViewBindings.findChildViewById(rootView, id);
    if (btnNo1 == null) {
      break missingId;
    }

    id = R.id.btnNo2;
    AppCompatButton btnNo2 = ViewBindings.findChildViewById(rootView, id);
    if (btnNo2 == null) {
      break missingId;
    }

    id = R.id.btnNo3;
    AppCompatButton btnNo3 = ViewBindings.findChildViewById(rootView, id);
    if (btnNo3 == null) {
      break missingId;
    }

    id = R.id.btnNo4;
    AppCompatButton btnNo4 = ViewBindings.findChildViewById(rootView, id);
    if (btnNo4 == null) {
      break missingId;
    }

    id = R.id.btnNo5;
    AppCompatButton btnNo5 = ViewBindings.findChildViewById(rootView, id);
    if (btnNo5 == null) {
      break missingId;
    }

    id = R.id.btnNo6;
    AppCompatButton btnNo6 = ViewBindings.findChildViewById(rootView, id);
    if (btnNo6 == null) {
      break missingId;
    }

    id = R.id.btnNo7;
    AppCompatButton btnNo7 = ViewBindings.findChildViewById(rootView, id);
    if (btnNo7 == null) {
      break missingId;
    }

    id = R.id.btnNo8;
    AppCompatButton btnNo8 = ViewBindings.findChildViewById(rootView, id);
    if (btnNo8 == null) {
      break missingId;
    }

    id = R.id.btnNo9;
    AppCompatButton btnNo9 = ViewBindings.findChildViewById(rootView, id);
    if (btnNo9 == null) {
      break missingId;
    }

    id = R.id.btnPayCash;
    AppCompatButton btnPayCash = ViewBindings.findChildViewById(rootView, id);
    if (btnPayCash == null) {
      break missingId;
    }

    id = R.id.btnPayCredit;
    AppCompatButton btnPayCredit = ViewBindings.findChildViewById(rootView, id);
    if (btnPayCredit == null) {
      break missingId;
    }

    id = R.id.btnSaveNote;
    AppCompatButton btnSaveNote = ViewBindings.findChildViewById(rootView, id);
    if (btnSaveNote == null) {
      break missingId;
    }

    id = R.id.btnSub;
    AppCompatButton btnSub = ViewBindings.findChildViewById(rootView, id);
    if (btnSub == null) {
      break missingId;
    }

    id = R.id.calcDisplayArea;
    LinearLayout calcDisplayArea = ViewBindings.findChildViewById(rootView, id);
    if (calcDisplayArea == null) {
      break missingId;
    }

    id = R.id.calcPad;
    LinearLayout calcPad = ViewBindings.findChildViewById(rootView, id);
    if (calcPad == null) {
      break missingId;
    }

    id = R.id.cashExtrasDisplayArea;
    LinearLayout cashExtrasDisplayArea = ViewBindings.findChildViewById(rootView, id);
    if (cashExtrasDisplayArea == null) {
      break missingId;
    }

    id = R.id.cashForBusiness;
    TextView cashForBusiness = ViewBindings.findChildViewById(rootView, id);
    if (cashForBusiness == null) {
      break missingId;
    }

    id = R.id.cashForCustomer;
    TextView cashForCustomer = ViewBindings.findChildViewById(rootView, id);
    if (cashForCustomer == null) {
      break missingId;
    }

    id = R.id.cashForSelf;
    TextView cashForSelf = ViewBindings.findChildViewById(rootView, id);
    if (cashForSelf == null) {
      break missingId;
    }

    id = R.id.centerLogoBLock;
    LinearLayout centerLogoBLock = ViewBindings.findChildViewById(rootView, id);
    if (centerLogoBLock == null) {
      break missingId;
    }

    id = R.id.creditExtrasDisplayArea;
    LinearLayout creditExtrasDisplayArea = ViewBindings.findChildViewById(rootView, id);
    if (creditExtrasDisplayArea == null) {
      break missingId;
    }

    id = R.id.debugPanel;
    FrameLayout debugPanel = ViewBindings.findChildViewById(rootView, id);
    if (debugPanel == null) {
      break missingId;
    }

    id = R.id.displayAmount;
    TextView displayAmount = ViewBindings.findChildViewById(rootView, id);
    if (displayAmount == null) {
      break missingId;
    }

    // If two descendants share an ID, the search returns the first one it meets, and the other
    // cannot be reached through this class.
    id = R.id.displayBlock;
    FrameLayout displayBlock = ViewBindings.findChildViewById(rootView, id);
    if (displayBlock == null) {
      break missingId;
    }

    id = R.id.displayCalc;
    TextView displayCalc = ViewBindings.findChildViewById(rootView, id);
    if (displayCalc == null) {
      break missingId;
    }

    id = R.id.displayCalcPreview;
    TextView displayCalcPreview = ViewBindings.findChildViewById(rootView, id);
    if (displayCalcPreview == null) {
      break missingId;
    }

    id = R.id.displayCalcPreview2;
    TextView displayCalcPreview2 = ViewBindings.findChildViewById(rootView, id);
    if (displayCalcPreview2 == null) {
      break missingId;
    }

    id = R.id.displayInstallment;
    TextView displayInstallment = ViewBindings.findChildViewById(rootView, id);
    if (displayInstallment == null) {
      break missingId;
    }

    id = R.id.displayKeypadMessage;
    TextView displayKeypadMessage = ViewBindings.findChildViewById(rootView, id);
    if (displayKeypadMessage == null) {
      break missingId;
    }

    id = R.id.displayPhoneNo;
    TextView displayPhoneNo = ViewBindings.findChildViewById(rootView, id);
    if (displayPhoneNo == null) {
      break missingId;
    }

    id = R.id.dumbPadDate;
    TextView dumbPadDate = ViewBindings.findChildViewById(rootView, id);
    if (dumbPadDate == null) {
      break missingId;
    }

    id = R.id.dumbPadTime;
    TextView dumbPadTime = ViewBindings.findChildViewById(rootView, id);
    if (dumbPadTime == null) {
      break missingId;
    }

    id = R.id.dumberKeypad;
    LinearLayout dumberKeypad = ViewBindings.findChildViewById(rootView, id);
    if (dumberKeypad == null) {
      break missingId;
    }

    id = R.id.dumberPad;
    LinearLayout dumberPad = ViewBindings.findChildViewById(rootView, id);
    if (dumberPad == null) {
      break missingId;
    }

    // An EditText lookup: any subclass, such as AppCompatEditText, passes, because the cast
    // accepts subclasses of the declared type.
    id = R.id.editMemoClosed;
    EditText editMemoClosed = ViewBindings.findChildViewById(rootView, id);
    if (editMemoClosed == null) {
      break missingId;
    }

    id = R.id.editMemoOpened;
    EditText editMemoOpened = ViewBindings.findChildViewById(rootView, id);
    if (editMemoOpened == null) {
      break missingId;
    }

    id = R.id.editStudentName;
    EditText editStudentName = ViewBindings.findChildViewById(rootView, id);
    if (editStudentName == null) {
      break missingId;
    }

    id = R.id.exitTerminal;
    ImageButton exitTerminal = ViewBindings.findChildViewById(rootView, id);
    if (exitTerminal == null) {
      break missingId;
    }

    id = R.id.extrasDisplayArea;
    FrameLayout extrasDisplayArea = ViewBindings.findChildViewById(rootView, id);
    if (extrasDisplayArea == null) {
      break missingId;
    }

    id = R.id.indicAmount;
    TextView indicAmount = ViewBindings.findChildViewById(rootView, id);
    if (indicAmount == null) {
      break missingId;
    }

    id = R.id.indicCalc;
    TextView indicCalc = ViewBindings.findChildViewById(rootView, id);
    if (indicCalc == null) {
      break missingId;
    }

    id = R.id.indicCashExtras;
    TextView indicCashExtras = ViewBindings.findChildViewById(rootView, id);
    if (indicCashExtras == null) {
      break missingId;
    }

    id = R.id.indicCreditExtras;
    TextView indicCreditExtras = ViewBindings.findChildViewById(rootView, id);
    if (indicCreditExtras == null) {
      break missingId;
    }

    id = R.id.indicDate;
    TextView indicDate = ViewBindings.findChildViewById(rootView, id);
    if (indicDate == null) {
      break missingId;
    }

    id = R.id.indicDateTime;
    LinearLayout indicDateTime = ViewBindings.findChildViewById(rootView, id);
    if (indicDateTime == null) {
      break missingId;
    }

    id = R.id.indicKeypadMessage;
    TextView indicKeypadMessage = ViewBindings.findChildViewById(rootView, id);
    if (indicKeypadMessage == null) {
      break missingId;
    }

    id = R.id.indicTime;
    TextView indicTime = ViewBindings.findChildViewById(rootView, id);
    if (indicTime == null) {
      break missingId;
    }

    id = R.id.keyArea;
    LinearLayout keyArea = ViewBindings.findChildViewById(rootView, id);
    if (keyArea == null) {
      break missingId;
    }

    id = R.id.keyBackspace;
    AppCompatButton keyBackspace = ViewBindings.findChildViewById(rootView, id);
    if (keyBackspace == null) {
      break missingId;
    }

    id = R.id.keyNo0;
    AppCompatButton keyNo0 = ViewBindings.findChildViewById(rootView, id);
    if (keyNo0 == null) {
      break missingId;
    }

    id = R.id.keyNo00;
    AppCompatButton keyNo00 = ViewBindings.findChildViewById(rootView, id);
    if (keyNo00 == null) {
      break missingId;
    }

    id = R.id.keyNo000;
    AppCompatButton keyNo000 = ViewBindings.findChildViewById(rootView, id);
    if (keyNo000 == null) {
      break missingId;
    }

    id = R.id.keyNo1;
    AppCompatButton keyNo1 = ViewBindings.findChildViewById(rootView, id);
    if (keyNo1 == null) {
      break missingId;
    }

    id = R.id.keyNo2;
    AppCompatButton keyNo2 = ViewBindings.findChildViewById(rootView, id);
    if (keyNo2 == null) {
      break missingId;
    }

    id = R.id.keyNo3;
    AppCompatButton keyNo3 = ViewBindings.findChildViewById(rootView, id);
    if (keyNo3 == null) {
      break missingId;
    }

    id = R.id.keyNo4;
    AppCompatButton keyNo4 = ViewBindings.findChildViewById(rootView, id);
    if (keyNo4 == null) {
      break missingId;
    }

    id = R.id.keyNo5;
    AppCompatButton keyNo5 = ViewBindings.findChildViewById(rootView, id);
    if (keyNo5 == null) {
      break missingId;
    }

    id = R.id.keyNo6;
    AppCompatButton keyNo6 = ViewBindings.findChildViewById(rootView, id);
    if (keyNo6 == null) {
      break missingId;
    }

    id = R.id.keyNo7;
    AppCompatButton keyNo7 = ViewBindings.findChildViewById(rootView, id);
    if (keyNo7 == null) {
      break missingId;
    }

    id = R.id.keyNo8;
    AppCompatButton keyNo8 = ViewBindings.findChildViewById(rootView, id);
    if (keyNo8 == null) {
      break missingId;
    }

    id = R.id.keyNo9;
    AppCompatButton keyNo9 = ViewBindings.findChildViewById(rootView, id);
    if (keyNo9 == null) {
      break missingId;
    }

    id = R.id.keypadDisplayArea;
    FrameLayout keypadDisplayArea = ViewBindings.findChildViewById(rootView, id);
    if (keypadDisplayArea == null) {
      break missingId;
    }

    id = R.id.keypadMessageDisplayArea;
    LinearLayout keypadMessageDisplayArea = ViewBindings.findChildViewById(rootView, id);
    if (keypadMessageDisplayArea == null) {
      break missingId;
    }

    // A ConstraintLayout nested under the root. The search also goes into the children of nested
    // containers like this one, so a bound ID may sit at any depth below the root, not only at its
    // top level.
    id = R.id.loadingCircular;
    ConstraintLayout loadingCircular = ViewBindings.findChildViewById(rootView, id);
    if (loadingCircular == null) {
      break missingId;
    }

    id = R.id.mainScreen;
    LinearLayout mainScreen = ViewBindings.findChildViewById(rootView, id);
    if (mainScreen == null) {
      break missingId;
    }

    id = R.id.noteLineButtons;
    LinearLayout noteLineButtons = ViewBindings.findChildViewById(rootView, id);
    if (noteLineButtons == null) {
      break missingId;
    }

    id = R.id.noteLineMemoClosed;
    LinearLayout noteLineMemoClosed = ViewBindings.findChildViewById(rootView, id);
    if (noteLineMemoClosed == null) {
      break missingId;
    }

    id = R.id.noteLineMemoOpened;
    LinearLayout noteLineMemoOpened = ViewBindings.findChildViewById(rootView, id);
    if (noteLineMemoOpened == null) {
      break missingId;
    }

    id = R.id.noteLinePhoneNo;
    LinearLayout noteLinePhoneNo = ViewBindings.findChildViewById(rootView, id);
    if (noteLinePhoneNo == null) {
      break missingId;
    }

    id = R.id.noteLineStudentName;
    LinearLayout noteLineStudentName = ViewBindings.findChildViewById(rootView, id);
    if (noteLineStudentName == null) {
      break missingId;
    }

    id = R.id.notePaid;
    LinearLayout notePaid = ViewBindings.findChildViewById(rootView, id);
    if (notePaid == null) {
      break missingId;
    }

    id = R.id.notePaidBlind;
    ConstraintLayout notePaidBlind = ViewBindings.findChildViewById(rootView, id);
    if (notePaidBlind == null) {
      break missingId;
    }

    id = R.id.notePaidBlock;
    LinearLayout notePaidBlock = ViewBindings.findChildViewById(rootView, id);
    if (notePaidBlock == null) {
      break missingId;
    }

    id = R.id.noteTopPad;
    Space noteTopPad = ViewBindings.findChildViewById(rootView, id);
    if (noteTopPad == null) {
      break missingId;
    }

    id = R.id.numPad;
    LinearLayout numPad = ViewBindings.findChildViewById(rootView, id);
    if (numPad == null) {
      break missingId;
    }

    id = R.id.payButtons;
    LinearLayout payButtons = ViewBindings.findChildViewById(rootView, id);
    if (payButtons == null) {
      break missingId;
    }

    id = R.id.paymentResponseMessage;
    TextView paymentResponseMessage = ViewBindings.findChildViewById(rootView, id);
    if (paymentResponseMessage == null) {
      break missingId;
    }

    id = R.id.posLogo;
    ImageView posLogo = ViewBindings.findChildViewById(rootView, id);
    if (posLogo == null) {
      break missingId;
    }

    id = R.id.professionalPad;
    LinearLayout professionalPad = ViewBindings.findChildViewById(rootView, id);
    if (professionalPad == null) {
      break missingId;
    }

    id = R.id.progressCircular;
    ConstraintLayout progressCircular = ViewBindings.findChildViewById(rootView, id);
    if (progressCircular == null) {
      break missingId;
    }

    id = R.id.rightIconsBlock;
    LinearLayout rightIconsBlock = ViewBindings.findChildViewById(rootView, id);
    if (rightIconsBlock == null) {
      break missingId;
    }

    id = R.id.scroller;
    ScrollView scroller = ViewBindings.findChildViewById(rootView, id);
    if (scroller == null) {
      break missingId;
    }

    id = R.id.sideMenu;
    ConstraintLayout sideMenu = ViewBindings.findChildViewById(rootView, id);
    if (sideMenu == null) {
      break missingId;
    }

    id = R.id.sideTabInquiryPaid;
    AppCompatButton sideTabInquiryPaid = ViewBindings.findChildViewById(rootView, id);
    if (sideTabInquiryPaid == null) {
      break missingId;
    }

    id = R.id.sideTabPayCash;
    AppCompatButton sideTabPayCash = ViewBindings.findChildViewById(rootView, id);
    if (sideTabPayCash == null) {
      break missingId;
    }

    id = R.id.sideTabPayCredit;
    AppCompatButton sideTabPayCredit = ViewBindings.findChildViewById(rootView, id);
    if (sideTabPayCredit == null) {
      break missingId;
    }

    // Only the ViewPager2 itself is bound; any views inside its pages are outside this class's
    // fields.
    id = R.id.tabContent;
    ViewPager2 tabContent = ViewBindings.findChildViewById(rootView, id);
    if (tabContent == null) {
      break missingId;
    }

    // TabLayout comes from the Material Components library, so the layout must use that class, or
    // a subclass, under this ID.
    id = R.id.tabs;
    TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
    if (tabs == null) {
      break missingId;
    }

    id = R.id.terminalBlock;
    LinearLayout terminalBlock = ViewBindings.findChildViewById(rootView, id);
    if (terminalBlock == null) {
      break missingId;
    }

    id = R.id.terminalButtonArea;
    LinearLayout terminalButtonArea = ViewBindings.findChildViewById(rootView, id);
    if (terminalButtonArea == null) {
      break missingId;
    }

    id = R.id.terminalInfo;
    TextView terminalInfo = ViewBindings.findChildViewById(rootView, id);
    if (terminalInfo == null) {
      break missingId;
    }

    id = R.id.terminalPad;
    FrameLayout terminalPad = ViewBindings.findChildViewById(rootView, id);
    if (terminalPad == null) {
      break missingId;
    }

    id = R.id.terminalScreen;
    ConstraintLayout terminalScreen = ViewBindings.findChildViewById(rootView, id);
    if (terminalScreen == null) {
      break missingId;
    }

    id = R.id.topBar;
    ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
    if (topBar == null) {
      break missingId;
    }

    id = R.id.txtResult;
    TextView txtResult = ViewBindings.findChildViewById(rootView, id);
    if (txtResult == null) {
      break missingId;
    }

    // The last check; control reaches the return below only when this lookup succeeds too.
    id = R.id.uiArea;
    LinearLayout uiArea = ViewBindings.findChildViewById(rootView, id);
    if (uiArea == null) {
      break missingId;
    }

    // Reached only when every local is non-null, which is why the constructor can skip its own
    // checks. The cast assumes rootView is a ConstraintLayout; any other root throws
    // ClassCastException here, after all lookups have passed. The argument list must follow the
    // constructor's parameter order exactly.
    return new ActivityTerminalBinding((ConstraintLayout) rootView, amountDisplayArea, btnAdd,
        btnAppend, btnBS, btnCalc, btnCancel, btnClearAmount, btnCloseNote, btnDiv, btnEnter,
        btnHome, btnMul, btnNo0, btnNo00, btnNo000, btnNo1, btnNo2, btnNo3, btnNo4, btnNo5,
        btnNo6, btnNo7, btnNo8, btnNo9, btnPayCash, btnPayCredit, btnSaveNote, btnSub,
        calcDisplayArea, calcPad, cashExtrasDisplayArea, cashForBusiness, cashForCustomer,
        cashForSelf, centerLogoBLock, creditExtrasDisplayArea, debugPanel, displayAmount,
        displayBlock, displayCalc, displayCalcPreview, displayCalcPreview2, displayInstallment,
        displayKeypadMessage, displayPhoneNo, dumbPadDate, dumbPadTime, dumberKeypad, dumberPad,
        editMemoClosed, editMemoOpened, editStudentName, exitTerminal, extrasDisplayArea,
        indicAmount, indicCalc, indicCashExtras, indicCreditExtras, indicDate, indicDateTime,
        indicKeypadMessage, indicTime, keyArea, keyBackspace, keyNo0, keyNo00, keyNo000, keyNo1,
        keyNo2, keyNo3, keyNo4, keyNo5, keyNo6, keyNo7, keyNo8, keyNo9, keypadDisplayArea,
        keypadMessageDisplayArea, loadingCircular, mainScreen, noteLineButtons, noteLineMemoClosed,
        noteLineMemoOpened, noteLinePhoneNo, noteLineStudentName, notePaid, notePaidBlind,
        notePaidBlock, noteTopPad, numPad, payButtons, paymentResponseMessage, posLogo,
        professionalPad, progressCircular, rightIconsBlock, scroller, sideMenu, sideTabInquiryPaid,
        sideTabPayCash, sideTabPayCredit, tabContent, tabs, terminalBlock, terminalButtonArea,
        terminalInfo, terminalPad, terminalScreen, topBar, txtResult, uiArea);
  }
  // Reached only through a break, so id is the failing ID. getResourceName turns it into the full
  // resource name in the form package:id/entry; for example, it ends in id/btnAdd when btnAdd was
  // missing.
  String missingId = rootView.getResources().getResourceName(id);
  // Thrown as a NullPointerException carrying that name, so the message says which view is
  // missing. No binding is returned, and any views already found are discarded.
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
