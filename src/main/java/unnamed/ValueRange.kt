package unnamed

/**
 * Both bounds are inclusive; when start exceeds endInclusive the range is empty and contains
 * nothing.
 */
public interface ValueRange<T : Comparable<T>> {
    /**
     * The minimum value of the range.
     */
    public val start: T

    /**
     * The maximum value of the range (inclusive).
     */
    public val endInclusive: T

    /**
     * Checks if the specified [value] belongs to the range.
     */
    public operator fun contains(value: T): Boolean = value >= start && value <= endInclusive

    /**
     * Checks whether the range is empty.
     */
    public fun isEmpty(): Boolean = start > endInclusive
}
