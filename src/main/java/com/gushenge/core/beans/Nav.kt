/*
 * An empty class; it declares no fields or methods at all.
 */
package com.gushenge.core.beans

class Nav
