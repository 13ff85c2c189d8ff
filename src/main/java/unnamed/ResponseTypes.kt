package unnamed

import com.gushenge.core.beans.Code
import com.gushenge.core.beans.Codes

/*
 * The request's answer in the app's two shapes, by the names that RxHttp generates from the app's parsers:
 * a result (Code) or a page of a list (Codes).
 */

fun RxHttp.asResultType(): IAwait<Code<String>> = toClass()

inline fun <reified T> RxHttp.asCodesType(): IAwait<Codes<T>> = toClass()
