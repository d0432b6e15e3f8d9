package listeners

/** A tap on a cell of the media gallery. */
fun interface DiaryCompleteListener {
    fun onItemClick(position: Int)
}
