package com.example.businessvideotwo.bean

/** The same code/msg/list reply as CollectionBean. */
typealias BeanBean = CollectionBean
