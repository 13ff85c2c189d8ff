package unnamed

/**
 * Each call hands its result to the listener rather than returning it.
 */
interface AccountApi {
	fun a(id: String, type: Int, listener: GameDataListener)
	fun b(type: Int, p: Int, listener: GameDataListener)
	fun c(email: String, code: Int, sessionid: String, listener: GameDataListener)
	fun d(oldPassword: String, password: String, rePassword: String, listener: GameDataListener)
	fun e(listener: GameDataListener)
	fun f(phone: String, code: Int, sessionid: String, listener: GameDataListener)
	fun g(listener: GameDataListener)
	fun h(email: String, type: Int, listener: GameDataListener)
	fun i(id: String, listener: GameDataListener)
	fun j(type: Int, p: Int, listener: GameDataListener)
	fun k(value: String, listener: GameDataListener)
	fun l(listener: GameDataListener)
	/**
	 * Unlike the others, m reports through a Boolean ResultHandler.
	 */
	fun m(openid: String, type: String, listener: ResultHandler<in Boolean, Unit>)
	fun n(phone: String, type: Int, listener: GameDataListener)
	fun o(email: String, listener: GameDataListener)
	fun p(listener: GameDataListener)
	fun q(listener: GameDataListener)
	fun r(phone: String, code: String, sessionid: String, listener: GameDataListener)
	fun s(phone: String, listener: GameDataListener)
	/**
	 * Either phone or email may be null; code, sessionid and password are always required.
	 */
	fun t(phone: String?, email: String?, code: String, sessionid: String, password: String, listener: GameDataListener)
	fun u(listener: GameDataListener)
	fun v(email: String, code: String, sessionid: String, listener: GameDataListener)
	fun w(id: String, type: Int, listener: GameDataListener)
	fun x(name: String, password: String, listener: GameDataListener)
	fun y(value: String, listener: GameDataListener)
}
