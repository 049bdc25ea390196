package com.example.data

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

// A blank query yields an empty result list instead of searching.
suspend fun FlowCollector<Any?>.emitFileSearch(model: AppViewModel, query: String) {
    if (query.trim().isEmpty()) {
      emitAll(flowOf(emptyList<Any?>()))
    } else {
      // Normalized with normalizeArabic, the same way normalizedSearchIndex is built when a file is saved.
      emitAll(model.repository.fileDao.searchFilesText(model.repository.normalizeArabic(query)))
    }
  }
