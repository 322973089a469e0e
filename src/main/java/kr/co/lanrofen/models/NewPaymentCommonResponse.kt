/*
 * Wraps a payment terminal response as a header plus a tag-keyed data map, and reads each tag into
 * typed properties once, when the object is built. Objects come from a raw tag map, from a stored
 * bill-pay history item remapped onto the same tags, or from the currently selected history entry
 * via the companion factory. The properties are then exported three ways: as the raw map or JSON,
 * as a flat PaymentResponseParsed object, and as a server JsonObject whose keys match the history
 * item's fields.
 */
package kr.co.lanrofen.models

import java.text.SimpleDateFormat
import android.util.Base64
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import java.io.File
import java.io.FileInputStream
import java.util.Date
import java.util.Locale
import kr.co.lanrofen.Constants_listData
import kr.co.lanrofen.Constants_var
import kr.co.lanrofen.Retrofit.DataClass.BillPayListItem
import kr.co.lanrofen.models.PlusVCatDataTag.Name
import kr.co.lanrofen.models.PlusVCatDataTag.Values

open class NewPaymentCommonResponse : PlusVCatResponse {
    companion object {
        /**
         * Picks the response subclass from the selected history entry's bpState. "3503" gives
         * CancelCreditAuthNewResponse, "3501" or "3504" gives CreditAuthNewResponse, and any other
         * state gives null. A missing selection also gives null, because the null bpState falls to
         * the else branch.
         */
        fun parseFromSelectedHistory(): NewPaymentCommonResponse? {
            val data = Constants_var.selectedPayHistoryData
            return when (data?.bpState) {
                "3503" -> {
                    CancelCreditAuthNewResponse(data)
                }

                "3501", "3504" -> {
                    CreditAuthNewResponse(data)
                }

                else -> {
                    null
                }
            }
        }
    }

    /**
     * Every tag property is filled once, in declaration order, after the super constructor has
     * stored the data. The derived values below (cardType, approvalDate, signatureBase64) must
     * therefore stay declared after the raw values they read.
     */
    val catId: String? = get(Name.CAT_ID)

    val wcc: String? = get(Name.WCC)

    val totalAmount: String? = get(Name.TOTAL_AMOUNT)

    val installment: String? = get(Name.INSTALLMENT)

    val tax: String? = get(Name.TAX)

    val charge: String? = get(Name.CHARGE)

    val taxExemption: String? = get(Name.TAX_EXEMPTION)

    val cupDeposit: String? = get(Name.CUP_DEPOSIT)

    val transactionNo: String? = get(Name.TRANSACTION_NO)

    val cashTransactionCate: String? = get(Name.CASH_TRANSACTION_CATE)

    val cardKind: String? = get(Name.CARD_KIND)

    /**
     * The raw card kind code is looked up in the known CARD_KIND values. An unknown code is still
     * kept, wrapped as a PlusVCatDataValue of the code itself, and the result is null only when
     * the tag is absent.
     */
    val cardType: PlusVCatDataValue? = cardKind?.let {
        Values.CARD_KIND.VALUE[it] ?: PlusVCatDataValue(it)
    }

    val balance: String? = get(Name.BALANCE)

    val easyPayKind: String? = get(Name.EASY_PAY_KIND)

    val easyPayType: PlusVCatDataValue? = easyPayKind?.let {
        Values.EASY_PAY_KIND.VALUE[it] ?: PlusVCatDataValue(it)
    }

    val affiliateNo: String? = get(Name.AFFILIATE_NO)

    val cardNoMasked: String? = get(Name.CARD_NO_MASKED)

    val issuerCode: String? = get(Name.ISSUER_CODE)

    val issuerName: String? = get(Name.ISSUER_NAME)

    val acquirerCode: String? = get(Name.ACQUIRER_CODE)

    val acquirerName: String? = get(Name.ACQUIRER_NAME)

    val approvalDT: String? = get(Name.APPROVAL_DT)

    val approvalNo: String? = get(Name.APPROVAL_NO)

    /**
     * The approval timestamp is expected as 12 digits: two each for year, month, day, hour, minute
     * and second. An empty string gives null, but a non-empty value that does not match makes
     * parse throw ParseException during construction.
     */
    val approvalDate: Date? = approvalDT?.let {
        if (it.isEmpty()) {
            null
        } else {
            SimpleDateFormat("yyMMddHHmmss", Locale.getDefault()).parse(it)
        }
    }
    /**
     * Reformats the parsed date with a four-digit year and dotted date parts. A missing or empty
     * approval time gives "" rather than null.
     */
    val approvalDatetime: String = approvalDate?.let {
        SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.getDefault()).format(it)
    }?: ""

    val statementMessage1: String? = get(Name.STATEMENT_MESSAGE1)

    val statementMessage2: String? = get(Name.STATEMENT_MESSAGE2)

    val statementMessage3: String? = get(Name.STATEMENT_MESSAGE3)

    val statementMessage4: String? = get(Name.STATEMENT_MESSAGE4)

    val signaturePath: String? = get(Name.SIGNATURE_PATH)

    // Signature image file contents, Base64-encoded
    val signatureBase64: String? =
        signaturePath?.let {
            // A missing or unreadable file gives null without an exception. Any I/O error is
            // printed and also gives null, so construction never fails on the signature.
            try {
                val file = File(it)
                if (!file.exists() || !file.canRead()) {
                    return@let null
                }
                // The buffer is sized from the file length and filled by one read call.
                // Base64.DEFAULT output contains line breaks.
                val bytes = ByteArray(file.length().toInt())
                val stream = FileInputStream(file)
                stream.read(bytes)
                stream.close()
                Base64.encodeToString(bytes, Base64.DEFAULT)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

    constructor(header: PlusVCat, data: LinkedHashMap<String, Any?>) : super(header, data)

    /**
     * Rebuilds a response from a stored bill-pay history item by mapping its fields onto the same
     * tag names the terminal uses, so every tag-derived property works unchanged. Tags not listed
     * here (WCC, easy-pay and statement tags, signature) stay absent and read as null.
     */
    constructor(header: PlusVCat, billPayListItem: BillPayListItem) : this(
        header,
        linkedMapOf<String,Any?>(
            Name.CAT_ID to billPayListItem.resEtApprtid,
            Name.TOTAL_AMOUNT to kotlin.run {
                // Money strings may carry decimals and are truncated to whole numbers, for example
                // "15000.0" becomes "15000" and "12.9" becomes "12". Null becomes "" and empty
                // stays "", but a non-numeric value throws NumberFormatException. Tax, charge and
                // balance below follow the same rule.
                val amount = billPayListItem.resEtMoney
                if (!amount.isNullOrEmpty()) {
                    amount.toDouble().toInt().toString()
                } else {
                    amount?: ""
                }
            },
            Name.INSTALLMENT to billPayListItem.resEtHalbu,
            // 세금
            Name.TAX to kotlin.run {
                val tax = billPayListItem.resEtTax
                if (!tax.isNullOrEmpty()) {
                    tax.toDouble().toInt().toString()
                } else {
                    tax?: ""
                }
            },
            // 봉사료
            Name.CHARGE to kotlin.run {
                val charge = billPayListItem.resEtBongsa
                if (!charge.isNullOrEmpty()) {
                    charge.toDouble().toInt().toString()
                } else {
                    charge?: ""
                }
            },
            Name.TRANSACTION_NO to billPayListItem.resEtCashnum,
            Name.CARD_KIND to billPayListItem.resEtCardGubun,
            // 남은 금액
            Name.BALANCE to kotlin.run {
                val balance = billPayListItem.resEtRemain
                if (!balance.isNullOrEmpty()) {
                    balance.toDouble().toInt().toString()
                } else {
                    balance?: ""
                }
            },
            Name.AFFILIATE_NO to billPayListItem.resEtFranNum,
            Name.RETURN_CODE to billPayListItem.resCode,
            Name.CARD_NO_MASKED to billPayListItem.resEtCardBin,
            // 발급사 코드
            Name.ISSUER_CODE to billPayListItem.resEtIssueCode,
            // 발급사명
            Name.ISSUER_NAME to billPayListItem.resEtIssueName,
            // 매입사 코드
            Name.ACQUIRER_CODE to billPayListItem.resEtBuyCode,
            // 매입사명
            Name.ACQUIRER_NAME to billPayListItem.resEtBuyName,
            // 승인일시
            Name.APPROVAL_DT to if (billPayListItem.bpDateCancel.isNullOrEmpty()) {
                // A cancelled item reports its cancel date as the approval time, so approvalDate
                // reflects the cancellation whenever bpDateCancel is non-empty.
                billPayListItem.resEtAgreedate
            } else {
                billPayListItem.bpDateCancel
            },
            Name.APPROVAL_NO to billPayListItem.resEtAgreenum,
            Name.RETURN_MESSAGE to billPayListItem.resEtMessage
        )
    )

    /**
     * Pairs the header's string map with the tag data map, for callers that need both unparsed.
     */
    val forRaw: Pair<LinkedHashMap<String, String>, LinkedHashMap<String, Any?>>
        get() = Pair(
            this.header.hashMap,
            this.data
        )

    /**
     * Serializes only the tag map, not the header. The pretty variant below differs only in
     * formatting.
     */
    fun getRawJson(): String {
        return Gson().toJson(data)
    }

    fun getRawJsonPretty(): String {
        return GsonBuilder().setPrettyPrinting().create().toJson(data)
    }

    /**
     * authKind and authType come from header.type1 rather than the tag map. The signature is
     * sent as Base64 text.
     */
    val forData: PaymentResponseParsed
        get() = PaymentResponseParsed(
            authKind = header.type1.code,
            authType = header.type1.desc,
            catId = catId,
            wcc = wcc,
            totalAmount = totalAmount,
            installment = installment,
            tax = tax,
            charge = charge,
            taxExemption = taxExemption,
            cupDeposit = cupDeposit,
            transactionNo = transactionNo,
            cashTransactionCate = cashTransactionCate,
            cardKind = cardKind,
            cardType = cardType?.toString(),
            balance = balance,
            easyPayKind = easyPayKind,
            easyPayType = easyPayType?.toString(),
            affiliateNo = affiliateNo,
            cardNoMasked = cardNoMasked,
            issuerCode = issuerCode,
            issuerName = issuerName,
            acquirerCode = acquirerCode,
            acquirerName = acquirerName,
            approvalDT = approvalDT,
            approvalNo = approvalNo,
            statementMessage1 = statementMessage1,
            statementMessage2 = statementMessage2,
            statementMessage3 = statementMessage3,
            statementMessage4 = statementMessage4,
            signatureBase64 = signatureBase64
        )

    /**
     * Each access builds a new PaymentResponseParsed before serializing it.
     */
    val dataJson: String get() = Gson().toJson(forData)

    val dataJsonPretty: String get() = GsonBuilder().setPrettyPrinting().create().toJson(forData)

    /**
     * Builds the report sent to the server, with keys named like the BillPayListItem fields that
     * the history constructor reads. This lets a stored item be turned back into the same tag
     * values. A null String property is added by Gson as JSON null, not omitted.
     */
    val afterSendJson : JsonObject
        get() {
            val json = JsonObject()

            // The login token and request number come from global state, so they must be set
            // before this is read.
            json.addProperty("LoginToken", Constants_listData.LoginDataList.loginToken)
            json.addProperty("AcademyPOSRequestNumber", Constants_var.AcademyPOSRequestNumber)

            json.addProperty("ResGubun", header.type1.code)
            json.addProperty("ResType", header.type2.code)
            json.addProperty("ResCode", returnCode)    // 응답코드
            json.addProperty("ResEtMoney", totalAmount)      // 총 거래금액
            json.addProperty("ResEtTax", tax)          // 세금
            json.addProperty("ResEtBongsa", charge)    // 봉사료
            json.addProperty("ResEtHalbu", installment)     // 할부
            json.addProperty("ResEtAgreenum", approvalNo)  // 승인번호
            json.addProperty("ResEtAgreedate", approvalDT) // 승인일시
            json.addProperty("ResEtIssueCode", issuerCode)  // 발급사 코드
            json.addProperty("ResEtIssueName", issuerName)  // 발급사명
            json.addProperty("ResEtBuyCode", acquirerCode)  // 매입사 코드
            json.addProperty("ResEtBuyName", acquirerName)  // 매입사명
            json.addProperty("ResEtFranNum", affiliateNo)  // 가맹점 번호
            json.addProperty("ResEtApprtid", catId)  // CAT ID
            json.addProperty("ResEtRemain", balance)   // 잔액
            json.addProperty("ResEtMessage", returnMessage)   // 응답코드 메세지
            json.addProperty("ResEtCardBin", cardNoMasked)  // 카드번호
            json.addProperty("ResEtCardGubun", cardKind)  // 카드 종류
            // These fields have no source in the response and are always sent as empty strings.
            json.addProperty("ResEtTxtnum", "")        // VAN 거래 일련번호
            json.addProperty("ResEtCashnum", transactionNo)   // VAN 거래고유번호
            json.addProperty("ResEtPointGet", "")     // 포인트
            json.addProperty("ResEtPointAble", "")    // 사용가능 포인트
            json.addProperty("ResEtPointTotal", "")   // 포인트 누적금액
            json.addProperty("ResEtCashback", "")     // 캐시백 정보
            json.addProperty("ResEtCashbackNum", "")  // 캐시백 승인번호
            json.addProperty("ResEtDCC", "")          // DCC 정보
            json.addProperty("ResEtDeviceNum", "")    // DEVICE 번호
            return json
        }
}
