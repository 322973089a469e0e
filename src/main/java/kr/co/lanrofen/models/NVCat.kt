package kr.co.lanrofen.models

/**
 * NVCat holds no instance state; every value lives in the companion or the nested objects, so
 * callers read them without creating an instance.
 */
class NVCat {
    /**
     * Because the companion is named Constants, members are reachable both as NVCat.STX and as
     * NVCat.Constants.STX.
     */
    companion object Constants {
        const val EMPTY = ""
        /**
         * ZERO and ZEROS hold the same digit, once as Char for character comparisons and once as
         * String for building the pattern below.
         */
        const val ZERO = '0'
        const val ZEROS = "0"
        const val SHARP = '#'
        /**
         * These are the ASCII control characters given by their code points; each is a Char, so it
         * can be compared directly with single characters.
         */
        const val STX = '\u0002'
        const val ETX = '\u0003'
        /**
         * FS and FSS both hold character 0x1C, FS as a Char and FSS as a one-character String, so
         * text can be split or joined on it without a conversion.
         */
        const val FS = 0x1c.toChar()
        const val FSS = "\u001c"
        const val EOT = '\u0004'
        const val ENQ = '\u0005'
        const val ACK = '\u0006'
        const val NAK = '\u0015'
        const val LF = '\n'
        const val CR = '\r'
        /**
         * The template gives the pattern ^0+$, with the dollar escaped so it stays a regex end
         * anchor. For example, "0000" matches, while "0100" and "" do not, because + needs at
         * least one zero. It is a val rather than a const because a Regex is not a compile-time
         * constant; it is built once when the companion loads.
         */
        val ZERO_FILLED = Regex("^$ZEROS+\$")

    }

    /**
     * The key strings differ in case from the constant names; for example, SERVER_PORT is
     * "Serverport", so any lookup must use these exact values.
     */
    object EnvKeyString {
        /**
         * 사업자번호{10}
         */
        const val BIZ_NO = "Bizno"

        /**
         * 밴코드{2} + 단말기번호{8}
         */
        const val CAT_ID = "Catid"

        /**
         * VAN 서버 IP 주소{15}
         */
        const val SERVER_IP = "Serverip"

        /**
         * VAN 서버 Port 번호{4}
         */
        const val SERVER_PORT = "Serverport"

        /**
         * 통신 타임아웃 설정{3}
         * * 최소 1초 ~ 255초 까지 설정 가능
         */
        const val TIME_OUT = "Timeout"
    }

    /**
     * These keys are grouped apart from the string keys; the value ranges each key takes are
     * listed in its own comment.
     */
    object EnvKeyInt {
        /**
         * 리더기 종류{1}
         * * 0,3 : PAU20
         * * 1 : CAT450
         * * 그 외 : CAT450
         */
        const val READER_TYPE = "Readertype"

        /**
         * Serial 통신 속도{1}
         * * 0 : 9600
         * * 1 : 19200
         * * 2 : 57600
         * * 3 : 115200
         */
        const val BAUD_RATE = "Baudrate"
    }

    /**
     * Most of these keys take 0 or 1. For DUAL_SCREEN_USE and VPN_USE, any value other than 1
     * counts as off, not only 0.
     */
    object EnvKeyBool {
        /**
         * DualScreen 사용여부{0/1}
         * * 1 : 사용
         * * 그외 : 미사용
         */
        const val DUAL_SCREEN_USE = "DualScreenuse"

        /**
         * Retry {0/1}
         *
         * 다른 이유로 리더기와의 통신이 중단되었을 경우
         * * 예) IC카드 리딩 중 갑자기 카드를 소실한 경우
         *
         * 프로그램 내부에서 단말기 재시작 및 재실행을 통해 강제로 통신을 복구하는 동작 실행 여부
         * * 1 : Retry 기능 사용
         * * 0 : Retry 기능 미사용
         *
         * PAU20 에서만 설정하며, CAT450 에서는 설정이 필요하지 않음
         */
        const val RETRY = "Retry"

        /**
         * NoCvm - CVM 입력 옵션 사용여부{0/1}
         * * 1 : NoCVM 설정(CVM 입력 스킵)
         * * 0 : NoCVM 미설정(CVM 입력 프로세스 레거시 방식을 따름)
         */
        const val NO_CVM = "Nocvm"

        /**
         * BoxUse{0/1}
         * * 1 : Msgbox
         * * 0 : TopMsgbox
         * CAT450에서 Msgbox, TopMsgbox의 차이는 아무 의미 없음
         */
        const val MSG_BOX = "Msgbox"

        /**
         * POS 서명 사용 여부{0/1}
         * * 1 : 사용설정
         * * 0 : 미사용설정
         */
        const val SIGN_USE = "Signuse"

        /**
         * VAN 통신시 VPN 사용{0/1} / VPN 실제 연결여부 보장 불가능
         * * 1 : VPN 사용
         * * 그외 : VPN 미사용
         */
        const val VPN_USE = "Vpnuse"

        /**
         * 전자서명 입력 수행 여부{0/1}
         * * 0 : 전자서명서 입력방식 사용
         * * 1 : 전자서명서 입력방식 미사용
         */
        const val NO_SIGN = "Nosign"
    }

    /**
     * Each entry pairs a numeric code with Korean text. Some entries pass a third string, and
     * others leave it out, so NVCatReturnCode must accept both two and three arguments.
     */
    object ReturnCodes {
        /**
         * OK is the only entry here with a positive code; every other entry down to
         * UNKNOWN_FAILURE is negative.
         */
        val OK = NVCatReturnCode(1, "정상")
        val VAN_SERVER_CONNECT_FAILURE = NVCatReturnCode(-1, "VAN 서버 연결 실패")
        val VAN_SERVER_SEND_REQUEST_FAILURE = NVCatReturnCode(-2, "VAN 서버 요청전문 송신 실패", "망취소 필요")
        val VAN_SERVER_RECEIVE_RESPONSE_FAILURE = NVCatReturnCode(-3, "VAN 서버 응답전문 수신 실패", "망취소 필요")
        val VAN_SERVER_INFO_DOWNLOAD_FAILURE = NVCatReturnCode(-4, "VAN 서버 정보 다운로드 실패")
        val VAN_SERVER_DATA_CODEC_FAILURE = NVCatReturnCode(-5, "VAN 서버 전문 암복호화 실패", "망취소 필요")
        val CANCELLED_SIGNATURE_REQUEST = NVCatReturnCode(-6, "서명요청 취소함")
        val READING_IC_CARD_FAILURE = NVCatReturnCode(-7, "IC 카드 리딩 실패", "에러코드 확인 필요")
        val READING_CARD_FALLBACK_FAILURE = NVCatReturnCode(-8, "Fallback 카드 리딩 실패", "에러코드 확인 필요")
        val NOT_TO_TRIED_READING_FALLBACK = NVCatReturnCode(-9, "Fallback 리딩 시도 안함", "카드리딩 재시도 사용 안함 체크시")
        val EMPTY_REQUEST = NVCatReturnCode(-10, "요청 전문 없음")
        val REQUEST_DATA_FORMAT_ERROR = NVCatReturnCode(-11, "요청 전문 포맷 에러")
        val SET_ENVIRONMENT_VARIABLE_ERROR = NVCatReturnCode(-12, "환경 설정 변수 에러")
        val REQUEST_DATA_FIELD_LENGTH_ERROR = NVCatReturnCode(-13, "요청 전문 필드 길이 에러")
        val REQUEST_DATA_FS_COUNT_ERROR = NVCatReturnCode(-14, "요청 전문 F/S 개수 에러", "요청전문 F/S 30개 확인 필요")
        val USB_SERVICE_UNAVAILABLE = NVCatReturnCode(-15, "USB 서비스 사용 불가", "SENDDATA : “RESTART” 호출 필요")
        val CONNECT_READER_OR_CHECK_VALID_REQUIRED = NVCatReturnCode(-16, "리더기 연결 또는 상호인증 및 무결성점검 필요")
        /**
         * The third argument of this entry records that a second consecutive request is rejected
         * while the first request's response still arrives.
         */
        val DUPLICATED_REQUEST_NOT_ALLOWED = NVCatReturnCode(-17, "중복 요청 불가","승인 2번 연속 요청 시 두 번째 요청에 대한 중복 요청 거절되며, 첫 번째 요청에 대한 응답 전문 수신 됨")
        val SERIAL_COMMUNICATION_TIMEOUT = NVCatReturnCode(-18, "시리얼 통신 중 타임아웃")
        val PIN_ENCRYPTION_FAILURE = NVCatReturnCode(-19, "PIN 암호화 실패")
        val ROOTED_DEVICE_UNSUPPORTED = NVCatReturnCode(-20, "루팅된 장비 사용 불가")
        val CASH_PIN_INPUT_FAILURE = NVCatReturnCode(-21, "현금 PIN 입력 실패")
        val CASH_IC_CARD_MULTIPLE_ACCOUNT_IS_NOT_SUPPORTED = NVCatReturnCode(-22, "현금 IC 카드 복수계좌 미지원")
        /**
         * The codes from -91 to -94 form a separate block, apart from the run from -1 to -22.
         */
        val CHECK_VALID_SUCCESS_AFTER_RECEIVED_READER_IS_NOT_AUTHORIZED = NVCatReturnCode(-91, "리더기 인증 되지 않음(0xFB) 수신후 상호인증및무결성점검 성공", "결제 재요청필요")
        val CHECK_VALID_FAILURE = NVCatReturnCode(-92, "상호인증 및 무결성점검 실패", "에러코드 확인 필요")
        val CHECK_VALID_RANDOM_VALUE_COMPARE_FAILURE = NVCatReturnCode(-93, "상호인증 랜덤값 비교 실패")
        val CHECK_VALID_INTEGRITY_FAILURE = NVCatReturnCode(-94, "무결성 점검 실패", "에러코드 확인 필요")
        val UNKNOWN_FAILURE = NVCatReturnCode(-99, "비정상 응답")

        /**
         * This family marks success with 0, not 1 as OK does, so a code must be compared against
         * the matching family.
         */
        val PLUSVCAT_OK = NVCatReturnCode(0, "PlusVCat 정상응답")
        val PLUSVCAT_FAILURE = NVCatReturnCode(99, "PlusVCat 실패응답")
        /**
         * Code 100 falls outside both the negative range and the PlusVCat pair.
         */
        val ETC_FAILURE = NVCatReturnCode(100, "기타 실패")

        /**
         * The map is a LinkedHashMap keyed by each entry's code, so get(code) finds the entry and
         * iteration keeps this declaration order. A repeated code would silently replace the
         * earlier value while keeping its original position. PLUSVCAT_OK, PLUSVCAT_FAILURE and
         * ETC_FAILURE are not inserted, so get(0), get(99) and get(100) return null and callers
         * need a fallback.
         */
        val list = linkedMapOf(
            /* 정상 & 실패
             * V : -1 ~ -22
             * cat : -91 ~ -94
             */
            OK.code to OK,
            VAN_SERVER_CONNECT_FAILURE.code to VAN_SERVER_CONNECT_FAILURE,
            VAN_SERVER_SEND_REQUEST_FAILURE.code to VAN_SERVER_SEND_REQUEST_FAILURE,
            VAN_SERVER_RECEIVE_RESPONSE_FAILURE.code to VAN_SERVER_RECEIVE_RESPONSE_FAILURE,
            VAN_SERVER_INFO_DOWNLOAD_FAILURE.code to VAN_SERVER_INFO_DOWNLOAD_FAILURE,
            VAN_SERVER_DATA_CODEC_FAILURE.code to VAN_SERVER_DATA_CODEC_FAILURE,
            CANCELLED_SIGNATURE_REQUEST.code to CANCELLED_SIGNATURE_REQUEST,
            READING_IC_CARD_FAILURE.code to READING_IC_CARD_FAILURE,
            READING_CARD_FALLBACK_FAILURE.code to READING_CARD_FALLBACK_FAILURE,
            NOT_TO_TRIED_READING_FALLBACK.code to NOT_TO_TRIED_READING_FALLBACK,
            EMPTY_REQUEST.code to EMPTY_REQUEST,
            REQUEST_DATA_FORMAT_ERROR.code to REQUEST_DATA_FORMAT_ERROR,
            SET_ENVIRONMENT_VARIABLE_ERROR.code to SET_ENVIRONMENT_VARIABLE_ERROR,
            REQUEST_DATA_FIELD_LENGTH_ERROR.code to REQUEST_DATA_FIELD_LENGTH_ERROR,
            REQUEST_DATA_FS_COUNT_ERROR.code to REQUEST_DATA_FS_COUNT_ERROR,
            USB_SERVICE_UNAVAILABLE.code to USB_SERVICE_UNAVAILABLE,
            CONNECT_READER_OR_CHECK_VALID_REQUIRED.code to CONNECT_READER_OR_CHECK_VALID_REQUIRED,
            DUPLICATED_REQUEST_NOT_ALLOWED.code to DUPLICATED_REQUEST_NOT_ALLOWED,
            SERIAL_COMMUNICATION_TIMEOUT.code to SERIAL_COMMUNICATION_TIMEOUT,
            PIN_ENCRYPTION_FAILURE.code to PIN_ENCRYPTION_FAILURE,
            ROOTED_DEVICE_UNSUPPORTED.code to ROOTED_DEVICE_UNSUPPORTED,
            CASH_PIN_INPUT_FAILURE.code to CASH_PIN_INPUT_FAILURE,
            CASH_IC_CARD_MULTIPLE_ACCOUNT_IS_NOT_SUPPORTED.code to CASH_IC_CARD_MULTIPLE_ACCOUNT_IS_NOT_SUPPORTED,
            CHECK_VALID_SUCCESS_AFTER_RECEIVED_READER_IS_NOT_AUTHORIZED.code to CHECK_VALID_SUCCESS_AFTER_RECEIVED_READER_IS_NOT_AUTHORIZED,
            CHECK_VALID_FAILURE.code to CHECK_VALID_FAILURE,
            CHECK_VALID_RANDOM_VALUE_COMPARE_FAILURE.code to CHECK_VALID_RANDOM_VALUE_COMPARE_FAILURE,
            CHECK_VALID_INTEGRITY_FAILURE.code to CHECK_VALID_INTEGRITY_FAILURE,
        )
    }
}
