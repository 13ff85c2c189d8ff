package unnamed

/**
 * Each call hands its result to the listener rather than returning it.
 */
interface AccountApi {
	fun bindPhone(phone: String, code: Int, sessionid: String, listener: IdCardAuthListener)
	/**
	 * Either phone or email may be null; code, sessionid and password are always required.
	 */
	fun resetPassword(phone: String?, email: String?, code: String, sessionid: String, password: String, listener: IdCardAuthListener)
	fun unbindPhone(phone: String, code: String, sessionid: String, listener: IdCardAuthListener)
	fun bindEmail(email: String, code: Int, sessionid: String, listener: IdCardAuthListener)
	fun unbindEmail(email: String, code: String, sessionid: String, listener: IdCardAuthListener)
	fun changePassword(oldPassword: String, password: String, rePassword: String, listener: IdCardAuthListener)
	fun sendBindPhoneCode(phone: String, listener: IdCardAuthListener)
	fun sendBindEmailCode(email: String, listener: IdCardAuthListener)
	fun sendMobileCode(phone: String, type: Int, listener: IdCardAuthListener)
	fun sendEmailCode(email: String, type: Int, listener: IdCardAuthListener)
	/**
	 * Unlike the others, loginWithOpenId reports through a Boolean callback.
	 */
	fun loginWithOpenId(openid: String, type: String, listener: (Boolean) -> Unit)
	fun login(name: String, password: String, listener: IdCardAuthListener)
	fun checkSecurity(listener: IdCardAuthListener)
	fun loadAccountInfo(listener: IdCardAuthListener)
	fun updateUserInfo(value: String, listener: IdCardAuthListener)
	fun addAddress(value: String, listener: IdCardAuthListener)
	fun deleteAddress(id: String, listener: IdCardAuthListener)
	fun loadAddresses(listener: IdCardAuthListener)
	fun loadBindInfo(listener: IdCardAuthListener)
	fun loadSmall(listener: IdCardAuthListener)
	fun loadGifts(listener: IdCardAuthListener)
	fun loadOrders(type: Int, page: Int, listener: IdCardAuthListener)
	fun addFavorite(id: String, type: Int, listener: IdCardAuthListener)
	fun removeCollection(id: String, type: Int, listener: IdCardAuthListener)
	fun loadCollections(type: Int, page: Int, listener: IdCardAuthListener)
}
