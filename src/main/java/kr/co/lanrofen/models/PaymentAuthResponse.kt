/*
 * An open layer with no members of its own, which forwards the header and data to
 * PaymentCommonResponse, where a BillPayListItem is converted into a tag map.
 */
package kr.co.lanrofen.models

import java.util.LinkedHashMap

import kr.co.lanrofen.Retrofit.DataClass.BillPayListItem

open class PaymentAuthResponse : PaymentCommonResponse {
    constructor(header: PlusVCat, data: LinkedHashMap<String, Any?>) : super(header, data)
    constructor(header: PlusVCat, billPayListItem: BillPayListItem) : super(header, billPayListItem)
}
