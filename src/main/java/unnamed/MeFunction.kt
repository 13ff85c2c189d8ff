package unnamed

/** One entry of the user centre's function grid: its icon, its name, and what a tap on it does. */
class MeFunction(val iconRes: Int, val title: String, val action: () -> Unit)
