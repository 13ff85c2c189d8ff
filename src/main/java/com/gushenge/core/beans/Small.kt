package com.gushenge.core.beans

import com.chad.library.adapter.base.entity.node.BaseNode

/** The user's guest accounts: one row per game role. */
class Small {
    class Data(val gname: String, val role_name: String, val level: String, val gid: String) : BaseNode()
}
