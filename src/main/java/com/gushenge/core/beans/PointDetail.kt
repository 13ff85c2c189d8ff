package com.gushenge.core.beans

class PointDetail
