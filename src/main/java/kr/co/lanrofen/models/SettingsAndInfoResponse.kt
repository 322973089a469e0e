/*
 * Exposes the settings-and-info reply as named fields. The constructor hands the map to
 * PlusVCatResponse under the GET_SETTINGS_AND_INFO header. Each field is then filled by one get
 * call keyed by a PlusVCatDataTag name, in declaration order.
 */
package kr.co.lanrofen.models

class SettingsAndInfoResponse(data: LinkedHashMap<String, Any?>) :
    PlusVCatResponse(PlusVCat.Header.GET_SETTINGS_AND_INFO, data) {
    /**
     * Each field is computed once, after the base class is built, and keeps that result as a val
     * even if the map changes later.
     */
    val nocvmUnder50kWon = get(PlusVCatDataTag.Name.NOCVM_UNDER_50KWON)
    val cardReadTimeout = get(PlusVCatDataTag.Name.CARD_READ_TIMEOUT)
    val serialReceiveTimeout = get(PlusVCatDataTag.Name.SERIAL_RECEIVE_TIMEOUT)
    val screenMode = get(PlusVCatDataTag.Name.SCREEN_MODE)
    val catId = get(PlusVCatDataTag.Name.DEVICE_CAT_ID)
    val businessRegisterNo = get(PlusVCatDataTag.Name.BUSINESS_REGISTER_NO)
    val affiliateStoreName = get(PlusVCatDataTag.Name.AFFILIATE_STORE_NAME)
    val affiliateStoreAddress = get(PlusVCatDataTag.Name.AFFILIATE_STORE_ADDRESS)
    val serialNo = get(PlusVCatDataTag.Name.SERIAL_NO)
    val screenOrientation = get(PlusVCatDataTag.Name.SCREEN_ORIENTATION)
    val cashIcSimplified = get(PlusVCatDataTag.Name.CASH_IC_SIMPLIFIED)
    val simplifiedWonUpTo = get(PlusVCatDataTag.Name.SIMPLIFIED_WON_UP_TO)
    val representativeName = get(PlusVCatDataTag.Name.REPRESENTATIVE_NAME)
    val businessPhoneNo = get(PlusVCatDataTag.Name.BUSINESS_PHONE_NO)
}
