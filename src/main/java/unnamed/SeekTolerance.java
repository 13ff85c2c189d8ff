package unnamed;

import androidx.annotation.Nullable;

/** Specifies how close seeks should be to a requested seek position. */
public final class SeekTolerance {

  /**
   * No adjustment: adjustPositionUs returns the requested position unchanged and ignores both sync
   * positions.
   */
  public static final SeekTolerance ZERO =
      new SeekTolerance(/* toleranceBeforeUs= */ 0, /* toleranceAfterUs= */ 0);

  /**
   * Long.MAX_VALUE on both sides clamps the range to the whole long range, so every sync position
   * qualifies and the closer one wins.
   */
  public static final SeekTolerance UNBOUNDED =
      new SeekTolerance(
          /* toleranceBeforeUs= */ Long.MAX_VALUE, /* toleranceAfterUs= */ Long.MAX_VALUE);

  /**
   * Only sync positions at or before the requested position qualify.
   */
  public static final SeekTolerance PREVIOUS_SYNC =
      new SeekTolerance(
          /* toleranceBeforeUs= */ Long.MAX_VALUE, /* toleranceAfterUs= */ 0);

  /**
   * Only sync positions at or after the requested position qualify.
   */
  public static final SeekTolerance NEXT_SYNC =
      new SeekTolerance(
          /* toleranceBeforeUs= */ 0, /* toleranceAfterUs= */ Long.MAX_VALUE);

  /** A seek tolerance of zero. */
  public static final SeekTolerance EXACT = ZERO;

  /** Maximum position before the seek position, in microseconds. */
  public final long toleranceBeforeUs;

  /** Maximum position after the seek position, in microseconds. */
  public final long toleranceAfterUs;

  /**
   * Creates a seek tolerance.
   *
   * @param toleranceBeforeUs The allowed distance before the seek position, in microseconds. Must
   *     not be negative.
   * @param toleranceAfterUs The allowed distance after the seek position, in microseconds. Must
   *     not be negative.
   */
  public SeekTolerance(long toleranceBeforeUs, long toleranceAfterUs) {
    // Both bounds are checked here, so every instance has a range with min at or below max.
    Assertions.checkArgument(toleranceBeforeUs >= 0);
    Assertions.checkArgument(toleranceAfterUs >= 0);
    this.toleranceBeforeUs = toleranceBeforeUs;
    this.toleranceAfterUs = toleranceAfterUs;
  }

  /**
   * Returns the sync position within the tolerance that's closest to {@code positionUs}. If both
   * are equally close then {@code firstSyncUs} is returned. If neither lies within the tolerance,
   * the lower bound of the tolerance range is returned.
   *
   * @param positionUs The position in microseconds.
   * @param firstSyncUs The position of the first sync frame, in microseconds.
   * @param secondSyncUs The position of the second sync frame, in microseconds.
   * @return The adjusted position, in microseconds.
   */
  public long adjustPositionUs(long positionUs, long firstSyncUs, long secondSyncUs) {
    // Short circuit the case where the tolerance is zero.
    if (toleranceBeforeUs == 0 && toleranceAfterUs == 0) {
      // Same result the general path would give, because with a zero range only a sync equal to
      // positionUs could qualify.
      return positionUs;
    }
    // Clamp the range of plausible adjusted positions to valid long values.
    long minPositionUs = Util.subtractWithOverflowDefault(positionUs, toleranceBeforeUs, Long.MIN_VALUE);
    // Example: positionUs 1_000, before 300, after 200 gives the range [700, 1_200]. Syncs 600 and
    // 1_100 return 1_100. Syncs 600 and 1_300 return 700.
    long maxPositionUs = Util.addWithOverflowDefault(positionUs, toleranceAfterUs, Long.MAX_VALUE);
    // Calculate whether the sync positions are valid.
    boolean firstSyncPositionValid = minPositionUs <= firstSyncUs && firstSyncUs <= maxPositionUs;
    boolean secondSyncPositionValid =
        minPositionUs <= secondSyncUs && secondSyncUs <= maxPositionUs;
    if (firstSyncPositionValid && secondSyncPositionValid) {
      // Both sync positions are valid. Select the one that's closest to positionUs.
      if (Math.abs(firstSyncUs - positionUs) <= Math.abs(secondSyncUs - positionUs)) {
        // Ties go to firstSyncUs.
        return firstSyncUs;
      } else {
        return secondSyncUs;
      }
    } else if (firstSyncPositionValid) {
      // Only the first sync position is valid. Use it.
      return firstSyncUs;
    } else if (secondSyncPositionValid) {
      // Only the second sync position is valid. Use it.
      return secondSyncUs;
    } else {
      // Neither sync position is valid. Return the earliest allowed position.
      return minPositionUs;
    }
  }

  @Override
  public boolean equals(@Nullable Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SeekTolerance other = (SeekTolerance) o;
    return toleranceBeforeUs == other.toleranceBeforeUs
        && toleranceAfterUs == other.toleranceAfterUs;
  }

  @Override
  public int hashCode() {
    // Each long is truncated to its low 32 bits, so Long.MAX_VALUE contributes -1. Equal instances
    // still hash equally.
    return (((int) toleranceBeforeUs) * 31) + (int) toleranceAfterUs;
  }
}
