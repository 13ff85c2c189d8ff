/*
 * Gives unnamed.BaseFragment the name AppBaseFragment for the app's fragments.
 */
package com.quamera.qianyou.fragments

typealias AppBaseFragment = unnamed.BaseFragment
