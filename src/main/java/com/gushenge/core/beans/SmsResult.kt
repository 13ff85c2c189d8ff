package com.gushenge.core.beans

/** The answer to a code request: sessionid identifies the code, reg is 0 for a new phone. */
class SmsResult(val sessionid: String, val reg: Int)
