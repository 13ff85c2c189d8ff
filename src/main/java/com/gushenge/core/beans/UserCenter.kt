package com.gushenge.core.beans

class UserCenter
