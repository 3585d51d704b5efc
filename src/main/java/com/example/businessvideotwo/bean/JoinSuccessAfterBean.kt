package com.example.businessvideotwo.bean

/** The api/index/apply reply read again when it is not a success; same JSON as JoinSuccessBean. */
typealias JoinSuccessAfterBean = JoinSuccessBean
