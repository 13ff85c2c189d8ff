package com.gushenge.core.beans

/** A page of chat groups, and the groups recommended to the user (tuijian). */
class GroupChat(
    val p: Int = 1,
    val max_p: Int = 1,
    val list: ArrayList<GroupChatItem> = ArrayList(),
    val tuijian: ArrayList<GroupChatItem>? = null
)
