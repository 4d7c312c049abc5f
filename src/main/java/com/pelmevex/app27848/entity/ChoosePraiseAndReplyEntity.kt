package com.pelmevex.app27848.entity

import java.io.Serializable

/** Who may like (allow_like) and reply to (allow_reply) a post being published: 1 everyone, 0 nobody. */
class ChoosePraiseAndReplyEntity(var allow_like: Int = 1, var allow_reply: Int = 1) : Serializable
