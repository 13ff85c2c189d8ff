/*
 * Implements a closed Float range whose membership, emptiness, equality and hashing all rest on a
 * plain <= comparison.
 */
package unnamed

/**
 * 闭区间浮点范围
 */
class ClosedFloatRange(
    override val start: Float,
    override val endInclusive: Float
) : ClosedFloatingPointRange<Float> {

    /**
     * 检查是否包含指定的浮点值
     */
    override fun contains(value: Float): Boolean {
        // Both ends count: for 1f..2f, 1f and 2f are contained; NaN fails every <= test, so it is
        // never contained.
        return lessThanOrEquals(start, value) && lessThanOrEquals(value, endInclusive)
    }

    /**
     * 检查范围是否为空（起始大于结束）
     */
    override fun isEmpty(): Boolean {
        // Start above end, or a NaN bound, makes the range empty.
        return !lessThanOrEquals(start, endInclusive)
    }

    /**
     * 比较相等性
     */
    override fun equals(other: Any?): Boolean {
        // Any two empty ranges are equal whatever their bounds, which is why every empty range
        // hashes to -1.
        return other is ClosedFloatRange &&
                (isEmpty() && other.isEmpty() ||
                        start == other.start && endInclusive == other.endInclusive)
    }

    /**
     * 计算哈希码
     */
    override fun hashCode(): Int {
        return if (isEmpty()) -1 else 31 * start.hashCode() + endInclusive.hashCode()
    }

    /**
     * 转换为字符串表示
     */
    override fun toString(): String {
        return "$start..$endInclusive"
    }

    /**
     * 比较两个浮点值的大小
     */
    override fun lessThanOrEquals(a: Float, b: Float): Boolean {
        return a <= b
    }
}
