package app.util

import kotlinx.coroutines.MainCoroutineDispatcher

/**
 * HandlerFactory stores a HandlerMainDispatcher instance under this type.
 */
abstract class HandlerDispatcher : MainCoroutineDispatcher()
