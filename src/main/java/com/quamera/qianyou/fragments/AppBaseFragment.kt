package com.quamera.qianyou.fragments

/** The base of this build's fragments: the app's BaseFragment. */
typealias AppBaseFragment = unnamed.BaseFragment
