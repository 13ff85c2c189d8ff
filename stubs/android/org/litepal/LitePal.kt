// Stand-in for LitePal (an SQLite object store): saved rows are kept in memory for the run, and
// where("field = ?", value) finds the saved rows of a class whose field equals the value.
package org.litepal

import org.litepal.crud.LitePalSupport

object LitePal {
    internal val rows = ArrayList<LitePalSupport>()

    fun where(vararg conditions: String) = Query(conditions.toList())

    class Query(private val conditions: List<String>) {
        fun <T> find(modelClass: Class<T>): MutableList<T> {
            val fields = conditions.first().split(" and ").map { it.substringBefore("=").trim() }
            val values = conditions.drop(1)
            return rows.filter { modelClass.isInstance(it) }
                .filter { row -> fields.indices.all { fieldValue(row, fields[it]) == values.getOrNull(it) } }
                .map { modelClass.cast(it) }
                .toMutableList()
        }

        private fun fieldValue(row: Any, name: String): String? {
            var type: Class<*>? = row.javaClass
            while (type != null) {
                type.declaredFields.firstOrNull { it.name.equals(name, true) }?.let {
                    it.isAccessible = true
                    return it.get(row)?.toString()
                }
                type = type.superclass
            }
            return null
        }
    }
}
