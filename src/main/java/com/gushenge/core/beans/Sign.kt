/*
 * Declares an empty class with no members and no stored data.
 */
package com.gushenge.core.beans

class Sign
