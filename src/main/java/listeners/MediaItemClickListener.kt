package listeners

/** A tap on a cell of the media gallery. */
fun interface MediaItemClickListener {
    fun onItemClick(position: Int)
}
