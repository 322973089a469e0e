/*
 * Base for all code types: it stores a trimmed code and a description, and bases equality and
 * hashing on the trimmed code alone. Description and subclass therefore never affect equality or
 * map keys. Its companion supplies the shared empty-code constant.
 */
package kr.co.lanrofen.models

open class PlusVCatTypeHeader(code: String, val desc: String = "") {
    val code = code.trim()
    override fun equals(other: Any?): Boolean {
        return this.toString().equals(other?.toString())
    }

    companion object Code :
        PlusVCatTypeCodeStatic<PlusVCatTypeHeader>("") {
        val CODE_EMPTY = ""

        override var list: LinkedHashMap<String, PlusVCatTypeHeader> = linkedMapOf<String, PlusVCatTypeHeader>() // 중복 되어서는 안됨

        override fun parse(code: String): PlusVCatTypeHeader {
            return list[code] ?: PlusVCatTypeHeader(code)
        }
    }


    override fun toString(): String {
        return code.trim()
    }

    override fun hashCode(): Int {
        return this.toString().hashCode()
    }
}
