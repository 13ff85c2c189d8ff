package unnamed

/**
 * Provides the number of arguments accepted by this **function**.
 */
public interface ArityFunction<out R> : Function<R> {
    /**
     * The number of arguments accepted by this **function**.
     */
    public val arity: Int
}
