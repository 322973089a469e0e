/*
 * Names the terminal kinds as string-backed values. Equality and printing both use that string
 * alone.
 */
package kr.co.lanrofen.models

class NiceCatKind(val kind: String) {
    companion object {
        val AUTO = NiceCatKind("auto")
        val NVCAT = NiceCatKind("NVCAT")
        val PlusVCAT = NiceCatKind("+VCAT")

        /**
         * An empty string gives null, an exact "NVCAT" or "+VCAT" gives that constant, and any
         * other text, "auto" included, gives AUTO.
         */
        fun parse(kind: String): NiceCatKind? {
            return if (kind.isEmpty()) {
                null
            } else if (kind == NVCAT.kind) {
                NVCAT
            } else if (kind == PlusVCAT.kind) {
                PlusVCAT
            } else {
                AUTO
            }
        }
    }

    /**
     * Compares against other's toString(), so a plain String with the same text also counts as
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        return this.kind == other?.toString()
    }

    override fun toString(): String {
        return this.kind
    }
}
