/*
 * Holds one authorization request as a data class, so instances with equal fields compare equal.
 * authFor, authCase, wcc, approvalNo and approvalDT are required non-null strings. totalAmount,
 * tax and charge may be null but have no default, so callers must pass them. Every other field
 * defaults to null.
 */
package kr.co.lanrofen.models

data class NVCatRequestData(
        val authFor: String,
        val authCase: String,
        val wcc: String,
        val totalAmount: Long?,
        val tax: Long?,
        val charge: Long?,
        val installment: Int? = null,
        val cashTransactionCate: String? = null,
        val approvalNo: String,
        val approvalDT: String,
        val catId: String? = null,
        val baseCurrencyCode: String? = null,
        val baseTotalAmount: Long? = null,
        val baseTotalAmountPrecision: Int? = null,
        val specifierNo: String? = null,
        val payproSpecifierNo: String? = null,
        val taxExemption: Int? = null,
        val requestNo: String? = null,
        val filler: String? = null,
        val formatText: String? = null,
        val deviceCate: String? = null,
        val transactionNo: String? = null,
        val domain: String? = null,
        val ipAddress: String? = null,
        val signData: String? = null
)
