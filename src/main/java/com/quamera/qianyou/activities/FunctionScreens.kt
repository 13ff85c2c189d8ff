package com.quamera.qianyou.activities

/*
 * Screens that the user centre's function grid opens by type and that no job of this build
 * reaches (the grid that the stand-in serves names none of them): each is declared, with nothing
 * known of its content.
 */

class GiftActivity : BaseActivity()

class MyAssetsActivity : BaseActivity()

class MyDiscussActivity : BaseActivity()

class SmallAccountManagerActivity : BaseActivity()
