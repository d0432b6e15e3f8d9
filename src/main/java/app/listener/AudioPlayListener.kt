package app.listener

/** Play controls of an audio row. */
interface AudioPlayListener {
    fun onStartPlaying(position: Int)

    fun onPlayPause(position: Int, isPlaying: Boolean)
}
