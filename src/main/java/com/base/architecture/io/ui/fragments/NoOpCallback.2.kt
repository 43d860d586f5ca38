package com.base.architecture.io.ui.fragments

/**
 * Stateless singleton. Invoking it has no effect, so it can be shared.
 */
object NoOpCallback : () -> Unit {
    override fun invoke() {
    }
}
