package com.gushenge.core.beans

/** One chat group. */
class GroupChatItem
