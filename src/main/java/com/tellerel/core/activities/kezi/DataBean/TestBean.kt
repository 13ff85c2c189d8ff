package com.tellerel.core.activities.kezi.DataBean

/** The channel check's answer: result.data is "1" when the channel is open. */
class TestBean {
    var result = ResultBean()

    class ResultBean {
        var data = ""
    }
}
