/*
 * Names a list type of GameLeftBeanItem entries that adds nothing to ArrayList.
 */
package com.tellerel.core.http.bean

class GameLeftBean : ArrayList<GameLeftBeanItem>()
