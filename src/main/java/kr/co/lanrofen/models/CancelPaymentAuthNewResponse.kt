/*
 * An open subclass that adds no state and passes the caller's header and data straight to
 * PaymentAuthNewResponse, so each subclass picks the header.
 */
package kr.co.lanrofen.models

import java.util.LinkedHashMap

import kr.co.lanrofen.Retrofit.DataClass.BillPayListItem

open class CancelPaymentAuthNewResponse : PaymentAuthNewResponse {
    constructor(header: PlusVCat, data: LinkedHashMap<String, Any?>) : super(header, data)
    constructor(header: PlusVCat, billPayListItem: BillPayListItem) : super(header, billPayListItem)
}
