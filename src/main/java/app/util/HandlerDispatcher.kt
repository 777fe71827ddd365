package app.util

import b7.z0_2

/**
 * HandlerFactory stores an a_2 instance under this type.
 */
abstract class HandlerDispatcher : z0_2()
