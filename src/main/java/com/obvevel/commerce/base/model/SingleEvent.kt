package com.obvevel.commerce.base.model

/** The Resource that Java callers construct by this name. */
class SingleEvent<out T>(content: T) : Resource<T>(content)
