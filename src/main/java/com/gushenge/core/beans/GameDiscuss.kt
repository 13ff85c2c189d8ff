package com.gushenge.core.beans

/** One comment in a game's discussion. */
class GameDiscuss
