package com.gushenge.core.beans

/** A game category. */
class Sort(val name: String = "")
