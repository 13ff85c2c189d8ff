/*
 * Names a list type of RecoverSmallListItem entries that adds nothing to ArrayList.
 */
package com.tellerel.core.http.bean

class RecoverSmallList : ArrayList<RecoverSmallListItem>()
