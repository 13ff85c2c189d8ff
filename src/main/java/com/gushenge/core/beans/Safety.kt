package com.gushenge.core.beans

class Safety
