/*
 * Defines the fixed set of request headers for approval, cancellation and network cancellation
 * requests, each pairing a method column value with a case column value, a Korean description and
 * an optional authorization kind code. Only the codes of the two column values are handed to
 * NVCatHeader. The method property is then resolved again from authMethod through
 * NVCatRequest.Values.AUTH_FOR. The companion builds every header once, in declaration order, and
 * list indexes all of them by authCode so a caller can turn a code string back into its header.
 */
package kr.co.lanrofen.models

/**
 * Only method.code and case.code reach the superclass, so this class keeps no reference to the
 * NVCatColumnValue objects passed in; headers that leave out desc or authKind get an empty string
 * for them.
 */
class NVCatRequestHeader(method: NVCatColumnValue, case: NVCatColumnValue, desc: String = "", authKind: String = "") :
    NVCatHeader(method.code, case.code, desc, authKind) {

    /**
     * Recomputed on each access by indexing NVCatRequest.Values.AUTH_FOR with authMethod from the
     * superclass, so the result follows that table rather than the constructor argument, and the
     * nullable type leaves room for a code the table does not contain.
     */
    override val method: NVCatColumnValue?
        get() = NVCatRequest.Values.AUTH_FOR[this.authMethod]

    /**
     * Companion properties are initialised top to bottom, so every header val must stay above
     * list; moving one below it would make list read a null instance while it is being built.
     */
    companion object RequestHeader {
        /**
         * Credit approval pairs FOR_BASIC_AUTH with the credit/PayPro case and tags it with the CA
         * kind; the matching cancel below swaps in FOR_CANCEL_AUTH and the CC kind.
         */
        val CREDIT_AUTH = NVCatRequestHeader(
            method = NVCatColumnValue.Value.FOR_BASIC_AUTH,
            case = NVCatColumnValue.Value.CASE_CREDIT_OR_PAYPRO_AUTH,
            desc = "신용 승인",
            authKind = PlusVCatType1.Code.CA.code
        )

        val CANCEL_CREDIT_PAYMENT = NVCatRequestHeader(
            method = NVCatColumnValue.Value.FOR_CANCEL_AUTH,
            case = NVCatColumnValue.Value.CASE_CREDIT_OR_PAYPRO_AUTH,
            desc = "신용 승인 취소",
            authKind = PlusVCatType1.Code.CC.code
        )

        /**
         * Network cancel keeps the credit case but uses FOR_CANCEL_ON_LINE_AUTH and passes no
         * authKind, the same shape every on-line cancel header below follows.
         */
        val CANCEL_ON_LINE_CREDIT_PAYMENT = NVCatRequestHeader(
            method = NVCatColumnValue.Value.FOR_CANCEL_ON_LINE_AUTH,
            case = NVCatColumnValue.Value.CASE_CREDIT_OR_PAYPRO_AUTH,
            desc = "신용 승인 망 취소"
        )

        /**
         * Union Pay approval uses the point/PayPro method instead of FOR_BASIC_AUTH, yet still
         * carries the CA kind like credit approval.
         */
        val UNION_PAY_AUTH = NVCatRequestHeader(
            method = NVCatColumnValue.Value.FOR_POINT_OR_PAYPRO_AUTH,
            case = NVCatColumnValue.Value.CASE_UNION_PAY_AUTH,
            desc = "은련 승인",
            authKind = PlusVCatType1.Code.CA.code
        )

        /**
         * Cancel pairs the point/PayPro cancel method with the CC kind, mirroring the approval
         * above it.
         */
        val CANCEL_UNION_PAY_AUTH = NVCatRequestHeader(
            method = NVCatColumnValue.Value.FOR_POINT_OR_PAYPRO_CANCEL_AUTH,
            case = NVCatColumnValue.Value.CASE_UNION_PAY_AUTH,
            desc = "은련 승인 취소",
            authKind = PlusVCatType1.Code.CC.code
        )

        val CANCEL_UNION_PAY_AUTH_ON_LINE = NVCatRequestHeader(
            method = NVCatColumnValue.Value.FOR_CANCEL_ON_LINE_AUTH,
            case = NVCatColumnValue.Value.CASE_UNION_PAY_AUTH,
            desc = "은련 승인 망 취소"
        )

        /**
         * Cash receipt headers use the RA and RC kinds where credit uses CA and CC, with the same
         * basic and cancel method values as credit.
         */
        val CASH_RECEIPT_APPROVAL_AUTH = NVCatRequestHeader(
            method = NVCatColumnValue.Value.FOR_BASIC_AUTH,
            case = NVCatColumnValue.Value.CASE_CASH_APPROVAL_AUTH,
            desc = "현금영수증 승인",
            authKind = PlusVCatType1.Code.RA.code
        )

        val CANCEL_CASH_RECEIPT_APPROVAL = NVCatRequestHeader(
            method = NVCatColumnValue.Value.FOR_CANCEL_AUTH,
            case = NVCatColumnValue.Value.CASE_CASH_APPROVAL_AUTH,
            desc = "현금영수증 승인 취소",
            authKind = PlusVCatType1.Code.RC.code
        )

        val CANCEL_ON_LINE_CASH_RECEIPT_APPROVAL = NVCatRequestHeader(
            method = NVCatColumnValue.Value.FOR_CANCEL_ON_LINE_AUTH,
            case = NVCatColumnValue.Value.CASE_CASH_APPROVAL_AUTH,
            desc = "현금영수증 승인 망 취소"
        )

        /**
         * The SKT, LGU+ and Hyundai M point trios set no authKind for approval, cancel or network
         * cancel, so all nine keep the empty default and differ only by case value.
         */
        val SKT_POINT_AUTH = NVCatRequestHeader(
            method = NVCatColumnValue.Value.FOR_POINT_OR_PAYPRO_AUTH,
            case = NVCatColumnValue.Value.CASE_POINT_SKT,
            desc = "SKT 포인트 승인",
        )

        val CANCEL_SKT_POINT_AUTH = NVCatRequestHeader(
            method = NVCatColumnValue.Value.FOR_POINT_OR_PAYPRO_CANCEL_AUTH,
            case = NVCatColumnValue.Value.CASE_POINT_SKT,
            desc = "SKT 포인트 승인 취소",
        )

        val CANCEL_SKT_POINT_AUTH_ON_LINE = NVCatRequestHeader(
            method = NVCatColumnValue.Value.FOR_CANCEL_ON_LINE_AUTH,
            case = NVCatColumnValue.Value.CASE_POINT_SKT,
            desc = "SKT 포인트 승인 망 취소",
        )

        val LGT_POINT_AUTH = NVCatRequestHeader(
            method = NVCatColumnValue.Value.FOR_POINT_OR_PAYPRO_AUTH,
            case = NVCatColumnValue.Value.CASE_POINT_LGT,
            desc = "LGU+ 포인트 승인",
        )

        val CANCEL_LGT_POINT_AUTH = NVCatRequestHeader(
            method = NVCatColumnValue.Value.FOR_POINT_OR_PAYPRO_CANCEL_AUTH,
            case = NVCatColumnValue.Value.CASE_POINT_LGT,
            desc = "LGU+ 포인트 승인 취소",
        )

        val CANCEL_LGT_POINT_AUTH_ON_LINE = NVCatRequestHeader(
            method = NVCatColumnValue.Value.FOR_CANCEL_ON_LINE_AUTH,
            case = NVCatColumnValue.Value.CASE_POINT_LGT,
            desc = "LGU+ 포인트 승인 망 취소",
        )

        val HYUNDAI_M_POINT_AUTH = NVCatRequestHeader(
            method = NVCatColumnValue.Value.FOR_POINT_OR_PAYPRO_AUTH,
            case = NVCatColumnValue.Value.CASE_POINT_HYUNDAI_M,
            desc = "현대M 포인트 승인",
        )

        val CANCEL_HYUNDAI_M_POINT_AUTH = NVCatRequestHeader(
            method = NVCatColumnValue.Value.FOR_POINT_OR_PAYPRO_CANCEL_AUTH,
            case = NVCatColumnValue.Value.CASE_POINT_HYUNDAI_M,
            desc = "현대M 포인트 승인 취소",
        )

        val CANCEL_HYUNDAI_M_POINT_AUTH_ON_LINE = NVCatRequestHeader(
            method = NVCatColumnValue.Value.FOR_CANCEL_ON_LINE_AUTH,
            case = NVCatColumnValue.Value.CASE_POINT_HYUNDAI_M,
            desc = "현대M 포인트 승인 망 취소",
        )

        /**
         * Overseas payment (DCC) uses the same point-style trio of method values and likewise
         * carries no authKind.
         */
        val DCC_AUTH = NVCatRequestHeader(
            method = NVCatColumnValue.Value.FOR_POINT_OR_PAYPRO_AUTH,
            case = NVCatColumnValue.Value.CASE_DCC,
            desc = "해외결제 승인",
        )

        val CANCEL_DCC_AUTH = NVCatRequestHeader(
            method = NVCatColumnValue.Value.FOR_POINT_OR_PAYPRO_CANCEL_AUTH,
            case = NVCatColumnValue.Value.CASE_DCC,
            desc = "해외결제 승인 취소",
        )

        val CANCEL_DCC_AUTH_ON_LINE = NVCatRequestHeader(
            method = NVCatColumnValue.Value.FOR_CANCEL_ON_LINE_AUTH,
            case = NVCatColumnValue.Value.CASE_DCC,
            desc = "해외결제 승인 망 취소",
        )

        /**
         * Passes the same method, case and authKind as UNION_PAY_AUTH, so among the constructor
         * arguments only desc tells these two headers apart.
         */
        val PAYPRO_AUTH = NVCatRequestHeader(
            method = NVCatColumnValue.Value.FOR_POINT_OR_PAYPRO_AUTH,
            case = NVCatColumnValue.Value.CASE_UNION_PAY_AUTH,
            desc = "PAYPRO 통합전문 승인",
            authKind = PlusVCatType1.Code.CA.code
        )

        /**
         * Likewise matches CANCEL_UNION_PAY_AUTH in method, case and authKind, differing only in
         * desc.
         */
        val CANCEL_PAYPRO_AUTH = NVCatRequestHeader(
            method = NVCatColumnValue.Value.FOR_POINT_OR_PAYPRO_CANCEL_AUTH,
            case = NVCatColumnValue.Value.CASE_UNION_PAY_AUTH,
            desc = "PAYPRO 통합전문 승인 취소",
            authKind = PlusVCatType1.Code.CC.code
        )

        /**
         * Built with linkedMapOf so iteration follows the declaration order above. If two headers
         * produce the same authCode, the later pair replaces the earlier value while the key keeps
         * its first position, leaving the map with fewer than the 23 headers listed.
         */
        val list: LinkedHashMap<String, NVCatRequestHeader> =
            linkedMapOf(
                CREDIT_AUTH.authCode to CREDIT_AUTH,
                CANCEL_CREDIT_PAYMENT.authCode to CANCEL_CREDIT_PAYMENT,
                CANCEL_ON_LINE_CREDIT_PAYMENT.authCode to CANCEL_ON_LINE_CREDIT_PAYMENT,
                UNION_PAY_AUTH.authCode to UNION_PAY_AUTH,
                CANCEL_UNION_PAY_AUTH.authCode to CANCEL_UNION_PAY_AUTH,
                CANCEL_UNION_PAY_AUTH_ON_LINE.authCode to CANCEL_UNION_PAY_AUTH_ON_LINE,
                CASH_RECEIPT_APPROVAL_AUTH.authCode to CASH_RECEIPT_APPROVAL_AUTH,
                CANCEL_CASH_RECEIPT_APPROVAL.authCode to CANCEL_CASH_RECEIPT_APPROVAL,
                CANCEL_ON_LINE_CASH_RECEIPT_APPROVAL.authCode to CANCEL_ON_LINE_CASH_RECEIPT_APPROVAL,
                SKT_POINT_AUTH.authCode to SKT_POINT_AUTH,
                CANCEL_SKT_POINT_AUTH.authCode to CANCEL_SKT_POINT_AUTH,
                CANCEL_SKT_POINT_AUTH_ON_LINE.authCode to CANCEL_SKT_POINT_AUTH_ON_LINE,
                LGT_POINT_AUTH.authCode to LGT_POINT_AUTH,
                CANCEL_LGT_POINT_AUTH.authCode to CANCEL_LGT_POINT_AUTH,
                CANCEL_LGT_POINT_AUTH_ON_LINE.authCode to CANCEL_LGT_POINT_AUTH_ON_LINE,
                HYUNDAI_M_POINT_AUTH.authCode to HYUNDAI_M_POINT_AUTH,
                CANCEL_HYUNDAI_M_POINT_AUTH.authCode to CANCEL_HYUNDAI_M_POINT_AUTH,
                CANCEL_HYUNDAI_M_POINT_AUTH_ON_LINE.authCode to CANCEL_HYUNDAI_M_POINT_AUTH_ON_LINE,
                DCC_AUTH.authCode to DCC_AUTH,
                CANCEL_DCC_AUTH.authCode to CANCEL_DCC_AUTH,
                CANCEL_DCC_AUTH_ON_LINE.authCode to CANCEL_DCC_AUTH_ON_LINE,
                PAYPRO_AUTH.authCode to PAYPRO_AUTH,
                CANCEL_PAYPRO_AUTH.authCode to CANCEL_PAYPRO_AUTH,
            )
    }
}
