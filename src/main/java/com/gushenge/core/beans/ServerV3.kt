package com.gushenge.core.beans

/** A server that opens, as the open-server lists show it. */
typealias ServerV3 = com.tellerel.core.http.bean.KaiFuList
