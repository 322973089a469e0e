/*
 * Carries PPRSCode, and LoginToken defaults to the stored login token at construction.
 */
package kr.co.lanrofen.Retrofit.DataClass

import kr.co.lanrofen.Constants_listData

data class DigitalReceiptRequest(
    val PPRSCode: String,
    val LoginToken: String = Constants_listData.LoginDataList.loginToken
)
