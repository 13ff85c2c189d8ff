package com.tellerel.core.http.bean

/** The city lookup's answer: result.data is the city's name, null while none is known. */
class ProvCityBean {
    var result = Result()

    class Result {
        var data: String? = null
    }
}
