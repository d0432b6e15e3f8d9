package app.listener

/** Taps on the media rows of a diary: open an image or video, or remove a media row. */
interface PreviewClickListener {
    fun onImagePreview(position: Int)

    fun onVideoPreview(position: Int)

    fun onImageRemove(position: Int)

    fun onVideoRemove(position: Int)

    fun onAudioRemove(position: Int)
}
