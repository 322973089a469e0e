/*
 * Holds one response record as an immutable value with no logic of its own, and Kotlin's data
 * class generates equals, hashCode, copy and toString from every property.
 */
package kr.co.lanrofen.models

/**
 * The first nine parameters have no default and must be passed at each construction, though
 * totalAmount, tax, charge and installment accept null. Every later property defaults to null, so
 * callers may name only the fields they have.
 */
data class NVCatResponseData(
    val authBy: String,
    val authCate: String,
    val responseCode: String,
    val totalAmount: Long?,
    val tax: Long?,
    val charge: Long?,
    val installment: Int?,
    val approvalNo: String,
    val approvalDT: String,
    val issuerCode: String? = null,
    val issuerName: String? = null,
    val acquirerCode: String? = null,
    val acquirerName: String? = null,
    val affiliateNo: String? = null,
    val catId: String? = null,
    val balance: Int? = null,
    val responseMessage: String? = null,
    val cardNoMasked: String? = null,
    val cardKind: String? = null,
    val requestNo: String? = null,
    val transactionNo: String? = null,
    val discountedAmount: Int? = null,
    val pointEarned: Int? = null,
    val payAmount: Int? = null,
    val pointBalance: Int? = null,
    val balanceLimit: Int? = null,
    val accumulatedPoint: Int? = null,
    val cashbagAffiliateNo: String? = null,
    val cashbagApprovalNo: String? = null,
    val dccWeather: String? = null,
    val deviceNo: String? = null,
    val payproEasyPayKind: String? = null
)
