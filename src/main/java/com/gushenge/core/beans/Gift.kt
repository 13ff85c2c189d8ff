package com.gushenge.core.beans

class Gift
