package kr.co.lanrofen.terminal

import kr.co.lanrofen.Constants_listData
import kr.co.lanrofen.LanroFenApplication
import kr.co.lanrofen.models.PaymentResponseParsed

/**
 * Binding ssaid or posEstablished changes equals and hashCode, so bind before using a record as a
 * hash key. LoginToken's default is read when each record is built.
 */
data class PaymentRecordRefined(
    val id:Long,
    val aacode:String? = null, // AACode.
    var ssaid:String? = null, // App-Specific ID.
    var posEstablished:Long? = null, // 단말 최초 구동일.
    val paidResponse: PaymentResponseParsed, // 원본 응답 데이터.
    val cancelResponse: PaymentResponseParsed?, // 취소 결과 응답 데이터.
    val paidDate: Long?,
    val cancelledDate: Long?, // Cancelled Date.
    val lastUpdated: Long, // Last Update Timestamp.
    val specifierNo:String? = null, // 예약번호
    val phoneNumber:String? = null, // 전화번호 (Null Representable)
    val studentName:String? = null, // 학생명
    val memoOpened: String? = null,
    val memoClosed: String? = null,
    val LoginToken: String = Constants_listData.LoginDataList.loginToken, // 로그인 토큰.
) {
    // Keeps an already bound SSAID.
    fun bindSSAID(ssaid: String?): PaymentRecordRefined {
        if (this.ssaid == null) this.ssaid = ssaid
        // Returns this same instance, not a copy, so binds can be chained.
        return this
    }
    fun bindSSAID(app: LanroFenApplication) = bindSSAID(app.ssaid)
    // Only replaces a missing or zero value.
    fun bindPosEstablished(posEstablished: Long): PaymentRecordRefined {
        // Zero counts as unset, so a later call can still fill it.
        if (this.posEstablished == null || this.posEstablished == 0L) {
            this.posEstablished = posEstablished
        }
        return this
    }
    fun bindPosEstablished(app: LanroFenApplication) = bindPosEstablished(app.posEstablished)
}
