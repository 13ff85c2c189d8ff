package com.gushenge.core.beans

/** A game's gifts. */
class GameGift
