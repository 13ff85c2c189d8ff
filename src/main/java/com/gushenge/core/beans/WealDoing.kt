package com.gushenge.core.beans

class WealDoing
