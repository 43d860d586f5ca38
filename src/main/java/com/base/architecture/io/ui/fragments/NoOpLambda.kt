/*
 * Singleton no-argument callback whose invoke does nothing, usable wherever a () -> Unit is
 * expected.
 */
package com.base.architecture.io.ui.fragments

object NoOpLambda : () -> Unit {
    override fun invoke() {
    }
}
