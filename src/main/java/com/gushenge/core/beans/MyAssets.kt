package com.gushenge.core.beans

class MyAssets
