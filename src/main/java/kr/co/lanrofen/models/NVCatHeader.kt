/*
 * Models a header identified by an authorization method and case, joined as "case|method" into a
 * code that keys the request and response header maps. The companion builds and splits these
 * codes, and finds a header by searching the request map before the response map. Equality and
 * hashing use only method and case, so description and kind never affect identity.
 */
package kr.co.lanrofen.models

abstract class NVCatHeader(val authMethod: String, val authCase: String, val desc: String = "", val authKind: String = "") {
    companion object Headers {

        const val CODE_DIVIDER = "|"

        // authCode is "authCase|authMethod"; returns (authMethod, authCase)
        fun getFrom(authCode: String): Pair<String, String> {
            // Splitting "01|A" gives ["01","A"], so the pair is ("A","01"). A code without the
            // divider throws on it[1], and any pieces after the second are ignored.
            return authCode.split(CODE_DIVIDER).let {
                Pair(it[1], it[0])
            }
        }

        fun getAuthCode(authMethod: String, authCase: String): String {
            return "$authCase$CODE_DIVIDER$authMethod"
        }

        fun findByAuthCode(authCode: String): NVCatHeader? {
            // Request headers are searched first, so a code present in both maps resolves to the
            // request header. Null means neither map holds it.
            var item: NVCatHeader? = NVCatRequestHeader.RequestHeader.list[authCode]
            if (item != null)
                return item
            item = NVCatResponseHeader.ResponseHeader.list[authCode]
            if (item != null)
                return item
            return null
        }

        fun findBy(authMethod: String, authCase: String): NVCatHeader? {
            return findByAuthCode(getAuthCode(authMethod, authCase))
        }
    }


    val authCode: String
        get() = getAuthCode(authMethod, authCase)
    abstract val method: NVCatColumnValue?
    val case: NVCatColumnValue?
        get() = NVCatCommon.Values.AUTH_CASE[authCase]

    override fun equals(other: Any?): Boolean {
        val otherHeader = other as? NVCatHeader ?: return super.equals(other)
        return (authCode == otherHeader.authCode)
    }

    override fun hashCode(): Int {
        var result = authMethod.hashCode()
        result = 31 * result + authCase.hashCode()
        return result
    }

    override fun toString(): String {
        return "($authCode) $desc"
    }
}
