/*
 * Wraps a single mutable files string in a class with no other state.
 */
package com.evmerel.digitaldiary.datalayers.model

class MediaModel(var files: String)
