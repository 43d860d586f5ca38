package com.base.architecture.io.ui.fragments

fun NoOpAction(){

}
