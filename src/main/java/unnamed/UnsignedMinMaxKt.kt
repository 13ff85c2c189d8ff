/*
 * Picks the larger or smaller of signed Short, Int, Byte and Long values by comparing their
 * unsigned readings. The chosen input is returned with its original signed type and bits. The
 * two-argument functions do the comparison; the vararg versions fold the first value through each
 * further one, and the private three-argument versions nest two pairwise calls. Negative inputs
 * rank above every non-negative one because their top bit is set.
 */
package unnamed

@ExperimentalUnsignedTypes
@SinceKotlin("1.3")
fun unsignedMaxShort(a: Short, b: Short): Short {
  // For a = -1 and b = 1, a reads as 65535 unsigned, so -1 is the max; on a tie a is returned.
  return if (a.toUShort() < b.toUShort()) b else a
}

@ExperimentalUnsignedTypes
@SinceKotlin("1.3")
fun unsignedMaxInt(a: Int, b: Int): Int {
  return if (a.toUInt() < b.toUInt()) b else a
}

@ExperimentalUnsignedTypes
@SinceKotlin("1.3")
fun unsignedMaxByte(a: Byte, b: Byte): Byte {
  return if (a.toUByte() < b.toUByte()) b else a
}

@ExperimentalUnsignedTypes
@SinceKotlin("1.4")
fun unsignedMaxOfInts(a: Int, vararg other: Int): Int {
  // With no extra values the loop does not run and a is returned as is.
  var i = a
  for (b in other) {
    i = unsignedMaxInt(i, b)
  }
  return i
}

@ExperimentalUnsignedTypes
@SinceKotlin("1.4")
fun unsignedMaxOfLongs(a: Long, vararg other: Long): Long {
  var i = a
  for (b in other) {
    i = unsignedMaxLong(i, b)
  }
  return i
}

@ExperimentalUnsignedTypes
@SinceKotlin("1.3")
private inline fun unsignedMax3Short(a: Short, b: Short, c: Short): Short {
  // b and c are compared first, then the winner is compared against a.
  return unsignedMaxShort(a, unsignedMaxShort(b, c))
}

@ExperimentalUnsignedTypes
@SinceKotlin("1.3")
private inline fun unsignedMax3Int(a: Int, b: Int, c: Int): Int {
  return unsignedMaxInt(a, unsignedMaxInt(b, c))
}

@ExperimentalUnsignedTypes
@SinceKotlin("1.4")
fun unsignedMaxOfBytes(a: Byte, vararg other: Byte): Byte {
  var b = a
  for (c in other) {
    b = unsignedMaxByte(b, c)
  }
  return b
}

@ExperimentalUnsignedTypes
@SinceKotlin("1.3")
private inline fun unsignedMax3Byte(a: Byte, b: Byte, c: Byte): Byte {
  return unsignedMaxByte(a, unsignedMaxByte(b, c))
}

@ExperimentalUnsignedTypes
@SinceKotlin("1.3")
fun unsignedMaxLong(a: Long, b: Long): Long {
  // Uses the full 64-bit unsigned order: Long.MIN_VALUE reads as 2^63 and beats any non-negative
  // Long.
  return if (a.toULong() < b.toULong()) b else a
}

@ExperimentalUnsignedTypes
@SinceKotlin("1.3")
private inline fun unsignedMax3Long(a: Long, b: Long, c: Long): Long {
  return unsignedMaxLong(a, unsignedMaxLong(b, c))
}

@ExperimentalUnsignedTypes
@SinceKotlin("1.4")
fun unsignedMaxOfShorts(a: Short, vararg other: Short): Short {
  var i = a
  for (b in other) {
    i = unsignedMaxShort(i, b)
  }
  return i
}

@ExperimentalUnsignedTypes
@SinceKotlin("1.3")
fun unsignedMinShort(a: Short, b: Short): Short {
  // For a = -32768 and b = 1, a reads as 32768, which is larger, so 1 is returned; on a tie a is
  // returned.
  return if (a.toUShort() > b.toUShort()) b else a
}

@ExperimentalUnsignedTypes
@SinceKotlin("1.3")
fun unsignedMinInt(a: Int, b: Int): Int {
  return if (a.toUInt() > b.toUInt()) b else a
}

@ExperimentalUnsignedTypes
@SinceKotlin("1.3")
fun unsignedMinByte(a: Byte, b: Byte): Byte {
  // For a = -128 and b = 127, a reads as 128 unsigned, so 127 is the min.
  return if (a.toUByte() > b.toUByte()) b else a
}

@ExperimentalUnsignedTypes
@SinceKotlin("1.4")
fun unsignedMinOfInts(a: Int, vararg other: Int): Int {
  var i = a
  // Each step keeps the smaller unsigned reading, so one negative value among positives never wins
  // unless all values are negative.
  for (b in other) {
    i = unsignedMinInt(i, b)
  }
  return i
}

@ExperimentalUnsignedTypes
@SinceKotlin("1.4")
fun unsignedMinOfLongs(a: Long, vararg other: Long): Long {
  var i = a
  for (b in other) {
    i = unsignedMinLong(i, b)
  }
  return i
}

@ExperimentalUnsignedTypes
@SinceKotlin("1.3")
private inline fun unsignedMin3Short(a: Short, b: Short, c: Short): Short {
  return unsignedMinShort(a, unsignedMinShort(b, c))
}

@ExperimentalUnsignedTypes
@SinceKotlin("1.3")
private inline fun unsignedMin3Int(a: Int, b: Int, c: Int): Int {
  return unsignedMinInt(a, unsignedMinInt(b, c))
}

@ExperimentalUnsignedTypes
@SinceKotlin("1.4")
fun unsignedMinOfBytes(a: Byte, vararg other: Byte): Byte {
  var b = a
  for (c in other) {
    b = unsignedMinByte(b, c)
  }
  return b
}

@ExperimentalUnsignedTypes
@SinceKotlin("1.3")
private inline fun unsignedMin3Byte(a: Byte, b: Byte, c: Byte): Byte {
  return unsignedMinByte(a, unsignedMinByte(b, c))
}

@ExperimentalUnsignedTypes
@SinceKotlin("1.3")
fun unsignedMinLong(a: Long, b: Long): Long {
  // -1L is the largest ULong, so it is returned only when b is also -1.
  return if (a.toULong() > b.toULong()) b else a
}

@ExperimentalUnsignedTypes
@SinceKotlin("1.3")
private inline fun unsignedMin3Long(a: Long, b: Long, c: Long): Long {
  return unsignedMinLong(a, unsignedMinLong(b, c))
}

@ExperimentalUnsignedTypes
@SinceKotlin("1.4")
fun unsignedMinOfShorts(a: Short, vararg other: Short): Short {
  var i = a
  for (b in other) {
    i = unsignedMinShort(i, b)
  }
  return i
}
