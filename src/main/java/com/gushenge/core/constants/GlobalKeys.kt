package com.gushenge.core.constants

/** The Intent extra keys, the app's Constants under the name the trading screens use. */
typealias GlobalKeys = unnamed.Constants
