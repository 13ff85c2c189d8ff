package com.quamera.qianyou.activities

/**
 * The invite (share) screen that the home page's shortcut opens. Nothing tells what it shows: the
 * answers of its requests (GameRepository.getShare and getShareData, ShopApi.loadShareInfo) have
 * no known fields, so it stays plain.
 */
class ShareActivity : BaseActivity()
