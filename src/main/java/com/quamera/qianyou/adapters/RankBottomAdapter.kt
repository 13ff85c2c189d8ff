package com.quamera.qianyou.adapters

import android.content.Context

/**
 * The rank page's lower part, whose game list RankGameCallback fills. It holds only what the
 * callback reads: the context that its toast shows in (RankActivity's).
 */
class RankBottomAdapter(val context: Context)
