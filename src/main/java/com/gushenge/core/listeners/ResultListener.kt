package com.gushenge.core.listeners

/** Marks a screen that receives the results of the start-up requests. */
interface ResultListener
