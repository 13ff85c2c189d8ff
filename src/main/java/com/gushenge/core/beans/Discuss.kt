package com.gushenge.core.beans

class Discuss
