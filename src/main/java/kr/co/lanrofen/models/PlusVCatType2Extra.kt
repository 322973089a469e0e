/*
 * Adds function-call commands as a subclass of the second-level type, with every instance fixing
 * type1 to A0. The companion keeps its own map, so these codes are not found by
 * PlusVCatType2.parse. Because equality compares only the code, RECEIVE_SIGNATURE ("10") equals
 * PlusVCatType2.APPROVAL despite the different class and description.
 */
package kr.co.lanrofen.models

// 추가한 type2
class PlusVCatType2Extra(code: String, desc: String = ""): PlusVCatType2(PlusVCatType1.A0, code, desc) {
    // static
    companion object Code : PlusVCatTypeCodeStatic<PlusVCatType2Extra>("type2") {
        val EMPTY = PlusVCatType2Extra(CODE_EMPTY)
        val CHANGE_SETTINGS = PlusVCatType2Extra("00", "환경설정 변경")
        val PRINT_RECEIPT = PlusVCatType2Extra("01", "영수증 출력")
        val SCAN_BARCODE = PlusVCatType2Extra("02", "바코드 입력")
        val RECEIVE_CUSTOMER_NO = PlusVCatType2Extra("03", "고객번호 입력")
        val OPEN_MONEY_BOX = PlusVCatType2Extra("04", "금전함 열기")
        val RECEIVE_SERIAL = PlusVCatType2Extra("05", "시리얼 데이터 수신")
        val RESET_SERIAL_PORT = PlusVCatType2Extra("06", "시리얼 포트 초기화")
        val CHECK_CARD_INSERT = PlusVCatType2Extra("07", "카드 삽입 여부 확인")
        val GET_SETTINGS_AND_INFO = PlusVCatType2Extra("08", "환경설정 및 기기 정보 로드")
        val GET_APPROVAL_HISTORY = PlusVCatType2Extra("09", "거래내역 검색")
        val RECEIVE_SIGNATURE = PlusVCatType2Extra("10", "서명 요청")
        /**
         * EMPTY is keyed by a single space rather than its own trimmed code, so parse(" ") returns
         * EMPTY, while parsing its code builds a new instance that still compares equal to it.
         */
        override var list: LinkedHashMap<String, PlusVCatType2Extra> = linkedMapOf(
            " " to EMPTY,
            CHANGE_SETTINGS.code to CHANGE_SETTINGS,
            PRINT_RECEIPT.code to PRINT_RECEIPT,
            SCAN_BARCODE.code to SCAN_BARCODE,
            RECEIVE_CUSTOMER_NO.code to RECEIVE_CUSTOMER_NO,
            OPEN_MONEY_BOX.code to OPEN_MONEY_BOX,
            RECEIVE_SERIAL.code to RECEIVE_SERIAL,
            RESET_SERIAL_PORT.code to RESET_SERIAL_PORT,
            CHECK_CARD_INSERT.code to CHECK_CARD_INSERT,
            GET_SETTINGS_AND_INFO.code to GET_SETTINGS_AND_INFO,
            GET_APPROVAL_HISTORY.code to GET_APPROVAL_HISTORY,
            RECEIVE_SIGNATURE.code to RECEIVE_SIGNATURE
        )

        // 코드로 명령어 가져오기
        override fun parse(code: String): PlusVCatType2Extra {
            return list[code] ?: PlusVCatType2Extra(code)
        }
    }

}
