/*
 * Defines the fixed set of response headers for credit, union pay, cash receipt, point, overseas
 * and PAYPRO authorizations and their cancellations. Each header is built from a method column
 * value and a case column value, whose codes it passes to NVCatHeader together with a description
 * and an optional auth kind. The companion object creates every instance once, then indexes them
 * by authCode in an insertion-ordered map, so a header can be found from a received code.
 */
package kr.co.lanrofen.models

/**
 * Only the codes of the two column values are kept. authKind defaults to empty, and the on-line
 * cancel, point and DCC entries rely on that default.
 */
class NVCatResponseHeader(method: NVCatColumnValue, case: NVCatColumnValue, desc: String = "", authKind: String = ""):
    NVCatHeader(authMethod = method.code, authCase = case.code, desc = desc, authKind) {

    /**
     * Computed on every access by looking up the stored authMethod code in NVCatResponse.AUTH_BY,
     * so it reflects that table rather than a value fixed at construction.
     */
    override val method get() = NVCatResponse.AUTH_BY[authMethod]
    /**
     * Its properties initialize in textual order when the companion is first touched, so the map
     * below must stay after every header it references or it would read them before they are
     * assigned.
     */
    companion object ResponseHeader {
        val CREDIT_AUTH = NVCatResponseHeader(NVCatColumnValue.BY_BASIC_AUTH, NVCatColumnValue.CASE_CREDIT_OR_PAYPRO_AUTH, "신용 승인", PlusVCatType1.CA.code)
        val CANCEL_CREDIT_PAYMENT = NVCatResponseHeader(NVCatColumnValue.BY_CANCEL_AUTH, NVCatColumnValue.CASE_CREDIT_OR_PAYPRO_AUTH, "신용 승인 취소", PlusVCatType1.CC.code)
        val CANCEL_MAY_BE_CREDIT_PAYMENT = NVCatResponseHeader(NVCatColumnValue.BY_CANCEL_AUTH, NVCatColumnValue.CASE_MAY_BE_CREDIT_AUTH, "신용 승인 취소", PlusVCatType1.CC.code)
        /**
         * No auth kind is passed here, so this on-line cancel header carries the empty default, as
         * do the other on-line cancels.
         */
        val CANCEL_ON_LINE_CREDIT_PAYMENT = NVCatResponseHeader(NVCatColumnValue.BY_CANCEL_ON_LINE_AUTH, NVCatColumnValue.CASE_CREDIT_OR_PAYPRO_AUTH, "신용 승인 망 취소")
        val UNION_PAY_AUTH = NVCatResponseHeader(NVCatColumnValue.BY_BASIC_AUTH, NVCatColumnValue.CASE_UNION_PAY_AUTH, "은련 승인", PlusVCatType1.CA.code)
        val CANCEL_UNION_PAY_AUTH = NVCatResponseHeader(NVCatColumnValue.BY_CANCEL_AUTH, NVCatColumnValue.CASE_UNION_PAY_AUTH, "은련 승인 취소", PlusVCatType1.CC.code)
        val CANCEL_UNION_PAY_AUTH_ON_LINE = NVCatResponseHeader(NVCatColumnValue.BY_CANCEL_ON_LINE_AUTH, NVCatColumnValue.CASE_UNION_PAY_AUTH, "은련 승인 망 취소")
        val CASH_RECEIPT_APPROVAL_AUTH = NVCatResponseHeader(NVCatColumnValue.BY_BASIC_AUTH, NVCatColumnValue.CASE_CASH_APPROVAL_AUTH, "현금영수증 승인", PlusVCatType1.RA.code)
        val CANCEL_CASH_RECEIPT_APPROVAL = NVCatResponseHeader(NVCatColumnValue.BY_CANCEL_AUTH, NVCatColumnValue.CASE_CASH_APPROVAL_AUTH, "현금영수증 승인 취소", PlusVCatType1.RC.code)
        val CANCEL_ON_LINE_CASH_RECEIPT_APPROVAL = NVCatResponseHeader(NVCatColumnValue.BY_CANCEL_ON_LINE_AUTH, NVCatColumnValue.CASE_CASH_APPROVAL_AUTH, "현금영수증 승인 망 취소")
        /**
         * Point headers pair the point-or-PAYPRO methods with a carrier-specific case and leave
         * authKind empty.
         */
        val SKT_POINT_AUTH = NVCatResponseHeader(NVCatColumnValue.BY_POINT_OR_PAYPRO_AUTH, NVCatColumnValue.CASE_POINT_SKT, "SKT 포인트 승인")
        val CANCEL_SKT_POINT_AUTH = NVCatResponseHeader(NVCatColumnValue.BY_POINT_OR_PAYPRO_CANCEL_AUTH, NVCatColumnValue.CASE_POINT_SKT, "SKT 포인트 승인 취소")
        val LGT_POINT_AUTH = NVCatResponseHeader(NVCatColumnValue.BY_POINT_OR_PAYPRO_AUTH, NVCatColumnValue.CASE_POINT_LGT, "LGU+ 포인트 승인")
        val CANCEL_LGT_POINT_AUTH = NVCatResponseHeader(NVCatColumnValue.BY_POINT_OR_PAYPRO_CANCEL_AUTH, NVCatColumnValue.CASE_POINT_LGT, "LGU+ 포인트 승인 취소")
        val HYUNDAI_M_POINT_AUTH = NVCatResponseHeader(NVCatColumnValue.BY_POINT_OR_PAYPRO_AUTH, NVCatColumnValue.CASE_POINT_HYUNDAI_M, "현대M 포인트 승인")
        val CANCEL_HYUNDAI_M_POINT_AUTH = NVCatResponseHeader(NVCatColumnValue.BY_POINT_OR_PAYPRO_CANCEL_AUTH, NVCatColumnValue.CASE_POINT_HYUNDAI_M,"현대M 포인트 승인 취소")
        val DCC_AUTH = NVCatResponseHeader(NVCatColumnValue.BY_BASIC_AUTH, NVCatColumnValue.CASE_DCC, "해외결제 승인")
        val CANCEL_DCC_AUTH = NVCatResponseHeader(NVCatColumnValue.BY_CANCEL_AUTH, NVCatColumnValue.CASE_DCC, "해외결제 승인 취소")
        val CANCEL_DCC_AUTH_ON_LINE = NVCatResponseHeader(NVCatColumnValue.BY_CANCEL_ON_LINE_AUTH, NVCatColumnValue.CASE_DCC, "해외결제 승인 망 취소")
        /**
         * Shares CASE_UNION_PAY_AUTH with the union pay headers and differs from UNION_PAY_AUTH
         * only in its method, so anything telling them apart has to use the method code.
         */
        val PAYPRO_AUTH = NVCatResponseHeader(NVCatColumnValue.BY_POINT_OR_PAYPRO_AUTH, NVCatColumnValue.CASE_UNION_PAY_AUTH, "PAYPRO 통합전문 승인", PlusVCatType1.CA.code)
        val CANCEL_PAYPRO_AUTH = NVCatResponseHeader(NVCatColumnValue.BY_POINT_OR_PAYPRO_CANCEL_AUTH, NVCatColumnValue.CASE_UNION_PAY_AUTH, "PAYPRO 통합전문 승인 취소", PlusVCatType1.CC.code)

        // All response headers keyed by their auth code
        val list = linkedMapOf(
            CREDIT_AUTH.authCode to CREDIT_AUTH,
            CANCEL_CREDIT_PAYMENT.authCode to CANCEL_CREDIT_PAYMENT,
            CANCEL_MAY_BE_CREDIT_PAYMENT.authCode to CANCEL_MAY_BE_CREDIT_PAYMENT,
            CANCEL_ON_LINE_CREDIT_PAYMENT.authCode to CANCEL_ON_LINE_CREDIT_PAYMENT,
            UNION_PAY_AUTH.authCode to UNION_PAY_AUTH,
            CANCEL_UNION_PAY_AUTH.authCode to CANCEL_UNION_PAY_AUTH,
            CANCEL_UNION_PAY_AUTH_ON_LINE.authCode to CANCEL_UNION_PAY_AUTH_ON_LINE,
            CASH_RECEIPT_APPROVAL_AUTH.authCode to CASH_RECEIPT_APPROVAL_AUTH,
            CANCEL_CASH_RECEIPT_APPROVAL.authCode to CANCEL_CASH_RECEIPT_APPROVAL,
            CANCEL_ON_LINE_CASH_RECEIPT_APPROVAL.authCode to CANCEL_ON_LINE_CASH_RECEIPT_APPROVAL,
            SKT_POINT_AUTH.authCode to SKT_POINT_AUTH,
            CANCEL_SKT_POINT_AUTH.authCode to CANCEL_SKT_POINT_AUTH,
            LGT_POINT_AUTH.authCode to LGT_POINT_AUTH,
            CANCEL_LGT_POINT_AUTH.authCode to CANCEL_LGT_POINT_AUTH,
            HYUNDAI_M_POINT_AUTH.authCode to HYUNDAI_M_POINT_AUTH,
            CANCEL_HYUNDAI_M_POINT_AUTH.authCode to CANCEL_HYUNDAI_M_POINT_AUTH,
            DCC_AUTH.authCode to DCC_AUTH,
            CANCEL_DCC_AUTH.authCode to CANCEL_DCC_AUTH,
            CANCEL_DCC_AUTH_ON_LINE.authCode to CANCEL_DCC_AUTH_ON_LINE,
            PAYPRO_AUTH.authCode to PAYPRO_AUTH,
            CANCEL_PAYPRO_AUTH.authCode to CANCEL_PAYPRO_AUTH
        )
    }
}
