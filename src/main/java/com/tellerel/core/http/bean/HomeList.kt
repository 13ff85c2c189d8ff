/*
 * Mutable pair of lists: fanli holds Fanli entries and pay holds Pay entries.
 */
package com.tellerel.core.http.bean

import java.util.ArrayList

data class HomeList (
    var fanli: ArrayList<Fanli>,
    var pay:ArrayList<Pay>

)
