/*
 * An empty class with no fields or methods; instances carry nothing.
 */
package com.gushenge.core.beans

class TaskTop
