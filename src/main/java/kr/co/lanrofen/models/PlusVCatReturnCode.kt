/*
 * Defines the fixed table of result codes that a payment terminal module can report. Each entry
 * pairs a code string with a kind, a set of reason tags, an internal description and optional text
 * for the user. The companion object Value builds every instance once as a private property,
 * exposes each through a read-only getter, and collects them all in a map keyed by code, so a
 * received code string can be resolved to its entry. Callers read kind or reasons to decide how to
 * react, and forUser or forExtraCase to choose the text to show.
 */
package kr.co.lanrofen.models

import kr.co.lanrofen.models.PlusVCatReturnCode.Value.ReasonKind
import kr.co.lanrofen.models.PlusVCatReturnCode.Value.ReasonKind.Reason
import kr.co.lanrofen.models.PlusVCatReturnCode.Value.ValueKind

/**
 * Code, desc and recommended are passed to PlusVCatDataValue and read back from it; kind and
 * reasons are held here. When reasons is omitted it is the shared empty NO_REASON set, which only
 * the FINE entry relies on.
 */
class PlusVCatReturnCode(
    code: String,
    val kind: String = ValueKind.NEUTRAL,
    val reasons: ReasonKind = Reason.NO_REASON,
    desc: String = "",
    recommended: String? = null,
): PlusVCatDataValue(code, desc, recommended) {

    /**
     * Uses recommended when it is set and falls back to desc otherwise. FINE has no recommended
     * text, so this yields its desc; PV11 yields its recommended sentence.
     */
    val forUser: String
        get() = recommended ?: desc

    /**
     * Gives desc alone when recommended is null, and otherwise desc, a newline, then recommended.
     * For PV12 that is two lines; for FINE it is just desc, with no trailing newline.
     */
    val forExtraCase: String
        get() = desc + (if (recommended != null) "\n$recommended" else "")

    /**
     * Each public getter only returns its private backing value, so every read returns the same
     * instance as the matching entry in list.
     */
    companion object Value {
        val FINE: PlusVCatReturnCode
            get() = _FINE

        val PV01: PlusVCatReturnCode // 사용자 취소
            get() = _PV01

        val PV02: PlusVCatReturnCode
            get() = _PV02

        val PV03: PlusVCatReturnCode // 네트워크 미연결
            get() = _PV03

        val PV04: PlusVCatReturnCode
            get() = _PV04

        val PV05: PlusVCatReturnCode
            get() = _PV05

        val PV06: PlusVCatReturnCode
            get() = _PV06

        val PV07: PlusVCatReturnCode
            get() = _PV07

        val PV08: PlusVCatReturnCode
            get() = _PV08

        val PV09: PlusVCatReturnCode
            get() = _PV09

        val PV10: PlusVCatReturnCode
            get() = _PV10

        val PV11: PlusVCatReturnCode
            get() = _PV11

        val PV12: PlusVCatReturnCode // 서명 요청 실패
            get() = _PV12

        val PV13: PlusVCatReturnCode
            get() = _PV13

        val PV14: PlusVCatReturnCode
            get() = _PV14

        val PV59: PlusVCatReturnCode // 금전함 열기 실패
            get() = _PV59

        val PV69: PlusVCatReturnCode
            get() = _PV69

        val PV79: PlusVCatReturnCode
            get() = _PV79

        val PV89: PlusVCatReturnCode
            get() = _PV89

        val PV90: PlusVCatReturnCode
            get() = _PV90

        val PV91: PlusVCatReturnCode
            get() = _PV91

        val PV92: PlusVCatReturnCode
            get() = _PV92

        val PV93: PlusVCatReturnCode
            get() = _PV93

        val PV94: PlusVCatReturnCode
            get() = _PV94

        val PV95: PlusVCatReturnCode
            get() = _PV95

        val PV96: PlusVCatReturnCode
            get() = _PV96

        val PV109: PlusVCatReturnCode // 카드삽입상태 확인 실패
            get() = _PV109

        val PV110: PlusVCatReturnCode // 무결성 점검 결과: 오류
            get() = _PV110

        val PV111: PlusVCatReturnCode // 알 수 없는 무결성 점검 결과
            get() = _PV111

        val PV119: PlusVCatReturnCode // 무결성 점검 실패
            get() = _PV119

        val PV120: PlusVCatReturnCode
            get() = _PV120

        val PV130: PlusVCatReturnCode
            get() = _PV130

        val PV149: PlusVCatReturnCode // 키 다운로드 실패
            get() = _PV149

        val PV159: PlusVCatReturnCode // 결제 내역 검색 실패
            get() = _PV159

        // A map get with an exact code string such as "PV03" returns that entry. A code not in the
        // table returns null, so callers must handle unknown codes themselves.
        val list: LinkedHashMap<String, PlusVCatReturnCode>
            get() = _list

        // Built on LinkedHashSet, so tags keep the order they were passed in and a repeated tag is
        // stored once: ReasonKind("SERIAL", "SERIAL") holds a single element.
        class ReasonKind(): LinkedHashSet<String>() {
            constructor(vararg reasons: String): this() {
                this.addAll(reasons)
            }

            /**
             * Each tag string equals its own property name, so tags can be compared or logged as
             * plain text.
             */
            companion object Reason {
                /**
                 * A single empty set object, used as the default for every code created without
                 * reasons.
                 */
                val NO_REASON = ReasonKind()

                val PREAMBLE = "PREAMBLE"
                val COMMUNICATION = "COMMUNICATION"
                val SERIAL = "SERIAL"
                val PORT = "PORT"
                val INTEGRITY = "INTEGRITY"
                val INITIALIZATION = "INITIALIZATION"
                val APPLICATION = "APPLICATION"
                val SYSTEM = "SYSTEM"
                val FIRMWARE = "FIRMWARE"
                val TERMINAL = "TERMINAL"
                val DEVICE = "DEVICE"
                val SIGN_PAD = "SIGN_PAD"
                val CASH_BOX = "CASH_BOX"
                val CARD_READER = "CARD_READER"
                val PRINTER = "PRINTER"
                val USER_CANCEL = "USER_CANCEL"
                val USER_RESPONSE = "USER_RESPONSE"
                val REQUEST_PENDING = "REQUEST_PENDING"
                val TIMEOUT = "TIMEOUT"
                val OFFLINE = "OFFLINE"
                val RESPONSE = "RESPONSE"
                val NO_RESPONSE = "NO_RESPONSE"
                val NOT_MATCH = "NOT_MATCH"
                val PAYMENT = "PAYMENT"
                val MANAGEMENT = "MANAGEMENT"
                val UPGRADING = "UPGRADING"
                val SECURITY = "SECURITY"
                val RESULT = "RESULT"
                val FAULT = "FAULT"
                val FAILURE = "FAILURE"
                val ERROR = "ERROR"
                val UNKNOWN = "UNKNOWN"
                val OVERFLOW = "OVERFLOW"
                val NOT_FOUND = "NOT_FOUND"
            }
        }

        // Coarse outcome categories for the kind field. FINE is the only POSITIVE entry. PV01,
        // PV08 and PV90 are NEUTRAL, PV04, PV09 and PV14 are PTAL, and every other entry is
        // NEGATIVE.
        object ValueKind {
            val POSITIVE = "POSITIVE"
            val NEGATIVE = "NEGATIVE"
            val NEUTRAL = "NEUTRAL"
            /**
             * Unlike the other constants, this value differs from its property name. Code that
             * matches the raw kind string must compare against PLEASE_TRY_AGAIN_LATER, not PTAL.
             */
            val PTAL = "PLEASE_TRY_AGAIN_LATER"
        }

        // The only entry whose code does not start with PV. With no recommended text, forUser and
        // forExtraCase both return its desc.
        private val _FINE = PlusVCatReturnCode(
            code = "0000",
            kind = ValueKind.POSITIVE,
            desc = "정상 처리"
        )

        // 사용자 취소
        private val _PV01 = PlusVCatReturnCode( // 사용자 취소
            code = "PV01",
            kind = ValueKind.NEUTRAL,
            reasons = ReasonKind(Reason.USER_CANCEL),
            desc = "사용자 취소",
            recommended = "취소되었습니다"
        )

        // trimMargin strips each line's indentation up to the leading bar and drops the blank
        // first and last lines, leaving the message lines joined by single newlines. PV05 has the
        // same kind, reasons and recommended text as this entry, so only code and desc tell them
        // apart.
        private val _PV02 = PlusVCatReturnCode(
            code = "PV02",
            kind = ValueKind.NEGATIVE,
            reasons = ReasonKind(Reason.PREAMBLE, Reason.FAULT),
            desc = "전문 형식(JSON)이 올바르지 않음",
            recommended = """
                |결제 모듈과의 통신 형식이 일치하지 않습니다
                |예시상점 앱을 업데이트 하거나 예시상점 고객센터에 문의해주세요
            """.trimMargin()
        )

        private val _PV03 = PlusVCatReturnCode( // 네트워크 미연결
            code = "PV03",
            kind = ValueKind.NEGATIVE,
            reasons = ReasonKind(Reason.COMMUNICATION, Reason.OFFLINE),
            desc = "네트워크 미연결",
            recommended = """
                |인터넷에 연결되어있지 않습니다
                |LAN 또는 Wi-Fi 연결 또는
                |공유기 작동 상태를 확인해 주세요
            """.trimMargin()
        )

        // PTAL together with UPGRADING marks a temporary state. The recommended text asks the user
        // to retry after a wait.
        private val _PV04 = PlusVCatReturnCode(
            code = "PV04",
            kind = ValueKind.PTAL,
            reasons = ReasonKind(Reason.SYSTEM, Reason.UPGRADING),
            desc = "VCAT UPGRADE 중",
            recommended = """
                |결제 모듈이 업데이트 중입니다
                |3~5분 정도 후에 다시 시도해 주세요
            """.trimMargin()
        )

        private val _PV05 = PlusVCatReturnCode(
            code = "PV05",
            kind = ValueKind.NEGATIVE,
            reasons = ReasonKind(Reason.PREAMBLE, Reason.FAULT),
            desc = "태그 값 형식이 올바르지 않음",
            recommended = """
                |결제 모듈과의 통신 형식이 일치하지 않습니다
                |예시상점 앱을 업데이트 하거나 예시상점 고객센터에 문의해주세요
            """.trimMargin()
        )

        private val _PV06 = PlusVCatReturnCode(
            code = "PV06",
            kind = ValueKind.NEGATIVE,
            reasons = ReasonKind(Reason.COMMUNICATION, Reason.NO_RESPONSE),
            desc = "VAN 서버 응답 수신 실패",
            recommended = """
                |결제 통신이 제대로 되지 않았습니다
                |잠시 후 다시 시도하거나 NICE 정보통신 고겍센터에 문의하세요
            """.trimMargin()
        )

        private val _PV07 = PlusVCatReturnCode(
            code = "PV07",
            kind = ValueKind.NEGATIVE,
            reasons = ReasonKind(Reason.TERMINAL, Reason.NOT_MATCH),
            desc = "단말기ID가 일치하지 않음",
            recommended = """
                |단말기 아이디가 일치하지 않습니다
                |플러스 VCAT 단말기 설정을 확인해 주세요
            """.trimMargin()
        )

        // Kept NEUTRAL, the same kind as the user cancel in PV01. A check on kind alone therefore
        // treats a card-read timeout apart from device or network failures.
        private val _PV08 = PlusVCatReturnCode(
            code = "PV08",
            kind = ValueKind.NEUTRAL,
            reasons = ReasonKind(Reason.USER_RESPONSE, Reason.TIMEOUT),
            desc = "카드 리딩 타임아웃",
            recommended = """
                |카드 입력 대기 시간이 초과되었습니다
                |결제 혹은 취소를 다시 진행해 주세요
            """.trimMargin()
        )

        private val _PV09 = PlusVCatReturnCode( // 펌웨어 업그레이드 중
            code = "PV09",
            kind = ValueKind.PTAL,
            reasons = ReasonKind(Reason.FIRMWARE, Reason.UPGRADING),
            desc = "F/W UPGRADE 중",
            recommended = """
                |단말기 장치의 펌웨어를 업데이트 하는 중입니다
                |5~10분 정도 후에 다시 시도해 주세요
            """.trimMargin()
        )

        private val _PV10 = PlusVCatReturnCode( // VAN 서버 전송 실패
            code = "PV10",
            kind = ValueKind.NEGATIVE,
            reasons = ReasonKind(Reason.COMMUNICATION, Reason.FAILURE),
            desc = "VAN 서버 전송 실패",
            recommended = """
                |결제 또는 취소 요청 통신이 실패했습니다
                |잠시 후 다시 시도하거나 NICE 정보통신 고겍센터에 문의하세요
            """.trimMargin()
        )

        private val _PV11 = PlusVCatReturnCode( // 앱 업데이트 실패
            code = "PV11",
            kind = ValueKind.NEGATIVE,
            reasons = ReasonKind(Reason.MANAGEMENT, Reason.FAILURE),
            desc = "앱 업데이트 실패",
            recommended = "플러스 VCAT 업데이트 요청이 실패했습니다"
        )

        private val _PV12 = PlusVCatReturnCode( // 서명 요청 실패
            code = "PV12",
            kind = ValueKind.NEGATIVE,
            reasons = ReasonKind(Reason.SIGN_PAD, Reason.FAILURE),
            desc = "서명 요청 실패",
            recommended = "서명 요청이 실패했습니다"
        )

        private val _PV13 = PlusVCatReturnCode( // 고객정보 요청 실패
            code = "PV13",
            kind = ValueKind.NEGATIVE,
            reasons = ReasonKind(Reason.SYSTEM, Reason.FAILURE),
            desc = "고객정보 요청 실패",
            recommended = "입력 요청이 실패했습니다"
        )

        // REQUEST_PENDING is its only tag. With kind PTAL, this is one of the three entries a
        // caller can treat as retryable by kind alone.
        private val _PV14 = PlusVCatReturnCode( // 이전 요청 처리 중
            code = "PV14",
            kind = ValueKind.PTAL,
            reasons = ReasonKind(Reason.REQUEST_PENDING),
            desc = "이전 요청 처리 중",
            recommended = """
                |이전 요청이 처리중입니다
                |잠시 후 재시도 바랍니다
            """.trimMargin()
        )

        private val _PV59 = PlusVCatReturnCode( // 금전함 열기 실패
            code = "PV59",
            kind = ValueKind.NEGATIVE,
            reasons = ReasonKind(Reason.CASH_BOX, Reason.FAILURE),
            desc = "금전함 열기 실패",
            recommended = "금전함을 열지 못했습니다"
        )

        // The serial entries (PV69, PV79, PV90 to PV94, PV96) all carry SERIAL and differ by their
        // other tags. A caller filtering on reasons can tell a receive failure (RESPONSE, FAILURE)
        // from an overflow (RESPONSE, OVERFLOW) or an unknown reply (UNKNOWN, RESPONSE).
        private val _PV69 = PlusVCatReturnCode( // 시리얼 데이터 수신 실패
            code = "PV69",
            kind = ValueKind.NEGATIVE,
            reasons = ReasonKind(Reason.SERIAL, Reason.RESPONSE, Reason.FAILURE),
            desc = "시리얼 데이터 수신 실패",
            recommended = "시리얼 데이터 수신에 실패했습니다"
        )

        private val _PV79 = PlusVCatReturnCode(
            code = "PV79",
            kind = ValueKind.NEGATIVE,
            reasons = ReasonKind(Reason.SERIAL, Reason.FAILURE),
            desc = "포트 초기화 실패",
            recommended = "시리얼 포트 초기화에 실패했습니다"
        )

        private val _PV89 = PlusVCatReturnCode(
            code = "PV89",
            kind = ValueKind.NEGATIVE,
            reasons = ReasonKind(Reason.PRINTER, Reason.FAILURE),
            desc = "출력 실패",
            recommended = "프린터 출력에 실패했습니다"
        )

        // The only NEUTRAL entry among the serial codes; every other serial entry is NEGATIVE.
        private val _PV90 = PlusVCatReturnCode( // 시리얼 통신 타임아웃
            code = "PV90",
            kind = ValueKind.NEUTRAL,
            reasons = ReasonKind(Reason.SERIAL, Reason.TIMEOUT),
            desc = "시리얼 통신 타임아웃",
            recommended = "시리얼 통신 대기시간이 초과되었습니다"
        )

        private val _PV91 = PlusVCatReturnCode( // 알 수 없는 시리얼 통신 응답
            code = "PV91",
            kind = ValueKind.NEGATIVE,
            reasons = ReasonKind(Reason.SERIAL, Reason.UNKNOWN, Reason.RESPONSE),
            desc = "알 수 없는 시리얼 통신 응답",
            recommended = "알 수 없는 시리얼 통신 응답을 받았습니다"
        )

        private val _PV92 = PlusVCatReturnCode( // 시리얼 응답 길이 초과
            code = "PV92",
            kind = ValueKind.NEGATIVE,
            reasons = ReasonKind(Reason.SERIAL, Reason.RESPONSE, Reason.OVERFLOW),
            desc = "시리얼 응답 길이 초과",
            recommended = "시리얼 응답이 너무 길어 처리할 수 없습니다"
        )

        private val _PV93 = PlusVCatReturnCode( // 포트가 존재하지 않음
            code = "PV93",
            kind = ValueKind.NEGATIVE,
            reasons = ReasonKind(Reason.SERIAL, Reason.PORT, Reason.NOT_FOUND),
            desc = "포트가 존재하지 않음",
            recommended = "지정된 시리얼 포트를 찾을 수 없습니다"
        )

        // PV94 and PV96 have the same kind and reasons (SERIAL, PORT, ERROR). Only their code,
        // desc and recommended text separate these two port errors.
        private val _PV94 = PlusVCatReturnCode( // FREE MODE로 사용중인 포트임
            code = "PV94",
            kind = ValueKind.NEGATIVE,
            reasons = ReasonKind(Reason.SERIAL, Reason.PORT, Reason.ERROR),
            desc = "FREE MODE로 사용중인 포트임",
            recommended = "지정된 포트가 FREE MODE로 사용중인 포트로 사용중이어서 통신 할 수 없습니다"
        )

        private val _PV95 = PlusVCatReturnCode( // 연결된 서명패드 없음
            code = "PV95",
            kind = ValueKind.NEGATIVE,
            reasons = ReasonKind(Reason.DEVICE, Reason.NOT_FOUND),
            desc = "연결된 서명패드 없음",
            recommended = "연결된 서명패드가 없습니다"
        )

        private val _PV96 = PlusVCatReturnCode( // 수정할 수 없는 포트임
            code = "PV96",
            kind = ValueKind.NEGATIVE,
            reasons = ReasonKind(Reason.SERIAL, Reason.PORT, Reason.ERROR),
            desc = "수정할 수 없는 포트임",
            recommended = "지정된 포트는 수정할 수 없습니다"
        )

        private val _PV109 = PlusVCatReturnCode( // 카드삽입상태 확인 실패
            code = "PV109",
            kind = ValueKind.NEGATIVE,
            reasons = ReasonKind(Reason.CARD_READER, Reason.FAILURE),
            desc = "카드 삽입상태 확인 실패",
            recommended = "카드 삽입 상태 확인에 실패했습니다"
        )

        // PV110, PV111 and PV119 are the three INTEGRITY entries, and each ends its recommended
        // text with a line sending the user to support. Only PV111 adds RESULT and UNKNOWN, for a
        // check result that could not be interpreted.
        private val _PV110 = PlusVCatReturnCode( // 무결성 점검 결과: 오류
            code = "PV110",
            kind = ValueKind.NEGATIVE,
            reasons = ReasonKind(Reason.INTEGRITY, Reason.ERROR),
            desc = "무결성 점검 결과: 오류",
            recommended = """
                |무결성 정검 결과, 오류가 있습니다
                |고객센터에 문의하세요
            """.trimMargin()
        )

        private val _PV111 = PlusVCatReturnCode( // 알 수 없는 무결성 점검 결과 코드
            code = "PV111",
            kind = ValueKind.NEGATIVE,
            reasons = ReasonKind(Reason.INTEGRITY, Reason.RESULT, Reason.UNKNOWN),
            desc = "알 수 없는 무결성 점검 결과 코드",
            recommended = """
                |무결성 점검 결과, 알 수 없는 결과 코드입니다,
                |고객센터에 문의하세요
            """.trimMargin()
        )

        private val _PV119 = PlusVCatReturnCode( // 무결성 점검 실패
            code = "PV119",
            kind = ValueKind.NEGATIVE,
            reasons = ReasonKind(Reason.INTEGRITY, Reason.FAILURE),
            desc = "무결성 점검 실패",
            recommended = """
                |무결성 점검에 실패했습니다
                |고객센터에 문의하세요
            """.trimMargin()
        )

        // PV120 and PV130 are the only entries tagged SECURITY. The second tag, SYSTEM here and
        // APPLICATION in PV130, separates a rooted-system detection from an app-tampering
        // detection.
        private val _PV120 = PlusVCatReturnCode(
            code = "PV120",
            kind = ValueKind.NEGATIVE,
            reasons = ReasonKind(Reason.SYSTEM, Reason.SECURITY),
            desc = "시스템 루팅 감지",
            recommended = """
                |예시상점 시스템이 루팅되어 결제 관련 처리를 할 수 없습니다
                |해킹 가능성이 있으므로 고객센터에 문의하세요
            """.trimMargin()
        )

        // The recommended text uses an explicit newline instead of trimMargin, which gives the
        // same two-line form as the raw-string entries.
        private val _PV130 = PlusVCatReturnCode(
            code = "PV130",
            kind = ValueKind.NEGATIVE,
            reasons = ReasonKind(Reason.APPLICATION, Reason.SECURITY),
            desc = "앱 위변조 감지",
            recommended = "예시상점 내 앱 위변조가 감지되어 결제 관련 처리를 할 수 없습니다\n해킹 가능성이 있으므로 고객센터에 문의하세요"
        )

        private val _PV149 = PlusVCatReturnCode(
            code = "PV149",
            kind = ValueKind.NEGATIVE,
            reasons = ReasonKind(Reason.TERMINAL, Reason.INITIALIZATION),
            desc = "키 다운로드 실패",
            recommended = """
                |키 다운로드에 실패했습니다
                |고객센터에 문의하세요
            """.trimMargin()
        )

        // The only entry tagged PAYMENT.
        private val _PV159 = PlusVCatReturnCode(
            code = "PV159",
            kind = ValueKind.NEGATIVE,
            reasons = ReasonKind(Reason.PAYMENT, Reason.FAILURE),
            desc = "결제 내역 검색 실패",
            recommended = "결제 내역 검색에 실패했습니다"
        )

        // Must come after every backing value, because companion properties initialise in textual
        // order. An entry declared below this map would still be null here, and reading its code
        // would fail. All 34 keys are distinct, so no entry overwrites another. Iteration follows
        // this listing order, starting with FINE.
        private val _list: LinkedHashMap<String, PlusVCatReturnCode> = linkedMapOf(
            _FINE.code to _FINE,
            _PV01.code to _PV01,
            _PV02.code to _PV02,
            _PV03.code to _PV03,
            _PV04.code to _PV04,
            _PV05.code to _PV05,
            _PV06.code to _PV06,
            _PV07.code to _PV07,
            _PV08.code to _PV08,
            _PV09.code to _PV09,
            _PV10.code to _PV10,
            _PV11.code to _PV11,
            _PV12.code to _PV12,
            _PV13.code to _PV13,
            _PV14.code to _PV14,
            _PV59.code to _PV59,
            _PV69.code to _PV69,
            _PV79.code to _PV79,
            _PV89.code to _PV89,
            _PV90.code to _PV90,
            _PV91.code to _PV91,
            _PV92.code to _PV92,
            _PV93.code to _PV93,
            _PV94.code to _PV94,
            _PV95.code to _PV95,
            _PV96.code to _PV96,
            _PV109.code to _PV109,
            _PV110.code to _PV110,
            _PV111.code to _PV111,
            _PV119.code to _PV119,
            _PV120.code to _PV120,
            _PV130.code to _PV130,
            _PV149.code to _PV149,
            _PV159.code to _PV159
        )
    }
}
