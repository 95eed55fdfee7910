package cn.selsalia.baselibrary.permission

import com.hjq.permissions.IPermissionInterceptor

/**
 * XXPermissions' interceptor; description says why the permission is asked for.
 */
class PermissionInterceptor(val description: String? = null) : IPermissionInterceptor
