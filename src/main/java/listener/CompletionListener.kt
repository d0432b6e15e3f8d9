package listener

/** Told on the UI thread when the start-up flow of billing, consent and ad codes has ended. */
fun interface CompletionListener {
    fun onComplete()
}
