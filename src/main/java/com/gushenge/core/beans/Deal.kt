package com.gushenge.core.beans

class Deal
