/*
 * Gives this package the core BaseActivity under the same short name.
 */
package com.quamera.qianyou.activities

typealias BaseActivity = com.tellerel.core.activities.BaseActivity
