/*
 * Keeps a download button's text in step with DownloadTaskManager. checkState shows the current
 * status and, for a known task, follows its updates. startDownload either installs a finished
 * file, or listens and starts the download, then installs the file once it finishes. Both paths
 * use show for the text.
 */
package com.tellerel.core.download

import android.app.Activity
import com.tellerel.core.uis.AnimDownloadProgressButton
import java.io.File
import unnamed.DownloadTask
import unnamed.DownloadTaskManager
import unnamed.appInstall

/**
 * Shows a game's download on its button: 下载 with the size, the percentage while it runs, 安装
 * when it is done; a finished download opens the installer.
 */
class AnimButtonState {

    fun checkState(activity: Activity, url: String, button: AnimDownloadProgressButton, size: String) = checkState(url, button, size)

    fun checkState(url: String, button: AnimDownloadProgressButton, size: String) {
        val task = DownloadTaskManager.getInstance().findTask(url)
        show(button, task, size)
        // When the url has no task, no listener is added, so the button keeps its plain 下载 text.
        if (task != null) DownloadTaskManager.getInstance().listen(url) { show(button, it, size) }
    }

    fun startDownload(activity: Activity, url: String, name: String, path: String, button: AnimDownloadProgressButton?) {
        val task = DownloadTaskManager.getInstance().findTask(url)
        if (task?.info?.status == DownloadTask.FINISHED) {
            activity.appInstall(task)
            return
        }
        // Falls back to internal storage when external storage is not available.
        val dir = activity.getExternalFilesDir("apk") ?: activity.filesDir
        DownloadTaskManager.getInstance().listen(url) {
            if (button != null) show(button, it, "")
            if (it.info.status == DownloadTask.FINISHED) activity.appInstall(it)
        }
        DownloadTaskManager.getInstance().start(url, File(dir, "$name.apk"))
    }

    private fun show(button: AnimDownloadProgressButton, task: DownloadTask?, size: String) {
        button.currentText = when (task?.info?.status) {
            DownloadTask.LOADING -> "下载中 ${task.info.percent}%"
            DownloadTask.FINISHED -> "安装"
            DownloadTask.ERROR -> "重新下载"
            else -> if (size.isEmpty()) "下载" else "下载(${size} MB)"
        }
    }
}
