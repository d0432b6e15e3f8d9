package app.listener

/** Told when a text block of the editor gains focus, so the style controls follow it. */
fun interface TextFocusListener {
    fun onTextFocused(position: Int)
}
