package com.example.businessvideotwo.bean

/**
 * Reply of the api/login/images upload: file is the stored address of the uploaded picture.
 */
data class Userimgage(
    var code: Int = 0,
    var file: String = ""
)
