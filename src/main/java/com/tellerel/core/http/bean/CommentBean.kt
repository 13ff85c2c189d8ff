/*
 * Names a list type of CommentBeanItem entries that adds nothing to ArrayList.
 */
package com.tellerel.core.http.bean

class CommentBean : ArrayList<CommentBeanItem>()
