/*
 * Shows payment history rows, one per BillPayListItem, with row number, student, month, cost,
 * dates, state, card name and approval code. Each row has two actions, and both store the row in
 * Constants_var.selectedPayHistoryData before starting another screen. Tapping the approval code
 * is wired only when the app's isPlusVCat() is true. For states 3501, 3503 and 3504 it launches
 * PopupDialog with checkNum 15 through the activity's askPrintReceiptPaid launcher; other states
 * get a toast. The Cancel label is visible only for state 3501 and starts a cancellation screen,
 * with request code 4003, that is chosen by isPlusVCat().
 */
package kr.co.lanrofen.Adapter.RecyclerView;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Objects;

import kr.co.lanrofen.Constants_fun;
import kr.co.lanrofen.Constants_var;
import kr.co.lanrofen.Dialog.PayCancelDialog;
import kr.co.lanrofen.Dialog.PopupDialog;
import kr.co.lanrofen.LanroFenActivity;
import kr.co.lanrofen.LanroFenApplication;
import kr.co.lanrofen.Pay.PayHistoryActivity;
import kr.co.lanrofen.R;
import kr.co.lanrofen.Retrofit.DataClass.BillPayListItem;
import kr.co.lanrofen.newpay.NewPayActivity;

public class PayHistoryAdapter extends RecyclerView.Adapter<PayHistoryAdapter.ViewHolder> {
    ArrayList<BillPayListItem> billPayListItems;
    LanroFenActivity activity;
    Context context;
    /**
     * The approval-code action casts activity to PayHistoryActivity, so any other activity throws
     * ClassCastException when that code is tapped.
     */
    public PayHistoryAdapter(ArrayList<BillPayListItem> billPayListItems, LanroFenActivity activity, Context context) {
        this.billPayListItems = billPayListItems;
        this.activity = activity;
        this.context = context;
    }

    public LanroFenApplication getApp() {
        // Throws ClassCastException if the application object is not a LanroFenApplication.
        return (LanroFenApplication) activity.getApplication();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_pay_history, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.onBind(billPayListItems.get(position));
    }

    @Override
    public int getItemCount() {
        return billPayListItems.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout infoLine, infoLine1, infoLine2;
        TextView rownum, studentName, BPMonth, BPCost, BPDate, BPDateCancel, BTState, BPBuyName, BPAgreeCode, Cancel;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            infoLine = itemView.findViewById(R.id.infoLine);
            infoLine1 = itemView.findViewById(R.id.infoLine1);
            infoLine2 = itemView.findViewById(R.id.infoLine2);
            rownum = itemView.findViewById(R.id.tv_payHistoryList_num);
            studentName = itemView.findViewById(R.id.tv_payHistoryList_name);
            BPMonth = itemView.findViewById(R.id.tv_payHistoryList_payMonth);
            BPCost = itemView.findViewById(R.id.tv_payHistoryList_price);
            BPDate = itemView.findViewById(R.id.tv_payHistoryList_payDate);
            BPDateCancel = itemView.findViewById(R.id.tv_payHistoryList_cancelDate);
            BTState = itemView.findViewById(R.id.tv_payHistoryList_payState);
            BPBuyName = itemView.findViewById(R.id.tv_payHistoryList_card);
            BPAgreeCode = itemView.findViewById(R.id.tv_payHistoryList_agreeNum);
            Cancel = itemView.findViewById(R.id.tv_payHistoryList_cancel);
        }

        void onBind(BillPayListItem billPayListItem) {
            // In landscape the line is horizontal and both sub-lines wrap their content. In
            // portrait it is vertical and both sub-lines match the parent in width and height.
            infoLine.setOrientation(activity.isLandscape() ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
            int autoSize = activity.isLandscape() ? LinearLayout.LayoutParams.WRAP_CONTENT : LinearLayout.LayoutParams.MATCH_PARENT;
            // Fresh LayoutParams replace whatever the XML gave these sub-lines, so any weight or
            // margins from the layout are dropped.
            infoLine1.setLayoutParams(new LinearLayout.LayoutParams(autoSize, autoSize));
            infoLine2.setLayoutParams(new LinearLayout.LayoutParams(autoSize, autoSize));

            // Shows the row number carried in the data, not the adapter position.
            rownum.setText(String.valueOf(billPayListItem.getRownum()));
            studentName.setText(billPayListItem.getStudentName());
            BPMonth.setText(billPayListItem.getBPMonth());
            // The cost string is parsed as double and truncated to int, so "30000.9" shows as
            // 30000 after moneyComma. Unlike the bill screen, no currency suffix is added.
            BPCost.setText(Constants_fun.moneyComma((int) Double.parseDouble(billPayListItem.getBPCost())));
            BPDate.setText(billPayListItem.getBPDate());
            BPDateCancel.setText(billPayListItem.getBPDateCancel());
            BTState.setText(billPayListItem.getBPStateName());
            // replaceAll(" ", "") removes every space, not just leading and trailing ones. A null
            // value throws NullPointerException.
            BPBuyName.setText(billPayListItem.getResEtBuyName().replaceAll(" ", ""));
            BPAgreeCode.setText(billPayListItem.getResEtAgreenum().replaceAll(" ", ""));
            // When isPlusVCat() is false, this bind attaches no listener to the approval code.
            if (getApp().isPlusVCat()) {
                BPAgreeCode.setOnClickListener(v -> {
                    // A switch on a null String throws NullPointerException, so the state must be
                    // non-null here.
                    switch (billPayListItem.getBPState()) {
                        case "3501":
                        case "3503":
                        case "3504":
                            // The selection is set only for the three listed states, just before
                            // the dialog launches. The dialog's result comes back through the
                            // activity's askPrintReceiptPaid launcher.
                            Constants_var.selectedPayHistoryData = billPayListItem;
                            Intent intent = new Intent(activity, PopupDialog.class);
                            intent.putExtra("checkNum", 15);
                            ((PayHistoryActivity) activity).askPrintReceiptPaid.launch(intent);
                            break;
                        default:
                            // Any other state only shows a long toast and leaves
                            // selectedPayHistoryData unchanged.
                            getApp().toast("환불 건은 망고포스에서 영수증 재출력을 지원하지 않습니다", Toast.LENGTH_LONG);
                            break;
                    }
                });
            }

            // Objects.equals means a null state hides Cancel. INVISIBLE keeps the label's space in
            // the row.
            if (Objects.equals(billPayListItem.getBPState(), "3501")) {
                Cancel.setVisibility(View.VISIBLE);
            } else {
                Cancel.setVisibility(View.INVISIBLE);
            }
            // The listener is attached whatever the visibility, with the row captured from this
            // bind.
            Cancel.setOnClickListener(new Constants_fun.OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    Constants_var.selectedPayHistoryData = billPayListItem;
                    // The intent uses the application context, with the extra request set to
                    // "cancellation". The result returns to the activity's onActivityResult under
                    // code 4003.
                    Intent intent = new Intent(activity.getApplicationContext(), getApp().isPlusVCat() ? NewPayActivity.class : PayCancelDialog.class);
                    intent.putExtra("request", "cancellation");
                    activity.startActivityForResult(intent, 4003);
                }
            });
        }
    }
}
