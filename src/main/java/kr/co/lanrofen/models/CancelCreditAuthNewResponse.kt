/*
 * A CancelPaymentAuthNewResponse whose header is always PlusVCat.Header.CANCEL_CREDIT_PAYMENT,
 * handing a raw map or a BillPayListItem to the parent as is.
 */
package kr.co.lanrofen.models

import java.util.LinkedHashMap

import kr.co.lanrofen.Retrofit.DataClass.BillPayListItem

class CancelCreditAuthNewResponse : CancelPaymentAuthNewResponse {
    constructor(data: LinkedHashMap<String, Any?>) : super(PlusVCat.Header.CANCEL_CREDIT_PAYMENT, data)
    constructor(billPayListItem: BillPayListItem) : super(PlusVCat.Header.CANCEL_CREDIT_PAYMENT, billPayListItem)
}
