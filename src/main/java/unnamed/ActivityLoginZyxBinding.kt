/*
 * Binds the login screen of activity_login_zyx: a row of three tabs, the agreement check box and
 * text, and three included forms. Each form is wrapped in its own nested class that searches only
 * inside that include, which lets the forms reuse ids such as etPassword and ivShowpass. All
 * lookups happen once, in the constructor. There is no parent-taking inflate, so root stays
 * detached until a caller adds it.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.tellerel.core.R

/** View binding of activity_login_zyx and its three included forms. */
class ActivityLoginZyxBinding private constructor(val root: View) {
    val btnBack: View = root.findViewById(R.id.btnBack)
    val ivLogo: ImageView = root.findViewById(R.id.ivLogo)
    /**
     * Each of the three tabs has a layout, a text and a line view, and each is kept as a separate
     * field.
     */
    val layoutTabPhone: View = root.findViewById(R.id.layoutTabPhone)
    val layoutTabAccount: View = root.findViewById(R.id.layoutTabAccount)
    val layoutTabRegister: View = root.findViewById(R.id.layoutTabRegister)
    val tvTabPhone: TextView = root.findViewById(R.id.tvTabPhone)
    val tvTabAccount: TextView = root.findViewById(R.id.tvTabAccount)
    val tvTabRegister: TextView = root.findViewById(R.id.tvTabRegister)
    val linePhone: View = root.findViewById(R.id.linePhone)
    val lineAccount: View = root.findViewById(R.id.lineAccount)
    val lineRegister: View = root.findViewById(R.id.lineRegister)
    val ischeckbox: CheckBox = root.findViewById(R.id.ischeckbox)
    val tvPact: AutoLinkTextView = root.findViewById(R.id.tvPact)
    /**
     * Each include view is found in the outer layout first, then its wrapper class looks up the
     * children under that view.
     */
    val icldPhLogin = PhoneLogin(root.findViewById(R.id.icldPhLogin))
    val icldLogin = AccountLogin(root.findViewById(R.id.icldLogin))
    val icldRegister = Register(root.findViewById(R.id.icldRegister))

    class PhoneLogin(val root: View) {
        val etPhone: EditText = root.findViewById(R.id.etPhone)
        val ivDel: ImageView = root.findViewById(R.id.ivDel)
        val etCode: EditText = root.findViewById(R.id.etCode)
        val tvGetCode: TextView = root.findViewById(R.id.tvGetCode)
        // group is held as a plain View, so only View members are reachable without a cast.
        val group: View = root.findViewById(R.id.group)
        val etPassword: EditText = root.findViewById(R.id.etPassword)
        val ivShowpass: ImageView = root.findViewById(R.id.ivShowpass)
        val btnLogin: Button = root.findViewById(R.id.btnLogin)
        val tvHelp: TextView = root.findViewById(R.id.tvHelp)
    }

    class AccountLogin(val root: View) {
        val etAccount: EditText = root.findViewById(R.id.etAccount)
        val ivClear: ImageView = root.findViewById(R.id.ivClear)
        /**
         * PhoneLogin also has an etPassword and an ivShowpass, but they are different views,
         * because each is found under a different include.
         */
        val etPassword: EditText = root.findViewById(R.id.etPassword)
        val ivShowpass: ImageView = root.findViewById(R.id.ivShowpass)
        val btnLogin: Button = root.findViewById(R.id.btnLogin)
        val tvForgetPassword: TextView = root.findViewById(R.id.tvForgetPassword)
    }

    class Register(val root: View) {
        val etAccount: EditText = root.findViewById(R.id.etAccount)
        val ivClear: ImageView = root.findViewById(R.id.ivClear)
        val etPassword: EditText = root.findViewById(R.id.etPassword)
        val ivShowpass: ImageView = root.findViewById(R.id.ivShowpass)
        val etPasswordTwo: EditText = root.findViewById(R.id.etPasswordTwo)
        val ivShowpassTwo: ImageView = root.findViewById(R.id.ivShowpassTwo)
        val btnRegister: Button = root.findViewById(R.id.btnRegister)
    }

    companion object {
        fun inflate(inflater: LayoutInflater) =
            ActivityLoginZyxBinding(inflater.inflate(R.layout.activity_login_zyx, null))
    }
}
