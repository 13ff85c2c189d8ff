package com.gushenge.core.beans

class SmallAccountGame
