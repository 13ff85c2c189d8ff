/*
 * Account operations go through this singleton: binding and unbinding a phone or email, password
 * changes, verification codes, login, security and binding info, profile and addresses, gifts,
 * orders and favorites. Each method builds one request on the Retrofit service returned by
 * unnamed.api(), queues it with enqueue, and turns the reply into callbacks on the caller's
 * listener, so no method returns a result directly. Most requests are signed. The method reads a
 * timestamp from OaidProvider.clock and builds a string from the current user id (or, for login,
 * the name and password), that timestamp and a key. It passes that string to sign and sends the
 * result together with the same timestamp. Replies come wrapped in Code or Codes, where code 1
 * means success and any other value routes message to onError or onFail. The two login methods
 * store the returned token through UserSession.current.
 */
package unnamed

import android.widget.Toast
import com.gushenge.core.CoreApplication
import com.gushenge.core.beans.Address
import com.gushenge.core.beans.Code
import com.gushenge.core.beans.Codes
import com.gushenge.core.beans.Collection
import com.gushenge.core.beans.Gift
import com.gushenge.core.beans.PointDetail
import com.gushenge.core.beans.Safety
import com.gushenge.core.beans.Small
import com.gushenge.core.beans.TiedMoney
import com.gushenge.core.beans.UserInfo
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object UserRepositoryImpl : AccountApi {

    /**
     * Hands back the object itself, for callers that reach the singleton through an instance
     * accessor; there is never a second instance.
     */
    val instance: UserRepositoryImpl
        get() = this

    /**
     * These are custom getters, so they run on every access. Each request therefore uses whatever
     * service, clock and session their sources return at that moment, rather than values captured
     * when the object was first loaded.
     */
    private val api get() = unnamed.api()
    private val clock get() = OaidProvider.clock
    private val session get() = UserSession.current

    /**
     * Binds a phone number to the current user, using the verification code and session id from an
     * earlier code request. On success it passes the reply's data to onSuccess, or a fixed success
     * text when data is null.
     */
    override fun bindPhone(phone: String, code: Int, sessionid: String, listener: ApiListener) {
        val time = clock.now()
        // The signing input is the user id, then the timestamp, then the key from
        // AppConfig.current, in that order. The time sent in the request must be this same value,
        // so both come from the single clock read above.
        val sign = sign(session.userId() + time + AppConfig.current.signKey())
        api.bindPhone("/?ct=app&ac=bind_phone", session.userId(), phone, sessionid, code, time, sign)
            .enqueue(object :
                Callback<Code<String>> {
                // onFailure covers transport and conversion failures. The listener gets the
                // throwable's toString, which includes the exception class name as well as its
                // message.
                override fun onFailure(call: Call<Code<String>>, t: Throwable) {
                    listener.onError(t.toString())
                }

                override fun onResponse(
                    call: Call<Code<String>>,
                    response: Response<Code<String>>
                ) {
                    // Retrofit gives a null body for non-2xx responses, so that case sends the
                    // fixed failure text. The block below is then skipped because bean is also
                    // null, so exactly one callback fires.
                    if (response.body() == null) {
                        listener.onError("绑定失败")
                    }
                    val bean = response.body()
                    if (bean != null) {
                        // Only code 1 counts as success; any other code passes the server's own
                        // message to onError.
                        if (bean.code != 1) {
                            listener.onError(bean.message)
                        } else {
                            listener.onSuccess(bean.data ?: "绑定成功")
                        }
                    }
                }
            })
    }

    /**
     * Resets a password for an account identified by phone or email, either of which may be null,
     * using a code and a session id. Unlike the signed methods, it reads nothing from the session
     * and sends no timestamp or sign.
     */
    override fun resetPassword(
        phone: String?,
        email: String?,
        code: String,
        sessionid: String,
        password: String,
        listener: ApiListener
    ) {
        // The path string chooses the server action. The service method receives it as its first
        // argument, just as every other call in this object does.
        api.resetPassword("/?ct=app&ac=re_passwd",phone, email, code, sessionid, password)
            .enqueue(object :
                Callback<Code<String>> {
                override fun onFailure(call: Call<Code<String>>, t: Throwable) {
                    listener.onError(t.toString())
                }

                override fun onResponse(
                    call: Call<Code<String>>,
                    response: Response<Code<String>>
                ) {
                    if (response.body() == null) {
                        listener.onError("重置失败")
                    }
                    val bean = response.body()
                    if (bean != null) {
                        if (bean.code != 1) {
                            listener.onError(bean.message)
                        } else {
                            // onComplete fires before onSuccess. A listener that tears down its
                            // screen in onComplete will still receive onSuccess right afterwards.
                            listener.onComplete()
                            listener.onSuccess(bean.message)
                        }
                    }
                }
            })
    }

    /**
     * Removes the phone binding after verifying a code. Its signing input ends with a fixed string
     * literal rather than the AppConfig key that bindPhone uses, so each endpoint keeps its own
     * key.
     */
    override fun unbindPhone(phone: String, code: String, sessionid: String, listener: ApiListener) {
        val time: Long = clock.now()
        val sign: String = sign(session.userId() + time + "SIGN_SALT_PLACEHOLDER")
        // The argument order differs from bindPhone. Time and sign come before phone, code and
        // session id, following unbindMobile's parameter list.
        api.unbindMobile("/?ct=app&ac=remove_mobile",session.userId(), time, sign, phone, code, sessionid)
            .enqueue(object :
                Callback<Code<String>> {
                override fun onFailure(call: Call<Code<String>>, t: Throwable) {
                    listener.onError(t.toString())
                }

                override fun onResponse(
                    call: Call<Code<String>>,
                    response: Response<Code<String>>
                ) {
                    if (response.body() == null) {
                        listener.onError("解绑失败")
                    }
                    val bean = response.body()
                    if (bean != null) {
                        if (bean.code != 1) {
                            listener.onError(bean.message)
                        } else {
                            // Success reports in the same order as resetPassword: onComplete
                            // first, then onSuccess with the server message instead of data.
                            listener.onComplete()
                            listener.onSuccess(bean.message)
                        }
                    }
                }
            })
    }

    /**
     * Same flow as bindPhone, but for an email address. The code is an Int here, while unbindEmail
     * takes it as a String.
     */
    override fun bindEmail(email: String, code: Int, sessionid: String, listener: ApiListener) {
        val time = clock.now()
        val sign = sign(session.userId() + time + AppConfig.current.signKey())
        api.bindEmail("/?ct=app&ac=bind_email", session.userId(), email, sessionid, code, time, sign)
            .enqueue(object :
                Callback<Code<String>> {
                override fun onFailure(call: Call<Code<String>>, t: Throwable) {
                    listener.onError(t.toString())
                }

                override fun onResponse(
                    call: Call<Code<String>>,
                    response: Response<Code<String>>
                ) {
                    if (response.body() == null) {
                        listener.onError("绑定失败")
                    }
                    val bean = response.body()
                    if (bean != null) {
                        if (bean.code != 1) {
                            listener.onError(bean.message )
                        } else {
                            listener.onSuccess(bean.data ?: "绑定成功")
                        }
                    }
                }
            })
    }

    /**
     * Same flow as unbindPhone, but for an email address, signed with the same fixed literal.
     */
    override fun unbindEmail(email: String, code: String, sessionid: String, listener: ApiListener) {
        val time: Long = clock.now()
        val sign: String = sign(session.userId() + time + "SIGN_SALT_PLACEHOLDER")
        api.unbindEmail("/?ct=app&ac=remove_email",session.userId(), time, sign, email, code, sessionid)
            .enqueue(object :
                Callback<Code<String>> {
                override fun onFailure(call: Call<Code<String>>, t: Throwable) {
                    listener.onError(t.toString())
                }

                override fun onResponse(
                    call: Call<Code<String>>,
                    response: Response<Code<String>>
                ) {
                    if (response.body() == null) {
                        listener.onError("解绑失败")
                    }
                    val bean: Code<String>? = response.body()
                    if (bean != null) {
                        // The test is written as code == 1 rather than != 1, but the branches
                        // behave exactly like the other methods.
                        if (bean.code == 1) {
                            listener.onComplete()
                            listener.onSuccess(bean.message)
                        } else {
                            listener.onError(bean.message)
                        }
                    }
                }
            })
    }

    /**
     * Sends the old password, the new one and its repeat exactly as given. No comparison of
     * password with rePassword happens in this method.
     */
    override fun changePassword(oldPassword: String, password: String, rePassword: String, listener: ApiListener) {
        val time = clock.now()
        val sign = sign(session.userId() + time + AppConfig.current.signKey())
        api.editPassword("/?ct=app&ac=edit_passwd", session.userId(), oldPassword, password, rePassword, time, sign).enqueue(
            object : Callback<Code<String>> {
                override fun onFailure(call: Call<Code<String>>, t: Throwable) {
                    listener.onError(t.toString())
                }

                override fun onResponse(
                    call: Call<Code<String>>,
                    response: Response<Code<String>>
                ) {
                    if (response.body() == null) {
                        listener.onError("修改失败")
                    }
                    val bean = response.body()
                    if (bean != null) {
                        if (bean.code != 1) {
                            listener.onError(bean.message)
                        } else {
                            listener.onSuccess(bean.message)
                        }
                    }
                }
            }
        )
    }

    /**
     * Requests a verification code for binding a new phone to the current user. On success it
     * passes data, or an empty string when data is null.
     */
    override fun sendBindPhoneCode(phone: String, listener: ApiListener) {
        val time = clock.now()
        val sign = sign(session.userId() + time + AppConfig.current.signKey())
        api.sendBindPhoneCode("/?ct=app&ac=bind_code",session.userId(), phone, time, sign)
            .enqueue(object :
                Callback<Code<String>> {
                override fun onFailure(call: Call<Code<String>>, t: Throwable) {
                    listener.onError(t.toString())
                }

                override fun onResponse(
                    call: Call<Code<String>>,
                    response: Response<Code<String>>
                ) {
                    if (response.body() == null) {
                        listener.onError("验证码获取失败")
                    }
                    val bean = response.body()
                    if (bean != null) {
                        if (bean.code != 1) {
                            listener.onError(bean.message)
                        } else {
                            listener.onSuccess(bean.data ?: "")
                        }
                    }
                }
            })
    }

    /**
     * Email counterpart of sendBindPhoneCode, with the same signing and the same empty-string
     * fallback.
     */
    override fun sendBindEmailCode(email: String, listener: ApiListener) {
        val time = clock.now()
        val sign = sign(session.userId() + time + AppConfig.current.signKey())
        api.sendBindEmailCode("/?ct=app&ac=bind_email_code",session.userId(), email, time, sign)
            .enqueue(object :
                Callback<Code<String>> {
                override fun onFailure(call: Call<Code<String>>, t: Throwable) {
                    listener.onError(t.toString())
                }

                override fun onResponse(
                    call: Call<Code<String>>,
                    response: Response<Code<String>>
                ) {
                    if (response.body() == null) {
                        listener.onError("验证码获取失败")
                    }
                    val bean = response.body()
                    if (bean != null) {
                        if (bean.code != 1) {
                            listener.onError(bean.message)
                        } else {
                            listener.onSuccess(bean.data ?: "")
                        }
                    }
                }
            })
    }

    /**
     * Unsigned code request keyed by phone and type. The meaning of type is not checked here; it
     * is passed straight through.
     */
    override fun sendMobileCode(phone: String, type: Int, listener: ApiListener) {
        api.sendMobileCode("/?ct=app&ac=mobile_code", phone, type).enqueue(object :
            Callback<Code<String>> {
            override fun onFailure(call: Call<Code<String>>, t: Throwable) {
                // Uses only the throwable's message, not its toString, so the listener sees no
                // exception class name.
                t.message?.let { listener.onError(it) }
            }

            override fun onResponse(
                call: Call<Code<String>>,
                response: Response<Code<String>>
            ) {
                val bean = response.body()
                if (bean != null) {
                    if (bean.code != 1) {
                        listener.onError(bean.message)
                    } else {
                        bean.data?.let { listener.onSuccess(it) }
                    }
                }
                // Here the null-body check runs after the bean handling. Since a null bean skips
                // the first block, a null body still produces just this one onError.
                if (response.body() == null) {
                    listener.onError("获取失败,请稍后重试")
                }
            }
        })
    }

    /**
     * Unsigned email counterpart of sendMobileCode. It reports transport failures with toString,
     * checks for a null body first, and passes data or an empty string on success.
     */
    override fun sendEmailCode(email: String, type: Int, listener: ApiListener) {
        api.sendEmailCode("/?ct=app&ac=email_code",
            email,
            type,
        )
            .enqueue(object :
                Callback<Code<String>> {
                override fun onFailure(call: Call<Code<String>>, t: Throwable) {
                    listener.onError(t.toString())
                }

                override fun onResponse(
                    call: Call<Code<String>>,
                    response: Response<Code<String>>
                ) {
                    if (response.body() == null) {
                        listener.onError("获取失败")
                    }
                    val bean = response.body()
                    if (bean != null) {
                        if (bean.code != 1) {
                            listener.onError(bean.message)
                        } else {
                            listener.onSuccess(bean.data ?: "")
                        }
                    }
                }
            })
    }

    /**
     * Third-party login by openid and type, sending the push token held by the session. It reports
     * through a Boolean lambda, which is called only when a body arrives: false for a non-1 code,
     * and true after the token is saved.
     */
    override fun loginWithOpenId(openid: String, type: String, listener: (Boolean) -> Unit) {
        api.openIdLogin(ApiEndpoint.OPEN_ID_LOGIN.path(), openid, type, session.pushToken()).enqueue(object :
            Callback<Code<String>> {
            override fun onFailure(call: Call<Code<String>>, t: Throwable) {
                // Uses the application context from CoreApplication because the callback holds no
                // Activity. The lambda is not invoked on this path.
                Toast.makeText(
                            CoreApplication.current.context(),
                            t.toString(),
                            Toast.LENGTH_SHORT
                        ).show()
            }

            override fun onResponse(
                call: Call<Code<String>>,
                response: Response<Code<String>>
            ) {
                if (response.body() == null) {
                    // A null body only shows a toast. The lambda stays uncalled here as well.
                    Toast.makeText(
                        CoreApplication.current.context(),
                        "登录失败",
                        Toast.LENGTH_SHORT
                    ).show()
                }
                val bean = response.body()
                if (bean != null) {
                    if (bean.code != 1) {
                        // showToast comes from outside this object. The message is shown before
                        // listener(false) runs.
                        showToast(bean.message)
                        listener(false)
                    } else {
                        // The !! operator requires data to hold the token when code is 1; a null
                        // data would throw inside the callback. The token is saved before
                        // listener(true), so the caller can rely on it being stored.
                        session.saveToken(bean.data!!)
                        listener(true)
                    }
                }
            }
        })
    }

    /**
     * Password login. It does not use the session's user id; it signs the name and password
     * instead. On success it saves the token and calls only onComplete, with no onSuccess.
     */
    override fun login(name: String, password: String, listener: ApiListener) {
        val time = clock.now()
        // The signing input is name, password, time and a fixed literal, concatenated in that
        // order. For example, name "a", password "b" and time 100 give "ab100" followed by the
        // literal.
        val sign: String = sign(name + password + time + "LOGIN_SALT_PLACEHOLDER")
        api.login("/?ct=app&ac=login", name, password, time, sign).enqueue(object :
            Callback<Code<String>> {
            override fun onFailure(call: Call<Code<String>>, t: Throwable) {
                listener.onError(t.toString())
            }

            override fun onResponse(
                call: Call<Code<String>>,
                response: Response<Code<String>>
            ) {
                if (response.body() == null) {
                    listener.onError("登录失败,请稍后重试")
                }
                val bean = response.body()
                if (bean != null) {
                    if (bean.code != 1) {
                        listener.onError(bean.message)
                    } else {
                        // The token is stored before onComplete, so code reacting to onComplete
                        // already sees the saved session token.
                        session.saveToken(bean.data!!)
                        listener.onComplete()
                    }
                }
            }
        })
    }

    /**
     * Loads the account's security state as Safety. onSuccess runs only when code is 1 and data is
     * non-null.
     */
    override fun checkSecurity(listener: ApiListener) {
        val time = clock.now()
            val sign = sign(session.userId() + time + AppConfig.current.signKey())
            api.getSafety("/?ct=app&ac=anquan", session.userId(), time, sign).enqueue(object :
                Callback<Code<Safety>> {
                override fun onFailure(call: Call<Code<Safety>>, t: Throwable) {
                    listener.onError(t.toString())
                }

                override fun onResponse(
                    call: Call<Code<Safety>>,
                    response: Response<Code<Safety>>
                ) {
                    if (response.body() == null) {
                        listener.onError("查询失败")
                    }
                    val bean = response.body()
                    if (bean != null) {
                        if (bean.code != 1) {
                            listener.onError(bean.message)
                        } else {
                            bean.data?.let { listener.onSuccess(it) }
                        }
                    }
                }
            })
    }

    /**
     * Loads the current user's profile as UserInfo, signed with the fixed literal. Success
     * requires code 1 and non-null data.
     */
    override fun loadAccountInfo(listener: ApiListener) {

        val time = clock.now()
        val sign: String = sign(session.userId() + time + "SIGN_SALT_PLACEHOLDER")
        api.getAccountInfo("/?ct=app&ac=account_info", session.userId(), time, sign).enqueue(object :
            Callback<Code<UserInfo>> {
            override fun onFailure(call: Call<Code<UserInfo>>, t: Throwable) {
                // Like sendMobileCode, this forwards only the throwable's message.
                t.message?.let { listener.onError(it) }
            }

            override fun onResponse(
                call: Call<Code<UserInfo>>,
                response: Response<Code<UserInfo>>
            ) {
                val bean = response.body()
                if (bean != null) {
                    if (bean.code != 1) {
                        listener.onError(bean.message)
                    } else {
                        bean.data?.let { listener.onSuccess(it) }
                    }
                }
                if (response.body() == null) {
                    listener.onError("获取用户信息失败,请稍后重试")
                }
            }
        })
    }

    /**
     * Updates profile fields. The value is passed through encode before sending, while addAddress
     * sends its value unencoded through the same service method. Although the reply is typed
     * Code<UserInfo>, only its message reaches onSuccess.
     */
    override fun updateUserInfo(value: String, listener: ApiListener) {
        val time = clock.now()
        val sign: String = sign(session.userId() + time + "SIGN_SALT_PLACEHOLDER")
        api.updateInfo("/?ct=app&ac=re_info", session.userId(), time, sign, encode(value)).enqueue(object :
            Callback<Code<UserInfo>> {
            override fun onFailure(call: Call<Code<UserInfo>>, t: Throwable) {
                t.message?.let { listener.onError(it) }
            }

            override fun onResponse(
                call: Call<Code<UserInfo>>,
                response: Response<Code<UserInfo>>
            ) {
                val bean = response.body()
                if (bean != null) {
                    if (bean.code != 1) {
                        listener.onError(bean.message)
                    } else {
                        listener.onSuccess(bean.message)
                    }
                }
            }
        })
    }

    /**
     * Reuses api.updateInfo with the address_add path, so the path alone picks the server action.
     * The value is sent as given, without encode.
     */
    override fun addAddress(value: String, listener: ApiListener) {
        val time = clock.now()
        val sign: String = sign(session.userId() + time + "SIGN_SALT_PLACEHOLDER")
        api.updateInfo("/?ct=app&ac=address_add", session.userId(), time, sign, value).enqueue(object :
            Callback<Code<UserInfo>> {
            override fun onFailure(call: Call<Code<UserInfo>>, t: Throwable) {
                t.message?.let { listener.onError(it) }
            }

            override fun onResponse(
                call: Call<Code<UserInfo>>,
                response: Response<Code<UserInfo>>
            ) {
                val bean = response.body()
                if (bean != null) {
                    if (bean.code != 1) {
                        listener.onError(bean.message)
                    } else {
                        listener.onSuccess(bean.message)
                    }
                }
                if (response.body() == null) {
                    listener.onError("新增地址失败")
                }
            }
        })
    }

    /**
     * Deletes one address by id. The reply is typed as an address list, but only its message is
     * passed on success.
     */
    override fun deleteAddress(id: String, listener: ApiListener) {
        val time = clock.now()
        val sign: String = sign(session.userId() + time + "SIGN_SALT_PLACEHOLDER")
        api.deleteAddress("/?ct=app&ac=address_del", session.userId(), time, sign, id).enqueue(object :
            Callback<Codes<Address>> {
            override fun onFailure(call: Call<Codes<Address>>, t: Throwable) {
                // The Elvis fallback gives onError a fixed text when the throwable has no message,
                // so this failure path always reaches the listener.
                listener.onError(t.message ?: "删除失败")
            }

            override fun onResponse(
                call: Call<Codes<Address>>,
                response: Response<Codes<Address>>
            ) {
                val bean = response.body()
                if (bean != null) {
                    if (bean.code != 1) {
                        listener.onError(bean.message)
                    } else {
                        listener.onSuccess(bean.message)
                    }
                }
                if (response.body() == null) {
                    listener.onError("删除失败")
                }
            }
        })
    }

    /**
     * Loads the user's saved addresses and passes the list from Codes.data to onSuccess.
     */
    override fun loadAddresses(listener: ApiListener) {
        val time = clock.now()
        val sign: String = sign(session.userId() + time + "SIGN_SALT_PLACEHOLDER")
        api.getAddresses("/?ct=app&ac=my_address", session.userId(), time, sign).enqueue(object :
            Callback<Codes<Address>> {
            override fun onFailure(call: Call<Codes<Address>>, t: Throwable) {
                t.message?.let { listener.onError(it) }
            }

            override fun onResponse(
                call: Call<Codes<Address>>,
                response: Response<Codes<Address>>
            ) {
                val bean = response.body()
                if (bean != null) {
                    if (bean.code != 1) {
                        listener.onError(bean.message)
                    } else {
                        listener.onSuccess(bean.data)
                    }
                }
                // The null-body message is sent after the bean block, which is skipped for a null
                // body, so this is the only callback in that case.
                if (response.body() == null) {
                    listener.onError("查询失败,请稍后重试")
                }
            }
        })
    }

    /**
     * Loads binding info, signed with the fixed literal. It uses the same Safety type as
     * checkSecurity but a different path.
     */
    override fun loadBindInfo(listener: ApiListener) {
        val time: Long = clock.now()
        val sign: String = sign(session.userId() + time + "SIGN_SALT_PLACEHOLDER")
        api.getBindInfo("/?ct=app&ac=mybind", session.userId(), time, sign)
            .enqueue(object :
                Callback<Code<Safety>> {
                override fun onFailure(call: Call<Code<Safety>>, t: Throwable) {
                    listener.onError(t.toString())
                }

                override fun onResponse(
                    call: Call<Code<Safety>>,
                    response: Response<Code<Safety>>
                ) {
                    if (response.body() == null) {
                        // A null body here calls onFail with no message, unlike checkSecurity,
                        // which sends text to onError.
                        listener.onFail()
                    }
                    val bean = response.body()
                    if (bean != null) {
                        if (bean.code == 1) {
                            // bean.data is passed as is, without the null guard that checkSecurity
                            // applies.
                            listener.onSuccess(bean.data)
                        } else {
                            listener.onError(bean.message)
                        }
                    }
                }
            })

    }

    /**
     * Queries the user's entries of type Small.Data. A null body goes to onFail, a non-1 code to
     * onError, and success passes the list.
     */
    override fun loadSmall(listener: ApiListener) {
        val time: Long = clock.now()
        val sign: String = sign(session.userId() + time + "SIGN_SALT_PLACEHOLDER")
        api.searchSmall("/?ct=app&ac=small_search", session.userId(), time, sign).enqueue(object :
            Callback<Codes<Small.Data>> {
            override fun onFailure(call: Call<Codes<Small.Data>>, t: Throwable) {
                listener.onError(t.toString())
            }

            override fun onResponse(
                call: Call<Codes<Small.Data>>,
                response: Response<Codes<Small.Data>>
            ) {
                if (response.body() == null) {
                    listener.onFail()
                }
                val bean = response.body()
                if (bean != null) {
                    if (bean.code == 1) {
                        listener.onSuccess(bean.data)
                    } else {
                        listener.onError(bean.message)
                    }
                }
            }
        })
    }

    /**
     * Loads the user's gifts. It sends a fixed retry text on a null body and the list on code 1.
     */
    override fun loadGifts(listener: ApiListener) {
        val time: Long = clock.now()
        val sign: String = sign(session.userId() + time + "SIGN_SALT_PLACEHOLDER")
        api.getGifts("/?ct=app&ac=mylb",session.userId(), time, sign).enqueue(object :
            Callback<Codes<Gift>> {
            override fun onFailure(call: Call<Codes<Gift>>, t: Throwable) {
                listener.onError(t.toString())
            }

            override fun onResponse(
                call: Call<Codes<Gift>>,
                response: Response<Codes<Gift>>
            ) {
                if (response.body() == null) {
                    listener.onError("获取失败,请刷新重试")
                }
                val bean = response.body()
                if (bean != null) {
                    if (bean.code == 1) {
                        listener.onSuccess(bean.data)
                    } else {
                        listener.onError(bean.message)
                    }
                }
            }
        })
    }

    /**
     * Paged order listing filtered by type. Every failure path, whether transport, null body or
     * non-1 code, calls onFail without a message.
     */
    override fun loadOrders(type: Int, page: Int, listener: ApiListener){

        val time: Long = clock.now()
        val sign: String = sign(session.userId() + time + "SIGN_SALT_PLACEHOLDER")
        api.getOrders("/?ct=app&ac=myorder",session.userId(), type, page, time, sign).enqueue(object :
            Callback<Codes<PointDetail>> {
            override fun onFailure(call: Call<Codes<PointDetail>>, t: Throwable) {
                listener.onFail()
            }

            override fun onResponse(
                call: Call<Codes<PointDetail>>,
                response: Response<Codes<PointDetail>>
            ) {
                if (response.body() == null) {
                    listener.onFail()
                }

                val bean = response.body()
                if (bean != null) {
                    if (bean.code != 1) {
                        listener.onFail()
                    } else {
                        // Passes the page number p and the page limit max_p as returned by the
                        // server, not the page that was requested. The caller decides from these
                        // two whether more pages exist.
                        listener.onPageLoaded(bean.data, bean.p, bean.max_p)
                    }
                }
            }
        })
    }

    /**
     * Adds a favorite identified by id and type. Success calls only onComplete, since the reply
     * carries nothing the listener needs.
     */
    override fun addFavorite(id: String, type: Int, listener: ApiListener) {
        val time = clock.now()
        val sign: String = sign(session.userId() + time + "SIGN_SALT_PLACEHOLDER")
        api.addCollect("/?ct=app&ac=shoucang_add", session.userId(), id, type, time, sign).enqueue(object :
            Callback<Code<String>> {
            override fun onFailure(call: Call<Code<String>>, t: Throwable) {
                listener.onError(t.toString())
            }

            override fun onResponse(
                call: Call<Code<String>>,
                response: Response<Code<String>>
            ) {
                if (response.body() == null) {
                    listener.onError("收藏失败")
                }
                val bean = response.body()
                if (bean != null) {
                    if (bean.code != 1) {
                        listener.onError(bean.message)
                    } else {
                        listener.onComplete()
                    }
                }
            }
        })
    }

    /**
     * Removes a favorite by id and type, with the same callbacks as addFavorite but a different
     * fixed failure text.
     */
    override fun removeCollection(id: String, type: Int, listener: ApiListener) {
        val time = clock.now()
        val sign: String = sign(session.userId() + time + "SIGN_SALT_PLACEHOLDER")
        api.removeCollect("/?ct=app&ac=shoucang_del", session.userId(), id, type, time, sign).enqueue(object :
            Callback<Code<String>> {
            override fun onFailure(call: Call<Code<String>>, t: Throwable) {
                listener.onError(t.toString())
            }

            override fun onResponse(
                call: Call<Code<String>>,
                response: Response<Code<String>>
            ) {
                if (response.body() == null) {
                    listener.onError("取消失败")
                }
                val bean = response.body()
                if (bean != null) {
                    if (bean.code != 1) {
                        listener.onError(bean.message)
                    } else {
                        listener.onComplete()
                    }
                }
            }
        })
    }

    /**
     * Paged favorites listing, following the same pattern as loadOrders: onFail for every failure,
     * and onPageLoaded with data, p and max_p on code 1.
     */
    override fun loadCollections(type: Int, page: Int, listener: ApiListener) {
        val time = clock.now()
        val sign: String = sign(session.userId() + time + "SIGN_SALT_PLACEHOLDER")
        api.getCollections("/?ct=app&ac=mycollect", session.userId(), type, page, time, sign).enqueue(object :
            Callback<Codes<Collection>> {
            override fun onFailure(call: Call<Codes<Collection>>, t: Throwable) {
                listener.onFail()
            }

            override fun onResponse(
                call: Call<Codes<Collection>>,
                response: Response<Codes<Collection>>
            ) {
                if (response.body() == null) {
                    listener.onFail()
                }
                val bean = response.body()
                if (bean != null) {
                    if (bean.code == 1) {
                        listener.onPageLoaded(bean.data, bean.p, bean.max_p)
                    } else {
                        listener.onFail()
                    }
                }
            }
        })
    }
}
