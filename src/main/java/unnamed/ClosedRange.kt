package unnamed

/**
 * Represents a range of values (for example, numbers or characters) where there are
 * no discrete steps between consecutive values, so any value that is greater than the
 * starting value of the range and less than its ending value is also contained in this range.
 *
 * @param T the type of endpoints of the range, must be comparable.
 */
@SinceKotlin("1.1")
public interface ClosedRange<T: Comparable<T>> : ValueRange<T> {
    override fun contains(value: T): Boolean = lessThanOrEqual(start, value) && lessThanOrEqual(value, endInclusive)

    /** Whether [a] is less than or equal to [b] in the ordering of this range. */
    fun lessThanOrEqual(a: T, b: T): Boolean

    override fun isEmpty(): Boolean = !lessThanOrEqual(start, endInclusive)
}
