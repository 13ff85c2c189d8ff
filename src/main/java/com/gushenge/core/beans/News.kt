package com.gushenge.core.beans

/** One news item of the home page. */
class News
