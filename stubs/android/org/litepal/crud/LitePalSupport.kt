// Stand-in for LitePal's model base: save and delete a row of the in-memory store.
package org.litepal.crud

import org.litepal.LitePal

open class LitePalSupport {
    fun save(): Boolean {
        if (LitePal.rows.none { it === this }) LitePal.rows.add(this)
        return true
    }

    fun delete(): Int = if (LitePal.rows.removeAll { it === this }) 1 else 0
}
