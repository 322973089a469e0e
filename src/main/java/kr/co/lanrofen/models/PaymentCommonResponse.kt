/*
 * Models a payment response as a map keyed by PlusVCatDataTag names and turns it into a JSON
 * object for sending. Data arrives either as a ready tag map or as a BillPayListItem, which
 * buildData flattens into the same tags, and subclasses only fix the header. Named properties are
 * read out of the map once at construction. getAfterSendJson joins them with the login token and
 * request number held in global state, and parseFromSelectedHistory rebuilds a typed response from
 * the currently selected history entry.
 */
package kr.co.lanrofen.models

import com.google.gson.JsonObject

import java.util.LinkedHashMap

import kr.co.lanrofen.Constants_listData
import kr.co.lanrofen.Constants_var
import kr.co.lanrofen.Retrofit.DataClass.BillPayListItem

open class PaymentCommonResponse(header: PlusVCat, data: LinkedHashMap<String, Any?>) : PlusVCatResponse(header, data) {
    companion object {
        /**
         * Picks the subclass from the selected entry's bpState: "3501" and "3504" give
         * CreditAuthResponse, and "3503" gives CancelCreditAuthResponse. It returns null when no
         * entry is selected or the state has any other value, so callers must handle null.
         */
        fun parseFromSelectedHistory(): PaymentCommonResponse? {
            var response: PaymentCommonResponse ?= null
            Constants_var.selectedPayHistoryData?.let { paymentData ->
                when (paymentData.bpState) {
                    "3501"->{
                        response = CreditAuthResponse(paymentData)
                    }
                    "3503"->{
                        response = CancelCreditAuthResponse(paymentData)
                    }
                    "3504"->{
                        response = CreditAuthResponse(paymentData)
                    }
                }
            }
            return response
        }

        private fun buildData(billPayListItem: BillPayListItem): LinkedHashMap<String, Any?> {
            // Amounts arrive as decimal strings; only the integer part is kept, missing values become ""
            return linkedMapOf(
                /* DATA */
                PlusVCatDataTag.Name.CAT_ID to billPayListItem.resEtApprtid,
                PlusVCatDataTag.Name.TOTAL_AMOUNT to billPayListItem.resEtMoney.let { if (it.isNullOrEmpty()) "" else it.toDouble().toInt().toString() },
                PlusVCatDataTag.Name.INSTALLMENT to billPayListItem.resEtHalbu,
                PlusVCatDataTag.Name.TAX to billPayListItem.resEtTax.let { if (it.isNullOrEmpty()) "" else it.toDouble().toInt().toString() },
                PlusVCatDataTag.Name.CHARGE to billPayListItem.resEtBongsa.let { if (it.isNullOrEmpty()) "" else it.toDouble().toInt().toString() },
                PlusVCatDataTag.Name.TRANSACTION_NO to billPayListItem.resEtCashnum,
                PlusVCatDataTag.Name.CARD_KIND to billPayListItem.resEtCardGubun,
                PlusVCatDataTag.Name.BALANCE to billPayListItem.resEtRemain.let { if (it.isNullOrEmpty()) "" else it.toDouble().toInt().toString() },
                PlusVCatDataTag.Name.AFFILIATE_NO to billPayListItem.resEtFranNum,
                PlusVCatDataTag.Name.RETURN_CODE to billPayListItem.resCode,
                PlusVCatDataTag.Name.CARD_NO_MASKED to billPayListItem.resEtCardBin,
                PlusVCatDataTag.Name.ISSUER_CODE to billPayListItem.resEtIssueCode,
                PlusVCatDataTag.Name.ISSUER_NAME to billPayListItem.resEtIssueName,
                PlusVCatDataTag.Name.ACQUIRER_CODE to billPayListItem.resEtBuyCode,
                PlusVCatDataTag.Name.ACQUIRER_NAME to billPayListItem.resEtBuyName,
                PlusVCatDataTag.Name.APPROVAL_DT to (if (billPayListItem.bpDateCancel.isNullOrEmpty()) billPayListItem.resEtAgreedate else billPayListItem.bpDateCancel),
                PlusVCatDataTag.Name.APPROVAL_NO to billPayListItem.resEtAgreenum,
                PlusVCatDataTag.Name.RETURN_MESSAGE to billPayListItem.resEtMessage
            )
        }
    }

    /**
     * The subclasses' BillPayListItem constructors land here, and the item is flattened before the
     * primary constructor hands the map to PlusVCatResponse.
     */
    constructor(header: PlusVCat, billPayListItem: BillPayListItem) : this(header, buildData(billPayListItem))

    /**
     * Key names mirror the BillPayListItem fields that buildData reads, so a response built from
     * an item sends back the same values, except that amounts are cut to integers and the approval
     * date may be the cancel date. The login token and request number are read from global state
     * at call time, so they must be set first.
     */
    fun getAfterSendJson():JsonObject{
        val json = JsonObject()
        json.addProperty("LoginToken", Constants_listData.LoginDataList.loginToken)
        json.addProperty("AcademyPOSRequestNumber", Constants_var.AcademyPOSRequestNumber)
        // ResGubun and ResType come from the two code parts of the header the subclass fixed, not
        // from the data map.
        json.addProperty("ResGubun", header.type1.code)
        json.addProperty("ResType", header.type2.code)
        json.addProperty("ResCode", returnCode)
        json.addProperty("ResEtMoney", totalAmount)
        json.addProperty("ResEtTax", tax)
        json.addProperty("ResEtBongsa", charge)
        json.addProperty("ResEtHalbu", installment)
        json.addProperty("ResEtAgreenum", approvalNo)
        json.addProperty("ResEtAgreedate", approvalDT)
        json.addProperty("ResEtIssueCode", issuerCode)
        json.addProperty("ResEtIssueName", issuerName)
        json.addProperty("ResEtBuyCode", acquirerCode)
        json.addProperty("ResEtBuyName", acquirerName)
        json.addProperty("ResEtFranNum", affiliateNo)
        json.addProperty("ResEtApprtid", catId)
        json.addProperty("ResEtRemain", balance)
        json.addProperty("ResEtMessage", returnMessage)
        json.addProperty("ResEtCardBin", cardNoMasked)
        json.addProperty("ResEtCardGubun", cardKind)
        // Fields with no matching tag are sent as empty strings rather than left out.
        json.addProperty("ResEtTxtnum", "")
        json.addProperty("ResEtCashnum", transactionNo)
        json.addProperty("ResEtPointGet", "")
        json.addProperty("ResEtPointAble", "")
        json.addProperty("ResEtPointTotal", "")
        json.addProperty("ResEtCashback", "")
        json.addProperty("ResEtCashbackNum", "")
        json.addProperty("ResEtDCC", "")
        json.addProperty("ResEtDeviceNum", "")
        return json
    }

    /**
     * Each property is evaluated once, in declaration order, after the PlusVCatResponse
     * constructor has run, and buildData puts no entry for wcc, taxExemption, cupDeposit,
     * easyPayKind, the statement messages or signaturePath.
     */
    val catId = get(PlusVCatDataTag.Name.CAT_ID)
    val wcc = get(PlusVCatDataTag.Name.WCC)
    val totalAmount = get(PlusVCatDataTag.Name.TOTAL_AMOUNT)
    val installment = get(PlusVCatDataTag.Name.INSTALLMENT)
    val tax = get(PlusVCatDataTag.Name.TAX)
    val charge = get(PlusVCatDataTag.Name.CHARGE)
    val taxExemption = get(PlusVCatDataTag.Name.TAX_EXEMPTION)
    val cupDeposit = get(PlusVCatDataTag.Name.CUP_DEPOSIT)
    val transactionNo = get(PlusVCatDataTag.Name.TRANSACTION_NO)
    val cardKind = get(PlusVCatDataTag.Name.CARD_KIND)
    /**
     * This must stay below cardKind because initializers run top to bottom. A kind missing from
     * the VALUE table is wrapped in a new PlusVCatDataValue, and only a null kind gives null.
     */
    val cardType = if (cardKind != null) PlusVCatDataTag.Values.CARD_KIND.VALUE[cardKind] ?: PlusVCatDataValue(cardKind) else null
    val balance = get(PlusVCatDataTag.Name.BALANCE)
    val easyPayKind = get(PlusVCatDataTag.Name.EASY_PAY_KIND)
    /**
     * Uses the same lookup-or-wrap rule as cardType, applied to easyPayKind.
     */
    val easyPayType = if (easyPayKind != null) PlusVCatDataTag.Values.EASY_PAY_KIND.VALUE[easyPayKind] ?: PlusVCatDataValue(easyPayKind) else null
    val affiliateNo = get(PlusVCatDataTag.Name.AFFILIATE_NO)
    val cardNoMasked = get(PlusVCatDataTag.Name.CARD_NO_MASKED)
    val issuerCode = get(PlusVCatDataTag.Name.ISSUER_CODE)
    val issuerName = get(PlusVCatDataTag.Name.ISSUER_NAME)
    val acquirerCode = get(PlusVCatDataTag.Name.ACQUIRER_CODE)
    val acquirerName = get(PlusVCatDataTag.Name.ACQUIRER_NAME)
    val approvalDT = get(PlusVCatDataTag.Name.APPROVAL_DT)
    val approvalNo = get(PlusVCatDataTag.Name.APPROVAL_NO)
    val statementMessage1  = get(PlusVCatDataTag.Name.STATEMENT_MESSAGE1)
    val statementMessage2  = get(PlusVCatDataTag.Name.STATEMENT_MESSAGE2)
    val statementMessage3  = get(PlusVCatDataTag.Name.STATEMENT_MESSAGE3)
    val statementMessage4  = get(PlusVCatDataTag.Name.STATEMENT_MESSAGE4)
    val signaturePath  = get(PlusVCatDataTag.Name.SIGNATURE_PATH)
}
