package com.gushenge.core.beans

/** The home page. */
class HomeV3
