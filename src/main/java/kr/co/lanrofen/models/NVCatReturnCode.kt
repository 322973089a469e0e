/*
 * Numeric return code with description; toString yields only the description.
 */
package kr.co.lanrofen.models

data class NVCatReturnCode (val code: Int, val desc: String, val recommended: String? = null) {
    override fun toString() = desc
}
