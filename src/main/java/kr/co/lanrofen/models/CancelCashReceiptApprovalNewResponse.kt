/*
 * A CancelPaymentAuthNewResponse whose header is always
 * PlusVCat.Header.CANCEL_CASH_RECEIPT_APPROVAL.
 */
package kr.co.lanrofen.models

import java.util.LinkedHashMap

import kr.co.lanrofen.Retrofit.DataClass.BillPayListItem

class CancelCashReceiptApprovalNewResponse : CancelPaymentAuthNewResponse {
    /**
     * Both constructors pass their input to the parent as is, so only the header is decided here.
     */
    constructor(data: LinkedHashMap<String, Any?>) : super(PlusVCat.Header.CANCEL_CASH_RECEIPT_APPROVAL, data)
    constructor(billPayListItem: BillPayListItem) : super(PlusVCat.Header.CANCEL_CASH_RECEIPT_APPROVAL, billPayListItem)
}
