package com.quamera.qianyou.activities.v3

import com.quamera.qianyou.activities.BaseActivity

/** The sign-in (check-in) screen of the user centre's function grid, which no job of this build reaches. */
class SignActivity : BaseActivity()
