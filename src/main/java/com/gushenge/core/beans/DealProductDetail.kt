package com.gushenge.core.beans

class DealProductDetail
