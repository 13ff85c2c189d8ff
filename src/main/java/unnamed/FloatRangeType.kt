/*
 * Marker interface that adds no members to BaseMarker.
 */
package unnamed

interface FloatRangeType : BaseMarker
