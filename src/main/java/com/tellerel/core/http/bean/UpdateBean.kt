/*
 * Immutable record with every field required; only constraint is Boolean, so version codes and
 * sizes stay strings.
 */
package com.tellerel.core.http.bean

data class UpdateBean(
    val apk_file_url: String,
    val constraint: Boolean,
    val ios_versionCode: String,
    val new_md5: String,
    val new_version: String,
    val preBaselineCode: String,
    val target_size: String,
    val update: String,
    val update_log: String,
    val versionCode: String
)
