/*
 * A cancel-credit response that fixes the header to CANCEL_CREDIT_PAYMENT and passes either a tag
 * map or a BillPayListItem upward.
 */
package kr.co.lanrofen.models

import java.util.LinkedHashMap

import kr.co.lanrofen.Retrofit.DataClass.BillPayListItem

class CancelCreditAuthResponse : CancelPaymentAuthResponse {
    constructor(data: LinkedHashMap<String, Any?>) : super(PlusVCat.Header.CANCEL_CREDIT_PAYMENT, data)
    constructor(billPayListItem: BillPayListItem) : super(PlusVCat.Header.CANCEL_CREDIT_PAYMENT, billPayListItem)
}
