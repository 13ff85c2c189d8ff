package com.gushenge.core.beans

class AboutInfo
