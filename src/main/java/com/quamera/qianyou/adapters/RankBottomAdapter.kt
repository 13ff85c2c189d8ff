package com.quamera.qianyou.adapters

import android.content.Context

/**
 * The rank page's lower part, whose game lists RankGameCallback fills. No screen of this build shows a rank page
 * (RankActivity is empty), so it holds only what the callback reads: the context that its toast shows in.
 */
class RankBottomAdapter(val context: Context)
