/*
 * A PaymentAuthNewResponse whose header is always PlusVCat.Header.CREDIT_AUTH, handing a raw map
 * or a BillPayListItem to the parent as is.
 */
package kr.co.lanrofen.models

import java.util.LinkedHashMap

import kr.co.lanrofen.Retrofit.DataClass.BillPayListItem

class CreditAuthNewResponse : PaymentAuthNewResponse {
    constructor(data: LinkedHashMap<String, Any?>) : super(PlusVCat.Header.CREDIT_AUTH, data)
    constructor(billPayListItem: BillPayListItem) : super(PlusVCat.Header.CREDIT_AUTH, billPayListItem)
}
