/*
 * Declares an empty class; it has no members and stores nothing.
 */
package com.gushenge.core.beans

class Server
