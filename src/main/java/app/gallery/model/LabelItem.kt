package app.gallery.model

/** One line of text in a list of options or tips. */
data class LabelItem(val label: String)
