/*
 * A function object that does nothing when invoked, for any () -> Unit parameter.
 */
package com.base.architecture.io.ui.fragments

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
