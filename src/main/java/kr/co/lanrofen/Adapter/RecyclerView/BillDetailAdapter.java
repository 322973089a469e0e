/*
 * Lists a student's monthly bills in a RecyclerView, one row per BillStudentMonth, showing the
 * month, title and three amounts. Tapping a row's bill link opens PaymentActivity. Before it
 * opens, every item of that month gets its payment set to its remaining amount, and the month is
 * stored in Constants_var.selectedStudentBill. The intent carries no extras, so that static field
 * is how the chosen month reaches the payment screen. Row orientation is read from
 * activity.isLandscape() at bind time, and updateOrientation rebinds every row to apply a change.
 */
package kr.co.lanrofen.Adapter.RecyclerView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kr.co.lanrofen.Constants_fun;
import kr.co.lanrofen.Constants_var;
import kr.co.lanrofen.LanroFenActivity;
import kr.co.lanrofen.LanroFenApplication;
import kr.co.lanrofen.Pay.PaymentActivity;
import kr.co.lanrofen.R;
import kr.co.lanrofen.Retrofit.DataClass.BillStudentMonth;
import kr.co.lanrofen.Retrofit.DataClass.BillStudentMonthItem;

public class BillDetailAdapter extends RecyclerView.Adapter<BillDetailAdapter.ViewHolder> {
    /**
     * The list is held by reference, so changes to it need a notify call before the RecyclerView
     * shows them.
     */
    ArrayList<BillStudentMonth> billStudentMonths;
    Context context;
    LanroFenActivity activity;
    LanroFenApplication app;
    /**
     * context must be a LanroFenActivity, or the cast throws ClassCastException.
     */
    public BillDetailAdapter(ArrayList<BillStudentMonth> billStudentMonths, Context context) {
        this.billStudentMonths = billStudentMonths;
        this.context = context;
        activity = (LanroFenActivity) context;
        app = (LanroFenApplication) context.getApplicationContext();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_bill_detail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.onBind(billStudentMonths.get(position));
    }

    @SuppressLint("NotifyDataSetChanged")
    public void updateOrientation(boolean isLandscape) {
        // Rebinds all rows so that each onBind reapplies the orientation it reads from
        // activity.isLandscape().
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return billStudentMonths.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout infoLine;
        TextView month, name, amount , payAmount, remain, billText;
        LinearLayout bill;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            infoLine = itemView.findViewById(R.id.infoLine);
            month = itemView.findViewById(R.id.tv_billDetailList_requestMonth);
            name = itemView.findViewById(R.id.tv_billDetailList_name);
            amount = itemView.findViewById(R.id.tv_billDetailList_amount);
            payAmount = itemView.findViewById(R.id.tv_billDetailList_payAmount);
            remain = itemView.findViewById(R.id.tv_billDetailList_remain);
            billText = itemView.findViewById(R.id.tv_billDetailList_bill);
            bill = itemView.findViewById(R.id.layout_billDetailList_bill);
        }

        @SuppressLint("ClickableViewAccessibility")
        void onBind(BillStudentMonth billStudentMonth) {
            // This is set on every bind because a recycled holder may still have the other
            // orientation.
            infoLine.setOrientation(activity.isLandscape() ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
            month.setText(billStudentMonth.getBSMRequestMonth());
            name.setText(billStudentMonth.getBSMITitle());
            // Amounts arrive as strings, are parsed as double and truncated to int, then passed to
            // moneyComma with a "원" suffix. For example, "15000.7" becomes 15000. A null string
            // throws NullPointerException and a non-numeric one throws NumberFormatException
            // during binding.
            amount.setText(Constants_fun.moneyComma((int) Double.parseDouble(billStudentMonth.getBSMAmount())) + "원");
            payAmount.setText(Constants_fun.moneyComma((int) Double.parseDouble(billStudentMonth.getBSMPayAmount())) + "원");
            remain.setText(Constants_fun.moneyComma((int) Double.parseDouble(billStudentMonth.getBSMRemain())) + "원");
            // The underline flag is ORed in, so other paint flags survive, and repeating it on a
            // recycled view changes nothing.
            billText.setPaintFlags(billText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            // The lambda captures this bind's billStudentMonth, and a later bind of the holder
            // replaces the listener.
            bill.setOnClickListener(view -> {
                ArrayList<BillStudentMonthItem> billStudentMonthItems = billStudentMonth.getBillStudentMonthItems();
                // Each item's payment is prefilled with its remaining amount, so the payment
                // screen starts out paying everything still owed. The list is then set back on the
                // month.
                for (BillStudentMonthItem billStudentMonthItem: billStudentMonthItems) {
                    billStudentMonthItem.setBSMIPayment(billStudentMonthItem.getBSMIRemain());
                }
                billStudentMonth.setBillStudentMonthItems(billStudentMonthItems);

                // The chosen month is handed to PaymentActivity through this static field; the
                // intent holds only the flag.
                Constants_var.selectedStudentBill = billStudentMonth;
                Intent intent = new Intent(context, PaymentActivity.class);
                // Opens the payment screen without a transition animation.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                context.startActivity(intent);
            });
        }
    }
}
