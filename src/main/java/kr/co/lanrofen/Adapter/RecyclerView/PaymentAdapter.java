/*
 * Lists a bill's line items for payment, each with cost, paid, remaining and current payment
 * amounts and a selection checkbox. Selection lives in the shared list
 * Constants_var.selectedPayments, not in the adapter. onBind reads that list to set each checkbox,
 * and it removes fully paid items from it. Taps on the payment amount and on selectable checkboxes
 * go to the two listeners given at construction. After each of those taps the whole list is
 * rebound, so every checkbox reflects whatever the listener changed.
 */
package kr.co.lanrofen.Adapter.RecyclerView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Objects;

import kr.co.lanrofen.Constants_fun;
import kr.co.lanrofen.Constants_var;
import kr.co.lanrofen.R;
import kr.co.lanrofen.Retrofit.DataClass.BillStudentMonthItem;

public class PaymentAdapter extends RecyclerView.Adapter<PaymentAdapter.ViewHolder> {
    ArrayList<BillStudentMonthItem> payments;
    Context context;
    /**
     * Neither listener is null-checked; a null one throws on the first forwarded tap.
     */
    private OnCheckBoxClickListener checkBoxListener;
    private OnPaymentClickListener paymentListener;
    public PaymentAdapter(ArrayList<BillStudentMonthItem> payments, Context context, OnCheckBoxClickListener checkBoxListener, OnPaymentClickListener paymentListener) {
        this.payments = payments;
        this.context = context;
        this.checkBoxListener = checkBoxListener;
        this.paymentListener = paymentListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_payment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.onBind(payments.get(position), checkBoxListener, paymentListener);
    }

    @Override
    public int getItemCount() {
        return payments.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView name, amount, payAmount, remain, payment;
        CheckBox checkBox;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_paymentList_name);
            amount = itemView.findViewById(R.id.tv_paymentList_amount);
            payAmount = itemView.findViewById(R.id.tv_paymentList_payAmount);
            remain = itemView.findViewById(R.id.tv_paymentList_remain);
            payment = itemView.findViewById(R.id.tv_paymentList_payment);
            checkBox = itemView.findViewById(R.id.cb_paymentList);
        }

        void onBind(BillStudentMonthItem billStudentMonthItem, OnCheckBoxClickListener checkBoxListener, OnPaymentClickListener paymentListener) {
            // The cost is truncated to int, so "0.5" becomes 0 and a negative cost stays below 1.
            // Both cases fall into the always-selected branch below.
            int amount = (int) Double.parseDouble(billStudentMonthItem.getBSMICost());
            name.setText(billStudentMonthItem.getBSMIName());
            this.amount.setText(Constants_fun.moneyComma(amount));
            payAmount.setText(Constants_fun.moneyComma((int) Double.parseDouble(billStudentMonthItem.getBSMIPayAmount())));
            remain.setText(Constants_fun.moneyComma((int) Double.parseDouble(billStudentMonthItem.getBSMIRemain())));
            payment.setText(Constants_fun.moneyComma((int) Double.parseDouble(billStudentMonthItem.getBSMIPayment())));
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the adapter has
            // pending updates, so the listener must cope with that value.
            payment.setOnClickListener(view -> {
                paymentListener.onItemClick(view, getAdapterPosition(), billStudentMonthItem);
                notifyDataSetChanged();
            });
            // The paid test compares the raw strings, so "10000" and "10000.0" count as different.
            // Only identical text marks an item fully paid.
            if (Objects.equals(billStudentMonthItem.getBSMICost(), billStudentMonthItem.getBSMIPayAmount())) {
                // 결제완료 건
                checkBox.setChecked(false);
                checkBox.setFocusable(false);
                // The removal uses identity (==), so only this exact object leaves the shared
                // list. The contains check below uses equals.
                Constants_var.selectedPayments.removeIf(sp -> sp == billStudentMonthItem);
                // Clicking a CheckBox toggles it before onClick runs, so the listener has to force
                // it back off.
                checkBox.setOnClickListener(view -> {
                    CheckBox checkBox = (CheckBox) view;
                    checkBox.setChecked(false);
                    Toast.makeText(context, "이미 결제 완료된 항목입니다", Toast.LENGTH_LONG).show();
                });
            } else if (amount < 1) {
                // 금액이 1원 미만인 항목은 항상 선택 상태
                checkBox.setChecked(true);
                // This branch only forces the checkbox on; it neither adds to nor removes from
                // selectedPayments.
                checkBox.setFocusable(false);
                checkBox.setOnClickListener(view -> {
                    CheckBox checkBox = (CheckBox) view;
                    checkBox.setChecked(true);
                    Toast.makeText(context, "할인 또는 1원 이하 항목은 선택 해제할 수 없습니다", Toast.LENGTH_LONG).show();
                });
            } else {
                // contains relies on BillStudentMonthItem.equals, which decides whether a rebuilt
                // item counts as selected.
                if(Constants_var.selectedPayments.contains(billStudentMonthItem)){
                    checkBox.setChecked(true);
                } else {
                    checkBox.setChecked(false);
                }
                checkBox.setFocusable(true);
                // By the time the listener runs the box has already toggled. notifyDataSetChanged
                // then re-derives the checked state from selectedPayments, so the screen matches
                // whatever the listener decided.
                checkBox.setOnClickListener(view -> {
                    checkBoxListener.onItemClick(view, getAdapterPosition(), billStudentMonthItem);
                    notifyDataSetChanged();
                });
            }
        }
    }
    /**
     * Both interfaces share one signature; keeping them as separate types stops the two callbacks
     * being swapped at construction.
     */
    public interface OnCheckBoxClickListener {
        void onItemClick(View view, int position, BillStudentMonthItem billStudentMonthItem);
    }
    public interface OnPaymentClickListener {
        void onItemClick(View view, int position, BillStudentMonthItem billStudentMonthItem);
    }
}
