/*
 * Top-level helpers for the app: loading and full-screen image-viewer dialogs, saving bitmaps to
 * the gallery, login gating, toasts, vibration, string and clipboard utilities, hashing and
 * request signing, channel lookup from the APK, device identifiers and APK install recording. Two
 * module-level variables carry shared state: deviceId is filled by fetchDeviceId and then mixed
 * into every signParams hash, and currentDialog holds the guest list dialog so that its item click
 * can close it. Image downloads go from downloadWallpaper through Glide into saveResource or
 * saveBitmapToAlbum, depending on whether the context is an Activity. Login state is always read
 * from the UserSession token, where an empty token means logged out.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.MediaStore
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.jiguang.verifysdk.api.JVerifyUIConfig
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.github.gzuliyujiang.oaid.DeviceID
import com.github.gzuliyujiang.oaid.IGetter
import com.gushenge.core.beans.Banner
import com.gushenge.core.beans.Game
import com.gushenge.core.beans.Small
import com.tellerel.core.MyApplication
import com.tellerel.core.R
import com.tellerel.core.activities.LoginZyxActivity
import com.tellerel.core.adapters.ReViewImageViewHolder
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zhpan.bannerview.BannerViewPager
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.zip.ZipFile
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import org.jetbrains.anko.UI
import org.jetbrains.anko.dip
import org.jetbrains.anko.padding
import org.jetbrains.anko.progressBar
import org.jetbrains.anko.verticalLayout
import org.litepal.LitePal

/**
 * Set by showListWindow and dismissed from the item click in createGuestListView, so the click
 * handler can close the dialog without holding a reference to it.
 */
var currentDialog: AlertDialog? = null

/**
 * Empty until fetchDeviceId runs; signParams appends it to every hash input, so signatures
 * computed before that call omit the device part.
 */
var deviceId = ""

/**
 * Builds the spinner layout with Anko, then shows the dialog at once and makes it non-cancelable,
 * so the caller must keep the returned dialog and dismiss it itself.
 */
private fun Context.createLoadingDialog(): AlertDialog {
    return AlertDialog.Builder(this, R.style.BDAlertDialog).run {
        val view = UI {
            verticalLayout {
                padding = dip(10)
                progressBar {
                    progressDrawable = resources.getDrawable(R.drawable.loading_drawable)
                }.lparams(dip(50), dip(50)) {
                    gravity = Gravity.CENTER_HORIZONTAL
                }
            }
        }.view
        setView(view)
        create().apply {
            show()
            setCancelable(false)
        }
    }
}

fun Fragment.loading(): AlertDialog = requireContext().createLoadingDialog()

fun Context.loading(): AlertDialog {
    return createLoadingDialog()
}

/**
 * Returns the lowercase hex MD5 of the string's UTF-8 bytes (32 characters), or an empty string if
 * MD5 is unavailable.
 */
fun md5(string: String): String {
    var hash = ""
    try {
        val instance: MessageDigest = MessageDigest.getInstance("MD5")
        val digest: ByteArray = instance.digest(string.toByteArray())
        val stringBuffer = StringBuffer()
        for (b in digest) {
            // Masking with 255 turns a negative byte into 0..255; a single digit is left-padded,
            // so byte 0x0A gives "a" and then "0a", keeping every byte at two characters.
            var hexString: String = Integer.toHexString(b.toInt() and 255)
            if (hexString.length < 2) {
                hexString = "0$hexString"
            }
            stringBuffer.append(hexString)
        }
        hash = stringBuffer.toString()
    } catch (e: NoSuchAlgorithmException) {
        e.printStackTrace()
    }
    return hash
}

/**
 * The listener runs only when the user is already logged in; otherwise startLogin opens the login
 * screen and the click is dropped.
 */
fun View.onLoginClick(
    context: Context,
    listener: (v: View) -> Unit,
) {
    setOnClickListener {
        if (!context.startLogin()) return@setOnClickListener
        listener.invoke(it)
    }
}

/**
 * Builds the one-key phone login screen style: a white navigation bar with dark status bar icons
 * and the app's primary color for the phone number and the privacy links.
 */
fun Activity.oneKeyLoginConfig(): JVerifyUIConfig {
    return JVerifyUIConfig.Builder()
        .setStatusBarColorWithNav(true)
        .setNavColor(Color.WHITE)
        .setNavText("手机号一键登录")
        .setStatusBarDarkMode(true)
        .setNavTextColor(Color.parseColor("#333333"))
        .setNavReturnImgPath("back")
        .setNavReturnBtnWidth(20)
        .setNavReturnBtnHeight(20)
        .setLogBtnImgPath("button_bg")
        .setPrivacyState(true)
        .setAppPrivacyColor(
            Color.parseColor("#333333"), ContextCompat.getColor(this, R.color.colorPrimary)
        )

        .setNumberColor(ContextCompat.getColor(this, R.color.colorPrimary)).build()
}
/**
 * Shows the images full screen in a swipeable banner opened at position; tapping any page
 * dismisses the dialog, and the optional download button saves whichever page is visible at the
 * moment of the click.
 */
private fun showImageViewer(context: Context, images: ArrayList<String>, position: Int, showDownload: Boolean = false) {
    val dialog = Dialog(context, R.style.fullscreenDialog)

    val view = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.banner_dialog,null)
    val banner = view.findViewById<BannerViewPager<Banner, ReViewImageViewHolder>>(R.id.banner)
    val tvDownload = view.findViewById<TextView>(R.id.tvDownload)

    // Each URL is wrapped in a Banner because the pager adapter works on Banner items.
    val list = ArrayList<Banner>()
    images.forEach {
        val item = Banner()
        item.image = it
        list.add(item)
    }

    banner.setRevealWidth(0)
        .setIndicatorVisibility(View.INVISIBLE)
        .setInterval(5000)
        .setAdapter(ReviewImageAdapter())
        .setOnPageClickListener(BannerViewPager.OnPageClickListener {
            dialog.dismiss()
        })
        .create(list)

    // The interval is set by the builder chain, but looping is stopped right after create so pages
    // change only by swiping.
    banner.stopLoop()
    banner.setCurrentItem(position)

    if (showDownload) {
        tvDownload.visibility = View.VISIBLE
        tvDownload.setOnClickListener {
            // banner.currentItem is read at click time, so after swiping from page 0 to page 2 the
            // third URL is downloaded.
            downloadWallpaper(context, images[banner.currentItem])
        }
    } else {
        tvDownload.visibility = View.GONE
    }
    dialog.setCancelable(true)

    dialog.setContentView(view)

    // Stretches the dialog window to match the parent in both directions so the viewer covers the
    // screen.
    val lp = dialog.window
        ?.run {
            decorView
            val p = attributes
            p.width = ViewGroup.LayoutParams.MATCH_PARENT
            p.height = ViewGroup.LayoutParams.MATCH_PARENT
            p
        }
    dialog.window?.attributes = lp

    dialog.create()
    dialog.show()
}

fun Activity.reviewImages(images: ArrayList<String>, position: Int, showDownload: Boolean = false) {
    showImageViewer(this, images, position, showDownload)
}

fun Context.reviewImages(images: ArrayList<String>, position: Int, showDownload: Boolean = false) {
    showImageViewer(this, images, position, showDownload)
}

fun Fragment.reviewImages(images: ArrayList<String>, position: Int, showDownload: Boolean = false) {
    showImageViewer(requireContext(), images, position, showDownload)
}
/**
 * Same viewer as showImageViewer but for content Uris, which are passed to the adapter as their
 * string form; the download button is always hidden.
 */
private fun showImageUriViewer(context: Context, images: ArrayList<Uri>, position: Int) {

    val dialog = Dialog(context, R.style.fullscreenDialog)

    val view = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.banner_dialog,null)
    val banner = view.findViewById<BannerViewPager<Banner, ReViewImageViewHolder>>(R.id.banner)
    view.findViewById<TextView>(R.id.tvDownload).visibility = View.GONE

    val list = ArrayList<Banner>()
    images.forEach {
        val item = Banner()
        item.image = it.toString()
        list.add(item)
    }

    banner.setRevealWidth(0)
        .setIndicatorVisibility(View.INVISIBLE)
        .setInterval(5000)
        .setAdapter(ReviewImageAdapter())
        .setOnPageClickListener(BannerViewPager.OnPageClickListener {
            dialog.dismiss()
        })
        .create(list)

    banner.stopLoop()
    banner.setCurrentItem(position)

    dialog.setCancelable(true)
    dialog.setContentView(view)
    dialog.create()

    val lp = dialog.window
        ?.run {
            val p = attributes
            p.width = ViewGroup.LayoutParams.MATCH_PARENT
            p.height = ViewGroup.LayoutParams.MATCH_PARENT
            p
        }
    dialog.window?.attributes = lp

    dialog.show()
}

fun Activity.reviewImagesFromUri(images: ArrayList<Uri>, position: Int) {
    showImageUriViewer(this, images, position)
}

fun Context.reviewImagesFromUri(images: ArrayList<Uri>, position: Int) {
    showImageUriViewer(this, images, position)
}

fun Fragment.reviewImagesFromUri(images: ArrayList<Uri>, position: Int) {
    showImageUriViewer(requireContext(), images, position)
}
/**
 * On Android 11 and newer, inserts a MediaStore row, writes the bitmap as JPEG at quality 100
 * through the resolver and then clears the pending flag; on older versions it uses insertImage
 * instead.
 */
fun saveBitmapToAlbum(context: Context, bitmap: Bitmap, name: String) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val contentValues = ContentValues().apply {
            put(MediaStore.Images.Media.DESCRIPTION, name)
            put(MediaStore.Images.Media.DISPLAY_NAME, name)
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            put(MediaStore.Images.Media.TITLE, name)
        }

        val resolver = MyApplication.Companion.getInstance().contentResolver
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
        // A null Uri, a null stream or a failed compress all throw inside this try, so every
        // failure ends at the catch and then the failure toast below.
        try {
            resolver.openOutputStream(uri!!).use {
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it!!)) {
                    throw IOException("Failed to compress")
                }
            }
            // The same ContentValues is reused: clearing it first makes the update change only the
            // pending flag and the expiry, leaving the name and type set by the insert.
            contentValues.apply {
                clear()
                put(MediaStore.Images.Media.IS_PENDING, 0)
                putNull(MediaStore.Images.Media.DATE_EXPIRES) // 不过期
            }
            resolver.update(uri!!, contentValues, null, null)
            "图片已保存到相册".showToast()
            // Returning here keeps the failure toast below for the catch path only.
            return
        } catch (e: Exception) {
            e.printStackTrace()
        }
        "保存失败，请手动截图前往".showToast()
    } else {
        MediaStore.Images.Media.insertImage(context.contentResolver, bitmap, name, "")
        "图片已保存到相册".showToast()
    }
}

/**
 * Same save steps as saveBitmapToAlbum, but on success it calls listener instead of showing the
 * success toast on Android 11 and newer; on older versions it shows the toast and also calls
 * listener.
 */
fun Activity.saveResource(image: Bitmap, name: String, listener: () -> Unit) {

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val contentValues = ContentValues().apply {
            put(MediaStore.Images.Media.DESCRIPTION, name)
            put(MediaStore.Images.Media.DISPLAY_NAME, name)
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            put(MediaStore.Images.Media.TITLE, name)
        }

        val resolver = MyApplication.Companion.getInstance().contentResolver
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
        try {
            resolver.openOutputStream(uri!!).use {
                if (!image.compress(Bitmap.CompressFormat.JPEG, 100, it!!)) {
                    throw IOException("Failed to compress")
                }
            }
            contentValues.apply {
                clear()
                put(MediaStore.Images.Media.IS_PENDING, 0)
                putNull(MediaStore.Images.Media.DATE_EXPIRES) // 不过期
            }
            resolver.update(uri!!, contentValues, null, null)
            listener.invoke()
            return
        } catch (e: Exception) {
            e.printStackTrace()
        }
        "保存失败，请手动截图前往".showToast()
    } else {
        MediaStore.Images.Media.insertImage(contentResolver, image, name, "")
        "图片已保存到相册".showToast()
        listener.invoke()
    }
}

/**
 * Fetches the image with Glide and saves it under a time-based name; with a current time of 123 ms
 * the file is named wallpaper_123.jpg.
 */
fun downloadWallpaper(context: Context, imageUrl: String) {
    if (imageUrl.isEmpty()) {
        "图片地址无效".showToast()
        return
    }

    val fileName = "wallpaper_${System.currentTimeMillis()}.jpg"

    Glide.with(context).asBitmap().load(imageUrl).into(object : CustomTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            // An Activity context goes through saveResource with SavedToastCallback for the
            // success toast; any other context uses saveBitmapToAlbum.
            if (context is Activity) {
                context.saveResource(resource, fileName, SavedToastCallback)
            } else {
                saveBitmapToAlbum(context, resource, fileName)
            }
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            super.onLoadFailed(errorDrawable)
            "图片加载失败".showToast()
        }

        // Nothing keeps the bitmap after onResourceReady, so there is nothing to release when
        // Glide clears the target.
        override fun onLoadCleared(placeholder: Drawable?) {
        }
    })
}

/**
 * Shows a cancelable dialog listing the given entries with a search box; picking an entry passes
 * its game name, role name and game id to listener.
 */
fun Activity.showListWindow(
    arrayList: ArrayList<BaseNode>,
    listener: (gname: String, roleName: String, gid: String) -> Unit,
) {
    val dialog = AlertDialog.Builder(this, R.style.kyzhGuestLoginDialog)
        .setView(createGuestListView(arrayList, listener)).setCancelable(true).create()
    // Must be stored before the dialog can be clicked, because createGuestListView dismisses it
    // through currentDialog.
    currentDialog = dialog
    dialog?.show()
}

/**
 * Returns true when a token exists; otherwise opens LoginZyxActivity and returns false so callers
 * can stop what they were doing.
 */
fun Context.startLogin(): Boolean {
    val token = UserSession.instance.token
    if (token.isNotEmpty()) {
        return true
    }
    // 跳转到登录页面
    startActivityWithExtras(this, LoginZyxActivity::class.java)
    return false
}

fun Fragment.startLogin(): Boolean {
    return requireActivity().startLogin()
}

/**
 * The JVM name keeps this function from clashing with the extension below, which also compiles to
 * a static showToast taking one Object.
 */
@JvmName("showToastMessage")
fun showToast(message: Any?) = message.showToast()

fun toast(message: Any?) = message.showToast()

/**
 * Uses the application context so it can be called from anywhere; blank text is skipped, while a
 * null receiver becomes the text "null" through toString and is shown.
 */
fun Any?.showToast() {
    if (this.toString().isNotBlank()) {
        Toast.makeText(MyApplication.Companion.getInstance(), this.toString(), Toast.LENGTH_SHORT)
            .show()
    }
}

@Throws(Exception::class)
fun aesEncrypt(sSrc: String): String {
    val sKey = "AES_KEY_16_BYTES"
    val raw = sKey.toByteArray(charset("utf-8"))
    val skeySpec = SecretKeySpec(raw, "AES")
    val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
    cipher.init(Cipher.ENCRYPT_MODE, skeySpec)
    val encrypted = cipher.doFinal(sSrc.toByteArray(charset("utf-8")))
    // Base64.DEFAULT inserts line breaks in long output; only the plus sign is swapped for an
    // underscore, so slashes and equals signs stay.
    return Base64.encodeToString(encrypted, Base64.DEFAULT).replace("+", "_")
}

fun Activity.vibrate(time: Long) = vibrateCompat(time)
fun Context.appInstall(task: DownloadTask) = installApkAndRecord(this, task)
fun Context.vibrate(time: Long) = vibrateCompat(time)

/**
 * Compresses to JPEG at quality 50 and returns the Base64 text, or an empty string on IOException.
 */
fun bitmapToBase64(bitmap: Bitmap): String {
    var baos: ByteArrayOutputStream? = null
    try {
        baos = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos)
        baos.flush()
        // Closing a ByteArrayOutputStream does not discard its buffer, so toByteArray on the next
        // line still returns the written bytes and the second close in finally does no harm.
        baos.close()
        return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT)
    } catch (e: IOException) {
        e.printStackTrace()
        return ""
    } finally {
        if (baos != null) {
            try {
                baos.flush()
                baos.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }
}

fun Fragment.vibrate(time: Long) = requireActivity().vibrateCompat(time)

fun isLoggedIn(): Boolean {
    return UserSession.instance.token != ""
}

/**
 * Below Android 8.0 it uses the plain duration call; from 8.0 on it builds a one-shot
 * VibrationEffect at default amplitude; time is in milliseconds.
 */
private fun Context.vibrateCompat(time: Long) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
        val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator//获取手机震动服务

        vibrator.run {
            //震动时长
            vibrate(time)
        }
    } else {
        val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator //获取手机震动服务
        vibrator.vibrate(VibrationEffect.createOneShot(time, VibrationEffect.DEFAULT_AMPLITUDE))
    }
}

fun String.copy() {
    val app = MyApplication.Companion.getInstance()
    val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // The clip label is the current time in milliseconds; only the copied text is the receiver
    // string.
    clipboard.setPrimaryClip(
        ClipData.newPlainText(
            System.currentTimeMillis().toString(), this
        )
    )
}

/**
 * Cuts the string at the earliest full-width opening parenthesis, hyphen or ASCII opening
 * parenthesis; "Game-Name(x)" has a hyphen at 4 and "(" at 9, so it returns "Game". A match at
 * index 0 or no match returns the string unchanged.
 */
fun String.cutSuffix(): String {
    val minIndex =
        listOf(
            indexOf("（"), indexOf("-"), indexOf("(")
        ).filter { it >= 0 }.minOrNull()
    return if (minIndex != null && minIndex > 0) {
        substring(0, minIndex)
    } else this
}

/**
 * Turning off both focus flags stops the field from taking focus by key or touch, so it cannot be
 * typed into.
 */
fun EditText.disableEdit() {
    this.run {
        isFocusable = false
        isFocusableInTouchMode = false
    }
}

fun String.displayName(): String {
    return cutSuffix()
}

fun Activity.drawableToUri(drawableId: Int): Uri = resourceToUri(drawableId)
fun Context.drawableToUri(drawableId: Int): Uri = resourceToUri(drawableId)
fun Fragment.drawableToUri(drawableId: Int): Uri =
    requireContext().resourceToUri(drawableId)

private fun Context.resourceToUri(resourceId: Int): Uri = with(resources) {
    Uri.parse(
        ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + getResourcePackageName(resourceId) + "/" + getResourceTypeName(
            resourceId
        ) + "/" + getResourceEntryName(resourceId)
    )
}


/**
 * The flags must be set before requestFocus, because a view that cannot take focus refuses the
 * request.
 */
fun EditText.enableEdit() {
    this.run {
        isFocusableInTouchMode = true
        isFocusable = true
        requestFocus()
    }
}


/**
 * Reads ANDROID_ID and also stores it in AppConfig2.ANDROID_ID, as an empty string when absent;
 * any exception leaves the config untouched and returns null.
 */
fun getAndroidId(context: Activity): String? {
    var androidId: String?
    try {
        androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        AppConfig2.ANDROID_ID = androidId ?: ""
    } catch (ignore: Exception) {
        androidId = null
    }
    return androidId
}

/**
 * Scans the installed APK's entries for names starting with META-INF/<name>_ and stores the rest
 * of the name as the coid; for name "coid", an entry META-INF/coid_123 gives "123".
 */
fun Activity.getChannel(name: String) {
    try {
        val appInfo = applicationInfo
        val sourceDir = appInfo.sourceDir
        val prefix = "META-INF/${name}_"

        ZipFile(sourceDir).use { apkFile ->
            val entries = apkFile.entries()
            while (entries.hasMoreElements()) {
                val entry = entries.nextElement()
                val entryName = entry.name
                if (entryName.startsWith(prefix)) {
                    val channel = Regex(prefix).replace(entryName, "")
                    // Runs for every matching entry, so when several match, the last one in zip
                    // order wins.
                    UserSession.instance.setCoid(channel)
                }
            }
        }
    } catch (e: IOException) {
        e.printStackTrace()
    }
    // Only for the coid lookup: if no entry changed the default "0", the clipboard is tried next.
    if (name == "coid" && UserSession.instance.coid == "0") this.readCoidFromClipboard()
}

/**
 * Takes the first plain-text clip item starting with coid_ and stores the part after the first
 * underscore; "coid_42" gives "42" and "coid_4_2" gives "4". In every other case it asks the
 * server for the member id.
 */
private fun Context.readCoidFromClipboard() {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    if (clipboard.primaryClipDescription?.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN) == true) {
        val clipData = clipboard.primaryClip
        val list = mutableListOf<String>()
        // With no clip data the count falls back to 1, but the safe calls skip the item, so the
        // list stays empty and fetchMemberId runs.
        val size = clipData?.itemCount ?: 1
        for (i in 0 until size) {
            clipData?.getItemAt(i)?.run {
                if (text.startsWith("coid_")) {
                    list.add(this.text.toString())
                }
            }
        }
        if (list.isNotEmpty()) {
            val coid = list[0]
            UserSession.instance.setCoid(coid.split("_")[1])
        } else {
            AppRequests.instance.fetchMemberId()
        }
    } else {
        AppRequests.instance.fetchMemberId()
    }
}

/**
 * Only asks for the OAID on devices that support it; the result arrives through the callback and
 * is stored in AppConfig2.OAID, and errors leave it unchanged.
 */
fun fetchOaid(context: Activity) {
    if (DeviceID.supportedOAID(context)) {
        DeviceID.getOAID(context, object : IGetter {
            override fun onOAIDGetComplete(result: String) {
                AppConfig2.OAID = result
            }

            override fun onOAIDGetError(e: java.lang.Exception) {
            }
        })
    }
}

/**
 * Stores the provider's id in the global deviceId so that later signParams calls include it.
 */
fun fetchDeviceId(): String {
    deviceId = OaidProvider.instance.getId().toString()
    return deviceId
}

/**
 * Builds the searchable list for showListWindow with pull-to-refresh and auto load-more switched
 * off; each keystroke re-filters the adapter.
 */
private fun Activity.createGuestListView(
    arrayList: ArrayList<BaseNode>,
    listener: (gname: String, roleName: String, gid: String) -> Unit,
): View {
    val view = View.inflate(this, R.layout.recyclerview, null);
    val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
    val root = view.findViewById<SmartRefreshLayout>(R.id.root)
    val editQuery = view.findViewById<EditText>(R.id.edit_query)
    root.setEnableRefresh(false)
    root.setEnableAutoLoadMore(false)
    // 设置 RecyclerView 的布局管理器
    recyclerView.layoutManager = LinearLayoutManager(this)

    // 创建适配器
    val guestAdapter = GameSearchAdapter(android.R.layout.simple_list_item_1, arrayList)

    // 设置适配器中的数据源
    guestAdapter.setList(arrayList)

    guestAdapter.setOnItemClickListener(object : OnItemClickListener {
        override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            // Items are cast to Small.Data, so every entry passed into the list must be of that
            // type or the click throws.
            val item = adapter.data[position] as Small.Data
            listener.invoke(item.gname, item.role_name, item.gid)
            currentDialog?.dismiss()
        }
    })
    // 设置 RecyclerView 的适配器
    recyclerView.adapter = guestAdapter


    // 设置 EditText 的文本变化监听器
    editQuery.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            guestAdapter.filter.filter(s.toString()) // 触发过滤
        }

        override fun afterTextChanged(s: Editable) {}
    })
    return view
}

/**
 * Joins the arguments in order, appends deviceId and a fixed suffix, and returns the MD5 hex;
 * signParams("a", "b") hashes "ab" followed by the device id and the suffix.
 */
fun signParams(vararg string: String): String {
    var string2 = ""
    for (i in string.indices) {
        string2 += string[i]
    }
    string2 += deviceId
    return md5("${string2}SIGN_SALT_PLACEHOLDER")
}

/**
 * 安装并记录
 * @param task 下载任务
 */
fun installApkAndRecord(context: Context, task: DownloadTask) {
    // Opens the system installer for the downloaded APK through a FileProvider Uri with read
    // permission granted; NEW_TASK lets this start from a non-Activity context.
    val file = File(task.progress.filePath)
    val intent = Intent(Intent.ACTION_VIEW)
    val uri = FileProvider.getUriForFile(context, "chuanqiyouxi.chuanqihez.fileProvider", file)
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    intent.setDataAndType(
        uri,
        "application/vnd.android.package-archive"
    )
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
    // Afterwards reads the package name from the archive and replaces any stored Game rows for
    // that package with one row holding the download URL; if the archive cannot be parsed, nothing
    // is recorded.
    val packageArchiveInfo = context.packageManager.getPackageArchiveInfo(task.progress.filePath, PackageManager.GET_ACTIVITIES)
    if (packageArchiveInfo != null) {
        val find = LitePal.where("packageName = ?", packageArchiveInfo.packageName)
            .find(Game::class.java)
        find.forEach {
            it.delete()
        }
        val game = Game()
        game.setPackageName(packageArchiveInfo.applicationInfo.packageName)
        game.setAurl(task.progress.url)
        game.save()
    }
}

fun hasLoginState(): Boolean {
    return UserSession.instance.token.isNotEmpty()
}
/**
 * Checks only the length: exactly 11 characters passes, whatever they are.
 */
fun isValidPhone(phone: String): Boolean {
    return phone.isNotEmpty() && phone.length == 11   // 手机号11位数
}
fun Activity.shareWeb(
    title: String,
    message: String,
    icon: String,
    url: String,
) {
}

fun Fragment.shareWeb(
    title: String,
    message: String,
    icon: String,
    url: String,
) {
}

/**
 * Returns a new empty ArrayList on each call, so callers never share the instance.
 */
fun <T> emptyDataList(): ArrayList<T> = ArrayList()
