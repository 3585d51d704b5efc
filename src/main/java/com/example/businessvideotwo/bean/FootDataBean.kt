package com.example.businessvideotwo.bean

/**
 * Selection state of one footprint row in edit mode: id is the footprint id, name is "1" when the
 * row is selected and "" when not. Neither is ever null.
 */
class FootDataBean {
    /**
     * Defaults to "" rather than null, so comparisons need no null check.
     */
    var id: String = ""
    var name: String = ""
}
