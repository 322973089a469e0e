/*
 * An open middle layer with no members of its own, which forwards the header chosen by the
 * subclass and either data source to PaymentAuthResponse.
 */
package kr.co.lanrofen.models

import java.util.LinkedHashMap

import kr.co.lanrofen.Retrofit.DataClass.BillPayListItem

open class CancelPaymentAuthResponse : PaymentAuthResponse {
    constructor(header: PlusVCat, data: LinkedHashMap<String, Any?>) : super(header, data)
    constructor(header: PlusVCat, billPayListItem: BillPayListItem) : super(header, billPayListItem)
}
