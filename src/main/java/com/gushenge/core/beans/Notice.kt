/*
 * Declares an empty class: instances hold no data and offer nothing.
 */
package com.gushenge.core.beans

class Notice
