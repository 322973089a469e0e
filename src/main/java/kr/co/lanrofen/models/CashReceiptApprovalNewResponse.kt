/*
 * A PaymentAuthNewResponse whose header is always PlusVCat.Header.CASH_RECEIPT_APPROVAL, handing a
 * raw map or a BillPayListItem to the parent as is.
 */
package kr.co.lanrofen.models

import java.util.LinkedHashMap

import kr.co.lanrofen.Retrofit.DataClass.BillPayListItem

class CashReceiptApprovalNewResponse : PaymentAuthNewResponse {
    constructor(data: LinkedHashMap<String, Any?>) : super(PlusVCat.Header.CASH_RECEIPT_APPROVAL, data)
    constructor(billPayListItem: BillPayListItem) : super(PlusVCat.Header.CASH_RECEIPT_APPROVAL, billPayListItem)
}
