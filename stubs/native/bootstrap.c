/*
 * Stand-in for the native "bootstrap" library behind org.caldavan.android.Bootstrap: dlopen opens a
 * library, setup moves into the work folder and sets USERPROFILE.
 */
#include <jni.h>
#include <dlfcn.h>
#include <stdlib.h>
#include <unistd.h>

JNIEXPORT jboolean JNICALL Java_org_caldavan_android_Bootstrap_dlopen(JNIEnv *env, jclass cls, jstring path) {
	const char *file = (*env)->GetStringUTFChars(env, path, NULL);
	void *handle = dlopen(file, RTLD_NOW | RTLD_GLOBAL);
	(*env)->ReleaseStringUTFChars(env, path, file);
	return handle != NULL;
}

JNIEXPORT jboolean JNICALL Java_org_caldavan_android_Bootstrap_setup(JNIEnv *env, jclass cls, jstring workdir,
		jstring userprofile, jobjectArray args) {
	const char *dir = (*env)->GetStringUTFChars(env, workdir, NULL);
	const char *profile = (*env)->GetStringUTFChars(env, userprofile, NULL);
	jboolean ok = chdir(dir) == 0 && setenv("USERPROFILE", profile, 1) == 0;
	(*env)->ReleaseStringUTFChars(env, workdir, dir);
	(*env)->ReleaseStringUTFChars(env, userprofile, profile);
	return ok;
}
