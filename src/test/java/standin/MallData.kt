package standin

/** Sets an account's points on the stand-in, so a test's checks don't hang on the tests run before it. */
fun AppServer.setPoints(uid: String, points: Int) {
    user(uid)!!["point"] = points.toString()
}
