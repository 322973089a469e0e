/*
 * Groups the three type codes and the data map for one terminal transaction.
 */
package kr.co.lanrofen.models

data class NvcatTransModel(
    val type1: String,
    val type2: String,
    val type3: String = "",
    val data: LinkedHashMap<String, Any>
)
