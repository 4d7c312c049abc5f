package com.pelmevex.app27848.entity.my

/** One row of the permission list: its title, what it is for, and the Android permission it stands for. */
data class PrivatePermissionEntity(val name: String, val des: String, val permission: String)
