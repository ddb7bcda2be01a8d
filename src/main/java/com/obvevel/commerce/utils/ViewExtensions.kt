/*
 * Adds View, EditText, Group, ImageView, File, Double and Int receivers that forward to the
 * helpers' own call forms, so screens can write view.hide() instead of ViewUtils2.hide(view).
 * Several pairs and triples share one target, so they behave the same.
 */
package com.obvevel.commerce.utils

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.Group
import java.io.File

// The extension forms of the shared view helpers; each hands on to ViewUtils2, ImageLoaderUtils,
// FileUtils or UiResourcesKt, where the work is done.

fun View.hide() = ViewUtils2.hide(this)

/**
 * gone() calls ViewUtils2.hide too, so it acts exactly like hide().
 */
fun View.gone() = ViewUtils2.hide(this)

fun View.show() = ViewUtils2.show(this)

fun EditText.addTextChangeListener(action: (String) -> Unit) = ViewUtils2.addTextChangeListener(this, action)

fun EditText.setOnSearchAction(callback: () -> Unit) = ViewUtils2.setOnSearchAction(this, callback)

fun Double.isWholeNumber() = ViewUtils2.isWholeNumber(this)

fun TextView.setTextColorRes(@ColorRes color: Int) = ViewUtils2.setTextColorRes(this, color)

/**
 * The Kotlin lambda is wrapped in a View.OnClickListener, the type ViewUtils2's group helper
 * takes.
 */
fun Group.setOnClickListenerForGroup(listener: (View) -> Unit) =
    ViewUtils2.setOnClickListenerForGroup(this, View.OnClickListener(listener))

/**
 * Same as setOnClickListenerForGroup.
 */
fun Group.setAllOnClickListener(listener: (View) -> Unit) = setOnClickListenerForGroup(listener)

fun ImageView.loadImageWithCallback(imagePath: String?) = ImageLoaderUtils.loadImageWithCallback(this, imagePath)

/**
 * loadImage, loadImageFromUrl and loadImageWithCallback all reach
 * ImageLoaderUtils.loadImageWithCallback with the same arguments.
 */
fun ImageView.loadImage(imagePath: String?) = ImageLoaderUtils.loadImageWithCallback(this, imagePath)

fun ImageView.loadImageFromUrl(imagePath: String?) = ImageLoaderUtils.loadImageWithCallback(this, imagePath)

fun File.getMimeType(): String = FileUtils.getMimeType(this)

fun Int.dpToPx(): Int = UiResourcesKt.dpToPx(this)
