/*
 * Runs ML Kit Latin text recognition on an image file and turns the recognizer's task callbacks
 * into one suspend call. A missing file, a non-image extension and every error all end in an empty
 * string.
 */
package com.example.data

import android.net.Uri
import android.util.Log
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

suspend fun Repository.extractTextFromImage(file: File): String = withContext(Dispatchers.IO) {
    try {
        if (!file.exists() || !LocalBusinessRules.isImageExtension(file.extension)) return@withContext ""
        
        val image = InputImage.fromFilePath(context, Uri.fromFile(file))
        val recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
        
        // The coroutine resumes from either the success or the failure listener, so a recognition
        // error returns an empty string instead of throwing.
        suspendCoroutine<String> { continuation ->
            recognizer.process(image)
                .addOnSuccessListener { visionText ->
                    continuation.resume(visionText.text ?: "")
                }
                .addOnFailureListener {
                    continuation.resume("")
                }
                .addOnCompleteListener {
                    // Closing in the completion listener releases the recognizer whichever outcome
                    // occurred.
                    recognizer.close()
                }
        }
    } catch (e: Exception) {
        Log.e("Repository", "OCR extraction failed", e)
        ""
    }
}
