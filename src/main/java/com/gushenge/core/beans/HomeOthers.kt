package com.gushenge.core.beans

/** A home tab other than the first. */
class HomeOthers
