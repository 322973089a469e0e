/*
 * A credit authorisation response that fixes the header to CREDIT_AUTH and passes either a tag map
 * or a BillPayListItem upward.
 */
package kr.co.lanrofen.models

import java.util.LinkedHashMap

import kr.co.lanrofen.Retrofit.DataClass.BillPayListItem

class CreditAuthResponse : PaymentAuthResponse {
    constructor(data: LinkedHashMap<String, Any?>) : super(PlusVCat.Header.CREDIT_AUTH, data)
    constructor(billPayListItem: BillPayListItem) : super(PlusVCat.Header.CREDIT_AUTH, billPayListItem)
}
