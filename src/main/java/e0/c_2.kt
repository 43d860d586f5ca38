/*
 * b calls composer.i(key) and then composer.j(). When j returns the same object as k_2.a.a(), b
 * builds a b_2 and passes it to composer.e; otherwise it casts j's value to b_2. It then calls
 * g(block) and composer.p(). c always builds a fresh b_2.
 */
@file:JvmName("c_2")

package e0

import Y.c0_2
import Y.d0_2
import Y.k_2

// Shifts the value into the 3-bit field that belongs to the given slot.
fun Int.a(slot: Int): Int = this shl (slot % 10 * 3 + 1)

fun b(
    composer: k_2,
    key: Int,
    tracked: Boolean,
    block: Any,
): a_2 {
    composer.i(key)
    val slot = composer.j()
    val result = if (slot === k_2.a.a()) {
        b_2(key, tracked).also {
            composer.e(it)
        }
    } else {
        slot as b_2
    }
    result.g(block)
    composer.p()
    return result
}

fun c(
    key: Int,
    tracked: Boolean,
    block: Any,
): a_2 {
    return b_2(key, tracked).apply { g(block) }
}

/**
 * Slot 12 gives a shift of 2*3+1 = 7, so d returns 2 shl 7 = 256.
 */
fun d(slot: Int): Int = 2.a(slot)

fun e(
    scope: c0_2?,
    other: c0_2,
) : Boolean =
    scope == null || (
        scope is d0_2 &&
            other is d0_2 &&
            (!scope.p() || scope == other || scope.h() == other.h())
        )

fun f(slot: Int): Int = 1.a(slot)
