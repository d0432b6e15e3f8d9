package app.listener

/** Taps on the diary lists; each screen overrides the callbacks its list sends. */
interface DiaryClickListener {
    fun onDiaryClick(position: Int) {}

    fun onSelectionChanged(isSelected: Boolean, position: Int) {}

    fun onPreviewRequested(diaryId: Int) {}

    fun onItemAction(position: Int) {}
}
