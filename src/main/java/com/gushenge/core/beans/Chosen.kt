package com.gushenge.core.beans

/** The chosen games of a category, as GameApi.getChosen loads them. */
class Chosen
