package unnamed

/** A holder for an [ActiveStatus]. */
class StateHolder(@JvmField val state: ActiveStatus)
