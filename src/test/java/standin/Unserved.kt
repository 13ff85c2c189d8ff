package standin

/** Takes the endpoint [key] off the stand-in until its next reset, so that it answers an HTTP error (404). */
fun AppServer.unserve(key: String) {
    routes.remove(key)
}
