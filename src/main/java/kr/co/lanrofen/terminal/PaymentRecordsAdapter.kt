/*
 * Shows payment records as striped table rows in a RecyclerView. Each record is one row, and its
 * cells are filled from whichever of two response shapes the record carries. Submitted lists are
 * diffed by DiffCallback: rows match by id and are rebound only when the records differ. Each bind
 * first blanks and stripes every cell, then colors the id by sync state and fills the cells from
 * paidResp or paidResponse. A tap on a row is passed back to terminal.onSelectedPayment.
 */
package kr.co.lanrofen.terminal

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import kr.co.lanrofen.R
import kr.co.lanrofen.databinding.FragmentTerminalPaymentRecordItemBinding
import kr.co.lanrofen.models.NVCatResponseHeader
import kr.co.lanrofen.models.PlusVCat
import kr.co.lanrofen.viewmodels.NewPaymentViewModel.Companion.withComma

/**
 * terminal is used both to resolve color resources while binding and to receive the tapped record.
 */
class PaymentRecordsAdapter(val terminal: TerminalActivity) :
    ListAdapter<PaymentRecord, PaymentRecordsAdapter.ViewHolder>(DiffCallback()) {

    inner class ViewHolder(val binding: FragmentTerminalPaymentRecordItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val recordId: TextView = binding.recordId

        fun bind(record: PaymentRecord) {
            binding.apply {
                // Order matters: a record with no lastSynced is orange even if isNotSynced is also
                // true; only synced-once records are split into yellow (isNotSynced) and green.
                val syncStatusColor = terminal.getColor(
                    when {
                        record.lastSynced == null -> R.color.importantOrange
                        record.isNotSynced -> R.color.mangoYellowDark
                        else -> R.color.mangoGreenDark
                    }
                )
                // Stripes follow the row's parity: positions 0, 2, 4 get pseudoWhite and positions
                // 1, 3, 5 get almostWhite.
                val bgColor = if (this@ViewHolder.layoutPosition % 2 == 0) {
                    R.color.pseudoWhite
                } else {
                    R.color.almostWhite
                }
                // Every cell gets the background so the whole row reads as one stripe, and loses
                // its text, including cells reused from an earlier row.
                arrayOf(
                    recordId,
                    recordDatetime,
                    recordAmount,
                    recordMethod,
                    recordIssuer,
                    recordAcquirer,
                    recordApprovalNo,
                    recordStatus
                ).forEach { tv ->
                    tv.setBackgroundResource(bgColor)
                    tv.text = ""
                }
                recordId.apply {
                    text = record.id.toString()
                    setTextColor(syncStatusColor)
                }
                // pprsCode is not in the cleared set above, so it is written on every bind, with
                // null shown as an empty string.
                pprsCode.text = record.pprsCode ?: ""
                // The two blocks are independent ifs, not else-if. If both flags are true, the
                // PlusVCat block runs second and overwrites every cell it sets. If the matching
                // response is null, the cells stay as cleared above.
                if (record.isNVCat) {
                    record.paidResp?.let { paidResp ->
                        val cancelledResp = record.cancelledResp
                        // 거래일시
                        recordDatetime.text =
                            "${paidResp.approvalDatetime}${cancelledResp?.let { "\n${it.approvalDatetime}" } ?: ""}"
                        // 금액
                        recordAmount.text = (paidResp.totalAmount?.let { withComma(it) } ?: "") + " 원"
                        // 결제방식
                        recordMethod.text = when (paidResp.header) {
                            // Approvals and their cancellations share one label, so a cancelled
                            // credit payment still reads as its card type. When cardType or its
                            // desc is null, the cell falls back to 신용카드.
                            NVCatResponseHeader.ResponseHeader.CREDIT_AUTH,
                            NVCatResponseHeader.ResponseHeader.CANCEL_CREDIT_PAYMENT,
                            NVCatResponseHeader.ResponseHeader.CANCEL_MAY_BE_CREDIT_PAYMENT -> {
                                paidResp.cardType
                                    ?.let { it.desc ?: "신용카드" }
                                    ?: "신용카드"
                            }

                            // Both cash-receipt approval and its cancellation are labelled 현금영수증;
                            // any header not grouped here falls to 기타.
                            NVCatResponseHeader.ResponseHeader.CASH_RECEIPT_APPROVAL_AUTH,
                            NVCatResponseHeader.ResponseHeader.CANCEL_CASH_RECEIPT_APPROVAL -> {
                                "현금영수증"
                            }

                            NVCatResponseHeader.ResponseHeader.PAYPRO_AUTH,
                            NVCatResponseHeader.ResponseHeader.CANCEL_PAYPRO_AUTH -> {
                                "간편결제"
                            }

                            else -> {
                                "기타"
                            }
                        }
                        // 카드사(발급사)
                        recordIssuer.text = paidResp.issuerName
                        // 매입사
                        recordAcquirer.text = paidResp.acquirerName
                        // 승인번호
                        recordApprovalNo.text = paidResp.approvalNo
                        // 결제상태
                        recordStatus.apply {
                            // The status comes from record.isCanceled, not from the response
                            // header, so it is set the same way whatever the payment method.
                            text = if (record.isCanceled) {
                                "승인취소"
                            } else {
                                "승인"
                            }
                            // The color is set on every bind, in both cases, so a reused cell
                            // never keeps the red from a cancelled row.
                            setTextColor(terminal.getColor(if (record.isCanceled) R.color.criticalRed else R.color.black))
                        }
                    }
                }
                // This branch matches PlusVCat.Header values and adds a separate 현금IC카드 label for
                // cash IC approvals and their cancellations.
                if (record.isPlusVCat) {
                    record.paidResponse?.let { paidResponse ->
                        val cancelledResponse = record.cancelledResponse
                        // 거래일시
                        recordDatetime.text =
                            "${paidResponse.approvalDatetime}${cancelledResponse?.let { "\n${it.approvalDatetime}" } ?: ""}"
                        // 금액
                        recordAmount.text = (paidResponse.totalAmount?.let { withComma(it) } ?: "") + " 원"
                        // 결제방식
                        recordMethod.text = when (paidResponse.header) {
                            PlusVCat.Header.CREDIT_AUTH,
                            PlusVCat.Header.CANCEL_CREDIT_PAYMENT -> {
                                paidResponse.cardType
                                    ?.let { it.desc ?: "신용카드" }
                                    ?: "신용카드"
                            }

                            PlusVCat.Header.CASH_RECEIPT_APPROVAL,
                            PlusVCat.Header.CANCEL_CASH_RECEIPT_APPROVAL -> {
                                "현금영수증"
                            }

                            PlusVCat.Header.CASH_IC_APPROVAL,
                            PlusVCat.Header.CANCEL_CASH_IC_APPROVAL -> {
                                "현금IC카드"
                            }

                            PlusVCat.Header.EASY_PAYMENT_APPROVAL,
                            PlusVCat.Header.CANCEL_EASY_PAYMENT_APPROVAL -> {
                                "간편결제"
                            }

                            else -> "기타"
                        }
                        // 카드사(발급사)
                        recordIssuer.text = paidResponse.issuerName
                        // 매입사
                        recordAcquirer.text = paidResponse.acquirerName
                        // 승인번호
                        recordApprovalNo.text = paidResponse.approvalNo
                        // 결제상태
                        recordStatus.apply {
                            text = if (record.isCanceled) {
                                "승인취소"
                            } else {
                                "승인"
                            }
                            setTextColor(terminal.getColor(if (record.isCanceled) R.color.criticalRed else R.color.black))
                        }
                    }
                }
                // 클릭리스너 달기
                root.setOnClickListener { terminal.onSelectedPayment(record) }
            }
        }

        override fun toString(): String {
            return ""
        }
    }

    /**
     * attachToRoot is false because the RecyclerView adds the row view itself; parent is passed
     * only so the layout params resolve.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            FragmentTerminalPaymentRecordItemBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    /**
     * getItem reads from the list most recently submitted to the ListAdapter.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class DiffCallback : DiffUtil.ItemCallback<PaymentRecord>() {
        /**
         * Rows are matched by id alone, so a record whose other fields change keeps its row and is
         * rebound in place.
         */
        override fun areItemsTheSame(oldItem: PaymentRecord, newItem: PaymentRecord): Boolean {
            return oldItem.id == newItem.id
        }

        /**
         * Relies on PaymentRecord's equals: a rebind happens only when that comparison reports a
         * difference.
         */
        override fun areContentsTheSame(oldItem: PaymentRecord, newItem: PaymentRecord): Boolean {
            return oldItem == newItem
        }
    }
}
