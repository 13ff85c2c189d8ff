/*
 * Maps the implementer's isNightMode answer onto an item type for ItemTypeProvider, returning one
 * of the two negative companion constants.
 */
package unnamed

public interface NightModeItem : ItemTypeProvider {
    /**
     * [NIGHT_AUTO] if [isNightMode] returns true, otherwise [FOLLOW_SYSTEM].
     **/
    override val itemType: Int
        get() {
            return if (isNightMode()) {
                NIGHT_AUTO
            } else {
                FOLLOW_SYSTEM
            }
        }

    /**
     * Called on every itemType read, since the getter has no backing field.
     */
    public fun isNightMode(): Boolean

    public companion object DEFAULT {
        public const val FOLLOW_SYSTEM: Int = -100

        public const val NIGHT_AUTO: Int = -99
    }
}
