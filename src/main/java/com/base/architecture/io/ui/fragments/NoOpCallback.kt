/*
 * Singleton () -> Unit whose invoke has an empty body, so calling it changes nothing.
 */
package com.base.architecture.io.ui.fragments

object NoOpCallback : () -> Unit {
    override fun invoke() {}
}
