package com.quamera.qianyou.dialog

import android.app.Activity
import unnamed.GameRepository
import unnamed.showGameGiftDialog

/**
 * The gift of the mobile-game page: the privilege card of the game that this build is for (asked
 * for by an empty id, as the page asks for its game), whose button fetches the gift code.
 */
class GiftDialog(private val activity: Activity) {

    fun show() = GameRepository.getGameGiftData("") {
        activity.showGameGiftDialog(activity, this, "")
    }
}
