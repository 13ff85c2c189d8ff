/*
 * An empty class with no properties for a parser to fill.
 */
package com.tellerel.core.http.bean

class TopGameBean
