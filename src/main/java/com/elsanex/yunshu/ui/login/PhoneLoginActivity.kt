package com.elsanex.yunshu.ui.login

/**
 * These two keys must stay distinct so the two license spans can be told apart.
 */
private const val ANNOTATION_USER_LICENSE = "annotationUserLicense"
private const val ANNOTATION_PRIVACY_LICENSE = "annotationPrivacyLicense"
