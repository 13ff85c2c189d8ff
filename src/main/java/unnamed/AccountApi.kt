/*
 * Declares the account operations, such as login, phone and email binding, password changes,
 * addresses, orders and collections, as calls that take their inputs plus a callback and return
 * nothing. Every method except loginWithOpenId reports its outcome through an ApiListener. Bind
 * calls take the verification code as an Int, while unbind and reset calls take it as a String.
 */
package unnamed

interface AccountApi {
	fun bindPhone(phone: String, code: Int, sessionid: String, listener: ApiListener)
	/**
	 * Phone and email are both nullable, so a reset can go through either one, with the code,
	 * sessionid and new password passed alongside.
	 */
	fun resetPassword(phone: String?, email: String?, code: String, sessionid: String, password: String, listener: ApiListener)
	fun unbindPhone(phone: String, code: String, sessionid: String, listener: ApiListener)
	fun bindEmail(email: String, code: Int, sessionid: String, listener: ApiListener)
	fun unbindEmail(email: String, code: String, sessionid: String, listener: ApiListener)
	fun changePassword(oldPassword: String, password: String, rePassword: String, listener: ApiListener)
	fun sendBindPhoneCode(phone: String, listener: ApiListener)
	fun sendBindEmailCode(email: String, listener: ApiListener)
	fun sendMobileCode(phone: String, type: Int, listener: ApiListener)
	fun sendEmailCode(email: String, type: Int, listener: ApiListener)
	/**
	 * Unlike the others, loginWithOpenId reports through a Boolean callback.
	 */
	fun loginWithOpenId(openid: String, type: String, listener: (Boolean) -> Unit)
	fun login(name: String, password: String, listener: ApiListener)
	fun checkSecurity(listener: ApiListener)
	fun loadAccountInfo(listener: ApiListener)
	fun updateUserInfo(value: String, listener: ApiListener)
	fun addAddress(value: String, listener: ApiListener)
	fun deleteAddress(id: String, listener: ApiListener)
	fun loadAddresses(listener: ApiListener)
	fun loadBindInfo(listener: ApiListener)
	fun loadSmall(listener: ApiListener)
	fun loadGifts(listener: ApiListener)
	/**
	 * Orders and collections are fetched one page at a time, filtered by the type value.
	 */
	fun loadOrders(type: Int, page: Int, listener: ApiListener)
	/**
	 * Paired with removeCollection: both name the item by id and type.
	 */
	fun addFavorite(id: String, type: Int, listener: ApiListener)
	fun removeCollection(id: String, type: Int, listener: ApiListener)
	fun loadCollections(type: Int, page: Int, listener: ApiListener)
}
