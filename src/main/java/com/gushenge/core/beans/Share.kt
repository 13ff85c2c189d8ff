/*
 * An empty class: no fields, no methods, so instances hold nothing.
 */
package com.gushenge.core.beans

class Share
