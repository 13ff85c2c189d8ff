/*
 * Declares an empty class; it has no members and holds no data.
 */
package com.gushenge.core.beans

class DealList
