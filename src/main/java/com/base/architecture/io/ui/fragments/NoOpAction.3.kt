package com.base.architecture.io.ui.fragments

/**
 * Callback for the image fetch, where no follow-up is needed.
 */
object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
