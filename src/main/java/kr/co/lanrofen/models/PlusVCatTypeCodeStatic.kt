/*
 * Base for each companion: a code-keyed registry map and its parser.
 */
package kr.co.lanrofen.models

abstract class PlusVCatTypeCodeStatic<Type: PlusVCatTypeHeader>(val type: String = "")
{
    abstract var list: LinkedHashMap<String, Type>

    abstract fun parse(code: String): Type
}
