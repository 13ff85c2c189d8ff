package com.gushenge.core.beans

class Collection
