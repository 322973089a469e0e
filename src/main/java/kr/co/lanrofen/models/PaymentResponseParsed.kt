/*
 * Holds a parsed payment response as thirty nullable string properties, each defaulting to null,
 * so an instance can start empty and be filled one field at a time through its mutable setters.
 */
package kr.co.lanrofen.models

/**
 * As a data class, equals, hashCode, toString and copy cover every property, so changing a field
 * after storing the object in a hash-based collection changes its hash.
 */
data class PaymentResponseParsed(
    var authKind: String? = null,
    var authType: String? = null,
    var catId: String? = null,
    var wcc: String? = null,
    var totalAmount: String? = null,
    var installment: String? = null,
    var tax: String? = null,
    var charge: String? = null,
    var taxExemption: String? = null,
    var cupDeposit: String? = null,
    var transactionNo: String? = null,
    var cashTransactionCate: String? = null,
    var cardKind: String? = null,
    var cardType: String? = null,
    var balance: String? = null,
    var easyPayKind: String? = null,
    var easyPayType: String? = null,
    var affiliateNo: String? = null,
    var cardNoMasked: String? = null,
    var issuerCode: String? = null,
    var issuerName: String? = null,
    var acquirerCode: String? = null,
    var acquirerName: String? = null,
    var approvalDT: String? = null,
    var approvalNo: String? = null,
    var statementMessage1: String? = null,
    var statementMessage2: String? = null,
    var statementMessage3: String? = null,
    var statementMessage4: String? = null,
    var signatureBase64: String? = null
)
