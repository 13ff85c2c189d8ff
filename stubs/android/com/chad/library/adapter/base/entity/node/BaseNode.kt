// Stand-in for BaseRecyclerViewAdapterHelper 3: the base of tree-list items.
package com.chad.library.adapter.base.entity.node

abstract class BaseNode
