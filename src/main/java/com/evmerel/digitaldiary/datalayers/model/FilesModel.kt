/*
 * Holds one diary item: a numeric type, its text, image, video and audio strings, and flags for
 * text styling, alignment and font.
 */
package com.evmerel.digitaldiary.datalayers.model

/**
 * Defaults choose start alignment and the Outfit font, but the class does not stop several
 * alignment or font flags from being true at once.
 */
data class FilesModel(
    var dataType: Int,
    var content: String = "",
    var image: String = "",
    var video: String = "",
    var audio: String = "",
    var isBold: Boolean = false,
    var isItalic: Boolean = false,
    var isUnderline: Boolean = false,
    var isStrikethrough: Boolean = false,
    var isGravityStart: Boolean = true,
    var isGravityCenter: Boolean = false,
    var isGravityEnd: Boolean = false,
    var isOutfit: Boolean = true,
    var isUbuntu: Boolean = false,
    var isRoboto: Boolean = false,
    var isTangerine: Boolean = false,
    var isIndieFlower: Boolean = false
) : MediaDataModel()
