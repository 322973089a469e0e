/*
 * Reports a sync by passing null for both the records and the results lists.
 */
package kr.co.lanrofen.terminal

private fun notifySynced(onSynced: (List<PaymentRecord>?, List<Boolean>?) -> Unit) =
    onSynced(null, null)
