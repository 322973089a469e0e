/*
 * Payment authorization response that forwards both constructor forms unchanged to
 * NewPaymentCommonResponse and is open for further subclasses.
 */
package kr.co.lanrofen.models

import kr.co.lanrofen.Retrofit.DataClass.BillPayListItem

open class PaymentAuthNewResponse : NewPaymentCommonResponse {
    constructor(header: PlusVCat, data: LinkedHashMap<String, Any?>) : super(header, data)

    constructor(header: PlusVCat, billPayListItem: BillPayListItem) : super(header, billPayListItem)
}
