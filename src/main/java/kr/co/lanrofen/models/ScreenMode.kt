/*
 * Enumerates three screen modes with fixed toString labels; POS and ELSE return the same label.
 */
package kr.co.lanrofen.models

enum class ScreenMode {
    KIOSK {
        override fun toString(): String { return "NICEVCATKIOSK"}
    },
    POS {
        override fun toString(): String { return "NICEVCAT" }
    },
    ELSE {
        override fun toString(): String { return "NICEVCAT" }
    }
}
